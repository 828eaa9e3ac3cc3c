/*
 * Opens the portal's home page in a WebView with JavaScript enabled and hands login and
 * registration over to the app's own screens. A WebViewClient logs page and request events. When a
 * loaded resource URL contains "login?" or "register?", it starts the sign-in or create-account
 * activity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
 */
package com.lorrovo.shirsat.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovo.shirsat.R;

public class WebsiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website);

        WebView webView = (WebView) findViewById(R.id.web);
        webView.loadUrl("https://www.coaching-portal.example/");
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("Login Activity","shouldInterceptRequest---"+url);
                super.onPageStarted(view, url, favicon);
            }
            @Override public void onPageFinished(WebView view, String url) {
                Log.i("Login Activity","shouldInterceptRequest---"+url);
                super.onPageFinished(view, url);
            }
            @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("Login Activity","shouldInterceptRequest---"+request);
                return super.shouldInterceptRequest(view, request);}
            @Override public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                Log.i("Login Activity","onFormResubmission---"+dontResend+" "+resend);
                super.onFormResubmission(view, dontResend, resend);}
            @Override public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                Log.i("Login Activity","onReceivedClientCertRequest---"+request);
                super.onReceivedClientCertRequest(view, request);}
            @Override public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                Log.i("Login Activity","onReceivedLoginRequest---"+realm+" "+account+" "+args);
                super.onReceivedLoginRequest(view, realm, account, args);}
            @Override public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                Log.i("Login Activity","onReceivedHttpAuthRequest---"+handler+" "+host+" "+realm);
                super.onReceivedHttpAuthRequest(view, handler, host, realm);}
            // onLoadResource fires for every resource, such as scripts and images, not only pages,
            // and the match is a plain substring test anywhere in the URL; for example, a request
            // to login?returnUrl=... matches.
            @Override public void onLoadResource(WebView view, String url) {
                Log.i("Login Activity","Page Loaded---"+url);
                if (url != null && url.contains("login?")) {
                    Log.i("Login Activity","Login intercepted");
                    Intent i = new Intent(getApplicationContext(), SignInActivityNopCommercePassword.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    // Finishing here removes the website screen from the back stack, so back from
                    // the sign-in screen does not return to it.
                    finish();
                }
                if (url != null && url.contains("register?")) {
                    Log.i("Login Activity", "Register intercepted");
                    Intent i = new Intent(getApplicationContext(), NopCreateAccountActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                super.onLoadResource(view, url);
            }});

    }
}
