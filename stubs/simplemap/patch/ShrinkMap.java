// Small working replacement for the shrunk map mod's layout: the area it fills, and the boss's alternate spot.
package simplemap.patch;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Not final: the mod reads them at run time and does not copy them. */
public class ShrinkMap {
    public static float SHRUNK_MAP_MIN_X = 560.0f;
    public static float SHRUNK_MAP_MIN_Y = 140.0f;
    public static float SHRUNK_MAP_WIDTH = 1120.0f;
    public static float SHRUNK_MAP_HEIGHT = 800.0f;
    /** Left of the area, by the flipped map's top row. */
    public static float BOSS_X = SHRUNK_MAP_MIN_X - 200.0f;
    public static float BOSS_Y = SHRUNK_MAP_MIN_Y + SHRUNK_MAP_HEIGHT / 2.0f;

    public static class BossIconPosition {
        /** Centred on BOSS_X, BOSS_Y. */
        public static void drawAltPosition(SpriteBatch sb, Texture texture) {
            sb.draw(texture, BOSS_X - texture.getWidth() / 2.0f, BOSS_Y - texture.getHeight() / 2.0f);
        }
    }
}
