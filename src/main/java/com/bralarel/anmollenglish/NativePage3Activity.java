/*
 * Runs a word-ordering drill for one chapter: each sentence stored for the chapter is split on
 * spaces, its words are shuffled into a grid, and the learner taps tiles to rebuild it. onCreate
 * wires the views, beep, ads and speaker toggle, then creates the text-to-speech engine, whose
 * onInit callback loads the first sentence through PopulateNew. Once the number of taps reaches
 * the word count, the grid click handler grades the built line, adds five points to the chapter
 * row on a match, and schedules two timer tasks: PopulateTask resets the feedback styling and
 * myTimerTask loads the next sentence or shows the closing message. LineNo, LinesCount, TryCount
 * and WordCount carry progress between these steps, and the pause and destroy hooks cancel both
 * timers.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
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
import com.google.android.gms.ads.AdView;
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

/**
 * Implements OnInitListener so the engine created in onCreate calls back onInit, which is what
 * loads the first sentence.
 */
public class NativePage3Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    static String DATABASE_NAME = "firstRead";
    /**
     * Both sentence-table names hold the same value; PopulateNew reads the sentences through
     * TABLE_SCRIPT.
     */
    public static final String TABLE_SCRIPT = "nativespeech";
    public static final String TABLE_LINES = "nativespeech";
    /**
     * Chapter rows keyed by chno, holding the score, jlines and completed columns that the grading
     * and ShowScore update.
     */
    public static final String TABLE_CHAPTERS = "nativechapters";
    /**
     * Becomes true once the beep sample has finished loading in the SoundPool.
     */
    boolean loaded = false;
    private static final String KEY_ID = "chno";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_LLINE = "llines";
    /**
     * The jlines column, raised by the same amount as score whenever a reward is written.
     */
    private static final String KEY_JLINE = "jlines";
    /**
     * Column holding the sentence text that is split into word tiles and used as the expected
     * answer.
     */
    private static final String KEY_ELINE = "eline";
    private static final String KEY_CHARX = "charx";
    private static final String KEY_PATHX = "pathx";
    private static final String KEY_SCORE = "score";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_SHOWSCORE = "showscore";
    /**
     * Number of sentence rows for the current chapter, set by each PopulateNew call.
     */
    private int LinesCount = 0;
    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    /**
     * Holds "On" or "Off"; beeps on tile taps and spoken feedback happen only while it is "On".
     */
    private String Speakerx = "On";
    /**
     * Amount AddScore adds to both score and jlines; starts at 0.
     */
    private int Scorex = 0;
    private String langX;                   //for storing values of the language x
    private String Chno = "";
    private Globals globalVariable;
    private SQLiteDatabase db, dbw, dbr;
    private Cursor cursor;
    /**
     * Database helper built with this activity as its context when the instance is constructed,
     * before onCreate runs.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    private TextToSpeech tts;
    private final int CHECK_CODE = 1;
    private int lastline;
    /**
     * Index of the next sentence row to show; PopulateNew reads this row and then advances it.
     */
    private int LineNo;
    AudioManager audioManager;
    private int Score, paid;
    private int width;
    private int height;
    //timers
    Timer timer, timer2;
    myTimerTask myTimerTask;
    PopulateTask populateTask;
    Random random;
    private int soundID;
    private SoundPool soundPool;
    private int ShowAdvt;
    /**
     * Taps made since the current sentence was loaded; static, so it is shared across instances,
     * and PopulateNew resets it to 0.
     */
    public static int TryCount;
    private GridView gridView;
    private InterstitialAd interstitial;
    public SimpleAdapter adapter;
    ListView listView;
    /**
     * Number of space-separated tokens in the current sentence; grading starts when TryCount
     * reaches it.
     */
    public static int WordCount;

    /**
     * Selectors passed to displayToast; any value other than SHORT_TOAST gives the long duration.
     */
    public static int SHORT_TOAST = 0;          //toast len
    public static int LONG_TOAST = 1;

    public NativePage3Activity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_page3);

        // The cast requires the application object to be a Globals instance, otherwise a
        // ClassCastException is thrown here.
        globalVariable = (Globals) getApplicationContext();
        paid = globalVariable.getPaid();
        langX = globalVariable.getLangx();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Chno = globalVariable.getChno();
        gridView = (GridView) findViewById(R.id.gridview1);
        // The drill restarts at the first sentence row each time the activity is created.
        LineNo = 0;
        // Alpha animation replayed on the answer line when a result is shown.
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        final Button button1 = (Button) findViewById(R.id.buttonnext2);
        final TextView endtext = (TextView) findViewById(R.id.txtEnd);
        GridView gridView = (GridView) findViewById(R.id.gridview1);
        // One stream only, so at most one beep plays at a time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        soundID = soundPool.load(this, R.raw.beep, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                loaded = true;
            }
        });
        // Both handles are reopened later where needed, because the grading and PopulateNew close
        // them after use.
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView titletext = (TextView) findViewById(R.id.titlelines);
        // Any language other than Hindi falls back to the default title string.
        if (langX.equalsIgnoreCase("Hindi")) {
            titletext.setText(R.string.jumble3_htitle);
        } else {
            titletext.setText(R.string.jumble3_title);
        }
        final TextView gujTv = (TextView) findViewById(R.id.gujtext1);
        gujTv.setTypeface(myFont);
        TextView engTv = (TextView) findViewById(R.id.eword);
        engTv.setTypeface(myFont);
        String sectionName = globalVariable.getSectionName();
        TextView section = (TextView) findViewById(R.id.textView4);
        TextView chapter = (TextView) findViewById(R.id.textView5);
        TextView page = (TextView) findViewById(R.id.textView6);
        // The section and chapter labels return to the chapter list, while the page label goes to
        // ReadFirstActivity; each finishes this screen so it is not left on the back stack.
        section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(myIntent);
                finish();
            }
        });
        chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(myIntent);
                finish();
            }
        });
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(myIntent);
                finish();
            }
        });
        section.setText(sectionName);
        chapter.setText("Chapter " + Chno);
        page.setText("Page 3");
        // Banner and interstitial ads are loaded only when the paid flag is not 1.
        if (paid != 1) {
            // for displaying google admob ad
            AdView mAdView;
            mAdView = (AdView) findViewById(R.id.adView3);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        }//end of admob
        //interstitial
        if (paid != 1) {
            interstitial = new InterstitialAd(this);
            // pick one of three ad units at random
            int w = (new Random().nextInt(3)) + 1;
            if (w == 1) {
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            }
            if (w == 2) {
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            }
            if (w == 3) {
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            // Shows the interstitial the moment it finishes loading, so it appears over the drill
            // without waiting for any user action.
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }//end 0f interstitial
        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);

        // Toggles Speakerx, plays the beep in both directions and shows a language-specific toast;
        // the icon is swapped to the opposite state image.
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Speakerx.equalsIgnoreCase("On")) {
                    soundPool.play(soundID, 1, 1, 1, 0, 1f);
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", SHORT_TOAST);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", SHORT_TOAST);
                    }
                    Speakerx = "Off";
                } else {
                    soundPool.play(soundID, 1, 1, 1, 0, 1f);
                    Speakerx = "On";
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर चालू किया ", SHORT_TOAST);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", SHORT_TOAST);
                    }
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                }
            }
        });
        // end speaker
        TextView answertext = (TextView) findViewById(R.id.answertext);
        answertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The second argument makes this activity the init listener, so onInit, and with it the
        // first PopulateNew, runs only after the engine reports back.
        tts = new TextToSpeech(this, this);
        // Starts the engine's data-check activity; a missing handler is only logged.
        checkTTS();             //check Text to speech installation
        button1.setHeight(30);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        // Each tap appends the tile's word to the answer line, and the tap that brings TryCount up
        // to WordCount triggers grading and the timers.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Assumes each grid cell is a LinearLayout whose first child is the TextView
                // holding the word.
                LinearLayout linearLayout = (LinearLayout) v;
                TextView txtView = (TextView) linearLayout.getChildAt(0);
                Globals globalVariable = (Globals) getApplicationContext();
                // Chno is re-read from Globals so the score update below targets the chapter
                // currently set there.
                Chno = globalVariable.getChno();
                TextView answertext = (TextView) findViewById(R.id.answertext);
                TextView answerTag = (TextView) findViewById(R.id.answertag);
                TryCount++;
                answertext.setText(answertext.getText() + " " + txtView.getText());
                if (Speakerx.equalsIgnoreCase("On")) {
                    soundPool.play(soundID, 1, 1, 1, 0, 1f);
                }
                Drawable x;
                // The tapped tile is tinted light blue to mark it as used, but it stays tappable
                // and a second tap counts as another try.
                x = getResources().getDrawable(R.drawable.rounded_ltblue);
                txtView.setBackground(x);
                final int postt = position;
                //setSelection - display a particular position on the top
                GridView gridView = (GridView) findViewById(R.id.gridview1);
                gridView.setSelection(postt);
                // Grading counts taps, not distinct tiles: a three-word sentence is graded on the
                // third tap even if one tile was tapped twice.
                if (TryCount >= WordCount) {
                    //timers
                    if (timer != null) {
                        timer.cancel();
                    }
                    //re-schedule timer here
                    //otherwise, IllegalStateException of
                    //"TimerTask is scheduled already"
                    //will be thrown
                    timer = new Timer();
                    myTimerTask = new myTimerTask();
                    // The first run comes after 3 seconds; myTimerTask cancels its own timer at
                    // the end of that run, so the 10-second period never fires again.
                    timer.schedule(myTimerTask, 3000, 10 * 1000);
                    if (answerTag.getText().toString().equalsIgnoreCase(answertext.getText().toString().trim())) {
                        displayToast(getApplicationContext(), "Correct, 5 points !", SHORT_TOAST);
                        ImageView iv = (ImageView) findViewById(R.id.imageViewWT);
                        iv.setBackgroundResource(R.drawable.correct);
                        iv.setVisibility(ImageView.VISIBLE);
                        x = getResources().getDrawable(R.drawable.rounded_green);
                        answertext.setBackground(x);
                        answertext.setTextColor(Color.WHITE);
                        answertext.startAnimation(animAlpha);
                        dbr = dbx.getReadableDatabase();
                        // Reads the chapter's current score and jlines; moveToFirst is not
                        // checked, so this step expects a row for Chno to exist.
                        Cursor cursor2 = dbr.query(TABLE_CHAPTERS, new String[]{KEY_ID,
                                        KEY_SCORE, KEY_JLINE, KEY_SHOWSCORE}, KEY_ID + "=?",
                                new String[]{String.valueOf(Chno)}, null, null, null, null);
                        cursor2.moveToFirst();
                        globalVariable.setScore(cursor2.getInt(1));
                        globalVariable.setJline(cursor2.getInt(2));
                        cursor2.close();
                        dbr.close();
                        // Both counters rise by five, e.g. score 20 and jlines 10 become 25 and
                        // 15.
                        int newscore = (globalVariable.getScore()) + 5;
                        int newjlines = (globalVariable.getJline()) + 5;
                        dbw = dbx.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, newscore);
                        values.put(KEY_JLINE, newjlines);
                        // The update matches on chno, so only the current chapter's row changes.
                        dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno});
                        dbw.close();
                        if (Speakerx.equalsIgnoreCase("On")) {
                            // QUEUE_ADD appends both phrases after any speech already queued
                            // instead of interrupting it.
                            tts.speak("Correct ! ", TextToSpeech.QUEUE_ADD, null);
                            tts.speak("5 points.", TextToSpeech.QUEUE_ADD, null);
                        }
                        if (timer2 != null) {
                            //cancel task here
                            timer2.cancel();
                        }
                        //re-schedule timer here
                        //otherwise, IllegalStateException of
                        //"TimerTask is scheduled already"
                        //will be thrown
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        // PopulateTask resets the answer styling 3 seconds later, at the same
                        // moment myTimerTask loads the next sentence.
                        timer2.schedule(populateTask, 3000, 10 * 1000);

                        answertext.startAnimation(animAlpha);
                    }//wrong answer if answerTag does not match the answer text
                    else {
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }
                        x = getResources().getDrawable(R.drawable.rounded_red);
                        answertext.setBackground(x);
                        answertext.setTextColor(Color.WHITE);
                        answertext.startAnimation(animAlpha);
                        ImageView iv = (ImageView) findViewById(R.id.imageViewWT);
                        iv.setBackgroundResource(R.drawable.wrong);
                        iv.setVisibility(ImageView.VISIBLE);
                        if (timer2 != null) {
                            //cancel task here
                            timer2.cancel();
                        }
                        //re-schedule timer here
                        //otherwise, IllegalStateException of
                        //"TimerTask is scheduled already"
                        //will be thrown
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10 * 1000);

                    }
                }
            }
        });
    }//end of oncreate

    //Close the Text to Speech Library
    public void onDestroy() {
        // shutdown releases the engine; stop alone, as in onPause, only halts current speech.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        super.onDestroy();
    }

    public void onPause() {
        if (tts != null) {
            tts.stop();
        }

        // Cancelling here also drops any pending advance to the next sentence that the grid click
        // scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        super.onPause();
    }

    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Uses the device's default locale; an unsupported language is only logged, and speak
            // calls then depend on the engine's fallback.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
        // Called whether or not initialisation succeeded, so the first sentence still appears when
        // speech is unavailable.
        PopulateNew();
    }

    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // Launches the engine's data check for a result under CHECK_CODE; the catch keeps the
            // screen running when no activity handles the intent.
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Builds a toast from a custom layout with the asset font, placed at the bottom with a
     * 275-pixel offset.
     */
    public void displayToast(Context context, String msg, int len) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View dynamicToast = layoutInflater.inflate(R.layout.toast_layout, null);
            View toastRoot = dynamicToast.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) dynamicToast.findViewById(R.id.image);
            TextView text = (TextView) dynamicToast.findViewById(R.id.text);
            getAssets();
            Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(myfont);
            text.setText(msg);
            Random rand = new Random();
            rand.nextInt(40);
            rand.nextInt(600);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 275);
            if (len == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            // Uses the layout's root view as the toast content.
            toast.setView(toastRoot);
            toast.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed(){
        // Back goes explicitly to page 2 and finishes this screen rather than popping the back
        // stack.
        Intent intent = new Intent(this, NativePage2Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Loads sentence LineNo of the current chapter into the answer tag, the English line and a
     * shuffled word grid, then advances LineNo.
     */
    public void PopulateNew() {
        // Reopened on each call because the end of the previous call closes it.
        dbr = dbx.getReadableDatabase();
        Chno = globalVariable.getChno();
        final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hm = new HashMap<String, String>();
        // Clears the tap count so grading waits for a full set of taps on the new sentence.
        TryCount = 0;
        cursor = dbr.query(TABLE_SCRIPT, new String[]{KEY_ID,
                        KEY_ELINE}, KEY_ID + "=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        LinesCount = cursor.getCount();
        cursor.moveToLast();
        // Rows are taken in the order the query returns them, since no ordering is requested.
        cursor.moveToPosition(LineNo);
        TextView eline1 = (TextView) this.findViewById(R.id.eword);
        TextView answertext = (TextView) this.findViewById(R.id.answertext);
        TextView answertag = (TextView) this.findViewById(R.id.answertag);
        TextView gline1 = (TextView) this.findViewById(R.id.gujtext1);
        answertext.clearComposingText();
        answertext.setText("");
        // answertag keeps the expected sentence that the grid click handler compares against.
        answertag.setText(cursor.getString(1));
        eline1.setText(cursor.getString(1));
        //for setting max value for showing no of times
        String sentence = cursor.getString(1);
        // Splits on single spaces, so two adjacent spaces produce an empty token that counts
        // toward WordCount and becomes an empty tile.
        String arrWords[] = sentence.split(" ");
        WordCount = arrWords.length;
        TextView endtext = (TextView) this.findViewById(R.id.txtEnd);
        // Shown 1-based, e.g. LineNo 0 of 4 rows gives "Sentence 1 of 4".
        endtext.setText("Sentence " + (LineNo + 1) + " of " + (LinesCount));
        int min = 0;
        int max = (LinesCount - 1) - (min);
        Random rand = new Random();
        int n = rand.nextInt(max - min + 1) + min;
        cursor.moveToPosition(n);
        //Add Shuffle
        String[] words = sentence.split(" ");
        // Arrays.asList returns a fixed-size view backed by words, so shuffling it reorders words
        // itself; that is why the grid receives words and shows them shuffled.
        List<String> shuffledWords = Arrays.asList(words);
        Collections.shuffle(shuffledWords);
        // With 4 rows, LineNo moves 0 to 1 up to 3 to 4; at 4 the next myTimerTask run takes the
        // completion branch instead of loading.
        if (LineNo <= (LinesCount) - 1) {
            LineNo++;
        }
        /**************** Created Custom Adapter *********/
        CustomGrid adapter = new CustomGrid(this, words);
        gridView.setAdapter(adapter);
        /**************** END **********************/
        cursor.close();
        dbr.close();
    }

    /**
     * Adds Scorex to score and jlines and marks the chapter completed; it reads through dbr and
     * writes through dbw, so both fields must be open when it is called.
     */
    private void AddScore() {
        Globals globalVariable = (Globals) getApplicationContext();
        Cursor cursor2 = dbr.query(TABLE_CHAPTERS, new String[]{KEY_ID,
                        KEY_SCORE, KEY_JLINE, KEY_SHOWSCORE}, KEY_ID + "=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        cursor2.moveToFirst();
        globalVariable.setScore(cursor2.getInt(1));
        globalVariable.setJline(cursor2.getInt(2));
        cursor2.close();
        int newscore = (globalVariable.getScore()) + Scorex;
        int newjlines = (globalVariable.getJline()) + Scorex;
        dbx.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, Chno);
        values.put(KEY_SCORE, newscore);
        values.put(KEY_JLINE, newjlines);
        values.put(KEY_COMPLETED, 1);
        dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno});
    }

    /**
     * Takes a View so it can serve as a click handler; marks the chapter completed, sets the
     * section name, then opens the chapter score screen and finishes this one.
     */
    public void ShowScore(View view) {
        dbx.getReadableDatabase();
        Globals globalVariable = (Globals) getApplicationContext();
        String chno = globalVariable.getChno();
        globalVariable.setSectionName("Native Speech");
        SQLiteDatabase dbw = dbx.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, chno);
        values.put(KEY_COMPLETED, 1);
        dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{chno});
        dbw.close();
        Intent myIntent = new Intent(this, ChapterScoreActivity.class);
        this.startActivity(myIntent);
        this.finish();
    }
