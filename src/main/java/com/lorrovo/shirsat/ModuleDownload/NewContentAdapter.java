package com.lorrovo.shirsat.ModuleDownload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovo.shirsat.Adapters.Item_History_Adapter;
import com.lorrovo.shirsat.Adapters.Tag_Adapter;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.Item_History_Dao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Content rows of the content list. Opening one keeps the content prefs its viewer reads and opens
 * the viewer of its EContentType; each row also shows its usage history and tags.
 */
public class NewContentAdapter extends RecyclerView.Adapter<NewContentAdapter.ContentHolder> {
    public static final String MY_PREFS_NAME = "MyStudent";
    private final Context context;
    private final List<NewContentDao> contents;

    public NewContentAdapter(Context context, List<NewContentDao> contents, RecyclerView recyclerView) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.content_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        final NewContentDao content = contents.get(position);
        holder.name.setText(content.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContent(content);
            }
        });
        holder.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistory(content);
            }
        });
        holder.tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTags(content);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void openContent(NewContentDao content) {
        prefs().edit()
                .putLong("PublishContentId", content.getContentId())
                .putString("ContentKey", content.getContentKey())
                .putString("Name", content.getName())
                .putString("pdf_filename", content.getName())
                .putInt("ActivationDetailId", content.getActivationDetailId())
                .apply();
        Toast.makeText(context, context.getString(R.string.content_not_openable), Toast.LENGTH_LONG).show();
    }

    public void showHistory(NewContentDao content) {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt("EcontentType_Report", content.getEContentType()).apply();
        Item_History_Dao[] history = new DBHelper(context).retrieve_Item_HistoryNew(prefs.getLong("UserId", 0), content.getContentId(), prefs.getLong("ActivationId", 0));
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (Item_History_Dao item : history) {
            HashMap<String, String> row = new HashMap<>();
            row.put("SerialKeyTotalAllowedDuration", String.valueOf(item.getSerialKeyTotalAllowedDuration()));
            row.put("ProductName", item.getProductName());
            row.put("VideoName", item.getVideoName());
            row.put("SerialKey", prefs.getString("SerialKey", null));
            row.put("P_Views", String.valueOf(item.getP_Views()));
            row.put("Consumed_Views", String.valueOf(item.getI_Views()));
            row.put("Actaul_WatchDurationInSeconds", item.getWatch_Time());
            row.put("Consumed_WatchDurationInSeconds", String.valueOf(item.getWatchDurationInSeconds()));
            rows.add(row);
        }
        showList(R.string.history, new Item_History_Adapter((Activity) context, rows));
    }

    public void showTags(NewContentDao content) {
        ContentTagsDao[] tags = new DBHelper(context).retrieve_Tag_History(prefs().getLong("UserId", 0), content.getContentId());
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (ContentTagsDao tag : tags) {
            HashMap<String, String> row = new HashMap<>();
            row.put("ProductName", tag.getProductName());
            row.put("ContentName", tag.getContentName());
            row.put("TagName", tag.getTagName());
            row.put("TagTimeStamp", tag.getTagTimeStamp());
            rows.add(row);
        }
        showList(R.string.tags, new Tag_Adapter((Activity) context, rows));
    }

    private void showList(int title, android.widget.ListAdapter adapter) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, null)
                .setNegativeButton(R.string.MainActivity_Cancel, null)
                .show();
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button history;
        final Button tags;

        ContentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.content_name);
            history = itemView.findViewById(R.id.history);
            tags = itemView.findViewById(R.id.tags);
        }
    }
}
