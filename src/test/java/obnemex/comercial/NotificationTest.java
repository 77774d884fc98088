/*
 * Runs notificationservice against the local server. tick() configures a user, advances the looper
 * past the service's timer and collects the notifications keyed by title, text and tag; open()
 * sends one as a tap would. Keys sort in a TreeMap, so the Mensagem notification comes before the
 * Pedido ones, and tailMap("P") selects the order notifications.
 */
package obnemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import java.time.Duration;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	/** Starts the app for that user, lets the service's 30 s timer tick once and waits for the answers; "title: text tag" -> notification. */
	static TreeMap<String, Notification> tick(String user, String password, int expected) throws Exception {
		// The service's requests need the server, which startServer starts once.
		Host.startServer();
		Host.startApp();
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears notifications left by an earlier tick in the same test, so the count covers this
		// tick only.
		nm.cancelAll();
		// Bound parameters set the user and password on the configuration row.
		main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO = ?, DS_SENHA = ?", Common.ArrayToList(new String[] { user, password }));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// At most 20 s more of the looper's time: no second tick.
		for (int i = 0; i < 20 && nm.getActiveNotifications().length < Math.max(expected, 1); i++) {
			// Waiting in real time lets the answers come back; with expected 0 the loop waits for
			// a notification that must not come, so all 20 rounds run.
			Thread.sleep(200);
			Host.follow();
		}
		List<Notification> all = shadowOf(nm).getAllNotifications();
		TreeMap<String, Notification> byTitle = new TreeMap<>();
		for (Notification n : all)
			byTitle.put(n.extras.getString("android.title") + ": " + n.extras.getString("android.text") + " " + shadowOf(n.contentIntent).getSavedIntent().getStringExtra("Notification_Tag"), n);
		System.out.println("user '" + user + "': " + byTitle.keySet());
		// Counts every notification, so two with the same key still count twice here.
		assertEquals(expected, all.size());
		return byTitle;
	}

	/** Opens the notification as the user taps it; what the screen shows. */
	static String open(Notification n) throws Exception {
		// Sends the content intent, and follow builds the activity it starts.
		n.contentIntent.send();
		Host.follow();
		String s = Host.current.getTitle() + "\n" + Host.screen(Host.current.getWindow().getDecorView());
		System.out.println(s);
		return s;
	}

	/** The starter starts notificationservice with the app. */
	@Test
	public void serviceStartsWithTheApp() throws Exception {
		Host.startApp();
		// Starting the app ran the starter through follow, and the starter started the service.
		assertNotNull(Host.services.get(notificationservice.class));
	}

	/** A seller gets his denied and blocked orders, a manager (type 3 from his data load) everybody's; each opens notify with its order and status. */
	@Test
	public void deniedAndBlockedOrdersOpenNotify() throws Exception {
		// User 1001 gets three notifications: one message and two about orders.
		TreeMap<String, Notification> n = tick("1001", "1234", 3);
		assertEquals("[Pedido Bloqueado: Há Pedido(s) Bloqueado(s) PedidoBloqueado:5002, Pedido Negado: Você possui Pedido(s) Negado(s) PedidoNegado:5001]", n.tailMap("P").keySet().toString());
		assertEquals("Notificação\nTextView: Pedido: 5002\nTextView: Status: Bloqueado\n", open(n.get("Pedido Bloqueado: Há Pedido(s) Bloqueado(s) PedidoBloqueado:5002")).replace("TextView: Notificação\n", ""));
		// A second user receives his data load through the Comunicação screen before his tick.
		SyncTest.startAs("9001", "4321");
		SyncTest.openComunicacao();
		SyncTest.run("Receber Carga/Transmitir Pedidos");
		// He gets four notifications, among them one for denied order 6001.
		n = tick("9001", "4321", 4);
		assertEquals("[Pedido Bloqueado: Há Pedido(s) Bloqueado(s) PedidoBloqueado:5002, Pedido Negado: Você possui Pedido(s) Negado(s) PedidoNegado:5001, Pedido Negado: Você possui Pedido(s) Negado(s) PedidoNegado:6001]", n.tailMap("P").keySet().toString());
		// lastEntry holds the highest key, the one for 6001.
		assertEquals("Notificação\nTextView: Pedido: 6001\nTextView: Status: Negado\n", open(n.lastEntry().getValue()).replace("TextView: Notificação\n", ""));
	}

	/** The seller's messages are stored; the unread one is announced and opens the list of both. */
	@Test
	public void unreadMessageOpensTheMessageList() throws Exception {
		TreeMap<String, Notification> n = tick("1001", "1234", 3);
		// The message notification sorts first, and its text announces one new message.
		assertEquals("Mensagem: Você recebeu 1 nova mensagem. ", n.firstKey());
		String s = open(n.firstEntry().getValue());
		// Both messages are stored, though only one was announced.
		assertEquals("2", main._vsql.ExecQuerySingleResult("SELECT count(*) FROM mensagem"));
		assertEquals("Mensagens\nTextView: 10/03/2024 09:15:00 - GERENTE\nReunião de vendas na sexta às 8h.\nTextView: 11/03/2024 14:30:00 - GERENTE\nMeta de março: 120% do volume de fevereiro.\n", s.replace("TextView: Mensagens\n", ""));
	}

	/** No seller configured: nothing is asked. */
	@Test
	public void noSellerAsksNothing() throws Exception {
		tick("", "", 0);
		// With no user configured, no messages are stored.
		assertEquals("0", main._vsql.ExecQuerySingleResult("SELECT count(*) FROM mensagem"));
	}
}
