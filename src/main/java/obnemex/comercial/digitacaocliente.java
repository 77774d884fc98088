/*
 * Keeps client pre-registrations in the local cliente_pre table on one Android screen. A
 * three-column grid lists the stored rows, and an action bar switches between that grid and a
 * scrolling entry form. Novo and Altera build the form through _carregateladados, Salva validates
 * and writes it through _gravar_dados, and Exclui and Cancela return to the grid through
 * _carregagrid; _setabotao flips the bar between the two button sets each time. The shared
 * _vcursor holds the grid rows, and its current position decides which row Altera and Exclui act
 * on. Leaving the CEP field sends a web lookup whose JSON answer fills the address fields, and
 * picking an existing client fills the form from the cliente table, while the lifecycle methods
 * create the BA runtime objects and forward Android callbacks to the event subs.
 */
package obnemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class digitacaocliente extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. Every static sub reaches its views through this
	 * field, so they act on whichever instance last ran onCreate or onResume; onPause clears it
	 * unless dontPause is set.
	 */
	public static digitacaocliente mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
	 * unpaused.
	 */
	public static boolean dontPause;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width; onCreate clears it so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the firstTime argument and then set to false for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate and reused by every later instance, so it
	 * survives the activity being recreated.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause while the instance isn't finishing, so the next onCreate can finish that
     * older copy; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the subExists lookups, filled on the first key event so later key events
     * skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Spinner index of the last Tipo Cadastro choice; it is restored when the form is rebuilt for an
 * existing client, because rebuilding recreates the spinner at index 0.
 */
public static int _vtipocadastroselected = 0;
/**
 * True for the new-client form (Tipo Cadastro index 0), which leaves out the client search rows;
 * any other index sets it false.
 */
public static boolean _vtipocadastronovo = false;
/**
 * Running y offset while _carregateladados stacks views on the form panel; its final value becomes
 * the panel height.
 */
public static int _vposicao = 0;
/**
 * Form mode: 'N' for a new record, 'A' when editing the selected grid row. Only 'A' loads the
 * stored values into the form and deletes the old row on save.
 */
public static String _voperacao = "";
/**
 * Id of the cliente_pre row to delete, copied out of the grid cursor before _gravar_dados reuses
 * that cursor for its duplicate check.
 */
public static String _idexcluir = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
/**
 * Grid query cursor whose current position is the selected row. _gravar_dados points it at its
 * duplicate CNPJ query, so it holds grid rows again only after _carregagrid runs.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public table _table1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipocadastro = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistpessoa = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabelcgc = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _veditcgc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditpesquisa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditnome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcep = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditendereco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcodmunicipio = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcidade = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditbairro = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditnomefantasia = null;
/**
 * Payment-condition ids in the same order as the descriptions in _vlistcpagto, so a spinner index
 * maps straight to an id and back.
 */
