// Stand-in for achartengine's chart screen: the chart's title and values as text.
package org.achartengine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GraphicalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("title") + "\n" + getIntent().getStringExtra("values"));
        setContentView(text);
    }
}
