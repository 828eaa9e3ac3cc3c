// Stand-in for RootBeer (an AAR not to be had here): a device is rooted when its build is signed
// with test keys or an su binary stands in one of the usual folders.
package com.scottyab.rootbeer;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class RootBeer {
    private static final String[] SU_FOLDERS = {"/system/bin", "/system/xbin", "/sbin", "/system/sbin",
            "/vendor/bin", "/su/bin", "/data/local/xbin", "/data/local/bin"};

    public RootBeer(Context context) {
    }

    public boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String folder : SU_FOLDERS) {
            if (new File(folder, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
