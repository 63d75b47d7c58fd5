// Stand-in for the game's map screen: it holds the current map.
package com.megacrit.cardcrawl.screens;

import com.megacrit.cardcrawl.map.DungeonMap;

public class DungeonMapScreen {
    public DungeonMap map = new DungeonMap();
}
