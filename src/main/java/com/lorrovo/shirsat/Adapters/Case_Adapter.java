/*
 * Adapts a list of string maps to the platform's spinner dropdown layout, copying each map's
 * "Name" into its single text view; a map without "Name" shows an empty row.
 */
package com.lorrovo.shirsat.Adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Spinner rows of the subscriptions filter, each showing its "Name".
 */
public class Case_Adapter extends SimpleAdapter {

    public Case_Adapter(Context context, ArrayList<HashMap<String, String>> rows) {
        super(context, rows, android.R.layout.simple_spinner_dropdown_item, new String[]{"Name"}, new int[]{android.R.id.text1});
    }
}
