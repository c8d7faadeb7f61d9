/*
 * Robolectric tests of the gallery and its menu, each on a freshly launched MainActivity with the
 * shared colour reset first. They check the thumbnail count and loading, the transition into the
 * viewer and paging, the share, market and about actions with and without an activity to handle
 * them, and a theme change through recreate. The static helpers idle, logged, chosen and
 * tapThumbnail are shared with FullScreenActivityTest.
 */
package com.evlanix.gun.wallpaper;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlanix.gun.wallpaper.utils.AnimUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evlanix.gun.wallpaper";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test because the colour test leaves Constant.color at 12345, which maps to
     * the default style and would change what a later test sees; JUnit fixes no order among tests.
     */
    @Before
    public void startingColour() {
        // Constant is static and outlives a test.
        Constant.color = -12887656;
    }

    /**
     * Runs every task queued on the main looper; posted work such as the interstitial's load
     * report or a decoded thumbnail only happens when a test idles.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A prefix match, because some messages carry more text, like the ad unit id the
            // interstitial appends.
            if (item.msg.startsWith(message)) return true;
        }
        return false;
    }

    /** The intent that the last started chooser offers. */
    static Intent chosen(Application app) {
        // Taken from the application's queue of started activities, and taking it removes it, so
        // each call returns the next start; fails if that start is not a chooser.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static Intent tapThumbnail(MainActivity activity, int position) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // A holder exists only for a position laid out on screen; one below the visible rows would
        // give null here.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainActivity launch() {
        // setup takes the activity through create, start and resume to visible, and idling then
        // runs what those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private int shownColor(ViewPager pager) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ImageView image = page.getView().findViewById(R.id.ivPhotoGallery);
        // Reads the top-left pixel of the bitmap on the current page, for comparison with the
        // drawable expected there.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int color(int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The expected pixel is decoded as RGB_565, so the assertions hold only when the viewer's
        // page gives the same value.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(app.getResources(), drawableId, options).getPixel(0, 0);
    }

    private int primaryColor(MainActivity activity) {
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        return color;
    }

    @Test
    public void galleryShowsEveryWallpaperAndRequestsTheBanner() throws Exception {
        MainActivity activity = launch();
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The grid's adapter holds every entry of the GloxeyConstants list, 109 here.
        assertEquals(109, recyclerView.getAdapter().getItemCount());

        // Glide decodes off the main thread and posts the result.
        ImageView thumbnail = recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imageview);
        // Waits up to 200 rounds of 25 ms, about five seconds, idling after each so the posted
        // image can be set.
        for (int i = 0; i < 200 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertNotNull(thumbnail.getDrawable());
        assertTrue(logged("AdView", "Banner ad requested"));
    }

    @Test
    public void tappingAThumbnailOpensTheViewerThereAndASwipeShowsTheNext() {
        // A screen that went back with a custom pair of animations does not stop the next tap.
        AnimUtil.getInstance().setCustomAnimationOnBackPressed(launch())
                .setEnterScreenAnimation(R.anim.stay).setExitScreenAnimation(R.anim.fade_out).build();
        MainActivity activity = launch();
        // Position 2 is the third thumbnail, so the viewer should open on c3.
        Intent started = tapThumbnail(activity, 2);

        assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, started).setup().get();
        idle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(color(R.drawable.c3), shownColor(pager));

        pager.beginFakeDrag();
        // Dragging left by half the width and releasing moves the pager on one page; idling for a
        // second lets the settle animation finish.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(color(R.drawable.c4), shownColor(pager));
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        shadowOf(launch()).clickMenuItem(R.id.share_app);

        Intent send = chosen(app);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOrSaysItCouldNot() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                shadowOf(app).getNextStartedActivity().getDataString());

        // With activity checks on, a start that nothing resolves throws, and the action answers
        // with this toast instead.
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensTheMarketAndFallsBackToTheStorePage() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("market://details?id=com.evlanix.gun.wallpaper",
                shadowOf(app).getNextStartedActivity().getDataString());

        // Only a browser is there to open the link.
        shadowOf(app).checkActivities(true);
        // Only this made-up browser resolves the web store page, so the market link fails and the
        // action falls back to the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals(STORE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsTheAboutMessage() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.about);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A dialog needs the window of the screen it is shown over.
        assertSame(activity.getWindow().getAttributes().token, dialog.getWindow().getAttributes().token);
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.about_message), message.getText().toString());
    }

    @Test
    public void pickingAColourRecreatesTheGalleryInItsStyle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0xFF3B5998, primaryColor(controller.get()));

        shadowOf(controller.get()).clickMenuItem(R.id.theme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 picks the first entry of theme_names and the first colour of theme_colors.
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(R.style.AppTheme_pink, Constant.theme);
        // Read through the controller again, so this is the activity that recreate built with the
        // new style.
        assertEquals(0xFFE91E63, primaryColor(controller.get()));

        // A colour that is not in the mapped list falls back to the default style.
        Constant.color = 12345;
        new Methods().setColorTheme();
        assertEquals(R.style.AppTheme, Constant.theme);
    }
}
