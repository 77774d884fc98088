/*
 * Shows the current client's orders in a scrollable grid under a custom action bar, and lets the
 * user start, edit or delete an order. The Android lifecycle callbacks of the activity are passed
 * through the shared processBA as named events (activity_create, activity_resume, activity_pause,
 * key and menu events), and these reach the static underscore methods further down. Creation waits
 * for the first layout pass, then builds activityBA and the globals, then raises activity_create.
 * That sub may check the sales channel, then builds the action bar and loads one of two grid
 * queries, chosen by whether main holds a route date. State is shared through static fields,
 * through mostCurrent (the live instance), and through variables on main such as the SQL
 * connection, the client code and the grid metrics.
 */
package obnemex.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static members outlive a single instance, so a recreated activity reuses processBA, and the
 * event subs below always reach the instance held in mostCurrent.
 */
public class digitacaopedidolistagem extends Activity implements B4AActivity{
	/**
	 * The instance that the event subs act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so it can be null while the screen is paused.
	 */
	public static digitacaopedidolistagem mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It stops further polling and is reset on
	 * every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed as that event's
	 * FirstTime argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context. The first onCreate creates it and later instances keep it. All
	 * lifecycle events and the resumable subs go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing. A later onCreate finishes it so
     * that only one copy stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it neither marks the process as paused
     * nor clears mostCurrent.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA and sets the device scale. Later
		// creations reuse processBA and close any leftover instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.digitacaopedidolistagem");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopedidolistagem).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        // The link to the old activity BA is dropped until the new one exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Screen setup is deferred until WaitForLayout sees a measured size. The starter helper
        // receives wl, and the 5 ms poll is posted from here only when the helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means the first layout pass has not happened yet, so the check is
			// retried 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Runs once per instance after the first layout. It builds the activity BA, runs the globals
     * subs, raises activity_create and then the first activity_resume. An instance that is no
     * longer mostCurrent returns at once.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.digitacaopedidolistagem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the creation is also announced to the shell runtime, and the activity
        // wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.digitacaopedidolistagem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through the package's main class before this screen's own
        // globals are created by the globals event.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaopedidolistagem) Create, isFirst = " + isFirst + " **");
        // activity_create can stop at a WaitFor and return early. The rest of that sub then runs
        // later, while this method goes on to the resume step.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became mostCurrent during the create event, this one stops here and
		// never raises its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedidolistagem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is looked up by reflection. A failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items before the menu is built, and onCreateOptionsMenu turns each one into a
	 * native entry. The list is created on the first add, so it stays null when no item is ever
	 * added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        
        try {
            // The home button of the action bar is enabled only when a handler for its click
            // exists. Reflection is used for the ActionBar calls, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);                                                           
            }
        } catch (Exception e) {
            e.printStackTrace();         
        }
        // A hook returning true takes over menu creation entirely. With no collected items the
        // method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
					    // move into the action bar when it has space.
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime culture, and the listener appends
			// _click when the item is tapped. For example, Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
	 // The home button raises activity_actionbarhomeclick. Other items go to the framework,
	 // because the entries added above carry their own click listeners.
	 if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
     }
     else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Start and stop only run hooks; no event reaches the subs below.
  */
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu item to its event name and raises that event on the UI thread, with the item
	 * title as sender. Returning true marks the click as handled.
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
		return digitacaopedidolistagem.class;
	}
    /**
     * Cached subExists results, filled on the first key event of each instance and reused after
     * that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 on, a back press is posted and handled after onKeyDown returns, and
            // onKeyDown reports it as consumed right away. Other keys go through activity_keypress
            // immediately.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// A false result from runDirectly lets the framework handle the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress. A true or null result consumes the key. A false result finishes
     * the activity when the key is back, and returns false for any other key. With
     * _activity_keypress below, back is swallowed once the action bar exists, and finishes the
     * screen before that.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a true or null result from activity_keyup consumes the
			// key, and only false lets the framework see it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, and only the current instance
        // reports a pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopedidolistagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopedidolistagem) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as UserClosed. It is true when the screen is closing
        // and false when the screen only goes to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the handle stops a later onCreate from finishing this destroyed instance again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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
     * Posted from onResume, so activity_resume runs after the framework call returns. It holds the
     * activity weakly and does nothing if another instance became current or the screen paused in
     * the meantime.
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
            BA.LogInfo("** Activity (digitacaopedidolistagem) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook then sees only the request code and the
		// result code.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, with a granted flag, where a grant
     * result of 0 is PackageManager.PERMISSION_GRANTED. For example, two permissions with only the
     * first granted raise two events: (first, true), then (second, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Finds the main module of this package by name and calls its process-globals initializer. Any
     * exception, including a missing class, is rethrown unchecked and stops the activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _vscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public main _main = null;
public utilsconfiguracao _utilsconfiguracao = null;
public starter _starter = null;
public digitacaopedido _digitacaopedido = null;
public consultapreco _consultapreco = null;
public consultaacompanhamentodesafio _consultaacompanhamentodesafio = null;
public utils _utils = null;
public consultaaprovacao _consultaaprovacao = null;
public consultaaprovacaoitens _consultaaprovacaoitens = null;
public consultabonus _consultabonus = null;
public consultaclientes _consultaclientes = null;
public consultacota _consultacota = null;
public consultacurvaabc _consultacurvaabc = null;
public consultacurvacliente _consultacurvacliente = null;
public consultadadoscadastrais _consultadadoscadastrais = null;
public consultadashboard _consultadashboard = null;
public consultadesafio _consultadesafio = null;
public consultaitenspedido _consultaitenspedido = null;
public consultamensagem _consultamensagem = null;
public consultamix _consultamix = null;
public consultanivelestoque _consultanivelestoque = null;
public consultapedidos _consultapedidos = null;
public consultapedidositem _consultapedidositem = null;
public consultaroteiro _consultaroteiro = null;
public consultatitulosaberto _consultatitulosaberto = null;
public dbutils _dbutils = null;
public digitacaocliente _digitacaocliente = null;
public digitacaonaovenda _digitacaonaovenda = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public download_imagens _download_imagens = null;
public menuclientelista _menuclientelista = null;
public menuclientes _menuclientes = null;
public menuconsultas _menuconsultas = null;
public notificationservice _notificationservice = null;
public notify _notify = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao _utilscomunicacao = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Process-wide value, reset by _process_globals. It holds, as text, the cursor row index of the
 * order opened for editing.
 */
