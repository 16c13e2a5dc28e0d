/*
 * Shows RecipeListActivity's chapter and ad rows in a vertical RecyclerView. onCreate takes the
 * host activity's list object, so the fragment must be attached to a RecipeListActivity whose list
 * is already filled. onCreateView then builds a RecipeViewAdapter over that list each time the
 * view is made.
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

public class RecipeViewFragment extends Fragment {

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is any other activity.
        mRecyclerViewItems = ((RecipeListActivity) getActivity()).getRecyclerViewItems();
        Log.d("Loadingx", "Loaded RecipeViewFragment");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecipeViewAdapter adapter = new RecipeViewAdapter(getActivity(), mRecyclerViewItems);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

}
