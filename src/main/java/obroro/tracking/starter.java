/*
 * Runs as the app's background service and hosts the GPS object for the whole process. onCreate
 * builds the shared BA once and raises service_create, which initializes the GPS with the event
 * prefix "GPS". _startgps and _stopgps switch location updates on and off. The GPS status and
 * location events this prefix produces are forwarded to main with CallSubDelayed2, so the service
 * itself keeps no position state.
 */
package obroro.tracking;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
    public static starter mostCurrent;
	/**
	 * Static, so it survives a new service instance and is built only once per process.
	 */
	public static BA processBA;
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // A second onCreate in the same process reuses the existing BA and skips reloading subs
        // and globals.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obroro.tracking", "obroro.tracking.starter");
		    processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        BA.LogInfo("** Service (starter) Create **");
        // The event name is matched to _service_create below, so that sub runs only after _gps1
        // has been created.
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        ServiceHelper.StarterHelper.onStartCommand(processBA);
		// If the system kills the service, it is not recreated on its own.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return starter.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public obroro.tracking.main _main = null;
public obroro.tracking.conexion_mysql _conexion_mysql = null;
public static String  _gps_gpsstatus(anywheresoftware.b4a.objects.collections.List _satellites) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),"GpsStatus",(Object)(_satellites));
return "";
}
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._main.getObject()),"LocationChanged",(Object)(_location1));
return "";
}
public static String  _process_globals() throws Exception{
// _gps1 must exist here before _service_create calls Initialize on it, or that call fails on null.
_gps1 = new anywheresoftware.b4a.gps.GPS();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _service_create() throws Exception{
// The "GPS" prefix is what routes the library's events to _gps_gpsstatus and _gps_locationchanged.
_gps1.Initialize(processBA,"GPS");
return "";
}
public static String  _startgps() throws Exception{
// A minimum time of 0 and a distance of 0 ask for every update the provider delivers.
_gps1.Start(processBA,(long) (0),(float) (0));
return "";
}
public static String  _stopgps() throws Exception{
_gps1.Stop();
return "";
}
}