public static String  _vpedidoselecionado = "";
/**
 * Handles ACB_ItemClicked from the action bar, and is also called on a long click. It runs as a
 * resumable sub so the channel check and the dialogs can wait without blocking the UI thread.
 */
public static void  _acb_itemclicked(int _itemid) throws Exception{
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
/**
 * Works as a state machine. Each case is one step and state names the next one. A return right
 * after WaitFor suspends the sub until the awaited event resumes it at the case that reads
 * result[0]. State -1 ends the sub.
 */
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(obnemex.comercial.digitacaopedidolistagem parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
obnemex.comercial.digitacaopedidolistagem parent;
int _itemid;
int _ret = 0;
String _liberadovenda = "";
int _vresult = 0;
int _resultdialog = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_ret = 0;
if (true) break;

case 1:
//select
this.state = 48;
// switchObjectToInt gives the position of _itemid among the four action ids: 0 home, 1 new, 2
// edit, 3 delete. Any other id matches no case, and state 48 ends the sub.
switch (BA.switchObjectToInt(_itemid /*int*/ ,mostCurrent._main._id_action_home /*int*/ ,mostCurrent._main._id_action_novo /*int*/ ,mostCurrent._main._id_action_altera /*int*/ ,mostCurrent._main._id_action_exclui /*int*/ )) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
case 2: {
this.state = 23;
break; }
case 3: {
this.state = 39;
break; }
}
if (true) break;

case 3:
//C
this.state = 48;
// The home action closes the list.
mostCurrent._activity.Finish();
if (true) break;

case 5:
//C
this.state = 6;
// New order: reads liberadoVenda for the selected client. Any value other than N allows the order;
// N shows the blocking message in case 20.
_liberadovenda = mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuerySingleResult2("SELECT liberadoVenda FROM cliente WHERE idCliente = ?",new String[]{mostCurrent._main._vcodigocliente /*String*/ });
if (true) break;

case 6:
//if
this.state = 21;
if (!(_liberadovenda).equals("N")) { 
this.state = 8;
}else {
this.state = 20;
}if (true) break;

case 8:
//C
this.state = 9;
// Sets operation N and vgravavisita to true for the order screen, then waits for verifica_canal.
mostCurrent._main._voperacaopedido /*String*/  = "N";
mostCurrent._main._vgravavisita /*boolean*/  = true;
// verifica_canal runs in the starter and signals complete. This sub resumes at case 49 with its
// integer result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._starter._verifica_canal(mostCurrent._main._vcodigocliente /*String*/ ));
this.state = 49;
return;
case 49:
//C
this.state = 9;
_vresult = (Integer) result[0];
;
if (true) break;

case 9:
//if
this.state = 18;
// A result of 0 opens the order screen directly. Any other value asks the user to fill in channel
// and sub-channel first.
if (_vresult==0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedido.getObject()));
if (true) break;

