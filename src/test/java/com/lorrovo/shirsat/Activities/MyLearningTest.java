/*
 * Covers the My Learning screens that list a user's product activations. MainActivity syncs
 * activations from the back end and opens a product's content list. MySubscriptionActivity splits
 * locally stored activations into valid and expired ones, with a filter dialog to switch between
 * them. setUp writes the "MyStudent" preferences of a signed-in user (UserId 501, web token,
 * device key, language) so the screens open without a sign-in. Activations are seeded either on
 * the back end or straight into DBHelper, depending on which path the test covers.
 */
package com.lorrovo.shirsat.Activities;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.ModuleDownload.ContentListActivity1;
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
public class MyLearningTest {
    private BackEnd backEnd;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        backEnd = BackEnd.start();
        backEnd.addUser(501, "asha", "secret-1", "Asha Patil", "asha@example.com");
        // The device key stored here is the same one given to the activations seeded below.
        prefs().edit().putLong("UserId", 501).putString("MyTokenWeb", backEnd.tokenFor("asha"))
                .putString("Device_Ky_User", "my-device").putString("SELECTED_LANGUAGE", "en_US").commit();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyStudent", 0);
    }

    /**
     * Reads the text of the view with the given id in one row; it throws if that row is not laid
     * out yet, so callers first wait for or check the child count.
     */
    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void seededActivationIsSyncedListedAndOpensItsContentList() throws Exception {
        // The activation is seeded on the back end, so it can reach the list only through
        // MainActivity's sync; the list is polled until it holds that single row.
        backEnd.addActivation(501, new JSONObject().put("ActivationId", 71).put("ProductId", 100).put("Code", 100)
                .put("ProductName", "Physics").put("SerialKeySerial", "51234567890").put("TenantId", 1)
                .put("ValidFrom", "2026-01-01 00:00:00").put("ValidTo", "2099-01-01 00:00:00").put("DeviceKey", "my-device")
                .put("ProductS3FilePath", "https://content-service.example/files/p100.json").put("ProductS3Version", 3)
                .put("LiveSettings", new JSONObject().put("ConfSettingsRestUrl", "rest-url")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup products = main.findViewById(R.id.productList);
        Phone.await(() -> products.getChildCount() == 1);
        assertEquals("Physics", text(products, 0, R.id.product_name));
        // Opening the product copies its activation into preferences for ContentListActivity1.
        // That covers ProductId, ActivationId, SerialKeySerial stored as "SerialKey", the S3 file
        // path and version, and ConfSettingsRestUrl lifted out of the nested LiveSettings object.
        products.getChildAt(0).performClick();
        assertEquals(ContentListActivity1.class.getName(), Phone.nextScreen(main));
        assertEquals(100, prefs().getLong("ProductId", 0));
        assertEquals(71, prefs().getLong("ActivationId", 0));
        assertEquals("51234567890", prefs().getString("SerialKey", null));
        assertEquals("https://content-service.example/files/p100.json", prefs().getString("ProductS3FilePath", null));
        assertEquals(3, prefs().getInt("ProductS3Version", 0));
        assertEquals("rest-url", prefs().getString("ConfSettingsRestUrl", null));
    }

    /**
     * Inserts straight into the local table for user 501, with ProductId 100 + id so every row has
     * its own product; MySubscriptionActivity reads these rows without any sync.
     */
    private void activation(DBHelper db, long id, String name, String validTo, String deviceKey) {
        ProductActivationDao p = new ProductActivationDao();
        p.setUserId(501);
        p.setActivationId(id);
        p.setProductId(100 + id);
        p.setProductName(name);
        p.setValidTo(validTo);
        p.setDeviceKey(deviceKey);
        db.insert_Product_Activation_Info(p);
    }

    @Test
    public void subscriptionsShowValidThenExpiredProducts() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        activation(db, 1, "Chemistry", "2099-01-01 00:00:00", "my-device");
        activation(db, 2, "Biology", "2020-01-01 00:00:00", "my-device");
        // At first only the far-future row is shown; the past-dated one is held back until the
        // filter asks for it.
        MySubscriptionActivity subscriptions = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        ViewGroup list = subscriptions.findViewById(R.id.recyclerViewForCategories);
        assertEquals(1, list.getChildCount());
        assertEquals("Chemistry", text(list, 0, R.id.product_name));
        subscriptions.findViewById(R.id.filter_btn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner spinner = filter.findViewById(R.id.course_spinner1);
        spinner.setSelection(2);
        // The listener is called directly with position 2, so the filter's choice is set even if
        // setSelection does not fire it. Position 2 is the expired choice: afterwards the list
        // shows only the past-dated product.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        filter.findViewById(R.id.filter_btn11).performClick();
        assertEquals(1, list.getChildCount());
        assertEquals("Biology", text(list, 0, R.id.product_name));
    }

    @Test
    public void expiredFilterWithNoExpiredProductsEmptiesTheList() {
        activation(new DBHelper(RuntimeEnvironment.getApplication()), 1, "Chemistry", "2099-01-01 00:00:00", "my-device");
        MySubscriptionActivity subscriptions = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        ViewGroup list = subscriptions.findViewById(R.id.recyclerViewForCategories);
        subscriptions.findViewById(R.id.filter_btn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner spinner = filter.findViewById(R.id.course_spinner1);
        // Here only the listener is called, with no setSelection, so the filter must take its
        // choice from the listener. With nothing expired the list ends up with no rows rather than
        // keeping the valid one.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        filter.findViewById(R.id.filter_btn11).performClick();
        assertEquals(0, list.getChildCount());
    }
}
