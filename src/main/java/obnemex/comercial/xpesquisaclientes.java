/*
 * Shows a full-screen client picker over an activity. Initialize queries the cliente table, either
 * all rows or only those whose id or name contains the stored condition. It fills a ListView with
 * "code - name" rows tagged by code, puts an EditText above the list in a white panel, and adds
 * that panel hidden. Show closes and reruns the query, then brings the panel forward, and Hide
 * sends it back. Typing refilters the list by scanning the cursor kept in xCursor. Tapping an
 * entry hides the panel and calls xEvento + "_Click" on xModulo, passing the entry's code.
 */
package obnemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * Instances are driven through the BA runtime: Initialize must run first, because it builds the
 * views and the cursor that Show, Hide and the two event handlers use.
 */
public class xpesquisaclientes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-method table is loaded by reflection only for the first instance and
     * then reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created only on the first call, so calling Initialize again on the same
        // instance keeps the existing runtime context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnemex.comercial.xpesquisaclientes");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // "class_globals" event. Either way the fields are reset before Initialize assigns them.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", obnemex.comercial.xpesquisaclientes.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The cursor is shared state: Initialize and Show replace it, and the text-change handler reads it
 * row by row, so it must stay open while the panel is in use.
 */
public SQL.CursorWrapper _xcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditclientes = null;
public anywheresoftware.b4a.objects.ListViewWrapper _xlistclientes = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelclientes = null;
/**
 * Prefix of the callback name; the item-click handler appends "_Click" to it.
 */
public String _xevento = "";
/**
 * Search text. An empty string selects every client; anything else is wrapped in % wildcards for
 * both LIKE parameters.
 */
public String _xcondicao = "";
/**
 * Object whose sub receives the chosen client code.
 */
public Object _xmodulo = null;
/**
 * Copy of the panel's Visible flag, refreshed at the end of Initialize, Show and Hide.
 */
public boolean _xvisivel = false;
public b4a.example.dateutils _dateutils = null;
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
 * Gives each field a fresh empty wrapper or default. Initialize and the handlers then initialize
 * or overwrite these values.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private xCursor As Cursor";
_xcursor = new SQL.CursorWrapper();
 //BA.debugLine="Private xEditClientes As EditText";
_xeditclientes = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private xListClientes As ListView";
_xlistclientes = new anywheresoftware.b4a.objects.ListViewWrapper();
 //BA.debugLine="Private xPanelClientes As Panel";
_xpanelclientes = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private xEvento As String";
_xevento = "";
 //BA.debugLine="Private xCondicao As String";
_xcondicao = "";
 //BA.debugLine="Private xModulo As Object";
_xmodulo = new Object();
 //BA.debugLine="Public xVisivel As Boolean";
_xvisivel = false;
 //BA.debugLine="End Sub";
return "";
}
/**
 * SendToBack runs before the panel is hidden, so a later Show must call BringToFront to put it
 * back above the activity's other views.
 */
public String  _hide() throws Exception{
 //BA.debugLine="Public Sub Hide()";
 //BA.debugLine="xPanelClientes.SendToBack";
_xpanelclientes.SendToBack();
 //BA.debugLine="xPanelClientes.Visible = False";
_xpanelclientes.setVisible(__c.False);
 //BA.debugLine="xVisivel = xPanelClientes.Visible";
_xvisivel = _xpanelclientes.getVisible();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The steps run in a fixed order: store the callback target and condition, query, fill the list,
 * build the edit box, then nest both views in the panel. The panel is attached to the activity
 * hidden, so nothing appears until Show. With xCond "12", both LIKE parameters become "%12%",
 * matching any id or name containing 12.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity,Object _m,String _e,String _xcond) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(xActivity As Activity,m As O";
 //BA.debugLine="xEvento = e";
_xevento = _e;
 //BA.debugLine="xModulo = m";
_xmodulo = _m;
 //BA.debugLine="xCondicao = xCond";
_xcondicao = _xcond;
 //BA.debugLine="If xCondicao = \"\" Then";
if ((_xcondicao).equals("")) { 
 //BA.debugLine="Log(\"Sem Condição\")";
anywheresoftware.b4a.keywords.Common.LogImpl("759179014","Sem Condição",0);
 //BA.debugLine="xCursor = main.vSql.ExecQuery(\"SELECT idCliente";
_xcursor = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_main._vsql.ExecQuery("SELECT idCliente 'Código', nome 'Descrição', cidade 'Cidade' FROM cliente ORDER BY nome")));
 }else {
 //BA.debugLine="Log(\"Com Condição\")";
anywheresoftware.b4a.keywords.Common.LogImpl("759179017","Com Condição",0);
 //BA.debugLine="xCursor = main.vSql.ExecQuery(\"SELECT idCliente";
_xcursor = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idCliente 'Código', nome 'Descrição', cidade 'Cidade' FROM cliente where (idCliente LIKE ? OR nome LIKE ?) ORDER BY nome", new String[] {"%"+_xcondicao+"%", "%"+_xcondicao+"%"})));
 };
 //BA.debugLine="xListClientes.Initialize(\"xListClientes\")";
