// Stand-in for the support library's ContextCompat (newer than support-v4 r7, the last one served):
// only getColor, which hands on to the framework's Context.getColor.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Needs API 23 here.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
