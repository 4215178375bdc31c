// Stand-in for the B4A GPS library's GPSSatellite.
package anywheresoftware.b4a.gps;

import android.location.GpsSatellite;

public class GpsSatelliteWrapper {
    private GpsSatellite satellite;

    public void setObject(GpsSatellite satellite) {
        this.satellite = satellite;
    }

    public int getPrn() {
        return satellite.getPrn();
    }

    public float getSnr() {
        return satellite.getSnr();
    }

    public boolean getUsedInFix() {
        return satellite.usedInFix();
    }

    public float getAzimuth() {
        return satellite.getAzimuth();
    }

    public float getElevation() {
        return satellite.getElevation();
    }
}
