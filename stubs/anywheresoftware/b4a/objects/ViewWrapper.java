// Stand-in for the B4A runtime's view wrapper: position, size, state and the click events of a view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper {
    public static int lastId;
    protected View view;

    public void setObject(View view) {
        this.view = view;
    }

    public View getObject() {
        return view;
    }

    /** Hooks the view's events to the module's eventName_click and eventName_longclick subs. */
    public void innerInitialize(final BA ba, final String eventName) {
        if (ba.subExists(eventName + "_click"))
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEventFromUI(ViewWrapper.this, eventName + "_click");
                }
            });
        if (ba.subExists(eventName + "_longclick"))
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEventFromUI(ViewWrapper.this, eventName + "_longclick");
                    return true;
                }
            });
    }

    private AbsoluteLayout.LayoutParams params() {
        return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
    }

    public void setLeft(int left) {
        params().x = left;
        view.requestLayout();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        view.requestLayout();
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }
}
