/*
 * A sun of type 4; colliding with it only prints a line.
 */
package renreria;

public class Soleil extends Planete{

   
    public Soleil(int x, int y){
        super(x,y,4);
    }
    public void actionCollision(Joueur player){
        System.out.println("C'est un soleil !");
     }
}
