/*
 * Calls the mod's Prefix and Postfix methods directly against static game state to check the
 * rotated map layout, when it applies, the boss icon's draw and where the boss hitbox goes. Tests
 * change static fields of AbstractDungeon, SimpleMap, Settings and DungeonMap, so the @Before
 * method resets them to act 1 with a fresh 15-row map and with the shrunk map, evil mode and
 * controller mode on. Node spots are checked through SimpleMap.getNodeX and getNodeY, which turn
 * offsets into drawn positions.
 */
package rallalio;

import static example.LoaderExample.generatedMap;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static simplemap.patch.ShrinkMap.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.dungeons.TheEnding;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.map.DungeonMap;
import com.megacrit.cardcrawl.map.MapEdge;
import com.megacrit.cardcrawl.map.MapRoomNode;
import com.megacrit.cardcrawl.screens.DungeonMapScreen;

import downfall.patches.EvilModeCharacterSelect;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

import simplemap.SimpleMap;

public class MapLayoutTest {
    private final SpriteBatch sb = mock(SpriteBatch.class);

    @Before
    public void activeInAct1() {
        SimpleMap.shrinkMap = EvilModeCharacterSelect.evilMode = Settings.isControllerMode = true;
        Settings.isEndless = false;
        AbstractDungeon.id = "Exordium";
        AbstractDungeon.actNum = 1;
        AbstractDungeon.map = generatedMap(15);
        AbstractDungeon.screen = AbstractDungeon.CurrentScreen.MAP;
        AbstractDungeon.dungeonMapScreen = new DungeonMapScreen();
        DungeonMap.boss = mock(Texture.class);
        DungeonMap.bossOutline = mock(Texture.class);
    }

    /**
     * Looks up by list position, not by the node's own x and y, which one test changes.
     */
    private static MapRoomNode node(int x, int y) {
        return AbstractDungeon.map.get(y).get(x);
    }

    private static void assertAt(float x, float y, MapRoomNode n) {
        assertEquals(x, SimpleMap.getNodeX(n.x, n.offsetX), 0.01f);
        assertEquals(y, SimpleMap.getNodeY(n.y, n.offsetY), 0.01f);
    }

    @Test
    public void generateMapLaysTheMapOutRotated() {
        GenerateMapLayoutPatch.Postfix();
        // Rotated: row y runs across in reverse, in fifteenths of the width, and column x runs up
        // in sevenths of the height, so node (0, 0) lands at 560 + 14 * 1120 / 15, about 1605.3,
        // and 140.
        assertAt(SHRUNK_MAP_MIN_X + 14 * SHRUNK_MAP_WIDTH / 15, SHRUNK_MAP_MIN_Y, node(0, 0));
        assertAt(SHRUNK_MAP_MIN_X, SHRUNK_MAP_MIN_Y + 5 * SHRUNK_MAP_HEIGHT / 7, node(5, 14));
        MapRoomNode n = node(5, 3), dst = node(5, 4);
        MapEdge e = n.getEdges().get(0);
        // The single edge carries both ends' new offsets and keeps its grid destination (5, 4).
        assertArrayEquals(new float[] { 1, n.offsetX, n.offsetY, dst.offsetX, dst.offsetY, 5, 4 }, new float[] {
                n.getEdges().size(), e.srcOffsetX, e.srcOffsetY, e.dstOffsetX, e.dstOffsetY, e.dstX, e.dstY }, 0.0f);
        assertFalse(e.isBoss);
        e = node(5, 14).getEdges().get(0);
        // The top row's edge becomes the boss edge to row 16, with zero end offsets.
        assertTrue(e.isBoss && e.dstY == 16 && e.dstOffsetX == 0.0f && e.dstOffsetY == 0.0f);
    }

    @Test
    public void finalActIsLaidOutToo() {
        AbstractDungeon.id = "TheEnding";
        AbstractDungeon.actNum = 4;
        AbstractDungeon.map = generatedMap(3);
        FinalActMapLayoutPatch.Postfix(new TheEnding());
        // Same rule with 3 rows: the top row's first node goes to the area's corner.
        assertAt(SHRUNK_MAP_MIN_X, SHRUNK_MAP_MIN_Y, node(0, 2));
    }

    /**
     * A fresh map starts with zero offsets and rotation moves node (0, 0) by about 1045, so a
     * non-zero offsetX means the layout ran.
     */
    private static boolean flipped() {
        AbstractDungeon.map = generatedMap(15);
        GenerateMapLayoutPatch.Postfix();
        return node(0, 0).offsetX != 0.0f;
    }

