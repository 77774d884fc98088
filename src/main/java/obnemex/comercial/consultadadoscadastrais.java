/*
 * Shows one customer's registration and credit data on a scrolling form and lets the user reassign
 * the customer's channel and sub-channel. The Android lifecycle methods hand each callback to the
 * BA runtime, which calls the underscore-prefixed subs below by event name: globals reset the
 * views, then activity_create draws the action bar. It then waits for CarregaCanal to fill the
 * id-to-name channel maps and for CarregaDados to build the form. The two Pega click handlers
 * update the cliente table inside a transaction and rebuild the form through CarregaDados. All of
 * them share the mostCurrent instance, the static _vcanal and the SQL connection held by main.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

/**
 * One activity instance at a time is live: statics carry the BA runtime and layout flags across
 * recreations, and the instance fields hold this screen's views and cursors, read through
 * mostCurrent by the static subs.
 */
public class consultadadoscadastrais extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, unless dontPause is set; every static
	 * sub reaches views through it, so they assume a live, resumed activity.
	 */
	public static consultadadoscadastrais mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; it stops the polling Runnable from
	 * running afterFirstLayout twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised, so the sub's
	 * firstTime argument is true just once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing, so a new onCreate can finish
     * that stale copy without keeping it in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the runtime paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; null means not yet looked up, so the lookup
     * runs on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Numeric id of the channel shown on the form, taken from the channel field by _utils._getid;
     * the sub-channel picker uses it to filter its query. It is 0 when nothing is known or the
     * picker was cancelled.
     */
    public static int _vcanal = 0;
/**
 * Bottom edge of the action bar in pixels (its top plus its height), used to place the scroll view
 * just below it.
 */
public static int _vtamacb = 0;
/**
 * Customer code read from column 0 of the loaded row; both UPDATE statements use it as their key,
 * so CarregaDados must run before a picker can save.
 */
public static String _idcliente = "";
public Common __c = null;
	public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
public SQL.CursorWrapper _vcursor = null;
public PanelWrapper _svpanel = null;
public ScrollViewWrapper _sv = null;
public SQL.CursorWrapper _vcursortmp = null;
public EditTextWrapper _veditcanal = null;
public EditTextWrapper _veditsubcanal = null;
/**
 * Map from channel id to channel name; _vmapsubcanal does the same for sub-channels. Both are
 * filled by CarregaCanal and used to add the "-name" suffix to bare ids.
 */
