/*
 * Launches the splash activity and reports it, then advances the main looper past its delay. It
 * then launches whichever activity the splash started, with that same intent, and reports that one
 * too. Each report prints the activity name and the visible non-empty texts of its window and of
 * any shown dialog fragment. It also tries to save a PNG of the window under target/, printing
 * screenshot errors instead of failing the run.
 */
package com.valmelor.colbor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmelor.colbor.ui.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the program as Android does (AppApplication, then the
 * launcher StartActivity), lets the splash pass and reports the screen it reached, with its
 * visible texts and a PNG screenshot of each screen under target/. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so any delayed work it
        // posts is queued on the main looper.
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        report(splash, "start-splash.png");
        // 1500 ms of looper time lets the splash's delayed work run; if no activity was started by
        // then, next is null and the following line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass rejects a component class that is not an Activity with a ClassCastException.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the captured intent gives the reached screen the same extras the splash put in.
        Activity reached = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        report(reached, "start-main.png");
    }

    private static void report(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Visible texts: " + texts);
        // A dialog fragment's window is separate from the activity's decor view, so its texts are
        // collected on their own; dialog fragments without a created dialog are skipped.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    List<String> dialogTexts = new ArrayList<>();
                    collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), dialogTexts);
                    System.out.println("Dialog " + fragment.getClass().getSimpleName() + ": " + dialogTexts);
                }
            }
        }
        try {
            // 720 × 1280 px is the configured 360 × 640 dp screen at xhdpi, two pixels per dp.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if target/ does not exist the stream
            // throws and the catch below prints that there is no screenshot.
            File file = new File("target", png);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("No screenshot: " + e);
        }
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, so recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
