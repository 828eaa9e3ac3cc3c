/*
 * Lists content items and sends a tap through openContent. It saves the common content keys, then
 * sends exams to the attempts screen and streamed videos to the VOD player. Types 1 to 4 go to a
 * background download and then to openViewer on the UI thread. download stores the file in a
 * per-content folder and marks the row downloaded in the database, and openViewer chooses a viewer
 * by type. showHistory and showTags read past usage and tags from the database and show them in a
 * dialog.
 */
package com.lorrovo.shirsat.ModuleDownload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovo.shirsat.Activities.AndroidWebServer;
import com.lorrovo.shirsat.Activities.DisplayHTMLContent;
import com.lorrovo.shirsat.Activities.DisplayImage;
import com.lorrovo.shirsat.Activities.ExamAttemptsActivity;
import com.lorrovo.shirsat.Adapters.Item_History_Adapter;
import com.lorrovo.shirsat.Adapters.Tag_Adapter;
import com.lorrovo.shirsat.DataBaseHelper.DBHelper;
import com.lorrovo.shirsat.Models.ContentTagsDao;
import com.lorrovo.shirsat.Models.Item_History_Dao;
import com.lorrovo.shirsat.Models.NewContentDao;
import com.lorrovo.shirsat.OfflinePlayer.DisplayHTMLContent_Local;
import com.lorrovo.shirsat.OfflinePlayer.NewRioActivity_Audio_Local;
import com.lorrovo.shirsat.OfflinePlayer.NewRioActivity_Local;
import com.lorrovo.shirsat.R;
import com.lorrovo.shirsat.VOD.MelteDorLiveVideoPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Content rows of the content list. Opening one keeps the content prefs its viewer reads, fetches
 * its file once and opens the viewer of its EContentType; each row also shows its usage history
 * and tags.
 */
public class NewContentAdapter extends RecyclerView.Adapter<NewContentAdapter.ContentHolder> {
    /**
     * Same prefs file that CategoryAdapter fills, so the UserId, ActivationId and SerialKey read
     * here belong to the open product.
     */
    public static final String MY_PREFS_NAME = "MyStudent";
    /**
     * EContentType codes: 1 to 4 open from a file, 5 and 6 are exams, and any other value is
     * refused with a toast.
     */
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int HTML = 3;
    public static final int IMAGE = 4;
    public static final int MCQ_EXAM = 5;
    public static final int THEORY_EXAM = 6;
    private final Context context;
    private final List<NewContentDao> contents;

    /**
     * The context must be an Activity, because background results are posted with runOnUiThread
     * and the dialog adapters are given it as one.
     */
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

