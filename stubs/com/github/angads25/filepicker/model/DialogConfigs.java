// Stand-in for the file-picker library's settings constants (an AAR not to be had here).
package com.github.angads25.filepicker.model;

public class DialogConfigs {
    public static final int SINGLE_MODE = 0;
    public static final int FILE_SELECT = 0;
}