case 13:
//C
this.state = 14;
// Non-blocking dialog. The sub resumes at case 50 with the chosen button, and only the positive
// button opens the registration screen.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Para acessar o pedido selecione o Canal e Sub-Canal na tela de dados cadastrais."),BA.ObjectToCharSequence("Atenção"),"Ir para o cadastro","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 50;
return;
case 50:
//C
this.state = 14;
_resultdialog = (Integer) result[0];
;
if (true) break;

case 14:
//if
this.state = 17;
if (_resultdialog==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
if (true) break;

case 17:
//C
this.state = 18;
;
if (true) break;

case 18:
//C
this.state = 21;
;
if (true) break;

case 20:
//C
this.state = 21;
// For a blocked client, a modal message is shown instead of the order screen.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("CLIENTE NÃO COMPRA HÁ MAIS DE 90 DIAS OU ESTÁ BLOQUEADO POR CRÉDITO"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
// The flag is set right after the modal message; it lets the sync screen offer Receber Carga/Transmitir Pedidos.
mostCurrent._main._vpermitereceber /*boolean*/  = true;
if (true) break;

case 21:
//C
this.state = 48;
;
if (true) break;

case 23:
//C
this.state = 24;
;
if (true) break;

case 24:
//if
this.state = 37;
// Editing requires the shared row count in main to be above zero. Otherwise the action does
// nothing.
if (mostCurrent._main._numberofrows /*int*/ >0) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
// Sets operation A, stores the cursor's current row index as text (the third row gives "2") and
// sets vgravavisita to false. It then runs the same channel check as a new order, resuming at case
// 51.
mostCurrent._main._voperacaopedido /*String*/  = "A";
_vpedidoselecionado = BA.NumberToString(mostCurrent._vcursor.getPosition());
mostCurrent._main._vgravavisita /*boolean*/  = false;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._starter._verifica_canal(mostCurrent._main._vcodigocliente /*String*/ ));
this.state = 51;
return;
case 51:
//C
this.state = 27;
_vresult = (Integer) result[0];
;
if (true) break;

case 27:
//if
this.state = 36;
if (_vresult==0) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
//C
this.state = 36;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedido.getObject()));
if (true) break;

case 31:
//C
this.state = 32;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Para acessar o pedido selecione o Canal e Sub-Canal na tela de dados cadastrais."),BA.ObjectToCharSequence("Atenção"),"Ir para o cadastro","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 52;
return;
case 52:
//C
this.state = 32;
_resultdialog = (Integer) result[0];
;
if (true) break;

