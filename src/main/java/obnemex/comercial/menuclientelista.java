/*
 * Shows the clients stored in the local SQLite database as a scrollable list of 65dip rows, each
 * with four colored status badges, and lets the user switch to lists filtered by route, by city,
 * by a name search or by overdue titles. The B4A lifecycle code at the top creates the BA contexts
 * and, once the first layout is measured, raises activity_create, which places the floating
 * buttons, runs _carregaclientes and builds the lists. Every list builder reads the shared cursor
 * _vcursor, and _carregaclientes replaces that cursor, so a query must run before its list is
 * drawn. Tapping a row passes the row's tag on and opens menuclientes.
 */
package obnemex.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity driven by the B4A runtime: lifecycle callbacks are forwarded to subs through
 * processBA and activityBA, and the static fields let queued runnables and static event subs reach
 * whichever instance is current.
 */
public class menuclientelista extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set. The static subs below reach every view through it, so they depend
	 * on it being non-null.
	 */
	public static menuclientelista mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; reset in each onCreate, so the
	 * first-layout work runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it stays true only until the first
	 * instance in this process has raised activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate in the process and reused by later instances;
	 * events and hooks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; it stays null until afterFirstLayout, which is how
	 * onResume tells whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem before the options menu is built; null until the first
     * item arrives.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * only one instance stays alive, while the weak reference still lets it be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked active and
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results for the key handlers: null means not checked yet, so each lookup
     * runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA and loads the sub table; later
		// creations reuse it and instead finish a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.menuclientelista");
			processBA.loadHtSubs(this.getClass());
	        // Density is stored once for BALayout so dip values convert to pixels, e.g. density 2
	        // turns 65dip into 130px.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips finishing when the weak reference was already cleared or points at this same
			// instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclientelista).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
   
        // Drops the previous per-activity BA reference; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; otherwise this
        // call does not schedule it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the first layout was already handled or no instance is current, for
			// example after onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the view has not been measured yet, so the check is re-posted for
			// another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured pixels into the params keeps the root layout at exactly that
			// size afterwards.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout is measured: builds the per-activity BA and wrapper, resets the view id
	 * counter, runs both global initializers and then raises activity_create followed by
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the poll was pending; only the current
        // one initializes.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.menuclientelista");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance is about to add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first time only) and the CREATE event are raised first
        // and the activity wrapper is re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.menuclientelista", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the per-activity globals that _globals allocates, and
        // only then activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclientelista) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later creation passes false.
		isFirst = false;
		// activity_create may have led to another instance becoming current; resume is raised only
		// if this one still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclientelista) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so
        // onCreateOptionsMenu runs again with items added during activity_create; a reflection
        // error is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    @Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; the call goes through reflection, and a failure is printed while the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over building the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without registered items false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
                        // Items flagged addToBar get setShowAsAction with the value 1, called
                        // through reflection.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, matching the lowercase sub names used in
			// this class such as activity_keypress; a tap raises that name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button arrives as android.R.id.home and is raised as activity_actionbarhomeclick;
    // other items go to the default handling, because B4A items carry their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true so the menu is shown; the hook only gets the chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are raised only when the matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click from the UI thread with the item title as sender and reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return menuclientelista.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the first chance; then the key is offered to activity_keypress if that sub
        // exists, and otherwise it goes to the default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a posted runnable and reported as
			// consumed at once; whether the activity finishes is decided later in runDirectly.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised synchronously, and a false result lets the default
				// handling run.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either posted (back key) or inline; kc carries the key code for the
	 * posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the sub consumed the key.
			if (res == null || res == true) {
			    return true;
            }
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown without posting: hooks first, then activity_keyup, whose null
        // or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent for code that runs after this call.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was created yet because the layout was never measured, so no pause event is
        // raised.
        if (_activity == null)
            return;
		// An old instance pausing after a newer one took over raises nothing.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            // The pause event carries isFinishing, which is true when the activity is closing and
            // false when it is only moving to the background.
            BA.LogInfo("** Activity (menuclientelista) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        } else {
            BA.LogInfo("** Activity (menuclientelista) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        // Only a real pause marks the process paused and clears mostCurrent, which stops static
        // subs and pending runnables from addressing this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current at once; the resume event itself is posted, so it runs
        // after the platform has finished resuming.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming instance weakly and raises activity_resume only if it is still current
     * when the message runs, so a quick pause or a newer instance cancels the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclientelista) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Forwarded to processBA first; hooks then receive only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, handled by _globals, which allocates this instance's wrapper
	 * objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, with true when its grant result is 0
        // (PackageManager.PERMISSION_GRANTED); both arrays are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main class of this package by name and runs its initializeProcessGlobals; any
     * failure, including a missing class, is rethrown as a RuntimeException out of
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Floating buttons created in activity_create; only the filter button starts visible, and its
 * click toggles the four search buttons.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaofiltro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaovermapa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisarota = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisaalfa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisacidade = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisatitulo = null;
/**
 * Maps each upper-cased client name to the y offset of its row in _sv; a repeated name keeps the
 * offset of its last row.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcliente = null;
/**
 * Same name-to-offset map for the route list, rebuilt by _carregagridrota.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapclienterota = null;
/**
 * Maps each upper-cased city to the offset of the last row in that city; its keys feed the city
 * picker.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapcidades = null;
/**
 * Filled with the same keys and offsets as _vmapcliente.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapnome = null;
/**
 * _sv holds the full list; _svrota, _svcidade and _svnome are alternative lists covering the same
 * area, and the click handlers switch visibility between them.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svrota = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcidade = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svnome = null;
/**
 * Scroll position of the route list, saved when a row is tapped and restored by _activity_resume;
 * static, so it outlives the instance.
 */
public static int _vposscroll = 0;
/**
 * Result of the last _carregaclientes call; each list builder reads it right after its own query.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
/**
 * _vcidade and _vnome hold the last city picked and the last name search text, read by the mode 2
 * and mode 3 queries.
 */
public static String _vcidade = "";
public static String _vnome = "";
/**
 * Fields of the tag of the last tapped row.
 */
public static String[] _xstatuscliente;
/**
 * Client id to "lat,long,offset", e.g. "-22.9,-47.0,130" for a row at 130px.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapdistance = null;
/**
 * Index 8 of the split row, the repeated nome column, to the client's coordinates; rebuilt with
 * the route list.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapverrota = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
public dateutils _dateutils = null;
public obnemex.comercial.main _main = null;
public obnemex.comercial.utilsconfiguracao _utilsconfiguracao = null;
public obnemex.comercial.starter _starter = null;
public obnemex.comercial.digitacaopedido _digitacaopedido = null;
public obnemex.comercial.consultapreco _consultapreco = null;
public obnemex.comercial.consultaacompanhamentodesafio _consultaacompanhamentodesafio = null;
public obnemex.comercial.utils _utils = null;
public obnemex.comercial.consultaaprovacao _consultaaprovacao = null;
public obnemex.comercial.consultaaprovacaoitens _consultaaprovacaoitens = null;
public obnemex.comercial.consultabonus _consultabonus = null;
public obnemex.comercial.consultaclientes _consultaclientes = null;
public obnemex.comercial.consultacota _consultacota = null;
public obnemex.comercial.consultacurvaabc _consultacurvaabc = null;
public obnemex.comercial.consultacurvacliente _consultacurvacliente = null;
public obnemex.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public obnemex.comercial.consultadashboard _consultadashboard = null;
public obnemex.comercial.consultadesafio _consultadesafio = null;
public obnemex.comercial.consultaitenspedido _consultaitenspedido = null;
public obnemex.comercial.consultamensagem _consultamensagem = null;
public obnemex.comercial.consultamix _consultamix = null;
public obnemex.comercial.consultanivelestoque _consultanivelestoque = null;
public obnemex.comercial.consultapedidos _consultapedidos = null;
public obnemex.comercial.consultapedidositem _consultapedidositem = null;
public obnemex.comercial.consultaroteiro _consultaroteiro = null;
public obnemex.comercial.consultatitulosaberto _consultatitulosaberto = null;
public obnemex.comercial.dbutils _dbutils = null;
public obnemex.comercial.digitacaocliente _digitacaocliente = null;
public obnemex.comercial.digitacaonaovenda _digitacaonaovenda = null;
public obnemex.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public obnemex.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public obnemex.comercial.download_imagens _download_imagens = null;
public obnemex.comercial.menuclientes _menuclientes = null;
public obnemex.comercial.menuconsultas _menuconsultas = null;
public obnemex.comercial.notificationservice _notificationservice = null;
public obnemex.comercial.notify _notify = null;
public obnemex.comercial.utilsatualizaversao _utilsatualizaversao = null;
public obnemex.comercial.utilscomunicacao _utilscomunicacao = null;
public obnemex.comercial.httputils2service _httputils2service = null;
public obnemex.comercial.xuiviewsutils _xuiviewsutils = null;
/**
 * Opens the database if needed, places six 60dip buttons in a grid anchored to the bottom-right
 * corner, then loads every client in mode 0 and builds the lists.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// Database.db3 is opened in main's path only when main's handle is not already open; the false
// flag tells Initialize not to create the file.
if (mostCurrent._main._vsql.IsInitialized()==Common.False) { 
mostCurrent._main._vsql.Initialize(mostCurrent._main._vpathdb,"Database.db3",Common.False);
 };
mostCurrent._vbotaopesquisaalfa.Initialize(mostCurrent.activityBA,"vBotaoAlfa");
mostCurrent._vbotaopesquisaalfa.setColor(Common.Colors.Transparent);
mostCurrent._vbotaopesquisaalfa.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"abc-48.png").getObject()));
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
// Each button sits at 100%x minus a 70dip column step and 100%y minus a 70dip row step, e.g. on a
// 360x640dip screen this one lands at (290, 500).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisaalfa.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(70)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(140)),Common.DipToCurrent(60),Common.DipToCurrent(60));
mostCurrent._vbotaopesquisaalfa.BringToFront();
mostCurrent._vbotaopesquisarota.Initialize(mostCurrent.activityBA,"vBotaoRota");
mostCurrent._vbotaopesquisarota.setColor(Common.Colors.Transparent);
mostCurrent._vbotaopesquisarota.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"marker-48.png").getObject()));
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
// Route button: second column, top row (W-140dip, H-140dip).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisarota.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(140)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(140)),Common.DipToCurrent(60),Common.DipToCurrent(60));
mostCurrent._vbotaopesquisarota.BringToFront();
mostCurrent._vbotaopesquisacidade.Initialize(mostCurrent.activityBA,"vBotaoCidade");
mostCurrent._vbotaopesquisacidade.setColor(Common.Colors.Transparent);
mostCurrent._vbotaopesquisacidade.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"map-48.png").getObject()));
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
// City button: second column, bottom row (W-140dip, H-70dip), the slot the map button also uses;
// the map button is shown only by _vbotaorota_click, which hides this one.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisacidade.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(140)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(70)),Common.DipToCurrent(60),Common.DipToCurrent(60));
mostCurrent._vbotaopesquisacidade.BringToFront();
mostCurrent._vbotaofiltro.Initialize(mostCurrent.activityBA,"vBotaoFiltro");
mostCurrent._vbotaofiltro.setColor(Common.Colors.Transparent);
mostCurrent._vbotaofiltro.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"filter-48.png").getObject()));
// The filter button is the only one left visible, in the bottom-right slot (W-70dip, H-70dip).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaofiltro.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(70)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(70)),Common.DipToCurrent(60),Common.DipToCurrent(60));
mostCurrent._vbotaofiltro.BringToFront();
// Map button with the event prefix VerRotaMapa, placed at the city button's slot.
mostCurrent._vbotaovermapa.Initialize(mostCurrent.activityBA,"VerRotaMapa");
mostCurrent._vbotaovermapa.setColor(Common.Colors.Transparent);
mostCurrent._vbotaovermapa.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"gps-48.png").getObject()));
mostCurrent._vbotaovermapa.setVisible(Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaovermapa.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(140)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(70)),Common.DipToCurrent(60),Common.DipToCurrent(60));
mostCurrent._vbotaofiltro.BringToFront();
mostCurrent._vbotaopesquisatitulo.Initialize(mostCurrent.activityBA,"vBotaoTitulo");
mostCurrent._vbotaopesquisatitulo.setColor(Common.Colors.Transparent);
mostCurrent._vbotaopesquisatitulo.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"money-48.png").getObject()));
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
// Titles button: third column, bottom row (W-210dip, H-70dip).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisatitulo.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(210)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(70)),Common.DipToCurrent(60),Common.DipToCurrent(60));
mostCurrent._vbotaofiltro.BringToFront();
// The mode 0 query runs first because _carregagrid only reads _vcursor and does not query by
// itself.
_carregaclientes((int) (0));
_carregagrid();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reopens the database if it was closed and, when the route list was on screen, rebuilds it and
 * returns to the saved scroll position.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._vsql.IsInitialized()==Common.False) { 
mostCurrent._main._vsql.Initialize(mostCurrent._main._vpathdb,"Database.db3",Common.False);
 };
if (mostCurrent._svrota.getVisible()==Common.True) { 
// _carregagridrota ends by hiding _svrota, so visibility is set back to true after the scroll
// position is restored.
_carregagridrota();
mostCurrent._svrota.setScrollPosition(_vposscroll);
mostCurrent._svrota.setVisible(Common.True);
 };
return "";
}
/**
 * Builds one SQL query from the mode and stores its cursor in _vcursor, closing the previous
 * cursor first. The inner unions give each client a zero row plus flag rows: A for faturamento
 * since the start of the month, B as 1 for credit balance <= 0 with liberadoVenda 'S' or 2 for
 * liberadoVenda 'N', C for titles with atraso > 0, D as 1 for a roteiro row or 2 for a visita
 * dated today (UTC, dd/mm/yyyy). Summing per client gives A and C in 0..1, B in 0..2, D in 0..3; a
 * routed client visited today gets D = 3.
 */
public static String  _carregaclientes(int _modo) throws Exception{
String _query = "";
// first column: A_B_C_D_idCliente_nome_cidade_estado_nome_ (status flags followed by client data)
_query = "Select   A ||'_'||  B ||'_'||  C ||'_'|| D ||'_'|| idCliente ||'_'|| nome ||'_'|| cidade ||'_'|| estado  ||'_'|| nome ||'_' ,  ordem, Coordenadas from  (Select   sum(A) A,  sum(B) B,  sum(C) C,  sum(D) D, b.idCliente idCliente, upper(b.nome) nome,  trim(upper(b.cidade)) cidade, b.estado estado, upper(b.nome) nomeFantasia ,  ifnull((Select z.ordem from roteiro z where b.idCliente = z.cliente ),0) 'ordem', b.latitude || ',' || b.longitude 'Coordenadas' from (   Select   a.idCliente, 1 as 'A', 0 as 'B', 0 as 'C', 0 as 'D'  from     cliente a  where    exists (Select 1 from faturamento x                   where a.idCliente = x.cliente   And x.data_emissao >= date('now','start of month') )  union   Select   a.idCliente, 0 as 'A', 1 as 'B', 0 as 'C', 0 as 'D'   from     cliente a   where    exists (Select 1 from credito_cliente x                    where a.idCliente = x.cliente                    And   (x.saldoLimite <= 0))   And      a.liberadoVenda = 'S'   union all   select   a.idCliente, 0 as 'A', 2 as 'B', 0 as 'C', 0 as 'D'   from     cliente a   where    a.liberadoVenda = 'N'   union   Select   a.idCliente, 0 as 'A', 0 as 'B', 1 as 'C', 0 as 'D'  from     cliente a   where    exists (Select 1 from titulos x                   where a.idCliente = x.cliente                   And   x.atraso > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 1 as 'D'  from     cliente a  where    exists (Select 1 from roteiro x                       where a.idCliente = x.cliente)   union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 2 as 'D'     from    cliente a where      exists (Select 1 from visitas x   where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) )   UNION Select a.idCliente, 0 As 'A', 0 As 'B', 0 As 'C', 0 As 'D' FROM cliente a  ) As a1, cliente b  where    a1.idCliente = b.idCliente  ";
// Mode 4 is paired with a fragment that keeps only clients with C > 0.
_query = _query+mostCurrent._utils._se /*String*/ (mostCurrent.activityBA,(boolean)(_modo==4),BA.ObjectToString(" AND A1.C > 0 "),BA.ObjectToString(""));
// Mode 2 is paired with an equality filter on the upper-cased city against _vcidade; single quotes
// are doubled so a name like D'OESTE stays inside the SQL literal.
_query = _query+mostCurrent._utils._se /*String*/ (mostCurrent.activityBA,(boolean)(_modo==2),(" AND UPPER(b.cidade)='"+_vcidade.toUpperCase().trim().replace("'", "''")+"' "),BA.ObjectToString(""));
// Mode 3 is paired with LIKE matches of _vnome against the name and the client id. The text after
// the call is appended in every mode: rows whose situation flag column is 'I' are excluded, then
// come the group by and the start of the order by.
_query = _query+mostCurrent._utils._se /*String*/ (mostCurrent.activityBA,(boolean)(_modo==3),(" AND (UPPER(b.nome) LIKE '%"+_vnome.toUpperCase().trim().replace("'", "''")+"%' OR UPPER(b.nome) LIKE '%"+_vnome.toUpperCase().trim().replace("'", "''")+"%' OR b.idCliente LIKE '%"+_vnome.toUpperCase().trim().replace("'", "''")+"%') "),BA.ObjectToString(" "))+"AND b.flagSitProtheus <> 'I' group by b.idCliente, b.nome, b.cidade, b.estado order by ";
// Mode 1 is paired with ordering by route position (ordem); the alternative fragment orders by
// name.
_query = _query+mostCurrent._utils._se /*String*/ (mostCurrent.activityBA,(boolean)(_modo==1),BA.ObjectToString(" ordem "),BA.ObjectToString("b.nome "))+") As a2 ";
// Mode 1 is also paired with the outer filter a2.D > 0, the clients with a route or visit flag.
_query = _query+mostCurrent._utils._se /*String*/ (mostCurrent.activityBA,(boolean)(_modo==1),BA.ObjectToString(" where ( a2.D > 0 ) "),BA.ObjectToString(""));
// The first call finds the cursor uninitialized and skips closing it.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery(_query));
return "";
}
/**
 * Builds the full list in _sv from the current _vcursor under a progress dialog and fills the
 * lookup maps with each row's y offset, then builds the route list, which runs the mode 1 query
 * and leaves _vcursor holding that result.
 */
public static String  _carregagrid() throws Exception{
TypefaceWrapper _fontawesome = null;
long[] _cores = null;
int _altura = 0;
int _i = 0;
String[] _xvlr = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda1 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda2 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnome = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcodigo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcidade = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllinha = null;
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Badge colors by index: 0 for A, 1 and 2 for B, 2 for C, 3 for D; the legend dialog uses the same
// indexes.
_cores = new long[]{(long) (Common.Colors.RGB(53,151,118)),(long) (Common.Colors.RGB(188,146,66)),(long) (Common.Colors.RGB(239,83,80)),(long) (Common.Colors.RGB(55,71,103))};
// _svcidade and _svnome are created hidden here, before any search has filled them.
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcidade.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._svnome.setVisible(Common.False);
// The dialog stays up while the rows are built; DoEvents in the loop lets pending UI messages run,
// so it can draw.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Clientes"),Common.False);
// The list covers the screen from (1dip, 2dip); it is added after the buttons and would cover them
// until _seta_botao brings them back in front.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Running y offset: row i sits at i*65dip, e.g. with density 2 the fourth row (i = 3) starts at
// 390px.
_altura = Common.DipToCurrent((int) (0));
// The maps are emptied so a rebuild keeps no offsets of rows that are gone.
mostCurrent._vmapcliente.Initialize();
mostCurrent._vmapclienterota.Initialize();
mostCurrent._vmapcidades.Initialize();
mostCurrent._vmapdistance.Initialize();
mostCurrent._vmapnome.Initialize();
Common.LogImpl("752494362",BA.NumberToString(mostCurrent._vcursor.getRowCount()),0);
{
final int step72 = 1;
final int limit72 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72); _i = ((int)(0 + _i + step72)) ) {
Common.DoEvents();
mostCurrent._vcursor.setPosition(_i);
// The six-element array is replaced by the split on the next line, which yields the fields by
// position; the indexes hold only while no field contains an underscore.
_xvlr = new String[(int) (6)];
java.util.Arrays.fill(_xvlr,"");
_xvlr = Common.Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Panels raise vPanel events, handled by _vpanel_click.
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_verlegenda = new anywheresoftware.b4a.objects.LabelWrapper();
// In this list the badges raise VerLegenda, so tapping one opens the legend; the other builders
// give their badges no event name.
_verlegenda.Initialize(mostCurrent.activityBA,"VerLegenda");
// Badge A: gray for 0, color 0 otherwise.
if ((_xvlr[(int) (0)]).equals(BA.NumberToString(0))) { 
_verlegenda.setColor(Common.Colors.LightGray);
_verlegenda.setTextColor(Common.Colors.White);
 }else {
_verlegenda.setColor((int) (_cores[(int) (0)]));
_verlegenda.setTextColor(Common.Colors.White);
 };
_verlegenda.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF218))));
_verlegenda.setTextSize((float) (14));
_verlegenda.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda1 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda1.Initialize(mostCurrent.activityBA,"VerLegenda");
// Badge B has three states: 0 gray, 1 color 1, anything else color 2, e.g. a client with
// liberadoVenda 'N' (B = 2) shows color 2.
if ((_xvlr[(int) (1)]).equals(BA.NumberToString(0))) { 
_verlegenda1.setColor(Common.Colors.LightGray);
_verlegenda1.setTextColor(Common.Colors.White);
 }else if((_xvlr[(int) (1)]).equals(BA.NumberToString(1))) { 
_verlegenda1.setColor((int) (_cores[(int) (1)]));
_verlegenda1.setTextColor(Common.Colors.White);
 }else {
_verlegenda1.setColor((int) (_cores[(int) (2)]));
_verlegenda1.setTextColor(Common.Colors.White);
 };
