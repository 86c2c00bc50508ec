/*
 * Shows genres in a RecyclerView built from item_category rows. Each row gets the genre's name and
 * an image that Picasso loads from getApiKey(4) followed by the item's image path. Tapping a cell
 * starts cjmvtzh with the extras "Id" and "name". cjmvtzh reads "Id" with getStringExtra, which is
 * why the id is turned into a String here.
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
import com.vallaren.watchhdmovies2023.dyddqaz.cjmvtzh;
import com.vallaren.watchhdmovies2023.pjdsdxa.CategoryItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.util.ArrayList;

/**
 * Grid of genres. A tap opens the genre's list, with "Id" as a String.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<CategoryItem> dataList;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        final CategoryItem item = dataList.get(position);
        holder.name.setText(item.getCategoryName());
        // Plain concatenation, with no separator added between the key value and the image path.
        Picasso.with(mContext).load(vallaren.getInstance().getApiKey(4) + item.getCategoryImage()).into(holder.image);
        // Each bind sets a new listener that replaces the old one, so a recycled row opens the
        // genre it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, cjmvtzh.class);
            // For example, id 5 becomes "5", which cjmvtzh.query then appends as "&" + CID_CHANNEL
            // + "=5".
            intent.putExtra("Id", String.valueOf(item.getCategoryId()));
            intent.putExtra("name", item.getCategoryName());
            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so mContext must be an Activity for
            // this start to succeed.
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ItemRowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.poster);
            name = itemView.findViewById(R.id.title);
        }
    }
}
