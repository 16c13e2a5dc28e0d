/*
 * Shows the item list owned by the hosting ConversationActivity in a vertical RecyclerView.
 * onCreate fetches the list once from the activity, and onCreateView builds the view, the layout
 * manager and a RecipeViewAdapter over that same list.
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

public class ConversationViewFragment extends Fragment {

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Retaining the instance keeps this fragment, and the list reference below, across
        // configuration changes, so onCreate is not run again for a rotation.
        setRetainInstance(true);

        // The cast requires the host to be a ConversationActivity; any other host throws
        // ClassCastException here.
        mRecyclerViewItems = ((ConversationActivity) getActivity()).getRecyclerViewItems();
        Log.d("Loadingx", "Loaded RecipeViewFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // The adapter gets the activity's own list reference, not a copy made here.
        RecyclerView.Adapter recyclerViewAdapter = new RecipeViewAdapter(getActivity(), mRecyclerViewItems);
        recyclerView.setAdapter(recyclerViewAdapter);

        return rootView;
    }
}
