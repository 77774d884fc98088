package obnemex.comercial;

import anywheresoftware.b4a.BA;

/**
 * Code module of helpers shared by the screens.
 */
public class utils {
private static utils mostCurrent = new utils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _vedit,String _vtexto,float _vtamanho,String _valinhamento,String _vestilo,long _vcorfundo,long _vcortexto,boolean _vhabilitado) throws Exception{
// Styles an edit field: text, size, alignment (E left, C centre, D right), style (N bold), colours and enabled.
_vedit.setText(BA.ObjectToCharSequence(_vtexto));
_vedit.setTextSize(_vtamanho);
switch (BA.switchObjectToInt(_valinhamento,"E","C","D")) {
case 0: {
_vedit.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 break; }
case 1: {
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 2: {
_vedit.setGravity((int) (android.view.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 break; }
}
;
if ((_vestilo).equals("N")) { 
_vedit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);};
_vedit.setColor((int) (_vcorfundo));
_vedit.setTextColor((int) (_vcortexto));
_vedit.setEnabled(_vhabilitado);
return "";
}
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _vab) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _vcor = null;
// The app's action bar colour, also used as a background by screens that pass no action bar.
_vcor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_vcor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (70),(int) (140)),(int) (0));
return _vcor;
}
public static String  _mid(anywheresoftware.b4a.BA _ba,String _vtexto,int _vinicio,int _vtamanho) throws Exception{
// 0-based start; a length past the end stops at the end.
return _vtexto.substring(_vinicio,Math.min(_vtexto.length(),_vinicio+_vtamanho));
}
public static String  _sleeps(anywheresoftware.b4a.BA _ba,int _vms) throws Exception{
long _vfim = 0L;
// Waits the given milliseconds while the screen goes on handling its messages.
_vfim = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_vms);
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_vfim) {
anywheresoftware.b4a.keywords.Common.DoEvents();
}
;
return "";
}
public static int  _gettipousuario(anywheresoftware.b4a.BA _ba) throws Exception{
// The user's type from CONFIGURACOES.TIPO_USUARIO (1 seller, 3 manager), -1 when not set.
String _vtipo = main._vsql.ExecQuerySingleResult("SELECT TIPO_USUARIO FROM CONFIGURACOES");
if (_vtipo == null || _vtipo.trim().length() == 0) return -1;
return (int) Double.parseDouble(_vtipo.trim());
}
public static String  _se(anywheresoftware.b4a.BA _ba,boolean _vcondicao,String _vverdadeiro,String _vfalso) throws Exception{
// The first text when the condition holds, else the second.
if (_vcondicao) { 
return _vverdadeiro;};
return _vfalso;
}
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _objetoprecionado(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _vestados = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _vprecionado = null;
// A new background each call: light gray while the row is pressed.
_vprecionado = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_vprecionado.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (0));
_vestados = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_vestados.Initialize();
_vestados.AddState(_vestados.State_Pressed,(android.graphics.drawable.Drawable)(_vprecionado.getObject()));
return _vestados;
}
public static String  _set_parametro(anywheresoftware.b4a.BA _ba,String _vnome,String _vvalor) throws Exception{
// Keeps the named value in the parametro table, replacing an older one.
main._vsql.ExecNonQuery2("INSERT OR REPLACE INTO parametro (nome, valor) VALUES (?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_vnome),(Object)(_vvalor)}));
return "";
}
}
