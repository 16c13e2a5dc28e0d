/*
 * Builds the main menu screen and routes taps to the app's sections. onCreate copies the saved
 * email, name and language from the UserDetails preferences, plus the paid flag, into Globals. It
 * then fills mRecyclerViewItems through loadHIndex when the language is "Hindi" or loadIndex
 * otherwise, and attaches a RecyclerViewFragment via loadMenu. mItemClickListener matches a tapped
 * row's title to fixed labels, stores a section name in Globals and starts the matching activity.
 * The paid flag chooses between ad setup and a profile header. Back totals local SQLite scores,
 * posts them over HTTP on a worker thread, then calls finishAffinity.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Extends AppCompatActivity so getSupportFragmentManager is available to loadMenu. The menu rows,
 * the click dispatcher and the score upload all share this instance's fields. A recreated activity
 * therefore starts with an empty mRecyclerViewItems, which onCreate refills.
 */
public class IndexMainActivity extends AppCompatActivity {

    /**
     * Interstitial ad that displayInterstitial shows only once isLoaded reports one is ready.
     */
    private InterstitialAd interstitial;
    private RewardedAd rewardedAd;
    ListView listView;
    // Main-menu dispatch, set in onCreate; RecyclerViewAdapter hands it the tapped row.
    AdapterView.OnItemClickListener mItemClickListener;
    /**
     * Cancelled whenever it is non-null in onCreate, onPause, onDestroy and onBackPressed. The
     * last three also clear it to null, so a later cancel is skipped rather than repeated.
     */
    Timer timer2;
    /**
     * Length codes for displayToast and displaySuggestion. Exactly 0 selects Toast.LENGTH_SHORT;
     * every other value, LONG_TOAST included, selects Toast.LENGTH_LONG.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    /**
     * Backing list of the menu: MenuItem rows added by loadIndex or loadHIndex, plus
     * UnifiedNativeAd objects once insertAdsInMenuItems runs, hence the Object element type.
     * getRecyclerViewItems hands out this same list object. The Discount Deals case indexes it by
     * click position, so the row order here is the order that positions refer to.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Native ads gathered by the loadNativeAds callbacks as each one loads. insertAdsInMenuItems
     * uses only the size and order of this list when it spreads the ads through the menu.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Held in a field so the anonymous callbacks can call isLoading on it. build assigns it before
     * loadAds starts, so it is set by the time any callback runs.
     */
    private AdLoader adLoader;
    private static int Intervaly;
    private static int tryCount;
    private static int NewImage;
    private String UserName = "";
    private String picurl = "";
    private String Email = "";
    private SQLiteDatabase db;
    /**
     * Both handles are opened from dbx in onCreate. The score totals and the rewards update open
     * their own handles from dbx rather than using these.
     */
    private SQLiteDatabase dbr, dbw;
    /**
     * Upload timestamp, set on the worker thread of registerInBackground just before posting. It
     * is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
     */
    private String datex;
    /**
     * Language name, compared case-insensitively with "Hindi" to choose which text to show. Click
     * handlers and registerInBackground reassign it from Globals; registerInBackground also does
     * so from its worker thread.
     */
    private String langX;
    private int score;
    /**
     * App versionCode filled by getVersionInfo and posted as the versionx form field. It stays 0
     * until a package lookup succeeds.
     */
    private int versionx;
    /**
     * Payment flag where 1 marks a paid user. onCreate rewrites every other value to 2, so
     * afterwards it is 1 or 2. Most checks test != 1, while loadIndex and loadHIndex test == 2.
     * ShowPayment re-reads it from Globals.
     */
    private int paid;
    /**
     * Compared with "Life Time" in onCreate for paid users; both outcomes of that comparison hide
     * txtStatus.
     */
    private String Subscription;
    private int Intervalx;
    private String InstallDate;
    private int RewardCount;
    private String PicUrl = "";
    private String MobileNumber = "";
    /**
     * Database helper built at field initialisation with this activity as its context. Every
     * SQLite access in the class goes through it, including the one in the payment menu case.
     */
    private DatabaseHandler dbx = new DatabaseHandler(IndexMainActivity.this);
    private String CityName = "";
    private String CountryName = "";
    /**
     * Score total filled by ShowGrandTotal and sent as the Score field. The chapters query is an
     * aggregate without GROUP BY, so it yields one row and its branch always runs. That branch
     * replaces the old total before the other tables add to it, so repeated calls do not compound.
     */
    private int GrandTotal;
    /**
     * The first rewards row's prevscore, added on top of the table sums in ShowGrandTotal.
     */
    private int PrevScore;
    private int Coins;
    /**
     * Application object cast to Globals; handlers fetch the same object again as myApp. The cast
     * throws ClassCastException unless the app's application class is Globals or a subclass of it.
     */
    private Globals globalVariable;
    private ProgressBar spinner;

    private static final String KEY_COINS = "coins";

    private static final String KEY_SPEED = "speech_rate";
    private static final String KEY_ID = "ID";
    /**
     * Also used as the form-field name of the user name in the score post.
     */
    private static final String KEY_USERNAME = "username";
    private static final String KEY_LANGUAGE = "langx";
    /**
     * Rewards column that the payment menu case sets to 1 on every row, because its update passes
     * a null where clause.
     */
    private static final String KEY_PTRIED = "ptried";

    private static String DATABASE_NAME = "firstRead";

    /**
     * Updated by the payment menu case and read for prevscore by ShowGrandTotal.
     */
    public static final String TABLE_REWARDS = "rewards";


