/*
 * Shows one sales order from the local database in a two-tab screen: an "Info" tab with customer,
 * order header and credit data, and an "Itens" tab with a grid comparing each ordered item with
 * what was invoiced. The Android lifecycle callbacks forward to the BA runtime, which raises the
 * lowercase subs further down (globals, activity_create, activity_resume) by name. On creation,
 * _globals resets the per-instance state. _activity_create then opens the cursors, builds the Info
 * form, fills the order fields and the item list, and renders the grid from that list. The order
 * code and status come from consultapedidos, and the database and customer code from main, so
 * those must be set before this screen starts.
 */
package obnemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

/**
 * Only one instance is live at a time. Static mostCurrent points at it, and the static subs below
 * reach every view, list and cursor field through it, so they must run while an instance is
 * current.
 */
public class consultaitenspedido extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is true. The subs that
	 * touch views or cursors dereference it, so they depend on an instance being current.
	 */
	public static consultaitenspedido mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate. onCreate resets it to
	 * false, and it is set to true just before the call.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event. Nothing sets it back to true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and kept across later instances. It
	 * holds the subs loaded from this class and the paused flag that the lifecycle methods toggle.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout. It is null until afterFirstLayout, which is how
	 * onResume tells a first resume from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call and read only in onCreateOptionsMenu; it stays null
     * when no items are added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it when
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Cached results of the sub lookups, null until the first key event, so each lookup runs once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Filled by _carregacursor and the order loaders. _vcursorpedido stays open after loading
     * because both grid builders read its onAndroid column for every row.
     */
    public SQL.CursorWrapper _vcursorfaturamento = null;
    public SQL.CursorWrapper _vcursorcliente = null;
    public SQL.CursorWrapper _vcursoroperacaovenda = null;
    public SQL.CursorWrapper _vcursorcredito = null;
    public SQL.CursorWrapper _vcursorcondicao = null;
    public SQL.CursorWrapper _vcursorpedido = null;
    public SQL.CursorWrapper _vcursoritenspedido = null;
    /**
     * Invoice number from the first faturamento row with a nonblank nota_fiscal, or empty.
     * _carregacursor sets it and _carregatabcli displays it, so the cursor load must come first.
     */
    public static String _veditnotafiscal = "";
    /**
     * Running sums written by the grid builders and printed by _total_pedido. They are static, so
     * each build resets them to zero before summing.
     */
    public static double _vtotalvalor = 0;
    public static double _vtotalvalorfaturado = 0;
    public static double _vtotalvolume = 0;
    public static double _vtotalvolumefaturado = 0;
    /**
     * Order fields, created inside _carregatabcli and filled afterwards by _activity_create and
     * the order loaders.
     */
    public EditTextWrapper _veditnumpedido = null;
    public EditTextWrapper _veditdtembarque = null;
    public EditTextWrapper _veditdtfaturamento = null;
    public EditTextWrapper _veditobs = null;
    /**
     * Flat list that alternates caption and value. It holds 22 entries when the customer has
     * credit data and is empty otherwise, and _vbtcredito_click walks it in steps of two.
     */
    public List _vlistcredito = null;
    /**
     * One _pesqitens per order item, in the loader's cursor order. The list is filled by one of
     * the two loaders and rendered by the matching grid builder.
     */
    public List _vlistdigitados = null;
    /**
     * _tabcli and _tabdig are the content panels of the Info and Itens tabs. _pnlcli is the tall
     * form panel placed inside the _sclcli scroller.
     */
    public PanelWrapper _tabcli = null;
    public PanelWrapper _tabdig = null;
    public PanelWrapper _pnlcli = null;
    public ScrollViewWrapper _sclcli = null;
    /**
     * Used here only as the argument that _cell_click passes to _utils._gridselectrow.
     */
    public ScrollView2DWrapper _vscrollview = null;
    /**
     * Display-only spinners. _carregatabcli fills and disables them, and the order loaders pick
     * the selected entry.
     */
    public SpinnerWrapper _vlistcondicao = null;
    public SpinnerWrapper _vlistoperacao = null;
    public SpinnerWrapper _vlistfrete = null;
    public TabHostWrapper _tabhiped = null;
    /**
     * Item grid. The builders initialize it with event prefix Table1 and 10 columns, then add one
     * row per item.
     */
    public table _table1 = null;
    /**
     * Styles the tab host (text colors, 80 height, gradient) and reports the tab height, which the
     * grid builders and _total_pedido subtract when placing views near the bottom.
     */
    public TabHostExtras _tabmanager = null;
    /**
     * References to other modules. Of these, this file reads only _main (database and customer
     * code), _consultapedidos (order code and status) and _utils (helpers).
     */
    public dateutils _dateutils = null;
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
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.consultaitenspedido");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaitenspedido).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag after activity_create has
        // been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this new instance's layout poll is not skipped because an earlier instance
		// already completed its first layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms out, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the layout has a size, in a fixed order: a new activityBA, process globals,
	 * _globals through initializeGlobals, activity_create with isFirst, activity_resume, and
	 * finally the options menu is rebuilt.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; only the current one
        // performs setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.consultaitenspedido");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only when processBA reports shell mode. It raises SHELL on the first creation and
        // CREATE with this instance's runtimes before the normal flow continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.consultaitenspedido", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (consultaitenspedido) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can leave another instance current, in which case resume is not raised
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaitenspedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later.
        // onCreateOptionsMenu then runs again and can add items collected during create.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection for
				        // items flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the home button and forwards it as activity_actionbarhomeclick; other items go
        // to the platform.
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
       // Raised only when the sub exists, so screens without it skip the event.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item's event name. It passes the item's title as the sender and always
	 * reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return consultaitenspedido.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	/**
	 * runDirectly treats a null or true result as consumed. A false result on Back finishes the
	 * activity. _activity_keypress below returns false, so once hooks pass, Back closes this
	 * screen and other keys go to the platform.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultaitenspedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultaitenspedido) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        // Dropping previousOne leaves the next onCreate nothing to finish.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. When run, it raises activity_resume only if that instance is
     * still mostCurrent, checked both before and after unpausing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            consultaitenspedido mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaitenspedido) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, _globals below, which resets every per-instance field before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Polls every 5 ms until the layout reports a nonzero width, then copies the measured size
     * into the layout params and calls afterFirstLayout on mostCurrent. It stops without action if
     * setup already ran or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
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
 * Record for one order item, with every value held as a string. The grid builders parse the
 * quantity and price fields with Double.parseDouble and PrazoEntrega with DateParse, so the
 * loaders must store numbers in those fields and a date in the order's own format in PrazoEntrega.
 */
