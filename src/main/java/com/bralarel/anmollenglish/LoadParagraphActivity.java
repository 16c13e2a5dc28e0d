/*
 * Turns English text copied to the clipboard into a tappable word list. Each word and each
 * adjacent word pair is looked up in the AllWords table of a local SQLite database. Matches become
 * link profiles on the pasted text, and a "word = meaning" list is shown beneath it. Tapping a
 * link speaks the word through TextToSpeech and shows its meaning in a custom toast. onCreate sets
 * up the database handles, the speech engine, the help text and the buttons, and each Load click
 * runs LoadParagraph to rebuild both linkers. The language setting in Globals is read again at
 * each use, and "Hindi" selects the HWord2 column while any other value selects GWord2.
 */
package com.bralarel.anmollenglish;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implementing OnInitListener lets the TextToSpeech created in onCreate report back to onInit once
 * the engine is ready. Speech requests made before that callback depend on the engine's own
 * handling.
 */
public class LoadParagraphActivity extends Activity implements TextToSpeech.OnInitListener {

    private static final String KEY_WELCOME = "IsFirst";
    private static final String KEY_PTRIED = "ptried";
    /**
     * Key of the int read into isRegistered from the "UserDetails" preferences in onCreate, with 0
     * when absent.
     */
    private static final String KEY_RE = "IsRegistered";
    private static final String KEY_COMPLETED = "completed";
   private int ptried;
    private static final String KEY_GWORD = "GWord2";
    static String DATABASE_NAME = "ReadFirst";
    private static final String KEY_ID = "chno";
    private static final String KEY_EWORD = "EWord";
    private static final String KEY_HWORD = "HWord2";
    /**
     * Copied from Globals in onCreate; displayToast only considers showing its banner when this is
     * not 1.
     */
    private int paid;


    Context ctx;

    public Context getCtx() {
        return ctx;
    }
    private String langX;
    private Globals globalVariable;
    private Typeface tf;

    private Activity context;
    private String datex;
    public TextToSpeech tts;
    /**
     * Request code sent with the TTS data-check intent in checkTTS, so a result can be matched to
     * that request.
     */
    private final int CHECK_CODE = 1;
    /**
     * Last English word and meaning found by either link listener; each tap overwrites both before
     * they are spoken and shown.
     */
    private String Engword = "", Gujword = "";
    /**
     * Readable handle used by every lookup in LoadParagraph and in both click listeners.
     * LoadParagraph fetches it again from dbx on each run.
     */
    private SQLiteDatabase dbr;
    private SQLiteDatabase db;
    private SQLiteDatabase dbw;

    private StringBuilder Sbuilder = null;
    private DatabaseHandler databaseManager;
    /**
     * Comma-separated candidate list built fresh on each LoadParagraph call from the uppercased
     * clipboard words and word pairs.
     */
    private String sBuilderText = "";
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    Intent mServiceIntent;

    private String UserName = "", Email = "", EngMessage = "";

    private String todate;
    private String StartDate, InstallDate;
    private int TrialDays;
    private int isRegistered;

    //How is Working
    private boolean DurationOver = false;
    private boolean FoundX = false;
    private String NativeString = "";
    private String PluralString = "";
    private String PastString = "";
    private String ContinuousString = "";
    //How is Working Ends
    private Cursor cursor1 = null;
    //Clip Board

    private CharSequence pasteData = "";
    // Clip Board Ends
    public static final String TABLE_WORDS = "AllWords";
    public static final String TABLE_REWARDS = "rewards";
    public static final String USERNAME = "UserName";
    public static final String PICURL = "picurl";
    public static final String EMAIL = "email";
    public static final String TABLE_CHAPTERS = "chapters";

