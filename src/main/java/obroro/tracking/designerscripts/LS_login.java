/*
 * Lays out the login screen after LayoutBuilder scaling at rate 0.3: it sets the fields, labels,
 * button and image to 93% of the screen width, then centres the image.
 */
package obroro.tracking.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("user").vw.setWidth((int) (width*0.93d));
views.get("password").vw.setWidth((int) (width*0.93d));
views.get("label3").vw.setWidth((int) (width*0.93d));
views.get("entrar").vw.setWidth((int) (width*0.93d));
views.get("label2").vw.setWidth((int) (width*0.93d));
views.get("label1").vw.setWidth((int) (width*0.93d));
views.get("imageview1").vw.setWidth((int) (width*0.93d));
// Depends on the width set just above; with width 1000 the image is 930 wide and its left edge is
// 500 - 465 = 35.
views.get("imageview1").vw.setLeft((int) (0.5d*width-views.get("imageview1").vw.getWidth()/2));
}
}