_verlegenda1.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF155))));
_verlegenda1.setTextSize((float) (14));
_verlegenda1.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda1.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda2 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda2.Initialize(mostCurrent.activityBA,"VerLegenda");
// Badge C: gray for 0, color 2 otherwise.
if ((_xvlr[(int) (2)]).equals(BA.NumberToString(0))) { 
_verlegenda2.setColor(Common.Colors.LightGray);
_verlegenda2.setTextColor(Common.Colors.White);
 }else {
_verlegenda2.setColor((int) (_cores[(int) (2)]));
_verlegenda2.setTextColor(Common.Colors.White);
 };
_verlegenda2.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda2.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF0D6))));
_verlegenda2.setTextSize((float) (14));
_verlegenda2.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda2.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda3 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda3.Initialize(mostCurrent.activityBA,"VerLegenda");
// Badge D is gray for 0 and also for 2 (visited today but not on the route), so only 1 and 3 show
// color 3.
if ((_xvlr[(int) (3)]).equals(BA.NumberToString(0)) || (_xvlr[(int) (3)]).equals(BA.NumberToString(2))) { 
_verlegenda3.setColor(Common.Colors.LightGray);
_verlegenda3.setTextColor(Common.Colors.White);
 }else {
_verlegenda3.setColor((int) (_cores[(int) (3)]));
_verlegenda3.setTextColor(Common.Colors.White);
 };
