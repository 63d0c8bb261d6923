/*
 * Reuses AppTest's static helpers without extending it, so none of AppTest's before or after steps
 * run here. Native graphics mode lets the window draw real pixels into the bitmap. The output is
 * printed text plus a PNG; nothing is asserted.
 */
package com.renrebex.whatsappstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the README's start command (not a test; the test command leaves it out):
 * places the files of -Dstatus.dir in the device's status folder, starts the manifest's launcher
 * activity, prints what it lists and saves its window as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File statuses = AppTest.statusDir();
        // The folder named by status.dir, or statuses under the working directory by default, must
        // exist and be listable.
        for (File file : new File(System.getProperty("status.dir", "statuses")).listFiles()) {
            // Files.copy without options throws if a file with the same name is already in the
            // status folder.
            Files.copy(file.toPath(), new File(statuses, file.getName()).toPath());
        }

        Context context = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the manifest rather than named, so the run starts
        // whichever activity is declared as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty rounds of a 100 ms sleep followed by idle give Glide's threads about two seconds
        // to post thumbnails back to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            AppTest.idle();
        }

        RecyclerView recent = activity.findViewById(R.id.rvRecent);
        // Names come from a second listing of the same folder and are matched to rows by index.
        File[] files = statuses.listFiles();
        System.out.println("Recent statuses: " + recent.getAdapter().getItemCount() + ", on screen:");
        // getChildCount counts only rows laid out on screen, which can be fewer than the adapter's
        // count.
        for (int i = 0; i < recent.getChildCount(); i++) {
            // A visible play icon marks a video row.
            boolean video = recent.getChildAt(i).findViewById(R.id.imgPlay).getVisibility() == View.VISIBLE;
            System.out.println("  " + files[i].getName() + (video ? " (video, play icon)" : " (image)"));
        }
        for (int id : new int[] {R.id.btnStatuses, R.id.btnSaved}) {
            activity.findViewById(id).performClick();
            // Robolectric records started activities instead of launching them, so the next
            // started intent shows each button's target.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("Tapping \"" + ((android.widget.Button) activity.findViewById(id)).getText()
                    + "\" opens " + next.getComponent().getShortClassName()
                    + " (screenType " + next.getIntExtra("screenType", -1) + ")");
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full color for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