public static class _pesqitens{
public boolean IsInitialized;
public String CodProduto;
public String Produto;
public String Quant;
public String QuantKg;
public String PrecoUn;
public String PrecoTotal;
public String CPagto;
public String PrazoEntrega;
public String Status;
public String QuantFaturado;
public String PrecoUnFaturado;
public String PrecoTotalFaturado;
/**
 * Blanks every field. The loaders fill all fields except Status, which stays empty.
 */
public void Initialize() {
IsInitialized = true;
CodProduto = "";
Produto = "";
Quant = "";
QuantKg = "";
PrecoUn = "";
PrecoTotal = "";
CPagto = "";
PrazoEntrega = "";
Status = "";
QuantFaturado = "";
PrecoUnFaturado = "";
PrecoTotalFaturado = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Locates main.initializeProcessGlobals by reflection under the app's package name. Any failure is
 * rethrown unchecked and aborts setup.
 */
public static void initializeProcessGlobals() {
     try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Builds the screen in a fixed order: the tab host with Info and Itens panels, then the cursors,
 * the Info form, the order data and the item grid. _carregatabcli must run before the loaders,
 * because they select spinner entries and set text on views it creates. _firsttime is not read.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tabhiped.Initialize(mostCurrent.activityBA,"TabHIPed");
mostCurrent._tabcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabdig.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistdigitados.Initialize();
mostCurrent._tabhiped.AddTab2("Info",(android.view.View)(mostCurrent._tabcli.getObject()));
mostCurrent._tabhiped.AddTab2("Itens",(android.view.View)(mostCurrent._tabdig.getObject()));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Historico de Pedidos"));
mostCurrent._tabmanager.setTabTextColor((TabHost)(mostCurrent._tabhiped.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._tabmanager.setTabTextColorStateList((TabHost)(mostCurrent._tabhiped.getObject()),"tab_widget_text_colors");
mostCurrent._tabmanager.setTabHeight((TabHost)(mostCurrent._tabhiped.getObject()),(int) (80));
mostCurrent._tabmanager.setTabGradientDrawable((TabHost)(mostCurrent._tabhiped.getObject()),"TOP_BOTTOM",anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.Gray,(float) (0));
mostCurrent._tabhiped.setCurrentTab((int) (0));
// The tab host sits 1 dip outside the top-left corner and is 2 dip wider and taller than the
// screen, so it overhangs every edge by 1 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabhiped.getObject()),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_carregacursor();
_carregatabcli();
mostCurrent._veditnumpedido.setText(BA.ObjectToCharSequence(mostCurrent._consultapedidos._vcodigopedido));
// Status L, Integrando, Bloqueado or Negado uses the first loader and grid pair. Any other status
// uses the second pair, which also fills the invoice date and shows a toast when the order or its
// items are missing.
if ((mostCurrent._consultapedidos._vstatuspedido.equals("L")) || (mostCurrent._consultapedidos._vstatuspedido.equals("Integrando")) || (mostCurrent._consultapedidos._vstatuspedido.equals("Bloqueado")) || (mostCurrent._consultapedidos._vstatuspedido.equals("Negado"))) { 
_carregainformacoespedido();
_carregatabdig();
 }else {
_carregainformacoespedido2();
_carregatabdig2();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning false lets runDirectly finish the activity on Back and pass every other key to the
// platform.
return false;
}
/**
 * Opens the customer, sale operation, payment condition, credit and invoice cursors; the operation
 * and condition cursors feed the spinners in _carregatabcli. It then builds _vlistcredito from the
 * first credit row, taking the situation value from the customer row.
 */
public static String  _carregacursor() throws Exception{
double _limitedisponivel = 0;
double _limiteexcedido = 0;
mostCurrent._vcursorcliente = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM CLIENTE WHERE idCliente=?", new String[]{String.valueOf(mostCurrent._main._vcodigocliente)}));
mostCurrent._vcursorcliente.setPosition((int) (0));
mostCurrent._vcursoroperacaovenda = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT * FROM operacaoVenda"));
mostCurrent._vcursorcondicao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento"));
// Only the first row (position 0) is read below.
mostCurrent._vcursorcredito = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM credito_cliente WHERE cliente = ?", new String[]{String.valueOf(mostCurrent._main._vcodigocliente)}));
// Only invoice rows with a nonblank nota_fiscal are selected. _carregainformacoespedido2 later
// reads data_emissao from this cursor's first row.
mostCurrent._vcursorfaturamento = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("SELECT * FROM faturamento WHERE pedido = ? and nota_fiscal <> ''", new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
mostCurrent._vcursorfaturamento.setPosition((int) (0));
if (mostCurrent._vcursorfaturamento.getRowCount()>0) { 
mostCurrent._veditnotafiscal = mostCurrent._vcursorfaturamento.GetString("nota_fiscal");
 };
// Initialize empties the list, so a customer without credit rows leaves it empty and the credit
// button shows a toast.
mostCurrent._vlistcredito.Initialize();
// the list holds label/value pairs shown by vBtCredito_Click
if (mostCurrent._vcursorcredito.getRowCount()>0) { 
mostCurrent._vcursorcredito.setPosition((int) (0));
mostCurrent._vlistcredito.Add((Object)("Desc. Situação"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcliente.GetString("ies_situacao")));
mostCurrent._vlistcredito.Add((Object)("Data Cred. Concedido"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("dataCreditoConcedido")));
mostCurrent._vlistcredito.Add((Object)("Data Ultima Fatura"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("dataUltimaFatura")));
mostCurrent._vlistcredito.Add((Object)("Valor Vencido"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("valorDebitoVencido")));
mostCurrent._vlistcredito.Add((Object)("Total Duplicatas em Aberto"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("valorDebitoVencer")));
mostCurrent._vlistcredito.Add((Object)("Juros Pendentes"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("valorJurosNaoPago")));
mostCurrent._vlistcredito.Add((Object)("Atraso Médio"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetString("diasAtraso")));
mostCurrent._vlistcredito.Add((Object)("Limite de Crédito"));
mostCurrent._vlistcredito.Add((Object)(mostCurrent._vcursorcredito.GetDouble("valorCreditoConcedido")));
mostCurrent._vlistcredito.Add((Object)("Limite Utilizado"));
// Used amount is granted minus balance. With valorCreditoConcedido 10000 and saldoLimite 3000 it
// is (3000 - 10000) × -1 = 7000; with saldoLimite -500 it is 10500.
mostCurrent._vlistcredito.Add((Object)((mostCurrent._vcursorcredito.GetDouble("saldoLimite")-mostCurrent._vcursorcredito.GetDouble("valorCreditoConcedido"))*-1));
// Only one of the two ends up nonzero, unless saldoLimite is exactly 0. Example: saldoLimite -500
// gives excedido 500 and disponivel 0, while 3000 gives disponivel 3000 and excedido 0.
_limitedisponivel = 0;
_limiteexcedido = 0;
// a negative balance means the limit was exceeded
if (mostCurrent._vcursorcredito.GetDouble("saldoLimite")<0) { 
_limiteexcedido = mostCurrent._vcursorcredito.GetDouble("saldoLimite")*-1;
 }else {
_limitedisponivel = mostCurrent._vcursorcredito.GetDouble("saldoLimite");
 };
mostCurrent._vlistcredito.Add((Object)("Limite Disponível"));
mostCurrent._vlistcredito.Add((Object)(_limitedisponivel));
mostCurrent._vlistcredito.Add((Object)("Limite Excedido"));
mostCurrent._vlistcredito.Add((Object)(_limiteexcedido));
 };
return "";
}
/**
 * Reads the order header joined with its sale operation, and the items sorted by sequencia. It
 * then selects the matching spinner entries, fills the date and notes, and appends one _pesqitens
 * per item to _vlistdigitados. The order cursor is left open on its first row for _carregatabdig.
 */
public static String  _carregainformacoespedido() throws Exception{
SQL.CursorWrapper _vcursorfatitem = null;
SQL.CursorWrapper _vcursorproduto = null;
_pesqitens _vpesqitens = null;
int _i = 0;
String _codoperacao = "";
String _codcondicao = "";
int _ct = 0;
int _ct1 = 0;
long _datapedido = 0L;
_vcursorfatitem = new SQL.CursorWrapper();
mostCurrent._vcursorpedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido ped  INNER JOIN operacaoVenda ope ON ped.operacaoVenda = ope.idOperacaoVenda WHERE pedidoLocal=?", new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
mostCurrent._vcursorpedido.setPosition((int) (0));
mostCurrent._vcursoritenspedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=? order by sequencia", new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
mostCurrent._vcursoritenspedido.setPosition((int) (0));
// spinner entries are "code-description"; select the one starting with the order's code
_codoperacao = "";
// The trailing dash prevents a match on a longer code: code 1 gives "1-", which matches an entry
// "1-..." but not "12-...".
_codoperacao = mostCurrent._vcursorpedido.GetString("operacaoVenda")+"-";
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._vlistoperacao.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// Compares the first characters of each entry, as many as the code has, with the code. If no entry
// matches, the loop ends without a break and the selection is not touched.
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistoperacao.GetItem(_i),(int) (0),_codoperacao.length()).equals(_codoperacao)) { 
mostCurrent._vlistoperacao.setSelectedIndex(_i);
if (true) break;
 };
 }
};
_codcondicao = "";
_codcondicao = mostCurrent._vcursorpedido.GetString("condicaoPagto")+"-";
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._vlistcondicao.getSize()-1);
_ct = (int) (0) ;
for (;_ct <= limit19 ;_ct = _ct + step19 ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcondicao.GetItem(_ct),(int) (0),_codcondicao.length()).equals(_codcondicao)) { 
mostCurrent._vlistcondicao.setSelectedIndex(_ct);
if (true) break;
 };
 }
};
// frete is 1-based against the fixed list CIF, FOB, so 1 selects CIF and 2 selects FOB.
mostCurrent._vlistfrete.setSelectedIndex((int) (mostCurrent._vcursorpedido.GetInt("frete")-1));
// The order date is filled only when the order has at least one item.
if (mostCurrent._vcursoritenspedido.getRowCount()>0) { 
// orders typed on the device store dates as dd/MM/yyyy, the others as yyyy-MM-dd
if (mostCurrent._vcursorpedido.GetString("onAndroid").equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
_datapedido = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursorpedido.GetString("dataPedidoLocal"));
// DateTime's format is process-wide. It is switched to dd/MM/yyyy only to print, then set back to
// yyyy-MM-dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_datapedido)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursorpedido.GetString("observacao")));
{
final int step52 = 1;
final int limit52 = (int) (mostCurrent._vcursoritenspedido.getRowCount()-1);
_ct1 = (int) (0) ;
// For each item, it looks up the product and any invoiced row for the same product and order, and
// closes both cursors before moving to the next item.
for (;_ct1 <= limit52 ;_ct1 = _ct1 + step52 ) {
_vpesqitens = new _pesqitens();
_vpesqitens.Initialize();
mostCurrent._vcursoritenspedido.setPosition(_ct1);
_vcursorproduto = new SQL.CursorWrapper();
_vcursorproduto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM PRODUTO WHERE idProduto=?", new String[]{String.valueOf(mostCurrent._vcursoritenspedido.GetString("produto"))}));
_vcursorproduto.setPosition((int) (0));
if (_vcursorproduto.getRowCount()>0) { 
_vpesqitens.CodProduto = _vcursorproduto.GetString("idProduto");
_vpesqitens.Produto = _vcursorproduto.GetString("nome");
// QuantKg is the item quantity times the product's package size; for example, quantidade 10 and
// quantidadeEmbalagem 25 give 250.
_vpesqitens.QuantKg = BA.NumberToString(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("quantidade"))*_vcursorproduto.GetDouble("quantidadeEmbalagem"));
 }else {
// Without a product row, the item keeps its own product code and gets QuantKg 0, which makes its
// PrecoTotal 0.
_vpesqitens.CodProduto = mostCurrent._vcursoritenspedido.GetString("produto");
_vpesqitens.Produto = "Descr. Não Encontrada";
_vpesqitens.QuantKg = "0";
 };
_vcursorfatitem = new SQL.CursorWrapper();
// Only the first matching invoice row supplies the invoiced quantity, unit price and total for the
// product.
_vcursorfatitem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM faturamento WHERE nota_fiscal <> '' and produto=? and pedido =?", new String[]{String.valueOf(mostCurrent._vcursoritenspedido.GetString("produto")),String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
_vcursorfatitem.setPosition((int) (0));
if (_vcursorfatitem.getRowCount()>0) { 
_vpesqitens.QuantFaturado = _vcursorfatitem.GetString("quantidade");
_vpesqitens.PrecoUnFaturado = _vcursorfatitem.GetString("preco_unitario");
_vpesqitens.PrecoTotalFaturado = _vcursorfatitem.GetString("total");
 }else {
_vpesqitens.QuantFaturado = "0";
_vpesqitens.PrecoUnFaturado = "0";
_vpesqitens.PrecoTotalFaturado = "0";
 };
_vcursorproduto.Close();
_vcursorfatitem.Close();
_vpesqitens.Quant = BA.NumberToString(mostCurrent._vcursoritenspedido.GetDouble("quantidade"));
_vpesqitens.PrecoUn = mostCurrent._vcursoritenspedido.GetString("preco");
// PrecoTotal multiplies QuantKg, not Quant, by preco: 250 × 4.5 = 1125.
_vpesqitens.PrecoTotal = BA.NumberToString((((double) Double.parseDouble(_vpesqitens.QuantKg))*((double) Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("preco")))));
// The order's payment condition code, the same for every item.
_vpesqitens.CPagto = mostCurrent._vcursorpedido.GetString("condicaoPagto");
_vpesqitens.PrazoEntrega = mostCurrent._vcursoritenspedido.GetString("prazoEntrega");
mostCurrent._vlistdigitados.Add((Object)(_vpesqitens));
 }
};
return "";
}
/**
 * Produces the same kind of list as _carregainformacoespedido, with three differences. It shows a
 * toast and adds nothing when the order or its items are missing. It keeps items in cursor order
 * without sorting by sequencia. It fills the invoice emission date when the invoice cursor has
 * rows.
 */
