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

/**
 * Shows the list that the hosting GrammarIndexActivity supplies. The fragment keeps only a
 * reference to that list and never copies it.
 */
public class GrammarViewFragment extends Fragment {

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Retain this fragment across configuration changes.
        setRetainInstance(true);

        // Get the ArrayList of list items from the parent activity.
        mRecyclerViewItems =
                ((GrammarIndexActivity) getActivity()).getRecyclerViewItems();
        Log.d("Loadingx","Loaded RecipeViewFragment");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate the layout for the fragment.
        View rootView = inflater
                .inflate(R.layout.fragment_recycler_view, container, false);

        // Get a reference to the RecyclerView in fragment_recycler_view.xml.
        RecyclerView recyclerView =
                (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // Set the RecyclerView to have a fixed size for all list items.
        recyclerView.setHasFixedSize(true);

        // Add the LinearLayoutManager.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));

        // Set a RecyclerViewAdapter.
        recyclerView.setAdapter(
                new RecipeViewAdapter(getActivity(), mRecyclerViewItems));

        return rootView;
    }

}
