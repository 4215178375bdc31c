/*
 * Runs the single screen of a package-tracking scanner app. It logs a user in and keeps a local
 * SQLite copy of the company's master data, pulled from a server database through conexion_mysql.
 * It records scanned barcodes per status and country and uploads them to that server. The Android
 * lifecycle overrides pass each callback to the BA runtime, which calls the underscore-prefixed
 * event subs such as _activity_create, _entrar_click and _insertar_enterpressed. Those subs share
 * state through static fields and through the view and cursor fields of mostCurrent, so they rely
 * on an instance being current. The screens follow a fixed order: activity_create syncs and shows
 * Login, entrar_click shows config, and button1_click shows escaneo, where scans, deletes and
 * uploads act on the status and country chosen in spinner1 and spinner2.
 */
package obroro.tracking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.GpsSatellite;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each on* override hands its callback to processBA: runHook for optional hooks and raiseEvent for
 * subs. A true result from runHook means a hook handled the call, and the default path is skipped.
 */
public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when this instance pauses without finishing, so the next onCreate in the same
     * process can finish the stale instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True until the first activity_create of the process has been raised. It is passed to that
     * sub as the first-run flag and limits the SHELL event to one raise.
     */
    static boolean isFirst = true;
	/**
	 * The instance in the foreground, or null between onPause and the next onResume or
	 * afterFirstLayout. Every event sub reaches views, cursors and the database through it, so
	 * they need it to be non-null.
	 */
	public static main mostCurrent;
	/**
	 * Reset in every onCreate and set once the layout has a real size; WaitForLayout stops polling
	 * when it is true.
	 */
	static boolean afterFirstLayout;
    /**
     * Guards initializeProcessGlobals so the process-wide statics here, in starter and in
     * conexion_mysql are created once per process, even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built in the first onCreate and kept across activity
	 * instances; it owns event dispatch and the paused flag.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to this layout. It is null until afterFirstLayout runs, which
	 * lets onResume and onPause recognise an instance that is still being created.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries queued by addMenuItem and turned into real items in onCreateOptionsMenu; null
     * means nothing was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means a fresh process: the runtime, its table of subs and the display
		// density scale are set up once here and reused by later instances.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obroro.tracking", "obroro.tracking.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// previousOne is only set by an instance that paused without finishing; finishing it
			// leaves one live instance of this screen.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume, so events
        // are held back meanwhile; the shared activityBA reference is dropped until the new
        // context exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // WaitForLayout is posted after 5 ms only when the starter helper call returns true;
        // layout sizes are unknown until Android has measured the content view.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the content layout has a non-zero width, then pins the layout params
	 * to the measured size and runs afterFirstLayout once. It does nothing if the first layout
	 * already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view is not measured yet; re-posting itself keeps polling
			// without blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params holds the layout at
			// that size before any layout file is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context, resets view ids and dialog state, runs the process and
	 * activity globals, then raises activity_create and activity_resume in that order. It returns
	 * at once if another instance became current while layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obroro.tracking", "obroro.tracking.main");

        // Published through a weak reference, so the process context can reach this activity's
        // context without keeping a finished activity reachable.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives the new activity objects through the SHELL and CREATE
        // events before the normal path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obroro.tracking.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create, because activity_create
        // uses _sonido at once and the escaneo screen later uses _timer1.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the first-run flag and then cleared, so only the first instance in
        // a process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can show modal dialogs and talk to the server. If another instance
		// became current meanwhile, this one must not mark the process resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection on Honeycomb and later, so items added
        // during activity_create get rebuilt into the menu; any error is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items in call order; onCreateOptionsMenu adds them to the menu in that same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;	
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room; the
                    // call uses reflection and needs Honeycomb or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises '<eventName>_click' with the item title as sender. The name is
			// lower-cased with the runtime's locale so it matches the stored sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick. Other items fall through to the
    // framework, because the items built here already carry their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu stays shown; the hook may change the menu before display.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, so programs that ignore focus
       // changes do no work here.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item: it consumes the click and forwards it as that item's click event.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, the same pattern as starter.getObject(), which CallSubDelayed
     * receives as its target in this code.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of subExists for activity_keypress and activity_keyup; null means not looked
     * up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From JELLY_BEAN_MR2 on, Back is handled by a posted runnable and reported as
			// consumed at once, so the event sub, which can open a modal dialog, runs after the
			// key callback has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, or Back on older systems, are handled inline; a false result lets
				// the framework handle the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either later through run() with kc or at once
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. For example, answering the negative button
			// of _activity_keypress's Back dialog returns true, so the activity stays open.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// The Back key closes the activity when the event sub did not consume it.
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest intent rather
		// than the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause without finishing is remembered, so the next onCreate knows there is a
        // stale instance to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// With the reference gone, a later onCreate has no destroyed instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set first, so the posted ResumeMessage and any event subs reach this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the handler after onResume has returned. It holds the activity
     * weakly and does nothing if a different instance, or none, is current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result; the hook sees only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives mostCurrent fresh view wrappers and
	 * cursors.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission with a granted flag. For example, one
     * granted location permission gives ("android.permission.ACCESS_FINE_LOCATION", true), which
     * ResumableSub_Activity_Resume reads as result[0] and result[1].
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * True from onCreate or onResume until onPause, since only those set and clear mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Started in button1_click with a 300 ms interval; each tick puts focus back on the barcode entry
 * field.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Beeper sounded on every rejected entry or missing selection.
 */
public static anywheresoftware.b4a.audio.Beeper _sonido = null;
/**
 * Work mode of the logged-in user: 'conduce', 'status' or 'consolidate'. It picks the table that
 * fills spinner1 and the id_type stored with each scan ('1', '0' and '2').
 */
public static String _app_ikom_tracking_use = "";
/**
 * 'noformat' skips the barcode format checks and shows 0 as the invoice count; any other value
 * requires the five-part barcode format.
 */
public static String _type_of_scan = "";
/**
 * Set at login; button1_click writes the chosen scan mode to this user's row.
 */
public static String _username = "";
/**
 * Outcome of the last camera scan: the barcode text, or 'Canceled' when the scanner was closed.
 */
public static String _mresult = "";
/**
 * Scan mode chosen on the config screen: 'L' uses the entry field only, and 'C' also uses the
 * camera scanner, which then reopens after each accepted scan and on the volume keys.
 */
public static String _cnfig = "";
/**
 * Local database escaner.db, opened in activity_create; every local table used here lives in it.
 */
public anywheresoftware.b4a.sql.SQL _s = null;
/**
 * Main cursor, reused by almost every sub; each new query replaces its result, so a position is
 * only meaningful until the next setObject.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
/**
 * Second cursor, used only during a scan insert, while _c still points at the login row.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _t = null;
public anywheresoftware.b4a.objects.ButtonWrapper _entrar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _user = null;
public anywheresoftware.b4a.objects.EditTextWrapper _password = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sincronizar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _insertar = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _totalf = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block = null;
public anywheresoftware.b4a.objects.ButtonWrapper _borrartodo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsatellites = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _base1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
/**
 * Camera barcode scanner; its results arrive as the myabbarcode_barcodefound and
 * myabbarcode_canceled events.
 */
