/*
 * Drives the app from end to end under Robolectric as a scripted walk-through that prints each
 * screen. start prepares the device with Phone.setUp and seeds BackEnd with a user, a store
 * customer, one activation and the files it refers to. It then builds the launcher and follows up
 * to ten screens: nextScreen waits for the intent the current screen starts, the loop builds that
 * activity, waits for its list to fill, prints it with show and acts on it according to its class
 * name. print walks the view tree and prints visible texts, and shownOn decides whether the newest
 * dialog belongs to the screen being printed.
 */
package com.lorrovo.shirsat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovo.shirsat.Activities.DisplayHTMLContent;
import com.lorrovo.shirsat.Activities.LauncherActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import standin.BackEnd;

/**
 * The app's start in its host: the launcher on a phone with the stand-in back end up. It follows
 * each screen the app opens and prints what the screen shows: a user "demo" (password "demo")
 * signs in, then the store customer demo@example.com (password "demo") signs in to the store,
 * opens My Learning, its course "Physics" and the course's first item. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Phone.setUp();
        BackEnd backEnd = BackEnd.start();
        // User id 1001 is the key that addActivation uses below, and the e-mail is the same as
        // that of the customer added next.
        backEnd.addUser(1001, "demo", "demo", "Demo Student", "demo@example.com");
        backEnd.addCustomer("demo@example.com", "demo", "Demo");
        // The user holds one activated course, put here behind the licence server's check as a
        // test would.
        backEnd.addActivation(1001, new JSONObject().put("ActivationId", 71).put("ProductId", 100).put("Code", 100)
                .put("ProductName", "Physics").put("SerialKeySerial", "51234567890").put("TenantId", 1)
                .put("ValidFrom", "2026-01-01 00:00:00").put("ValidTo", "2099-01-01 00:00:00").put("DeviceKey", "any")
                .put("SerialKeyAllowedDevices", "Android")
                .put("ModuleS3FilePath", "https://content-service.example/files/p100-modules.json")
                .put("ProductS3FilePath", "https://content-service.example/files/p100.json"));
        // These paths are the parts after the host of the activation's ModuleS3FilePath and
        // ProductS3FilePath URLs and of the item's ContentUrl in the next file.
        backEnd.addFile("files/p100-modules.json", "[{\"Id\":11,\"Title\":\"Mechanics\",\"ParentId\":0,\"ProductId\":100,\"IsActive\":1,\"TenantId\":1}]".getBytes(StandardCharsets.UTF_8));
        backEnd.addFile("files/p100.json", ("[{\"Id\":1,\"Name\":\"Introduction\",\"ContentKey\":\"1\",\"EContentType\":3,\"ModuleId\":0,"
                + "\"ProductId\":100,\"IsActive\":1,\"TenantId\":1,\"ContentUrl\":\"https://content-service.example/files/intro.html\"}]")
                .getBytes(StandardCharsets.UTF_8));
        backEnd.addFile("files/intro.html", "<html><body>Introduction</body></html>".getBytes(StandardCharsets.UTF_8));
        // ACTION_MAIN matches a launch from the home screen; setup runs create, start, resume and
        // makes the activity visible, so its first work has already been queued.
        Activity screen = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(screen);
        int storeHomeVisits = 0;
        // The walk is bounded: it ends after ten screens, or earlier when a screen starts no other
        // screen within nextScreen's wait.
        for (int step = 0; step < 10; step++) {
            Intent next = nextScreen(screen);
            if (next == null) {
                break;
            }
            // The intent's component is resolved to a class by name, and the activity is built
            // with that same intent, so any extras the previous screen put in reach the new one.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // MainActivity keeps its list under productList and the other screens under
            // recyclerView; on a screen without that id, findViewById gives null and the wait
            // below is skipped.
            final ViewGroup list = screen.findViewById(screen.getClass().getSimpleName().equals("MainActivity") ? R.id.productList : R.id.recyclerView);
            if (list != null) {
                // Lists fill only after the back end answers from its own threads, so printing
                // waits until the first row is added, for at most Phone.await's 20 seconds.
                Phone.await(() -> list.getChildCount() > 0);
            }
            show(screen);
            if (screen instanceof DisplayHTMLContent) {
                // getLastLoadedUrl gives the URL most recently passed to the WebView's loadUrl, or
                // null if none was.
                System.out.println("  web page: " + shadowOf((WebView) screen.findViewById(R.id.webViewHelp)).getLastLoadedUrl());
            }
            switch (screen.getClass().getSimpleName()) {
                case "SignInActivity":
                    signIn(screen, "demo", "demo");
                    break;
                case "SignInActivityNopCommercePassword":
                    signIn(screen, "demo@example.com", "demo");
                    break;
                case "MyAccountPage":
                    // storeHomeVisits counts arrivals at MyAccountPage, and the post-increment
                    // makes the first arrival compare 0. On the first visit the test goes straight
                    // to My Learning; from the second visit on, it cancels the newest dialog
                    // first.
                    if (storeHomeVisits++ > 0) {
                        System.out.println("  > taps \"Cancel\" on the language dialog");
                        // getLatestDialog gives the last dialog shown anywhere in the run; here it
                        // is taken to be the one that holds btn_cancel1.
                        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel1).performClick();
                    }
                    System.out.println("  > taps \"My Learning\"");
                    screen.findViewById(R.id.My_Learning).performClick();
                    break;
                case "MainActivity":
                    System.out.println("  > taps the first product");
                    // list is the productList found above, so child 0 is the row of the first
                    // product.
                    list.getChildAt(0).performClick();
                    break;
                case "ContentListActivity1":
                    System.out.println("  > taps the first item");
                    ((ViewGroup) screen.findViewById(R.id.recyclerView1)).getChildAt(0).performClick();
                    break;
                // Other screens get no input; the next pass waits for whatever screen they open on
                // their own.
                default:
                    break;
            }
        }
    }

    /** The next screen of the app that the activity opens within a few seconds, or null. */
    private static Intent nextScreen(Activity screen) throws InterruptedException {
        // 500 passes of about 10 ms each make roughly five seconds, plus the time the looper takes
        // to run its tasks.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity pops the intent, so each started intent is seen exactly once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // An intent with no component is not one of the app's screens; it is logged and
            // dropped, and the wait goes on.
            if (next != null) {
                System.out.println("  > the system's screen " + next.getAction() + " (passed)");
            }
            Thread.sleep(10);
        }
        // null tells start that this screen opened nothing further, and the walk stops.
        return null;
    }

    /**
     * Both sign-in screens use the same three ids, so a single helper serves both of them.
     */
    private static void signIn(Activity screen, String username, String password) {
        ((EditText) screen.findViewById(R.id.emailAddressForLogin)).setText(username);
        ((EditText) screen.findViewById(R.id.passwordForLogin)).setText(password);
        System.out.println("  > types " + username + " / " + password + " and taps \"Sign in\"");
        screen.findViewById(R.id.signInButton).performClick();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing and whose context leads back to this activity is
        // printed, so a dialog left over from an earlier screen does not appear under this one.
        if (dialog != null && dialog.isShowing() && shownOn(dialog.getContext(), activity)) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static boolean shownOn(Context context, Activity activity) {
        // Peels off ContextWrapper layers, such as the ContextThemeWrapper a dialog usually gets,
        // until it reaches the activity or a context that wraps nothing further.
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Button and EditText both extend TextView, so they are told apart here inside the
            // TextView branch.
            String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
            // An empty text falls back to the hint, so an empty field prints its placeholder; a
            // view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + kind + ": " + shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
