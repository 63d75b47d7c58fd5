// Replacement for the evil mode mod's flag, which the mod looks up by name at run time.
package downfall.patches;

public class EvilModeCharacterSelect {
    public static boolean evilMode;
}
