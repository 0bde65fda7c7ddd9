/*
 * An allied base, grid type 2, that opens a MagasinDialogue titled BASE ALLIEE for the colliding
 * player.
 */
package renreria;

import dalnotec.MagasinDialogue;

import java.awt.Frame;

public class BaseAlliee extends Planete {

    private MagasinDialogue dialogueAchat;

    public BaseAlliee(int x,int y){
	super(x,y,2);
    }

    public void actionCollision(Joueur player)
    {
	this.dialogueAchat = new MagasinDialogue(new Frame(),player,"BASE ALLIEE");
    }

}