_verlegenda3.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda3.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF018))));
_verlegenda3.setTextSize((float) (14));
_verlegenda3.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda3.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_lblnome = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnome.Initialize(mostCurrent.activityBA,"");
_lblnome.setColor(Common.Colors.Transparent);
_lblnome.setTextColor(Common.Colors.Black);
// Bold first line: the name at index 5.
_lblnome.setText(BA.ObjectToCharSequence(_xvlr[(int) (5)]));
_lblnome.setTextSize((float) (14));
_lblnome.setGravity(Common.Gravity.LEFT);
_lblnome.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_lblnome.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_lblcodigo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcodigo.Initialize(mostCurrent.activityBA,"");
_lblcodigo.setColor(Common.Colors.Transparent);
_lblcodigo.setTextColor(Common.Colors.Black);
// Second line shows index 8, the repeated nome column of the query.
_lblcodigo.setText(BA.ObjectToCharSequence(_xvlr[(int) (8)]));
_lblcodigo.setTextSize((float) (12));
_lblcodigo.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcodigo.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (25)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lblcidade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcidade.Initialize(mostCurrent.activityBA,"");
_lblcidade.setColor(Common.Colors.Transparent);
_lblcidade.setTextColor(Common.Colors.Black);
// Third line joins indexes 4, 6 and 7 as "id - city/state", e.g. "00042 - CITY/UF".
_lblcidade.setText(BA.ObjectToCharSequence(_xvlr[(int) (4)]+" - "+_xvlr[(int) (6)]+"/"+_xvlr[(int) (7)]));
_lblcidade.setTextSize((float) (12));
_lblcidade.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcidade.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lbllinha = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllinha.Initialize(mostCurrent.activityBA,"");
// Separator 1dip high at y 63dip, just above the 65dip row boundary, colored with the starter's
// _dcolor.
_lbllinha.setColor(mostCurrent._starter._dcolor /*int*/ );
_vpanel.AddView((android.view.View)(_lbllinha.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (63)),Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
// The tag holds the first eight fields comma-joined; _vpanel_click reads index 4 as the client id,
// and since the id precedes the free-text fields, commas in a name or city do not move it.
_vpanel.setTag(BA.ObjectToString(_xvlr[(int) (0)]+","+_xvlr[(int) (1)]+","+_xvlr[(int) (2)]+","+_xvlr[(int) (3)]+","+_xvlr[(int) (4)]+","+_xvlr[(int) (5)]+","+_xvlr[(int) (6)]+","+_xvlr[(int) (7)]));
_vpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado /*anywheresoftware.b4a.objects.drawable.StateListDrawable*/ (mostCurrent.activityBA).getObject()));
_vpanel.setColor(Common.Colors.White);
// Keys are upper-cased; a later row with the same name or city overwrites the earlier offset, so
// _vmapcidades ends with each city's last row.
mostCurrent._vmapcliente.Put((Object)(_xvlr[(int) (5)].toUpperCase()),(Object)(_altura));
mostCurrent._vmapcidades.Put((Object)(_xvlr[(int) (6)].toUpperCase()),(Object)(_altura));
mostCurrent._vmapnome.Put((Object)(_xvlr[(int) (5)].toUpperCase()),(Object)(_altura));
// The Coordenadas column is "lat,long", so the stored value becomes "lat,long,offset".
mostCurrent._vmapdistance.Put((Object)(_xvlr[(int) (4)]),(Object)(mostCurrent._vcursor.GetString("Coordenadas")+","+BA.NumberToString(_altura)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_vpanel.getObject()),Common.DipToCurrent((int) (0)),_altura,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
// Advances by one 65dip row.
_altura = (int) (_altura+Common.DipToCurrent((int) (65)));
 }
};
// Inner panel height is all rows plus 100dip of blank space, e.g. 10 rows at density 1 give 750px.
mostCurrent._sv.getPanel().setHeight((int) (_altura+Common.DipToCurrent((int) (100))));
// Builds the hidden route list next; that reruns the query in mode 1, so afterwards _vcursor no
// longer holds the full list.
_carregagridrota();
Common.ProgressDialogHide();
return "";
}
/**
 * Rebuilds either the city list (tipo 1: mode 2 with _vcidade, in _svcidade) or the name-search
 * list (any other tipo: mode 3 with _vnome, in _svnome), using the main list's row layout without
 * lookup maps or badge events.
 */
