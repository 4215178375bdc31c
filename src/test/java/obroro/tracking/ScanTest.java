/*
 * Tests of the scanning screen. Choosing a scan mode fills its spinners from local tables
 * according to the user's use. Typed barcodes go through an ordered set of rules before they are
 * stored in the local barcodes table. The list shows the barcodes of the chosen status and
 * country. Long clicks delete one item, delete a whole status and country, lock the controls, or
 * upload to the server after confirmations queued with StartApp.answer. The tests read the labels,
 * adapters and both databases to check each result.
 */
package obroro.tracking;

import static android.os.Looper.getMainLooper;
import static obroro.tracking.Fixture.enter;
import static obroro.tracking.Fixture.local;
import static obroro.tracking.Fixture.localValue;
import static obroro.tracking.Fixture.longClick;
import static obroro.tracking.Fixture.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Dialog answers are given in the order the dialogs appear, so SI, NO means yes to the first
     * dialog and no to the second.
     */
    private static final int SI = DialogInterface.BUTTON_POSITIVE;
    private static final int NO = DialogInterface.BUTTON_NEGATIVE;

    @After
    public void clear() throws Exception {
        System.clearProperty("stubs.host");
        Fixture.clearServer();
    }

    /**
     * An empty adapter gives an empty string.
     */
    private static String items(ViewWrapper list) {
        Adapter adapter = ((AdapterView<?>) list.getObject()).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++)
            sb.append(i == 0 ? "" : ",").append(adapter.getItem(i));
        return sb.toString();
    }

    private static String lastDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Writes a row directly and skips every entry rule. For invoice "100" it stores id_invoice 100
     * and invoice_no "F100", with company 7, driver 5 and an empty container.
     */
    private static void storeBarcode(String status, String pais, String barcode, String invoice) {
        local("INSERT INTO barcodes (id_company, id_driver, id_invoice, id_status, barcode, id_type, date_scan, invoice_no, pais, container) "
                + "VALUES ('7', '5', ?, ?, ?, '0', 'hoy', ?, ?, '')", invoice, status, barcode, "F" + invoice, pais);
    }

    /**
     * With no mode chosen, button1 only shows a dialog. Camera mode stores "C" as the user's
     * scan_type and fills spinner1 with the branch statuses, whose ids are kept in the tag. The
     * blank entry in the tag belongs to the "Seleccione" prompt.
     */
    @Test
    public void scanModeFillsTheScanningScreenByTheUsersUse() throws Exception {
        Fixture.clearServer();
        Fixture.seedServer("status", "format");
        main app = StartApp.launch().get();
        Fixture.login("ana", "secreto");
        StartApp.answer(SI);
        app._button1.getObject().performClick();
        StartApp.idle();
        assertEquals("Seleccione una forma de escaneo", lastDialog());

        ((RadioButton) app._radiobutton1.getObject()).setChecked(true);
        ((RadioButton) app._radiobutton2.getObject()).setChecked(true);
        // The two radio buttons exclude each other, so checking the second one unchecks the first.
        assertFalse(app._radiobutton1.getChecked());
        app._button1.getObject().performClick();
        StartApp.idle();
        assertEquals("C", localValue("SELECT scan_type FROM users WHERE username = ?", "ana"));
        assertEquals(View.VISIBLE, app._escanow.getObject().getVisibility());
        assertEquals("Status:", app._base1.getText());
        assertEquals("Seleccione,Recibido,Contenedor", items(app._spinner1));
        assertEquals(Arrays.asList("", "S1", "S2"), app._spinner1.getTag());
        assertEquals("Seleccione,Panama,Costa Rica", items(app._spinner2));
        assertEquals(Arrays.asList("", "PA", "CR"), app._spinner2.getTag());
        assertEquals("Seleccione,CONT-1", items(app._spinner3));
        assertEquals("Envios D'Uno", app.getTitle().toString());
        assertEquals(localValue("SELECT sinc_date FROM login"), app._label1.getText());
        app._listview1.getObject().requestFocus();
        // After about 400 ms the entry field takes the focus back from the list, so the next scan
        // always goes into it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(app._insertar.getObject().isFocused());

        System.setProperty("stubs.host", "offline.invalid");
        // With use changed to conduce or consolidate, keyboard mode stores "L", hides the camera
        // button, and fills spinner1 from that use's table with a matching label.
        for (String[] use : new String[][]{{"conduce", "Conduce:", "Conduce 1", "C1"}, {"consolidate", "Cons:", "Consolidado 1", "K1"}}) {
            local("UPDATE users SET app_ikom_tracking_use = ?", use[0]);
            app = Fixture.relaunchToEscaneo(false);
            assertEquals("L", localValue("SELECT scan_type FROM users WHERE username = ?", "ana"));
            assertEquals(View.GONE, app._escanow.getObject().getVisibility());
            assertEquals(use[1], app._base1.getText());
            assertEquals("Seleccione," + use[2], items(app._spinner1));
            assertEquals(Arrays.asList("", use[3]), app._spinner1.getTag());
        }
    }

    /**
     * Of the five stored rows, only the three with S1 and PA are listed, newest first, and label3
     * shows the count, 3. S2 is a container status: it shows spinner3, and spinner1 is drawn
     * narrower than spinner2.
     */
    @Test
    public void statusAndCountryListTheirBarcodesNewestFirst() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        storeBarcode("S1", "PA", "PA-A-100-X-1", "100");
        storeBarcode("S1", "PA", "PA-A-100-X-2", "100");
        storeBarcode("S1", "PA", "PA-B-200-X-3", "200");
        storeBarcode("S1", "CR", "CR-A-100-X-4", "100");
        storeBarcode("S2", "PA", "PA-A-100-X-5", "100");
        pick(app._spinner1, 1);
        pick(app._spinner2, 1);
        assertEquals("PA-B-200-X-3,PA-A-100-X-2,PA-A-100-X-1", items(app._listview1));
        assertEquals("3 2", app._label3.getText() + " " + app._label4.getText());
        assertEquals(View.GONE, app._spinner3.getObject().getVisibility());

        pick(app._spinner1, 2);
        assertEquals("PA-A-100-X-5", items(app._listview1));
        assertEquals(View.VISIBLE, app._spinner3.getObject().getVisibility());
        assertTrue(app._spinner1.getWidth() < app._spinner2.getWidth());
        pick(app._spinner1, 1);
        assertEquals(View.GONE, app._spinner3.getObject().getVisibility());
    }

    /**
     * Each step is either a barcode with the message label12 must show, or a "status"/"country"
     * step that picks that spinner position. The order matters, because each rule is only reached
     * once the ones before it pass. Status 2 (S2) needs a container, so status 1 is picked again
     * before the format checks. The input is cleared after every rejection, and no row is stored.
     */
    @Test
    public void barcodeEntryChecksEachRuleThenStoresTheBarcode() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        String[][] rejected = {{"", "Escanea o escribe un código de barra"}, {"PA-ABC-123-X-Y", "Seleccione un Estatus"},
                {"status", "1"}, {"PA-ABC-123-X-Y", "Seleccione un País"}, {"country", "1"}, {"status", "2"},
                {"PA-ABC-123-X-Y", "Seleccione un Contenedor"}, {"status", "1"}, {"PA-ABC-123", "Formato invalido"},
                {"CR-ABC-123-X-Y", "Este bulto no pertenece al pais de trabajo"},
                {"PA-ABC-12A-X-Y", "Formato invalido"}, {"PA-ABC---", "Formato invalido"}};
        for (String[] step : rejected) {
            if (step[0].equals("status") || step[0].equals("country")) {
                pick(step[0].equals("status") ? app._spinner1 : app._spinner2, Integer.parseInt(step[1]));
                continue;
            }
            enter(step[0]);
            assertEquals(step[0], step[1], app._label12.getText());
            assertEquals("", app._insertar.getText());
        }
        assertEquals("0", localValue("SELECT count(*) FROM barcodes"));

        enter("PA-ABC-123-X-Y");
        assertEquals("", app._label12.getText());
        // For PA-ABC-123-X-Y, the first part gives pais PA, the second gives invoice_no ABC, and
        // the third gives id_invoice 123. Driver 5 is the logged-in user, and the container stays
        // empty for a non-container status.
        assertEquals("7 5 123 S1 PA-ABC-123-X-Y 0 ABC PA ", localValue("SELECT id_company||' '||id_driver||' '||id_invoice||' '||id_status"
                + "||' '||barcode||' '||id_type||' '||invoice_no||' '||pais||' '||container FROM barcodes"));
        assertTrue(localValue("SELECT date_scan FROM barcodes").length() > 0);
        assertEquals("PA-ABC-123-X-Y", items(app._listview1));
        assertEquals("1 1", app._label3.getText() + " " + app._label4.getText());
        // The same barcode under the same status is rejected as a duplicate.
        enter("PA-ABC-123-X-Y");
        assertEquals("Este bulto ya existe en este estatus", app._label12.getText());

        pick(app._spinner1, 2);
        pick(app._spinner3, 1);
        enter("PA-ABC-124-X-Y");
        // Under container status S2, the chosen container's name is stored with the barcode.
        assertEquals("CONT-1", localValue("SELECT container FROM barcodes WHERE barcode = ?", "PA-ABC-124-X-Y"));

        System.setProperty("stubs.host", "offline.invalid");
        // With config_scan set to "noformat", free text is accepted, id_invoice is 0 and
        // invoice_no is empty. pais still comes from the chosen country.
        local("UPDATE users SET config_scan = ?", "noformat");
        app = Fixture.relaunchToEscaneo(false);
        pick(app._spinner1, 1);
        pick(app._spinner2, 1);
        enter("caja azul 7");
        assertEquals("0  PA", localValue("SELECT id_invoice||' '||invoice_no||' '||pais FROM barcodes WHERE barcode = ?", "caja azul 7"));
        // label3 counts both S1/PA rows, the formatted one and the free-text one.
        assertEquals("2 0", app._label3.getText() + " " + app._label4.getText());
    }

    /**
     * The first long click is answered NO and keeps both rows. The second is answered SI and
     * deletes position 0, the newest entry PA-ABC-124-X-Y, because the list shows the newest
     * first.
     */
    @Test
    public void longClickOnAnItemDeletesItAfterConfirmation() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        pick(app._spinner1, 1);
        pick(app._spinner2, 1);
        enter("PA-ABC-123-X-Y");
        enter("PA-ABC-124-X-Y");
        ListView list = (ListView) app._listview1.getObject();
        StartApp.answer(NO, SI);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        StartApp.idle();
        assertEquals("2", localValue("SELECT count(*) FROM barcodes"));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        StartApp.idle();
        assertEquals("Estas seguro que deseas eliminar este código de barra", lastDialog());
        assertEquals("PA-ABC-123-X-Y", items(app._listview1));
        assertEquals("PA-ABC-123-X-Y", localValue("SELECT group_concat(barcode) FROM barcodes"));
        assertEquals("1 1", app._label3.getText() + " " + app._label4.getText());
    }

    /**
     * Deleting everything needs a status and a country, and then two confirmations. SI then NO
     * keeps all three rows. SI, SI deletes only the S1/PA rows, so the CR row stored under S1
     * remains.
     */
    @Test
    public void borrarTodoDeletesTheStatusAndCountryAfterTwoConfirmations() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        longClick(app._borrartodo);
        assertEquals("Seleccione un Estatus", app._label12.getText());
        pick(app._spinner1, 1);
        longClick(app._borrartodo);
        assertEquals("Seleccione un País", app._label12.getText());
        storeBarcode("S1", "CR", "CR-A-100-X-4", "100");
        pick(app._spinner2, 1);
        enter("PA-ABC-123-X-Y");
        enter("PA-ABC-124-X-Y");

        StartApp.answer(SI, NO);
        longClick(app._borrartodo);
        assertEquals("3", localValue("SELECT count(*) FROM barcodes"));
        StartApp.answer(SI, SI);
        longClick(app._borrartodo);
        assertEquals("CR-A-100-X-4", localValue("SELECT group_concat(barcode) FROM barcodes"));
        assertEquals("", items(app._listview1));
        assertEquals("0 0", app._label3.getText() + " " + app._label4.getText());
    }

    /**
     * Each long click on block toggles its text and the enabled state of the same six controls.
     */
    @Test
    public void blockLocksAndUnlocksTheControls() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        ViewWrapper[] locked = {app._spinner1, app._spinner2, app._spinner3, app._borrartodo, app._sincronizar, app._listview1};
        longClick(app._block);
        assertEquals("Bloqueado", app._block.getText());
        for (ViewWrapper v : locked)
            assertFalse(v.getObject().isEnabled());
        longClick(app._block);
        assertEquals("Desbloqueado", app._block.getText());
        for (ViewWrapper v : locked)
            assertTrue(v.getObject().isEnabled());
    }

    /**
     * Sync first requires rows and then a connection. After three confirmations it uploads each
     * S1/PA row with the texts of the location labels and finished "N". The trailing space of the
     * speed text gives two spaces before N. Uploaded rows are deleted locally, and rows of another
     * country remain.
     */
    @Test
    public void sincronizarUploadsTheCountedBarcodes() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        longClick(app._sincronizar);
        assertEquals("No hay información para procesar", app._label12.getText());
        pick(app._spinner1, 1);
        pick(app._spinner2, 1);
        enter("PA-ABC-123-X-Y");
        enter("PA-ABD-124-X-Y");
        storeBarcode("S1", "CR", "CR-A-100-X-4", "100");

        System.setProperty("stubs.host", "offline.invalid");
        longClick(app._sincronizar);
        assertEquals("Para sincronizar con el servidor usted necesita tener conexión a internet", app._label12.getText());
        // Cleared here so the following synchronisation reaches the server.
        System.clearProperty("stubs.host");

        app._lbllat.setText("8:58.8");
        app._lbllon.setText("-79:31.2");
        app._lblspeed.setText("1.5 m/s ");
        StartApp.answer(SI, SI, SI);
        longClick(app._sincronizar);
        assertEquals("El Proceso fue completado satisfactoriamente", lastDialog());
        assertEquals("PA-ABC-123-X-Y 7 5 123 S1 0 ABC PA 8:58.8 -79:31.2 1.5 m/s  N,PA-ABD-124-X-Y 7 5 124 S1 0 ABD PA 8:58.8 -79:31.2 1.5 m/s  N",
                Fixture.serverValue("SELECT group_concat(concat_ws(' ', barcode, id_company, id_driver, id_invoice, id_status, id_type, "
                        + "invoice_no, pais, lat_location, long_location, speed_location, finished) ORDER BY id) FROM 00_master_scanner"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                Fixture.serverValue("SELECT min(date_sync) FROM 00_master_scanner"));
        assertEquals("CR-A-100-X-4", localValue("SELECT group_concat(barcode) FROM barcodes"));
        assertEquals("", items(app._listview1));
        assertEquals("0 0", app._label3.getText() + " " + app._label4.getText());
        enter("PA-ABE-125-X-Y");
        // A barcode entered after sync gets a date_scan that ends in an hh:mm:ss time.
        assertTrue(localValue("SELECT date_scan FROM barcodes WHERE barcode = ?", "PA-ABE-125-X-Y").matches(".* \\d\\d:\\d\\d:\\d\\d"));
    }
}
