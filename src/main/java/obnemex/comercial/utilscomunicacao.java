/*
 * Lets a sales user send locally stored orders, visits, pre-registered customers and channel
 * changes to a server, and optionally receive a full data load that replaces the local tables. The
 * Android lifecycle methods at the top route everything through the process-wide BA object to the
 * "activity_*" subs below, and the screen is built only after the first layout pass has measured
 * it. A radio button sets the shared static flags _venviar/_vreceber, and the Conecta button then
 * starts the Exporta resumable sub, which can chain into ObterDados, Importa, SolicitarVersao,
 * VerificaImagens and ReceberVersao. Each resumable sub is a state machine that returns at every
 * WaitFor and carries on when the framework calls resume with the awaited result. All state lives
 * in static fields reached through mostCurrent, so every sub assumes this activity instance is
 * still the current one.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.AB.ABZipUnzip.ABZipUnzip;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class utilscomunicacao extends Activity implements B4AActivity{
	/**
	 * Instance that receives events: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set; every static sub below dereferences it, so they rely on it being non-null
	 * while they run.
	 */
	public static utilscomunicacao mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real size, and reset in every onCreate so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to that sub as
	 * its firstTime argument, then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, on the first onCreate that finds it null, and reused by every
	 * later instance of this activity.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it so that only one instance raises events.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Menu items registered through addMenuItem before the options menu is built; created lazily,
     * so null means that no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the activity_keypress lookup; null means not checked yet, so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
/**
 * Computed in _activity_create from the mobile data state and the wifi setting; false leads to a
 * warning and the screen closing.
 */
public static boolean _vconectado = false;
public ButtonWrapper _vbtconecta = null;
public SQL.CursorWrapper _vcursorcnx = null;
public LabelWrapper _label_titulo = null;
public Phone _vfonestatus = null;
public ABZipUnzip _ziparc = null;
public CompoundButtonWrapper.RadioButtonWrapper _vradio = null;
/**
 * Hold the text form of a boolean ("true"/"false") and are compared with
 * BA.ObjectToString(True/False); _globals sets them to "", _activity_create to "false", and
 * _vradio_click makes exactly one of them "true".
 */
public static String _venviar = "";
public static String _vreceber = "";
public static String _vusuariocodigo = "";
public static String _vusuariosenha = "";
/**
 * Base address for every server request in this class; filled from CONFIGURACOES in
 * _activity_create, with the column chosen by ID_AMBIENTE.
 */
public static String _vendacesso = "";
public static String _vschprefix = "";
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
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public download_imagens _download_imagens = null;
public menuclientelista _menuclientelista = null;
public menuclientes _menuclientes = null;
public menuconsultas _menuconsultas = null;
public notificationservice _notificationservice = null;
public notify _notify = null;
public utilsatualizaversao _utilsatualizaversao = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    /**
     * Makes this instance current, finishes any older instance kept in previousOne, installs an
     * empty BALayout and then waits for it to be measured before any sub code runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA and the device density are set up only once per process; the density lets
        // BALayout convert dip values to pixels.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.utilscomunicacao");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (utilscomunicacao).");
                previous.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference; afterFirstLayout publishes the new one only after
        // the views exist.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The same waitForLayout is passed to the starter helper; the first 5 ms poll is posted
        // here only when the helper returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms until the layout reports a non-zero width, fixes the layout params to the
     * measured width and height, and then calls afterFirstLayout exactly once for the current
     * instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Nothing to do if the layout was already handled or if no instance is current, for
            // example when it was paused before being measured.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the poll is posted
            // again.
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
     * Order matters: it creates the activity BA, publishes it through a weak reference, runs the
     * process globals and then _globals (which create the view wrappers), raises activity_create
     * and finally activity_resume; the guard drops an instance that stopped being current while
     * the poll was pending.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.utilscomunicacao");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create event and the activity wrapper are first routed through the
        // shell runtime before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.utilscomunicacao", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals must run before activity_create, because _activity_create uses the
        // _label_titulo, _acb and _vbtconecta wrappers that _globals allocates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (utilscomunicacao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after activity_create, which runs user code; resume is raised only if this
        // instance is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilscomunicacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and later so that the options menu is rebuilt with any
        // items added during activity_create.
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

    /**
     * Builds the options menu from menuItems unless a registered hook takes over; each item raises
     * "<eventname>_click" through B4AMenuItemsClickListener.
     */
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
        // A hook that returns true has already built the menu, so the items below are not added.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places items
                        // marked addToBar on the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul so that it matches the lower-case sub
            // names that processBA looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The platform home button raises activity_actionbarhomeclick; every other item goes to
        // the default handling.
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

    /**
     * Returned as the event target passed to httpjob._initialize, so job completion is delivered
     * back to this class.
     */
    public static Class<?> getObject() {
        return utilscomunicacao.class;
    }

    /**
     * Offers the key to a hook, then to activity_keypress if that sub exists. On API 18 and later
     * the back key is consumed at once and the sub runs in a posted message; other keys are
     * handled synchronously and fall through to the default handling when the sub returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed handleKey = new HandleKeyDelayed();
                handleKey.kc = keyCode;
                BA.handler.post(handleKey);
                return true;
            }
            else {
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress and applies its answer: null or true consumes the key; false on the
     * back key finishes the activity; false on any other key returns false so the platform handles
     * it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // With _activity_keypress below, back returns false while the action bar is visible,
            // so the screen closes; after _conecta_click hides the bar it returns true and back is
            // ignored during a transfer.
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

    /**
     * Same scheme as onKeyDown for activity_keyup, without the delayed back-key path: a null or
     * true result consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // first started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Raises activity_pause for the current instance, then marks the process paused and clears
     * mostCurrent unless dontPause is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (utilscomunicacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (utilscomunicacao) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause the instance stays current, so subs keep reaching it through mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so that a newly created instance can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again and raises activity_resume through a posted ResumeMessage;
     * before the first layout activityBA is null and afterFirstLayout raises resume instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage resumeMessage = new ResumeMessage(mostCurrent);
            BA.handler.post(resumeMessage);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds only a weak reference, so a queued resume does not keep the activity alive; the
     * message is dropped when another instance became current or this one was paused before it
     * ran.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            utilscomunicacao current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilscomunicacao) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to processBA, which hands them to whichever wrapper started the
        // intent, then offered to the hooks.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One activity_permissionresult event per permission; a grant result of 0 is
            // PackageManager.PERMISSION_GRANTED, so the second argument is true for granted
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown as a RuntimeException and aborts the activity setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * switchObjectToInt returns 0 when the clicked id equals main's home action id, which closes the
 * screen; other ids fall through without effect.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home)) {
case 0: {
mostCurrent._activity.Finish();
break; }
}
;
 return "";
}
/**
 * Checks connectivity, loads the user code, password and server address from the first
 * CONFIGURACOES row, resets both choice flags to "false" and builds the action bar and the options
 * screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vconectado = anywheresoftware.b4a.keywords.Common.False;
// Connected when the mobile data state is "CONNECTED" or the wifi_on setting equals "1"; either
// one alone is enough.
if ((Phone.GetDataState().equals("CONNECTED"))) { 
_vconectado = anywheresoftware.b4a.keywords.Common.True;
 };
if ((Phone.GetSettings("wifi_on").equals(BA.NumberToString(1)))) { 
_vconectado = anywheresoftware.b4a.keywords.Common.True;
 };
// Finish only schedules the close: the rest of this sub still runs and builds the screen.
if (_vconectado==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Conexão de dados indisponivel"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// Expects CONFIGURACOES to have at least one row; row 0 supplies all the settings used by this
// class.
mostCurrent._vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
mostCurrent._vcursorcnx.setPosition((int) (0));
_vusuariocodigo = mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vusuariosenha = mostCurrent._vcursorcnx.GetString("DS_SENHA").trim();
// ID_AMBIENTE "N" selects END_ACESSO, and any other value selects END_AMBIENTE, as the base
// address for every request.
if ((mostCurrent._vcursorcnx.GetString("ID_AMBIENTE")).equals("N")) { 
_vendacesso = mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
 }else {
_vendacesso = mostCurrent._vcursorcnx.GetString("END_AMBIENTE").trim();
 };
mostCurrent._vcursorcnx.Close();
mostCurrent._label_titulo.Initialize(mostCurrent.activityBA,"");
// Both flags start as "false", so _conecta_click returns at once until a radio button has been
// chosen.
_venviar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_vreceber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
// The action bar is added first and so becomes view index 0, which _conecta_click relies on when
// it removes views by index.
_carregaactionbar();
_carregatela();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}

/**
 * Back returns the opposite of the action bar's visibility; HandleKeyDelayed treats true as
 * consumed and false as a request to finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.getVisible());
 };
return false;
}
/**
 * Runs SQL statements read one per line from the stream inside a single transaction, with a red
 * progress label at 55% of the screen height, then clears main's selected customer and closes the
 * screen; it is called from _response_streamfinish for task 5.
 */