public com.AB.ABZxing.ABZxing _myabbarcode = null;
public anywheresoftware.b4a.objects.ButtonWrapper _escanow = null;
public starter _starter = null;
public conexion_mysql _conexion_mysql = null;
/**
 * Prepares the local database and shows the Login screen. Depending on whether anyone has logged
 * in before and whether the device is online, it first refreshes the master tables from the
 * server.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
String _companyname = "";
int _i = 0;
int _h = 0;
int _v = 0;
int _x = 0;
int _y = 0;
int _d = 0;
int _aa = 0;
// The home layout is shown while the database is prepared and any server sync runs.
mostCurrent._activity.LoadLayout("home",mostCurrent.activityBA);
_sonido.Initialize((int) (1000),(int) (1000));
// The local database ships in the assets and is copied on first run.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"escaner.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"escaner.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"escaner.db");
 };
// Opened with create-if-missing set and after the copy, so the asset database is used whenever no
// file existed.
mostCurrent._s.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"escaner.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT username, password FROM users"));
// An empty users table means nobody has logged in on this device. The Login screen is shown at
// once, with a warning when offline, because a first login in entrar_click needs the server.
if (mostCurrent._c.getRowCount()==0) { 
if (_isconnected()) { 
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Login",mostCurrent.activityBA);
mostCurrent._label2.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Login",mostCurrent.activityBA);
mostCurrent._label2.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique su conexión a internet"),BA.ObjectToCharSequence("OBRORO"),mostCurrent.activityBA);
 };
 }else {
// With stored users and a connection, each login row's company data is refreshed before Login
// appears; offline, the prefilled Login screen comes straight away.
if (_isconnected()) { 
// Refreshes the local master tables from the server.
mostCurrent._conexion_mysql._conectar(mostCurrent.activityBA);
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT company_id, cp_ag FROM login"));
// With no login rows there is no company to refresh, so only the country list below is reloaded.
if (mostCurrent._c.getRowCount()>0) { 
_companyname = "";
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._c.getRowCount()-1);
// Reads the company name for each login row; with several server rows the last one wins, and with
// none _companyname stays empty.
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
mostCurrent._c.setPosition(_i);
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select Master_Company_Name from 00_master_company where Master_Company_Id='"+mostCurrent._c.GetString("company_id")+"'"));
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_h = (int) (0); (step17 > 0 && _h <= limit17) || (step17 < 0 && _h >= limit17); _h = ((int)(0 + _h + step17))) {
mostCurrent._conexion_mysql._rs1.setPosition(_h);
_companyname = mostCurrent._conexion_mysql._rs1.GetString2("Master_Company_Name");
 }
};
 }
};
{
final int step25 = 1;
final int limit25 = (int) (mostCurrent._c.getRowCount()-1);
for (_v = (int) (0); (step25 > 0 && _v <= limit25) || (step25 < 0 && _v >= limit25); _v = ((int)(0 + _v + step25))) {
mostCurrent._c.setPosition(_v);
// Fetches only active users of this company. The local users table is replaced only when the
// server returns at least one row, so an empty result keeps the old users.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select Master_User_Id, Master_User_Name, Master_User_Password, Master_User_Company_Id, Master_User_Branch, app_ikom_tracking_use, type_of_scan from 00_master_user where Master_User_Company_Id='"+mostCurrent._c.GetString("company_id")+"' and Master_User_Active='Y'"));
if (mostCurrent._conexion_mysql._rs1.RowCount()>0) { 
mostCurrent._s.ExecNonQuery("DELETE FROM users");
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_x = (int) (0); (step33 > 0 && _x <= limit33) || (step33 < 0 && _x >= limit33); _x = ((int)(0 + _x + step33))) {
mostCurrent._conexion_mysql._rs1.setPosition(_x);
mostCurrent._s.ExecNonQuery2("INSERT INTO users (id, username, password, cp_ag, app_ikom_tracking_use, config_scan) VALUES(?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Id"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Name"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Password"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Branch"),mostCurrent._conexion_mysql._rs1.GetString2("app_ikom_tracking_use"),mostCurrent._conexion_mysql._rs1.GetString2("type_of_scan")}));
// The first inserted user also stamps the login row with the current sync date and the company
// name; the date uses the format set in _globals.
if (_x==0) { 
mostCurrent._s.ExecNonQuery2("UPDATE login SET sinc_date=?, company_name=? WHERE company_id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{DateTime.Date(DateTime.getNow()),_companyname,mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Company_Id")}));
 };
 }
};
 };
// Statuses are filtered by the company and branch (cp_ag) of the current login row; the local
// table is emptied even when the server returns nothing.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select id_status, cp_ag, packages_status_description, is_container from 00_master_packages_status where company_id='"+mostCurrent._c.GetString("company_id")+"' and cp_ag='"+mostCurrent._c.GetString("cp_ag")+"' and  packages_status_active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM status");
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step41 > 0 && _y <= limit41) || (step41 < 0 && _y >= limit41); _y = ((int)(0 + _y + step41))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO status (id, id_status, status_description, is_container) VALUES(NULL, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("id_status"),mostCurrent._conexion_mysql._rs1.GetString2("packages_status_description"),mostCurrent._conexion_mysql._rs1.GetString2("is_container")}));
 }
};
// Conduce and consolidate codes reuse the status column names: id_unic goes into id_status and
// codigo into status_description, which is what button1_click and the scan checks read back.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select id_unic, cp_ag, codigo from 00_master_conduce where company_id='"+mostCurrent._c.GetString("company_id")+"' and cp_ag='"+mostCurrent._c.GetString("cp_ag")+"' and  active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM conduce");
{
final int step48 = 1;
final int limit48 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step48 > 0 && _y <= limit48) || (step48 < 0 && _y >= limit48); _y = ((int)(0 + _y + step48))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO conduce (id, id_status, status_description) VALUES(NULL, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("id_unic"),mostCurrent._conexion_mysql._rs1.GetString2("codigo")}));
 }
};
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select id_unic, cp_ag, codigo from 00_master_consolidate where company_id='"+mostCurrent._c.GetString("company_id")+"' and cp_ag='"+mostCurrent._c.GetString("cp_ag")+"' and  active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM consolidate");
{
final int step55 = 1;
final int limit55 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step55 > 0 && _y <= limit55) || (step55 < 0 && _y >= limit55); _y = ((int)(0 + _y + step55))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO consolidate (id, id_status, status_description) VALUES(NULL, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("id_unic"),mostCurrent._conexion_mysql._rs1.GetString2("codigo")}));
 }
};
// Containers are filtered by company only, not by branch.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select cont_id_unic, cont_container, defecto from 00_master_container where company_id='"+mostCurrent._c.GetString("company_id")+"' and cont_active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM container");
{
final int step62 = 1;
final int limit62 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step62 > 0 && _y <= limit62) || (step62 < 0 && _y >= limit62); _y = ((int)(0 + _y + step62))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO container (id, id_unic, container, defecto) VALUES(NULL, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("cont_id_unic"),mostCurrent._conexion_mysql._rs1.GetString2("cont_container"),mostCurrent._conexion_mysql._rs1.GetString2("defecto")}));
 }
};
 }
};
 };
// The country list does not depend on the company and is reloaded on every online start.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select ISO2, country_short_description from 00_master_latin_countries"));
mostCurrent._s.ExecNonQuery("DELETE FROM country");
{
final int step75 = 1;
final int limit75 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step75 > 0 && _y <= limit75) || (step75 < 0 && _y >= limit75); _y = ((int)(0 + _y + step75))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO country (country_id, country_iso, country_name) VALUES(NULL, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("ISO2"),mostCurrent._conexion_mysql._rs1.GetString2("country_short_description")}));
 }
};
// Prefills the Login screen: label1 shows the last sync date, and the user and password fields get
// the stored users row for the login username.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Login",mostCurrent.activityBA);
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT username, sinc_date FROM login"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step79 = 1;
final int limit79 = (int) (mostCurrent._c.getRowCount()-1);
for (_d = (int) (0); (step79 > 0 && _d <= limit79) || (step79 < 0 && _d >= limit79); _d = ((int)(0 + _d + step79))) {
mostCurrent._c.setPosition(_d);
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("sinc_date")));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery2("SELECT password, username FROM users where username=?",new String[]{mostCurrent._c.GetString("username")}));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step85 = 1;
final int limit85 = (int) (mostCurrent._c.getRowCount()-1);
for (_d = (int) (0); (step85 > 0 && _d <= limit85) || (step85 < 0 && _d >= limit85); _d = ((int)(0 + _d + step85))) {
mostCurrent._c.setPosition(_d);
mostCurrent._user.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("username")));
mostCurrent._password.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("password")));
 }
};
 };
 }
};
 };
 }else {
// Offline path: the same Login screen and prefill, using the master data from the last successful
// sync.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Login",mostCurrent.activityBA);
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT username, sinc_date FROM login"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step93 = 1;
final int limit93 = (int) (mostCurrent._c.getRowCount()-1);
for (_aa = (int) (0); (step93 > 0 && _aa <= limit93) || (step93 < 0 && _aa >= limit93); _aa = ((int)(0 + _aa + step93))) {
mostCurrent._c.setPosition(_aa);
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("sinc_date")));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery2("SELECT password, username FROM users where username=?",new String[]{mostCurrent._c.GetString("username")}));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step99 = 1;
final int limit99 = (int) (mostCurrent._c.getRowCount()-1);
for (_aa = (int) (0); (step99 > 0 && _aa <= limit99) || (step99 < 0 && _aa >= limit99); _aa = ((int)(0 + _aa + step99))) {
mostCurrent._c.setPosition(_aa);
mostCurrent._user.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("username")));
mostCurrent._password.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("password")));
 }
};
 };
 }
};
 };
 };
 };
return "";
}
/**
 * Back asks for confirmation. The positive answer exits the app, the negative answer consumes the
 * key and keeps it open, and any other close of the dialog returns false, so HandleKeyDelayed
 * finishes the activity. In camera mode either volume key opens the scanner; the key is still not
 * consumed, so the default volume action runs too.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.keywords.constants.KeyCodes _kc = null;
int _result = 0;
if (_keycode==_kc.KEYCODE_BACK) { 
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Esta seguro que quiere salir?"),BA.ObjectToCharSequence("Atencion: Se pulsó salir"),"Salir ahora","","\tCancelar",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// The volume keys start the camera scanner when camera scanning is configured.
if (_keycode==_kc.KEYCODE_VOLUME_DOWN && _cnfig.equals("C")) { 
mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
 };
if (_keycode==_kc.KEYCODE_VOLUME_UP && _cnfig.equals("C")) { 
mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
 };
return false;
}
/**
 * Asks the starter to stop GPS, only when online, the same check _activity_resume makes before
 * starting it; CallSubDelayed queues the call instead of running it inside the pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_isconnected()) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,starter.getObject(),"StopGPS");
 };
return "";
}
/**
 * Empty body; the permission result is picked up by the WaitFor in ResumableSub_Activity_Resume,
 * which waits on this event name.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Starts the resume logic, which runs until its first wait and continues when the permission
 * result arrives.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the resume logic: state holds the next step, and the loop runs steps until one
 * returns. The path is the online check (1), the GPS-enabled check (4), then either prompting to
 * enable GPS (6) or requesting fine location permission (8) and, once it is granted, starting GPS
 * through the starter (11). States 14, 15 and 16 only join branches, and -1 ends it.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(obroro.tracking.main parent) {
this.parent = parent;
}
obroro.tracking.main parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
// Offline skips everything and goes to 16, the end.
if (_isconnected()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// With GPS off the user is told and sent to location settings; no permission is requested on this
// pass, so the next resume checks again.
if (parent.mostCurrent._starter._gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Active el GPS de su dispositivo para brindar la ubicación de los paquetes"),BA.ObjectToCharSequence("OBRORO TRACKING"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Por Favor activa el GPS de tu dispositivo."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,parent.mostCurrent._starter._gps1.getLocationSettingsIntent());
if (true) break;

case 8:
this.state = 9;
// Requests the permission and suspends: WaitFor registers this object for
// activity_permissionresult, and the method returns with state 17, so the next resume call
// continues there.
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 9;
// result carries the arguments raised in onRequestPermissionsResult: the permission name and
// whether it was granted.
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 9:
this.state = 14;
// Only a granted permission starts GPS; a refusal ends the sub.
if (_result) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,starter.getObject(),"StartGPS");
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Toggles a lock based on the button's own text. From 'Desbloqueado' it switches to 'Bloqueado'
 * and disables the spinners, delete, sync and list; from any other text it re-enables them. The
 * entry field is never disabled, so scanning goes on while locked.
 */
