// Stand-in for the mod loader's prefix answer: go on into the patched method, or return.
package com.evacipated.cardcrawl.modthespire.lib;

public class SpireReturn<T> {
    private final boolean present;

    private SpireReturn(boolean present) {
        this.present = present;
    }

    public static <T> SpireReturn<T> Continue() {
        return new SpireReturn<>(false);
    }

    public static <T> SpireReturn<T> Return(T value) {
        return new SpireReturn<>(true);
    }

    public boolean isPresent() {
        return present;
    }
}
