/*
 * Runs the launcher screen on the B4A runtime. onCreate sets up the process-wide BA, WaitForLayout
 * polls until the root view is measured, and afterFirstLayout then builds the activity BA, runs
 * process and activity globals and raises activity_create and activity_resume, which reach the
 * _-prefixed subs below. Lifecycle, key, menu and permission callbacks are forwarded to processBA
 * as named events or hooks. The statics mostCurrent, afterFirstLayout and previousOne are shared
 * across these steps, so a pause or a newer instance makes pending posted work stop. The click
 * subs start the other screens.
 */
package obnemex.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Launcher activity: opens the entry screens that need no chosen client and holds the process
 * globals that the other modules read.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The one instance allowed to build its UI and receive events. It is set on create and resume
	 * and cleared by a real pause, and many steps compare it with this to drop work that belongs
	 * to a stale instance.
	 */
	public static main mostCurrent;
	/**
	 * Shared by all instances. It is set once the current layout is measured and reset on every
	 * onCreate, so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's _process_globals runs at most once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives any one activity instance; onCreate creates it only while it is null.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this layout. It stays null until afterFirstLayout, and onResume uses
	 * that to tell whether create has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem while activity_create runs and read when the options menu is built.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Held weakly, so this reference does not keep a paused instance from being collected.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Null means not looked up yet; after the first key event the lookup result is reused for this
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is process-wide. It is created, and its sub table loaded, only on the first
		// create of this activity in the process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Later creates finish the instance left from a pause that was not finishing, so the
			// older instance does not stay alive next to this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events are held as paused until the layout has a size and activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
   
        // Clears the old activity link before this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset because the flag is shared, so a value left by an earlier instance would otherwise
		// skip this layout's wait.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted here only when startFromActivity returns true; otherwise wl is handed
        // to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, since views are sized from the
	 * measured layout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause, and the wait then stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so any later queued run returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while waiting; only the current one builds its
        // UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.main");
        
        // The shared process state points at this BA only weakly, so a finished instance's BA can
        // still be collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // Wraps the activity as the "activity" object, which is the sender for activity_keypress,
        // activity_keyup, activity_pause and the posted resume.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the very first create, CREATE hands this
        // instance's objects over, and the wrapper is re-created against activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Main's process globals run before this activity's globals and create sub.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Reaches _activity_create below, which adds the four buttons and their click events.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is true only for the first create in this process and is passed to
		// activity_create as its first-time flag.
		isFirst = false;
		// A pause that runs during activity_create clears mostCurrent; the resume step below is
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // On the first create the resume event comes from here, because onResume ran while
        // activityBA was still null and posted nothing.
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection and only from API 11, so menu items added during create are shown.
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
		// Created lazily. With no items, onCreateOptionsMenu returns false and Android shows no
		// menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when its handler sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Any reflection failure, such as getActionBar returning null, is only printed,
                // and the menu is still built.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook returning true has already built the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Items are added in the order addMenuItem received them, using only their title.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item is placed on the bar
                        // only when it fits.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul; a click raises <eventname>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id raises activity_actionbarhomeclick and is consumed; other items fall back to
    // the default handling.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always true, so the menu is shown whatever the hook did.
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
       // The sub's existence is checked on every focus change, not cached as the key subs are.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Exposes this screen's class, which StartActivity callers can pass.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once and cached for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled on a later message pass instead of inside
			// onKeyDown, and is always consumed here.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back below API 18, are handled synchronously, so the sub's
				// answer decides whether the default onKeyDown runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False lets back finish the activity and
			// passes other keys on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The null test comes first because comparing with true unboxes res.
			if (res == null || res == true) {
			    return true;
            }
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				// For back on API 18 and later this runs from the posted message, so the activity
				// finishes after onKeyDown has already returned true.
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key presses: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before activity_create has run (no _activity yet) is ignored.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised, but the activity is not marked
        // paused and stays current.
        if (!dontPause) {
            // UserClosed is isFinishing(): true when the activity is being finished, for example
            // by back or finish(), and false when it only goes to the background.
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With mostCurrent cleared, pending WaitForLayout and ResumeMessage runs for this
            // instance return without doing anything.
            mostCurrent = null;
        }

        // Kept only when not finishing, so the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the stored paused instance on the destroy of any instance of this class, not only
		// the stored one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the BA check so the posted ResumeMessage and later events target this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised inline, so onResume returns first.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The message holds the instance weakly, and run() compares it with mostCurrent when
        	// it is delivered.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Skips the event if another instance became current, or this one paused, before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // processBA handles the result first; the hook receives only the two codes, not the
        // intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Reaches _globals below, which gives mostCurrent fresh button wrappers before
		// activity_create initializes them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Expects grantResults to be at least as long as permissions. For example, permissions {A,
        // B} with results {0, -1} raise (A, true) and then (B, false).
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in request order; 0 is
            // PackageManager.PERMISSION_GRANTED. permissions and grantResults are read with the
            // same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        // Runs every module's process globals once per process, main's first.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                menuclientelista._process_globals();
                utilscomunicacao._process_globals();
                consultaitenspedido._process_globals();
                notificationservice._process_globals();
                digitacaopedidolistagem._process_globals();
                digitacaopedido._process_globals();
                consultadadoscadastrais._process_globals();
                digitacaocliente._process_globals();
                consultapedidos._process_globals();
            } catch (Exception e) {
                // The flag was set before the try, so a failure is not retried by later calls; the
                // unchecked exception propagates into the activity's create.
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _vsql is only constructed by _process_globals; nothing in this class opens it.
 */
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static String _vpathdb = "";
/**
 * Process-wide client code and route date. menuclientes reads _vcodigocliente for its title.
 */
