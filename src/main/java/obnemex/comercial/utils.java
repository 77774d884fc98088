/*
 * Holds static helpers shared by the screens: field styling, a colour, a pressed-state background,
 * text and number parsing, a busy wait, and settings read or written through main._vsql. The _grid
 * subs draw a simpler grid whose state lives in main. _gridinitializecolumn fills
 * main._columnwidth. _gridsetheader and _gridaddrow place labels using main._totalcolumnwidth and
 * main._columnwidth_1. _gridaddrow advances main._numberofrows, which _gridselectrow then uses
 * with main._selectedrow to find each cell by its child index.
 */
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
// switchObjectToInt gives the position of the text among "E", "C" and "D", or -1 when there is no
// match; with -1, no case runs and the gravity stays as it was.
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
// Any style other than "N" leaves the typeface unchanged rather than setting it to normal.
if ((_vestilo).equals("N")) { 
_vedit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);};
// Colours arrive as long values and are cut to their low 32 bits, so 0xFFFFFFFFL becomes -1, which
// is opaque white.
_vedit.setColor((int) (_vcorfundo));
_vedit.setTextColor((int) (_vcortexto));
_vedit.setEnabled(_vhabilitado);
return "";
}
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _vab) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _vcor = null;
// The app's action bar colour, also used as a background by screens that pass no action bar.
_vcor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument is the corner radius; the action bar passed in is not read.
_vcor.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (70),(int) (140)),(int) (0));
return _vcor;
}
/**
 * Example: _mid("ABCDEF", 2, 3) gives "CDE", and _mid("ABC", 1, 10) gives "BC"; a start that is
 * negative or past the end throws.
 */
