/*
 * Builds a signed URL in two steps. It first appends the policy JSON as a base64url "policy" query
 * parameter. It then computes HMAC-SHA1 over that whole string, policy included, and appends the
 * result as "signature". Any check of the signature must therefore see the URL exactly as
 * generated, with the two parameters in this order.
 */
package com.lorrovo.shirsat.OvanMediaEngineOnline;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a stream URL with the media server's signed policy: a base64url JSON policy (expiry,
 * activation, stream expiry, allowed IP) as the "policy" parameter, and the HMAC-SHA1 of the
 * URL with that parameter, keyed with the server's secret, as the "signature" parameter.
 */
public class Signed_Policy_Url_Generator {
    private final String url;
    private final String secret;

    public Signed_Policy_Url_Generator(String url, String secret) {
        this.url = url;
        this.secret = secret;
    }

    /**
     * Only url_expire is always written. urlActivate and streamExpire are left out when 0, and
     * allowIp when null or empty, so generate(e, 0, 0, "") yields the policy {"url_expire":e}.
     */
    public String generate(long urlExpireMs, long urlActivate, long streamExpire, String allowIp)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        try {
            JSONObject policy = new JSONObject().put("url_expire", urlExpireMs);
            if (urlActivate != 0) policy.put("url_activate", urlActivate);
            if (streamExpire != 0) policy.put("stream_expire", streamExpire);
            if (allowIp != null && !allowIp.isEmpty()) policy.put("allow_ip", allowIp);
            // The separator keeps any existing query: "x/s" becomes "x/s?policy=…", while
            // "x/s?a=1" becomes "x/s?a=1&policy=…".
            String withPolicy = url + (url.contains("?") ? "&" : "?") + "policy=" + base64Url(policy.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // A SHA-1 MAC is 20 bytes, which the unpadded encoding turns into 27 characters.
            return withPolicy + "&signature=" + base64Url(mac.doFinal(withPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            // Rethrown as a declared exception, so callers handle a single set of failures.
            throw new SignatureException(e);
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
