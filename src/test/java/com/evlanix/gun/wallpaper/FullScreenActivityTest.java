/*
 * Robolectric tests of the viewer: set as and share each start a chooser whose intent carries a
 * content URI from the app's FileProvider for a file in the files directory, back finishes with
 * the exit animation, and the interstitial is shown after loading. The looper, log and chooser
 * helpers come from MainActivityTest.
 */
package com.evlanix.gun.wallpaper;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.evlanix.gun.wallpaper.MainActivityTest.chosen;
import static com.evlanix.gun.wallpaper.MainActivityTest.idle;
import static com.evlanix.gun.wallpaper.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Started without an intent, so the pager opens at page 0; idling runs the posted ad load, so
     * its show has happened before a test checks.
     */
    private FullScreenActivity open() {
        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        idle();
        return viewer;
    }

    private void assertSharedFile(Uri uri) {
        assertEquals("content", uri.getScheme());
        assertEquals("com.evlanix.gun.wallpaper.fileprovider", uri.getAuthority());
        // The last URI segment names a file that was written under the app's files directory
        // before the chooser started.
        assertTrue(new File(app.getFilesDir(), uri.getLastPathSegment()).exists());
    }

    @Test
    public void setAsAndShareHandTheWallpaperOutThroughTheFileProvider() {
        FullScreenActivity viewer = open();

        viewer.findViewById(R.id.set_as).performClick();
        Intent attach = chosen(app);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertSharedFile(attach.getData());

        viewer.findViewById(R.id.share).performClick();
        Intent send = chosen(app);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertSharedFile((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backFinishesTheViewerWithTheExitThatUndoesTheEnter() {
        MainActivity gallery = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The viewer is built from the intent that a real tap produced, so it opens the way the
        // gallery opened it.
        Intent started = MainActivityTest.tapThumbnail(gallery, 0);
        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, started).setup().get();

        viewer.onBackPressed();

        assertTrue(viewer.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(viewer).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void theInterstitialIsShownOnceLoaded() {
        open();
        // show writes this line under the InterstitialAd tag, so finding it proves the loaded
        // callback ran.
        assertTrue(logged("InterstitialAd", "Interstitial ad shown"));
    }
}
