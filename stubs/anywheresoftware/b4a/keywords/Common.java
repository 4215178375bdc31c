// Stand-in for the B4A runtime's keywords (no registry serves it): message boxes, files, lists,
// delayed calls, toasts and formatting, as the generated code calls them.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Fixed at 1 unless it is set, unlike B4A, where Density is the display's scale factor.
     */
    public static float Density = 1;
    public static final Regex Regex = new Regex();

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class Colors {
        public static final int Black = 0xFF000000;
    }

    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().getPath();
        }

        public static String getDirAssets() {
            return ASSETS;
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws Exception {
            InputStream in = dirSource.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileSource)
                    : new java.io.FileInputStream(new java.io.File(dirSource, fileSource));
            OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            in.close();
            out.close();
        }
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) throws Exception {
        Msgbox.show(ba, message, title, "OK", "", "");
    }

    /**
     * The icon is ignored here, unlike B4A, which shows it in the dialog.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) throws Exception {
        return Msgbox.show(ba, message, title, positive, cancel, negative);
    }

    /** Ends the app; the exception unwinds the calling sub so that no line after the call runs. */
    public static void ExitApplication() {
        BA.exitApplication();
        throw new BA.ExitApplicationException();
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(Arrays.asList(array));
        return list;
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayed2(ba, component, sub);
    }

    /**
     * The sub is only posted and raised on the module's processBA. Unlike B4A, which starts or
     * resumes the target component first, this drops the call while the activity is paused and
     * fails if processBA is null.
     */
    public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    BA module = (BA) ((Class<?>) component).getField("processBA").get(null);
                    module.raiseEvent2(null, false, sub, false, args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * The sender is ignored here, unlike B4A, where it limits Wait For to events raised by that
     * object.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Only an Intent is accepted here, unlike B4A, which also takes a module or its name.
     */
    public static void StartActivity(BA ba, Object intent) {
        BA.applicationContext.startActivity(((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Formats a number: "1.2" means at least 1 integer digit and at most 2 decimals. */
    public static String SmartStringFormatter(String format, Object value) {
        String[] digits = format.split("\\.");
        NumberFormat nf = NumberFormat.getInstance(BA.cul);
        nf.setGroupingUsed(false);
        nf.setMinimumIntegerDigits(Integer.parseInt(digits[0]));
        nf.setMaximumFractionDigits(Integer.parseInt(digits[1]));
        return nf.format(((Number) value).doubleValue());
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.layout.getWidth());
    }
}
