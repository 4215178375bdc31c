// Stand-in for the B4A runtime's compound buttons; radio buttons with one parent exclude each other.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper extends TextViewWrapper {
    public boolean getChecked() {
        return ((CompoundButton) view).isChecked();
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper {
        @Override
        public void innerInitialize(BA ba, String eventName) {
            super.innerInitialize(ba, eventName);
            ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Unlike B4A's RadioButton, no eventName_checkedchange event is ever raised; this
                // listener only unchecks the other radio buttons of the same parent.
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    ViewGroup parent = (ViewGroup) button.getParent();
                    for (int i = 0; checked && i < parent.getChildCount(); i++) {
                        if (parent.getChildAt(i) instanceof RadioButton && parent.getChildAt(i) != button)
                            ((RadioButton) parent.getChildAt(i)).setChecked(false);
                    }
                }
            });
        }
    }
}
