// Stand-in for the B4A runtime's ListView: two-line items; raises eventName_itemlongclick(position,
// value) with the item's first line as the value.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper {
    private final ArrayList<CharSequence[]> items = new ArrayList<CharSequence[]>();
    private final ItemLayout singleLine = new ItemLayout();
    private final ItemLayout twoLines = new ItemLayout();
    private BaseAdapter adapter;

    public static class ItemLayout {
        public final LabelWrapper Label = new LabelWrapper();
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        singleLine.Label.setObject(new TextView(view.getContext()));
        twoLines.Label.setObject(new TextView(view.getContext()));
        adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position)[0];
            }

            public long getItemId(int position) {
                return position;
            }

            // Both lines take the text color of the two-line layout's Label, while B4A styles the
            // second line from SecondLabel; the single-line layout is never applied.
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = convertView != null ? convertView : View.inflate(parent.getContext(), android.R.layout.simple_list_item_2, null);
                int color = ((TextView) twoLines.Label.getObject()).getCurrentTextColor();
                for (int i = 0; i < 2; i++) {
                    TextView line = item.findViewById(i == 0 ? android.R.id.text1 : android.R.id.text2);
                    line.setText(items.get(position)[i]);
                    line.setTextColor(color);
                }
                return item;
            }
        };
        ((ListView) view).setAdapter(adapter);
        // B4A's ListView also raises ItemClick(Position, Value); this stub hooks only the long
        // click.
        if (ba.subExists(eventName + "_itemlongclick"))
            ((ListView) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                    ba.raiseEventFromUI(ListViewWrapper.this, eventName + "_itemlongclick", position, items.get(position)[0]);
                    return true;
                }
            });
    }

    public void AddTwoLines(CharSequence text1, CharSequence text2) {
        items.add(new CharSequence[]{text1, text2});
        adapter.notifyDataSetChanged();
    }

    public void RemoveAt(int index) {
        items.remove(index);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public ItemLayout getSingleLineLayout() {
        return singleLine;
    }

    public ItemLayout getTwoLinesLayout() {
        return twoLines;
    }
}
