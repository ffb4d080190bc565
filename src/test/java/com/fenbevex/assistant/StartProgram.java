/*
 * Boots the app under Robolectric as a phone launch would and reports what its first screen shows.
 * start() brings up the host, resolves the launcher activity through the package manager and
 * drives it to the resumed state. It then walks the window's view tree to print its texts and
 * renders that tree into a PNG.
 */
package com.fenbevex.assistant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbevex.testsupport.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, which plays the phone (README: "Start the program"):
 * starts the backend stand-in, then the launcher activity from the launcher intent, as a phone
 * would; prints the texts the screen shows and writes the window as target/start-screen.png.
 * Not a test (the name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Must run before the activity is built: it installs the manifest's content providers,
        // which set up the router and storage the launcher activity uses when it is created.
        AppHost.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent names its component only by class name, so the class is loaded
        // reflectively; asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible so the decor view
        // exists; idling the main looper then runs what it posted while starting.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);

        // The window is never measured on its own here, so it is laid out at exactly 1080x1920
        // before drawing; otherwise its views keep zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, so the target folder must
        // already exist or FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view prunes its whole subtree, so a text set visible under an invisible
        // parent is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons are TextViews too, so their labels print.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, which gives a depth-first listing.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