    private static final String KEY_POINTS = "points";
    public static final String PICURL = "picurl";
    /**
     * onCreate reads preferences through a local variable of the same name, so this field is not
     * assigned there.
     */
    SharedPreferences sharedpreferences;
    private static final String DIALOG_TAG = "dialog";
    public static final String TABLE_GENERAL = "general";
    /**
     * Order matters here. The language and the paid flag are normalised and stored in Globals
     * before loadHIndex or loadIndex reads paid. mItemClickListener is assigned only at the very
     * end of this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_main);

        Globals myApp = (Globals) getApplication();

        globalVariable = (Globals) getApplicationContext();

        // UserDetails is read with fallbacks: a missing email or name becomes a single space.
        SharedPreferences sharedpreferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        Email = sharedpreferences.getString("email", " ");
        UserName = sharedpreferences.getString("UserName", " ");
        langX = sharedpreferences.getString("langx", "Hindix ");


        // Globals gets the language first because the share buttons and the menu cases re-read it
        // from there at tap time rather than from langX.
        globalVariable.setLangx(langX);

        // Fills versionx now; registerInBackground calls it again before each upload.
        getVersionInfo();

        // On a new instance timer2 is still null, so this cancel runs only if the timer was set
        // before onCreate.
        if (timer2 != null) {
            timer2.cancel();
        }

        // The app user stored in Globals is what registerInBackground later reads and uploads as
        // username.
        globalVariable.setAppUser(UserName);

        // Read before DownloadImageTask starts, because that task uses this field on its worker
        // thread instead of its argument.
        PicUrl = globalVariable.getPicUrl();


        paid = globalVariable.getPaid();
        Subscription = globalVariable.getSubscription();

        // Every value other than 1, for example 0, becomes 2. The normalised value is written back
        // to Globals below, so later reads from Globals also see 1 or 2.
        if (paid == 1){

        }else{
            paid=2;
        }

        globalVariable.setPaid(paid);
        // Stored in Globals so registerInBackground can read the email back when it builds the
        // upload body.
        globalVariable.setEmail(Email);
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        // frame2 is the profile header. It is hidden for non-paid users and shown with name, email
        // and picture for paid ones.
        FrameLayout myLayout = (FrameLayout) findViewById(R.id.frame2);

        AdView adView = (AdView) findViewById(R.id.adViewSplash);
        AdRequest adRequest = new AdRequest.Builder().build();
        TextView txtUserName = (TextView) findViewById(R.id.txtName);
        TextView txtUserEMail = (TextView) findViewById(R.id.txtEmail);

        Coins = globalVariable.getCoins();
        RewardCount = globalVariable.getRewardCount();

        // The Mobile Ads SDK is initialised only for non-paid users, with the app id as second
        // argument. A paid user's session never initialises it here.
        if (paid == 1){

        }else{
            MobileAds.initialize(this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        }



        // Hidden at start; nothing in this class makes it visible again.
        spinner = (ProgressBar) findViewById(R.id.progressBar);
        spinner.setVisibility(View.GONE);
        // The menu list is filled on every creation, since a fragment restored after the process
        // died reads this instance's list. The fragment is added only on a fresh start; on
        // recreation the fragment manager restores the one already attached.
        // The default "Hindix " does not match "Hindi", so a user with no stored language gets
        // the other index.
        if (langX.equalsIgnoreCase("Hindi")) {
            loadHIndex();
        }else{
            loadIndex();
        }
        if (savedInstanceState == null) {
            loadMenu();
        }

        ImageView shareImage = (ImageView) findViewById(R.id.imageOffer);
        ImageView privacy = (ImageView) findViewById(R.id.button6);

        // Non-paid users get the share image made visible and the profile header hidden. Paid
        // users keep the share image's layout visibility and get the header filled.
        if (paid != 1) {
            shareImage.setVisibility(View.VISIBLE);
            myLayout.setVisibility(View.GONE);
        } else {

            // Both tasks fetch PicUrl whatever their argument is. AsyncTask.execute runs tasks one
            // at a time on its serial executor, so they finish in order and the second result is
            // the one left on imageView5.
            new DownloadImageTask((ImageView) findViewById(R.id.imageView5))
                    .execute(" ");

            new DownloadImageTask((ImageView) findViewById(R.id.imageView5))
                    .execute(PicUrl);
            myLayout.setVisibility(View.VISIBLE);
            txtUserName.setText(UserName);
            txtUserEMail.setText(Email);
        }

        // Every branch below hides txtStatus; the branches differ only in which image they put on
        // shareImage.
        TextView txtStatus = (TextView) findViewById(R.id.txtStatus);

        if (paid == 1) {
            shareImage.setImageResource(R.drawable.share_button_english);

            if (Subscription.equalsIgnoreCase("Life Time")) {
                txtStatus.setVisibility(View.GONE);
            } else {
                txtStatus.setVisibility(View.GONE);
            }
        } else {
            // Re-read from Globals, which holds the value stored from preferences above, and
            // compared case-insensitively with "Hindi".
            langX= globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                shareImage.setImageResource(R.drawable.advt_stop_hindi);
            } else {
                shareImage.setImageResource(R.drawable.advt_stop_gujarati);
            }
            txtStatus.setVisibility(View.GONE);
        }


        // Runs for every user after the branch above, so the image that branch set is replaced and
        // all users see share_button_english.
        shareImage.setImageResource(R.drawable.share_button_english);

        // Opens ReadFirstActivity under the section name Privacy without finishing this activity,
        // so Back from there returns to the menu.
        privacy.setImageResource(R.drawable.privacy);
        privacy.setVisibility(View.VISIBLE);
        privacy.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

                globalVariable.setSectionName("Privacy");
                Intent myIntent;
                myIntent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(myIntent);

            }
        });

        // Starts EnterActivity and keeps this one running. The menu text was built once in
        // onCreate and is not rebuilt when the user returns.
        ImageView changeLang = (ImageView) findViewById(R.id.changeLang);

        changeLang.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

                Intent myIntent;
                myIntent = new Intent(getApplicationContext(), EnterActivity.class);
                startActivity(myIntent);

            }
        });

        // Builds a plain-text ACTION_SEND whose body is chosen at tap time from the language in
        // Globals. The first string is used for "Hindi" in any letter case, the second for every
        // other value. createChooser makes the system ask which app receives the text every time,
        // ignoring any default.
        shareImage.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");
                String shareBodyText = "";

                langX = globalVariable.getLangx();

                // Language is read again here rather than in onCreate, so a value changed in
                // Globals after the menu was built still picks the body.
                if (langX.equalsIgnoreCase("Hindi")) {
                    shareBodyText = "Lingo English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";


                } else {

                    shareBodyText = "Lingo English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";


                }

                String shareSubText = "Lingo English App for Android";

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // imageView4 repeats shareImage's flow. The same body selection also appears in the Please
        // share menu case and in ShowShare, so all four copies must change together to stay in
        // step.
        ImageView imageView4 = (ImageView) findViewById(R.id.imageView4);

        imageView4.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");
                String shareBodyText = "";

                langX= globalVariable.getLangx();

                if (langX.equalsIgnoreCase("Hindi")) {
                    shareBodyText = "Lingo English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";


                } else {

                    shareBodyText = "Lingo English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";


                }

                String shareSubText = "Lingo English App for Android";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        //Option Selection

        mItemClickListener = new AdapterView.OnItemClickListener() {
            // The listener dispatches purely on the title string shown in the tapped row. Every
            // case label must therefore equal a title from loadIndex or loadHIndex exactly,
            // leading space included. A String switch uses equals, so letter case and spacing both
            // count, and a title with no matching case does nothing. For example, a row showing "
            // Grammar" opens GrammarIndexActivity.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {


                // The title is read from the clicked row: the first view of its second child
                // (menu_row_layout). It relies on that exact layout nesting.
                LinearLayout lt = (LinearLayout) view;

                LinearLayout lt1 = (LinearLayout) lt.getChildAt(1);

                TextView txtd = (TextView) lt1.getChildAt(0);

                // TextView.getText is never null, so the switch key below is a plain string even
                // for an empty label.
                String title = txtd.getText().toString();

                // Target activities read the section name from Globals, so each case sets it
                // before calling startActivity.
                Globals myApp = (Globals) IndexMainActivity.this.getApplicationContext();

                switch (title) {

                    // Most navigation cases call finish after startActivity, so the menu does not
                    // stay beneath the section. The share, rate, like and discount cases leave it
                    // running.
                    case  " Important...Read this first":
                        myApp.setSectionName("Important");
                        Intent myIntent;
                        myIntent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                        startActivity(myIntent);
                        IndexMainActivity.this.finish();
                        break;

                    // Stores "Vocabulary" as the section and opens WordTestActivity, then closes
                    // the menu.
                    case " Vocabulary":
                        myApp.setSectionName("Vocabulary");
                        Intent myIntentx;
                        myIntentx = new Intent(getApplicationContext(), WordTestActivity.class);
                        startActivity(myIntentx);
                        IndexMainActivity.this.finish();
                        break;

                    // The section name differs from the title here: this row stores "Spoken
                    // English" and opens RecipeListActivity.
                    case " Basic Spoken English" :

                        myApp.setSectionName("Spoken English");
                        Intent myIntentb;
                        myIntentb = new Intent(getApplicationContext(), RecipeListActivity.class);
                        startActivity(myIntentb);
                        IndexMainActivity.this.finish();
                        break;


                    // Stores "Conversation" and opens ConversationActivity; the title and the
                    // section name match for this entry.
                    case " Conversation":

                        myApp.setSectionName("Conversation");
                        Intent myIntentg;
                        myIntentg = new Intent(getApplicationContext(), ConversationActivity.class);
                        startActivity(myIntentg);
                        IndexMainActivity.this.finish();
                        break;


                    // Title and section name differ here too: Advanced Spoken English stores
                    // "Native Speech" and opens NativeSpeechListActivity.
                    case " Advanced Spoken English":

                        myApp.setSectionName("Native Speech");
                        Intent myIntentn;
                        myIntentn = new Intent(getApplicationContext(), NativeSpeechListActivity.class);
                        startActivity(myIntentn);
                        IndexMainActivity.this.finish();
                        break;


                    // The videos row stores the shorter section name "Videos" before opening
                    // VideoActivity.
                    case   " English Learning Videos":
                        myApp.setSectionName("Videos");
                        Intent myIntentvx;
                        myIntentvx = new Intent(getApplicationContext(), VideoActivity.class);
                        startActivity(myIntentvx);
                        IndexMainActivity.this.finish();
                        break;


                    case  " Grammar":
                        myApp.setSectionName("Grammar");
                        Intent myIntentGx;
                        myIntentGx = new Intent(getApplicationContext(), GrammarIndexActivity.class);
                        startActivity(myIntentGx);
                        IndexMainActivity.this.finish();
                        break;

                    // The progress row stores "AllScore", the name AllScoreActivity is started
                    // under.
                    case  " Your Progress Report":
                        myApp.setSectionName("AllScore");
                        Intent myIntent5;
                        myIntent5 = new Intent(getApplicationContext(), AllScoreActivity.class);
                        startActivity(myIntent5);
                        IndexMainActivity.this.finish();
                        break;

                    // This case and the next set no section name, so Globals keeps whatever
                    // section was stored last.
                    case  " Dictionary":
                        startActivity(new Intent(getApplicationContext(), ViewGujaratiActivity.class));
                        IndexMainActivity.this.finish();
                        break;

                    case  " Full Paragraph Dictionary":
                        startActivity(new Intent(getApplicationContext(), LoadParagraphActivity.class));
                        IndexMainActivity.this.finish();
                        break;

                    // position indexes mRecyclerViewItems directly, so it finds the row as long as
                    // the clicked position counts rows of this same list. With ads inserted at 0,
                    // 7 and 14, the Discount Deals item moves from 15 to 18. trim drops the stored
                    // link's trailing space before Uri.parse.
                    case  " Discount Deals":
                        // The row's MenuItem carries the link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((MenuItem) mRecyclerViewItems.get(position)).getWebUrls().trim())));
                        break;

                    // Same body choice as the share buttons, but the language is read through
                    // myApp.
                    case    " Please share":
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);

                        sendIntent.setType("text/plain");
                        String shareBodyText = "";

                        langX = myApp.getLangx();

                        if (langX.equalsIgnoreCase("Hindi")) {
                            shareBodyText = "Lingo English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";


                        } else {

                            shareBodyText = "Lingo English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";


                        }

                        String shareSubText = "Lingo English App for Android";
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                        break;


                    case    " Please rate us":
                        // Ready reviews to copy first; ReadyCommentsActivity then opens the store page.
                        Intent goToMarket = new Intent(getApplicationContext(), ReadyCommentsActivity.class);
                        startActivity(goToMarket);
                        break;

                    // Opens the page through ACTION_VIEW in whichever app handles the https URI;
                    // this activity stays open.
                    case    " Please like us":
                        Uri uri1 = Uri.parse( "https://www.facebook.com/LingoLearningPage"  );
                        Intent goToMarket1 = new Intent( Intent.ACTION_VIEW, uri1 );
                        startActivity(goToMarket1);
                        break;
                    // The speed entry and the help entry below both open SpeechRateActivity; only
                    // the stored section name, SpeechRate or Help, differs.
                    case  " Setting speed of speech":
                        myApp.setSectionName("SpeechRate");
                        Intent myIntentR;
                        myIntentR = new Intent(getApplicationContext(), SpeechRateActivity.class);
                        startActivity(myIntentR);
                        IndexMainActivity.this.finish();
                        break;

                    case    " Help - Speech Problem ?":
                        myApp.setSectionName("Help");
                        Intent myIntent6;
                        myIntent6 = new Intent(getApplicationContext(), SpeechRateActivity.class);
                        startActivity(myIntent6);
                        IndexMainActivity.this.finish();
                        break;

                    // Before opening RegisterActivity under section payment, this case sets ptried
                    // to 1 in every rewards row, because update gets a null where clause and null
                    // arguments. The write handle is closed right after the update.
                    case " Advt. \u0aac\u0a82\u0aa7 \u0a95\u0ab0\u0abe\u0ab5\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ac7\u0aae\u0ac7\u0aa8\u0acd\u0a9f \u0a95\u0ab0\u0acb.":
                        SQLiteDatabase wdb = dbx.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(KEY_PTRIED, 1);
                        wdb.update(TABLE_REWARDS, values, null, null);
                        wdb.close();
                        myApp.setSectionName("payment");
                        Intent myIntentc;
                        myIntentc = new Intent(getApplicationContext(), RegisterActivity.class);
                        startActivity(myIntentc);
                        IndexMainActivity.this.finish();
                        break;


                    // Idioms and the coin entry both open OkActivity; the section name, Idioms or
                    // Coins, is the only difference between them.
                    case " Idioms and Phrases":
                        myApp.setSectionName("Idioms");
                        Intent myIntentj;
                        myIntentj = new Intent(getApplicationContext(), OkActivity.class);
                        startActivity(myIntentj);
                        IndexMainActivity.this.finish();
                        break;


                    // Shows a message through displayToast with length 0, the SHORT_TOAST code,
                    // and navigates nowhere.
                    case " \u0aa4\u0aae\u0ac7 \u0aaa\u0ac7\u0a88\u0aa1 \u0aae\u0ac7\u0aae\u0acd\u0aac\u0ab0 \u0a9b\u0acb ":

                        displayToast(getApplicationContext(), "\u0aa4\u0aae\u0ac7 \u0aaa\u0ac7\u0a88\u0aa1 \u0aae\u0ac7\u0aae\u0acd\u0aac\u0ab0 \u0a9b\u0acb , \u0aa4\u0aae\u0abe\u0ab0\u0ac7 \u0aab\u0ab0\u0ac0 \u0aa5\u0ac0 \u0aaa\u0ac7\u0aae\u0ac7\u0aa8\u0acd\u0a9f \u0a95\u0ab0\u0ab5\u0abe \u0aa8\u0ac0 \u0a9c\u0ab0\u0ac2\u0ab0 \u0aa8\u0aa5\u0ac0." , 0);


                        break;
                    // Non-paid users get the Coins section in OkActivity and this menu closes.
                    // Paid users see a message instead and stay here.
                    case    " Collect Coins":

                        if (paid != 1) {
                            myApp.setSectionName("Coins");
                            Intent myIntentd;
                            myIntentd = new Intent(getApplicationContext(), OkActivity.class);
                            startActivity(myIntentd);
                            IndexMainActivity.this.finish();
                        }else{
                            displayToast.Toast(getApplicationContext(), " " , "\u0aa4\u0aae\u0ac7 \u0aaa\u0ac7\u0a88\u0aa1 \u0aae\u0ac7\u0aae\u0acd\u0aac\u0ab0 \u0a9b\u0acb.", 0);
                        }
                        break;

                    // Opens NewsFeedActivity with its section name set, then closes the menu.
                    case   " Our Facebook News Feed":

                        myApp.setSectionName("facebook");
                        Intent myIntentt;
                        myIntentt = new Intent(getApplicationContext(), NewsFeedActivity.class);
                        startActivity(myIntentt);
                        IndexMainActivity.this.finish();
                        break;



                }

            }

        };
    }


    /**
     * Returns the live list, not a copy. A caller sees later additions such as inserted ads, and
     * its own changes reach this activity.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    /**
     * Spreads the loaded native ads evenly through the menu. offset is the item count per ad plus
     * one: with 19 menu items and 3 ads it is 19/3 + 1 = 7, so ads go in at 0, 7 and 14. Each
     * insert shifts later rows down, leaving six menu rows between ads and seven after the last.
     * The empty check also keeps the division from dividing by zero.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;

        for (UnifiedNativeAd ad : mNativeAds) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
        }
        // Swaps in a new RecyclerViewFragment so the list with ads is displayed. Each call adds
        // another back-stack entry.
        loadMenu();

    }




    /**
     * Requests NUMBER_OF_ADS native ads, and each success adds the ad to mNativeAds. Each success
     * or failure then checks isLoading. When the loader reports it has stopped,
     * insertAdsInMenuItems places whatever loaded, which can be fewer than requested or none.
     */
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

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }


    /**
     * Replaces whatever sits in fragment_container with a new RecyclerViewFragment. The
     * transaction is added to the back stack, but onBackPressed here never calls super, so Back
     * does not pop it.
     */
    private void loadMenu() {

        // Instantiate a new recycler fragment and attach it to our activity.
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.addToBackStack(null);
        // commit only schedules the transaction. Calling it after the activity has saved its state
        // throws IllegalStateException.
        ft.commit();
    }


    /**
     * Number of ads requested by loadNativeAds. insertAdsInMenuItems divides by how many actually
     * loaded, not by this value.
     */
    public static final int NUMBER_OF_ADS = 3;

    // The AdMob app ID.
    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    // The ad unit ID for the native ad.
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";







    /**
     * Public and taking a View, so a layout can name it as an onClick handler. It builds the same
     * share intent as the share buttons.
     */
    public void ShowShare(View View) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);


        sendIntent.setType("text/plain");
        String shareBodyText = "";

        langX= globalVariable.getLangx();

        if (langX.equalsIgnoreCase("Hindi")) {
            shareBodyText = "Lingo English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";


        } else {

            shareBodyText = "Lingo English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";


        }

        String shareSubText = "Lingo English App for Android";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubText);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }










    @Override
    protected void onStart() {
        super.onStart();

    }

    protected void onStop() {
        super.onStop();

    }


    /**
     * Shows a custom toast from suggestion_layout at bottom centre, with the Lohit-Gujarati asset
     * font on both text views and msg in textmsg only. Any exception, for example a missing font
     * asset that makes createFromAsset throw, is logged under IndexMain and no toast appears.
     */
    public void displaySuggestion(final Context context, String msg, int length) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflated with no parent, so the root's layout parameters are not applied. Only the
            // suggestion_layout_root view goes into the toast.
            View mLayout = inflater.inflate(R.layout.suggestion_layout, null);

            View layout = mLayout.findViewById(R.id.suggestion_layout_root);
            TextView textv = (TextView) mLayout.findViewById(R.id.textmsg);
            TextView text2x = (TextView) mLayout.findViewById(R.id.textabove);




            // The font is loaded from assets on every call; nothing caches the Typeface.
            Typeface type = Typeface.createFromAsset(getAssets(),
                    "fonts/Lohit-Gujarati.ttf");

            textv.setTypeface(type);
            text2x.setTypeface(type);
            textv.setText(msg);

            Toast toast = new Toast(context);
            // Zero offsets keep the toast flush with the bottom centre; the two gravity flags are
            // combined with bitwise OR.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
            if (length == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(layout);
            toast.show();
        } catch (Exception ee) {
            Log.w("IndexMain", ee.toString());
        }
    }


    /**
     * Cancels timer2 before super.onDestroy, so no scheduled timer work outlives the activity.
     */
    public void onDestroy() {
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }

        super.onDestroy();
    }

    /**
     * Cancels and clears timer2 on every pause, so the timer does not survive the activity leaving
     * the foreground.
     */
    public void onPause() {

        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }


        super.onPause();
    }








    /**
     * Connection state for registerInBackground, written from its worker thread. result is never
     * cleared, so a second upload in this instance appends its response to the first.
     */
    HttpURLConnection conn;
    String charset = "UTF-8";
    DataOutputStream wr;
    StringBuilder sbParams;
    String paramsString;
    JSONObject jObj = null;
    StringBuilder result = new StringBuilder();
    URL urlObj;
    private String urlWebService = "'";

    /**
     * Reads user, email and language from Globals on the calling thread. On an AsyncTask worker
     * thread it then sums the scores with ShowGrandTotal and POSTs them as a form-encoded body.
     * Failures are only printed, and onPostExecute does nothing with the response.
     */
    private void registerInBackground(final String username) {

        // Captured by the anonymous task, which re-reads the same values from it on the worker
        // thread.
        Globals myApp = (Globals) getApplicationContext();

        UserName = myApp.getAppUser();
        Email = myApp.getEmail();
        langX = myApp.getLangx();
        getVersionInfo();

        RewardCount = myApp.getRewardCount();

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                // The body is rebuilt on each call. An encoding failure leaves it partly built,
                // and the post still goes out with whatever was appended.
                sbParams = new StringBuilder();
                try {

                    // Runs here, off the UI thread, so the SQLite reads in ShowGrandTotal do not
                    // block the screen. GrandTotal is read right after on the same thread.
                    ShowGrandTotal();

                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat formatteds = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    datex = formatteds.format(cal.getTime());

                    UserName = myApp.getAppUser();
                    Email = myApp.getEmail();
                    langX = myApp.getLangx();
                    getVersionInfo();

                    // Fields in order are username, email, Score, datex, versionx and langx, each
                    // URL-encoded as UTF-8. URLEncoder turns a space into +, so with the default
                    // single-space name and email and a total of 100 the body begins
                    // username=+&email=+&Score=100&datex=.
                    sbParams.append(KEY_USERNAME).append("=")
                            .append(URLEncoder.encode(UserName, charset));

                    sbParams.append("&");
                    sbParams.append("email").append("=").append(URLEncoder.encode(Email, charset));
                    sbParams.append("&");
                    sbParams.append("Score").append("=").append(URLEncoder.encode(Integer.toString(GrandTotal), charset));
                    sbParams.append("&");
                    sbParams.append("datex").append("=").append(URLEncoder.encode(datex, charset));
                    sbParams.append("&");
                    sbParams.append("versionx").append("=").append(URLEncoder.encode(String.valueOf(versionx), charset));
                    sbParams.append("&");
                    // String.valueOf turns a null langX into the text null instead of throwing,
                    // unlike the encode calls above on UserName and Email.
                    sbParams.append("langx").append("=").append(URLEncoder.encode(String.valueOf(langX), charset));


                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                try {

                    try {
                        urlObj = new URL("https://scores.example/savescore.php");

                        conn = (HttpURLConnection) urlObj.openConnection();

                        // setDoOutput is needed before a request body can be written; the body
                        // goes out as a POST after connect.
                        conn.setDoOutput(true);

                        conn.setRequestMethod("POST");

                        conn.setRequestProperty("Accept-Charset", charset);

                        // Timeouts are in milliseconds: 10 seconds for each read and 15 seconds to
                        // connect.
                        conn.setReadTimeout(10000);
                        conn.setConnectTimeout(15000);

                        conn.connect();

                        paramsString = sbParams.toString();

                        // writeBytes keeps only the low byte of each char. The body is plain ASCII
                        // after URL encoding, so nothing is lost.
                        wr = new DataOutputStream(conn.getOutputStream());
                        wr.writeBytes(paramsString);
                        wr.flush();
                        wr.close();

                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // getInputStream throws IOException for an HTTP error status, and the catch
                    // leaves result as it was.
                    InputStream in = new BufferedInputStream(conn.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            in));


                    String line;

                    // readLine strips line endings, so a multi-line response is joined with no
                    // separators.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Releases the connection. The returned string goes to onPostExecute, which
                // ignores it.
                conn.disconnect();

                return result.toString();

            }

            @Override
            protected void onPostExecute(String result) {


            }

        }.execute(null, null, null);


    }





