// Stand-in for the B4A runtime's Spinner: a list of strings; raises eventName_itemclick(position,
// value) when the user picks an item (not for the spinner's own first selection).
package anywheresoftware.b4a.objects;

import android.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper {
    private ArrayAdapter<String> adapter;
    private int selected;

    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        adapter = new ArrayAdapter<String>(view.getContext(), R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        ((Spinner) view).setAdapter(adapter);
        ((Spinner) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position == selected)
                    return;
                selected = position;
                if (ba.subExists(eventName + "_itemclick"))
                    ba.raiseEventFromUI(SpinnerWrapper.this, eventName + "_itemclick", position, adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter.add(item);
    }

    public int getSelectedIndex() {
        return ((Spinner) view).getSelectedItemPosition();
    }

    public String getSelectedItem() {
        return (String) ((Spinner) view).getSelectedItem();
    }
}
