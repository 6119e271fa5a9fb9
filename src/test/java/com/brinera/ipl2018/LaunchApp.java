/*
 * Runs the app end to end in one Robolectric pass: data goes from a JSON file into database nodes,
 * then into the activity's listeners, and the resulting screen is rendered for inspection. The
 * menu pick goes through a RoboMenu that the activity fills itself, and an activity started by
 * that pick replaces the one being captured.
 */
package com.brinera.ipl2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

/**
 * The host's part, no test: loads stubs/database.json into the database stand-in as the server
 * would, starts MainActivity, picks the menu item titled by -Dmenu=..., then prints the screen's
 * texts and draws it to target/screen.png.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dmenu="Points Table"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        try (Reader reader = new FileReader("stubs/database.json")) {
            // LONG_OR_DOUBLE keeps whole numbers as Long, like the values the tests seed, where
            // Gson's default for Object would make every number a Double.
            Map<String, Object> nodes = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .create().fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
            for (Map.Entry<String, Object> node : nodes.entrySet()) {
                // Each top-level key of the file becomes one node, written before the activity
                // starts so its listeners see the data when they attach.
                FirebaseDatabase.getInstance().getReference(node.getKey()).setValue(node.getValue());
            }
        }
        Activity screen = Robolectric.setupActivity(MainActivity.class);
        // With no -Dmenu the launch screen itself is captured.
        String title = System.getProperty("menu", "");
        if (!title.isEmpty()) {
            RoboMenu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Items are matched on their shown title, so the property must equal it exactly,
                // e.g. "Points Table".
                if (title.equals(item.getTitle().toString())) {
                    screen.onOptionsItemSelected(item);
                }
            }
            // Robolectric records a started intent but does not launch it; peek leaves it queued,
            // and the started class is then set up so its screen is the one drawn.
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                Class<? extends Activity> started = Class.forName(shadowOf(screen).getNextStartedActivity()
                        .getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.setupActivity(started);
            }
        }
        // Pictures are decoded on Glide's own threads: give them a moment to arrive.
        for (int i = 0; i < 20; i++) {
            // Each round runs whatever has been posted back to the main looper so far.
            Screens.idle();
            Thread.sleep(50);
        }
        View decor = screen.getWindow().getDecorView();
        System.out.println(String.join("\n", Screens.texts(decor)));
        // Size comes from the laid-out window; createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
