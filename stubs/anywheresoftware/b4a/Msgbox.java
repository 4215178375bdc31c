// Stand-in for the B4A runtime's modal message box: shows an AlertDialog and runs the main looper's
// messages until the dialog closes, so the calling sub waits for the answer as on a device.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog visible;

    public static int show(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative) throws Exception {
        final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
        final boolean[] closed = {false};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, click);
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        visible = dialog;
        dialog.show();
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (!closed[0]) {
            Message msg = (Message) next.invoke(queue);
            msg.getTarget().dispatchMessage(msg);
        }
        if (visible == dialog)
            visible = null;
        return answer[0];
    }

    public static void dismiss(boolean force) {
        if (visible != null)
            visible.dismiss();
    }
}
