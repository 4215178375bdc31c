/*
 * Tests of login and data synchronisation. The first login must succeed against the server and
 * copy the company's master data into local tables. Later starts refresh that copy when online and
 * prefill the stored credentials. When offline, logins are checked against the local users table.
 * Each test seeds the server in seed and empties it in clear.
 */
package obroro.tracking;

import static obroro.tracking.Fixture.localValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void seed() throws Exception {
        // Clearing before seeding gives each test the same server rows whatever ran before it.
        Fixture.clearServer();
        Fixture.seedServer("status", "format");
    }

    @After
    public void clear() throws Exception {
        System.clearProperty("stubs.host");
        Fixture.clearServer();
    }

    /**
     * The message of the most recent AlertDialog. It fails if no dialog has been shown.
     */
    private static String lastDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void firstLoginChecksTheServerAndDownloadsTheCompanyData() {
        main app = StartApp.launch().get();
        // A wrong password leaves the login table empty, so nothing is stored before the server
        // has confirmed the user.
        Fixture.login("ana", "wrong");
        assertEquals("Usuario o Password incorrecto", app._label3.getText());
        assertEquals(null, localValue("SELECT username FROM login"));

        Fixture.login("ana", "secreto");
        assertEquals("Envios D'Uno", app.getTitle().toString());
        assertTrue(StartApp.screen(app).contains("button1 (Button)"));
        // The login row joins the user row (id 5, branch PTY) with the company row (id 7) and its
        // name.
        assertEquals("ana 5 7 PTY Envios D'Uno", localValue("SELECT username||' '||id_user||' '||company_id||' '||cp_ag||' '||company_name FROM login"));
        assertEquals(DateTime.Date(DateTime.getNow()).substring(0, 11), localValue("SELECT sinc_date FROM login").substring(0, 11));
        // Only active users are copied, so the inactive seeded user is missing.
        assertEquals("ana,luis", localValue("SELECT group_concat(username) FROM users"));
        // Only statuses of the user's branch are copied, so S3 is missing. is_container is kept
        // for the container spinner.
        assertEquals("S1 Recibido N,S2 Contenedor Y", localValue("SELECT group_concat(id_status||' '||status_description||' '||is_container) FROM status"));
        assertEquals("C1 Conduce 1", localValue("SELECT id_status||' '||status_description FROM conduce"));
        assertEquals("K1 Consolidado 1", localValue("SELECT id_status||' '||status_description FROM consolidate"));
        assertEquals("T1 CONT-1 N", localValue("SELECT id_unic||' '||container||' '||defecto FROM container"));
        assertEquals("PA Panama,CR Costa Rica", localValue("SELECT group_concat(country_iso||' '||country_name) FROM country"));
    }

    @Test
    public void firstLoginOfflineCannotSynchronise() {
        // With no server reachable, a first login has no local data to fall back on. It shows the
        // sync failure dialog and stores no login row.
        System.setProperty("stubs.host", "offline.invalid");
        StartApp.answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        StartApp.launch();
        Fixture.login("ana", "secreto");
        assertEquals("Imposible Sincronizar con el Servidor, Verifique su conexión a internet", lastDialog());
        assertEquals(null, localValue("SELECT username FROM login"));
    }

    @Test
    public void laterStartsRefreshOnlineAndLoginsWorkOffline() throws Exception {
        StartApp.launch();
        Fixture.login("ana", "secreto");
        // The apostrophe in this new user's name checks that the refresh quotes values correctly
        // when it writes locally.
        Fixture.server("INSERT INTO 00_master_user VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "9", "o'neil", "nueva", "7", "PTY", "Y", "status", "format");
        Fixture.server("INSERT INTO 00_master_packages_status VALUES (?, ?, ?, ?, ?, ?)", "S4", "7", "PTY", "Entregado", "N", "Y");
        // Marking sinc_date as "old" lets the test see that the next start replaced it.
        Fixture.local("UPDATE login SET sinc_date = ?", "old");

        main app = StartApp.launch().get();
        assertEquals("o'neil", localValue("SELECT username FROM users WHERE id = ?", "9"));
        assertEquals("Entregado", localValue("SELECT status_description FROM status WHERE id_status = ?", "S4"));
        String synced = localValue("SELECT sinc_date FROM login");
        assertNotEquals("old", synced);
        // An online start prefills the stored user and password and shows the new sync date in
        // label1.
        assertEquals("ana secreto " + synced, app._user.getText() + " " + app._password.getText() + " " + app._label1.getText());

        System.setProperty("stubs.host", "offline.invalid");
        // The server is emptied and unreachable, so the prefilled values and the next logins can
        // only come from local tables.
        Fixture.clearServer();
        app = StartApp.launch().get();
        assertEquals("ana secreto " + synced, app._user.getText() + " " + app._password.getText() + " " + app._label1.getText());
        Fixture.login("o'neil", "wrong");
        assertEquals("Usuario o Password incorrecto", app._label3.getText());
        Fixture.login("o'neil", "nueva");
        assertEquals("Envios D'Uno", app.getTitle().toString());
        // An offline login replaces the login row with the user that just logged in, here id 9.
        assertEquals("o'neil 9", localValue("SELECT username||' '||id_user FROM login"));
        app = StartApp.launch().get();
        // The next start prefills the credentials of the last user who logged in.
        assertEquals("o'neil nueva", app._user.getText() + " " + app._password.getText());
    }

    @Test
    public void aServerThatDoesNotAnswerEndsTheApp() {
        StartApp.launch();
        Fixture.login("ana", "secreto");

        // This host is used as a server that does not answer. The test expects the connection
        // error dialog and the activity to finish.
        System.setProperty("stubs.host", "127.0.0.2");
        StartApp.answer(DialogInterface.BUTTON_POSITIVE);
        main app = StartApp.launch().get();
        assertEquals("Error de Conexión", lastDialog());
        assertTrue(app.isFinishing());
        // The local users copy is kept, still 2 rows, when the refresh fails.
        assertEquals("2", localValue("SELECT count(*) FROM users"));
    }
}
