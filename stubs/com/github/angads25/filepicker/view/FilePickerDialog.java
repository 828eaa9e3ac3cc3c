// Stand-in for the file-picker library's dialog (an AAR not to be had here): a list of the files
// under the root folder (and its subfolders) with the allowed extensions; tapping one selects it.
package com.github.angads25.filepicker.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePickerDialog {
    private final Context context;
    private final DialogProperties properties;
    private String title;
    private DialogSelectionListener listener;

    public FilePickerDialog(Context context, DialogProperties properties) {
        this.context = context;
        this.properties = properties;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDialogSelectionListener(DialogSelectionListener listener) {
        this.listener = listener;
    }

    public void show() {
        final List<String> paths = new ArrayList<>();
        // Lists every matching file under root at once and ignores the selection fields, offset
        // and error_dir; the library's dialog browses one folder at a time.
        collect(properties.root, paths);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(paths.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A single tap selects the file immediately.
                        listener.onSelectedFilePaths(new String[]{paths.get(which)});
                    }
                })
                .show();
    }

    private void collect(File folder, List<String> paths) {
        File[] files = folder == null ? null : folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                collect(files[i], paths);
            } else {
                for (String extension : properties.extensions) {
                    if (files[i].getName().endsWith(extension)) {
                        paths.add(files[i].getPath());
                        break;
                    }
                }
            }
        }
    }
}
