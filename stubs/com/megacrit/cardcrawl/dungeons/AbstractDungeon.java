// Stand-in for the game's dungeon: the run state the mod reads.
package com.megacrit.cardcrawl.dungeons;

import com.megacrit.cardcrawl.map.MapRoomNode;
import com.megacrit.cardcrawl.screens.DungeonMapScreen;

import java.util.ArrayList;

public abstract class AbstractDungeon {
    public static String id;
    public static int actNum;
    public static ArrayList<ArrayList<MapRoomNode>> map;
    public static CurrentScreen screen;
    public static DungeonMapScreen dungeonMapScreen;

    public enum CurrentScreen {
        MAP
    }
}