public anywheresoftware.b4a.objects.collections.List _vlistcpagtolist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcpagto = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcpagto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedituf = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _vedittelefone = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttipotelefone = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditemail = null;
/**
 * Items read 'id-nome' plus a '-1--Selecione' placeholder; the text before the first '-' is read
 * back as the client code.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcliente = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public xpesquisaclientes _xlistclientes = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _httpreq = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper _httpcli = null;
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
			// Only the first instance in the process creates processBA and loads the handler subs;
			// later instances reuse them.
			processBA = new BA(this.getApplicationContext(), null, null, "obnemex.comercial", "obnemex.comercial.digitacaocliente");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaocliente).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create, so events raised in
        // between don't see a resumed screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old weak reference to an activity BA is dropped here; afterFirstLayout installs a
        // new one once this instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait starts 5 ms later, and only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured size and runs afterFirstLayout once. Later runs stop at the afterFirstLayout flag,
	 * or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured width and height gives the root layout exact
			// dimensions before any view is added to it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then runs the process globals, the globals event and
	 * activity_create in that order, and finally unpauses and raises activity_resume. The resume
	 * step is done here because onResume skips it while activityBA is still null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obnemex.comercial", "obnemex.comercial.digitacaocliente");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter so views created for this instance get ids from zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create is also announced to the shell runtime, and the activity
        // wrapper is bound again for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.digitacaocliente", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create, because _globals creates the wrappers that
        // _activity_create and _carregaactionbar initialize.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (digitacaocliente) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this screen or start another, so currency is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaocliente) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from the items
        // collected in addMenuItem; below API 11 the call is skipped.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Looks up the package's main class by name and runs its initializeProcessGlobals. Any failure is
 * rethrown unchecked, which aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _acb_itemclicked(int _itemid) throws Exception{
// switchObjectToInt gives the position of _itemid in the list that follows: home 0, novo 1, altera
// 2, exclui 3, salva 4, cancela 5. The consulta id isn't listed, so it matches no case and its
// click does nothing.
switch (BA.switchObjectToInt(_itemid,mostCurrent._main._id_action_home,mostCurrent._main._id_action_novo,mostCurrent._main._id_action_altera,mostCurrent._main._id_action_exclui,mostCurrent._main._id_action_salva,mostCurrent._main._id_action_cancela)) {
case 0: {
// Home closes the screen; with Back swallowed by _activity_keypress, this is the way out of the
// grid.
mostCurrent._activity.Finish();
 break; }
case 1: {
// Novo always builds the short new-client layout, whatever Tipo Cadastro was chosen before.
_voperacao = "N";
_vtipocadastronovo = anywheresoftware.b4a.keywords.Common.True;
_carregateladados();
 break; }
case 2: {
// Altera and Exclui act on the row under _vcursor: the last clicked cell, or after a reload the
// last row the fill loop visited. An empty grid makes both do nothing.
if (mostCurrent._vcursor.getRowCount()>0) { 
// Rows already sent or imported cannot be edited or deleted.
if (mostCurrent._vcursor.GetString("Status").equals("Enviado") || mostCurrent._vcursor.GetString("Status").equals("Importado")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Registro já enviado, impossivel alterar"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Editing leaves _vtipocadastronovo as it is, so the form shows or hides the client search rows
// according to the last Tipo Cadastro choice.
_voperacao = "A";
_carregateladados();
 };
 };
 break; }
case 3: {
if (mostCurrent._vcursor.getRowCount()>0) { 
// Deleting uses the same status guard and the same message as Altera.
if (mostCurrent._vcursor.GetString("Status").equals("Enviado") || mostCurrent._vcursor.GetString("Status").equals("Importado")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Registro já enviado, impossivel alterar"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Msgbox2 blocks until a button is pressed, and only OK leads to the delete.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The id is copied first because _excluir_dados reads _idexcluir, not the cursor.
_idexcluir = mostCurrent._vcursor.GetString("id");
_excluir_dados(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 break; }
case 4: {
// Salva validates and stores; on success _gravar_dados switches back to the grid itself, and on
// failure the form stays open.
_gravar_dados();
 break; }
case 5: {
// Cancela discards the form: the bar goes back to grid buttons, the scroll view is removed, and
// the grid is rebuilt from the database.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
/**
 * Builds the bar and the grid on every create. When main._chamadigitacao is true, the form opens
 * at once in new mode, and _carregateladados removes the grid it replaces.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
_carregagrid();
if (mostCurrent._main._chamadigitacao==anywheresoftware.b4a.keywords.Common.True) { 
_voperacao = "N";
_carregateladados();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// True for Back while the bar is initialized. HandleKeyDelayed treats true as consumed, so Back
// never closes this screen once the bar exists, and leaving goes through the Home action.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
}
/**
 * Loads seven 48-pixel asset icons and registers home plus six actions under ids kept in main.
 * Consulta, salva and cancela start hidden, so grid mode shows home, novo, altera and exclui;
 * _setabotao depends on this starting state.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Cadastrar Cliente"));
// Each action slot is 58 dip wide; the bar itself is added 60 dip high across the full width.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._main._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
// The background drawable comes from utils._abcolor.
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
String[] _title = null;
String[] _referencetypes = null;
int[] _columnswidth = null;
String[] _rowitem = null;
// A non-cancelable progress dialog stays up while the cursor and table are rebuilt.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// The previous grid cursor is closed before a new one replaces it.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("Select id, nome 'Nome', cidade 'Cidade', (CASE WHEN status = 'E' Then 'Enviado' Else CASE WHEN status = 'L' THEN 'A Enviar' ELSE CASE WHEN status = 'I' THEN 'Importado' else 'erro' END END END) 'Status' FROM cliente_pre")));
// An existing table is cleared before it is initialized again with three columns.
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._clearall();};
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaocliente.getObject(),"Table1",(int) (3));
mostCurrent._table1._mostrastatus = (int) (0);
// The table sits 2 dip below the bar and fills the rest of the screen height.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The table stays hidden while rows are added and is shown at the end.
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
_title = new String[3];
Arrays.fill(_title,"");
_referencetypes = new String[3];
Arrays.fill(_referencetypes,"");
_columnswidth = new int[3];
// the grid always shows the three columns of the query: Nome, Cidade, Status
for (int _i = 0; _i <= 2; _i++) {
// Headers come from the query's column aliases, shifted by one to skip the id column.
_title[_i] = mostCurrent._vcursor.GetColumnName((int) (_i+1));
_referencetypes[_i] = "C";
 }
// Each column gets 33% of the width, so 1% is left unused.
_columnswidth[(int) (0)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
_columnswidth[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
_columnswidth[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._table1._setheader(_title,_referencetypes);
mostCurrent._table1._setcolumnswidths(_columnswidth);
// With no rows the limit is -1 and the loop adds nothing.
final int limitrows = (int) (mostCurrent._vcursor.getRowCount()-1);
for (int _i = 0; _i <= limitrows; _i++) {
mostCurrent._vcursor.setPosition(_i);
_rowitem = new String[3];
Arrays.fill(_rowitem,"");
for (int _j = 0; _j <= 2; _j++) {
_rowitem[_j] = mostCurrent._vcursor.GetString2((int) (_j+1));
 }
mostCurrent._table1._addrow(_rowitem);
 }
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Moves the grid cursor to the clicked row and stores its index in main._selectedrow; that is what
 * Altera and Exclui read, and what _excluir_dados checks against -1. The column is ignored.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._main._selectedrow = _row;
return "";
}
/**
 * Builds the entry form on a white panel inside a scroll view below the bar. It removes the grid,
 * flips the bar to edit buttons, then adds caption and control pairs top to bottom, tracking the
 * offset in _vposicao. The client search block is added only when _vtipocadastronovo is false. In
 * mode 'A' it then loads the cliente_pre row under the grid cursor into the fields.
 */
