package com.brinera.ipl2018;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helpers: a fresh in-memory database for each test, seeded as the server would, and the
 * texts that a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Drops the database and its listeners left by an earlier test in the same sandbox. */
    public static void resetDatabase() throws ReflectiveOperationException {
        // This clears the static field, so the next getInstance builds a database with no data and
        // no listeners. It breaks if the field is renamed.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** How many value listeners the database holds on node. */
    public static int listeners(String node) throws ReflectiveOperationException {
        Field listeners = FirebaseDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        // The map is keyed by node path. A node that never had a listener has no entry and counts
        // as 0.
        List<?> nodeListeners = ((Map<?, List<?>>) listeners.get(FirebaseDatabase.getInstance())).get(node);
        return nodeListeners == null ? 0 : nodeListeners.size();
    }

    public static void seed(String node, Object value) {
        FirebaseDatabase.getInstance().getReference(node).setValue(value);
        // Running the looper lets listeners fire before the test reads the screen.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One line per row of the list, its shown texts joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built afresh with nothing to reuse, so rows off screen are read
            // too.
            rows.add(String.join(" | ", texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** The page that the pager shows. */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The title strip is also a child of the pager. The page on screen is the one whose
            // left edge equals the scroll, e.g. left 960 at scrollX 960.
            if (!(child instanceof PagerTitleStrip) && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A GONE or INVISIBLE view, and everything under it, gives no text.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
