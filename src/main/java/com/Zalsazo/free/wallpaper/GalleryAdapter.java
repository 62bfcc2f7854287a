/*
 * Binds each RecyclerView cell to one entry of a shared ImageModel list, and Glide loads that
 * entry's URL into the cell's ImageView.
 */
package com.Zalsazo.free.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The grid's cells: cell i shows the image downloaded from data.get(i).
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyItemHolder> {

    Context context;
    /**
     * Held by reference, so the cell count always follows the list's current size.
     */
    ArrayList<ImageModel> data;

    public GalleryAdapter(Context context, ArrayList<ImageModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent keeps the layout params from list_item, while attachToRoot is false
        // because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyItemHolder(v);
    }

    @Override
    public void onBindViewHolder(MyItemHolder holder, int position) {
        // A recycled holder's ImageView receives the new URL, and Glide replaces any earlier
        // request on that view, so a late image does not land in a reused cell.
        Glide.with(context).load(data.get(position).getUrl()).into(holder.mImg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MyItemHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public MyItemHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that binding does not search the view tree again.
            mImg = itemView.findViewById(R.id.item_img);
        }
    }
}