public Map _vmapcanal = null;
public Map _vmapsubcanal = null;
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
public obnemex.comercial.menuclientelista _menuclientelista = null;
public obnemex.comercial.menuclientes _menuclientes = null;
public obnemex.comercial.menuconsultas _menuconsultas = null;
public obnemex.comercial.notificationservice _notificationservice = null;
public obnemex.comercial.notify _notify = null;
public obnemex.comercial.utilsatualizaversao _utilsatualizaversao = null;
public obnemex.comercial.utilscomunicacao _utilscomunicacao = null;
public obnemex.comercial.httputils2service _httputils2service = null;
public obnemex.comercial.xuiviewsutils _xuiviewsutils = null;

 /**
  * Creates the process-wide BA on first use or finishes a stale previous instance, installs an
  * empty BALayout, and defers the rest until the layout has a size.
  */
 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in a process builds the shared BA, loads the subs of this class for
		// name dispatch and records the screen density for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.consultadadoscadastrais");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The referent may already be collected; the check against this avoids finishing the
			// instance that is being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultadadoscadastrais).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting here lets WaitForLayout run again after every recreation, because the flag is
		// static.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts only when the starter helper returns true; otherwise the helper holds wl
        // and runs it itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a non-zero width, then pins that
	 * measured size into the layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means no layout pass has happened yet; views sized with percentages of
			// the screen would come out as 0.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezing the measured height and width keeps the percent-based positions of the subs
			// stable afterwards.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, then raises globals, activity_create and
	 * activity_resume in that order; the subs rely on globals having created their wrappers first.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while polling was pending; only the current
        // one may build views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.consultadadoscadastrais");
        
        // Published as a weak reference so the shared process BA can reach this activity's BA
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets the SHELL and CREATE events and the wrapper is
        // reinitialised before the usual event sequence below.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.consultadadoscadastrais", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before this screen's globals, so fields such as
        // main's SQL connection and action id exist when the subs use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultadadoscadastrais) Create, isFirst = " + isFirst + " **");
        // activity_create starts a resumable sub and returns at its first WaitFor; loading goes on
        // asynchronously after activity_resume.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can run long enough for another instance to become current, and then
		// this one must not resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultadadoscadastrais) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt by reflection so the call compiles against older API levels;
        // any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before the menu exists; onCreateOptionsMenu turns them into real
	 * MenuItems.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when a home-click sub exists, gives a hook the first
	 * chance, and then adds the queued items, each wired to a "<event>_click" sub.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely, and the queued items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
					// A value of 1 asks for the item to be shown in the action bar when there is
					// room.
					if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lower-cased event name plus "_click" is the sub raised on a tap, so the event
			// name must match that sub's name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    /**
     * Only the home button is routed to activity_actionbarhomeclick; other items reach their click
     * listeners or the superclass.
     */
    @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    /**
     * Always returns true so the menu is shown, after letting any registered hook adjust it.
     */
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
    /**
     * Forwards focus changes only when a matching sub exists, avoiding a useless raise on every
     * focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event through raiseEventFromUI with the item title as sender, and
	 * always reports the click as handled.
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
		return consultadadoscadastrais.class;
	}
    /**
     * Runs the activity_keypress sub for a key code, either posted to the handler (kc) or called
     * at once (runDirectly).
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, 
		               "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on Back finishes the activity itself,
			// because the event has already been taken from the system.
			if (res == null || res == true)
				return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
    }
	/**
	 * Hooks go first; then, when a keypress sub exists, Back on API 18 and above is handled
	 * asynchronously and reported as consumed, while other keys are decided at once by the sub's
	 * result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Looked up lazily once, because subExists is asked by name on every key otherwise.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Deferring Back to a posted Runnable returns from onKeyDown at once; HandleKeyDelayed
            // then finishes the activity if the sub returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Mirrors onKeyDown for key-up without deferral; a null or true result from activity_keyup
	 * consumes the event.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * The new intent replaces the stored one, so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Dismisses open message boxes, raises activity_pause with whether the activity is finishing,
     * and, unless dontPause is set, marks the runtime paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before its first layout finished; nothing was
        // created yet, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed in the log is isFinishing(): true when the activity is closing, false when it
        // is only going to the background.
        if (!dontPause)
            BA.LogInfo("** Activity (consultadadoscadastrais) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultadadoscadastrais) Pause event (activity is not paused). **");
        if (consultadadoscadastrais.mostCurrent != null)
            processBA.raiseEvent2(consultadadoscadastrais.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes WaitForLayout, ResumeMessage and the static subs see no live
        // activity until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the stale-instance reference so a later creation has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance and, when creation already completed, posts the resume event
     * instead of raising it inline.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * mostCurrent when the post runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            consultadadoscadastrais current = consultadadoscadastrais.mostCurrent;
			if (current == null || current != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultadadoscadastrais) Resume **");
		    // The log call runs between the checks, and mostCurrent is read again so a replacement
		    // that happened in between still stops the event.
		    if (current != consultadadoscadastrais.mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes results back to the BA runtime, which routes them to the requester; the hook receives
	 * only the two codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and builds fresh wrappers for all instance
	 * view fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission with a granted flag; grant code 0
     * is Android's PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // For example, grants {0, -1} for two permissions raise (perm0, true) and then (perm1,
            // false).
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, such as
 * the method missing, becomes a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * switchObjectToInt returns 0 when the id equals main's home-action id, so only the home icon
 * closes this screen; other ids return without action.
 */
