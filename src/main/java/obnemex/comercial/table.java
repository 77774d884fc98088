/*
 * Builds a grid from Android labels inside a panel that scrolls both ways. _initialize must run
 * first, since it sizes the per-column arrays. _setheader, _setcolumnswidths and _addrow each add
 * or change labels and then call _ajustalayout, which places every label again. The header sits at
 * panel row 0 and data row r at panel row r+1. _linhas keeps each row's label array in insertion
 * order, so a cell's tagged row number is also its index in _linhas. Taps come back through
 * _cell_click, which repaints rows with _pintalinha and then calls the module that created the
 * grid.
 */
package obnemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Grid class: a header row and rows of cells in a panel scrolled both ways. Tapping a cell selects
 * its row and raises <event>_CellClick (column, row) on the module that created the grid; row is the
 * 0-based data row.
 */
public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every grid instance: the first grid to initialise loads the sub table by
     * reflection, and the others reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnemex.comercial.table");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        }
        // Raising class_globals runs _class_globals, which resets every field; _initialize sets
        // its own fields only after this call, so its values survive.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
/**
 * _callback and _event pick the sub a tap calls: with event "grdPedidos", a tap calls
 * grdPedidos_CellClick on _callback.
 */
public Object _callback = null;
public String _event = "";
public int _numberofcolumns = 0;
public int _rowheight = 0;
/**
 * Index into _linhas of the highlighted row, or -1 when none; _pintalinha does nothing for -1.
 */
public int _selectedrow = 0;
/**
 * Widths are in pixels, one per column; the defaults go through DipToCurrent.
 */
public int[] _columnwidth = null;
/**
 * One type per column, read by _addrow when it builds each cell.
 */
public String[] _tipos = null;
/**
 * Each entry stays null until _setheader runs; _ajustalayout skips null entries.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _cabecalho = null;
/**
 * One array of cell labels per data row, in the order the rows were added.
 */
public anywheresoftware.b4a.objects.collections.List _linhas = null;
/**
 * Set by the screens; 0 is a grid without a status line, the only kind this grid draws.
 */
public int _mostrastatus = 0;
public obnemex.comercial.main _main = null;
public String  _class_globals() throws Exception{
_sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_callback = new Object();
_event = "";
_numberofcolumns = 0;
// 30dip converted to pixels, used for the header and for every data row.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_selectedrow = (int) (-1);
_linhas = new anywheresoftware.b4a.objects.collections.List();
_mostrastatus = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname,int _columns) throws Exception{
innerInitialize(_ba);
_callback = _module;
_event = _eventname;
_numberofcolumns = _columns;
// A columns value of 0 gives empty arrays and a grid that draws nothing; a negative value makes
// the array creation throw.
_columnwidth = new int[_numberofcolumns];
_tipos = new String[_numberofcolumns];
_cabecalho = new anywheresoftware.b4a.objects.LabelWrapper[_numberofcolumns];
for (int _i = 0; _i < _numberofcolumns; _i++) {
_columnwidth[_i] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_tipos[_i] = "C";
}
_linhas.Initialize();
// The inner panel starts at 0 by 0; _ajustalayout gives it its size after every change.
_sv.Initialize(ba,(int) (0),(int) (0),"");
_sv.getObject().setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
return "";
}
/**
 * Must follow _initialize, since it adds the view _initialize set up; after _clearall or _remove,
 * the grid has to be added again this way.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
_act.AddView((android.view.View)(_sv.getObject()),_left,_top,_width,_height);
return "";
}
public String  _visible(boolean _value) throws Exception{
_sv.setVisible(_value);
return "";
}
public String  _remove() throws Exception{
_sv.RemoveView();
return "";
}
/**
 * Drops the rows, the header and the grid's view, before the grid is built again.
 */
public String  _clearall() throws Exception{
_linhas.Clear();
// Reset so that the next tap's _pintalinha does not reach into the cleared list.
_selectedrow = (int) (-1);
_sv.RemoveView();
return "";
}
/**
 * One caption per column. Types: "E" left-aligns the column's cells, anything else centres them;
 * columns past the given types are centred.
 */
