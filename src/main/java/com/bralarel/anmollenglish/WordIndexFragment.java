/*
 * Shows the list built by WordIndexActivity in a vertical RecyclerView. onCreate takes the
 * activity's item list object, and onCreateView passes it to a RecipeViewAdapter, so the fragment
 * works only inside WordIndexActivity.
 */
package com.bralarel.anmollenglish;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class WordIndexFragment extends Fragment {

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if any other activity hosts this fragment; the list is the
        // activity's own object, not a copy.
        mRecyclerViewItems = ((WordIndexActivity) getActivity()).getRecyclerViewItems();
        Log.d("Loadingx","Loaded RecipeViewFragment");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecipeViewAdapter(getActivity(), mRecyclerViewItems));
        return rootView;
    }

}
