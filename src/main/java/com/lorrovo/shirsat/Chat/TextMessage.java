/*
 * Parses a chat message from JSON and sorts it into a type according to marker text found in its
 * body.
 */
package com.lorrovo.shirsat.Chat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class TextMessage extends Message
{
    @Override
    public void parseJson(String strJson)
    {
        try
        {
            JSONObject jsonMsg=new JSONObject(strJson);
            getValuesFromJson(jsonMsg);
            messageBody=jsonMsg.getString("messageBody");

            // The markers are tested in this order and the first match wins. Every occurrence of
            // that marker is removed, so "PblshStrtHello" gives type PblshStrt and body Hello. A
            // body with no marker keeps whatever MsgType it had before.
            if(messageBody.contains("AcptQry")){
                MsgType = "AcptQry";
                messageBody = messageBody.replace("AcptQry","");

            }

            else if(messageBody.contains("PblshStrt")){
                MsgType = "PblshStrt";
                messageBody = messageBody.replace("PblshStrt","");

            }
            else if(messageBody.contains("PblshStp")){
                MsgType = "PblshStp";
                messageBody = messageBody.replace("PblshStp","");

            }
            else if(messageBody.contains("TxtMsg")) {
                MsgType = "TxtMsg";
                messageBody = messageBody.replace("TxtMsg", "");
            }


        } catch (Exception e) {
            // Failures, such as a missing messageBody, are only logged, and fields stay as far as
            // parsing got.
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
    }

    Context context;
}