case 32:
//if
this.state = 35;
if (_resultdialog==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
if (true) break;

case 35:
//C
this.state = 36;
;
if (true) break;

case 36:
//C
this.state = 37;
;
if (true) break;

case 37:
//C
this.state = 48;
;
if (true) break;

case 39:
//C
this.state = 40;
;
if (true) break;

case 40:
//if
this.state = 47;
// Deletion asks for confirmation only when the grid cursor has rows. The modal Msgbox2 blocks
// until answered, so no WaitFor is needed here.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (true) break;

case 43:
//if
this.state = 46;
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 46;
// _excluir_dados removes the order under the cursor and reloads the grid.
_excluir_dados();
if (true) break;

case 46:
//C
this.state = 47;
;
if (true) break;

case 47:
//C
this.state = 48;
;
if (true) break;

case 48:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Answers activity_keypress. It returns true for back once the action bar is initialized, so
 * HandleKeyDelayed swallows the key. Every other key returns false, and so does back before the
 * bar exists, which finishes the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Starts the create sequence as a resumable sub, because it may wait for the channel check and a
 * dialog before building the screen.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(obnemex.comercial.digitacaopedidolistagem parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
obnemex.comercial.digitacaopedidolistagem parent;
boolean _firsttime;
int _vresult = 0;
int _resultdialog = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 14;
// When main's chamadigitacao flag is true, the screen first tries to open a new order, as the New
// action does, but without reading liberadoVenda or setting vgravavisita.
if (mostCurrent._main._chamadigitacao /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
mostCurrent._main._voperacaopedido /*String*/  = "N";
// Resumes at case 21 with verifica_canal's result. A result of 0 opens the order screen; otherwise
// the channel dialog is shown and its answer is read at case 22.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._starter._verifica_canal(mostCurrent._main._vcodigocliente /*String*/ ));
this.state = 21;
return;
case 21:
//C
this.state = 4;
_vresult = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 13;
if (_vresult==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Para acessar o pedido selecione o Canal e Sub-Canal na tela de dados cadastrais."),BA.ObjectToCharSequence("Atenção"),"Ir para o cadastro","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 22;
return;
case 22:
//C
this.state = 9;
_resultdialog = (Integer) result[0];
;
if (true) break;

case 9:
//if
this.state = 12;
if (_resultdialog==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
 if (true) break;

case 12:
//C
this.state = 13;
;
 if (true) break;

case 13:
//C
this.state = 14;
;
 if (true) break;

case 14:
//C
this.state = 15;
// The background, the action bar and the grid are built only after the optional channel check and
// its dialog have resolved, because this step comes after them in the state order.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
if (true) break;

case 15:
//if
this.state = 20;
// A non-empty route date selects _carregagrid2, which lists that day's local and history orders.
// An empty date selects _carregagrid, which lists all of the client's local orders that have
// items.
if (mostCurrent._main._vdataroteiro /*String*/ .length()>0) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 20;
_carregagrid2();
 if (true) break;

case 19:
//C
this.state = 20;
_carregagrid();
 if (true) break;

case 20:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Nothing to do on pause or resume; the grid and the cursor stay as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds the custom action bar from four icons loaded from the assets folder. The bar is created
 * with the event prefix ACB, so its item clicks arrive at _acb_itemclicked.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos Digitados"));
// Each action button is 58 dip wide. The bar is placed at the top of the activity, full width and
// 60 dip high.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
// new/edit/delete actions are only offered outside of a route date
if (mostCurrent._main._vdataroteiro /*String*/ .length()==0) { 
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
 };
// The background drawable is produced by utils from the bar itself.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Builds the grid of local orders in this order: query, column widths and offsets, header and
 * scroll view, one grid row per cursor row, then selection of the first row. The delete action
 * calls it again to refresh the list.
 */
public static String  _carregagrid() throws Exception{
main._rowcol _rcol = null;
int _headertop = 0;
String[] _vheader = null;
String[] _vbuffer = null;
int _counter3 = 0;
int _counter2 = 0;
int _counter = 0;
_rcol = new main._rowcol();
_headertop = 0;
// The join with pedido_item and the grouping give one row per local order with its item count, so
// an order without items is not listed. Only orders of the current client with onAndroid = 1
// appear. The * appends every column of both tables after the four named ones. The previous grid
// cursor is closed first.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("Select pedido.dataPedidoLocal 'Data Emissão', pedido.pedidoLocal 'Pedido Local.', count(pedido_item.sequencia) 'Número Itens', pedido.totalPedido 'Total Ped', * FROM PEDIDO, pedido_item WHERE pedido.cliente=? AND pedido.onAndroid = 1 and pedido.pedidoLocal = pedido_item.pedidoLocal group by pedido.pedidoLocal",new String[]{mostCurrent._main._vcodigocliente /*String*/ }));
// Fixed widths for the four named columns: 100, 150, 100 and 100 dip.
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
mostCurrent._main._columnwidth /*int[]*/ [(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth /*int[]*/ [(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
mostCurrent._main._columnwidth /*int[]*/ [(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth /*int[]*/ [(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns /*int*/  = mostCurrent._vcursor.getColumnCount();
mostCurrent._main._totalcolumnwidth /*int[]*/ [(int) (0)] = mostCurrent._main._collinewidth /*int*/ ;
// running x offsets of the columns
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._main._numberofcolumns /*int*/ -1);
_counter = (int) (0) ;
for (;_counter <= limit12 ;_counter = _counter + step12 ) {
// Example with a line width of 1 and widths 100 and 150: the offsets become 1, 101 and 251, and
// the inner widths 99 and 149. totalcolumnwidth[numberofcolumns] is then the full grid width.
mostCurrent._main._columnwidth_1 /*int[]*/ [_counter] = (int) (mostCurrent._main._columnwidth /*int[]*/ [_counter]-mostCurrent._main._collinewidth /*int*/ );
mostCurrent._main._totalcolumnwidth /*int[]*/ [_counter+1] = (int) (mostCurrent._main._totalcolumnwidth /*int[]*/ [_counter]+mostCurrent._main._columnwidth /*int[]*/ [_counter]);
 }
};
// The header starts right below the action bar.
_headertop = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
// Views from an earlier load are detached first, so a reload after a delete replaces them instead
// of stacking new views on top.
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
// The scroll view and its panel get the total column width, so a wide grid scrolls horizontally.
// Rows are drawn on a black panel.
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ],(int) (1),"vScrollView");
mostCurrent._vscrollview.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscrollview.getPanel().setWidth(mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The selection starts at row 0, and the row count in main starts at 0 before rows are added.
mostCurrent._main._selectedrow /*int*/  = (int) (0);
// Header captions are the cursor's column names, so SQL aliases such as Data Emissão become the
// column titles.
_vheader = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vheader,"");
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_counter2 = (int) (0) ;
for (;_counter2 <= limit35 ;_counter2 = _counter2 + step35 ) {
_vheader[_counter2] = mostCurrent._vcursor.GetColumnName(_counter2);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_vheader,mostCurrent._pnlheader,mostCurrent._vscrollview);
mostCurrent._main._numberofrows /*int*/  = (int) (0);
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._vcursor.getRowCount()-1);
_counter3 = (int) (0) ;
// Adds one grid row per cursor row by moving the cursor to each row in turn. After the loop the
// cursor rests on the last row until row 0 is selected below.
for (;_counter3 <= limit44 ;_counter3 = _counter3 + step44 ) {
mostCurrent._vcursor.setPosition(_counter3);
_vbuffer = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vbuffer,"");
{
final int step47 = 1;
final int limit47 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_counter = (int) (0) ;
for (;_counter <= limit47 ;_counter = _counter + step47 ) {
// column 3 holds the order total
if (_counter==3) { 
_vbuffer[_counter] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_counter)),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else {
_vbuffer[_counter] = mostCurrent._vcursor.GetString2(_counter);
 };
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_vbuffer,mostCurrent._vscrollview);
 }
};
// With at least one row, the first row is selected and the cursor follows it, so edit and delete
// act on the first order until another cell is clicked. An empty result leaves nothing selected.
if (mostCurrent._vcursor.getRowCount()>0) { 
_rcol.Col /*int*/  = (int) (0);
_rcol.Row /*int*/  = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
// The header sits 1 dip below the action bar. The scroll view sits 1 dip below the header and is
// sized to the screen height minus the header's bottom edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (_headertop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ],mostCurrent._main._rowheight /*int*/ );
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (mostCurrent._pnlheader.getTop()+mostCurrent._pnlheader.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlheader.getTop()-mostCurrent._pnlheader.getHeight()));
return "";
}
/**
 * Same grid build as _carregagrid, but over the route date. It combines, with UNION, the local
 * PEDIDO rows of that date and the historicopedido rows of that date, four columns each.
 */
public static String  _carregagrid2() throws Exception{
main._rowcol _rcol = null;
int _headertop = 0;
String[] _vheader = null;
String[] _vbuffer = null;
int _counter3 = 0;
int _counter2 = 0;
int _counter = 0;
_rcol = new main._rowcol();
_headertop = 0;
// Parameters bind in this order: client and date for PEDIDO, then client and date for
// historicopedido. UNION also drops rows that are identical in all four columns.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("Select dataPedidoLocal 'Data Emissão', NSEQPEDIDO 'Número Seq.', totalPedido 'Total Ped', ordemFornecimento 'O.F.' FROM PEDIDO WHERE cliente=? AND dataPedidoLocal=?"+" UNION SELECT dataPedido 'Data Emissão', pedido 'Número Seq.', totalPedido 'Total Ped', '' 'O.F.' FROM historicopedido WHERE cliente=? AND dataPedido=?",new String[]{mostCurrent._main._vcodigocliente /*String*/ ,mostCurrent._main._vdataroteiro /*String*/ ,mostCurrent._main._vcodigocliente /*String*/ ,mostCurrent._main._vdataroteiro /*String*/ }));
mostCurrent._utils._gridinitializecolumn(mostCurrent.activityBA);
mostCurrent._main._columnwidth /*int[]*/ [(int) (0)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth /*int[]*/ [(int) (1)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
mostCurrent._main._columnwidth /*int[]*/ [(int) (2)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._columnwidth /*int[]*/ [(int) (3)] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._main._numberofcolumns /*int*/  = mostCurrent._vcursor.getColumnCount();
mostCurrent._main._totalcolumnwidth /*int[]*/ [(int) (0)] = mostCurrent._main._collinewidth /*int*/ ;
// running x offsets of the columns
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._main._numberofcolumns /*int*/ -1);
_counter = (int) (0) ;
for (;_counter <= limit12 ;_counter = _counter + step12 ) {
mostCurrent._main._columnwidth_1 /*int[]*/ [_counter] = (int) (mostCurrent._main._columnwidth /*int[]*/ [_counter]-mostCurrent._main._collinewidth /*int*/ );
mostCurrent._main._totalcolumnwidth /*int[]*/ [_counter+1] = (int) (mostCurrent._main._totalcolumnwidth /*int[]*/ [_counter]+mostCurrent._main._columnwidth /*int[]*/ [_counter]);
 }
};
_headertop = (int) (mostCurrent._acb.getTop()+mostCurrent._acb.getHeight());
if (mostCurrent._pnlheader.IsInitialized()) { 
mostCurrent._pnlheader.RemoveView();};
if (mostCurrent._vscrollview.IsInitialized()) { 
mostCurrent._vscrollview.RemoveView();};
mostCurrent._vscrollview.Initialize(mostCurrent.activityBA,mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ],(int) (1),"vScrollView");
mostCurrent._vscrollview.FadingEdges(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscrollview.getPanel().setWidth(mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ]);
mostCurrent._vscrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._main._selectedrow /*int*/  = (int) (0);
_vheader = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vheader,"");
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_counter2 = (int) (0) ;
for (;_counter2 <= limit35 ;_counter2 = _counter2 + step35 ) {
_vheader[_counter2] = mostCurrent._vcursor.GetColumnName(_counter2);
 }
};
mostCurrent._utils._gridsetheader(mostCurrent.activityBA,_vheader,mostCurrent._pnlheader,mostCurrent._vscrollview);
mostCurrent._main._numberofrows /*int*/  = (int) (0);
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._vcursor.getRowCount()-1);
_counter3 = (int) (0) ;
for (;_counter3 <= limit44 ;_counter3 = _counter3 + step44 ) {
mostCurrent._vcursor.setPosition(_counter3);
_vbuffer = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_vbuffer,"");
{
final int step47 = 1;
final int limit47 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_counter = (int) (0) ;
for (;_counter <= limit47 ;_counter = _counter + step47 ) {
// column 2 holds the order total
if (_counter==2) { 
_vbuffer[_counter] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_counter)),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else {
_vbuffer[_counter] = mostCurrent._vcursor.GetString2(_counter);
 };
 }
};
mostCurrent._utils._gridaddrow(mostCurrent.activityBA,_vbuffer,mostCurrent._vscrollview);
 }
};
if (mostCurrent._vcursor.getRowCount()>0) { 
_rcol.Col /*int*/  = (int) (0);
_rcol.Row /*int*/  = (int) (0);
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition((int) (0));
 };
// Unlike _carregagrid, the header is placed directly at the bottom of the action bar, with no 1
// dip gap.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (_headertop),mostCurrent._main._totalcolumnwidth /*int[]*/ [mostCurrent._main._numberofcolumns /*int*/ ],mostCurrent._main._rowheight /*int*/ );
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscrollview.getObject()),(int) (0),(int) (mostCurrent._pnlheader.getTop()+mostCurrent._pnlheader.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlheader.getTop()-mostCurrent._pnlheader.getHeight()));
return "";
}
/**
 * Cell tap. Each cell label carries its row and column as its tag. The row is highlighted and the
 * cursor is moved to it, and that cursor row is what the edit and delete actions read.
 */
