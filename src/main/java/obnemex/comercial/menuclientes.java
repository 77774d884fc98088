/*
 * Shows a menu for the client whose code main._vcodigocliente holds, with three buttons that each
 * start another screen by module name. Its lifecycle follows the same steps as main's: onCreate
 * creates this class's own processBA once, WaitForLayout waits for a measured layout, and
 * afterFirstLayout builds activityBA and raises globals, activity_create and activity_resume.
 * Unlike main, initializeProcessGlobals calls main's version by reflection, so every module's
 * process globals are set the first time either screen is created. mostCurrent, afterFirstLayout
 * and previousOne are statics of this class, separate from main's.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Client menu: opens the chosen client's orders, order history and registration data.
 */
public class menuclientes extends Activity implements B4AActivity{
	/**
	 * Separate from main.mostCurrent, so each screen class tracks its own current instance.
	 */
	public static menuclientes mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Kept per class: the first menuclientes create reports isFirst true even if main was created
	 * before it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * A second process-level BA, owned by this class, with its sub table loaded from menuclientes.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Only ever points at a menuclientes instance, stored by this class's onPause.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so WaitForLayout and afterFirstLayout accept this instance.
		mostCurrent = this;
		// processBA is process-wide. It is created, and its sub table loaded, only on the first
		// create of this activity in the process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.menuclientes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Later creates finish the instance left from a pause that was not finishing, so the
			// older instance does not stay alive next to this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclientes).");
				p.finish();
			}
		}
        // Events are held as paused until the layout has a size and activity_create has run.
        processBA.setActivityPaused(true);
        // The hook runs before the layout exists and gets no arguments.
        processBA.runHook("oncreate", this, null);
   
        // Clears the old activity link before this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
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
            
			// A queued wait always measures mostCurrent, not the instance that posted it, so a
			// leftover wait from an older instance drives the newest one.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// afterFirstLayout rechecks that the target is still mostCurrent before building
			// anything.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while waiting; only the current one builds its
        // UI.
        if (this != mostCurrent)
			return;
		// Built only here, so until this point onResume posts no ResumeMessage.
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.menuclientes");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.menuclientes", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Main's process globals run before this activity's globals and create sub.
        initializeProcessGlobals();		
        // globals runs after the process globals and replaces the three button wrappers on this
        // instance.
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclientes) Create, isFirst = " + isFirst + " **");
        // activity_create reads main._vcodigocliente for the title, so main's process globals must
        // have run first, which the call above ensures.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is true only for the first create in this process and is passed to
		// activity_create as its first-time flag.
		isFirst = false;
		// A pause that runs during activity_create clears mostCurrent; the resume step below is
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclientes) Resume **");
        // This instance's first resume comes from here, not from a ResumeMessage.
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
			// Because the click listener returns true, these clicks do not reach
			// onOptionsItemSelected.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return menuclientes.class;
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
				// Posting means activity_keypress for back runs after this callback returns, and
				// the key counts as consumed whatever the sub answers later.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Here runDirectly's result decides the outcome: false falls through to the
				// default onKeyDown.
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
			// For example, a sub that returns false for a volume key makes this return false, and
			// the default handling then gets the key.
			if (res == null || res == true) {
			    return true;
            }
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				// Finishes this instance. Its onPause then sees isFinishing() true and does not
				// store it in previousOne.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised, but the activity is not marked
        // paused and stays current.
        if (!dontPause) {
            BA.LogInfo("** Activity (menuclientes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        } else {
            BA.LogInfo("** Activity (menuclientes) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Only a real pause clears mostCurrent. This class's queued ResumeMessage and
            // WaitForLayout runs then stop until onResume sets it again.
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised inline, so onResume returns first.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            BA.LogInfo("** Activity (menuclientes) Resume **");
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
		// Reaches _globals below, which replaces the button wrappers before activity_create uses
		// them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in request order; 0 is
            // PackageManager.PERMISSION_GRANTED. permissions and grantResults are read with the
            // same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * main.initializeProcessGlobals has its own run-once flag, so after the first call this only
     * costs the reflective lookup.
     */
    public static void initializeProcessGlobals() {
        try {
            // Loads <package>.main by name. Any failure is rethrown unchecked, which stops the
            // activity's creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Button wrappers for this instance, recreated by _globals on each create.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnpedidos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhistorico = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndados = null;
/**
 * Used only for the static main._vcodigocliente. Java resolves a static field through the declared
 * type without dereferencing _main, so the read works whether or not _main is set.
 */
public obnemex.comercial.main _main = null;

public static String  _globals() throws Exception{
mostCurrent._btnpedidos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhistorico = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndados = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Lays out three 60 dip buttons at tops of 10, 80 and 150 dip, the same positions as main's first
 * three.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The title is "Cliente " followed by main's process-wide client code, read once at create, so a
// later change appears only when the screen is created again.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Cliente "+mostCurrent._main._vcodigocliente));
mostCurrent._btnpedidos.Initialize(mostCurrent.activityBA,"btnPedidos");
mostCurrent._btnpedidos.setText(BA.ObjectToCharSequence("Pedidos"));
// The width is the activity width minus 20 dip; at 720 px and density 2 that is 720 - 40 = 680 px,
// with 20 px on each side.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnpedidos.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (60)));
mostCurrent._btnhistorico.Initialize(mostCurrent.activityBA,"btnHistorico");
mostCurrent._btnhistorico.setText(BA.ObjectToCharSequence("Histórico de Pedidos"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnhistorico.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (80)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (60)));
mostCurrent._btndados.Initialize(mostCurrent.activityBA,"btnDados");
mostCurrent._btndados.setText(BA.ObjectToCharSequence("Dados Cadastrais"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btndados.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (150)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Resume and pause need no work here.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Each button opens its screen for main._vcodigocliente, named as the module is.
public static String  _btnpedidos_click() throws Exception{
// The target is given as a module name string, not as the getObject() result that main's click
// subs pass.
Common.StartActivity(processBA,(Object)("digitacaopedidolistagem"));
return "";
}
public static String  _btnhistorico_click() throws Exception{
Common.StartActivity(processBA,(Object)("consultapedidos"));
return "";
}
public static String  _btndados_click() throws Exception{
Common.StartActivity(processBA,(Object)("consultadadoscadastrais"));
return "";
}
}
