// Stand-in for Timber (a logging library, an AAR not to be had here): messages go to the
// platform log.
package timber.log;

import android.util.Log;

public class Timber {

    public static void e(String message, Object... args) {
        // Always logs under the fixed tag "Timber", unlike the real Timber, which logs only
        // through planted trees.
        Log.e("Timber", String.format(message, args));
    }
}
