/*
 * Helpers shared by the tests for the app's local SQLite file and for the MariaDB server. Every
 * SQL helper binds its values as parameters and opens and closes its own connection per call. The
 * UI helpers change a widget and then call StartApp.idle, so the app's queued handlers run before
 * the test asserts. toEscaneo chains clearServer, seedServer and relaunchToEscaneo, so every test
 * starts from the same server rows.
 */
package obroro.tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.robolectric.RuntimeEnvironment;

/** The tests' data, always with values as parameters: the local escaner.db and the MariaDB server. */
class Fixture {
    /**
     * clearServer empties every table listed here, including 00_master_scanner, where
     * synchronisation writes. Any new server table a test fills must be added here or its rows
     * leak into later tests.
     */
    static final String[] SERVER_TABLES = {"00_master_company", "00_master_user", "00_master_packages_status",
            "00_master_conduce", "00_master_consolidate", "00_master_container", "00_master_latin_countries",
            "00_master_scanner"};

    /**
     * The app's local database file, read and written directly by the tests.
     */
    private static File localDb() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "escaner.db");
    }

    static void local(String sql, Object... args) {
        // It opens read-write for a single statement and closes again, so the test holds no handle
        // while the app runs.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(localDb().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    /** The first column of the first row, or null. */
    static String localValue(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(localDb().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, args);
        // A query with no rows, such as an empty login table, returns null rather than throwing.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return value;
    }

    private static Connection server() throws Exception {
        Properties p = new Properties();
        p.setProperty("user", "tracking_user");
        p.setProperty("password", "DB_PASSWORD_PLACEHOLDER");
        // Every call opens a new connection to the server on the local host, port 3306.
        return new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://127.0.0.1:3306/tracking_db", p);
    }

    static void server(String sql, Object... args) throws Exception {
        try (Connection c = server(); PreparedStatement st = c.prepareStatement(sql)) {
            // JDBC parameter indices start at 1, so args[0] binds to the first ?.
            for (int i = 0; i < args.length; i++)
                st.setObject(i + 1, args[i]);
            st.execute();
        }
    }

    /** The first column of the first row, or null. */
    static String serverValue(String sql, Object... args) throws Exception {
        try (Connection c = server(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++)
                st.setObject(i + 1, args[i]);
            ResultSet rs = st.executeQuery();
            // The result set is closed together with its statement by the try-with-resources.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static void clearServer() throws Exception {
        // Table names are concatenated because identifiers cannot be bound as parameters. They
        // come only from SERVER_TABLES.
        for (String table : SERVER_TABLES)
            server("DELETE FROM " + table);
    }

    /** Company 7, branch PTY: user ana (the given use and scan type), its master data, two countries. */
    static void seedServer(String use, String typeOfScan) throws Exception {
        server("INSERT INTO 00_master_company VALUES (?, ?)", "7", "Envios D'Uno");
        server("INSERT INTO 00_master_user VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "5", "ana", "secreto", "7", "PTY", "Y", use, typeOfScan);
        server("INSERT INTO 00_master_user VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "6", "luis", "clave", "7", "PTY", "Y", use, typeOfScan);
        // An inactive user ("N"). LoginTest expects only the two active users to be downloaded.
        server("INSERT INTO 00_master_user VALUES (?, ?, ?, ?, ?, ?, ?, ?)", "8", "old", "x", "7", "PTY", "N", use, typeOfScan);
        server("INSERT INTO 00_master_packages_status VALUES (?, ?, ?, ?, ?, ?)", "S1", "7", "PTY", "Recibido", "N", "Y");
        // S2 is the only status whose is_container value is "Y", so picking it shows the container
        // spinner in ScanTest.
        server("INSERT INTO 00_master_packages_status VALUES (?, ?, ?, ?, ?, ?)", "S2", "7", "PTY", "Contenedor", "Y", "Y");
        // This status belongs to another branch and must not reach the device.
        server("INSERT INTO 00_master_packages_status VALUES (?, ?, ?, ?, ?, ?)", "S3", "7", "DAV", "Otra sucursal", "N", "Y");
        server("INSERT INTO 00_master_conduce VALUES (?, ?, ?, ?, ?)", "C1", "7", "PTY", "Conduce 1", "Y");
        server("INSERT INTO 00_master_consolidate VALUES (?, ?, ?, ?, ?)", "K1", "7", "PTY", "Consolidado 1", "Y");
        server("INSERT INTO 00_master_container VALUES (?, ?, ?, ?, ?)", "T1", "7", "CONT-1", "N", "Y");
        server("INSERT INTO 00_master_latin_countries VALUES (?, ?)", "PA", "Panama");
        server("INSERT INTO 00_master_latin_countries VALUES (?, ?)", "CR", "Costa Rica");
    }

    /** From the app's start through a first login and the scan mode to the scanning screen. */
    static main toEscaneo(String use, String typeOfScan, boolean camera) throws Exception {
        // Clearing first means a seed never collides with rows left by an earlier test.
        clearServer();
        seedServer(use, typeOfScan);
        return relaunchToEscaneo(camera);
    }

    /** A new start, then ana's login and the scan mode, to the scanning screen. */
    static main relaunchToEscaneo(boolean camera) {
        // Each call starts the app again and logs in as the seeded user with id 5. The login is
        // online or offline depending on stubs.host.
        main app = StartApp.launch().get();
        login("ana", "secreto");
        ((RadioButton) (camera ? app._radiobutton2 : app._radiobutton1).getObject()).setChecked(true);
        // radiobutton2 selects camera mode and radiobutton1 keyboard mode, and button1 confirms
        // the choice and opens the scanning screen.
        app._button1.getObject().performClick();
        StartApp.idle();
        return app;
    }

    /**
     * The idle after setSelection lets the app's selection handler run before the caller reads the
     * results.
     */
    static void pick(SpinnerWrapper spinner, int position) {
        ((Spinner) spinner.getObject()).setSelection(position);
        StartApp.idle();
    }

    /**
     * The barcode is delivered through the DONE editor action, the same path as pressing Enter on
     * the keyboard.
     */
    static void enter(String text) {
        main.mostCurrent._insertar.setText(text);
        ((EditText) main.mostCurrent._insertar.getObject()).onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.idle();
    }

    static void longClick(ViewWrapper view) {
        view.getObject().performLongClick();
        StartApp.idle();
    }

    /**
     * The fields are read from main.mostCurrent, so a launch must come first.
     */
    static void login(String user, String password) {
        main.mostCurrent._user.setText(user);
        main.mostCurrent._password.setText(password);
        main.mostCurrent._entrar.getObject().performClick();
        StartApp.idle();
    }
}
