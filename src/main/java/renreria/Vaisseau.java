/*
 * Each move changes one coordinate by one cell and is clamped to 0..63; north decreases y and west
 * decreases x.
 */
package renreria;

public abstract class Vaisseau extends Planete
{

    public Vaisseau(int x, int y,int type)
    {
        super(x, y, type);
    }

    public void moveN()
    {
        if(y != 0)
	    y--;
    }

    public void moveS()
    {
        if(y != 63)
	    y++;
    }

    public void moveO()
    {
        if(x != 0)
	    x--;
    }

    public void moveE()
    {
        if(x != 63)
	    x++;
    }

}
