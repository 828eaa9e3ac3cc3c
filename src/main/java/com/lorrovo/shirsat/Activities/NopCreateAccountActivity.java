/*
 * Runs account sign-up as three chained server calls from one screen. submitForm checks the
 * fields, the captcha text and the terms checkbox locally, then CreateAccount posts the
 * registration. On success the returned customer id, country code and phone number are stored in
 * fields, and SendOTPTOUSer asks for a verification code and reveals the embedded OTP panel. The
 * panel's sign-in button sends the typed code through login_user_with_OTP_Submit1, and its success
 * dialog returns to the sign-in screen. onCreate must build the localized resources before any
 * dialog appears, and every network step toggles the sign-up button and progress bar that its
 * callbacks later restore.
 */
package com.lorrovo.shirsat.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the form views and the server-returned values in fields, so the later calls read what
 * earlier callbacks stored. All network callbacks run on the main thread, so they update views
 * directly.
 */
public class NopCreateAccountActivity extends AppCompatActivity {
    private static final String TAG = "NopCreateAccountActivity";
    /**
     * Shared preference file that stores SELECTED_LANGUAGE and also the raw OTP responses under
     * Res3 and Res6.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    TextInputEditText firstNameEditText, lastNameEditText, emailEditText,confirmemailEditText;
    TextInputEditText phonenumberEditText,passwordEditText,confirmpasswordEditText;
    /**
     * captchaImage is an EditText that shows the generated challenge letters as plain text;
     * captchaEditText is where the user types them back.
     */
    EditText captchaEditText, captchaImage;
    Context context;
    EditText EnterOTP_emailAddressForLogin;
    String Stream_status_res;
    /**
     * Localized resources taken from the context that setLocale returns. They stay null until
     * onCreate reaches that step, so a message dialog shown before then fails inside its own try
     * block.
     */
    Resources resources;
    String PlainCaptcha, EncryptedCaptcha;
    public Locale locale;
    String current_lang;
    WebView webView1;
    CheckBox aggrement_1;
    CountryCodePicker ccp;
    /**
     * Dial code with a leading plus, for example "+91" by default or "+44" once code 44 is picked.
     * It is sent under the key SelectedCountryTwoLetterIsoCode in the registration body.
     */
    String My_Country="+91";
    ProgressBar progressBar;
    Dialog insert_add_passanger_dialog12;
    TextView aggrement_;
    Button NewCaptchaButton, SignUpButton;
    Dialog Teacher_Dialaog2;
    RelativeLayout relativeLayout;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Zero until CreateAccount stores the id from a successful response. SendOTPTOUSer refuses to
     * run while it is zero, and optInt also yields zero when the key is missing.
     */
    int customerid;
    /**
     * Code typed into the OTP field, read just before it is submitted.
     */
    String otp;
    /**
     * These four values come from the server's responses and are echoed back in the next request.
     * They must be set by CreateAccount and SendOTPTOUSer before the code is submitted.
     */
    String selectedcountrytwoletterisocode1;
    String formactionname;
    String phonenumber;
    int waitingtimefornextresendcoderequestinseconds;
    @Override
    protected void onCreate(Bundle paramBundle)
    {
        try
        {
            super.onCreate(paramBundle);
            // The editor is created first because Display_Language1 and setLocale both write the
            // language through it.
            editor=getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            // Null on first launch, and in that case the default is written to preferences
            // straight away.
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1(current_lang);
            }
            // Updates the base context's resources, which the getString calls in the validate
            // methods then use.
            Display_Language1(current_lang);
            // Keeps the context whose resources hold the chosen locale; the resources field used
            // for messages and labels is taken from it.
            context = setLocale(NopCreateAccountActivity.this, current_lang);
            resources = context.getResources();
            // The layout must be inflated before init and initProgressBar, since both look up
            // views by id. Any exception here leaves the screen partly wired.
            setContentView(R.layout.nop_create_account_activity);
            init();
            initProgressBar();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    //Aggrement pop up
    public void Display_Aggrement() {
        try {
            // Full-screen dialog themed with the style shipped in the country picker library.
            insert_add_passanger_dialog12 = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Light);

            // Not cancelable, so only the Cancel button below closes it.
            insert_add_passanger_dialog12.setCancelable(false);
            insert_add_passanger_dialog12.setContentView(R.layout.teacher_profile);
            webView1 = insert_add_passanger_dialog12.findViewById(R.id.web_teacher);
            WebSettings settings = webView1.getSettings();
            // JavaScript must stay on, because onPageFinished injects a script into every loaded
            // page.
            settings.setJavaScriptEnabled(true);
            //noinspection deprecation
            settings.setLoadWithOverviewMode(true);
            //noinspection deprecation
            settings.setUseWideViewPort(true);
            //noinspection deprecation
            settings.setSupportZoom(true);
            //noinspection deprecation
            settings.setDefaultFontSize(22);
//Disabling Zoom Controls
            //noinspection deprecation
            settings.setBuiltInZoomControls(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Loads the terms fresh every time instead of from the WebView cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(true);
            //noinspection deprecation
            webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView1.setScrollbarFadingEnabled(true);

            // Uses a hardware layer from KitKat onward and a software layer on older releases.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            webView1.loadUrl("https://www.portal-host.example/terms-and-conditions");

            // Returning true after loading the URL keeps followed links inside this WebView
            // instead of handing them to another app.
            webView1.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Removes the first element marked with role toolbar after each page load. If
                    // the page has no such element, the script throws inside the page and the app
                    // is not affected.
                    webView1.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");

                    }
                });

