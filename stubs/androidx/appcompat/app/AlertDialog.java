// Stand-in for androidx.appcompat's AlertDialog: its Builder is the platform's.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    /**
     * show and create return the platform dialog here, not androidx's AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
