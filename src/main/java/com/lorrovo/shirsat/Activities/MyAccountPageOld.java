/*
 * Shows an account web page in a WebView and offers dialogs for signing in with a password or a
 * one-time code. onCreate restores the saved language and builds a localized resources context. It
 * then loads a fixed address plus a stored customer guid into the WebView. The dashboard button
 * and the back key both wipe the WebView's cookies, cache and storage before leaving. The sign-in
 * dialogs pass typed values to Retrofit calls through shared fields, and a successful code request
 * opens the code-entry dialog. DisplayMessage, isOnline and the language helpers use the editor
 * and resources that onCreate sets up, so they must run after it.
 */
package com.lorrovo.shirsat.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Network.Api;
import com.lorrovo.shirsat.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The dialog fields and input fields are shared across methods: each dialog method assigns them,
 * and the network callbacks later dismiss the same dialog through them.
 */
public class MyAccountPageOld extends AppCompatActivity {
    WebView webViewHelp;
    Context context;
    Button dash_board_btn;
    /**
     * Name of the private preferences file. It holds the language, the customer guid, the web
     * token and the login flags that this screen reads and clears.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    DBHelper dbHelper;
    /**
     * Assigned in onCreate before any language call, because Display_Language1 and setLocale both
     * write SELECTED_LANGUAGE through it.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    ProgressBar progressBar;
    /**
     * Set by the dialog buttons just before the matching network call, so each request reads the
     * latest typed value: email for the code flow, email1 and password1 for the password flow.
     */
    JSONArray activites_for_user;
    String email;
    String email1;
    String password1;

    public Locale locale;

    String otp;
    String my_Unique_Device_Id;
    /**
     * Resources from the localized context built by setLocale. DisplayMessage, isOnline and the
     * dashboard label read their strings from it, so it is null until onCreate reaches that step.
     */
    Resources resources;
    String current_lang;
    DrawerLayout drawer;
    String customer_iscreated;
    String DeviceType;
    /**
     * Base address that ends in an open guid query parameter. onCreate appends the stored customer
     * guid before loading it.
     */
    String MYlocalserverip = "https://www.example-shop.example/ssologin/token?guid=";

    String rio21_token;

    /**
     * One dialog per sign-in step: Teacher_Dialaog asks for the code, Teacher_Dialaog1 for the
     * password, and Teacher_Dialaog2 for entering the received code.
     */
    Dialog activate_serial_key_dialog, create_user_dialog, Teacher_Dialaog1, Teacher_Dialaog2, Teacher_Dialaog;