            Button button = insert_add_passanger_dialog12.findViewById(R.id.btn_cancel1);
            // The label comes from the localized resources, which is why this dialog can only be
            // used after onCreate has set them.
            button.setText(resources.getString(R.string.MainActivity_Cancel));
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    insert_add_passanger_dialog12.dismiss();
                }
            });
            insert_add_passanger_dialog12.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void init()
    {
        try {
            firstNameEditText = findViewById(R.id.firstNameEditText);
            lastNameEditText = findViewById(R.id.lastNameEditText);
            emailEditText = findViewById(R.id.emailEditText);
            confirmemailEditText = findViewById(R.id.confirmemailEditText);
            phonenumberEditText = findViewById(R.id.phoneEditText);
            passwordEditText = findViewById(R.id.PasswordEditText);
            confirmpasswordEditText = findViewById(R.id.confirmPasswordEditText);
            captchaEditText = findViewById(R.id.edt_text_image);
            captchaImage = findViewById(R.id.captcha_img);
            NewCaptchaButton = findViewById(R.id.btn_refresh);
            SignUpButton = findViewById(R.id.submitButton);
            aggrement_ = findViewById(R.id.termsOfAgreement);
            aggrement_1 = findViewById(R.id.checkBox);
            // Opens the terms only while a network is available. isOnline shows its own toast
            // otherwise.
            aggrement_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isOnline()) {
                            Display_Aggrement();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Fills the captcha with four random uppercase letters. The fixed fallback is used
            // only when the generator returns null, which happens only for a length of zero or
            // less.
            String str = getAlphaNumericString(4);
            if (str == null) {
                captchaImage.setText("HJKL");
            } else {
                captchaImage.setText(str);
            }
//Ccp Listener for country
            ccp = findViewById(R.id.ccp);
            // Keeps My_Country in step with the picker; until the user changes it, the "+91"
            // default is sent.
            ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected() {
                    String selectedCountryCode = ccp.getSelectedCountryCode();
                    My_Country = "+"+selectedCountryCode;
                }
            });

            // Replaces the challenge with new letters. The user's earlier typed answer is left as
            // is and will be compared against the new text.
            NewCaptchaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str = getAlphaNumericString(4);
                    if (str == null) {
                        captchaImage.setText("HJKL");
                    } else {
                        captchaImage.setText(str);
                    }
                }
            });
            SignUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitForm();
                }
            });
            // OTP panel embedded in this layout. It stays hidden until SendOTPTOUSer succeeds and
            // is hidden again on most failures.
            relativeLayout = findViewById(R.id.otp_screen);
            EnterOTP_emailAddressForLogin = findViewById(R.id.emailAddressForLogin);
            Button signInButton = findViewById(R.id.signInButton);
            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty code is stopped with a dialog; any other text is sent as is,
                        // without trimming.
                        otp = EnterOTP_emailAddressForLogin.getText().toString();
                        if (otp.isEmpty()) {
                            DisplayMessage(resources.getString(R.string.Please_Enter_OTP));
                        } else {
                            login_user_with_OTP_Submit1();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Despite its id, this button requests a new code by calling SendOTPTOUSer again with
            // the stored customer id.
            Button cancelButton = findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SendOTPTOUSer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Must run after setContentView; it swaps the spinner's indeterminate drawable for the spinkit
     * Circle animation.
     */
    private void initProgressBar() {
        progressBar = findViewById(R.id.progressBar);
        Circle doubleBounce = new Circle();
        progressBar.setIndeterminateDrawable(doubleBounce);
    }
    /**
     * Click handler named in the layout. It behaves the same as onBackPressed.
     */
    public void handleBackButton(View source) {
        super.onBackPressed();
        Intent login = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
        // With CLEAR_TOP, an existing sign-in activity in the task is brought forward and the
        // activities above it are removed.
        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(login);
        finish();
    }
    /**
     * Picks n letters from A to Z only, with no digits. Math.random is in [0,1), so 26 times it
     * truncates to an index from 0 to 25; for example 0.5 gives 13, which is 'N'.
     */
    public String getAlphaNumericString(int n) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String string = null;
        try {
            StringBuilder sb = new StringBuilder(n);
            for (int i = 0; i < n; i++) {
                int index = (int) (alphabet.length() * Math.random());
                sb.append(alphabet.charAt(index));
                // The result is assigned inside the loop, so for n of zero the loop never runs and
                // null is returned.
                string = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }
    /**
     * Checks run in a fixed order, and the first failure shows a single dialog and stops. The
     * network call happens only after every check passes and isOnline is true.
     */
    private void submitForm() {
        try {
            if (!validateName()) {
                return;
            }
            if (!validateName1()) {
                return;
            }
            if (!validateEmailId()) {
                return;
            }
            if (!validatePhoneno()) {
                return;
            }
            if (!validatePassword()) {
                return;
            }
            if (!validateConfirmPassword()) {
                return;
            }
            // Format is checked only after validateEmailId has ruled out an empty field.
            Editable email = emailEditText.getText();
            Objects.requireNonNull(email);
            boolean isValidEmailId = isValidEmail(email.toString().trim());
            if (!isValidEmailId) {
                Toast.makeText(getApplicationContext(), this.resources.getString(R.string.err_msg_email_not_correct_format), Toast.LENGTH_LONG).show();
                return;
            } else {
                String emailId = this.emailEditText.getText().toString();
                String confrmemailId = confirmemailEditText.getText().toString();
                if (!emailId.trim().equals(confrmemailId.trim())) {
                    DisplayMessage("Email and Confirm Email do not match");
                    return;
                }
                Editable password = this.passwordEditText.getText();
                Objects.requireNonNull(password);
                String enteredPassword = password.toString();
                Editable confirmPassword = this.confirmpasswordEditText.getText();
                Objects.requireNonNull(confirmPassword);
                String enteredconfirmPassword = confirmPassword.toString();
                // Also compared after trimming, which matches the trimmed password that
                // CreateAccount sends.
                if (!enteredPassword.trim().equals(enteredconfirmPassword.trim())) {
                    Toast.makeText(this.getBaseContext(), this.resources.getString(R.string.err_msg_password_not_matched), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str4 = this.captchaImage.getText().toString();
                    PlainCaptcha = this.captchaEditText.getText().toString().trim();
                    // Case-sensitive and exact, so the challenge "ABCD" is not matched by "abcd".
                    if (!str4.trim().equals(PlainCaptcha.trim())) {
                        DisplayMessage(resources.getString(R.string.err_msg_captcha_not_matched));
                        return;
                       }
                    else if(!aggrement_1.isChecked())
                         {
                                DisplayMessage(resources.getString(R.string.err_msg_Accept_terms));
                                return;
                         }
                    else {
                        EncryptedCaptcha = new BCCrypt().AESEncryption(PlainCaptcha, "YOUR_AES_KEY_16B", true);
                        // isOnline shows its own toast when it returns false, so nothing more is
                        // needed here.
                        if (isOnline()) {
                            CreateAccount();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rejects null or empty text first, then requires a full match against the platform's email
     * pattern.
     */
    private static boolean isValidEmail(String email)
    {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Each validate method trims its field, shows one dialog and returns false when the field is
     * empty. Their messages come from the activity's own resources, which Display_Language1
     * localized in onCreate.
     */
    public boolean validateName() {
        Editable fname = this.firstNameEditText.getText();
        Objects.requireNonNull(fname);
        if (fname.toString().trim().isEmpty()) {
            DisplayMessage(getString(R.string.err_msg_register_name));
            return false;
        }
        return true;
    }
    public boolean validateName1() {
        Editable lname = this.lastNameEditText.getText();
        Objects.requireNonNull(lname);
        if (lname.toString().trim().length() == 0) {
            DisplayMessage(getString(R.string.err_msg_register_lastname));
            return false;
        }
        return true;
    }
    public boolean validateEmailId() {
        Editable email = this.emailEditText.getText();
        Objects.requireNonNull(email);
        if (email.toString().trim().length() == 0) {
            DisplayMessage(getString(R.string.err_msg_register_emailid));
            return false;
        }
        return true;
    }
    public boolean validateConfirmEmailId() {
        Editable confirmemail = this.confirmemailEditText.getText();
        Objects.requireNonNull(confirmemail);
        if (confirmemail.toString().trim().length() == 0) {
            DisplayMessage(getString(R.string.err_msg_register_confirmemaiid));
            return false;
        }
        return true;
    }
    public boolean validatePhoneno() {
        Editable phoneno = this.phonenumberEditText.getText();
        Objects.requireNonNull(phoneno);
        if (phoneno.toString().trim().length() == 0) {
            DisplayMessage(getString(R.string.err_msg_register_phoneno));
            return false;
        }
        return true;
    }
    public boolean validatePassword() {
        Editable paswrd = this.passwordEditText.getText();
        Objects.requireNonNull(paswrd);
        if (paswrd.toString().trim().length() == 0) {
            DisplayMessage(getString(R.string.err_msg_register_password));
            return false;
        }
        return true;
    }
    public boolean validateConfirmPassword() {
        Editable confirmpaswrd = this.confirmpasswordEditText.getText();
        Objects.requireNonNull(confirmpaswrd);
        if (confirmpaswrd.toString().trim().length() == 0) {
            DisplayMessage(getString(R.string.err_msg_register_confirmpassword));
            return false;
        }
        return true;
    }
    /**
     * Shows a non-cancelable dialog closed only by its Cancel button. Any exception, such as
     * resources still being null, is printed and swallowed.
     */
    public void DisplayMessage(String str) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.resources.getString(R.string.MainActivity_Message)).setMessage(str).setCancelable(false).setNegativeButton(this.resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog2, int paramAnonymousInt) {
                    dialog2.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity first, and then the sign-in screen is started with
        // CLEAR_TOP.
        super.onBackPressed();
        Intent login = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(login);
        finish();
    }
    /**
     * Treats the device as online only when an active network exists, is connected and is
     * available. Otherwise it shows a toast and returns false, so callers just skip their work.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(this, this.resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG).show();
        return false;
    }
    /**
     * First registration step. It hides Sign Up and shows the spinner, and each callback path
     * below shows the button again unless the OTP request is started.
     */
    public void CreateAccount() {
        try {
            SignUpButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            OkHttpClient.Builder build = new OkHttpClient.Builder();
            // Two-minute connect and read timeouts. The client is rebuilt on every call.
            build.connectTimeout(2, TimeUnit.MINUTES);
            build.readTimeout(2, TimeUnit.MINUTES);
            OkHttpClient client = build.build();
            // The scalars converter is added before Gson, so the String body and String response
            // pass through as raw text instead of being JSON-encoded.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.portal-host.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(build.build())
                    .build();
            Api api = retrofit.create(Api.class);
            // Builds a flat JSON body with names and email, a nested PhoneNumberConfirmation
            // object holding the phone number and dial code, and the password.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FirstName", firstNameEditText.getText().toString().trim());
            jsonObject.put("LastName", lastNameEditText.getText().toString().trim());
            jsonObject.put("Email", emailEditText.getText().toString().trim());
            JSONObject jsonObject2=new JSONObject();
            jsonObject2.put("PhoneNumber",phonenumberEditText.getText().toString().trim());
            jsonObject2.put("SelectedCountryTwoLetterIsoCode",My_Country);
            jsonObject.put("PhoneNumberConfirmation",jsonObject2);
            jsonObject.put("Password", passwordEditText.getText().toString().trim());
            // ConfirmPassword is filled from the password field; submitForm has already checked
            // that both fields match after trimming.
            jsonObject.put("ConfirmPassword", passwordEditText.getText().toString().trim());
            // The first argument is read from the string resource NopApi_Register, and the JSON is
            // sent as a plain string.
            Call<String> call = api.CreateNewAccountAPINOP11(getResources().getString(R.string.NopApi_Register),jsonObject.toString().trim());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                   if(response.isSuccessful()) {
                      try {
                            String json = response.body();
                            JSONObject obj = new JSONObject(json);
                            // optBoolean returns false when "success" is missing, so a body
                            // without it is handled as a rejection.
                            if (obj.optBoolean("success")) {
                                // Stores the server's ids before chaining into SendOTPTOUSer,
                                // which reads them.
                                customerid=obj.optInt("customerid");
                                selectedcountrytwoletterisocode1=obj.optString("selectedcountrytwoletterisocode");
                                phonenumber=obj.optString("phoneNumber");
                                SendOTPTOUSer();
                            }
                             else {
                                String message=obj.optString("message");
                                if(json.isEmpty())
                                {
                                }
                                else {
                                    DisplayMessage(message);

                                }
                                // After a rejection, Sign Up is shown again so the user can
                                // correct the form and resubmit.
                                SignUpButton.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            SignUpButton.setVisibility(View.VISIBLE);
                        }
                    } else{
                          // Expects an error body such as {"Error":{"Message":"..."}}. A missing
                          // Error object makes getJSONObject throw, which lands in the catch below
                          // without a dialog.
                          ResponseBody errorBody = response.errorBody();
                          try {
                              String source= errorBody.string();
                              JSONObject obj = new JSONObject(source);
                              JSONObject error = obj.getJSONObject("Error");
                              String message = error.optString("Message");
                              if(!message.isEmpty()) {
                                  DisplayMessage(message);
                              }
                              else {
                                  DisplayMessage("Error In Service");
                              }
                          } catch (IOException | JSONException e) {
                              SignUpButton.setVisibility(View.VISIBLE);
                              e.printStackTrace();
                          }
                          // Runs after the catch as well, so Sign Up comes back on every non-2xx
                          // response.
                          SignUpButton.setVisibility(View.VISIBLE);
                      }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    // Transport failures such as timeouts end here. They show a short toast and
                    // restore the button and the spinner.
                    Toast.makeText(NopCreateAccountActivity.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
                    SignUpButton.setVisibility(View.VISIBLE);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same registration body as CreateAccount through ServiceHandler on a new thread,
     * because that call blocks. The result is kept in Stream_status_res.
     */
    public void register()
    {
        try {
            new Thread(() -> {
                try
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FirstName", firstNameEditText.getText().toString().trim());
                    jsonObject.put("LastName", lastNameEditText.getText().toString().trim());
                    jsonObject.put("Email", emailEditText.getText().toString().trim());
                    JSONObject jsonObject2=new JSONObject();
                    jsonObject2.put("PhoneNumber",phonenumberEditText.getText().toString().trim());
                    jsonObject2.put("SelectedCountryTwoLetterIsoCode",My_Country);
                    jsonObject.put("PhoneNumberConfirmation",jsonObject2);
                    jsonObject.put("Password", passwordEditText.getText().toString().trim());
                    jsonObject.put("ConfirmPassword", passwordEditText.getText().toString().trim());
                    Stream_status_res = ServiceHandler.makeServiceCallR("https://api-host.example/FFPhoneAuthenticationCustomer/NopApi_Register", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Switches back to the main thread because DisplayMessage builds a dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the status code ServiceHandler kept from the last call; 200
                            // keeps the response, and any other code shows a message.
                            if (ServiceHandler.forgetrescode == 200) {
                                String response = Stream_status_res;
                            } else {
                                DisplayMessage("Your Stream Is not Broadcasting...");
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                });
            }).start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Second step, which asks the server to send a verification code. It is reached after
     * registration and again from the OTP panel's button, and it needs a nonzero customerid.
     */
    public void SendOTPTOUSer() {
       try {
           if (customerid != 0) {
               progressBar.setVisibility(View.VISIBLE);
               OkHttpClient.Builder build = new OkHttpClient.Builder();
               build.connectTimeout(2, TimeUnit.MINUTES);
               build.readTimeout(2, TimeUnit.MINUTES);
               OkHttpClient client = build.build();
               Retrofit retrofit = new Retrofit.Builder()
                       .baseUrl("https://www.portal-host.example/")
                       .addConverterFactory(ScalarsConverterFactory.create())
                       .addConverterFactory(GsonConverterFactory.create())
                       .client(build.build())
                       .build();
               Api api = retrofit.create(Api.class);
               JSONObject jsonObject = new JSONObject();
               // Sends back exactly the customer id, country code and phone number stored from the
               // previous response.
               jsonObject.put("customerid", customerid);
               jsonObject.put("selectedcountrytwoletterisocode", selectedcountrytwoletterisocode1);
               jsonObject.put("phonenumber", phonenumber);
               Call<String> call = api.NopApi_PhoneNumberVerificationAfterRegistration(jsonObject.toString());
               call.enqueue(new Callback<String>() {
                   @Override
                   public void onResponse(Call<String> call, Response<String> response) {
                       if (response.isSuccessful()) {
                           try {
                               String json = response.body();
                               JSONObject obj = new JSONObject(json);
                               // On success the stored values are refreshed, and the waiting time
                               // and form action name are kept. The OTP panel is then shown with
                               // Sign Up still hidden.
                               if (obj.optBoolean("success")) {
                                   customerid=obj.optInt("customerid");
                                   selectedcountrytwoletterisocode1=obj.optString("selectedcountrytwoletterisocode");
                                   phonenumber=obj.optString("phoneNumber");
                                   // optInt gives 0 if the key is absent. The value is later
                                   // echoed back in the code submission.
                                   waitingtimefornextresendcoderequestinseconds=obj.optInt("waitingtimefornextresendcoderequestinseconds");
                                   formactionname=obj.optString("formactionname");
                                   SignUpButton.setVisibility(View.GONE);
                                   relativeLayout.setVisibility(View.VISIBLE);
                               } else {
                                   String message = obj.optString("message");
                                   if (json.isEmpty()) {
                                   } else {
                                       DisplayMessage(message);

                                   }
                                   SignUpButton.setVisibility(View.VISIBLE);
                                   relativeLayout.setVisibility(View.GONE);
                               }
                           } catch (JSONException e1) {
                               e1.printStackTrace();
                               SignUpButton.setVisibility(View.VISIBLE);
                               relativeLayout.setVisibility(View.GONE);
                           }
                       } else {
                           // Same error-body format as in CreateAccount. Every non-2xx path ends
                           // with the panel hidden.
                           ResponseBody errorBody = response.errorBody();
                           try {
                               String source = errorBody.string();
                               JSONObject obj = new JSONObject(source);
                               JSONObject error = obj.getJSONObject("Error");
                               String message = error.optString("Message");
                               if (!message.isEmpty()) {
                                   DisplayMessage(message);
                               } else {
                                   DisplayMessage("Error In Service");
                               }
                           } catch (IOException | JSONException e) {
                               SignUpButton.setVisibility(View.VISIBLE);
                               relativeLayout.setVisibility(View.GONE);
                               e.printStackTrace();
                           }
                           SignUpButton.setVisibility(View.VISIBLE);
                           relativeLayout.setVisibility(View.GONE);
                       }
                       progressBar.setVisibility(View.INVISIBLE);
                   }

                   @Override
                   public void onFailure(Call<String> call, Throwable t) {

                       Toast.makeText(NopCreateAccountActivity.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                       progressBar.setVisibility(View.INVISIBLE);
                       SignUpButton.setVisibility(View.VISIBLE);
                       relativeLayout.setVisibility(View.GONE);
                   }
               });
           } else {
               // Shown when customerid is still zero, for example when the resend button is
               // pressed before registration has succeeded.
               DisplayMessage("Customer Not Found...");
               relativeLayout.setVisibility(View.GONE);
           }
       }
       catch (Exception e)
       {
           e.printStackTrace();
           relativeLayout.setVisibility(View.GONE);
       }
    }
    /**
     * Shows the code entry in a separate dialog instead of the embedded panel. It points
     * EnterOTP_emailAddressForLogin at the dialog's field, so later reads of that field come from
     * the dialog.
     */
    public void EnterRequestedOTP()
    {
        try{
            Teacher_Dialaog2 = new Dialog(this, com.hbb20.R.style.Theme_AppCompat_Light);
            Teacher_Dialaog2.setCancelable(false);
            Teacher_Dialaog2.setContentView(R.layout.otp_screen_nopcommerce);
            EnterOTP_emailAddressForLogin = Teacher_Dialaog2.findViewById(R.id.emailAddressForLogin);
            Button signInButton = Teacher_Dialaog2.findViewById(R.id.signInButton);
            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        otp = EnterOTP_emailAddressForLogin.getText().toString();
                        if (otp.isEmpty()) {
                            DisplayMessage(resources.getString(R.string.Please_Enter_OTP));
                        } else {
                            login_user_with_OTP_Submit1();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Button cancelButton = Teacher_Dialaog2.findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the dialog brings back Sign Up so the form can be submitted again.
                    SignUpButton.setVisibility(View.VISIBLE);
                    Teacher_Dialaog2.dismiss();
                }
            });
            Teacher_Dialaog2.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Final step, which submits the typed code together with the stored server values and the form
     * fields. Nothing is sent when isOnline returns false.
     */
    public void login_user_with_OTP_Submit1() {
        try {
            if (isOnline()) {
                progressBar.setVisibility(View.VISIBLE);
                Dispatcher dispatcher = new Dispatcher();
                // Limits this client to one request in flight. A new dispatcher is made for each
                // call, so the limit does not extend across calls.
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder build = new OkHttpClient.Builder().dispatcher(dispatcher);
                // Five-minute connect and read timeouts, longer than the two minutes used by the
                // earlier steps.
                build.connectTimeout(5, TimeUnit.MINUTES);
                build.readTimeout(5, TimeUnit.MINUTES);
                OkHttpClient client = build.build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.portal-host.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(build.build())
                        .build();
                Api api = retrofit.create(Api.class);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Code", otp);
                jsonObject.put("PhoneNumber", phonenumber);
                jsonObject.put("SelectedCountryTwoLetterIsoCode", selectedcountrytwoletterisocode1);
                jsonObject.put("WaitingTimeForNextResendCodeRequestInSeconds", waitingtimefornextresendcoderequestinseconds);
                jsonObject.put("CustomerId", customerid);
                jsonObject.put("FirstName", firstNameEditText.getText().toString().trim());
                jsonObject.put("LastName", lastNameEditText.getText().toString().trim());
                jsonObject.put("Email", emailEditText.getText().toString().trim());
                jsonObject.put("Password", passwordEditText.getText().toString().trim());
                // Username is filled from the email field, so the email address becomes the login
                // name.
                jsonObject.put("Username", emailEditText.getText().toString().trim());
                Call<String> call = api.NopApi_SubmitSMSCodeVerification(jsonObject.toString());
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // call is only initiated and handled when a response has been created
                        // and we primarily have a response, we can check if the server has
                        // returned a success
                        if (response.isSuccessful()) {
                            // we have a response to check and do something with
                            try {
                                String json = response.body();
                                // The raw body is saved under Res3 before it is parsed, so it is
                                // kept even when parsing fails.
                                editor.putString("Res3", json);
                                editor.apply();
                                JSONObject obj = new JSONObject(json);
                                if (obj.optBoolean("success")) {
                                    // Success also needs a nonzero customerid. If the id is zero,
                                    // only the spinner is hidden and the panel stays as it is.
                                    if (obj.optInt("customerid") != 0) {
                                        relativeLayout.setVisibility(View.GONE);
                                        DisplayMessageSucess("Registration Successful! Please Login With Your Credentials....");
                                    }
                                } else {
                                    String message = obj.optString("message");
                                    if (json.isEmpty()) {
                                    } else {
                                        DisplayMessage(message);

                                    }
                                    // On a rejected code the panel stays visible and Sign Up stays
                                    // hidden, so the user can correct the code and try again.
                                    SignUpButton.setVisibility(View.GONE);
                                    relativeLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                SignUpButton.setVisibility(View.VISIBLE);
                                relativeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            try {
                                String source = errorBody.string();
                                // The raw error body is saved under Res6 before parsing, in the
                                // same way as Res3.
                                editor.putString("Res6", source);
                                editor.apply();
                                JSONObject obj = new JSONObject(source);
                                JSONObject error = obj.getJSONObject("Error");
                                String message = error.optString("Message");
                                if (!message.isEmpty()) {
                                    DisplayMessage(message);
                                } else {
                                    DisplayMessage("Error In Service");
                                }

                            } catch (IOException | JSONException e) {
                                SignUpButton.setVisibility(View.VISIBLE);
                                relativeLayout.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            SignUpButton.setVisibility(View.VISIBLE);
                            relativeLayout.setVisibility(View.GONE);
                        }
                        // Runs for every response, whether success or error, after the branch
                        // above.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // something went completely south (like no internet connection)
                        Toast.makeText(NopCreateAccountActivity.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        SignUpButton.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressBar.setVisibility(View.INVISIBLE);
            SignUpButton.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Non-cancelable dialog whose OK button opens the sign-in screen with CLEAR_TOP and finishes
     * this activity.
     */
    public void DisplayMessageSucess(String str) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.resources.getString(R.string.MainActivity_Message)).setMessage(str).setCancelable(false).setPositiveButton(this.resources.getString(R.string.MainActivity_Ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog2, int paramAnonymousInt) {
                    dialog2.dismiss();
                    Intent login = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                    login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(login);
                    finish();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Saves the language code, then updates the base context's resources in place with the
     * deprecated updateConfiguration. That change is what localizes the activity's own getString
     * calls.
     */
    public void Display_Language1(String s)
    {
        try {
            Resources resources = this.getResources();
            this.locale = new Locale(s);
            this.editor.putString("SELECTED_LANGUAGE", s);
            this.editor.apply();
            Configuration config = resources.getConfiguration();
            config.setLocale(this.locale);
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Saves the language again and then branches on the API level. From Nougat onward it returns a
     * new configured context; before that it changes the given context's resources and returns
     * that same context.
     */
    public Context setLocale(Context context, String language1) {
        editor.putString("SELECTED_LANGUAGE", language1);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language1);
        } else {
            return updateResourcesLegacy(context, language1);
        }
    }
    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // setDefault changes the default locale for the whole process, not just this screen.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Returns a separate context carrying the new configuration. The configuration object was
        // taken from the passed context's resources and changed before this call.
        return context.createConfigurationContext(configuration);
    }

    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Layout direction can only be set from API 17, so older releases keep their current
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        // Updates the existing resources in place, so the returned context is the same one that
        // was passed in.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