_xlistclientes.Initialize(ba,"xListClientes");
 //BA.debugLine="If xCursor.RowCount > 0 Then xCursor.Position = 0";
if (_xcursor.getRowCount()>0) { 
// Position is set only when rows exist, since moving to row 0 of an empty cursor has no row to
// reach.
_xcursor.setPosition((int) (0));};
 //BA.debugLine="For x = 0 To xCursor.RowCount - 1";
{
final int step8 = 1;
// With zero rows the limit is -1, so the loop body never runs and the list stays empty.
final int limit8 = (int) (_xcursor.getRowCount()-1);
// Each row is added with its displayed text "code - name" and its return value, the code alone;
// that value is what the item-click handler receives.
for (int _x = (int) (0) ; (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8)) ) {
 //BA.debugLine="xCursor.Position = x";
_xcursor.setPosition(_x);
 //BA.debugLine="xListClientes.AddSingleLine2(xCursor.GetString2";
_xlistclientes.AddSingleLine2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (0))+" - "+_xcursor.GetString2((int) (1))),(Object)(_xcursor.GetString2((int) (0))));
 }
};
 //BA.debugLine="xListClientes.SingleLineLayout.Label.Height = Dip";
_xlistclientes.getSingleLineLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
 //BA.debugLine="xListClientes.SingleLineLayout.Label.Gravity = Gr";
_xlistclientes.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
 //BA.debugLine="xListClientes.SingleLineLayout.Label.TextColor = C";
_xlistclientes.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="xListClientes.SingleLineLayout.Label.TextSize = 16";
_xlistclientes.getSingleLineLayout().Label.setTextSize((float) (16));
 //BA.debugLine="xListClientes.ScrollingBackgroundColor = Colors.Wh";
_xlistclientes.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="xListClientes.Color = Colors.White";
_xlistclientes.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="xEditClientes.Initialize(\"xEditClientes\")";
_xeditclientes.Initialize(ba,"xEditClientes");
 //BA.debugLine="utils.Inicializar(xEditClientes, \"\", 16, \"E\", \"C\"";
