/*
 * Drives the store sign-in through to MyAccountPage under Robolectric and checks what each action
 * on that page leaves behind: the "MyStudent" preferences, rows read through DBHelper, the
 * endpoint names recorded in backEnd.calls, and the screen each click requests. Every test starts
 * from Phone.setUp(), a fresh back end from BackEnd.start() and one seeded store customer, so
 * tests share no state. Robolectric only records started activities and does not launch them. Each
 * test therefore reads the requested screen with Phone.nextScreen and builds the next activity
 * itself.
 */
package com.lorrovo.shirsat.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class MyAccountPageTest {
    private BackEnd backEnd;
    /**
     * The seeded customer as the back end returned it; its "Id" and "Guid" are the values the page
     * is expected to store and use.
     */
    private JSONObject customer;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        backEnd = BackEnd.start();
        customer = backEnd.addCustomer("meera@example.com", "store-pw", "Meera");
    }

    /**
     * Same preferences name and private mode 0 the screens write to, so assertions read exactly
     * what the screens stored.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyStudent", 0);
    }

    /** The store sign-in, then the store home it opens. */
    private MyAccountPage storeHome() {
        return storeHome("meera@example.com", "store-pw");
    }

    /**
     * Signs in through SignInActivityNopCommercePassword and asserts that it asks for
     * MyAccountPage before building one. A failed sign-in then stops here instead of surfacing as
     * a later, unrelated assertion.
     */
    private MyAccountPage storeHome(String email, String password) {
        SignInActivityNopCommercePassword signIn = Robolectric.buildActivity(SignInActivityNopCommercePassword.class).setup().get();
        ((EditText) signIn.findViewById(R.id.emailAddressForLogin)).setText(email);
        ((EditText) signIn.findViewById(R.id.passwordForLogin)).setText(password);
        signIn.findViewById(R.id.signInButton).performClick();
        assertEquals(MyAccountPage.class.getName(), Phone.nextScreen(signIn));
        // The page is built without the sign-in's intent, so it can only rely on what the sign-in
        // stored.
        return Robolectric.buildActivity(MyAccountPage.class).setup().get();
    }

    @Test
    public void storeUserSignInRunsTheChainToAPlatformUser() throws Exception {
        MyAccountPage page = storeHome();
        assertEquals(customer.getInt("Id"), prefs().getInt("customerid", 0));
        // My Learning turns the store customer into a platform user: before MainActivity opens,
        // the test expects a SignUp call, a stored UserId and a matching Users row.
        page.findViewById(R.id.My_Learning).performClick();
        assertEquals(MainActivity.class.getName(), Phone.nextScreen(page));
        // 5001 is the id of the first customer linked on a fresh back end; the next test shows the
        // second linked customer gets 5002.
        assertEquals(5001, prefs().getLong("UserId", 0));
        assertEquals(1, new DBHelper(page).retrieveUser(5001).length);
        assertTrue(backEnd.calls.contains("api/Nop/SignUp"));
    }

    @Test
    public void secondCustomersSignInLinksThatCustomersPlatformUser() throws Exception {
        MyAccountPage first = storeHome();
        first.findViewById(R.id.My_Learning).performClick();
        // Waits for the first chain to finish so its UserId is stored before the second customer
        // signs in on the same preferences. The second link must overwrite it with 5002 rather
        // than keep 5001.
        Phone.nextScreen(first);
        assertEquals(5001, prefs().getLong("UserId", 0));
        backEnd.addCustomer("ravi@example.com", "store-pw-2", "Ravi");
        MyAccountPage second = storeHome("ravi@example.com", "store-pw-2");
        second.findViewById(R.id.My_Learning).performClick();
        assertEquals(MainActivity.class.getName(), Phone.nextScreen(second));
        assertEquals(5002, prefs().getLong("UserId", 0));
    }

    @Test
    public void wrongStorePasswordIsRefused() {
        SignInActivityNopCommercePassword signIn = Robolectric.buildActivity(SignInActivityNopCommercePassword.class).setup().get();
        ((EditText) signIn.findViewById(R.id.emailAddressForLogin)).setText("meera@example.com");
        ((EditText) signIn.findViewById(R.id.passwordForLogin)).setText("nope");
        signIn.findViewById(R.id.signInButton).performClick();
        // The refusal arrives after the sign-in request returns, so the test polls for the dialog
        // text; customerid stays at its default 0, meaning nothing was stored.
        Phone.await(() -> "The email or password is not correct".equals(Phone.dialogMessage()));
        assertEquals(0, prefs().getInt("customerid", 0));
    }

    @Test
    public void languageChoiceIsSavedAndApplied() {
        MyAccountPage page = storeHome();
        // The language chooser is the latest dialog once the store home opens; picking a language
        // saves SELECTED_LANGUAGE and restarts MyAccountPage.
        Dialog languages = ShadowDialog.getLatestDialog();
        languages.findViewById(R.id.btnGujarati).performClick();
        assertEquals("mr", prefs().getString("SELECTED_LANGUAGE", null));
        assertEquals(MyAccountPage.class.getName(), Phone.nextScreen(page));
        // A newly built page must apply the saved code as its first locale, so the choice outlives
        // the restart.
        MyAccountPage again = Robolectric.buildActivity(MyAccountPage.class).setup().get();
        assertEquals("mr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void logoutClearsThePrefsAndLandsOnSignIn() {
        MyAccountPage page = storeHome();
        // Logout must remove both the store guid and the customer id; afterwards both read back as
        // their defaults.
        page.findViewById(R.id.btn_logout).performClick();
        assertEquals(SignInActivityNopCommercePassword.class.getName(), Phone.nextScreen(page));
        assertNull(prefs().getString("customer_guid_nop", null));
        assertEquals(0, prefs().getInt("customerid", 0));
    }

    @Test
    public void notificationsAreStoredListedAndMarkedRead() throws Exception {
        // The message is added before the page opens, so it can only arrive through the page's own
        // fetch. The message's "IsRead" flag is polled below to see the page report it as read.
        JSONObject message = backEnd.addMessage(customer.getString("Guid"), "Live class", "Today at five", "https://www.coaching-portal.example/notice");
        MyAccountPage page = storeHome();
        DBHelper db = new DBHelper(page);
        // The badge is checked only after the local count reaches 1, since the fetch completes
        // asynchronously.
        Phone.await(() -> db.getFCMNotificationsCount() == 1);
        TextView badge = page.findViewById(R.id.notifications_badge);
        assertEquals("1", badge.getText().toString());
        page.findViewById(R.id.notification11).performClick();
        // The list screen is built from the recorded intent so it gets whatever the badge click
        // put into it.
        Intent next = shadowOf(page).getNextStartedActivity();
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        ListView rows = list.findViewById(R.id.sublist);
        // populateItems lays out the ListView's rows so that getChildAt(0) exists.
        shadowOf(rows).populateItems();
        assertEquals("Live class", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Today at five", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        // Opening the list must mark the message read both on the back end and locally, where
        // getFCMNotificationsCount22 drops to 0.
        Phone.await(() -> message.optBoolean("IsRead"));
        Phone.await(() -> db.getFCMNotificationsCount22() == 0);
        // Clicking the row opens a dialog whose WebView must load the link carried in the message.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        WebView page1 = ShadowDialog.getLatestDialog().findViewById(R.id.web_teacher);
        assertEquals("https://www.coaching-portal.example/notice", shadowOf(page1).getLastLoadedUrl());
    }

    @Test
    public void serialKeyIsCheckedOnThePhoneThenRefusedByTheLicenceServer() {
        // Preferences are written directly to look like a signed-in user, skipping the sign-in
        // chain; commit() makes them visible before the page is built.
        prefs().edit().putInt("customerid", 1).putString("customer_guid_nop", "g").putLong("UserId", 501)
                .putString("SELECTED_LANGUAGE", "en_US").commit();
        MyAccountPage page = Robolectric.buildActivity(MyAccountPage.class).setup().get();
        page.findViewById(R.id.navigation_wishlist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.serial_key)).setText("5123456789");
        // A ten-digit key is refused on the phone without a request, so the message is there at
        // once with no waiting.
        dialog.findViewById(R.id.login_btn11).performClick();
        assertEquals("The serial key must be 11 digits", Phone.dialogMessage());
        ((EditText) dialog.findViewById(R.id.serial_key)).setText("51234567890");
        // Eleven digits pass the length check and go to the licence server, whose refusal arrives
        // asynchronously; the recorded Details call proves the request was made.
        dialog.findViewById(R.id.login_btn11).performClick();
        Phone.await(() -> "This serial key can't be activated.".equals(Phone.dialogMessage()));
        assertTrue(backEnd.calls.contains("api/SerialKey/Details"));
    }
}