public static String  _block_longclick() throws Exception{
if (mostCurrent._block.getText().equals("Desbloqueado")) { 
mostCurrent._block.setText(BA.ObjectToCharSequence("Bloqueado"));
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._borrartodo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sincronizar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._block.setText(BA.ObjectToCharSequence("Desbloqueado"));
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._borrartodo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sincronizar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Deletes every local scan for the chosen status and country after two confirmations. Spinner tags
 * map the selected index to the stored id; index 0 maps to '', which counts as no selection.
 */
public static String  _borrartodo_longclick() throws Exception{
anywheresoftware.b4a.objects.collections.List _ar3 = null;
anywheresoftware.b4a.objects.collections.List _ar4 = null;
int _b = 0;
_ar3 = new anywheresoftware.b4a.objects.collections.List();
_ar4 = new anywheresoftware.b4a.objects.collections.List();
_ar3.setObject((java.util.List)(mostCurrent._spinner1.getTag()));
_ar4.setObject((java.util.List)(mostCurrent._spinner2.getTag()));
if (_ar3.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Seleccione un Estatus"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else if(_ar4.Get(mostCurrent._spinner2.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Seleccione un País"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
_b = 0;
_b = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Seguro que deseas borrar los archivos de: ("+BA.ObjectToString(mostCurrent._spinner1.getSelectedItem())+") para el país: ("+BA.ObjectToString(mostCurrent._spinner2.getSelectedItem())+")?"),BA.ObjectToCharSequence("Aceptar"),"Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_b==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_b = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Confirmar que deseas borrar los archivos del equipo"),BA.ObjectToCharSequence("Confirmar"),"Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_b==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// After the delete, the list and both counters are reset to empty and 0 without querying again.
mostCurrent._s.ExecNonQuery("DELETE FROM barcodes where id_status='"+BA.ObjectToString(_ar3.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar4.Get(mostCurrent._spinner2.getSelectedIndex()))+"'");
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
mostCurrent._label12.setText(BA.ObjectToCharSequence(""));
mostCurrent._listview1.Clear();
mostCurrent._label3.setText(BA.ObjectToCharSequence(0));
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
 };
 };
 };
return "";
}
/**
 * Saves the chosen scan mode and opens the scanning screen. Each spinner gets a display list and
 * an index-aligned tag list that start with 'Seleccione' paired with ''. Example: rows (7, A) and
 * (9, B) give items [Seleccione, A, B] and tag ["", "7", "9"], so picking index 2 yields id 9.
 */
public static String  _button1_click() throws Exception{
int _h = 0;
anywheresoftware.b4a.objects.collections.List _ar1 = null;
anywheresoftware.b4a.objects.collections.List _ar2 = null;
int _a = 0;
// With neither radio button checked no mode can be set, so the config screen stays.
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._radiobutton2.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Seleccione una forma de escaneo"),BA.ObjectToCharSequence("OBRORO"),mostCurrent.activityBA);
 }else {
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cnfig = "L";
 };
if (mostCurrent._radiobutton2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_cnfig = "C";
 };
// The mode is saved as scan_type on this user's row; _cnfig itself is process-wide and read by
// keypress, escanow and the scan insert.
mostCurrent._s.ExecNonQuery2("UPDATE users SET scan_type=? WHERE username=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_cnfig,_username}));
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("escaneo",mostCurrent.activityBA);
if (_cnfig.equals("C")) { 
mostCurrent._escanow.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Spinner tags hold the ids that match the displayed descriptions.
if (_app_ikom_tracking_use.equals("conduce")) { 
_ar1 = new anywheresoftware.b4a.objects.collections.List();
_ar1.Initialize();
mostCurrent._base1.setText(BA.ObjectToCharSequence("Conduce:"));
mostCurrent._spinner1.Add("Seleccione");
_ar1.Add((Object)(""));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status, status_description FROM conduce"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step18 > 0 && _h <= limit18) || (step18 < 0 && _h >= limit18); _h = ((int)(0 + _h + step18))) {
mostCurrent._c.setPosition(_h);
mostCurrent._spinner1.Add(mostCurrent._c.GetString("status_description"));
_ar1.Add((Object)(mostCurrent._c.GetString("id_status")));
 }
};
 };
mostCurrent._spinner1.setTag(_ar1.getObject());
 };
if (_app_ikom_tracking_use.equals("status")) { 
_ar1 = new anywheresoftware.b4a.objects.collections.List();
_ar1.Initialize();
mostCurrent._spinner1.Add("Seleccione");
_ar1.Add((Object)(""));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status, status_description FROM status"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step30 > 0 && _h <= limit30) || (step30 < 0 && _h >= limit30); _h = ((int)(0 + _h + step30))) {
mostCurrent._c.setPosition(_h);
mostCurrent._spinner1.Add(mostCurrent._c.GetString("status_description"));
_ar1.Add((Object)(mostCurrent._c.GetString("id_status")));
 }
};
 };
mostCurrent._spinner1.setTag(_ar1.getObject());
 };
if (_app_ikom_tracking_use.equals("consolidate")) { 
_ar1 = new anywheresoftware.b4a.objects.collections.List();
_ar1.Initialize();
mostCurrent._base1.setText(BA.ObjectToCharSequence("Cons:"));
mostCurrent._spinner1.Add("Seleccione");
_ar1.Add((Object)(""));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status, status_description FROM consolidate"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step42 > 0 && _h <= limit42) || (step42 < 0 && _h >= limit42); _h = ((int)(0 + _h + step42))) {
mostCurrent._c.setPosition(_h);
mostCurrent._spinner1.Add(mostCurrent._c.GetString("status_description"));
_ar1.Add((Object)(mostCurrent._c.GetString("id_status")));
 }
};
 };
mostCurrent._spinner1.setTag(_ar1.getObject());
 };
// Countries show by name but are identified by ISO code, which scans store in pais and which the
// first barcode part must equal.
_ar2 = new anywheresoftware.b4a.objects.collections.List();
_ar2.Initialize();
mostCurrent._spinner2.Add("Seleccione");
_ar2.Add((Object)(""));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT country_iso, country_name FROM country"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step63 = 1;
final int limit63 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step63 > 0 && _h <= limit63) || (step63 < 0 && _h >= limit63); _h = ((int)(0 + _h + step63))) {
mostCurrent._c.setPosition(_h);
mostCurrent._spinner2.Add(mostCurrent._c.GetString("country_name"));
_ar2.Add((Object)(mostCurrent._c.GetString("country_iso")));
 }
};
 };