public static String  _mid(anywheresoftware.b4a.BA _ba,String _vtexto,int _vinicio,int _vtamanho) throws Exception{
// 0-based start; a length past the end stops at the end.
return _vtexto.substring(_vinicio,Math.min(_vtexto.length(),_vinicio+_vtamanho));
}
public static String  _sleeps(anywheresoftware.b4a.BA _ba,int _vms) throws Exception{
long _vfim = 0L;
// Waits the given milliseconds while the screen goes on handling its messages.
_vfim = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_vms);
// A wait of 0 or less returns at once; otherwise the thread stays busy for the whole wait and
// handles events only through DoEvents.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_vfim) {
anywheresoftware.b4a.keywords.Common.DoEvents();
}
;
return "";
}
public static int  _gettipousuario(anywheresoftware.b4a.BA _ba) throws Exception{
// The user's type from CONFIGURACOES.TIPO_USUARIO (1 seller, 3 manager), -1 when not set.
String _vtipo = main._vsql.ExecQuerySingleResult("SELECT TIPO_USUARIO FROM CONFIGURACOES");
// The result is null when the table has no row or the column is null; both null and blank text
// give -1.
if (_vtipo == null || _vtipo.trim().length() == 0) return -1;
// The text is parsed as a double and cut to an int, so "3.0" gives 3; text that is not a number
// throws NumberFormatException.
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
// Only the pressed state gets a drawable, so the view shows no background in any other state.
_vestados.AddState(_vestados.State_Pressed,(android.graphics.drawable.Drawable)(_vprecionado.getObject()));
return _vestados;
}
public static String  _set_parametro(anywheresoftware.b4a.BA _ba,String _vnome,String _vvalor) throws Exception{
// Keeps the named value in the parametro table, replacing an older one.
main._vsql.ExecNonQuery2("INSERT OR REPLACE INTO parametro (nome, valor) VALUES (?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_vnome),(Object)(_vvalor)}));
return "";
}
public static String  _gridinitializecolumn(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
// Every column starts 100dip wide; the screen then sets the widths of the columns it knows.
{
final int step1 = 1;
final int limit1 = (int) (main._columnwidth.length-1);
// Runs over the whole of main._columnwidth rather than main._numberofcolumns entries; an empty
// array makes no passes.
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
main._columnwidth[_i] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
}
};
return "";
}
public static String  _gridsetheader(anywheresoftware.b4a.BA _ba,String[] _vheader,anywheresoftware.b4a.objects.PanelWrapper _pnlheader,flm.b4a.scrollview2d.ScrollView2DWrapper _sv) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
// One caption per column, at the column's offset, on a black panel that shows the column lines.
_pnlheader.Initialize(_ba,"");
_pnlheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
{
final int step3 = 1;
final int limit3 = (int) (main._numberofcolumns-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setText(BA.ObjectToCharSequence(_vheader[_i]));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each caption starts at main._totalcolumnwidth[i] and is main._columnwidth_1[i] wide; both arrays
// need an entry for every column.
_pnlheader.AddView((android.view.View)(_lbl.getObject()),main._totalcolumnwidth[_i],(int) (0),main._columnwidth_1[_i],main._rowheight);
}
};
return "";
}
public static String  _gridaddrow(anywheresoftware.b4a.BA _ba,String[] _vbuffer,flm.b4a.scrollview2d.ScrollView2DWrapper _sv) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
main._rowcol _rc = null;
int _i = 0;
// One label a cell, with the "Cell" events and its row and column as tag, below the rows already added.
{
final int step1 = 1;
final int limit1 = (int) (main._numberofcolumns-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"Cell");
_lbl.setText(BA.ObjectToCharSequence(_vbuffer[_i]));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rc = new main._rowcol();
_rc.Initialize();
// Rows are numbered from 0 using main._numberofrows before it is increased, so the tagged row
// matches the cells' order in the panel.
_rc.Row = main._numberofrows;
_rc.Col = _i;
_lbl.setTag((Object)(_rc));
// Row n starts n row heights down and is main._collinewidth shorter than a row. With a row height
// of 40 and a line width of 1, the third row (n = 2) sits at y 80 and is 39 high, and the panel
// then grows to 120.
_sv.getPanel().AddView((android.view.View)(_lbl.getObject()),main._totalcolumnwidth[_i],(int) (main._numberofrows*main._rowheight),main._columnwidth_1[_i],(int) (main._rowheight-main._collinewidth));
}
};
main._numberofrows = (int) (main._numberofrows+1);
_sv.getPanel().setHeight((int) (main._numberofrows*main._rowheight));
return "";
}
public static String  _gridselectrow(anywheresoftware.b4a.BA _ba,main._rowcol _rc,flm.b4a.scrollview2d.ScrollView2DWrapper _sv) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// The cells are the panel's views in row order: the old selected row goes back to white, the new one is highlighted.
{
final int step1 = 1;
final int limit1 = (int) (main._numberofcolumns-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The old row is repainted only when it is in range; -1 means nothing has been selected yet.
if (main._selectedrow>=0 && main._selectedrow<main._numberofrows) { 
// The child index is row times columns plus column: with 4 columns, row 2 column 1 is child 9.
// This needs the panel to hold only the cells _gridaddrow added, in order.
_lbl.setObject((android.widget.TextView)(_sv.getPanel().getObject().getChildAt((int) (main._selectedrow*main._numberofcolumns+_i))));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_lbl.setObject((android.widget.TextView)(_sv.getPanel().getObject().getChildAt((int) (_rc.Row*main._numberofcolumns+_i))));
// For each column, the old cell is cleared before the new one is painted, so picking the selected
// row again keeps it highlighted.
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (220),(int) (120)));
}
};
main._selectedrow = _rc.Row;
return "";
}
/**
 * The text before the first dash must be a number: "" or "AB-12" throws NumberFormatException, and
 * "12.7-X" gives 12.
 */
public static int  _getid(anywheresoftware.b4a.BA _ba,String _vtexto) throws Exception{
// "12-SUPERMERCADO" gives 12: the number before the dash (a bare "12" gives 12 too).
return (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_vtexto)[0].trim()));
}
}
