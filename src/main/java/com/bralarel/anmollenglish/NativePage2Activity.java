/*
 * Runs a listening quiz for one chapter: each sentence stored for the chapter in the nativespeech
 * table is spoken aloud, and the learner picks its text from three buttons, one right and two
 * taken from other rows. PopulateNew loads the next sentence and its choices. A right pick turns
 * the button green, adds 5 points once per sentence to the chapter's row in nativechapters, and
 * starts a timer whose task resets the buttons on the UI thread three seconds later and calls
 * PopulateNew again. The chapter number, language and paid flag come from the shared Globals
 * application object. TextToSpeech is created in onCreate and released in onDestroy, and after the
 * last sentence PopulateNew shows a completion message and closes both database handles.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnInitListener so the TextToSpeech engine created in onCreate reports its readiness
 * to onInit on this activity.
 */
public class NativePage2Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Installs MultiDex into the base context as soon as the framework attaches it, before
     * onCreate runs.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Table of spoken sentences: each row holds a chapter number in chno and the sentence text in
     * eline, and PopulateNew reads both.
     */
    public static final String TABLE_LINES = "nativespeech";
    private static final String KEY_ID = "chno";
    private static final String KEY_PATHX ="pathx";
    private static final String KEY_ELINE="eline";
    private static final String KEY_CHARX = "charx";
    private static final String KEY_TLINE= "tlines";
    private static final String KEY_SCORE= "score";
    /**
     * Per-chapter progress table: the answer handlers read and rewrite its score and tlines
     * columns for the row whose chno matches the current chapter.
     */
    public static final String TABLE_CHAPTERS = "nativechapters";
    static String DATABASE_NAME = "firstRead" ;
    public static int LONG_TOAST = 1;
    /**
     * Left at 0, so displayToast shows a short toast when passed 0 and a long one for any other
     * value, such as LONG_TOAST.
     */
    public static int SHORT_TOAST;
    /**
     * The current timer. Each right answer cancels and replaces it, because a cancelled Timer
     * can't take new tasks.
     */
    Timer timer;
    MyTimerTask myTimerTask;
    Button TrueButton,gword1,gword3,gword2;
    Context applicationContext;
    private final int CHECK_CODE = 1;
    /**
     * Holds "On" or "Off". The speaker icon toggles it, and it is checked only before the spoken
     * Correct and Wrong feedback, not before sentences are read.
     */
    private String Speakerx = "On";
    /**
     * Row index of the next sentence to show. PopulateNew increments it after each one, so it also
     * counts the sentences already shown.
     */
    private int NewPos = 0;
    /**
     * Both are opened in onCreate from dbx and closed by PopulateNew once every sentence is done.
     */
    private SQLiteDatabase dbr,dbw;
    /**
     * Chapter number kept as a string. It is the query argument and update key for nativechapters,
     * and MyTimerTask refreshes it from Globals.
     */
    private String Chno="";private int Scorex = 0;
    Button ClickedButton;private Globals globalVariable;
    private int lastline;
    private int paid;
    /**
     * Language name from Globals. Only "Hindi" is tested, so every other value gets the non-Hindi
     * text.
     */
    private String langX;
    ListView listView;private int ShowAdvt;
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Index of the chapter's last sentence row, the row count minus one, or -1 when the chapter
     * has no rows.
     */
    private int MaxCount;
    /**
     * Set when a right answer is scored for the current sentence and cleared by PopulateNew, which
     * limits each sentence to one 5-point award.
     */
    private boolean scored;


    private InterstitialAd interstitial;
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_line_test);
        // Globals is the application object; this cast holds only if the manifest names Globals as
        // the application class.
        globalVariable=(Globals)getApplicationContext();
        langX = globalVariable.getLangx();
        paid = globalVariable.getPaid();
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        Chno =globalVariable.getChno();
        String sectionName = globalVariable.getSectionName();
        Button speakButton = (Button) findViewById(R.id.buttonspeak);
        // Both handles must be open before PopulateNew queries dbr below and before any answer is
        // scored.
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        TextView titleView = (TextView) findViewById(R.id.titlewords);
        langX = globalVariable.getLangx();
        // Hindi gets its own title string, and every other language falls back to the default
        // title.
        if(langX.equalsIgnoreCase("Hindi")) {
            titleView.setText(R.string.level3_listen_htitle);
        }else{titleView.setText(R.string.level3_listen_title);}
        // A banner ad is requested only when the paid flag is not 1; for paid users the banner is
        // hidden.
        if(paid != 1) {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }else {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            mAdView.setVisibility(View.GONE);
        }

        // Created before PopulateNew so that the tts field is not null when PopulateNew calls
        // speak on it.
        tts = new TextToSpeech(this, this);
        checkTTS();
        PopulateNew();
        TextView section =  findViewById(R.id.textView4);
        TextView chapter =  findViewById(R.id.textView5);
        TextView page =  findViewById(R.id.textView6);
        TextView section1 =  findViewById(R.id.textView4);
        // The section and chapter labels both lead to RecipeListActivity, and the page label leads
        // to ReadFirstActivity. Each one finishes this activity so it is not left on the back
        // stack.
        section1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        TextView chapter1 =  findViewById(R.id.textView5);
        chapter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(intent);
                finish();
            }
        });TextView page1 =  findViewById(R.id.textView6);
        page1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The labels show the section name and chapter number from Globals, and the page label is
        // fixed as Page 2.
        section1.setText(sectionName);
        chapter1.setText("Chapter " + Chno);
        page1.setText( "Page 2");

        // The listeners below capture these views. The gword1 to gword3 locals shadow the fields
        // of the same names.
        TextView eword =  findViewById(R.id.eword);
        Button gword1 = (Button) findViewById(R.id.gword1);
        Button gword2 = (Button) findViewById(R.id.gword2);
        Button gword3 = (Button) findViewById(R.id.gword3);
        TextView trueanswer =  findViewById(R.id.trueanswer);
        ImageView imageWT =  findViewById(R.id.imageViewWT);
        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        // Toggles Speakerx with a beep and a toast whose language follows langX: Hindi text for
        // Hindi, Gujarati text otherwise.
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Speakerx.equalsIgnoreCase("On")) {
                    Playerx mPlayer = new Playerx();
                    mPlayer.playSound(NativePage2Activity.this, "beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    if(langX.equalsIgnoreCase("Hindi")){
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", 0);}
                    else{displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", 0);}
                    Speakerx = "Off";
                }else {Playerx mPlayer = new Playerx();
                    mPlayer.playSound(NativePage2Activity.this, "beep.mp3");
                    Speakerx = "On";
                    if(langX.equalsIgnoreCase("Hindi")){
                        displayToast(getApplicationContext(), "स्पीकर चालू किया ", 0);}
                    else{displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", 0);}
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                }
            }
        });
        speakButton.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            public void onClick(View v) {
                // Replays the sentence currently in eword. QUEUE_ADD appends it after any speech
                // already queued instead of cutting that speech off.
                tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD, null);
            }
        });
        // A pick is right when the button's text equals the trueanswer text, ignoring case. The
        // True tag set by PopulateNew is not read, so a distractor with the same text as the
        // sentence also counts as right.
        gword1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String Tword = gword1.getText().toString();
                String trueanswerx = trueanswer.getText().toString();
                arg0.startAnimation(animAlpha);
                if (gword1.getText().toString().equalsIgnoreCase(trueanswerx)) {
                    if(Speakerx.equalsIgnoreCase("On")){
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);}
                    TrueButton = gword1;
                    displayToast(getApplicationContext(), "5 Points ! ", 0);

                    TextView x1 = (TextView) findViewById(R.id.gword1);
                    x1.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    x1.setTextColor(Color.WHITE);
                    ClickedButton = gword1;
                    // Any advance still pending from an earlier right click is cancelled first. A
                    // fresh Timer is then made, because a cancelled one throws if given a new
                    // task.
                    if (timer != null) {timer.cancel();}
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // first run after 3 seconds, then every 10 seconds
                    timer.schedule(myTimerTask, 3000, 10000);
                    // Example: a chapter row with score 40 and tlines 20 becomes 45 and 25.
                    // Globals keeps the old values read here, not the new ones.
                    if (!scored) { scored = true;
                    Cursor cursor = dbr.query(TABLE_CHAPTERS, new String[] { KEY_ID,
                                    KEY_SCORE, KEY_TLINE }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);
                    // Requires a row for Chno in nativechapters, because getInt on an empty cursor
                    // throws.
                    cursor.moveToFirst();
                    globalVariable.setScore(cursor.getInt(1));
                    globalVariable.setTline(cursor.getInt(2));
                    cursor.close();
                    int newScore = globalVariable.getScore();
                    int tline = globalVariable.getTline();
                    newScore = newScore + 5;
                    tline = tline + 5;
                    // updating Table
                    ContentValues values = new ContentValues();
                    // The chno key is written back unchanged, since the update matches the row by
                    // it.
                    values.put(KEY_ID, Chno);
                    values.put(KEY_SCORE, newScore);
                    values.put(KEY_TLINE, tline);
                    // The update matches the row by chapter number only. Clicking the right button
                    // again before the timer fires adds nothing more.
                    dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno}); // updating row of this chapter
                    }
                    imageWT.setBackgroundResource(R.drawable.correct);
                    imageWT.setVisibility(View.VISIBLE);
                } else {
                    // A wrong pick only marks the button red and shows the wrong mark. No timer
                    // starts and no points change, so the learner can try the other buttons.
                    imageWT.setBackgroundResource(R.drawable.wrong);
                    imageWT.setVisibility(View.VISIBLE);
                    TextView x2 = (TextView) findViewById(R.id.gword1);
                    x2.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    x2.setTextColor(Color.WHITE);
                    if(Speakerx.equalsIgnoreCase("On")){tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);}

                }
            }

        });
        // Same logic as the first button's handler, applied to the second choice.
        gword2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View w) {
                String Tword = gword2.getText().toString();
                String trueanswerx = trueanswer.getText().toString();
                w.startAnimation(animAlpha);
                if (gword2.getText().toString().equalsIgnoreCase(trueanswerx)) {
                    if(Speakerx.equalsIgnoreCase("On")){
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);}
                    TrueButton = gword2;

                    displayToast(getApplicationContext(), "5 Points ! ", 0);

                    TextView x1 = (TextView) findViewById(R.id.gword2);
                    x1.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    x1.setTextColor(Color.WHITE);
                    ClickedButton = gword2;
                    if (timer != null) {timer.cancel();}
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // first run after 3 seconds, then every 10 seconds
                    timer.schedule(myTimerTask, 3000, 10000);
                    if (!scored) { scored = true;
                    Cursor cursor = dbr.query(TABLE_CHAPTERS, new String[] { KEY_ID,
                                    KEY_SCORE, KEY_TLINE }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);
                    cursor.moveToFirst();
                    globalVariable.setScore(cursor.getInt(1));
                    globalVariable.setTline(cursor.getInt(2));
                    cursor.close();
                    int newScore = globalVariable.getScore();
                    int tline = globalVariable.getTline();
                    newScore = newScore + 5;
                    tline = tline + 5;
                    // updating Table
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, Chno);
                    values.put(KEY_SCORE, newScore);
                    values.put(KEY_TLINE, tline);
                    dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno}); // updating row of this chapter
                    }
                    imageWT.setVisibility(View.VISIBLE);
                    imageWT.setBackgroundResource(R.drawable.correct);
                } else {
                    if(Speakerx.equalsIgnoreCase("On")){ tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);}
                    TextView x2 = (TextView) findViewById(R.id.gword2);
                    x2.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    x2.setTextColor(Color.WHITE);
                    imageWT.setBackgroundResource(R.drawable.wrong);
                }
                // Shows the right or wrong mark for either outcome.
                imageWT.setVisibility(View.VISIBLE);
            }
        });
        // Same logic as the first button's handler, applied to the third choice.
        gword3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View h) {
                String Tword = gword3.getText().toString();
                String trueanswerx = trueanswer.getText().toString();
                h.startAnimation(animAlpha);
                if (gword3.getText().toString().equalsIgnoreCase(trueanswerx)) {
                    if(Speakerx.equalsIgnoreCase("On")){tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);}
                    TextView x1 = (TextView) findViewById(R.id.gword3);
                    x1.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    x1.setTextColor(Color.WHITE);
                    displayToast(getApplicationContext(), "5 Points !", 0);
                    ClickedButton = gword3;
                    if ( timer != null) {timer.cancel();}
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // first run after 3 seconds, then every 10 seconds
                    timer.schedule(myTimerTask, 3000, 10000);
                    if (!scored) { scored = true;
                    Cursor cursor = dbr.query(TABLE_CHAPTERS, new String[] { KEY_ID,
                                    KEY_SCORE, KEY_TLINE }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);
                    cursor.moveToFirst();
                    globalVariable.setScore(cursor.getInt(1));
                    globalVariable.setTline(cursor.getInt(2));
                    cursor.close();
                    int newScore = globalVariable.getScore();
                    int tline = globalVariable.getTline();
                    newScore = newScore + 5;
                    tline = tline + 5;
                    // updating Table
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, Chno);
                    values.put(KEY_SCORE, newScore);
                    values.put(KEY_TLINE, tline);
                    dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno}); // updating row of this chapter
                    }
                    imageWT.setBackgroundResource(R.drawable.correct);
                    imageWT.setVisibility(View.VISIBLE);
                } else {
                    if(Speakerx.equalsIgnoreCase("On")){tts.speak("Wrong, try again !", TextToSpeech.QUEUE_ADD, null);}
                    TextView x2 = (TextView) findViewById(R.id.gword3);
                    x2.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    x2.setTextColor(Color.WHITE);
                    imageWT.setBackgroundResource(R.drawable.wrong);
                    imageWT.setVisibility(View.VISIBLE);
                }
            }
        });
        // The three choice buttons use this font from assets, and createFromAsset throws if the
        // file is absent.
        Typeface typef_to = Typeface.createFromAsset(this.getAssets(),"fonts/Lohit-Gujarati.ttf");
        gword1.setTypeface(typef_to);gword2.setTypeface(typef_to);gword3.setTypeface(typef_to);

    }

    /**
     * Returns a random index from offset to offset + bound - 1, or 0 when bound is 0 or less,
     * because Random.nextInt rejects a bound that isn't positive. Example: bound 5 and offset 0
     * give 0 to 4.
     */
    private int pickIndex(Random rn, int bound, int offset) {
        return bound > 0 ? rn.nextInt(bound) + offset : 0;
    }

    /**
     * Asks the platform whether TTS voice data is installed, with the result tagged CHECK_CODE. If
     * no activity handles the check, the exception is logged and setup continues.
     */
    private void checkTTS() {
        Intent t_intent = new Intent();
        t_intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(t_intent, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Stops and shuts down the engine to release it, and cancels the timer so its task cannot
     * touch views or the database after the activity is gone.
     */
    @Override
    public void onDestroy() {
        // Shutdown TTS
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if ( timer != null) {timer.cancel();}
        super.onDestroy();
    }
    @Override
    public void onPause(){
        super.onPause();
        // Silences speech and cancels any pending advance. Nothing reschedules it on resume, so
        // the next sentence then appears only after another right click.
        if (tts != null) {tts.stop();}
        if ( timer != null) {timer.cancel();}
        super.onPause();
    }
    /**
     * Speech queued before the engine reports success may not be spoken, so the first sentence,
     * which PopulateNew queues during onCreate, is spoken again here.
     */
    @Override
    public void onInit(int initStatus) {
        // check for successful instantiation
        if (initStatus == TextToSpeech.SUCCESS) {
            // A missing or unsupported language is only logged, and the speak call below is still
            // attempted.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
            TextView eword = findViewById(R.id.eword);
            tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD, null);
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }
    /**
     * Runs on the Timer's background thread, so all view work is posted to the UI thread with
     * runOnUiThread. It restores the three buttons to white with blue text, hides the answer mark,
     * loads the next sentence and cancels the timer.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Globals globalVariable = (Globals) getApplicationContext();
            // Refreshing Chno here means scoring for the next sentence uses the chapter currently
            // set in Globals.
            Chno = globalVariable.getChno();
            int Scorex = globalVariable.getScore();
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    Button choice1=(Button) findViewById(R.id.gword1) ;
                    Button choice2=(Button) findViewById(R.id.gword2) ;
                    Button choice3=(Button) findViewById(R.id.gword3) ;
                    choice1.setTextColor(Color.BLUE);choice2.setTextColor(Color.BLUE);choice3.setTextColor(Color.BLUE);
                    choice1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    choice2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    choice3.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    ImageView answerMark = (ImageView) findViewById(R.id.imageViewWT);
                    answerMark.setVisibility(View.INVISIBLE);
                    PopulateNew();
                    // Cancelling after the first run stops the 10-second repeat, so each right
                    // click advances exactly one sentence.
                    timer.cancel();
                }
            });}
    }
    /**
     * Builds a custom toast from toast_layout with the asset font, placed 390 pixels above the
     * bottom. A duration equal to SHORT_TOAST (0) gives LENGTH_SHORT, and any other value gives
     * LENGTH_LONG. Any exception while building or showing it is caught, and then no toast
     * appears.
     */
    public void displayToast(Context applicationContext, String message, int duration) {
        try {
            LayoutInflater inflater = LayoutInflater.from(applicationContext);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            View linearLayoutX = layout.findViewById(R.id.toast_layout_root);
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            TextView text = (TextView) layout.findViewById(R.id.text);
            AssetManager mgr = this.getAssets();
            final Typeface typef = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(typef);
            text.setText(message);
            Toast toast = new Toast(applicationContext);
            int vOffset = 390;
            toast.setGravity(Gravity.BOTTOM, 0, vOffset);
            if (duration == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(linearLayoutX);
            toast.show();
        }catch (Exception e){}
    }

    private void AddScore() {
        final Globals globalVariable = (Globals) getApplicationContext();
        Cursor cursor = dbr.query(TABLE_CHAPTERS, new String[] { KEY_ID,
                        KEY_SCORE, KEY_TLINE }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        cursor.moveToFirst();
        globalVariable.setScore(cursor.getInt(1));
        globalVariable.setTline(cursor.getInt(2));
        cursor.close();
        int newScore = globalVariable.getScore();
        int tline = globalVariable.getTline();
        newScore = newScore + Scorex;
        tline = tline + Scorex;
        // updating Table
        ContentValues values = new ContentValues();
        values.put(KEY_ID, Chno);
        values.put(KEY_SCORE, newScore);
        values.put(KEY_TLINE, tline);
        dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno}); // updating row of this chapter
    }
    /**
     * Its View parameter fits Android's signature for a layout onClick handler. It records Page 3
     * and the Native Speech section in Globals, then opens OkActivity and finishes this activity.
     */
    public void ShowLineJumble(View v) {
        final Globals globalVariable = (Globals) getApplicationContext();
        globalVariable.setPageName("Page 3");
        globalVariable.setSectionName("Native Speech");
        Intent intent = new Intent(getApplicationContext(), OkActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the next sentence, or the completion screen once all are done. It queries every
     * nativespeech row for the chapter, speaks the row at NewPos, stores its text in trueanswer,
     * picks two other rows as distractors and places the right text on one of the three buttons at
     * random.
     */
    public void PopulateNew(){
        TextView eword =  findViewById(R.id.eword);
        TextView answerView =  findViewById(R.id.trueanswer);
        TextView questionPageNum = (TextView) findViewById(R.id.totalnum);
        Button o1 = (Button) findViewById(R.id.gword1);
        Button o2 = (Button) findViewById(R.id.gword2);
        Button o3 = (Button) findViewById(R.id.gword3);

        final Globals globalVariable = (Globals) getApplicationContext();
        // Reads the chapter from Globals on every call instead of using the Chno field.
        String chno =globalVariable.getChno();
        Cursor cur ;
        cur = dbr.query(TABLE_LINES, new String[] {KEY_ID,
                        KEY_ELINE}, KEY_ID + "=?",
                new String[] {String.valueOf( chno)}, null, null, null, null);
        cur.moveToFirst();
        // Example: 6 rows give MaxCount 5. A chapter with no rows gives -1, so NewPos 0 already
        // exceeds it and the completion branch runs.
        MaxCount = cur.getCount()-1;

        Random rn = new Random();
        if(NewPos<=MaxCount){
            cur.moveToPosition(NewPos);
            String strEn = cur.getString(1);
            // Speaks each sentence as soon as it loads, whatever the speaker toggle says.
            tts.speak(strEn, TextToSpeech.QUEUE_ADD, null);
            // Example: NewPos 0 with 6 rows shows "Sentence 1 of total 6".
            questionPageNum.setText("Sentence  "+(NewPos+1) + "  of  total  "+(MaxCount+1));
            String origin = cur.getString(1);
            answerView.setText(cur.getString(1));
            // After this increment NewPos - 1 is the current sentence's row, and the pickOtherRow
            // calls below receive that value.
            NewPos = NewPos + 1;
            scored = false;
            // This below code is to pick other options
            int pickNew= pickIndex(rn, MaxCount, 0);
            cur.moveToPosition(pickNew);
            // A distractor equal to the right sentence is replaced by the next row while pickNew
            // is below MaxCount-2. Otherwise the first row after it that is not the right
            // sentence's is used.
            if(cur.getString(1).equalsIgnoreCase(origin)){
                if(pickNew <  (MaxCount-2)){
                    cur.moveToNext();
                    pickNew = pickNew +1;}
                else{
                    pickNew= Utils.pickOtherRow(pickNew, NewPos - 1, MaxCount + 1);
                    cur.moveToPosition(pickNew);}
            }
            String other1 = cur.getString(1);
            // Second other Option
            if(pickNew < (MaxCount-2)){
                cur.moveToNext();
            }else{
                pickNew= Utils.pickOtherRow(pickNew, NewPos - 1, MaxCount + 1);
                cur.moveToPosition(pickNew);
            }

            String other2 = null;
            if(cur.getString(1).equalsIgnoreCase(origin)){
                if(pickNew < (MaxCount-2)){
                    cur.moveToNext();}
                else{
                    cur.moveToPosition(Utils.pickOtherRow(pickNew, NewPos - 1, MaxCount + 1));}
            }
            other2 = cur.getString(1);
            cur.close();
            // Chooses the slot for the right text: 0, 1 or 2 put it on the first, second or third
            // button and tag that button True. eword shows the sentence in every case.
            int PickOption = rn.nextInt(3);
            switch(PickOption){
                case 0:eword.setText(strEn);
                    o1.setText(origin);o2.setText(other1);o3.setText(other2);
                    o1.setTag("True");
                    break;
                case 1:eword.setText(strEn);
                    o1.setText(other1);o2.setText(origin);o3.setText(other2);
                    o2.setTag("True");
                    break;
                case 2:eword.setText(strEn);
                    o1.setText(other1);o2.setText(other2);o3.setText(origin);
                    o3.setTag("True");
                    break;
                case 3:eword.setText(strEn);
                    o1.setText(other1);o2.setText(other2);o3.setText(origin);
                    o3.setTag("True");
                    break;
                case 4:eword.setText(strEn);
                    o1.setText(origin);o2.setText(other2);o3.setText(other1);
                    o1.setTag("True");
                    break;
            }
        }
        else if(NewPos > MaxCount){
            displayToast(getApplicationContext(), "Congartulation, you have completed this test , click next to go to next page.", 0);
            if(langX.equalsIgnoreCase("Hindi")){
                tts.speak( "अभिनन्दन ! सुनने का अभ्यास पूर्ण करने के लिए  आपको " + ((MaxCount+1)*5) +" पॉइंट्स मिलते हैं ", TextToSpeech.QUEUE_ADD, null);}
            else{
                tts.speak("Congratulation,  you have got" + ((MaxCount+1)*5)+" points for listening", TextToSpeech.QUEUE_ADD, null);
            }
            String strEn = "Test completed, click next to go to next page.";
            eword.setText(strEn);
            questionPageNum.setText("Congratulation !");
            // Only the first button stays visible, showing the completion text, and the other two
            // are hidden.
            o1.setVisibility(View.VISIBLE);
            o1.setText("Test completed, click next to go to next page.");
            o2.setVisibility(View.INVISIBLE);
            o3.setVisibility(View.INVISIBLE);
            // Both handles are closed here, so nothing in this activity may query or update the
            // database after this point.
            dbr.close();
            dbw.close();}
    }

    public void displayInterstitial() {
        if(paid != 1){
            if (interstitial.isLoaded()) {interstitial.show();}
        }
    }



    /**
     * Back explicitly opens NativePage1Activity and finishes this screen.
     */
    public void onBackPressed() {
        Intent myIntent = new Intent(this, NativePage1Activity.class);
        startActivity(myIntent);
        super.onBackPressed();
        finish();
    }

    /**
     * A method implemented in native code.
     */
    public native String stringFromJNI();



}
