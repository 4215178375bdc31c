/*
 * Lays out the scan screen after LayoutBuilder scaling at rate 0.3. It places each view's centre
 * at a fraction of the screen width and stretches other views to fractions of that width. Where a
 * view gets both a width and a left edge, the width is set first.
 */
package obroro.tracking.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_escaneo {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("escanow").vw.setLeft((int) (0.5d*width-views.get("escanow").vw.getWidth()/2));
views.get("block").vw.setLeft((int) (0.5d*width-views.get("block").vw.getWidth()/2));
// Each left edge is the fraction of the width minus half the view width, so 0.2 with width 1000
// and an 80-pixel label gives 200 - 40 = 160.
views.get("totalf").vw.setLeft((int) (0.2d*width-views.get("totalf").vw.getWidth()/2));
views.get("label3").vw.setLeft((int) (0.38d*width-views.get("label3").vw.getWidth()/2));
views.get("label2").vw.setLeft((int) (0.7d*width-views.get("label2").vw.getWidth()/2));
views.get("label4").vw.setLeft((int) (0.89d*width-views.get("label4").vw.getWidth()/2));
views.get("panel1").vw.setWidth((int) (1.0d*width));
views.get("spinner1").vw.setWidth((int) (0.7d*width));
views.get("spinner2").vw.setWidth((int) (0.7d*width));
views.get("insertar").vw.setWidth((int) (0.9d*width));
views.get("listview1").vw.setWidth((int) (0.9d*width));
views.get("label12").vw.setWidth((int) (0.85d*width));
views.get("sincronizar").vw.setWidth((int) (0.4d*width));
views.get("borrartodo").vw.setWidth((int) (0.4d*width));
// Must follow the setWidth calls above, since getWidth here reads the new 0.4 width; with width
// 1000 the left edge is 250 - 200 = 50.
views.get("sincronizar").vw.setLeft((int) (0.25d*width-views.get("sincronizar").vw.getWidth()/2));
views.get("borrartodo").vw.setLeft((int) (0.73d*width-views.get("borrartodo").vw.getWidth()/2));
views.get("label12").vw.setLeft((int) (0.5d*width-views.get("label12").vw.getWidth()/2));
views.get("spinner3").vw.setLeft((int) (0.79d*width-views.get("spinner3").vw.getWidth()/2));
}
}