public static String  _carregagridcidadenome(int _tipo) throws Exception{
TypefaceWrapper _fontawesome = null;
long[] _cores = null;
int _altura = 0;
int _i = 0;
String[] _xvlr = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda1 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda2 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnome = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcodigo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcidade = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllinha = null;
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_cores = new long[]{(long) (Common.Colors.RGB(53,151,118)),(long) (Common.Colors.RGB(188,146,66)),(long) (Common.Colors.RGB(239,83,80)),(long) (Common.Colors.RGB(55,71,103))};
// Existing search lists are detached first, so each search replaces the old scroll view instead of
// stacking a new one over it.
if (mostCurrent._svcidade.IsInitialized()) { 
mostCurrent._svcidade.RemoveView();
 };
if (mostCurrent._svnome.IsInitialized()) { 
mostCurrent._svnome.RemoveView();
 };
// Callers set _vcidade or _vnome before calling, because the query reads them.
if (_tipo==1) { 
_carregaclientes((int) (2));
mostCurrent._svcidade.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcidade.getObject()),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
_carregaclientes((int) (3));
mostCurrent._svnome.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svnome.getObject()),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
_altura = Common.DipToCurrent((int) (0));
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
Common.DoEvents();
mostCurrent._vcursor.setPosition(_i);
_xvlr = new String[(int) (6)];
java.util.Arrays.fill(_xvlr,"");
_xvlr = Common.Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_verlegenda = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (0)]).equals(BA.NumberToString(0))) { 
_verlegenda.setColor(Common.Colors.LightGray);
_verlegenda.setTextColor(Common.Colors.White);
 }else {
_verlegenda.setColor((int) (_cores[(int) (0)]));
_verlegenda.setTextColor(Common.Colors.White);
 };
_verlegenda.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF218))));
_verlegenda.setTextSize((float) (14));
_verlegenda.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda1 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda1.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (1)]).equals(BA.NumberToString(0))) { 
_verlegenda1.setColor(Common.Colors.LightGray);
_verlegenda1.setTextColor(Common.Colors.White);
 }else {
_verlegenda1.setColor((int) (_cores[(int) (1)]));
_verlegenda1.setTextColor(Common.Colors.White);
 };
_verlegenda1.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF155))));
_verlegenda1.setTextSize((float) (14));
_verlegenda1.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda1.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda2 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda2.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (2)]).equals(BA.NumberToString(0))) { 
_verlegenda2.setColor(Common.Colors.LightGray);
_verlegenda2.setTextColor(Common.Colors.White);
 }else {
_verlegenda2.setColor((int) (_cores[(int) (2)]));
_verlegenda2.setTextColor(Common.Colors.White);
 };
_verlegenda2.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda2.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF0D6))));
_verlegenda2.setTextSize((float) (14));
_verlegenda2.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda2.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda3 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda3.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (3)]).equals(BA.NumberToString(0)) || (_xvlr[(int) (3)]).equals(BA.NumberToString(2))) { 
_verlegenda3.setColor(Common.Colors.LightGray);
_verlegenda3.setTextColor(Common.Colors.White);
 }else {
_verlegenda3.setColor((int) (_cores[(int) (3)]));
_verlegenda3.setTextColor(Common.Colors.White);
 };
