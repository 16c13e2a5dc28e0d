/*
 * Shows the hosting activity's item list in a vertically scrolling RecyclerView through
 * RecipeViewAdapter.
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

public class NativeViewFragment extends Fragment{

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so onCreate and the list lookup
        // run once while onCreateView rebuilds the view and adapter.
        setRetainInstance(true);
        // The host activity must be a NativeSpeechListActivity or this cast throws.
        mRecyclerViewItems = ((NativeSpeechListActivity)getActivity()).getRecyclerViewItems();
        Log.d("Loadingx","Loaded NativeViewFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // A fixed size lets RecyclerView skip measuring itself again when item contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecipeViewAdapter(getActivity(), mRecyclerViewItems));

        return rootView;
    }

}