public static String  _atualizapedidos(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _vfile) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabelandamento = null;
anywheresoftware.b4a.sql.SQL _vsqlimp = null;
String _vline = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
anywheresoftware.b4a.keywords.Common.LogImpl("758720257","atualiza pedidos",0);
_vlabelandamento = new anywheresoftware.b4a.objects.LabelWrapper();
_vsqlimp = new anywheresoftware.b4a.sql.SQL();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_vsqlimp = mostCurrent._main._vsql;
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Atualizando Pedidos ]"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" Atualizando Pedidos..."),anywheresoftware.b4a.keywords.Common.False);
_vlabelandamento.Initialize(mostCurrent.activityBA,"");
_vlabelandamento.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_vlabelandamento.setTextSize((float) (22));
_vlabelandamento.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_vlabelandamento.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlabelandamento.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(_vlabelandamento.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_tr.Initialize((java.io.InputStream)(_vfile.getObject()));
// When the reader is not ready, no statement runs, but the stream is still closed, the label
// removed and the activity finished.
if (_tr.Ready()) { 
_vsqlimp.BeginTransaction();
_vline = _tr.ReadLine();
// a failing statement is reported and skipped; the import goes on with the next line
while (_vline!= null) {
try {
_vsqlimp.ExecNonQuery(_vline);
_vline = _tr.ReadLine();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro Update:  "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("758720290","Error Update: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
_vline = _tr.ReadLine();
 };
 }
;
// The transaction is committed even if some lines failed, because each failure is caught inside
// the loop.
_vsqlimp.TransactionSuccessful();
_vsqlimp.EndTransaction();
_tr.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
_vfile.Close();
_vlabelandamento.RemoveView();
// Clears main's current customer code so that later screens do not keep a selection that the
// update may have changed.
mostCurrent._main._vcodigocliente = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the home icon from assets, adds it as the home action with main's id under the "ACB" event
 * prefix, so clicks reach _acb_itemclicked, and places the bar 60 dip high across the full width
 * at the top.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Conexão de dados"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
// The background comes from utils._abcolor, called with an empty wrapper.
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar) Common.Null)).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Adds three radio buttons that share the event "vRadio" and the field _vradio, a "Conectar"
 * button at 200 dip and the title label at 50% of the height; the tag of each radio ("E" or "R")
 * tells _vradio_click which transfer was chosen.
 */
