/*
 * Shows a list of drawable resource ids as RecyclerView rows. Each row inflates
 * R.layout.custom_image, and Glide loads the id at that position into the row's ImageView. A tap
 * anywhere on the row goes to the single click listener kept in a static field.
 */
package com.evlanix.gun.wallpaper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryRecyclerAdapter extends RecyclerView.Adapter<GalleryRecyclerAdapter.ImageViewHolder> {

    private ArrayList<Integer> images;
    /**
     * Static, so one listener serves every instance of this adapter and the latest call to
     * setOnItemClickListener replaces it; it must be set before a row is tapped.
     */
    private static ClickListener clickListener;
    Context context;

    public GalleryRecyclerAdapter(Context context, ArrayList<Integer> images) {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_image, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, final int position) {
        // Glide treats the Integer as a resource id and loads it asynchronously, replacing
        // whatever a recycled holder showed before.
        Glide.with(context)
                .load(images.get(position))
                .into(viewHolder.imageview);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageview;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The whole row, not only the ImageView, receives the click.
            itemView.setOnClickListener(this);
            imageview = itemView.findViewById(R.id.imageview);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at click time, so it stays correct after
            // items shift.
            clickListener.onItemClick(getAdapterPosition(), view);

        }
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        GalleryRecyclerAdapter.clickListener = clickListener;
    }
}
