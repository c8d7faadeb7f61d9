/*
 * Tests Utils helpers directly: the sample size chosen from a picture's size and a requested size,
 * a file decode at that size, and the random number list.
 */
package com.evlanix.gun.wallpaper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Only the outer size is filled in, as when bounds are read without decoding pixels.
     */
    private static BitmapFactory.Options size(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    @Test
    public void calculateInSampleSizeKeepsBothSidesAboveTheRequest() {
        // 4000 by 3000 against 1000 by 750 gives 2, a 2000 by 1500 decode, while a picture already
        // smaller than the request stays at 1.
        assertEquals(2, Utils.calculateInSampleSize(size(4000, 3000), 1000, 750));
        assertEquals(1, Utils.calculateInSampleSize(size(800, 600), 1000, 750));
    }

    @Test
    public void decodeSampledBitmapFromFileReadsTheFileAtTheSampleSize() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wide.png");
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The 400 by 200 file against 100 by 50 is sampled at 2 and decodes to 200 by 100; null
        // works as the first argument when reading a file.
        Bitmap bitmap = Utils.decodeSampledBitmapFromFile(null, file.getPath(), 100, 50);

        assertEquals(200, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
    }

    @Test
    public void getUniqueRandomNumbersGivesOneToNMinusOneOnce() {
        ArrayList<Integer> numbers = Utils.getUniqueRandomNumbers(5);
        Collections.sort(numbers);
        // For 5 the list holds 1 to 4 once each in any order, which sorting makes comparable; for
        // 1 it is empty.
        assertEquals(Arrays.asList(1, 2, 3, 4), numbers);
        assertTrue(Utils.getUniqueRandomNumbers(1).isEmpty());
    }
}
