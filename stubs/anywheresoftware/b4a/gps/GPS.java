// Stand-in for the B4A GPS library over LocationManager: raises eventName_locationchanged(location)
// and eventName_gpsstatus(list of GpsSatellite).
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class GPS {
    private BA ba;
    private String eventName;
    private LocationManager manager;
    private LocationListener locationListener;
    private GnssStatus.Callback statusCallback;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean getGPSEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void Start(BA ba, long minimumTime, float minimumDistance) {
        Stop();
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                LocationWrapper lw = new LocationWrapper();
                lw.setObject(location);
                GPS.this.ba.raiseEvent(GPS.this, eventName + "_locationchanged", lw);
            }
        };
        statusCallback = new GnssStatus.Callback() {
            public void onSatelliteStatusChanged(GnssStatus status) {
                List satellites = new List();
                satellites.Initialize();
                try {
                    Method create = GpsStatus.class.getDeclaredMethod("create", GnssStatus.class, int.class);
                    for (GpsSatellite satellite : ((GpsStatus) create.invoke(null, status, 0)).getSatellites())
                        satellites.Add(satellite);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                GPS.this.ba.raiseEvent(GPS.this, eventName + "_gpsstatus", satellites);
            }
        };
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, locationListener, Looper.getMainLooper());
        manager.registerGnssStatusCallback(statusCallback, BA.handler);
    }

    public void Stop() {
        if (locationListener != null)
            manager.removeUpdates(locationListener);
        if (statusCallback != null)
            manager.unregisterGnssStatusCallback(statusCallback);
        locationListener = null;
        statusCallback = null;
    }
}
