/*
 * Launches the app's first activity under Robolectric against the local stub server, then dumps
 * what a user would see on the first screen. The activity goes through create, start and resume,
 * and the main looper is drained so deferred work has run. The newest dialog's window is taken as
 * the screen. Each visible, non-empty text in it is printed depth-first, and the whole window is
 * rendered into a PNG file. The server is stopped last, after the screenshot is written.
 */
package com.mimeza.gaokaocountdown;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the stubs/ server on 127.0.0.1, then the launcher activity under Robolectric
 * (create, start, resume, main looper). Prints the texts on screen and writes target/start-screen.png.
 * Run with: mvn -B -ntp test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        StubServer server = AppTestSupport.server();
        Robolectric.buildActivity(NewLoadingActivity.class).setup();
        // Runs what the activity posted to the main looper, so work it deferred has happened
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The captured screen is the most recently shown dialog, not the activity's own window. If
        // no dialog was shown this is null and the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.getWindow().getDecorView();
        printTexts(screen);
        // Each side is raised to at least 1 because createBitmap rejects a zero width or height,
        // which a window not yet laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory the test runs in.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and other TextView subclasses are printed too. Empty texts are left out, and a
        // ViewGroup's children follow in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
