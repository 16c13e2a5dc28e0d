/*
 * Shows one chapter's text from a bundled asset and makes chosen words tappable; a tap looks the
 * word up in a local SQLite words table, shows the English and Gujarati meaning in a custom toast
 * and speaks the English word. onCreate reads the chapter number, titles, section name and paid
 * flag from the Globals application object, cuts the chapter out of the asset text, and reads that
 * chapter's word list from the chapters table. It builds link profiles from that list and hands
 * them to a Linker, then calls update. The TextToSpeech engine is created in onCreate, gets its
 * language in onInit, is stopped in onPause and is shut down in onDestroy.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ShowDetailsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener
{
    /**
     * Chno is kept as a string because it serves both as the index into the '@'-split asset text
     * and as the query argument for the chapters table.
     */
    private String assetText,CurrentChapter,Chno,LevelNo;

    private  String ChapterTitle = "";
    /**
     * 0 shows and loads the banner ad and hides frame2; any other value hides the ad and shows
     * frame2.
     */
    private  int paid;

    /**
     * Request code that checkTTS passes to startActivityForResult.
     */
    private final int CHECK_CODE = 0x1;

    ListView listx;
    /**
     * Built when the field is set, with this activity as its context; the database handles are
     * opened only in onCreate.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    private SQLiteDatabase dbw;
    private SQLiteDatabase dbr;
    static String DATABASE_NAME = "firstRead";
    public static final String TABLE_WORDS = "words";
    public static final String TABLE_CHAPTERS = "chapters";
    private static final String KEY_EWORD = "eword";
    private static final String KEY_GWORD = "gword";
    /**
     * The same "chno" column name serves as the id column in queries on both tables.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_CHWORD = "chwords";

    private TextToSpeech tts;
    /**
     * Hold the pair from the latest successful lookup; each match overwrites them.
     */
    private String Engword ="";
    private String Gujword ="";
    /**
     * Toast.LENGTH_SHORT is also 0, so callers that pass it get the short duration.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details);

        Globals g = (Globals) getApplicationContext();

        // Lookups go through dbr; dbw is opened from the same helper.
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        // The engine starts asynchronously and reports back through onInit, where the language is
        // set.
        tts = new TextToSpeech(getApplicationContext(), this);
        checkTTS();

        String ChapterName = g.getChapterName();
        Chno = g.getChno();
        LevelNo = g.getSectionName();
        ChapterTitle = g.getChapterTitle();
        String gujtitle = g.getGujTitle();
        String SectionName = g.getSectionName();
        paid = g.getPaid();

        AssetManager asset = this.getAssets();
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Lohit-Gujarati.ttf"); //use this.getAssets if you are calling from an Activity
        TextView pageTitle = (TextView) findViewById(R.id.tView2);
        pageTitle.setTypeface(typeface);
        pageTitle.setText("Page 1 of Chapter " + Chno);

       try
        {

            // Chapters are separated by '@', so Chno picks a segment by index: for Chno "3",
            // str[3] is the text between the third and fourth '@', and str[0] is whatever comes
            // before the first one.
            InputStream is = asset.open("chapters_unicode.txt");

            // The buffer is sized from available() and filled with a single read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Decoded with the platform default charset, which is UTF-8 on Android, so the
            // Gujarati text survives.
            assetText = new String(buffer);
            String str[] = assetText.split("@");
            CurrentChapter = str[Integer.valueOf(Chno)];
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        TextView l1 = (TextView) findViewById(R.id.textView4);

        l1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent reportIntent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(reportIntent);
                //click change activity
            }
        });

        TextView chapterLink = (TextView) findViewById(R.id.textView5);
        chapterLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a fresh instance of this activity, which rereads the same chapter from
                // Globals.
                Intent intent = new Intent(getApplicationContext(), ShowDetailsActivity.class);
                startActivity(intent);
                //click change activity
            }
        });

        TextView pageLink = (TextView) findViewById(R.id.textView6);
        pageLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
                //click change activity
            }
        });

        l1.setText(SectionName);
        chapterLink.setText("Chapter " + Chno);
        pageLink.setText("Page 1");


        FrameLayout fl = (FrameLayout) findViewById(R.id.frame2);
        // The ad request is built and loaded only for the unpaid case.
        if (paid == 0) {


            AdView madView = (AdView) findViewById(R.id.adView5);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            madView.setVisibility(View.VISIBLE);
            madView.loadAd(adRequest);
            fl.setVisibility(View.INVISIBLE);

        } else {
            AdView madView1 = (AdView) findViewById(R.id.adView5);
            madView1.setVisibility(View.GONE);
            fl.setVisibility(View.VISIBLE);
        }

        ImageView imgFb = (ImageView) findViewById(R.id.imageView4);
        imgFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a fixed plain-text message through the system chooser so the user picks
                // the target app.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                String sAux = "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "Share via"));
            }
        });




        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        TextView txtSmall = (TextView) findViewById(R.id.txtSmall);
        txtSmall.setText(ChapterTitle);
        TextView gtitle = (TextView) findViewById(R.id.txtGujTitle);
        gtitle.setText(gujtitle);



        TextView txt = (TextView) findViewById(R.id.txtDetails);
        txt.setText(CurrentChapter);

        // Profiles added below take effect only when update() is called at the end of onCreate.
        final Linker linker = new Linker(txt);

        ArrayList ProfileList = new ArrayList();
        ArrayList<LinkProfile> profiles = new ArrayList<LinkProfile>();




        // Fetches the chapter's row; column 1 holds its words as one space-separated string.
        final Cursor cursorx = dbr.query(TABLE_CHAPTERS, new String[]{KEY_ID,
                        KEY_CHWORD}, KEY_ID + "=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        // The table must hold a row for Chno, or getString(1) below fails on the empty cursor.
        cursorx.moveToFirst();

        // For a stored list "apple book cat", three dark gray profiles are added, one for each
        // word.
        String[] Words =  cursorx.getString(1).split(" ");
        int last = Words.length-1;
        for (int i = 0; i <= last;i++)
        {
            profiles.add(new LinkProfile(Words[i], Color.DKGRAY, true));
            cursorx.moveToPosition(i + 1);
        }
       cursorx.close();

        // Each word of the chapter title is added in red with false as the third argument, unlike
        // the chapter words.
        String[] NewWords =  ChapterTitle.split(" ");
        int lster = NewWords.length-1;
        for (int j = 0; j <= lster;j++)
        {
            profiles.add(new LinkProfile(NewWords[j], Color.RED, false));
        }

        linker.addProfiles(profiles);

        // These two words are added one at a time, after the list.
        linker.addProfiles(new LinkProfile("Next", Color.RED, true));
        linker.addProfiles(new LinkProfile("Chapter", Color.BLUE, true));



        linker.setListener(new LinkerListener() {

            @Override
            public void onLinkClick(String word) {

                // The query compares eword with '=', which is case-sensitive, so the tapped word
                // is upper-cased before it is matched.
                word = word.toUpperCase();
                final Cursor cursor = dbr.query(TABLE_WORDS, new String[]{KEY_ID,
                                KEY_EWORD, KEY_GWORD}, KEY_EWORD + "=?",
                        new String[]{word}, null, null, null, null);

                if (cursor.getCount() > 0) {

                    cursor.moveToFirst();

                    // Column 1 is the English word and column 2 the Gujarati meaning, following
                    // the column order of the query.
                    Engword = cursor.getString(1);
                    Gujword = cursor.getString(2);
                    displayMeaning(ShowDetailsActivity.this, Engword, Engword + " = " + Gujword, Toast.LENGTH_SHORT);
                   // QUEUE_ADD appends to the speech queue, so quick successive taps are spoken in
                   // order instead of cutting each other off.
                   tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                }
                else
                {
                    if (cursor.getCount() <= 0) {


                        // retry without the last character (e.g. a plural "s")
                        word= word.substring(0,word.length() - 1);
                        // Worked case: a tap on "Books" becomes "BOOKS"; if that finds no row,
                        // "BOOK" is tried, and if that also misses nothing is shown or spoken.
                        final Cursor cursorx = dbr.query(TABLE_WORDS, new String[]{KEY_ID,
                                        KEY_EWORD, KEY_GWORD}, KEY_EWORD + "=?",
                                new String[]{word}, null, null, null, null);

                        if (cursorx.getCount() > 0) {

                            cursorx.moveToFirst();

                            Engword = cursorx.getString(1);
                            Gujword = cursorx.getString(2);
                            displayMeaning(ShowDetailsActivity.this, Engword, Engword + " = " + Gujword, Toast.LENGTH_SHORT);
                            tts.speak(Engword, TextToSpeech.QUEUE_ADD, null);
                        }
                        cursorx.close();

                    }
                }
                cursor.close();
            }
        });

        linker.update();
    }




    /**
     * Inflates toast_layout, sets the Gujarati font on its text and shows it centred 300 px below
     * the top; any exception is swallowed, so a failure shows nothing.
     */
    public void displayToast(Context context, String text, int duration) {
        try {

            View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            View root = layout.findViewById(R.id.toast_layout_root);
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            TextView textView = (TextView) layout.findViewById(R.id.text);
            AssetManager am = this.getAssets();
            Typeface typeface1 = Typeface.createFromAsset(this.getAssets(), "fonts/Lohit-Gujarati.ttf");

            textView.setTypeface(typeface1);

            textView.setText(text);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
            if (duration == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(root);
            toast.show();
        } catch (Exception e) {
        }

    }

    /**
     * Same approach as displayToast, but text3 gets the plain English word and text4 gets the full
     * "ENGLISH = meaning" line in the Gujarati font, 450 px from the top.
     */
    public void displayMeaning(Context context, String Engword,String text, int duration) {
        try {

            View layout = LayoutInflater.from(context).inflate(R.layout.toast_meaning_layout, null);
            View root = layout.findViewById(R.id.toast_layout_root);
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            TextView textView4 = (TextView) layout.findViewById(R.id.text4);
            TextView textView3 = (TextView) layout.findViewById(R.id.text3);
            textView3.setText(Engword);

            AssetManager am = this.getAssets();
            Typeface typeface1 = Typeface.createFromAsset(this.getAssets(), "fonts/Lohit-Gujarati.ttf");

            textView4.setTypeface(typeface1);

            textView4.setText(text);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 450);
            // The onLinkClick calls pass Toast.LENGTH_SHORT (0), which equals SHORT_TOAST, so word
            // meanings use the short duration.
            if (duration == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(root);
            toast.show();
        } catch (Exception e) {
        }

    }


    public void displayInterstitial() {
    }

    @Override
    public void onPause() {
        // Stops any speech still playing when the user leaves the screen.
        if (tts != null)
            tts.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // shutdown releases the engine; it follows stop so the engine is halted first.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Opens Level1Page1Activity and finishes this one, so Back from there does not return here.
     */
    public void ShowLineList(View v)
    {
        Intent linelist = new Intent(this, Level1Page1Activity.class);
        startActivity(linelist);
        finish();
    }


    /**
     * Back always goes to RecipeListActivity and finishes this screen, whatever screen came before
     * it.
     */
    @Override
    public void onBackPressed() {

        Intent linelist = new Intent(this, RecipeListActivity.class);
        startActivity(linelist);
        finish();
    }


    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Uses the device's default locale; missing data or an unsupported language is only
            // logged, and later speak calls are still made.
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
        Intent in = new Intent();
        in.setAction
                (TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // Throws ActivityNotFoundException when no installed activity handles the check
            // intent; it is logged and the engine created in onCreate stays in use.
            startActivityForResult(in, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * A native method implemented in native code.
     */
    public native String stringFromJNI();

}