public static String  _cell_click() throws Exception{
main._rowcol _rcol = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rcol = new main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rcol = (main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(_rcol.Row /*int*/ );
return "";
}
/**
 * A long tap selects the cell's row as a tap does, then runs the edit action on it.
 */
public static String  _cell_longclick() throws Exception{
main._rowcol _rcol = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rcol = new main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rcol = (main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rcol,mostCurrent._vscrollview);
mostCurrent._vcursor.setPosition(_rcol.Row /*int*/ );
// a long click opens the selected order for editing
_acb_itemclicked(mostCurrent._main._id_action_altera);
return "";
}
/**
 * Empty handler for complete; the value reaches the waiting resumable sub through WaitFor instead.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Deletes the order under the grid cursor. It reads dataPedidoLocal and pedidoLocal by column
 * name, which only _carregagrid's cursor supplies through its *. The delete action exists only
 * without a route date, which is when that grid is loaded.
 */
public static String  _excluir_dados() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
// A selectedrow of -1 means no row is chosen, and then nothing is deleted.
if (mostCurrent._main._selectedrow /*int*/ !=-1) { 
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up the client's orders with onAndroid = 0 on the same local date as the selected order.
// Both outcomes of the row-count test below delete that order and its items.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT * FROM PEDIDO WHERE cliente=? AND dataPedidoLocal=? AND onAndroid = 0",new String[]{mostCurrent._main._vcodigocliente /*String*/ ,String.valueOf(mostCurrent._vcursor.GetString("dataPedidoLocal"))}));
_c.setPosition((int) (0));
if (_c.getRowCount()>1) { 
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("DELETE FROM PEDIDO WHERE cliente=? AND pedidoLocal=?",Common.ArrayToList(new Object[]{mostCurrent._main._vcodigocliente /*String*/ ,mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("DELETE FROM pedido_item WHERE pedidoLocal=?",Common.ArrayToList(new Object[]{mostCurrent._vcursor.GetString("pedidoLocal")}));
 }else {
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("DELETE FROM PEDIDO WHERE cliente=? AND pedidoLocal=?",Common.ArrayToList(new Object[]{mostCurrent._main._vcodigocliente /*String*/ ,mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("DELETE FROM pedido_item WHERE pedidoLocal=?",Common.ArrayToList(new Object[]{mostCurrent._vcursor.GetString("pedidoLocal")}));
 };
_c.Close();
// Visit rows of type P that point at the order are removed too, then the grid is rebuilt. For
// example, deleting the only order leaves an empty grid with no selection.
mostCurrent._main._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("DELETE FROM visitas WHERE tipo='P' AND pedido=?",Common.ArrayToList(new Object[]{mostCurrent._vcursor.GetString("pedidoLocal")}));
_carregagrid();
 };
return "";
}
/**
 * Runs on the globals event, before activity_create, and gives each instance fresh wrappers. They
 * are initialized later by _carregaactionbar and the grid builders.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vscrollview = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Empty handler for msgbox_result; the button value reaches the waiting resumable sub through
 * WaitFor instead.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Resets the process-wide text of the selected order.
 */
public static String  _process_globals() throws Exception{
_vpedidoselecionado = "";
return "";
}
public static String  _vscrollview_scrollchanged(int _x,int _y) throws Exception{
// keep the header aligned with the horizontally scrolled grid
mostCurrent._pnlheader.setLeft(-_x);
return "";
}
}