public static String  _carregateladados() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vbtlimpa = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtcliente = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ldados = null;
int _i = 0;
_vbtlimpa = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vbtcliente = new anywheresoftware.b4a.objects.ImageViewWrapper();
// These image views raise vBtCliente_Click and vBtLimpa_Click, and are placed on the panel only in
// the existing-client block.
_vbtcliente.Initialize(mostCurrent.activityBA,"vBtCliente");
_vbtcliente.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject()));
_vbtcliente.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vbtlimpa.Initialize(mostCurrent.activityBA,"vBtLimpa");
_vbtlimpa.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"erase_32.png").getObject()));
_vbtlimpa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Flips the bar into edit mode. A caller that rebuilds the form while already in edit mode must
// flip once beforehand, so the two flips leave the bar in edit mode.
_setabotao();
mostCurrent._table1._remove();
_vposicao = (int) (0);
// _vlabel is initialized again for each caption, so the one field points to a new view each time
// and only the last caption stays reachable through it.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelcgc.Initialize(mostCurrent.activityBA,"vLabelCGC");
mostCurrent._vlabelcgc.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabelcgc.setTextSize((float) (14));
mostCurrent._vlabelcgc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlisttipocadastro.Initialize(mostCurrent.activityBA,"vListTipoCadastro");
// The text before the '-' of the chosen item is stored as tipoCadastro, '1', '2' or '3'; index 0
// is the new-client type.
mostCurrent._vlisttipocadastro.Add("1-Cadastro");
mostCurrent._vlisttipocadastro.Add("2-Alteração / Inclusão de Filial");
mostCurrent._vlisttipocadastro.Add("3-Reavaliação");
mostCurrent._vlistpessoa.Initialize(mostCurrent.activityBA,"vListPessoa");
// Index 0 is J and index 1 is F; _vlistpessoa_itemclick and the edit path rely on this order to
// choose the CNPJ or CPF mask.
mostCurrent._vlistpessoa.Add("J-Jurídica");
mostCurrent._vlistpessoa.Add("F-Física");
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Tipo Cadastro"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlisttipocadastro.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Pessoa"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The y offset grows 25 dip after a caption (20 high plus 5) and 45 dip after a control (40 high
// plus 5). A new-client form puts the CNPJ caption at 140 dip.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistpessoa.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// changes to existing clients get the client search fields
if (anywheresoftware.b4a.keywords.Common.Not(_vtipocadastronovo)) { 
// Restores the earlier Tipo Cadastro choice, since the spinner was just recreated at index 0.
mostCurrent._vlisttipocadastro.setSelectedIndex(_vtipocadastroselected);
// The client spinner is refilled from the database on each rebuild.
_preenche_vlistcliente();
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Código Cliente"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._veditpesquisa.Initialize(mostCurrent.activityBA,"vEditPesquisa");
// Numeric keypad with decimal and sign flags for typing the client code.
mostCurrent._veditpesquisa.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER+android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL+android.text.InputType.TYPE_NUMBER_FLAG_SIGNED));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditpesquisa.getObject()),(int) (1),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The eraser sits at 82% of the width, next to the 80%-wide search box, as a 40 dip square.
mostCurrent._vpanel.AddView((android.view.View)(_vbtlimpa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The search row and the client spinner are 40 dip apart with no gap. For an existing client the
// CNPJ caption therefore lands at 250 dip, not 140.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistcliente.getObject()),(int) (1),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vpanel.AddView((android.view.View)(_vbtcliente.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
};
// The CNPJ mask is the default; _vlistpessoa_itemclick and the edit path switch it to the CPF
// mask.
mostCurrent._veditcgc.Initialize(mostCurrent.activityBA,"vEditCgc");
mostCurrent._veditcgc.setFormat("##.###.###/####-##");
// The masked field goes through a plain EditTextWrapper around the same EditText, so it gets the
// same utils._inicializar call as the plain fields.
mostCurrent._utils._inicializar(mostCurrent.activityBA,(EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(mostCurrent._veditcgc.getObject()))),"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditcgc.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER));
mostCurrent._veditnome.Initialize(mostCurrent.activityBA,"vEditNome");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditnome,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditnome.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._veditnomefantasia.Initialize(mostCurrent.activityBA,"vEditNomeFantasia");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditnomefantasia,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditnomefantasia.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._veditcep.Initialize(mostCurrent.activityBA,"vEditCEP");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditcep,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditcep.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER));
mostCurrent._veditendereco.Initialize(mostCurrent.activityBA,"vEditEndereco");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditendereco,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditendereco.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._veditcodmunicipio.Initialize(mostCurrent.activityBA,"vEditCodMunicipio");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditcodmunicipio,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditcodmunicipio.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER));
mostCurrent._veditcidade.Initialize(mostCurrent.activityBA,"vEditCidade");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditcidade,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditcidade.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._veditbairro.Initialize(mostCurrent.activityBA,"vEditBairro");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditbairro,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditbairro.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._vedituf.Initialize(mostCurrent.activityBA,"vEditUF");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._vedituf,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vedituf.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._vedittelefone.Initialize(mostCurrent.activityBA,"vEditTelefone");
// The landline mask is the default, matching Fixo at index 0 of the phone type spinner.
mostCurrent._vedittelefone.setFormat("(##)####-####");
mostCurrent._utils._inicializar(mostCurrent.activityBA,(EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(mostCurrent._vedittelefone.getObject()))),"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vedittelefone.setInputType((int) (android.text.InputType.TYPE_CLASS_PHONE));
mostCurrent._veditemail.Initialize(mostCurrent.activityBA,"vEditEmail");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditemail,"",(int) (14),"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditemail.setInputType((int) (android.text.InputType.TYPE_CLASS_TEXT));
mostCurrent._vlabelcgc.Initialize(mostCurrent.activityBA,"vLabelCGC");
mostCurrent._vlabelcgc.setText(BA.ObjectToCharSequence("CNPJ*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabelcgc.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcgc.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Razão Social*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditnome.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Nome Fantasia*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditnomefantasia.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Only payment conditions with LIB 'L' are offered.
mostCurrent._vcursorcpagto.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM condicao_pagamento WHERE LIB = 'L'")));
mostCurrent._vlistcpagto.Initialize(mostCurrent.activityBA,"vListCPagto");
mostCurrent._vlistcpagtolist.Initialize();
// the spinner shows the descriptions, the list keeps the matching ids
{
final int limitcpagto = (int) (mostCurrent._vcursorcpagto.getRowCount()-1);
for (_i = (int) (0) ; _i <= limitcpagto; _i++) {
mostCurrent._vcursorcpagto.setPosition(_i);
mostCurrent._vlistcpagto.Add(mostCurrent._vcursorcpagto.GetString("descricao"));
mostCurrent._vlistcpagtolist.Add((Object)(mostCurrent._vcursorcpagto.GetString("idCondicaoPagto")));
 }
};
// The first condition is preselected.
mostCurrent._vlistcpagto.setSelectedIndex((int) (0));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cond.Pagto."));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistcpagto.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("CEP*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcep.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Endereço*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditendereco.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Código Municipio*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcodmunicipio.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cidade*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditcidade.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Bairro*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditbairro.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("UF*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vedituf.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Fixo is index 0 and Celular index 1; _vlisttipotelefone_itemclick switches the phone mask to
// match.
mostCurrent._vlisttipotelefone.Initialize(mostCurrent.activityBA,"vListTipoTelefone");
mostCurrent._vlisttipotelefone.Add("Fixo");
mostCurrent._vlisttipotelefone.Add("Celular");
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Tipo Telefone"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlisttipotelefone.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Telefone*"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vedittelefone.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("E-mail"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditemail.getObject()),(int) (0),_vposicao,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The scroll content is 450 dip taller than the panel. A new-client panel ends at 1050 dip, giving
// 1500 dip of content, and the search block adds 110 dip to both.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (450))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_vposicao);
// The scroll view starts at 62 dip, 2 dip under the 60 dip bar, and gets the full screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// when editing, load the stored pre-registration into the fields
if (_voperacao.equals("A")) { 
_ldados = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the whole stored row by the id of the grid row.
_ldados.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM cliente_pre where id="+mostCurrent._vcursor.GetString("id"))));
if (_ldados.getRowCount()>0) { 
_ldados.setPosition((int) (0));
// IndexOf only matches a whole item such as 'J-Jurídica', so the loop below selects by prefix
// instead; a stored 'F' matches 'F-Física' at index 1.
mostCurrent._vlistpessoa.setSelectedIndex(mostCurrent._vlistpessoa.IndexOf(_ldados.GetString("tipoPessoa")));
{
final int limitpessoa = (int) (mostCurrent._vlistpessoa.getSize()-1);
for (_i = (int) (0) ; _i <= limitpessoa; _i++) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistpessoa.GetItem(_i),(int) (0),_ldados.GetString("tipoPessoa").length())).equals(_ldados.GetString("tipoPessoa"))) { 
mostCurrent._vlistpessoa.setSelectedIndex(_i);
 };
 }
};
// Index 1 means F, so the CPF mask is set before the stored number is written into the field.
if (mostCurrent._vlistpessoa.getSelectedIndex()==1) { 
mostCurrent._veditcgc.setFormat("###.###.###-##");
};
// Set here because _gravar_dados replaces _vcursor with its CNPJ query before it deletes this row.
_idexcluir = mostCurrent._vcursor.GetString("id");
mostCurrent._veditcgc.setText((Object)(_ldados.GetString("cnpj")));
mostCurrent._veditnome.setText(BA.ObjectToCharSequence(_ldados.GetString("nome")));
mostCurrent._veditnomefantasia.setText(BA.ObjectToCharSequence(_ldados.GetString("nomeFantasia")));
// The stored condition id is looked up in the parallel id list to get the spinner index.
mostCurrent._vlistcpagto.setSelectedIndex(mostCurrent._vlistcpagtolist.IndexOf((Object)(_ldados.GetString("condicaoPagto"))));
mostCurrent._veditcep.setText(BA.ObjectToCharSequence(_ldados.GetString("cep")));
mostCurrent._veditendereco.setText(BA.ObjectToCharSequence(_ldados.GetString("endereco")));
mostCurrent._veditcodmunicipio.setText(BA.ObjectToCharSequence(_ldados.GetString("codigoMunicipio")));
mostCurrent._veditcidade.setText(BA.ObjectToCharSequence(_ldados.GetString("cidade")));
mostCurrent._veditbairro.setText(BA.ObjectToCharSequence(_ldados.GetString("bairro")));
mostCurrent._vedituf.setText(BA.ObjectToCharSequence(_ldados.GetString("estado")));
mostCurrent._vedittelefone.setText((Object)(_ldados.GetString("telefone")));
mostCurrent._veditemail.setText(BA.ObjectToCharSequence(_ldados.GetString("email")));
};
_ldados.Close();
 };
