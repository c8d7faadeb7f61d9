package com.evlanix.gun.wallpaper.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlanix.gun.wallpaper.R;
import com.evlanix.gun.wallpaper.utils.TouchImageView;
import com.evlanix.gun.wallpaper.utils.Utils;

/**
 * One page of the wallpaper viewer: shows the drawable whose id it was given, decoded at the
 * screen's size.
 */
public class FragmentImageView extends Fragment {

    private static final String IMAGE_ID = "image_id";

    /**
     * The empty Bundle lets setImageId put into it; setImageId must be called after this, never on
     * a fragment built otherwise.
     */
    public static FragmentImageView newInstance() {
        FragmentImageView fragmentImageView = new FragmentImageView();
        fragmentImageView.setArguments(new Bundle());
        return fragmentImageView;
    }

    /**
     * Kept in the arguments, so the pager can restore the page after its state was saved.
     */
    public void setImageId(Integer imageId) {
        // A null imageId throws when it is unboxed.
        getArguments().putInt(IMAGE_ID, imageId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pgr_full_screen_image_row, container, false);
        TouchImageView touchImageView = view.findViewById(R.id.ivPhotoGallery);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sampled towards the screen's pixels rather than the drawable's full size; an id that was
        // never set reads as 0.
        touchImageView.setImageBitmap(Utils.decodeSampledBitmapFromResource(getResources(),
                getArguments().getInt(IMAGE_ID), metrics.widthPixels, metrics.heightPixels));
        return view;
    }
}
