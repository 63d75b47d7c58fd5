/*
 * Draws the boss icon at its alternate shrunk-map position instead of the map's own drawing
 * whenever the shared layout state says the redressed layout is active. The prefix defers to the
 * original method if the boss texture, the sprite batch argument or the private node colour is
 * missing; otherwise it draws outline then icon, renders the boss hitbox on the map screen and
 * returns early.
 */
package rallalio;

import basemod.ReflectionHacks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.map.DungeonMap;

import simplemap.patch.ShrinkMap;

/**
 * Draws the boss icon at its alternate position while the redressed layout is active.
 */
@SpirePatch2(cls = "com.megacrit.cardcrawl.map.DungeonMap", method = "renderBossIcon", paramtypez = {SpriteBatch.class})
public final class BossIconRenderPatch {
    private BossIconRenderPatch() {}

    @SpirePrefixPatch
    public static SpireReturn<Void> Prefix(DungeonMap __instance, Object[] __args) {
        if (!BossLayoutState.active() || DungeonMap.boss == null || __args == null || __args.length == 0) {
            return SpireReturn.Continue();
        }
        if (!(__args[0] instanceof SpriteBatch)) {
            return SpireReturn.Continue();
        }

        SpriteBatch sb = (SpriteBatch)__args[0];
        // The node colour is private to the map, so it is read reflectively.
        Color nodeColor = (Color)ReflectionHacks.getPrivate(__instance, DungeonMap.class, "bossNodeColor");
        if (nodeColor == null) {
            return SpireReturn.Continue();
        }

        // Outline is tinted white but keeps the node colour's alpha, so it fades with the icon.
        sb.setColor(new Color(1.0f, 1.0f, 1.0f, nodeColor.a));
        if (DungeonMap.bossOutline != null) {
            ShrinkMap.BossIconPosition.drawAltPosition(sb, DungeonMap.bossOutline);
        }
        sb.setColor(nodeColor);
        ShrinkMap.BossIconPosition.drawAltPosition(sb, DungeonMap.boss);

        if (AbstractDungeon.screen == AbstractDungeon.CurrentScreen.MAP) {
            __instance.bossHb.render(sb);
            if (Settings.isControllerMode && __instance.bossHb.hovered) {
                __instance.renderReticle(sb, __instance.bossHb);
            }
        }

        // Returning a value skips the original method, so the icon is not drawn twice.
        return SpireReturn.Return(null);
    }
}
