/*
 * Shows and saves the settings screen while passing the Android activity lifecycle on as B4A
 * events. onCreate builds the process-wide processBA once. WaitForLayout then polls until the
 * layout has a size and calls afterFirstLayout, which creates this screen's activityBA, runs
 * _globals and then activity_create. Resume, pause, key and menu callbacks are forwarded as
 * activity_resume, activity_pause, activity_keypress and so on. mostCurrent is the single live
 * instance, and the handlers check it so that a replaced instance raises nothing. _activity_create
 * loads the CONFIGURACOES row into three fields, and _btnsalva_click writes them back.
 */
package obnemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Settings screen: the seller code, password and server address that the sync uses (CONFIGURACOES). */
public class utilsconfiguracao extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared by onPause. The static subs reach the screen's
	 * views only through it, so they must run while it is set.
	 */
	public static utilsconfiguracao mostCurrent;
	/**
	 * Makes WaitForLayout call afterFirstLayout at most once per created instance; onCreate resets
	 * it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process, which receives it as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept by later instances, so sub lookups and
	 * process state outlive each screen.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Set by onPause when the screen is not finishing; the next onCreate finishes that old
     * instance so only one copy remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the screen marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Filled through addMenuItem and turned into menu entries when the options menu is built.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Whether activity_keypress exists is looked up once, on the first key, and then cached.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;


public Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtusuario = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsenha = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtendereco = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalva = null;
public main _main = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.utilsconfiguracao");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (utilsconfiguracao).");
                previous.finish();
            }
        }
        // The screen stays marked paused until afterFirstLayout or a ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, the wait starts after 5 ms; when it returns false,
        // the Runnable handed to it is left to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the first layout pass has not happened yet, so the check retries
            // every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout's parameters to its first measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; only the current instance
        // goes on.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.utilsconfiguracao");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.utilsconfiguracao", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals run before activity_create because _activity_create uses the view wrappers that
        // _globals makes.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (utilsconfiguracao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another screen or finished this one; in that case no
        // resume is raised.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 and later, so the
        // menu is rebuilt from the items added during activity_create.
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
            // The home button is enabled only when the screen has an activity_actionbarhomeclick
            // sub; reflection is used, and any failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with BA.cul before "_click" is added to them.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button reaches here with the android.R.id.home id.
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

    public static Class<?> getObject() {
        return utilsconfiguracao.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is posted and handled after onKeyDown returns, and the key
            // is always reported as consumed.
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
     * kc carries the key code for the posted case; runDirectly is called directly when the key is
     * handled at once.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as consumed. A false result on Back finishes the
            // screen, and false on any other key lets Android handle it.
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
            // Same rule as for key presses, except that false never finishes the screen.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the new one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout there is nothing to pause, and an instance that is no longer
        // current stays silent.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (utilsconfiguracao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (utilsconfiguracao) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops the static subs and ResumeMessage from acting on a paused
            // screen.
            mostCurrent = null;
        }

        // Only a screen left running is kept, so the next onCreate can finish it.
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

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume, activityBA is still null and afterFirstLayout raises
        // activity_resume itself; later resumes post the event so it runs after onResume returns.
        if (activityBA != null) {
            ResumeMessage resumeMessage = new ResumeMessage(mostCurrent);
            BA.handler.post(resumeMessage);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            utilsconfiguracao current = mostCurrent;
            // Drops the message if another instance became current, or this one paused, before it
            // ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is
            // reported with true or false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs the main module's process globals through reflection on the package name plus
            // ".main"; any failure is rethrown as an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _globals() throws Exception{
// New wrappers are made on every create; they stay uninitialised until _adicionacampo runs.
mostCurrent._edtusuario = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtendereco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsalva = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configuração"));
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT CD_USUARIO, DS_SENHA, END_ACESSO FROM CONFIGURACOES")));
// Only the first row is read, so CONFIGURACOES must hold at least one row; with none, moving to
// position 0 fails.
_vcursor.setPosition((int) (0));
// Each field puts its caption at top and a 45dip box at top + 20, ending at top + 65. The fields
// span 10 to 75, 80 to 145 and 150 to 215, which leaves the button at 230.
_adicionacampo(mostCurrent._edtusuario,"Vendedor",_vcursor.GetString("CD_USUARIO"),(int) (10));
_adicionacampo(mostCurrent._edtsenha,"Senha",_vcursor.GetString("DS_SENHA"),(int) (80));
// The password variation hides the characters as they are typed.
mostCurrent._edtsenha.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT+android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
_adicionacampo(mostCurrent._edtendereco,"Endereço do servidor",_vcursor.GetString("END_ACESSO"),(int) (150));
_vcursor.Close();
// The event name "btnSalva" makes a tap run _btnsalva_click.
mostCurrent._btnsalva.Initialize(mostCurrent.activityBA,"btnSalva");
mostCurrent._btnsalva.setText(BA.ObjectToCharSequence("Salva"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnsalva.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (230)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (60)));
return "";
}
public static String  _adicionacampo(anywheresoftware.b4a.objects.EditTextWrapper _vedit,String _vtitulo,String _vvalor,int _vtop) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(_vtitulo));
// Taking 100%x minus 20dip leaves a 10dip margin on each side.
mostCurrent._activity.AddView((android.view.View)(_vlabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent(_vtop),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (20)));
_vedit.Initialize(mostCurrent.activityBA,"");
// A null column shows as an empty field, so saving stores "" where the value was null.
_vedit.setText(BA.ObjectToCharSequence(_vvalor == null ? "" : _vvalor));
mostCurrent._activity.AddView((android.view.View)(_vedit.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (_vtop+20)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (45)));
return "";
}
public static String  _btnsalva_click() throws Exception{
// There is no WHERE clause, so every row of CONFIGURACOES gets the trimmed values and ID_AMBIENTE
// 'N'.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO=?, DS_SENHA=?, END_ACESSO=?, ID_AMBIENTE='N'",Common.ArrayToList(new Object[]{(Object)(mostCurrent._edtusuario.getText().trim()),(Object)(mostCurrent._edtsenha.getText().trim()),(Object)(mostCurrent._edtendereco.getText().trim())}));
// False selects the short toast.
Common.ToastMessageShow(BA.ObjectToCharSequence("Configuração salva."),Common.False);
// Finishing makes onPause report UserClosed as true, and no previousOne is kept.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
