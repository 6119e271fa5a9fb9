// Stand-in for the recyclerview-v7 LinearLayoutManager, which no reachable registry serves. The
// RecyclerView stand-in is a framework ListView, which always lays its rows out in a vertical line.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
