/*
 * Builds an order form in code, with spinners filled from local SQLite tables, lets the user add
 * products through the search overlay and remove them by tapping a row, and writes the order and
 * its items to pedido and pedido_item in one transaction. The Activity half drives the BA runtime.
 * onCreate waits for the first layout, then afterFirstLayout raises globals, activity_create and
 * activity_resume in that order. The lifecycle and key callbacks forward into the static subs
 * below. Those subs reach the screen only through mostCurrent, and _vitens is the one source for
 * both the list view and the saved rows.
 */
package obnemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Order entry for the client in main._vcodigocliente: main._voperacaopedido "N" starts a new order,
 * "A" opens the order selected in digitacaopedidolistagem. Items come from the product search overlay.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and compared with this to drop callbacks that belong to a
	 * superseded instance.
	 */
	public static digitacaopedido mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero width, so later polls cannot run afterFirstLayout a
	 * second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process, which receives it as its FirstTime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused instance that was not finishing; the next onCreate finishes it so only one copy of
     * this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Looked up on the first key press and then cached; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spnoperacao = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spncondicao = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spnfrete = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnincluir = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvar = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
    public ListViewWrapper _lvitens = null;
    /**
     * The product search overlay; picking a product in it ends up in _produto_click.
     */
    public xpesquisaproduto _xpesquisa = null;
    /**
     * Each element is a String[5]; its index equals the list view row index, because _mostraitens
     * rebuilds the rows from this list in order.
     */
    public anywheresoftware.b4a.objects.collections.List _vitens = null;
    /**
     * The pedidoLocal key of the order being edited; it stays empty for a new order until
     * btnSalvar inserts the header row.
     */
    public String _vpedidolocal = "";
    public main _main = null;
    public utils _utils = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;


    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA lives for the whole process: only the first instance builds it and loads the
		// sub table, and later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.digitacaopedido");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopedido).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only when startFromActivity returns true; otherwise wl is left with
        // the helper, which received it as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // An instance replaced between the post and this run must not build views.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.digitacaopedido");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.digitacaopedido", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then the globals sub that creates the view
        // wrappers, then activity_create, which initializes and places those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (digitacaopedido) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance, so resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; it
        // rebuilds the menu from the items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists. ActionBar is
            // reached by reflection because it exists only from API 11.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the collected items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, and a click raises that name
			// plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home button.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Raised from the UI thread, with the item title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaopedido.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, back is posted instead of handled in place, so the framework
			// gets true at once and _activity_keypress runs on the next handler turn. Other keys
			// are handled directly and fall through to the default when not consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for back closes the screen
			// here. With this class's _activity_keypress, back finishes the screen unless the
			// search overlay is visible.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			// Same rule as keypress: a null or true result consumes the key.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no views and no activity BA, so nothing
        // is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open dialogs are dismissed so they do not outlive the window.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopedido) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that may come back is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	// Before the first layout, activityBA is null and afterFirstLayout raises resume
        	// itself. After that, resume is posted so it runs on a later handler turn.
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
		@Override
		public void run() {
            digitacaopedido mc = mostCurrent;
			// The posted message is dropped if another instance became current in the meantime.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaopedido) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The runtime passes the result to whatever registered this request code.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission raises
            // activity_permissionresult with its name and a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check runs again 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, pinning the root layout to it
			// before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}

	}
