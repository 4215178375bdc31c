/*
 * Lays out the home screen after LayoutBuilder scaling at rate 0.3: it widens imageview1 and
 * centres it and label1 horizontally.
 */
package obroro.tracking.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_home {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setWidth((int) (0.93d*width));
// Reads the 0.93 width just set, so width 1000 gives 500 - 465 = 35.
views.get("imageview1").vw.setLeft((int) (0.5d*width-views.get("imageview1").vw.getWidth()/2));
views.get("label1").vw.setLeft((int) (0.5d*width-views.get("label1").vw.getWidth()/2));
}
}
