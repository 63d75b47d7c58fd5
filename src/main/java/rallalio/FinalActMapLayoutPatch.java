/*
 * Runs the layout rewrite after the final act builds its special map; redress checks for itself
 * whether the layout applies, so otherwise nothing changes.
 */
package rallalio;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.dungeons.TheEnding;

@SpirePatch2(cls = "com.megacrit.cardcrawl.dungeons.TheEnding", method = "generateSpecialMap", paramtypez = {})
public final class FinalActMapLayoutPatch {
    private FinalActMapLayoutPatch() {}

    @SpirePostfixPatch
    public static void Postfix(TheEnding __instance) {
        DownfallMapAdapter.redress();
    }
}