public static String  _acb_itemclicked(int _id) throws Exception{
switch (BA.switchObjectToInt(_id,mostCurrent._main._id_action_home)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
return "";
}
/**
 * Starts the create sequence as a resumable sub; the call returns at its first WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Sets a white background and the action bar, then waits for CarregaCanal and after it for
 * CarregaDados, so the channel maps are filled before the form appends names to ids.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(obnemex.comercial.consultadadoscadastrais parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
obnemex.comercial.consultadadoscadastrais parent;
boolean _firsttime;
int _res = 0;

/**
 * Each case runs up to a WaitFor, stores the next state and returns; the runtime calls resume
 * again with result holding the awaited sub's return value.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
// channel lookup maps must be ready before the customer data is shown
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregacanal());
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the 0 passed to ReturnFromResumableSub by CarregaCanal; it is stored but not
// checked.
_res = (int)(result[0]);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregadados());
this.state = 2;
return;
case 2:
this.state = -1;
_res = (int)(result[0]);
 if (true) break;
            }
        }
    }
}
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Dados Cadastrais"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Starts CarregaCanal and returns a wrapper around it that callers can WaitFor; the complete event
 * fires when the sub reaches ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _carregacanal() throws Exception{
ResumableSub_CarregaCanal rsub = new ResumableSub_CarregaCanal(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Reads subCanal twice: grouped by idCanal for channel names, then per row for sub-channel
 * descriptions, filling the two maps keyed by id as strings.
 */
public static class ResumableSub_CarregaCanal extends BA.ResumableSub {
public ResumableSub_CarregaCanal(obnemex.comercial.consultadadoscadastrais parent) {
this.parent = parent;
}
obnemex.comercial.consultadadoscadastrais parent;
int _n = 0;
int step5;
int limit5;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
mostCurrent._vmapcanal.Initialize();
mostCurrent._vmapsubcanal.Initialize();
// One row per idCanal; canal comes from whichever row SQLite keeps for that group, so the name
// must be the same on all rows of a channel.
mostCurrent._vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT idCanal, canal FROM subCanal GROUP BY idCanal"));
if (true) break;

case 1:
this.state = 4;
step5 = 1;
// The loop runs from 0 to rowCount-1 inclusive; an empty table gives a limit of -1, so state 9
// skips the body and the map stays empty.
limit5 = (int) (mostCurrent._vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
mostCurrent._vcursortmp.setPosition(_n);
// Keys and values are read as strings, so lookups must use the id text exactly as shown, for
// example "3" and not "03".
mostCurrent._vmapcanal.Put((Object)(mostCurrent._vcursortmp.GetString2((int) (0))),(Object)(mostCurrent._vcursortmp.GetString2((int) (1))));
 if (true) break;

case 4:
this.state = 5;
mostCurrent._vcursortmp.Close();
// The first cursor is closed before the shared _vcursortmp field is replaced with the sub-channel
// query.
mostCurrent._vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT id, descricao FROM subCanal"));
if (true) break;

case 5:
this.state = 8;
step10 = 1;
limit10 = (int) (mostCurrent._vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 11;
if (true) break;

case 7:
this.state = 12;
mostCurrent._vcursortmp.setPosition(_n);
mostCurrent._vmapsubcanal.Put((Object)(mostCurrent._vcursortmp.GetString2((int) (0))),(Object)(mostCurrent._vcursortmp.GetString2((int) (1))));
 if (true) break;

case 8:
this.state = -1;
mostCurrent._vcursortmp.Close();
// Returning 0 fires the complete event that resumes activity_create at its state 1.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, 0);
return;

case 9:
this.state = 4;
// The generic loop test covers both step signs; with step 1 it reduces to _n <= limit, and when it
// fails state 4 runs and closes the cursor.
if ((step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_n = _n + step5 ;
 if (true) break;

case 11:
this.state = 8;
if ((step10 > 0 && _n <= limit10) || (step10 < 0 && _n >= limit10)) this.state = 7;
if (true) break;

case 12:
this.state = 11;
_n = _n + step10 ;
 if (true) break;
            }
        }
    }
}
/**
 * Starts CarregaDados and returns a wrapper that activity_create and both pickers WaitFor, so each
 * of them resumes only after the form is rebuilt.
 */
public static Common.ResumableSubWrapper  _carregadados() throws Exception{
ResumableSub_CarregaDados rsub = new ResumableSub_CarregaDados(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the form from one joined customer row: each column gets a caption label and a field with
 * formatting chosen by caption or column index, and everything is stacked on a panel inside a new
 * scroll view placed below the action bar.
 */
public static class ResumableSub_CarregaDados extends BA.ResumableSub {
public ResumableSub_CarregaDados(obnemex.comercial.consultadadoscadastrais parent) {
this.parent = parent;
}
obnemex.comercial.consultadadoscadastrais parent;
EditTextWrapper _veditdado = null;
LabelWrapper _vlabel = null;
int _vposicao = 0;
String _vquery = "";
int _n = 0;
long _vlong = 0L;
LabelWrapper _vlabelcanal = null;
int step34;
int limit34;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// On a reload the old scroll view is detached first, so the new one added at the end does not
// stack on top of it.
if (mostCurrent._sv.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._sv.RemoveView();
 if (true) break;

case 6:
this.state = 7;
_veditdado = new EditTextWrapper();
_vlabel = new LabelWrapper();
_vposicao = (int) (0);
_vquery = "";
// column aliases become the field captions shown on screen
_vquery = "idCliente   'Código',";
_vquery = _vquery+"cnpj 'CNPJ',";
_vquery = _vquery+"nome\t'Nome',";
_vquery = _vquery+"vendedor \t'Vendedor',";
_vquery = _vquery+"Trim(nomeLogradouro) 'Endereço',";
_vquery = _vquery+"BAIRRO    \t'Bairro',";
_vquery = _vquery+"CEP       \t'CEP',";
_vquery = _vquery+"cidade   \t'Cidade',";
_vquery = _vquery+"ESTADO    \t'UF',";
_vquery = _vquery+"inscricaoEstadual    \t'Inscrição Estadual',";
_vquery = _vquery+"TELEFONE  \t'Telefone',";
_vquery = _vquery+"dataUltimaFatura \t'Data Última Fatura',";
_vquery = _vquery+"ies_situacao \t'Situação',";
_vquery = _vquery+"COALESCE(diasAtraso,0) \t'Atraso Médio',";
_vquery = _vquery+"COALESCE(valorDebitoVencido,0) \t'Valor Vencido',";
_vquery = _vquery+"COALESCE(valorDebitoVencer,0) \t'Duplicatas em Aberto',";
_vquery = _vquery+"COALESCE(valorCreditoConcedido,0) \t'Limite de Crédito',";
_vquery = _vquery+"COALESCE((saldoLimite - valorCreditoConcedido) * (-1),0) \t'Limite Utilizado',";
_vquery = _vquery+"(CASE WHEN saldoLimite >= 0 THEN saldoLimite Else CASE WHEN saldoLimite < 0 THEN 0 END END) \t'Limite Disponível',";
_vquery = _vquery+"(CASE WHEN saldoLimite < 0 THEN saldoLimite * (-1) Else CASE WHEN saldoLimite >= 0 THEN 0 END END)   'Limite Excedido',";
_vquery = _vquery+"canal 'Canal',";
_vquery = _vquery+"subCanal 'Sub-Canal'";
// The inner join with credito_cliente means a customer without a credit row is also reported as
// not found; the code comes from main, bound as a parameter.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT "+_vquery+" FROM CLIENTE cli INNER JOIN credito_cliente cre ON cre.cliente = cli.idCliente WHERE cli.idCliente=?", new String[] {BA.ObjectToString(mostCurrent._main._vcodigocliente)}));
if (true) break;

case 7:
this.state = 65;
// At least one row builds the form; no row goes to state 64, which shows a toast and closes the
// activity.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 9;
}else {
this.state = 64;
}if (true) break;

case 9:
this.state = 10;
mostCurrent._vcursor.setPosition((int) (0));
// Column 0 is the Código alias, so the customer code kept for the pickers' UPDATEs is the id read
// from the database.
mostCurrent._idcliente = mostCurrent._vcursor.GetString2((int) (0));
_vposicao = (int) (0);
mostCurrent._svpanel.Initialize(mostCurrent.activityBA,"");
if (true) break;

case 10:
this.state = 62;
step34 = 1;
// With the 22 aliased columns the index runs 0 to 21: 0 is the code, 11 the last-invoice date, 12
// the status, 14 to 19 the money values, 20 Canal and 21 Sub-Canal.
limit34 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_n = (int) (0) ;
this.state = 66;
if (true) break;

case 12:
this.state = 13;
_veditdado = new EditTextWrapper();
_vlabel = new LabelWrapper();
_vlong = 0L;
// Each column uses 25 dip for its caption (a 20 dip label) and then 45 dip for its 40 dip field,
// so 22 columns take 22 × 70 = 1540 dip.
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetColumnName(_n)));
mostCurrent._svpanel.AddView((android.view.View)(_vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Field placement and the picker icon offset both use _vposicao after this step, which is the top
// of the field row.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
if (true) break;

case 13:
this.state = 20;
// Canal and Sub-Canal go into the shared edit fields so the pickers can update them later; every
// other column gets the fresh _veditdado created for this pass.
if ((_vlabel.getText().equals("Canal"))) { 
this.state = 15;
}else if((_vlabel.getText().equals("Sub-Canal"))) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 15:
this.state = 20;
mostCurrent._veditcanal.Initialize(mostCurrent.activityBA,"");
// The same _utils._inicializar call with 14 as size and colours white and black styles every
// field; its other arguments are passed as they stand.
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditcanal,"",(int) (14),"E","N",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditcanal.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
mostCurrent._svpanel.AddView((android.view.View)(mostCurrent._veditcanal.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 if (true) break;

case 17:
this.state = 20;
mostCurrent._veditsubcanal.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditsubcanal,"",(int) (14),"E","N",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
mostCurrent._svpanel.AddView((android.view.View)(mostCurrent._veditsubcanal.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 if (true) break;

case 19:
this.state = 20;
_veditdado.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_veditdado,"",(int) (14),"E","N",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.False);
_veditdado.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
mostCurrent._svpanel.AddView((android.view.View)(_veditdado.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 if (true) break;

case 20:
this.state = 61;
// The second pass adjusts the field just added; Nome only gets a smaller font, and any column with
// index 14 to 19 not matched by caption falls through to money formatting in state 60.
if ((_vlabel.getText().equals("Nome"))) { 
this.state = 22;
}else if((_vlabel.getText().equals("Data Última Fatura"))) { 
this.state = 24;
}else if((_vlabel.getText().equals("Situação"))) { 
this.state = 32;
}else if((_vlabel.getText().equals("Canal"))) { 
this.state = 42;
}else if((_vlabel.getText().equals("Sub-Canal"))) { 
this.state = 54;
}else if((_n>13) && (_n<20)) { 
// monetary columns
this.state = 60;
}if (true) break;

case 22:
this.state = 61;
// Size 12 instead of 14 lets long names fit in the width of one field.
_veditdado.setTextSize((float) (12));
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 30;
// catchState 29 routes any exception thrown in state 27 to state 29 through the catch block at the
// end of resume.
this.catchState = 29;
this.state = 27;
if (true) break;

case 27:
this.state = 30;
this.catchState = 29;
// stored as yyyy-MM-dd, shown as dd/MM/yyyy; an unparsable date leaves the field empty
DateTime.setDateFormat("yyyy-MM-dd");
// DateParse uses the global format just set, so the format is changed back to yyyy-MM-dd after
// formatting for later parsing.
_vlong = DateTime.DateParse(mostCurrent._vcursor.GetString2(_n).trim());
DateTime.setDateFormat("dd/MM/yyyy");
_veditdado.setText(BA.ObjectToCharSequence(DateTime.Date(_vlong)));
DateTime.setDateFormat("yyyy-MM-dd");
 if (true) break;

// Reached only through the catch handler; the exception is stored with setLastException and the
// field shows nothing.
case 29:
this.state = 30;
this.catchState = 0;
_veditdado.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 30:
this.state = 61;
this.catchState = 0;
 if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 40;
// Only the two exact stored words map to labels: HABILITADO shows Ativo, NÃO HABILITADO shows
// Suspenso, and any other value, including different case, leaves the field empty.
if ((mostCurrent._vcursor.GetString2(_n).equals("HABILITADO"))) { 
this.state = 35;
}else if((mostCurrent._vcursor.GetString2(_n).equals("NÃO HABILITADO"))) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 35:
this.state = 40;
_veditdado.setText(BA.ObjectToCharSequence("Ativo"));
 if (true) break;

case 37:
this.state = 40;
_veditdado.setText(BA.ObjectToCharSequence("Suspenso"));
 if (true) break;

case 39:
this.state = 40;
_veditdado.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 40:
this.state = 61;
 if (true) break;

case 42:
this.state = 43;
mostCurrent._veditcanal.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
 if (true) break;

case 43:
this.state = 46;
// A non-empty value with no hyphen is taken to be a bare id and gets the name added; a value
// already in "id-name" form is left as it is.
if ((mostCurrent._veditcanal.getText().equals("")==false) && ((mostCurrent._veditcanal.getText().contains("-"))==false)) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
// For example, "3" with the map holding 3 → "VAREJO" becomes "3-VAREJO"; an id missing from the
// map yields "3-".
mostCurrent._veditcanal.setText(BA.ObjectToCharSequence(mostCurrent._veditcanal.getText()+"-"+BA.ObjectToString(mostCurrent._vmapcanal.GetDefault((Object)(mostCurrent._veditcanal.getText()),(Object)("")))));
 if (true) break;

case 46:
this.state = 47;
_vlabelcanal = new LabelWrapper();
_vlabelcanal.Initialize(mostCurrent.activityBA,"Pega_Canal");
// The label shows a single Material Icons glyph at size 30 and raises Pega_Canal_Click when
// tapped.
_vlabelcanal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6))));
_vlabelcanal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_vlabelcanal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelcanal.setTextSize((float) (30));
if (true) break;

case 47:
this.state = 52;
// With an empty channel field _vcanal is not updated here, so it keeps whatever value it held
// before.
if ((mostCurrent._veditcanal.getText().equals("")==false)) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 52;
// Sets the channel id the sub-channel picker filters on, taken from the "id-name" text by
// _utils._getid.
_vcanal = mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._veditcanal.getText());
 if (true) break;

case 52:
this.state = 61;
// The 40 dip icon sits 50 dip from the right edge and 10 dip above the field's top, overlapping
// the caption row.
mostCurrent._svpanel.AddView((android.view.View)(_vlabelcanal.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_vposicao-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 if (true) break;

case 54:
this.state = 55;
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString2(_n)));
 if (true) break;

case 55:
this.state = 58;
// Same rule as the channel: only a non-empty value without a hyphen is looked up in the
// sub-channel map.
if ((mostCurrent._veditsubcanal.getText().equals("")==false) && ((mostCurrent._veditsubcanal.getText().contains("-"))==false)) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(mostCurrent._veditsubcanal.getText()+"-"+BA.ObjectToString(mostCurrent._vmapsubcanal.GetDefault((Object)(mostCurrent._veditsubcanal.getText()),(Object)("")))));
 if (true) break;

case 58:
this.state = 61;
_vlabelcanal = new LabelWrapper();
_vlabelcanal.Initialize(mostCurrent.activityBA,"Pega_SubCanal");
_vlabelcanal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6))));
_vlabelcanal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_vlabelcanal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelcanal.setTextSize((float) (30));
mostCurrent._svpanel.AddView((android.view.View)(_vlabelcanal.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (_vposicao-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 if (true) break;

case 60:
this.state = 61;
// The number is formatted with two decimals and grouping, then "." and "," are swapped through a
// "p" placeholder: "1,234.50" becomes "1,234p50", then "1.234p50", then "R$ 1.234,50"; a
// non-numeric value throws, because this state has no catch.
_veditdado.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_n)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")));
 if (true) break;

case 61:
this.state = 67;
// For example, with a 2× density field 0 starts at 50 px, after 25 dip, and field 1's caption
// starts at 140 px.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 62:
this.state = 65;
// With the bar added at top 0 and 60 dip high, this is 60 dip in pixels.
_vtamacb = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
// The scroll content is the total stacked height plus 50 dip of padding, so the last field can
// scroll fully into view.
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._svpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// The scroll view starts 1 dip below the bar and is 100%y minus the bar's bottom high, filling the
// rest of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (_vtamacb+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_vtamacb));
mostCurrent._vcursor.Close();
 if (true) break;

case 64:
this.state = 65;
// The toast and finish run inside the resumable sub, and it still returns 0 so any waiter resumes.
mostCurrent._vcursor.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cliente não encontrado."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 if (true) break;

case 65:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, 0);
return;

case 66:
this.state = 62;
// Loop test over the column indices; when it fails, state 62 puts the finished panel on screen.
if ((step34 > 0 && _n <= limit34) || (step34 < 0 && _n >= limit34)) this.state = 12;
if (true) break;

case 67:
this.state = 66;
_n = _n + step34 ;
 if (true) break;
            }
        }
        catch (Exception e) {
            // Outside a try region catchState is 0 and the exception propagates out of resume;
            // inside one, the loop continues from the handler state.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e); }
        }
    }
    }
}
/**
 * Runs on every activity creation through the globals event and replaces all view, cursor and map
 * fields with new, uninitialised wrappers, so nothing from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._svpanel = new PanelWrapper();
mostCurrent._sv = new ScrollViewWrapper();
mostCurrent._vcursortmp = new SQL.CursorWrapper();
_vcanal = (int) (0);
_vtamacb = (int) (0);
mostCurrent._idcliente = "";
mostCurrent._veditcanal = new EditTextWrapper();
mostCurrent._veditsubcanal = new EditTextWrapper();
mostCurrent._vmapcanal = new Map();
mostCurrent._vmapsubcanal = new Map();
return "";
}
/**
 * Empty subs; they exist so the lifecycle events have a target.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Empty subs used as event names for WaitFor: complete carries a resumable sub's return value and
 * inputlist_result the chosen index.
 */
