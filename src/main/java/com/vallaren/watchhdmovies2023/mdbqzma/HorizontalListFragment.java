/*
 * Shows a given list of items as one horizontally scrolling row. newInstance stores the list in
 * the fragment's arguments, and onCreateView reads it back, sets up a horizontal
 * LinearLayoutManager with spacing and attaches a RowAdapter. The fragment has to be made through
 * newInstance, because onCreateView reads getArguments() without a null check.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.RowAdapter;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;

import java.util.ArrayList;

public class HorizontalListFragment extends Fragment {


    public RecyclerView recyclerView;
    RowAdapter adapter;
    ArrayList<ChannelItem> objects;


    // The list goes in the fragment's arguments, so each row keeps its own, also when the system
    // recreates the fragment.
    public static HorizontalListFragment newInstance(ArrayList<ChannelItem> list) {
        HorizontalListFragment listFragment = new HorizontalListFragment();
        Bundle args = new Bundle();
        // This works because ChannelItem implements Serializable.
        args.putSerializable("objects", list);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast is unchecked and relies on newInstance having stored an ArrayList<ChannelItem>
        // under the "objects" key.
        objects = (ArrayList<ChannelItem>) getArguments().getSerializable("objects");
        View rootView = inflater.inflate(R.layout.horizontal_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(false);
        // With nested scrolling off, the row does not pass its scrolls on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(decoration);
        adapter = new RowAdapter(getActivity(), objects);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

}
