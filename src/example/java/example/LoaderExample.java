// The example: plays the game's and the mod loader's part, with the mod's classes and the stand-ins in stubs/.
package example;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.dungeons.TheEnding;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.map.MapEdge;
import com.megacrit.cardcrawl.map.MapRoomNode;
import com.megacrit.cardcrawl.screens.DungeonMapScreen;

import downfall.patches.EvilModeCharacterSelect;

import java.util.ArrayList;

import rallalio.BossLayoutState;
import rallalio.FinalActMapLayoutPatch;
import rallalio.GenerateMapLayoutPatch;

import simplemap.SimpleMap;

public class LoaderExample {
    public static void main(String[] args) {
        // Turns on both the shrunk map setting and evil mode; the test expects no layout change
        // when either is off.
        SimpleMap.shrinkMap = EvilModeCharacterSelect.evilMode = true;
        // Act id and number are set before the patch runs, since the tests show its outcome
        // depends on them.
        AbstractDungeon.id = "Exordium";
        AbstractDungeon.actNum = 1;
        AbstractDungeon.map = generatedMap(15);
        GenerateMapLayoutPatch.Postfix();
        print("After generateMap:");
        AbstractDungeon.id = "TheEnding";
        AbstractDungeon.actNum = 4;
        AbstractDungeon.map = generatedMap(3);
        // The final act's postfix takes the dungeon whose special map it follows.
        FinalActMapLayoutPatch.Postfix(new TheEnding());
        print("After TheEnding.generateSpecialMap:");

        AbstractDungeon.dungeonMapScreen = new DungeonMapScreen();
        for (Hitbox hb : new Hitbox[] { AbstractDungeon.dungeonMapScreen.map.bossHb, new Hitbox() }) {
            BossLayoutState.KeepBossHitboxAligned.Prefix(hb);
            // The stub's update is empty, so the print shows what Prefix left: per the test, (360,
            // 540), that is BOSS_X, BOSS_Y, for the current map's hitbox, with the other hitbox
            // unmoved.
            hb.update();
            System.out.printf("Hitbox after update: (%.0f, %.0f)%n", hb.cX, hb.cY);
        }
    }

    /** As generation leaves it: rows of 7 nodes, each with an edge up; the top row's lead to the boss. */
    public static ArrayList<ArrayList<MapRoomNode>> generatedMap(int rows) {
        ArrayList<ArrayList<MapRoomNode>> map = new ArrayList<>();
        for (int y = 0; y < rows; y++) {
            map.add(new ArrayList<>());
            for (int x = 0; x < 7; x++) {
                MapRoomNode node = new MapRoomNode(x, y);
                // Each edge points one row up, but the top row's skips to rows + 1: with 15 rows,
                // y = 14 gives dstY 16, the boss row the test checks for.
                node.addEdge(new MapEdge(x, y, 0.0f, 0.0f, x, y + 1 < rows ? y + 1 : y + 2, 0.0f, 0.0f, false));
                map.get(y).add(node);
            }
        }
        return map;
    }

    private static void print(String title) {
        System.out.println(title);
        for (ArrayList<MapRoomNode> row : AbstractDungeon.map) {
            for (MapRoomNode n : row) {
                // Grid spot plus offset: before patching, node (0, 0) prints (560, 140), and each
                // column adds 160.
                System.out.printf(" (%.0f, %.0f)", SimpleMap.getNodeX(n.x, n.offsetX),
                        SimpleMap.getNodeY(n.y, n.offsetY));
            }
            System.out.println();
        }
        // Needs a top row of at least four nodes; prints the edges of that row's middle node.
        for (MapEdge e : AbstractDungeon.map.get(AbstractDungeon.map.size() - 1).get(3).getEdges()) {
            System.out.printf(" edge (%d,%d) offsets (%.0f, %.0f) -> (%d,%d) (%.0f, %.0f) boss %b%n", e.srcX, e.srcY,
                    e.srcOffsetX, e.srcOffsetY, e.dstX, e.dstY, e.dstOffsetX, e.dstOffsetY, e.isBoss);
        }
    }
}
