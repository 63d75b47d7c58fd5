// Stand-in for the game's map node: its grid spot, offsets and edges.
package com.megacrit.cardcrawl.map;

import java.util.ArrayList;

public class MapRoomNode {
    public int x;
    public int y;
    public float offsetX;
    public float offsetY;
    private final ArrayList<MapEdge> edges = new ArrayList<>();

    public MapRoomNode(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public ArrayList<MapEdge> getEdges() {
        return edges;
    }

    public void addEdge(MapEdge edge) {
        edges.add(edge);
    }
}
