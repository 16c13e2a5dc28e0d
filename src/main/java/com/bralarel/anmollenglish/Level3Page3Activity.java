/*
 * Runs a jumbled-sentence exercise for one chapter. Each sentence in the chapter's script is split
 * on spaces, shuffled and shown in a grid, and the user rebuilds it by tapping the words in order.
 * PopulateNew loads the sentence at the static LineNo and then advances LineNo. The grid click
 * handler counts taps in TryCount; once the count equals WordCount it grades the built answer and,
 * on success, adds 5 to score and jlines in the chapter's level3 row. Grading also schedules two
 * delayed tasks: PopulateTask resets the answer styling, and myTimerTask loads the next sentence
 * or, after the last one, shows closing messages and closes both databases. The first sentence
 * appears only after the TextToSpeech engine calls onInit.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Level3Page3Activity extends AppCompatActivity implements TextToSpeech.OnInitListener  {
    AudioManager audioManager;
    TextView gujtext;
    /**
     * Chapter key used in every query; it is re-read from Globals before each query, so the value
     * in Globals is the one that counts.
     */
    private String Chno;
    private Globals globalVariable;
    private SQLiteDatabase db;
    private Cursor cursor;
    private static int Intervalx;
    private static int Intervaly;
    /**
     * Column names for the chscript and level3 tables; KEY_ID "chno" is the key column in both
     * tables queried here.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_LINETEXT = "linetext";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_SCORE = "score";

    private static final String KEY_JLINES = "jlines";
    private static final String KEY_SHOWSCORE = "showscore";
    private int ShowAdvt;
    /**
     * Copied from Globals in onCreate; a value of 1 skips the interstitial ad, and any other value
     * requests one.
     */
    private int paid;

    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_SCRIPT = "chscript";
    public static final String TABLE_LINES = "lines";
    public static final String TABLE_LEVEL3 = "level3";
    private String commonx = "";
    /**
     * A value equal to "Hindi" (case ignored) selects Hindi texts and messages; every other value
     * selects Gujarati.
     */
    private String langX ;

    // Resourc Text Index
    public static int LineNo = 0;
    /**
     * Number of chscript rows for the chapter, set by PopulateNew; once LineNo reaches this count,
     * myTimerTask ends the exercise instead of loading another sentence.
     */
    private int LinesCount = 0;
    static String DATABASE_NAME = "firstRead";
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;

    /**
     * Built at field initialisation with the activity as context; dbr and dbw are opened from it
     * in onCreate.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);

    /**
     * Either "On" or "Off"; it gates the tap beep and every tts.speak call, and the speaker icon
     * toggles it.
     */
    private String Speakerx = "On";
    /**
     * Amount AddScore adds to both the score and jlines columns.
     */
    private int Scorex = 0;
    private SoundPool soundPool;
    private int soundID;
    private GridView gridView;
    boolean loaded = false;
    public SimpleAdapter adapter;
    ListView listView;
    final List<HashMap<String,String>> aList = new ArrayList<HashMap<String, String>>();

    /**
     * displayToast only tests for equality with SHORT_TOAST, so any other value, LONG_TOAST
     * included, gives a long toast.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    /**
     * Taps made on the current sentence, reset by PopulateNew; it is static, so all instances of
     * this activity share it.
     */
    public static int TryCount = 0;
    /**
     * Number of space-separated tokens in the current sentence; grading happens when TryCount
     * reaches this number.
     */
    public static int WordCount = 0 ;

    private TextToSpeech tts;
    private final int CHECK_CODE = 1;
    private int width;
    private int height;


    /**
     * timer and myTimerTask carry the delayed move to the next sentence; advancePending records
     * that onPause cancelled such a move, so onResume can restart it.
     */
    myTimerTask myTimerTask;
    Timer timer;
    private boolean advancePending = false;

    /**
     * timer2 and populateTask carry the delayed reset of the answer box colours and of the tick or
     * cross image.
     */
    PopulateTask populateTask;
    Timer timer2;
    /**
     * Stays null when paid is 1; displayInterstitial is only reached through this ad's listener.
     */
    private InterstitialAd interstitial;
    Random random;


    /**
     * Wires views and listeners only; the first sentence is not loaded here but from onInit, after
     * TextToSpeech has started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level3_3);
        globalVariable = (Globals) getApplicationContext();
        paid = globalVariable.getPaid();
        // Loads SQLCipher's native libraries; this runs before the two databases are opened below.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(this);

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        Chno = globalVariable.getChno();

        gridView = findViewById(R.id.gridview1);
        // LineNo is static, so it is reset here to make each new visit start at the first sentence
        // even if an earlier instance advanced it.
        LineNo = 0;

        TextView title = findViewById(R.id.titlelines);
        langX = globalVariable.getLangx();
        if (langX.equalsIgnoreCase("Hindi"))
        {
            title.setText(R.string.jumble3_htitle);
        } else
        {
            title.setText(R.string.jumble3_title);
        }
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        Button btnNext;

        btnNext = findViewById(R.id.buttonnext2);
        // Sets the page name to "Page 4" and replaces this screen with OkActivity; finish removes
        // this activity from the back stack.
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                globalVariable.setPageName("Page 4");
                Intent intent = new Intent(getApplicationContext(), OkActivity.class);
                startActivity(intent);
                finish();
            }
        });

        final TextView txtEnd = findViewById(R.id.txtEnd);
        GridView mylist;
        mylist = findViewById(R.id.gridview1);

        // A single-stream pool; the beep sample plays on each word tap while the speaker is on,
        // and on every speaker toggle.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        soundID = soundPool.load(this, R.raw.beep, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });

        String sectname = globalVariable.getSectionName();


        TextView textView4,textView5,textView6;
        textView4 = findViewById(R.id.textView4);
        textView5 = findViewById(R.id.textView5);
        textView6 = findViewById(R.id.textView6);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ConversationActivity.class);
                startActivity(intent);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ExplainActivity.class);
                startActivity(intent);
            }
        });
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
            }
        });

        // Breadcrumb labels; each click handler above opens its activity without finishing this
        // one, so Back returns here.
        textView4.setText("Conversation");
        textView5.setText("Chapter " + Chno);
        textView6.setText("Page 3");

        Typeface tf_normal = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView tv = findViewById(R.id.titlelines);
        TextView txtword = findViewById(R.id.eword);
        tv.setTypeface(tf_normal);
        txtword.setTypeface(tf_normal);
        gujtext = findViewById(R.id.gujtext1);

        // Non-paid users get an interstitial from one of three ad units; nextInt(3)+1 yields 1, 2
        // or 3 with equal chance, and the ad is shown as soon as it loads.
        if (paid != 1)
        {
            interstitial = new InterstitialAd(this);
            int randomNumber = new Random().nextInt(3) + 1;
            if (randomNumber==1){
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");// Ad 1
            }
            if (randomNumber==2){
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000002");// Ad 2
            }
            if (randomNumber==3){
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000003");// Ad 3
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }

        final ImageView ImageSpeaker = findViewById(R.id.imageSpeaker);
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The beep plays in both directions. Turning the speaker off sets the
                // turnon_speaker image, and turning it on sets turnoff_speaker; each direction
                // shows a toast in Hindi or Gujarati according to langX.
                if (Speakerx.equalsIgnoreCase("On"))
                {
                    float volume = 1;
                    soundPool.play(soundID, volume, volume, 1, 0, 1f);
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    if (langX.equalsIgnoreCase("Hindi"))
                    {
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", SHORT_TOAST);
                    }else
                    {
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", SHORT_TOAST);
                    }
                    Speakerx = "Off";
                } else
                {
                    float volume = 1;
                    soundPool.play(soundID, volume, volume, 1, 0, 1f);
                    Speakerx = "On";
                    if (langX.equalsIgnoreCase("Hindi"))
                    {
                        displayToast(getApplicationContext(), "स्पीकर चालू किया ", SHORT_TOAST);
                    }else
                    {
                        displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", SHORT_TOAST);
                    }
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);

                }

            }
        });

        TextView answer = findViewById(R.id.answertext); // Words clicked by the user so far

        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Text To Speech Creation
        tts = new TextToSpeech(this, this);
        // The TextToSpeech object above registers this activity as its init listener, so onInit,
        // and with it the first PopulateNew, runs later and asynchronously.
        checkTTS();

        // Get Width and Height of Display

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;


        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");


        // When User clicks on Jumbled word
        // Find the Correct Word Clicked
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Assumes each grid cell is a LinearLayout whose first child is the TextView
                // holding the word.
                LinearLayout lv = (LinearLayout) view;
                TextView txt = (TextView) lv.getChildAt(0);

                Globals globals = (Globals) getApplicationContext();
                // Refreshes Chno from Globals so that the score update below targets the current
                // chapter.
                Chno = globals.getChno();

                TextView txtAnswer = findViewById(R.id.answertext);   // Words clicked so far

                // Holds the correct sentence, written by PopulateNew, and serves as the reference
                // for grading.
                TextView txtAnswertag = findViewById(R.id.answertag);

                // Count the words the user has clicked for this line
                TryCount++;

                // Display Current User Clicked Answer
                txtAnswer.setText(txtAnswer.getText() + " " + txt.getText());

                // User Clicked Answer Indicator BeeP
                if (Speakerx.equalsIgnoreCase("On")) {
                    // Beep for each tap, played only while Speakerx is "On".
                    float volume =1;
                    soundPool.play(soundID, volume, volume, 1, 0, 1f);
                }

                // Highlight the User Selected Word
                txt.setBackground(getResources().getDrawable(R.drawable.rounded_ltblue));

                // Scrolls the grid so that the tapped position stays in view.
                final GridView gridView = findViewById(R.id.gridview1);
                gridView.setSelection(i);

                // All words of the line clicked: check the answer
                if (TryCount == WordCount) {

                    // Cancels any earlier pending advance so that only one is scheduled at a time.
                    // The task fires once, after 3 seconds: myTimerTask cancels its own timer on
                    // its first run, so the 10-second period never repeats.
                    if (timer!=null) {
                        timer.cancel();
                    }
                    timer = new Timer(); // Timer object
                    myTimerTask = new myTimerTask(); // New Timertask Object
                    timer.schedule(myTimerTask, 3000, 10000);// Start Timer, after 3000ms, repeat every 10 Secs

                    TextView txteng = findViewById(R.id.answertext);
                    TextView txtword = findViewById(R.id.answertag);

                    if (txtword.getText().toString().equalsIgnoreCase(txteng.getText().toString().trim())) {     // If Correct
                        displayToast(getApplicationContext(), "Correct, 5 points !", SHORT_TOAST);
                        ImageView img = findViewById(R.id.imageViewWT);
                        img.setBackgroundResource(R.drawable.correct);
                        img.setVisibility(View.VISIBLE);
                        txteng.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        txteng.setTextColor(Color.WHITE);
                        // Apply Ainmation and timer
                        txteng.startAnimation(animAlpha);
                        int score = 0;
                        int jlines = 0;

                        // Add 5 Points
                        Cursor c3 = dbr.query(TABLE_LEVEL3, new String[] { KEY_ID, KEY_SCORE , KEY_JLINES, KEY_SHOWSCORE}, KEY_ID + "=?",
                                new String[] { String.valueOf(Chno) }, null, null, null, null);

                        // Expects the chapter to have a level3 row already; only the first
                        // matching row is read. Score and jlines pass through Globals and are read
                        // back, so score 20 and jlines 15 become 25 and 20, and the update writes
                        // them to every row with this chno.
                        c3.moveToFirst();

                        globals.setScore(c3.getInt(1));
                        globals.setJline(c3.getInt(2));

                        c3.close();

                        score = globals.getScore();
                        score = score + 5;
                        jlines = globals.getJline();
                        jlines = jlines + 5;

                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, score);
                        values.put(KEY_JLINES, jlines);

                        // updating row
                        dbw.update(TABLE_LEVEL3, values, KEY_ID + " = ?",
                                new String[]{Chno});

                       // QUEUE_ADD places both phrases after any speech already queued, so they
                       // play in order and nothing is cut off.
                       if (Speakerx.equalsIgnoreCase("On")) {
                           tts.speak("Correct ! ", TextToSpeech.QUEUE_ADD, null);    // Correct
                           tts.speak("5 points." , TextToSpeech.QUEUE_ADD, null);
                        }

                        // Schedules the styling reset with the same 3-second delay as the advance;
                        // any earlier reset is cancelled first, so only one is pending.
                        if (timer2!=null) {
                            timer2.cancel();
                        }

                        timer2 = new Timer(); // Timer object
                        populateTask = new PopulateTask(); // New Timertask Object
                        timer2.schedule(populateTask, 3000, 10000);// Start Timer, after 3000ms, repeat every 10 Secs

                        txteng.startAnimation(animAlpha);

                    } else {

                        // A wrong answer costs no points but gives no retry either: myTimerTask is
                        // already scheduled above, so the next sentence still loads after 3
                        // seconds.
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }

                        txteng.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        txteng.setTextColor(Color.WHITE);

                        // Apply Ainmation and timer
                        txteng.startAnimation(animAlpha);

                        ImageView img = findViewById(R.id.imageViewWT);
                        img.setBackgroundResource(R.drawable.wrong);
                        img.setVisibility(View.VISIBLE);

                        if (timer2!=null) {
                            timer2.cancel();
                        }

                        timer2 = new Timer(); // Timer object
                        populateTask = new PopulateTask(); // New Timertask Object
                        timer2.schedule(populateTask, 3000, 10000);// Start Timer, after 3000ms, repeat every 10 Secs
                       }
                }

            }
        });
    }


    /**
     * Performs the same read-modify-write as the correct-answer branch, but adds Scorex to both
     * columns and reads the chapter from globalVariable.
     */
    private void AddScore() {

        int score = 0;
        int jlines = 0;

        Chno = globalVariable.getChno();

        // Update Scrore in Sqlite Database
        Cursor c3 = dbr.query(TABLE_LEVEL3, new String[] { KEY_ID, KEY_SCORE ,KEY_JLINES, 	KEY_SHOWSCORE	}, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);

        // Needs an existing level3 row for Chno; column 1 is score and column 2 is jlines,
        // matching the projection order above.
        c3.moveToFirst();

        globalVariable.setScore(c3.getInt(1));
        globalVariable.setJline(c3.getInt(2));

        c3.close();

        score = globalVariable.getScore();
        score = score + Scorex;
        jlines = globalVariable.getJline();
        jlines = jlines + Scorex;

        // Writing Scrore in database
        ContentValues values = new ContentValues();
        values.put(KEY_ID, Chno);
        values.put(KEY_SCORE, score);
        values.put(KEY_JLINES, jlines);

        // updating row
        dbw.update(TABLE_LEVEL3, values, KEY_ID + " = ?",
                new String[]{Chno});

    }

    /**
     * Stopping and shutting down the TTS engine releases it, and cancelling both timers stops any
     * pending task from posting view work after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timer2!= null) {
            timer2.cancel();
            timer2 = null;
        }

        super.onDestroy();

    }

    /**
     * Speech stops and both timers are cancelled. advancePending is set only when an advance was
     * waiting; the styling reset on timer2 is dropped and is not restored on resume.
     */
    @Override
    public void onPause() {

        if (tts != null) {
            tts.stop();
         }

        if (timer != null) {
            timer.cancel();
            timer = null;
            advancePending = true;
        }

        if (timer2!= null) {
            timer2.cancel();
            timer2 = null;
        }

        super.onPause();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so resuming builds a new Timer and a new
     * task, which gives the advance a fresh 3-second delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (advancePending) {
            advancePending = false;
            timer = new Timer(); // Timer object
            myTimerTask = new myTimerTask(); // New Timertask Object
            timer.schedule(myTimerTask, 3000, 10000);// Start Timer, after 3000ms, repeat every 10 Secs
        }
    }


    /**
     * Sets the device's default locale for speech; an unsupported language or a failed start is
     * only logged. PopulateNew runs whatever the status, so the first sentence still appears
     * without working speech.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        }
        else {
            Log.e("TTS", "Initilization Failed");
        }

        PopulateNew();
    }

    /**
     * Starts the engine's data check with request code CHECK_CODE; if no activity handles the
     * intent, the error is logged and creation carries on.
     */
    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * duration equal to SHORT_TOAST (0) gives a short toast; any other value gives a long one. Any
     * exception while building the toast is caught, and the message is silently not shown.
     */
    public void displayToast(Context context, String message, int duration) {

        try {
            LayoutInflater inflater = LayoutInflater.from(context);

//Create our Custom View
            View layout = inflater.inflate(R.layout.toast_layout, null);

            // The toast uses the toast_layout_root view taken from the inflated layout, which
            // carries the custom image and text.
            View toastRoot = layout.findViewById(R.id.toast_layout_root);
            ImageView image = layout.findViewById(R.id.image);
            TextView text = layout.findViewById(R.id.text);
            // The Gujarati font is loaded from assets on each call so that Gujarati and Hindi
            // messages can be displayed.
            Typeface myfonts = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(myfonts);

//Set Custom Content
            text.setText(message);
            Random rand = new Random();
            int value = rand.nextInt(40);
            int valuey = rand.nextInt(600);


            //Create the Toast Object
            Toast toast = new Toast(context);
            // The toast is anchored at the bottom and offset 275 pixels upward.
            toast.setGravity(Gravity.BOTTOM, 0, 275);
            if (duration == SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastRoot);   //Set the View
            toast.show();
        } catch (Exception e) {
        }

    }

    /**
     * Does the same as the Next button: sets "Page 4", opens OkActivity and finishes. Its public
     * View-parameter signature fits a layout onClick handler.
     */
    public void ShowScore(View view) {
        Globals globals = (Globals) getApplicationContext();
        globals.setPageName("Page 4");
        Intent intent = new Intent(this, OkActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back goes explicitly to Level3Page2Activity and finishes this screen instead of popping the
     * back stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, Level3Page2Activity.class);
        startActivity(intent);
        finish();
    }

    public native String stringFromJNI();


    /**
     * Loads the sentence at LineNo into the views, resets TryCount, computes WordCount, shuffles
     * the words into a new grid adapter and then advances LineNo; both onInit and myTimerTask call
     * it on the UI thread.
     */
    public void PopulateNew()
    {

        Chno = globalVariable.getChno();
        langX = globalVariable.getLangx();

        List<HashMap<String,String>> aList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hm = new HashMap<String, String>();

        // Get English Text

        TryCount = 0;

        // Fetches every script row of the chapter; moveToPosition(LineNo) then picks the LineNo-th
        // row in the order the query returns, since the query sets no explicit ordering.
        Cursor cursor = dbr.query(TABLE_SCRIPT, new String[] { KEY_ID, KEY_LINETEXT , KEY_GLINE , KEY_HLINE }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);


        // Refreshed on every call, so myTimerTask's end check always compares LineNo against the
        // current row count.
        LinesCount = cursor.getCount();

        cursor.moveToPosition(LineNo);

        TextView txtword = (TextView) findViewById(R.id.eword);   // English Word Texts
        TextView gujtext1 = (TextView) findViewById(R.id.gujtext1); // Gujarti Texts
        TextView txteng = (TextView) findViewById(R.id.answertext);  // Words clicked by the user
        TextView txtword1 = (TextView) findViewById(R.id.answertag);  // Store correct coniform answer


        txteng.clearComposingText(); // Clear Answer
        txteng.setText("");
        // Column 1, the English sentence, goes both to the hidden reference answertag and to the
        // visible eword; column 3 (Hindi) or column 2 (Gujarati) fills the translation view.
        txtword1.setText(cursor.getString(1));
        txtword.setText(cursor.getString(1));    // Display English Text

        String str = cursor.getString(1);    // Get current English Text


        if (langX.equalsIgnoreCase("Hindi"))
        {
            gujtext1.setText(cursor.getString(3));
        } else
        {
            gujtext1.setText(cursor.getString(2));
        }

        Log.d("HindiLines", "Hindi = "+ cursor.getString(3)+ cursor.getString(2)  );

        // Count of Words
        WordCount = str.split(" ").length;

        String[] lines = str.split(" ");

        TextView txtEnd = findViewById(R.id.txtEnd) ;
        int sentenceNo = LineNo + 1;
        // sentenceNo is 1-based for display. With LineNo 0 and 12 rows this shows "Sentence 1 of 12".
        txtEnd.setText("Sentence " + sentenceNo + " of " + LinesCount);

        Random r = new Random();
        int low = 0;
        int high = LinesCount - 1 ;
        int result = r.nextInt(high-low+1) + low;

        cursor.moveToPosition(result);
        // Arrays.asList is backed by the lines array, so shuffling the list reorders lines itself,
        // and that shuffled array is what CustomGrid receives.
        Collections.shuffle(Arrays.asList(lines)); // Shuffle the words of the current line.

        // LineNo advances after the sentence is shown. With 12 rows, showing row 11 leaves LineNo
        // at 12, and myTimerTask's test 12 <= 11 then fails, which ends the exercise.
        if (LineNo <= LinesCount - 1)
            LineNo++;

        // A new adapter is built for each sentence and replaces the previous grid contents along
        // with their highlighted backgrounds.
        CustomGrid adapterx = new CustomGrid(this, lines);
        gridView.setAdapter(adapterx);

        cursor.close();
    }

    /**
     * Runs on the Timer's thread, so all view changes are posted to the UI thread; cancelling
     * timer2 there stops the 10-second repeat, so the reset happens once per answer.
     */
    class PopulateTask extends TimerTask {

        @Override
        public void run() {

            Globals globals = (Globals) getApplicationContext();

            runOnUiThread(new Runnable() {
                public void run() {

                    // Returns the answer box to its neutral white background and blue text after
                    // the green or red result styling.
                    TextView txteng1 = findViewById(R.id.answertext);
                    txteng1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    txteng1.setTextColor(Color.BLUE);

                    ImageView img = findViewById(R.id.imageViewWT);
                    img.setVisibility(View.INVISIBLE);

                    if (timer2!=null) {
                        timer2.cancel();
                        timer2 = null;
                    }
               }
            });

        }
    }

    /**
     * Runs on the Timer's thread and posts to the UI thread; it either loads the next sentence or
     * finishes the exercise, and in both cases it cancels timer, so one full answer triggers at
     * most one advance.
     */
    class myTimerTask extends TimerTask {

        @Override
        public void run() {
            Globals globals = (Globals) getApplicationContext();

            runOnUiThread(new Runnable() {
                public void run() {

                    final ImageView img = findViewById(R.id.imageViewWT);
                    img.setVisibility(View.INVISIBLE);

                    // LineNo already points past the sentence just graded, so this holds while
                    // unshown rows remain.
                    if (LineNo <= LinesCount - 1 )
                    {
                        // If There Are More Lines to Read
                        // Show the next line

                        PopulateNew();
                    }
                    else
                    {
                        // End of the exercise: the grid is hidden so no further taps can be
                        // graded, and a thank-you message in the chosen language goes to the toast
                        // and to eword.
                        if (timer!=null) {
                            timer.cancel();
                            timer = null;
                        }
                        TextView txtword = findViewById(R.id.eword);   // English Word Texts
                        TextView txteng   = findViewById(R.id.answertext);  // Words clicked by the user
                        final GridView gridView = findViewById(R.id.gridview1);
                        gridView.setVisibility(View.INVISIBLE);
                        if (langX.equalsIgnoreCase("Hindi"))
                        {
                            displayToast(getApplicationContext(), "\u0927\u0928\u094d\u092f\u0935\u093e\u0926 , \u0906\u092a\u0928\u0947 \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u0940 \u0939\u0948 , \u0905\u092c \u0906\u0917\u0947 \u092c\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f  Next  \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902   ", LONG_TOAST);
                            txtword.setText("\u0927\u0928\u094d\u092f\u0935\u093e\u0926\u094d ! ");
                        } else
                        {
                            displayToast(getApplicationContext(), "\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6 , \u0aa4\u0aae\u0ac7 \u0a86 \u0a9f\u0ac7\u0ab8\u0acd\u0a9f \u0aaa\u0ac2\u0ab0\u0acd\u0aa3 \u0a95\u0ab0\u0ac0 \u0a9b\u0ac7 ,  \u0ab9\u0ab5\u0ac7  \u0a86\u0a97\u0ab3  \u0ab5\u0a98\u0ab5\u0abe  \u0aae\u0abe\u0a9f\u0ac7  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2  Next  \u0aac\u0a9f\u0aa8 \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0acb.  ", LONG_TOAST);
                            txtword.setText("\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6 ! ");
                        }

                        txteng.setText(" \u0905\u092d\u093f\u0928\u0928\u094d\u0926\u0928 ! , \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u093f\u092f\u093e \u0939\u0948 , \u0906\u0917\u0947 \u092c\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f Next \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 ");

                        // Both handles are closed because no further sentence loads in this
                        // branch; any later query on dbr or dbw in this instance would need them
                        // reopened.
                        if (dbr.isOpen()) {
                            dbr.close();
                        }
                        if (dbw.isOpen()) {
                            dbw.close();
                        }

                        // The closing speech follows the same Speakerx and langX choices as the
                        // toast above.
                        if (Speakerx.equalsIgnoreCase("On")) {
                            if (langX.equalsIgnoreCase("Hindi"))
                            {
                                tts.speak("\u0905\u092d\u093f\u0928\u0928\u094d\u0926\u0928 ! \u0906\u092a\u0928\u0947  \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u093f\u092f\u093e \u0939\u0948, \u0906\u0917\u0947 \u092c\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f  Next  \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 ", TextToSpeech.QUEUE_ADD, null); // Congratulation
                            } else
                            {
                                tts.speak("Congratulation, you have  completed this test. Click the button below to go to next page.", TextToSpeech.QUEUE_ADD, null);
                            }
                        }
                    }
                    // Cancelling here after either branch keeps the task from repeating every 10
                    // seconds; the next advance is scheduled only when the user completes the
                    // following sentence.
                    if (timer!=null) {
                        timer.cancel();
                        timer = null; // Cancel Timer
                    }

                }
            });

        }




    }

    /**
     * Shows the ad only if it has finished loading; the only caller is the ad's onAdLoaded, so the
     * ad appears as soon as it is ready.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
