/*
 * Starts the app on a fresh database and checks main's default configuration row, an empty cliente
 * table and the entry buttons.
 */
package obnemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/** The app starts on main, creates its database from the schema and offers the three entry screens and the settings. */
	@Test
	public void startsWithDatabaseAndEntryButtons() throws Exception {
		main m = Host.startApp();
		System.out.println(m.getTitle() + "\n" + Host.screen(m.getWindow().getDecorView()));
		// TIPO_USUARIO starts as 1 in the configuration row created along with the database.
		assertEquals("1", main._vsql.ExecQuerySingleResult("SELECT TIPO_USUARIO FROM CONFIGURACOES"));
		assertEquals("0", main._vsql.ExecQuerySingleResult("SELECT count(*) FROM cliente"));
		assertNotNull(Host.find("Clientes"));
		assertNotNull(Host.find("Cadastro de Clientes"));
		assertNotNull(Host.find("Comunicação"));
		assertNotNull(Host.find("Configuração"));
	}
}
