// Stand-in for Material's BottomNavigationMenuView: the row of item views.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {

    public BottomNavigationMenuView(Context context) {
        super(context);
    }
}