public static String  _carregainformacoespedido2() throws Exception{
SQL.CursorWrapper _vcursorproduto = null;
SQL.CursorWrapper _vcursorfatitem = null;
_pesqitens _vpesqitens = null;
int _i = 0;
String _codoperacao = "";
String _codcondicao = "";
int _ct = 0;
int _ct1 = 0;
long _datapedido = 0L;
long _datafaturamento = 0L;
mostCurrent._vcursorpedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido ped  INNER JOIN operacaoVenda ope ON ped.operacaoVenda = ope.idOperacaoVenda WHERE pedidoLocal=?", new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
if (mostCurrent._vcursorpedido.getRowCount()>0) { 
mostCurrent._vcursorpedido.setPosition((int) (0));
mostCurrent._vcursoritenspedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=?", new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
if (mostCurrent._vcursoritenspedido.getRowCount()>0) { 
mostCurrent._vcursoritenspedido.setPosition((int) (0));
// spinner entries are "code-description"; select the one starting with the order's code
_codoperacao = "";
_codoperacao = mostCurrent._vcursorpedido.GetString("operacaoVenda")+"-";
{
final int step24 = 1;
final int limit24 = (int) (mostCurrent._vlistoperacao.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistoperacao.GetItem(_i),(int) (0),_codoperacao.length()).equals(_codoperacao)) { 
mostCurrent._vlistoperacao.setSelectedIndex(_i);
if (true) break;
 };
 }
};
_codcondicao = "";
_codcondicao = mostCurrent._vcursorpedido.GetString("condicaoPagto")+"-";
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._vlistcondicao.getSize()-1);
_ct = (int) (0) ;
for (;_ct <= limit31 ;_ct = _ct + step31 ) {
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcondicao.GetItem(_ct),(int) (0),_codcondicao.length()).equals(_codcondicao)) { 
mostCurrent._vlistcondicao.setSelectedIndex(_ct);
if (true) break;
 };
 }
};
mostCurrent._vlistfrete.setSelectedIndex((int) (mostCurrent._vcursorpedido.GetInt("frete")-1));
// orders typed on the device store dates as dd/MM/yyyy, the others as yyyy-MM-dd
if (mostCurrent._vcursorpedido.GetString("onAndroid").equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
_datapedido = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursorpedido.GetString("dataPedidoLocal"));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_datapedido)));
// data_emissao is always parsed as yyyy-MM-dd, whatever onAndroid says, and printed as dd/MM/yyyy.
if (mostCurrent._vcursorfaturamento.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datafaturamento = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursorfaturamento.GetString("data_emissao"));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._veditdtfaturamento.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_datafaturamento)));
 };