public static void initializeProcessGlobals() {
     try {
	        // Process globals are set up by main, found by package name through reflection; any
	        // failure is rethrown unchecked.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Fresh, uninitialized wrappers for each instance; activity_create initializes and places them.
mostCurrent._spnoperacao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spncondicao = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnfrete = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnincluir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsalvar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvitens = new ListViewWrapper();
mostCurrent._xpesquisa = new xpesquisaproduto();
mostCurrent._vitens = new anywheresoftware.b4a.objects.collections.List();
// An empty key marks an unsaved order.
mostCurrent._vpedidolocal = "";
return "";
}
/**
 * Builds the screen top to bottom: five caption rows, the two buttons, the total label and the
 * item list. It then loads the order when editing, draws the items and prepares the overlay.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _vcursor = null;
int _i = 0;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedido"));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnoperacao.Initialize(mostCurrent.activityBA,"");
mostCurrent._spncondicao.Initialize(mostCurrent.activityBA,"");
mostCurrent._spnfrete.Initialize(mostCurrent.activityBA,"");
// spinner entries are "code-description", as consultaitenspedido reads them back
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT idOperacaoVenda || '-' || descricao FROM operacaoVenda ORDER BY idOperacaoVenda"));
// Reads row by row from 0 to count minus 1; an empty table leaves the spinner with no entries.
for (_i = 0; _i <= _vcursor.getRowCount()-1; _i++) {
_vcursor.setPosition(_i);
mostCurrent._spnoperacao.Add(_vcursor.GetString2((int) (0)));
}
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT idCondicaoPagto || '-' || descricao FROM condicao_pagamento ORDER BY idCondicaoPagto"));
for (_i = 0; _i <= _vcursor.getRowCount()-1; _i++) {
_vcursor.setPosition(_i);
mostCurrent._spncondicao.Add(_vcursor.GetString2((int) (0)));
}
_vcursor.Close();
// frete is stored 1-based: 1 CIF, 2 FOB
mostCurrent._spnfrete.Add("1-CIF");
mostCurrent._spnfrete.Add("2-FOB");
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
// The number class plus the decimal flag accepts digits and a decimal point, but no sign.
mostCurrent._veditquant.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER+android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL));
// Defaults to 1 so a product can be added without typing a quantity.
mostCurrent._veditquant.setText(BA.ObjectToCharSequence("1"));
// Rows 0 to 4 start at n*45 dip and are 40 dip high, so the last one ends at 180+40=220 dip, just
// above the buttons at 225.
_linha("Operação",(android.view.View)(mostCurrent._spnoperacao.getObject()),(int) (0));
_linha("Cond. Pagto",(android.view.View)(mostCurrent._spncondicao.getObject()),(int) (1));
_linha("Frete",(android.view.View)(mostCurrent._spnfrete.getObject()),(int) (2));
_linha("Observação",(android.view.View)(mostCurrent._veditobs.getObject()),(int) (3));
_linha("Quantidade",(android.view.View)(mostCurrent._veditquant.getObject()),(int) (4));
mostCurrent._btnincluir.Initialize(mostCurrent.activityBA,"btnIncluir");
mostCurrent._btnincluir.setText(BA.ObjectToCharSequence("Incluir Item"));
// Incluir fills the left half: x is 5 dip and the width is 50%x minus 10 dip. Salvar starts at
// 50%x with a width of 50%x minus 5 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnincluir.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (225)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._btnsalvar.Initialize(mostCurrent.activityBA,"btnSalvar");
mostCurrent._btnsalvar.setText(BA.ObjectToCharSequence("Salvar"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnsalvar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (225)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._lbltotal.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// 272 dip is 225 + 45 of button height + 2.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltotal.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (272)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// a tap on an item asks to remove it
mostCurrent._lvitens.Initialize(mostCurrent.activityBA,"lvItens");
mostCurrent._lvitens.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lvitens.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The list starts at 297 dip (272 + 25 of label) and fills to the bottom. Its height is 100%y
// minus 297 dip, so a screen 640 dip tall gives 343 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvitens.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (297)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (297))));
mostCurrent._vitens.Initialize();
// For "A", the stored order fills the spinners and _vitens before _mostraitens draws them. For
// "N", the list starts empty with a zero total.
if ((mostCurrent._main._voperacaopedido).equals("A")) { 
_carregapedido();};
_mostraitens();
// the overlay lists every product (no branch, no text) with the client's prices and calls Produto_Click
mostCurrent._xpesquisa._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(digitacaopedido.getObject()),"Produto","","");
return "";
}
public static String  _linha(String _titulo,android.view.View _campo,int _n) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// caption on the left, field on the right, one 45dip row each
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_titulo));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_n*45)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView(_campo,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_n*45)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
/**
 * Loads the header and items of the order picked in the listing into the form and into _vitens.
 */
public static String  _carregapedido() throws Exception{
SQL.CursorWrapper _vcursor = null;
int _i = 0;
// the listing's query, at the row the listing selected
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select pedido.pedidoLocal FROM PEDIDO, pedido_item WHERE pedido.cliente=? AND pedido.onAndroid = 1 and pedido.pedidoLocal = pedido_item.pedidoLocal group by pedido.pedidoLocal",new String[]{mostCurrent._main._vcodigocliente}));
// The selection is stored as a numeric string: "2" parses to 2.0 and gives the third row.
_vcursor.setPosition((int)(Double.parseDouble(mostCurrent._digitacaopedidolistagem._vpedidoselecionado)));
mostCurrent._vpedidolocal = _vcursor.GetString2((int) (0));
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT operacaoVenda, condicaoPagto, frete, observacao FROM pedido WHERE pedidoLocal=?",new String[]{mostCurrent._vpedidolocal}));
// Only the first row is read; pedidoLocal picks a single order.
_vcursor.setPosition((int) (0));
_seleciona(mostCurrent._spnoperacao,_vcursor.GetString2((int) (0)));
_seleciona(mostCurrent._spncondicao,_vcursor.GetString2((int) (1)));
// A stored frete of 1 or 2 is matched by prefix to "1-CIF" or "2-FOB".
_seleciona(mostCurrent._spnfrete,_vcursor.GetString2((int) (2)));
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(_vcursor.GetString2((int) (3))));
// The LEFT JOIN keeps items whose product is missing from produto. Ordering by sequencia restores
// the order the items were saved in.
_vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT i.produto, p.nome, i.quantidade, i.quantidadeKG, i.preco FROM pedido_item i LEFT JOIN produto p ON p.idProduto = i.produto WHERE i.pedidoLocal=? ORDER BY i.sequencia",new String[]{mostCurrent._vpedidolocal}));
for (_i = 0; _i <= _vcursor.getRowCount()-1; _i++) {
_vcursor.setPosition(_i);
mostCurrent._vitens.Add((Object)(new String[]{_vcursor.GetString2((int) (0)),_vcursor.GetString2((int) (1)),_vcursor.GetString2((int) (2)),_vcursor.GetString2((int) (3)),_vcursor.GetString2((int) (4))}));
}
_vcursor.Close();
return "";
}
/**
 * Matches the code followed by "-", so "1" selects "1-..." but not "10-...". With no match the
 * selection stays unchanged; with several matches the last one wins.
 */
