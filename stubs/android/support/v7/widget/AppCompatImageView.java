// Stand-in for the appcompat-v7 AppCompatImageView, which no reachable registry serves: the framework's
// ImageView under the support name, so layouts and casts of the project's code work as they are.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatImageView extends android.widget.ImageView {

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
