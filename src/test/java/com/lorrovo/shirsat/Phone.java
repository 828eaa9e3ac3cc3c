/*
 * Sets up Robolectric's simulated device and lets tests wait for work that finishes on other
 * threads. setUp grants every permission the app's manifest requests, fills in the Build values,
 * the SIM and network operator names, the default display's flags and two settings; StartApp calls
 * it before it builds the launcher. await drives the main looper in a polling loop. nextIntent and
 * nextScreen rely on it to wait until the app starts one of its own screens, and dialogMessage
 * reads the newest alert dialog that the shadows recorded.
 */
package com.lorrovo.shirsat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.function.BooleanSupplier;

/** The device as a user holds it, and waiting for the stand-in back end's answers. */
public class Phone {

    /**
     * A phone's build and its one built-in display (secure), automatic time on, developer options
     * off and the app's permissions granted.
     */
    public static void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, so every permission the
        // app asks for is reported as granted from the start.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:14/UP1A.231005.007/A525FXXS6FXA1:user/release-keys");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setTags("release-keys");
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimOperatorName("Jio");
        shadowOf(telephony).setNetworkOperatorName("Jio");
        Display display = app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        shadowOf(display).setFlags(Display.FLAG_SECURE | Display.FLAG_SUPPORTS_PROTECTED_BUFFERS);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }

    /** The message of the newest alert dialog, or null. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getMessage gives the CharSequence that was set on the dialog, and toString turns any
        // styled text into a plain String for comparison.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The class name of the next screen of the app that the activity started, once it started one. */
    public static String nextScreen(Activity activity) {
        return nextIntent(activity).getComponent().getClassName();
    }

    /** The intent of the next screen of the app that the activity started, once it started one. */
    public static Intent nextIntent(Activity activity) {
        await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // An intent with no component is not one of the app's activities, so it is popped off
            // the queue; otherwise the next peek would see it again and never reach a later
            // intent.
            if (next != null && next.getComponent() == null) shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        // When await returns, the intent that has a component is at the head of the queue, so this
        // pops exactly that intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, as the back end answers on its own threads. */
    public static void await(BooleanSupplier condition) {
        // The wait is bounded by 20 seconds of wall-clock time and runs in 10 ms steps, so results
        // that worker threads post back get a chance to arrive and run.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // idle runs every task already queued on the main looper, including tasks posted from
            // other threads since the last pass; only then is the condition checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition that first holds on the
            // final pass still counts as success.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure, keeping the cause.
                throw new AssertionError(e);
            }
        }
    }
}
