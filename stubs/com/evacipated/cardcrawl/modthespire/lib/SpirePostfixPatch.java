// Stand-in for the mod loader's annotation: runs the method after the patched one.
package com.evacipated.cardcrawl.modthespire.lib;

public @interface SpirePostfixPatch {
}
