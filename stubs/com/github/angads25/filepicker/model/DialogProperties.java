// Stand-in for the file-picker library's settings: where to look and which files to list.
package com.github.angads25.filepicker.model;

import java.io.File;

public class DialogProperties {
    public int selection_mode;
    public int selection_type;
    public File root;
    public File error_dir;
    public File offset;
    public String[] extensions;
}
