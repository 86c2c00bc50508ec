/*
 * Shows cast members in a RecyclerView. Each row is inflated from item_cast and filled with the
 * member's name and character. Its picture is loaded by Picasso from the moviedb_image string
 * resource followed by the member's image path. The adapter reads the caller's list directly, so
 * the caller owns that list and must notify the adapter after changing it.
 */
package com.vallaren.watchhdmovies2023.behxcns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.pjdsdxa.CastMember;

import java.util.ArrayList;

/**
 * Row of the cast: picture, name and character.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<CastMember> dataList;

    public CastAdapter(Context context, ArrayList<CastMember> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        CastMember member = dataList.get(position);
        holder.name.setText(member.getNama());
        holder.character.setText(member.getCharacter());
        // The URL is the resource string followed directly by the member's image path, with no
        // separator added between them.
        Picasso.with(mContext).load(mContext.getString(R.string.moviedb_image) + member.getGambar()).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list, so items added later appear only after the adapter
        // is notified.
        return dataList.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding a recycled row does no view
     * lookups.
     */
    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name, character;

        ItemRowHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.poster);
            name = itemView.findViewById(R.id.title);
            character = itemView.findViewById(R.id.character);
        }
    }
}
