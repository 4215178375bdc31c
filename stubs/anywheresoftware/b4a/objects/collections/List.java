// Stand-in for the B4A runtime's List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<Object>();
    }

    @SuppressWarnings("unchecked")
    public void setObject(java.util.List<?> list) {
        this.list = (java.util.List<Object>) list;
    }

    public java.util.List<Object> getObject() {
        return list;
    }

    public void Add(Object item) {
        list.add(item);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public int getSize() {
        return list.size();
    }
}
