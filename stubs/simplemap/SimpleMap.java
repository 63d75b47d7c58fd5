// Small working replacement for the shrunk map mod: its setting, and where it draws each node.
package simplemap;

import simplemap.patch.ShrinkMap;

public class SimpleMap {
    private static final int COLUMNS = 7;
    private static final int ROWS = 15;

    public static boolean shrinkMap;

    /** Where a node of column x is drawn: its default spot plus the offset. */
    public static float getNodeX(int x, float offsetX) {
        return ShrinkMap.SHRUNK_MAP_MIN_X + x * ShrinkMap.SHRUNK_MAP_WIDTH / COLUMNS + offsetX;
    }

    /** Where a node of row y is drawn: its default spot plus the offset. */
    public static float getNodeY(int y, float offsetY) {
        return ShrinkMap.SHRUNK_MAP_MIN_Y + y * ShrinkMap.SHRUNK_MAP_HEIGHT / ROWS + offsetY;
    }
}
