/*
 * Lists trailers in a RecyclerView and shows only a name per row. A tap starts
 * YouTubePlayerActivity with the trailer's key under both "url" and "movid", after adding
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.vallaren.watchhdmovies2023.behxcns;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.dyddqaz.YouTubePlayerActivity;
import com.vallaren.watchhdmovies2023.pjdsdxa.TrailerItem;

import java.util.ArrayList;

/**
 * Row of trailers. A tap plays the trailer's video key in YouTubePlayerActivity.
 */
public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<TrailerItem> dataList;

    public TrailerAdapter(Context context, ArrayList<TrailerItem> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trailer, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // Captured as final so that the listener opens the trailer bound here; a later bind of
        // this row replaces the listener.
        final TrailerItem trailer = dataList.get(position);
        holder.name.setText(trailer.getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, YouTubePlayerActivity.class);
            // The same key goes into both extras, for example a key k gives url=k and movid=k, so
            // the player can read either one.
            intent.putExtra("url", trailer.getKey());
            intent.putExtra("movid", trailer.getKey());
            // The adapter is given the application context, which starts activities in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        /**
         * This is the only view bound per row; nothing else in item_trailer is filled.
         */
        final TextView name;

        ItemRowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
        }
    }
}
