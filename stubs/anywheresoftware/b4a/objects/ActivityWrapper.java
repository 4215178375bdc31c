// Stand-in for the B4A runtime's Activity object: loads layouts into the activity and sets its title.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
    }

    /**
     * Returns nothing, where B4A's LoadLayout returns the layout's LayoutValues.
     */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutName, ba);
    }

    public void RemoveAllViews() {
        ba.layout.removeAllViews();
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }
}