//Show GrandTotal

    public void ShowGrandTotal() {

        //Subjects Scores
        SQLiteDatabase dbread = dbx.getReadableDatabase();
        // Sums the scores kept in SQLite: six chapters columns, the same six in level3, two
        // grammar columns, four words_score columns from its first row, and prevscore from the
        // first rewards row. For example, chapter sums of 30, level3 sums of 12, grammar 8,
        // words_score 20 and prevscore 30 give 100.
        Cursor cur = dbread.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM chapters;", null);
        // moveToFirst straight after cancels the moveToLast; the one-row aggregate lands on its
        // only row either way.
        cur.moveToLast();
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            cur.moveToFirst();

            GrandTotal = cur.getInt(0) + cur.getInt(1) + cur.getInt(2) + cur.getInt(3) + cur.getInt(4) + cur.getInt(5);
            cur.close();
        }




        dbread = dbx.getReadableDatabase();
        // No count check here, because an aggregate without GROUP BY always yields one row for
        // moveToFirst to land on.
        cur = dbread.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM level3" , null);
        cur.moveToFirst();
        GrandTotal = GrandTotal + cur.getInt(0) + cur.getInt(1) + cur.getInt(2) + cur.getInt(3) + cur.getInt(4) + cur.getInt(5);

        cur.close();

        // Only the two grammar columns count toward the total.
        cur = dbread.rawQuery("SELECT sum(glines), sum(gjumble) FROM grammar;", null);
        cur.moveToFirst();
        GrandTotal = GrandTotal + cur.getInt(0) + cur.getInt(1);
        cur.close();
        // The handle is closed and then reopened from dbx before the next query.
        dbread.close();

