/*
 * Drives the app under Robolectric against a local server to check its Comunicação screen end to
 * end. It covers sending pending orders, visits, new clients and channel changes; sending order
 * statuses as a manager; loading tables and photos; refusing a wrong password; and asking for the
 * settings before connecting. Each test seeds the settings and tables through main._vsql, opens
 * the screen from main, picks a radio option, presses Conectar and waits until the screen
 * finishes. Outcomes are read from three places: the latest toast, the files the server keeps per
 * user under stubs/server/data, and the app's own tables.
 */
package obnemex.comercial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	/** Starts the app with the user and password set. */
	static void startAs(String user, String password) throws Exception {
		Host.startServer();
		Host.startApp();
		// The UPDATE only changes rows that exist, so it relies on CONFIGURACOES already holding
		// its settings row once the app has started; END_ACESSO points the app at the local
		// server.
		main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO=?, DS_SENHA=?, END_ACESSO='http://localhost/'", Common.ArrayToList(new Object[] { user, password }));
	}

	/** What the server stored from the user, one file a post. */
	static Stream<Path> sent(String user) throws Exception {
		// There is one folder per user, and a user that never posted has none, so the empty stream
		// keeps the count at zero where Files.list would throw.
		Path dir = Path.of("stubs/server/data/recebido", user);
		return Files.exists(dir) ? Files.list(dir) : Stream.empty();
	}

	static String lastSent(String user) throws Exception {
		// The newest post is taken as the greatest path in name order, so the file names must sort
		// in posting order; with no post at all, get() throws NoSuchElementException.
		return Files.readString(sent(user).max(Path::compareTo).get());
	}

	/** Opens Comunicação from main and prints what it shows. */
	static String openComunicacao() throws Exception {
		Host.click(Host.find("Comunicação"));
		// The text of the current activity's views is printed with its title for the test log and
		// returned so the caller can check which options are listed.
		String s = Host.screen(Host.current.getWindow().getDecorView());
		System.out.println(Host.current.getTitle() + "\n" + s);
		return s;
	}

	/** Chooses the radio and connects; the screen closes when the sync is over. */
	static void run(String radio) throws Exception {
		Host.click(Host.find(radio));
		Host.click(Host.find("Conectar"));
		// The screen finishes whether the sync succeeded or failed (the wrong-password test relies
		// on this too), so the toast read afterwards holds the outcome.
		Host.until(() -> Host.current.isFinishing());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	static long count(String sql) {
		// The single result comes back as text, so the query must yield a number, as count(*)
		// does, or parseLong throws.
		return Long.parseLong(main._vsql.ExecQuerySingleResult(sql));
	}

	/** Orders with items, visits, new clients and a channel change reach the server and are marked sent; the request's backup hides the password. */
	@Test
	public void sendPostsPendingDataAndMarksItSent() throws Exception {
		startAs("1001", "1234");
		// subCanal carries a code before its name, and canalSituacao 'A' marks a channel change
		// still to send; after the send it must be blank, as the final count checks.
		main._vsql.ExecNonQuery("INSERT INTO cliente (idCliente, nome, subCanal, canalSituacao) VALUES ('101', 'MERCADO', '12-SUPERMERCADO', 'A')");
		main._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal, cliente, empresa, filial, operacaoVenda, ies_finalidade, dataPedidoLocal, totalPedido, tabelaPreco, condicaoPagto) VALUES (7, '101', '1', '01', 1, '1', '01/08/2026 10:30:00', 189, '1', '028')");
		main._vsql.ExecNonQuery("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, quantidade, quantidadeKG, preco, precoBase, prazoEntrega) VALUES (7, 1, '2001', 10, 50, 18.9, 18.9, '05/08/2026')");
		main._vsql.ExecNonQuery("INSERT INTO visitas (id, cliente, data, tipo, motivo, pedido) VALUES (1, '101', '01/08/2026 10:30:00', 'P', '', '7')");
		// The empty codigoCliente and status 'L' make this a new client waiting to be sent; after
		// the send its status must be 'E'.
		main._vsql.ExecNonQuery("INSERT INTO cliente_pre (codigoCliente, tipoCadastro, tipoPessoa, tipo, nome, nomeFantasia, cnpj, cep, endereco, codigoMunicipio, cidade, bairro, estado, telefone, email, condicaoPagto, status) VALUES ('', '1', 'J', 'R', 'NOVO LTDA', 'NOVO', '11444777000161', '13015002', 'RUA A', '3509502', 'CAMPINAS', 'CENTRO', 'SP', '1932321000', 'a@b.example', '028', 'L')");
		// External storage must read as mounted for the request's backup to be written under
		// PEDIDOS_ENVIADOS, which the later checks read.
		ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		String s = openComunicacao();
		// With pending data all three options are listed; compare the test with nothing pending,
		// where the send options are off.
		assertTrue(s.contains("Transmitir Pedidos") && s.contains("Transmitir Clientes") && s.contains("Receber Carga/Transmitir Pedidos"));
		// Counting before the send means posts left by earlier runs do not matter: exactly one
		// more file must appear.
		long before = sent("1001").count();
		run("Transmitir Pedidos");
		assertEquals("Envio efetuado com sucesso.", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, sent("1001").count());
		String got = lastSent("1001");
		System.out.println(got);
		// The post is made of key=value lines: the order count comes first, then the orders as
		// JSON under dados.
		assertTrue(got.contains("quantidadepedidos=1\ndados=[{\"cliente\":\"101\""));
		assertTrue(got.contains("\"produto\":\"2001\"") && got.contains("visitas=[{\"cliente\":\"101\"") && got.contains("\"nome\":\"NOVO LTDA\""));
		// The subCanal '12-SUPERMERCADO' reaches the server as the number 12, the part before the
		// dash.
		assertTrue(got.contains("canal=[{\"idCliente\":\"101\",\"subCanal\":12}]"));
		// The newest backup file holds the request as form fields with the password replaced by
		// ***; Files.list throws if the folder was never created.
		assertTrue(Files.readString(Files.list(Path.of(File.getDirRootExternal(), "PEDIDOS_ENVIADOS")).max(Path::compareTo).get()).contains("&senha=***"));
		// This sums four counts: orders still marked onAndroid=1, visits and pre-registered
		// clients not marked 'E', and channel changes not yet cleared. Any nonzero sum means at
		// least one item was left unmarked.
		assertEquals(0, count("SELECT count(*) FROM pedido WHERE onAndroid=1") + count("SELECT count(*) FROM visitas WHERE enviado<>'E'")
			+ count("SELECT count(*) FROM cliente_pre WHERE status<>'E'") + count("SELECT count(*) FROM cliente WHERE canalSituacao<>''"));
	}

	/** For a manager, the data load makes the user type 3; the statuses of the pending orders are then posted as a list. */
	@Test
	public void managerSendsOrderStatuses() throws Exception {
		startAs("9001", "4321");
		openComunicacao();
		// The load is what stores the user type, so it has to run before the send.
		run("Receber Carga/Transmitir Pedidos");
		assertEquals("3", main._vsql.ExecQuerySingleResult("SELECT TIPO_USUARIO FROM CONFIGURACOES"));
		Host.back();
		// Only status fields are set, since for a manager the send carries order statuses rather
		// than the contents of the order.
		main._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal, cliente, status, motivoBloqueio) VALUES (8, '101', 'J', 'PRECO')");
		openComunicacao();
		run("Transmitir Pedidos");
		assertEquals("Envio efetuado com sucesso.", ShadowToast.getTextOfLatestToast());
		// aprovacao=true flags a status list, in which each order goes as
		// pedidoLocal,status,motivoBloqueio followed by ';'; here that gives 8,J,PRECO;.
		assertTrue(lastSent("9001").contains("aprovacao=true\ndados=8,J,PRECO;"));
		assertEquals(0, count("SELECT count(*) FROM pedido WHERE onAndroid=1"));
	}

	/** With nothing pending, the send choices are off (a user cannot pick them) and Conectar sends nothing; back, with no transfer running, closes the screen. */
	@Test
	public void sendWithNothingPendingIsOff() throws Exception {
		startAs("1001", "1234");
		openComunicacao();
		// Disabled radios cannot be picked by a user, so no send option is chosen when Conectar is
		// pressed.
		assertFalse(Host.find("Transmitir Pedidos").isEnabled());
		assertFalse(Host.find("Transmitir Clientes").isEnabled());
		long before = sent("1001").count();
		Host.click(Host.find("Conectar"));
		// The screen stays open because no transfer started.
		assertFalse(Host.current.isFinishing());
		assertEquals(before, sent("1001").count());
		// Back goes straight to onKeyDown; with no transfer running, it closes the screen.
		Host.current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.follow();
		assertTrue(Host.current.isFinishing());
	}

	/** The data load replaces the tables and the missing product photos are fetched. */
	@Test
	public void receiveLoadsTablesAndPhotos() throws Exception {
		startAs("1001", "1234");
		// This product is absent from the server's load, so its removal afterwards shows that the
		// load replaces the table instead of merging into it.
		main._vsql.ExecNonQuery("INSERT INTO produto (idProduto) VALUES ('9999')");
		openComunicacao();
		run("Receber Carga/Transmitir Pedidos");
		assertEquals("MERCADO BOA VISTA LTDA", main._vsql.ExecQuerySingleResult("SELECT nome FROM cliente WHERE idCliente='101'"));
		assertEquals(0, count("SELECT count(*) FROM produto WHERE idProduto='9999'"));
		assertTrue(count("SELECT count(*) FROM produto") > 0);
		// Each photo the server holds must arrive byte for byte in the app's internal fotos
		// folder.
		for (String f : new String[] { "101.jpg", "102.jpg", "103.jpg" })
			assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/fotos", f)), Files.readAllBytes(Path.of(File.getDirInternal(), "fotos", f)));
	}

	/** With a wrong password, the server refuses the load and nothing is imported. */
	@Test
	public void wrongPasswordFailsTheLoad() throws Exception {
		startAs("1001", "9999");
		openComunicacao();
		run("Receber Carga/Transmitir Pedidos");
		assertEquals("Obtenção de Carga Falhou.", ShadowToast.getTextOfLatestToast());
		// Nothing was imported: the client table stays empty after the refusal.
		assertEquals(0, count("SELECT count(*) FROM cliente"));
	}

	/** Conectar with no seller asks for the settings, which Salva stores; main's Configuração corrects a wrong password, and the load then succeeds. */
	@Test
	public void settingsFromConectarAndFromMainCorrectAWrongPassword() throws Exception {
		// There is no startAs here, so the settings hold no user and Conectar must ask for them
		// first.
		Host.startServer();
		Host.startApp();
		openComunicacao();
		Host.click(Host.find("Receber Carga/Transmitir Pedidos"));
		Host.click(Host.find("Conectar"));
		assertEquals("É necessário efetuar a configuração antes de conectar.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A single press of Conectar both shows the alert and opens the settings screen.
		assertTrue(Host.current instanceof utilsconfiguracao);
		System.out.println(Host.current.getTitle() + "\n" + Host.screen(Host.current.getWindow().getDecorView()));
		// The fields are filled through the wrapped EditTexts, leaving them as a user's typing
		// would.
		utilsconfiguracao c = (utilsconfiguracao) Host.current;
		((EditText) c._edtusuario.getObject()).setText("1001");
		((EditText) c._edtsenha.getObject()).setText("9999");
		((EditText) c._edtendereco.getObject()).setText("http://localhost/");
		Host.click(Host.find("Salva"));
		assertTrue(c.isFinishing());
		// The four columns are joined with '|' so one query checks them all; ID_AMBIENTE reads 'N'
		// although the test never set it.
		assertEquals("1001|9999|http://localhost/|N", main._vsql.ExecQuerySingleResult("SELECT CD_USUARIO||'|'||DS_SENHA||'|'||END_ACESSO||'|'||ID_AMBIENTE FROM CONFIGURACOES"));
		Host.back();
		Host.click(Host.find("Configuração"));
		c = (utilsconfiguracao) Host.current;
		// The settings screen opened from main shows the values stored from the Conectar path.
		assertEquals("1001|9999|http://localhost/", c._edtusuario.getText() + "|" + c._edtsenha.getText() + "|" + c._edtendereco.getText());
		((EditText) c._edtsenha.getObject()).setText("1234");
		// Only the password changes, from 9999 to 1234.
		Host.click(Host.find("Salva"));
		Host.back();
		openComunicacao();
		run("Receber Carga/Transmitir Pedidos");
		// The same client name as in the plain load test shows that the corrected password was
		// used.
		assertEquals("MERCADO BOA VISTA LTDA", main._vsql.ExecQuerySingleResult("SELECT nome FROM cliente WHERE idCliente='101'"));
	}
}
