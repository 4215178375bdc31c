// Stand-in for the B4A runtime's text view wrapper (labels, buttons, edit texts).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper extends ViewWrapper {
    public String getText() {
        return ((TextView) view).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) view).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) view).setTextColor(color);
    }
}
