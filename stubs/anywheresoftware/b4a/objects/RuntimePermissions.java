// Stand-in for the B4A RuntimePermissions library: checks a permission or asks the user for it; the
// answer arrives as activity_permissionresult(permission, result).
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(final BA ba, final String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[]{permission, true});
        else
            ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[]{permission}, 1);
    }
}
