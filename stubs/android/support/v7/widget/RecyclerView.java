// Stand-in for the recyclerview-v7 RecyclerView, which no reachable registry serves. The real work
// is handed on to the framework's ListView: an Adapter is a BaseAdapter that creates a ViewHolder
// for each new row view and binds it on every getView, so rows are reused as they scroll and
// update on notifyDataSetChanged.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public static final int NO_POSITION = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return (Adapter) super.getAdapter();
    }

    /**
     * Rows always stand in a vertical line, so the layout manager is not kept.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /**
     * ListView sizes itself from its layout parameters, so there is nothing to fix.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter extends BaseAdapter {

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // viewType is always 0 here, unlike the library, which passes getItemViewType's value.
            ViewHolder holder = convertView == null
                    ? onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
            holder.itemView.setTag(holder);
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Gives the position last bound, with no pending-update check.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
