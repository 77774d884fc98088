/*
 * Drives the client list screen through Host on a database seeded with five clients whose billing,
 * credit, overdue, route, visit and active flags differ, then checks what the screen shows. open()
 * starts the app, inserts the rows and presses Clientes, leaving the list activity in list. Each
 * test then presses buttons through filterThen, whose answer runnable is posted before the click
 * so it can handle the dialog that the click opens. row() condenses one list row into icon
 * letters, texts and the route badge, and shown() dumps the screen without the icon glyphs, so
 * assertions compare short strings.
 */
package obnemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Arrays;
import java.util.LinkedHashMap;

import obnemex.comercial.designerscripts.LS_searchtemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClientListTest {
	/**
	 * An unquoted SQLite expression spliced into the visit inserts, so the database stamps those
	 * visits with the current time in the same day/month/year hour:minute:second text form that
	 * 204's fixed older visit uses.
	 */
	static final String TODAY = "strftime('%d/%m/%Y %H:%M:%S','now')";
	/**
	 * The list activity that open() reaches; its button and scroll view fields are driven and
	 * checked directly.
	 */
	menuclientelista list;

	/** Main's Clientes button on clients that differ in the flags: 201 billed and in route, 202 credit exhausted,
	 * overdue, in route and visited today, 203 blocked and visited today, 204 none, 205 inactive. */
	void open() throws Exception {
		// startApp resets the modules' static state and launches main, which creates the tables
		// the inserts below need.
		Host.startApp();
		// roteiro takes positional values: the client id, then its position in the day's route.
		for (String sql : new String[] {
				"INSERT INTO cliente (idCliente,nome,cidade,estado,liberadoVenda,flagSitProtheus,ies_situacao) VALUES ('201','ALFA MERCADO','CAMPINAS','SP','S','A','HABILITADO'),('202','BETA PADARIA','SOROCABA','SP','S','A','HABILITADO'),('203','CASA BLOQUEADA','CAMPINAS','SP','N','A','HABILITADO'),('204','DELTA EMPORIO','BELO HORIZONTE','MG','S','A','HABILITADO'),('205','ANTIGO INATIVO','CAMPINAS','SP','S','I','HABILITADO')",
				"INSERT INTO faturamento (cliente,data_emissao) VALUES ('201',date('now')),('204',date('now','start of month','-10 days'))",
				"INSERT INTO credito_cliente (cliente,saldoLimite,dataUltimaFatura) VALUES ('202',-300,date('now')),('204',1630,date('now'))",
				"INSERT INTO titulos (cliente,atraso) VALUES ('202',15),('201',0)",
				"INSERT INTO roteiro VALUES ('202',1),('201',2)",
				"INSERT INTO visitas (cliente,data,tipo) VALUES ('202'," + TODAY + ",'N'),('203'," + TODAY + ",'P'),('204','01/01/2020 10:00:00','P')" })
			main._vsql.ExecNonQuery(sql);
		// Host.click follows the activity start, so Host.current is already the list when it is
		// cast.
		Host.click(Host.find("Clientes"));
		list = (menuclientelista) Host.current;
	}

	static String code(int color) {
		// The colour's position in this list picks the letter at the same position of GARN-, so
		// the third colour gives R; a colour not in the list gives ?.
		int i = Arrays.asList(0xFF359776, 0xFFBC9242, 0xFFEF5350, 0xFF374767, Colors.LightGray).indexOf(color);
		return i < 0 ? "?" : "GARN-".substring(i, i + 1);
	}

	/** A shown row: icon colours (G green, A amber, R red, N navy, - gray), texts, and the route badge with its colour. */
	static String row(String name) {
		// The row is the name view's parent, and every child of it must be a TextView or the cast
		// below fails.
		ViewGroup p = (ViewGroup) Host.find(name).getParent();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < p.getChildCount(); i++) {
			TextView t = (TextView) p.getChildAt(i);
			// A GradientDrawable background marks the route badge, written as |, its text and its
			// colour letter, such as |1G; this check comes first, so a badge counts as a badge at
			// any position.
			if (t.getBackground() instanceof GradientDrawable)
				sb.append('|').append(t.getText()).append(code(((GradientDrawable) t.getBackground()).getColors()[0]));
			else if (i < 4)
				sb.append(code(((ColorDrawable) t.getBackground()).getColor()));
			else if (t.getText().length() > 0)
				sb.append('|').append(t.getText());
		}
		return sb.toString();
	}

	static String shown() {
		// Drops each TextView line whose whole text is one character from U+F000 to U+F2FF, the
		// characters the status icons show, so only readable texts remain.
		String s = Host.screen(Host.current.getWindow().getDecorView()).replaceAll("TextView: [\uF000-\uF2FF]\n", "");
		System.out.println(s);
		return s;
	}

	/** Filter button, then that button, answering the modal it opens with the given action. */
	void filterThen(View button, Runnable answer) throws Exception {
		// Pressing the filter button first repeats the user's path;
		// filterShowsAndHidesTheSearchButtons shows that this press is what makes the search
		// buttons visible.
		Host.click(list._vbotaofiltro.getObject());
		// The answer is posted before the click and runs when Host.click idles the main looper,
		// after the click has shown its dialog; with null, whatever the button shows is left
		// unanswered.
		if (answer != null)
			new Handler(Looper.getMainLooper()).post(answer);
		Host.click(button);
	}

	/** All active clients by name, icons by the flags, while "Carregando Clientes" shows; only the filter button. */
	@Test
	public void opensTheListWithStatusIcons() throws Exception {
		open();
		String s = shown();
		// The full list is in name order: ALFA before BETA, and CASA before DELTA.
		assertTrue(s.indexOf("ALFA MERCADO") < s.indexOf("BETA PADARIA") && s.indexOf("CASA") < s.indexOf("DELTA"));
		assertFalse(s.contains("ANTIGO INATIVO"));
		// Client 201 was billed today, so the first icon is green, and it is in the route, so the
		// fourth is navy: G--N.
		assertEquals("G--N|ALFA MERCADO|ALFA MERCADO|201 - CAMPINAS/SP", row("ALFA MERCADO"));
		// Client 202 has a credit balance of -300, giving an amber second icon; overdue 15 gives a
		// red third; its route entry gives a navy fourth.
		assertEquals("-ARN|BETA PADARIA|BETA PADARIA|202 - SOROCABA/SP", row("BETA PADARIA"));
		// Client 203 has liberadoVenda N, so its second icon is red.
		assertEquals("-R--|CASA BLOQUEADA|CASA BLOQUEADA|203 - CAMPINAS/SP", row("CASA BLOQUEADA"));
		// Client 204 was billed ten days before the month began and is not in the route, so all
		// four icons stay gray.
		assertEquals("----|DELTA EMPORIO|DELTA EMPORIO|204 - BELO HORIZONTE/MG", row("DELTA EMPORIO"));
		ViewGroup p = (ViewGroup) Host.find("ALFA MERCADO").getParent();
		// Each of the four icon positions shows a fixed glyph, checked by its first character.
		for (int i = 0; i < 4; i++)
			assertEquals("\uF218\uF155\uF0D6\uF018".charAt(i), ((TextView) p.getChildAt(i)).getText().charAt(0));
		// The first dialog shown is the loading progress dialog; by the time open() returns it has
		// been dismissed.
		ProgressDialog pd = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Carregando Clientes", shadowOf(pd).getMessage().toString());
		assertFalse(pd.isShowing());
		// Only the filter button starts visible; the search and map buttons wait for it.
		assertTrue(list._vbotaofiltro.getVisible());
		assertFalse(list._vbotaopesquisaalfa.getVisible() || list._vbotaopesquisarota.getVisible() || list._vbotaopesquisacidade.getVisible() || list._vbotaopesquisatitulo.getVisible() || list._vbotaovermapa.getVisible());
	}

	/** The filter button shows and hides the name, route, city and overdue buttons. */
	@Test
	public void filterShowsAndHidesTheSearchButtons() throws Exception {
		open();
		// A first press shows the four search buttons; the map button is not among them.
		Host.click(list._vbotaofiltro.getObject());
		assertTrue(list._vbotaopesquisaalfa.getVisible() && list._vbotaopesquisarota.getVisible() && list._vbotaopesquisacidade.getVisible() && list._vbotaopesquisatitulo.getVisible());
		// A second press hides them again.
		Host.click(list._vbotaofiltro.getObject());
		assertFalse(list._vbotaopesquisaalfa.getVisible() || list._vbotaopesquisarota.getVisible() || list._vbotaopesquisacidade.getVisible() || list._vbotaopesquisatitulo.getVisible());
	}

	static Runnable type(String text, int button) {
		// Built for filterThen: it runs after the name button shows its prompt, checks the
		// message, types the text into the prompt's EditText and presses the given button.
		return () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Digite parte do nome", shadowOf(d).getMessage().toString());
			((EditText) shadowOf(d).getView()).setText(text);
			d.getButton(button).performClick();
		};
	}

	/** The name search lists the clients whose name or id holds the text; the button again brings back the full
	 * list, also after a cancelled search. */
	@Test
	public void nameSearchListsMatchesAndReturns() throws Exception {
		open();
		View abc = list._vbotaopesquisaalfa.getObject();
		// The neutral button cancels; afterwards ALFA MERCADO is no longer shown.
		filterThen(abc, type("xyz", AlertDialog.BUTTON_NEUTRAL));
		assertNull(Host.find("ALFA MERCADO"));
		// Pressing the name button with no dialog answer restores the full list.
		filterThen(abc, null);
		assertEquals("G--N|ALFA MERCADO|ALFA MERCADO|201 - CAMPINAS/SP", row("ALFA MERCADO"));
		// bet matches BETA PADARIA despite the case; only its row and the screen title Comercial
		// remain.
		filterThen(abc, type("bet", AlertDialog.BUTTON_POSITIVE));
		assertEquals("TextView: BETA PADARIA\nTextView: BETA PADARIA\nTextView: 202 - SOROCABA/SP\nTextView: Comercial\n", shown());
		filterThen(abc, null);
		// A client id also matches: 203 lists CASA BLOQUEADA.
		filterThen(abc, type("203", AlertDialog.BUTTON_POSITIVE));
		assertEquals("TextView: CASA BLOQUEADA\nTextView: CASA BLOQUEADA\nTextView: 203 - CAMPINAS/SP\nTextView: Comercial\n", shown());
	}

	/** The city list holds the clients' cities sorted; a choice lists that city's clients. */
	@Test
	public void citySearchListsTheCitysClients() throws Exception {
		open();
		filterThen(list._vbotaopesquisacidade.getObject(), () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Selecione a cidade", shadowOf(d).getTitle().toString());
			// Each city appears once, sorted, so item 1 is CAMPINAS.
			assertEquals("[BELO HORIZONTE, CAMPINAS, SOROCABA]", Arrays.toString(shadowOf(d).getItems()));
			shadowOf(d).clickOnItem(1);
		});
		String s = shown();
		// Only active CAMPINAS clients are listed: 205 is left out although it is in that city.
		assertTrue(s.contains("201 - CAMPINAS/SP") && s.contains("203 - CAMPINAS/SP") && !s.contains("SOROCABA") && !s.contains("INATIVO"));
		// In this view the blocked client 203 shows amber in its second icon, where the full list
		// shows red.
		assertEquals("-A--|CASA BLOQUEADA|CASA BLOQUEADA|203 - CAMPINAS/SP", row("CASA BLOQUEADA"));
	}

	/** The route view lists route and visited-today clients by roteiro order with their badges. */
	@Test
	public void routeViewShowsBadgesInOrder() throws Exception {
		open();
		// The route button, with no dialog to answer, switches to the route view.
		filterThen(list._vbotaopesquisarota.getObject(), null);
		String s = shown();
		// Client 203, visited today but not in roteiro, comes first, followed by roteiro positions
		// 1 (202) and 2 (201); 204's only visit is old, so it is absent.
		assertTrue(s.indexOf("CASA BLOQUEADA") < s.indexOf("BETA PADARIA") && s.indexOf("BETA PADARIA") < s.indexOf("ALFA MERCADO") && !s.contains("DELTA"));
		// The badge reads F in red for 203, whose visit today has tipo P.
		assertEquals("-A--|CASA BLOQUEADA|CASA BLOQUEADA|203 - CAMPINAS/SP|FR", row("CASA BLOQUEADA"));
		// Client 202, at route position 1 and visited today with tipo N, gets a green 1; 201, at
		// position 2 and not visited, gets a navy 2.
		assertEquals("-ARN|BETA PADARIA|BETA PADARIA|202 - SOROCABA/SP|1G", row("BETA PADARIA"));
		assertEquals("G--N|ALFA MERCADO|ALFA MERCADO|201 - CAMPINAS/SP|2N", row("ALFA MERCADO"));
		// The map button appears with the route view.
		assertTrue(list._vbotaovermapa.getVisible());
		// Pressing the route button again returns to the full list.
		filterThen(list._vbotaopesquisarota.getObject(), null);
		assertTrue(shown().contains("DELTA EMPORIO"));
	}

	/** The overdue view lists the clients with overdue titles. */
	@Test
	public void overdueViewListsClientsWithOverdueTitles() throws Exception {
		open();
		// The overdue view keeps only 202, whose title has atraso 15; 201's title has atraso 0.
		filterThen(list._vbotaopesquisatitulo.getObject(), null);
		assertEquals("TextView: BETA PADARIA\nTextView: BETA PADARIA\nTextView: 202 - SOROCABA/SP\nTextView: Comercial\n", shown());
		// In this view only the overdue icon is coloured, and the others are gray.
		assertEquals("--R-|BETA PADARIA|BETA PADARIA|202 - SOROCABA/SP", row("BETA PADARIA"));
	}

	/** Tapping a status icon shows the legend. */
	@Test
	public void statusIconShowsTheLegend() throws Exception {
		open();
		// A one-element array, so the posted lambda can hand back what it read.
		final String[] legend = new String[1];
		// Posted before the tap, so it reads the legend dialog once the tap has shown it, then
		// dismisses it.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			legend[0] = shadowOf(d).getTitle() + "\n" + Host.screen(shadowOf(d).getView());
			d.dismiss();
		});
		// Child 2 is the third icon of BETA PADARIA's row.
		Host.click(((ViewGroup) Host.find("BETA PADARIA").getParent()).getChildAt(2));
		System.out.println(legend[0]);
		assertTrue(legend[0].startsWith("Legenda\n") && legend[0].contains("Cliente positivado no mês") && legend[0].contains("Cliente sem limite de crédito/Bloqueado") && legend[0].contains("Cliente com titulos vencidos") && legend[0].contains("Cliente no roteiro do dia"));
	}

	/** Tapping a row keeps the client and its status and opens the client menu. */
	@Test
	public void rowOpensTheClientMenu() throws Exception {
		open();
		Host.click((View) Host.find("BETA PADARIA").getParent());
		// Tapping the row stores the client code both in main's field and in the parametro table.
		assertEquals("202", main._vcodigocliente);
		assertEquals("202", main._vsql.ExecQuerySingleResult("SELECT valor FROM parametro WHERE nome = 'CODIGO_CLIENTE'"));
		// The status is stored as four leading values followed by the id, name, city and state,
		// all joined by commas.
		assertEquals("0,1,1,3,202,BETA PADARIA,SOROCABA,SP", main._vsql.ExecQuerySingleResult("SELECT valor FROM parametro WHERE nome = 'STATUS_CLIENTE'"));
		assertTrue(Host.current instanceof menuclientes);
		// The client menu shows its three buttons and its title.
		assertEquals("Button: Pedidos\nButton: Histórico de Pedidos\nButton: Dados Cadastrais\nTextView: Cliente 202\n", shown());
	}

	/** The client menu opens the client's orders, order history and registration data. */
	@Test
	public void clientMenuOpensTheClientsScreens() throws Exception {
		open();
		Host.click((View) Host.find("BETA PADARIA").getParent());
		// Each pair holds a button text and the activity it must open; Host.back returns to the
		// client menu before the next pair.
		for (String[] b : new String[][] { { "Pedidos", "digitacaopedidolistagem" }, { "Histórico de Pedidos", "consultapedidos" }, { "Dados Cadastrais", "consultadadoscadastrais" } }) {
			Host.click(Host.find(b[0]));
			System.out.println(b[0] + " -> " + Host.current.getClass().getSimpleName());
			shown();
			assertEquals(b[1], Host.current.getClass().getSimpleName());
			Host.back();
		}
	}

	/** Back from the client menu with the route view showing, the route view is rebuilt from the database. */
	@Test
	public void backFromTheMenuRebuildsTheRouteView() throws Exception {
		open();
		// Switches to the route view before opening a client.
		filterThen(list._vbotaopesquisarota.getObject(), null);
		Host.click((View) Host.find("ALFA MERCADO").getParent());
		// Puts 204 in the route at position 3 while the list is covered by the client menu.
		main._vsql.ExecNonQuery("INSERT INTO roteiro VALUES ('204',3)");
		Host.back();
		// After back, 204 appears with a navy badge 3 and a navy fourth icon, taken from the new
		// roteiro row.
		assertEquals("---N|DELTA EMPORIO|DELTA EMPORIO|204 - BELO HORIZONTE/MG|3N", row("DELTA EMPORIO"));
		// The route scroll view is showing, and the full list's scroll view is hidden.
		assertTrue(list._svrota.getVisible() && !list._sv.getVisible());
	}

	/** The search template's designer script scales the views it is handed by the scale rate (0.3). */
	@Test
	@Config(qualifiers = "w400dp-h880dp")
	public void searchTemplateScalesItsViews() throws Exception {
		// startApp supplies the activity and BA that the label is created with.
		main m = Host.startApp();
		LabelWrapper l = new LabelWrapper();
		l.Initialize(m.activityBA, "");
		// The label starts at left 10 and top 20, with a size of 100 by 50.
		m._activity.AddView(l.getObject(), 10, 20, 100, 50);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		views.put("lbl", new LayoutBuilder.ViewWrapperAndAnchor(l));
		// The script is called directly with the views map, a 400 by 880 screen matching the
		// Config qualifiers, and scale 1.
		LS_searchtemplate.LS_general(views, 400, 880, 1);
		// Left, top, width and height all come out scaled up; width 100, for example, becomes 118.
		assertEquals("11 23 118 59", l.getLeft() + " " + l.getTop() + " " + l.getWidth() + " " + l.getHeight());
	}
}