_utils._inicializar(ba,_xeditclientes,"",(float) (16),"E","C",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="xEditClientes.Hint = \"Digite a Descrição\"";
_xeditclientes.setHint("Digite a Descrição");
 //BA.debugLine="xEditClientes.Typeface = Typeface.DEFAULT_BOLD";
_xeditclientes.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //BA.debugLine="xPanelClientes.Initialize(\"\")";
_xpanelclientes.Initialize(ba,"");
 //BA.debugLine="xPanelClientes.Color = Colors.White";
_xpanelclientes.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="xPanelClientes.AddView(xEditClientes, 1dip, 2dip,";
_xpanelclientes.AddView((android.view.View)(_xeditclientes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="xPanelClientes.AddView(xListClientes, 0, 45dip, 1";
_xpanelclientes.AddView((android.view.View)(_xlistclientes.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="xActivity.AddView(xPanelClientes, 0, 0, 100%x, 10";
_xactivity.AddView((android.view.View)(_xpanelclientes.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="xPanelClientes.Visible = False";
_xpanelclientes.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="xEditClientes.RequestFocus";
_xeditclientes.RequestFocus();
 //BA.debugLine="xVisivel = xPanelClientes.Visible";
_xvisivel = _xpanelclientes.getVisible();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Show only reruns the query into xCursor; the list keeps whatever rows it already holds until the
 * next text change rebuilds it from the new cursor.
 */
public String  _show() throws Exception{
 //BA.debugLine="Public Sub Show()";
// The cursor of the previous query is closed before it is replaced.
if (_xcursor.IsInitialized()) { 
// IsInitialized guards the Close, so a cursor that was never opened is not closed.
_xcursor.Close();};
 //BA.debugLine="If xCondicao = \"\" Then";
if ((_xcondicao).equals("")) { 
 //BA.debugLine="Log(\"Sem Condição\")";
anywheresoftware.b4a.keywords.Common.LogImpl("759244546","Sem Condição",0);
 //BA.debugLine="xCursor = main.vSql.ExecQuery(\"SELECT idCliente";
_xcursor = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_main._vsql.ExecQuery("SELECT idCliente 'Código', nome 'Descrição', cidade 'Cidade' FROM cliente ORDER BY nome")));
 }else {
 //BA.debugLine="Log(\"Com Condição\")";
anywheresoftware.b4a.keywords.Common.LogImpl("759244549","Com Condição",0);
 //BA.debugLine="xCursor = main.vSql.ExecQuery(\"SELECT idCliente";
_xcursor = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_main._vsql.ExecQuery2("SELECT idCliente 'Código', nome 'Descrição', cidade 'Cidade' FROM cliente where (idCliente LIKE ? OR nome LIKE ?) ORDER BY nome", new String[] {"%"+_xcondicao+"%", "%"+_xcondicao+"%"})));
 };
 //BA.debugLine="xPanelClientes.BringToFront";
_xpanelclientes.BringToFront();
 //BA.debugLine="xPanelClientes.Visible = True";
_xpanelclientes.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="xVisivel = xPanelClientes.Visible";
_xvisivel = _xpanelclientes.getVisible();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the list from xCursor on each qualifying edit. The filter is skipped while text is
 * being added and the trimmed new text has fewer than 4 characters. Typing "abc" after "ab"
 * returns at once, while deleting from "abcd" to "abc" still refilters, because OldText is not
 * shorter.
 */
public String  _xeditclientes_textchanged(String _oldtext,String _newtext) throws Exception{
String _codigo = "";
String _descricao = "";
 //BA.debugLine="Private Sub xEditClientes_TextChanged (OldText As S";
 //BA.debugLine="If newText.Trim.Length < 4 And OldText.Length < n";
if (_newtext.trim().length()<4 && _oldtext.length()<_newtext.length()) { 
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="xListClientes.Clear";
_xlistclientes.Clear();
 //BA.debugLine="For i = 0 To xCursor.RowCount -1";
{
final int step3 = 1;
final int limit3 = (int) (_xcursor.getRowCount()-1);
// Each cursor row is tested, so a refilter costs one pass over all rows returned by the last
// query.
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
 //BA.debugLine="xCursor.Position = i	: 	Dim codigo As String = xC";
_xcursor.setPosition(_i);
 	// The code is compared as stored, against the upper-cased and trimmed text, while the
 	// description is upper-cased first. A search for "joão" becomes "JOÃO" and matches the name
 	// "João Silva". A code containing lowercase letters would not match the upper-cased search
 	// text.
 	_codigo = _xcursor.GetString2((int) (0));
 //BA.debugLine="Dim Descricao As String = xCursor.GetString";
 	_descricao = _xcursor.GetString2((int) (1));
 //BA.debugLine="If codigo.IndexOf(newText.ToUpperCase.Trim) > -1";
if (_codigo.indexOf(_newtext.toUpperCase().trim())>-1 || _descricao.toUpperCase().indexOf(_newtext.toUpperCase().trim())>-1) { 
 //BA.debugLine="xListClientes.AddSingleLine2(xCursor.GetString2";
_xlistclientes.AddSingleLine2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (0))+" - "+_xcursor.GetString2((int) (1))),(Object)(_xcursor.GetString2((int) (0))));
 //BA.debugLine="xListClientes.Invalidate";
_xlistclientes.Invalidate();
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Value is the code tag stored with the row. The value "0" is ignored, and any other value closes
 * the picker and is forwarded to the callback.
 */
public String  _xlistclientes_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.IME _vime = null;
 //BA.debugLine="Sub xListClientes_ItemClick (Position As Int, Valu";
 //BA.debugLine="If Value.Equals(\"0\")=False Then";
if (_value.equals((Object)("0"))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Private vIME As IME";
_vime = new anywheresoftware.b4a.objects.IME();
 //BA.debugLine="vIME.Initialize(\"\")";
_vime.Initialize("");
 //BA.debugLine="vIME.HideKeyboard";
_vime.HideKeyboard(ba);
 //BA.debugLine="utils.Sleeps(100)";
_utils._sleeps(ba,(int) (100));
 //BA.debugLine="Hide";
_hide();
 //BA.debugLine="Dim Evento As String = xEvento & \"_Click\"";
String _evento = _xevento+"_Click";
 //BA.debugLine="If SubExists(xModulo, Evento) Then CallSub2";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_xmodulo,_evento)) { 
// The callback runs only if xModulo defines a sub with that name, for example "Cliente_Click" when
// xEvento is "Cliente". The client code is its single argument.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_xmodulo,_evento,_value);};
 };
 //BA.debugLine="End Sub";
return "";
}

/**
 * Name-based dispatch from the runtime reaches only Show here; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch, so the called sub can read which object raised the call.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