return "";
}
public static String  _vbtcliente_click() throws Exception{
// Hides the keyboard and opens the client search list, seeded with the typed code; the pick comes
// back through _xlistclientes_click.
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._xlistclientes._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaocliente.getObject(),"xListClientes",mostCurrent._veditpesquisa.getText());
mostCurrent._xlistclientes._show();
return "";
}
public static String  _vbtlimpa_click() throws Exception{
// Clears the search code and selects index 0, the placeholder; fields already filled are left as
// they are.
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditpesquisa.RequestFocus();
mostCurrent._vlistcliente.setSelectedIndex((int) (0));
return "";
}
/**
 * Deletes the cliente_pre row whose id is in _idexcluir, by a direct DELETE and through dbutils,
 * but only when main._selectedrow isn't -1. The grid reloads only when _atualizagrid is true; the
 * save path passes false because it reloads after inserting.
 */
public static String  _excluir_dados(boolean _atualizagrid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _prec = null;
if (mostCurrent._main._selectedrow!=-1) { 
_prec = new anywheresoftware.b4a.objects.collections.Map();
_prec.Initialize();
_prec.Put((Object)("id"),(Object)(_idexcluir));
mostCurrent._main._vsql.ExecNonQuery("DELETE FROM cliente_pre WHERE id="+_idexcluir);
mostCurrent._dbutils._deleterecord(mostCurrent.activityBA,mostCurrent._main._vsql,"cliente_pre",_prec);
if (_atualizagrid==anywheresoftware.b4a.keywords.Common.True) { 
_carregagrid();};
 };
return "";
}
public static String  _globals() throws Exception{
// Runs as the 'globals' event before each activity_create. It replaces every view wrapper with a
// fresh one and resets the form state to new-client mode, type index 0, no operation and no id.
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new table();
_voperacao = "";
_vposicao = 0;
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vlisttipocadastro = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistpessoa = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelcgc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._veditcgc = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._veditpesquisa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditnome = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditcep = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditendereco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditcodmunicipio = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditcidade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditbairro = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditnomefantasia = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistcpagtolist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vlistcpagto = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vcursorcpagto = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vedituf = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedittelefone = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vlisttipotelefone = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._veditemail = new anywheresoftware.b4a.objects.EditTextWrapper();
_vtipocadastronovo = anywheresoftware.b4a.keywords.Common.True;
_vtipocadastroselected = (int) (0);
mostCurrent._vlistcliente = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._xlistclientes = new xpesquisaclientes();
mostCurrent._httpreq = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
mostCurrent._httpcli = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_idexcluir = "";
return "";
}
/**
 * Checks the form in a fixed order and stops at the first failure with a message box, leaving the
 * form open. A CNPJ or CPF already in the cliente table is rejected first. On success it builds
 * one cliente_pre map with status 'L', deletes the old row in edit mode, inserts the map, and
 * returns to the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vsqlinslist = null;
anywheresoftware.b4a.objects.collections.Map _irec = null;
long _idcabecalho = 0L;
String _codigo = "";
String _regex = "";
String _tstamp = "";
// a client with the same CNPJ/CPF must not already exist
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM cliente WHERE cnpj = ?",new String[]{mostCurrent._veditcgc.getText().replace(".","").replace("/","").replace("-","")})));
mostCurrent._vcursor.setPosition((int) (0));
if (mostCurrent._vcursor.getRowCount()==0) { 
_vsqlinslist = new anywheresoftware.b4a.objects.collections.List();
_irec = new anywheresoftware.b4a.objects.collections.Map();
_idcabecalho = 0L;
_codigo = "";
// An existing-client type needs a picked client, and its code is the text before the first '-', so
// '1234-NAME' gives '1234'. New clients store code '0'.
if (_vtipocadastronovo==anywheresoftware.b4a.keywords.Common.False) { 
// Index 0 is the placeholder, since its nome '-Selecione' sorts ahead of names that begin with a
// letter or digit.
if (mostCurrent._vlistcliente.getSelectedIndex()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Código do Cliente"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 }else {
_codigo = mostCurrent._vlistcliente.getSelectedItem().substring((int) (0),mostCurrent._vlistcliente.getSelectedItem().indexOf("-"));
 };
 }else {
_codigo = "0";
 };
if (mostCurrent._veditnome.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Razão Social"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// IsMatch must cover the whole trimmed text, so only ASCII letters, digits and whitespace pass;
// accented letters or punctuation make it fail.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("([a-zA-Z0-9]+\\s*)*",mostCurrent._veditnome.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Raz. Social possui caracteres especiais inválidos"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditnomefantasia.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Nome Fantasia"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("([a-zA-Z0-9]+\\s*)*",mostCurrent._veditnomefantasia.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nome Fantasia possui caracteres especiais inválidos"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditcgc.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Cgc"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// CNPJ or CPF, with or without punctuation
_regex = "([0-9]{2}[\\.]?[0-9]{3}[\\.]?[0-9]{3}[\\/]?[0-9]{4}[-]?[0-9]{2})|([0-9]{3}[\\.]?[0-9]{3}[\\.]?[0-9]{3}[-]?[0-9]{2})";
// The masked text is tested untrimmed against either shape: digit groups 2-3-3-4-2 for a CNPJ or
// 3-3-3-2 for a CPF.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_regex,mostCurrent._veditcgc.getText()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("CGC Inválido"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditcep.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe CEP"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// The CEP must be exactly eight digits, with no dash.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d{8}",mostCurrent._veditcep.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Formato do CEP Inválido!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditendereco.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Endereço"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("([a-zA-Z0-9]+\\s*)*",mostCurrent._veditendereco.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Endereço possui caracteres especiais inválidos"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditcodmunicipio.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Código do Municipio"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// Length is taken on the untrimmed text, so a space counts toward the seven.
if (mostCurrent._veditcodmunicipio.getText().length()!=7) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Código do Municipio Correto (7 dígitos)"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditcidade.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Cidade"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("([a-zA-Z0-9]+\\s*)*",mostCurrent._veditcidade.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cidade possui caracteres especiais inválidos"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._veditbairro.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Bairro"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("([a-zA-Z0-9]+\\s*)*",mostCurrent._veditbairro.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bairro possui caracteres especiais inválidos"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._vedituf.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe UF"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// Exactly two letters; the value is stored in upper case.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("[a-zA-Z]{2}",mostCurrent._vedituf.getText().trim()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("UF com formato inválido"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._vedittelefone.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Telefone"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// Area code in parentheses, then 4 or 5 digits, an optional dash and 4 digits, which fits both the
// landline and the mobile mask.
_regex = "\\(\\d{2}\\)\\d{4,5}-?\\d{4}";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_regex,mostCurrent._vedittelefone.getText()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Telefone Inválido"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// E-mail is optional; only a non-empty value is checked.
if (mostCurrent._veditemail.getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+",mostCurrent._veditemail.getText()))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("E-mail Inválido"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
 };
// the record id is the current timestamp as yyyyMMddHHmmss
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
_tstamp = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Date and time join into 14 digits. A double holds integers of that size exactly, so the long
// conversion loses nothing.
_idcabecalho = (long) (Double.parseDouble(_tstamp));
_vsqlinslist.Initialize();
_irec.Initialize();
_irec.Put((Object)("id"),(Object)(_idcabecalho));
_irec.Put((Object)("codigoCliente"),(Object)(_codigo));
// The part before the first '-' is kept: '2-Alteração / Inclusão de Filial' gives '2', and
// 'J-Jurídica' gives 'J' on the next line.
_irec.Put((Object)("tipoCadastro"),(Object)(mostCurrent._vlisttipocadastro.getSelectedItem().substring((int) (0),mostCurrent._vlisttipocadastro.getSelectedItem().indexOf("-")).toUpperCase()));
_irec.Put((Object)("tipoPessoa"),(Object)(mostCurrent._vlistpessoa.getSelectedItem().substring((int) (0),mostCurrent._vlistpessoa.getSelectedItem().indexOf("-")).toUpperCase()));
_irec.Put((Object)("tipo"),(Object)(""));
_irec.Put((Object)("nome"),(Object)(mostCurrent._veditnome.getText().toUpperCase()));
_irec.Put((Object)("nomeFantasia"),(Object)(mostCurrent._veditnomefantasia.getText().toUpperCase()));
// Stored digits-only, the same form the duplicate check queries.
_irec.Put((Object)("cnpj"),(Object)(mostCurrent._veditcgc.getText().replace(".","").replace("/","").replace("-","")));
_irec.Put((Object)("cep"),(Object)(mostCurrent._veditcep.getText().toUpperCase()));
_irec.Put((Object)("endereco"),(Object)(mostCurrent._veditendereco.getText().toUpperCase()));
_irec.Put((Object)("codigoMunicipio"),(Object)(mostCurrent._veditcodmunicipio.getText().toUpperCase()));
_irec.Put((Object)("cidade"),(Object)(mostCurrent._veditcidade.getText().toUpperCase()));
_irec.Put((Object)("bairro"),(Object)(mostCurrent._veditbairro.getText().toUpperCase()));
_irec.Put((Object)("estado"),(Object)(mostCurrent._vedituf.getText().toUpperCase()));
// The phone keeps its mask characters and is only trimmed.
_irec.Put((Object)("telefone"),(Object)(mostCurrent._vedittelefone.getText().trim()));
_irec.Put((Object)("email"),(Object)(mostCurrent._veditemail.getText().toUpperCase()));
// The spinner index is mapped through the parallel id list.
_irec.Put((Object)("condicaoPagto"),(Object)(mostCurrent._vlistcpagtolist.Get(mostCurrent._vlistcpagto.getSelectedIndex())));
// New and edited rows are stored as 'L', which the grid shows as A Enviar, so they stay editable.
_irec.Put((Object)("status"),(Object)("L"));
_vsqlinslist.Add((Object)(_irec.getObject()));
// an edit replaces the old record
if (_voperacao.equals("A")) { 
_excluir_dados(anywheresoftware.b4a.keywords.Common.False);};
// The edited record is inserted with the new timestamp id, so an edit also changes the row's id.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"cliente_pre",_vsqlinslist);
// Back to grid mode: buttons flipped, form removed, grid reloaded; the reload also points _vcursor
// at grid rows again.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 }else {
// Reached when the duplicate query found a client with this CNPJ or CPF.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Este cliente já consta na base de dados da Obnemex!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
return "";
}
public static String  _httpcli_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Any failed lookup is logged with its reason and shown as an invalid CEP toast; the address
// fields keep their '...' text.
anywheresoftware.b4a.keywords.Common.LogImpl("747251457",_reason,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("CEP inválido."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _httpcli_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Streams the body into an internal cache file named after the task id, '1' for the CEP lookup,
// closing the stream when done; _response_streamfinish then reads that file.
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _preenche_tela_dados() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _lcliente = null;
int _i = 0;
_lcliente = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up the client whose idCliente is the text before the first '-'. For the placeholder
// '-1--Selecione' the first '-' is at position 0, so the code is empty, no row matches and the
// form is left unchanged.
_lcliente.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM cliente WHERE idCliente = ?",new String[]{mostCurrent._vlistcliente.getSelectedItem().substring((int) (0),mostCurrent._vlistcliente.getSelectedItem().indexOf("-"))})));
if (_lcliente.getRowCount()>0) { 
_lcliente.setPosition((int) (0));
// As in the edit path, IndexOf only matches a whole item, and the prefix loop does the actual
// selection.
mostCurrent._vlistpessoa.setSelectedIndex(mostCurrent._vlistpessoa.IndexOf(_lcliente.GetString("tipoPessoa")));
{
final int limitpessoa = (int) (mostCurrent._vlistpessoa.getSize()-1);
for (_i = (int) (0) ; _i <= limitpessoa; _i++) {
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistpessoa.GetItem(_i),(int) (0),_lcliente.GetString("tipoPessoa").length())).equals(_lcliente.GetString("tipoPessoa"))) { 
mostCurrent._vlistpessoa.setSelectedIndex(_i);
 };
 }
};
mostCurrent._veditcgc.setText((Object)(_lcliente.GetString("cnpj")));
mostCurrent._veditnome.setText(BA.ObjectToCharSequence(_lcliente.GetString("nome")));
mostCurrent._veditcep.setText(BA.ObjectToCharSequence(_lcliente.GetString("cep")));
// The address comes from nomeLogradouro; nome fantasia and the payment condition are not filled
// from cliente.
mostCurrent._veditendereco.setText(BA.ObjectToCharSequence(_lcliente.GetString("nomeLogradouro")));
mostCurrent._veditcodmunicipio.setText(BA.ObjectToCharSequence(_lcliente.GetString("codigoMunicipio")));
mostCurrent._veditcidade.setText(BA.ObjectToCharSequence(_lcliente.GetString("cidade")));
mostCurrent._veditbairro.setText(BA.ObjectToCharSequence(_lcliente.GetString("bairro")));
mostCurrent._vedituf.setText(BA.ObjectToCharSequence(_lcliente.GetString("estado")));
mostCurrent._vedittelefone.setText((Object)(_lcliente.GetString("telefone")));
mostCurrent._veditemail.setText(BA.ObjectToCharSequence(_lcliente.GetString("email")));
 };
_lcliente.Close();
return "";
}
/**
 * Refills the client spinner with every cliente row plus one placeholder row, and
 * preselects the placeholder.
 */
