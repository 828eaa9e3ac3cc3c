/*
 * Tests the platform sign-in in SignInActivity against a back end seeded with one user, id 501. A
 * good sign-in must reach MyAccountPage after storing the web token, UserId, a Users row, an FCM
 * token, and the user's usage and device rows in DBHelper. Bad input must leave the user on the
 * sign-in screen. The launcher test checks that with no stored user the app starts at
 * SignInActivity.
 */
package com.lorrovo.shirsat.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private BackEnd backEnd;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        backEnd = BackEnd.start();
        backEnd.addUser(501, "asha", "secret-1", "Asha Patil", "asha@example.com");
    }

    /**
     * Fills both fields and clicks once; results are read afterwards through Phone or the shadow,
     * since the request can finish after the click returns.
     */
    private SignInActivity signIn(String username, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailAddressForLogin)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordForLogin)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        return activity;
    }

    @Test
    public void launcherOpensSignInForANewUser() {
        // Launched with ACTION_MAIN as the system would launch it; with empty preferences the
        // launcher must request SignInActivity and must not be finishing.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(SignInActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!launcher.isFinishing());
    }

    @Test
    public void knownUserLandsOnTheStoreHome() {
        SignInActivity activity = signIn("asha", "secret-1");
        assertEquals(MyAccountPage.class.getName(), Phone.nextScreen(activity));
        SharedPreferences prefs = activity.getSharedPreferences("MyStudent", 0);
        assertNotNull(prefs.getString("MyTokenWeb", null));
        assertEquals(501, prefs.getLong("UserId", 0));
        assertEquals(1, new DBHelper(activity).retrieveUser(501).length);
        assertNotNull(prefs.getString("UserFCMToken", null));
    }

    @Test
    public void signInStoresTheUsersUsageAndDeviceRows() throws Exception {
        // The two usage rows share activation and product and differ only in ContentId, so reading
        // back 3 and 5 shows each row kept its own ConsumedOpens.
        backEnd.addAnalytics(501, new JSONObject().put("Id", 1).put("ActivationId", 72).put("ProductId", 200).put("ContentId", 11)
                .put("TenantId", 1).put("UserId", 501).put("ConsumedOpens", 3).put("ConsumedWatchTime", 40.5));
        backEnd.addAnalytics(501, new JSONObject().put("Id", 2).put("ActivationId", 72).put("ProductId", 200).put("ContentId", 12)
                .put("TenantId", 1).put("UserId", 501).put("ConsumedOpens", 5).put("ConsumedWatchTime", 90.0));
        // The device keys must come back as a list in Device1Key, Device2Key order.
        backEnd.addWithinDevices(501, new JSONObject().put("Id", 7).put("UserId", 501).put("ActivationId", 72).put("SerialKeyId", 9)
                .put("Device1Key", "my-device").put("IsDevice1InUse", true).put("Device2Key", "tablet"));
        SignInActivity activity = signIn("asha", "secret-1");
        Phone.nextScreen(activity);
        DBHelper db = new DBHelper(activity);
        assertEquals(3, db.GetTotalViewsActivites(11, 501, 200, 1, 72));
        assertEquals(5, db.GetTotalViewsActivites(12, 501, 200, 1, 72));
        assertEquals(Arrays.asList("my-device", "tablet"), db.getWithinDevicesKeys(501, 72));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        SignInActivity activity = signIn("asha", "wrong");
        // The shown message is the server's own text, and no activity is started, so the user
        // stays on sign-in.
        Phone.await(() -> "The username or password is not correct".equals(Phone.dialogMessage()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        SignInActivity activity = signIn("asha", "");
        // The empty password is caught on the phone: the prompt is there immediately and no
        // GenerateToken call is recorded.
        assertEquals("Please enter password...", Phone.dialogMessage());
        assertFalse(backEnd.calls.contains("api/GenerateToken"));
    }
}
