/*
 * Turns a list of ModuleDao items into product_row1 rows that show each item's title. The
 * constructor's list backs getCount and getView, and both getItem and getItemId return the row
 * position.
 */
package com.lorrovo.shirsat.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrovo.shirsat.Models.ModuleDao;
import com.lorrovo.shirsat.R;

import java.util.ArrayList;

public class FilterSubjectAdapter extends BaseAdapter {
    private ArrayList<ModuleDao> mCategory = new ArrayList<ModuleDao>();
    /**
     * Static, so one inflater is shared by every instance and replaced by each constructor call.
     */
    private static LayoutInflater inflater = null;
    TextView title;

    public FilterSubjectAdapter(Activity a, ArrayList<ModuleDao> category) {
        this.mCategory = category;
        inflater = (LayoutInflater) a
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mCategory.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ModuleDao ModuleDao;
        // A recycled row keeps its layout, and only its title is rewritten for the new position.
        if (convertView == null) vi = inflater.inflate(R.layout.product_row1, null);
        title = (TextView) vi.findViewById(R.id.title);
        ModuleDao = mCategory.get(position);
        String mTitle = (ModuleDao.getTitle());
        title.setText(mTitle);
        return vi;
    }
}
