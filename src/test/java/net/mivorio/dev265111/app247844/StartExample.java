/*
 * Shows the app rather than checking it: the only check is the wait for icons, and the rest prints
 * rows and writes a PNG.
 */
package net.mivorio.dev265111.app247844;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: mvn -B test -Dtest=StartExample. Prints the launcher's
 * rows and writes the screen to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        final DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        // Icons arrive from a loader thread, so this waits for the last row's icon; a list with no
        // rows would throw here.
        Waits.until(() -> ((android.widget.ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.row_icon)).getDrawable() != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText());
        }

        final View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view that setupActivity laid out, and NATIVE graphics mode
        // makes draw produce real pixels.
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            // PNG is lossless, so the quality of 100 is ignored; the relative path needs a target
            // folder in the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/dashboard.png");
    }
}
