/*
 * Decides whether the current act gets the flipped layout and, if so, rewrites the generated map's
 * node offsets and edges. redress() is the entry point: it measures the grid, positionNodes lays
 * each row out along the shrunk map's width, first row at the far end, with columns along its
 * height, then rebuildEdges recreates every edge. Edges are rebuilt after positioning because each
 * new edge copies both endpoints' offsets when it is constructed. The evil-mode flag field is
 * looked up once by reflection and the result, even a failed lookup, is cached.
 */
package rallalio;

import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.map.MapEdge;
import com.megacrit.cardcrawl.map.MapRoomNode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import simplemap.SimpleMap;
import simplemap.patch.ShrinkMap;

/**
 * Map layout adapter for Downfall/Evil Mode.
 */
public class DownfallMapAdapter {
    /**
     * Null after a failed lookup, in which case isEvilMode always reports false.
     */
    private static Field evilModeField;
    /**
     * Set before the lookup so a failed lookup is never retried.
     */
    private static boolean evilModeLookupDone = false;

    public static boolean isEvilMode() {
        if (!evilModeLookupDone) {
            evilModeLookupDone = true;
            try {
                // getField finds only public fields; a missing class or field lands in the catch.
                evilModeField = Class.forName("downfall.patches.EvilModeCharacterSelect").getField("evilMode");
            } catch (Throwable ignored) {
                evilModeField = null;
            }
        }
        if (evilModeField == null) {
            return false;
        }
        try {
            // The field is static, so no instance is passed.
            return evilModeField.getBoolean(null);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean willFlip() {
        if (!isEvilMode()) {
            return false;
        }
        String id = AbstractDungeon.id;
        if (id == null) {
            return false;
        }
        // These two act ids never flip, even in evil mode.
        if (id.equals("paleoftheancients:PaleOfTheAncients")) {
            return false;
        }
        if (id.equals("infinite-spire:TheVoid")) {
            return false;
        }
        // Acts past the third only flip in endless mode or in the ending act
        if (AbstractDungeon.actNum >= 4 && !Settings.isEndless && !id.equals("TheEnding")) {
            return false;
        }
        return true;
    }

    public static boolean active() {
        return SimpleMap.shrinkMap && willFlip();
    }

    public static void redress() {
        if (!active()) {
            return;
        }
        ArrayList<ArrayList<MapRoomNode>> map = AbstractDungeon.map;
        if (map == null || map.isEmpty()) {
            return;
        }

        int rows = map.size();
        // cols is the widest row, since rows can differ in length.
        int cols = 0;
        for (ArrayList<MapRoomNode> row : map) {
            if (row != null && row.size() > cols) {
                cols = row.size();
            }
        }
        // cols stays 0 when every row is null or empty, leaving nothing to place.
        if (rows <= 0 || cols <= 0) {
            return;
        }

        positionNodes(map, rows, cols);
        rebuildEdges(map, rows);
    }

    private static void positionNodes(ArrayList<ArrayList<MapRoomNode>> map, int rows, int cols) {
        // Rows are spread along the width and columns along the height; for example 15 rows over a
        // width of 1500 gives 100 per row.
        float rowStep = ShrinkMap.SHRUNK_MAP_WIDTH / rows;
        float colStep = ShrinkMap.SHRUNK_MAP_HEIGHT / cols;
        for (ArrayList<MapRoomNode> row : map) {
            if (row == null) {
                continue;
            }
            for (MapRoomNode node : row) {
                if (node == null) {
                    continue;
                }
                // With 15 rows, node.y 0 gives progress 14 at the far end and node.y 14 gives 0 at
                // SHRUNK_MAP_MIN_X; the clamp keeps stray y values inside the grid.
                int progress = rows - 1 - node.y;
                if (progress < 0) {
                    progress = 0;
                }
                else if (progress > rows - 1) {
                    progress = rows - 1;
                }
                float targetX = ShrinkMap.SHRUNK_MAP_MIN_X + progress * rowStep;
                float targetY = ShrinkMap.SHRUNK_MAP_MIN_Y + node.x * colStep;
                // Offsets are measured from where the node would sit with no offset, so adding
                // them lands the node on the target.
                node.offsetX = targetX - SimpleMap.getNodeX(node.x, 0.0f);
                node.offsetY = targetY - SimpleMap.getNodeY(node.y, 0.0f);
            }
        }
    }

    private static void rebuildEdges(ArrayList<ArrayList<MapRoomNode>> map, int rows) {
        for (ArrayList<MapRoomNode> row : map) {
            if (row == null) {
                continue;
            }
            for (MapRoomNode node : row) {
                if (node == null) {
                    continue;
                }
                ArrayList<MapEdge> old = node.getEdges();
                // The edge list is cleared in place, so destinations are copied out first.
                if (old.isEmpty()) {
                    continue;
                }

                List<int[]> targets = new ArrayList<>(old.size());
                for (MapEdge edge : old) {
                    targets.add(new int[] { edge.dstX, edge.dstY });
                }
                old.clear();

                for (int[] dst : targets) {
                    MapRoomNode dstNode = nodeAt(map, dst[0], dst[1], rows);
                    // A destination outside the grid is treated as the boss edge, with zero
                    // destination offsets.
                    boolean isBoss = dstNode == null;
                    float dstOffsetX = isBoss ? 0.0f : dstNode.offsetX;
                    float dstOffsetY = isBoss ? 0.0f : dstNode.offsetY;
                    node.addEdge(new MapEdge(node.x, node.y, node.offsetX, node.offsetY, dst[0], dst[1], dstOffsetX,
                            dstOffsetY, isBoss));
                }
            }
        }
    }

    private static MapRoomNode nodeAt(ArrayList<ArrayList<MapRoomNode>> map, int x, int y, int rows) {
        if (y < 0 || y >= rows) {
            return null;
        }
        ArrayList<MapRoomNode> row = map.get(y);
        if (row == null || x < 0 || x >= row.size()) {
            return null;
        }
        return row.get(x);
    }
}
