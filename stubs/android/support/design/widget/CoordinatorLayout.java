// Stand-in for the design library's CoordinatorLayout, which no reachable registry serves: a plain
// FrameLayout, as the project only inflates its screens into it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
