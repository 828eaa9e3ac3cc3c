/*
 * Robolectric tests that drive ContentListActivity1 against a BackEnd seeded with one user, a
 * module file and a product content file, plus the "MyStudent" preferences that hold the session
 * and the chosen product. setUp must finish before any activity is built, because the activity
 * reads these preferences and files while it is being set up. Each test first inserts its own
 * database rows through the shared DBHelper, such as the activation or usage and tag rows. It then
 * calls open(), which waits until the module list has rows. The tests read row texts with texts()
 * and click into modules and into the history and tag dialogs.
 */
package com.lorrovo.shirsat.ModuleDownload;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.AnalticsNewDao;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.ProductActivationDao;
import com.lorrovo.shirsat.Models.Serial_key_item_dao;
import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class ContentListActivity1Test {
    private BackEnd backEnd;
    /**
     * Shares the application's database with the activity, so rows inserted here are the ones the
     * screen later reads.
     */
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        backEnd = BackEnd.start();
        backEnd.addUser(501, "asha", "secret-1", "Asha Patil", "asha@example.com");
        // One module, Id 11 "Mechanics", at top level (ParentId 0); it becomes the single row of
        // the module list.
        backEnd.addFile("files/p100-modules.json", new JSONArray()
                .put(new JSONObject().put("Id", 11).put("Title", "Mechanics").put("ParentId", 0).put("ProductId", 100).put("IsActive", 1).put("TenantId", 1))
                .toString().getBytes(StandardCharsets.UTF_8));
        // Item 1 has ModuleId 0, so it is the only item at top level. Items 2 and 3 belong to
        // module 11 and appear only after that module is opened.
        backEnd.addFile("files/p100.json", new JSONArray()
                .put(content(1, "Introduction", 0)).put(content(2, "Newton laws", 11)).put(content(3, "Friction", 11)).toString().getBytes(StandardCharsets.UTF_8));
        db = new DBHelper(RuntimeEnvironment.getApplication());
        // commit() writes the values synchronously, so the activity built later sees them. The two
        // file-path keys point at the files registered above, and "Physics" is the title the
        // screen shows again after going back.
        prefs().edit().putLong("UserId", 501).putString("MyTokenWeb", backEnd.tokenFor("asha")).putString("SELECTED_LANGUAGE", "en_US")
                .putLong("ProductId", 100).putString("ProductName", "Physics").putString("SerialKey", "51234567890")
                .putLong("ActivationId", 71).putLong("ProductTenantId", 1)
                .putString("ModuleS3FilePath", "https://content-service.example/files/p100-modules.json")
                .putString("ProductS3FilePath", "https://content-service.example/files/p100.json").commit();
    }

    /**
     * ContentKey is the id as text and SortOrder equals the id. For example, item 3 gets key "3",
     * which is what the restricted test grants through its serial key row.
     */
    private static JSONObject content(int id, String name, int moduleId) throws Exception {
        return new JSONObject().put("Id", id).put("Name", name).put("ContentKey", String.valueOf(id)).put("EContentType", 1)
                .put("ModuleId", moduleId).put("ProductId", 100).put("IsActive", 1).put("TenantId", 1).put("SortOrder", id);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyStudent", 0);
    }

    /**
     * Inserts the activation row that links user 501, activation 71 and product 100. With access
     * status 1 every item is listed. With status 2 the restricted test sees only items whose keys
     * have a serial key row.
     */
    private void activation(int accessStatus) {
        ProductActivationDao p = new ProductActivationDao();
        p.setUserId(501);
        p.setActivationId(71);
        p.setProductId(100);
        p.setSerialKeySerial("51234567890");
        p.setSerialKeyAccessStatus(accessStatus);
        db.insert_Product_Activation_Info(p);
    }

    /**
     * Returns one text per child row, in child order, from the TextView with the given id; a row
     * without that view makes the cast or lookup fail.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private ContentListActivity1 open() {
        // setup() runs create, start and resume; the lists fill in afterwards, so reading them at
        // once could find no children.
        ContentListActivity1 activity = Robolectric.buildActivity(ContentListActivity1.class).setup().get();
        ViewGroup modules = activity.findViewById(R.id.recyclerView);
        // Polls until the module list has at least one row, which means the catalogue has loaded.
        Phone.await(() -> modules.getChildCount() > 0);
        return activity;
    }

    @Test
    public void catalogueShowsModulesAndItemsAndDrillsIntoAModuleAndBack() {
        activation(1);
        ContentListActivity1 activity = open();
        ViewGroup modules = activity.findViewById(R.id.recyclerView);
        ViewGroup items = activity.findViewById(R.id.recyclerView1);
        assertEquals(List.of("Mechanics"), texts(modules, R.id.module_title));
        assertEquals(List.of("Introduction"), texts(items, R.id.content_name));
        // Opening module 11 replaces the item list with that module's items and puts the module
        // name in the title.
        modules.getChildAt(0).performClick();
        assertEquals("Mechanics", ((TextView) activity.findViewById(R.id.filterResultTitle)).getText().toString());
        assertEquals(List.of("Newton laws", "Friction"), texts(items, R.id.content_name));
        // Back returns to the top level, showing item 1 and the product name again, rather than
        // leaving the screen.
        activity.onBackPressed();
        assertEquals(List.of("Introduction"), texts(items, R.id.content_name));
        assertEquals("Physics", ((TextView) activity.findViewById(R.id.filterResultTitle)).getText().toString());
    }

    @Test
    public void restrictedSerialKeyShowsOnlyItsContentKeys() {
        // Status 2 together with a serial key row for ContentKey 3 leaves only "Friction" among
        // module 11's two items.
        activation(2);
        Serial_key_item_dao key = new Serial_key_item_dao();
        key.setUserId(501);
        key.setProductCode(100);
        key.setActivationId(71);
        key.setContentKey(3);
        db.insert_serial_key_items(key);
        ContentListActivity1 activity = open();
        // Calls the click handler directly with the module's id and title instead of clicking a
        // row.
        activity.onModuleClick(11, "Mechanics");
        assertEquals(List.of("Friction"), texts(activity.findViewById(R.id.recyclerView1), R.id.content_name));
    }

    @Test
    public void historyAndTagsListTheirRows() {
        activation(1);
        // Usage row for content 1, the top-level "Introduction" item shown in row 0, with 4
        // consumed opens.
        AnalticsNewDao usage = new AnalticsNewDao();
        usage.setUserId(501);
        usage.setActivationId(71);
        usage.setProductId(100);
        usage.setContentId(1);
        usage.setConsumedOpens(4);
        db.insert_Item_Activites_From_Web_Response(usage);
        ContentTagsDao tag = new ContentTagsDao();
        tag.setUserId(501);
        tag.setContentId(1);
        tag.setTagName("Key formula");
        tag.setTagTimeStamp("00:02:10");
        db.insert_ContentTags_From_Web_Response(tag);
        ContentListActivity1 activity = open();
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recyclerView1)).getChildAt(0);
        row.findViewById(R.id.history).performClick();
        // The history dialog lists one row per usage record; its Consumed_views text shows the
        // stored count of 4.
        ListView history = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(1, history.getAdapter().getCount());
        TextView consumedViews = history.getAdapter().getView(0, null, history).findViewById(R.id.Consumed_views);
        assertEquals("4", consumedViews.getText().toString());
        // The tags button opens a second dialog; getLatestAlertDialog now returns that one, whose
        // first row carries the tag name.
        row.findViewById(R.id.tags).performClick();
        AlertDialog tags = ShadowAlertDialog.getLatestAlertDialog();
        TextView tagName = tags.getListView().getAdapter().getView(0, null, tags.getListView()).findViewById(R.id.tag_name);
        assertEquals("Key formula", tagName.getText().toString());
    }
}
