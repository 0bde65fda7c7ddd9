/*
 * An empty planet of type 5 whose collision only prints a message.
 */
package renreria;

public class PlaneteVide extends Planete{

    public PlaneteVide(int x,int y){
	super(x,y,5);
    }
    public void actionCollision(Joueur player){
        System.out.println("Il n'y a rien d'intéressant sur cette planète");
    }
}
