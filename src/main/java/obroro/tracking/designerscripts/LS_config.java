/*
 * Lays out the config screen: after LayoutBuilder scaling at rate 0.3, it centres label1, both
 * radio buttons and button1 horizontally.
 */
package obroro.tracking.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_config {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Left edge is half the screen width minus half the view width, e.g. width 720 and a 200-pixel
// view give 360 - 100 = 260.
views.get("label1").vw.setLeft((int) (0.5d*width-views.get("label1").vw.getWidth()/2));
views.get("radiobutton1").vw.setLeft((int) (0.5d*width-views.get("radiobutton1").vw.getWidth()/2));
views.get("radiobutton2").vw.setLeft((int) (0.5d*width-views.get("radiobutton2").vw.getWidth()/2));
views.get("button1").vw.setLeft((int) (0.5d*width-views.get("button1").vw.getWidth()/2));
}
}
