/*
 * Shows the grammar chapter index. It reads chapter rows through DatabaseHandler.getGrammarIndex
 * and uses them twice: once as MenuItem objects in mRecyclerViewItems, which a GrammarViewFragment
 * obtains through getRecyclerViewItems, and once as maps behind a ListView. Tapping a row stores
 * that chapter's number and titles in the shared Globals application object, opens
 * GrammarDetailsActivity and closes this screen. Unless the user is marked paid, the ads SDK is
 * initialized; native ads loaded by loadNativeAds are spread through the menu list, and the
 * fragment is then rebuilt so it sees them. The list must be filled by loadIndex before the
 * fragment reads it.
 */
package com.bralarel.anmollenglish;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GrammarIndexActivity extends AppCompatActivity {
    public static final String TABLE_NAME = "grammar";

    private static final String KEY_GNAME = "gchname";
    private static final String KEY_ID = "chno";
    private static final String KEY_NAME = "echname";
    private static final String KEY_SCORE = "score";
    private static final String KEY_COMPLETED = "completed";
    private static String DATABASE_NAME = "firstRead";
    private String langX;
    private int paid;
    /**
     * Element type is Object so MenuItem entries from loadIndex and UnifiedNativeAd objects from
     * insertAdsInMenuItems can share one list.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private String commonx = "";
    /**
     * Created during field initialization with this activity as context; its databases are opened
     * only later, in onCreate.
     */
    DatabaseHandler dbx = new DatabaseHandler(GrammarIndexActivity.this);
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Only index 0 (completed chapter) and index 3 (not completed) are chosen by the code below.
     */
    int[] images = {R.drawable.completed_new_kin, R.drawable.not_completed_kin,
            R.drawable.gold_member, R.drawable.not_completed_kin,R.drawable.icon225x225,R.drawable.completed_icon};
    ListView listView;
    private InterstitialAd interstitial;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Passed to loadAds as the number of native ads asked for in one request.
     */
    public static final int NUMBER_OF_ADS = 5;

    // The AdLoader used to load ads.
    private AdLoader adLoader;

    private SQLiteDatabase db;
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;

    private Globals globalVariable;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_index);
        // getApplicationContext returns the Application object, so this cast holds only if Globals
        // is the app's application class; that one instance carries language, paid state and the
        // chosen chapter between activities.
        globalVariable = (Globals) getApplicationContext();

        langX=globalVariable.getLangx();
        paid=globalVariable.getPaid();

        dbr = dbx.getReadableDatabase();
        dbw= dbx.getWritableDatabase();

        final FrameLayout imgLogo2 = (FrameLayout) findViewById(R.id.frame2);
        // Any paid value other than 1 initializes ads, while displayInterstitial shows ads only
        // when paid is exactly 0.
        if(paid!=1) {
            MobileAds.initialize(this, ADMOB_APP_ID);
        }

        // The list is filled on every creation, since a fragment restored after the process died
        // reads this instance's list; the fragment is added only on first creation.
        loadIndex();
        if (savedInstanceState == null) {
            loadMenu();
        }

        final ImageView imgLogo=(ImageView)findViewById(R.id.imageView4);
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // Read again at click time so a language change made after onCreate still picks
                // the matching message.
                langX=globalVariable.getLangx();
                String textx;
                // "Hindi" in any letter case selects the first message; every other language value
                // gets the second one.
                if (langX.equalsIgnoreCase("Hindi")) {
                    textx= "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }
                else{
                    textx= "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");

                shareIntent.putExtra(Intent.EXTRA_TEXT, textx);
                // createChooser makes the system show an app picker on every share instead of
                // reusing a default app.
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });


        SQLiteDatabase db=dbx.getReadableDatabase();
        List<Chapters> dbGrammarIndex = dbx.getGrammarIndex();

        ArrayList<HashMap<String, String>> hm_list = new ArrayList<>();

        // Each chapter becomes one map whose keys match the adapter's from array.
        for (Chapters c1 : dbGrammarIndex) {
            HashMap<String, String> hmx = new HashMap<>();
            TextView textxx = (TextView) findViewById(R.id.cscorex);

            hmx.put("chnox", String.valueOf(c1.getID()));
            hmx.put("rec", " " + c1.getName());
            hmx.put("des", " " + c1.getGName());
            // A completed value of 1 shows images[0]; any other value, such as 0 or 2, shows
            // images[3]. The resource id is stored as a string, which SimpleAdapter parses back
            // into a resource id when binding an ImageView.
            if(c1.getCompleted()==1){
                hmx.put("img", Integer.toString(images[0]));
            } else {
                hmx.put("img", Integer.toString(images[3]));
            }


            hm_list.add(hmx);

        }
        // The from and to arrays pair by position, e.g. "img" binds to R.id.imageView6; no map
        // holds "cscore", so SimpleAdapter sets R.id.cscorex to an empty string.
        SimpleAdapter xadapter=new SimpleAdapter(getBaseContext(),hm_list, R.layout.listview_layout,
                new String[]{"chnox", "rec", "des","img","cscore"},
                new int[]{R.id.chnox,R.id.rec, R.id.des,R.id.imageView6,R.id.cscorex}){

        };
        final ListView lst  =  (ListView) findViewById(R.id.listView);


        lst.setAdapter(xadapter);





        final TextView colo=(TextView)findViewById(R.id.rec);



        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int pos, long arg3) {

                // These casts assume the row layout's root is a LinearLayout whose child 0 is a
                // TextView and child 1 is a LinearLayout of two TextViews; changing
                // listview_layout's structure makes them throw ClassCastException.
                LinearLayout vwParentRow = (LinearLayout)v;

                LinearLayout linx = (LinearLayout) vwParentRow.getChildAt(1);

                TextView imgNum = (TextView) vwParentRow.getChildAt(0);

                TextView rec = (TextView) linx.getChildAt(0);

                TextView xl = (TextView) linx.getChildAt(1);

                TextView des = (TextView) vwParentRow.getChildAt(0);

                globalVariable = (Globals) getApplicationContext();

                String x1 = des.getText().toString();
                String x3 = rec.getText().toString();
                String x2 = xl.getText().toString();
                // The chapter number is taken from the row's displayed text, so it is the string
                // form of the id, such as "4".
                globalVariable.setChno(imgNum.getText().toString());
                // The chapter name is cleared, the section is fixed to "Grammar" and the page is
                // reset to "Page 1" before the details screen reads Globals.
                globalVariable.setChapterName("");
                globalVariable.setChapterTitle(x3);
                globalVariable.setGujTitle(x2);
                globalVariable.setSectionName("Grammar");
                globalVariable.setPageName("Page 1");


                Intent intent_details = new Intent(getApplicationContext(), GrammarDetailsActivity.class);
                startActivity(intent_details);
                // Finishing removes this index from the activity stack.
                finish();
            }
        });




    }
    @Override
    public void onBackPressed() {

        // Back always starts IndexMainActivity and finishes this screen. Because super is not
        // called, the fragment back-stack entry added by loadMenu is never popped by Back.
        Intent intent = new Intent(this, IndexMainActivity.class);

        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * Shows the interstitial only when paid is 0 and an ad has finished loading; otherwise nothing
     * happens.
     */
    public void displayInterstitial() {
        if (paid == 0) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }

        }
    }

    /**
     * Inserts the ads into the mRecyclerViewItems list.
     */
    private void insertAdsInMenuItems() {
        // With no ads the menu list is left unchanged and the fragment is not rebuilt.
        if (mNativeAds.size() <= 0) {
            return;
        }

        int currentOffset = 0;
        // Ads go at positions 0, offset, 2*offset and so on. With 10 menu items and 5 ads, offset
        // is 10/5+1 = 3, so ads land at 0, 3, 6, 9 and 12. Before the k-th insert the list holds
        // items plus k, and k < number of ads, so every index stays within the list size.
        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            currentOffset = currentOffset + offset;
            index = currentOffset;
        }
        // Rebuilds the fragment so it reads the list that now contains the ads.
        loadMenu();
    }

    /**
     * Loads native ads.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        // isLoading turns false once the whole request is done, so insertion waits
                        // for the last callback of the batch, whether that callback is a load or a
                        // failure.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    /**
     * Shows the grammar menu fragment.
     */
    private void loadMenu() {
        // A new fragment is created on every call, and replace swaps out whatever the container
        // already holds.
        GrammarViewFragment f = new GrammarViewFragment();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Replace the contents of the container with the new fragment
        transaction.replace(R.id.fragment_container, f);
        transaction.addToBackStack(null);

        // Complete the changes added above
        transaction.commit();
    }

    /**
     * Returns the list of menu items that populate the RecyclerView.
     */
    public List<Object> getRecyclerViewItems() {
        // Returns the live field rather than a copy, so later ad insertions are visible through
        // the same reference.
        return mRecyclerViewItems;
    }

    public native String stringFromJNI();
    /**
     * Holds one list row's image and text views; it has no behaviour of its own.
     */
    public static class PlanetHolder {
        public ImageView imgx;
        public TextView recx;
        public TextView tscorex;
        public TextView chnox;
        public TextView cscorex;
        public TextView desx;


    }

    /**
     * Appends one MenuItem per chapter without clearing the list first, so each call adds a fresh
     * set of entries. For a chapter with id 4, the title is "Chapter 4", the number is "4" and the
     * description is the chapter's GName with two leading spaces.
     */
    public void loadIndex() {
        Button nn=(Button)findViewById(R.id.button6);
        nn.setText("Grammar");

        List<Chapters> dbChapterIndex = dbx.getGrammarIndex();
        for (Chapters c1 : dbChapterIndex) {
            byte[] imageInByte;
            MenuItem item;
            String recipe = "Chapter " + c1.getID();
            String chapterNumber = String.valueOf(c1.getID());


            String des = "  " + c1.getGName();
            String calories = "  ";
            String img;
            if(c1.getCompleted()==1){
                img=Integer.toString(images[0]);
            }else{
                img=Integer.toString(images[3]);
            }


            String waterRequiredText = " ";

            // Every item gets an empty image byte array and blank-space text for the remaining
            // fields.
            imageInByte = new byte[0];
            item = new MenuItem(recipe, chapterNumber, des, calories, img, waterRequiredText, " ", imageInByte);
            mRecyclerViewItems.add(item);
        }

    }
}