mostCurrent._spinner2.setTag(_ar2.getObject());
// _ar2 is reused for containers; here both display and tag hold the container text, which scans
// store in the container column.
_ar2 = new anywheresoftware.b4a.objects.collections.List();
_ar2.Initialize();
mostCurrent._spinner3.Add("Seleccione");
_ar2.Add((Object)(""));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT container FROM container"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step78 = 1;
final int limit78 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step78 > 0 && _h <= limit78) || (step78 < 0 && _h >= limit78); _h = ((int)(0 + _h + step78))) {
mostCurrent._c.setPosition(_h);
mostCurrent._spinner3.Add(mostCurrent._c.GetString("container"));
_ar2.Add((Object)(mostCurrent._c.GetString("container")));
 }
};
 };
mostCurrent._spinner3.setTag(_ar2.getObject());
// The 300 ms timer keeps the entry field focused, so typed or scanned text lands in it.
_timer1.Initialize(processBA,"Timer1",(long) (300));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Shows the last sync date and uses the company name as the screen title; with several login rows
// the last one wins.
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT sinc_date, company_name FROM login"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step108 = 1;
final int limit108 = (int) (mostCurrent._c.getRowCount()-1);
for (_a = (int) (0); (step108 > 0 && _a <= limit108) || (step108 < 0 && _a >= limit108); _a = ((int)(0 + _a + step108))) {
mostCurrent._c.setPosition(_a);
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._c.GetString("sinc_date")));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._c.GetString("company_name")));
 }
};
 };
};
return "";
}
/**
 * Logs the user in. With no login row yet, the credentials are checked on the server and the
 * device is loaded with this company's data; otherwise they are checked against the local users
 * table. Both paths set _app_ikom_tracking_use and _type_of_scan, set _username and load the
 * config layout.
 */
public static String  _entrar_click() throws Exception{
String _gid = "";
String _branch = "";
int _z = 0;
int _b = 0;
int _y = 0;
int _i = 0;
int _x = 0;
int _a = 0;
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT company_id FROM login"));
if (mostCurrent._c.getRowCount()==0) { 
// First login on this device: validates against the server and downloads the master data.
if (_isconnected()) { 
_gid = "";
_branch = "";
_z = 0;
mostCurrent._conexion_mysql._conectar(mostCurrent.activityBA);
// User and password go through _sqlliteral before being placed in quoted literals of the server
// query; only active users match.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select Master_User_Name, Master_User_Id, Master_User_Company_Id, Master_User_Branch, app_ikom_tracking_use, type_of_scan from 00_master_user where Master_User_Name='"+_sqlliteral(mostCurrent._user.getText())+"' and Master_User_Password='"+_sqlliteral(mostCurrent._password.getText())+"' and Master_User_Active='Y'"));
if (mostCurrent._conexion_mysql._rs1.RowCount()>0) { 
{
final int step94 = 1;
final int limit94 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
// For each matching server row, the login table is replaced by one row holding this user, company,
// today's date and branch.
for (_x = (int) (0); (step94 > 0 && _x <= limit94) || (step94 < 0 && _x >= limit94); _x = ((int)(0 + _x + step94))) {
mostCurrent._conexion_mysql._rs1.setPosition(_x);
_app_ikom_tracking_use = "";
_type_of_scan = "";
_gid = mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Company_Id");
_branch = mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Branch");
_app_ikom_tracking_use = mostCurrent._conexion_mysql._rs1.GetString2("app_ikom_tracking_use");
_type_of_scan = mostCurrent._conexion_mysql._rs1.GetString2("type_of_scan");
mostCurrent._s.ExecNonQuery("DELETE FROM login");
mostCurrent._s.ExecNonQuery2("INSERT INTO login (username, id_user, company_id, sinc_date, cp_ag) VALUES(?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Name"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Id"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Company_Id"),DateTime.Date(DateTime.getNow()),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Branch")}));
// _rs1 switches to the company's user list, which replaces the local users table so later logins
// can be checked without the server.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select Master_User_Id, Master_User_Name, Master_User_Password, Master_User_Company_Id, Master_User_Branch, app_ikom_tracking_use, type_of_scan from 00_master_user where Master_User_Company_Id='"+mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Company_Id")+"' and Master_User_Active='Y'"));
if (mostCurrent._conexion_mysql._rs1.RowCount()>0) { 
mostCurrent._s.ExecNonQuery("DELETE FROM users");
{
final int step109 = 1;
final int limit109 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_z = (int) (0); (step109 > 0 && _z <= limit109) || (step109 < 0 && _z >= limit109); _z = ((int)(0 + _z + step109))) {
mostCurrent._conexion_mysql._rs1.setPosition(_z);
mostCurrent._s.ExecNonQuery2("INSERT INTO users (id, username, password, cp_ag, app_ikom_tracking_use, config_scan) VALUES(?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Id"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Name"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Password"),mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Branch"),mostCurrent._conexion_mysql._rs1.GetString2("app_ikom_tracking_use"),mostCurrent._conexion_mysql._rs1.GetString2("type_of_scan")}));
 }
};
 };
// The company id comes from the current user-list row; every row of that list has company _gid,
// since the query filtered on it.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select id_status, packages_status_description, is_container from 00_master_packages_status where company_id='"+mostCurrent._conexion_mysql._rs1.GetString2("Master_User_Company_Id")+"' and cp_ag='"+_branch+"' and packages_status_active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM status");
{
final int step121 = 1;
final int limit121 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step121 > 0 && _y <= limit121) || (step121 < 0 && _y >= limit121); _y = ((int)(0 + _y + step121))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO status (id, id_status, status_description, is_container) VALUES(NULL, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("id_status"),mostCurrent._conexion_mysql._rs1.GetString2("packages_status_description"),mostCurrent._conexion_mysql._rs1.GetString2("is_container")}));
 }
};
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select id_unic, cp_ag, codigo from 00_master_conduce where company_id='"+_gid+"' and cp_ag='"+_branch+"' and active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM conduce");
{
final int step135 = 1;
final int limit135 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step135 > 0 && _y <= limit135) || (step135 < 0 && _y >= limit135); _y = ((int)(0 + _y + step135))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO conduce (id, id_status, status_description) VALUES(NULL, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("id_unic"),mostCurrent._conexion_mysql._rs1.GetString2("codigo")}));
 }
};
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select id_unic, cp_ag, codigo from 00_master_consolidate where company_id='"+_gid+"' and cp_ag='"+_branch+"' and active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM consolidate");
{
final int step145 = 1;
final int limit145 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step145 > 0 && _y <= limit145) || (step145 < 0 && _y >= limit145); _y = ((int)(0 + _y + step145))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO consolidate (id, id_status, status_description) VALUES(NULL, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("id_unic"),mostCurrent._conexion_mysql._rs1.GetString2("codigo")}));
 }
};
 }
};
// Copies the company name into the login row; it later becomes the screen title.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select Master_Company_Name from 00_master_company where Master_Company_Id='"+_gid+"'"));
{
final int step157 = 1;
final int limit157 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_i = (int) (0); (step157 > 0 && _i <= limit157) || (step157 < 0 && _i >= limit157); _i = ((int)(0 + _i + step157))) {
mostCurrent._conexion_mysql._rs1.setPosition(_i);
mostCurrent._s.ExecNonQuery2("UPDATE login SET company_name=? WHERE company_id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("Master_Company_Name"),_gid}));
 }
};
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select cont_id_unic, cont_container, defecto from 00_master_container where company_id='"+_gid+"' and cont_active='Y'"));
mostCurrent._s.ExecNonQuery("DELETE FROM container");
{
final int step164 = 1;
final int limit164 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step164 > 0 && _y <= limit164) || (step164 < 0 && _y >= limit164); _y = ((int)(0 + _y + step164))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO container (id, id_unic, container, defecto) VALUES(NULL, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("cont_id_unic"),mostCurrent._conexion_mysql._rs1.GetString2("cont_container"),mostCurrent._conexion_mysql._rs1.GetString2("defecto")}));
 }
};
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select ISO2, country_short_description from 00_master_latin_countries"));
mostCurrent._s.ExecNonQuery("DELETE FROM country");
{
final int step174 = 1;
final int limit174 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_y = (int) (0); (step174 > 0 && _y <= limit174) || (step174 < 0 && _y >= limit174); _y = ((int)(0 + _y + step174))) {
mostCurrent._conexion_mysql._rs1.setPosition(_y);
mostCurrent._s.ExecNonQuery2("INSERT INTO country (country_id, country_iso, country_name) VALUES(NULL, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("ISO2"),mostCurrent._conexion_mysql._rs1.GetString2("country_short_description")}));
 }
};
// _username keeps the text as typed, not the server's spelling.
_username = mostCurrent._user.getText();
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("config",mostCurrent.activityBA);
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT sinc_date, company_name FROM login"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step180 = 1;
final int limit180 = (int) (mostCurrent._c.getRowCount()-1);
for (_a = (int) (0); (step180 > 0 && _a <= limit180) || (step180 < 0 && _a >= limit180); _a = ((int)(0 + _a + step180))) {
mostCurrent._c.setPosition(_a);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._c.GetString("company_name")));
 }
};
 };
 }else {
// Wrong credentials put a message in label3 and leave the Login screen in place.
mostCurrent._label3.setText(BA.ObjectToCharSequence("Usuario o Password incorrecto"));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Imposible Sincronizar con el Servidor, Verifique su conexión a internet"),BA.ObjectToCharSequence("OBRORO"),mostCurrent.activityBA);
 };
 }else {
// Later logins are checked against the local users table.
_app_ikom_tracking_use = "";
_type_of_scan = "";
// Typed user and password must match a stored users row exactly; they are passed as query
// parameters.
mostCurrent._c.setObject(mostCurrent._s.ExecQuery2("SELECT id, scan_type, username, cp_ag, app_ikom_tracking_use, config_scan FROM users where username=? and password=?",new String[]{mostCurrent._user.getText(),mostCurrent._password.getText()}));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step192 = 1;
final int limit192 = (int) (mostCurrent._c.getRowCount()-1);
for (_b = (int) (0); (step192 > 0 && _b <= limit192) || (step192 < 0 && _b >= limit192); _b = ((int)(0 + _b + step192))) {
mostCurrent._c.setPosition(_b);
// Every login row with a positive company_id is rewritten to this user with today's date, so the
// device switches user without a server call.
mostCurrent._s.ExecNonQuery2("UPDATE login SET username=?, id_user=?, sinc_date=?, cp_ag=? WHERE company_id>0",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._c.GetString("username"),mostCurrent._c.GetString("id"),DateTime.Date(DateTime.getNow()),mostCurrent._c.GetString("cp_ag")}));
_app_ikom_tracking_use = mostCurrent._c.GetString("app_ikom_tracking_use");
_type_of_scan = mostCurrent._c.GetString("config_scan");
 }
};
// Reads the username from the row the cursor was left on after the loop.
_username = mostCurrent._c.GetString("username");
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("config",mostCurrent.activityBA);
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT sinc_date, company_name FROM login"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step201 = 1;
final int limit201 = (int) (mostCurrent._c.getRowCount()-1);
for (_a = (int) (0); (step201 > 0 && _a <= limit201) || (step201 < 0 && _a >= limit201); _a = ((int)(0 + _a + step201))) {
mostCurrent._c.setPosition(_a);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._c.GetString("company_name")));
 }
};
 };
 }else {
mostCurrent._label3.setText(BA.ObjectToCharSequence("Usuario o Password incorrecto"));
 };
};
return "";
}
/**
 * Escapes a value for a single-quoted SQL string literal by doubling each backslash and then each
 * single quote. Example: it's a\b becomes it''s a\\b. A null value becomes the text null.
 */
