/*
 * Binds each notification map into the platform's two-line list item, filling the upper text view
 * from the first key and the lower one from the second; a map missing a key shows that line empty.
 */
package com.lorrovo.shirsat.Adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the notifications list. NotificationActivity keeps the body under "N_Name" and the
 * title under "N_Data", so the title line shows N_Data and the line below it N_Name.
 */
public class NotificationAdapter extends SimpleAdapter {

    public NotificationAdapter(Context context, ArrayList<HashMap<String, String>> rows) {
        super(context, rows, android.R.layout.simple_list_item_2,
                new String[]{"N_Data", "N_Name"}, new int[]{android.R.id.text1, android.R.id.text2});
    }
}
