/*
 * Looks up English words in the local AllWords table and shows their meaning from either the Hindi
 * column or the other meaning column, as chosen by the language setting in Globals; it also speaks
 * English words aloud with TextToSpeech. The search button runs performSearch. It tries an exact
 * match first, then FindNative, which walks FindPlurals, FindPastTense and FindContinuousTense by
 * cutting one, two or three characters off the word. If nothing matches, getJSON fetches a web
 * page title in the background and stores it as a new table row. The Load button runs
 * LoadParagraph, which turns clipboard text into tappable words and word pairs; tapping one shows
 * a meaning toast and speaks the word. The steps pass their state through shared fields
 * (NativeString, the stems, FoundX, Gujword, the database handles) and through Globals (language,
 * paid flag, the new word pair), so performSearch must set NativeString and pasteData before
 * FindNative or GetJSON reads them.
 */
package com.bralarel.anmollenglish;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The activity is also the OnInitListener for its TextToSpeech engines, so onInit runs each time
 * an engine passed this listener finishes starting.
 */
public class ViewGujaratiActivity extends AppCompatActivity implements
        TextToSpeech.OnInitListener {
    public static final String EMAIL = "email";

    public static final String USERNAME = "UserName";

    public static final String PICURL = "picurl";
    /**
     * Both toast helpers compare their length argument only with SHORT_TOAST (0), so LONG_TOAST or
     * any other value gives a long toast.
     */
    public static int LONG_TOAST = 1;

    /**
     * Of these table names, only TABLE_WORDS is queried in this class.
     */
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_REWARDS = "rewards";
    public static final String TABLE_WORDS = "AllWords";
    /**
     * Every query here selects the columns in the order EWord, GWord2, HWord2. So getString(0) is
     * the English key, getString(1) is the meaning used when the language is not Hindi, and
     * getString(2) is the Hindi meaning.
     */
    private static final String KEY_EWORD = "EWord";
    private static final String KEY_GWORD = "GWord2";
    private static final String KEY_HWORD = "HWord2";

    /**
     * Request code passed with the TTS data-check intent in checkTTS.
     */
    private final int CHECK_CODE = 1;
    private Activity context;
    private Typeface tf;
    private int isRegistered;
    private String EngMessage = "";
    Context ctx;

    public Context getCtx() {
        return ctx;
    }

    private String commonx = "";
    static String DATABASE_NAME = "ReadFirst";
    public  static int SHORT_TOAST = 0;
    private static int countx = 0;
    private static int county = 0;
    private String todate;
    private String datex;
    /**
     * Created during field initialisation with the activity as its context. Every dbr and dbw
     * handle in this class is obtained from this helper, and dbr is fetched again whenever a step
     * needs it open.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    private int ptried;
    private String langX;

    static AsyncTask<Void, Void, String> registerInBackground;
    private String assetText;
    private int paid;
    private String Engword = "";
    private String Gujword = "";
    private String Gujwordx = "";
    private String Email = "";
    private String NewEword = "";
    private String NewGword = "";
    private String NewWordtoAdd = "";
    private String UsageSentences = "";
    private String InstallDate;
    private StringBuilder Sbuilder = null;
    private String sBuilderText = "";
    private String UserName = "";
    private String StartDate;
    private int TrialDays;
    private Globals globalVariable;
    /**
     * Set to true by any lookup step that finds a row. Each step reads it to decide whether to
     * call the next fallback, and performSearch reads it to decide whether to go online.
     */
    private boolean DurationOver = false;
    private boolean FoundX = false;
    /**
     * The uppercased search word and its three stems. performSearch writes them first and
     * FindNative rewrites the stems. The Find methods read them, and GetJSON reads NativeString
     * from its background thread.
     */
    private String NativeString = "";
    private String PluralString = "";
    private String PastString = "";
    private String ContinuousString = "";
    private String Favourited = "false";
    private String SmallNativeString = "";
    private String urlAddService = "";
    private String urlUsageService = "";
    private SQLiteDatabase db;
    private SQLiteDatabase dbw;
    private SQLiteDatabase dbr;
    private DatabaseHandler databaseManager;
    /**
     * One cursor field shared by performSearch and the Find methods. Each step assigns its own
     * query result to it.
     */
    private Cursor cursor1 = null;
    /**
     * Holds either the search box text or the clipboard text, uppercased. The stems are cut from
     * it rather than from NativeString. It keeps its last value when the clipboard has no primary
     * clip.
     */
    private CharSequence pasteData = "";
    private TextToSpeech tts;
    InputStream inputStream = null;
    String charset = "UTF-8";
    StringBuilder result = new StringBuilder();
    StringBuilder sbParams;
    String paramsString;
    DataOutputStream wr;
    URL urlObj;
    HttpURLConnection conn;
    JSONObject jObj = null;
    private int Indexx = 0;
    private String ThemeColour = "Blue";
    /**
     * Rebuilt on every Load click. linker decorates the pasted text, and linkerwords decorates the
     * list of found words and their meanings.
     */
    Linker linker;
    Linker linkerwords;

    private boolean Changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before any findViewById call below, or those calls return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_gujarati);
        ctx = this;
        // The application object must be a Globals instance, otherwise this cast throws
        // ClassCastException at startup.
        globalVariable = (Globals) getApplicationContext();

        // Both handles are opened at creation. Later steps check or reopen dbr because the insert
        // path in GetJSON closes a handle it shares.
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        // Two engines are created, and both report to this onInit. The first is shut down when the
        // second replaces it in the tts field, and the second is stopped and shut down later.
        tts = new TextToSpeech(getApplicationContext(), this);
        // Read once at creation. Any value other than 1 loads the banner ad here and the ad inside
        // every displayToast toast.
        paid = globalVariable.getPaid();

        // Starts the platform activity that checks for installed speech data, using CHECK_CODE as
        // the request code.
        checkTTS();
        tts.shutdown();
        tts = new TextToSpeech(this, this);
        AssetManager am = getAssets();
        // Font from the app's assets. It is used for txtWelcome and for the body text of
        // displayToast toasts.
        tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        final Button button = (Button) findViewById(R.id.searchButton);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        // The language is read here only to pick the title text. Every later method reads it again
        // from Globals, so a change made elsewhere takes effect on the next search or tap.
        langX = globalVariable.getLangx();
        // Only a value equal to "Hindi", ignoring case, selects the Hindi text. Any other value,
        // including an unexpected one, falls to the else branch.
        if (langX.equalsIgnoreCase("Hindi")) {
            txtTitle
                    .setText(" \n \u0909\u092a\u0930 \u0926\u093f\u090f \u0939\u0941\u090f  Search Box \u092e\u0947\u0902 \u0915\u094b\u0908 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0936\u092c\u094d\u0926 \u091f\u093e\u0907\u092a \u0915\u0930\u0947\u0902, \u0914\u0930  Search \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902.  \u091f\u093e\u0907\u092a \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u0926\u0932\u0947 \u0906\u092a \u0915\u094b\u0908 \u0936\u092c\u094d\u0926  Paste \u092d\u0940 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u094b, Search Box \u092e\u0947\u0902 \u0925\u094b\u095c\u0940 \u0926\u0947\u0930 \u0905\u092a\u0928\u0940 \u0909\u0902\u0917\u0932\u0940 \u0926\u092c\u093e \u0915\u0947 \u0930\u0916\u0928\u0947 \u0938\u0947 \u0906\u092a \u0915\u094b \u0935\u0939\u093e\u0902 Paste \u0915\u093e \u0935\u093f\u0915\u0932\u094d\u092a \u0926\u0947\u0916\u0928\u0947 \u092e\u093f\u0932\u0947\u0917\u093e.\n Search \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930 \u0915\u0947 \u0925\u094b\u095c\u0940 \u0926\u0947\u0930 \u0915\u0947 \u092c\u093e\u0926  \n  \u0911\u0928\u0932\u093e\u0907\u0928 \u0938\u0930\u094d\u091a \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0906\u092a\u0915\u094b \u0909\u0938\u0947 \u0936\u092c\u094d\u0926 \u0915\u0947 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u092e\u093f\u0932\u0947\u0917\u0940 , \u092f\u0939 \u0936\u092c\u094d\u0926 \u0915\u093e \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0905\u0928\u094d\u092f  \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e\u0924\u0940 \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0909\u0924\u094d\u0924\u0930 \u092e\u093f\u0932\u0928\u0947 \u092e\u0947\u0902 \u0926\u0947\u0930 \u0932\u0917 \u0938\u0915\u0924\u0940 \u0939\u0948 , \u092f\u0939 \u0906\u092a\u0915\u0947 \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0915\u0940 \u0917\u0924\u093f \u092a\u0930 \u0906\u0927\u093e\u0930 \u0930\u0916\u0924\u093e \u0939\u0948.");
        } else {
            txtTitle
                    .setText(" \n \u0a89\u0aaa\u0ab0 \u0a86\u0aaa\u0ac7\u0ab2 Search Box \u0aae\u0abe\u0a82 \u0a95\u0acb\u0a88  \u0ab6\u0aac\u0acd\u0aa6  \u0a9f\u0abe\u0a87\u0aaa \u0a95\u0ab0\u0acb , \u0aaa\u0a9b\u0ac0  Search \u0aac\u0a9f\u0aa8  \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb.  \u0a9f\u0abe\u0a88\u0aaa \u0a95\u0ab0\u0ab5\u0abe\u0aa8\u0abe \u0aac\u0aa6\u0ab2\u0ac7 \u0aa4\u0aae\u0ac7 \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac7\u0ab2 \u0ab6\u0aac\u0acd\u0aa6 Paste \u0aaa\u0aa3 \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb, \u0a89\u0aaa\u0ab0 \u0a86\u0aaa\u0ac7\u0ab2 Search Box \u0aaa\u0ab0 \u0aa5\u0acb\u0aa1\u0ac0\u0ab5\u0abe\u0ab0 \u0a86\u0a82\u0a97\u0ab3\u0ac0 \u0aa6\u0aac\u0abe\u0ab5\u0ac0 \u0ab0\u0abe\u0a96\u0ab5\u0abe\u0aa5\u0ac0 Paste \u0aa8\u0acb \u0a93\u0aaa\u0acd\u0ab6\u0aa8 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7.\n Search \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0 \u0aa4\u0ab0\u0aa4 \u0ab8\u0abe\u0aae\u0abe\u0aa8\u0acd\u0aaf \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7 , \u0aa4\u0acd\u0aaf\u0abe\u0ab0\u0aac\u0abe\u0aa6  \n \u0aa5\u0acb\u0aa1\u0ac0\u0ab5\u0abe\u0ab0 \u0ab0\u0abe\u0ab9 \u0a9c\u0acb\u0ab6\u0acb \u0aa4\u0acb \u0a93\u0aa8\u0ab2\u0abe\u0a88\u0aa8 \u0ab8\u0ab0\u0acd\u0a9a \u0aa8\u0ac7 \u0a86\u0aa7\u0abe\u0ab0\u0ac7  \u0ab5\u0abf\u0ab8\u0acd\u0aa4\u0ac3\u0aa4 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7. ");
        }

        // Highlight keywords of the title text with different colours
        Linker linkTitle = new Linker(txtTitle);
        linkTitle
                .addProfiles(new LinkProfile("Start", Color.BLUE, false));
        linkTitle
                .addProfiles(new LinkProfile("Search", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Box", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Paste", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Load", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Stop", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("English", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Main", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Instant", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("On", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Screen", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Dictionary", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Full", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Text", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Normal", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Advanced", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Android", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Back", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("6.0", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Technology", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Display", Color.BLUE, false));
        linkTitle
                .addProfiles(new LinkProfile("Intellectual", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("Bralarel", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Software", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Company", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Copyright", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("Act", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("Property", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("Box", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("IS", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("ACTIVE", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Allow", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("display", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Indicator", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Draw", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Over", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("other", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("apps", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Enable", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Floating", Color.BLUE, false));
        linkTitle.addProfiles(new LinkProfile("Window", Color.BLUE, false));
        // Profiles are matched against the title text as it is set above, so a profile for a word
        // that the chosen language's title does not contain has no effect.
        linkTitle.addProfiles(new LinkProfile("\u0a96\u0abe\u0ab8 ", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("\u0aa8\u0acb\u0a82\u0aa7", Color.RED, false));
        linkTitle.addProfiles(new LinkProfile("ON", Color.RED, false));
        // This phrase is the same sequence as the last sentence of the non-Hindi title set above,
        // so that whole sentence is shown in red. The next profile does the same for the last
        // sentence of the Hindi title.
        linkTitle.addProfiles(new LinkProfile(
                "\u0aa5\u0acb\u0aa1\u0ac0\u0ab5\u0abe\u0ab0 \u0ab0\u0abe\u0ab9 \u0a9c\u0acb\u0ab6\u0acb \u0aa4\u0acb \u0a93\u0aa8\u0ab2\u0abe\u0a88\u0aa8 \u0ab8\u0ab0\u0acd\u0a9a \u0aa8\u0ac7 \u0a86\u0aa7\u0abe\u0ab0\u0ac7  \u0ab5\u0abf\u0ab8\u0acd\u0aa4\u0ac3\u0aa4 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7.",
                Color.RED, false));
        linkTitle.addProfiles(new LinkProfile(
                "\u092f\u0939 \u0906\u092a\u0915\u0947 \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0915\u0940 \u0917\u0924\u093f \u092a\u0930 \u0906\u0927\u093e\u0930 \u0930\u0916\u0924\u093e \u0939\u0948.", Color.RED, false));
        // Called once, after every title profile has been added.
        linkTitle.update();

        // Finished with TextView
        final ImageView ShareImage = (ImageView) findViewById(R.id.imageView4);
        final TextView txtWordsInfo = (TextView) findViewById(R.id.txtWordsInfo);
        final TextView txtSearch = (TextView) findViewById(R.id.txtSearch);
        final TextView txtSearchCover = (TextView) findViewById(R.id.txtSearchCover);
        final Button LoadButton = (Button) findViewById(R.id.LoadButton);
        // Starts with an empty box, so the search button does nothing until text is typed or
        // pasted.
        txtSearch.setText("");

        // When the search box loses focus, the cover view over it is shown again. The cover's
        // click listener further down hides it and shows the box.
        txtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    txtSearchCover.setVisibility(View.VISIBLE);
                }
            }
        });

        // Load reads the clipboard rather than the search box. See LoadParagraph.
        LoadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoadParagraph();
            }
        });

        // The display size is in pixels. Only the width is used, to make the search button one
        // third of the screen width, for example 360 px on a 1080 px wide screen.
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        button.setWidth(width / 3);

        final TextView txtWelcome = (TextView) findViewById(R.id.txtWelcome);

        // The click is handled on the main thread. The local lookups in performSearch run here
        // synchronously, and only the online fallback runs in the background.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ScrollView MyScroll = (ScrollView) findViewById(R.id.ScrollOne);
                txtWelcome.setText("");
                // A negative y is below the ScrollView's scroll range, so the view is clamped to
                // its top.
                MyScroll.scrollTo(0, -50);

                // With an empty box the click only clears the welcome text and scrolls up. No
                // search runs and the keyboard stays open.
                if (!txtSearch.getText().toString().isEmpty()) {
                    hideKeyboard(v);
                    txtWelcome.setText("");
                    performSearch();
                }
            }
        });

        // Shares a fixed promotional text through the system chooser as a plain-text ACTION_SEND
        // intent.
        ShareImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String text = "";
                // The language is read again at click time, so the shared text follows the current
                // setting rather than the one at creation.
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    text = "Zentrix English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=APP_PACKAGE_ID\"";
                } else {

                    text = "Zentrix English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=APP_PACKAGE_ID\"";
                }
                share.putExtra(Intent.EXTRA_SUBJECT, "Zentrix On Screen Dictionary");
                share.putExtra(Intent.EXTRA_TEXT, text);

                startActivity(Intent.createChooser(share, "Share via"));

            }
        });
        // UserName and Email still hold their initial empty strings at this point, so Globals
        // receives empty values here.
        globalVariable.setAppUser(UserName);
        globalVariable.setEmail(Email);
        TextView txtDetails = (TextView) findViewById(R.id.txtDetails);

        final TextView txtWords = (TextView) findViewById(R.id.txtWords);
        txtDetails.setText("");
        txtWords.setText("");
        txtWordsInfo.setText("");
        // txtWelcome gets the font loaded above. The other views get a second Typeface created
        // from the same asset file.
        txtWelcome.setTypeface(tf);
        AssetManager assmanager = this.getAssets();
        Typeface tfx = Typeface.createFromAsset(assmanager, "fonts/Lohit-Gujarati.ttf");
        txtDetails.setTypeface(tfx);
        txtWords.setTypeface(tfx);
        txtWordsInfo.setTypeface(tfx);
        txtTitle.setTypeface(tfx);
        // Ads load only for users whose paid flag is not 1. A paid user's ad view is left without
        // a request.
        if (paid != 1) {
            AdView adView = (AdView) findViewById(R.id.adViewMiddle2);
            AdRequest request;
            request = new AdRequest.Builder().build();
            adView.loadAd(request);
        }
        final ScrollView MyScroll = (ScrollView) findViewById(R.id.ScrollOne);
        // Tapping the cover reveals the real search box and resets the welcome view to a white
        // background with 18 sp blue text and no content.
        txtSearchCover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txtSearchCover.setVisibility(View.INVISIBLE);
                txtSearch.setVisibility(View.VISIBLE);
                txtWelcome.setBackgroundColor(getResources().getColor(
                        android.R.color.white));
                txtWelcome.setTextSize(18);
                txtWelcome.setTextColor(Color.BLUE);
                txtWelcome.setText("");

            }
        });
    }

    /**
     * Shows a custom-layout toast with the English word in text3 and the "word = meaning" line in
     * text4 using the asset font. Both link listeners in LoadParagraph call it with SHORT_TOAST.
     * Any exception while inflating or showing the toast is caught, and then nothing is shown.
     */
    public void displayMeaning(Context activity, String meaning, String words,
                               int ToastLength) {
        try {

            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with no parent because the view is handed to the Toast rather than attached
            // to the activity's layout.
            View layout = inflater.inflate(R.layout.toast_meaning_layout, null);

            View frameLayout = layout.findViewById(R.id.toast_layout_root);
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);

            TextView tv3 = (TextView) layout.findViewById(R.id.text3);
            TextView gujword = (TextView) layout.findViewById(R.id.text4);
            tv3.setText(meaning);
            AssetManager am = getAssets();
            // The font is created from the asset again on each call instead of reusing the tf
            // field.
            Typeface tf = Typeface.createFromAsset(am, "fonts/Lohit-Gujarati.ttf");
            gujword.setTypeface(tf);
            gujword.setText(words);

            Toast toast = new Toast(activity);

            // Centred both ways, then moved 450 px down from the centre, so it appears below the
            // middle of the screen.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                    0, 450);
            // Any length other than SHORT_TOAST gives LENGTH_LONG.
            if (ToastLength == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);

            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }

            toast.setView(frameLayout);

            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * Stops any speech in progress and releases the engine held in tts, which is the second one
     * created in onCreate.
     */
    @Override
    public void onDestroy() {
        // Close the Text to Speech Library
        if (tts != null) {
            tts.stop();
            tts.shutdown();

        }
        super.onDestroy();

    }
    /**
     * Speech is stopped when the screen loses the foreground, so queued words are not spoken over
     * another screen. The engine itself stays alive for onResume.
     */
    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    /**
     * Back does not use the default behaviour. It always opens IndexMainActivity and finishes this
     * screen, so this activity is not kept on the stack behind it.
     */
    @Override
    public void onBackPressed() {
        if (tts != null) {
            tts.stop();
        }
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Runs for each engine created with this listener. On success it tries the device's default
     * locale, and a missing or unsupported language is only logged, so later speak calls may
     * produce no sound.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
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
     * Asks the platform to check for speech data. If no activity handles the check intent, the
     * ActivityNotFoundException is caught and logged, and creation continues.
     */
    private void checkTTS() {
        Intent dataCheckIntent = new Intent();
        dataCheckIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(dataCheckIntent, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }

    }


    /**
     * Parses both strings with the given format and converts the millisecond difference to whole
     * days. TimeUnit.convert truncates toward zero, so dates 47 hours apart give 1. A newDate
     * earlier than oldDate gives a negative count. Any parse failure or null input prints the
     * stack trace and returns 0, which is the same value as two dates on the same day.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate,
                                   String newDate) {
        try {
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime()
                    - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Search for a Word given in the Search Box

    public void performSearch() {
        // Runs on the main thread. It tries the exact word, then the stems through FindNative, and
        // only then the online lookup. Each step that finds a row writes the meaning into
        // txtWelcome, overwriting the "Searching" message set here.
        final TextView txtSearch = (TextView) findViewById(R.id.txtSearch);
        final TextView txtWelcome = (TextView) findViewById(R.id.txtWelcome);
        txtWelcome.setVisibility(View.VISIBLE);
        txtWelcome.setText("Searching...please wait");

        // The input is uppercased, and every query in this class passes an uppercase key, so a row
        // matches only if its EWord is stored in that same form.
        pasteData = txtSearch.getText().toString().toUpperCase();
        NativeString = pasteData.toString().toUpperCase();
        FoundX = false;

        // Stems are cut from the end of the uppercased input. "BOARDS" (6 characters) gives
        // PluralString "BOARD", PastString "BOAR" and ContinuousString "BOA". "CAT" (3 characters)
        // gives PluralString "CA" and empty past and continuous stems. FindNative recomputes all
        // three with its own length limits before they are used.
        if (NativeString.length() > 2) {
            PluralString = (pasteData.toString()).substring(0,
                    (pasteData.toString()).length() - 1).toUpperCase();

        } else {
            PluralString = "";
        }

        if (NativeString.length() > 3) {
            PastString = (pasteData.toString()).substring(0,
                    (pasteData.toString()).length() - 2).toUpperCase();

        } else {
            PastString = "";

        }

        if (NativeString.length() > 4) {
            ContinuousString = (pasteData.toString()).substring(0,
                    (pasteData.toString()).length() - 3).toUpperCase();

        } else {
            ContinuousString = "";

        }

        if (!NativeString.equals(" ")) {
            EngMessage = "";

        }
        // The handle is fetched again because GetJSON's insert path may have closed it on an
        // earlier search.
        dbr = dbx.getReadableDatabase();
        FoundX = false;
        // The exact-match query. The word is bound as a selection argument, so quotes or other SQL
        // characters in the input are treated as plain text.
        cursor1 = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                new String[]{NativeString}, null, null, null, null);

        // Only the first matching row is used, even if the table holds duplicates of the same
        // EWord.
        if (cursor1.moveToFirst()) {

            FoundX = true;
            Engword = cursor1.getString(0);
            langX = globalVariable.getLangx();
            // The Hindi setting reads column 2. Every other setting reads column 1, and the note
            // about waiting for online results is appended to the meaning.
            if (langX.equalsIgnoreCase("Hindi")) {
                Gujword = cursor1.getString(2);

                txtWelcome
                        .setText(Gujword
                                + " \n \n You may wait for detailed information from online search result.");

            } else {
                Gujword = cursor1.getString(1);
                txtWelcome
                        .setText(Gujword
                                + " \n \n You may wait for detailed information from online search result.");

            }
            cursor1.close();
        }

        // A word found in the table stops here. A word the table lacks is looked up by its -s,
        // -ed and -ing stems (FindNative), and only a word found in neither goes online.
        if (!FoundX) {

            // Input longer than 15 characters, for example "GOOD MORNING SIR" (16 characters), is
            // treated as more than a word. It gets only a toast pointing to paragraph translation,
            // with no stem lookup and no network request.
            if (NativeString.length() > 15) {
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {

                    displayToast(
                            this,
                            "Use Translate Paragraph",
                            "\u090f\u0915 \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0905\u0930\u094d\u0925 \u090f\u0915 \u0938\u093e\u0925 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f  Translate Paragraph \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902.\n",
                            LONG_TOAST);
                } else {
                    displayToast(
                            this,
                            "Use Translate Paragraph",
                            "\u0a8f\u0a95 \u0a95\u0ab0\u0aa4\u0abe \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0a95\u0ac7 \u0a86\u0a96\u0abe \u0ab2\u0a96\u0abe\u0aa3 \u0aa8\u0abe \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 Translate Paragraph \u0aac\u0a9f\u0aa8 \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb.\n",
                            LONG_TOAST);

                }

            } else {
                // FindNative repeats the exact query and then walks the stem chain. When even the
                // continuous stem fails, FindContinuousTense shows a not-found toast, yet FoundX
                // stays false, so the online lookup below still starts.
                FindNative();
                // The word as typed is appended to the lookup address and, through Globals, becomes
                // the key of the new row. doInBackground rebuilds the same address from the
                // NativeString field, so the urlWebService argument passed here is not the one used.
                if (!FoundX) {
                    globalVariable.setNewEword(NativeString);
                    getJSON("https://studysite.org/dictionary/Gujarati-meaning-of-"
                            + NativeString);
                }

            }
        }
    }

    // Looks up the entered word without its last character (plural -s)
    // example = blackmails is entered, blackmail is looked up

    private void FindPlurals() {

        // The guard skips only a stem that is exactly one space. An empty stem, as set for short
        // words, still runs the query and can match only a row whose EWord is empty.
        if (!PluralString.equals(" ")) {
            cursor1 = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                    KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                    new String[]{PluralString}, null, null, null, null);

            // On a hit the first row's meaning, chosen by language, replaces the status text, and
            // FoundX stops the chain.
            if (cursor1.moveToFirst()) {
                FoundX = true;
                TextView txtWelcome = (TextView) findViewById(R.id.txtWelcome);
                Engword = cursor1.getString(0);
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    Gujword = cursor1.getString(2);

                    txtWelcome.setText(Gujword
                            + " \n \n You may wait for detailed information from online search result.");
                } else {
                    Gujword = cursor1.getString(1);
                    txtWelcome.setText(Gujword
                            + " \n \n You may wait for detailed information from online search result.");
                }
                cursor1.close();
            }

            // Falls through to the two-character stem only when the one-character stem found
            // nothing.
            if (!FoundX) {
                FindPastTense();
            }
        }
    }

    // Looks up the entered word without its last two characters (past tense -ed)
    // example = boarded is entered, board is looked up

    private void FindPastTense() {

        // Same guard as in FindPlurals: only a single-space stem is skipped.
        if (!PastString.equals(" ")) {
            cursor1 = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                    KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                    new String[]{PastString}, null, null, null, null);
            // Uses the first matching row, with the same language-dependent column choice as the
            // other steps.
            if (cursor1.moveToFirst()) {
                FoundX = true;
                TextView txtWelcome = (TextView) findViewById(R.id.txtWelcome);
                cursor1.moveToFirst();
                Engword = cursor1.getString(0);
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    Gujword = cursor1.getString(2);

                    txtWelcome.setText(Gujword
                            + " \n \n You may wait for detailed information from online search result.");

                } else {
                    Gujword = cursor1.getString(1);

                    txtWelcome.setText(Gujword
                            + " \n \n You may wait for detailed information from online search result.");

                }
                cursor1.close();
            }

            // Falls through to the three-character stem only when the two-character stem also
            // failed.
            if (!FoundX) {
                FindContinuousTense();

            }
        }
    }

    // Looks up the entered word without its last three characters (continuous -ing)
    // example = boarding is entered, board is looked up

    private void FindContinuousTense() {

        // Last step of the stem chain, with the same single-space guard.
        if (!ContinuousString.equals(" ")) {

            cursor1 = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                    KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                    new String[]{ContinuousString}, null, null, null, null);
            // For "BOARDING" (8 characters) the stem here, as set by FindNative, is "BOARDI". So
            // this step finds a row only if that exact string is stored.
            if (cursor1.moveToFirst()) {
                FoundX = true;
                TextView txtWelcome = (TextView) findViewById(R.id.txtWelcome);

                Engword = cursor1.getString(0);
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    Gujword = cursor1.getString(2);

                    txtWelcome.setText(Gujword
                            + " \n \n You may wait for detailed information from online search result.");

                } else {
                    Gujword = cursor1.getString(1);
                    txtWelcome.setText(Gujword
                            + " \n \n You may wait for detailed information from online search result.");

                }
                cursor1.close();
            }
            // None of the exact word and its three stems matched. A not-found toast is shown here,
            // and control returns through the chain to performSearch, which then starts the online
            // lookup.
            if (!FoundX) {
                Log.d("Findnow", "Text =Word Not Found in database");
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {

                    displayToast(
                            this,
                            "Word not found",
                            "\u092f\u0939 \u0936\u092c\u094d\u0926 \u0915\u093e \u0905\u0930\u094d\u0925 \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e \u0939\u0948 .",
                            LONG_TOAST);
                } else {

                    displayToast(
                            this,
                            "Word not found",
                            "\u0ab6\u0aac\u0acd\u0aa6 \u0aae\u0ab3\u0acd\u0aaf\u0acb  \u0aa8\u0aa5\u0ac0 , \u0aa8\u0ab5\u0abe  \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a9a\u0abe\u0ab2\u0ac1  \u0a9b\u0ac7 . \u0a85\u0aaa\u0aa1\u0ac7\u0a9f \u0aae\u0abe\u0a9f\u0ac7  \u0a9a\u0ac7\u0a95  \u0a95\u0ab0\u0aa4\u0abe  \u0ab0\u0ab9\u0acb ",
                            LONG_TOAST);

                }

            }
        }
    }

    // to load a paragraph or anyother text data given in copy paste data

    private void LoadParagraph() {
        // Builds its result from the clipboard's first item, not from the search box. It fills
        // txtDetails with the pasted text, txtWords with every matched entry and its meaning, and
        // attaches tap handlers that show and speak each word.
        final TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        final TextView txtWords = (TextView) findViewById(R.id.txtWords);
        final TextView txtWords1 = (TextView) findViewById(R.id.txtWordsInfo);
        dbr = dbx.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        final TextView txtDetails = (TextView) findViewById(R.id.txtDetails);
        ArrayList<LinkProfile> gujarati = new ArrayList();
        ArrayList<LinkProfile> gujarati2 = new ArrayList();
        // Only the first item of the primary clip is read. getText returns null for a clip item
        // with no text, which is handled below.
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemAt(0) != null) {
            pasteData = clipboard.getPrimaryClip().getItemAt(0).getText();

            if (pasteData != null) {
                // Only text longer than 12 characters is shown in txtDetails. Shorter text is
                // still used for keywords, but txtDetails keeps what it showed before, and the
                // gates below check txtDetails rather than the new clipboard text.
                if (pasteData.toString().length() > 12) {
                    txtDetails.setText(pasteData.toString());

                }
                pasteData = pasteData.toString().toUpperCase();
            }
        }

        // If the clip had no text, pasteData becomes "Welcome". If there was no primary clip at
        // all, this line is not reached by the clipboard branch, and pasteData keeps whatever an
        // earlier search or load left in it.
        if (pasteData == null) {

            pasteData = "Welcome";

        }
        if (pasteData.length() == 0) {
            pasteData = "Welcome";
        }
        StringBuilder Sbuilder = new StringBuilder();

        String NativeText = pasteData.toString().toUpperCase();

        // Splitting on single spaces only: two spaces in a row yield an empty token, and words
        // joined by a newline or attached to punctuation stay in one token, such as "WORLD." or
        // "END\nSTART".
        String[] NativeSentences = NativeText.split(" ");
        int countx = NativeSentences.length - 1;
        int i = 0;
        Log.d("countx", "countx = " + countx);
        // each word followed by the pair it forms with the next word, then the last word; each
        // Load click starts from an empty list
        sBuilderText = "";
        // For "GOOD MORNING SIR", countx is 2, and the loop builds "GOOD,GOOD
        // MORNING,MORNING,MORNING SIR,". The step below appends "SIR,", so every single word and
        // every adjacent pair is looked up.
        for (i = 0; i <= countx - 1; i++) {
            sBuilderText = sBuilderText + NativeSentences[i] + ","
                    + NativeSentences[i] + " " + NativeSentences[i + 1] + ",";
        }
        // Adds the last word, which the loop only includes as the second half of a pair.
        if (countx >= 0) {
            sBuilderText = sBuilderText + NativeSentences[countx] + ",";
        }
        sBuilderText = sBuilderText.toUpperCase();
        linker = new Linker(txtDetails);

        linkerwords = new Linker(txtWords);
        String ad = "";
        String word = "";
        // Matching and the meaning list are built only when txtDetails holds more than 12
        // characters. Otherwise the title shows instructions, and the links below are attached
        // with no word profiles.
        if (txtDetails.getText().toString().length() > 12) {
            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                txtTitle
                        .setText("\n  \u0906\u092a\u0915\u093e \u0932\u0947\u0916 \u0915\u0947 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0939\u093f\u0902\u0926\u0940 \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0909\u091a\u094d\u091a\u093e\u0930 \u0924\u0948\u092f\u093e\u0930 \u0939\u0948. Underline \u0935\u093e\u0932\u0947 \u0936\u092c\u094d\u0926\u094b\u0902 \u092a\u0930  Touch \u0915\u0930\u0928\u0947 \u0938\u0947 \u0909\u0938\u0915\u093e \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0909\u091a\u094d\u091a\u093e\u0930 \u0938\u0941\u0928 \u0938\u0915\u0924\u0947 \u0939\u094b, \u0907\u0938 \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0907\u0938 \u092e\u0947\u0902 \u0936\u093e\u092e\u093f\u0932 \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0932\u093f\u0938\u094d\u091f \u092d\u0940 \u0928\u0940\u091a\u0947 \u092e\u093f\u0932 \u091c\u093e\u092f\u0947\u0917\u093e. \n\n");
            } else {
                txtTitle
                        .setText("\n  \u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab2\u0a96\u0abe\u0aa3 \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a85\u0ab0\u0acd\u0aa5 \u0a85\u0aa8\u0ac7 \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aa4\u0ac8\u0aaf\u0abe\u0ab0 \u0a9b\u0ac7. Underline \u0a95\u0ab0\u0ac7\u0ab2 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aaa\u0ab0 Touch \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0 \u0a8f \u0ab6\u0aac\u0acd\u0aa6 \u0aa8\u0acb \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7 , \u0a86 \u0ab8\u0abe\u0aa5\u0ac7 \u0a9c \u0a8f\u0aa8\u0acb \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0\u0aae\u0abe\u0a82 \u0ab8\u0abe\u0a9a\u0acb \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0ab6\u0ac1\u0a82 \u0aa5\u0abe\u0aaf \u0a8f \u0aaa\u0aa3 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ac0 \u0ab6\u0a95\u0ab6\u0acb, \u0a86 \u0a89\u0aaa\u0ab0\u0abe\u0a82\u0aa4 \u0a86 \u0ab2\u0a96\u0abe\u0aa3 \u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2 \u0aac\u0aa7\u0abe \u0a9c \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa8\u0ac1\u0a82 \u0ab2\u0abf\u0ab8\u0acd\u0a9f \u0a9b\u0ac7\u0ab2\u0acd\u0ab2\u0ac7 \u0a8f\u0aa8\u0abe \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a85\u0ab0\u0acd\u0aa5 \u0ab8\u0abe\u0aa5\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7, \u0a9c\u0ac7 \u0aa8\u0ac0\u0a9a\u0ac7 Scroll \u0a95\u0ab0\u0ab5\u0abe \u0aa5\u0ac0 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7. \n\n");
            }
            // String.split drops trailing empty strings, so the final comma creates no empty key.
            // A comma inside the pasted text also splits a token, so "HELLO, WORLD" becomes the
            // keys "HELLO", " WORLD" and others that keep a leading space.
            String[] keywords = sBuilderText.split(",");

            int loopcounter = keywords.length - 1;
            int j = 0;

            for (j = 0; j <= loopcounter; j++) {

                // One exact query per keyword or pair. The link profile uses the keyword as built,
                // uppercase, and the found English word is added to both the meaning list (ad) and
                // the comma list (word).
                Cursor cursor = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                        KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                        new String[]{keywords[j]}, null, null, null, null);
                if (cursor.moveToFirst()) {
                    gujarati.add(new LinkProfile(keywords[j], Color.BLUE, true));

                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        ad = ad + cursor.getString(0) + " = "
                                + cursor.getString(2) + "\n";
                    } else {
                        ad = ad + cursor.getString(0) + " = "
                                + cursor.getString(1) + "\n";

                    }
                    word = word + "," + cursor.getString(0);

                }
                // Each per-keyword cursor is closed whether or not it matched.
                cursor.close();

            }

            Sbuilder.toString();

        }

        TreeSet<String> unique = new TreeSet<String>(list);
        String list1 = unique.toString().substring(1,
                unique.toString().length() - 1);
        String list2 = "  " + list1 + "  ";

        // The same 12-character gate as above. With enough text, txtWords shows a header followed
        // by one "WORD = meaning" line per match. Otherwise txtWords is left unchanged and the
        // title shows instructions.
        if (txtDetails.getText().toString().length() > 12) {
            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {

                txtWords
                        .setText("\n\n  \u0906\u092a\u0928\u0947  Copy Paste  \u0915\u093f\u090f \u0939\u0941\u090f \u0932\u0947\u0916 \u0915\u0947 \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0932\u093f\u0938\u094d\u091f \u0924\u0948\u092f\u093e\u0930 \u0939\u0948.   \n\n  Underline \u0935\u093e\u0932\u0947 \u0936\u092c\u094d\u0926\u094b\u0902 \u092a\u0930 \u091f\u091a \u0915\u0930\u0928\u0947 \u0938\u0947 \u0909\u0938\u0915\u093e \u0909\u091a\u094d\u091a\u093e\u0930 \u0938\u0941\u0928 \u0938\u0915\u0924\u0947 \u0939\u094b.\n\n"
                                + ad + "\n\n");
            } else {
                txtWords
                        .setText("\n\n  Copy Paste \u0a95\u0ab0\u0ac7\u0ab2  \u0ab2\u0a96\u0abe\u0aa3 \u0aae\u0abe\u0a82 \u0a86\u0ab5\u0aa4\u0abe  \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5  \n\n  \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0aae\u0abe\u0a9f\u0ac7  \u0aa8\u0ac0\u0a9a\u0ac7   \u0a86\u0aaa\u0ac7\u0ab2  Underline \u0a95\u0ab0\u0ac7\u0ab2 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb .  \n\n"
                                + ad + "\n\n");
            }
        } else {
            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                txtTitle
                        .setText("\n\n \u092a\u0939\u0932\u0947 \u0915\u094b\u0908 \u0935\u0947\u092c\u0938\u093e\u0908\u091f , \u0907 \u092e\u0947\u0932 \u092f\u093e \u0905\u0928\u094d\u092f \u0915\u094b\u0908 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0932\u0947\u0916 \u0915\u094b\u092a\u0940 \u0915\u0930\u0947 , \u0907\u0938 \u090f\u092a \u0915\u0947 \u092c\u0939\u093e\u0930 \u0938\u0947 \u0915\u094b\u092a\u0940 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092c\u093e\u0926 \u092e\u0947\u0902 \u0907\u0938 \u0935\u093f\u092d\u093e\u0917 \u092e\u0947\u0902  Load \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 . \u0906\u092a\u0928\u0947 \u091c\u094b \u092d\u0940  Copy Paste \u0915\u093f\u092f\u093e \u0939\u0948 \u0909\u0938 \u0915\u0947 \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0939\u093f\u0902\u0926\u0940 \u0905\u0930\u094d\u0925 \u0915\u093e \u092a\u0942\u0930\u093e \u0932\u093f\u0938\u094d\u091f \u0906\u092a \u0915\u094b \u0928\u0940\u091a\u0947 \u0926\u0947\u0916\u0928\u0947 \u092e\u093f\u0932\u0947\u0917\u093e.   \n\n");

            } else {

                txtTitle
                        .setText("\n\n \u0aaa\u0ab9\u0ac7\u0ab2\u0abe\u0a82  \u0a95\u0acb\u0a88  \u0ab5\u0ac7\u0aac\u0ab8\u0abe\u0a88\u0a9f , \u0a88\u0aae\u0ac7\u0a88\u0ab2  \u0a95\u0ac7 \u0a85\u0aa8\u0acd\u0aaf  \u0a95\u0acb\u0a88 \u0aaa\u0aa3  \u0a9c\u0a97\u0acd\u0aaf\u0abe \u0a8f \u0aa5\u0ac0  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0ab2\u0a96\u0abe\u0aa3  \u0a95\u0acb\u0aaa\u0ac0  \u0a95\u0ab0\u0acb  \u0a85\u0aa8\u0ac7 \u0aaa\u0a9b\u0ac0  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2  Load   \u0aac\u0a9f\u0aa8  \u0aaa\u0ab0  \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb.  Copy Paste \u0a95\u0ab0\u0ac7\u0ab2  \u0ab2\u0a96\u0abe\u0aa3 \u0aae\u0abe\u0a82 \u0a86\u0ab5\u0aa4\u0abe  \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5  \u0aa8\u0ac1\u0a82  \u0ab2\u0ac0\u0ab8\u0acd\u0a9f  \u0a85\u0ab9\u0ac0  \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7 .   \n\n");

            }
        }

        // Every matched keyword or pair becomes a profile on the pasted text, with true as the
        // third argument, unlike the title highlights, which pass false.
        linker.addProfiles(gujarati);

        linker.setListener(new LinkerListener() {
            @Override
            public void onLinkClick(String ClickedWord) {
                // The tapped text is uppercased and looked up exactly. If that fails, the last
                // character is dropped and the lookup retried, so "BOOKS" falls back to "BOOK". A
                // one-character word falls back to an empty key.
                String ClickedWordUpper = ClickedWord.toUpperCase();
                Cursor cursor = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                        KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                        new String[]{ClickedWordUpper}, null, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    Engword = cursor.getString(0);

                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        Gujword = cursor.getString(2);
                    } else {
                        Gujword = cursor.getString(1);
                    }
                    displayMeaning(ViewGujaratiActivity.this, Engword,
                            Engword + " = " + Gujword, SHORT_TOAST);

                    // QUEUE_ADD places the word after any speech already queued, so quick taps are
                    // spoken one after another rather than cutting each other off.
                    tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                } else if ((cursor.getCount() <= 0)) {
                    ClickedWord = ClickedWordUpper.substring(0,
                            ClickedWordUpper.length() - 1);

                    Cursor cursorShort = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                            KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                            new String[]{ClickedWord}, null, null, null, null);
                    if (cursorShort.getCount() > 0) {

                        cursorShort.moveToFirst();
                        Engword = cursorShort.getString(0);

                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            Gujword = cursorShort.getString(2);
                        } else {
                            Gujword = cursorShort.getString(1);
                        }
                        displayMeaning(ViewGujaratiActivity.this, Engword,
                                Engword + " = " + Gujword, SHORT_TOAST);
                        tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);

                    }
                }

            }
        });
        // The profiles and the listener above take effect on txtDetails only once this update
        // runs.
        linker.update();

        // Making LinkerList for Words Information Textview

        langX = globalVariable.getLangx();
        if (langX.equalsIgnoreCase("Hindi")) {
            txtWords1
                    .setText("\n  \n  \u0928\u090f \u0936\u092c\u094d\u0926 \u0921\u093e\u0932\u0928\u0947 \u0915\u093e \u0915\u093e\u0930\u094d\u092f \u095b\u093e\u0930\u0940 \u0939\u0948 .  \n\n  \u0905\u091a\u094d\u091b\u0940 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u092c\u094b\u0932\u0928\u093e \u0938\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u091c\u094d\u092f\u093e\u0926\u093e \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0938\u0941\u0928\u0928\u0947 \u0915\u0940 \u0906\u0926\u0924 \u0921\u093e\u0932\u0947\u0902 . \u0910\u0938\u093e \u0915\u0930\u0928\u0947 \u0938\u0947 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0915\u0940 \u0935\u093e\u0915\u094d\u092f \u0930\u091a\u0928\u093e \u0905\u092a\u0928\u0947 \u0906\u092a \u0906\u092a \u0915\u0947 \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915 \u092e\u0947\u0902 \u0938\u094d\u091f\u094b\u0930 \u0939\u094b\u0924\u0947 \u091c\u093e\u090f\u0917\u0940 , \u0907\u0938 \u0932\u093f\u090f \u0905\u0932\u0917 \u0905\u0932\u0917 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0932\u0947\u0916 \u0915\u094b\u092a\u0940 \u0915\u0930 \u0915\u0947 \u0909\u0938 \u092e\u0947\u0902 \u0936\u093e\u092e\u093f\u0932 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0909\u091a\u094d\u091a\u093e\u0930 \u0938\u0941\u0928\u0928\u0947 \u0915\u093e \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902. \u0930\u094b\u091c\u093e\u0928\u093e \u0910\u0938\u0947 \u0915\u0930\u0928\u0947 \u0938\u0947 \u092d\u0940 \u0906\u092a \u0915\u094b \u0905\u091a\u094d\u091b\u0940 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0906\u0928\u0947 \u0932\u0917\u0947\u0917\u093e. \n\n ");
        } else {
            txtWords1
                    .setText("\n  \n  \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe \u0aa8\u0ac1\u0a82 \u0a9a\u0abe\u0ab2\u0ac1 \u0a9b\u0ac7  \u0aae\u0abe\u0a9f\u0ac7  \u0a9c\u0aaf\u0abe\u0ab0\u0ac7  \u0aa8\u0ab5\u0ac1\u0a82 \u0a85\u0aaa\u0aa1\u0ac7\u0a9f  \u0a86\u0ab5\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0ab0\u0ac7  \u0a85\u0aaa\u0aa1\u0ac7\u0a9f  \u0a95\u0ab0\u0aa4\u0abe \u0ab0\u0ab9\u0acb.  \n\n  \u0ab8\u0abe\u0ab0\u0ac1\u0a82 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0ab5\u0ac1\u0a82 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0aae\u0abe\u0a82 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe \u0aa8\u0ac0 \u0a9f\u0ac7\u0ab5 \u0aaa\u0abe\u0aa1\u0acb. \u0a86\u0aae \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0a9a\u0abe\u0ab2 \u0aa8\u0abe  \u0aa8\u0abf\u0aaf\u0aae\u0acb  \u0aa4\u0aae\u0abe\u0ab0\u0abe  \u0aae\u0aa8 \u0aae\u0abe\u0a82 \u0a86\u0aaa\u0aae\u0ac7\u0ab3\u0ac7  \u0ab8\u0acd\u0a9f\u0acb\u0ab0  \u0aa5\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 \u0aaa\u0aa3  \u0aa8\u0ab5\u0abe\u0a88  \u0ab2\u0abe\u0a97\u0ac7 \u0a8f  \u0ab0\u0ac0\u0aa4\u0ac7 \u0aa4\u0aae\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0aac\u0acb\u0ab2\u0ab5\u0abe  \u0ab2\u0abe\u0a97\u0ab6\u0acb,  \u0a86\u0aaa\u0aa3\u0ac7 \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0  \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a9c  \u0ab6\u0ac0\u0a96\u0ac0\u0a8f  \u0a9b\u0ac0\u0a8f , \u0a86 \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ab9\u0ac7\u0ab2\u0abe\u0a82 \u0aa4\u0acb \u0aa4\u0aae\u0ac7 \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac7\u0ab2 \u0ab2\u0a96\u0abe\u0aa3 \u0aa8\u0abe \u0a85\u0a98\u0ab0\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa8\u0ac1\u0a82 \u0ab2\u0ac0\u0ab8\u0acd\u0a9f \u0a89\u0aaa\u0ab0  \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7 \u0aa4\u0ac7 \u0a9c\u0acb\u0a88  \u0a85\u0aa8\u0ac7 \u0ab8\u0aae\u0a9c\u0ac0 \u0ab2\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0ab0 \u0aac\u0abe\u0aa6  \u0aa6\u0ab0\u0ac7\u0a95  \u0ab6\u0aac\u0acd\u0aa6  \u0aaa\u0ab0  \u0a9f\u0a9a  \u0a95\u0ab0\u0ac0 \u0aa8\u0ac7 \u0a8f\u0aa8\u0acb  \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb , \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 \u0ab0\u0acb\u0a9c \u0a85\u0ab2\u0a97 \u0a85\u0ab2\u0a97 \u0ab2\u0a96\u0abe\u0aa3  \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac0 \u0aa8\u0ac7 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb,  \u0aa8\u0abe  \u0ab8\u0aae\u0a9c\u0abe\u0aaf \u0aa4\u0acb \u0aaa\u0aa3  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb , \u0a95\u0acb\u0a88 \u0aa8\u0abf\u0aaf\u0aae\u0acb \u0a97\u0acb\u0a96\u0acd\u0aaf\u0abe \u0ab5\u0a97\u0ab0 \u0aa4\u0aae\u0ac7  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0aac\u0acb\u0ab2\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0ab6\u0acb , try \u0a95\u0ab0\u0ac0 \u0a9c\u0ac1\u0a93.  \n\n ");
        }
        // A fresh Linker on txtWords replaces the one created earlier in this method before any
        // profiles are added.
        linkerwords = new Linker(txtWords);
        // txtWords is empty after onCreate and is only filled in the gated branch above. So no
        // word links are built until a load with enough text has run.
        if (!txtWords.getText().toString().isEmpty()) {
            // word starts with a comma, so the first element is empty, and its query matches only
            // a row with an empty EWord. Each found word adds a profile with true on the English
            // text and a red profile with false on its meaning.
            String[] foundWords = word.toUpperCase().split(",");

            int loopcounter = foundWords.length - 1;
            int j = 0;
            for (j = 0; j <= loopcounter; j++) {
                Cursor cursor = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                        KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                        new String[]{foundWords[j].trim()}, null, null, null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    gujarati2.add(new LinkProfile(cursor.getString(0),
                            Color.BLUE, true));

                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        gujarati2.add(new LinkProfile(cursor.getString(2),
                                Color.RED, false));
                    } else {
                        gujarati2.add(new LinkProfile(cursor.getString(1),
                                Color.RED, false));
                    }
                }
                cursor.close();
            }
        }

        HashSet<String> unique2 = new HashSet<String>(list);

        // The extra "Underline" profile matches that word in the header text written into
        // txtWords.
        linkerwords.addProfiles(gujarati2);
        linkerwords.addProfiles(new LinkProfile("Underline", Color.BLUE, true));
        // Same lookup and one-character fallback as the pasted-text listener: a hit shows the
        // meaning toast and queues the word for speech.
        linkerwords.setListener(new LinkerListener() {
            @Override
            public void onLinkClick(String ClickedWord) {
                String ClickedWordUpper = ClickedWord.toUpperCase();
                Cursor cursor = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                        KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                        new String[]{ClickedWordUpper}, null, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    Engword = cursor.getString(0);

                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        Gujword = cursor.getString(2);
                    } else {
                        Gujword = cursor.getString(1);
                    }
                    displayMeaning(ViewGujaratiActivity.this, Engword,
                            Engword + " = " + Gujword, SHORT_TOAST);

                    tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                } else if ((cursor.getCount() <= 0)) {
                    ClickedWord = ClickedWordUpper.substring(0,
                            ClickedWordUpper.length() - 1);

                    Cursor cursorShort = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                            KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                            new String[]{ClickedWord}, null, null, null, null);
                    if (cursorShort.getCount() > 0) {

                        cursorShort.moveToFirst();
                        Engword = cursorShort.getString(0);

                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            Gujword = cursorShort.getString(2);
                        } else {
                            Gujword = cursorShort.getString(1);
                        }
                        displayMeaning(ViewGujaratiActivity.this, Engword,
                                Engword + " = " + Gujword, SHORT_TOAST);
                        tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);

                    }

                }

            }

        });
        linkerwords.update();

    }

    /**
     * Shows a custom toast with an English header and a body in the asset font. It is used for
     * not-found and guidance messages from the search steps and from GetJSON, which passes the
     * application context. Any exception while building or showing it is caught, and no toast
     * appears.
     */
    public void displayToast(Context activity, String header, String body,
                             int ToastLength) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layout = inflater.inflate(R.layout.toast_layout_new, null);
            View frameLayout = layout.findViewById(R.id.FrameLayout);

            // Set the Text to display in the TextView
            TextView tv = (TextView) layout.findViewById(R.id.text);
            tv.setText(header);
            final TextView tv1 = (TextView) layout.findViewById(R.id.Gujtext);
            tv1.setTypeface(tf);
            tv1.setText(body);
            Random rand = new Random();

            int n = rand.nextInt(5);

            // Unpaid users get an ad view inside the toast, with its own ad request on every call.
            if (paid != 1) {
                AdView adToast = (AdView) layout.findViewById(R.id.adViewToast);
                adToast.setVisibility(View.VISIBLE);
                AdRequest request;
                request = new AdRequest.Builder().build();
                adToast.loadAd(request);
            }

            Toast toast = new Toast(activity);

            // Position the Toast slightly above the centre of the screen
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                    0, -250);

            // As in displayMeaning, only SHORT_TOAST gives a short toast, and any other value
            // gives a long one.
            if (ToastLength == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);

            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(frameLayout);
            toast.show();

        } catch (Exception e) {
        }
    }

    /**
     * Recomputes the stems, with every one needing more than 3 characters. "BOOK" gives "BOO",
     * "BO" and "B", while a 3-character word gives three empty stems. It then repeats the exact
     * lookup before handing off to FindPlurals.
     */
    private void FindNative() {
        Log.d("NativeString", "Native String = " + NativeString);
        if (NativeString.length() > 3) {

            PluralString = (pasteData.toString()).substring(0,
                    (pasteData.toString()).length() - 1).toUpperCase();
        } else {
            PluralString = "";
        }

        if (NativeString.length() > 3) {
            PastString = (pasteData.toString()).substring(0,
                    (pasteData.toString()).length() - 2).toUpperCase();
        } else {
            PastString = "";
        }

        if (NativeString.length() > 3) {
            ContinuousString = (pasteData.toString()).substring(0,
                    (pasteData.toString()).length() - 3).toUpperCase();
        } else {
            ContinuousString = "";
        }
        // The three stems were already set above even for empty input. This check only stops the
        // queries.
        if (!NativeString.isEmpty()) {
            FoundX = false;
            Changed = true;
            SmallNativeString = NativeString.toLowerCase();
            // dbr can be closed here when GetJSON's insert closed the shared handle after an
            // earlier search, so it is reopened before querying.
            if (!dbr.isOpen()) {
                dbr = dbx.getReadableDatabase();
            }
            cursor1 = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD,
                    KEY_GWORD, KEY_HWORD}, KEY_EWORD + "=?",
                    new String[]{NativeString}, null, null, null, null);

            // On a hit the search box is rewritten with the stored English word, and the welcome
            // view gets the bare meaning without the waiting note used elsewhere.
            if (cursor1.moveToFirst()) {
                FoundX = true;

                Engword = cursor1.getString(0);

                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    Gujword = cursor1.getString(2);
                } else {
                    Gujword = cursor1.getString(1);
                }
                TextView txtWelcome = (TextView) findViewById(R.id.txtWelcome);
                TextView txtSearch = (TextView) findViewById(R.id.txtSearch);
                txtSearch.setText(Engword);
                txtWelcome.setText(Gujword);

            }
            // This cursor is closed whether or not a row matched.
            cursor1.close();

            if (!FoundX) {
                Log.d("Meaningx", "Text =Not Found Native, searching for Plural");
                // Starts the stem chain: plural, then past, then continuous. Each step runs only
                // if the one before it failed.
                FindPlurals();
            }
        }
    }

    /**
     * Runs the online lookup in a method-local AsyncTask. A new GetJSON instance is created per
     * call because an AsyncTask can execute only once. doInBackground runs off the main thread and
     * onPostExecute back on it, and they share NativeString, FoundX and Gujwordx through the
     * activity's fields.
     */
    private void getJSON(String urlWebService) {

        class GetJSON extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    String urlWebService = "https://studysite.org/dictionary/Gujarati-meaning-of-"
                            + NativeString;
                    // getInputStream throws for a failed connection or for an HTTP error status,
                    // and the outer catch turns that into a null result.
                    URL url = new URL(urlWebService);
                    HttpURLConnection urlConnection = (HttpURLConnection) url
                            .openConnection();
                    urlConnection.setRequestMethod("GET");
                    inputStream = new BufferedInputStream(urlConnection
                            .getInputStream());

                    try {

                        File input = new File("/tmp/input.html");
                        // Jsoup fetches and parses the same address a second time. An IOException
                        // from it, including an HTTP error status, makes the task return null.
                        Document doc = Jsoup
                                .connect(urlWebService)

                                .get();

                        // Only the page title is used as the meaning. A title containing "Sorry"
                        // marks the word as not found.
                        Gujwordx = doc.title();

                        if (Gujwordx.contains("Sorry")) {
                            FoundX = false;

                        } else {
                            FoundX = true;

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                    // Globals receives the raw title here. onPostExecute later replaces it with
                    // the cleaned text, or with an empty string when the title says "Sorry".
                    globalVariable.setNewGword(Gujwordx);

                    return Gujwordx;

                } catch (Exception e) {

                    // Any failure, like the inner IOException, returns null. That null
                    // sends onPostExecute to its not-found branch, which also resets the screen
                    // title.
                    return null;

                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                TextView txtWelcome;
                TextView txtTitle;

                // s is either null (failure) or the raw title. An empty string
                // shows a not-found toast but then falls through to the "Sorry" check and the
                // cleanup below.
                if (s != null) {
                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        if (s.isEmpty()) {

                            displayToast(
                                    getApplicationContext(),
                                    "Word not found",
                                    " \n  \u0907\u0938 \u0936\u092c\u094d\u0926 \u0915\u093e \u0905\u0930\u094d\u0925 \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e \u0939\u0948.  \n ",
                                    LONG_TOAST);
                        }
                    } else {
                        if (s.isEmpty()) {
                            displayToast(
                                    getApplicationContext(),
                                    "Word not found",
                                    " \n \u0ab6\u0aac\u0acd\u0aa6 \u0aae\u0ab3\u0acd\u0aaf\u0acb  \u0aa8\u0aa5\u0ac0 , \u0aa8\u0ab5\u0abe  \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a9a\u0abe\u0ab2\u0ac1  \u0a9b\u0ac7 . \u0a85\u0aaa\u0aa1\u0ac7\u0a9f \u0aae\u0abe\u0a9f\u0ac7  \u0a9a\u0ac7\u0a95  \u0a95\u0ab0\u0aa4\u0abe  \u0ab0\u0ab9\u0acb  \n ",
                                    LONG_TOAST);
                        }
                    }
                    // Gujword gets the raw title, while the text shown and stored is the cleaned
                    // Gujwordx below.
                    Gujword = s;
                    // A "Sorry" title shows a not-found toast and clears both copies of the
                    // meaning, so no row is inserted for this word.
                    if (s.contains("Sorry")) {
                        FoundX = false;
                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {

                            displayToast(
                                    getApplicationContext(),
                                    "Sorry,  word not found",
                                    " \n  \u0907\u0938 \u0936\u092c\u094d\u0926 \u0915\u093e \u0905\u0930\u094d\u0925 \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e \u0939\u0948.\n ",
                                    LONG_TOAST);
                        } else {
                            displayToast(
                                    getApplicationContext(),
                                    "Sorry,  word not found",
                                    " \n \u0ab6\u0aac\u0acd\u0aa6 \u0aae\u0ab3\u0acd\u0aaf\u0acb  \u0aa8\u0aa5\u0ac0 , \u0aa8\u0ab5\u0abe  \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a9a\u0abe\u0ab2\u0ac1  \u0a9b\u0ac7 . \u0a85\u0aaa\u0aa1\u0ac7\u0a9f \u0aae\u0abe\u0a9f\u0ac7  \u0a9a\u0ac7\u0a95  \u0a95\u0ab0\u0aa4\u0abe  \u0ab0\u0ab9\u0acb  \n ",
                                    LONG_TOAST);
                        }
                        globalVariable.setNewGword("");
                        Gujwordx = "";
                    } else {

                        FoundX = true;

                        // replaceAll takes a regular expression; a semicolon has no special
                        // meaning there, so each one becomes a comma.
                        if (Gujwordx.contains(";")) {
                            Gujwordx = Gujwordx.replaceAll(";", ",");
                        }

                        // In these three patterns the "." is a regex wildcard, so each match
                        // removes the marker character together with whatever single character
                        // follows it.
                        if (Gujwordx.contains("\u0ae7.")) {
                            Gujwordx = Gujwordx.replaceAll("\u0ae7.", " ");
                        }

                        if (Gujwordx.contains("\u0ae8.")) {
                            Gujwordx = Gujwordx.replaceAll("\u0ae8.", " ");
                        }

                        if (Gujwordx.contains("\u0ae9.")) {
                            Gujwordx = Gujwordx.replaceAll("\u0ae9.", " ");
                        }

                        // A lone "]" is matched literally by the regex engine. "[" must be escaped
                        // as "\\[" because a bare "[" opens a character class and would throw
                        // PatternSyntaxException.
                        if (Gujwordx.contains("]")) {
                            Gujwordx = Gujwordx.replaceAll("]", " ");
                        }

                        if (Gujwordx.contains("[")) {
                            Gujwordx = Gujwordx.replaceAll("\\[", " ");
                        }

                        // The contains check is literal, but in replaceAll the parentheses form a
                        // regex group and "." matches any character. So only the two characters
                        // inside plus the one after them are replaced, and the parentheses remain.
                        if (Gujwordx.contains("(\u0ab8\u0a82.)")) {
                            Gujwordx = Gujwordx.replaceAll("(\u0ab8\u0a82.)", " ");
                        }

                        if (Gujwordx.contains("(\u0ab5\u0abf.)")) {
                            Gujwordx = Gujwordx.replaceAll("(\u0ab5\u0abf.)", " ");
                        }
                        // The English key for the new row comes from Globals, where performSearch
                        // put the searched word.
                        NewEword = globalVariable.getNewEword();

                        // Globals gets the cleaned text before the length cut below, while the
                        // screen and the new row get the text after the cut.
                        globalVariable.setNewGword(Gujwordx);
                        txtWelcome = (TextView) findViewById(R.id.txtWelcome);
                        txtTitle = (TextView) findViewById(R.id.txtTitle);

                        // Only a title longer than 61 characters and longer than (word length + 60)
                        // is cut, and the cut keeps the text from index (word length + 60) onward.
                        // For example, with
                        // NativeString "BOARD" (5 characters) and a 100-character title, the text
                        // shown and stored starts at index 65, so 35 characters remain.
                        if (Gujwordx.length() > 61 && Gujwordx.length() > NativeString.length() + 60) {
                            Gujwordx = Gujwordx.substring(NativeString
                                    .length() + 60);
                        }

                        // The title shows the English key from Globals, and the welcome view shows
                        // "Meaning of WORD = " followed by the cleaned and possibly shortened
                        // title.
                        txtTitle.setText(NewEword);
                        txtWelcome.setText("Meaning of " + NativeString + " = "
                                + Gujwordx);
                        dbw = dbx.getWritableDatabase();
                        // Only the English key and the meaning column for the current language are
                        // put, so a row added under the Hindi setting has no value written for the
                        // other meaning column, and the other way round.
                        ContentValues cv = new ContentValues();
                        cv.put(KEY_EWORD, NewEword);
                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            cv.put(KEY_HWORD, Gujwordx);
                        } else {
                            cv.put(KEY_GWORD, Gujwordx);

                        }

                        // The row is inserted only when both NewEword and Globals' NewGword are
                        // non-empty. dbw is closed only on that path, and it is reopened at the top
                        // of this block before the next use. Closing it also closes dbr, the same
                        // handle, so dbr is opened again for the word links.
                        if (!NewEword.isEmpty() && !globalVariable.getNewGword().isEmpty()) {
                            // SQLiteDatabase.insert reports a failure by returning -1 rather than
                            // throwing. A failed insert passes silently, and the handles are still
                            // closed and reopened.
                            long newRowId = dbw.insert(TABLE_WORDS, null, cv);

                            dbw.close();
                            dbr = dbx.getReadableDatabase();
                        }
                    }
                } else {

                    // A null result, from any network or parsing failure, shows the not-found
                    // toast, clears the pending meaning in Globals and in Gujwordx, and writes a
                    // not-found message into the title and welcome views.
                    FoundX = false;
                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {

                        displayToast(
                                getApplicationContext(),
                                "Sorry,  word not found",
                                " \n  \u0907\u0938 \u0936\u092c\u094d\u0926 \u0915\u093e \u0905\u0930\u094d\u0925 \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e \u0939\u0948.\n ",
                                LONG_TOAST);
                    } else {
                        displayToast(
                                getApplicationContext(),
                                "Sorry,  word not found",
                                " \n \u0ab6\u0aac\u0acd\u0aa6 \u0aae\u0ab3\u0acd\u0aaf\u0acb  \u0aa8\u0aa5\u0ac0 , \u0aa8\u0ab5\u0abe  \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a9a\u0abe\u0ab2\u0ac1  \u0a9b\u0ac7 . \u0a85\u0aaa\u0aa1\u0ac7\u0a9f \u0aae\u0abe\u0a9f\u0ac7  \u0a9a\u0ac7\u0a95  \u0a95\u0ab0\u0aa4\u0abe  \u0ab0\u0ab9\u0acb  \n ",
                                LONG_TOAST);
                    }

                    globalVariable.setNewGword("");
                    Gujwordx = "";
                    txtWelcome = (TextView) findViewById(R.id.txtWelcome);
                    txtTitle = (TextView) findViewById(R.id.txtTitle);

                    txtTitle.setText("Word not found");
                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        txtWelcome
                                .setText("\u0907\u0938 \u0936\u092c\u094d\u0926 \u0915\u093e \u0905\u0930\u094d\u0925 \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e \u0939\u0948.");
                    } else {

                        txtWelcome.setText("\u0ab6\u0aac\u0acd\u0aa6 \u0aae\u0ab3\u0acd\u0aaf\u0acb  \u0aa8\u0aa5\u0ac0 .");
                    }

                }
            }
        }

        // One execution per call. Two quick searches start two tasks that both read the
        // NativeString field, so each task looks up the field's value at the moment it runs.
        GetJSON getJSON = new GetJSON();
        getJSON.execute();
    }

    /**
     * Uses the clicked view's window token to close the soft keyboard, with no flags.
     */
    private void hideKeyboard(View v) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

    }
}