public static String  _seleciona(anywheresoftware.b4a.objects.SpinnerWrapper _spn,String _codigo) throws Exception{
int _i = 0;
for (_i = 0; _i <= _spn.getSize()-1; _i++) {
if (_spn.GetItem(_i).startsWith(_codigo+"-")) { 
_spn.setSelectedIndex(_i);};
}
return "";
}
/**
 * Clears and redraws the whole list and total from _vitens; each row's value is its index.
 */
public static String  _mostraitens() throws Exception{
int _i = 0;
String[] _item = null;
double _vtotal = 0;
// item: produto, nome, quantidade, quantidade em kg, preço; the line total is kg times price
mostCurrent._lvitens.Clear();
for (_i = 0; _i <= mostCurrent._vitens.getSize()-1; _i++) {
_item = (String[])(mostCurrent._vitens.Get(_i));
mostCurrent._lvitens.AddTwoLines2(BA.ObjectToCharSequence(_item[1]),BA.ObjectToCharSequence("Cod: "+_item[0]+" - Qtd: "+_item[2]+" - Kg: "+_item[3]+" - Preço: "+_item[4]),(Object)(_i));
// For example, kg "75" and price "4.5" add 337.5 to the total.
_vtotal = _vtotal+Double.parseDouble(_item[3])*Double.parseDouble(_item[4]);
}
// Arguments: at least 1 integer digit, exactly 2 decimals, no grouping. So 337.5 is shown as
// "337.50".
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence("Total: R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
public static String  _btnincluir_click() throws Exception{
// Only shows the overlay; an item is added later, when the user picks a product.
mostCurrent._xpesquisa._show();
return "";
}
/**
 * Adds one item for the picked product, using the quantity typed at that moment.
 */
public static String  _produto_click(String _idproduto) throws Exception{
double _quant = 0;
String _peso = "";
// A blank quantity is refused with a toast and nothing is added.
if (mostCurrent._veditquant.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Informe a quantidade."),anywheresoftware.b4a.keywords.Common.False);
return "";};
_quant = Double.parseDouble(mostCurrent._veditquant.getText());
// The package quantity multiplies the entered quantity: 3 with a quantidadeEmbalagem of 25 stores
// "75" as the kg figure.
_peso = mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT quantidadeEmbalagem FROM produto WHERE idProduto=?",new String[]{_idproduto});
// The price comes from the overlay's _pega_preco for this product. Quantities are kept as strings
// made by NumberToString.
mostCurrent._vitens.Add((Object)(new String[]{_idproduto,mostCurrent._main._vsql.ExecQuerySingleResult2("SELECT nome FROM produto WHERE idProduto=?",new String[]{_idproduto}),BA.NumberToString(_quant),BA.NumberToString(_quant*Double.parseDouble(_peso)),mostCurrent._xpesquisa._pega_preco(_idproduto)}));
_mostraitens();
return "";
}
public static String  _lvitens_itemclick(int _position,Object _value) throws Exception{
// Msgbox2 waits for the answer. The position is also the _vitens index, because the rows mirror
// that list.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Excluir o item?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._vitens.RemoveAt(_position);
_mostraitens();
 };
return "";
}
public static String  _btnsalvar_click() throws Exception{
int _i = 0;
String[] _item = null;
double _vtotal = 0;
String _vdata = "";
String _vprazo = "";
// An order with no items is refused before anything is written.
if (mostCurrent._vitens.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Inclua ao menos um item."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
return "";};
// The total is computed the same way as in _mostraitens: the sum of kg times price.
for (_i = 0; _i <= mostCurrent._vitens.getSize()-1; _i++) {
_item = (String[])(mostCurrent._vitens.Get(_i));
_vtotal = _vtotal+Double.parseDouble(_item[3])*Double.parseDouble(_item[4]);
}
// the listing, the history and the sync read dataPedidoLocal as dd/MM/yyyy HH:mm:ss and prazoEntrega as dd/MM/yyyy
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// _vprazo holds today's date alone; _vdata adds the time after a space.
_vprazo = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_vdata = _vprazo+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The order header and its items are committed only when TransactionSuccessful is reached before
// EndTransaction.
mostCurrent._main._vsql.BeginTransaction();
if ((mostCurrent._main._voperacaopedido).equals("A")) { 
// For "A", the header is updated in place, then all of its items are deleted and reinserted from
// _vitens below. The operation code comes through utils._getid, the condition as the text before
// the first "-", and the frete spinner index 0 or 1 is stored as 1 or 2.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE pedido SET operacaoVenda=?, condicaoPagto=?, frete=?, observacao=?, totalPedido=? WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._spnoperacao.getSelectedItem()),anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._spncondicao.getSelectedItem())[0],mostCurrent._spnfrete.getSelectedIndex()+1,mostCurrent._veditobs.getText(),_vtotal,mostCurrent._vpedidolocal}));
mostCurrent._main._vsql.ExecNonQuery2("DELETE FROM pedido_item WHERE pedidoLocal=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._vpedidolocal}));
 }else {
// A new order gets status 'L' and onAndroid 1; the onAndroid flag is what carregapedido's listing
// query filters on.
mostCurrent._main._vsql.ExecNonQuery2("INSERT INTO pedido (cliente, operacaoVenda, condicaoPagto, frete, observacao, totalPedido, dataPedidoLocal, status, onAndroid) VALUES (?, ?, ?, ?, ?, ?, ?, 'L', 1)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._vcodigocliente,mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._spnoperacao.getSelectedItem()),anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._spncondicao.getSelectedItem())[0],mostCurrent._spnfrete.getSelectedIndex()+1,mostCurrent._veditobs.getText(),_vtotal,_vdata}));
// The rowid from this insert is used as pedidoLocal for the items and the visit.
mostCurrent._vpedidolocal = mostCurrent._main._vsql.ExecQuerySingleResult("SELECT last_insert_rowid()");
// A visit row is written only for new orders, and only when main._vgravavisita is set.
if (mostCurrent._main._vgravavisita) { 
mostCurrent._main._vsql.ExecNonQuery2("INSERT INTO visitas (cliente, data, tipo, pedido) VALUES (?, ?, 'P', ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._main._vcodigocliente,_vdata,mostCurrent._vpedidolocal}));};
 };
for (_i = 0; _i <= mostCurrent._vitens.getSize()-1; _i++) {
_item = (String[])(mostCurrent._vitens.Get(_i));
// sequencia is the 1-based list position, and every item gets today's date as prazoEntrega.
mostCurrent._main._vsql.ExecNonQuery2("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, quantidade, quantidadeKG, preco, prazoEntrega) VALUES (?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._vpedidolocal,_i+1,_item[0],_item[2],_item[3],_item[4],_vprazo}));
}
mostCurrent._main._vsql.TransactionSuccessful();
mostCurrent._main._vsql.EndTransaction();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Pedido gravado."),anywheresoftware.b4a.keywords.Common.False);
// the listing loads its grid when created, so it is started again to show the saved order
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedidolistagem.getObject()));
return "";
}
/**
 * Returning True consumes the key; False lets back finish the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back closes the product search first, then the screen (nothing saved)
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._xpesquisa._xvisivel) { 
mostCurrent._xpesquisa._hide();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
