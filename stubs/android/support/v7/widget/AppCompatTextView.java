// Stand-in for the appcompat-v7 AppCompatTextView, which no reachable registry serves: the framework's
// TextView under the support name, so layouts and casts of the project's code work as they are.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatTextView extends android.widget.TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
