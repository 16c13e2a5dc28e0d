/*
 * Shows, in a vertical RecyclerView, the item list it takes from its host WordsMainActivity, bound
 * through WordsMainAdapter. The list is fetched once in onCreate, and because the instance is
 * retained, the same list is reused when the view is rebuilt after a rotation.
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

public class WordsMainFragment extends Fragment {


    private List<Object> mRecyclerViewItems;
    private String SectionName="";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRetainInstance(true); // Retains Fragment on orientation change
        // The cast requires the host to be WordsMainActivity; any other host throws
        // ClassCastException here.
        mRecyclerViewItems = ((WordsMainActivity) getActivity()).getRecyclerViewItems();
        Log.d("Loadingx", "Loaded RecyclerViewFragment");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        // Create the RecyclerView

        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // Tells RecyclerView that item changes do not change its own size, so it can skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Create the Adapter and Run set it for RecyclerView
        WordsMainAdapter mRecyclerViewAdapter = new WordsMainAdapter(getActivity(), mRecyclerViewItems);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        return rootView;
    }
}
