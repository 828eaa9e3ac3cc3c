package com.lorrovo.shirsat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovo.shirsat.Activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackEnd;

/**
 * The app's start in its host: the launcher on a phone with the stand-in back end up. It follows
 * each screen the app opens and prints what the screen shows; a user "demo" (password "demo")
 * signs in on the sign-in screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Phone.setUp();
        BackEnd.start().addUser(1001, "demo", "demo", "Demo Student", "demo@example.com");
        Activity screen = Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(screen);
        for (int step = 0; step < 6; step++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("  > the system's screen " + next.getAction() + " (passed)");
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen);
            if (screen.getClass().getSimpleName().equals("SignInActivity")) {
                ((EditText) screen.findViewById(R.id.emailAddressForLogin)).setText("demo");
                ((EditText) screen.findViewById(R.id.passwordForLogin)).setText("demo");
                System.out.println("  > types demo / demo and taps \"Sign in\"");
                screen.findViewById(R.id.signInButton).performClick();
                final Activity signIn = screen;
                Phone.await(() -> shadowOf(signIn).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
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
