/*
 * Runs a picture-word quiz: a random row of the current chapter supplies a Gujarati or Hindi
 * prompt, an image and the correct English word, and two more random rows supply the wrong choices
 * on three buttons. onCreate reads settings from the Globals application object, sets up ads,
 * sharing, speech and the speaker toggle, fills the first question with PopulateNew, then attaches
 * the three answer handlers. A correct tap turns the button green, adds 5 to the score in
 * words_score, marks the word completed in newwords and schedules MyTimerTask. That task resets
 * the buttons, calls PopulateNew for the next question and clears myTimerTask, which is what lets
 * the next correct answer score again. Speakerx decides whether any spoken feedback is given.
 */
package com.bralarel.anmollenglish;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GETestActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {


    /**
     * Read and write handles opened in onCreate; the answer handlers and PopulateNew open their
     * own handles from dbx instead of using these.
     */
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    private SQLiteDatabase db;
    private static String DATABASE_NAME = "firstRead";
    /**
     * Its gujtoeng column holds this quiz's score; the handlers read it from the first row
     * returned and write it back by matching the old value.
     */
    public static final String TABLE_SCORE = "words_score";
    private static final String KEY_EWORD = "eword";
    private static final String KEY_GWORD = "gword";
    private static final String KEY_HWORD = "hword";
    public static final String TABLE_WORDS = "newwords";
    public static final String TABLE_CHAPTERS = "chapters";
    /**
     * Score column of TABLE_SCORE, used both in the SELECT and as the update filter.
     */
    private static final String KEY_GE = "gujtoeng";
    /**
     * Set to 1 on newwords rows whose eword equals a correctly chosen answer.
     */
    private static final String KEY_COMPLETED = "completed";
    private TextToSpeech tts;


    /**
     * Length codes for displayToast: SHORT_TOAST selects Toast.LENGTH_SHORT and any other value
     * selects Toast.LENGTH_LONG.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;

    /**
     * Chapter number from Globals, concatenated into the PopulateNew query; MyTimerTask re-reads
     * it before each new question.
     */
    private String Chno;
    /**
     * Non-null from a correct tap until MyTimerTask's UI step runs; while set, a correct tap
     * returns before scoring, so one question cannot add points twice.
     */
    MyTimerTask myTimerTask;
    /**
     * timer is replaced on each correct answer and drives MyTimerTask; onDestroy and onBackPressed
     * cancel both timers so no reset runs after leaving.
     */
    Timer timer, timer2;
    Button TrueButton, ClickedButton;
    /**
     * Compared case-insensitively with "Hindi": a match selects Hindi texts and cursor column 4,
     * any other value selects Gujarati texts and column 3.
     */
    private String langX;
    /**
     * paid equal to 1 hides the banner ad and shows frame2; every other value loads the ad.
     */
    private int paid, Coins;
    private Globals globalVariable;

    /**
     * Built with the activity as context when the instance is created; every database read and
     * write in this class goes through it.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);


    ProperCase pc;

    /**
     * Request code passed with the TTS data check started in checkTTS.
     */
    private final int CHECK_CODE = 0x1;
    private static final String KEY_COINS = "coins";
    public static final String TABLE_REWARDS = "rewards";


    /**
     * Title-cased first word of the stored user name; stays empty when Globals returns null.
     */
    public String AppUserName = "";
    /**
     * Holds "On" or "Off"; the speaker image flips it, and every speak call is skipped unless it
     * equals "On".
     */
    private String Speakerx = "On";


    /**
     * Order matters here: Globals is read before the views use langX, the share and score
     * listeners are set, the speech engine is created, and PopulateNew fills the first question
     * before the answer handlers are attached; the handlers read button texts only when tapped, so
     * that order is harmless.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_word_test);


        // The application object must be a Globals instance, or this cast throws
        // ClassCastException.
        globalVariable = (Globals) getApplicationContext();
        paid = globalVariable.getPaid();
        Coins = globalVariable.getCoins();
        langX = globalVariable.getLangx();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();


        final Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        Chno = globalVariable.getChno();
        String NUser = globalVariable.getAppUser();

        // Only the first word of the user name is kept
        if (NUser != null) {
            // The name is trimmed first so a leading space cannot make the first split element
            // empty; for "ab cd" the split gives ["ab", "cd"] and only "ab" is passed to
            // toTitleCase.
            AppUserName = ProperCase.toTitleCase(NUser.trim().split(" ")[0]);
        }

        final TextView Entereword = (TextView) findViewById(R.id.eword);

        final TextView titlewords = (TextView) findViewById(R.id.titlewords);
        // langX comes straight from Globals, so a null value would throw here with
        // NullPointerException.
        if (langX.equalsIgnoreCase("Hindi")) {

            titlewords.setText("प्रत्येक हिंदी शब्द के लिए योग्य  अंग्रेजी शब्द का चयन करें ");

        } else {
            titlewords.setText("આપેલા ગુજરાતી શબ્દ માટે સાચો અંગ્રેજી શબ્દ પસંદ કરો.");

        }


        // The prompt shows Gujarati or Hindi script, so it gets the Lohit-Gujarati font loaded
        // from assets.
        Entereword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));


        FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.frame2);

        // The same adView12 is looked up in both branches; only its visibility and whether an ad
        // request is loaded differ.
        if (paid != 1) {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
            frameLayout2.setVisibility(View.INVISIBLE);
        } else {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            mAdView.setVisibility(View.INVISIBLE);
            frameLayout2.setVisibility(View.VISIBLE);
        }

        ImageView imgshare = (ImageView) findViewById(R.id.imageView4);
        // Sends a plain-text recommendation in the current language through the system chooser, so
        // the user picks the receiving app.
        imgshare.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View v){

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");

                String message = "";
                if (langX.equalsIgnoreCase("Hindi")) {
                    message = "Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थो\u095cे ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें "+ " "+'"'+"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish"+'"';
                } else {
                    message = "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. " + '"'+ "https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish"+'"';
                }

                // Add data to the intent, the receiving app will decide
                // what to do with it.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });
        // Both engines created in onCreate use this activity as their OnInitListener, so onInit
        // runs on engine start-up and sets the locale on whatever tts refers to at that moment.
        tts = new TextToSpeech(this, this);

        // MyWordsActivity's Back returns to this screen, so its button shows here only.
        findViewById(R.id.mywords).setVisibility(View.VISIBLE);

        // Opens ShowScoreActivity on top of this screen without finishing it, so Back returns to
        // the quiz.
        final Button enter = (Button) findViewById(R.id.enter);

        enter.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View v){
                Intent intent = new Intent(getApplicationContext(), ShowScoreActivity.class);
                startActivity(intent);


            }
        });


        // The engine created above is shut down and replaced; from here on tts refers only to the
        // second instance, which onPause and onDestroy stop.
        tts.shutdown();
        tts = new TextToSpeech(this, this);


        // If no app handles the TTS data check, checkTTS only logs it and the screen keeps
        // working.
        checkTTS();
        // Fills the prompt, image, hidden correct answer and the three choices before any answer
        // can be tapped.
        PopulateNew();


        final Button gword1 = (Button) findViewById(R.id.gword1);
        final Button gword2 = (Button) findViewById(R.id.gword2);
        final Button gword3 = (Button) findViewById(R.id.gword3);
        final TextView trueanswer = findViewById(R.id.trueanswer);
        final TextView textTop = findViewById(R.id.textTop);

        final TextView textWatermark = findViewById(R.id.textWatermark);

        langX = globalVariable.getLangx();
        if (langX.equalsIgnoreCase("Hindi")) {
            textWatermark.setText(" उपर दिए हुए हिन्दी  शब्द के लिए  योग्य अंग्रेजी  शब्द का चयन करें , प्रत्येक उत्तर के बाद नया शब्द आएगा , Next  बटन का उपयोग केवल अगले विभाग में जाने के लिए करें..");
        } else {
            textWatermark.setText(" ઉપર આપેલ ગુજરાતી શબ્દ માટે સાચો અંગ્રેજી શબ્દ પસંદ કરો,  આ પછી ના વિભાગમાં જવા માટે  જ  Next બટન નો ઉપયોગ કરો , શબ્દો વારાફરતી આપમેળે બદલાશે .");
        }


        final ImageView ImageWT = (ImageView) findViewById(R.id.imageViewWT);

        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        // Each tap plays beep.mp3 and shows a toast in the current language; the icon is
        // turnon_speaker while speech is off and turnoff_speaker while it is on.
        ImageSpeaker.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View v){
                if (Speakerx.equalsIgnoreCase("On")) {
                    new Playerx().playSound(getApplicationContext(), "beep.mp3");
                    ImageSpeaker.setImageResource((R.drawable.turnon_speaker));

                    if (langX.equalsIgnoreCase("Hindi")) {
                        String message = "स्पीकर बंध  किया ";
                        displayToast(getApplicationContext(), message, SHORT_TOAST);
                    } else {

                        String message = "સ્પીકર બંધ કર્યુ.";
                        displayToast(getApplicationContext(), message, SHORT_TOAST);

                    }

                    Speakerx = "Off";
                } else {

                    new Playerx().playSound(getApplicationContext(), "beep.mp3");


                    Speakerx = "On";

                    if (langX.equalsIgnoreCase("Hindi")) {
                        String message = "स्पीकर चालू  किया ";
                        displayToast(getApplicationContext(), message, SHORT_TOAST);
                    } else {
                        String message = "સ્પીકર ચાલુ કર્યુ.";
                        displayToast(getApplicationContext(), message, SHORT_TOAST);

                    }

                    ImageSpeaker.setImageResource((R.drawable.turnoff_speaker));

                }


            }


        });


        // A choice is judged by comparing its text, ignoring case, with the hidden trueanswer view
        // that PopulateNew filled; the button tag is not consulted.
        gword1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String strw1 = gword1.getText().toString();

                String strwc1 = trueanswer.getText().toString();
                v.startAnimation(animAlpha);
                if (strw1.equalsIgnoreCase(strwc1)) {
                    // This check comes after the animation but before speech and scoring, so a
                    // repeat correct tap during the pause only animates.
                    if (myTimerTask != null) {
                        return;
                    }
                    // QUEUE_ADD puts both phrases after anything already queued instead of cutting
                    // it off.
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword1;
                    TextView b = (TextView) findViewById(R.id.gword1);
                    b.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    b.setTextColor(Color.WHITE);

                    ClickedButton = gword1;
                    // A Timer cannot be reused once cancelled, so any earlier one is cancelled and
                    // a fresh Timer is made for this answer.
                    if(timer !=null) {
                        timer.cancel();

                    }

                    // Load the next word after a short pause
                    timer = new Timer ();
                    myTimerTask = new MyTimerTask ();
                    // First run after 3000 ms; the 10000 ms period only matters if the UI step has
                    // not cancelled the timer within ten seconds, in which case the task runs
                    // again.
                    timer.schedule (myTimerTask, 3000, 10000);
                    // Expects at least one score row: with an empty table moveToFirst returns
                    // false and getInt throws CursorIndexOutOfBoundsException.
                    SQLiteDatabase readscore = dbx.getReadableDatabase();
                    String selquery = "SELECT gujtoeng FROM " + TABLE_SCORE;
                    Cursor cx = readscore.rawQuery(selquery, null);
                    cx.moveToFirst();
                    int score1 = cx.getInt(0);
                    globalVariable.setScore(score1);
                    // Closing the helper's database here is harmless for the next step because
                    // SQLiteOpenHelper reopens it on the following getWritableDatabase call.
                    readscore.close();
                    // The score goes through Globals, so after this tap Globals still holds the
                    // pre-increment value, for example 20 while 25 is written.
                    int newScore = globalVariable.getScore();
                    newScore += 5;
                    SQLiteDatabase scoreDb = dbx.getWritableDatabase();
                    ContentValues contentValues5 = new ContentValues();
                    contentValues5.put(KEY_GE, newScore);

                    // The score row is matched by its old value, not by a key. If the stored score
                    // was 20, newScore is 25 and the row where gujtoeng = "20" is set to 25. Every
                    // row holding that old value is updated.
                    scoreDb.update (TABLE_SCORE, contentValues5, KEY_GE + " = ?", new String[]{Integer.toString(newScore - 5)});

                    // Rows are matched by English text alone, so every newwords row with this
                    // eword, in any chapter, gets completed = 1.
                    SQLiteDatabase wordDb = dbx.getWritableDatabase();
                    ContentValues contentValues1 = new ContentValues();
                    contentValues1.put(KEY_COMPLETED, 1);
                    wordDb.update(TABLE_WORDS, contentValues1, "eword = ?", new String[]{gword1.getText().toString()});
                } else {

                    // A wrong tap changes neither score nor timer; the red button stays red until
                    // a correct answer triggers MyTimerTask, which whitens all three.
                    TextView b = (TextView) findViewById(R.id.gword1);
                    b.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    b.setTextColor(Color.WHITE);
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong  !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("Try again !", TextToSpeech.QUEUE_ADD, null);
                    }

                }

            }  // end of gword1onclick

        });


        // Same flow as the first button: text compared with trueanswer, guard on myTimerTask,
        // green button, 5 points, completed flag, then the timed reset.
        gword2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String strw2 = gword2.getText().toString();

                String strwc2 = trueanswer.getText().toString();
                v.startAnimation(animAlpha);
                if (strw2.equalsIgnoreCase(strwc2)) {
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView b = (TextView) findViewById(R.id.gword2);
                    b.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    b.setTextColor(Color.WHITE);
                    ClickedButton = gword2;
                    if(timer !=null) {
                        timer.cancel();

                    }

                    timer = new Timer ();
                    myTimerTask = new MyTimerTask ();
                    timer.schedule (myTimerTask, 3000, 10000);
                    SQLiteDatabase readscore = dbx.getReadableDatabase();
                    String selquery = "SELECT gujtoeng FROM " + TABLE_SCORE;
                    Cursor cx = readscore.rawQuery(selquery, null);
                    cx.moveToFirst();
                    int score1 = cx.getInt(0);
                    globalVariable.setScore(score1);
                    readscore.close();

                    int newScore = globalVariable.getScore();
                    newScore += 5;


                    SQLiteDatabase scoreDb = dbx.getWritableDatabase();
                    ContentValues contentValues5 = new ContentValues();
                    contentValues5.put(KEY_GE, newScore);

                    scoreDb.update (TABLE_SCORE, contentValues5, KEY_GE + " = ?", new String[]{Integer.toString(newScore - 5)});

                    SQLiteDatabase wordDb = dbx.getWritableDatabase();
                    ContentValues contentValues1 = new ContentValues();
                    contentValues1.put(KEY_COMPLETED, 1);
                    wordDb.update(TABLE_WORDS, contentValues1, "eword = ?", new String[]{gword2.getText().toString()});
                } else {
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("Try again !", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView b = (TextView) findViewById(R.id.gword2);
                    b.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    b.setTextColor(Color.WHITE);

                }

            }  // end of gword2onclick
        });


        // Same flow again for the third button, writing the completed flag against gword3's text.
        gword3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String strw3 = gword3.getText().toString();

                String strwc3 = trueanswer.getText().toString();
                v.startAnimation(animAlpha);
                if (strw3.equalsIgnoreCase(strwc3)) {
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView b = (TextView) findViewById(R.id.gword3);
                    b.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    b.setTextColor(Color.WHITE);
                    ClickedButton = gword3;

                    if(timer !=null) {
                        timer.cancel();

                    }
                    timer = new Timer ();
                    myTimerTask = new MyTimerTask ();
                    timer.schedule (myTimerTask, 3000, 10000);
                    SQLiteDatabase readscore = dbx.getReadableDatabase();
                    String selquery = "SELECT gujtoeng FROM " + TABLE_SCORE;
                    Cursor cx = readscore.rawQuery(selquery, null);
                    cx.moveToFirst();
                    int score1 = cx.getInt(0);
                    globalVariable.setScore(score1);
                    readscore.close();

                    int newScore = globalVariable.getScore();
                    newScore += 5;


                    SQLiteDatabase scoreDb = dbx.getWritableDatabase();
                    ContentValues contentValues5 = new ContentValues();
                    contentValues5.put(KEY_GE, newScore);

                    scoreDb.update (TABLE_SCORE, contentValues5, KEY_GE + " = ?", new String[]{Integer.toString(newScore - 5)});

                    SQLiteDatabase wordDb = dbx.getWritableDatabase();
                    ContentValues contentValues1 = new ContentValues();
                    contentValues1.put(KEY_COMPLETED, 1);
                    wordDb.update(TABLE_WORDS, contentValues1, "eword = ?", new String[]{gword3.getText().toString()});
                } else {
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong  !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("Try again !", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView b = (TextView) findViewById(R.id.gword3);
                    b.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    b.setTextColor(Color.WHITE);
                }

            }  // end of gword3onclick


        });


        // The choice buttons get the same asset font as the prompt.
        Typeface myTfont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        gword1.setTypeface(myTfont);
        gword2.setTypeface(myTfont);
        gword3.setTypeface(myTfont);


    }  // end of onCreate



    /**
     * Starts the engine's data check for a result with CHECK_CODE; ActivityNotFoundException is
     * caught and logged, so a missing handler does not crash the screen.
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
     * Stops and shuts down the engine and cancels both timers, so a pending reset cannot call
     * PopulateNew on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        if(timer !=null) {
            timer.cancel();

        }
        if(timer2 !=null) {
            timer2.cancel();

        }



        super.onDestroy();
    }

    /**
     * Only stops current speech; the engine stays alive for when the screen resumes.
     */
    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }


    /**
     * Uses the device's default locale, not the quiz language; all spoken phrases here are English
     * literals.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
        }
    }


    // Custom Toast
    // SHORT_TOAST = 0 , LONG_TOAST =1

    public void displayToast(Context ctx, String msg, int toast_length) {

        // Inflates toast_layout, applies the asset font, and shows the custom view near the top
        // centre, 550 pixels down; any exception is swallowed, so a failure simply shows no toast.
        try {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            View root = layout.findViewById(R.id.toast_layout_root);
            ImageView img = (ImageView) layout.findViewById(R.id.image);
            TextView text2 = (TextView) layout.findViewById(R.id.text);
            Typeface myTfont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

            text2.setTypeface(myTfont);
            text2.setText(msg);
            Toast toast = new Toast(ctx);
            // TOP combined with CENTER anchors the toast at the top, centred horizontally, and the
            // y argument pushes it 550 pixels down.
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 550);
            if (toast_length == SHORT_TOAST) {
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
     * Takes a View parameter, the signature needed for a layout onClick handler; finishing this
     * activity means Back from the line list will not return to the quiz.
     */
    public void ShowLineList(View view) {

        Intent lineListIntent = new Intent(GETestActivity.this,LineListActivity.class);

        startActivity(lineListIntent);
        finish();
    }

    /**
     * Opens MyWordsActivity and finishes this screen.
     */
    public void ShowMyWords(View view) {
        startActivity(new Intent(this, MyWordsActivity.class));
        finish();
    }

    /**
     * Queries every newwords row of chapter Chno and picks three random positions: the first gives
     * the prompt (column 4 for Hindi, 3 otherwise), the image blob in column 5 and the correct
     * English word in column 2, and the other two give distractor words from column 2; a random
     * slot then decides which button shows the correct word.
     */
    public void PopulateNew() {

        // This local handle shadows the dbr field for the rest of the method.
        SQLiteDatabase dbr = dbx.getReadableDatabase();


        ImageView imageView = (ImageView) findViewById(R.id.imageViewWT);
        // The image is hidden while the new row is read and shown again once its bitmap is set.
        imageView.setVisibility(View.INVISIBLE);


        TextView tv1 = (TextView) findViewById(R.id.eword);
        TextView trueAnswer = (TextView) findViewById(R.id.trueanswer);

        final Button gword1 = (Button) findViewById(R.id.gword1);
        final Button gword2 = (Button) findViewById(R.id.gword2);
        final Button gword3 = (Button) findViewById(R.id.gword3);


        gword1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        gword2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        gword3.setBackground(getResources().getDrawable(R.drawable.rounded_white));


        Random rew = new Random();
        Globals globalVariable = (Globals) getApplicationContext();
        rew.nextInt(1711);

        // Chno is concatenated directly into the SQL; if it matches no rows the count is 0, max1
        // becomes -1, and nextInt(0) below throws IllegalArgumentException.
        String query = "SELECT  * FROM newwords where chno=" + Chno;

        Cursor cursorx = dbr.rawQuery(query, null);
        // For a chapter of 10 rows max1 is 9, so nextInt(10) gives a position from 0 to 9 and
        // every row can be picked.
        int max1 = cursorx.getCount() - 1;
        int min1 = 0;
        Random rand = new Random();
        // Random row of the chapter, any row including the first
        cursorx.moveToPosition(rand.nextInt((max1 - min1) + 1) + min1);
        String gwordrnd = "", ewordcorrect = "";
        langX = globalVariable.getLangx();
        if (langX.equalsIgnoreCase("Hindi")) {
            // Column indexes are positional in SELECT *, so this depends on the newwords column
            // order: 2 English, 3 Gujarati, 4 Hindi, 5 image.
            gwordrnd = cursorx.getString(4);
        } else {
            gwordrnd = cursorx.getString(3);
        }


        byte[] image = cursorx.getBlob(5);

        // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null) then
        // leaves the image empty.
        Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
        imageView.setImageBitmap(bmp);
        imageView.setVisibility(View.VISIBLE);


        ewordcorrect = cursorx.getString(2);

        // The answer handlers compare against this hidden text, so it must be set before any
        // choice can be judged.
        trueAnswer.setText(cursorx.getString(2));
        // Two more random rows give the wrong choices
        String ewordFaltu2 = "";
        // Positions are drawn independently, so a distractor can be the prompt row itself or equal
        // the other distractor; because judging is by text, tapping a distractor that equals the
        // correct word also scores.
        cursorx.moveToPosition(rand.nextInt((max1 - min1) + 1) + min1);
        ewordFaltu2 = cursorx.getString(2);
        String ewordFaltu3 = "";
        cursorx.moveToPosition(rand.nextInt((max1 - min1) + 1) + min1);
        ewordFaltu3 = cursorx.getString(2);
        cursorx.close();


        // nextInt(3) returns 0, 1 or 2; for example 1 puts the correct word on gword2, with
        // distractors on gword1 and gword3.
        int randomNum = rand.nextInt(3);


        switch (randomNum) {


            case 0:
                tv1.setText(gwordrnd);
                gword1.setText(ewordcorrect);

                gword2.setText(ewordFaltu2);
                gword3.setText(ewordFaltu3);
                // The handlers never read this tag; they judge only by text against trueanswer.
                gword1.setTag("True");

                break;
            case 1:
                tv1.setText(gwordrnd);
                gword1.setText(ewordFaltu2);
                gword2.setText(ewordcorrect);
                gword3.setText(ewordFaltu3);
                gword2.setTag("True");

                break;
            case 2:
                tv1.setText(gwordrnd);
                gword1.setText(ewordFaltu2);
                gword2.setText(ewordFaltu3);
                gword3.setText(ewordcorrect);
                gword3.setTag("True");

                break;
            case 3:
                tv1.setText(gwordrnd);
                gword1.setText(ewordFaltu2);
                gword2.setText(ewordFaltu3);
                gword3.setText(ewordcorrect);
                gword3.setTag("True");

                break;

            case 4:
                tv1.setText(gwordrnd);
                gword1.setText(ewordcorrect);
                gword2.setText(ewordFaltu3);
                gword3.setText(ewordFaltu2);
                gword1.setTag("True");
                break;
            default:
        }

    }




    /**
     * Cancelling the timers first stops a pending reset from running PopulateNew after the screen
     * is finished; Back then opens WordTestActivity instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {

        if(timer !=null) {
            timer.cancel();

        }
        if(timer2 !=null) {
            timer2.cancel();

        }


        Intent i = new Intent(this, WordTestActivity.class);
        startActivity(i);
        finish();
    }


    //  Timer task

    class MyTimerTask extends TimerTask {
        /**
         * run executes on the Timer's background thread, so only Globals is read here and all view
         * work is posted to the UI thread with runOnUiThread.
         */
        @SuppressLint("WrongViewCast")
        public void run() {
            Chno = globalVariable.getChno ();
            globalVariable.getScore ();
            runOnUiThread (new Runnable () {
                public void run () {
                    Button gword1 = (Button) findViewById (R.id.gword1);
                    Button gword2 = (Button) findViewById (R.id.gword2);
                    Button gword3 = (Button) findViewById (R.id.gword3);

                    // Correct and wrong taps set white text on a coloured background, so blue text
                    // and white backgrounds are restored before the next question.
                    gword1.setTextColor (Color.BLUE);
                    gword2.setTextColor (Color.BLUE);
                    gword3.setTextColor (Color.BLUE);


                    gword1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    gword2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    gword3.setBackground(getResources().getDrawable(R.drawable.rounded_white));


                    // PopulateNew also whitens the backgrounds and then loads a fresh random
                    // question from Chno.
                    PopulateNew();

                    // Clearing this re-enables scoring: the handlers' guard lets the next correct
                    // tap through only once it is null.
                    myTimerTask = null;
                    // Refers to the timer field at the time this runs; cancelling it stops the
                    // 10-second repeat, so each correct answer loads one new question.
                    timer.cancel();


                }
            });


        }

    }

    // end of timer task


    public void displayInterstitial() {
    }

    public native String stringFromJNI();


}  // end of main class
