/*
 * Pages through drawable ids at full screen. instantiateItem inflates a row, decodes the drawable
 * into a bitmap, puts it in a TouchImageView and adds the row to the pager. It returns the row
 * view itself as the page key, and isViewFromObject and destroyItem both rely on that key.
 */
package com.evlanix.gun.wallpaper.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlanix.gun.wallpaper.R;
import com.evlanix.gun.wallpaper.utils.TouchImageView;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Integer> images;
    private LayoutInflater layoutInflater;

    public FullScreenImageAdapter(Context context, ArrayList<Integer> images) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() { return images.size(); }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the row view, so an identity comparison matches a page
        // to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.pgr_full_screen_image_row, container, false);

        TouchImageView touchImageView = itemView.findViewById(R.id.ivPhotoGallery);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 stores 4 bytes per pixel, so a 1080 by 1920 image takes 1080 × 1920 × 4 =
        // 8,294,400 bytes once decoded, before any density scaling.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // Each Integer is the id of a wallpaper drawable.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                images.get(position), options);
        touchImageView.setImageBitmap(bitmap);

        // The pager does not add the view itself, so without this the page would stay blank;
        // destroyItem later removes this same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