// Restores the shared format before the item loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
{
final int step57 = 1;
final int limit57 = (int) (mostCurrent._vcursoritenspedido.getRowCount()-1);
_ct1 = (int) (0) ;
for (;_ct1 <= limit57 ;_ct1 = _ct1 + step57 ) {
_vpesqitens = new _pesqitens();
_vpesqitens.Initialize();
mostCurrent._vcursoritenspedido.setPosition(_ct1);
_vcursorproduto = new SQL.CursorWrapper();
_vcursorproduto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM PRODUTO WHERE idProduto=?", new String[]{String.valueOf(mostCurrent._vcursoritenspedido.GetString("produto"))}));
_vcursorproduto.setPosition((int) (0));
if (_vcursorproduto.getRowCount()>0) { 
_vpesqitens.CodProduto = _vcursorproduto.GetString("idProduto");
_vpesqitens.Produto = _vcursorproduto.GetString("nome");
_vpesqitens.QuantKg = BA.NumberToString(Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("quantidade"))*_vcursorproduto.GetDouble("quantidadeEmbalagem"));
 }else {
// Unlike the first loader, a missing product leaves CodProduto empty instead of keeping the item's
// product code.
_vpesqitens.QuantKg = "0";
_vpesqitens.CodProduto = "";
_vpesqitens.Produto = "Descr. Não Encontrada";
 };
_vcursorfatitem = new SQL.CursorWrapper();
_vcursorfatitem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._main._vsql.ExecQuery2("Select * FROM faturamento WHERE nota_fiscal <> '' and produto=? and pedido =?", new String[]{String.valueOf(mostCurrent._vcursoritenspedido.GetString("produto")),String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
_vcursorfatitem.setPosition((int) (0));
if (_vcursorfatitem.getRowCount()>0) { 
_vpesqitens.QuantFaturado = _vcursorfatitem.GetString("quantidade");
_vpesqitens.PrecoUnFaturado = _vcursorfatitem.GetString("preco_unitario");
_vpesqitens.PrecoTotalFaturado = _vcursorfatitem.GetString("total");
 }else {
_vpesqitens.QuantFaturado = "0";
_vpesqitens.PrecoUnFaturado = "0";
_vpesqitens.PrecoTotalFaturado = "0";
 };
_vcursorproduto.Close();
_vcursorfatitem.Close();
_vpesqitens.Quant = BA.NumberToString(mostCurrent._vcursoritenspedido.GetDouble("quantidade"));
_vpesqitens.PrecoUn = mostCurrent._vcursoritenspedido.GetString("preco");
_vpesqitens.PrecoTotal = BA.NumberToString((((double) Double.parseDouble(_vpesqitens.QuantKg))*((double) Double.parseDouble(mostCurrent._vcursoritenspedido.GetString("preco")))));
_vpesqitens.CPagto = mostCurrent._vcursorpedido.GetString("condicaoPagto");
_vpesqitens.PrazoEntrega = mostCurrent._vcursoritenspedido.GetString("prazoEntrega");
mostCurrent._vlistdigitados.Add((Object)(_vpesqitens));
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao carregar os itens do pedido"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao carregar o pedido"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds the Info form on _pnlcli from top to bottom, using _posicao as a running y offset. Each
 * field has a 20 dip caption with a 40 dip field 25 dip below it. Text rows advance 25 + 40 dip
 * and spinner rows 65 dip. The two date fields share one row that advances 75 dip, and the notes
 * box is 200 dip tall.
 */
public static String  _carregatabcli() throws Exception{
LabelWrapper _nome = null;
EditTextWrapper _vlbledit = null;
ImageViewWrapper _btcredito = null;
int _ct = 0;
int _posicao = 0;
mostCurrent._pnlcli = new PanelWrapper();
mostCurrent._sclcli = new ScrollViewWrapper();
_nome = new LabelWrapper();
_vlbledit = new EditTextWrapper();
_btcredito = new ImageViewWrapper();
// Entries take the form idOperacaoVenda-descricao so the loaders can match by code prefix, and the
// spinner is then disabled.
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"");
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._vcursoroperacaovenda.getRowCount()-1);
_ct = (int) (0) ;
for (;_ct <= limit5 ;_ct = _ct + step5 ) {
mostCurrent._vcursoroperacaovenda.setPosition(_ct);
mostCurrent._vlistoperacao.Add((Object)(mostCurrent._vcursoroperacaovenda.GetString("idOperacaoVenda")+"-"+mostCurrent._vcursoroperacaovenda.GetString("descricao")));
 }
};
mostCurrent._vlistoperacao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistcondicao.Initialize(mostCurrent.activityBA,"");
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._vcursorcondicao.getRowCount()-1);
_ct = (int) (0) ;
for (;_ct <= limit8 ;_ct = _ct + step8 ) {
mostCurrent._vcursorcondicao.setPosition(_ct);
mostCurrent._vlistcondicao.Add((Object)(mostCurrent._vcursorcondicao.GetString("idCondicaoPagto")+"-"+mostCurrent._vcursorcondicao.GetString("descricao")));
 }
};
mostCurrent._vlistcondicao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistfrete.Initialize(mostCurrent.activityBA,"");
// Order matters: index 0 is CIF and index 1 is FOB, matching frete - 1 in the loaders.
mostCurrent._vlistfrete.Add((Object)("CIF"));
mostCurrent._vlistfrete.Add((Object)("FOB"));
mostCurrent._vlistfrete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (0));
_vlbledit.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vlbledit,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_nome.Initialize(mostCurrent.activityBA,"");
_nome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_nome.setTextSize((float) (14));
_nome.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The event prefix vBtCredito sends taps on this image to _vbtcredito_click.
_btcredito.Initialize(mostCurrent.activityBA,"vBtCredito");
_btcredito.setBitmap((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_pedidos_listagem.png").getObject()));
_btcredito.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Initializing the same wrapper again creates a fresh view, so _nome and _vlbledit are reused for
// every row while each row gets its own views.
_nome.Initialize(mostCurrent.activityBA,"");
_vlbledit.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vlbledit,"",16,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_vlbledit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_nome.setText(BA.ObjectToCharSequence("Código - CNPJ"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Layout trace in dip: first field at 25; Razão Social caption at 65, field at 90; Número Pedido
// caption at 130; Nota Fiscal caption at 195; operation caption at 260; condition at 325; freight
// at 390; dates at 455; notes caption at 530; the form ends at 755 after the 200 dip box.
_posicao = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))+0);
// Shows the customer code from main together with the cnpj from the first customer row read by
// _carregacursor.
_vlbledit.setText(BA.ObjectToCharSequence(mostCurrent._main._vcodigocliente+" - "+mostCurrent._vcursorcliente.GetString("cnpj")));
mostCurrent._pnlcli.AddView((android.view.View)(_vlbledit.getObject()),(int) (1),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._pnlcli.AddView((android.view.View)(_btcredito.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_nome.Initialize(mostCurrent.activityBA,"");
_vlbledit.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vlbledit,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_vlbledit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_nome.setText(BA.ObjectToCharSequence("Razão Social"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlbledit.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome")));
mostCurrent._pnlcli.AddView((android.view.View)(_vlbledit.getObject()),(int) (1),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_nome.Initialize(mostCurrent.activityBA,"");
// _veditnumpedido is a field so that _activity_create can set the order number after this method
// returns.
mostCurrent._veditnumpedido.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditnumpedido,"",16,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditnumpedido.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_nome.setText(BA.ObjectToCharSequence("Número Pedido"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditnumpedido.getObject()),(int) (1),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_nome.Initialize(mostCurrent.activityBA,"");
_vlbledit.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vlbledit,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_vlbledit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_nome.setText(BA.ObjectToCharSequence("Nota Fiscal"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlbledit.setText(BA.ObjectToCharSequence(mostCurrent._veditnotafiscal));
mostCurrent._pnlcli.AddView((android.view.View)(_vlbledit.getObject()),(int) (1),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_nome.Initialize(mostCurrent.activityBA,"");
_vlbledit.Initialize(mostCurrent.activityBA,"");
_nome.setText(BA.ObjectToCharSequence("Operação de Venda"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_nome.Initialize(mostCurrent.activityBA,"");
_vlbledit.Initialize(mostCurrent.activityBA,"");
_nome.setText(BA.ObjectToCharSequence("Condição Pagamento"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistcondicao.getObject()),(int) (1),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_nome.Initialize(mostCurrent.activityBA,"");
_nome.setText(BA.ObjectToCharSequence("Frete"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._vlistfrete.getObject()),(int) (1),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_nome.Initialize(mostCurrent.activityBA,"");
_nome.setText(BA.ObjectToCharSequence("Data Pedido"));
mostCurrent._veditdtembarque.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtembarque,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditdtembarque.getObject()),(int) (1),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_nome.Initialize(mostCurrent.activityBA,"");
_nome.setText(BA.ObjectToCharSequence("Data Faturamento"));
mostCurrent._veditdtfaturamento.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtfaturamento,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
// Data Faturamento shares the date row and starts at 300 pixels from the left edge; this offset is
// not passed through DipToCurrent.
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (300),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditdtfaturamento.getObject()),(int) (300),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_nome.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditobs,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_nome.setText(BA.ObjectToCharSequence("Observações"));
mostCurrent._pnlcli.AddView((android.view.View)(_nome.getObject()),(int) (5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlcli.AddView((android.view.View)(mostCurrent._veditobs.getObject()),(int) (1),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_posicao = (int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The scroll content is the form height plus 200 dip of extra space, about 955 dip in total.
mostCurrent._sclcli.Initialize(mostCurrent.activityBA,(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._sclcli.getPanel().AddView((android.view.View)(mostCurrent._pnlcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._tabcli.AddView((android.view.View)(mostCurrent._sclcli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Creates the item grid on the Itens panel, sized to the tab host minus the tab height and 60 dip.
 * It adds one row per _pesqitens and accumulates the four totals, then calls _total_pedido and
 * sets the column widths. The totals are reset first because they are static and keep values from
 * earlier runs.
 */
public static String  _carregatabdig() throws Exception{
int _ct3 = 0;
_pesqitens _vpesqitens = null;
String[] _linhaedicao = null;
long _prazo = 0L;
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (10));
// The Itens panel is wrapped as an ActivityWrapper so _table1 can add itself to it.
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (java.lang.Object)(mostCurrent._tabdig.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._tabhiped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._table1._setheader(new String[]{"Código","Produto","Quant. KG","Quantidade","Qtd. Faturado","Preço Un.","Preço Un. Faturado","Preço Total","Preço Tot. Faturado","Prazo Embarque"},new String[]{"C","E","C","C","C","C","C","C","C"});
mostCurrent._vtotalvalor = 0;
mostCurrent._vtotalvalorfaturado = 0;
mostCurrent._vtotalvolume = 0;
mostCurrent._vtotalvolumefaturado = 0;
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._vlistdigitados.getSize()-1);
_ct3 = (int) (0) ;
for (;_ct3 <= limit13 ;_ct3 = _ct3 + step13 ) {
_vpesqitens = new _pesqitens();
_vpesqitens.Initialize();
_vpesqitens = (_pesqitens)(mostCurrent._vlistdigitados.Get(_ct3));
_linhaedicao = new String[(int) (10)];
java.util.Arrays.fill(_linhaedicao,"");
_linhaedicao[(int) (0)] = _vpesqitens.CodProduto;
_linhaedicao[(int) (1)] = _vpesqitens.Produto;
_linhaedicao[(int) (2)] = _vpesqitens.QuantKg;
_linhaedicao[(int) (3)] = _vpesqitens.Quant;
_linhaedicao[(int) (4)] = _vpesqitens.QuantFaturado;
// swaps '.' and ',' to show the Brazilian number format
_linhaedicao[(int) (5)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoUn)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
// NumberFormat2 with grouping turns 1125 into 1,125.00, and the three replacements, via the
// temporary p, turn that into 1.125,00.
_linhaedicao[(int) (6)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoUnFaturado)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_linhaedicao[(int) (7)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoTotal)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_linhaedicao[(int) (8)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoTotalFaturado)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
// PrazoEntrega is parsed in the order's own format, chosen again for every row from the order
// cursor, and printed as dd/MM/yyyy.
if (mostCurrent._vcursorpedido.GetString("onAndroid").equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
_prazo = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_vpesqitens.PrazoEntrega);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_linhaedicao[(int) (9)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(_prazo);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._table1._addrow(_linhaedicao);
mostCurrent._vtotalvalor = mostCurrent._vtotalvalor+((double) Double.parseDouble(_vpesqitens.PrecoTotal));
// The volume sums Quant, not QuantKg. The invoiced sums come from the first invoice row per
// product.
mostCurrent._vtotalvolume = mostCurrent._vtotalvolume+((double) Double.parseDouble(_vpesqitens.Quant));
mostCurrent._vtotalvalorfaturado = mostCurrent._vtotalvalorfaturado+((double) Double.parseDouble(_vpesqitens.PrecoTotalFaturado));
mostCurrent._vtotalvolumefaturado = mostCurrent._vtotalvolumefaturado+((double) Double.parseDouble(_vpesqitens.QuantFaturado));
 }
};
// _total_pedido reads the totals summed above, so it must run after the loop.
_total_pedido();
// Ten widths for the ten columns; Produto gets 300 dip, the rest 90 or 100.
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
return "";
}
/**
 * Builds the same grid and totals as _carregatabdig, step for step. The two differ only in which
 * loader filled _vlistdigitados.
 */
public static String  _carregatabdig2() throws Exception{
int _ct3 = 0;
_pesqitens _vpesqitens = null;
String[] _linhaedicao = null;
long _prazo = 0L;
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (10));
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (java.lang.Object)(mostCurrent._tabdig.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._tabhiped.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._table1._setheader(new String[]{"Código","Produto","Quant. KG","Quantidade","Qtd. Faturado","Preço Un.","Preço Un. Faturado","Preço Total","Preço Tot. Faturado","Prazo Embarque"},new String[]{"C","E","C","C","C","C","C","C","C"});
mostCurrent._vtotalvalor = 0;
mostCurrent._vtotalvalorfaturado = 0;
mostCurrent._vtotalvolume = 0;
mostCurrent._vtotalvolumefaturado = 0;
{
final int step29 = 1;
final int limit29 = (int) (mostCurrent._vlistdigitados.getSize()-1);
_ct3 = (int) (0) ;
for (;_ct3 <= limit29 ;_ct3 = _ct3 + step29 ) {
_vpesqitens = new _pesqitens();
_vpesqitens.Initialize();
_vpesqitens = (_pesqitens)(mostCurrent._vlistdigitados.Get(_ct3));
_linhaedicao = new String[(int) (10)];
java.util.Arrays.fill(_linhaedicao,"");
_linhaedicao[(int) (0)] = _vpesqitens.CodProduto;
_linhaedicao[(int) (1)] = _vpesqitens.Produto;
_linhaedicao[(int) (2)] = _vpesqitens.QuantKg;
_linhaedicao[(int) (3)] = _vpesqitens.Quant;
_linhaedicao[(int) (4)] = _vpesqitens.QuantFaturado;
// swaps '.' and ',' to show the Brazilian number format
_linhaedicao[(int) (5)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoUn)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_linhaedicao[(int) (6)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoUnFaturado)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_linhaedicao[(int) (7)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoTotal)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
_linhaedicao[(int) (8)] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double) Double.parseDouble(_vpesqitens.PrecoTotalFaturado)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
if (mostCurrent._vcursorpedido.GetString("onAndroid").equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 };
_prazo = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_vpesqitens.PrazoEntrega);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_linhaedicao[(int) (9)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(_prazo);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
mostCurrent._table1._addrow(_linhaedicao);
mostCurrent._vtotalvalor = mostCurrent._vtotalvalor+((double) Double.parseDouble(_vpesqitens.PrecoTotal));
mostCurrent._vtotalvolume = mostCurrent._vtotalvolume+((double) Double.parseDouble(_vpesqitens.Quant));
mostCurrent._vtotalvalorfaturado = mostCurrent._vtotalvalorfaturado+((double) Double.parseDouble(_vpesqitens.PrecoTotalFaturado));
mostCurrent._vtotalvolumefaturado = mostCurrent._vtotalvolumefaturado+((double) Double.parseDouble(_vpesqitens.QuantFaturado));
 }
};
_total_pedido();
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))});
return "";
}
/**
 * Takes the tapped label from Sender. Its tag must hold a main._rowcol for the cast to succeed,
 * and that value goes with _vscrollview to _utils._gridselectrow.
 */
public static String  _cell_click() throws Exception{
main._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_rc = new main._rowcol();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rc = (main._rowcol)(_lbl.getTag());
mostCurrent._utils._gridselectrow(mostCurrent.activityBA,_rc,mostCurrent._vscrollview);
return "";
}
/**
 * Raised through initializeGlobals before activity_create, so each new instance starts with fresh
 * wrappers, empty lists and zero totals. The cursors created here are empty placeholders until
 * _carregacursor and the loaders assign query results.
 */
public static String  _globals() throws Exception{
mostCurrent._vcursorfaturamento = new SQL.CursorWrapper();
mostCurrent._vcursorcliente = new SQL.CursorWrapper();
mostCurrent._vcursoroperacaovenda = new SQL.CursorWrapper();
mostCurrent._vcursorcredito = new SQL.CursorWrapper();
mostCurrent._vcursorcondicao = new SQL.CursorWrapper();
mostCurrent._vcursorpedido = new SQL.CursorWrapper();
mostCurrent._vcursoritenspedido = new SQL.CursorWrapper();
_vtotalvalor = 0;
_vtotalvalorfaturado = 0;
_vtotalvolume = 0;
_vtotalvolumefaturado = 0;
mostCurrent._veditnumpedido = new EditTextWrapper();
// Static, but reset here so an earlier order's invoice number does not carry over to a new
// instance.
mostCurrent._veditnotafiscal = "";
mostCurrent._veditdtembarque = new EditTextWrapper();
mostCurrent._veditdtfaturamento = new EditTextWrapper();
mostCurrent._veditobs = new EditTextWrapper();
mostCurrent._vlistcredito = new List();
mostCurrent._vlistdigitados = new List();
mostCurrent._tabcli = new PanelWrapper();
mostCurrent._tabdig = new PanelWrapper();
mostCurrent._pnlcli = new PanelWrapper();
mostCurrent._sclcli = new ScrollViewWrapper();
mostCurrent._vscrollview = new ScrollView2DWrapper();
mostCurrent._vlistcondicao = new SpinnerWrapper();
mostCurrent._vlistoperacao = new SpinnerWrapper();
mostCurrent._vlistfrete = new SpinnerWrapper();
mostCurrent._tabhiped = new TabHostWrapper();
mostCurrent._table1 = new table();
mostCurrent._tabmanager = new TabHostExtras();
return "";
}
/**
 * Adds six display-only boxes at the bottom of the Itens panel in two columns: ordered on the
 * left, invoiced on the right. Each column stacks a caption 150 dip, the quantity 105 dip and the
 * value 60 dip above the tab host height minus the tab height. Every box is 45 dip tall.
 */
public static String  _total_pedido() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _editvlrtotal = null;
anywheresoftware.b4a.objects.EditTextWrapper _edituni = null;
_editvlrtotal = new anywheresoftware.b4a.objects.EditTextWrapper();
_edituni = new anywheresoftware.b4a.objects.EditTextWrapper();
_editvlrtotal.Initialize(mostCurrent.activityBA,"");
_editvlrtotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_editvlrtotal.setTextSize((float) (16));
_editvlrtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Input type 0 combined with the disabled state makes the boxes display-only.
_editvlrtotal.setInputType((int) (0));
_editvlrtotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_editvlrtotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_editvlrtotal.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject()));
_editvlrtotal.setText(BA.ObjectToCharSequence("Total Pedido"));
mostCurrent._tabdig.AddView((android.view.View)(_editvlrtotal.getObject()),(int) (0),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (mostCurrent._tabhiped.getWidth()/(double)2-10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_editvlrtotal.Initialize(mostCurrent.activityBA,"");
_editvlrtotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_editvlrtotal.setTextSize((float) (16));
_editvlrtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_editvlrtotal.setInputType((int) (0));
_editvlrtotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_editvlrtotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_editvlrtotal.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject()));
// Totals use NumberFormat2 without grouping and without the separator swap used in the grid, with
// exactly two decimals.
_editvlrtotal.setText(BA.ObjectToCharSequence("R$: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvalor,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._tabdig.AddView((android.view.View)(_editvlrtotal.getObject()),(int) (0),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (mostCurrent._tabhiped.getWidth()/(double)2-10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_edituni.Initialize(mostCurrent.activityBA,"");
_edituni.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_edituni.setTextSize((float) (16));
_edituni.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_edituni.setInputType((int) (0));
_edituni.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_edituni.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_edituni.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject()));
// Quantities show exactly three decimals, so 250 is printed with three trailing zeros.
_edituni.setText(BA.ObjectToCharSequence("Qtd.: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvolume,(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)+"    "));
mostCurrent._tabdig.AddView((android.view.View)(_edituni.getObject()),(int) (0),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105))),(int) (mostCurrent._tabhiped.getWidth()/(double)2-10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_editvlrtotal.Initialize(mostCurrent.activityBA,"");
_editvlrtotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_editvlrtotal.setTextSize((float) (16));
_editvlrtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_editvlrtotal.setInputType((int) (0));
_editvlrtotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_editvlrtotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_editvlrtotal.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject()));
_editvlrtotal.setText(BA.ObjectToCharSequence("Total Faturado\t\t"));
// The right column starts at half the tab host width plus 10 pixels; both columns are half the
// width minus 10 pixels wide.
mostCurrent._tabdig.AddView((android.view.View)(_editvlrtotal.getObject()),(int) (mostCurrent._tabhiped.getWidth()/(double)2+10),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (mostCurrent._tabhiped.getWidth()/(double)2-10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_editvlrtotal.Initialize(mostCurrent.activityBA,"");
_editvlrtotal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_editvlrtotal.setTextSize((float) (16));
_editvlrtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_editvlrtotal.setInputType((int) (0));
_editvlrtotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_editvlrtotal.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_editvlrtotal.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject()));
_editvlrtotal.setText(BA.ObjectToCharSequence("R$: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvalorfaturado,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"    "));
mostCurrent._tabdig.AddView((android.view.View)(_editvlrtotal.getObject()),(int) (mostCurrent._tabhiped.getWidth()/(double)2+10),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(int) (mostCurrent._tabhiped.getWidth()/(double)2-10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_edituni.Initialize(mostCurrent.activityBA,"");
_edituni.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_edituni.setTextSize((float) (16));
_edituni.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_edituni.setInputType((int) (0));
_edituni.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_edituni.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_edituni.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(anywheresoftware.b4a.keywords.Common.Null)))).getObject()));
_edituni.setText(BA.ObjectToCharSequence("Qtd.: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalvolumefaturado,(int) (0),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False)+"    "));
mostCurrent._tabdig.AddView((android.view.View)(_edituni.getObject()),(int) (mostCurrent._tabhiped.getWidth()/(double)2+10),(int) (mostCurrent._tabhiped.getHeight()-mostCurrent._tabmanager.getTabHeight((TabHost)(mostCurrent._tabhiped.getObject()))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105))),(int) (mostCurrent._tabhiped.getWidth()/(double)2-10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
return "";
}
/**
 * Opens a dialog listing the credit pairs from _vlistcredito in a white scrolling panel, with one
 * caption and one read-only value per pair, each pair 58 dip tall. When the list is empty, it
 * shows only a toast.
 */
public static String  _vbtcredito_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _nome = null;
anywheresoftware.b4a.objects.EditTextWrapper _vlbledit = null;
InputDialog.CustomDialog _dialogcred = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sclcredito = null;
int _mlarguras = 0;
int _ctcred = 0;
int _posicaocred = 0;
if (mostCurrent._vlistcredito.getSize()>0) { 
_nome = new anywheresoftware.b4a.objects.LabelWrapper();
_vlbledit = new anywheresoftware.b4a.objects.EditTextWrapper();
_dialogcred = new InputDialog.CustomDialog();
_sclcredito = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mlarguras = 0;
// The inner panel starts 1400 pixels tall and takes the rows' height once they are in. Eleven
// label/value pairs take 11 × 58 = 638 dip.
_sclcredito.Initialize(mostCurrent.activityBA,(int) (1400));
_mlarguras = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA);
_ctcred = (int) (0);
_posicaocred = (int) (0);
// even indexes hold the labels, the following index the value; money labels sit at 6,8,10,14,16,18,20 and date labels at 2 and 4
{
final int step9 = 2;
final int limit9 = (int) (mostCurrent._vlistcredito.getSize()-1);
_ctcred = (int) (0) ;
for (;_ctcred <= limit9 ;_ctcred = _ctcred + step9 ) {
_nome.Initialize(mostCurrent.activityBA,"");
_nome.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_vlbledit.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,_vlbledit,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_nome.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get(_ctcred)));
_sclcredito.getPanel().AddView((android.view.View)(_nome.getObject()),(int) (15),_posicaocred,(int) (_mlarguras-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// switchObjectToInt returns the position of _ctcred in the listed indexes. Cases 0 to 6 are the
// money captions at 6 to 20, cases 7 and 8 the dates at 2 and 4, and indexes 0 and 12 fall to
// default.
switch (BA.switchObjectToInt(_ctcred,(int) (6),(int) (8),(int) (10),(int) (14),(int) (16),(int) (18),(int) (20),(int) (2),(int) (4))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
// ObjectToNumber also accepts the juros value, which is stored as a string. The result is
// formatted like the grid, so 7000 shows as R$ 7.000,00.
_vlbledit.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(BA.ObjectToNumber(mostCurrent._vlistcredito.Get((int) (_ctcred+1))))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")));
 break;
case 7: 
case 8: 
try { anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// DateParse returns ticks, which are written to the field as text, read back with parseDouble and
// printed as dd/MM/yyyy. A value not in yyyy-MM-dd throws, and the catch leaves the field empty.
_vlbledit.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.ObjectToString(mostCurrent._vlistcredito.Get((int) (_ctcred+1))))));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_vlbledit.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (Double.parseDouble(_vlbledit.getText())))));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 } 
       catch (Exception e66) {
			processBA.setLastException(e66); _vlbledit.setText(BA.ObjectToCharSequence(""));
 };
 break;
default: 
_vlbledit.setText(BA.ObjectToCharSequence(mostCurrent._vlistcredito.Get((int) (_ctcred+1))));
 break;
}
;
// The situation value from the customer row replaces the default text: HABILITADO becomes Ativo,
// NÃO HABILITADO becomes Suspenso, and anything else becomes empty.
if (_ctcred==0) { 
if ((mostCurrent._vlistcredito.Get((int) (_ctcred+1))).equals((Object)("HABILITADO"))) { 
_vlbledit.setText(BA.ObjectToCharSequence("Ativo"));
 }else if((mostCurrent._vlistcredito.Get((int) (_ctcred+1))).equals((Object)("NÃO HABILITADO"))) { 
_vlbledit.setText(BA.ObjectToCharSequence("Suspenso"));
 }else {
_vlbledit.setText(BA.ObjectToCharSequence(""));
 };
 };
_sclcredito.getPanel().AddView((android.view.View)(_vlbledit.getObject()),(int) (10),(int) (_posicaocred+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_mlarguras-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_posicaocred = (int) (_posicaocred+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 }
};
_sclcredito.getPanel().setHeight(_posicaocred);
_sclcredito.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialogcred.AddView((android.view.View)(_sclcredito.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Shown with only an OK button; no result is read.
_dialogcred.Show("Inform. Crédito","OK","","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sem informações de Credito Disponíveis"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Raised from onPause; nothing is saved when the screen pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Raised after create and on each later resume; the screen is not reloaded on resume.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * No process-level state needs initialization here.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Raised for the TabHIPed prefix set in _activity_create; switching tabs needs no action.
 */
public static String  _tabhiped_tabchanged() throws Exception{
return "";
}
}
