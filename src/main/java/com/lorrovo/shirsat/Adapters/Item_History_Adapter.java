/*
 * Binds one history row per map, showing product, video and serial-key text alongside allowed and
 * used views and watch durations. Each getView first reads SELECTED_LANGUAGE from the "MyStudent"
 * preferences, using en_US when it is absent, and applies it to the activity's resources. It then
 * replaces context1 with a localized context whose resources supply the hour, minute and second
 * labels. EcontentType_Report, read from the same preferences, decides whether the views and
 * watch-duration blocks appear. Durations are split into hours, minutes and seconds with integer
 * division.
 */
package com.lorrovo.shirsat.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovo.shirsat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Item_History_Adapter extends BaseAdapter {

    Activity activity;
    ArrayList<HashMap<String, String>> data;
    /**
     * Static and shared across instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater = null;
    public Context context1;
    SharedPreferences prefs;
    public Locale locale;
    public static final String MY_PREFS_NAME = "MyStudent";
    String current_lang;
    Resources resources;
    SharedPreferences.Editor editor;

    public Item_History_Adapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        this.context1 = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // The editor must exist before Display_Language1 and setLocale run, since both save
        // SELECTED_LANGUAGE through it.
        editor = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        current_lang = prefs.getString("SELECTED_LANGUAGE", null);
        if (current_lang == null) {
            current_lang = "en_US";
            Display_Language1("en_US");
        }
        Display_Language1(current_lang);
        // context1 is replaced on each bind, and its resources supply the localized duration
        // labels used below.
        context1 = setLocale(context1, current_lang);
        resources = context1.getResources();

        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.activites_list_history_row, null);
        }

        TextView title = (TextView) vi.findViewById(R.id.Product_name);
        TextView video_name = (TextView) vi.findViewById(R.id.Video_name);
        TextView sKey = (TextView) vi.findViewById(R.id.Serial_key);
        LinearLayout llview5 = (LinearLayout) vi.findViewById(R.id.lt5); //Video_Views
        LinearLayout llview4 = (LinearLayout) vi.findViewById(R.id.lt4); //Watch_Duration
        LinearLayout llview6 = (LinearLayout) vi.findViewById(R.id.lt6); //TotalAllowedDuration
        TextView p_views = (TextView) vi.findViewById(R.id.Actaul_Views);
        TextView Consumed_Views = (TextView) vi.findViewById(R.id.Consumed_views);
        TextView actual_watch_duration = (TextView) vi.findViewById(R.id.watch_duration_actaul);
        TextView consumed_watch_duration = (TextView) vi.findViewById(R.id.watch_duration_consumed);
        TextView Total_Alloted_Duration1 = (TextView) vi.findViewById(R.id.TotalAllowedDuration_);

        // Only types 1 and 2 show the views and watch-duration blocks; a missing value reads as 0
        // and hides them.
        int econtent_type = prefs.getInt("EcontentType_Report", 0);
        if (econtent_type == 1 || econtent_type == 2) {
            llview5.setVisibility(View.VISIBLE);
            llview4.setVisibility(View.VISIBLE);
        } else {
            llview5.setVisibility(View.GONE);
            llview4.setVisibility(View.GONE);
        }

        HashMap<String, String> videoList = new HashMap<String, String>();
        videoList = data.get(position);

        // A missing, empty or zero total hides the allowed-duration block. A non-numeric value
        // throws NumberFormatException, which this method does not catch.
        String total_Allowed_Duration = videoList.get("SerialKeyTotalAllowedDuration");
        if (total_Allowed_Duration != null && !total_Allowed_Duration.isEmpty()) {
            long total_Alloted_Duration = Long.parseLong(total_Allowed_Duration);
            if (total_Alloted_Duration == 0) {
                llview6.setVisibility(View.GONE);
            } else {
                llview6.setVisibility(View.VISIBLE);
                // The stored total is treated as hours and converted to seconds before the split.
                // Example: "2" becomes 7200 seconds, giving 2 hours, 0 minutes and 0 seconds.
                total_Alloted_Duration = 3600 * total_Alloted_Duration;
                int hours = (int) total_Alloted_Duration / 3600;
                int remainder = (int) total_Alloted_Duration - hours * 3600;
                int mins = remainder / 60;
                remainder = remainder - mins * 60;
                int secs = remainder;

                Total_Alloted_Duration1.setText(hours + " : " + resources.getString(R.string.NewRioActivity_Hr) + " " + mins
                        + " : " + resources.getString(R.string.NewRioActivity_Min) + " " + secs + " : " + resources.getString(R.string.NewRioActivity_Sec));
            }
        } else {
            llview6.setVisibility(View.GONE);
        }

        title.setText(videoList.get("ProductName"));
        video_name.setText(videoList.get("VideoName"));
        sKey.setText(videoList.get("SerialKey"));
        p_views.setText(videoList.get("P_Views"));

        Consumed_Views.setText(videoList.get("Consumed_Views"));

        // Whole seconds are split into hours, minutes and seconds. Example: "3725" gives 1 hour
        // with 125 seconds left over, so 2 minutes and 5 seconds. A zero, empty or missing value
        // is shown as the raw string instead.
        String actual_watch_Duration = videoList.get("Actaul_WatchDurationInSeconds");
        if (actual_watch_Duration != null && !actual_watch_Duration.isEmpty()) {
            long actual_watch_duration1 = Long.parseLong(actual_watch_Duration);
            if (actual_watch_duration1 == 0) {
                actual_watch_duration.setText(videoList.get("Actaul_WatchDurationInSeconds"));
            } else {
                int hours = (int) actual_watch_duration1 / 3600;
                int remainder = (int) actual_watch_duration1 - hours * 3600;
                int mins = remainder / 60;
                remainder = remainder - mins * 60;
                int secs = remainder;

                actual_watch_duration.setText(hours + " : " + resources.getString(R.string.NewRioActivity_Hr) + " " + mins + " : " + resources.getString(R.string.NewRioActivity_Min) + " " + secs + " : " + resources.getString(R.string.NewRioActivity_Sec));
            }
        } else {
            actual_watch_duration.setText(videoList.get("Actaul_WatchDurationInSeconds"));
        }

        String consumed_watch_Duration = videoList.get("Consumed_WatchDurationInSeconds");
        if (consumed_watch_Duration != null && !consumed_watch_Duration.isEmpty()) {
            // Parsed as a double and rounded to the nearest second before the split. Example:
            // "125.6" rounds to 126, giving 0 hours, 2 minutes and 6 seconds. A value that parses
            // to 0, such as "0.0", is shown as its raw text.
            double consumed_watch_duration1 = Double.parseDouble(consumed_watch_Duration);
            if (consumed_watch_duration1 == 0) {
                consumed_watch_duration.setText(videoList.get("Consumed_WatchDurationInSeconds"));
            } else {
                int hours = (int) Math.round(consumed_watch_duration1) / 3600;
                int remainder = (int) Math.round(consumed_watch_duration1) - hours * 3600;
                int mins = remainder / 60;
                remainder = remainder - mins * 60;
                int secs = remainder;

                consumed_watch_duration.setText(hours + " : " + resources.getString(R.string.NewRioActivity_Hr) + " " + mins + " : " + resources.getString(R.string.NewRioActivity_Min) + " " + secs + " : " + resources.getString(R.string.NewRioActivity_Sec));
            }
        } else {
            consumed_watch_duration.setText(videoList.get("Consumed_WatchDurationInSeconds"));
        }

        return vi;
    }

    /**
     * Formats milliseconds as zero-padded hours, minutes and seconds with fixed English labels.
     * Example: 3,725,000 ms gives 1 hour with 125,000 ms left, so the result is "01: Hr 02: Min
     * 05: Sec ". Hours are not wrapped at 24.
     */
    public String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf.append(String.format("%02d", hours))
                .append(": Hr ")
                .append(String.format("%02d", minutes))
                .append(": Min ")
                .append(String.format("%02d", seconds))
                .append(": Sec ");

        return buf.toString();
    }

    /**
     * Updates the activity's Resources configuration in place and saves lang; exceptions are
     * printed and swallowed.
     */
    public void Display_Language1(String lang) {
        try {
            Resources resources = activity.getResources();
            locale = new Locale(lang);
            editor.putString("SELECTED_LANGUAGE", lang);
            editor.apply();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            activity.getResources().updateConfiguration(configuration,
                    activity.getResources().getDisplayMetrics());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the language, then on API 24 and above returns a new configuration context; below that
     * it changes the given context's resources in place and returns that same context.
     */
    public Context setLocale(Context context, String language) {
        editor.putString("SELECTED_LANGUAGE", language);
        editor.apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }

        return updateResourcesLegacy(context, language);
    }

    public Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes the process-wide default Locale as well as this context's configuration.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // setLayoutDirection is called only on API 17 and above, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