/**
 * Declared native, so calling it needs its native library loaded first, otherwise an
 * UnsatisfiedLinkError is thrown.
 */
public native String stringFromJNI();

    /**
     * Runs on the Timer's background thread, so all view work is posted to the UI thread.
     */
    class myTimerTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    ImageView iv = (ImageView) findViewById(R.id.imageViewWT);
                    iv.setVisibility(ImageView.INVISIBLE);
                    // While sentences remain, the next one is loaded; otherwise the grid is hidden
                    // and a language-specific completion message is shown, toasted and spoken.
                    if (LineNo <= ((LinesCount) - 1)) {
                        PopulateNew();
                    } else {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        TextView tv4 = (TextView) findViewById(R.id.eword);
                        TextView tv = (TextView) findViewById(R.id.answertext);
                        gridView.setVisibility(GridView.INVISIBLE);
                        if (langX.equalsIgnoreCase("Hindi")) {
                            tv.setText("अभिनन्दन ! आपने यह टेस्ट पूर्ण किया है, अब आगे ब\u095dने के लिए Next बटन पर क्लिक करें.");
                            displayToast(getApplicationContext(), "अभिनन्दन ! आपने यह टेस्ट पूर्ण किया है , अब आगे ब\u095dने के लिए  Next बटन पर क्लिक करें   ", LONG_TOAST);
                            tv4.setText("धन्यवाद ! ");
                            if (Speakerx.equalsIgnoreCase("On")) {
                                tts.speak("अभिनन्दन ! आपने इस चैप्टर का अभ्यास पूर्ण किया है, आगे के विभाग में जाने के लिए  Next बटन पर क्लिक करें.", TextToSpeech.QUEUE_ADD, null);
                            }
                        } else {
                            if (Speakerx.equalsIgnoreCase("On")) {
                                tts.speak("Congratulation, you have  completed this test. Click the button below to go to next page.", TextToSpeech.QUEUE_ADD, null);
                            }
                            tv.setText("Congratulation, you have  completed this test. Click the button below to go to next page.");
                            displayToast(getApplicationContext(), "ધન્યવાદ , તમે આ ટેસ્ટ પૂર્ણ કરી છે ,  હવે  આગળ  વઘવા  માટે  નીચે આપેલ  Next  બટન પર ક્લીક કરો.  ", LONG_TOAST);
                            tv4.setText("ધન્યવાદ ! ");
                        }
                    }
                    // Cancelling after the first run stops the 10-second period from reloading
                    // sentences repeatedly.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }

            });
        }

    }

    /**
     * Restores the answer line to its neutral white background and blue text and hides the right
     * or wrong mark, then stops its own timer.
     */
    class PopulateTask extends TimerTask {
        public void run() {
            Globals globalVariable = (Globals) getApplicationContext();
            runOnUiThread(new Runnable() {
                public void run() {
                    TextView answertext2 = (TextView) findViewById(R.id.answertext);
                    Drawable x;
                    x = getResources().getDrawable(R.drawable.rounded_white);
                    answertext2.setBackground(x);
                    answertext2.setTextColor(Color.BLUE);
                    ImageView iv = (ImageView) findViewById(R.id.imageViewWT);
                    iv.setVisibility(ImageView.INVISIBLE);
                    if (timer2 != null) {
                        timer2.cancel();
                        timer2 = null;
                    }
                }
            });
        }
    }

    /**
     * Guards against showing before the ad has finished loading.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}//end of main
