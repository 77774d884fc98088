/*
 * Plays the device's part for Robolectric tests: it keeps a stack of activity controllers, builds
 * the activities and services the app starts, and resets the app modules' static fields between
 * runs. startApp() resets and launches main. click(), back() and start() then change the stack and
 * call follow(), which idles the main looper and builds whatever was started until nothing new is.
 * current always points at the top activity, which find() and screen() read.
 */
package obnemex.comercial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Does the host's part of Android for the tests and the start command: follows started activities and services. */
public class Host {
	/**
	 * One instance per service class, reused so that later start intents reach the same service,
	 * as on a device.
	 */
	public static final HashMap<Class<?>, Service> services = new HashMap<>();
	/**
	 * The top of shown, set by show() and back().
	 */
	public static Activity current;
	/** The activities the device keeps, the shown one last. */
	private static final ArrayList<ActivityController<? extends Activity>> shown = new ArrayList<>();

	/**
	 * Started at most once per JVM and destroyed when the JVM exits.
	 */
	private static Process server;

	/** Starts the stand-in server (stubs/server) once for the test run, unless one already listens. */
	public static void startServer() throws Exception {
		if (server != null)
			return;
		// A connection on local port 80 means a server already listens, so none is started; a
		// refused connection throws and falls through to the start below.
		try (java.net.Socket probe = new java.net.Socket("127.0.0.1", 80)) {
			return;
		} catch (java.io.IOException notRunning) {
		}
		server = new ProcessBuilder("java", "stubs/server/Server.java").redirectErrorStream(true).start();
		// Blocks until the process prints its first line, which must read listening.
		String line = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream())).readLine();
		if (!"listening".equals(line))
			throw new IllegalStateException("stand-in server did not start: " + line);
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
	}

	/** A clean process: the modules' static state as a new process has it. */
	public static void reset() throws Exception {
		services.clear();
		shown.clear();
		current = null;
		// B4A's starter helper, waiters and queued handler messages would otherwise carry over
		// from the previous app start.
		ServiceHelper.StarterHelper.reset();
		BA.clearWaiters();
		BA.handler.removeCallbacksAndMessages(null);
		// Classes missing from the build are skipped, and set() skips any field a class lacks.
		for (String m : new String[] { "main", "starter", "menuclientelista", "menuclientes", "digitacaocliente", "digitacaopedidolistagem", "digitacaopedido", "consultapedidos", "consultaitenspedido", "consultadadoscadastrais", "utilscomunicacao", "utilsconfiguracao", "notificationservice", "notify", "consultamensagem", "httputils2service" }) {
			Class<?> c;
			try {
				c = Class.forName("obnemex.comercial." + m);
			} catch (ClassNotFoundException e) {
				continue;
			}
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
			set(c, "afterFirstLayout", false);
			set(c, "previousOne", null);
		}
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
		}
	}

	/** Starts the app from its launcher activity, as the device does, with wifi on. */
	public static main startApp() throws Exception {
		reset();
		// Sets the wifi_on global setting to 1 before main starts.
		android.provider.Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "wifi_on", 1);
		return (main) start(new Intent(RuntimeEnvironment.getApplication(), main.class));
	}

	public static Activity start(Intent intent) throws Exception {
		show(intent);
		// Following may start further activities, so the activity returned is the top one after
		// following, not necessarily the intent's.
		follow();
		return current;
	}

	/** Pauses the shown activity (a finishing one goes) and builds the started one over it. */
	private static void show(Intent intent) throws Exception {
		if (!shown.isEmpty()) {
			ActivityController<? extends Activity> top = shown.get(shown.size() - 1);
			// The covered activity is paused and stays in the stack unless it is finishing; if it
			// is, it is stopped and destroyed.
			top.pause();
			if (top.get().isFinishing())
				shown.remove(shown.size() - 1).stop().destroy();
		}
		// setup() runs create, start and resume, so the new activity is already showing when
		// current points at it.
		shown.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
		current = shown.get(shown.size() - 1).get();
	}

	/** The back step: the shown activity finishes and goes, the one below it that is not finishing is resumed. */
	public static void back() throws Exception {
		// Pops and destroys activities until the one beneath is not finishing; the stack must hold
		// at least one such activity.
		do {
			ActivityController<? extends Activity> top = shown.remove(shown.size() - 1);
			top.get().finish();
			top.pause().stop().destroy();
		} while (shown.get(shown.size() - 1).get().isFinishing());
		// The new top is resumed, and follow then builds anything its resume starts.
		current = shown.get(shown.size() - 1).resume().get();
		follow();
	}

	/** Runs the main looper and builds what was started meanwhile, until nothing more is started. */
	public static void follow() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Runs at most 50 rounds of 20 ms of looper time each.
		for (int round = 0; round < 50; round++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Intent s = app.getNextStartedService();
			// Service starts are handled first: each service is created once, and every intent
			// reaches its onStartCommand.
			if (s != null) {
				Class<? extends Service> cls = Class.forName(s.getComponent().getClassName()).asSubclass(Service.class);
				Service service = services.get(cls);
				if (service == null) {
					service = Robolectric.buildService(cls, s).create().get();
					services.put(cls, service);
				}
				service.onStartCommand(s, 0, 0);
				// After any start, another round runs to catch whatever that start began in turn.
				continue;
			}
			Intent a = app.getNextStartedActivity();
			// Intents without a component are skipped.
			if (a != null && a.getComponent() != null) {
				show(a);
				continue;
			}
			// Returns only after round 4 passes with nothing started, so at least five rounds, 100
			// ms of looper time, always run.
			if (round > 3)
				return;
		}
	}

	/** Follows until the condition holds (network answers come back on the main looper), for at most 30 s. */
	public static void until(java.util.function.BooleanSupplier done) throws Exception {
		// The 30 s are wall time; the 10 ms sleeps let background threads post their answers
		// before the next follow.
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10))
			follow();
	}

	/** Clicks the view and follows what it starts. */
	public static void click(View v) throws Exception {
		v.performClick();
		follow();
	}

	/** The first shown view whose text is the given one, in the current activity. */
	public static View find(String text) {
		return find(current.getWindow().getDecorView(), text);
	}

	public static View find(View v, String text) {
		// Hidden subtrees are skipped; the first match in depth-first child order wins, and the
		// text must be exactly equal.
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	/** What the screen shows: one line for each shown view with a text. */
	public static String screen(View v) {
		StringBuilder sb = new StringBuilder();
		dump(v, sb);
		return sb.toString();
	}

	private static void dump(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Subclasses such as Button and EditText count as TextViews and print their own class
		// names; empty texts print nothing.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), sb);
	}
}
