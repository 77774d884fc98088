/*
 * Shows a full-screen product picker on an activity: a search box above a two-line list of
 * products, each showing code, unit, weight and a client-specific price. _initialize must run
 * first. It picks one of four product queries from the branch code and the search text, fills the
 * list, builds the hidden panel and adds it to the activity. _show re-runs the query and reveals
 * the panel, typing in the box rebuilds the list from the shared cursor _xcursor, and a tap hides
 * the panel and hands the product code to the caller module's <evento>_Click sub. Each price comes
 * from _pega_preco, which fills an asset SQL template with the current client's state, city and
 * channel.
 */
package obnemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xpesquisaproduto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once by the first instance and reused by every
     * later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call, then always runs _class_globals, so every
     * field is reset to its default before _initialize stores the new arguments.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnemex.comercial.xpesquisaproduto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", obnemex.comercial.xpesquisaproduto.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditprodutos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _xlistprodutos = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelprodutos = null;
/**
 * Prefix of the callback sub; a tap calls "<_xevento>_Click" on _xmodulo.
 */
public String _xevento = "";
public String _xcondicao = "";
public Object _xmodulo = null;
public String _xfilial = "";
/**
 * Mirrors the panel's visibility after each _initialize, _show or _hide; it is false until _show
 * runs.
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
public String  _class_globals() throws Exception{
_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xeditprodutos = new anywheresoftware.b4a.objects.EditTextWrapper();
_xlistprodutos = new anywheresoftware.b4a.objects.ListViewWrapper();
_xpanelprodutos = new anywheresoftware.b4a.objects.PanelWrapper();
_xevento = "";
_xcondicao = "";
// A plain Object placeholder until _initialize replaces it with the caller module.
_xmodulo = new Object();
_xfilial = "";
_xvisivel = false;
return "";
}
/**
 * SendToBack runs before hiding, so the panel stays behind other views even if something later
 * makes it visible again.
 */
