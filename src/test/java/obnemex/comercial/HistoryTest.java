/*
 * Opens a client's order history through main, Clientes and the client menu, using the seller's
 * data load plus one order typed locally. It then checks the order list, the order's Info and
 * Itens tabs and the credit dialog. history() seeds the data only while cliente is empty, so a
 * second call within a test keeps the same rows and just walks the screens again. open() taps a
 * history line and follows into the order's screen, and shows() checks that each expected text
 * ends a line of the screen dump.
 */
package obnemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import anywheresoftware.b4a.BALayout;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	static final String BOA_VISTA = "MERCADO BOA VISTA LTDA", TYPED = "Pedido 1 - 10/03/2025 14:30:00";

	/** From main, Clientes, the client, Histórico de Pedidos, on the seller's data load plus an order typed on the device (status L) for client 101; client 102's credit line gives way to one of client 1102. */
	static void history(String client) throws Exception {
		Host.startApp();
		// The database survives startApp within a test, so this guard keeps a second history()
		// call from inserting the rows twice.
		if (main._vsql.ExecQuerySingleResult("SELECT count(*) FROM cliente").equals("0")) {
			// Each line of the load file is one SQL statement.
			for (String l : Files.readAllLines(Paths.get("stubs/server/data/carga/1001.txt")))
				main._vsql.ExecNonQuery(l);
			main._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal,cliente,operacaoVenda,dataPedidoLocal,totalPedido,observacao,frete,condicaoPagto) VALUES (1,'101',2,'10/03/2025 14:30:00',532.5,'SEM PRESSA',2,'001')");
			main._vsql.ExecNonQuery("INSERT INTO pedido_item (pedidoLocal,sequencia,produto,quantidade,preco,prazoEntrega) VALUES (1,1,'2003',5,24,'20/03/2025'),(1,2,'2002',3,12.5,'21/03/2025')");
			main._vsql.ExecNonQuery("DELETE FROM credito_cliente WHERE cliente = '102'");
			// A positional insert: the nine values fill credito_cliente's columns in table order.
			main._vsql.ExecNonQuery("INSERT INTO credito_cliente VALUES ('1102','2024-01-15','2024-02-01',0,100,0,0,500,400)");
		}
		Host.click(Host.find("Clientes"));
		Host.click((View) Host.find(client).getParent());
		Host.click(Host.find("Histórico de Pedidos"));
	}

	static String day(String shift) {
		// Gives a date relative to now in SQLite's date() text form, the form in which the history
		// lines of invoiced orders appear.
		return main._vsql.ExecQuerySingleResult("SELECT date('now','" + shift + "')");
	}

	static void shows(View v, String... lines) {
		String s = Host.screen(v);
		System.out.println(s);
		// Requiring the newline makes the expected text end a line, so EditText: R$: 1695.00 does
		// not match the line that has trailing spaces.
		for (String l : lines)
			assertTrue(l, s.contains(l + "\n"));
	}

	static void shows(String... lines) {
		shows(Host.current.getWindow().getDecorView(), lines);
	}

	/** Taps the history line with the text. */
	static void open(String text) throws Exception {
		View row = (View) Host.find(text).getParent();
		ListView lv = (ListView) row.getParent();
		// List rows react to item clicks from the ListView, so the click goes through
		// performItemClick at the row's position rather than to the row view.
		lv.performItemClick(row, lv.getPositionForView(row), 0);
		Host.follow();
	}

	static View credit(View v) {
		// Depth-first search for the first ImageView with a click listener; returns null when none
		// is shown.
		if (v instanceof ImageView && v.hasOnClickListeners())
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = credit(((ViewGroup) v).getChildAt(i));
			if (f != null)
				return f;
		}
		return null;
	}

	/** The client's orders with their status; tapping one opens it. */
	@Test
	public void listsOrders() throws Exception {
		history(BOA_VISTA);
		shows("TextView: Pedido 900001 - " + day("0 days"), "TextView: R$ 1.695,00 - Faturado", "TextView: " + TYPED, "TextView: R$ 532,50 - L");
		open(TYPED);
		// The chosen order's number and status are kept in consultapedidos' static fields.
		assertEquals("1 L", consultapedidos._vcodigopedido + " " + consultapedidos._vstatuspedido);
		assertTrue(Host.current instanceof consultaitenspedido);
	}

	/** The Info tab of a device order (first loader) and of an invoiced one (second loader). */
	@Test
	public void showsOrderInfo() throws Exception {
		history(BOA_VISTA);
		open(TYPED);
		shows("EditText: 101 - 11222333000181", "EditText: MERCADO BOA VISTA LTDA", "EditText: 1", "TextView: 2-BONIFICACAO", "TextView: 001-A VISTA", "TextView: FOB", "EditText: 10/03/2025", "EditText: SEM PRESSA");
		history(BOA_VISTA);
		open("Pedido 900001 - " + day("0 days"));
		// The invoiced order's date is today, in day/month/year form.
		shows("EditText: 900001", "EditText: 000140", "TextView: 1-VENDA", "TextView: 028-28 DIAS", "TextView: CIF", "EditText: " + main._vsql.ExecQuerySingleResult("SELECT strftime('%d/%m/%Y','now')"));
	}

	/** The Itens tab: the items with money as R$ 1.234,50 and the totals of the order and of its invoice. */
	@Test
	public void showsItemsAndTotals() throws Exception {
		history(BOA_VISTA);
		open(TYPED);
		Host.click(Host.find("Itens"));
		// Qtd. 8.000 is the sum of the item quantities 5 and 3, and R$: 532.50 is the order's
		// totalPedido.
		shows("TextView: PRESUNTO COZIDO PC 3.5KG", "TextView: 17.5", "TextView: R$ 420,00", "TextView: 20/03/2025", "EditText: R$: 532.50", "EditText: Qtd.: 8.000    ");
		history(BOA_VISTA);
		open("Pedido 900001 - " + day("0 days"));
		Host.click(Host.find("Itens"));
		// The two R$: 1695.00 lines differ only in trailing spaces: one is the order total and the
		// other the invoice total.
		shows("TextView: R$ 945,00", "EditText: R$: 1695.00", "EditText: R$: 1695.00    ", "EditText: Qtd.: 30.000    ");
	}

	/** The credit button shows the client's credit lines, all of them within the scroll on a dense screen; a client without credit data gets a toast. */
	@Test
	@Config(qualifiers = "xxhdpi")
	public void showsCredit() throws Exception {
		history(BOA_VISTA);
		open(TYPED);
		final View[] dialog = new View[1];
		// Posted before the tap, so it inspects the credit dialog once it is shown, then closes it
		// with the positive button.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			dialog[0] = d.getWindow().getDecorView();
			shows(dialog[0], "Inform. Crédito", "EditText: Ativo", "EditText: R$ 10.000,00", "EditText: R$ 1.500,00", "EditText: R$ 8.500,00");
			ViewGroup panel = (ViewGroup) Host.find(dialog[0], "Ativo").getParent();
			View last = panel.getChildAt(panel.getChildCount() - 1);
			// The panel must be at least as tall as its last child's top plus that child's height,
			// so every line fits inside it.
			assertTrue(panel.getLayoutParams().height >= ((BALayout.LayoutParams) last.getLayoutParams()).top + last.getLayoutParams().height);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		Host.click(credit(Host.current.getWindow().getDecorView()));
		// Still null here means the posted check never found a dialog to run on.
		assertTrue(dialog[0] != null);
		history("PADARIA SAO JOSE LTDA");
		open("Pedido 900002 - " + day("-2 days"));
		Host.click(credit(Host.current.getWindow().getDecorView()));
		// A client with no credit data gets a toast instead of the dialog.
		assertEquals("Sem informações de Credito Disponíveis", ShadowToast.getTextOfLatestToast());
	}
}