public String  _setheader(String[] _titles,String[] _types) throws Exception{
for (int _i = 0; _i < _numberofcolumns; _i++) {
// When _types is shorter, the remaining columns keep the type they already had, which is "C"
// unless set before.
if (_i < _types.length) { 
_tipos[_i] = _types[_i];};
_cabecalho[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
_cabecalho[_i].Initialize(ba,"");
// _titles needs one entry per column; a shorter array throws on the first missing index.
_cabecalho[_i].setText(BA.ObjectToCharSequence(_titles[_i]));
_cabecalho[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cabecalho[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_cabecalho[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_cabecalho[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sv.getPanel().AddView((android.view.View)(_cabecalho[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
}
_ajustalayout();
return "";
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
for (int _i = 0; _i < _numberofcolumns; _i++) {
_columnwidth[_i] = _widths[_i];
}
_ajustalayout();
return "";
}
/**
 * Adds a row of cells below the others; each cell carries its row and column in its tag.
 */
public String  _addrow(String[] _values) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _celulas = null;
main._rowcol _rc = null;
_celulas = new anywheresoftware.b4a.objects.LabelWrapper[_numberofcolumns];
for (int _i = 0; _i < _numberofcolumns; _i++) {
_celulas[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
// The "Cell" event name is what routes taps on these labels to _cell_click.
_celulas[_i].Initialize(ba,"Cell");
_celulas[_i].setText(BA.ObjectToCharSequence(_values[_i]));
_celulas[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_celulas[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if ((_tipos[_i]).equals("E")) { 
_celulas[_i].setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));}
else {
_celulas[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);};
_rc = new main._rowcol();
_rc.Initialize();
// Read before the row is added, so the first row gets 0 and row n gets n, the same index
// _pintalinha uses to find it in _linhas.
_rc.Row = _linhas.getSize();
_rc.Col = _i;
_celulas[_i].setTag((Object)(_rc));
_sv.getPanel().AddView((android.view.View)(_celulas[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
}
_linhas.Add((Object)(_celulas));
_ajustalayout();
return "";
}
/**
 * Places the header and every cell by the column widths, 1 pixel apart so the grid lines show, and
 * sizes the scrolled panel to hold them.
 */
public String  _ajustalayout() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _celulas = null;
for (int _i = 0; _i < _numberofcolumns; _i++) {
if (_cabecalho[_i] != null) { 
// Example with widths 100 and 150 px and a row height of 30: header 0 sits at x 0 and is 99 by 29,
// header 1 sits at x 100 and is 149 by 29. The 1-pixel gaps let the panel's light gray show as
// lines.
_cabecalho[_i].SetLayout(_x,(int) (0),(int) (_columnwidth[_i]-1),(int) (_rowheight-1));};
for (int _r = 0; _r < _linhas.getSize(); _r++) {
_celulas = (anywheresoftware.b4a.objects.LabelWrapper[])(_linhas.Get(_r));
// Data row r sits (r+1) row heights down, below the header; in the example, row 0 is at y 30.
_celulas[_i].SetLayout(_x,(int) ((_r+1)*_rowheight),(int) (_columnwidth[_i]-1),(int) (_rowheight-1));
}
_x = (int) (_x+_columnwidth[_i]);
}
// The panel takes the sum of the widths and the rows plus the header: 250 by 30*(rows+1) in the
// example. That size is what lets the view scroll both ways.
_sv.getPanel().setWidth(_x);
_sv.getPanel().setHeight((int) ((_linhas.getSize()+1)*_rowheight));
return "";
}
/**
 * Marks the tapped cell's row as selected and tells the module.
 */
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
main._rowcol _rc = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the tapped label; its tag holds the row and column that _addrow set.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_rc = (main._rowcol)(_lbl.getTag());
// The old row turns white first, so tapping the selected row again leaves it highlighted.
_pintalinha(_selectedrow,anywheresoftware.b4a.keywords.Common.Colors.White);
_selectedrow = _rc.Row;
_pintalinha(_selectedrow,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (210),(int) (255)));
// The check lets a module without a CellClick sub still use the grid; column is passed before row.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_CellClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellClick",(Object)(_rc.Col),(Object)(_rc.Row));};
return "";
}
public String  _pintalinha(int _row,int _color) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _celulas = null;
// Covers -1, used when nothing is selected, and any index past the last row; both do nothing.
if (_row < 0 || _row >= _linhas.getSize()) { 
return "";};
_celulas = (anywheresoftware.b4a.objects.LabelWrapper[])(_linhas.Get(_row));
for (int _i = 0; _i < _numberofcolumns; _i++) {
_celulas[_i].setColor(_color);
}
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Keeps the sender so that Sender(ba) inside _cell_click returns the tapped label; every name
// answers SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