_verlegenda3.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda3.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF018))));
_verlegenda3.setTextSize((float) (14));
_verlegenda3.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda3.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_lblnome = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnome.Initialize(mostCurrent.activityBA,"");
_lblnome.setColor(Common.Colors.Transparent);
_lblnome.setTextColor(Common.Colors.Black);
_lblnome.setText(BA.ObjectToCharSequence(_xvlr[(int) (5)]));
_lblnome.setTextSize((float) (14));
_lblnome.setGravity(Common.Gravity.LEFT);
_lblnome.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_lblnome.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_lblcodigo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcodigo.Initialize(mostCurrent.activityBA,"");
_lblcodigo.setColor(Common.Colors.Transparent);
_lblcodigo.setTextColor(Common.Colors.Black);
_lblcodigo.setText(BA.ObjectToCharSequence(_xvlr[(int) (8)]));
_lblcodigo.setTextSize((float) (12));
_lblcodigo.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcodigo.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (25)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lblcidade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcidade.Initialize(mostCurrent.activityBA,"");
_lblcidade.setColor(Common.Colors.Transparent);
_lblcidade.setTextColor(Common.Colors.Black);
_lblcidade.setText(BA.ObjectToCharSequence(_xvlr[(int) (4)]+" - "+_xvlr[(int) (6)]+"/"+_xvlr[(int) (7)]));
_lblcidade.setTextSize((float) (12));
_lblcidade.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcidade.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lbllinha = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllinha.Initialize(mostCurrent.activityBA,"");
_lbllinha.setColor(mostCurrent._starter._dcolor /*int*/ );
_vpanel.AddView((android.view.View)(_lbllinha.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (63)),Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_vpanel.setTag(BA.ObjectToString(_xvlr[(int) (0)]+","+_xvlr[(int) (1)]+","+_xvlr[(int) (2)]+","+_xvlr[(int) (3)]+","+_xvlr[(int) (4)]+","+_xvlr[(int) (5)]+","+_xvlr[(int) (6)]+","+_xvlr[(int) (7)]));
_vpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado /*anywheresoftware.b4a.objects.drawable.StateListDrawable*/ (mostCurrent.activityBA).getObject()));
_vpanel.setColor(Common.Colors.White);
// Rows go into the scroll view created above for this tipo.
if (_tipo==1) { 
mostCurrent._svcidade.getPanel().AddView((android.view.View)(_vpanel.getObject()),Common.DipToCurrent((int) (0)),_altura,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
 }else {
mostCurrent._svnome.getPanel().AddView((android.view.View)(_vpanel.getObject()),Common.DipToCurrent((int) (0)),_altura,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
 };
_altura = (int) (_altura+Common.DipToCurrent((int) (65)));
 }
};
if (_tipo==1) { 
mostCurrent._svcidade.getPanel().setHeight((int) (_altura+Common.DipToCurrent((int) (100))));
 }else {
mostCurrent._svnome.getPanel().setHeight((int) (_altura+Common.DipToCurrent((int) (100))));
 };
return "";
}
/**
 * Runs the mode 1 query and rebuilds _svrota from scratch, adding to each row a round badge with
 * the route position; the list is left hidden and the caller decides when to show it.
 */
public static String  _carregagridrota() throws Exception{
TypefaceWrapper _fontawesome = null;
long[] _cores = null;
int _altura = 0;
int _i = 0;
String[] _xvlr = null;
String _xvlrrota = "";
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda1 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda2 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnome = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcodigo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcidade = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _temp = null;
anywheresoftware.b4a.objects.LabelWrapper _rota = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllinha = null;
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_cores = new long[]{(long) (Common.Colors.RGB(53,151,118)),(long) (Common.Colors.RGB(188,146,66)),(long) (Common.Colors.RGB(239,83,80)),(long) (Common.Colors.RGB(55,71,103))};
_carregaclientes((int) (1));
// The old route list is detached before a new scroll view is created, so repeated calls do not
// pile views up.
if (mostCurrent._svrota.IsInitialized()) { 
mostCurrent._svrota.RemoveView();
 };
mostCurrent._svrota.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svrota.getObject()),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_altura = Common.DipToCurrent((int) (0));
// Route lookup maps are emptied on every rebuild.
mostCurrent._vmapclienterota.Initialize();
mostCurrent._vmapverrota.Initialize();
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
Common.DoEvents();
mostCurrent._vcursor.setPosition(_i);
_xvlr = new String[(int) (6)];
java.util.Arrays.fill(_xvlr,"");
_xvlr = Common.Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
// Column 1 is ordem, the route position, or 0 when the client has no roteiro row; it becomes the
// round badge text.
_xvlrrota = mostCurrent._vcursor.GetString2((int) (1));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_verlegenda = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (0)]).equals(BA.NumberToString(0))) { 
_verlegenda.setColor(Common.Colors.LightGray);
_verlegenda.setTextColor(Common.Colors.White);
 }else {
_verlegenda.setColor((int) (_cores[(int) (0)]));
_verlegenda.setTextColor(Common.Colors.White);
 };
_verlegenda.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF218))));
_verlegenda.setTextSize((float) (14));
_verlegenda.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda1 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda1.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (1)]).equals(BA.NumberToString(0))) { 
_verlegenda1.setColor(Common.Colors.LightGray);
_verlegenda1.setTextColor(Common.Colors.White);
 }else {
_verlegenda1.setColor((int) (_cores[(int) (1)]));
_verlegenda1.setTextColor(Common.Colors.White);
 };
_verlegenda1.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF155))));
_verlegenda1.setTextSize((float) (14));
_verlegenda1.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda1.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda2 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda2.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (2)]).equals(BA.NumberToString(0))) { 
_verlegenda2.setColor(Common.Colors.LightGray);
_verlegenda2.setTextColor(Common.Colors.White);
 }else {
_verlegenda2.setColor((int) (_cores[(int) (2)]));
_verlegenda2.setTextColor(Common.Colors.White);
 };
_verlegenda2.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda2.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF0D6))));
_verlegenda2.setTextSize((float) (14));
_verlegenda2.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda2.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda3 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda3.Initialize(mostCurrent.activityBA,"");
// Same rule as the other lists, written the other way round: color 3 for D of 1 or 3, gray
// otherwise.
if ((_xvlr[(int) (3)]).equals(BA.NumberToString(1)) || (_xvlr[(int) (3)]).equals(BA.NumberToString(3))) { 
_verlegenda3.setColor((int) (_cores[(int) (3)]));
_verlegenda3.setTextColor(Common.Colors.White);
 }else {
_verlegenda3.setColor(Common.Colors.LightGray);
_verlegenda3.setTextColor(Common.Colors.White);
 };
_verlegenda3.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda3.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF018))));
_verlegenda3.setTextSize((float) (14));
_verlegenda3.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda3.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_lblnome = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnome.Initialize(mostCurrent.activityBA,"");
_lblnome.setColor(Common.Colors.Transparent);
_lblnome.setTextColor(Common.Colors.Black);
_lblnome.setText(BA.ObjectToCharSequence(_xvlr[(int) (5)]));
_lblnome.setTextSize((float) (14));
_lblnome.setGravity(Common.Gravity.LEFT);
_lblnome.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_lblnome.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_lblcodigo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcodigo.Initialize(mostCurrent.activityBA,"");
_lblcodigo.setColor(Common.Colors.Transparent);
_lblcodigo.setTextColor(Common.Colors.Black);
_lblcodigo.setText(BA.ObjectToCharSequence(_xvlr[(int) (8)]));
_lblcodigo.setTextSize((float) (12));
_lblcodigo.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcodigo.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (25)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lblcidade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcidade.Initialize(mostCurrent.activityBA,"");
_lblcidade.setColor(Common.Colors.Transparent);
_lblcidade.setTextColor(Common.Colors.Black);
_lblcidade.setText(BA.ObjectToCharSequence(_xvlr[(int) (4)]+" - "+_xvlr[(int) (6)]+"/"+_xvlr[(int) (7)]));
_lblcidade.setTextSize((float) (12));
_lblcidade.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcidade.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_temp = new int[(int) (2)];
;
// Round badge color by D: 1 (route only) color 3, 3 (route and visited today) color 0, 2 (visited
// today without route) color 2 with the text F instead of the position, and any other value
// RGB(153,153,0).
if ((_xvlr[(int) (3)]).equals(BA.NumberToString(1))) { 
_temp[(int) (0)] = (int) (_cores[(int) (3)]);
_temp[(int) (1)] = (int) (_cores[(int) (3)]);
 }else if((_xvlr[(int) (3)]).equals(BA.NumberToString(3))) { 
_temp[(int) (0)] = (int) (_cores[(int) (0)]);
_temp[(int) (1)] = (int) (_cores[(int) (0)]);
 }else if((_xvlr[(int) (3)]).equals(BA.NumberToString(2))) { 
_temp[(int) (0)] = (int) (_cores[(int) (2)]);
_temp[(int) (1)] = (int) (_cores[(int) (2)]);
_xvlrrota = "F";
 }else {
_temp[(int) (0)] = Common.Colors.RGB((int) (153),(int) (153),(int) (0));
_temp[(int) (1)] = Common.Colors.RGB((int) (153),(int) (153),(int) (0));
 };
