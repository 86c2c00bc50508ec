/*
 * Shows titles in a RecyclerView. Each row gets title, rate and quality text, and a poster that
 * Picasso loads from getApiKey(4) followed by the item's image path. The row layout is a
 * constructor argument, item_grid by default, so a subclass can keep this binding with another
 * layout. A tap builds its intent through detailIntent, which a subclass can override to change
 * the target screen and the extras. RowAdapter does this, and cjmvtzh uses the base class for its
 * grid.
 */
package com.vallaren.watchhdmovies2023.behxcns;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.dyddqaz.MovieDetailActivity;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.util.ArrayList;

/**
 * Grid of titles: poster, title, rate and quality. A tap opens the title's detail screen.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ItemRowHolder> {

    /**
     * The field is protected so that subclasses can use it when they build intents; RowAdapter
     * passes it to setClass.
     */
    protected final Context mContext;
    private final ArrayList<ChannelItem> dataList;
    /**
     * This layout resource is inflated for every row. It must contain the poster, title, rate and
     * quality ids, because the holder looks up all four.
     */
    private final int layout;

    public GridAdapter(Context context, ArrayList<ChannelItem> dataList) {
        this(context, dataList, R.layout.item_grid);
    }

    /**
     * Package-private, so only classes in this package, such as RowAdapter, can choose a different
     * row layout.
     */
    GridAdapter(Context context, ArrayList<ChannelItem> dataList, int layout) {
        this.mContext = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        final ChannelItem item = dataList.get(position);
        holder.title.setText(item.getChannelName());
        holder.rate.setText(item.getChannelRate());
        holder.quality.setText(item.getChannelQuality());
        Picasso.with(mContext).load(vallaren.getInstance().getApiKey(4) + item.getImage()).into(holder.poster);
        // The intent is built at tap time from the item captured in this bind.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(detailIntent(item)));
    }

    /**
     * MovieDetailActivity, which fetches the rest of the title's details itself.
     */
    Intent detailIntent(ChannelItem item) {
        Intent intent = new Intent(mContext, MovieDetailActivity.class);
        // The id is sent as a String, for example 42 becomes "42". Year is passed on even though
        // the row never shows it.
        intent.putExtra("Id", String.valueOf(item.getId()));
        intent.putExtra("Title", item.getChannelName());
        intent.putExtra("Image", item.getImage());
        intent.putExtra("Rate", item.getChannelRate());
        intent.putExtra("Year", item.getChannelYear());
        intent.putExtra("Quality", item.getChannelQuality());
        return intent;
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list, which is not copied.
        return dataList.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title, rate, quality;

        /**
         * Every one of these ids must exist in the inflated layout, or the matching field is null
         * when the row is bound.
         */
        ItemRowHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.poster);
            title = itemView.findViewById(R.id.title);
            rate = itemView.findViewById(R.id.rate);
            quality = itemView.findViewById(R.id.quality);
        }
    }
}
