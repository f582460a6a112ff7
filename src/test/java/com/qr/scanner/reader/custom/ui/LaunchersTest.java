/*
 * Launches the phone and the watch launcher at a 360x640 dp xhdpi configuration, checking that App
 * is the Application instance and that the phone screen's fields are bound, then dumps each
 * screen. show() walks the decor view tree through print() and draws the decor view onto an ARGB
 * bitmap; native graphics mode is what makes that drawing produce real pixels.
 */
package com.qr.scanner.reader.custom.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.ui.watch.MainWatchActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts both launchers through App as Android does, prints what each screen shows (visible texts
 * and view ids) and writes a PNG of it to target/screens/. README: the start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchersTest {

    @Test
    public void phoneLauncherStartsWithItsBoundViews() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // App.getInstance must be the very object Robolectric created as the application.
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        // Non-null fields show the views were bound during setup.
        assertNotNull(activity.cameraPreview);
        assertNotNull(activity.imgFlash);
        assertNotNull(activity.llRemoveAds);
        show(activity, "phone-MainActivity");
    }

    @Test
    public void watchLauncherStartsWithItsBoundViews() throws Exception {
        MainWatchActivity activity = Robolectric.buildActivity(MainWatchActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        show(activity, "watch-MainWatchActivity");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        print(root, "");
        // setup() has already laid out the decor view, so its size comes from the configured
        // qualifiers: 360x640 dp at xhdpi's 2x scale.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the directory the tests run in.
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens when it is missing; an existing folder is fine and the
        // result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids with a nonzero top byte (the package part of a resource id) are looked up; ids
        // from View.generateViewId have a zero top byte and would make getResourceEntryName throw.
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A line is printed only for views with a resource id or non-empty text, but children are
        // still visited, indented two more spaces per level.
        if (id != null || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
