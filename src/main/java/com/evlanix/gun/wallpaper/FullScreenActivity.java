/*
 * Shows the wallpapers full screen in a pager that starts at the position the gallery passed, and
 * sends the one on screen out through a chooser to be set as wallpaper or shared. One image list
 * from GloxeyConstants backs both the pager and the click handler, so a page index picks the same
 * drawable in each. An interstitial is requested in onCreate and shown once its load is reported.
 */
package com.evlanix.gun.wallpaper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evlanix.gun.wallpaper.adapters.FragmentPagerAdapter;
import com.evlanix.gun.wallpaper.utils.AnimUtil;
import com.evlanix.gun.wallpaper.utils.GAdMobHandler;
import com.evlanix.gun.wallpaper.utils.GloxeyConstants;
import com.evlanix.gun.wallpaper.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The wallpaper viewer: pages through every wallpaper from the one tapped in the gallery, and
 * sets the one shown as the wallpaper or shares it.
 */
public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra key for the starting page; when the extra is missing the pager opens at page 0.
     */
    static final String POSITION = "position";

    private ViewPager viewPager;
    private ArrayList<Integer> images;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new Methods().setColorTheme();
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        images = GloxeyConstants.getImageList();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), images));
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));

        findViewById(R.id.set_as).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);

        // The listener reads the field, which works because the load is reported later through the
        // main thread, after this assignment has run.
        interstitialAd = GAdMobHandler.loadInterstitialAd(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        AnimUtil.getInstance().startBubbleAnimation(view);
        // Set as sends ACTION_ATTACH_DATA; the only other view wired to this handler, share, sends
        // ACTION_SEND.
        String shareType = view.getId() == R.id.set_as
                ? Utils.ShareType.ACTION_ATTACH_DATA : Utils.ShareType.ACTION_SEND;
        // The authority that the manifest gives the FileProvider.
        Utils.shareImage(shareType, getPackageName() + ".fileprovider",
                images.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onBackPressed() {
        AnimUtil.getInstance().onBackPressed(this);
    }
}
