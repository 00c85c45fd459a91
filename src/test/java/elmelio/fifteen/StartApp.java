/*
 * Drives the main activity through Robolectric's full start-up before reading anything, so the
 * texts printed are the ones the activity set while starting, and it draws the window only after
 * layout has given it a size.
 */
package elmelio.fifteen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: launches F15MainActivity as Android would, prints the main screen's texts
 * and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and visible, so the views are laid out before they
        // are read or drawn.
        F15MainActivity activity = Robolectric.buildActivity(F15MainActivity.class).setup().get();
        for (int id : new int[] { R.id.txtLevel, R.id.txtHeader, R.id.gadgetTime, R.id.gadgetSteps, R.id.gadgetBestTime, R.id.gadgetBestSteps }) {
            // The cast assumes every listed id is a TextView; getResourceEntryName turns an id
            // back into its name, for example txtLevel.
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + ((TextView) activity.findViewById(id)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // If layout had not run, width and height would be zero and createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
