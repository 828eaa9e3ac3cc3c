/*
 * Adapts a list of string maps into tag rows. It inflates tag_adapter_row when no recycled view is
 * given and fills four TextViews from the keys ProductName, ContentName, TagName and TagTimeStamp.
 * Each value is shown exactly as stored in the map, with no parsing or formatting.
 */
package com.lorrovo.shirsat.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrovo.shirsat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Tag_Adapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<HashMap<String, String>> data;
    /**
     * Public and static, so every instance and any outside code share one inflater, and each
     * constructor replaces it.
     */
    public static LayoutInflater inflater = null;
    TextView title;

    public Tag_Adapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the row map; the row itself is read from data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Only a missing convertView is inflated; a recycled row keeps its layout and just gets
        // new texts.
        if (convertView == null)
            vi = inflater.inflate(R.layout.tag_adapter_row, null);

        TextView product_name = (TextView) vi.findViewById(R.id.Product_name);
        TextView video_name = (TextView) vi.findViewById(R.id.Video_name);
        TextView tag_name = (TextView) vi.findViewById(R.id.tag_name);
        TextView tag_time = (TextView) vi.findViewById(R.id.tag_time);

        HashMap<String, String> tagList = new HashMap<String, String>();
        tagList = data.get(position);

        product_name.setText(tagList.get("ProductName"));
        video_name.setText(tagList.get("ContentName"));
        tag_name.setText(tagList.get("TagName"));
        tag_time.setText(tagList.get("TagTimeStamp"));
        return vi;
    }
}
