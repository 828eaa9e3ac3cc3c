// Stand-in for androidx's LinearLayoutManager: the stand-in RecyclerView always lays its items
// out in a column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
