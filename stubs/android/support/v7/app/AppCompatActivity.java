// Stand-in for the appcompat-v7 AppCompatActivity, which no reachable registry serves. It is the
// real support-v4 FragmentActivity, and the support action bar calls hand on to the framework's
// own action bar (setActionBar / getActionBar), so the theme has to be a NoActionBar one.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Gives the framework ActionBar, not appcompat's.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