private static String _sqlliteral(String _value) {
return String.valueOf(_value).replace("\\", "\\\\").replace("'", "''");
}
/**
 * Opens the camera scanner; the result comes back through the myabbarcode_barcodefound or
 * myabbarcode_canceled sub, named after the 'myabbarcode' prefix passed here.
 */
public static String  _escanow_click() throws Exception{
mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
return "";
}
/**
 * Gives mostCurrent fresh view wrappers, cursors and database object before each activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._s = new anywheresoftware.b4a.sql.SQL();
mostCurrent._c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._t = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._entrar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._user = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._password = new anywheresoftware.b4a.objects.EditTextWrapper();
// Sets the process-wide format used by every DateTime.Date call for sinc_date and date_scan; the
// upload switches it for a time and then restores this exact pattern.
DateTime.setDateFormat("dd MMM yyyy HH:mm:ss");
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._sincronizar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._insertar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._totalf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._block = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._borrartodo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblsatellites = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._base1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._radiobutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._myabbarcode = new com.AB.ABZxing.ABZxing();
mostCurrent._escanow = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Builds a text list of satellites, one line each with PRN, signal-to-noise ratio, whether it is
 * used in the fix, azimuth and elevation, and shows it in lblsatellites; an empty list leaves only
 * the heading.
 */
public static String  _gpsstatus(anywheresoftware.b4a.objects.collections.List _satellites) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.gps.GpsSatelliteWrapper _satellite = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("Satellites:").Append("\n");
{
final int step4 = 1;
final int limit4 = (int) (_satellites.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_satellite = new anywheresoftware.b4a.gps.GpsSatelliteWrapper();
_satellite.setObject((GpsSatellite)(_satellites.Get(_i)));
_sb.Append("\n").Append(BA.NumberToString(_satellite.getPrn())).Append(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_satellite.getSnr())).Append(" ").Append(BA.ObjectToString(_satellite.getUsedInFix()));
_sb.Append(" ").Append(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_satellite.getAzimuth())).Append(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_satellite.getElevation()));
 }
};
mostCurrent._lblsatellites.setText(BA.ObjectToCharSequence(_sb.ToString()));
return "";
}
/**
 * Runs a ping shell command and counts the device as online only when it exits with 0 and writes
 * nothing to stderr. It is called before every server action and in resume and pause.
 */
public static boolean  _isconnected() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _output = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _error = null;
int _exitcode = 0;
_p = new anywheresoftware.b4a.phone.Phone();
_output = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_error = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_output.Initialize();
_error.Initialize();
// Connectivity is probed with a single ping; a failed ping or any error output means offline.
_exitcode = _p.Shell("ping -c 1 8.8.8.8",(String[])(anywheresoftware.b4a.keywords.Common.Null),_output.getObject(),_error.getObject());
if (true) return _exitcode==0 && _error.ToString().equals("");
return false;
}
/**
 * After confirmation, removes the long-clicked barcode from the list and deletes its local row for
 * the chosen status and country, then rebuilds the list and both counters from the database.
 * _value is the list item's value, the barcode shown on its first line.
 */
public static String  _listview1_itemlongclick(int _pos,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _ar3 = null;
anywheresoftware.b4a.objects.collections.List _ar4 = null;
int _b = 0;
int _h = 0;
int _u = 0;
int _z = 0;
int _uu = 0;
mostCurrent._label12.setText(BA.ObjectToCharSequence(""));
_ar3 = new anywheresoftware.b4a.objects.collections.List();
_ar4 = new anywheresoftware.b4a.objects.collections.List();
_ar3.setObject((java.util.List)(mostCurrent._spinner1.getTag()));
_ar4.setObject((java.util.List)(mostCurrent._spinner2.getTag()));
_b = 0;
_b = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Estas seguro que deseas eliminar este código de barra"),BA.ObjectToCharSequence("Eliminar Barra"),"Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_b==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_h = 0;
_u = 0;
_z = 0;
_uu = 0;
// The row is removed from the list, then the whole list is cleared and reloaded, so the shown rows
// match the database.
mostCurrent._listview1.RemoveAt(_pos);
mostCurrent._s.ExecNonQuery2("DELETE FROM barcodes where barcode=? and id_status=? and pais=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_value),BA.ObjectToString(_ar3.Get(mostCurrent._spinner1.getSelectedIndex())),BA.ObjectToString(_ar4.Get(mostCurrent._spinner2.getSelectedIndex()))}));
mostCurrent._listview1.Clear();
// label3 counts scans for the pair, newest first; label4 counts distinct id_invoice groups. For
// example, invoices 12, 12 and 15 give 3 and 2.
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar3.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar4.Get(mostCurrent._spinner2.getSelectedIndex()))+"' order by id desc"));
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step22 > 0 && _h <= limit22) || (step22 < 0 && _h >= limit22); _h = ((int)(0 + _h + step22))) {
mostCurrent._c.setPosition(_h);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(mostCurrent._c.GetString("barcode")),BA.ObjectToCharSequence(mostCurrent._c.GetString("invoice_no")));
_u = (int) (_u+1);
 }
};
mostCurrent._label3.setText(BA.ObjectToCharSequence(_u));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar3.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar4.Get(mostCurrent._spinner2.getSelectedIndex()))+"' group by id_invoice"));
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._c.getRowCount()-1);
for (_z = (int) (0); (step30 > 0 && _z <= limit30) || (step30 < 0 && _z >= limit30); _z = ((int)(0 + _z + step30))) {
mostCurrent._c.setPosition(_z);
_uu = (int) (_uu+1);
 }
};
// In noformat mode every scan has id_invoice 0, so the invoice count is shown as 0.
if (_type_of_scan.equals("noformat")) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._label4.setText(BA.ObjectToCharSequence(_uu));
 };
 };