    //Linker
    Linker linker;
    /**
     * Linker for the meaning list in txtWords; like linker, it is replaced by a new instance on
     * every load.
     */
    Linker linkerwords;
    private String assetText;
    InputStream inputStream = null;
    String charset = "UTF-8";
    StringBuilder result = new StringBuilder();
    JSONObject jObj = null;
    URL urlObj;
    HttpURLConnection conn;
    static AsyncTask<Void, Void, String> registerInBackground;
    String paramsString;
    StringBuilder sbParams;
    DataOutputStream wr;
    private int Indexx = 0;
    private static int countx;
    private static int county;
    private String commonx = "";
    /**
     * Left at its default of 0. displayToast and displayMeaning compare their type argument to it,
     * and any other value, such as LONG_TOAST, gives a long toast.
     */
    public static int SHORT_TOAST;
    public static int LONG_TOAST = 1;
    /**
     * Built during field initialisation, before onCreate, with the activity as its context; both
     * database handles are taken from it later.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before any findViewById call below, or those
        // lookups have no views to search.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_paragraph);

        ctx = this;

        // The cast requires the application object to be a Globals instance; the language and paid
        // flag both come from it.
        globalVariable = (Globals) getApplicationContext();
        langX = globalVariable.getLangx();
        // Both handles are opened here; dbr is the one the lookups use, and LoadParagraph
        // re-fetches it before querying.
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        // Engine start-up is asynchronous: the result arrives later in onInit, with this activity
        // as the listener.
        tts = new TextToSpeech(getApplicationContext(), this);

        // Missing name or email fall back to a single space rather than null.
        SharedPreferences Settings = getSharedPreferences("UserDetails", MODE_PRIVATE);
        UserName = Settings.getString("UserName", " ");
        Email = Settings.getString("email", " ");
        isRegistered = Settings.getInt(KEY_RE, 0);
        paid = globalVariable.getPaid();

        // Asks the platform to verify TTS voice data. It runs right after the engine is created
        // but does not wait for onInit.
        checkTTS();
        AssetManager am = this.getAssets();
        // This font is kept in the field tf, so displayToast and the welcome text can reuse it
        // without loading it again.
        tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        Button StartButton = (Button) findViewById(R.id.startButton);
        Button SearchButton = (Button) findViewById(R.id.searchButton);
        final TextView dtxt = (TextView) findViewById(R.id.txtTitle);

        // The help text comes from an asset chosen by language: howtousehindi.txt for Hindi,
        // otherwise howtouse.txt.
        try {
            InputStream fstream;
            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                fstream = am.open("howtousehindi.txt");
            } else {
                fstream = am.open("howtouse.txt");
            }
            // available() on an asset stream is used as the whole file size, and a single read
            // fills the buffer; the bytes are decoded with the platform default charset.
            int size = fstream.available();
            byte[] buffer = new byte[size];
            fstream.read(buffer);
            fstream.close();
            // A blank line before and after the help text keeps it away from the title area's
            // edges.
            dtxt.setText("\n" + new String(buffer)+ "\n");
            // This local Linker shadows the field. Each profile marks a fixed term in the help
            // text, most in blue and the legal terms in red.
            Linker linker = new Linker(dtxt);
            linker.addProfiles(new LinkProfile("Start", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Search", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Load", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Stop", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("English", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Main", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Instant", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("On", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Screen", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Dictionary", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Full", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Text", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Normal", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Advanced", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Android", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Back", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("6.0", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Technology", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Display", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Intellectual", Color.RED, false));
            linker.addProfiles(new LinkProfile("Bralarel", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Software", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Company", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Copyright", Color.RED, false));
            linker.addProfiles(new LinkProfile("Act", Color.RED, false));
            linker.addProfiles(new LinkProfile("Property", Color.RED, false));
            linker.addProfiles(new LinkProfile("Box", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Allow", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("display", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Draw", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Over", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("other", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("apps", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Enable", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Floating", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Window", Color.BLUE, false));
            // Two escaped non-Latin terms get red profiles and must match the help text exactly,
            // including the trailing space in the first.
            linker.addProfiles(new LinkProfile("\u0a96\u0abe\u0ab8 ", Color.RED, false));
            linker.addProfiles(new LinkProfile("\u0aa8\u0acb\u0a82\u0aa7", Color.RED, false));
            linker.addProfiles(new LinkProfile("ON", Color.RED, false));
            // update applies all the registered profiles to dtxt's current text, so it must come
            // after setText.
            linker.update();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This image acts as a share button; its listener builds a plain-text share intent.
        ImageView i = (ImageView) findViewById(R.id.imageView4);

        final TextView txt9 = (TextView) findViewById(R.id.txtWordsInfo);
        // The language is read again here rather than reused, so a change in Globals since the
        // asset read is picked up.
        langX = globalVariable.getLangx();
        if (langX.equalsIgnoreCase("Hindi")) {
            txt9.setText("\n  \n  \u0928\u090f \u0928\u090f \u0936\u092c\u094d\u0926 \u0921\u093e\u0932\u0928\u0947 \u0915\u093e \u0915\u093e\u0930\u094d\u092f \u095b\u093e\u0930\u0940 \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u0906\u0928\u0947 \u092a\u0930 \u0928\u092f\u093e \u0935\u0930\u094d\u095b\u0928 \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0924\u0947 \u0930\u0939\u0947\u0902. \n");
        } else {
            txt9.setText("\n  \n  \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe \u0aa8\u0ac1\u0a82 \u0a9a\u0abe\u0ab2\u0ac1 \u0a9b\u0ac7  \u0aae\u0abe\u0a9f\u0ac7  \u0a9c\u0aaf\u0abe\u0ab0\u0ac7  \u0aa8\u0ab5\u0ac1\u0a82 \u0a85\u0aaa\u0aa1\u0ac7\u0a9f  \u0a86\u0ab5\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0ab0\u0ac7  \u0a85\u0aaa\u0aa1\u0ac7\u0a9f  \u0a95\u0ab0\u0aa4\u0abe \u0ab0\u0ab9\u0acb.  \n\n  \u0ab8\u0abe\u0ab0\u0ac1\u0a82 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0ab5\u0ac1\u0a82 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0aae\u0abe\u0a82 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe \u0aa8\u0ac0 \u0a9f\u0ac7\u0ab5 \u0aaa\u0abe\u0aa1\u0acb. \u0a86\u0aae \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0a9a\u0abe\u0ab2 \u0aa8\u0abe  \u0aa8\u0abf\u0aaf\u0aae\u0acb  \u0aa4\u0aae\u0abe\u0ab0\u0abe  \u0aae\u0aa8 \u0aae\u0abe\u0a82 \u0a86\u0aaa\u0aae\u0ac7\u0ab3\u0ac7  \u0ab8\u0acd\u0a9f\u0acb\u0ab0  \u0aa5\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 \u0aaa\u0aa3  \u0aa8\u0ab5\u0abe\u0a88  \u0ab2\u0abe\u0a97\u0ac7 \u0a8f  \u0ab0\u0ac0\u0aa4\u0ac7 \u0aa4\u0aae\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0aac\u0acb\u0ab2\u0ab5\u0abe  \u0ab2\u0abe\u0a97\u0ab6\u0acb,  \u0a86\u0aaa\u0aa3\u0ac7 \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0  \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a9c  \u0ab6\u0ac0\u0a96\u0ac0\u0a8f  \u0a9b\u0ac0\u0a8f , \u0a86 \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ab9\u0ac7\u0ab2\u0abe\u0a82 \u0aa4\u0acb \u0aa4\u0aae\u0ac7 \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac7\u0ab2 \u0ab2\u0a96\u0abe\u0aa3 \u0aa8\u0abe \u0a85\u0a98\u0ab0\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa8\u0ac1\u0a82 \u0ab2\u0ac0\u0ab8\u0acd\u0a9f \u0a89\u0aaa\u0ab0  \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7 \u0aa4\u0ac7 \u0a9c\u0acb\u0a88  \u0a85\u0aa8\u0ac7 \u0ab8\u0aae\u0a9c\u0ac0 \u0ab2\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0ab0 \u0aac\u0abe\u0aa6  \u0aa6\u0ab0\u0ac7\u0a95  \u0ab6\u0aac\u0acd\u0aa6  \u0aaa\u0ab0  \u0a9f\u0a9a  \u0a95\u0ab0\u0ac0 \u0aa8\u0ac7 \u0a8f\u0aa8\u0acb  \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb , \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 \u0ab0\u0acb\u0a9c \u0a85\u0ab2\u0a97 \u0a85\u0ab2\u0a97 \u0ab2\u0a96\u0abe\u0aa3  \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac0 \u0aa8\u0ac7 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb,  \u0aa8\u0abe  \u0ab8\u0aae\u0a9c\u0abe\u0aaf \u0aa4\u0acb \u0aaa\u0aa3  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb , \u0a95\u0acb\u0a88 \u0aa8\u0abf\u0aaf\u0aae\u0acb \u0a97\u0acb\u0a96\u0acd\u0aaf\u0abe \u0ab5\u0a97\u0ab0 \u0aa4\u0aae\u0ac7  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0aac\u0acb\u0ab2\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0ab6\u0acb , try \u0a95\u0ab0\u0ac0 \u0a9c\u0ac1\u0a93.  \n\n ");
        }

        // The same profile set is applied a second time outside the try, so dtxt gets its
        // highlighting even when the asset could not be opened.
        Linker linker = new Linker(dtxt);
        linker.addProfiles(new LinkProfile("Start", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Search", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Load", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Stop", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("English", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Main", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Instant", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("On", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Screen", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Dictionary", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Full", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Text", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Normal", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Advanced", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Android", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Back", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("6.0", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Technology", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Display", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Intellectual", Color.RED, false));
        linker.addProfiles(new LinkProfile("Bralarel", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Software", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Company", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Copyright", Color.RED, false));
        linker.addProfiles(new LinkProfile("Act", Color.RED, false));
        linker.addProfiles(new LinkProfile("Property", Color.RED, false));
        linker.addProfiles(new LinkProfile("Box", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Allow", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("display", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Draw", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Over", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("other", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("apps", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Enable", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Floating", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("Window", Color.BLUE, false));
        linker.addProfiles(new LinkProfile("\u0a96\u0abe\u0ab8 ", Color.RED, false));
        linker.addProfiles(new LinkProfile("\u0aa8\u0acb\u0a82\u0aa7", Color.RED, false));
        linker.addProfiles(new LinkProfile("ON", Color.RED, false));
        linker.update();

        final TextView txtS = (TextView) findViewById(R.id.txtSearch);
        final TextView txtS2 = (TextView) findViewById(R.id.txtSearchCover);
        Button button11 = (Button) findViewById(R.id.LoadButton);
        TextView txtus = (TextView) findViewById(R.id.txtWelcome);
        // On tap, the listener picks a message by language and offers it through the system
        // chooser, titled "Share via".
        i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // "text/plain" limits the chooser to targets that accept plain text; the message
                // goes in EXTRA_TEXT and a fixed subject in EXTRA_SUBJECT.
                sendIntent.setType("text/plain");
                langX = globalVariable.getLangx();
                String b = "";
                // Hindi gets one fixed message; any other language setting gets the other.
                if (langX.equalsIgnoreCase("Hindi")) {
                    b = "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                } else {
                    b = "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";
                }


                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel On Screen Dictionary");
                sendIntent.putExtra(Intent.EXTRA_TEXT, b);
                // createChooser shows the share picker every time instead of letting the user's
                // default app take the intent.
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }

        });
        // txtDetails, txtWords and txtWordsInfo all start empty until LoadParagraph fills them.
        // Emptying txtWordsInfo here replaces the text set on it above.
        final TextView txtyx = (TextView) findViewById(R.id.txtDetails);
        final TextView txt11 = (TextView) findViewById(R.id.txtWords);
        txtyx.setText("");
        txt11.setText("");
        txt9.setText("");
        // The same Gujarati asset font is applied to every text view that can show non-Latin text,
        // including the help title.
        txtus.setTypeface(tf);
        AssetManager am1 = this.getAssets();
        Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        txtyx.setTypeface(tf3);
        txt11.setTypeface(tf3);
        txt9.setTypeface(tf3);

        dtxt.setTypeface(tf3);

        // The middle banner loads on every onCreate, whatever the paid flag says.
        AdView mAdViewM = (AdView) findViewById(R.id.adViewMiddle);
        AdRequest adRequestM = new AdRequest.Builder().build();
        mAdViewM.loadAd(adRequestM);

        final ScrollView Scroller = (ScrollView) findViewById(R.id.ScrollOne);

        // Each Load click scrolls back up and rebuilds the whole word view from whatever the
        // clipboard holds at that moment.
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ScrollView Scroller = (ScrollView) findViewById(R.id.ScrollOne);
                // ScrollView clamps scroll offsets to its content range, so the negative y lands
                // at the top.
                Scroller.scrollTo(0, -50);
                LoadParagraph();

            }
        });


    }
    /**
     * Shows the English word and its meaning in a custom toast from toast_layout. For users whose
     * paid flag is not 1, a banner is shown on a random two of every five calls.
     */
    public void displayToast(Context context, String str,String gujstr, int type)
    {
        try
        {
            // Get the LayoutInflater service
            LayoutInflater inflater
                    = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

            // Inflate The Layout
            int layout = R.layout.toast_layout;
            // Inflating with a null parent means the layout's root layout parameters are ignored;
            // the toast receives the inner root view below.
            View toastLayout = inflater.inflate(layout, null);

            // Find the Root View
            int rootViewId = R.id.toast_layout_root;
            View rootView = toastLayout.findViewById(rootViewId);

            // Find the TextView and set the text passed to the method
            int textViewId = R.id.text;
            TextView textView = (TextView)toastLayout.findViewById(textViewId);
            textView.setText(str);
            int textViewId2 = R.id.Gujtext;
            TextView gujtextView = (TextView)toastLayout.findViewById(textViewId2);
            // tf must already hold the font loaded in onCreate, or the meaning view keeps its
            // default typeface.
            gujtextView.setTypeface(tf);
            gujtextView.setText(gujstr);
            Random random = new Random();

            // nextInt(5) + 1 gives 1 to 5. The banner shows only for 3 or 5, a 2-in-5 chance, and
            // is hidden for 1, 2 and 4.
            int tospin = random.nextInt(5) + 1;
            if (paid!=1){
                AdView mAdView = (AdView) toastLayout.findViewById(R.id.adViewToast);

                if (tospin == 3 || tospin == 5)
                {
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Load ads into Banner Ads.
                    mAdView.loadAd(adRequest);
                }
                else
                {
                    // GONE rather than INVISIBLE frees the banner's space, so the toast shrinks to
                    // fit its text.
                    mAdView.setVisibility(View.GONE);
                }}

            // Create Custom Toast

            Toast toast = new Toast(context);

            // The toast is centred at the top, and the -250 y offset moves it up from that
            // position.
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, -250);
            if (type == SHORT_TOAST) toast.setDuration(Toast.LENGTH_SHORT);
            else toast.setDuration(Toast.LENGTH_LONG);
            // The found root view, not the inflated layout, becomes the toast's content.
            toast.setView(rootView);
            // Any exception from inflation to show is caught and ignored, so a failure shows
            // nothing and reports nothing.
            toast.show();
        }
        catch(Exception e) {}
    }

    /**
     * Meaning popup used by both link listeners: the English word goes in text3 and "WORD =
     * meaning" in text4, with the same catch-all that shows nothing on error.
     */
    public void displayMeaning(Context context, String str,String gujstr, int type)
    {
        try
        {
            // Get the LayoutInflater service
            LayoutInflater inflater
                    = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

            // Inflate The Layout
            int layout = R.layout.toast_meaning_layout;
            View toastLayout = inflater.inflate(layout, null);

            // Find the Root View
            int rootViewId = R.id.toast_layout_root;
            View rootView = toastLayout.findViewById(rootViewId);
            int imageViewId = R.id.image;
            ImageView imageView = (ImageView )toastLayout.findViewById(imageViewId);

            int textViewId2 = R.id.text4;
            TextView gujtextView = (TextView)toastLayout.findViewById(textViewId2);
            int textViewId = R.id.text3;
            TextView textView = (TextView)toastLayout.findViewById(textViewId);

            textView.setText(str);
            // The font is loaded again from assets on every call instead of reusing tf, so each
            // tap costs one asset read.
            Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            gujtextView.setTypeface(tf1);
            gujtextView.setText(gujstr);

            // Create Custom Toast

            Toast toast = new Toast(context);

            // A +450 y offset from the top places this toast lower than displayToast's, away from
            // the top of the screen.
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 450);
            if (type == SHORT_TOAST) toast.setDuration(Toast.LENGTH_SHORT);
            else toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(rootView);

            toast.show();
        }
        catch(Exception e)
        {
        }
    }
    /**
     * Stops any speech, then shuts the engine down to release it; after this, tts must not be used
     * again.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Only stops speech; the engine stays alive so links tapped after returning can still speak.
     */
    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    /**
     * Back always opens IndexMainActivity and then finishes, so this screen is not left on the
     * stack beneath it.
     */
    @Override
    public void onBackPressed() {
        if (tts != null) {
            tts.stop();
        }
        Intent i6 = new Intent(this, IndexMainActivity.class);
        startActivity(i6);
        finish();
    }

    /**
     * Called once the engine started in onCreate is ready or has failed.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // Voice language follows the device default locale, not the in-app setting, so Hindi
            // meanings are voiced with whatever voice that locale has.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // A missing or unsupported language is only logged; speak calls still go to the
                // engine.
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Log.e("TTS", "Failed");
        }
    }

    /**
     * Launches the engine's voice-data check; its outcome comes back to the activity tagged with
     * CHECK_CODE.
     */
    private void checkTTS() {
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkTTSIntent, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }
    /**
     * Returns the whole days from oldDate to newDate, both parsed with the given format.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate,
                                   String newDate) {
        try {
            // DAYS.convert truncates toward zero: a 36-hour gap gives 1 and a gap of -36 hours
            // gives -1, so an earlier newDate yields a negative count.
            return TimeUnit.DAYS.convert(
                    format.parse(newDate).getTime()
                            - format.parse(oldDate).getTime(),
                    TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Rebuilds the whole view from the clipboard: it shows the copied text, links every dictionary
     * match in it, and lists each match with its meaning in the chosen language.
     */
    private void LoadParagraph() {
        TextView mTextView = (TextView) findViewById(R.id.txtTitle);
        TextView cl = (TextView) findViewById(R.id.txtWords);
        TextView txt11 = (TextView) findViewById(R.id.txtWordsInfo);
        // The readable handle is fetched again here; the click listeners created below use this
        // field's value when they run.
        dbr = dbx.getReadableDatabase();
        Cursor cursor = null;
        ArrayList<String> common = new ArrayList<String>();
        final TextView txtwords = (TextView) findViewById(R.id.txtDetails);
        ArrayList<LinkProfile> profiles = new ArrayList<LinkProfile>();
        ArrayList<LinkProfile> profiles1 = new ArrayList<LinkProfile>();

        ClipboardManager clipboard2 = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // getItemAt(0) is reached only after the primary clip is known to be non-null.
        if (clipboard2.getPrimaryClip() != null && null != clipboard2.getPrimaryClip().getItemAt(0)) {
            pasteData = clipboard2.getPrimaryClip().getItemAt(0).getText();
            // Only text longer than 12 characters replaces txtDetails, so a shorter clip leaves
            // the previous load's text there.
            if (pasteData != null && pasteData.toString().length() > 12) {
                txtwords.setText(pasteData.toString());
            }
            if (pasteData != null) {
                // When the clip holds no text, pasteData is not updated here, so the value kept in
                // the field from the last load is used again.
                pasteData = pasteData.toString().toUpperCase();
            }
        }

        // A missing clip text falls back to the single word "Welcome" before splitting.
        if (pasteData == null) {
            pasteData = "Welcome";
        }
        if (pasteData == "") {
            pasteData = "Welcome";
        }
        StringBuilder sb = new StringBuilder();

        // Splitting on single spaces keeps punctuation attached: "dog." stays "DOG.", which can
        // only match an EWord stored with the dot. Each extra space adds an empty element.
        final String[] WordArray = pasteData.toString().toUpperCase().split(" ");
        // This local count shadows the static field of the same name and is the last valid index
        // of WordArray.
        int countx = WordArray.length - 1;
        Log.d("countx", "countx = " + countx);

        // Collect every word and every pair of adjacent words, this load's only
        int com = 0;
        sBuilderText = "";
        // With words A B C, countx is 2 and the loop runs for com 0 and 1, giving "A,A B,B,B C,";
        // the last word is added after it: "A,A B,B,B C,C,".
        // The com + 1 index is always in range because com stops at countx - 1.
        while (com <= countx - 1) {
            sBuilderText = sBuilderText
                    + WordArray[com] + ","
                    + WordArray[com] + " " + WordArray[com + 1] + ",";
            com++;

        }
        // split always returns at least one element, so the last word is appended here every time.
        if (countx >= 0) {
            sBuilderText = sBuilderText + WordArray[countx] + ",";
        }
        sBuilderText = sBuilderText.toUpperCase();
        // Fresh Linkers on each load mean profiles from earlier loads are dropped, not added to.
        linker = new Linker(txtwords);
        linkerwords = new Linker(cl);

        String sd = "";
        String sd2 = "";
        // The check reads txtDetails, not pasteData, so text left from a previous long clip still
        // counts.
        if (txtwords.getText().toString().length() > 12) {
            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                mTextView.setText("\n  \u0906\u092a\u0915\u093e \u0932\u0947\u0916 \u0915\u0947 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0939\u093f\u0902\u0926\u0940 \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0909\u091a\u094d\u091a\u093e\u0930 \u0924\u0948\u092f\u093e\u0930 \u0939\u0948. Underline \u0935\u093e\u0932\u0947 \u0936\u092c\u094d\u0926\u094b\u0902 \u092a\u0930  Touch \u0915\u0930\u0928\u0947 \u0938\u0947 \u0909\u0938\u0915\u093e \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0909\u091a\u094d\u091a\u093e\u0930 \u0938\u0941\u0928 \u0938\u0915\u0924\u0947 \u0939\u094b, \u0907\u0938 \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0907\u0938 \u092e\u0947\u0902 \u0936\u093e\u092e\u093f\u0932 \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0932\u093f\u0938\u094d\u091f \u092d\u0940 \u0928\u0940\u091a\u0947 \u092e\u093f\u0932 \u091c\u093e\u092f\u0947\u0917\u093e. \n\n");
            } else {
                mTextView.setText("\n  \u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab2\u0a96\u0abe\u0aa3 \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a85\u0ab0\u0acd\u0aa5 \u0a85\u0aa8\u0ac7 \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aa4\u0ac8\u0aaf\u0abe\u0ab0 \u0a9b\u0ac7. Underline \u0a95\u0ab0\u0ac7\u0ab2 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aaa\u0ab0 Touch \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0 \u0a8f \u0ab6\u0aac\u0acd\u0aa6 \u0aa8\u0acb \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a85\u0ab0\u0acd\u0aa5 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7 , \u0a86 \u0ab8\u0abe\u0aa5\u0ac7 \u0a9c \u0a8f\u0aa8\u0acb \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0\u0aae\u0abe\u0a82 \u0ab8\u0abe\u0a9a\u0acb \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0ab6\u0ac1\u0a82 \u0aa5\u0abe\u0aaf \u0a8f \u0aaa\u0aa3 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ac0 \u0ab6\u0a95\u0ab6\u0acb, \u0a86 \u0a89\u0aaa\u0ab0\u0abe\u0a82\u0aa4 \u0a86 \u0ab2\u0a96\u0abe\u0aa3 \u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2 \u0aac\u0aa7\u0abe \u0a9c \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa8\u0ac1\u0a82 \u0ab2\u0abf\u0ab8\u0acd\u0a9f \u0a9b\u0ac7\u0ab2\u0acd\u0ab2\u0ac7 \u0a8f\u0aa8\u0abe \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0a85\u0ab0\u0acd\u0aa5 \u0ab8\u0abe\u0aa5\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7, \u0a9c\u0ac7 \u0aa8\u0ac0\u0a9a\u0ac7 Scroll \u0a95\u0ab0\u0ab5\u0abe \u0aa5\u0ac0 \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7. \n\n");
            }
            // One query per candidate; with the words A B C that is five lookups for "A,A B,B,B
            // C,C,".
            String[] wordarray = sBuilderText.split(",");
            int countc = wordarray.length - 1;
            for (int i = 0; i <= countc; i++) {

                // The match is exact equality on EWord, checked against the uppercased candidate.
                cursor = dbr.query(TABLE_WORDS, new String[] { "EWord","GWord2","HWord2" }, "EWord=?",
                        new String[] { wordarray[i] }, null, null, null, null);

                if (cursor.moveToFirst()) {
                    // Each matched candidate, whether a single word or a two-word pair, becomes a
                    // blue profile on the pasted text. A word that appears twice is added twice.
                    profiles.add(new LinkProfile(wordarray[i], Color.BLUE, true));

                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        // The Hindi setting uses column 2 (HWord2) and any other uses column 1
                        // (GWord2); each match appends one line, for example "CAT = meaning\n".
                        sd2 = sd2 + cursor.getString(0) + " = " + cursor.getString(2) + "\n";
                    } else {
                        sd2 = sd2 + cursor.getString(0) + " = " + cursor.getString(1) + "\n";
                    }
                    // sd always starts with a comma, as in ",CAT,DOG", so splitting it later
                    // yields an empty first element.
                    sd = sd + "," + cursor.getString(0);
                }
                cursor.close();
            }

            sb.toString();
        }

        // A TreeSet sorts the entries and drops duplicates. message2 then strips the brackets from
        // its toString, so an empty set's "[]" becomes four spaces.
        Set<String> hs = new TreeSet<>();
        hs.addAll(common);
        common.clear();
        common.addAll(hs);
        String message2 = hs.toString();
        message2 = "  " + message2.substring(1, message2.length() - 1) + "  ";
        // The same length test as above decides between the meaning list here and the
        // copy-and-load instructions in the else branch.
        if (txtwords.getText().toString().length() > 12) {

            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                cl.setText("\n\n  \u0906\u092a\u0928\u0947  Copy Paste  \u0915\u093f\u090f \u0939\u0941\u090f \u0932\u0947\u0916 \u0915\u0947 \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u093e \u0932\u093f\u0938\u094d\u091f \u0924\u0948\u092f\u093e\u0930 \u0939\u0948.   \n\n  Underline \u0935\u093e\u0932\u0947 \u0936\u092c\u094d\u0926\u094b\u0902 \u092a\u0930 \u091f\u091a \u0915\u0930\u0928\u0947 \u0938\u0947 \u0909\u0938\u0915\u093e \u0909\u091a\u094d\u091a\u093e\u0930 \u0938\u0941\u0928 \u0938\u0915\u0924\u0947 \u0939\u094b.\n\n" + sd2 + "\n\n");
            } else {

                cl.setText("\n\n  Copy Paste \u0a95\u0ab0\u0ac7\u0ab2  \u0ab2\u0a96\u0abe\u0aa3 \u0aae\u0abe\u0a82 \u0a86\u0ab5\u0aa4\u0abe  \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5  \n\n  \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0aae\u0abe\u0a9f\u0ac7  \u0aa8\u0ac0\u0a9a\u0ac7   \u0a86\u0aaa\u0ac7\u0ab2  Underline \u0a95\u0ab0\u0ac7\u0ab2 \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb .  \n\n" + sd2 + "\n\n");
            }
        } else {


            // For short or empty input only the title changes, showing fixed instructions in the
            // chosen language; txtWords keeps its earlier text.
            langX = globalVariable.getLangx();

            if (langX.equalsIgnoreCase("Hindi")) {
                mTextView.setText("\n\n \u092a\u0939\u0932\u0947 \u0915\u094b\u0908 \u0935\u0947\u092c\u0938\u093e\u0908\u091f , \u0907 \u092e\u0947\u0932 \u092f\u093e \u0905\u0928\u094d\u092f \u0915\u094b\u0908 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0932\u0947\u0916 \u0915\u094b\u092a\u0940 \u0915\u0930\u0947 , \u0907\u0938 \u090f\u092a \u0915\u0947 \u092c\u0939\u093e\u0930 \u0938\u0947 \u0915\u094b\u092a\u0940 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092c\u093e\u0926 \u092e\u0947\u0902 \u0907\u0938 \u0935\u093f\u092d\u093e\u0917 \u092e\u0947\u0902  Load \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 . \u0906\u092a\u0928\u0947 \u091c\u094b \u092d\u0940  Copy Paste \u0915\u093f\u092f\u093e \u0939\u0948 \u0909\u0938 \u0915\u0947 \u0938\u092d\u0940 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0939\u093f\u0902\u0926\u0940 \u0905\u0930\u094d\u0925 \u0915\u093e \u092a\u0942\u0930\u093e \u0932\u093f\u0938\u094d\u091f \u0906\u092a \u0915\u094b \u0928\u0940\u091a\u0947 \u0926\u0947\u0916\u0928\u0947 \u092e\u093f\u0932\u0947\u0917\u093e.   \n\n");
            } else {
                mTextView.setText("\n\n \u0aaa\u0ab9\u0ac7\u0ab2\u0abe\u0a82  \u0a95\u0acb\u0a88  \u0ab5\u0ac7\u0aac\u0ab8\u0abe\u0a88\u0a9f , \u0a88\u0aae\u0ac7\u0a88\u0ab2  \u0a95\u0ac7 \u0a85\u0aa8\u0acd\u0aaf  \u0a95\u0acb\u0a88 \u0aaa\u0aa3  \u0a9c\u0a97\u0acd\u0aaf\u0abe \u0a8f \u0aa5\u0ac0  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0ab2\u0a96\u0abe\u0aa3  \u0a95\u0acb\u0aaa\u0ac0  \u0a95\u0ab0\u0acb  \u0a85\u0aa8\u0ac7 \u0aaa\u0a9b\u0ac0  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2  Load   \u0aac\u0a9f\u0aa8  \u0aaa\u0ab0  \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb.  Copy Paste \u0a95\u0ab0\u0ac7\u0ab2  \u0ab2\u0a96\u0abe\u0aa3 \u0aae\u0abe\u0a82 \u0a86\u0ab5\u0aa4\u0abe  \u0a85\u0a98\u0ab0\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb\u0aa8\u0abe \u0a85\u0ab0\u0acd\u0aa5  \u0aa8\u0ac1\u0a82  \u0ab2\u0ac0\u0ab8\u0acd\u0a9f  \u0a85\u0ab9\u0ac0  \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7 .   \n\n");
            }

        }


        // Clip Board Ends
        linker.addProfiles(profiles);
        // A tap on a linked word in the pasted text looks it up again, speaks it, and shows its
        // meaning in a popup.
        linker.setListener(new LinkerListener() {
            @Override
            public void onLinkClick(String matchedText) {
                // Uppercasing brings the tapped text to the same case used for the candidates, so
                // the same EWord rows are found.
                matchedText = matchedText.toUpperCase();
                Cursor c = dbr.query(TABLE_WORDS, new String[] { "EWord","GWord2","HWord2" }, "EWord=?",
                        new String[] { matchedText }, null, null, null, null);
                        if (c.getCount() > 0){
                    c.moveToFirst();
                    Engword=c.getString(0);
                    langX = globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        Gujword=c.getString(2);
                        // QUEUE_ADD waits for speech already in progress instead of cutting it
                        // off. Under Hindi the word, a fixed phrase and the meaning are spoken,
                        // otherwise only the English word.
                        tts.speak(Engword + "\u0915\u093e \u092e\u0924\u0932\u092c \u0939\u0948   " + Gujword, TextToSpeech.QUEUE_ADD, null);
                    }else {
                        Gujword=c.getString(1);
                        tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                    }
                    // Passing the application context means the popup's views are inflated without
                    // the activity's theme.
                    displayMeaning(getApplicationContext(), Engword, Engword + " = " + Gujword, SHORT_TOAST);

                }else if(c.getCount() <=0){
                    // Retry without the last character (e.g. a plural "s")
                    String mtext = matchedText.substring(0,matchedText.length()-1);
                    // For example, "BOOKS" finds nothing and "BOOK" is tried. When the shorter
                    // form also fails, nothing is spoken or shown.
                    c = dbr.query(TABLE_WORDS, new String[] { "EWord","GWord2","HWord2" }, "EWord=?",
                            new String[] { mtext }, null, null, null, null);
                    if (c.getCount() > 0){
                        c.moveToFirst();
                        Engword=c.getString(0);
                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            Gujword=c.getString(2);
                            tts.speak(Engword + "\u0915\u093e \u092e\u0924\u0932\u092c \u0939\u0948   " + Gujword, TextToSpeech.QUEUE_ADD, null);
                        }else {
                            Gujword=c.getString(1);
                            tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                        }
                        displayMeaning(getApplicationContext(), Engword, Engword + " = " + Gujword, SHORT_TOAST);

                    }
                }
            }
        });

        // Applies the collected profiles and listener to txtDetails as its text stands now.
        linker.update();
        langX = globalVariable.getLangx();
        if (langX.equalsIgnoreCase("Hindi")) {
            // Replaces txtWordsInfo with fixed advice text for the chosen language on every load.
            txt11.setText("\n  \n  \u0928\u090f \u0936\u092c\u094d\u0926 \u0921\u093e\u0932\u0928\u0947 \u0915\u093e \u0915\u093e\u0930\u094d\u092f \u095b\u093e\u0930\u0940 \u0939\u0948 .  " +
                    "\n\n  \u0905\u091a\u094d\u091b\u0940 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u092c\u094b\u0932\u0928\u093e \u0938\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u091c\u094d\u092f\u093e\u0926\u093e \u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0938\u0941\u0928\u0928\u0947 \u0915\u0940 \u0906\u0926\u0924 \u0921\u093e\u0932\u0947\u0902 . \u0910\u0938\u093e \u0915\u0930\u0928\u0947 \u0938\u0947 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0915\u0940 \u0935\u093e\u0915\u094d\u092f \u0930\u091a\u0928\u093e \u0905\u092a\u0928\u0947 \u0906\u092a \u0906\u092a \u0915\u0947 \u092e\u0938\u094d\u0924\u093f\u0937\u094d\u0915 \u092e\u0947\u0902 \u0938\u094d\u091f\u094b\u0930 \u0939\u094b\u0924\u0947 \u091c\u093e\u090f\u0917\u0940 , \u0907\u0938 \u0932\u093f\u090f \u0905\u0932\u0917 \u0905\u0932\u0917 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0932\u0947\u0916 \u0915\u094b\u092a\u0940 \u0915\u0930 \u0915\u0947 \u0909\u0938 \u092e\u0947\u0902 \u0936\u093e\u092e\u093f\u0932 \u0936\u092c\u094d\u0926\u094b\u0902 \u0915\u0947 \u0905\u0930\u094d\u0925 \u090f\u0935\u0902 \u0909\u091a\u094d\u091a\u093e\u0930 \u0938\u0941\u0928\u0928\u0947 \u0915\u093e \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902. \u0930\u094b\u091c\u093e\u0928\u093e \u0910\u0938\u0947 \u0915\u0930\u0928\u0947 \u0938\u0947 \u092d\u0940 \u0906\u092a \u0915\u094b \u0905\u091a\u094d\u091b\u0940 \u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0906\u0928\u0947 \u0932\u0917\u0947\u0917\u093e. \n\n ");
        } else {
            txt11.setText("\n  \n  \u0aa8\u0ab5\u0abe \u0aa8\u0ab5\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb  \u0a89\u0aae\u0ac7\u0ab0\u0ab5\u0abe \u0aa8\u0ac1\u0a82 \u0a9a\u0abe\u0ab2\u0ac1 \u0a9b\u0ac7  \u0aae\u0abe\u0a9f\u0ac7  \u0a9c\u0aaf\u0abe\u0ab0\u0ac7  \u0aa8\u0ab5\u0ac1\u0a82 \u0a85\u0aaa\u0aa1\u0ac7\u0a9f  \u0a86\u0ab5\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0ab0\u0ac7  \u0a85\u0aaa\u0aa1\u0ac7\u0a9f  \u0a95\u0ab0\u0aa4\u0abe \u0ab0\u0ab9\u0acb.  \n\n  \u0ab8\u0abe\u0ab0\u0ac1\u0a82 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0aa4\u0abe \u0ab6\u0ac0\u0a96\u0ab5\u0ac1\u0a82 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0aae\u0abe\u0a82 \u0ab5\u0aa7\u0abe\u0ab0\u0ac7  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe \u0aa8\u0ac0 \u0a9f\u0ac7\u0ab5 \u0aaa\u0abe\u0aa1\u0acb. \u0a86\u0aae \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0 \u0aac\u0acb\u0ab2\u0a9a\u0abe\u0ab2 \u0aa8\u0abe  \u0aa8\u0abf\u0aaf\u0aae\u0acb  \u0aa4\u0aae\u0abe\u0ab0\u0abe  \u0aae\u0aa8 \u0aae\u0abe\u0a82 \u0a86\u0aaa\u0aae\u0ac7\u0ab3\u0ac7  \u0ab8\u0acd\u0a9f\u0acb\u0ab0  \u0aa5\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 \u0aaa\u0aa3  \u0aa8\u0ab5\u0abe\u0a88  \u0ab2\u0abe\u0a97\u0ac7 \u0a8f  \u0ab0\u0ac0\u0aa4\u0ac7 \u0aa4\u0aae\u0ac7 \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0aac\u0acb\u0ab2\u0ab5\u0abe  \u0ab2\u0abe\u0a97\u0ab6\u0acb,  \u0a86\u0aaa\u0aa3\u0ac7 \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0  \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a9c  \u0ab6\u0ac0\u0a96\u0ac0\u0a8f  \u0a9b\u0ac0\u0a8f , \u0a86 \u0aae\u0abe\u0a9f\u0ac7 \u0aaa\u0ab9\u0ac7\u0ab2\u0abe\u0a82 \u0aa4\u0acb \u0aa4\u0aae\u0ac7 \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac7\u0ab2 \u0ab2\u0a96\u0abe\u0aa3 \u0aa8\u0abe \u0a85\u0a98\u0ab0\u0abe  \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa8\u0ac1\u0a82 \u0ab2\u0ac0\u0ab8\u0acd\u0a9f \u0a89\u0aaa\u0ab0  \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7 \u0aa4\u0ac7 \u0a9c\u0acb\u0a88  \u0a85\u0aa8\u0ac7 \u0ab8\u0aae\u0a9c\u0ac0 \u0ab2\u0acb \u0a85\u0aa8\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0ab0 \u0aac\u0abe\u0aa6  \u0aa6\u0ab0\u0ac7\u0a95  \u0ab6\u0aac\u0acd\u0aa6  \u0aaa\u0ab0  \u0a9f\u0a9a  \u0a95\u0ab0\u0ac0 \u0aa8\u0ac7 \u0a8f\u0aa8\u0acb  \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb , \u0a86 \u0ab0\u0ac0\u0aa4\u0ac7 \u0ab0\u0acb\u0a9c \u0a85\u0ab2\u0a97 \u0a85\u0ab2\u0a97 \u0ab2\u0a96\u0abe\u0aa3  \u0a95\u0acb\u0aaa\u0ac0 \u0a95\u0ab0\u0ac0 \u0aa8\u0ac7 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb,  \u0aa8\u0abe  \u0ab8\u0aae\u0a9c\u0abe\u0aaf \u0aa4\u0acb \u0aaa\u0aa3  \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb , \u0a95\u0acb\u0a88 \u0aa8\u0abf\u0aaf\u0aae\u0acb \u0a97\u0acb\u0a96\u0acd\u0aaf\u0abe \u0ab5\u0a97\u0ab0 \u0aa4\u0aae\u0ac7  \u0a85\u0a82\u0a97\u0acd\u0ab0\u0ac7\u0a9c\u0ac0  \u0aac\u0acb\u0ab2\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0ab6\u0acb , try \u0a95\u0ab0\u0ac0 \u0a9c\u0ac1\u0a93.  \n\n ");
        }

        // Replaces the Linker created earlier in this method, so only the profiles added below
        // apply to txtWords.
        linkerwords = new Linker(cl);
        CharSequence clipboardText = cl.getText().toString();

        // txtWords is not empty when the heading and list were set above, or when an earlier load
        // left text there.
        if (!(clipboardText.length() == 0)) {

            // Each English word from sd is looked up again, so it can be linked in the list
            // together with its meaning.
            String sBA = sd.toUpperCase();
            String[] sdarray = sBA.split(",");
            int countc = sdarray.length - 1;
            for (int i = 0; i <= countc; i++) {

                cursor = dbr.query(TABLE_WORDS, new String[] { "EWord","GWord2","HWord2" }, "EWord=?",
                        new String[] { sdarray[i].trim() }, null, null, null, null);
if (cursor.getCount() > 0){
    cursor.moveToFirst();
    // The English word gets a blue profile and its meaning a red one, so in the list each line
    // shows the word linked and the meaning marked in red.
    profiles1.add(new LinkProfile(cursor.getString(0), Color.BLUE, true));
    langX = globalVariable.getLangx();
    if (langX.equalsIgnoreCase("Hindi")) {
        profiles1.add(new LinkProfile(cursor.getString(2), Color.RED, false));
    }else {
        profiles1.add(new LinkProfile(cursor.getString(1), Color.RED, false));
    }
}

                cursor.close();
            }
        }

        Set<String> hs1 = new HashSet<>();
        hs1.addAll(common);
        linkerwords.addProfiles(profiles1);
        // Also marks the word "Underline" where it appears in the list heading.
        linkerwords.addProfiles(new LinkProfile("Underline", Color.BLUE, true));
        // Same lookup, speech and one-character fallback as the listener on the pasted text, but
        // it acts on taps in the meaning list.
        linkerwords.setListener(new LinkerListener() {
            @Override
            public void onLinkClick(String matchedText) {
                matchedText = matchedText.toUpperCase();
                Cursor c = dbr.query(TABLE_WORDS, new String[] { "EWord","GWord2","HWord2" }, "EWord=?",
                        new String[] { matchedText }, null, null, null, null);
                // Only the first matching row is used when EWord appears more than once.
                if (c.getCount() > 0){
                c.moveToFirst();
                Engword=c.getString(0);
                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    Gujword=c.getString(2);
                    tts.speak(Engword + "\u0915\u093e \u092e\u0924\u0932\u092c \u0939\u0948   " + Gujword, TextToSpeech.QUEUE_ADD, null);
                }else {
                    Gujword=c.getString(1);
                    tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                }
                displayMeaning(getApplicationContext(), Engword, Engword + " = " + Gujword, SHORT_TOAST);

                }else if(c.getCount() <=0){
                    // Retry without the last character (e.g. a plural "s")
                    String mtext = matchedText.substring(0,matchedText.length()-1);
                    c = dbr.query(TABLE_WORDS, new String[] { "EWord","GWord2","HWord2" }, "EWord=?",
                            new String[] { mtext }, null, null, null, null);
                    if (c.getCount() > 0){
                        c.moveToFirst();
                        Engword=c.getString(0);
                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            Gujword=c.getString(2);
                            tts.speak(Engword + "\u0915\u093e \u092e\u0924\u0932\u092c \u0939\u0948   " + Gujword, TextToSpeech.QUEUE_ADD, null);
                        }else {
                            Gujword=c.getString(1);
                            tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                        }
                        displayMeaning(getApplicationContext(), Engword, Engword + " = " + Gujword, SHORT_TOAST);

                    }
                }
            }
        });

        // update must come last, after the text, profiles and listener are all set, so the list's
        // links reflect this load.
        linkerwords.update();
    }

}
