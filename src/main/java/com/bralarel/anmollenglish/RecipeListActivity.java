/*
 * Lists the chapters of one section as a scrollable menu, prepares a text-to-speech engine, and
 * holds code that mixes native ads into the menu for the free version. onCreate reads the shared
 * Globals, opens the DatabaseHandler, starts the speech engine and calls loadIndex, which turns
 * each chapter row into a MenuItem in mRecyclerViewItems. loadMenu then puts a RecipeViewFragment
 * in the container, and that fragment reads the same list through getRecyclerViewItems. loadIndex
 * must run before the fragment is created, because the fragment takes the list reference in its
 * own onCreate. The loadNativeAds callbacks insert finished ads into that list and call loadMenu
 * again to rebuild the view.
 */
package com.bralarel.anmollenglish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecipeListActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{


    //adview admob native
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Count passed to loadAds, so one load asks for at most this many ads to join mNativeAds.
     */
    public static final int NUMBER_OF_ADS = 5;
    private AdLoader adLoader;
    /**
     * Rows shown by the fragment: MenuItem entries from loadIndex and, once ads are inserted,
     * UnifiedNativeAd objects between them, hence the Object element type. The fragment keeps this
     * same list object, so rows must be added to it rather than the field being reassigned.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Ads collected by the loader callbacks until loading ends; insertAdsInMenuItems spreads them
     * through mRecyclerViewItems.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    //end adview


    private Globals globalVariable;
    private SQLiteDatabase dbr,dbw;
    private static String DATABASE_NAME = "firstRead";
    private DatabaseHandler dbx = new DatabaseHandler(this);
    private TextToSpeech tts;
    /**
     * Request code sent with the TTS data check so its activity result can be told apart from
     * others.
     */
    private final int CHECK_CODE = 1;
    private String langX;
    /**
     * Zero means the free version; only then is the ads SDK initialised.
     */
    private int paid;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        // The application object is cast to Globals; it carries the language, paid flag and
        // chapter selection between activities.
        globalVariable = (Globals) getApplicationContext();
        globalVariable.getSectionName();
        langX = globalVariable.getLangx();
        paid = globalVariable.getPaid();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getReadableDatabase();
        // onInit is called back on this activity once the engine is ready; until then tts cannot
        // speak.
        tts = new TextToSpeech(getApplicationContext(), this);
        checkTTS();


        //ADMOBLOAD
        final FrameLayout frameLayout =  findViewById(R.id.frame1);

        // Ads are only initialised for the free version
        if (paid==0) {
                MobileAds.initialize(this, ADMOB_APP_ID);
        }

        //end ADMOBLOAD



        // The list is filled on every creation, since a restored fragment reads this instance's
        // list; the fragment is added only on first creation, so none is stacked on top.
        loadIndex();
        if (savedInstanceState == null){
           loadMenu();
        }


        ImageView image = (ImageView) findViewById(R.id.imageView4);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Read again at click time so a language change made after onCreate is used.
                langX = globalVariable.getLangx();
                String shareBody = "";
                // Any value other than Hindi, with case ignored, gets the second message.
                if (langX.equalsIgnoreCase("Hindi")) {
                    shareBody =  "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 , "+
                            " \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902 "+
                            " English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 ."+
                            "\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 "+
                            " \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                } else {
                    shareBody = "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7, "+
                            " \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7."+
                            "\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. "+
                            "\"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }
                String shareSubject = "Bralarel English App for Android";


                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

                // The chooser makes the system show a picker each time instead of a remembered
                // default app.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
    }


    /**
     * Opens the read-first screen and finishes this one, so back from there does not return here;
     * the View parameter matches the signature of a view click handler.
     */
    public void ShowReadFirst(View view){
        Intent ReadFirstIntent = new Intent(this, ReadFirstActivity.class);
        startActivity(ReadFirstIntent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Goes to IndexMainActivity, and finishAffinity closes this activity and those below it
        // with the same affinity, so the list is not left on the back stack.
        Intent welcomeIntent = new Intent(this, IndexMainActivity.class);
        startActivity(welcomeIntent);
        this.finishAffinity();
    }

    @Override
    protected void onDestroy() {
        // stop then shutdown releases the engine created in onCreate.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Uses the device's default locale; a missing or unsupported language is only logged
            // and the engine stays in use.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");

            }
        } else {
            Log.e("TTS", "Failed");
        }
    }

    private void checkTTS() {
        Intent check = new Intent();
        // Asks the installed engine whether its voice data is present; the answer comes back as an
        // activity result tagged CHECK_CODE. With no activity to answer, ActivityNotFoundException
        // is caught and logged so onCreate carries on.
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }


    private void insertAdsInMenuItems() {
        // With no ads loaded nothing is inserted and the fragment is not rebuilt.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Spacing between ads so they spread over the whole list. With 10 chapters and 5 ads,
        // offset is 10/5+1 = 3 and ads go in at 0, 3, 6, 9 and 12; each insert shifts later rows,
        // so every ad is followed by two chapters. The index i*offset never passes the current
        // size n+i, since i*(n/k) is at most n for i below k.
        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
        }
        // Rebuilds the fragment so a new adapter is created over the list with the ads in place.
        loadMenu();
    }

    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A native ad loaded successfully, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        mNativeAds.add(unifiedNativeAd);
                        // isLoading turns false once the loader has nothing outstanding; checking
                        // it in both the success and failure callbacks means insertion runs after
                        // the final result whichever way it ends.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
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

    private void loadMenu() {
        // Create a new fragment showing the chapter list
        RecipeViewFragment recipe = new RecipeViewFragment();

        // Execute a transaction, replacing any existing fragment in the container

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, recipe);
        // Each call leaves an entry on the back stack; onBackPressed here does not pop them but
        // starts IndexMainActivity instead.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    /**
     * Returns the list object itself, which RecipeViewFragment stores in its onCreate.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }


    /**
     * Sets the section label on button6 and appends one MenuItem per row from getLevelOneChapters;
     * the list is not cleared first, so each call adds another copy of every chapter.
     */
    public void loadIndex() {
        String sectionName = "Basic Spoken English";
        final Button button6 = findViewById(R.id.button6);

        button6.setText(sectionName);

        List<Chapters> allChapters =  dbx.getLevelOneChapters();
        String theChapterTitle;
        String theChapterName;
        String theGujName;
        String theImage;
        String theChno;
        String theRightImage;
        for (Chapters cn : allChapters) {
            byte[] arr = new byte[0];
            // A chapter with ID 3 gets title "Chapter 3" and number "3", and the name from
            // getGName is padded with two leading spaces.
            theChapterTitle = ("Chapter "+ cn.getID());
            theChno = cn.getID();
            theGujName = ("  "+ cn.getGName());
            theChapterName = "  ";
            Log.d("Chaptername","Chapter name = "+theGujName);
            // A completed flag of 1 uses images[4] for theRightImage and images[0] for theImage;
            // any other value uses images[5] and images[3]. Each resource id is stored as a
            // decimal string.
            if (cn.getCompleted()==1) {
                theRightImage = Integer.toString(images[4]);
                theImage = Integer.toString(images[0]);
            }else{
                theRightImage = Integer.toString(images[5]);
                theImage = Integer.toString(images[3]);
            }
            // An empty byte array is passed so the item never holds a null array.
            MenuItem rec = new MenuItem(theChapterTitle, String.valueOf(theChno), theGujName , theChapterName,theImage,theRightImage, " ", arr);
            mRecyclerViewItems.add(rec);
        }

    }

    /**
     * Drawable ids read by loadIndex at positions 0, 3, 4 and 5; positions 1 and 2 are not read in
     * this class.
     */
    int[] images = {R.drawable.completed_new_kin, R.drawable.not_completed_kin, R.drawable.gold_member, R.drawable.not_completed_kin, R.drawable.icon225x225, R.drawable.completed_icon};

    /**
     * Expects each clicked row to be a LinearLayout whose first child is the chapter-number
     * TextView and whose second child is a LinearLayout holding two title TextViews; any other row
     * layout fails the casts.
     */
    AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener()  {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String chno;
                    String chapterTitle;
                    String chapterName;
                    String pageName;
                    String gujTitle;
                    LinearLayout linearLayout = (LinearLayout) view;

                    final LinearLayout linearlayout = (LinearLayout) linearLayout.getChildAt(1);
                    final TextView child = (TextView) linearlayout.getChildAt(0);
                    final TextView child2 = (TextView) linearLayout.getChildAt(0);
                    final TextView child3 = (TextView) linearlayout.getChildAt(1);
                    Globals globalVariable = (Globals) getApplicationContext();
                    String sectionName = globalVariable.getSectionName();

                    chno =  child2.getText().toString();
                    chapterTitle =  child.getText().toString();
                    gujTitle =  child3.getText().toString();
                    chno =  child2.getText().toString();
                    // Chapter number "3" gives file name "ch_3.txt"; the number, file name and
                    // both titles are stored in Globals, and reading always starts at "Page 1".
                    chapterName = "ch_"+chno+".txt";
                    globalVariable.setChno(chno);
                    globalVariable.setChapterName(chapterName);
                    globalVariable.setChapterTitle(chapterTitle);
                    globalVariable.setGujTitle(gujTitle);
                    pageName = "Page 1";
                    globalVariable.setPageName(pageName);
                    displayToast.Toast(getApplicationContext()," "+sectionName + "  Chapter  " + chno, " ", displayToast.LONG_TOAST);
                    Intent subIntent = new Intent(getApplicationContext(), OkActivity.class);
                    // The list finishes after starting OkActivity, so back does not return to it.
                    startActivity(subIntent);
                    finish();

                }
            };




}