    public void openContent(final NewContentDao content) {
        // These keys are written before branching, so every viewer and the exam screen find the
        // content's id, key and name; the name is also stored as pdf_filename.
        prefs().edit()
                .putLong("PublishContentId", content.getContentId())
                .putString("ContentKey", content.getContentKey())
                .putString("Name", content.getName())
                .putString("pdf_filename", content.getName())
                .putInt("ActivationDetailId", content.getActivationDetailId())
                .apply();
        final int type = content.getEContentType();
        if (type == MCQ_EXAM || type == THEORY_EXAM) {
            // The two exam kinds store their id under different keys: type 5 writes ExamId2 and
            // type 6 writes ExamIdB.
            prefs().edit()
                    .putLong(type == MCQ_EXAM ? "ExamId2" : "ExamIdB", content.getExamId())
                    .putString("ExamModelAnswerFile", content.getExamModelAnswerFile())
                    .putString("UploadStartDate", content.getUploadStartDate())
                    .putString("UploadEndDate", content.getUploadEndDate())
                    .apply();
            context.startActivity(new Intent(context, ExamAttemptsActivity.class)
                    .putExtra(ExamAttemptsActivity.EXTRA_CONTENT_TYPE, type)
                    .putExtra(ExamAttemptsActivity.EXTRA_EXAM_FILE, content.getExamS3FilePath()));
            return;
        }
        // A video with a streaming URL plays online and skips the download; a video without one
        // falls through to the file path below.
        if (type == VIDEO && content.getStreamingUrl() != null && !content.getStreamingUrl().isEmpty()) {
            prefs().edit().putString("VodDetails", content.getStreamingUrl()).apply();
            context.startActivity(new Intent(context, MelteDorLiveVideoPlayerActivity.class));
            return;
        }
        // Only types 1 to 4 remain valid here. For example, type 0 or 7 shows the toast, and only
        // the common keys above have been saved.
        if (type < VIDEO || type > IMAGE) {
            Toast.makeText(context, context.getString(R.string.content_not_openable), Toast.LENGTH_LONG).show();
            return;
        }
        // Network and file work runs off the UI thread, and the outcome is posted back.
        new Thread(() -> {
            // A copy counts as present only if it is flagged downloaded and its stored path still
            // names an existing file, so a deleted file is fetched again.
            final boolean wasDownloaded = content.getIsDownloaded() == 1 && content.getContentDownloadedPath() != null
                    && new File(content.getContentDownloadedPath()).isFile();
            try {
                if (!wasDownloaded) {
                    download(content);
                }
                ((Activity) context).runOnUiThread(() -> openViewer(content, type, wasDownloaded));
            } catch (Exception e) {
                // Any failure, such as a bad URL or an I/O error, shows the download error toast
                // and opens nothing.
                e.printStackTrace();
                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, context.getString(R.string.DisplayImage_Download_Error), Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    /** Fetches the content's file into the app's content folder and records it as downloaded. */
    private void download(NewContentDao content) throws IOException {
        // For example, content 17 whose URL ends in /notes/a.html is saved as
        // files/content/17/a.html.
        File folder = new File(contentRoot(), String.valueOf(content.getContentId()));
        folder.mkdirs();
        File file = new File(folder, Uri.parse(content.getContentUrl()).getLastPathSegment());
        try (InputStream in = new URL(content.getContentUrl()).openStream()) {
            // REPLACE_EXISTING overwrites an older or partial file of the same name.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The content is marked downloaded only after the copy completes, so a failed copy leaves
        // the row not downloaded.
        content.setIsDownloaded(1);
        content.setContentDownloadedPath(file.getPath());
        // Saving the path lets the next tap reuse the file without fetching it again.
        new DBHelper(context).updateContnets_path(content);
    }

    private File contentRoot() {
        return new File(context.getFilesDir(), "content");
    }

    /**
     * HTML is served to the viewer by the local web server: a copy downloaded before opens in the
     * offline viewer, a new download in the online one. Images, video and audio are vault files.
     */
    private void openViewer(NewContentDao content, int type, boolean wasDownloaded) {
        // The downloaded path is saved for every type, not only HTML.
        SharedPreferences.Editor editor = prefs().edit().putString("MYHTMLFILEPATH", content.getContentDownloadedPath());
        Class<?> viewer;
        if (type == HTML) {
            try {
                // The file's path relative to the content root, e.g. "17/a.html" for
                // files/content/17/a.html, is appended to the address AndroidWebServer.start
                // returns for that root.
                String relative = contentRoot().toURI().relativize(new File(content.getContentDownloadedPath()).toURI()).getPath();
                editor.putString("MyIpHTML", AndroidWebServer.start(contentRoot()) + relative);
            } catch (IOException e) {
                e.printStackTrace();
            }
            viewer = wasDownloaded ? DisplayHTMLContent_Local.class : DisplayHTMLContent.class;
        } else if (type == IMAGE) {
            viewer = DisplayImage.class;
        } else if (type == AUDIO) {
            viewer = NewRioActivity_Audio_Local.class;
        } else {
            // Only VIDEO reaches this branch, since types outside 1 to 4 were refused earlier.
            viewer = NewRioActivity_Local.class;
        }
        // Applied before the viewer starts, so it reads the path and address written above.
        editor.apply();
        context.startActivity(new Intent(context, viewer));
    }

    public void showHistory(NewContentDao content) {
        SharedPreferences prefs = prefs();
        // Saved so that readers of EcontentType_Report see the type of the content whose history
        // is shown.
        prefs.edit().putInt("EcontentType_Report", content.getEContentType()).apply();
        // History is looked up by user, content and the ActivationId saved when the product was
        // opened; a missing id falls back to 0.
        Item_History_Dao[] history = new DBHelper(context).retrieve_Item_HistoryNew(prefs.getLong("UserId", 0), content.getContentId(), prefs.getLong("ActivationId", 0));
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (Item_History_Dao item : history) {
            HashMap<String, String> row = new HashMap<>();
            row.put("SerialKeyTotalAllowedDuration", String.valueOf(item.getSerialKeyTotalAllowedDuration()));
            row.put("ProductName", item.getProductName());
            row.put("VideoName", item.getVideoName());
            // Every row carries the open product's serial key, not a per-row value.
            row.put("SerialKey", prefs.getString("SerialKey", null));
            row.put("P_Views", String.valueOf(item.getP_Views()));
            row.put("Consumed_Views", String.valueOf(item.getI_Views()));
            row.put("Actaul_WatchDurationInSeconds", item.getWatch_Time());
            row.put("Consumed_WatchDurationInSeconds", String.valueOf(item.getWatchDurationInSeconds()));
            rows.add(row);
        }
        // An empty history still opens the dialog, which then shows only the cancel button.
        showList(R.string.history, new Item_History_Adapter((Activity) context, rows));
    }

    public void showTags(NewContentDao content) {
        // Tags are looked up by user and content only, not by activation.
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

    /**
     * Rows are for display only; no item listener is set and the only button is cancel.
     */
    private void showList(int title, android.widget.ListAdapter adapter) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, null)
                .setNegativeButton(R.string.MainActivity_Cancel, null)
                .show();
    }

    /**
     * Finds the name label and the two buttons once per inflated row.
     */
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
