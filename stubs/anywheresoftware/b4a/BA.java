// Stand-in for the B4A runtime's BA (no registry serves it): finds a module's subs by name, raises
// events to them, posts UI events, keeps the pause state, WaitFor and activity results.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Application applicationContext;
    private static final ArrayList<BA> processBAs = new ArrayList<BA>();
    public final Context context;
    public final Activity activity;
    public final BALayout layout;
    public final String packageName;
    public final SharedProcessBA sharedProcessBA;
    private final BA processBA;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean activityPaused;
        final HashMap<String, Method> subs = new HashMap<String, Method>();
        final HashMap<String, ResumableSub> waitFor = new HashMap<String, ResumableSub>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout layout, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.layout = layout;
        this.packageName = packageName;
        this.processBA = processBA == null ? this : processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = (Application) context.getApplicationContext();
        if (processBA == null)
            processBAs.add(this);
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * throwErrorIfMissingSub is ignored here, so a missing sub always gives null, unlike B4A,
     * which throws when the flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (sharedProcessBA.activityPaused && !allowDuringPause)
            return null;
        event = event.toLowerCase(cul);
        ResumableSub waiting = sharedProcessBA.waitFor.remove(event);
        try {
            if (waiting != null) {
                waiting.resume(processBA, params);
                return null;
            }
            Method sub = sharedProcessBA.subs.get(event);
            return sub == null ? null : sub.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            return rethrow(e.getCause());
        } catch (Exception e) {
            return rethrow(e);
        }
    }

    private static Object rethrow(Throwable t) {
        if (t instanceof ExitApplicationException)
            return null;
        if (t instanceof RuntimeException)
            throw (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        throw new RuntimeException(t);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.activityPaused = paused;
    }

    public void waitFor(String event, ResumableSub sub) {
        sharedProcessBA.waitFor.put(event.toLowerCase(cul), sub);
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int requestCode = sharedProcessBA.results.size() + 1;
        sharedProcessBA.results.put(requestCode, listener);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult listener = sharedProcessBA.results.remove(requestCode);
        if (listener != null)
            listener.ResultArrived(resultCode, intent);
    }

    /** Ends the app as the process ending would: activities and services finish. */
    public static void exitApplication() {
        for (BA ba : processBAs) {
            BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            if (activityBA != null)
                activityBA.activity.finish();
            if (ba.context instanceof Service)
                ((Service) ba.context).stopSelf();
        }
        processBAs.clear();
    }

    public static class ExitApplicationException extends RuntimeException {
    }

    /**
     * Always false in this stub, whereas B4A reports whether the code runs in its debugger's shell
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }
}
