/*
 * Builds the vocabulary chapter list for the current app language and shows it through a fragment.
 * onCreate reads the language and paid flag from the application-wide Globals. It then fills
 * mRecyclerViewItems with one MenuItem per chapter from DatabaseHandler.getWordIndex and replaces
 * the fragment container with WordIndexFragment, which reads that same list through
 * getRecyclerViewItems. When native ads finish loading they are spliced into the same list at even
 * spacing, and the fragment is replaced again so it shows them. The item click listener copies the
 * tapped row's chapter number and titles into Globals before opening OkActivity, and
 * text-to-speech is started in onCreate and shut down in onDestroy.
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

public class WordIndexActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Number of ads requested in one loadAds call; insertAdsInMenuItems spaces however many
     * actually arrived, which may be fewer.
     */
    public static final int NUMBER_OF_ADS = 5;
    private TextToSpeech tts;
    private String langX;
    /**
     * Created with the activity as context during field initialization, before onCreate runs; it
     * supplies both database handles and the chapter index.
     */
    private DatabaseHandler dbx = new DatabaseHandler(this);
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    private Globals globalVariable;
    private static String DATABASE_NAME = "firstRead";
    private int paid;
    ListView listView;
    /**
     * Mixes MenuItem rows and UnifiedNativeAd objects; WordIndexFragment receives this same list
     * object through getRecyclerViewItems.
     */
    private List<Object> mRecyclerViewItems = new ArrayList();
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    /**
     * Request code passed with the TTS data check started in checkTTS.
     */
    private final int CHECK_CODE = 0x1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_index);
        // The cast requires the manifest to declare Globals as the Application class, otherwise it
        // throws ClassCastException at startup.
        globalVariable = (Globals) getApplicationContext();
        String sectionName = globalVariable.getSectionName();
        langX = globalVariable.getLangx();
        paid = globalVariable.getPaid();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getReadableDatabase();
        // Engine setup is asynchronous: onInit is called later, so speech cannot be used until it
        // reports success.
        tts = new TextToSpeech(getApplicationContext(), this);
        checkTTS();
        final FrameLayout frameLayout = findViewById(R.id.frame1);
        // Only unpaid users (paid == 0) initialize the ads SDK; any other value skips it.
        if (paid==0) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, ADMOB_APP_ID);
        }
        // The list is filled on every creation; the fragment is added only on first creation, so
        // a recreated activity does not stack another fragment on top.
        // Only "Hindi", in any letter case, uses the Hindi chapter names; every other language
        // uses getGName.
        if (langX.equalsIgnoreCase("Hindi")) {
            loadHIndex();
        } else {
            loadIndex();
        }
        if (savedInstanceState == null) {
            loadMenu();
        }
        ImageView shareViewBtn = findViewById(R.id.imageView4);
        shareViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Read again at tap time because the language in Globals may have changed since
                // onCreate.
                langX = globalVariable.getLangx();
                String hiMessage = "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                String gjMessage = "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";
                String shareBody;
                // Same rule as the chapter list: only "Hindi", in any case, picks the first
                // message, and every other language gets the second.
                if (langX.equalsIgnoreCase("Hindi")) {
                    shareBody = hiMessage;
                } else {
                    shareBody = gjMessage;
                }
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser asks the user for a target app each time instead of using a stored
                // default.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });


    }


    /**
     * Public with a View parameter so a layout onClick attribute can bind it; finishing removes
     * this list from the task.
     */
    public void ShowReadFirst(View view) {
        Intent intent = new Intent(this, ReadFirstActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Failed");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any speech in progress and releases the engine before the activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    private void checkTTS() {
        Intent i2 = new Intent();
        i2.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // Asks the TTS engine to check its voice data; if no activity handles the action, the
            // exception is logged and creation continues.
            startActivityForResult(i2, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Inserts {@link UnifiedNativeAd} into the menu items.
     */
    private void insertAdsInMenuItems() {
        // With no ads there is nothing to place, and returning early also avoids dividing by zero
        // in the offset below.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Example: 20 items and 5 ads give offset 20/5+1 = 5, so ads go in at 0, 5, 10, 15 and 20,
        // with 4 original items between them because each insert shifts later items right. The
        // index never passes the list size, so add never throws.
        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
        }
        // Replacing the fragment makes a new WordIndexFragment build its adapter from the list
        // that now holds the ads.
        loadMenu();
    }

    /**
     * Loads {@link #NUMBER_OF_ADS} native ads.
     */
    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        // This callback fires once per ad; waiting until isLoading is false means
                        // the list is changed only once, after the whole batch ends.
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

                        // A failure can also end the batch, so it runs the same insertion and ads
                        // that did load are still shown.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    /**
     * Each call builds a fresh fragment and replaces whatever is in fragment_container, which is
     * how a changed list gets shown.
     */
    private void loadMenu() {
        WordIndexFragment menuFragment = new WordIndexFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, menuFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Returns {@link List} of menu items for native ads to be placed into.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    /**
     * Drawables picked by position: completed chapters use 0 and 4, others use 3 and 5, and 1 and
     * 2 are not read by the index loaders.
     */
    int[] images = {R.drawable.completed_new_kin,
            R.drawable.not_completed_kin,
            R.drawable.gold_member,
            R.drawable.not_completed_kin, R.drawable.icon225x225, R.drawable.completed_icon
            };
    /**
     * Appends to mRecyclerViewItems without clearing it, so a second call would duplicate every
     * row.
     */
    public void loadIndex() {

        Button numButton = (Button) findViewById(R.id.button6);
        String itemText = "Vocabulary";
        numButton.setText(itemText);

        // One MenuItem per Chapters row, in the order getWordIndex returns them; an empty result
        // leaves the list with no chapter rows.
        List<Chapters> ch = dbx.getWordIndex();
        for (Chapters chapters : ch) {
            byte[] art = new byte[0];
            String chnoStr = String.valueOf(chapters.getID());
            // The two leading spaces become part of the stored title string.
            String engTitle = "  " + chapters.getGName();
            String imgId = " ";
            String imgId2 = " ";
            String wordsFound = "  ";
            String readDate = "  ";
            String imageRes = null;
            // Only completed == 1 counts as done; any other value gets the not-completed pair.
            // Resource ids are stored as decimal strings.
            if (chapters.getCompleted() == 1) {
                imgId = Integer.toString(images[4]);
                imageRes = Integer.toString(images[0]);
            } else {
                imgId = Integer.toString(images[5]);
                imageRes = Integer.toString(images[3]);
            }

            MenuItem item = new MenuItem(engTitle, chnoStr, readDate, wordsFound, imageRes, imgId, imgId2, art);
            mRecyclerViewItems.add(item);
        }

    }

    /**
     * Same rows and icons as loadIndex, but with a Hindi button label and getHName titles, and
     * each row is logged.
     */
    public void loadHIndex() {
        Button numButton = (Button) findViewById(R.id.button6);
        String itemText = "शब्दावली";
        numButton.setText(itemText);

        List<Chapters> ch = dbx.getWordIndex();
        for (Chapters chapters : ch) {
            byte[] art = new byte[0];
            String chnoStr = String.valueOf(chapters.getID());
            String engTitle = "  " + chapters.getHName();
            Log.d("HNames", "Hindi word Index = " + chnoStr + engTitle);
            String imgId = " ";
            String imgId2 = " ";
            String wordsFound = "  ";
            String readDate = "  ";
            String imageRes = null;
            if (chapters.getCompleted() == 1) {
                imgId = Integer.toString(images[4]);
                imageRes = Integer.toString(images[0]);
            } else {
                imgId = Integer.toString(images[5]);
                imageRes = Integer.toString(images[3]);
            }
            MenuItem item = new MenuItem(engTitle, chnoStr, readDate, wordsFound, imageRes, imgId, imgId2, art);
            mRecyclerViewItems.add(item);
        }

    }

    /**
     * Reads the chapter from the tapped row's views rather than from the list: child 0 of the row
     * holds the number, and child 1 is a LinearLayout whose children 0 and 1 hold the two titles.
     * A row with another layout would throw ClassCastException or NullPointerException.
     */
    AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                {
                    LinearLayout relativeLayout = (LinearLayout) v;
                    LinearLayout linearLayout = (LinearLayout) relativeLayout.getChildAt(1);
                    TextView textViewT = (TextView) linearLayout.getChildAt(0);
                    TextView textViewNo = (TextView) relativeLayout.getChildAt(0);
                    TextView textViewG = (TextView) linearLayout.getChildAt(1);
                    Globals globalVariable = (Globals) getApplicationContext();
                    String sectionName = globalVariable.getSectionName();
                    String chno = textViewNo.getText().toString();
                    String engTitle = textViewT.getText().toString();
                    String gujTitle = textViewG.getText().toString();
                    String partNo = textViewNo.getText().toString();
                    // Chapter number 3 gives "ch_3.txt" as the chapter name stored in Globals.
                    String chaNo = "ch_" + partNo + ".txt";

                    globalVariable.setChno(partNo);
                    globalVariable.setChapterName(chaNo);
                    globalVariable.setChapterTitle(engTitle);
                    globalVariable.setGujTitle(gujTitle);
                    // Every chapter opens on its first page.
                    String pg = "Page 1";
                    globalVariable.setPageName(pg);

                    Intent intent = new Intent(getApplicationContext(), OkActivity.class);
                    startActivity(intent);
                    // This activity finishes so it does not stay in the task under OkActivity.
                    finish();
                }
            };
}
