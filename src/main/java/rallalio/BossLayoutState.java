/*
 * Decides whether the redressed boss layout applies and pins the boss hitbox to the shrunk-map
 * boss coordinates. Every hitbox update runs the prefix, but it moves only the hitbox that is the
 * current map's boss hitbox, and only while the layout is active.
 */
package rallalio;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.map.DungeonMap;

import simplemap.patch.ShrinkMap;

/**
 * Shared Downfall-specific state for the redressed map layout.
 */
public final class BossLayoutState {
    private BossLayoutState() {}

    public static boolean active() {
        return DownfallMapAdapter.active();
    }

    static boolean isBossHitbox(Hitbox hb) {
        if (hb == null || AbstractDungeon.dungeonMapScreen == null) {
            return false;
        }
        DungeonMap map = AbstractDungeon.dungeonMapScreen.map;
        // Compared by reference, so another hitbox at the same place never matches.
        return map != null && hb == map.bossHb;
    }

    @SpirePatch2(clz = Hitbox.class, method = "update", paramtypez = {})
    public static final class KeepBossHitboxAligned {
        private KeepBossHitboxAligned() {}

        @SpirePrefixPatch
        public static void Prefix(Hitbox __instance) {
            // The identity test runs first because active() does a reflective read through the
            // adapter.
            if (!isBossHitbox(__instance) || !active()) {
                return;
            }
            // Moving before the update runs means the hover check sees the alternate position.
            __instance.move(ShrinkMap.BOSS_X, ShrinkMap.BOSS_Y);
        }
    }
}