public String  _hide() throws Exception{
_xpanelprodutos.SendToBack();
_xpanelprodutos.setVisible(__c.False);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * The empty-string tests on _filial and _condicao choose the query: a non-empty branch code limits
 * products to the empresa of the filial row with that codFilial, and a non-empty search text keeps
 * rows whose idProduto or nome contains it. For example, _filial "" with _condicao "CAFE" takes
 * the last branch, with both placeholders bound to "CAFE". Every branch returns the same columns
 * in the same order: 0 code, 1 description, 2 unit, 3 weight, 4 group, 5 family, sorted by
 * subgroup, group and name.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _modulo,String _evento,String _condicao,String _filial) throws Exception{
anywheresoftware.b4a.objects.collections.Map _xpreco = null;
int _i = 0;
innerInitialize(_ba);
_xevento = _evento;
_xmodulo = _modulo;
_xcondicao = _condicao;
_xfilial = _filial;
if ((_filial).equals("") == false) { 
if ((_xcondicao).equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("759572231","Com Filial e Sem Condição",0);
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?)  ORDER BY subgrupo,grupo,nome", new String[] {_xfilial}));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("759572234","Com Filial e Com Condição",0);
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?) and (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY subgrupo,grupo,nome", new String[] {_xfilial, _xcondicao, _xcondicao}));
 };
 }else {
if ((_xcondicao).equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("759572239","Sem Filial e Sem Condição",0);
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo ORDER BY subgrupo,grupo,nome"));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("759572242","Sem Filial e Com Condição",0);
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo where (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY subgrupo,grupo,nome", new String[] {_xcondicao, _xcondicao}));
 };
 };
// The event prefix "xListProdutos" routes item taps to _xlistprodutos_itemclick.
_xlistprodutos.Initialize(ba,"xListProdutos");
if (_xcursor.getRowCount()>0) { 
_xcursor.setPosition((int) (0));};
_xpreco = new anywheresoftware.b4a.objects.collections.Map();
_xpreco.Initialize();
// Initial list: the map holds the product price keyed by code, as the typed filter does
{
final int step19 = 1;
final int limit19 = (int) (_xcursor.getRowCount()-1);
// Walks every row of the cursor from 0 to rowCount-1; with zero rows the limit is -1 and the loop
// body never runs.
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))  ) {
_xcursor.setPosition(_i);
// Each row calls _pega_preco, which costs three client lookups, one asset read and one price query
// per product.
_xpreco.Put((Object)(_xcursor.GetString2((int) (0))),(Object)(_pega_preco(_xcursor.GetString2((int) (0)))));
// A row is listed only when its price is not the empty string.
if ((_xpreco.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals((Object)(""))==false) { 
// The item's return value is the product code (column 0), which the tap handler passes on; the
// second line shows code, unit, weight and price.
_xlistprodutos.AddTwoLines2(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_xcursor.GetString2((int) (1))),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3))+" - Preço: "+anywheresoftware.b4a.keywords.Common.ObjectToString(_xpreco.Get((Object)(_xcursor.GetString2((int) (0)))))),(Object)(_xcursor.GetString2((int) (0))));
 };
 }
};
// Only two-line items are added, so the single-line colours set here do not affect the rows built
// by this class.
_xlistprodutos.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlistprodutos.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (18),(int) (0)));
_xlistprodutos.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_xlistprodutos.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_xlistprodutos.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlistprodutos.getTwoLinesLayout().Label.setTextSize((float) (16));
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_xlistprodutos.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_xlistprodutos.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlistprodutos.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The prefix "xEditProdutos" routes text changes to _xeditprodutos_textchanged.
_xeditprodutos.Initialize(ba,"xEditProdutos");
obnemex.comercial.utils._inicializar(ba,_xeditprodutos,"",(int) (16),"E","C",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.True);
_xeditprodutos.setHint("Digite a Descrição");
_xeditprodutos.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xpanelprodutos.Initialize(ba,"");
_xpanelprodutos.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The search box sits 2 dip from the top and is 40 dip high, and the list starts at 45 dip, just
// below it.
_xpanelprodutos.AddView((android.view.View)(_xeditprodutos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_xpanelprodutos.AddView((android.view.View)(_xlistprodutos.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The panel covers the whole activity but is hidden at once; nothing is visible until _show is
// called.
_activity.AddView((android.view.View)(_xpanelprodutos.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_xpanelprodutos.setVisible(__c.False);
_xeditprodutos.RequestFocus();
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Returns the product price as text with at least one integer digit and exactly two decimals,
 * without grouping, so 7.5 becomes "7.50" and 1234.5 becomes "1234.50". The price is column 1 of
 * the first row of the template query, rounded to two places; when the query returns no rows, the
 * result is the formatted zero.
 */
public String  _pega_preco(String _produto) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursor1 = null;
String _estado = "";
String _cidade = "";
String _canal = "";
String _comando = "";
double _xvalor = 0;
_xcursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_estado = "";
_cidade = "";
_canal = "";
// The three lookups read the client held in main._vcodigocliente, so prices change whenever that
// client changes.
_estado = main._vsql.ExecQuerySingleResult2("SELECT estado FROM cliente WHERE idCliente=?", new String[] {String.valueOf(main._vcodigocliente)});
_cidade = main._vsql.ExecQuerySingleResult2("SELECT codigoMunicipio FROM cliente WHERE idCliente=?", new String[] {String.valueOf(main._vcodigocliente)});
_canal = main._vsql.ExecQuerySingleResult2("SELECT canal FROM cliente WHERE idCliente=?", new String[] {String.valueOf(main._vcodigocliente)});
_comando = "";
// The price query is a template in the assets with placeholders for the product and the client's region/channel
_comando = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pega_preco.sql");
// The keys must match the names accepted by _marcadores; each placeholder found in the template is
// bound to the value stored under its name.
java.util.HashMap<String, String> _valores = new java.util.HashMap<String, String>();
_valores.put("PRODUTO",_produto);
_valores.put("ESTADO",_estado);
_valores.put("CIDADE",_cidade);
_valores.put("CANAL",_canal);
// Starts empty so that parameter positions match the order of the question marks produced by
// _montar_parametros.
java.util.ArrayList<String> _parametros = new java.util.ArrayList<String>();
_comando = _montar_parametros(_comando,_valores,_parametros);
_xcursor1.setObject((android.database.Cursor)(main._vsql.ExecQuery2(_comando, _parametros.toArray(new String[0]))));
_xvalor = 0;
if (_xcursor1.getRowCount()>0) { 
_xcursor1.setPosition((int) (0));
_xvalor = anywheresoftware.b4a.keywords.Common.Round2(_xcursor1.GetDouble2((int) (1)),(int) (2));
 };
// The cursor is closed before returning, so each call opens and releases its own query.
_xcursor1.Close();
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_xvalor,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
}
/**
 * The quoted form is tried first, so a placeholder written as '[NAME]' loses its quotes along with
 * the brackets and becomes a bound parameter rather than the literal text '?'.
 */
private static final java.util.regex.Pattern _marcadores = java.util.regex.Pattern.compile("'\\[(PRODUTO|ESTADO|CIDADE|CANAL)\\]'|\\[(PRODUTO|ESTADO|CIDADE|CANAL)\\]");
/**
 * Rewrites the template with a "?" for each placeholder and appends the matching value to
 * _parametros in order of appearance. For example, "WHERE p = '[PRODUTO]' AND e = [ESTADO]"
 * becomes "WHERE p = ? AND e = ?", with the product and the state added in that order. A name that
 * appears twice adds its value twice, and text outside the placeholders is copied unchanged.
 */
private static String _montar_parametros(String _modelo, java.util.Map<String, String> _valores, java.util.List<String> _parametros) {
java.util.regex.Matcher _m = _marcadores.matcher(_modelo);
StringBuffer _sb = new StringBuffer();
while (_m.find()) {
// Group 1 holds the name for the quoted form and group 2 for the bare form; exactly one of them is
// set per match.
String _nome = _m.group(1) != null ? _m.group(1) : _m.group(2);
_parametros.add(_valores.get(_nome));
_m.appendReplacement(_sb, "?");
}
_m.appendTail(_sb);
return _sb.toString();
}
public String  _show() throws Exception{
// Re-runs the same query as _initialize with the stored branch and search text, replacing
// _xcursor, whose previous query is closed first. The list itself is rebuilt only when the search text changes.
if (_xcursor.IsInitialized()) { 
_xcursor.Close();};
// _xcondicao is assigned only in _initialize, so this always repeats the search text given there,
// not what was typed in the box.
if ((_xfilial).equals("") == false) { 
if ((_xcondicao).equals("")) { 
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?)  ORDER BY subgrupo,grupo,nome", new String[] {_xfilial}));
 }else {
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo where p.empresa = (SELECT empresa from filial f where f.codFilial = ?) and (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY subgrupo,grupo,nome", new String[] {_xfilial, _xcondicao, _xcondicao}));
 };
 }else {
if ((_xcondicao).equals("")) { 
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo ORDER BY subgrupo,grupo,nome"));
 }else {
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', g.descricao 'Grupo', s.descricao 'Familia' FROM PRODUTO p LEFT JOIN GRUPO g on p.grupo = g.idGrupo LEFT JOIN SubGrupo s on s.idSubgrupo = p.subgrupo where (idProduto LIKE '%' || ? || '%' OR nome LIKE '%' || ? || '%') ORDER BY subgrupo,grupo,nome", new String[] {_xcondicao, _xcondicao}));
 };
 };
// BringToFront puts the panel above views added to the activity after it.
_xpanelprodutos.BringToFront();
_xpanelprodutos.setVisible(__c.True);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
public String  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
String _codigo = "";
String _descricao = "";
anywheresoftware.b4a.objects.collections.Map _xpreco = null;
int _i = 0;
// While typing, only filter once at least 4 characters are entered
if (_new.trim().length()<4 && _old.length()<_new.length()) { 
return "";
 };
// The list is cleared and rebuilt from _xcursor, which holds the rows of the last _initialize or
// _show query, not a fresh query.
_xlistprodutos.Clear();
_codigo = "";
_descricao = "";
_xpreco = new anywheresoftware.b4a.objects.collections.Map();
_xpreco.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_xcursor.getRowCount()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))  ) {
_xcursor.setPosition(_i);
_codigo = _xcursor.GetString2((int) (0));
_descricao = _xcursor.GetString2((int) (1));
// Each row's price is computed before the match test, so every row in the cursor pays for a
// _pega_preco call even when it is not listed.
_xpreco.Put((Object)(_xcursor.GetString2((int) (0))),(Object)(_pega_preco(_xcursor.GetString2((int) (0)))));
// The typed text is trimmed and upper-cased. The description is upper-cased before the comparison,
// but the code is compared as stored, so typing "arroz" matches a description "Arroz Tipo 1" and
// any code containing "ARROZ".
if (_codigo.indexOf(_new.toUpperCase().trim())>-1 || _descricao.toUpperCase().indexOf(_new.toUpperCase().trim())>-1) {
if ((_xpreco.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals((Object)(""))==false) { 
_xlistprodutos.AddTwoLines2(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_xcursor.GetString2((int) (1))),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3))+" - Preço: "+anywheresoftware.b4a.keywords.Common.ObjectToString(_xpreco.Get((Object)(_xcursor.GetString2((int) (0)))))),(Object)(_xcursor.GetString2((int) (0))));
// Invalidate followed by DoEvents lets the list redraw after each added row while the loop is
// still running.
_xlistprodutos.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
 };
 }
};
return "";
}
public String  _xlistprodutos_itemclick(int _position,Object _xitem) throws Exception{
anywheresoftware.b4a.objects.IME _keyboard = null;
// A tapped item whose code is "0" does nothing: the panel stays open and no callback is made.
if ((_xitem).equals((Object)("0"))) { 
return "";};
// The keyboard is hidden and utils._sleeps runs before the panel is hidden and the caller is
// notified.
_keyboard = new anywheresoftware.b4a.objects.IME();
_keyboard.Initialize("");
_keyboard.HideKeyboard(ba);
obnemex.comercial.utils._sleeps(ba,(int) (100));
_hide();
// Forward the selected product code to the caller's <evento>_Click sub
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_xmodulo,_xevento+"_Click")) { 
// The sub is looked up on _xmodulo at tap time; if it does not exist, the panel is still hidden
// and nothing else happens.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_xmodulo,_xevento+"_Click",_xitem);};
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
