/*
 * Runs the general layout script, which sets a scale rate of 0.3 and then scales the views in the
 * given map.
 */
package obnemex.comercial.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate((double) (0.3)); 
LayoutBuilder.scaleAll(views);
return;
}
}