public static void  _complete(int _res) throws Exception{
}
public static void  _inputlist_result(int _index) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the channel picker when the channel icon is tapped.
 */
public static void  _pega_canal_click() throws Exception{
ResumableSub_Pega_Canal_Click rsub = new ResumableSub_Pega_Canal_Click(null);
rsub.resume(processBA, null);
}
/**
 * Lists the channels with a clear option first, waits for a choice, saves it to cliente in a
 * transaction, then rebuilds the form and scrolls to the bottom.
 */
public static class ResumableSub_Pega_Canal_Click extends BA.ResumableSub {
public ResumableSub_Pega_Canal_Click(obnemex.comercial.consultadadoscadastrais parent) {
this.parent = parent;
}
obnemex.comercial.consultadadoscadastrais parent;
List _options = null;
int _n = 0;
int _index = 0;
int _res = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The query yields "id-name" strings, which are saved as they are into cliente.canal, matching the
// format CarregaDados checks for with its hyphen test.
mostCurrent._vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT idCanal ||'-'|| canal FROM subCanal GROUP BY idCanal"));
_options = new List();
_options.Initialize();
// the first option clears the customer's channel
_options.Add((Object)("Excluir Canal"));
if (true) break;

case 1:
this.state = 4;
step5 = 1;
// Builds options 1..n from the rows, after the fixed option 0.
limit5 = (int) (mostCurrent._vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 20;
if (true) break;

case 3:
this.state = 21;
mostCurrent._vcursortmp.setPosition(_n);
_options.Add((Object)(mostCurrent._vcursortmp.GetString2((int) (0))));
 if (true) break;

case 4:
this.state = 19;
// The cursor is closed right after the loop; with no channel rows the dialog is skipped and the
// sub ends without changes.
if (mostCurrent._vcursortmp.getRowCount()>0) { 
this.state = 6;
}mostCurrent._vcursortmp.Close();
if (true) break;

case 6:
this.state = 7;
// The dialog opens with no item preselected and allows cancelling; its answer arrives as the
// inputlist_result event.
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence("Selecione o Canal"),(int) (0),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 22;
return;

case 7:
this.state = 18;
// Cancel sets _vcanal to 0 and changes nothing in the database.
if (_index!=DialogResponse.CANCEL) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
// Both branches finish in state 15, which commits; only the clear branch and the select branch run
// between Begin and End.
mostCurrent._main._vsql.BeginTransaction();
if (true) break;

case 10:
this.state = 15;
// Index 0 is the fixed clear option, since the channels start at index 1.
if (_index==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// Clearing the channel also clears the sub-channel and sets canalSituacao to A, so the customer
// keeps no sub-channel of another channel.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE cliente SET canal='', subCanal='', canalSituacao='A' WHERE idCliente=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._idcliente))}));
mostCurrent._veditcanal.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 14:
this.state = 15;
// Choosing a channel also empties the stored sub-channel, and _vcanal is updated so the
// sub-channel picker lists the sub-channels of the new channel.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE cliente SET canal=?, subCanal='', canalSituacao='A' WHERE idCliente=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_options.Get(_index)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._idcliente))}));
_vcanal = mostCurrent._utils._getid(mostCurrent.activityBA,BA.ObjectToString(_options.Get(_index)));
mostCurrent._veditcanal.setText(BA.ObjectToCharSequence(_options.Get(_index)));
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(_options.Get(_index)));
 if (true) break;

case 15:
this.state = 18;
// TransactionSuccessful must come before EndTransaction, or ending the transaction would roll back
// the update.
mostCurrent._main._vsql.TransactionSuccessful();
mostCurrent._main._vsql.EndTransaction();
// The form is rebuilt from the database, so the edit-field texts set just before are replaced by
// the saved values.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregadados());
this.state = 23;
return;

case 17:
this.state = 18;
// The channel id is reset to 0 here, which the sub-channel query then uses as its filter.
_vcanal = (int) (0);
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = -1;
 if (true) break;

case 20:
this.state = 4;
if ((step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5)) this.state = 3;
if (true) break;

case 21:
this.state = 20;
_n = _n + step5 ;
 if (true) break;

case 22:
this.state = 7;
// result[0] is the chosen index or DialogResponse.CANCEL.
_index = (int) (result[0]);
 if (true) break;

case 23:
this.state = 18;
_res = (int) (result[0]);
// Scrolls to the bottom, where the Canal and Sub-Canal fields sit after the rebuild.
mostCurrent._sv.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;
            }
        }
    }
}
/**
 * Starts the sub-channel picker when the sub-channel icon is tapped.
 */
