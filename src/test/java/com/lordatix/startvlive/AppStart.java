/*
 * Launches the home screen through AppTestSupport and waits until the loading spinner is gone. It
 * then forces a layout pass of the decor view at a fixed size so that every view reports a real
 * width and height. It prints the visible view tree and the image and stream of each grid item.
 * Finally it draws the same laid-out decor view into a bitmap, so the printed sizes and the saved
 * picture describe the same layout.
 */
package com.lordatix.startvlive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host (README: start): the config server stand-in, then
 * MainActivity until the grid is shown; prints what the screen shows and saves a screenshot.
 * Not part of the test run: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppTestSupport.launchHome();
        AppTestSupport.waitFor(() -> activity.loadingProgress.getVisibility() == View.GONE);
        View root = activity.getWindow().getDecorView();
        // 720x1280 pixels is the 360x640dp screen of the config qualifiers at xhdpi, which is
        // twice the dp size, so the layout matches what the device would use.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("Home screen of " + activity.getString(R.string.app_name));
        printVisible(activity.findViewById(android.R.id.content), "  ");
        // The raw casts assume that each entry of itemList is a list holding the image at index 0
        // and the stream at index 1.
        for (Object item : activity.itemList) {
            System.out.println("  item: image " + ((ArrayList) item).get(0) + ", stream " + ((ArrayList) item).get(1));
        }
        Bitmap screenshot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // Creates the output folder first, because FileOutputStream cannot create a missing parent
        // directory.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to target/home.png");
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. A view that is not
     * VISIBLE is skipped together with its whole subtree, so children of a hidden group are never
     * printed.
     */
    private static void printVisible(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no name, since only a real id has a resource entry to look up.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printVisible(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