public static String _vcodigocliente = "";
public static String _vdataroteiro = "";
public static boolean _chamadigitacao = false;
public static String _voperacaopedido = "";
public static boolean _vgravavisita = false;
public static boolean _vpermitereceber = false;
public static String _vappversao = "";
/**
 * Distinct action ids 1 to 7, assigned in _process_globals.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_cancela = 0;
/**
 * Grid state. The counts start at 0 and _selectedrow starts at -1 in _process_globals.
 */
public static int _numberofrows = 0;
public static int _numberofcolumns = 0;
/**
 * Both per-column arrays get 50 slots in _process_globals, and _totalcolumnwidth gets one more
 * (51).
 */
public static int[] _columnwidth = null;
public static int[] _columnwidth_1 = null;
public static int[] _totalcolumnwidth = null;
public static int _collinewidth = 0;
public static int _rowheight = 0;
public static int _selectedrow = 0;
/**
 * A row/column pair. IsInitialized stays false until Initialize runs, and toString delegates to
 * BA.TypeToString.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Row;
public int Col;
public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Per-instance button wrappers, replaced with new ones by _globals on each create.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnclientes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncadastro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncomunicacao = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconfiguracao = null;
/**
 * Typed handles to other modules. The click subs pass their getObject() results to StartActivity.
 */
public starter _starter = null;
public menuclientelista _menuclientelista = null;
public utilscomunicacao _utilscomunicacao = null;
public utilsconfiguracao _utilsconfiguracao = null;
public digitacaocliente _digitacaocliente = null;

/**
 * Called once per process from initializeProcessGlobals. It sets the process-wide defaults above,
 * such as _vpermitereceber true and _vappversao "1.0".
 */
public static String  _process_globals() throws Exception{
_vsql = new anywheresoftware.b4a.sql.SQL();
_vpathdb = "";
_vcodigocliente = "";
_vdataroteiro = "";
_chamadigitacao = false;
_voperacaopedido = "";
_vgravavisita = false;
_vpermitereceber = true;
_vappversao = "1.0";
_id_action_home = (int) (1);
_id_action_novo = (int) (2);
_id_action_altera = (int) (3);
_id_action_exclui = (int) (4);
_id_action_consulta = (int) (5);
_id_action_salva = (int) (6);
_id_action_cancela = (int) (7);
_numberofrows = 0;
_numberofcolumns = 0;
_columnwidth = new int[(int) (50)];
_columnwidth_1 = new int[(int) (50)];
_totalcolumnwidth = new int[(int) (51)];
_collinewidth = (int) (1);
// 30 dip converted to pixels once at process start, e.g. 60 px at density 2.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_selectedrow = (int) (-1);
return "";
}
/**
 * Runs on every create, so each instance starts with new, uninitialized wrappers that
 * _activity_create then initializes.
 */
public static String  _globals() throws Exception{
mostCurrent._btnclientes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncadastro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncomunicacao = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnconfiguracao = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Builds the screen in code with four buttons, each 60 dip tall, placed at tops of 10, 80, 150 and
 * 220 dip, so there is a 10 dip gap between buttons (10+60=70, next at 80).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Comercial"));
// The event prefix btnClientes makes a click raise btnclientes_click, handled below.
mostCurrent._btnclientes.Initialize(mostCurrent.activityBA,"btnClientes");
mostCurrent._btnclientes.setText(BA.ObjectToCharSequence("Clientes"));
// The width is the full activity width minus 20 dip, leaving a 10 dip margin on each side; at 1080
// px and density 3 that is 1080 - 60 = 1020 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnclientes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btncadastro.Initialize(mostCurrent.activityBA,"btnCadastro");
mostCurrent._btncadastro.setText(BA.ObjectToCharSequence("Cadastro de Clientes"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btncadastro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btncomunicacao.Initialize(mostCurrent.activityBA,"btnComunicacao");
mostCurrent._btncomunicacao.setText(BA.ObjectToCharSequence("Comunicação"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btncomunicacao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btnconfiguracao.Initialize(mostCurrent.activityBA,"btnConfiguracao");
mostCurrent._btnconfiguracao.setText(BA.ObjectToCharSequence("Configuração"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnconfiguracao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _btnclientes_click() throws Exception{
// Each click sub starts another screen and does not finish this one, so it stays underneath.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuclientelista.getObject()));
return "";
}
/**
 * Resume and pause need no work on this screen.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btncadastro_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaocliente.getObject()));
return "";
}
public static String  _btncomunicacao_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilscomunicacao.getObject()));
return "";
}
public static String  _btnconfiguracao_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
return "";
}
}
