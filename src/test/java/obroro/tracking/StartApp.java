/*
 * Starts the app under Robolectric and prints its first screen, and gives the tests their helpers.
 * launch clears process-wide statics, builds main through its whole lifecycle, runs the starter
 * service that main asked for, and then idles the main looper. answer has to be called before the
 * code that opens the dialogs. Its thread waits for each new showing AlertDialog and posts the
 * button click to the main looper, where the Msgbox modal loop dispatches it.
 */
package obroro.tracking;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The host's part: starts the app as Android would and prints the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The answering thread must already be running before launch, because a dialog shown
        // during start-up keeps launch blocked inside the modal loop until a button is clicked.
        answer(DialogInterface.BUTTON_POSITIVE);
        ActivityController<main> app = launch();
        System.out.println(screen(app.get()));
    }

    /** A new process: the app's statics and posted work start over, main is built and the starter it asked for runs. */
    static ActivityController<main> launch() {
        // The statics outlive each activity in the JVM, so a second launch in the same run would
        // otherwise reuse the last run's process state and its pending posts.
        BA.handler.removeCallbacksAndMessages(null);
        main.processBA = null;
        main.isFirst = true;
        ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
        starter.processBA = null;
        ActivityController<main> app = Robolectric.buildActivity(main.class).setup();
        // Robolectric only records startService, so the service is built and started here from the
        // intent that main's setup queued.
        Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 0);
        idle();
        return app;
    }

    static void idle() {
        // Runs the posted and delayed work that falls due within the next 100 ms of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Answers the next dialogs, one button each, as the user would: prints each, then taps the button. */
    static void answer(final int... buttons) {
        // A dialog that is already showing is remembered, so that it is not mistaken for the next
        // one.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Thread user = new Thread(() -> {
            AlertDialog last = before;
            for (int button : buttons) {
                AlertDialog dialog;
                // Waits for a dialog other than the last one answered, which also means that
                // showing the same dialog object again would go unnoticed.
                while ((dialog = ShadowAlertDialog.getLatestAlertDialog()) == last || !dialog.isShowing())
                    Thread.onSpinWait();
                last = dialog;
                final AlertDialog shown = dialog;
                new Handler(getMainLooper()).post(() -> {
                    ShadowAlertDialog s = shadowOf(shown);
                    System.out.println("dialog: " + s.getTitle() + " | " + s.getMessage());
                    shown.getButton(button).performClick();
                });
            }
        });
        // The thread is a daemon, so one still waiting for a dialog that never comes does not keep
        // the JVM alive.
        user.setDaemon(true);
        user.start();
    }

    static String screen(main activity) {
        StringBuilder sb = new StringBuilder("title: " + activity.getTitle());
        for (int i = 0; i < activity.layout.getChildCount(); i++) {
            View v = activity.layout.getChildAt(i);
            sb.append("\n").append(v.getTag()).append(" (").append(v.getClass().getSimpleName()).append(")");
            if (v instanceof TextView)
                sb.append(": ").append(((TextView) v).getText());
        }
        return sb.toString();
    }
}
