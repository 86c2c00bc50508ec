/*
 * Reuses GridAdapter's binding with the item_row layout and changes only where a tap leads. An
 * item with a null description opens the base detail screen with the base extras. Any other item
 * has the same intent retargeted to dqsbajg and filled with its further fields.
 */
package com.vallaren.watchhdmovies2023.behxcns;

import android.content.Context;
import android.content.Intent;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.dyddqaz.dqsbajg;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;

import java.util.ArrayList;

/**
 * One horizontal row of titles, with the grid's cells.
 */
public class RowAdapter extends GridAdapter {

    public RowAdapter(Context context, ArrayList<ChannelItem> dataList) {
        super(context, dataList, R.layout.item_row);
    }

    /**
     * A title that carries its details, as related titles do, opens dqsbajg with all of them.
     */
    @Override
    Intent detailIntent(ChannelItem item) {
        // Building on the parent's intent keeps Id, Title, Image, Rate, Year and Quality in both
        // branches, so only the further fields are added below.
        Intent intent = super.detailIntent(item);
        // Only null is tested, so an empty but non-null description still takes the dqsbajg
        // branch.
        if (item.getDescription() == null) {
            return intent;
        }
        // setClass changes only the target component; the extras already put on the intent stay.
        intent.setClass(mContext, dqsbajg.class);
        intent.putExtra("URL", item.getChannelUrl());
        intent.putExtra("Subtitle", item.getChannelSubtitle());
        intent.putExtra("Trailer", item.getChannelTrailer());
        intent.putExtra("Description", item.getDescription());
        intent.putExtra("Download", item.getDownload());
        intent.putExtra("Actor", item.getActors());
        intent.putExtra("Genre", item.getCategoryName());
        intent.putExtra("Genre_ID", item.getCategoryId());
        return intent;
    }
}
