// Stand-in for the B4A runtime's EditText: raises eventName_enterpressed on Enter or the IME action.
package anywheresoftware.b4a.objects;

import android.view.KeyEvent;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper {
    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        // Only EnterPressed is hooked here; B4A's EditText also raises TextChanged and
        // FocusChanged, which this stub never raises.
        if (ba.subExists(eventName + "_enterpressed"))
            ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        ba.raiseEventFromUI(EditTextWrapper.this, eventName + "_enterpressed");
                    return true;
                }
            });
    }

    public void RequestFocus() {
        view.requestFocus();
    }
}
