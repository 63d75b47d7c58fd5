// Stand-in for the game's map: the boss icon, its colour and its hitbox.
package com.megacrit.cardcrawl.map;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.Hitbox;

public class DungeonMap {
    public static Texture boss;
    public static Texture bossOutline;
    public Hitbox bossHb = new Hitbox();
    private Color bossNodeColor = new Color(0.9f, 0.6f, 0.6f, 0.8f);

    /** Draws the controller's reticle in the game; nothing here. */
    public void renderReticle(SpriteBatch sb, Hitbox hb) {
    }
}