public static String  _carregatela() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorx = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorclientes = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritens = null;
mostCurrent._vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText(BA.ObjectToCharSequence("Transmitir Pedidos"));
// Tag "E" selects sending; the second radio uses the same tag, so either one leads to the same
// flag values.
mostCurrent._vradio.setTag((Object)("E"));
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The order radio starts disabled and is enabled by any of the three queries below; for example 0
// pending orders and 2 unsent visits still enable it.
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1")));
if (_vcursor.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_vcursor.Close();
_vcursorx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorx.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM VISITAS WHERE enviado<>'E'")));
if (_vcursorx.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_vcursorx.Close();
_vcursoritens = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursoritens.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1 and (status = 'N' or status = 'L')")));
if (_vcursoritens.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_vcursoritens.Close();
// _vradio is pointed at a new wrapper; the previous radio stays on the screen, held only by the
// activity's view tree.
mostCurrent._vradio = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText(BA.ObjectToCharSequence("Transmitir Clientes"));
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vradio.setTag((Object)("E"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vcursorclientes = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorclientes.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM cliente_pre WHERE status='L'")));
// The customer radio is enabled only when cliente_pre has rows with status 'L'.
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_vcursorclientes.getRowCount()>0) { 
mostCurrent._vradio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_vcursorclientes.Close();
mostCurrent._vradio = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._vradio.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradio.setText(BA.ObjectToCharSequence("Receber Carga/Transmitir Pedidos"));
mostCurrent._vradio.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vradio.setTag((Object)("R"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vradio.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The receive radio is never disabled; it is only hidden when main does not allow receiving, and
// it stays enabled even when there is nothing to send.
if (mostCurrent._main._vpermitereceber==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._vradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._vbtconecta.Initialize(mostCurrent.activityBA,"Conecta");
mostCurrent._vbtconecta.setText(BA.ObjectToCharSequence("Conectar"));
mostCurrent._vbtconecta.setTextSize((float) (16));
mostCurrent._vbtconecta.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The button spans the width minus 2 dip and raises Conecta_click through the "Conecta" event
// name.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbtconecta.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._label_titulo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label_titulo.setTextSize((float) (18));
mostCurrent._label_titulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The title label is placed here, after the button, which makes it the last view; _conecta_click's
// index-based removals leave it in place.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label_titulo.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
return "";
}

/**
 * Validates the choice and the credentials, clears the option views, hides the action bar so back
 * is ignored, and starts the export; receiving also starts with Exporta, which sends any pending
 * data first and then calls ObterDados.
 */
public static String  _conecta_click() throws Exception{
// Returns silently when no radio was chosen, whether the flags are still "false" or "" from
// _globals.
if ((_venviar.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) && (_vreceber.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)))) { 
if (true) return "";
 };
// The configuration screen is opened only when both the user code and the password are empty; one
// filled-in value is enough to continue.
if (_vusuariocodigo.length()<1 && _vusuariosenha.length()<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("É necessário efetuar a configuração antes de conectar."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
if (_venviar.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
if (_vschprefix== null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("É necessário receber carga antes de transmitir pedidos."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
 };
// Hiding the action bar makes _activity_keypress return true, so back no longer closes the screen
// while data is transferred.
mostCurrent._acb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Conectando Servidor ]"));
mostCurrent._vbtconecta.RemoveView();
mostCurrent._vradio.RemoveView();
// index 0 is the action bar; this removes the two remaining radio buttons
mostCurrent._activity.RemoveViewAt((int) (1));
mostCurrent._activity.RemoveViewAt((int) (1));
// The two flags are never "true" together, so Exporta starts once; it reads _venviar to decide
// whether to stop after sending or go on to receive.
if (_venviar.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_exporta();
 };
if (_vreceber.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_exporta();
 };
return "";
}
/**
 * An empty _paramwhere deletes every row; otherwise the table name and the clause are concatenated
 * into the statement exactly as given.
 */
public static String  _deleterecords(anywheresoftware.b4a.sql.SQL _vsqlimp,String _table,String _paramwhere) throws Exception{
if ((_paramwhere).equals("")) { 
_vsqlimp.ExecNonQuery("DELETE FROM "+_table);
 }else {
_vsqlimp.ExecNonQuery("DELETE FROM "+_table+" Where "+_paramwhere);
 };
return "";
}
/**
 * Starts a new Exporta state machine; resume runs synchronously until the first WaitFor or the
 * end, and parent stays null because all the data it needs is static.
 */
public static void  _exporta() throws Exception{
ResumableSub_Exporta rsub = new ResumableSub_Exporta(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the export. state names the next case to run and catchState, when non-zero,
 * names the case that acts as the catch block. The limitNN/stepNN fields hold the bounds of each
 * For loop, which cases 170 to 183 test and advance. The path depends on the user type from
 * utils._gettipousuario: -1 only receives, 1 sends full orders, visits, customers and channels,
 * and any other value sends just the status of each order.
 */
public static class ResumableSub_Exporta extends BA.ResumableSub {
public ResumableSub_Exporta(obnemex.comercial.utilscomunicacao parent) {
this.parent = parent;
}
obnemex.comercial.utilscomunicacao parent;
int limit108;
int limit125;
int limit139;
int limit237;
int limit47;
int limit76;
int step108;
int step125;
int step139;
int step237;
int step47;
int step76;
SQL.CursorWrapper _vcursorpedidos = null;
SQL.CursorWrapper _vcursorvisitas = null;
SQL.CursorWrapper _vcursorclientes = null;
SQL.CursorWrapper _vcursorcanal = null;
LabelWrapper _label_andamento = null;
List _vlistexportacao = null;
List _vlistexportacaovisita = null;
List _vlistexportacaocliente = null;
List _vlistexportacaocanal = null;
long _vdatelong = 0L;
int _tipousuario = 0;
int _n = 0;
String _vdtpedido = "";
Map _mapapedido = null;
SQL.CursorWrapper _vcursoritens = null;
List _listaitens = null;
int _i = 0;
Map _mapitem = null;
String _vdtent = "";
double _vquantkg = 0;
Map _mapavisita = null;
Map _mapacanal = null;
Map _mapacliente = null;
JSONParser.JSONGenerator _jsongenerator = null;
JSONParser.JSONGenerator _jsongeneratorvisita = null;
JSONParser.JSONGenerator _jsongeneratorcliente = null;
JSONParser.JSONGenerator _jsongeneratorcanal = null;
String _text = "";
httpjob _j = null;
String _updatepedidos = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vcursorpedidos = new SQL.CursorWrapper();
_vcursorvisitas = new SQL.CursorWrapper();
_vcursorclientes = new SQL.CursorWrapper();
_vcursorcanal = new SQL.CursorWrapper();
_label_andamento = new LabelWrapper();
_vlistexportacao = new List();
_vlistexportacaovisita = new List();
_vlistexportacaocliente = new List();
_vlistexportacaocanal = new List();
_vdatelong = 0L;
_vlistexportacao.Initialize();
_vlistexportacaovisita.Initialize();
_vlistexportacaocliente.Initialize();
_vlistexportacaocanal.Initialize();
// Four cursors select the pending rows: unsent visits, orders still flagged onAndroid = 1,
// pre-registered customers with status 'L', and customers whose channel is marked 'A'.
_vcursorvisitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM VISITAS WHERE enviado<>'E'"));
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1"));
_vcursorclientes = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM cliente_pre WHERE status = 'L'"));
_vcursorcanal = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT idCliente, subCanal FROM cliente WHERE canalSituacao = 'A'"));
break;

case 1:
this.state = 22;
// With nothing pending at all, a send only shows a toast and closes the screen, while a receive
// goes straight to ObterDados; otherwise the flow continues at case 22.
if (_vcursorpedidos.getRowCount()==0 && _vcursorvisitas.getRowCount()==0 && _vcursorclientes.getRowCount()==0 && _vcursorcanal.getRowCount()==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
// The toast appears only when sending; in a receive nothing needs to be sent and the download
// starts quietly.
if (_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido ou cliente a ser enviado."),Common.True);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 21;
// Not sending means receiving, so the download starts and this machine returns without ever being
// resumed.
if (!_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 21;
_obterdados();
return;

case 14:
this.state = 15;
break;

case 15:
this.state = 20;
// _label_andamento is initialized only in case 22, so on this path it is normally not initialized
// and is not removed.
if (_label_andamento.IsInitialized()) { 
this.state = 17;
}
break;

case 17:
this.state = 20;
_label_andamento.RemoveView();
break;

case 20:
this.state = 21;
Common.ProgressDialogHide();
mostCurrent._activity.Finish();
return;

case 21:
this.state = 22;
break;

case 22:
this.state = 23;
mostCurrent._label_titulo.setText(BA.ObjectToCharSequence("[ Gerando Exportação ]"));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Gerando Exportação..."),Common.False);
_label_andamento.Initialize(mostCurrent.activityBA,"");
_label_andamento.setGravity(Gravity.CENTER_HORIZONTAL);
_label_andamento.setTextSize((float) (22));
_label_andamento.setTextColor(Colors.Red);
_label_andamento.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._activity.AddView((android.view.View)(_label_andamento.getObject()),(int) (0),Common.PerYToCurrent((float) (55),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_label_andamento.setText(BA.ObjectToCharSequence("Pedidos e Itens"));
// The progress label covers the screen from 55% of its height downward; the user type read here
// picks the branch in case 23.
_tipousuario = utils._gettipousuario(mostCurrent.activityBA);
break;

case 23:
this.state = 169;
// The third test catches every value other than -1 and 1, for example 0 or 2, which all lead to
// the status-only path at case 133.
if (_tipousuario==-1) { 
this.state = 25;
}else if (_tipousuario==1) { 
this.state = 27;
}else if (_tipousuario!=-1) { 
this.state = 133;
}
break;

case 25:
this.state = 169;
_obterdados();
return;

case 27:
this.state = 28;
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1"));
break;

case 28:
this.state = 49;
if (_vcursorpedidos.getRowCount()>0) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 48;
this.step47 = 1;
// The loop bound is rowCount - 1, so with 3 orders _n takes 0, 1 and 2; case 170 tests the bound
// and case 171 advances it.
this.limit47 = (int) (_vcursorpedidos.getRowCount()-1);
_n = (int) (0) ;
this.state = 170;
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 47;
// An exception inside one order jumps to case 46, which shows and logs it; that order is left out
// and the loop moves on to the next one.
this.catchState = 46;
this.state = 36;
break;

case 36:
this.state = 37;
this.catchState = 46;
_vdtpedido = "";
_mapapedido = new Map();
_mapapedido.Initialize();
_vcursorpedidos.setPosition(_n);
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
// dataPedidoLocal is split after the tenth character: the first part is parsed with dd/MM/yyyy and
// the trimmed rest with HH:mm:ss, then formatted back with the same patterns into _vdtpedido.
_vdatelong = DateTime.DateTimeParse(_vcursorpedidos.GetString("dataPedidoLocal").substring((int) (0),(int) (10)),_vcursorpedidos.GetString("dataPedidoLocal").substring((int) (10)).trim());
_vdtpedido = DateTime.Date(_vdatelong)+" "+DateTime.Time(_vdatelong);
_mapapedido.Put((Object)("cliente"),(Object)(_vcursorpedidos.GetString("cliente").trim()));
_mapapedido.Put((Object)("empresa"),(Object)(_vcursorpedidos.GetString("empresa").trim()));
_mapapedido.Put((Object)("operacaoVenda"),(Object)(_vcursorpedidos.GetString("operacaoVenda").trim()));
_mapapedido.Put((Object)("filial"),(Object)(_vcursorpedidos.GetString("filial").trim()));
_mapapedido.Put((Object)("ies_finalidade"),(Object)(_vcursorpedidos.GetString("ies_finalidade").trim()));
// The seller field is the logged-in user code, not a column of the order row.
_mapapedido.Put((Object)("vendedor"),(Object)(_vusuariocodigo));
_mapapedido.Put((Object)("dataPedidoLocal"),(Object)(_vdtpedido));
_mapapedido.Put((Object)("totalPedido"),(Object)(_vcursorpedidos.GetString("totalPedido").trim()));
_mapapedido.Put((Object)("observacao"),(Object)(_vcursorpedidos.GetString("observacao").trim()));
_mapapedido.Put((Object)("ordemFornecimento"),(Object)(_vcursorpedidos.GetString("ordemFornecimento").trim()));
_mapapedido.Put((Object)("frete"),(Object)(_vcursorpedidos.GetString("frete").trim()));
_mapapedido.Put((Object)("status"),(Object)(_vcursorpedidos.GetString("status").trim()));
_mapapedido.Put((Object)("tabelaPreco"),(Object)(_vcursorpedidos.GetString("tabelaPreco").trim()));
_mapapedido.Put((Object)("condicaoPagto"),(Object)(_vcursorpedidos.GetString("condicaoPagto").trim()));
_mapapedido.Put((Object)("motivoBloqueio"),(Object)(_vcursorpedidos.GetString("motivoBloqueio").trim()));
_vcursoritens = new SQL.CursorWrapper();
// pedidoLocal is concatenated into the query without quotes, so it is expected to be a numeric
// key.
_vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM pedido_item WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()));
_listaitens = new List();
_listaitens.Initialize();
break;

case 37:
this.state = 44;
this.step76 = 1;
this.limit76 = (int) (_vcursoritens.getRowCount()-1);
_i = (int) (0) ;
this.state = 172;
break;

case 39:
this.state = 40;
_mapitem = new Map();
_mapitem.Initialize();
_vdtent = "";
_vcursoritens.setPosition(_i);
DateTime.setDateFormat("dd/MM/yyyy");
// prazoEntrega is parsed as dd/MM/yyyy and formatted again in case 43 with the date format still
// set here.
_vdatelong = DateTime.DateParse(_vcursoritens.GetString("prazoEntrega").trim());
_vquantkg = 0;
break;

case 40:
this.state = 43;
// A null quantidadeKG is exported as 0; otherwise the trimmed text is parsed, so "12.5 " gives
// 12.5, and text that is not a number throws into case 46.
if (_vcursoritens.GetString("quantidadeKG")!= null) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
_vquantkg = (double)(Double.parseDouble(_vcursoritens.GetString("quantidadeKG").trim()));
break;

case 43:
this.state = 173;
_vdtent = DateTime.Date(_vdatelong);
_mapitem.Put((Object)("empresa"),(Object)(_vcursorpedidos.GetString("empresa").trim()));
_mapitem.Put((Object)("sequencia"),(Object)(_vcursoritens.GetString("sequencia").trim()));
_mapitem.Put((Object)("produto"),(Object)(_vcursoritens.GetString("produto").trim()));
_mapitem.Put((Object)("preco"),(Object)(_vcursoritens.GetString("preco").trim()));
_mapitem.Put((Object)("precoBase"),(Object)(_vcursoritens.GetString("precoBase").trim()));
_mapitem.Put((Object)("quantidade"),(Object)(_vcursoritens.GetString("quantidade").trim()));
_mapitem.Put((Object)("quantidadeKG"),(Object)(_vquantkg));
_mapitem.Put((Object)("prazoEntrega"),(Object)(_vdtent));
_mapitem.Put((Object)("perc_comis"),(Object)(_vcursoritens.GetString("perc_comis").trim()));
_listaitens.Add(_mapitem.getObject());
break;

case 44:
this.state = 47;
_vcursoritens.Close();
// The items are nested under "itens", so each order in the JSON carries its own array of item
// maps.
_mapapedido.Put((Object)("itens"),(Object)(_listaitens.getObject()));
_vlistexportacao.Add(_mapapedido.getObject());
break;

case 46:
this.state = 47;
this.catchState = 0;
// A failed order is only reported; it is not added to _vlistexportacao and so is not counted in
// quantidadepedidos.
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Pedido Completo "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
Common.LogImpl("758523774","Pedido: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 47:
this.state = 171;
this.catchState = 0;
break;

case 48:
this.state = 49;
break;

case 49:
this.state = 62;
if (_vcursorvisitas.getRowCount()>0) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 61;
this.step108 = 1;
this.limit108 = (int) (_vcursorvisitas.getRowCount()-1);
_n = (int) (0) ;
this.state = 174;
break;

case 54:
this.state = 55;
_vcursorvisitas.setPosition(_n);
break;

case 55:
this.state = 60;
this.catchState = 59;
this.state = 57;
break;

case 57:
this.state = 60;
this.catchState = 59;
_mapavisita = new Map();
_mapavisita.Initialize();
_mapavisita.Put((Object)("cliente"),(Object)(_vcursorvisitas.GetString("cliente").trim()));
_mapavisita.Put((Object)("data"),(Object)(_vcursorvisitas.GetString("data").trim()));
_mapavisita.Put((Object)("motivo"),(Object)(_vcursorvisitas.GetString("motivo").trim()));
// The visit's "pedido" column is sent under the key "id_pedido".
_mapavisita.Put((Object)("id_pedido"),(Object)(_vcursorvisitas.GetString("pedido").trim()));
_mapavisita.Put((Object)("observacao"),(Object)(_vcursorvisitas.GetString("observacao").trim()));
_vlistexportacaovisita.Add(_mapavisita.getObject());
break;

case 59:
this.state = 60;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Visitas "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
break;

case 60:
this.state = 175;
this.catchState = 0;
break;

case 61:
this.state = 62;
break;

case 62:
this.state = 75;
if (_vcursorcanal.getRowCount()>0) { 
this.state = 64;
}
break;

case 64:
this.state = 65;
break;

case 65:
this.state = 74;
this.step125 = 1;
this.limit125 = (int) (_vcursorcanal.getRowCount()-1);
_n = (int) (0) ;
this.state = 176;
break;

case 67:
this.state = 68;
_vcursorcanal.setPosition(_n);
break;

case 68:
this.state = 73;
this.catchState = 72;
this.state = 70;
break;

case 70:
this.state = 73;
this.catchState = 72;
_mapacanal = new Map();
_mapacanal.Initialize();
_mapacanal.Put((Object)("idCliente"),(Object)(_vcursorcanal.GetString("idCliente").trim()));
// subCanal is converted by utils._getid before it is exported.
_mapacanal.Put((Object)("subCanal"),(Object)(utils._getid(mostCurrent.activityBA,_vcursorcanal.GetString("subCanal"))));
_vlistexportacaocanal.Add(_mapacanal.getObject());
break;

case 72:
this.state = 73;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Canal "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
break;

case 73:
this.state = 177;
this.catchState = 0;
break;

case 74:
this.state = 75;
break;

case 75:
this.state = 88;
if (_vcursorclientes.getRowCount()>0) { 
this.state = 77;
}
break;

case 77:
this.state = 78;
break;

case 78:
this.state = 87;
this.step139 = 1;
this.limit139 = (int) (_vcursorclientes.getRowCount()-1);
_n = (int) (0) ;
this.state = 178;
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 86;
this.catchState = 85;
this.state = 83;
break;

case 83:
this.state = 86;
this.catchState = 85;
_mapacliente = new Map();
_mapacliente.Initialize();
_vcursorclientes.setPosition(_n);
_mapacliente.Put((Object)("id"),(Object)(_vcursorclientes.GetString("id").trim()));
_mapacliente.Put((Object)("codigoCliente"),(Object)(_vcursorclientes.GetString("codigoCliente").trim()));
_mapacliente.Put((Object)("tipoCadastro"),(Object)(_vcursorclientes.GetString("tipoCadastro").trim()));
_mapacliente.Put((Object)("nome"),(Object)(_vcursorclientes.GetString("nome").trim()));
_mapacliente.Put((Object)("tipoPessoa"),(Object)(_vcursorclientes.GetString("tipoPessoa").trim()));
_mapacliente.Put((Object)("endereco"),(Object)(_vcursorclientes.GetString("endereco").trim()));
_mapacliente.Put((Object)("bairro"),(Object)(_vcursorclientes.GetString("bairro").trim()));
_mapacliente.Put((Object)("cep"),(Object)(_vcursorclientes.GetString("cep").trim()));
_mapacliente.Put((Object)("estado"),(Object)(_vcursorclientes.GetString("estado").trim()));
_mapacliente.Put((Object)("telefone"),(Object)(_vcursorclientes.GetString("telefone").trim()));
_mapacliente.Put((Object)("email"),(Object)(_vcursorclientes.GetString("email").trim()));
_mapacliente.Put((Object)("cidade"),(Object)(_vcursorclientes.GetString("cidade").trim()));
_mapacliente.Put((Object)("codigoMunicipio"),(Object)(_vcursorclientes.GetString("codigoMunicipio").trim()));
_mapacliente.Put((Object)("cnpj"),(Object)(_vcursorclientes.GetString("cnpj").trim()));
_mapacliente.Put((Object)("tipo"),(Object)(_vcursorclientes.GetString("tipo").trim()));
_mapacliente.Put((Object)("nomeFantasia"),(Object)(_vcursorclientes.GetString("nomeFantasia").trim()));
_mapacliente.Put((Object)("condicaoPagto"),(Object)(_vcursorclientes.GetString("condicaoPagto").trim()));
_vlistexportacaocliente.Add(_mapacliente.getObject());
break;

case 85:
this.state = 86;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro! - Clientes "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
break;

case 86:
this.state = 179;
this.catchState = 0;
break;

case 87:
this.state = 88;
break;

case 88:
this.state = 131;
// All four lists can be empty even when the cursors had rows, for example when every row failed;
// then the label and the progress dialog are removed and the screen closes only when sending.
if (_vlistexportacao.getSize()<=0 && _vlistexportacaovisita.getSize()<=0 && _vlistexportacaocliente.getSize()<=0 && _vlistexportacaocanal.getSize()<=0) { 
this.state = 126;
}else {
this.state = 90;
}
break;

case 90:
this.state = 91;
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize2(_vlistexportacao);
_jsongeneratorvisita = new JSONParser.JSONGenerator();
_jsongeneratorvisita.Initialize2(_vlistexportacaovisita);
_jsongeneratorcliente = new JSONParser.JSONGenerator();
_jsongeneratorcliente.Initialize2(_vlistexportacaocliente);
_jsongeneratorcanal = new JSONParser.JSONGenerator();
_jsongeneratorcanal.Initialize2(_vlistexportacaocanal);
_text = "";
// Builds a form body; for 2 orders and no visits it reads
// "vendedor=…&senha=…&versao=…&quantidadepedidos=2&dados=[…]", and each JSON array is appended
// without URL encoding.
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+main._vappversao;
_text = _text+"&quantidadepedidos="+BA.NumberToString(_vlistexportacao.getSize());
break;

case 91:
this.state = 94;
// Each section is appended only when its list is non-empty, so the server receives only the keys
// for which there is data.
if (_vlistexportacao.getSize()>0) { 
this.state = 93;
}
break;

case 93:
this.state = 94;
_text = _text+"&dados=";
_text = _text+_jsongenerator.ToString();
break;

case 94:
this.state = 97;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 96;
}
break;

case 96:
this.state = 97;
_text = _text+"&visitas=";
_text = _text+_jsongeneratorvisita.ToString();
break;

case 97:
this.state = 100;
if (_vlistexportacaocliente.getSize()>0) { 
this.state = 99;
}
break;

case 99:
this.state = 100;
_text = _text+"&clientes=";
_text = _text+_jsongeneratorcliente.ToString();
break;

case 100:
this.state = 103;
if (_vlistexportacaocanal.getSize()>0) { 
this.state = 102;
}
break;

case 102:
this.state = 103;
_text = _text+"&canal=";
_text = _text+_jsongeneratorcanal.ToString();
Common.LogImpl("758523888",_jsongeneratorcanal.ToString(),0);
break;

case 103:
this.state = 112;
// The backup file is written only when external storage is writable; the directory is created on
// first use.
if (File.getExternalWritable()) { 
this.state = 105;
}
break;

case 105:
this.state = 106;
break;

case 106:
this.state = 111;
if (File.Exists(File.getDirRootExternal(),"PEDIDOS_ENVIADOS")==Common.False) { 
this.state = 108;
}
break;

case 108:
this.state = 111;
File.MakeDir(File.getDirRootExternal(),"PEDIDOS_ENVIADOS");
break;

case 111:
this.state = 112;
// backup copy of the request, with the password masked as in the log, named after the current date and time
File.WriteString(File.getDirRootExternal()+"/PEDIDOS_ENVIADOS",DateTime.Date(DateTime.getNow()).replace("/","-")+"-"+DateTime.Time(DateTime.getNow()).replace(":","-")+".TXT",_vendacesso+"Android.ExportarDados?"+_text.replace("&senha="+_vusuariosenha,"&senha=***").replace("%","<perc>"));
break;

case 112:
this.state = 113;
// Every "%" in the body becomes the literal text "<perc>" before sending, so "10%" is sent as
// "10<perc>".
_text = _text.replace("%","<perc>");
Common.LogImpl("758523897",_text.replace("&senha="+_vusuariosenha,"&senha=***"),0);
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
// 150000 ms gives the server 150 seconds to answer before the job fails.
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados.php",_text);
// WaitFor registers this machine for the job's jobdone event and the sub returns; resume is later
// called with the finished job in result[0], which case 180 stores before case 113 checks it.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 180;
return;

case 113:
this.state = 124;
if (_j._success) { 
this.state = 115;
}else {
this.state = 123;
}
break;

case 115:
this.state = 116;
_j._release();
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Envio efetuado com sucesso."),Common.True);
// Rows are marked as sent only after the server confirmed success, so a failed send leaves them
// pending for the next attempt.
_marcaenviados();
break;

case 116:
this.state = 121;
// After a successful send the send flow closes the screen, while the receive flow goes on to
// download the data load.
if (_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 118;
}else {
this.state = 120;
}
break;

case 118:
this.state = 121;
mostCurrent._activity.Finish();
break;

case 120:
this.state = 121;
_obterdados();
break;

case 121:
this.state = 124;
break;

case 123:
this.state = 124;
Common.LogImpl("758523914","Exportando dados: "+_j._errormessage,0);
_j._release();
Common.ProgressDialogHide();
// On failure the screen closes even in the receive flow, so no data is downloaded after a failed
// send.
Common.ToastMessageShow(BA.ObjectToCharSequence("Envio de Pedido Falhou."),Common.True);
mostCurrent._activity.Finish();
break;

case 124:
this.state = 131;
break;

case 126:
this.state = 127;
_label_andamento.RemoveView();
Common.ProgressDialogHide();
break;

case 127:
this.state = 130;
// In a receive with nothing to send the screen stays open here.
if (_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 129;
}
break;

case 129:
this.state = 130;
mostCurrent._activity.Finish();
break;

case 130:
this.state = 131;
break;

case 131:
this.state = 169;
break;

case 133:
this.state = 134;
_updatepedidos = "";
// Status-only path: orders still flagged onAndroid = 1 whose status is 'N', 'L' or 'J'.
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1 and (status = 'N' or status = 'L' or status = 'J')"));
break;

case 134:
this.state = 147;
if (_vcursorpedidos.getRowCount()>0) { 
this.state = 136;
}else {
this.state = 142;
}
break;

case 136:
this.state = 137;
break;

case 137:
this.state = 140;
this.step237 = 1;
this.limit237 = (int) (_vcursorpedidos.getRowCount()-1);
_n = (int) (0) ;
this.state = 181;
break;

case 139:
this.state = 182;
_vcursorpedidos.setPosition(_n);
// Appends "pedidoLocal,status,motivoBloqueio;" for each order, for example "101,N,;102,L,X;"; a
// null column is concatenated as the text "null".
_updatepedidos = _updatepedidos+_vcursorpedidos.GetString("pedidoLocal")+","+_vcursorpedidos.GetString("status")+","+_vcursorpedidos.GetString("motivoBloqueio")+";";
break;

case 140:
this.state = 147;
break;

case 142:
this.state = 143;
Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),Common.True);
break;

case 143:
this.state = 146;
// With no orders the receive flow still downloads the data load, while the send flow continues at
// case 147 with an empty string.
if (!_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 145;
}
break;

case 145:
this.state = 146;
_obterdados();
break;

case 146:
this.state = 147;
break;

case 147:
this.state = 168;
// An empty status list ends with cleanup, and the screen closes only when sending.
if (_updatepedidos.length()>0) { 
this.state = 149;
}else {
this.state = 163;
}
break;

case 149:
this.state = 150;
_text = "";
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&versao="+main._vappversao;
_text = _text+"&quantidadepedidos="+"0";
// The status request sends quantidadepedidos=0 and aprovacao=true, and its body is sent without
// the "%" replacement.
_text = _text+"&senha="+_vusuariosenha+"&aprovacao=true&dados=";
_text = _text+_updatepedidos;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados.php",_text);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 183;
return;

case 150:
this.state = 161;
if (_j._success) { 
this.state = 152;
}else {
this.state = 160;
}
break;

case 152:
this.state = 153;
_j._release();
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Envio efetuado com sucesso."),Common.True);
_marcaenviados();
break;

case 153:
this.state = 158;
if (_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 155;
}else {
this.state = 157;
}
break;

case 155:
this.state = 158;
mostCurrent._activity.Finish();
break;

case 157:
this.state = 158;
_obterdados();
break;

case 158:
this.state = 161;
break;

case 160:
this.state = 161;
Common.LogImpl("758523966","Exportando dados: "+_j._errormessage,0);
_j._release();
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Envio de Pedido Falhou."),Common.True);
mostCurrent._activity.Finish();
break;

case 161:
this.state = 168;
break;

case 163:
this.state = 164;
_label_andamento.RemoveView();
Common.ProgressDialogHide();
break;

case 164:
this.state = 167;
if (_venviar.equals(BA.ObjectToString(Common.True))) { 
this.state = 166;
}
break;

case 166:
this.state = 167;
mostCurrent._activity.Finish();
break;

case 167:
this.state = 168;
break;

case 168:
this.state = 169;
break;

case 169:
this.state = -1;
break;

case 170:
this.state = 48;
// B4A For-loop test: with step 1 the body state is chosen while _n ≤ limit, so an empty cursor
// (limit -1) skips the body at once.
if ((step47 > 0 && _n <= limit47) || (step47 < 0 && _n >= limit47)) this.state = 33;
break;

case 171:
this.state = 170;
_n = ((int)(0 + _n + step47)) ;
break;

case 172:
this.state = 44;
if ((step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76)) this.state = 39;
break;

case 173:
this.state = 172;
_i = ((int)(0 + _i + step76)) ;
break;

case 174:
this.state = 61;
if ((step108 > 0 && _n <= limit108) || (step108 < 0 && _n >= limit108)) this.state = 54;
break;

case 175:
this.state = 174;
_n = ((int)(0 + _n + step108)) ;
break;

case 176:
this.state = 74;
if ((step125 > 0 && _n <= limit125) || (step125 < 0 && _n >= limit125)) this.state = 67;
break;

case 177:
this.state = 176;
_n = ((int)(0 + _n + step125)) ;
break;

case 178:
this.state = 87;
if ((step139 > 0 && _n <= limit139) || (step139 < 0 && _n >= limit139)) this.state = 80;
break;

case 179:
this.state = 178;
_n = ((int)(0 + _n + step139)) ;
break;

// Resumption point after the first WaitFor: the finished job is taken from result[0] before case
// 113 checks its outcome.
case 180:
this.state = 113;
_j = (httpjob) result[0];
break;

case 181:
this.state = 140;
if ((step237 > 0 && _n <= limit237) || (step237 < 0 && _n >= limit237)) this.state = 139;
break;

case 182:
this.state = 181;
_n = ((int)(0 + _n + step237)) ;
break;

case 183:
this.state = 150;
_j = (httpjob) result[0];
break;

default:
break;
}
            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume to the caller; otherwise it is
            // recorded as LastException and the loop continues at the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Run through the "globals" event before every activity_create: it creates fresh view wrappers on
 * the current instance and resets the static settings and flags to empty values.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_vconectado = false;
mostCurrent._vbtconecta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._label_titulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vfonestatus = new anywheresoftware.b4a.phone.Phone();
mostCurrent._ziparc = new com.AB.ABZipUnzip.ABZipUnzip();
mostCurrent._vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_venviar = "";
_vreceber = "";
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
_vschprefix = "";
return "";
}
/**
 * Starts the download and import of the data load; resume returns at the first WaitFor, so the
 * caller goes on at once.
 */
public static void  _obterdados() throws Exception{
ResumableSub_ObterDados rsub = new ResumableSub_ObterDados(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the data load as carga.zip into the internal cache, unzips it, imports the file "<user
 * code>.txt" through Importa, copies that file to external storage, removes the extracted files
 * and then asks SolicitarVersao for a version check. There is no catch state, so exceptions leave
 * resume.
 */
public static class ResumableSub_ObterDados extends BA.ResumableSub {
public ResumableSub_ObterDados(obnemex.comercial.utilscomunicacao parent) {
this.parent = parent;
}
obnemex.comercial.utilscomunicacao parent;
String _text = "";
httpjob _j = null;
String _vpasta = "";
File.OutputStreamWrapper _outstream = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Solicitando informações..."));
_text = "";
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_j = new httpjob();
_vpasta = File.getDirInternalCache();
break;

case 1:
this.state = 6;
// An old carga.zip is removed first, so the existence check after the download only sees the new
// file.
if (File.Exists(_vpasta,"carga.zip")) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
File.Delete(_vpasta,"carga.zip");
break;

case 6:
this.state = 7;
_j._initialize(processBA,"",utilscomunicacao.getObject());
// 240000 ms, four minutes, because the whole load arrives in a single response.
_j._getrequest().setTimeout((int) (240000));
// download2 sends the user code, password and app version as name/value pairs.
_j._download2(_vendacesso+"Android.ImportarDados-20220824.php",new String[]{"vendedor",_vusuariocodigo,"senha",_vusuariosenha,"versao",main._vappversao});
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 23;
return;

case 7:
this.state = 22;
if (_j._success) { 
this.state = 9;
}else {
this.state = 21;
}
break;

case 9:
this.state = 10;
_outstream = new File.OutputStreamWrapper();
_outstream = File.OpenOutput(_vpasta,"carga.zip",Common.False);
// The whole response stream is copied into carga.zip before the stream is closed.
File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
break;

case 10:
this.state = 19;
// When the zip is missing the job is only released and the machine ends, without importing
// anything.
if (File.Exists(_vpasta,"carga.zip")) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// An earlier extracted copy of the user's file is removed before unzipping, so the import reads
// only what this zip contains.
if (File.Exists(_vpasta+"/unZiped",_vusuariocodigo+".txt")) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
File.Delete(_vpasta+"/unZiped",_vusuariocodigo+".txt");
break;

case 18:
this.state = 19;
mostCurrent._ziparc.ABUnzip(_vpasta+"/carga.zip",_vpasta+"/unZiped");
// The extracted file is read as a list of lines, one SQL statement per line, and Importa's
// completion arrives as result[0] in case 24.
Common.WaitFor("complete", processBA, this, (Object)(_importa(File.ReadList(_vpasta+"/unZiped",_vusuariocodigo+".txt"))));
this.state = 24;
return;

case 19:
this.state = 22;
_j._release();
break;

case 21:
this.state = 22;
// A failed download hides the progress dialog, shows a toast, logs the error and closes the
// screen.
_j._release();
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("Obtenção de Carga Falhou."),Common.True);
Common.LogImpl("758982435","Erro no Download. Nº"+_j._errormessage,0);
mostCurrent._activity.Finish();
break;

case 22:
this.state = -1;
break;

case 23:
this.state = 7;
_j = (httpjob) result[0];
break;

case 24:
this.state = 19;
// Importa always completes with 0, so _result carries no information about failed lines.
_result = (Integer) result[0];
// A copy of the imported file is kept in external storage; the extracted file and the unZiped
// folder are then deleted.
File.Copy(_vpasta+"/unZiped",_vusuariocodigo+".txt",File.getDirRootExternal(),_vusuariocodigo+".txt");
File.Delete(_vpasta+"/unZiped",_vusuariocodigo+".txt");
File.Delete(_vpasta,"unZiped");
// The version check starts only after a completed import; it first syncs the product images.
_solicitarversao();
break;

default:
break;
}
}
}
}
/**
 * Returns the running machine wrapped, so the caller can WaitFor its "complete" event and receive
 * its return value.
 */
public static Common.ResumableSubWrapper  _importa(anywheresoftware.b4a.objects.collections.List _vtexto) throws Exception{
ResumableSub_Importa rsub = new ResumableSub_Importa(null,_vtexto);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Replaces the local data with the load: inside one transaction it empties the listed tables, runs
 * each line as SQL, gives a null descontoMaximo in preco_base the default 50 and commits; it then
 * clears main's customer code, compacts the database and completes with 0.
 */
public static class ResumableSub_Importa extends BA.ResumableSub {
public ResumableSub_Importa(obnemex.comercial.utilscomunicacao parent,anywheresoftware.b4a.objects.collections.List _vtexto) {
this.parent = parent;
this._vtexto = _vtexto;
}
obnemex.comercial.utilscomunicacao parent;
anywheresoftware.b4a.objects.collections.List _vtexto;
anywheresoftware.b4a.sql.SQL _vsqlimp = null;
int _n = 0;
int limit46;
int step46;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_vsqlimp = new anywheresoftware.b4a.sql.SQL();
_vsqlimp = main._vsql;
break;

case 1:
this.state = 14;
// An empty list skips both the deletion and the transaction, so the existing data is kept.
if (_vtexto.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_vsqlimp.BeginTransaction();
// Empties every table in the list, including pedido and pedido_item, so the local orders are
// replaced by those in the load.
_deleterecords(_vsqlimp,"acomp_meta","");
_deleterecords(_vsqlimp,"bonus","");
_deleterecords(_vsqlimp,"cidade","");
_deleterecords(_vsqlimp,"cliente","");
_deleterecords(_vsqlimp,"comissao_parametros","");
_deleterecords(_vsqlimp,"condicao_pagamento","");
_deleterecords(_vsqlimp,"credito_cliente","");
_deleterecords(_vsqlimp,"estado","");
_deleterecords(_vsqlimp,"estoque","");
_deleterecords(_vsqlimp,"faturamento","");
_deleterecords(_vsqlimp,"filial","");
_deleterecords(_vsqlimp,"frete","");
_deleterecords(_vsqlimp,"grupo","");
_deleterecords(_vsqlimp,"historicopedido","");
_deleterecords(_vsqlimp,"historicopedidoitem","");
_deleterecords(_vsqlimp,"horario_corte","");
_deleterecords(_vsqlimp,"impostos_fixos","");
_deleterecords(_vsqlimp,"lista_produto","");
_deleterecords(_vsqlimp,"meta","");
_deleterecords(_vsqlimp,"motivovisita","");
_deleterecords(_vsqlimp,"operacaovenda","");
_deleterecords(_vsqlimp,"ordem_coluna","");
_deleterecords(_vsqlimp,"ordem_precos","");
_deleterecords(_vsqlimp,"parametro","");
// pedido is emptied only after Exporta has run, so pending orders have been sent or have failed
// before this point.
_deleterecords(_vsqlimp,"pedido","");
_deleterecords(_vsqlimp,"pedido_item","");
_deleterecords(_vsqlimp,"permissao","");
_deleterecords(_vsqlimp,"preco_base","");
_deleterecords(_vsqlimp,"preco_condicao_fixo","");
_deleterecords(_vsqlimp,"preco_especifico","");
_deleterecords(_vsqlimp,"preco_frete","");
_deleterecords(_vsqlimp,"preco_logistico","");
_deleterecords(_vsqlimp,"preco_canal_cidade","");
_deleterecords(_vsqlimp,"produto","");
_deleterecords(_vsqlimp,"produto_parcial","");
_deleterecords(_vsqlimp,"statuspedido","");
_deleterecords(_vsqlimp,"subgrupo","");
_deleterecords(_vsqlimp,"tabela_preco","");
_deleterecords(_vsqlimp,"tipo_frete","");
_deleterecords(_vsqlimp,"tipologia","");
_deleterecords(_vsqlimp,"titulos","");
break;

case 4:
this.state = 13;
this.step46 = 1;
this.limit46 = (int) (_vtexto.getSize()-1);
_n = (int) (0) ;
this.state = 21;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// _vsqlimp and main._vsql refer to the same object, so each line runs inside the open transaction.
main._vsql.ExecNonQuery(BA.ObjectToString(_vtexto.Get(_n)));
break;

case 11:
this.state = 12;
this.catchState = 0;
// A failing line is logged with the error message followed by the statement text and skipped; the
// transaction still commits.
Common.LogImpl("758458164","Error Import: "+Common.LastException(mostCurrent.activityBA).getMessage()+BA.ObjectToString(_vtexto.Get(_n)),0);
break;

case 12:
this.state = 22;
this.catchState = 0;
break;

case 13:
this.state = 14;
// Fills a missing descontoMaximo with 50, for example a row without a value gets 50 and rows with
// 30 keep 30.
_vsqlimp.ExecNonQuery("UPDATE preco_base SET descontoMaximo = 50 WHERE descontoMaximo IS NULL");
_vsqlimp.TransactionSuccessful();
_vsqlimp.EndTransaction();
break;

case 14:
this.state = 15;
main._vcodigocliente = "";
break;

case 15:
this.state = 20;
this.catchState = 19;
this.state = 17;
break;

case 17:
this.state = 20;
this.catchState = 19;
// SQLite cannot run VACUUM inside a transaction, so it runs after EndTransaction; a failure is
// only logged.
main._vsql.ExecNonQuery("VACUUM");
break;

case 19:
this.state = 20;
this.catchState = 0;
Common.LogImpl("758458180",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 20:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,(int) (0));
return;

case 21:
this.state = 13;
if ((step46 > 0 && _n <= limit46) || (step46 < 0 && _n >= limit46)) this.state = 6;
break;

case 22:
this.state = 21;
_n = ((int)(0 + _n + step46)) ;
break;

default:
break;
}
            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Marks all local data as sent in one transaction, using the same columns that Exporta and
 * _carregatela read to find pending rows, so nothing is pending afterwards; every row is updated,
 * whether or not it was included in the request.
 */
public static String  _marcaenviados() throws Exception{
anywheresoftware.b4a.sql.SQL _vsqlimp = null;
_vsqlimp = new anywheresoftware.b4a.sql.SQL();
_vsqlimp = mostCurrent._main._vsql;
_vsqlimp.BeginTransaction();
// onAndroid changes from 1 to 0, which removes the order from every "onAndroid = 1" query.
_vsqlimp.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 ");
_vsqlimp.ExecNonQuery("UPDATE visitas set enviado = 'E'");
_vsqlimp.ExecNonQuery("UPDATE cliente_pre set status = 'E'");
_vsqlimp.ExecNonQuery("UPDATE cliente set canalSituacao = ''");
_vsqlimp.TransactionSuccessful();
_vsqlimp.EndTransaction();
return "";
}
/**
 * Starts the application update.
 */
public static void  _receberversao() throws Exception{
ResumableSub_ReceberVersao rsub = new ResumableSub_ReceberVersao(null);
rsub.resume(processBA, null);
}
/**
 * Updates the application: on SDK 24 or later it opens the browser on the package address and
 * exits; on older versions it downloads the package to external storage, opens it with the
 * installer and exits.
 */
public static class ResumableSub_ReceberVersao extends BA.ResumableSub {
public ResumableSub_ReceberVersao(obnemex.comercial.utilscomunicacao parent) {
this.parent = parent;
}
obnemex.comercial.utilscomunicacao parent;
Phone.PhoneIntents _pi = null;
httpjob _j = null;
File.OutputStreamWrapper _out = null;
IntentWrapper _iintent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 16;
if (mostCurrent._starter._phone.getSdkVersion()>=24) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 16;
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser("http://www.vendor.example/app.apk")));
Common.ExitApplication();
break;

case 5:
this.state = 6;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Buscando aplicação..."),Common.False);
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
// The package address is the server base address plus BuscarVersao.php.
_j._download(_vendacesso+"BuscarVersao.php");
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 17;
return;

case 6:
this.state = 15;
if (_j._success) { 
this.state = 8;
}else {
this.state = 14;
}
break;

case 8:
this.state = 9;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Fazendo download da aplicação..."),Common.False);
_out = new File.OutputStreamWrapper();
// The download is written over any earlier package file in the external root.
_out = File.OpenOutput(File.getDirRootExternal(),"obnemex.apk",Common.False);
File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
break;

case 9:
this.state = 12;
if (File.Exists(File.getDirRootExternal(),"obnemex.apk")) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
_iintent = new IntentWrapper();
// The file URI and the package-archive type let the system installer open the downloaded file.
_iintent.Initialize("android.intent.action.VIEW","file:///"+File.getDirRootExternal()+"/obnemex.apk");
_iintent.SetType("application/vnd.android.package-archive");
Common.StartActivity(processBA,(Object)(_iintent.getObject()));
Common.ExitApplication();
mostCurrent._activity.Finish();
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
// A failed download is only logged; the job is released in case 15 and the screen stays open.
Common.LogImpl("758130467",_j._errormessage,0);
break;

case 15:
this.state = 16;
_j._release();
break;

case 16:
this.state = -1;
break;

case 17:
this.state = 6;
_j = (httpjob) result[0];
break;

default:
break;
}
}
}
}
/**
 * On success, task 2 is ignored and task 5 applies the order update stored in the internal cache
 * under the file name "5", which is then deleted; on failure the last exception is logged.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
// switchObjectToInt returns 0 for 2, 1 for 5 and -1 for any other id, which falls into default.
switch (BA.switchObjectToInt(_taskid,(int) (2),(int) (5))) {
case 0: {
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Atualizando nrs dos pedidos."),anywheresoftware.b4a.keywords.Common.True);
// The file name is the task id as text, so task 5 reads the file "5".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
_atualizapedidos(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid));
 };
 break; }
default: {
 break; }
}
;
 }else {
// Failure logs LastException, not an error from the stream itself.
anywheresoftware.b4a.keywords.Common.LogImpl("759047951","Erro Stream: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Starts the image sync followed by the version check.
 */
public static void  _solicitarversao() throws Exception{
ResumableSub_SolicitarVersao rsub = new ResumableSub_SolicitarVersao(null);
rsub.resume(processBA, null);
}
/**
 * First awaits VerificaImagens, then posts to VerificarVersao and compares the answer, with ".apk"
 * removed, with main's app version as numbers: a higher number asks the user whether to update,
 * and otherwise the screen closes. The job is released in the final state on every path.
 */
public static class ResumableSub_SolicitarVersao extends BA.ResumableSub {
public ResumableSub_SolicitarVersao(obnemex.comercial.utilscomunicacao parent) {
this.parent = parent;
}
obnemex.comercial.utilscomunicacao parent;
int _result = 0;
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The image sync runs before the version check, and its result (always 0) is stored in case 19.
Common.WaitFor("complete", processBA, this, (Object)(_verificaimagens()));
this.state = 19;
return;

case 19:
this.state = 1;
_result = (Integer) result[0];
Common.LogImpl("758064898","versao",0);
// Hides the progress dialog still open from ObterDados and from the image download.
Common.ProgressDialogHide();
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
_j._getrequest().setTimeout((int) (240000));
// The empty body means that the server returns the current version without any parameters.
_j._poststring(_vendacesso+"VerificarVersao.php","");
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 20;
return;

case 20:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 18;
if (_j._success) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
_vresposta = _j._getstring();
Common.LogImpl("758064910",_vresposta.replace(".apk",""),0);
Common.LogImpl("758064911",main._vappversao,0);
break;

case 4:
this.state = 15;
// Numeric comparison, so "3.2.apk" against "3.1" gives 3.2 > 3.1 and the question is shown; a
// non-numeric answer throws NumberFormatException out of resume, since this machine has no catch
// state.
if (Double.parseDouble(_vresposta.replace(".apk",""))>Double.parseDouble(main._vappversao)) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// Msgbox2 waits for the answer: "Sim" (positive) starts ReceberVersao, and any other answer closes
// the screen.
if (Common.Msgbox2(BA.ObjectToCharSequence("Uma nova versão está disponível, deseja atualizar agora?"),BA.ObjectToCharSequence("Nova versão"),"Sim","","Não",(Bitmap)(Common.Null),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_receberversao();
break;

case 11:
this.state = 12;
Common.LogImpl("758064917","close",0);
mostCurrent._activity.Finish();
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
mostCurrent._activity.Finish();
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// A failed check only logs the response text and leaves the screen open.
Common.LogImpl("758064924","Verificando versão: "+_j._getstring(),0);
break;

case 18:
this.state = -1;
// The job is released in the final state, whichever branch ran.
_j._release();
break;

default:
break;
}
}
}
}
/**
 * Returns the running machine wrapped so that SolicitarVersao can WaitFor its completion.
 */
public static Common.ResumableSubWrapper  _verificaimagens() throws Exception{
ResumableSub_VerificaImagens rsub = new ResumableSub_VerificaImagens(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Syncs product photos: it sends the IDs of the photos already in the internal "fotos" folder,
 * receives a comma-separated list of IDs to fetch, downloads each one into "fotos/<id>.jpg" and
 * completes with 0. Failed requests are skipped without a message.
 */
public static class ResumableSub_VerificaImagens extends BA.ResumableSub {
public ResumableSub_VerificaImagens(obnemex.comercial.utilscomunicacao parent) {
this.parent = parent;
}
obnemex.comercial.utilscomunicacao parent;
int limit16;
int limit5;
int step16;
int step5;
String _vtexto = "";
List _vfiles = null;
int _n = 0;
String _vstr = "";
httpjob _j = null;
String[] _vimagens = null;
File.OutputStreamWrapper _out = null;
byte[] _buffer = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// The body starts as "usuario=<code>&ids="; with the files 101.jpg and 102.jpg it becomes
// "usuario=<code>&ids=101,102,", trailing comma included.
_vtexto = "usuario="+_vusuariocodigo+"&ids=";
_vfiles = new List();
_vfiles = File.ListFiles(File.getDirInternal()+"/fotos");
Common.LogImpl("758195971","fotos",0);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Baixando Fotos...."),Common.False);
break;

case 1:
this.state = 4;
this.step5 = 1;
this.limit5 = (int) (_vfiles.getSize()-1);
_n = (int) (0) ;
this.state = 17;
break;

case 3:
this.state = 18;
_vstr = BA.ObjectToString(_vfiles.Get(_n));
// The ".jpg" suffix is removed so that only the ID is sent.
_vtexto = _vtexto+_vstr.replace(".jpg","")+",";
break;

case 4:
this.state = 5;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao.getObject());
_j._poststring("http://images.vendor.example/EXT.ImagensNaoBaixadas",_vtexto);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;

case 5:
this.state = 16;
if (_j._success) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_vimagens = new String[(int) (0)];
Arrays.fill(_vimagens,"");
// The answer is split on "," into the IDs to download, one request per element.
_vimagens = Regex.Split(",",_j._getstring());
break;

case 8:
this.state = 15;
this.step16 = 1;
this.limit16 = (int) (_vimagens.length-1);
_n = (int) (0) ;
this.state = 20;
break;

case 10:
this.state = 11;
// Each photo uses a separate request with "usuario=<code>&id=<id>", on the same job object
// initialized again.
_vtexto = "usuario="+_vusuariocodigo+"&id="+_vimagens[_n];
_j._initialize(processBA,"",utilscomunicacao.getObject());
_j._poststring("http://images.vendor.example/EXT.BaixarImagemProduto",_vtexto);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 22;
return;

case 11:
this.state = 14;
if (_j._success) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_out = new File.OutputStreamWrapper();
// A photo is stored under its ID with the ".jpg" suffix, overwriting any file of the same name.
_out = File.OpenOutput(File.getDirInternal()+"/fotos",_vimagens[_n]+".jpg",Common.False);
// The buffer is sized from BytesAvailable on the response stream and filled with a single read.
_buffer = new byte[_j._getinputstream().BytesAvailable()];
_j._getinputstream().ReadBytes(_buffer,(int) (0),_buffer.length);
_out.WriteBytes(_buffer,(int) (0),_j._getinputstream().BytesAvailable());
_out.Close();
_j._release();
break;

case 14:
this.state = 21;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
Common.ReturnFromResumableSub(this,(int) (0));
return;

case 17:
this.state = 4;
if ((step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5)) this.state = 3;
break;

case 18:
this.state = 17;
_n = ((int)(0 + _n + step5)) ;
break;

case 19:
this.state = 5;
_j = (httpjob) result[0];
break;

case 20:
this.state = 15;
if ((step16 > 0 && _n <= limit16) || (step16 < 0 && _n >= limit16)) this.state = 10;
break;

case 21:
this.state = 20;
_n = ((int)(0 + _n + step16)) ;
break;

case 22:
this.state = 11;
_j = (httpjob) result[0];
break;

default:
break;
}
}
}
}
/**
 * Sets the choice flags from the tag of the clicked radio: "E" means send and "R" means receive; a
 * tag with any other value changes nothing.
 */
public static String  _vradio_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_b = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Sender is the radio that raised the event, since all three share the same event name and the
// _vradio field holds only the last one.
if ((_b.getTag()).equals("E")) { 
_venviar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
_vreceber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_b.getTag()).equals("R")) { 
_venviar = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
_vreceber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Empty; the "complete" and "jobdone" events are taken by the resumable subs that wait on them
 * through WaitFor.
 */
public static void  _complete(int _result) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}
