/*
 * Checks the cost of a move made at the north edge, and that a player without energy stops.
 */
package renreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class JoueurTest {

	@Test
	public void chaqueDeplacementCouteMemeAuBord() {
		Joueur jou = new Joueur(5, 0, "test");
		jou.moveN();
		assertEquals(0, jou.y);
		// From y 0, moving north leaves y at 0 but still takes 5 energy, 5 food and 2 time from
		// 1500.
		assertEquals(1495, jou.getEnergie());
		assertEquals(1495, jou.getNourriture());
		assertEquals(1498, jou.getTemps());
	}

	@Test
	public void sansEnergieLeVaisseauNeBougePlus() {
		Joueur jou = new Joueur(5, 5, "test");
		jou.setEnergie(-1500);
		assertFalse(jou.continueAJouer());
		jou.moveE();
		assertEquals(5, jou.x);
		// Once continueAJouer is false, moveE neither moves the ship nor spends time.
		assertEquals(1500, jou.getTemps());
	}
}
