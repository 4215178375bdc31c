/*
 * Robolectric tests of start-up, of the back-key exit dialog and of whether the screens fit the
 * display. Each test starts from a fresh process state through StartApp.launch, and it arms
 * StartApp.answer before any code that opens a dialog. The offline test sets the JVM-wide property
 * stubs.host to an .invalid name, which by standard never resolves, and online clears it after
 * every test.
 */
package obroro.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void online() {
        System.clearProperty("stubs.host");
    }

    @Test
    public void newDeviceShowsLoginWithTheDatabaseCopied() {
        // No answer is armed here, so a start-up dialog would leave launch blocked in the modal
        // loop. The check at the end also confirms that no dialog was shown.
        main app = StartApp.launch().get();
        assertEquals("", app._label2.getText());
        assertTrue(StartApp.screen(app).contains("password (EditText)"));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newDeviceOfflineWarnsOverTheLogin() {
        System.setProperty("stubs.host", "offline.invalid");
        // Clicking the positive button closes the connection warning, and that lets launch return
        // with the login screen under it.
        StartApp.answer(DialogInterface.BUTTON_POSITIVE);
        main app = StartApp.launch().get();
        assertEquals("Verifique su conexión a internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("Entrar", app._entrar.getText());
    }

    @Test
    public void backKeyAsksAndOnlySalirAhoraEndsTheApp() {
        main app = StartApp.launch().get();
        // First a negative answer, which must leave the activity running. Then a positive one,
        // which must finish it.
        StartApp.answer(DialogInterface.BUTTON_NEGATIVE);
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartApp.idle();
        assertEquals("Esta seguro que quiere salir?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(app.isFinishing());

        StartApp.answer(DialogInterface.BUTTON_POSITIVE);
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartApp.idle();
        assertTrue(app.isFinishing());
    }

    private static void assertCentredAndInside(main app, View centred) {
        int width = app.layout.getWidth();
        // The left and right margins may differ by at most 1 px of rounding. For example, with a
        // width of 480, left 140 and right 340 give margins of 140 and 140.
        assertTrue(Math.abs(centred.getLeft() - (width - centred.getRight())) <= 1);
        for (int i = 0; i < app.layout.getChildCount(); i++) {
            View view = app.layout.getChildAt(i);
            // Only visible views have to fit, so hidden ones may lie outside the layout.
            if (view.getVisibility() == View.VISIBLE)
                assertTrue(view.getTag() + " runs off", view.getRight() <= width && view.getBottom() <= app.layout.getHeight());
        }
    }

    @Test
    public void loginConfigAndScanningScreensFitTheScreen() {
        main app = StartApp.launch().get();
        // imageview1 is looked up by its tag, because a view with no matching _field stays in a
        // plain ViewWrapper that is never stored on the activity.
        assertCentredAndInside(app, app._entrar.getObject().getRootView().findViewWithTag("imageview1"));

        // Seeds login and users rows for the same user before Fixture.login, so that the screen
        // after login can be measured.
        Fixture.local("INSERT INTO login (username, id_user, company_id, sinc_date, cp_ag, company_name) VALUES (?, ?, ?, ?, ?, ?)",
                "ana", "5", "7", "01 Jan 2026 10:00:00", "PTY", "Envios Uno");
        Fixture.local("INSERT INTO users (id, username, password, cp_ag, app_ikom_tracking_use, config_scan) VALUES (?, ?, ?, ?, ?, ?)",
                "5", "ana", "secreto", "PTY", "status", "format");
        Fixture.login("ana", "secreto");
        assertCentredAndInside(app, app._button1.getObject());

        ((RadioButton) app._radiobutton2.getObject()).setChecked(true);
        app._button1.getObject().performClick();
        StartApp.idle();
        assertCentredAndInside(app, app._escanow.getObject());
    }
}
