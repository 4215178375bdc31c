// Stand-in for the B4A runtime's activity layout: views placed by left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
    private static float deviceScale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }
}
