/*
 * Blocking HTTP helpers built on the Apache HttpClient: two GET variants, one sending the
 * Authorization header as given and one sending Basic credentials, and three POSTs that send a
 * UTF-8 JSON body, one of which also adds tenantId and secretkey headers. Results travel through
 * static fields: GET calls reset and then fill responsegte and forgetrescode, and POST calls fill
 * response and my_res_code. A caller therefore reads the status code after the call returns and
 * before another call of the same kind replaces it. Each call builds a new DefaultHttpClient and
 * runs on the calling thread, which on Android has to be a background thread.
 */
package com.lorrovo.shirsat.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ServiceHandler {

    /**
     * Body and status of the latest POST; my_res_code is 0 until a response arrives.
     */
    public static String response = null;
    public static int my_res_code = 0;
    /**
     * Status and body of the latest GET, shared by both GET helpers.
     */
    public static int forgetrescode = 0;
    public static String responsegte = null;
    /**
     * Replaced by a new client on every call; the last one created stays here.
     */
    public static HttpClient httpclient = null;
    public static String MY_PREFS_NAME = "MyPrefsFile";
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;

    /**
     * Sends the Authorization value exactly as passed, stores the status code, and returns the
     * whole response body as a string.
     */
    public static String makeServiceCall_ForGet(String url,String Authorization) {
        responsegte = null;
        forgetrescode = 0;
        try {
            httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);
            httpget.setHeader("Authorization",Authorization);
            HttpResponse httpresponse = httpclient.execute(httpget);
            forgetrescode = httpresponse.getStatusLine().getStatusCode();
            responsegte = EntityUtils.toString(httpresponse.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Message", e.toString());
        }
        // After an exception, this returns null and forgetrescode is 0.
        return responsegte;
    }
    public static String makeServiceCall_ForGetOvenMedia(String url,String AuthorizationId) {
        responsegte = null;
        forgetrescode = 0;
        try {
            httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);
            // The id gets a "Basic " prefix; for example, "abc" is sent as "Basic abc", so callers
            // pass the already-encoded credential.
            httpget.setHeader("Authorization" ,  "Basic "+ AuthorizationId);
            HttpResponse httpresponse = httpclient.execute(httpget);
            forgetrescode = httpresponse.getStatusLine().getStatusCode();
            responsegte = EntityUtils.toString(httpresponse.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Message", e.toString());
        }
        return responsegte;
    }
    /**
     * Posts aApiData as a UTF-8 body with a JSON content type; the status code is left in
     * my_res_code for the caller.
     */
    public static String makeServiceCallR(String aUrl, String aApiData) {
        response = null;
        my_res_code = 0;
        try {
            httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(aUrl);
            StringEntity se = new StringEntity(aApiData, "UTF-8");
            se.setContentType("application/json;charset=UTF-8");
            httppost.setEntity(se);
            HttpResponse httpresponse = httpclient.execute(httppost);
            my_res_code = httpresponse.getStatusLine().getStatusCode();
            response = EntityUtils.toString(httpresponse.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Message", e.toString());
        }

        // After an exception, this returns null and my_res_code is 0.
        return response;
    }
    /**
     * Same request as makeServiceCallR, with a Context parameter that this method does not read.
     */
    public static String makeServiceCall(Context context,String aUrl, String aApiData) {
        response = null;
        my_res_code = 0;
        try {
            httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(aUrl);
            StringEntity se = new StringEntity(aApiData, "UTF-8");
            se.setContentType("application/json;charset=UTF-8");
            httppost.setEntity(se);
            HttpResponse httpresponse = httpclient.execute(httppost);
            my_res_code = httpresponse.getStatusLine().getStatusCode();
            response = EntityUtils.toString(httpresponse.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Message", e.toString());
        }
        return response;
    }
    /**
     * Same JSON POST, with tenantId and secretkey headers added; the Context is used to open the
     * MyPrefsFile preferences.
     */
    public static String makeServiceCall11(Context context,String aUrl, String aApiData) {
        response = null;
        my_res_code = 0;
        try {
            httpclient = new DefaultHttpClient();
            // The preferences and editor are kept in the static fields, so they stay set for later
            // callers.
            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
            String login_token = prefs.getString("MyTokenWeb", null);
            HttpPost httppost = new HttpPost(aUrl);
            StringEntity se = new StringEntity(aApiData, "UTF-8");
            se.setContentType("application/json;charset=UTF-8");
            httppost.setHeader("tenantId", "YOUR_TENANT_ID");
            httppost.setHeader("secretkey", "YOUR_SECRET_KEY");
            httppost.setEntity(se);
            HttpResponse httpresponse = httpclient.execute(httppost);
            my_res_code = httpresponse.getStatusLine().getStatusCode();
            response = EntityUtils.toString(httpresponse.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Message", e.toString());
        }
        return response;
    }
}
