/*
 * Builds and reads the JSON form of chat messages. The static builders make outgoing strings, and
 * parseJson fills an instance from a received one. belongsToCurrentUser is local state, never read
 * from or written to JSON, and MessageAdapter uses it to choose a side.
 */
package com.lorrovo.shirsat.Chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A message of the data-channel chat: its id and date, and its text. On the wire it is JSON with
 * "messageId", "messageDate" and "messageBody".
 */
public class Message {
    /**
     * Dates are formatted with the English locale so the digits do not change with the device's
     * locale.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    protected String messageId;
    protected String messageDate;
    protected String messageBody;
    protected String MsgType = "";
    private boolean belongsToCurrentUser;

    public static String createJsonTextMessage(String id, Date date, String text) {
        try {
            // Parses the id and date JSON again so the body is added to the same object; a
            // JSONException is rethrown unchecked.
            return new JSONObject(createJsonMessage(id, date)).put("messageBody", text).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String createJsonMessage(String id, Date date) {
        try {
            return new JSONObject().put("messageId", id)
                    .put("messageDate", new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Malformed JSON is only printed, and the message keeps the values it had.
     */
    public void parseJson(String json) {
        try {
            getValuesFromJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void getValuesFromJson(JSONObject json) throws JSONException {
        // messageId is required, so a missing id throws before any field changes. A missing date
        // or body becomes an empty string.
        messageId = json.getString("messageId");
        messageDate = json.optString("messageDate");
        messageBody = json.optString("messageBody");
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMsgType() {
        return MsgType;
    }

    public boolean isBelongsToCurrentUser() {
        return belongsToCurrentUser;
    }

    public void setBelongsToCurrentUser(boolean belongsToCurrentUser) {
        this.belongsToCurrentUser = belongsToCurrentUser;
    }
}
