/*
 * Shows the saved favourites in a three-column grid. onCreateView only inflates the layout, makes
 * the FavouriteDatabase helper and sets up the RecyclerView. The list itself is read in onResume
 * and handed to displayData, which builds a new GridAdapter and switches the empty-state layout on
 * or off. Because the read runs on every resume, favourites added or removed on other screens show
 * up when the user returns here.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.GridAdapter;
import com.vallaren.watchhdmovies2023.gsexxsw.FavouriteDatabase;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment  {


    public RecyclerView recyclerView;
    GridAdapter adapter;
    private LinearLayout lyt_not_found;
    ArrayList<ChannelItem> mListItem;
    FavouriteDatabase dbhelp;
    private NestedScrollView nestedScrollView;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.movie_grid, container, false);
        mListItem = new ArrayList<>();
        lyt_not_found = rootView.findViewById(R.id.lyt_not_found);
        nestedScrollView = rootView.findViewById(R.id.fronthome);
        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The helper is created once per view so that onResume, which runs after onCreateView, can
        // query it.
        dbhelp = new FavouriteDatabase(getContext());


        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The item_offset dimension is turned into pixels and added on all four sides of each grid
        // cell.
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(decoration);


        return rootView;
    }
    private void displayData() {
        // getFavourite returns its list directly inside onResume, so the data is already in hand
        // here and the progress bar can be hidden at once.
        progressBar.setVisibility(View.GONE);
        // A new adapter is built on each call because onResume replaces mListItem with a new list
        // object rather than changing the old one.
        adapter = new GridAdapter(getContext(), mListItem);
        recyclerView.setAdapter(adapter);
        // An empty favourites list shows lyt_not_found instead of a blank grid.
        if (adapter.getItemCount() == 0) {
            lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including the first one after onCreateView.
        mListItem = dbhelp.getFavourite();
        displayData();
    }


}
