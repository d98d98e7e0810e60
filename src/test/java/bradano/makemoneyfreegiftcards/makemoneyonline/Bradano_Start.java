/*
 * Drives the app by hand for inspection rather than asserting anything. It launches once, maps
 * each step to one device action and prints the resulting screen. For each step it also prints the
 * intents that step sent outside the app, found by noting the size of device.external before the
 * step. At the end it draws the top activity's window into a bitmap, draws any open dialog centred
 * over it, and writes that bitmap out as the screenshot.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Constant_Data;
import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Utils.Bradano_Utils_Data;

/**
 * The start: launches the app's launcher under Robolectric with the offers server stand-in running,
 * then plays the steps of -Dsteps (separated by ';'): the text of a view to tap, "back", "offline",
 * "install" (the last offer's package), "alarm" (the next alarm fires) or "coins=N" (the stored
 * balance). It prints the screen after each step and saves the last one as target/screen.png.
 * Run it with: mvn test -Dtest=Bradano_Start [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Bradano_Start {

    @Rule
    public Bradano_Device device = new Bradano_Device();

    @Test
    public void start() throws Exception {
        device.launch();
        System.out.println("== started\n" + device.screen());
        // With no -Dsteps the property is "", which splits into one empty string that the check
        // below skips, so only the started screen is printed and saved.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            // Size before the step, so that the sublist below prints only intents this step sent.
            int seen = device.external.size();
            if (step.equals("back")) {
                device.back();
            } else if (step.equals("offline")) {
                device.offline();
            } else if (step.equals("install")) {
                device.install();
            } else if (step.equals("alarm")) {
                System.out.println(device.alarm() ? "(the alarm fired)" : "(no alarm is set)");
            } else if (step.startsWith("coins=")) {
                // substring(6) drops "coins=", so "coins=5000" stores "5000" as given, without
                // checking that it is a number.
                Bradano_Utils_Data.setValue(device.app, Bradano_Constant_Data.EarnPoint, step.substring(6));
            } else {
                // Any other step is taken as visible text to tap, e.g. "Super Offers".
                device.tap(step);
            }
            System.out.println("== " + step + "\n" + device.screen());
            for (Intent intent : device.external.subList(seen, device.external.size())) {
                System.out.println("(opened " + intent.getAction() + " " + intent.getData() + ")");
            }
        }
        save(device);
    }

    private static void save(Bradano_Device device) throws Exception {
        View root = device.top().getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height, which follow the w360dp-h1200dp
        // qualifiers; createBitmap throws if either is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog has its own window, so drawing the activity's decor leaves it out; it is drawn
        // separately on top.
        Dialog dialog = device.dialog();
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            // Centres the dialog on the activity, e.g. a root 1080 px wide and a dialog 900 px
            // wide shift it right by (1080 − 900) / 2 = 90 px.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        // Relative to the working directory, which is the project root when run through mvn test;
        // PNG is lossless, so the quality of 100 has no effect.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved target/screen.png)");
    }
}
