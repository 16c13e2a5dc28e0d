/*
 * Shows one list row built from a stored "url=headline" string. onCreate reads that string from
 * the Globals application object, splits it into a url and a headline, and replaces Gujarati
 * numeric character references in the headline with the characters themselves. getListData then
 * wraps both in a ListItem with a fixed reporter name and a timestamp, and HomeListAdapter
 * displays it. When the activity pauses, an interstitial ad is shown if one is set and loaded.
 */
package com.bralarel.anmollenglish;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set only when an ad is in use; onPause checks it for null before displayInterstitial touches
     * it.
     */
    private InterstitialAd interstitial;

    TextView txtmsg;
    /**
     * After onCreate this holds only the decoded headline text after the last '=', not the full
     * stored string.
     */
    String message;
    String demessage;
    /**
     * Text before the last '='. It must be assigned before getListData runs, because that method
     * reads this field and message directly.
     */
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The value is expected in the form "url=headline". It is split on the last '=' character.
        message = ((Globals) getApplicationContext()).getChapterTitle();

        //Separate url from headline
        int separator = message.lastIndexOf('=');
        // For "a=b=c" the separator is 3, so url becomes "a=b" and message becomes "c". With no
        // '=' the separator is -1, url is empty and substring(0) keeps the whole text as the
        // headline. A null title throws at lastIndexOf.
        url = separator >= 0 ? message.substring(0, separator) : "";
        message = message.substring(separator + 1);

        // Decode Gujarati numeric character references
         message = message.replace("&#2693;","અ");
         // Each reference is exactly seven characters ending in ';', and no replacement contains
         // '&'. No pattern can match inside another or inside an earlier result, so these calls
         // may run in any order. A reference not listed here is left as literal text.
         message = message.replace("&#2694;","આ");
         message = message.replace("&#2695;","ઇ");
         message = message.replace("&#2696;","ઈ");
         message = message.replace("&#2697;","ઉ");
         message = message.replace("&#2698;","ઊ");
         message = message.replace("&#2699;","ઋ");
         message = message.replace("&#2784;","ૠ");
         message = message.replace("&#2701;","ઍ");
         message = message.replace("&#2703;","એ");
         message = message.replace("&#2704;","ઐ");
         message = message.replace("&#2705;","ઑ");
         message = message.replace("&#2707;","ઓ");
         message = message.replace("&#2708;","ઔ");
         message = message.replace("&#2709;","ક");
         message = message.replace("&#2710;","ખ");
         message = message.replace("&#2711;","ગ");
         message = message.replace("&#2712;","ઘ");
         message = message.replace("&#2713;","ઙ");
         message = message.replace("&#2714;","ચ");
         message = message.replace("&#2715;","છ");
         message = message.replace("&#2716;","જ");
         message = message.replace("&#2717;","ઝ");
         message = message.replace("&#2718;","ઞ");
         message = message.replace("&#2719;","ટ");
         message = message.replace("&#2720;","ઠ");
         message = message.replace("&#2721;","ડ");
         message = message.replace("&#2722;","ઢ");
         message = message.replace("&#2723;","ણ");
         message = message.replace("&#2724;","ત");
         message = message.replace("&#2725;","થ");
         message = message.replace("&#2726;","દ");
         message = message.replace("&#2727;","ધ");
         message = message.replace("&#2728;","ન");
         message = message.replace("&#2730;","પ");
         message = message.replace("&#2731;","ફ");
         message = message.replace("&#2732;","બ");
         message = message.replace("&#2733;","ભ");
         message = message.replace("&#2734;","મ");
         message = message.replace("&#2735;","ય");
         message = message.replace("&#2736;","ર");
         message = message.replace("&#2738;","લ");
         message = message.replace("&#2739;","ળ");
         message = message.replace("&#2741;","વ");
         message = message.replace("&#2742;","શ");
         message = message.replace("&#2743;","ષ");
         message = message.replace("&#2744;","સ");
         message = message.replace("&#2745;","હ");

        // Note Symbols
         message = message.replace("&#2689;","ઁ");
         message = message.replace("&#2690;","ં");
         message = message.replace("&#2691;","ઃ");

        // Other Symbols
         message = message.replace("&#2748;","઼");
         message = message.replace("&#2749;","ઽ");

         message = message.replace("&#2750;","\u0abe");
         message = message.replace("&#2751;","\u0abf");
         message = message.replace("&#2752;","\u0ac0");
         message = message.replace("&#2753;","\u0ac1");
         message = message.replace("&#2754;","\u0ac2");
         message = message.replace("&#2755;","\u0ac3");
         message = message.replace("&#2756;","\u0ac4");
         message = message.replace("&#2757;","\u0ac5");
         message = message.replace("&#2759;","\u0ac7");
         message = message.replace("&#2760;","\u0ac8");
         message = message.replace("&#2761;","\u0ac9");
         message = message.replace("&#2763;","\u0acb");
         message = message.replace("&#2764;","\u0acc");
         message = message.replace("&#2765;","\u0acd");
         message = message.replace("&#2768;","ૐ");
         message = message.replace("&#2801;","\u0af1");
         message = message.replace("&#2790;","૦");
         message = message.replace("&#2791;","૧");
         message = message.replace("&#2792;","૨");
         message = message.replace("&#2793;","૩");
         message = message.replace("&#2794;","૪");
         message = message.replace("&#2795;","૫");
         message = message.replace("&#2796;","૬");
         message = message.replace("&#2797;","૭");
         message = message.replace("&#2798;","૮");
         message = message.replace("&#2799;","૯");


        // This local is captured by the click listener below, which Java allows only because it is
        // never reassigned.
        ListView listView = (ListView) findViewById(R.id.listView5);

        //Prepare list data with custom ListItem object
        ArrayList<ListItem> listData = getListData();
        final HomeListAdapter myListAdapter = new HomeListAdapter(this, listData);
        listView.setAdapter(myListAdapter);


        listView.setOnItemClickListener (new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast throws ClassCastException if the adapter supplies anything other than a
                // ListItem.
                ListItem newsData = (ListItem) listView.getItemAtPosition(position);

            }

        });

    }

    //Method to fill list data
    private ArrayList<ListItem> getListData() {
        ArrayList<ListItem> listMyData = new ArrayList<ListItem>();
        //Set the arrays (image URL, headlines, date and reporter names)

        String[] imageUrl = new String[]{url};

        String[] headline = {message};

        //get the current date
        Calendar c = Calendar.getInstance();
        // The timestamp is taken when the list is built in onCreate, not each time the row is
        // shown.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy : hh:mm:ss");
        String currentdate = df.format(c.getTime());
        String[] reportername = new String[]{"Bralarel English"};
        String[] date = new String[]{currentdate};

        // Every array here has one element, so exactly one row is produced. headline must be at
        // least as long as imageUrl, or headline[i] goes out of bounds.
        for (int i = 0; i < imageUrl.length; i++) {
            ListItem space = new ListItem();
            space.setUrl(imageUrl[i]);
            space.setHeadline(headline[i]);
            // Index 0 is fixed, so if more URLs were added, every row would share the same
            // reporter and date.
            space.setReporterName(reportername[0]);
            space.setDate(date[0]);
            listMyData.add(space);
        }

        return listMyData;
    }

    @Override
    public void onPause() {
        super.onPause();

        // displayInterstitial does not check for null itself, so this guard is what prevents a
        // NullPointerException when no ad was set.
        if (interstitial != null) {
            displayInterstitial();
        }
    }

    /**
     * Precondition: interstitial must be non-null; callers are expected to check, as onPause does.
     */
    public void displayInterstitial() {
        // If the ad has not finished loading, nothing is shown and no retry is attempted.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }



}