// Vocabulary
        dbread = dbx.getReadableDatabase();
        // Only the first row is counted; any further rows of words_score are ignored.
        cur = dbread.rawQuery("SELECT engtoguj,gujtoeng,listentest,idioms FROM words_score;", null);
        cur.moveToLast();
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            GrandTotal = GrandTotal + cur.getInt(0) + cur.getInt(1) + cur.getInt(2);
            GrandTotal = GrandTotal + cur.getInt(3);
            cur.close();
            dbread.close();
        }

        dbread = dbx.getReadableDatabase();
        // Only the first row's prevscore is added, as with words_score.
        cur = dbread.rawQuery("SELECT prevscore FROM rewards;", null);
        cur.moveToLast();
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            PrevScore = cur.getInt(0);

            GrandTotal = GrandTotal + PrevScore;
            cur.close();
            dbread.close();
        }


    }





    // Custom method to show toast message
    public void displayToast(final Context context, String msg, int length) {

        // Same custom-toast approach as displaySuggestion, but with toast_layout, placed at the
        // top and pushed 250 down. Exceptions are swallowed without logging, so a failed toast
        // leaves no trace.
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View mLayout = inflater.inflate(R.layout.toast_layout, null);

            View layout = mLayout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) mLayout.findViewById(R.id.image);
            TextView text = (TextView) mLayout.findViewById(R.id.text);
            AssetManager am = this.getAssets();
            Typeface type = Typeface.createFromAsset(getAssets(),
                    "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(type);
            text.setText(msg);

            Toast toast = new Toast(context);
            // The y offset of 250 is in pixels, so the distance from the top varies with screen
            // density.
            toast.setGravity(Gravity.TOP, 0, 250);
            if (length == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }

            toast.setView(layout);
            toast.show();

        } catch (Exception ex) {
        }
    }







    /**
     * Replaces the default Back behaviour, since super is not called. It starts the score upload,
     * then finishAffinity finishes this activity and those below it in the task that share its
     * affinity. The upload runs on its AsyncTask thread and carries on after the activity
     * finishes.
     */
    public void onBackPressed() {

        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }

        // The name is re-read from Globals right before the upload starts.
        Globals myApp = (Globals) getApplicationContext();
        UserName = myApp.getAppUser();
        registerInBackground(UserName);
        finishAffinity();


    }







    /**
     * The View parameter lets a layout onClick reach this method. Non-paid users go to
     * RegisterActivity. Paid users get a new IndexMainActivity, which reruns onCreate and rebuilds
     * the menu. This instance finishes in both cases.
     */
    public void ShowPayment(View View) {




        paid = globalVariable.getPaid();

        if (paid != 1) {

            Intent myIntent7;
            myIntent7 = new Intent(getApplicationContext(), RegisterActivity.class);
            startActivity(myIntent7);
            finish();
        } else {
            Intent myIntent1;
            myIntent1 = new Intent(getApplicationContext(), IndexMainActivity.class);
            startActivity(myIntent1);
            finish();
        }

    }



    /**
     * Downloads a bitmap on a worker thread in doInBackground, then sets it on the ImageView in
     * onPostExecute, which runs on the UI thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        protected Bitmap doInBackground(String... urls) {

            // The profile picture URL is always used; the passed argument is ignored.
            String urldisplay = PicUrl;
            Bitmap mIcon11 = null;

            try {
                // A malformed URL or a failed download throws into the catch, and null is
                // returned.
                InputStream in = new java.net.URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }

            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            // A null bitmap from a failed download leaves the ImageView showing no image.
            imageView.setImageBitmap(result);
        }

    }

    /**
     * Builds the 16 menu entries for the non-Hindi index, choosing paid or unpaid text and images
     * by paid, then the three entries that have no text or image.
     */
    public void loadIndex(){

        // Titles double as dispatch keys. Each must match a case label in mItemClickListener,
        // leading space included, or tapping the row does nothing.
        String[] Mtitles = new String[]{

                " Important...Read this first",
                " Vocabulary",
                " Basic Spoken English",
                " Advanced Spoken English",
                " Conversation",
                " Dictionary",
                " Full Paragraph Dictionary",
                " English Learning Videos",
                " Grammar",
                " Your Progress Report",
                " Help - Speech Problem ?",
                " Setting speed of speech",
                " Please share",
                " Please rate us",
                " Please like us",
                " Discount Deals"

        };


        // Same text as Mtitles, so the titles do not depend on the paid flag.
        String[] MPaidTitles = new String[]{

                " Important...Read this first",
                " Vocabulary",
                " Basic Spoken English",
                " Advanced Spoken English",
                " Conversation",
                " Dictionary",
                " Full Paragraph Dictionary",
                " English Learning Videos",
                " Grammar",
                " Your Progress Report",
                " Help - Speech Problem ?",
                " Setting speed of speech",
                " Please share",
                " Please rate us",
                " Please like us",
                " Discount Deals"

        };


        // Index i of each text array pairs with title i; all four text arrays hold 16 entries.
        String[] Mdescription = new String[]{

                " \u0a8f\u0aaa\u0aa8\u0acb \u0a89\u0aaa\u0aaf\u0acb\u0a97 \u0a95\u0ab0\u0ab5\u0abe \u0a85\u0a82\u0a97\u0ac7 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0.",
                " \u0a9a\u0abf\u0aa4\u0acd\u0ab0\u0acb \u0aa8\u0ac0 \u0aae\u0aa6\u0aa6\u0aa5\u0ac0 \u0aa5\u0ac0 \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0ab6\u0ac0\u0a96\u0acb ",
                " Basic \u0aa5\u0ac0 \u0ab2\u0a88\u0aa8\u0ac7 advance level \u0aa8\u0ac1\u0a82  English.",
                "Advanced English by native speakers.",
                " \u0a85\u0ab9\u0ac0 \u0ab5\u0abe\u0aa4\u0a9a\u0ac0\u0aa4 \u0aa8\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0acd\u0a9f\u0ac0\u0ab8 \u0a95\u0ab0\u0acb.",
                " \u0a95\u0acb\u0a87\u0aaa\u0aa3 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab6\u0aac\u0acd\u0aa6\u0aa8\u0acb \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0abe\u0aa3\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0a9f\u0a9a \u0a95\u0ab0\u0acb.",
                " \u0a95\u0acb\u0a87\u0aaa\u0aa3 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab2\u0a96\u0abe\u0aa3 , paragraph, \u0a86\u0a96\u0abe \u0aab\u0a95\u0ab0\u0abe\u0aa8\u0abe \u0aac\u0aa7\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5 \u0a8f\u0a95\u0ab8\u0abe\u0aa5\u0ac7 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7.",
                " \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0ab0\u0ab8\u0aaa\u0acd\u0ab0\u0aa6 \u0ab5\u0abf\u0aa1\u0ac0\u0a93 ",
                "\u0ab5\u0abf\u0a97\u0aa4\u0ab5\u0abe\u0ab0  1 \u0aa5\u0ac0 30  \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0acd\u0ab8  -  Grammar  ",
                " \u0a85\u0ab2\u0a97 \u0a85\u0ab2\u0a97  \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0aaa\u0acd\u0ab0\u0a97\u0aa4\u0abf \u0aa8\u0acb \u0ab0\u0ac0\u0aaa\u0acb\u0ab0\u0acd\u0a9f ",
                "\u0a85\u0ab5\u0abe\u0a9c \u0aa8\u0abe \u0a86\u0ab5\u0aa4\u0acb \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0a86 \u0aae\u0ac1\u0a9c\u0aac \u0a95\u0ab0\u0acb. ",
                " \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0 \u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab8\u0ac7\u0a9f \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7. ",
                " Send link to your friends. Click here.",
                " \u0a8f\u0aaa \u0a95\u0ac7\u0ab5\u0ac0 \u0ab2\u0abe\u0a97\u0ac0 \u0a8f \u0a9c\u0aa3\u0abe\u0ab5\u0acb. Click here.",
                " \u0aa4\u0aae\u0abe\u0ab0\u0abe LIKE \u0aa8\u0ac0 \u0a85\u0aae\u0aa8\u0ac7 \u0a9c\u0ab0\u0ac2\u0ab0 \u0a9b\u0ac7, Click here.",
                " Amazon Affiliate Official Website"
        };


        // Used in place of Mdescription when paid is 1.
        String[] Mpaiddescription = new String[]{

                " \u0a8f\u0aaa\u0aa8\u0acb \u0a89\u0aaa\u0aaf\u0acb\u0a97 \u0a95\u0ab0\u0ab5\u0abe \u0a85\u0a82\u0a97\u0ac7 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0.",
                " \u0a9a\u0abf\u0aa4\u0acd\u0ab0\u0acb \u0aa8\u0ac0 \u0aae\u0aa6\u0aa6\u0aa5\u0ac0 \u0aa5\u0ac0 \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0ab6\u0ac0\u0a96\u0acb ",
                " Basic \u0aa5\u0ac0 \u0ab2\u0a88\u0aa8\u0ac7 advance level \u0aa8\u0ac1\u0a82  English.",
                "Advanced English by native speakers.",
                " \u0a85\u0ab9\u0ac0 \u0ab5\u0abe\u0aa4\u0a9a\u0ac0\u0aa4 \u0aa8\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0acd\u0a9f\u0ac0\u0ab8 \u0a95\u0ab0\u0acb.",
                " \u0a95\u0acb\u0a87\u0aaa\u0aa3 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab6\u0aac\u0acd\u0aa6\u0aa8\u0acb \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0abe\u0aa3\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0a9f\u0a9a \u0a95\u0ab0\u0acb.",
                " \u0a95\u0acb\u0a87\u0aaa\u0aa3 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab2\u0a96\u0abe\u0aa3 , paragraph, \u0a86\u0a96\u0abe \u0aab\u0a95\u0ab0\u0abe\u0aa8\u0abe \u0aac\u0aa7\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5 \u0a8f\u0a95\u0ab8\u0abe\u0aa5\u0ac7 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7.",
                " \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0ab0\u0ab8\u0aaa\u0acd\u0ab0\u0aa6 \u0ab5\u0abf\u0aa1\u0ac0\u0a93 ",
                "\u0ab5\u0abf\u0a97\u0aa4\u0ab5\u0abe\u0ab0  1 \u0aa5\u0ac0 30  \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0acd\u0ab8  -  Grammar  ",
                " \u0a85\u0ab2\u0a97 \u0a85\u0ab2\u0a97  \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0aaa\u0acd\u0ab0\u0a97\u0aa4\u0abf \u0aa8\u0acb \u0ab0\u0ac0\u0aaa\u0acb\u0ab0\u0acd\u0a9f ",
                "\u0a85\u0ab5\u0abe\u0a9c \u0aa8\u0abe \u0a86\u0ab5\u0aa4\u0acb \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0a86 \u0aae\u0ac1\u0a9c\u0aac \u0a95\u0ab0\u0acb. ",
                " \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0 \u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab8\u0ac7\u0a9f \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7. ",
                " Send link to your friends. Click here.",
                " \u0a8f\u0aaa \u0a95\u0ac7\u0ab5\u0ac0 \u0ab2\u0abe\u0a97\u0ac0 \u0a8f \u0a9c\u0aa3\u0abe\u0ab5\u0acb. Click here.",
                " \u0aa4\u0aae\u0abe\u0ab0\u0abe LIKE \u0aa8\u0ac0 \u0a85\u0aae\u0aa8\u0ac7 \u0a9c\u0ab0\u0ac2\u0ab0 \u0a9b\u0ac7. Click here.",
                " Amazon Affiliate Official Website"
        };

        // Longer detail text for each entry, chosen by the same paid test as the titles and
        // descriptions.
        String[] Mdetails = new String[]{

                " \u0a86 \u0a8f\u0aaa\u0aa8\u0acb \u0ab5\u0aa7\u0ac1 \u0ab8\u0abe\u0ab0\u0ac0 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a89\u0aaa\u0aaf\u0acb\u0a97 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ab9\u0ac7\u0ab2\u0abe \u0a86 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0ab5\u0abe\u0a82\u0a9a\u0acb.",
                "\u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb \u0a85\u0aa8\u0ac7 \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0ab6\u0ac0\u0a96\u0ac0 \u0aaa\u0aa3 \u0ab6\u0a95\u0acb \u0a9b\u0acb. ",
                " Basic \u0aa5\u0ac0 \u0ab2\u0a88\u0aa8\u0ac7 advance level \u0aa8\u0ac1\u0a82  English \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0ab5\u0abf\u0a97\u0aa4\u0ab5\u0abe\u0ab0  1 \u0aa5\u0ac0 90  \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0acd\u0ab8.",
                " \u0ab5\u0abf\u0aa6\u0ac7\u0ab6\u0ac0\u0a93 \u0aa8\u0abe \u0a85\u0ab5\u0abe\u0a9c\u0aae\u0abe\u0a82 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0acb \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ac0\u0aa8\u0ac7 \u0ab8\u0abe\u0a9a\u0abe \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0acb. ",
                " \u0aa5\u0acb\u0aa1\u0ac1\u0a82 \u0ab8\u0abe\u0ab0\u0ac1\u0a82  English \u0a9c\u0abe\u0aa3\u0aa4\u0abe \u0ab9\u0acb \u0aa4\u0acb \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0ab8\u0abe\u0ab0\u0ac1\u0a82  \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0ab5\u0abe\u0aa4\u0a9a\u0ac0\u0aa4 \u0aa8\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0acd\u0a9f\u0ac0\u0ab8 \u0a95\u0ab0\u0acb. \u0a89\u0a9a\u0acd\u0a9a \u0a85\u0aad\u0acd\u0aaf\u0abe\u0ab8 \u0a95\u0ab0\u0aa4\u0abe \u0ab9\u0acb , \u0ab5\u0abf\u0aa6\u0ac7\u0ab6 \u0a9c\u0ab5\u0abe \u0a88\u0a9a\u0acd\u0a9b\u0aa4\u0abe \u0ab9\u0acb \u0aa4\u0acb \u0a89\u0aaa\u0aaf\u0acb\u0a97\u0ac0.",
                " \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0abe\u0aa3\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 ",
                " \u0a8f\u0a95\u0ab8\u0abe\u0aa5\u0ac7 \u0a8f\u0a95 \u0a95\u0ab0\u0aa4\u0abe\u0a82 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0a95\u0ac7 \u0a86\u0a96\u0abe \u0aab\u0a95\u0ab0\u0abe\u0aa8\u0abe \u0aac\u0aa7\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0a85\u0aa8\u0ac7 \u0a85\u0ab0\u0acd\u0aa5 \u0a8f\u0a95\u0ab8\u0abe\u0aa5\u0ac7 \u0a9c\u0abe\u0aa3\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86  Full Paragraph Dictionary \u0aa8\u0acb \u0a89\u0aaa\u0aaf\u0acb\u0a97 \u0a95\u0ab0\u0acb.",
                " \u0a85\u0ab9\u0ac0\u0a82 \u0ab0\u0ab8\u0aaa\u0acd\u0ab0\u0aa6 \u0ab5\u0abf\u0aa1\u0ac0\u0aaf\u0acb  \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7, \u0a86 \u0ab5\u0abf\u0aa1\u0ac0\u0aaf\u0acb \u0a9c\u0acb\u0ab5\u0abe\u0aa5\u0ac0 \u0aa7\u0ac0\u0aae\u0ac7 \u0ab8\u0aae\u0a9c\u0abe\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0\u0aa8\u0ac0 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0ab0\u0a9a\u0aa8\u0abe \u0aa4\u0aae\u0aa8\u0ac7 \u0a97\u0acd\u0ab0\u0abe\u0aae\u0ab0 \u0a97\u0acb\u0a96\u0acd\u0aaf\u0abe \u0ab5\u0a97\u0ab0 \u0ab8\u0aae\u0a9c\u0abe\u0ab5\u0abe \u0aae\u0abe\u0a82\u0aa1\u0ab6\u0ac7 , \u0a85\u0aa8\u0ac7 \u0aa7\u0ac0\u0aae\u0ac7 \u0aa7\u0ac0\u0aae\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0acb \u0a86\u0aa4\u0acd\u0aae\u0ab5\u0abf\u0ab6\u0acd\u0ab5\u0abe\u0ab8 \u0a86\u0ab5\u0ac0 \u0a9c\u0ab6\u0ac7. ",
                " \u0a89\u0aaa\u0ab0 \u0aae\u0ac1\u0a9c\u0aac\u0aa8\u0abe \u0ab5\u0abf\u0aad\u0abe\u0a97\u0acb \u0aa8\u0acb \u0a85\u0aad\u0acd\u0aaf\u0abe\u0ab8 \u0a95\u0ab0\u0ac0 \u0ab2\u0ac0\u0aa7\u0abe \u0aaa\u0a9b\u0ac0 \u0a85\u0ab2\u0a97\u0aa5\u0ac0 Grammar \u0ab6\u0ac0\u0a96\u0ab5\u0abe\u0aa8\u0ac0 \u0a9c\u0ab0\u0ac2\u0ab0 \u0aa8\u0aa5\u0ac0 \u0aaa\u0aa3 \u0aa4\u0ac7\u0aae \u0a9b\u0aa4\u0abe\u0a82 Grammar \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0a88\u0a9a\u0acd\u0a9b\u0aa4\u0abe \u0ab9\u0acb \u0aa4\u0acb \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0ab6\u0ac0\u0a96\u0ac0 \u0ab6\u0a95\u0ab6\u0acb. ",
                "\u0aa4\u0aae\u0ac7 \u0a95\u0acd\u0aaf\u0abe \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0a95\u0ac7\u0a9f\u0ab2\u0abe \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ac7\u0ab3\u0ab5\u0acd\u0aaf\u0abe , \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0aaa\u0acd\u0ab0\u0a97\u0aa4\u0abf \u0a9c\u0abe\u0aa3\u0acb.",
                " \u0a85\u0ab5\u0abe\u0a9c \u0a86\u0ab5\u0aa4\u0acb  \u0aa8\u0abe \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0a86 \u0aae\u0ac1\u0a9c\u0aac Speech Setting \u0a95\u0ab0\u0acb.",
                "\u0a85\u0ab5\u0abe\u0a9c \u0a86\u0ab5\u0aa4\u0acb \u0ab9\u0acb\u0aaf \u0aaa\u0aa3 \u0ab8\u0aae\u0a9c\u0abe\u0aa4\u0ac1\u0a82 \u0aa8\u0abe \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 / \u0a93\u0a9b\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb.  ",
                " \u0a86 \u0a8f\u0aaa \u0a86\u0aaa\u0aa8\u0ac7 \u0a97\u0aae\u0ac0 \u0ab9\u0acb\u0aaf, \u0a89\u0aaa\u0aaf\u0acb\u0a97\u0ac0 \u0ab2\u0abe\u0a97\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb  Install \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 link \u0a86\u0aaa\u0aa8\u0abe \u0aae\u0abf\u0aa4\u0acd\u0ab0\u0acb \u0aa8\u0ac7  \u0aae\u0acb\u0a95\u0ab2\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0\u0a82 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0acb.",
                " \u0a9c\u0acb \u0a86 \u0a8f\u0aaa \u0aa4\u0aae\u0aa8\u0ac7 \u0a97\u0aae\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0aaa\u0acd\u0ab2\u0ac7\u0ab8\u0acd\u0a9f\u0acb\u0ab0 \u0aaa\u0ab0 \u0aab\u0abe\u0a88\u0ab5\u0ab8\u0acd\u0a9f\u0abe\u0ab0 \u0a86\u0aaa\u0acb, \u0aa8\u0abe \u0a97\u0aae\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0ab6\u0ac1\u0a82 \u0aa8\u0abe \u0a97\u0aae\u0acd\u0aaf\u0ac1\u0a82 \u0a95\u0ac7 \u0ab6\u0ac1\u0a82 \u0ab9\u0a9c\u0ac1  \u0a86\u0aae\u0abe\u0a82 \u0a96\u0ac2\u0a9f\u0ac7 \u0a9b\u0ac7 \u0a8f \u0aaa\u0aa3 \u0a9c\u0aa3\u0abe\u0ab5\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb.",
                "\u0a86\u0aaa\u0aa8\u0ac7 \u0a86 \u0a8f\u0aaa \u0aaa\u0ab8\u0a82\u0aa6 \u0aaa\u0aa1\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb  FACEBOOK \u0aaa\u0ab0 LIKE \u0a95\u0ab0\u0acb.",
                " \u0a86 \u0a8f\u0aae\u0ac7\u0a9d\u0acb\u0aa8 \u0aa8\u0ac0 \u0a85\u0aa7\u0abf\u0a95\u0ac3\u0aa4 \u0a8f\u0aab\u0abf\u0ab2\u0abf\u0a8f\u0a9f \u0ab5\u0ac7\u0aac\u0ab8\u0abe\u0a88\u0a9f \u0a9b\u0ac7 , \u0a85\u0ab9\u0ac0\u0a82\u0aa5\u0ac0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0 \u0a8f\u0aae\u0ac7\u0a9d\u0acb\u0aa8 \u0aa8\u0ac0 \u0aae\u0ac1\u0a96\u0acd\u0aaf \u0ab5\u0ac7\u0aac\u0ab8\u0abe\u0a88\u0a9f \u0aaa\u0ab0 \u0a9c\u0a88 \u0ab6\u0a95\u0abe\u0ab6\u0ac7 , \u0a86 link \u0aaa\u0ab0\u0aa5\u0ac0 \u0a96\u0ab0\u0ac0\u0aa6\u0ac0 \u0a95\u0ab0\u0ab5\u0ac1\u0a82 \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 100 \u0a9f\u0a95\u0abe \u0ab8\u0ab2\u0abe\u0aae\u0aa4 \u0a9b\u0ac7 ."
        };

        String[] MPaiddetails = new String[]{

                " \u0a86 \u0a8f\u0aaa\u0aa8\u0acb \u0ab5\u0aa7\u0ac1 \u0ab8\u0abe\u0ab0\u0ac0 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a89\u0aaa\u0aaf\u0acb\u0a97 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ab9\u0ac7\u0ab2\u0abe \u0a86 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0ab5\u0abe\u0a82\u0a9a\u0acb.",
                "\u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb \u0a85\u0aa8\u0ac7 \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0ab6\u0ac0\u0a96\u0ac0 \u0aaa\u0aa3 \u0ab6\u0a95\u0acb \u0a9b\u0acb. ",
                " Basic \u0aa5\u0ac0 \u0ab2\u0a88\u0aa8\u0ac7 advance level \u0aa8\u0ac1\u0a82  English \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0ab5\u0abf\u0a97\u0aa4\u0ab5\u0abe\u0ab0  1 \u0aa5\u0ac0 90  \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0acd\u0ab8.",
                " \u0ab5\u0abf\u0aa6\u0ac7\u0ab6\u0ac0\u0a93 \u0aa8\u0abe \u0a85\u0ab5\u0abe\u0a9c\u0aae\u0abe\u0a82 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0acb \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ac0\u0aa8\u0ac7 \u0ab8\u0abe\u0a9a\u0abe \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0acb. ",
                " \u0aa5\u0acb\u0aa1\u0ac1\u0a82 \u0ab8\u0abe\u0ab0\u0ac1\u0a82  English \u0a9c\u0abe\u0aa3\u0aa4\u0abe \u0ab9\u0acb \u0aa4\u0acb \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0ab8\u0abe\u0ab0\u0ac1\u0a82  \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0ab5\u0abe\u0aa4\u0a9a\u0ac0\u0aa4 \u0aa8\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0acd\u0a9f\u0ac0\u0ab8 \u0a95\u0ab0\u0acb. \u0a89\u0a9a\u0acd\u0a9a \u0a85\u0aad\u0acd\u0aaf\u0abe\u0ab8 \u0a95\u0ab0\u0aa4\u0abe \u0ab9\u0acb , \u0ab5\u0abf\u0aa6\u0ac7\u0ab6 \u0a9c\u0ab5\u0abe \u0a88\u0a9a\u0acd\u0a9b\u0aa4\u0abe \u0ab9\u0acb \u0aa4\u0acb \u0a89\u0aaa\u0aaf\u0acb\u0a97\u0ac0.",
                " \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0abe\u0aa3\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 ",
                " \u0a8f\u0a95\u0ab8\u0abe\u0aa5\u0ac7 \u0a8f\u0a95 \u0a95\u0ab0\u0aa4\u0abe\u0a82 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0a95\u0ac7 \u0a86\u0a96\u0abe \u0aab\u0a95\u0ab0\u0abe\u0aa8\u0abe \u0aac\u0aa7\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0a85\u0aa8\u0ac7 \u0a85\u0ab0\u0acd\u0aa5 \u0a8f\u0a95\u0ab8\u0abe\u0aa5\u0ac7 \u0a9c\u0abe\u0aa3\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86  Full Paragraph Dictionary \u0aa8\u0acb \u0a89\u0aaa\u0aaf\u0acb\u0a97 \u0a95\u0ab0\u0acb.",
                " \u0a85\u0ab9\u0ac0\u0a82 \u0ab0\u0ab8\u0aaa\u0acd\u0ab0\u0aa6 \u0ab5\u0abf\u0aa1\u0ac0\u0aaf\u0acb  \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7, \u0a86 \u0ab5\u0abf\u0aa1\u0ac0\u0aaf\u0acb \u0a9c\u0acb\u0ab5\u0abe\u0aa5\u0ac0 \u0aa7\u0ac0\u0aae\u0ac7 \u0ab8\u0aae\u0a9c\u0abe\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0\u0aa8\u0ac0 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0ab0\u0a9a\u0aa8\u0abe \u0aa4\u0aae\u0aa8\u0ac7 \u0a97\u0acd\u0ab0\u0abe\u0aae\u0ab0 \u0a97\u0acb\u0a96\u0acd\u0aaf\u0abe \u0ab5\u0a97\u0ab0 \u0ab8\u0aae\u0a9c\u0abe\u0ab5\u0abe \u0aae\u0abe\u0a82\u0aa1\u0ab6\u0ac7 , \u0a85\u0aa8\u0ac7 \u0aa7\u0ac0\u0aae\u0ac7 \u0aa7\u0ac0\u0aae\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0acb \u0a86\u0aa4\u0acd\u0aae\u0ab5\u0abf\u0ab6\u0acd\u0ab5\u0abe\u0ab8 \u0a86\u0ab5\u0ac0 \u0a9c\u0ab6\u0ac7. ",
                " \u0a89\u0aaa\u0ab0 \u0aae\u0ac1\u0a9c\u0aac\u0aa8\u0abe \u0ab5\u0abf\u0aad\u0abe\u0a97\u0acb \u0aa8\u0acb \u0a85\u0aad\u0acd\u0aaf\u0abe\u0ab8 \u0a95\u0ab0\u0ac0 \u0ab2\u0ac0\u0aa7\u0abe \u0aaa\u0a9b\u0ac0 \u0a85\u0ab2\u0a97\u0aa5\u0ac0 Grammar \u0ab6\u0ac0\u0a96\u0ab5\u0abe\u0aa8\u0ac0 \u0a9c\u0ab0\u0ac2\u0ab0 \u0aa8\u0aa5\u0ac0 \u0aaa\u0aa3 \u0aa4\u0ac7\u0aae \u0a9b\u0aa4\u0abe\u0a82 Grammar \u0ab6\u0ac0\u0a96\u0ab5\u0abe \u0a88\u0a9a\u0acd\u0a9b\u0aa4\u0abe \u0ab9\u0acb \u0aa4\u0acb \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0ab6\u0ac0\u0a96\u0ac0 \u0ab6\u0a95\u0ab6\u0acb. ",
                "\u0aa4\u0aae\u0ac7 \u0a95\u0acd\u0aaf\u0abe \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0a95\u0ac7\u0a9f\u0ab2\u0abe \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ac7\u0ab3\u0ab5\u0acd\u0aaf\u0abe , \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0aaa\u0acd\u0ab0\u0a97\u0aa4\u0abf \u0a9c\u0abe\u0aa3\u0acb.",
                " \u0a85\u0ab5\u0abe\u0a9c \u0a86\u0ab5\u0aa4\u0acb  \u0aa8\u0abe \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0a86 \u0aae\u0ac1\u0a9c\u0aac Speech Setting \u0a95\u0ab0\u0acb.",
                "\u0a85\u0ab5\u0abe\u0a9c \u0a86\u0ab5\u0aa4\u0acb \u0ab9\u0acb\u0aaf \u0aaa\u0aa3 \u0ab8\u0aae\u0a9c\u0abe\u0aa4\u0ac1\u0a82 \u0aa8\u0abe \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 / \u0a93\u0a9b\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb.  ",
                " \u0a86 \u0a8f\u0aaa \u0a86\u0aaa\u0aa8\u0ac7 \u0a97\u0aae\u0ac0 \u0ab9\u0acb\u0aaf, \u0a89\u0aaa\u0aaf\u0acb\u0a97\u0ac0 \u0ab2\u0abe\u0a97\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb  Install \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 link \u0a86\u0aaa\u0aa8\u0abe \u0aae\u0abf\u0aa4\u0acd\u0ab0\u0acb \u0aa8\u0ac7  \u0aae\u0acb\u0a95\u0ab2\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a85\u0ab9\u0ac0\u0a82 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0acb.",
                " \u0a9c\u0acb \u0a86 \u0a8f\u0aaa \u0aa4\u0aae\u0aa8\u0ac7 \u0a97\u0aae\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0aaa\u0acd\u0ab2\u0ac7\u0ab8\u0acd\u0a9f\u0acb\u0ab0 \u0aaa\u0ab0 \u0aab\u0abe\u0a88\u0ab5\u0ab8\u0acd\u0a9f\u0abe\u0ab0 \u0a86\u0aaa\u0acb, \u0aa8\u0abe \u0a97\u0aae\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0ab6\u0ac1\u0a82 \u0aa8\u0abe \u0a97\u0aae\u0acd\u0aaf\u0ac1\u0a82 \u0a95\u0ac7 \u0ab6\u0ac1\u0a82 \u0ab9\u0a9c\u0ac1  \u0a86\u0aae\u0abe\u0a82 \u0a96\u0ac2\u0a9f\u0ac7 \u0a9b\u0ac7 \u0a8f \u0aaa\u0aa3 \u0a9c\u0aa3\u0abe\u0ab5\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb.",
                "\u0a86\u0aaa\u0aa8\u0ac7 \u0a86 \u0a8f\u0aaa \u0aaa\u0ab8\u0a82\u0aa6 \u0aaa\u0aa1\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0acb  FACEBOOK \u0aaa\u0ab0 LIKE \u0a95\u0ab0\u0acb.",
                " \u0a86 \u0a8f\u0aae\u0ac7\u0a9d\u0acb\u0aa8 \u0aa8\u0ac0 \u0a85\u0aa7\u0abf\u0a95\u0ac3\u0aa4 \u0a8f\u0aab\u0abf\u0ab2\u0abf\u0a8f\u0a9f \u0ab5\u0ac7\u0aac\u0ab8\u0abe\u0a88\u0a9f \u0a9b\u0ac7 , \u0a85\u0ab9\u0ac0\u0a82\u0aa5\u0ac0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0 \u0a8f\u0aae\u0ac7\u0a9d\u0acb\u0aa8 \u0aa8\u0ac0 \u0aae\u0ac1\u0a96\u0acd\u0aaf \u0ab5\u0ac7\u0aac\u0ab8\u0abe\u0a88\u0a9f \u0aaa\u0ab0 \u0a9c\u0a88 \u0ab6\u0a95\u0abe\u0ab6\u0ac7 , \u0a86 link \u0aaa\u0ab0\u0aa5\u0ac0 \u0a96\u0ab0\u0ac0\u0aa6\u0ac0 \u0a95\u0ab0\u0ab5\u0ac1\u0a82 \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 100 \u0a9f\u0a95\u0abe \u0ab8\u0ab2\u0abe\u0aae\u0aa4 \u0a9b\u0ac7 ."
        };

        // Index 15 holds 0, which is never a valid resource id, so the Discount Deals row carries
        // no image of its own.
        int[] MImages = new int[]{

                R.drawable.girl_reading_kin,
                R.drawable.vocabulary2,
                R.drawable.spoken_english_kin,
                R.drawable.advance_spoken_english,
                R.drawable.conversation,
                R.drawable.dictionary_kin,
                R.drawable.full_dictionary_kin,
                R.drawable.imagevideo,
                R.drawable.grammar,
                R.drawable.scoreboard,
                R.drawable.help,
                R.drawable.speed_setting,
                R.drawable.share_now,
                R.drawable.star_rating_kin,
                R.drawable.like_kin,
                0,
                R.drawable.kaizen_logo100x100

        };



        // Identical to MImages, so the images do not depend on the paid flag either.
        int[] MPaidImages = new int[]{

                R.drawable.girl_reading_kin,
                R.drawable.vocabulary2,
                R.drawable.spoken_english_kin,
                R.drawable.advance_spoken_english,
                R.drawable.conversation,
                R.drawable.dictionary_kin,
                R.drawable.full_dictionary_kin,
                R.drawable.imagevideo,
                R.drawable.grammar,
                R.drawable.scoreboard,
                R.drawable.help,
                R.drawable.speed_setting,
                R.drawable.share_now,
                R.drawable.star_rating_kin,
                R.drawable.like_kin,
                0,
                R.drawable.kaizen_logo100x100

        };

        // Only the last entry is a real link; the others are a single space. The click handler
        // trims that link's trailing space before parsing it.
        String[] Mlink = new String[]{

                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                "https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_AFFILIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN "
        };

        // One empty array, shared by every MenuItem built here as the last constructor argument.
        byte[] Mimages = new byte[0];



        // The loop runs over the 16 titles. The image arrays hold one more entry, the logo at
        // index 16.
        for (int i = 0; i < 16; i++) {


            String titleM;

            // paid is 1 or 2 after onCreate, so != 1 here selects the 2 case.
            if (paid != 1) {
                titleM = Mtitles[i];
            } else {
                titleM = MPaidTitles[i];
            }

            String description;

            if (paid != 1) {
                description = Mdescription[i];
            } else {
                description = Mpaiddescription[i];
            }

            String DetailsM;

            if (paid != 1) {
                DetailsM = Mdetails[i];
            } else {
                DetailsM = MPaiddetails[i];
            }

            String MImagesD;


            if (paid != 1) {
                // Resource ids travel as decimal strings; the 0 at index 15 becomes "0".
                MImagesD = Integer.toString(MImages[i]);
            } else {
                MImagesD = Integer.toString(MPaidImages[i]);
            }

            // Index 16 holds the logo image shared by every menu entry.
            String MImagesX = Integer.toString(MImages[16]);

            String DetailsLink = Mlink[i];


            MenuItem Mx;

            // All three branches build the same MenuItem from the same arguments, so the resulting
            // list is the same for every value of paid.
            if (paid == 2) {
                if (i == 14) {
                    Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                    mRecyclerViewItems.add(Mx);
                } else {
                    if (i == 15) {
                        Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                        mRecyclerViewItems.add(Mx);
                    } else {
                        Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                        mRecyclerViewItems.add(Mx);
                    }
                }
            } else {


                Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                mRecyclerViewItems.add(Mx);

            }


        }

        // Entries the menu listener has cases for, with no row in the arrays above.
        for (String titleX : new String[]{" Idioms and Phrases", " Collect Coins", " Our Facebook News Feed"}) {
            // These land at positions 16 to 18, after the 16 array rows and before any ads are
            // inserted. Their image string is "0", the same as the Discount Deals row, and their
            // second image is the logo.
            mRecyclerViewItems.add(new MenuItem(titleX, " ", " ", " ", "0", Integer.toString(MImages[16]), " ", Mimages));
        }


    }


    /**
     * Same structure as loadIndex, and chosen by onCreate when the language is "Hindi". Only the
     * description and detail arrays differ; titles, images and links match, so click dispatch
     * works the same for both.
     */
    public void loadHIndex(){

        String[] Mtitles = new String[]{

                " Important...Read this first",
                " Vocabulary",
                " Basic Spoken English",
                " Advanced Spoken English",
                " Conversation",
                " Dictionary",
                " Full Paragraph Dictionary",
                " English Learning Videos",
                " Grammar",
                " Your Progress Report",
                " Help - Speech Problem ?",
                " Setting speed of speech",
                " Please share",
                " Please rate us",
                " Please like us",
                " Discount Deals"

        };


        String[] MPaidTitles = new String[]{

                " Important...Read this first",
                " Vocabulary",
                " Basic Spoken English",
                " Advanced Spoken English",
                " Conversation",
                " Dictionary",
                " Full Paragraph Dictionary",
                " English Learning Videos",
                " Grammar",
                " Your Progress Report",
                " Help - Speech Problem ?",
                " Setting speed of speech",
                " Please share",
                " Please rate us",
                " Please like us",
                " Discount Deals"

        };


        // Paired by index with Mtitles; each text array in this method also holds 16 entries.
        String[] Mdescription = new String[]{

                " \u090f\u092a \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 .",
                " \u091a\u093f\u0924\u094d\u0930\u094b\u0902 \u0938\u0947 \u0928\u090f \u0936\u092c\u094d\u0926 \u0936\u0940\u0916\u0947\u0902",
                " Basic \u0938\u0947  advance level \u0924\u0915 \u0915\u093e English.",
                "Advanced English by native speakers.",
                " \u092c\u093e\u0924\u091a\u0940\u0924 \u0915\u093e \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902",
                " \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0905\u0930\u094d\u0925 \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902.",
                " \u0915\u094b\u0908 \u092d\u0940 \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0932\u0947\u0916 \u092e\u0947\u0902 \u0909\u092a\u092f\u094b\u0917 \u0915\u093f\u090f \u0939\u0941\u090f \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0905\u0930\u094d\u0925 \u090f\u0915\u0938\u093e\u0925 \u0932\u093f\u0938\u094d\u091f \u0915\u0947 \u0930\u0942\u092a \u092e\u0947\u0902 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f",
                " \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u093f\u0916\u093e\u0928\u0947 \u0935\u093e\u0932\u0947 \u0935\u0940\u0921\u093f\u092f\u094b\u095b",
                "\u0935\u093f\u0938\u094d\u0924\u0943\u0924 1 \u0938\u0947 30 \u092a\u094d\u0930\u0915\u0930\u0923   -  Grammar  ",
                " \u0906\u092a\u0915\u0940 \u092a\u094d\u0930\u0917\u0924\u093f \u0915\u093e \u0930\u093f\u092a\u094b\u0930\u094d\u091f \u0915\u093e\u0930\u094d\u0921",
                "CompuTeacher \u0915\u0940 \u0906\u0935\u093e\u095b \u0915\u0940 \u0938\u0947\u091f\u093f\u0902\u0917",
                "CompuTeacher \u0915\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u0940 \u0917\u0924\u093f \u092f\u0939\u093e\u0901 \u0938\u0947\u091f \u0915\u0930\u0947\u0902",
                " Send link to your friends. Click here.",
                " \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u0915\u0948\u0938\u0940 \u0932\u0917\u0940 \u0939\u092e\u0947\u0902 \u092c\u0924\u093e\u090f\u0902 . Click here.",
                " \u0906\u092a\u0915\u0947 LIKE \u0915\u093e \u0939\u092e\u0947\u0902 \u0907\u0902\u0924\u095b\u093e\u0930 \u0939\u0948 , Click here.",
                " Amazon Affiliate Official Website"
        };


        // Used when paid is 1, chosen by the same test as the titles.
        String[] Mpaiddescription = new String[]{

                " \u090f\u092a \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 .",
                " \u091a\u093f\u0924\u094d\u0930\u094b\u0902 \u0938\u0947 \u0928\u090f \u0936\u092c\u094d\u0926 \u0936\u0940\u0916\u0947\u0902",
                " Basic \u0938\u0947  advance level \u0924\u0915 \u0915\u093e English.",
                "Advanced English by native speakers.",
                " \u092c\u093e\u0924\u091a\u0940\u0924 \u0915\u093e \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902",
                " \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0905\u0930\u094d\u0925 \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902.",
                " \u0915\u094b\u0908 \u092d\u0940 \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0932\u0947\u0916 \u092e\u0947\u0902 \u0909\u092a\u092f\u094b\u0917 \u0915\u093f\u090f \u0939\u0941\u090f \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0905\u0930\u094d\u0925 \u090f\u0915\u0938\u093e\u0925 \u0932\u093f\u0938\u094d\u091f \u0915\u0947 \u0930\u0942\u092a \u092e\u0947\u0902 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f",
                " \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u093f\u0916\u093e\u0928\u0947 \u0935\u093e\u0932\u0947 \u0935\u0940\u0921\u093f\u092f\u094b\u095b",
                "\u0935\u093f\u0938\u094d\u0924\u0943\u0924 1 \u0938\u0947 30 \u092a\u094d\u0930\u0915\u0930\u0923   -  Grammar  ",
                " \u0906\u092a\u0915\u0940 \u092a\u094d\u0930\u0917\u0924\u093f \u0915\u093e \u0930\u093f\u092a\u094b\u0930\u094d\u091f \u0915\u093e\u0930\u094d\u0921",
                "CompuTeacher \u0915\u0940 \u0906\u0935\u093e\u095b \u0915\u0940 \u0938\u0947\u091f\u093f\u0902\u0917",
                "CompuTeacher \u0915\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u0940 \u0917\u0924\u093f \u092f\u0939\u093e\u0901 \u0938\u0947\u091f \u0915\u0930\u0947\u0902",
                " Send link to your friends. Click here.",
                " \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u0915\u0948\u0938\u0940 \u0932\u0917\u0940 \u0939\u092e\u0947\u0902 \u092c\u0924\u093e\u090f\u0902 . Click here.",
                " \u0906\u092a\u0915\u0947 LIKE \u0915\u093e \u0939\u092e\u0947\u0902 \u0907\u0902\u0924\u095b\u093e\u0930 \u0939\u0948 , Click here.",
                " Amazon Affiliate Official Website"
        };

        // Detail text for each row, picked with the same paid test as the descriptions.
        String[] Mdetails = new String[]{

                " \u0907\u0938 \u090f\u092a \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u0939\u0940 \u0924\u0930\u0940\u0915\u093e \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u092a\u095d\u0947\u0902",
                " \u0907\u0938 \u0935\u093f\u092d\u093e\u0917 \u092e\u0947\u0902 \u0906\u092a \u0928\u090f \u0928\u090f \u0936\u092c\u094d\u0926 \u0936\u0940\u0916\u0947\u0902\u0917\u0947",
                " Basic \u0938\u0947 \u0932\u0947\u0915\u0930  advance level  English \u092c\u094b\u0932\u0928\u093e \u0936\u0940\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0935\u093f\u0938\u094d\u0924\u0943\u0924  1 \u0938\u0947 90  \u092a\u094d\u0930\u0915\u0930\u0923",
                " \u0935\u093f\u0926\u0947\u0936\u0940\u092f\u094b\u0902 \u0915\u0940 \u0906\u0935\u093e\u095b \u092e\u0947\u0902 \u0938\u0941\u0928\u0915\u0930 \u0909\u0928\u0915\u0947 \u091c\u0948\u0938\u0947 \u092c\u094b\u0932\u0928\u093e \u0936\u0940\u0916\u0947\u0902",
                " \u0925\u094b\u095c\u093e \u0905\u091a\u094d\u091b\u093e  English \u091c\u093e\u0928\u0924\u0947 \u0939\u094b \u0924\u094b \u091c\u094d\u092f\u093e\u0926\u093e \u0905\u091a\u094d\u091b\u093e \u0936\u0940\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u092c\u093e\u0924\u091a\u0940\u0924 \u0915\u0940 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0915\u0940\u091c\u093f\u090f . ",
                " \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u092c\u094d\u0926\u094b\u0902\u0915\u093e \u0939\u093f\u0902\u0926\u0940 \u0905\u0930\u094d\u0925 \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f",
                " \u090f\u0915\u0938\u093e\u0925 \u090f\u0915 \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0905\u0930\u094d\u0925 \u0914\u0930 \u0909\u091a\u094d\u091a\u093e\u0930 \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939  Full Paragraph Dictionary \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902",
                " \u092f\u0939\u093e\u0901  \u0930\u0938\u092a\u094d\u0930\u0926 \u0935\u0940\u0921\u093f\u092f\u094b\u095b \u0926\u0940 \u0939\u0948\u0902 , \u092f\u0939 \u0935\u0940\u0921\u093f\u092f\u094b\u095b \u0926\u0947\u0916\u0928\u0947 \u0938\u0947 \u0906\u092a\u0915\u094b \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0935\u093e\u0915\u094d\u092f \u0930\u091a\u0928\u093e \u0938\u092e\u091c \u0906\u0928\u0947 \u0932\u0917\u0947\u0917\u0940 \u0914\u0930 \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0906\u0928\u0947 \u0932\u0917\u0947\u0917\u093e",
                " \u090a\u092a\u0930 \u0915\u0947 \u0938\u092d\u0940 \u0935\u093f\u092d\u093e\u0917\u094b\u0902 \u0915\u093e \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0905\u0932\u0917 \u0938\u0947  Grammar \u0936\u0940\u0916\u0928\u0947 \u0915\u0940 \u091c\u0930\u0941\u0930 \u0928\u0939\u0940\u0902 \u092a\u095c\u0947\u0917\u0940 , \u092b\u093f\u0930 \u092d\u0940  grammar \u0936\u093f\u0916\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u094b \u0924\u094b \u0907\u0938 \u0935\u093f\u092d\u093e\u0917 \u092e\u0947\u0902  \u0936\u0940\u0916 \u0938\u0915\u0924\u0947 \u0939\u094b",
                " \u0906\u092a \u0907\u0938 \u090f\u092a \u0938\u0947 \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u0940\u0916\u0928\u0947 \u092e\u0947\u0902 \u0915\u093f\u0924\u0928\u093e \u0906\u0917\u0947 \u092c\u0922\u0947 \u092f\u0939 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902",
                "  CompuTeacher \u0915\u0940 \u0906\u0935\u093e\u095b \u0928\u0939\u0940\u0902 \u0906 \u0930\u0939\u0940 \u0939\u0948 \u0924\u094b \u092f\u0939\u093e\u0901 \u0938\u0947 Speech Setting \u0915\u0930\u0947\u0902",
                "\u0906\u0935\u093e\u095b \u0906 \u0930\u0939\u0940 \u0939\u0948 \u092a\u0930 \u0920\u0940\u0915 \u0938\u0947 \u0938\u092e\u091c \u0928\u0939\u0940\u0902 \u092a\u093e \u0930\u0939\u0947 \u0939\u094b \u0924\u094b CompuTeacher \u0915\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u0940 \u0917\u0924\u093f \u092f\u0939\u093e\u0901 \u0938\u0947 \u0938\u0947\u091f \u0915\u0930\u0947\u0902",
                " \u0905\u0917\u0930 \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u094b \u0924\u094b  \u0906\u092a\u0915\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u090f\u0935\u0902 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u094b \u0907\u0938\u0915\u093e install \u0915\u0930\u0928\u0947 \u0915\u093e \u0932\u093f\u0902\u0915 \u092d\u0947\u091c\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902",
                " \u0905\u0917\u0930 \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u094b \u0924\u094b  Google Play Store \u092a\u0930 \u0939\u092e\u0947\u0902 Five Star \u0926\u0940\u091c\u093f\u090f , Play Store \u092a\u0930 \u091c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902",
                " \u0905\u0917\u0930 \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u094b \u0924\u094b  \u0939\u092e\u093e\u0930\u093e  FACEBOOK \u092a\u0947\u091c LIKE \u0915\u0930\u0947\u0902 ",
                " \u092f\u0939 \u0905\u092e\u0947\u095b\u0928 \u0915\u093e \u0905\u0927\u093f\u0915\u0943\u0924 affiliate \u0935\u0947\u092c\u0938\u093e\u0908\u091f \u0939\u0948  , \u092f\u0939\u093e\u0901 \u0938\u0947 \u0906\u092a \u0905\u092e\u0947\u095b\u0928 \u0915\u0940 \u092e\u0941\u0916\u094d\u092f \u0935\u0947\u092c\u0938\u093e\u0908\u091f \u092a\u0930 \u091c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u092f\u0939 100 \u092a\u094d\u0930\u0924\u093f\u0936\u0924 \u0938\u0932\u093e\u092e\u0924 \u0939\u0948."
        };

        String[] MPaiddetails = new String[]{

                " \u0907\u0938 \u090f\u092a \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u0939\u0940 \u0924\u0930\u0940\u0915\u093e \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u092a\u095d\u0947\u0902",
                " \u0907\u0938 \u0935\u093f\u092d\u093e\u0917 \u092e\u0947\u0902 \u0906\u092a \u0928\u090f \u0928\u090f \u0936\u092c\u094d\u0926 \u0936\u0940\u0916\u0947\u0902\u0917\u0947",
                " Basic \u0938\u0947 \u0932\u0947\u0915\u0930  advance level  English \u092c\u094b\u0932\u0928\u093e \u0936\u0940\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0935\u093f\u0938\u094d\u0924\u0943\u0924  1 \u0938\u0947 90  \u092a\u094d\u0930\u0915\u0930\u0923",
                " \u0935\u093f\u0926\u0947\u0936\u0940\u092f\u094b\u0902 \u0915\u0940 \u0906\u0935\u093e\u095b \u092e\u0947\u0902 \u0938\u0941\u0928\u0915\u0930 \u0909\u0928\u0915\u0947 \u091c\u0948\u0938\u0947 \u092c\u094b\u0932\u0928\u093e \u0936\u0940\u0916\u0947\u0902",
                " \u0925\u094b\u095c\u093e \u0905\u091a\u094d\u091b\u093e  English \u091c\u093e\u0928\u0924\u0947 \u0939\u094b \u0924\u094b \u091c\u094d\u092f\u093e\u0926\u093e \u0905\u091a\u094d\u091b\u093e \u0936\u0940\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u092c\u093e\u0924\u091a\u0940\u0924 \u0915\u0940 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0915\u0940\u091c\u093f\u090f . ",
                " \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u092c\u094d\u0926\u094b\u0902\u0915\u093e \u0939\u093f\u0902\u0926\u0940 \u0905\u0930\u094d\u0925 \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f",
                " \u090f\u0915\u0938\u093e\u0925 \u090f\u0915 \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0905\u0930\u094d\u0925 \u0914\u0930 \u0909\u091a\u094d\u091a\u093e\u0930 \u091c\u093e\u0928\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939  Full Paragraph Dictionary \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902",
                " \u092f\u0939\u093e\u0901 \u0930\u0938\u092a\u094d\u0930\u0926 \u0935\u0940\u0921\u093f\u092f\u094b\u095b \u0926\u0940 \u0939\u0948\u0902 , \u092f\u0939 \u0935\u0940\u0921\u093f\u092f\u094b\u095b \u0926\u0947\u0916\u0928\u0947 \u0938\u0947 \u0906\u092a\u0915\u094b \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0935\u093e\u0915\u094d\u092f \u0930\u091a\u0928\u093e \u0938\u092e\u091c \u0906\u0928\u0947 \u0932\u0917\u0947\u0917\u0940 \u0914\u0930 \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0906\u0928\u0947 \u0932\u0917\u0947\u0917\u093e",
                " \u0909\u092a\u0930 \u0915\u0947 \u0938\u092d\u0940 \u0935\u093f\u092d\u093e\u0917\u094b\u0902 \u0915\u093e \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0905\u0932\u0917 \u0938\u0947  Grammar \u0936\u0940\u0916\u0928\u0947 \u0915\u0940 \u091c\u0930\u0941\u0930 \u0928\u0939\u0940\u0902 \u092a\u095c\u0947\u0917\u0940 , \u092b\u093f\u0930 \u092d\u0940  grammar \u0936\u093f\u0916\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u094b \u0924\u094b \u0907\u0938 \u0935\u093f\u092d\u093e\u0917 \u092e\u0947\u0902  \u0936\u0940\u0916 \u0938\u0915\u0924\u0947 \u0939\u094b",
                " \u0906\u092a \u0907\u0938 \u090f\u092a \u0938\u0947 \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0936\u0940\u0916\u0928\u0947 \u092e\u0947\u0902 \u0915\u093f\u0924\u0928\u093e \u0906\u0917\u0947 \u092c\u0922\u0947 \u092f\u0939 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902",
                "  CompuTeacher \u0915\u0940 \u0906\u0935\u093e\u095b \u0928\u0939\u0940\u0902 \u0906 \u0930\u0939\u0940 \u0939\u0948 \u0924\u094b \u092f\u0939\u093e\u0901 \u0938\u0947 Speech Setting \u0915\u0930\u0947\u0902",
                "\u0906\u0935\u093e\u095b \u0906 \u0930\u0939\u0940 \u0939\u0948 \u092a\u0930 \u0920\u0940\u0915 \u0938\u0947 \u0938\u092e\u091c \u0928\u0939\u0940\u0902 \u092a\u093e \u0930\u0939\u0947 \u0939\u094b \u0924\u094b CompuTeacher \u0915\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u0940 \u0917\u0924\u093f \u092f\u0939\u093e\u0901 \u0938\u0947 \u0938\u0947\u091f \u0915\u0930\u0947\u0902",
                " \u0905\u0917\u0930 \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u094b \u0924\u094b  \u0906\u092a\u0915\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u090f\u0935\u0902 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u094b \u0907\u0938\u0915\u093e install \u0915\u0930\u0928\u0947 \u0915\u093e \u0932\u093f\u0902\u0915 \u092d\u0947\u091c\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902",
                " \u0905\u0917\u0930 \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u094b \u0924\u094b  Google Play Store \u092a\u0930 \u0939\u092e\u0947\u0902 Five Star \u0926\u0940\u091c\u093f\u090f , Play Store \u092a\u0930 \u091c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u091f\u091a \u0915\u0930\u0947\u0902",
                " \u0905\u0917\u0930 \u092f\u0939 \u090f\u092a \u0906\u092a\u0915\u094b \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u094b \u0924\u094b  \u0939\u092e\u093e\u0930\u093e  FACEBOOK \u092a\u0947\u091c LIKE \u0915\u0930\u0947\u0902 ",
                " \u092f\u0939 \u0905\u092e\u0947\u095b\u0928 \u0915\u093e \u0905\u0927\u093f\u0915\u0943\u0924 affiliate \u0935\u0947\u092c\u0938\u093e\u0908\u091f \u0939\u0948  , \u092f\u0939\u093e\u0901 \u0938\u0947 \u0906\u092a \u0905\u092e\u0947\u095b\u0928 \u0915\u0940 \u092e\u0941\u0916\u094d\u092f \u0935\u0947\u092c\u0938\u093e\u0908\u091f \u092a\u0930 \u091c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u092f\u0939 100 \u092a\u094d\u0930\u0924\u093f\u0936\u0924 \u0938\u0932\u093e\u092e\u0924 \u0939\u0948."
        };

        // Same 17 image ids as loadIndex, with 0 at index 15 and the logo at 16.
        int[] MImages = new int[]{

                R.drawable.girl_reading_kin,
                R.drawable.vocabulary2,
                R.drawable.spoken_english_kin,
                R.drawable.advance_spoken_english,
                R.drawable.conversation,
                R.drawable.dictionary_kin,
                R.drawable.full_dictionary_kin,
                R.drawable.imagevideo,
                R.drawable.grammar,
                R.drawable.scoreboard,
                R.drawable.help,
                R.drawable.speed_setting,
                R.drawable.share_now,
                R.drawable.star_rating_kin,
                R.drawable.like_kin,
                0,
                R.drawable.kaizen_logo100x100

        };



        int[] MPaidImages = new int[]{

                R.drawable.girl_reading_kin,
                R.drawable.vocabulary2,
                R.drawable.spoken_english_kin,
                R.drawable.advance_spoken_english,
                R.drawable.conversation,
                R.drawable.dictionary_kin,
                R.drawable.full_dictionary_kin,
                R.drawable.imagevideo,
                R.drawable.grammar,
                R.drawable.scoreboard,
                R.drawable.help,
                R.drawable.speed_setting,
                R.drawable.share_now,
                R.drawable.star_rating_kin,
                R.drawable.like_kin,
                0,
                R.drawable.kaizen_logo100x100

        };

        // Same links as loadIndex: a single space everywhere except the last entry.
        String[] Mlink = new String[]{

                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                " ",
                "https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_AFFILIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN "
        };

        // Shared empty array, passed as the last MenuItem argument as in loadIndex.
        byte[] Mimages = new byte[0];



        // Runs over 16 entries, the same as loadIndex.
        for (int i = 0; i < 16; i++) {


            String titleM;

            // != 1 selects the arrays for the 2 case, as in loadIndex.
            if (paid != 1) {
                titleM = Mtitles[i];
            } else {
                titleM = MPaidTitles[i];
            }

            String description;

            if (paid != 1) {
                description = Mdescription[i];
            } else {
                description = Mpaiddescription[i];
            }

            String DetailsM;

            if (paid != 1) {
                DetailsM = Mdetails[i];
            } else {
                DetailsM = MPaiddetails[i];
            }

            String MImagesD;


            if (paid != 1) {
                MImagesD = Integer.toString(MImages[i]);
            } else {
                MImagesD = Integer.toString(MPaidImages[i]);
            }

            // Index 16 holds the logo image shared by every menu entry.
            String MImagesX = Integer.toString(MImages[16]);

            String DetailsLink = Mlink[i];


            MenuItem Mx;

            // Same three identical branches as loadIndex, so row order follows the arrays whatever
            // paid is.
            if (paid == 2) {
                if (i == 14) {
                    Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                    mRecyclerViewItems.add(Mx);
                } else {
                    if (i == 15) {
                        Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                        mRecyclerViewItems.add(Mx);
                    } else {
                        Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                        mRecyclerViewItems.add(Mx);
                    }
                }
            } else {


                Mx = new MenuItem(titleM, " ", description, DetailsM, MImagesD, MImagesX, DetailsLink, Mimages);
                mRecyclerViewItems.add(Mx);

            }


        }

        // Entries the menu listener has cases for, with no row in the arrays above.
        for (String titleX : new String[]{" Idioms and Phrases", " Collect Coins", " Our Facebook News Feed"}) {
            mRecyclerViewItems.add(new MenuItem(titleX, " ", " ", " ", "0", Integer.toString(MImages[16]), " ", Mimages));
        }


    }








    /**
     * Shows the interstitial only if it has already loaded. Otherwise nothing happens and the
     * caller is not told.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }




    /**
     * Reads this app's versionCode from PackageManager. On NameNotFoundException the stack trace
     * is printed and versionx keeps its previous value.
     */
    private void getVersionInfo() {

        try {
            versionx = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

    }


}
