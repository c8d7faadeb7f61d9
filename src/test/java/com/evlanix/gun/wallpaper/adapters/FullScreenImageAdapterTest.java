package com.evlanix.gun.wallpaper.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evlanix.gun.wallpaper.R;
import com.evlanix.gun.wallpaper.utils.TouchImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageAdapterTest {

    // The adapter reads each Integer's decimal text as a path, relative to the working directory.
    private final File first = new File("7001");
    private final File second = new File("7002");

    @After
    public void deleteFiles() {
        first.delete();
        second.delete();
    }

    private static void write(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 400 + (i == 0 ? -spread : spread);
            coords[i].y = 200;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pagesShowTheFilesAndAPinchZoomsThePicture() throws Exception {
        write(first, Color.RED);
        write(second, Color.BLUE);
        FullScreenImageAdapter adapter = new FullScreenImageAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(7001, 7002)));
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        View page = (View) adapter.instantiateItem(container, 1);
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.isViewFromObject(page, page));
        TouchImageView image = page.findViewById(R.id.ivPhotoGallery);
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));

        page.layout(0, 0, 800, 800);
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 150));
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 250));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > 1.5f);

        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
    }
}
