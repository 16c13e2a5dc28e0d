/*
 * Shows a static loading screen: onCreateView logs one debug line and inflates the
 * fragment_loading_screen layout, passing false so that the fragment host, not the inflater,
 * attaches the view to the container.
 */
package com.bralarel.anmollenglish;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LoadingScreenFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("Loadingx","Loaded Loading Screen");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loading_screen, container, false);
    }


}
