/*
 * Shows the conversation chapters as a menu. onCreate reads app-wide settings from the Globals
 * application object, starts a text-to-speech engine, builds mRecyclerViewItems from the level-3
 * chapters in DatabaseHandler, and on first creation puts a ConversationViewFragment into the
 * container. getRecyclerViewItems exposes that same list object. A tap handled by
 * itemClickListener writes the chosen chapter's number, file name and titles into Globals and then
 * opens OkActivity. The share icon sends a Hindi or Gujarati recommendation, and back always
 * returns to IndexMainActivity.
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

public class ConversationActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    ListView listView;
    private static String DATABASE_NAME = "firstRead";
    private Globals globalVariable;
    private String langX;

    private String commonx = "";
    private TextToSpeech tts;
    private final int CHECK_CODE = 1;

    private List<Object> mRecyclerViewItems = new ArrayList<>();
     private DatabaseHandler dbx = new DatabaseHandler(this);
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private int paid;
    /**
     * Drawable ids are stored as strings in each MenuItem; loadIndex uses index 0 for completed
     * chapters and index 3 for the rest.
     */
    int[] images = {R.drawable.completed_new_kin, R.drawable.not_completed_kin,R.drawable.gold_member,R.drawable.not_completed_kin,R.drawable.icon225x225,R.drawable.completed_icon };
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    public static final int NUMBER_OF_ADS = 5; 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        globalVariable = (Globals) getApplicationContext();
        globalVariable.getSectionName();
        // Mobile ads are initialised only when this is not 1.
        paid = globalVariable.getPaid();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getReadableDatabase();
        tts = new TextToSpeech(getApplicationContext(), this);
        checkTTS();
        langX= globalVariable.getLangx();

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame1);

        if (paid!=1){
            MobileAds.initialize(this, ADMOB_APP_ID);
        }
        // The list is filled on every creation, since a fragment restored after the process died
        // reads this instance's list; the fragment is added only on first creation.
        loadIndex();
        if (savedInstanceState == null) {
            loadMenu();
        }
        ImageView shareButton =findViewById(R.id.imageView4);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Read again on each tap, so a language change made after onCreate is reflected.
                langX= globalVariable.getLangx();
                String shareBody ="";
                // Any language other than Hindi, compared ignoring case, gets the Gujarati text.
                if (langX.equalsIgnoreCase("Hindi"))
                {
                    shareBody = "Lingua Spark App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाउनलोड करें  \"https://play.google.com/store/apps/details?id=com.example.linguaspark\"";
                }
                else   {
                    shareBody = "Lingua Spark App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.example.linguaspark\"";
                }    
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Lingua Spark App for Android");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }


    /**
     * Finishes this activity after starting ReadFirstActivity, so back from there does not return
     * here.
     */
    public void ShowReadFirst(View view) {
        Intent myIntent = new Intent(ConversationActivity.this, ReadFirstActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back from IndexMainActivity does not return to them.
        Intent intent = new Intent(ConversationActivity.this, IndexMainActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        // Stopping and shutting down the engine releases its resources, so the TTS service
        // connection does not outlive the activity.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int initStatus) {
        // check for successful instantiation
        if (initStatus == TextToSpeech.SUCCESS) {
            // Uses the device locale; missing or unsupported language data is only logged.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Failed");
        }

    }

    /**
     * Asks the system to check for installed voice data under request code CHECK_CODE; if no
     * activity handles that intent, the error is logged and startup continues.
     */
    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            this.startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }
        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) +1;
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index,ad);
            index = index + offset;
        }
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
        // Load the native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    private void loadMenu(){
        // replace removes any fragment already in fragment_container before adding the new one.
        ConversationViewFragment fragment = new ConversationViewFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Returns the live list, not a copy, so entries added later are seen by whoever holds it.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }


    /**
     * Appends rather than clears, so each call adds one more entry per chapter; onCreate calls it
     * once per activity instance.
     */
    public void loadIndex() {
        Button h2 = (Button) findViewById(R.id.button6);
        h2.setText("Conversation");

        List<Chapters> chapters = dbx.getLevel3Chapters();
        for (Chapters ch : chapters) {
            // Every entry gets an empty image array; the image is named instead by the drawable id
            // held in imageName.
            byte[] imageBytes = new byte[0];
            // Example: a chapter numbered "4" with Gujarati name G and completed 1 yields title
            // "Chapter 4", number "4", local name "  G" with two leading spaces, and imageName set
            // to the decimal id of completed_new_kin.
            String cnt = "Chapter "+ch.getID();
            String cntno = String.valueOf(ch.getID());
            String cntgno = "  " + ch.getGName();
            String imageName;
            if (ch.getCompleted()==1)  {
                imageName =  Integer.toString(images[0]);
            }
            else  {
                imageName =  Integer.toString(images[3]);
            }
            MenuItem list_v = new MenuItem(cnt, cntno,cntgno,"  ", imageName," "," ",imageBytes);
            mRecyclerViewItems.add(list_v);
        }

    }

     /**
      * Reads the tapped row by child position: child 0 of the row must be the chapter-number
      * TextView and child 1 a LinearLayout holding the English name and then the local name; any
      * other layout makes the casts throw ClassCastException.
      */
     AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View container, int position, long id) {
    
     LinearLayout chChapter =(LinearLayout) container;
        LinearLayout wrapChapter =(LinearLayout) chChapter.getChildAt(1);
        TextView englishNamex =(TextView) wrapChapter.getChildAt(0);
        TextView chno =(TextView) chChapter.getChildAt(0);
        TextView localNameView =(TextView) wrapChapter.getChildAt(1);
                
        String chnox = chno.getText().toString();
        String echnamex = englishNamex.getText().toString();
        String localName = localNameView.getText().toString();        
    
        final Globals globalVariable = (Globals) getApplicationContext();
        globalVariable.getSectionName();
       
            // The chapter file name is built from the visible number, so a row showing "4" selects
            // "ch_4.txt", and reading starts at "Page 1".
            globalVariable.setChno(chnox);
            globalVariable.setChapterName("ch_"+chnox+".txt");
            globalVariable.setChapterTitle(echnamex);
            globalVariable.setGujTitle(localName);
            globalVariable.setPageName("Page 1");
        
    Intent myIntent  = new Intent(getApplicationContext(),  OkActivity.class);
        startActivity(myIntent);
        // This activity is finished, so back from OkActivity does not come back to this list.
        finish();
                  

        }
    };
       
} //End of Class