return "";
}
/**
 * Shows latitude and longitude in degree-minute form and speed in m/s; these label texts are what
 * the upload sends as each scan's location.
 */
public static String  _locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
mostCurrent._lbllat.setText(BA.ObjectToCharSequence(""+_location1.ConvertToMinutes(_location1.getLatitude())));
mostCurrent._lbllon.setText(BA.ObjectToCharSequence(""+_location1.ConvertToMinutes(_location1.getLongitude())));
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(_location1.getSpeed()))+" m/s "));
return "";
}
/**
 * Puts the camera result in the entry field and runs the normal entry path, so camera and typed
 * codes share one validation. In camera mode that path reopens the scanner, which loops until the
 * user cancels.
 */
public static String  _myabbarcode_barcodefound(String _bardata,String _barformat) throws Exception{
mostCurrent._insertar.setText(BA.ObjectToCharSequence(_bardata));
_mresult = _bardata;
_insertar_enterpressed();
return "";
}
/**
 * Records the cancel; nothing reopens the scanner here, which ends the camera loop.
 */
public static String  _myabbarcode_canceled() throws Exception{
_mresult = "Canceled";
return "";
}
/**
 * Checks the entered barcode and stores it in the local barcodes table for the chosen status and
 * country, then reloads the list and counters. Rejections beep, show a reason in label12 and clear
 * the field.
 */
public static String  _insertar_enterpressed() throws Exception{
anywheresoftware.b4a.objects.collections.List _ar5 = null;
String[] _barcode = null;
String _ssuffix = "";
int _invn = 0;
String _line = "";
String _id_status = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
anywheresoftware.b4a.objects.collections.List _ar3 = null;
anywheresoftware.b4a.objects.collections.List _ar1 = null;
String _is_cont = "";
int _h = 0;
int _a = 0;
int _t = 0;
int _u = 0;
int _b = 0;
int _z = 0;
int _s = 0;
mostCurrent._label12.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._insertar.getText().equals("")) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Escanea o escribe un código de barra"));
_sonido.Beep();
 }else {
_barcode = new String[(int) (0)];
java.util.Arrays.fill(_barcode,"");
_ssuffix = "";
_invn = 0;
_line = "";
_id_status = "";
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_ar5 = new anywheresoftware.b4a.objects.collections.List();
_ar5.setObject((java.util.List)(mostCurrent._spinner1.getTag()));
_ar3 = new anywheresoftware.b4a.objects.collections.List();
_ar3.setObject((java.util.List)(mostCurrent._spinner3.getTag()));
_ar1 = new anywheresoftware.b4a.objects.collections.List();
_ar1.setObject((java.util.List)(mostCurrent._spinner2.getTag()));
_id_status = "";
_is_cont = "";
// Status and country must both be chosen; index 0 of each tag list is '' and means no selection.
if (_ar5.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Seleccione un Estatus"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else if(_ar1.Get(mostCurrent._spinner2.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Seleccione un País"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
// _is_cont becomes 'N' when the chosen row exists, except in status mode, where is_container 'Y'
// makes it 'Y' and needs a container; it stays '' if no row matched.
if (_app_ikom_tracking_use.equals("conduce")) { 
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status  FROM conduce where id_status='"+BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex()))+"'"));
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step18 > 0 && _h <= limit18) || (step18 < 0 && _h >= limit18); _h = ((int)(0 + _h + step18))) {
mostCurrent._c.setPosition(_h);
_is_cont = "N";
 }
};
 };
if (_app_ikom_tracking_use.equals("status")) { 
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT is_container  FROM status where id_status='"+BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex()))+"'"));
{
final int step26 = 1;
final int limit26 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step26 > 0 && _h <= limit26) || (step26 < 0 && _h >= limit26); _h = ((int)(0 + _h + step26))) {
mostCurrent._c.setPosition(_h);
if (mostCurrent._c.GetString("is_container").equals("Y")) { 
// Statuses that use containers require one to be selected.
if (_ar3.Get(mostCurrent._spinner3.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Seleccione un Contenedor"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 }else {
_is_cont = "Y";
 };
 }else {
_is_cont = "N";
 };
 }
};
 };
if (_app_ikom_tracking_use.equals("consolidate")) { 
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status  FROM consolidate where id_status='"+BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex()))+"'"));
{
final int step42 = 1;
final int limit42 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step42 > 0 && _h <= limit42) || (step42 < 0 && _h >= limit42); _h = ((int)(0 + _h + step42))) {
mostCurrent._c.setPosition(_h);
_is_cont = "N";
 }
};
 };
// A barcode already stored for the same status and country is rejected, so each pair holds each
// barcode once.
mostCurrent._c.setObject(mostCurrent._s.ExecQuery2("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status=? and pais=? and barcode=? order by id desc",new String[]{BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex())),BA.ObjectToString(_ar1.Get(mostCurrent._spinner2.getSelectedIndex())),mostCurrent._insertar.getText()}));
if (mostCurrent._c.getRowCount()>0) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Este bulto ya existe en este estatus"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Company and user for the scan come from the login row; only the first row (_a == 0) is used.
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_user, company_id, username  FROM login"));
if (mostCurrent._c.getRowCount()>0) { 
{
final int step63 = 1;
final int limit63 = (int) (mostCurrent._c.getRowCount()-1);
for (_a = (int) (0); (step63 > 0 && _a <= limit63) || (step63 < 0 && _a >= limit63); _a = ((int)(0 + _a + step63))) {
mostCurrent._c.setPosition(_a);
if (_a==0) { 
_line = mostCurrent._insertar.getText();
// In noformat mode a placeholder line '<country>-none-0-none-none' is built only to pass the
// country and number checks below; the raw text is stored later.
if (_type_of_scan.equals("noformat")) { 
_line = BA.ObjectToString(_ar1.Get(mostCurrent._spinner2.getSelectedIndex()))+"-none-0-none-none";
 }else {
// Formatted barcodes have exactly five dash-separated parts, the third a number.
_t = (int) (0);
// Counts the dashes; exactly 4 means five parts. Example: 'AA-X1-123-B-C' has 4 dashes.
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("-",_line);
while (_m.Find()) {
_t = (int) (_t+1);
 }
;
if (_t!=4) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Formato invalido"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
 };
// Splitting the example gives [AA, X1, 123, B, C]. Part 0 must equal the chosen country's ISO
// code, part 2 becomes the invoice number 123, and part 1 ('X1') is stored as invoice_no.
_barcode = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_line);
if (_barcode[(int) (0)].equals(BA.ObjectToString(_ar1.Get(mostCurrent._spinner2.getSelectedIndex())))) { 
if (_barcode.length<3 || anywheresoftware.b4a.keywords.Common.IsNumber(_barcode[(int) (2)])==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Formato invalido"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
// Parsed as a double and truncated, so '123.9' gives 123.
_invn = (int)(Double.parseDouble(_barcode[(int) (2)]));
_ssuffix = _barcode[(int) (1)];
_id_status = "";
// _id_status here holds the container text for the container column; it is '' unless the status
// uses containers.
if (_is_cont.equals("N")) { 
_id_status = "";
 }else {
_id_status = BA.ObjectToString(_ar3.Get(mostCurrent._spinner3.getSelectedIndex()));
 };
// Reloads the work mode from the login user's row, so the insert below follows the stored mode.
_app_ikom_tracking_use = "";
mostCurrent._t.setObject(mostCurrent._s.ExecQuery2("SELECT app_ikom_tracking_use FROM users where username=?",new String[]{mostCurrent._c.GetString("username")}));
{
final int step91 = 1;
final int limit91 = (int) (mostCurrent._t.getRowCount()-1);
for (_s = (int) (0); (step91 > 0 && _s <= limit91) || (step91 < 0 && _s >= limit91); _s = ((int)(0 + _s + step91))) {
mostCurrent._t.setPosition(_s);
_app_ikom_tracking_use = mostCurrent._t.GetString("app_ikom_tracking_use");
 }
};
if (_type_of_scan.equals("noformat")) { 
_line = mostCurrent._insertar.getText();
_invn = (int) (0);
_ssuffix = "";
 };
// The three inserts differ only in id_type: 1 for conduce, 0 for status and 2 for consolidate.
// id_batch, photo_ini and photo_end are always 0, and date_scan uses the display format.
if (_app_ikom_tracking_use.equals("conduce")) { 
mostCurrent._s.ExecNonQuery2("INSERT INTO barcodes (id, id_company, id_driver, id_invoice, id_batch, id_status, barcode, id_type, photo_ini, photo_end, date_scan, invoice_no, pais, container) VALUES(NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._c.GetString("company_id"),mostCurrent._c.GetString("id_user"),BA.NumberToString(_invn),BA.NumberToString(0),BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex())),_line,"1",BA.NumberToString(0),BA.NumberToString(0),DateTime.Date(DateTime.getNow()),_ssuffix,_barcode[(int) (0)],_id_status}));
 };
if (_app_ikom_tracking_use.equals("status")) { 
mostCurrent._s.ExecNonQuery2("INSERT INTO barcodes (id, id_company, id_driver, id_invoice, id_batch, id_status, barcode, id_type, photo_ini, photo_end, date_scan, invoice_no, pais, container) VALUES(NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._c.GetString("company_id"),mostCurrent._c.GetString("id_user"),BA.NumberToString(_invn),BA.NumberToString(0),BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex())),_line,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),DateTime.Date(DateTime.getNow()),_ssuffix,_barcode[(int) (0)],_id_status}));
 };
if (_app_ikom_tracking_use.equals("consolidate")) { 
mostCurrent._s.ExecNonQuery2("INSERT INTO barcodes (id, id_company, id_driver, id_invoice, id_batch, id_status, barcode, id_type, photo_ini, photo_end, date_scan, invoice_no, pais, container) VALUES(NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._c.GetString("company_id"),mostCurrent._c.GetString("id_user"),BA.NumberToString(_invn),BA.NumberToString(0),BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex())),_line,BA.NumberToString(2),BA.NumberToString(0),BA.NumberToString(0),DateTime.Date(DateTime.getNow()),_ssuffix,_barcode[(int) (0)],_id_status}));
 };
// In camera mode the scanner reopens for the next code.
if (_cnfig.equals("C")) { 
mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
 };
 }else {
// When part 0 does not match the chosen country, the package belongs elsewhere and is not stored.
mostCurrent._label12.setText(BA.ObjectToCharSequence("Este bulto no pertenece al pais de trabajo"));
_sonido.Beep();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 };
 }
 }
};
 };
// Rebuilds the list from the database after every stored or foreign-country entry, newest first,
// with barcode and invoice_no as its two lines.
mostCurrent._listview1.Clear();
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
_u = 0;
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner2.getSelectedIndex()))+"' order by id desc"));
{
final int step95 = 1;
final int limit95 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step95 > 0 && _h <= limit95) || (step95 < 0 && _h >= limit95); _h = ((int)(0 + _h + step95))) {
mostCurrent._c.setPosition(_h);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(mostCurrent._c.GetString("barcode")),BA.ObjectToCharSequence(mostCurrent._c.GetString("invoice_no")));
_u = (int) (_u+1);
 }
};
mostCurrent._label3.setText(BA.ObjectToCharSequence(_u));
_b = 0;
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar5.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner2.getSelectedIndex()))+"' group by id_invoice"));
{
final int step100 = 1;
final int limit100 = (int) (mostCurrent._c.getRowCount()-1);
for (_z = (int) (0); (step100 > 0 && _z <= limit100) || (step100 < 0 && _z >= limit100); _z = ((int)(0 + _z + step100))) {
mostCurrent._c.setPosition(_z);
_b = (int) (_b+1);
 }
};
if (_type_of_scan.equals("noformat")) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._label4.setText(BA.ObjectToCharSequence(_b));
 };
 };
 };
 };
