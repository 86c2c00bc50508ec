package com.vallaren.watchhdmovies2023.mdbqzma;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.avwjksz;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;

import java.util.ArrayList;

/**
 * A single horizontal row of items, meant to sit inside another scrolling container.
 */
public class HorizontalListFragment extends Fragment {


    public RecyclerView recyclerView;
    avwjksz adapter;
    static ArrayList<ChannelItem> objects;


    // The list is kept in a static field and shared by all instances.
    public static HorizontalListFragment newInstance(ArrayList<ChannelItem> list) {
        HorizontalListFragment sampleFragmentFirst = new HorizontalListFragment();
        objects = list;
        return sampleFragmentFirst;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static list is read when the view is created. The row therefore shows the list from
        // the latest newInstance call, not necessarily the call that made this instance.
        View rootView = inflater.inflate(R.layout.xwnrkbp, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(false);
        // Nested scrolling is off so the outer scroll container handles vertical gestures.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(decoration);
        adapter = new avwjksz(getActivity(), objects);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

}