public static String  _preenche_vlistcliente() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _lcliente = null;
int _i = 0;
_lcliente = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// the extra "-1--Selecione" row is the empty choice
_lcliente.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT idCliente, nome, nomeLogradouro, bairro, cep, estado, telefone, cidade, cnpj, email, tipoPessoa, codigoMunicipio, tipo FROM cliente UNION SELECT -1,'-Selecione','','','','','','','','','','','' FROM CONFIGURACOES order by nome")));
// Initialize creates a new spinner, so items from the previous fill are dropped.
mostCurrent._vlistcliente.Initialize(mostCurrent.activityBA,"vListCliente");
{
final int limitclientes = (int) (_lcliente.getRowCount()-1);
for (_i = (int) (0) ; _i <= limitclientes; _i++) {
_lcliente.setPosition(_i);
// The placeholder row becomes '-1--Selecione', the exact text looked up after the loop.
mostCurrent._vlistcliente.Add(_lcliente.GetString("idCliente")+"-"+_lcliente.GetString("nome"));
 }
};
_lcliente.Close();
mostCurrent._vlistcliente.setSelectedIndex(mostCurrent._vlistcliente.IndexOf("-1--Selecione"));
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _cep = null;
if (_success) { 
// Only task 1, the CEP lookup, is handled, and only when the transfer succeeded and the cache file
// exists; otherwise the fields keep their '...' text.
if (_taskid==1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
// A body with an "erro" key is treated as an unknown CEP.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)).contains("\"erro\""))) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
_cep = new anywheresoftware.b4a.objects.collections.Map();
_cep = _parser.NextObject();
// JSON keys map to fields: logradouro to Endereço, bairro to Bairro, localidade to Cidade, uf to
// UF, and ibge to Código Municipio.
mostCurrent._veditendereco.setText(BA.ObjectToCharSequence(_cep.Get((Object)("logradouro"))));
mostCurrent._veditbairro.setText(BA.ObjectToCharSequence(_cep.Get((Object)("bairro"))));
mostCurrent._veditcidade.setText(BA.ObjectToCharSequence(_cep.Get((Object)("localidade"))));
mostCurrent._vedituf.setText(BA.ObjectToCharSequence(_cep.Get((Object)("uf"))));
mostCurrent._veditcodmunicipio.setText(BA.ObjectToCharSequence(_cep.Get((Object)("ibge"))));
 }
else {
// After the message the five address fields are emptied.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("CEP inválido."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._veditendereco.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditbairro.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditcidade.setText(BA.ObjectToCharSequence(""));
mostCurrent._vedituf.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditcodmunicipio.setText(BA.ObjectToCharSequence(""));
 };
 };
};
 };
