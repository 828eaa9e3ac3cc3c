// Stand-in for androidx.appcompat's AppCompatActivity (Google's Maven repository is not to be had
// here): a plain Activity whose support action bar and fragment manager are the platform ones.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager getSupportFragmentManager() {
        // Returns the platform FragmentManager, whereas androidx returns its own class.
        return getFragmentManager();
    }
}
