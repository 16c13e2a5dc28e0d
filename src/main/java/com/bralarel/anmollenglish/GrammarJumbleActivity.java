/*
 * Runs a sentence-unjumbling drill for the current chapter: each English line of the chapter is
 * split into words, shuffled into a grid, and the learner taps words to rebuild the sentence.
 * PopulateNew loads the line at the static LineNo and resets the per-sentence counters, and the
 * grid click handler checks the answer once the number of taps equals the word count. After each
 * check two one-shot timers run about 3 seconds later: PopulateTask clears the coloured feedback
 * and myTimerTask loads the next line or shows the end-of-chapter message. Points earned in this
 * session build up in Scorex, and AddScore adds them to the chapter's stored totals before leaving
 * through ShowScore or the back key.
 */
package com.bralarel.anmollenglish;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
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
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also registered as the TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class GrammarJumbleActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {


    private GridView gridView;
    private int width,height;

    /**
     * timer drives the move to the next sentence (myTimerTask) and timer2 drives the reset of the
     * answer styling (PopulateTask); each task cancels its own timer, so they fire once despite
     * the 10 second period.
     */
    Timer timer,timer2;
    myTimerTask myTimerTask;
    PopulateTask populateTask;
    public SimpleAdapter adapter ;
    private final int LONG_DURATION = 5000;
    ListView listView;
    Random random;

    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_GRAMMAR = "grammar";
    public static final String TABLE_GRAMMARLINES = "grammarlines";
    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();


    private static final String KEY_ID = "chno";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_JLINE = "jlines";
    private static final String KEY_ELINE = "eline";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_GLINES = "glines";
    private static final String KEY_GJUMBLE = "gjumble";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_SCORE = "score";
    private static final String KEY_COMPLETED = "completed";
    private static String DATABASE_NAME = "firstRead";
    private Globals globalVariable;
    /**
     * Static, so they are shared by every instance of this activity: TryCount counts taps on the
     * current sentence, WordCount is its number of words, and LineNo is the index of the next line
     * to load.
     */
    public static int TryCount,WordCount,LineNo;
    private int paid;
    /**
     * Scorex starts at 0 for each activity instance and gains 5 per correct sentence; AddScore
     * adds it to the stored totals.
     */
    private int Score,Scorex;
    private InterstitialAd interstitial;

    private TextToSpeech tts;

    private Button buttonnext,buttonspeak;
    private static int Intervalx ;
    private static int Intervaly ;
    private String Chno ;
    private final int CHECK_CODE=0x1;
    DatabaseHandler dbx= new DatabaseHandler(this);
    private int LinesCount=0;
    /**
     * Holds "On" or "Off"; gates the tap beep and every TTS call in the answer check and the end
     * message.
     */
    private String Speakerx="On";
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    private String langX,InfoText;
    private SQLiteDatabase db;
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    /**
     * Set when onPause cancels a pending advance, so onResume can schedule it again instead of
     * leaving the drill stuck on an answered sentence.
     */
    private boolean advancePending = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_jumble);


        globalVariable = (Globals) getApplicationContext();
        // Chapter number, paid flag and language come from the application-wide Globals object;
        // langX picks Hindi texts, any other value picks the Gujarati ones.
        Chno = globalVariable.getChno();
        paid= globalVariable.getPaid();
        langX=globalVariable.getLangx();
        globalVariable.setPageName("Page 4");

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();


        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        final Animation myAnim2 = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Each tap flips the flag and plays the beep either way, so the toggle itself is
                // always audible; the toast text follows langX.
                if (Speakerx.equalsIgnoreCase("On")) {
                    Playerx p= new Playerx();
                    p.playSound(GrammarJumbleActivity.this,"beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ",SHORT_TOAST);
                    }else
                    {
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.",SHORT_TOAST);
                    }
                    Speakerx="Off";
                }else
                {
                    Playerx p= new Playerx();
                    p.playSound(GrammarJumbleActivity.this,"beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर चालू  किया ",SHORT_TOAST);
                    }else
                    {
                        displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.",SHORT_TOAST);
                    }

                    Speakerx="On";

                }


            }
        });

        FrameLayout fl = (FrameLayout) findViewById(R.id.frame2);
        // Paid users get no ads; otherwise the banner is shown, frame2 is hidden, and an
        // interstitial is requested.
        if (paid == 1)
        {

        }
        else
        {

            AdView adContainer = (AdView) findViewById(R.id.adView5);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adContainer.setVisibility(View.VISIBLE);
            adContainer.loadAd(adRequest);
            fl.setVisibility(View.INVISIBLE);

            interstitial = new InterstitialAd(GrammarJumbleActivity.this);
            interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


            interstitial.loadAd(adRequest);
            adContainer.loadAd(adRequest);
            // The listener shows the interstitial as soon as it finishes loading, through
            // displayInterstitial.
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });


        }

        //******************************************************************************************
        // SHARE APP LOGIC
        //******************************************************************************************

        // share it
        ImageView share = (ImageView) findViewById(R.id.imageView4);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Language is read again at click time so the shared text matches the current
                // setting.
                langX = globalVariable.getLangx();
                String q = "" ;
                if (langX.equalsIgnoreCase("Hindi")) {
                    q = "Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें " + " " +
                            "\"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }else
                {
                    q = "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો." + " " +
                            "\"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }

                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, q );
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });




        gridView = (GridView) findViewById(R.id.gridview1);
        // Restarts the drill at the chapter's first line; PopulateNew increments it after loading
        // each line.
        LineNo = 0;

        Button b = (Button)findViewById(R.id.buttonnext2);
        b.setText("Click to complete this chapter");
        TextView txte =  (TextView) findViewById(R.id.txtEnd);
        GridView gridview1 = (GridView) findViewById(R.id.gridview1);

        Context context = getApplicationContext();
        AssetManager am = context.getAssets();
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");


        TextView titlelines = (TextView) findViewById(R.id.titlelines);
        if (langX.equalsIgnoreCase("Hindi")) {
            titlelines.setText(R.string.grammar_jumble_htitle);
        } else
        {
            titlelines.setText(R.string.grammar_jumble_title);
        }

        final TextView eword = (TextView) findViewById(R.id.eword);
        final TextView answernext = (TextView) findViewById(R.id.answertext);



        answernext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


            }

        });


        // Speaks the hidden answertag text, which holds the correct sentence, queued after any
        // speech already playing.
        final Button buttonx2 = (Button) findViewById(R.id.button2);
        buttonx2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TextView txtView=(TextView)findViewById(R.id.answertag);
                tts.speak(String.valueOf(txtView.getText()), TextToSpeech.QUEUE_ADD, null);
            }
        });
        // The engine starts asynchronously and calls onInit on this activity; checkTTS also asks
        // the system to verify voice data.
        tts=new TextToSpeech(GrammarJumbleActivity.this, this);
        checkTTS();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        b.setHeight(30);



        type = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        // Loads the first sentence before the click listener is attached, setting WordCount and
        // resetting TryCount.
        PopulateNew();





        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                // Each grid cell is a LinearLayout whose first child is the word's TextView, as
                // built by CustomGrid.
                LinearLayout Ll = (LinearLayout) v;
                TextView  tv = (TextView) Ll.getChildAt(0);


                Globals globalVariable = (Globals) getApplicationContext();
                Chno = globalVariable.getChno();

                TextView answernext = (TextView) findViewById(R.id.answertext);
                TextView answertag = (TextView) findViewById(R.id.answertag);

                // Every tap counts, so the check below runs after as many taps as the sentence has
                // words.
                TryCount = TryCount + 1;
                answernext.setText(answernext.getText() + " " + tv.getText());

                if (Speakerx.equalsIgnoreCase("On")) {
                    Playerx p= new Playerx();
                    p.playSound(GrammarJumbleActivity.this,"beep.mp3");
                }

                // Marks the tapped cell light blue so the learner sees which words were used.
                tv.setBackground(getResources().getDrawable(R.drawable.rounded_ltblue));

               GridView gridview1 = (GridView)findViewById(R.id.gridview1);

                gridview1.setSelection(position);

                // All words of the sentence picked: check the answer
                if (TryCount == WordCount) {


                    // Any pending advance is cancelled first so only one myTimerTask is queued;
                    // the new one loads the next sentence 3 seconds later whether or not the
                    // answer was right.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new myTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);

                    // Case-insensitive match of the rebuilt sentence, trimmed of its leading
                    // space, against the original line stored in answertag.
                    if (answertag.getText().toString().equalsIgnoreCase(answernext.getText().toString().trim())){

                        displayToast(getApplicationContext(), "Correct, 5 points !", SHORT_TOAST);
                        answernext.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        answernext.setTextColor(Color.WHITE);
                        answernext.startAnimation(myAnim2);
                        Scorex = Scorex + 5;
                        ImageView  remarks = (ImageView) findViewById(R.id.imageViewWT);
                        remarks.setVisibility(View.VISIBLE);
                        remarks.setBackgroundResource(R.drawable.correct);


                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                            tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                        }


                        // Both outcomes schedule PopulateTask 3 seconds later to clear the green
                        // or red styling and hide the tick or cross.
                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000);
                        answernext.startAnimation(myAnim2);



                    }
                    else
                    {
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }
                        answernext.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        answernext.setTextColor(Color.WHITE);
                        answernext.startAnimation(myAnim2);

                        ImageView  remarks = (ImageView) findViewById(R.id.imageViewWT);
                        remarks.setVisibility(View.VISIBLE);
                        remarks.setBackgroundResource(R.drawable.wrong);

                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000);

                    }

                }





            }

        });


    }


    /**
     * A native method implemented in native code.
     */
    public native String stringFromJNI();



    @Override
    public void onDestroy() {


        // Shuts the speech engine down and cancels both timers so no task posts work to views of a
        // destroyed activity.
        if (tts!=null){
            tts.stop();
            tts.shutdown();
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }


        super.onDestroy();

    }

    /**
     * Stops speech and cancels only the advance timer; advancePending records that a move to the
     * next sentence was waiting so onResume can restart it.
     */
    public void onPause() {
        if (tts!=null){
            tts.stop();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
            advancePending = true;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The advance is rescheduled with the same 3 second delay, so the learner sees the next
        // sentence shortly after returning.
        if (advancePending) {
            advancePending = false;
            timer = new Timer();
            myTimerTask = new myTimerTask();
            timer.schedule(myTimerTask, 3000, 10000);
        }
    }



    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Uses the device's default locale; missing or unsupported voice data is only logged
            // and speaking proceeds.
            int result=tts.setLanguage(Locale.getDefault());
            if (result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }


    }

    /**
     * Starts the engine's data check activity with CHECK_CODE; a device without a TTS engine only
     * logs the error.
     */
    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);

        try {
            startActivityForResult(check,CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }




    /**
     * Shows a custom toast with the Gujarati-capable font near the bottom edge, 150 pixels up;
     * SHORT_TOAST maps to LENGTH_SHORT and any other value to LENGTH_LONG. Any exception is
     * swallowed, so a failed toast never interrupts the drill.
     */
    public void displayToast(Context context, String text,int duration) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            View myLayout = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) layout.findViewById(R.id.image);
            TextView txt = (TextView) layout.findViewById(R.id.text);
            Context c = getApplicationContext();
            AssetManager am = c.getAssets();
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            txt.setTypeface(type);
            txt.setText(text);

            Random random = new Random();
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            if  (duration == SHORT_TOAST)
            {
                toast.setDuration(Toast.LENGTH_SHORT);
            }else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(myLayout);
            toast.show();
        } catch (Exception e) {
        }

    }

    /**
     * Reads the chapter's stored score and jumble score, adds this session's Scorex to both and
     * writes them back with completed set to 1. Example: stored score 40, jumble 10, Scorex 15
     * gives 55 and 25.
     */
    private void AddScore() {
        SQLiteDatabase db = dbx.getReadableDatabase();
        Globals globalVariable = (Globals) getApplicationContext();
        Cursor cursor = db.query(TABLE_GRAMMAR, new String[]{KEY_ID, KEY_SCORE,KEY_GJUMBLE,KEY_COMPLETED}, KEY_ID + "=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);

        // Assumes a grammar row exists for this chapter; the values pass through Globals before
        // being summed.
        cursor.moveToFirst();
        globalVariable.setScore(cursor.getInt(1));
        globalVariable.setJline(cursor.getInt(2));
        db.close();


        SQLiteDatabase dbw = dbx.getWritableDatabase();

        int totalScore = globalVariable.getScore() + Scorex;
        int Scorelinex=globalVariable.getJline()+Scorex;
        ContentValues values = new ContentValues();
        values.put(KEY_ID,Chno);
        values.put(KEY_SCORE,totalScore);
        values.put(KEY_GJUMBLE,Scorelinex);
        values.put(KEY_COMPLETED,1);
        // Updates by chapter number only; the read handle was closed above, so a separate writable
        // handle is used.
        dbw.update(TABLE_GRAMMAR, values, KEY_ID + " = ?",
                new String[] {Chno});

    }

    /**
     * Same pattern as displayToast but inflates suggestion_layout, applies the font to both its
     * text views and keeps the default toast position.
     */
    public void displaySuggestion(Context context, String text,int duration) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.suggestion_layout, null);

            View myLayout = layout.findViewById(R.id.suggestion_layout_root);

            TextView txt = (TextView) layout.findViewById(R.id.textmsg);
            TextView txtabove = (TextView) layout.findViewById(R.id.textabove);
            Context c = getApplicationContext();
            AssetManager am = c.getAssets();
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            txt.setTypeface(type);
            txtabove.setTypeface(type);
            txt.setText(text);

            Random random = new Random();
            Toast toast = new Toast(context);
            if  (duration == SHORT_TOAST)
            {
                toast.setDuration(Toast.LENGTH_SHORT);
            }else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(myLayout);
            toast.show();
        } catch (Exception e) {
        }

    }
    /**
     * Saves the session score before opening the chapter score screen, and finishes so back does
     * not return to this drill.
     */
    public void ShowScore(View view) {


        AddScore();

        Intent goThird = new Intent(this,ChapterScoreActivity.class);
        startActivity(goThird);
        finish();

    }

    /**
     * Back also saves the session score, then returns to GrammarLinesActivity instead of the
     * previous stack entry.
     */
    public void onBackPressed() {
       AddScore();

        Intent myIntent = new Intent(GrammarJumbleActivity.this,GrammarLinesActivity.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Loads the chapter line at index LineNo, resets the answer box and TryCount, and fills the
     * grid with its shuffled words; LineNo then points at the next line.
     */
    public void PopulateNew() {
        SQLiteDatabase db = dbx.getReadableDatabase();



        Chno = globalVariable.getChno();
        List<String> list = new ArrayList<String>();

        Map<String, String> item = new HashMap<String, String>();

        TryCount=0;
        // Queries the eline column of every grammarlines row for this chapter; the row count
        // becomes LinesCount for the progress label and the end check.
        Cursor cursor = db.query(TABLE_GRAMMARLINES, new String[]{KEY_ID, KEY_ELINE}, KEY_ID + "=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);

        cursor.moveToLast();

        cursor.moveToFirst();
        LinesCount = cursor.getCount();


        cursor.moveToPosition(LineNo);

        TextView eword = (TextView) findViewById(R.id.eword);
        TextView answernext = (TextView) findViewById(R.id.answertext);
        TextView answertag = (TextView) findViewById(R.id.answertag);

        answernext.clearComposingText();
        answernext.setText("");

        // The original sentence goes into answertag as the expected answer and is also shown in
        // eword.
        answertag.setText(cursor.getString(1));
        eword.setText(cursor.getString(1));

        String[] items = cursor.getString(1).split(" ");
        cursor.close();
        WordCount = items.length;



        TextView txte = (TextView) findViewById(R.id.txtEnd);
        // Shows a 1-based position, such as "Sentence 1 of  5" for LineNo 0 in a five-line
        // chapter.
        txte.setText("Sentence " + (LineNo+1) +  " of  " + LinesCount );



        // Shuffles the array itself through its list view
        Collections.shuffle(Arrays.asList(items));

        // Clearing the adapter first makes the grid drop the cells of the previous sentence before
        // the new words are bound.
        gridView.setAdapter(null);
        CustomGrid adapter = new CustomGrid(GrammarJumbleActivity.this, items);
        gridView.setAdapter(adapter);
        if (LineNo <= LinesCount)
            LineNo=LineNo+1;

    }


    /**
     * Shows the interstitial only for unpaid users and only once it has loaded; otherwise it does
     * nothing.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (paid == 0) {
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
        }
    }
    /**
     * Runs on the timer2 thread, so the view changes are posted to the UI thread; it restores the
     * white answer box, hides the tick or cross and cancels its own timer so it runs once.
     */
    class PopulateTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {

                    TextView answerTextView = (TextView) findViewById(R.id.answertext);
                    answerTextView.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    answerTextView.setTextColor(Color.BLUE);

                    ImageView  remarks = (ImageView) findViewById(R.id.imageViewWT);
                    remarks.setVisibility(View.INVISIBLE);
                    if (timer2!=null) {
                        timer2.cancel();
                        timer2 = null;
                    }
                }
            });
        }
    }



    /**
     * Advances the drill on the UI thread: loads the next line while any remain, otherwise hides
     * the grid and shows the completion message in the chosen language.
     */
    class myTimerTask  extends TimerTask {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            Globals globalVariable = (Globals) getApplicationContext();
            runOnUiThread(new Runnable() {
                public void run() {
                    ImageView  remarks = (ImageView) findViewById(R.id.imageViewWT);
                    remarks.setVisibility(View.INVISIBLE);
                    // LineNo already points past the shown line, so with LinesCount 3 the third
                    // sentence leaves LineNo at 3, which fails 3 <= 2 and ends the chapter.
                    if (LineNo <= LinesCount-1) {
                        PopulateNew();

                    } else {

                        TextView eword = (TextView) findViewById(R.id.eword);
                        TextView answernext = (TextView) findViewById(R.id.answertext);



                        // Hiding the grid stops further taps; the score is saved later through
                        // ShowScore or the back key.
                        gridView.setVisibility(View.INVISIBLE);
                        TextView txte = (TextView) findViewById(R.id.txtEnd);
                        if (langX.equalsIgnoreCase("Hindi")) {
                            txte.setText(" अभिनन्दन !");
                            displayToast(getApplicationContext(), " धन्यवाद ! आपने यह चैप्टर पूर्ण कर लिया है . ", LONG_TOAST);
                            eword.setText("धन्यवाद ! आपने यह चैप्टर पूर्ण कर लिया है .");
                            answernext.setText(" धन्यवाद ! आपने इस चैप्टर के सभी विबगों का अभ्यास पूर्ण कर लिया है , इस चैप्टर में आपका स्कोर देखने के लिए बटन पर क्लिक करें.");
                            if (Speakerx.equalsIgnoreCase("On")) {
                                tts.speak(" धन्यवाद ! आपने इस चैप्टर के सभी विबगों का अभ्यास पूर्ण कर लिया है , इस चैप्टर में आपका स्कोर देखने के लिए बटन पर क्लिक करें.", TextToSpeech.QUEUE_ADD, null);
                            }


                        }else
                        {
                            txte.setText("Congratulation !");
                            displayToast(getApplicationContext(), "ધન્યવાદ , તમે આ ચેપ્ટર પૂર્ણ કર્યું છે, નીચે આપલે બટન પર ક્લીક કરી ને તમારો આ ચેપ્ટર નો સ્કોર જોઈ લો. ", LONG_TOAST);
                            eword.setText("ધન્યવાદ , તમે આ ચેપ્ટર પૂર્ણ કર્યું છે.");
                            answernext.setText("Congratulation, you have  successfully completed all sections in this chapter. Click the button below to check your score.");
                            if (Speakerx.equalsIgnoreCase("On")) {
                                tts.speak("Congratulation, you have  successfully completed this chapter. Click the button below to check your score.", TextToSpeech.QUEUE_ADD, null);
                            }

                        }

                    }


                    // Cancelling here makes the periodic schedule fire only once, and clearing the
                    // field lets the next correct or wrong answer create a fresh timer.
                    if (timer!=null) {
                        timer.cancel();
                        timer = null;
                    }
                }


            });
        }

    }
}