    @Test
    public void appliesOnlyInEvilModeOnTheShrunkMapOutsideTheNamedActs() throws Exception {
        EvilModeCharacterSelect.evilMode = false;
        assertFalse(flipped());
        EvilModeCharacterSelect.evilMode = true;
        SimpleMap.shrinkMap = false;
        assertFalse(flipped() || BossLayoutState.active());
        SimpleMap.shrinkMap = true;
        for (String act : new String[] { "paleoftheancients:PaleOfTheAncients", "infinite-spire:TheVoid" }) {
            AbstractDungeon.id = act;
            assertFalse(act, flipped());
        }
        AbstractDungeon.id = "TheBeyond";
        AbstractDungeon.actNum = 4;
        assertFalse(flipped());
        Settings.isEndless = true;
        assertTrue(flipped());
        // A null parent leaves only bootstrap classes, so rallalio classes load afresh from
        // target/classes while every downfall class is refused, and isEvilMode must then give
        // false rather than fail.
        ClassLoader withoutIt = new URLClassLoader(new URL[] { new File("target/classes").toURI().toURL() }, null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("downfall.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        };
        assertEquals(false, withoutIt.loadClass("rallalio.DownfallMapAdapter").getMethod("isEvilMode").invoke(null));
    }

    @Test
    public void unevenRowsOutOfGridRowsAndEmptyMaps() {
        AbstractDungeon.map = generatedMap(3);
        // Row 0 keeps 3 nodes, and node (6, 1) claims row 20, past the grid.
        AbstractDungeon.map.get(0).subList(3, 7).clear();
        node(6, 1).y = 20;
        GenerateMapLayoutPatch.Postfix();
        // Spacing follows the map's 3 rows, not a row's node count: row 0 goes two thirds across
        // and column 2 goes two sevenths up.
        assertAt(SHRUNK_MAP_MIN_X + 2 * SHRUNK_MAP_WIDTH / 3, SHRUNK_MAP_MIN_Y + 2 * SHRUNK_MAP_HEIGHT / 7, node(2, 0));
        // The out-of-grid row 20 is expected at the left edge, SHRUNK_MAP_MIN_X.
        assertEquals(SHRUNK_MAP_MIN_X, SimpleMap.getNodeX(6, node(6, 1).offsetX), 0.01f);
        AbstractDungeon.map.clear();
        GenerateMapLayoutPatch.Postfix();
    }

    @Test
    public void bossIconDrawnAtTheAlternateSpot() {
        DungeonMap map = spy(new DungeonMap());
        map.bossHb = spy(map.bossHb);
        map.bossHb.hovered = true;
        // Present means Prefix returned early, so the game's own draw is skipped.
        assertTrue(BossIconRenderPatch.Prefix(map, new Object[] { sb }).isPresent());
        Color nodeColor = (Color)basemod.ReflectionHacks.getPrivate(map, DungeonMap.class, "bossNodeColor");
        InOrder order = inOrder(sb, map.bossHb, map);
        // Order: outline in white with the node colour's alpha, body in the node colour, then
        // hitbox, then reticle.
        order.verify(sb).setColor(new Color(1.0f, 1.0f, 1.0f, nodeColor.a));
        // A mock texture's getWidth and getHeight return 0, so ShrinkMap.drawAltPosition's
        // centring subtracts nothing and the draws land exactly on BOSS_X, BOSS_Y.
        order.verify(sb).draw(DungeonMap.bossOutline, BOSS_X, BOSS_Y);
        order.verify(sb).setColor(nodeColor);
        order.verify(sb).draw(DungeonMap.boss, BOSS_X, BOSS_Y);
        order.verify(map.bossHb).render(sb);
        order.verify(map).renderReticle(sb, map.bossHb);
    }

    @Test
    public void reticleOnlyOnTheMapScreenInControllerMode() {
        DungeonMap map = spy(new DungeonMap());
        // The hitbox is hovered, yet neither call draws the reticle: first controller mode is off,
        // then the screen is null.
        map.bossHb.hovered = true;
        Settings.isControllerMode = false;
        BossIconRenderPatch.Prefix(map, new Object[] { sb });
        Settings.isControllerMode = true;
        AbstractDungeon.screen = null;
        BossIconRenderPatch.Prefix(map, new Object[] { sb });
        verify(map, never()).renderReticle(sb, map.bossHb);
    }

    @Test
    public void vanillaDrawRunsWhenInactiveOrSomethingIsMissing() {
        DungeonMap map = new DungeonMap();
        EvilModeCharacterSelect.evilMode = false;
        assertFalse(BossIconRenderPatch.Prefix(map, new Object[] { sb }).isPresent());
        EvilModeCharacterSelect.evilMode = true;
        // Null args and an argument that is not a SpriteBatch both fall back to the game's draw.
        assertFalse(BossIconRenderPatch.Prefix(map, null).isPresent());
        assertFalse(BossIconRenderPatch.Prefix(map, new Object[] { "sb" }).isPresent());
        // A Mockito mock skips field initialisers, so its bossHb is null.
        assertFalse(BossIconRenderPatch.Prefix(mock(DungeonMap.class), new Object[] { sb }).isPresent());
        DungeonMap.boss = null;
        assertFalse(BossIconRenderPatch.Prefix(map, new Object[] { sb }).isPresent());
        verifyNoInteractions(sb);
    }

    @Test
    public void onlyTheCurrentMapsBossHitboxIsMovedWhileActive() {
        Hitbox bossHb = AbstractDungeon.dungeonMapScreen.map.bossHb, other = new DungeonMap().bossHb;
        BossLayoutState.KeepBossHitboxAligned.Prefix(other);
        BossLayoutState.KeepBossHitboxAligned.Prefix(bossHb);
        // The current map's hitbox is moved to (360, 540); the other map's hitbox is not.
        assertArrayEquals(new float[] { BOSS_X, BOSS_Y }, new float[] { bossHb.cX, bossHb.cY }, 0.0f);
        assertNotEquals(BOSS_X, other.cX, 0.0f);
        SimpleMap.shrinkMap = false;
        bossHb.move(1.0f, 2.0f);
        // With the shrunk map off, Prefix leaves the hitbox where move put it.
        BossLayoutState.KeepBossHitboxAligned.Prefix(bossHb);
        assertEquals(1.0f, bossHb.cX, 0.0f);
    }
}