return "";
}
/**
 * Runs the process globals of this module, starter and conexion_mysql once. An exception is
 * rethrown unchecked, and since the flag is already set, the step is not retried.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            conexion_mysql._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Resets the process-wide statics; the timer and beeper are created here and initialized later, in
 * button1_click and activity_create.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sonido = new anywheresoftware.b4a.audio.Beeper();
_app_ikom_tracking_use = "";
_type_of_scan = "";
_username = "";
_mresult = "";
_cnfig = "";
return "";
}
/**
 * Uploads the local scans for the chosen status and country after two confirmations, deleting each
 * local row the server then reports as stored. It needs a non-zero label3 count and a connection.
 */
public static String  _sincronizar_longclick() throws Exception{
anywheresoftware.b4a.objects.collections.List _ar3 = null;
anywheresoftware.b4a.objects.collections.List _ar4 = null;
int _b = 0;
int _uu = 0;
int _jj = 0;
int _z = 0;
// label3 holds the row count from the last list refresh; '0' means nothing to upload.
if (mostCurrent._label3.getText().equals(BA.NumberToString(0))==false) { 
_ar3 = new anywheresoftware.b4a.objects.collections.List();
_ar4 = new anywheresoftware.b4a.objects.collections.List();
_ar3.setObject((java.util.List)(mostCurrent._spinner1.getTag()));
_ar4.setObject((java.util.List)(mostCurrent._spinner2.getTag()));
if (_isconnected()) { 
_b = 0;
_b = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Seguro que deseas subir los archivos de: ("+BA.ObjectToString(mostCurrent._spinner1.getSelectedItem())+") para el país: ("+BA.ObjectToString(mostCurrent._spinner2.getSelectedItem())+")?"),BA.ObjectToCharSequence("Aceptar"),"Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_b==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_b = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Confirmar que deseas subir los archivos al servidor"),BA.ObjectToCharSequence("Confirmar"),"Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_b==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("Procesando..."));
mostCurrent._conexion_mysql._conectar(mostCurrent.activityBA);
_uu = 0;
_jj = 0;
// _uu starts at the shown count and drops by one per barcode confirmed on the server; what remains
// counts rows not uploaded.
_uu = (int)(Double.parseDouble(mostCurrent._label3.getText()));
// Rows are sent oldest first (order by id asc).
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT * FROM barcodes where id_status='"+BA.ObjectToString(_ar3.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar4.Get(mostCurrent._spinner2.getSelectedIndex()))+"' order by id asc"));
{
final int step36 = 1;
final int limit36 = (int) (mostCurrent._c.getRowCount()-1);
for (_z = (int) (0); (step36 > 0 && _z <= limit36) || (step36 < 0 && _z >= limit36); _z = ((int)(0 + _z + step36))) {
mostCurrent._c.setPosition(_z);
// The yyyy-MM-dd format is set for date_sync on each row and restored after the loop; date_scan is
// sent as stored, in the display format.
DateTime.setDateFormat("yyyy-MM-dd");
// Each value is escaped with _sqlliteral because the statement is built as text. The current lat,
// lon and speed label texts go with every row, and finished is always 'N'.
mostCurrent._conexion_mysql._mh1.Exec("INSERT INTO 00_master_scanner (id, id_company, id_driver, id_invoice, id_batch, id_status, barcode, id_type, photo_ini, photo_end, date_scan, date_sync,  invoice_no, pais, container, lat_location, long_location, speed_location,  finished) VALUES(Null, '"+_sqlliteral(mostCurrent._c.GetString("id_company"))+"', '"+_sqlliteral(mostCurrent._c.GetString("id_driver"))+"', '"+_sqlliteral(mostCurrent._c.GetString("id_invoice"))+"', '"+_sqlliteral(mostCurrent._c.GetString("id_batch"))+"', '"+_sqlliteral(mostCurrent._c.GetString("id_status"))+"', '"+_sqlliteral(mostCurrent._c.GetString("barcode"))+"', '"+_sqlliteral(mostCurrent._c.GetString("id_type"))+"', '"+_sqlliteral(mostCurrent._c.GetString("photo_ini"))+"', '"+_sqlliteral(mostCurrent._c.GetString("photo_end"))+"', '"+_sqlliteral(mostCurrent._c.GetString("date_scan"))+"', '"+DateTime.Date(DateTime.getNow())+"', '"+_sqlliteral(mostCurrent._c.GetString("invoice_no"))+"', '"+_sqlliteral(mostCurrent._c.GetString("pais"))+"', '"+_sqlliteral(mostCurrent._c.GetString("container"))+"', '"+_sqlliteral(BA.ObjectToString(mostCurrent._lbllat.getText()))+"', '"+_sqlliteral(mostCurrent._lbllon.getText())+"', '"+_sqlliteral(mostCurrent._lblspeed.getText())+"', 'N')");
// Rows confirmed on the server are removed locally.
mostCurrent._conexion_mysql._rs1.setObject(mostCurrent._conexion_mysql._mh1.Query("Select pais, id_status, barcode from 00_master_scanner where barcode='"+_sqlliteral(mostCurrent._c.GetString("barcode"))+"' and pais='"+_sqlliteral(mostCurrent._c.GetString("pais"))+"' and id_status='"+_sqlliteral(mostCurrent._c.GetString("id_status"))+"'"));
{
final int step39 = 1;
final int limit39 = (int) (mostCurrent._conexion_mysql._rs1.RowCount()-1);
for (_jj = (int) (0); (step39 > 0 && _jj <= limit39) || (step39 < 0 && _jj >= limit39); _jj = ((int)(0 + _jj + step39))) {
mostCurrent._conexion_mysql._rs1.setPosition(_jj);
mostCurrent._s.ExecNonQuery2("DELETE FROM barcodes where barcode=? and id_status=? and pais=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._conexion_mysql._rs1.GetString2("barcode"),mostCurrent._conexion_mysql._rs1.GetString2("id_status"),mostCurrent._conexion_mysql._rs1.GetString2("pais")}));
// Server rows matching barcode, country and status delete the local copy; _uu drops once per
// barcode, even when the server holds several matching rows.
if (_jj==0) { 
_uu = (int) (_uu-1);
 };
 }
};
 }
};
DateTime.setDateFormat("dd MMM yyyy HH:mm:ss");
mostCurrent._label3.setText(BA.ObjectToCharSequence(_uu));
// Example: with 5 shown and 4 confirmed, 1 remains and the interrupted message appears; with all 5
// confirmed, 0 remains and the success dialog appears. Both ways clear the list and counters
// without querying again, so rows left locally reappear when a spinner is picked again.
if ((double)(Double.parseDouble(mostCurrent._label3.getText()))>0) { 
mostCurrent._label12.setText(BA.ObjectToCharSequence("El Proceso fue interrumpido, Asegurese de que el equipo tenga una buena conexión a internet"));
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
mostCurrent._label3.setText(BA.ObjectToCharSequence(0));
mostCurrent._listview1.Clear();
 }else {
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
mostCurrent._label3.setText(BA.ObjectToCharSequence(0));
mostCurrent._listview1.Clear();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El Proceso fue completado satisfactoriamente"),BA.ObjectToCharSequence("Exito"),mostCurrent.activityBA);
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._label12.setText(BA.ObjectToCharSequence(""));
 };
 };
 }else {
mostCurrent._label12.setText(BA.ObjectToCharSequence("Para sincronizar con el servidor usted necesita tener conexión a internet"));
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 };
 }else {
mostCurrent._label12.setText(BA.ObjectToCharSequence("No hay información para procesar"));
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Reacts to a status choice: sets spinner widths and container visibility for the work mode, then,
 * when a country is also chosen, reloads the list and counters for the pair.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _ar1 = null;
anywheresoftware.b4a.objects.collections.List _ar2 = null;
int _x = 0;
int _h = 0;
int _u = 0;
int _z = 0;
int _uu = 0;
mostCurrent._label12.setText(BA.ObjectToCharSequence(""));
_ar1 = new anywheresoftware.b4a.objects.collections.List();
_ar2 = new anywheresoftware.b4a.objects.collections.List();
_ar1.setObject((java.util.List)(mostCurrent._spinner1.getTag()));
_ar2.setObject((java.util.List)(mostCurrent._spinner2.getTag()));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview1.Clear();
// The container spinner is shown only for statuses that use containers.
if (_app_ikom_tracking_use.equals("conduce")) { 
if (_ar1.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)("")) == false) { 
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status  FROM conduce where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"'"));
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._c.getRowCount()-1);
for (_x = (int) (0); (step20 > 0 && _x <= limit20) || (step20 < 0 && _x >= limit20); _x = ((int)(0 + _x + step20))) {
mostCurrent._c.setPosition(_x);
mostCurrent._spinner1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spinner3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA));
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
 };
 };
