/*
 * Builds INSERT and DELETE statements from maps of column name to value, wrapping table and column
 * names in square brackets and using a ? placeholder for each value. Inserts for a whole list run
 * inside a single transaction. A delete is a single statement whose conditions are joined with
 * AND.
 */
package obnemex.comercial;

import anywheresoftware.b4a.BA;

/**
 * Code module of database helpers: rows given as maps of column to value, always passed to SQLite
 * as parameters.
 */
public class dbutils {
private static dbutils mostCurrent = new dbutils();
/**
 * A code module has no object, so asking for one always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Inserts one row per map (column name to value), all in one transaction.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
StringBuilder _sb = null;
StringBuilder _columns = null;
StringBuilder _values = null;
anywheresoftware.b4a.objects.collections.List _listofvalues = null;
// Every map is inserted before TransactionSuccessful is called. EndTransaction in finally then
// commits; if any insert throws, the success mark is never set and the whole batch is rolled back,
// so either all maps are inserted or none are.
_sql.BeginTransaction();
try {
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each list element must be a map. Columns follow the map's key order, and the values are added in
// the same order.
_m.setObject((java.util.Map<Object, Object>)(_listofmaps.Get(_i)));
_sb = new StringBuilder();
_columns = new StringBuilder();
_values = new StringBuilder();
_listofvalues = new anywheresoftware.b4a.objects.collections.List();
_listofvalues.Initialize();
_sb.append("INSERT INTO [" + _tablename + "] (");
for (int _j = 0; _j < _m.getSize(); _j++) {
if (_j > 0) { 
_columns.append(", ");
_values.append(", ");};
_columns.append("[").append(BA.ObjectToString(_m.GetKeyAt(_j))).append("]");
_values.append("?");
_listofvalues.Add(_m.GetValueAt(_j));
}
// For example, {codigo: 7, nome: "X"} for table clientes gives INSERT INTO [clientes] ([codigo],
// [nome]) VALUES (?, ?) with the arguments 7 and "X".
_sb.append(_columns.toString()).append(") VALUES (").append(_values.toString()).append(")");
_sql.ExecNonQuery2(_sb.toString(),_listofvalues);
}
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
/**
 * Deletes the rows whose columns equal every value of the map.
 */
public static String  _deleterecord(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception{
StringBuilder _sb = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_sb = new StringBuilder();
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_sb.append("DELETE FROM [" + _tablename + "] WHERE ");
for (int _i = 0; _i < _wherefieldequals.getSize(); _i++) {
if (_i > 0) { 
_sb.append(" AND ");};
// For example, {id: 5, tipo: "A"} gives DELETE FROM [t] WHERE [id] = ? AND [tipo] = ? with the
// arguments 5 and "A".
_sb.append("[").append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).append("] = ?");
_args.Add(_wherefieldequals.GetValueAt(_i));
}
_sql.ExecNonQuery2(_sb.toString(),_args);
return "";
}
}
