// Stand-in for the game's settings: only the flags the mod reads.
package com.megacrit.cardcrawl.core;

public class Settings {
    public static boolean isControllerMode;
    public static boolean isEndless;
}
