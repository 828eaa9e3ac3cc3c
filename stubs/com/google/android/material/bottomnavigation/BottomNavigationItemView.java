// Stand-in for Material's BottomNavigationItemView: a frame showing the item's title.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BottomNavigationItemView extends FrameLayout {

    public BottomNavigationItemView(Context context, CharSequence title) {
        super(context);
        // Only the title is shown, while Material's item view also shows the item's icon.
        TextView label = new TextView(context);
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        label.setPadding(8, 24, 8, 24);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