// Both gradient stops are the same color, so the fill is solid; a 50px corner radius turns the
// 30dip square into a circle while 50px is at least half its side, e.g. 60px at density 2.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_temp);
_gd.setCornerRadius((float) (50));
_rota = new anywheresoftware.b4a.objects.LabelWrapper();
_rota.Initialize(mostCurrent.activityBA,"");
_rota.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_rota.setText(BA.ObjectToCharSequence(_xvlrrota));
_rota.setTextSize((float) (16));
_rota.setTextColor(Common.Colors.White);
_rota.setGravity(Common.Gravity.CENTER);
_rota.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The badge sits 45dip in from the right edge and 15dip down in the 65dip row.
_vpanel.AddView((android.view.View)(_rota.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA))-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_lbllinha = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllinha.Initialize(mostCurrent.activityBA,"");
_lbllinha.setColor(mostCurrent._starter._dcolor /*int*/ );
_vpanel.AddView((android.view.View)(_lbllinha.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (63)),Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_vpanel.setTag(BA.ObjectToString(_xvlr[(int) (0)]+","+_xvlr[(int) (1)]+","+_xvlr[(int) (2)]+","+_xvlr[(int) (3)]+","+_xvlr[(int) (4)]+","+_xvlr[(int) (5)]+","+_xvlr[(int) (6)]+","+_xvlr[(int) (7)]));
_vpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado /*anywheresoftware.b4a.objects.drawable.StateListDrawable*/ (mostCurrent.activityBA).getObject()));
_vpanel.setColor(Common.Colors.White);
mostCurrent._vmapclienterota.Put((Object)(_xvlr[(int) (5)].toUpperCase()),(Object)(_altura));
// Keyed by index 8, the repeated nome.
mostCurrent._vmapverrota.Put((Object)(_xvlr[(int) (8)]),(Object)(mostCurrent._vcursor.GetString("Coordenadas")));
mostCurrent._svrota.getPanel().AddView((android.view.View)(_vpanel.getObject()),Common.DipToCurrent((int) (0)),_altura,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_altura = (int) (_altura+Common.DipToCurrent((int) (65)));
 }
};
mostCurrent._svrota.getPanel().setHeight((int) (_altura+Common.DipToCurrent((int) (100))));
// Built hidden; _vbotaorota_click and _activity_resume make it visible when needed.
mostCurrent._svrota.setVisible(Common.False);
// Brings the search buttons back above the scroll view just added.
_seta_botao();
return "";
}
/**
 * Runs mode 4 (clients with C > 0) and lists them in _svcidade, the scroll view the city search
 * also uses, so both share one visibility toggle.
 */
public static String  _carregagridtitulo() throws Exception{
TypefaceWrapper _fontawesome = null;
long[] _cores = null;
int _altura = 0;
int _i = 0;
String[] _xvlr = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda1 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda2 = null;
anywheresoftware.b4a.objects.LabelWrapper _verlegenda3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnome = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcodigo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcidade = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllinha = null;
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_cores = new long[]{(long) (Common.Colors.RGB(53,151,118)),(long) (Common.Colors.RGB(188,146,66)),(long) (Common.Colors.RGB(239,83,80)),(long) (Common.Colors.RGB(55,71,103))};
// Both search lists are detached first, as in _carregagridcidadenome.
if (mostCurrent._svcidade.IsInitialized()) { 
mostCurrent._svcidade.RemoveView();
 };
if (mostCurrent._svnome.IsInitialized()) { 
mostCurrent._svnome.RemoveView();
 };
_carregaclientes((int) (4));
mostCurrent._svcidade.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcidade.getObject()),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_altura = Common.DipToCurrent((int) (0));
{
final int step37 = 1;
final int limit37 = (int) (mostCurrent._vcursor.getRowCount()-1);
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
Common.DoEvents();
mostCurrent._vcursor.setPosition(_i);
_xvlr = new String[(int) (6)];
java.util.Arrays.fill(_xvlr,"");
_xvlr = Common.Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_verlegenda = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (0)]).equals(BA.NumberToString(0))) { 
_verlegenda.setColor(Common.Colors.LightGray);
_verlegenda.setTextColor(Common.Colors.White);
 }else {
_verlegenda.setColor((int) (_cores[(int) (0)]));
_verlegenda.setTextColor(Common.Colors.White);
 };
_verlegenda.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF218))));
_verlegenda.setTextSize((float) (14));
_verlegenda.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda1 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda1.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (1)]).equals(BA.NumberToString(0))) { 
_verlegenda1.setColor(Common.Colors.LightGray);
_verlegenda1.setTextColor(Common.Colors.White);
 }else {
_verlegenda1.setColor((int) (_cores[(int) (1)]));
_verlegenda1.setTextColor(Common.Colors.White);
 };
_verlegenda1.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda1.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF155))));
_verlegenda1.setTextSize((float) (14));
_verlegenda1.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda1.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda2 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda2.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (2)]).equals(BA.NumberToString(0))) { 
_verlegenda2.setColor(Common.Colors.LightGray);
_verlegenda2.setTextColor(Common.Colors.White);
 }else {
_verlegenda2.setColor((int) (_cores[(int) (2)]));
_verlegenda2.setTextColor(Common.Colors.White);
 };
_verlegenda2.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda2.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF0D6))));
_verlegenda2.setTextSize((float) (14));
_verlegenda2.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda2.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_verlegenda3 = new anywheresoftware.b4a.objects.LabelWrapper();
_verlegenda3.Initialize(mostCurrent.activityBA,"");
if ((_xvlr[(int) (3)]).equals(BA.NumberToString(0)) || (_xvlr[(int) (3)]).equals(BA.NumberToString(2))) { 
_verlegenda3.setColor(Common.Colors.LightGray);
_verlegenda3.setTextColor(Common.Colors.White);
 }else {
_verlegenda3.setColor((int) (_cores[(int) (3)]));
_verlegenda3.setTextColor(Common.Colors.White);
 };