public static void  _pega_subcanal_click() throws Exception{
ResumableSub_Pega_SubCanal_Click rsub = new ResumableSub_Pega_SubCanal_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Pega_SubCanal_Click extends BA.ResumableSub {
public ResumableSub_Pega_SubCanal_Click(obnemex.comercial.consultadadoscadastrais parent) {
this.parent = parent;
}
obnemex.comercial.consultadadoscadastrais parent;
List _options = null;
int _n = 0;
int _index = 0;
int _res = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Lists only the sub-channels whose idCanal equals _vcanal; the id is concatenated into the SQL
// text, so a 0 or stale value lists that channel's sub-channels or none at all.
mostCurrent._vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT id ||'-'|| descricao FROM subCanal WHERE idCanal="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_vcanal))));
_options = new List();
_options.Initialize();
// the first option clears the customer's sub-channel
_options.Add((Object)("Excluir Sub-Canal"));
if (true) break;

case 1:
this.state = 4;
step5 = 1;
limit5 = (int) (mostCurrent._vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 18;
if (true) break;

case 3:
this.state = 19;
mostCurrent._vcursortmp.setPosition(_n);
_options.Add((Object)(mostCurrent._vcursortmp.GetString2((int) (0))));
 if (true) break;

case 4:
this.state = 17;
// No matching rows skips the dialog, so with no channel known nothing is offered.
if (mostCurrent._vcursortmp.getRowCount()>0) { 
this.state = 6;
}mostCurrent._vcursortmp.Close();
if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence("Selecione o Sub-Canal"),(int) (0),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 20;
return;

case 7:
this.state = 16;
// Cancel goes straight to the end; unlike the channel picker, nothing is reset.
if (_index!=DialogResponse.CANCEL) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
mostCurrent._main._vsql.BeginTransaction();
if (true) break;

case 10:
this.state = 15;
if (_index==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// Clearing keeps the channel and only empties the sub-channel, also setting canalSituacao to A.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE cliente SET subCanal='', canalSituacao='A' WHERE idCliente=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._idcliente))}));
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 14:
this.state = 15;
// The saved value is the "id-descricao" string from the list, so CarregaDados shows it without
// another map lookup.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE cliente SET subCanal=?, canalSituacao='A' WHERE idCliente=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_options.Get(_index)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._idcliente))}));
mostCurrent._veditsubcanal.setText(BA.ObjectToCharSequence(_options.Get(_index)));
 if (true) break;

case 15:
this.state = 16;
mostCurrent._main._vsql.TransactionSuccessful();
mostCurrent._main._vsql.EndTransaction();
// Commits, then waits for the full reload before scrolling, as the channel picker does.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregadados());
this.state = 21;
return;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = -1;
 if (true) break;

case 18:
this.state = 4;
if ((step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5)) this.state = 3;
if (true) break;

case 19:
this.state = 18;
_n = _n + step5 ;
 if (true) break;

case 20:
this.state = 7;
// A cancelled dialog gives DialogResponse.CANCEL, which state 7 tests before any transaction
// starts.
_index = (int) (result[0]);
 if (true) break;

case 21:
this.state = 16;
_res = (int) (result[0]);
mostCurrent._sv.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;
            }
        }
    }
}
}
