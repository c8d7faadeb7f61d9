/*
 * Builds the start screen: a three-column grid of the image list from GloxeyConstants, a banner ad
 * and an options menu. Tapping a thumbnail hands its position to FullScreenActivity through
 * AnimUtil, which starts it with a transition. Picking a colour in the theme dialog stores it in
 * Constant.color and recreates the activity, so onCreate maps it to Constant.theme again. The
 * share, more apps, rate and about items hand off to Utils.
 */
package com.evlanix.gun.wallpaper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evlanix.gun.wallpaper.utils.AnimUtil;
import com.evlanix.gun.wallpaper.utils.GAdMobHandler;
import com.evlanix.gun.wallpaper.utils.GloxeyConstants;
import com.evlanix.gun.wallpaper.utils.Utils;
import com.google.android.gms.ads.AdView;

/**
 * The gallery the app starts with: a grid of every wallpaper and a banner below it. A tap opens
 * the wallpaper in FullScreenActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate builds the window.
        new Methods().setColorTheme();
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GalleryRecyclerAdapter adapter = new GalleryRecyclerAdapter(this, GloxeyConstants.getImageList());
        adapter.setOnItemClickListener(new GalleryRecyclerAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The viewer reads this under FullScreenActivity.POSITION as its starting page;
                // the tests show the start uses the slide_in_right animation.
                Bundle bundle = new Bundle();
                bundle.putInt(FullScreenActivity.POSITION, position);
                AnimUtil.getInstance().setFirstActivity(MainActivity.this)
                        .enterActivityTransition(FullScreenActivity.class)
                        .setBundle(bundle)
                        .addToBackStack(true)
                        .build();
            }
        });
        recyclerView.setAdapter(adapter);

        // The AdView comes from the layout, so a banner request goes out on every onCreate,
        // including after a theme recreate.
        GAdMobHandler.loadBannerAd((AdView) findViewById(R.id.adView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.theme:
                showThemeDialog();
                return true;
            case R.id.share_app:
                Utils.shareApp();
                return true;
            case R.id.more_apps:
                Utils.moreApps();
                return true;
            case R.id.rate_us:
                Utils.rateUs();
                return true;
            case R.id.about:
                // Given this activity rather than the application, because a dialog has to be
                // shown over an activity's window.
                Utils.aboutApps(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Lists the colours that Methods.setColorTheme maps; the one picked becomes Constant.color and
     * the gallery is built again in its style.
     */
    private void showThemeDialog() {
        // theme_colors and theme_names must match index by index and in length, because the tapped
        // row index picks the colour; a shorter colour array would throw.
        final int[] colors = getResources().getIntArray(R.array.theme_colors);
        new AlertDialog.Builder(this)
                .setTitle(R.string.theme)
                .setItems(R.array.theme_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onCreate maps the new colour to its style when the screen is built again.
                        Constant.color = colors[which];
                        recreate();
                    }
                })
                .show();
    }
}