_verlegenda3.setTypeface((android.graphics.Typeface)(_fontawesome.getObject()));
_verlegenda3.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xF018))));
_verlegenda3.setTextSize((float) (14));
_verlegenda3.setGravity(Common.Gravity.CENTER);
_vpanel.AddView((android.view.View)(_verlegenda3.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_lblnome = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnome.Initialize(mostCurrent.activityBA,"");
_lblnome.setColor(Common.Colors.Transparent);
_lblnome.setTextColor(Common.Colors.Black);
_lblnome.setText(BA.ObjectToCharSequence(_xvlr[(int) (5)]));
_lblnome.setTextSize((float) (14));
_lblnome.setGravity(Common.Gravity.LEFT);
_lblnome.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((android.view.View)(_lblnome.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_lblcodigo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcodigo.Initialize(mostCurrent.activityBA,"");
_lblcodigo.setColor(Common.Colors.Transparent);
_lblcodigo.setTextColor(Common.Colors.Black);
_lblcodigo.setText(BA.ObjectToCharSequence(_xvlr[(int) (8)]));
_lblcodigo.setTextSize((float) (12));
_lblcodigo.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcodigo.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (25)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lblcidade = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcidade.Initialize(mostCurrent.activityBA,"");
_lblcidade.setColor(Common.Colors.Transparent);
_lblcidade.setTextColor(Common.Colors.Black);
_lblcidade.setText(BA.ObjectToCharSequence(_xvlr[(int) (4)]+" - "+_xvlr[(int) (6)]+"/"+_xvlr[(int) (7)]));
_lblcidade.setTextSize((float) (12));
_lblcidade.setGravity(Common.Gravity.LEFT);
_vpanel.AddView((android.view.View)(_lblcidade.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_lbllinha = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllinha.Initialize(mostCurrent.activityBA,"");
_lbllinha.setColor(mostCurrent._starter._dcolor /*int*/ );
_vpanel.AddView((android.view.View)(_lbllinha.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (63)),Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_vpanel.setTag(BA.ObjectToString(_xvlr[(int) (0)]+","+_xvlr[(int) (1)]+","+_xvlr[(int) (2)]+","+_xvlr[(int) (3)]+","+_xvlr[(int) (4)]+","+_xvlr[(int) (5)]+","+_xvlr[(int) (6)]+","+_xvlr[(int) (7)]));
_vpanel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._objetoprecionado /*anywheresoftware.b4a.objects.drawable.StateListDrawable*/ (mostCurrent.activityBA).getObject()));
_vpanel.setColor(Common.Colors.White);
mostCurrent._svcidade.getPanel().AddView((android.view.View)(_vpanel.getObject()),Common.DipToCurrent((int) (0)),_altura,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_altura = (int) (_altura+Common.DipToCurrent((int) (65)));
 }
};
mostCurrent._svcidade.getPanel().setHeight((int) (_altura+Common.DipToCurrent((int) (100))));
return "";
}
/**
 * Builds a fresh label from a background color, text color, size, font, text and gravity; the
 * legend dialog uses it for all nine of its labels.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialegenda(anywheresoftware.b4a.objects.LabelWrapper _label,int _cor,int _cortxt,int _tamanho,TypefaceWrapper _font,String _text,int _gravity) throws Exception{
// the label passed in is not used; a new one is always created and returned
anywheresoftware.b4a.objects.LabelWrapper _novo = new anywheresoftware.b4a.objects.LabelWrapper();
_novo.Initialize(mostCurrent.activityBA,"");
_novo.setColor(_cor);
_novo.setTextColor(_cortxt);
_novo.setTypeface((android.graphics.Typeface)(_font.getObject()));
_novo.setText(BA.ObjectToCharSequence(_text));
_novo.setTextSize((float) (_tamanho));
_novo.setGravity(_gravity);
return _novo;
}
/**
 * Allocates fresh wrappers for this instance and resets the shared search state; it runs through
 * initializeGlobals before activity_create, which relies on these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._vbotaofiltro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaovermapa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisarota = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisaalfa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisacidade = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisatitulo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vmapcliente = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapclienterota = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapcidades = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapnome = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svrota = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svcidade = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svnome = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The static values are reset as well, so a new instance starts at scroll 0 with no city or name
// search.
_vposscroll = 0;
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcidade = "";
_vnome = "";
mostCurrent._vmapdistance = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._vmapverrota = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._wv = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
/**
 * Starts the status array empty; _vpanel_click replaces it on each tap.
 */
public static String  _process_globals() throws Exception{
_xstatuscliente = new String[(int) (0)];
java.util.Arrays.fill(_xstatuscliente,"");
return "";
}
/**
 * Lists added later, such as _svrota, draw over the buttons; this raises five buttons back to the
 * front, while the map button is raised in _vbotaorota_click.
 */
public static String  _seta_botao() throws Exception{
mostCurrent._vbotaopesquisaalfa.BringToFront();
mostCurrent._vbotaopesquisacidade.BringToFront();
mostCurrent._vbotaofiltro.BringToFront();
mostCurrent._vbotaopesquisarota.BringToFront();
mostCurrent._vbotaopesquisatitulo.BringToFront();
return "";
}
/**
 * Toggles the name-search list: if it is showing, returns to the full list; otherwise shows
 * _svnome and asks for part of a name. The search buttons and the map button are hidden in both
 * cases.
 */
public static String  _vbotaoalfa_click() throws Exception{
InputDialog _xinput = null;
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
mostCurrent._vbotaovermapa.setVisible(Common.False);
if (mostCurrent._svnome.getVisible()==Common.True) { 
mostCurrent._svrota.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
mostCurrent._sv.setVisible(Common.True);
 }else {
mostCurrent._svrota.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._sv.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.True);
// The response is read right after Show, so execution continues only once the dialog is closed; on
// cancel _svnome stays visible with its previous content.
_xinput = new InputDialog();
_xinput.setInputType(_xinput.INPUT_TYPE_TEXT);
_xinput.Show("Digite parte do nome","Pesquisa","OK","Cancela","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
if (_xinput.getResponse()==Common.DialogResponse.POSITIVE) { 
mostCurrent._sv.setVisible(Common.False);
mostCurrent._svrota.setVisible(Common.False);
// Stored upper-cased; tipo 3 takes the name-search branch of _carregagridcidadenome.
_vnome = _xinput.getInput().toUpperCase();
_carregagridcidadenome((int) (3));
mostCurrent._svnome.setVisible(Common.True);
 };
 };
_seta_botao();
return "";
}
/**
 * Jumps within the full list instead of filtering: scans _vmapcliente in insertion order and
 * scrolls _sv to the first name containing the typed text, e.g. "cent" matches "CASA CENTRAL" at
 * offset 130 and scrolls there. No match or cancel leaves the position unchanged.
 */
public static String  _vbotaoalfa1_click() throws Exception{
InputDialog _xinput = null;
int _x = 0;
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
_xinput = new InputDialog();
_xinput.setInputType(_xinput.INPUT_TYPE_TEXT);
_xinput.Show("Digite parte do nome","Pesquisa","OK","Cancela","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
if (_xinput.getResponse()==Common.DialogResponse.POSITIVE) { 
{
final int step9 = 1;
// An empty map gives a limit of -1, so the loop body never runs.
final int limit9 = (int) (mostCurrent._vmapcliente.getSize()-1);
for (_x = (int) (0) ; (step9 > 0 && _x <= limit9) || (step9 < 0 && _x >= limit9); _x = ((int)(0 + _x + step9)) ) {
if (BA.ObjectToString(mostCurrent._vmapcliente.GetKeyAt(_x)).contains(_xinput.getInput().toUpperCase())) { 
mostCurrent._sv.setScrollPosition((int) (BA.ObjectToNumber(mostCurrent._vmapcliente.GetValueAt(_x))));
return "";
 };
 }
};
 };
return "";
}
/**
 * Toggles the city list; when opening, offers the cities of the full list sorted ascending and
 * rebuilds the list for the one chosen.
 */
public static String  _vbotaocidade_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
int _x = 0;
int _ret = 0;
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
mostCurrent._vbotaovermapa.setVisible(Common.False);
if (mostCurrent._svcidade.getVisible()==Common.True) { 
mostCurrent._svrota.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
mostCurrent._sv.setVisible(Common.True);
 }else {
mostCurrent._svrota.setVisible(Common.False);
mostCurrent._sv.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.True);
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._vmapcidades.getSize()-1);
for (_x = (int) (0) ; (step11 > 0 && _x <= limit11) || (step11 < 0 && _x >= limit11); _x = ((int)(0 + _x + step11)) ) {
// Keys come from _vmapcidades, the cities seen when the full list was built, each listed once.
_lista.Add(mostCurrent._vmapcidades.GetKeyAt(_x));
 }
};
_lista.Sort(Common.True);
// -1 preselects no item; the result is the chosen index or DialogResponse.CANCEL.
_ret = Common.InputList(_lista,BA.ObjectToCharSequence("Selecione a cidade"),(int) (-1),mostCurrent.activityBA);
if (_ret!=Common.DialogResponse.CANCEL) { 
mostCurrent._sv.setVisible(Common.False);
mostCurrent._svrota.setVisible(Common.False);
// The chosen city is read back from the sorted list at the returned index.
_vcidade = BA.ObjectToString(_lista.Get(_ret));
_carregagridcidadenome((int) (1));
mostCurrent._svcidade.setVisible(Common.True);
 };
 };
_seta_botao();
return "";
}
/**
 * Shows or hides the four search buttons together, using the name button's visibility as the
 * state; the map button is hidden either way.
 */
