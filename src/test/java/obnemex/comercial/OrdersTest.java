package obnemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.constants.Colors;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/** The seller's data load and, for client 101, two orders typed on the device (2 items, 1 item) with a visit. */
	static void load() throws Exception {
		Host.startApp();
		for (String l : Files.readAllLines(Paths.get("stubs/server/data/carga/1001.txt")))
			main._vsql.ExecNonQuery(l);
		main._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal,cliente,operacaoVenda,dataPedidoLocal,totalPedido,observacao,frete,condicaoPagto) VALUES (1,'101',1,'10/03/2025 09:00:00',1645,'CEDO',1,'028'),(2,'101',2,'11/03/2025 10:00:00',252,'',2,'001')");
		main._vsql.ExecNonQuery("INSERT INTO pedido_item (pedidoLocal,sequencia,produto,quantidade,quantidadeKG,preco,prazoEntrega) VALUES (1,1,'2001',10,50,17.9,'10/03/2025'),(1,2,'2002',20,60,12.5,'10/03/2025'),(2,1,'2003',3,10.5,24,'11/03/2025')");
		main._vsql.ExecNonQuery("INSERT INTO visitas (cliente,data,tipo,pedido) VALUES ('101','11/03/2025 10:00:00','P','2')");
	}

	/** From main: Clientes, the client, then one of the client menu's buttons. */
	static void open(String client, String button) throws Exception {
		if (!(Host.current instanceof main))
			Host.startApp();
		Host.click(Host.find("Clientes"));
		Host.click((View) Host.find(client).getParent());
		Host.click(Host.find(button));
	}

	static void action(int id) throws Exception {
		Host.click(Host.current.getWindow().getDecorView().findViewWithTag(id));
	}

	/** Answers the next modal dialog with that button. */
	static void answer(int button) {
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	static String shown() {
		return Host.screen(Host.current.getWindow().getDecorView());
	}

	static String rows(String sql) {
		StringBuilder sb = new StringBuilder();
		android.database.Cursor c = main._vsql.ExecQuery(sql);
		while (c.moveToNext())
			for (int i = 0; i < c.getColumnCount(); i++)
				sb.append(c.getString(i)).append(i < c.getColumnCount() - 1 ? "," : ";");
		c.close();
		return sb.toString();
	}

	static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/** Order entry: a product of the search with a quantity. */
	static void item(String quantity, String product) throws Exception {
		digitacaopedido d = (digitacaopedido) Host.current;
		d._veditquant.setText(quantity);
		Host.click(Host.find("Incluir Item"));
		ListView lv = d._xpesquisa._xlistprodutos.getObject();
		for (int i = 0; i < lv.getCount(); i++)
			if (lv.getItemAtPosition(i).equals(product))
				lv.performItemClick(null, i, i);
		Host.follow();
	}

	/** The client's typed orders, one row each with date, number, item count and total, the first selected. */
	@Test
	public void listsTheClientsOrders() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		String s = shown();
		System.out.println(s);
		assertEquals("Pedidos Digitados", Host.current.getTitle());
		assertTrue(s, s.startsWith("TextView: Data Emissão\nTextView: Pedido Local.\nTextView: Número Itens\nTextView: Total Ped\nTextView: pedidoLocal\n"));
		assertTrue(s, s.contains("TextView: 10/03/2025 09:00:00\nTextView: 1\nTextView: 2\nTextView: R$ 1645.00\n"));
		assertTrue(s, s.contains("TextView: 11/03/2025 10:00:00\nTextView: 2\nTextView: 1\nTextView: R$ 252.00\n"));
		assertFalse(s, s.contains("900001"));
		assertEquals(0xFFFFDC78, color(Host.find("R$ 1645.00")));
		assertEquals(Colors.White, color(Host.find("R$ 252.00")));
	}

	/** A tap selects the cell's row; a long tap opens that order for change. */
	@Test
	public void tapSelectsRowAndLongTapOpensIt() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		Host.click(Host.find("R$ 252.00"));
		assertEquals(Colors.White, color(Host.find("R$ 1645.00")));
		assertEquals(0xFFFFDC78, color(Host.find("11/03/2025 10:00:00")));
		Host.find("R$ 252.00").performLongClick();
		Host.follow();
		System.out.println(shown());
		assertTrue(Host.current instanceof digitacaopedido);
		assertEquals("A", main._voperacaopedido);
		assertTrue(shown(), shown().contains("TextView: 2-BONIFICACAO\nTextView: Cond. Pagto\nTextView: 001-A VISTA\nTextView: Frete\nTextView: 2-FOB\n"));
		assertTrue(shown(), shown().contains("TextView: Total: R$ 252.00\nTextView: PRESUNTO COZIDO PC 3.5KG\nTextView: Cod: 2003 - Qtd: 3 - Kg: 10.5 - Preço: 24\n"));
	}

	/** A blocked client (liberadoVenda N) gets the message and no order screen. */
	@Test
	public void blockedClientCannotOrder() throws Exception {
		load();
		open("ACOUGUE CENTRAL LTDA", "Pedidos");
		action(main._id_action_novo);
		assertEquals("CLIENTE NÃO COMPRA HÁ MAIS DE 90 DIAS OU ESTÁ BLOQUEADO POR CRÉDITO", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(Host.current instanceof digitacaopedidolistagem);
		assertTrue(main._vpermitereceber);
	}

	/** A client without channel is sent to Dados Cadastrais; once channel and sub-channel are set, Novo opens the order. */
	@Test
	public void clientWithoutChannelSetsItInRegistrationData() throws Exception {
		load();
		open("EMPORIO DO VALE LTDA", "Pedidos");
		digitacaopedidolistagem list = (digitacaopedidolistagem) Host.current;
		action(main._id_action_novo);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Para acessar o pedido selecione o Canal e Sub-Canal na tela de dados cadastrais.", shadowOf(d).getMessage());
		Host.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
		consultadadoscadastrais r = (consultadadoscadastrais) Host.current;
		ViewGroup fields = r._svpanel.getObject();
		Host.click(fields.getChildAt(fields.getChildCount() - 4));
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Selecione o Canal", shadowOf(d).getTitle());
		assertEquals("Excluir Canal", d.getListView().getItemAtPosition(0));
		d.getListView().performItemClick(null, 1, 1);
		Host.follow();
		fields = r._svpanel.getObject();
		Host.click(fields.getChildAt(fields.getChildCount() - 1));
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Selecione o Sub-Canal", shadowOf(d).getTitle());
		assertEquals(3, d.getListView().getCount());
		d.getListView().performItemClick(null, 1, 1);
		Host.follow();
		System.out.println(shown());
		assertTrue(shown(), shown().endsWith("TextView: Canal\nEditText: 1-VAREJO\nTextView: \ue8b6\nTextView: Sub-Canal\nEditText: 11-MERCEARIA\nTextView: \ue8b6\nTextView: Dados Cadastrais\n"));
		assertEquals("1-VAREJO,11-MERCEARIA,A;", rows("SELECT canal, subCanal, canalSituacao FROM cliente WHERE idCliente='104'"));
		action(main._id_action_home);
		assertTrue(r.isFinishing());
		Host.back();
		action(main._id_action_novo);
		assertTrue(Host.current instanceof digitacaopedido);
	}

	/** A new order with two products at the client's prices, saved with its items and visit; the list shows it. */
	@Test
	public void newOrderWithTwoProducts() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		action(main._id_action_novo);
		digitacaopedido d = (digitacaopedido) Host.current;
		assertEquals("N", main._voperacaopedido);
		d._spncondicao.getObject().setSelection(1);
		d._spnfrete.getObject().setSelection(1);
		d._veditobs.setText("PORTAO 2");
		item("10", "2001");
		item("20", "2002");
		System.out.println(shown());
		assertTrue(shown(), shown().contains("TextView: Total: R$ 1645.00\nTextView: LINGUICA TOSCANA CX 5KG\nTextView: Cod: 2001 - Qtd: 10 - Kg: 50 - Preço: 17.90\n"
				+ "TextView: SALSICHA HOT DOG CX 3KG\nTextView: Cod: 2002 - Qtd: 20 - Kg: 60 - Preço: 12.50\n"));
		Host.click(Host.find("Salvar"));
		assertEquals("101,1,028,2,PORTAO 2,1645,L,1;", rows("SELECT cliente, operacaoVenda, condicaoPagto, frete, observacao, totalPedido, status, onAndroid FROM pedido WHERE pedidoLocal > 900003"));
		String today = rows("SELECT strftime('%d/%m/%Y','now','localtime')").replace(";", "");
		assertEquals("1,2001,10,50,17.9," + today + ";2,2002,20,60,12.5," + today + ";", rows("SELECT sequencia, produto, quantidade, quantidadeKG, preco, prazoEntrega FROM pedido_item WHERE pedidoLocal > 900003"));
		assertEquals("P,900004;", rows("SELECT tipo, pedido FROM visitas WHERE cliente='101' AND data LIKE '" + today + "%'"));
		assertTrue(Host.current instanceof digitacaopedidolistagem);
		assertTrue(shown(), shown().contains("TextView: 900004\nTextView: 2\nTextView: R$ 1645.00\n"));
	}

	/** Altera opens the selected order; an item removed and one added, it is saved back. */
	@Test
	public void alteraChangesTheSelectedOrder() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		Host.click(Host.find("R$ 1645.00"));
		action(main._id_action_altera);
		digitacaopedido d = (digitacaopedido) Host.current;
		assertEquals("CEDO", d._veditobs.getText());
		answer(AlertDialog.BUTTON_POSITIVE);
		d._lvitens.getObject().performItemClick(null, 0, 0);
		Host.follow();
		item("2", "2004");
		d._veditobs.setText("TARDE");
		Host.click(Host.find("Salvar"));
		assertEquals("1,028,1,TARDE,918;2,001,2,,252;", rows("SELECT operacaoVenda, condicaoPagto, frete, observacao, totalPedido FROM pedido WHERE onAndroid = 1"));
		assertEquals("1,2002,20,12.5;2,2004,2,16.8;", rows("SELECT sequencia, produto, quantidade, preco FROM pedido_item WHERE pedidoLocal = 1"));
		assertTrue(shown(), shown().contains("TextView: 1\nTextView: 2\nTextView: R$ 918.00\n"));
	}

	/** Exclui asks; Cancelar keeps the order, OK deletes it with its items and its P visit. */
	@Test
	public void excluiDeletesTheSelectedOrder() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		Host.click(Host.find("R$ 252.00"));
		answer(AlertDialog.BUTTON_NEUTRAL);
		action(main._id_action_exclui);
		assertEquals("Deseja realmente excluir o registro ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("1;2;", rows("SELECT pedidoLocal FROM pedido WHERE onAndroid = 1"));
		answer(AlertDialog.BUTTON_POSITIVE);
		action(main._id_action_exclui);
		assertEquals("1;", rows("SELECT pedidoLocal FROM pedido WHERE onAndroid = 1"));
		assertEquals("1;1;", rows("SELECT pedidoLocal FROM pedido_item WHERE pedidoLocal < 900000"));
		assertEquals("0", main._vsql.ExecQuerySingleResult("SELECT count(*) FROM visitas WHERE tipo = 'P'"));
		assertFalse(shown().contains("R$ 252.00"));
	}

	/** Scrolling the grid sideways keeps the header over its columns; Home closes the list. */
	@Test
	public void headerFollowsSidewaysScroll() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		digitacaopedidolistagem list = (digitacaopedidolistagem) Host.current;
		HorizontalScrollView h = (HorizontalScrollView) list._vscrollview.getObject().getChildAt(0);
		h.scrollTo(300, 0);
		Host.follow();
		assertEquals(-300, list._pnlheader.getLeft());
		action(main._id_action_home);
		assertTrue(list.isFinishing());
	}

	/** The product search lists every product with the client's price; typing filters it. */
	@Test
	public void productSearchShowsPricesAndFilters() throws Exception {
		load();
		open("MERCADO BOA VISTA LTDA", "Pedidos");
		action(main._id_action_novo);
		Host.click(Host.find("Incluir Item"));
		xpesquisaproduto x = ((digitacaopedido) Host.current)._xpesquisa;
		System.out.println(Host.screen(x._xpanelprodutos.getObject()));
		assertEquals("LINGUICA TOSCANA CX 5KG\nCod: 2001 - Unid: CX - Peso: 5 - Preço: 17.90\nSALSICHA HOT DOG CX 3KG\nCod: 2002 - Unid: CX - Peso: 3 - Preço: 12.50\n"
				+ "MORTADELA DEFUMADA PC 5KG\nCod: 2004 - Unid: PC - Peso: 5 - Preço: 16.80\nPRESUNTO COZIDO PC 3.5KG\nCod: 2003 - Unid: PC - Peso: 3.5 - Preço: 24.00\n",
				Host.screen(x._xlistprodutos.getObject()).replace("TextView: ", ""));
		x._xeditprodutos.setText("PRES");
		Host.follow();
		assertEquals("TextView: PRESUNTO COZIDO PC 3.5KG\nTextView: Cod: 2003 - Unid: PC - Peso: 3.5 - Preço: 24.00\n", Host.screen(x._xlistprodutos.getObject()));
	}

	/** The client's data, formatted; a client without credit data is not found and the screen closes. */
	@Test
	public void registrationDataShowsTheClient() throws Exception {
		load();
		open("PADARIA SAO JOSE LTDA", "Dados Cadastrais");
		String s = shown();
		System.out.println(s);
		assertTrue(s, s.startsWith("TextView: Código\nEditText: 102\nTextView: CNPJ\nEditText: 22333444000172\nTextView: Nome\nEditText: PADARIA SAO JOSE LTDA\n"));
		assertTrue(s, s.contains("TextView: Situação\nEditText: Ativo\nTextView: Atraso Médio\nEditText: 15\nTextView: Valor Vencido\nEditText: R$ 850,40\n"));
		assertTrue(s, s.contains("TextView: Limite de Crédito\nEditText: R$ 3.000,00\nTextView: Limite Utilizado\nEditText: R$ 3.300,00\nTextView: Limite Disponível\nEditText: R$ 0,00\nTextView: Limite Excedido\nEditText: R$ 300,00\n"));
		assertTrue(s, s.contains("TextView: Canal\nEditText: 2-FOOD SERVICE\n"));
		assertTrue(s, s.contains("TextView: Sub-Canal\nEditText: 22-PADARIA\n"));
		main._vsql.ExecNonQuery("DELETE FROM credito_cliente WHERE cliente = '102'");
		open("PADARIA SAO JOSE LTDA", "Dados Cadastrais");
		assertEquals("Cliente não encontrado.", ShadowToast.getTextOfLatestToast());
		assertTrue(Host.current.isFinishing());
	}
}