return "";
}
public static String  _setabotao() throws Exception{
// toggles between the grid buttons and the edit buttons
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._main._id_action_cancela)));
mostCurrent._acb.SetActionVisibility(mostCurrent._main._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _veditcep_focuschanged(boolean _hasfocus) throws Exception{
String _url = "";
// looking up the address once the CEP field loses focus
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._veditendereco.setText(BA.ObjectToCharSequence("..."));
mostCurrent._veditbairro.setText(BA.ObjectToCharSequence("..."));
mostCurrent._veditcidade.setText(BA.ObjectToCharSequence("..."));
mostCurrent._vedituf.setText(BA.ObjectToCharSequence("..."));
mostCurrent._veditcodmunicipio.setText(BA.ObjectToCharSequence("..."));
if ((mostCurrent._veditcep.getText()).equals("") == false) { 
// The typed CEP is put into the request path unchanged.
_url = "https://viacep.com.br/ws/"+mostCurrent._veditcep.getText()+"/json";
mostCurrent._httpreq.InitializeGet(_url);
// The timeout is 240000 ms, which is four minutes.
mostCurrent._httpreq.setTimeout((int) (240000));
mostCurrent._httpreq.SetHeader("keep-alive","false");
// The event prefix HTTPCli routes the answers to the _httpcli_ subs.
mostCurrent._httpcli.Initialize("HTTPCli");
// Task id 1 is the only id _response_streamfinish accepts.
mostCurrent._httpcli.Execute(processBA,mostCurrent._httpreq,(int) (1));
 };
 };
return "";
}
public static String  _vlistcliente_itemclick(int _position,Object _value) throws Exception{
// Any pick, the placeholder included, refills the form through _preenche_tela_dados.
_preenche_tela_dados();
return "";
}
public static String  _vlistpessoa_itemclick(int _position,Object _value) throws Exception{
// Index 0 (J) gets the 14-digit CNPJ mask and caption, and any other index the 11-digit CPF mask;
// the typed number isn't cleared.
if (_position==0) { 
mostCurrent._veditcgc.setFormat("##.###.###/####-##");
mostCurrent._vlabelcgc.setText(BA.ObjectToCharSequence("CNPJ*"));
 }else {
mostCurrent._veditcgc.setFormat("###.###.###-##");
mostCurrent._vlabelcgc.setText(BA.ObjectToCharSequence("CPF*"));
 };
return "";
}
public static String  _vlisttipocadastro_itemclick(int _position,Object _value) throws Exception{
// Index 0 means a new client and any other index an existing one; the choice is saved before the
// form is rebuilt.
if (_position!=0) { 
_vtipocadastronovo = anywheresoftware.b4a.keywords.Common.False;}
else {
_vtipocadastronovo = anywheresoftware.b4a.keywords.Common.True;};
_vtipocadastroselected = _position;
// This flip cancels the one inside _carregateladados, so the bar stays in edit mode; removing the
// scroll view first keeps a second form from stacking on the first.
_setabotao();
mostCurrent._dscrollview.RemoveView();
// All views are recreated, so values typed so far are replaced, and in mode 'A' the stored row is
// loaded again.
_carregateladados();
return "";
}
public static String  _vlisttipotelefone_itemclick(int _position,Object _value) throws Exception{
// The field is emptied before the mask changes: index 0 takes an 8-digit landline, any other index
// a 9-digit mobile number.
mostCurrent._vedittelefone.setText((Object)(""));
if (_position==0) { 
mostCurrent._vedittelefone.setFormat("(##)####-####");
 }else {
mostCurrent._vedittelefone.setFormat("(##)#####-####");
 };
return "";
}
/**
 * Called with the code picked in the search list. It selects the spinner item whose code equals
 * it (the item begins with the code and a "-") and fills the form from it.
 */