if (_app_ikom_tracking_use.equals("status")) { 
if (_ar1.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)("")) == false) { 
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT is_container  FROM status where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"'"));
{
final int step31 = 1;
final int limit31 = (int) (mostCurrent._c.getRowCount()-1);
for (_x = (int) (0); (step31 > 0 && _x <= limit31) || (step31 < 0 && _x >= limit31); _x = ((int)(0 + _x + step31))) {
mostCurrent._c.setPosition(_x);
// A container status narrows spinner1 to 40% of the width and shows the container spinner at 27%;
// otherwise spinner1 takes 70% and the container spinner is hidden.
if (mostCurrent._c.GetString("is_container").equals("Y")) { 
mostCurrent._spinner1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._spinner3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA));
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._spinner1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spinner3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA));
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
 };
 };
if (_app_ikom_tracking_use.equals("consolidate")) { 
if (_ar1.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)("")) == false) { 
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT id_status  FROM consolidate where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"'"));
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._c.getRowCount()-1);
for (_x = (int) (0); (step44 > 0 && _x <= limit44) || (step44 < 0 && _x >= limit44); _x = ((int)(0 + _x + step44))) {
mostCurrent._c.setPosition(_x);
mostCurrent._spinner1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._spinner3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA));
mostCurrent._spinner3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
 };
 };
// With either spinner on its 'Seleccione' entry, only the field is cleared; the list stays empty
// and the counters keep their old values.
if (_ar1.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
if (_ar2.Get(mostCurrent._spinner2.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar2.Get(mostCurrent._spinner2.getSelectedIndex()))+"' order by id desc"));
{
final int step63 = 1;
final int limit63 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step63 > 0 && _h <= limit63) || (step63 < 0 && _h >= limit63); _h = ((int)(0 + _h + step63))) {
mostCurrent._c.setPosition(_h);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(mostCurrent._c.GetString("barcode")),BA.ObjectToCharSequence(mostCurrent._c.GetString("invoice_no")));
_u = (int) (_u+1);
 }
};
mostCurrent._label3.setText(BA.ObjectToCharSequence(_u));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar2.Get(mostCurrent._spinner2.getSelectedIndex()))+"' group by id_invoice"));
{
final int step72 = 1;
final int limit72 = (int) (mostCurrent._c.getRowCount()-1);
for (_z = (int) (0); (step72 > 0 && _z <= limit72) || (step72 < 0 && _z >= limit72); _z = ((int)(0 + _z + step72))) {
mostCurrent._c.setPosition(_z);
_uu = (int) (_uu+1);
 }
};
if (_type_of_scan.equals("noformat")) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._label4.setText(BA.ObjectToCharSequence(_uu));
 };
 };
 };
return "";
}
/**
 * Reacts to a country choice with the same reload as _spinner1_itemclick, without the width
 * changes.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _ar1 = null;
anywheresoftware.b4a.objects.collections.List _ar2 = null;
int _h = 0;
int _u = 0;
int _z = 0;
int _uu = 0;
mostCurrent._label12.setText(BA.ObjectToCharSequence(""));
_ar1 = new anywheresoftware.b4a.objects.collections.List();
_ar2 = new anywheresoftware.b4a.objects.collections.List();
_ar1.setObject((java.util.List)(mostCurrent._spinner1.getTag()));
_ar2.setObject((java.util.List)(mostCurrent._spinner2.getTag()));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview1.Clear();
if (_ar1.Get(mostCurrent._spinner1.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
if (_ar2.Get(mostCurrent._spinner2.getSelectedIndex()).equals((Object)(""))) { 
mostCurrent._insertar.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar2.Get(mostCurrent._spinner2.getSelectedIndex()))+"' order by id desc"));
{
final int step26 = 1;
final int limit26 = (int) (mostCurrent._c.getRowCount()-1);
for (_h = (int) (0); (step26 > 0 && _h <= limit26) || (step26 < 0 && _h >= limit26); _h = ((int)(0 + _h + step26))) {
mostCurrent._c.setPosition(_h);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(mostCurrent._c.GetString("barcode")),BA.ObjectToCharSequence(mostCurrent._c.GetString("invoice_no")));
_u = (int) (_u+1);
 }
};
mostCurrent._label3.setText(BA.ObjectToCharSequence(_u));
mostCurrent._c.setObject(mostCurrent._s.ExecQuery("SELECT barcode, id_invoice, invoice_no  FROM barcodes where id_status='"+BA.ObjectToString(_ar1.Get(mostCurrent._spinner1.getSelectedIndex()))+"' and pais='"+BA.ObjectToString(_ar2.Get(mostCurrent._spinner2.getSelectedIndex()))+"' group by id_invoice"));
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._c.getRowCount()-1);
for (_z = (int) (0); (step35 > 0 && _z <= limit35) || (step35 < 0 && _z >= limit35); _z = ((int)(0 + _z + step35))) {
mostCurrent._c.setPosition(_z);
_uu = (int) (_uu+1);
 }
};
if (_type_of_scan.equals("noformat")) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence(0));
 }else {
mostCurrent._label4.setText(BA.ObjectToCharSequence(_uu));
 };
 };
 };
return "";
}
/**
 * Puts focus back on the entry field every 300 ms, even after a tap elsewhere, so input keeps
 * landing there.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._insertar.RequestFocus();
return "";
}
}
