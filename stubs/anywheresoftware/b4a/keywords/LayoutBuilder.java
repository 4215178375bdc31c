// Stand-in for the B4A runtime's layout loader: inflates res/layout/<name>.xml into the activity,
// wraps each tagged view in the type of the module's _<tag> field, hooks its events, then runs the
// designer script designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        ViewWrapperAndAnchor(ViewWrapper vw) {
            this.vw = vw;
        }
    }

    /**
     * B4A loads its layouts from .bal files in the assets, and this stub uses Android XML layouts
     * instead.
     */
    public static void loadLayout(String name, BA ba) throws Exception {
        name = name.toLowerCase(BA.cul);
        BALayout parent = ba.layout;
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.packageName), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            String tag = String.valueOf(view.getTag()).toLowerCase(BA.cul);
            Field field = null;
            try {
                field = ba.activity.getClass().getField("_" + tag);
            } catch (NoSuchFieldException none) {
            }
            ViewWrapper vw = field == null ? new ViewWrapper() : (ViewWrapper) field.getType().newInstance();
            vw.setObject(view);
            vw.innerInitialize(ba, tag);
            if (field != null)
                field.set(ba.activity, vw);
            views.put(tag, new ViewWrapperAndAnchor(vw));
        }
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view by a factor that is 1 on a 320x480 dp screen and grows with the screen. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double factor = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.vw.getObject().getLayoutParams();
            lp.x = (int) Math.round(lp.x * factor);
            lp.y = (int) Math.round(lp.y * factor);
            lp.width = (int) Math.round(lp.width * factor);
            lp.height = (int) Math.round(lp.height * factor);
        }
    }
}
