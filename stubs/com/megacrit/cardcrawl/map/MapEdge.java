// Stand-in for the game's map edge: both ends' grid spots and offsets.
package com.megacrit.cardcrawl.map;

public class MapEdge {
    public int srcX;
    public int srcY;
    public float srcOffsetX;
    public float srcOffsetY;
    public int dstX;
    public int dstY;
    public float dstOffsetX;
    public float dstOffsetY;
    public boolean isBoss;

    /**
     * Only stores its arguments; the game's version also builds the edge's drawn dots.
     */
    public MapEdge(int srcX, int srcY, float srcOffsetX, float srcOffsetY, int dstX, int dstY, float dstOffsetX,
            float dstOffsetY, boolean isBoss) {
        this.srcX = srcX;
        this.srcY = srcY;
        this.srcOffsetX = srcOffsetX;
        this.srcOffsetY = srcOffsetY;
        this.dstX = dstX;
        this.dstY = dstY;
        this.dstOffsetX = dstOffsetX;
        this.dstOffsetY = dstOffsetY;
        this.isBoss = isBoss;
    }
}
