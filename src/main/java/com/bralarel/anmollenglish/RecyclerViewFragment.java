/*
 * Shows IndexMainActivity's rows in a vertical RecyclerView through a RecyclerViewAdapter. The
 * instance is retained across configuration changes, so onCreate runs once and the list reference
 * taken from the first host is kept. onCreateView builds a new adapter over that same list for
 * every new view.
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

public class RecyclerViewFragment extends Fragment {

    private List<Object> mRecyclerViewItems;
    private String SectionName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, this onCreate is not repeated on rotation and the list
        // is not fetched again from the new activity.
        setRetainInstance(true);
        // The cast throws ClassCastException if the host is not an IndexMainActivity.
        mRecyclerViewItems = ((IndexMainActivity) getActivity()).getRecyclerViewItems();
        Log.d("Loadingx", "Loaded RecyclerViewFragment");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(getActivity(), mRecyclerViewItems);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

}
