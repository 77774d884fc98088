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
}
