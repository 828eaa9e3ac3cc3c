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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private SignInActivity signIn(String username, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailAddressForLogin)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordForLogin)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        return activity;
    }

    @Test
    public void launcherOpensSignInForANewUser() {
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
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        SignInActivity activity = signIn("asha", "wrong");
        Phone.await(() -> "The username or password is not correct".equals(Phone.dialogMessage()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        SignInActivity activity = signIn("asha", "");
        assertEquals("Please enter password...", Phone.dialogMessage());
        assertFalse(backEnd.calls.contains("api/GenerateToken"));
    }
}
