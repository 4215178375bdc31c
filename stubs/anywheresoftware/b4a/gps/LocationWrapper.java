// Stand-in for the B4A GPS library's Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper {
    private Location location;

    public void setObject(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    /** Degrees and decimal minutes, e.g. 8:58.8 */
    public String ConvertToMinutes(double coordinate) {
        return Location.convert(coordinate, Location.FORMAT_MINUTES);
    }
}
