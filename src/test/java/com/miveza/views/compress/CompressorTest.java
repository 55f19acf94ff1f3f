/*
 * Writes two PNGs of random opaque pixels, a 10-pixel and a 1600-pixel square, then runs both
 * through Compressor with ignoreBelow(100) and a target folder. The small file must come back
 * unchanged and the large one as a smaller new file in that folder, in input order.
 */
package com.miveza.views.compress;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics mode makes Robolectric actually draw and encode bitmaps, so the file sizes
 * compared here are real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressorTest {

    private File png(File dir, String name, int side) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise on every run. Random colours leave PNG little to
        // compress, so the 1600-pixel square stays well over 100 KB.
        Random random = new Random(1);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // OR-ing in 0xff000000 sets full alpha; nextInt(0xffffff) supplies the red, green
                // and blue bits.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void keepsSmallFileAndShrinksLargeOneIntoTargetDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File small = png(context.getFilesDir(), "small.png", 10);
        File large = png(context.getFilesDir(), "large.png", 1600);
        File target = new File(context.getCacheDir(), "compress");
        // Guards the premise that the large file is over 100 KB, so it is not one ignoreBelow(100)
        // leaves alone.
        assertTrue(large.length() > 100 * 1024);

        List<File> files = Compressor.with(context).ignoreBelow(100).targetDir(target.getPath())
                .load(Arrays.asList(small.getPath(), large.getPath())).get();

        assertEquals(2, files.size());
        // The small file comes back as the very same path, not a copy in the target folder.
        assertEquals(small, files.get(0));
        assertEquals(target, files.get(1).getParentFile());
        assertTrue(files.get(1).length() > 0);
        assertTrue(files.get(1).length() < large.length());
    }
}