public static String  _xlistclientes_click(Object _listvalue) throws Exception{
String _pesquisa = "";
int _i = 0;
_pesquisa = BA.ObjectToString(_listvalue);
{
final int limitclientes = (int) (mostCurrent._vlistcliente.getSize()-1);
for (_i = (int) (0) ; _i <= limitclientes; _i++) {
// Matching the code plus '-' keeps '12' from selecting '123-...', and the first match wins.
if (mostCurrent._vlistcliente.GetItem(_i).startsWith(_pesquisa+"-")) { 
mostCurrent._vlistcliente.setSelectedIndex(_i);
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(_pesquisa));
if (true) break;
 };
 }
};
// The form is filled even when nothing matched, from whatever item is still selected.
_preenche_tela_dados();
return "";
}
/**
 * Pause and resume do nothing here, so the form's state lives only in the static fields and the
 * views.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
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
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        		if (Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
            }
		// Clicks raise the lower-cased event name with '_click' appended.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
 /**
  * Start and stop only forward to the matching hooks.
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
       // activity_windowfocuschanged is raised only when such a sub exists.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Keeps the lower-cased event name, so a click raises '<name>_click' with the item title as sender
 * and reports the click as handled.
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
    /**
     * Passed to the table and search-list initializers as the class that owns their events.
     */
    public static Class<?> getObject() {
		return digitacaocliente.class;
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
	 * A null or true answer from activity_keypress consumes the key. False with Back finishes the
	 * activity, and false with any other key returns false so the key falls through.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
		Activity a = this;
		if (a != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaocliente) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaocliente) Pause event (activity is not paused). **");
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
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes the current instance again before the resume event is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only while the instance it was made for is
     * still mostCurrent, checked before and after unpausing processBA.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            digitacaocliente mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaocliente) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises 'globals', which runs _globals on this class.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission with its name and true when its grant
 * result is 0; it reads grantResults at each permission index, so that array must be at least as
 * long as permissions.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

}
