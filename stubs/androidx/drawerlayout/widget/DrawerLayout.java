// Stand-in for androidx.drawerlayout's DrawerLayout: a FrameLayout whose first child is the
// content and whose other children are drawers, shown when opened and hidden when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (indexOfChild(child) > 0) {
            child.setVisibility(GONE);
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(int gravity) {
        // The gravity is ignored and every child after the first is opened; androidx opens only
        // the drawer at that edge.
        for (int i = 1; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            drawer.setVisibility(VISIBLE);
            for (DrawerListener listener : listeners) listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        // Closes every open drawer, whatever the gravity.
        closeDrawers();
    }

    public void closeDrawers() {
        for (int i = 1; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            if (drawer.getVisibility() == VISIBLE) {
                drawer.setVisibility(GONE);
                for (DrawerListener listener : listeners) listener.onDrawerClosed(drawer);
            }
        }
    }
}