public static String  _vbotaofiltro_click() throws Exception{
mostCurrent._vbotaovermapa.setVisible(Common.False);
if (mostCurrent._vbotaopesquisaalfa.getVisible()==Common.True) { 
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
 }else {
mostCurrent._vbotaopesquisaalfa.setVisible(Common.True);
mostCurrent._vbotaopesquisarota.setVisible(Common.True);
mostCurrent._vbotaopesquisacidade.setVisible(Common.True);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.True);
 };
return "";
}
/**
 * Toggles the route list; each opening rebuilds it from a fresh mode 1 query and shows the map
 * button in the slot the hidden city button normally occupies.
 */
public static String  _vbotaorota_click() throws Exception{
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
mostCurrent._vbotaovermapa.setVisible(Common.False);
if (mostCurrent._svrota.getVisible()==Common.True) { 
mostCurrent._svrota.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
mostCurrent._sv.setVisible(Common.True);
mostCurrent._vbotaovermapa.setVisible(Common.False);
 }else {
mostCurrent._sv.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
// _carregagridrota leaves the list hidden, so it is shown right after.
_carregagridrota();
mostCurrent._svrota.setVisible(Common.True);
mostCurrent._vbotaovermapa.setVisible(Common.True);
mostCurrent._vbotaovermapa.BringToFront();
 };
return "";
}
/**
 * Toggles the overdue-titles list. It checks _svcidade, which also holds the city search, so
 * pressing it while a city list is shown closes that list instead of loading titles.
 */
public static String  _vbotaotitulo_click() throws Exception{
mostCurrent._vbotaopesquisaalfa.setVisible(Common.False);
mostCurrent._vbotaopesquisarota.setVisible(Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(Common.False);
mostCurrent._vbotaovermapa.setVisible(Common.False);
if (mostCurrent._svcidade.getVisible()==Common.True) { 
mostCurrent._svrota.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
mostCurrent._sv.setVisible(Common.True);
 }else {
mostCurrent._sv.setVisible(Common.False);
mostCurrent._svcidade.setVisible(Common.False);
mostCurrent._svnome.setVisible(Common.False);
_carregagridtitulo();
mostCurrent._svcidade.setVisible(Common.True);
 };
_seta_botao();
return "";
}
/**
 * Builds a legend panel pairing each badge color with its caption in four rows 40dip apart and
 * shows it in a custom dialog titled Legenda with empty button captions.
 */
public static String  _verlegenda_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl7 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl8 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl9 = null;
TypefaceWrapper _fontawesome = null;
anywheresoftware.b4a.objects.PanelWrapper _painel = null;
InputDialog.CustomDialog _in = null;
long[] _cores = null;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl7 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl8 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl9 = new anywheresoftware.b4a.objects.LabelWrapper();
_fontawesome = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_painel = new anywheresoftware.b4a.objects.PanelWrapper();
_cores = new long[]{(long) (Common.Colors.RGB(53,151,118)),(long) (Common.Colors.RGB(188,146,66)),(long) (Common.Colors.RGB(239,83,80)),(long) (Common.Colors.RGB(55,71,103))};
_painel.Initialize(mostCurrent.activityBA,"");
_painel.setColor(Common.Colors.White);
// Row 1: badge A in color 0.
_lbl1 = _crialegenda(_lbl1,(int) (_cores[(int) (0)]),Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(Common.Chr((int) (0xF218))),Common.Gravity.CENTER);
_lbl2 = _crialegenda(_lbl2,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Cliente positivado no mês",(int) (Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL));
// Row 2 shows both B states side by side, color 1 and color 2, so its caption starts further right
// at x 62dip.
_lbl3 = _crialegenda(_lbl3,(int) (_cores[(int) (1)]),Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(Common.Chr((int) (0xF155))),Common.Gravity.CENTER);
_lbl4 = _crialegenda(_lbl4,(int) (_cores[(int) (2)]),Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(Common.Chr((int) (0xF155))),Common.Gravity.CENTER);
_lbl5 = _crialegenda(_lbl5,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Cliente sem limite de crédito/Bloqueado",(int) (Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL));
// Row 3: badge C in color 2; row 4 below uses color 3 for badge D.
_lbl6 = _crialegenda(_lbl6,(int) (_cores[(int) (2)]),Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(Common.Chr((int) (0xF0D6))),Common.Gravity.CENTER);
_lbl7 = _crialegenda(_lbl7,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Cliente com titulos vencidos",(int) (Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL));
_lbl8 = _crialegenda(_lbl8,(int) (_cores[(int) (3)]),Common.Colors.White,(int) (14),_fontawesome,BA.ObjectToString(Common.Chr((int) (0xF018))),Common.Gravity.CENTER);
_lbl9 = _crialegenda(_lbl9,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Cliente no roteiro do dia",(int) (Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL));
// Badges are 24dip squares at y 7, 47, 87 and 127dip; captions are 40dip high at y 0, 40, 80 and
// 120dip.
_painel.AddView((android.view.View)(_lbl1.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (7)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_painel.AddView((android.view.View)(_lbl2.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (0)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_painel.AddView((android.view.View)(_lbl3.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (47)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_painel.AddView((android.view.View)(_lbl4.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (47)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_painel.AddView((android.view.View)(_lbl5.getObject()),Common.DipToCurrent((int) (62)),Common.DipToCurrent((int) (40)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_painel.AddView((android.view.View)(_lbl6.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (87)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_painel.AddView((android.view.View)(_lbl7.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (80)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_painel.AddView((android.view.View)(_lbl8.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (127)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_painel.AddView((android.view.View)(_lbl9.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (120)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_in = new InputDialog.CustomDialog();
// The panel is 20dip narrower than the screen and 300dip high.
_in.AddView(_painel.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (300)));
_in.Show("Legenda","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
return "";
}
/**
 * Handles taps on a row of any list: reads the row from its tag, passes the client id and the
 * whole tag to utils, remembers the route list's scroll position when that list is shown, sets
 * main's current client and opens menuclientes.
 */
public static String  _vpanel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the panel that raised the event, so one handler serves the rows of every list.
_vpanel.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// Worked example: the tag "0,1,1,2,00042,NAME,CITY,UF" splits into eight parts and index 4 gives
// "00042".
_xstatuscliente = Common.Regex.Split(",",BA.ObjectToString(_vpanel.getTag()));
mostCurrent._utils._set_parametro /*String*/ (mostCurrent.activityBA,"CODIGO_CLIENTE",_xstatuscliente[(int) (4)]);
mostCurrent._utils._set_parametro /*String*/ (mostCurrent.activityBA,"STATUS_CLIENTE",BA.ObjectToString(_vpanel.getTag()));
// Only the route list's position is saved; _activity_resume restores it after returning from
// menuclientes.
if (mostCurrent._svrota.getVisible()==Common.True) { 
_vposscroll = mostCurrent._svrota.getScrollPosition();
 };
mostCurrent._main._vcodigocliente /*String*/  = _xstatuscliente[(int) (4)];
Common.StartActivity(processBA,(Object)(mostCurrent._menuclientes.getObject()));
return "";
}
}
