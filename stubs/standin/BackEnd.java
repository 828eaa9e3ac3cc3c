// Stand-in for the app's back end (its servers are not to be had here). One HTTPS server on
// 127.0.0.1:443 answers every host the app names (stubs/hosts maps them here); it keeps users,
// tokens and their rows in memory and answers from what the app sends. Tests and the start
// create the users and rows a job needs.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import android.content.Context;

import com.lorrovo.shirsat.BouncyCastlePackages.BCCrypt;
import com.lorrovo.shirsat.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackEnd {
    private static BackEnd running;

    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, JSONObject> customers = new HashMap<>();
    private final Map<String, JSONObject> linkedUsers = new HashMap<>();
    private final Map<Integer, String> smsCodes = new HashMap<>();
    private final JSONArray messages = new JSONArray();
    private final Map<Long, JSONArray> activations = new HashMap<>();
    private final Map<Long, JSONArray> analytics = new HashMap<>();
    private final Map<Long, JSONArray> withinDevices = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextUserId = 5001;
    /** Exam attempts (theory and MCQ), by id, with their sections and questions. */
    public final Map<Long, JSONObject> examAttempts = new HashMap<>();
    /** The media server's REST secret (it signs the JWTs the app sends) and its URL-signing secret. */
    public static final String MEDIA_API_SECRET = "media-server-rest-api-secret-2026";
    public static final String MEDIA_HASH_SECRET = "media-server-url-signing-secret";
    private final Map<String, Boolean> broadcasting = new HashMap<>();
    private final Map<String, String> playTokens = new HashMap<>();
    /** The live-session logs (NewConfUserLog), in order. */
    public final List<JSONObject> confLogs = new ArrayList<>();
    /** The content queries users asked, by id. */
    public final Map<Long, JSONObject> queries = new HashMap<>();
    /** The path of every call, in order. */
    public final List<String> calls = new ArrayList<>();
    /** The push token each user sent last. */
    public final Map<Long, String> fcmTokens = new HashMap<>();

    /** Starts the server once and empties it, so each caller begins with no users. */
    public static synchronized BackEnd start() throws Exception {
        if (running == null) {
            running = new BackEnd();
        }
        running.reset();
        return running;
    }

    private BackEnd() throws Exception {
        char[] password = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private synchronized void reset() {
        users.clear();
        nextUserId = 5001;
        passwords.clear();
        tokens.clear();
        fcmTokens.clear();
        calls.clear();
        customers.clear();
        linkedUsers.clear();
        smsCodes.clear();
        activations.clear();
        analytics.clear();
        withinDevices.clear();
        files.clear();
        queries.clear();
        examAttempts.clear();
        broadcasting.clear();
        playTokens.clear();
        confLogs.clear();
        while (messages.length() > 0) messages.remove(0);
    }

    /** Creates a platform user; returns its entity as GetUserData answers it. */
    public synchronized JSONObject addUser(long userId, String username, String password, String displayName, String email) throws JSONException {
        JSONObject user = new JSONObject()
                .put("Id", userId).put("UserId", userId).put("Username", username).put("DisplayName", displayName)
                .put("Email", email).put("PhoneNumber", "").put("IsActive", 1).put("MobilePhoneVerified", true).put("EmailVerified", true);
        users.put(username, user);
        passwords.put(username, password);
        return user;
    }

    /** A token for a user, as GenerateToken gives it after sign-in. */
    public synchronized String tokenFor(String username) {
        return issueToken(users.get(username));
    }

    private String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** The username of a request's "Username" and "Password", when they are a user's. */
    private String checkPassword(JSONObject body) throws Refused {
        String username = body.optString("Username");
        if (!users.containsKey(username) || !passwords.get(username).equals(body.optString("Password"))) {
            throw new Refused(400, "The username or password is not correct");
        }
        return username;
    }

    /**
     * Adds an activation of a product to a user, with its product, serial-key fields and live
     * settings ("LiveSettings"), as Activations_List lists them. Only a test puts one here: the
     * serial-key calls, which stand in for the licence server, never do.
     */
    public synchronized void addActivation(long userId, JSONObject activation) {
        listOf(activations, userId).put(activation);
    }

    /** Adds a usage row (opens and watch time of a content item) that Analytics_List lists for a user. */
    public synchronized void addAnalytics(long userId, JSONObject row) {
        listOf(analytics, userId).put(row);
    }

    /** Adds a device row (the devices of a serial key) that WithinDevicesList_List lists for a user. */
    public synchronized void addWithinDevices(long userId, JSONObject row) {
        listOf(withinDevices, userId).put(row);
    }

    /** Serves a catalogue or content file at the path of its URL. */
    public synchronized void addFile(String path, byte[] content) {
        files.put(path, content);
    }

    /** Starts (true) or ends (false) a live stream on the media server. */
    public synchronized void broadcast(String streamId, boolean live) {
        broadcasting.put(streamId, live);
    }

    /**
     * A product's live settings as Activations_List serves them: the media server's addresses and
     * secrets encrypted with the app's setting live_settings_key, the server type (kept, as the
     * app reads it, in VodSettingsTenantId), the chat settings with the media server as chat server
     * and, for a Rocket.Chat product, the chat group URL.
     */
    public static JSONObject liveSettings(Context context, int serverType, boolean rocketChat) throws Exception {
        String key = context.getString(R.string.live_settings_key);
        BCCrypt crypt = new BCCrypt();
        return new JSONObject()
                // The OvenMedia player appends its path straight to the address.
                .put("ConfSettingsServerAddress", crypt.AESEncryption("https://media-server.example" + (serverType == 3 ? "/" : ""), key, false))
                .put("ConfSettingsRestUrl", crypt.AESEncryption("https://media-server.example/rest/v2", key, false))
                .put("ConfSettingsApiSecretKey", crypt.AESEncryption(MEDIA_API_SECRET, key, false))
                .put("ConfSettingsHashSecretKey", crypt.AESEncryption(MEDIA_HASH_SECRET, key, false))
                .put("ChatSettingsServerAddress", crypt.AESEncryption("https://media-server.example", key, false))
                .put("ChatSettingsRestUrl", crypt.AESEncryption("https://media-server.example/rest/v2", key, false))
                .put("ChatSettingsApiSecretKey", crypt.AESEncryption(MEDIA_API_SECRET, key, false))
                .put("ChatStyle", 1)
                .put("VodSettingsTenantId", serverType)
                .put("RChatSettingrUrl", rocketChat ? "https://chat.example/" : "");
    }

    /** Adds an exam attempt a teacher or an earlier sitting left; "Id" is its key. */
    public synchronized void addExamAttempt(JSONObject attempt) throws JSONException {
        examAttempts.put(attempt.getLong("Id"), attempt);
    }

    /** Creates a store customer whose phone is verified; returns it with its "Id" and "Guid". */
    public synchronized JSONObject addCustomer(String email, String password, String firstName) throws JSONException {
        JSONObject customer = new JSONObject().put("Id", customers.size() + 1).put("Guid", UUID.randomUUID().toString())
                .put("FirstName", firstName).put("LastName", "").put("Email", email).put("Password", password).put("Verified", true);
        customers.put(email, customer);
        return customer;
    }

    public synchronized JSONObject customer(String email) {
        return customers.get(email);
    }

    /** The code last "sent" by SMS to the customer, as the phone would receive it. */
    public synchronized String smsCode(int customerId) {
        return smsCodes.get(customerId);
    }

    /** Queues a push message for a store customer; the app downloads it with FCMPushMessages. */
    public synchronized JSONObject addMessage(String guid, String title, String body, String link) throws JSONException {
        JSONObject data = new JSONObject().put("title", title).put("body", body).put("imageUrl", "").put("CustomValueText1", link);
        JSONObject message = new JSONObject().put("Id", messages.length() + 1).put("UserGuid", guid).put("UserEmail", "")
                .put("MessageGuid", UUID.randomUUID().toString()).put("Request", new JSONObject().put("Data", data).toString()).put("IsRead", false);
        messages.put(message);
        return message;
    }

    private JSONObject customerById(int id) throws Refused {
        for (JSONObject customer : customers.values()) {
            if (customer.optInt("Id") == id) return customer;
        }
        throw new Refused(404, "The customer is not found");
    }

    private static JSONArray listOf(Map<Long, JSONArray> rows, long userId) {
        JSONArray list = rows.get(userId);
        if (list == null) {
            list = new JSONArray();
            rows.put(userId, list);
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] bytes;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (exchange.getRequestMethod().equals("GET") && exchange.getRequestHeaders().getFirst("Host").startsWith("media-server.example")) {
                bytes = media(path, exchange.getRequestURI().getRawQuery(), authorization).getBytes(StandardCharsets.UTF_8);
            } else if (exchange.getRequestMethod().equals("GET")) {
                bytes = path.isEmpty() ? new byte[0] : file(path);
            } else if (path.equals("api/TheoryExams/Upload")) {
                bytes = upload(body.toByteArray(), exchange.getRequestHeaders().getFirst("Content-Type"), authorization).getBytes(StandardCharsets.UTF_8);
            } else {
                String text = body.toString(StandardCharsets.UTF_8).trim();
                bytes = answer(path, text, authorization).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refused refused) {
            status = refused.status;
            bytes = error(refused.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            bytes = error("The request is not JSON").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps the uploaded multipart "file" as a sheet the app and teachers can fetch; answers its URL. */
    private synchronized String upload(byte[] body, String contentType, String authorization) throws Refused, JSONException {
        calls.add("api/TheoryExams/Upload");
        user(authorization);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int name = text.indexOf("filename=\"") + 10;
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String sheet = "sheets/" + (files.size() + 1) + "-" + text.substring(name, text.indexOf('"', name));
        files.put(sheet, Arrays.copyOfRange(body, start, end));
        return new JSONObject().put("TemporaryFile", "https://exam-server.example/" + sheet).toString();
    }

    /**
     * The media server: stream status and play tokens over its REST API (a JWT signed with its
     * secret, or Basic with the secret for the stream check by product), the HLS playlists and the
     * web player page of a broadcasting stream for a token it issued or a URL signed with its
     * signing secret, and the WebRTC play check.
     */
    private synchronized String media(String path, String rawQuery, String authorization) throws Refused, JSONException {
        calls.add("media:" + path);
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        java.util.regex.Matcher rest = java.util.regex.Pattern.compile("rest/v2/broadcasts/([^/]+)(/token)?").matcher(path);
        if (rest.matches()) {
            checkJwt(authorization);
            String streamId = rest.group(1);
            if (!broadcasting.containsKey(streamId)) {
                throw new Refused(404, "No such stream");
            }
            if (rest.group(2) == null) {
                return new JSONObject().put("streamId", streamId).put("status", broadcasting.get(streamId) ? "broadcasting" : "finished").toString();
            }
            String token = UUID.randomUUID().toString();
            playTokens.put(token, streamId);
            return new JSONObject().put("tokenId", token).put("streamId", streamId).put("type", query.get("type")).toString();
        }
        if (path.startsWith("rest/v2/")) {
            if (!("Basic " + MEDIA_API_SECRET).equals(authorization)) {
                throw new Refused(401, "Unauthorized");
            }
            live(path.substring("rest/v2/".length()));
            return "{}";
        }
        java.util.regex.Matcher hls = java.util.regex.Pattern.compile("streams/([^_/.]+)(_[a-z0-9]+)?\\.m3u8").matcher(path);
        if (hls.matches()) {
            playable(hls.group(1), query.get("token"));
            return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n";
        }
        if (path.equals("riodashplay.html")) {
            playable(query.get("id"), query.get("token"));
            return "<html><body>Live " + query.get("id") + "</body></html>";
        }
        if (path.equals("webrtc/play")) {
            // WebRTC play takes a token the server issued, or none at all.
            String token = query.get("token");
            if (token == null || token.isEmpty() || token.equals("null")) {
                live(query.get("streamId"));
            } else {
                playable(query.get("streamId"), token);
            }
            return "{}";
        }
        java.util.regex.Matcher abr = java.util.regex.Pattern.compile("([^/]+)/abr\\.m3u8").matcher(path);
        if (abr.matches()) {
            checkSignature("https://media-server.example/" + path, rawQuery);
            live(abr.group(1));
            return "#EXTM3U\n#EXT-X-VERSION:3\n";
        }
        throw new Refused(404, "No such media path: " + path);
    }

    private void live(String streamId) throws Refused {
        if (!Boolean.TRUE.equals(broadcasting.get(streamId))) {
            throw new Refused(404, "The stream is not broadcasting");
        }
    }

    private void playable(String streamId, String token) throws Refused {
        live(streamId);
        if (token == null || !streamId.equals(playTokens.get(token))) {
            throw new Refused(403, "The play token is not valid");
        }
    }

    private static void checkJwt(String jwt) throws Refused {
        try {
            io.jsonwebtoken.Jwts.parserBuilder().setSigningKey(io.jsonwebtoken.security.Keys.hmacShaKeyFor(MEDIA_API_SECRET.getBytes(StandardCharsets.UTF_8)))
                    .build().parseClaimsJws(jwt);
        } catch (RuntimeException e) {
            throw new Refused(401, "The JWT is not valid");
        }
    }

    /** A signed URL: its "signature" is the HMAC-SHA1 of the URL up to it, and its policy has not expired. */
    private static void checkSignature(String url, String rawQuery) throws Refused {
        try {
            int at = rawQuery.indexOf("&signature=");
            String signed = url + "?" + rawQuery.substring(0, at);
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(MEDIA_HASH_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
            String policy = new String(java.util.Base64.getUrlDecoder().decode(rawQuery.substring(rawQuery.indexOf("policy=") + 7, at)), StandardCharsets.UTF_8);
            if (!expected.equals(rawQuery.substring(at + 11)) || new JSONObject(policy).getLong("url_expire") < System.currentTimeMillis()) {
                throw new Refused(403, "The URL signature is not valid");
            }
        } catch (Refused refused) {
            throw refused;
        } catch (Exception e) {
            throw new Refused(403, "The URL is not signed");
        }
    }

    private JSONObject attempt(long id) throws Refused {
        JSONObject attempt = examAttempts.get(id);
        if (attempt == null) {
            throw new Refused(404, "No such exam attempt");
        }
        return attempt;
    }

    private synchronized byte[] file(String path) throws Refused {
        calls.add(path);
        if (!files.containsKey(path)) {
            throw new Refused(404, "No such file: " + path);
        }
        return files.get(path);
    }

    private static String error(String message) {
        return "{\"Error\":{\"Message\":" + JSONObject.quote(message) + "}}";
    }

    private synchronized String answer(String path, String text, String authorization) throws Refused, JSONException {
        calls.add(path);
        JSONObject body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        switch (path) {
            case "api/GenerateToken":
                return new JSONObject().put("token", tokenFor(checkPassword(body))).toString();
            case "api/ChangePassword":
                passwords.put(checkPassword(body), body.getString("NewPassword"));
                return "{\"Success\":true}";
            case "api/GetUserData":
                return new JSONObject().put("Entity", user(authorization)).toString();
            case "api/Analytics/List":
                return entities(analytics, user(authorization), body);
            case "api/WithinDevices/List":
                return entities(withinDevices, user(authorization), body);
            case "api/Activations/List":
                return entities(activations, user(authorization), body);
            case "api/GetProductList": {
                JSONObject user = user(authorization);
                JSONArray devices = new JSONArray();
                JSONArray list = activations.get(user.getLong("UserId"));
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject a = list.getJSONObject(i);
                    devices.put(new JSONObject().put("SerialKeyId", a.optLong("SerialKeyId")).put("ProductId", a.optLong("ProductId"))
                            .put("UserId", user.getLong("UserId")).put("DeviceKey", a.optString("DeviceKey"))
                            .put("SerialKeySerial", a.optString("SerialKeySerial")).put("SerialKeyDeviceType", a.optString("SerialKeyDeviceType"))
                            .put("SerialKeySysInfo", a.optString("SerialKeySysInfo")).put("SerialKeySwitchCount", a.optInt("SerialKeySwitchCount"))
                            .put("SerialKeyEDeviceLockingType", a.optInt("SerialKeyEDeviceLockingType"))
                            .put("SerialKeySwitichingDevice", a.optInt("SerialKeySwitichingDevice")));
                }
                String file = "files/devices-" + user.getLong("UserId") + ".json";
                files.put(file, devices.toString().getBytes(StandardCharsets.UTF_8));
                return new JSONObject().put("Entity", new JSONObject().put("DeviceDetailsFilePath", "https://content-service.example/" + file)).toString();
            }
            case "api/ContentQuery/Create": {
                user(authorization);
                long id = queries.size() + 1;
                queries.put(id, body.getJSONObject("Entity").put("Id", id));
                return new JSONObject().put("EntityId", id).toString();
            }
            case "api/ContentQuery/Update": {
                user(authorization);
                long id = body.getLong("EntityId");
                if (!queries.containsKey(id)) {
                    throw new Refused(404, "No such query");
                }
                queries.put(id, body.getJSONObject("Entity"));
                return new JSONObject().put("EntityId", id).toString();
            }
            case "api/TheoryExams/Attempts": {
                long userId = user(authorization).getLong("UserId");
                JSONArray list = new JSONArray();
                for (JSONObject attempt : examAttempts.values()) {
                    if (attempt.getLong("UserId") == userId && attempt.getLong("ContentId") == body.getLong("ContentId")) {
                        list.put(attempt);
                    }
                }
                return new JSONObject().put("ExamAttempts", list).toString();
            }
            case "api/ExamAttempts/List": {
                JSONObject filter = body.getJSONObject("EqualityFilter");
                if (filter.getLong("UserId") != user(authorization).getLong("UserId")) {
                    throw new Refused(403, "Another user's rows can't be listed");
                }
                JSONArray list = new JSONArray();
                for (JSONObject attempt : examAttempts.values()) {
                    if (attempt.getLong("UserId") == filter.getLong("UserId") && attempt.getLong("ExamId") == filter.getLong("ExamId")) {
                        list.put(attempt);
                    }
                }
                return new JSONObject().put("Entities", list).toString();
            }
            case "api/TheoryExams/Update":
            case "api/TheoryExams/NotUploaded":
            case "api/TheoryExams/Remove": {
                user(authorization);
                JSONObject attempt = attempt(body.getLong("EntityId"));
                JSONObject entity = body.getJSONObject("Entity");
                attempt.put("EStatus", entity.getInt("EStatus"));
                if (entity.has("StudentSheet")) {
                    attempt.put("StudentSheet", entity.get("StudentSheet"));
                }
                return new JSONObject().put("EntityId", attempt.getLong("Id")).toString();
            }
            case "api/TheoryExams/Retrieve": {
                user(authorization);
                JSONObject attempt = attempt(body.getLong("EntityId"));
                return new JSONObject().put("Entity", new JSONObject().put("StudentSheet", attempt.opt("StudentSheet"))
                        .put("EStatus", attempt.getInt("EStatus"))).toString();
            }
            case "api/TheoryExams/UploadComplete": {
                user(authorization);
                JSONObject attempt = attempt(body.getLong("ExamAttemptId"));
                attempt.put("EStatus", body.getInt("Status"));
                return new JSONObject().put("EntityId", attempt.getLong("Id")).toString();
            }
            case "api/ConfUserLog": {
                JSONObject entity = body.getJSONObject("Entity");
                confLogs.add(entity);
                return new JSONObject().put("EntityId", confLogs.size()).toString();
            }
            case "api/FCMToken": {
                JSONObject user = user(authorization);
                fcmTokens.put(user.getLong("UserId"), body.isNull("token") ? null : body.getString("token"));
                return "{\"Success\":true}";
            }
            case "api/Nop/Register": {
                String email = body.getString("Email");
                if (customers.containsKey(email)) {
                    return new JSONObject().put("success", false).put("message", "The email is already registered").toString();
                }
                JSONObject phone = body.getJSONObject("PhoneNumberConfirmation");
                JSONObject customer = addCustomer(email, body.getString("Password"), body.getString("FirstName"))
                        .put("LastName", body.getString("LastName")).put("Phone", phone.getString("PhoneNumber"))
                        .put("Country", phone.getString("SelectedCountryTwoLetterIsoCode")).put("Verified", false);
                return new JSONObject().put("success", true).put("customerid", customer.getInt("Id"))
                        .put("selectedcountrytwoletterisocode", customer.getString("Country"))
                        .put("phoneNumber", customer.getString("Phone")).put("message", "Registered").toString();
            }
            case "api/PhoneNumberVerificationAfterRegistration": {
                JSONObject customer = customerById(body.getInt("customerid"));
                smsCodes.put(customer.getInt("Id"), String.valueOf(100000 + new java.util.Random().nextInt(900000)));
                return new JSONObject().put("success", true).put("customerid", customer.getInt("Id"))
                        .put("selectedcountrytwoletterisocode", customer.getString("Country")).put("phoneNumber", customer.getString("Phone"))
                        .put("waitingtimefornextresendcoderequestinseconds", 60).put("formactionname", "SubmitSMSCodeVerification").toString();
            }
            case "api/SubmitSMSCodeVerification": {
                JSONObject customer = customerById(body.getInt("CustomerId"));
                if (!body.optString("Code").equals(smsCodes.get(customer.getInt("Id")))) {
                    return new JSONObject().put("success", false).put("customerid", 0).put("message", "The code is not correct").toString();
                }
                customer.put("Verified", true);
                return new JSONObject().put("success", true).put("customerid", customer.getInt("Id")).put("message", "Your phone number is verified").toString();
            }
            case "api/Nop/LoginWithPassword": {
                JSONObject customer = customers.get(body.optString("Credential"));
                if (customer == null || !customer.getString("Password").equals(body.optString("Password"))) {
                    throw new Refused(400, "The email or password is not correct");
                }
                if (!customer.getBoolean("Verified")) {
                    throw new Refused(400, "The phone number is not verified");
                }
                return new JSONObject().put("success", true).put("customerid", customer.getInt("Id")).put("customerguid", customer.getString("Guid")).toString();
            }
            case "api/Nop/GenerateToken": {
                JSONObject user = linkedUsers.get(body.optString("NopGuid"));
                if (user == null) {
                    return "{\"Success\":false}";
                }
                return new JSONObject().put("Success", true).put("Token", new JSONObject().put("token", issueToken(user)).toString()).toString();
            }
            case "api/Nop/GetCustomerByGuid": {
                String guid = text.replace("'", "");
                for (JSONObject customer : customers.values()) {
                    if (customer.getString("Guid").equals(guid)) {
                        return new JSONObject().put("Username", customer.getString("Email")).put("Email", customer.getString("Email")).toString();
                    }
                }
                throw new Refused(404, "The customer is not found");
            }
            case "api/Nop/SignUp": {
                String guid = body.getString("NopGuid");
                JSONObject user = linkedUsers.get(guid);
                if (user == null) {
                    long userId = nextUserId++;
                    user = addUser(userId, body.getString("Email"), UUID.randomUUID().toString(), body.getString("DisplayName"), body.getString("Email"));
                    linkedUsers.put(guid, user);
                }
                return new JSONObject().put("EntityId", user.getLong("UserId")).toString();
            }
            case "api/FCMPushMessages": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < messages.length(); i++) {
                    if (messages.getJSONObject(i).getString("UserGuid").equals(body.optString("userGuid"))) {
                        list.put(messages.getJSONObject(i));
                    }
                }
                return list.toString();
            }
            case "api/FCMPushMessages/Read": {
                JSONArray ids = body.getJSONArray("ids");
                for (int i = 0; i < messages.length(); i++) {
                    for (int j = 0; j < ids.length(); j++) {
                        if (messages.getJSONObject(i).getInt("Id") == ids.getInt(j)) {
                            messages.getJSONObject(i).put("IsRead", true);
                        }
                    }
                }
                return "{\"Success\":true}";
            }
            // The serial-key calls stand in for the licence server: they always refuse.
            case "api/SerialKey/Details":
            case "api/SerialKey/Activate":
            case "api/SerialKey/Retrieve":
                throw new Refused(403, "This serial key can't be activated.");
            default:
                throw new Refused(404, "No such call: " + path);
        }
    }

    private JSONObject user(String authorization) throws Refused {
        JSONObject user = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (user == null) {
            throw new Refused(401, "Authorization has been denied for this request.");
        }
        return user;
    }

    /** The rows of the user that the filter names; a user may list only its own. */
    private static String entities(Map<Long, JSONArray> rows, JSONObject user, JSONObject body) throws Refused, JSONException {
        long userId = body.getJSONObject("EqualityFilter").getLong("UserId");
        if (userId != user.getLong("UserId")) {
            throw new Refused(403, "Another user's rows can't be listed");
        }
        JSONArray list = rows.get(userId);
        return new JSONObject().put("Entities", list == null ? new JSONArray() : list).toString();
    }

    private static class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
