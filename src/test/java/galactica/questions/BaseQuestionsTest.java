/*
 * Writes a small base file in a temporary folder and checks how BaseQuestions reads it. The file
 * has an untyped line, two questions and one book with slashes in its address.
 */
package galactica.questions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseQuestionsTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void litQuestionsEtOuvragesDuFichier() throws Exception {
		File fichier = dossier.newFile("q.txt");
		Files.write(fichier.toPath(), ("une ligne sans type\n"
				+ "Q/Géographie/Capitale de l'Italie ?/3/Milan/Naples/Rome\n"
				+ "O/Géographie/Atlas/https://exemple.org/atlas/monde\n"
				+ "Q/Chimie/Symbole de l'or ?/1/Au/Ag/Or/O\n").getBytes(StandardCharsets.UTF_8));
		BaseQuestions base = new BaseQuestions(fichier.getPath());

		// Subjects come back in file order, and the untyped line adds none.
		assertArrayEquals(new String[] {"Géographie", "Chimie"}, base.getMatieres());
		Question q = base.getQuestion("Géographie");
		assertEquals("Capitale de l'Italie ?", q.getEnonce());
		// The answer number 3 selects the third proposition, Rome; for Chimie, number 1 selects
		// Au. Each subject holds one question, so the random pick is certain.
		assertArrayEquals(new String[] {"Milan", "Naples", "Rome"}, q.getPropositions());
		assertTrue(q.verificationReponse("Rome"));
		assertFalse(q.verificationReponse("Milan"));
		assertTrue(base.getQuestion("Chimie").verificationReponse("Au"));

		Ouvrage[] livres = base.getOuvrages("Géographie");
		assertEquals(1, livres.length);
		assertEquals("Atlas", livres[0].getTitre());
		// The address keeps its slashes, because book lines are split into at most four fields.
		assertEquals("https://exemple.org/atlas/monde", livres[0].getAdresse());
		// A subject without books gives an empty array, not null.
		assertEquals(0, base.getOuvrages("Chimie").length);
	}
}
