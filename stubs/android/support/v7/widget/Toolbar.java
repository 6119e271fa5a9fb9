// Stand-in for the appcompat-v7 Toolbar, which no reachable registry serves: the framework's
// Toolbar under the support name, so layouts and casts of the project's code work as they are.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
