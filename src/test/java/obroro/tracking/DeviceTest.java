/*
 * Robolectric tests of what the app does with the device: it starts an external scanner by intent
 * and stores its result, uses the volume keys, beeps on rejected input, and drives the GPS. Each
 * test reaches the scanning screen through Fixture, which seeds the server. Location and satellite
 * data come from the shadow LocationManager, and the test then reads the labels that main fills
 * in. clear resets the host property and the server tables after every test.
 */
package obroro.tracking;

import static obroro.tracking.Fixture.enter;
import static obroro.tracking.Fixture.localValue;
import static obroro.tracking.Fixture.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * The intent action the camera mode must start for every scan, checked after each step that
     * should trigger a new scan.
     */
    private static final String SCAN = "com.google.zxing.client.android.SCAN";

    @After
    public void clear() throws Exception {
        // Clearing this keeps a host set by one test from reaching the next test.
        System.clearProperty("stubs.host");
        Fixture.clearServer();
    }

    @Test
    public void cameraScansEnterTheBarcodeAndScanAgain() throws Exception {
        // With fine location granted before launch, the permission request on resume succeeds and
        // does not interrupt the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main app = Fixture.toEscaneo("status", "format", true);
        // Position 1 of each spinner is the first real entry after the "Seleccione" prompt: the
        // first branch status and the first country, PA.
        pick(app._spinner1, 1);
        pick(app._spinner2, 1);
        app._escanow.getObject().performClick();
        StartApp.idle();
        Intent scan = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(SCAN, scan.getAction());

        // A successful result stores the barcode with id_type 0, raises the count in label3 to 1,
        // and at once starts the next scan, so scanning continues until it is cancelled.
        shadowOf(app).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "PA-ABC-123-X-Y").putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
        StartApp.idle();
        assertEquals("PA-ABC-123-X-Y 0", localValue("SELECT barcode||' '||id_type FROM barcodes"));
        assertEquals("1", app._label3.getText());
        assertEquals(SCAN, shadowOf(app).getNextStartedActivityForResult().intent.getAction());

        // A cancelled result stores nothing and starts no further scan, which is why the queue of
        // started activities is empty afterwards.
        shadowOf(app).receiveResult(scan, Activity.RESULT_CANCELED, null);
        StartApp.idle();
        assertEquals("Canceled", main._mresult);
        assertEquals("1", localValue("SELECT count(*) FROM barcodes"));
        assertNull(shadowOf(app).getNextStartedActivityForResult());

        // Volume down starts a scan again after a cancel.
        app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(SCAN, shadowOf(app).getNextStartedActivityForResult().intent.getAction());

        // The relaunch runs offline and uses keyboard mode (camera false), where volume up must
        // not start a scanner.
        System.setProperty("stubs.host", "offline.invalid");
        app = Fixture.relaunchToEscaneo(false);
        app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(shadowOf(app).getNextStartedActivityForResult());
    }

    @Test
    public void aRejectedEntryBeepsAndAStoredBarcodeDoesNot() throws Exception {
        main app = Fixture.toEscaneo("status", "format", false);
        // A one-element array, because the lambda can only change an effectively final variable.
        int[] tones = {0};
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> tones[0]++);
        // An empty status makes this entry rejected, and that rejection produces the only tone.
        enter("PA-ABC-123-X-Y");
        assertEquals(1, tones[0]);
        pick(app._spinner1, 1);
        pick(app._spinner2, 1);
        // This entry passes every rule and is stored, and the tone count stays at 1, so a stored
        // barcode makes no sound.
        enter("PA-ABC-123-X-Y");
        assertEquals("1", localValue("SELECT count(*) FROM barcodes"));
        assertEquals(1, tones[0]);
    }

    @Test
    public void gpsStartsOnResumeWithPermissionAndFeedsTheScanningScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowLocationManager gps = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // With the GPS provider off, launch shows the enable-GPS dialog and a toast, and the
        // queued positive answer opens the system location settings.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        StartApp.answer(DialogInterface.BUTTON_POSITIVE);
        StartApp.launch();
        assertEquals("Active el GPS de su dispositivo para brindar la ubicación de los paquetes",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("Por Favor activa el GPS de tu dispositivo.", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main app = StartApp.launch().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
        // Denying the permission must leave the GPS unstarted, so there are no location requests.
        app.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        StartApp.idle();
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // After the grant, reaching the scanning screen leaves exactly one GPS request.
        app = Fixture.toEscaneo("status", "format", false);
        assertEquals(1, gps.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(8.98);
        here.setLongitude(-79.52);
        here.setSpeed(1.5f);
        // Latitude 8.98 is shown as degrees:minutes, 0.98 × 60 = 58.8, so 8:58.8. Longitude -79.52
        // gives 0.52 × 60 = 31.2, so -79:31.2.
        gps.simulateLocation(here);
        gps.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 31.5f, 45f, 120.25f, true, true, true, false, 0, false, 0).build());
        StartApp.idle();
        assertEquals("8:58.8 -79:31.2 1.5 m/s ", app._lbllat.getText() + " " + app._lbllon.getText() + " " + app._lblspeed.getText());
        // The satellite line shows, in order: id 12, signal 31.5, used-in-fix true, azimuth 120.25
        // and elevation 45.
        assertEquals("Satellites:\n\n12 31.5 true  120.25 45", app._lblsatellites.getText());

        // Pausing the activity must remove the location request, so updates never run in the
        // background.
        new Instrumentation().callActivityOnPause(app);
        StartApp.idle();
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
