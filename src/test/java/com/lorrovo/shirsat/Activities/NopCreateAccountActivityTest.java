/*
 * Exercises NopCreateAccountActivity's registration. Local checks (captcha, matching emails) run
 * before any Register request, then a one-time SMS code verifies the new store customer. setUp
 * fills every field with valid, matching values and ticks the checkbox, so each test breaks one
 * field and sees only that check fail.
 */
package com.lorrovo.shirsat.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrovo.shirsat.Phone;
import com.lorrovo.shirsat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class NopCreateAccountActivityTest {
    private BackEnd backEnd;
    private NopCreateAccountActivity activity;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        backEnd = BackEnd.start();
        activity = Robolectric.buildActivity(NopCreateAccountActivity.class).setup().get();
        type(R.id.firstNameEditText, "Ravi");
        type(R.id.lastNameEditText, "Kale");
        type(R.id.emailEditText, "ravi@example.com");
        type(R.id.confirmemailEditText, "ravi@example.com");
        type(R.id.phoneEditText, "9800000001");
        type(R.id.PasswordEditText, "Ravi-pass1");
        type(R.id.confirmPasswordEditText, "Ravi-pass1");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The captcha text is read back from its own field, so a test can type it exactly or spoil it
     * on purpose.
     */
    private String captcha() {
        return ((EditText) activity.findViewById(R.id.captcha_img)).getText().toString();
    }

    @Test
    public void wrongCaptchaIsRefused() {
        // Appending a character makes the entry differ whatever the captcha is; the refusal shows
        // at once and no Register call is recorded.
        type(R.id.edt_text_image, captcha() + "X");
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("The captcha does not match", Phone.dialogMessage());
        assertFalse(backEnd.calls.contains("api/Nop/Register"));
    }

    @Test
    public void confirmEmailThatDiffersIsRefused() {
        type(R.id.confirmemailEditText, "ravi@example.org");
        type(R.id.edt_text_image, captcha());
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("Email and Confirm Email do not match", Phone.dialogMessage());
        assertFalse(backEnd.calls.contains("api/Nop/Register"));
    }

    @Test
    public void rightCaptchaThenTheSmsCodeCompleteTheRegistration() throws Exception {
        type(R.id.edt_text_image, captcha());
        activity.findViewById(R.id.submitButton).performClick();
        // Registration has returned once the code screen is visible, and the customer exists on
        // the back end by then, so its Id can be used to look up the SMS code.
        Phone.await(() -> activity.findViewById(R.id.otp_screen).getVisibility() == View.VISIBLE);
        int customerId = backEnd.customer("ravi@example.com").getInt("Id");
        // On the code screen the code is typed into the field with the emailAddressForLogin id; a
        // wrong code is refused without verifying the customer.
        type(R.id.emailAddressForLogin, "000000");
        activity.findViewById(R.id.signInButton).performClick();
        Phone.await(() -> "The code is not correct".equals(Phone.dialogMessage()));
        type(R.id.emailAddressForLogin, backEnd.smsCode(customerId));
        activity.findViewById(R.id.signInButton).performClick();
        Phone.await(() -> backEnd.customer("ravi@example.com").optBoolean("Verified"));
        // The dialog must be both showing and carrying the success text; its positive button leads
        // back to SignInActivityNopCommercePassword.
        Phone.await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && Phone.dialogMessage().startsWith("Registration Successful"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SignInActivityNopCommercePassword.class.getName(), Phone.nextScreen(activity));
    }
}
