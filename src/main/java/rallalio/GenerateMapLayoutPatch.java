/*
 * Runs the layout rewrite after each ordinary map generation; redress does nothing unless the
 * layout is active.
 */
package rallalio;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;

@SpirePatch2(cls = "com.megacrit.cardcrawl.dungeons.AbstractDungeon", method = "generateMap", paramtypez = {})
public final class GenerateMapLayoutPatch {
    private GenerateMapLayoutPatch() {}

    @SpirePostfixPatch
    public static void Postfix() {
        DownfallMapAdapter.redress();
    }
}