    EditText editText_for_SerialKey;
    EditText emailAddressForLogin, passwordForLogin, ReqOtp_emailAddressForLogin, EnterOTP_emailAddressForLogin;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs in one try, so any exception after super.onCreate is only printed.
        // The activity then stays open with whatever views were set up.
        try {
            super.onCreate(savedInstanceState);

            // The editor is taken before the language is read because Display_Language1 writes
            // through it.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            current_lang = prefs.getString("SELECTED_LANGUAGE", null);
            // With no saved language the code falls back to en_US. Display_Language1 then runs
            // twice, once here and once just below, and both write the same value.
            if (current_lang == null) {
                current_lang = "en_US";
                Display_Language1("en_US");
            }
            Display_Language1(current_lang);
            // setLocale returns a context that carries the chosen locale. Strings pulled from its
            // resources follow that language even where the activity's own resources do not.
            context = setLocale(MyAccountPageOld.this, current_lang);
            resources = context.getResources();
            // The layout inflates after Display_Language1 has updated the base context's
            // configuration, so layout strings use the chosen language too.
            setContentView(R.layout.website_page);

            dbHelper = new DBHelper(MyAccountPageOld.this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            progressBar = (ProgressBar) findViewById(R.id.progressbar);

            // The guid stored under customer_guid_nop completes the sign-in address. If it is
            // missing, Java string concatenation appends the text null.
            String customer_guid_nopcommerce = prefs.getString("customer_guid_nop", null);

            MYlocalserverip = MYlocalserverip + customer_guid_nopcommerce;

            webViewHelp = (WebView) findViewById(R.id.web_website);
            progressBar.setVisibility(View.VISIBLE);

            // Defaults are applied before loadUrl. The settings that follow repeat several of them
            // and only matter for later loads.
            setUpWebViewDefaults(webViewHelp);

            webViewHelp.loadUrl(MYlocalserverip);

            WebSettings webSettings = webViewHelp.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // Both clients are attached after loadUrl has been called. The first page finish still
            // reaches MyWebViewClient because loading runs asynchronously.
            webViewHelp.setWebViewClient(new MyWebViewClient());
            webViewHelp.setWebChromeClient(new MyWebChromeClient());

            dash_board_btn = (Button) findViewById(R.id.btn_dashboard);
            dash_board_btn.setText(resources.getString(R.string.info_dialog_Go_DashBoard));
            // Clears all web session state first, then routes by the stored web token. With a
            // token, MainActivity opens and the stack above it is cleared. Without one, the
            // preferences are wiped and the password sign-in screen opens.
            dash_board_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        webViewHelp.clearCache(true);
                        webViewHelp.clearFormData();
                        webViewHelp.clearHistory();
                        webViewHelp.clearSslPreferences();
                        // Passing null skips the completion callback. flush then writes the cookie
                        // store's empty state to disk.
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                        WebStorage.getInstance().deleteAllData();

                        String access_token = prefs.getString("MyTokenWeb", null);
                        if (access_token != null && !access_token.isEmpty()) {
                            Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                            finish();
                        } else {
                            // clear drops every key in this preferences file when applied,
                            // including language and guid. The removes and put that follow are
                            // part of the same apply.
                            editor.clear();
                            editor.remove("MyTokenWeb");
                            editor.remove("LoginSucess");
                            editor.putString("ProductUpdateDate1", null);
                            editor.apply();
                            Intent i = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the given text as a long toast, then shows a second toast when the text matches the
     * pattern. matches treats its argument as a regular expression over the whole string.
     */
    public void GetOutPut(String string) {
        try {
            Toast.makeText(MyAccountPageOld.this, string, Toast.LENGTH_LONG).show();
            if (string.matches("https://play.google.com/?hl=en&tab=w8")) {

                Toast.makeText(MyAccountPageOld.this, "res", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds and shows the code-request dialog. The title text switches to the password dialog and
     * dismisses this one. The sign-in button sends the request only when the field is not empty.
     */
    public void RequestOTP() {
        try {
            // Uses a full-screen light AppCompat theme from the country-code picker library's
            // resources. setCancelable(false) means only the dialog's own buttons close it.
            Teacher_Dialaog = new Dialog(MyAccountPageOld.this, com.hbb20.R.style.Theme_AppCompat_Light);
            Teacher_Dialaog.setCancelable(false);
            Teacher_Dialaog.setContentView(R.layout.sign_in_otp);
            ReqOtp_emailAddressForLogin = (EditText) Teacher_Dialaog.findViewById(R.id.emailAddressForLogin);
            TextView forgotPasswordOrOTP = (TextView) Teacher_Dialaog.findViewById(R.id.passwordForLoginTitle);

            forgotPasswordOrOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LoginWithPassword();
                        Teacher_Dialaog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Button LoginButton = (Button) Teacher_Dialaog.findViewById(R.id.signInButton);
            LoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The field accepts either an email or a phone number. Its value goes into
                        // the shared email field, which login_user_with_OTP_Get and
                        // login_user_with_OTP_Submit both read later.
                        email = ReqOtp_emailAddressForLogin.getText().toString();

                        if (email.isEmpty()) {
                            DisplayMessage("Please Enter Your Email Id or Mobile Number...");
                        } else {
                            login_user_with_OTP_Get();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            Button CancelButton = (Button) Teacher_Dialaog.findViewById(R.id.cancelButton);
            CancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Teacher_Dialaog.dismiss();
                }
            });

            Teacher_Dialaog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the dialog for typing the received code. Its field reuses the
     * emailAddressForLogin id inside the otp_screen_nopcommerce layout.
     */
    public void EnterRequestedOTP() {
        try {
            Teacher_Dialaog2 = new Dialog(MyAccountPageOld.this, com.hbb20.R.style.Theme_AppCompat_Light);
            Teacher_Dialaog2.setCancelable(false);
            Teacher_Dialaog2.setContentView(R.layout.otp_screen_nopcommerce);
            EnterOTP_emailAddressForLogin = (EditText) Teacher_Dialaog2.findViewById(R.id.emailAddressForLogin);

            Button LoginButton = (Button) Teacher_Dialaog2.findViewById(R.id.signInButton);
            LoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is kept in the otp field for login_user_with_OTP_Submit, which
                        // sends it together with the earlier email.
                        otp = EnterOTP_emailAddressForLogin.getText().toString();

                        if (otp.isEmpty()) {
                            DisplayMessage("Please Enter OTP...");
                        } else {
                            login_user_with_OTP_Submit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            Button CancelButton = (Button) Teacher_Dialaog2.findViewById(R.id.cancelButton);
            CancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Teacher_Dialaog2.dismiss();
                }
            });

            Teacher_Dialaog2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds and shows the password sign-in dialog. Its title text switches to the code-request
     * dialog, mirroring RequestOTP, so the two dialogs can be toggled back and forth.
     */
    public void LoginWithPassword() {
        try {
            Teacher_Dialaog1 = new Dialog(MyAccountPageOld.this, com.hbb20.R.style.Theme_AppCompat_Light);
            Teacher_Dialaog1.setCancelable(false);
            Teacher_Dialaog1.setContentView(R.layout.sign_in_with_password);
            emailAddressForLogin = (EditText) Teacher_Dialaog1.findViewById(R.id.emailAddressForLogin);
            passwordForLogin = (EditText) Teacher_Dialaog1.findViewById(R.id.passwordForLogin);
            TextView forgotPasswordOrOTP = (TextView) Teacher_Dialaog1.findViewById(R.id.passwordForLoginTitle);

            forgotPasswordOrOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        RequestOTP();
                        Teacher_Dialaog1.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Button LoginButton = (Button) Teacher_Dialaog1.findViewById(R.id.signInButton);
            LoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        email1 = emailAddressForLogin.getText().toString();
                        password1 = passwordForLogin.getText().toString();

                        // The email is checked first, so when both fields are empty only the email
                        // message appears.
                        if (email1.isEmpty()) {
                            DisplayMessage("Please Enter Your Email Id...");
                        } else if (password1.isEmpty()) {
                            DisplayMessage("Please Enter Your Password...");
                        } else {
                            login_user_with_Password();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            Button CancelButton = (Button) Teacher_Dialaog1.findViewById(R.id.cancelButton);
            CancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Teacher_Dialaog1.dismiss();
                }
            });

            Teacher_Dialaog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a one-time code for the stored email or phone. Nothing happens when offline, apart
     * from isOnline's toast. On success it closes the request dialog and opens the code-entry
     * dialog. On an HTTP error it shows the error body's text.
     */
    public void login_user_with_OTP_Get() {
        try {
            if (isOnline()) {
                progressBar.setVisibility(View.VISIBLE);

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                int seconds = 5;
                // seconds is 5 and the unit is MINUTES, so both connect and read timeouts are five
                // minutes each.
                httpClient.connectTimeout(seconds, TimeUnit.MINUTES); // connect timeout
                httpClient.readTimeout(seconds, TimeUnit.MINUTES); // socket timeout

                OkHttpClient client = httpClient.build();

                // The scalars converter is added first, so Retrofit uses it for the Call<String>
                // results and the raw body comes back as text. The Gson converter is only reached
                // for types the scalars converter does not handle.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.example-shop.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();

                Api service = retrofit.create(Api.class);

                JSONObject request_json = new JSONObject();
                request_json.put("PhoneNumber", email);
                // The request body is a JSON string built by hand. The phone field carries the
                // typed value, and the country field is a fixed string.
                request_json.put("SelectedCountryTwoLetterIsoCode", "91");

                // The endpoint path comes from a string resource. getResources here uses the
                // activity's resources, not the localized resources field.
                Call<String> loginResult = service.LoginwithOtp(getResources().getString(R.string.LoginWithOTP), request_json.toString());

                // enqueue runs the call on OkHttp's threads and delivers onResponse and onFailure
                // on the Android main thread. That is why the callbacks can touch the dialogs and
                // progress bar directly.
                loginResult.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                        if (response.isSuccessful()) {

                            // The null and isShowing check allows for the dialog having already
                            // been closed, for example with the cancel button, while the request
                            // was running.
                            if (Teacher_Dialaog != null && Teacher_Dialaog.isShowing()) {
                                Teacher_Dialaog.dismiss();
                            }

                            String json = response.body();

                            // Opening the code-entry dialog only after a successful response keeps
                            // the two steps in order. The OTP submit call relies on the email
                            // saved in the first step.
                            EnterRequestedOTP();

                        } else {
                            try {
                                ResponseBody errorResp = response.errorBody();
                                // string() reads the whole error body. Any exception here,
                                // including I/O while reading, is caught so that the progress bar
                                // is still hidden below.
                                String resp = errorResp.string();
                                if (!resp.isEmpty()) {
                                    DisplayMessage(resp);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for both success and HTTP errors. Network failures hide the bar in
                        // onFailure instead.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Toast.makeText(MyAccountPageOld.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the typed credential and password as JSON to the endpoint named by the
     * LoginWithPassword resource. On success it only closes the password dialog and reads the
     * body. On an HTTP error it shows the error text in a dialog.
     */
    public void login_user_with_Password() {
        try {
            if (isOnline()) {
                progressBar.setVisibility(View.VISIBLE);

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                int seconds = 5;
                httpClient.connectTimeout(seconds, TimeUnit.MINUTES); // connect timeout
                httpClient.readTimeout(seconds, TimeUnit.MINUTES); // socket timeout

                OkHttpClient client = httpClient.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.example-shop.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();

                Api service = retrofit.create(Api.class);

                JSONObject request_json = new JSONObject();
                // email1 and password1 were set by the sign-in button right before this call, and
                // both were checked for emptiness there.
                request_json.put("Credential", email1);
                request_json.put("Password", password1);

                Call<String> loginResult = service.LoginwithPassword(getResources().getString(R.string.LoginWithPassword), request_json.toString());

                loginResult.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                        if (response.isSuccessful()) {

                            if (Teacher_Dialaog1 != null && Teacher_Dialaog1.isShowing()) {
                                Teacher_Dialaog1.dismiss();
                            }

                            String json = response.body();

                        } else {
                            try {
                                ResponseBody errorResp = response.errorBody();
                                String resp = errorResp.string();
                                if (!resp.isEmpty()) {
                                    DisplayMessage(resp);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Toast.makeText(MyAccountPageOld.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the saved email, a fixed calling code and the typed code. On success it closes the
     * code-entry dialog, and on an HTTP error it shows the error text. It reuses the same Retrofit
     * setup as the other two calls.
     */
    public void login_user_with_OTP_Submit() {
        try {
            if (isOnline()) {
                progressBar.setVisibility(View.VISIBLE);

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                int seconds = 5;
                httpClient.connectTimeout(seconds, TimeUnit.MINUTES); // connect timeout
                httpClient.readTimeout(seconds, TimeUnit.MINUTES); // socket timeout

                OkHttpClient client = httpClient.build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://www.example-shop.example/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();

                Api service = retrofit.create(Api.class);

                JSONObject request_json = new JSONObject();
                request_json.put("Credential", email);
                request_json.put("CountryCallingCode", "91");
                request_json.put("OTP", otp);

                // The service method is LoginwithOtp, and the path comes from the
                // R.string.LoginWithPassword resource.
                Call<String> loginResult = service.LoginwithOtp(getResources().getString(R.string.LoginWithPassword), request_json.toString());

                loginResult.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                        if (response.isSuccessful()) {

                            if (Teacher_Dialaog2 != null && Teacher_Dialaog2.isShowing()) {
                                Teacher_Dialaog2.dismiss();
                            }

                            String json = response.body();

                        } else {
                            try {
                                ResponseBody errorResp = response.errorBody();
                                String resp = errorResp.string();
                                if (!resp.isEmpty()) {
                                    DisplayMessage(resp);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Toast.makeText(MyAccountPageOld.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the progress bar when any page finishes loading, including pages reached by links
     * inside the WebView. Because a WebViewClient is set, links open inside this WebView and not
     * in an external browser.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, final String url) {

            // onPageFinished is already called on the UI thread, so runOnUiThread runs the
            // Runnable at once. GONE also removes the bar from the layout, while the network
            // callbacks use INVISIBLE.
            runOnUiThread(new Runnable() {
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * JavaScript alert calls from the page are only logged under LogTag and confirmed. Returning
     * true tells WebView the alert was handled, so no dialog appears and the page's script
     * continues.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("LogTag", message);
                    result.confirm();
                }
            });
            return true;
        }
    }


    /**
     * Configures JavaScript, zoom, DOM storage, no caching and a fixed desktop Safari user agent
     * for the given WebView. Some calls go through webView and others through the webViewHelp
     * field, so the field must already point to the same view.
     */
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        // The layer type is set to software here and to hardware at the end of this method. The
        // last call wins, so the view ends up hardware-layered.
        webViewHelp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelp.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load go to the network and ignore cached copies, which matches
        // the cache clearing done on exit.
        webViewHelp.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        webViewHelp.getSettings().setLoadWithOverviewMode(true);
        settings.setLoadWithOverviewMode(true);
        // Use built-in zoom controls
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // Remote debugging of web contents is switched on only when the app's debuggable flag is
        // set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12) AppleWebKit/602.1.50 (KHTML, like Gecko) Version/10.0 Safari/602.1.50");

        webViewHelp.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Goes back one page while the WebView has earlier history entries. Otherwise it wipes all web
     * state, lets the default handling finish this activity, and starts LauncherActivity.
     */
    @Override
    public void onBackPressed() {
        // copyBackForwardList returns a snapshot, so an index of 0 means the first loaded page is
        // showing and there is nothing to go back to.
        if (webViewHelp.copyBackForwardList().getCurrentIndex() > 0) {
            webViewHelp.goBack();
        } else {
            webViewHelp.clearCache(true);
            webViewHelp.clearFormData();
            webViewHelp.clearHistory();
            webViewHelp.clearSslPreferences();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            WebStorage.getInstance().deleteAllData();

            // super.onBackPressed finishes the activity, but this method keeps running.
            // startActivity and finish below still execute from the finishing activity.
            super.onBackPressed();

            Intent mIntent = new Intent(getApplicationContext(), LauncherActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            finish();

        }
    }


    /**
     * Shows a non-cancelable alert with one negative button that only dismisses it. The title and
     * button text come from the localized resources field, so this must be called after onCreate
     * has set it.
     */
    public void DisplayMessage(String Message) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyAccountPageOld.this);
            alertDialogBuilder.setTitle(resources.getString(R.string.MainActivity_Message));
            alertDialogBuilder
                    .setMessage(Message)
                    .setCancelable(false)
                    .setNegativeButton(resources.getString(R.string.MainActivity_Cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and reports both connected and available.
     * Otherwise it shows a long no-connection toast and returns false, so callers simply skip
     * their request.
     */
    public boolean isOnline() {
        ConnectivityManager CManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The null check
        // covers flight mode and no connectivity at all.
        NetworkInfo NInfo = CManager.getActiveNetworkInfo();
        if (NInfo != null && NInfo.isConnected() && NInfo.isAvailable()) {
            return true;
        }

        Toast.makeText(getApplicationContext(), resources.getString(R.string.MainActivity_No_Internet_connection), Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Saves the language code and applies it to the base context's resources configuration. Views
     * inflated afterwards, such as the layout set in onCreate, pick up that locale.
     */
    public void Display_Language1(String lang) {
        try {

            Resources res = getResources();
            // Locale is built from the whole string, so a stored value such as en_US becomes the
            // language part of the locale as it stands; it is not split into language and country.
            locale = new Locale(lang);

            editor.putString("SELECTED_LANGUAGE", lang);
            editor.apply();

            Configuration conf = res.getConfiguration();
            conf.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the language again, then picks the resource-update path by platform: from Android N
     * onward it gets a new configuration context, and before that it changes the given context's
     * resources in place.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Context setLocale(Context context, String lang) {


        editor.putString("SELECTED_LANGUAGE", lang);
        editor.apply();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return updateResources(context, lang);
        } else {
            return updateResourcesLegacy(context, lang);
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Context updateResources(Context contextt, String language) {
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole app process, not just this activity.
        // Later default-locale formatting uses it too.
        Locale.setDefault(locale);

        // The configuration object is changed in place before it is passed to
        // createConfigurationContext. The returned context owns resources for that configuration,
        // and the caller keeps it for localized strings.
        Configuration configuration = contextt.getResources().getConfiguration();

        configuration.setLocale(locale);
        // The layout direction follows the locale, so a right-to-left language would also flip the
        // layout direction in the returned context.
        configuration.setLayoutDirection(locale);

        return contextt.createConfigurationContext(configuration);
    }


    /**
     * The pre-N path sets the deprecated locale field and updates the given context's resources
     * directly. It returns that same context, not a new one.
     */
    public Context updateResourcesLegacy(Context context1, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context1.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLayoutDirection(locale);

        // updateConfiguration changes the resources shared by this context, so every later string
        // lookup through it uses the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context1;
    }


}
