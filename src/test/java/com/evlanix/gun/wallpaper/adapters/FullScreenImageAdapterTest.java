/*
 * Tests the page adapter: it reports the list's size, builds for a position a view holding that
 * drawable in a TouchImageView, zooms the picture when pinched, and removes the view again. The
 * pinch is fed as raw two-finger MotionEvents, and the result is read from the image matrix's
 * horizontal scale.
 */
package com.evlanix.gun.wallpaper.adapters;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evlanix.gun.wallpaper.R;
import com.evlanix.gun.wallpaper.utils.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageAdapterTest {

    private static int color(int drawableId) {
        // Reads the pixel at (5, 5) of the drawable decoded at full size, the same point checked
        // on the page's bitmap.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId)
                .getPixel(5, 5);
    }

    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Both fingers sit at y 200 on either side of x 400, so the gap is twice spread: 200,
            // 300 and 500 pixels for the events sent below.
            coords[i].x = 400 + (i == 0 ? -spread : spread);
            coords[i].y = 200;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pagesShowTheWallpapersAndAPinchZoomsThePicture() {
        FullScreenImageAdapter adapter = new FullScreenImageAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(R.drawable.c1, R.drawable.c2)));
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        View page = (View) adapter.instantiateItem(container, 1);
        assertEquals(2, adapter.getCount());
        // The page view itself is the key object the pager gets back.
        assertTrue(adapter.isViewFromObject(page, page));
        TouchImageView image = page.findViewById(R.id.ivPhotoGallery);
        assertEquals(color(R.drawable.c2), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));

        page.layout(0, 0, 800, 800);
        // Marks the finger at index 1 going down, which lets the detector begin the pinch before
        // the moves widen it.
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 150));
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 250));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // Widening from 200 to 500 pixels is a 2.5 ratio; the test asks only for more than 1.5.
        assertTrue(values[Matrix.MSCALE_X] > 1.5f);

        adapter.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
    }
}
