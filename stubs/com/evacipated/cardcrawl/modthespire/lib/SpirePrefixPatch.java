// Stand-in for the mod loader's annotation: runs the method before the patched one.
package com.evacipated.cardcrawl.modthespire.lib;

public @interface SpirePrefixPatch {
}
