// Stand-in for the game's final act.
package com.megacrit.cardcrawl.dungeons;

public class TheEnding extends AbstractDungeon {
}
