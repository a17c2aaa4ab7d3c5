/*
 * Builds Screen1 under Robolectric with native graphics, draws its whole window into a bitmap and
 * saves it as a PNG, so the screen's layout can be looked at off a device.
 */
package com.cydedor.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Opens Screen1 and writes what it shows to target/screen1.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Run {
    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so Screen1's
        // components are placed and the decor view should have a size; createBitmap rejects a zero
        // width or height.
        View root = Robolectric.buildActivity(Screen1.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen1.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen1 written to " + png.getAbsolutePath());
    }
}
