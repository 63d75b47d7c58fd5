// Stand-in for the game's hitbox: no mouse here, so update and render do nothing.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Hitbox {
    public float cX;
    public float cY;
    public boolean hovered;

    public void move(float cX, float cY) {
        this.cX = cX;
        this.cY = cY;
    }

    public void update() {
    }

    public void render(SpriteBatch sb) {
    }
}
