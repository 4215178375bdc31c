// Stand-in for the B4A runtime's service helper: the activity waits for the starter service.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static Runnable waiting;

        /** True when the starter runs; otherwise starts it, and the runnable runs once it has started. */
        public static boolean startFromActivity(BA ba, Runnable runnable, boolean fromService) {
            Class<?> starter;
            try {
                starter = Class.forName(ba.packageName + ".starter");
                if (starter.getField("processBA").get(null) != null)
                    return true;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            waiting = runnable;
            ba.context.startService(new Intent(ba.context, starter));
            return false;
        }

        public static void onStartCommand(BA starterBA) {
            Runnable runnable = waiting;
            waiting = null;
            if (runnable != null)
                runnable.run();
        }
    }
}
