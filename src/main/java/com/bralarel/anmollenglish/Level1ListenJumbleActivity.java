/*
 * Runs a sentence-building exercise. Each sentence of the current chapter is read from the lines
 * table, shown, spoken on request, and split into shuffled words in a grid that the learner taps
 * in order. Once there have been as many taps as words, the built answer is compared with the
 * sentence, and a match adds 5 to the chapter's score and l3ljumble columns. Two timers then fire
 * three seconds later: one restores the answer box, and the other loads the next sentence through
 * PopulateNew or shows a completion message. LineNo, TryCount and WordCount are static fields
 * shared by PopulateNew, the grid listener and the timer tasks, so PopulateNew must run before
 * taps are counted.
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
 * Implements OnInitListener so that onInit receives the engine status after the TextToSpeech
 * object is built in onCreate with this activity as listener.
 */
public class Level1ListenJumbleActivity extends AppCompatActivity implements
        TextToSpeech.OnInitListener {

    private String langX;
    private GridView gridView;
    private int width;
    private int height;
    private static int Intervalx;
    private static int Intervaly;

    private SQLiteDatabase db;
    private SQLiteDatabase dbw;
    private SQLiteDatabase dbr;
    private Cursor cursor;

    private String Chno;
    private String InfoText ;
    private Context context;
    private LayoutInflater layoutInflater;
    private TextToSpeech tts;

    private Button buttonspeak;
    private Button buttonnext;

    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_LINE = "linetext";
    private static final String KEY_ID = "chno";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_ELINE = "eline";
    private static final String KEY_IDL = "chno";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_L3LJUMBLE = "l3ljumble";
    /**
     * Index of the next sentence row to show. PopulateNew displays that row and then increments
     * it, and myTimerTask compares it with LinesCount to decide between loading another sentence
     * and finishing.
     */
    public  static int LineNo;
    /**
     * Number of line rows for the current chapter, refreshed on every PopulateNew call and used
     * for the progress label and the end check.
     */
    private int LinesCount = 0;
    private int Score;
    private final int LONG_DURATION = 5000;

    /**
     * Taps made on the current sentence. PopulateNew resets it to zero, and every tap on any tile
     * increments it, including a repeated tap on the same tile.
     */
    public static int TryCount;
    /**
     * Number of entries produced by splitting the current sentence on single spaces; the answer is
     * checked when TryCount reaches it.
     */
    public static int WordCount;
    private Globals globalVariable;
    static String DATABASE_NAME = "firstRead";
    public static final String TABLE_LINES = "lines";
    public static final String TABLE_SCRIPT = "chscript";
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_LEVEL3 = "level3";
    /**
     * Values matched against displayToast's length flag. Callers pass Toast.LENGTH_SHORT and
     * Toast.LENGTH_LONG, which are 0 and 1, so they line up with these.
     */
    public  static int SHORT_TOAST = 0;
    public  static int LONG_TOAST = 1;

    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    public SimpleAdapter adapter;
    Random random;
    private final int CHECK_CODE = 0x1;
    PopulateTask populateTask;
    ListView listView;
    Timer timer;
    Timer timer2;
    myTimerTask myTimerTask;
    /**
     * Built at field initialisation with this activity as context; every database handle used
     * below is obtained from it.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Holds "On" or "Off". The speaker image toggles it, and it is checked before each beep and
     * each spoken message.
     */
    private String Speakerx = "On";
    /**
     * Set by onPause when it cancels a scheduled advance, so that onResume knows to schedule one
     * again.
     */
    private boolean advancePending = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level1_listen);

        // The application object is the shared Globals instance, which supplies the chapter number
        // and language used throughout.
        globalVariable = (Globals) getApplicationContext();
        globalVariable.getChno();
        langX =  globalVariable.getLangx();

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        Animation anim_alpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

        gridView = (GridView) findViewById(R.id.gridview1);
        // LineNo is static, so this reset also clears any value left by an earlier instance of the
        // activity.
        LineNo = 0 ; // ready for first line
        Button listen = (Button)findViewById(R.id.listen);
        Button next = (Button)findViewById(R.id.buttonnext2);
        final TextView eword = (TextView)findViewById(R.id.eword);

        next.setText("Next");

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Next button leaves the exercise at any point and opens LineTestActivity
                // without touching the score.
                Intent s = new Intent(getApplicationContext(), LineTestActivity.class);
                startActivity(s);
            }
        });

        final TextView endtxt = (TextView) findViewById(R.id.txtEnd);


        final GridView grid = (GridView) findViewById(R.id.gridview1);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView txtLines = (TextView) findViewById(R.id.titlelines);
        // The title resource is chosen by language: "Hindi" in any case gets the Hindi title, and
        // every other value gets the default one.
        if (langX.equalsIgnoreCase("Hindi")) {
            txtLines.setText(R.string.level1_listen_htitle);
        } else {
            txtLines.setText(R.string.level1_listen_title);
        }

        final TextView answertext = (TextView) findViewById(R.id.answertext);
        answertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // for speaker
        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first tap switches the speaker from On to Off and the next tap switches it
                // back; each tap beeps and shows a toast in the chosen language.
                if (Speakerx.equalsIgnoreCase("On")) {
                    //play sound
                    Playerx playerx = new Playerx();
                    playerx.playSound(Level1ListenJumbleActivity.this,"beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    langX =  globalVariable.getLangx();
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", Toast.LENGTH_SHORT);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", Toast.LENGTH_SHORT);
                    }

                    Speakerx = "Off";
                } else {
                    Playerx playerx = new Playerx();
                    playerx.playSound(Level1ListenJumbleActivity.this,"beep.mp3");
                    Speakerx = "On";
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर चालू  किया ",Toast.LENGTH_SHORT);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.",Toast.LENGTH_SHORT);
                    }
                }

            }
        });

        // tts
        tts = new TextToSpeech(this, this);

        // TTS was installed ?
        checkTTS();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        next.setHeight(30);

        tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");


        // Speak the eword
        listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the sentence currently shown in eword, queued after any speech already
                // pending.
                tts.speak(eword.getText().toString(),
                        TextToSpeech.QUEUE_ADD, null);
            }
        });

        // Shows the first sentence, since LineNo was set to zero above, and sets TryCount and
        // WordCount before any tap is handled.
        PopulateNew();

        // add a click listener to the gridview
        // and check if it matches order of words

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,  final int position, long id) {

                // now get the word which was clicked
                LinearLayout layout = (LinearLayout) view;
                TextView textView = (TextView) layout.getChildAt(0);
                Globals globalVariable = (Globals) getApplicationContext();
                String Chno = globalVariable.getChno();
                // Take the word, check it against the right word

                final TextView answertxt = (TextView)findViewById(R.id.answertext) ;
                final TextView answertag = (TextView)findViewById(R.id.answertag) ;

                // Counts this tap toward the word total; the answer is checked only when the count
                // equals WordCount exactly.
                TryCount = TryCount + 1 ;
                // check the word

                answertxt.setText(answertxt.getText() + " " + textView.getText())  ;

                if (Speakerx.equalsIgnoreCase("On")) {
                    //play sound
                    Playerx playerx = new Playerx();
                    playerx.playSound(Level1ListenJumbleActivity.this,"beep.mp3");
                }
                // Marks the tapped tile, but the tile stays tappable, so it can be chosen again
                // and counted again.
                textView.setBackground(getResources().getDrawable(R.drawable.rounded_ltblue));

                GridView gridView = (GridView)findViewById(R.id.gridview1) ;
                gridView.setSelection(position) ;


                // move to the next line.

                if (TryCount == WordCount) {
                    // Cancels an earlier advance timer so that only one pending advance exists.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The task runs three seconds later; although a 10 second period is given,
                    // myTimerTask cancels timer at the end of its first run, so it fires once.
                    timer = new Timer();
                    myTimerTask = new myTimerTask();
                    //scheduling the timer...timer will wait for three seconds to run the specified task
                    //timer schedule(myTimerTask, after, interval)
                    // 1000 = 1 second ...
                    timer.schedule(myTimerTask, 3000, 10000);

                    //  check ans
                    if (answertag.getText().toString().equalsIgnoreCase(answertxt.getText().toString().trim()) ) {
                        displayToast(getApplicationContext(),"Correct, 5 points !", Toast.LENGTH_SHORT);
                        ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
                        imageWT.setBackgroundResource(R.drawable.correct);
                        imageWT.setVisibility(View.VISIBLE);

                        answertxt.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        answertxt.setTextColor(Color.WHITE);
                        answertxt.startAnimation(anim_alpha);


                        int score;
                        int l3_score;

                        SQLiteDatabase db = dbx.getReadableDatabase();

                        // Reads the chapter's row by chno. A row for Chno must exist, because the
                        // first row's score and l3ljumble columns are read without a check.
                        Cursor cursor = db.query(TABLE_CHAPTERS, new String[]{ "chno", "score","l3ljumble","completed","showscore" }, "chno" + "=?",
                                new String[]{String.valueOf(Chno)}, null, null, null, null);

                        cursor.moveToFirst();
                        globalVariable.setScore(cursor.getInt(1));
                        globalVariable.setL3LJumble(cursor.getInt(2));
                        db.close();

                        // Both totals grow by 5 from the stored values; for example, a stored
                        // score of 20 and l3ljumble of 10 become 25 and 15.
                        score = globalVariable.getScore()+5 ;
                        l3_score = globalVariable.getL3LJumble()+5 ;

                        // update score
                        SQLiteDatabase dbw = dbx.getWritableDatabase();

                        ContentValues chapters = new ContentValues();
                        chapters.put(KEY_ID, Chno);
                        // score
                        chapters.put(KEY_SCORE, score);
                        chapters.put(KEY_L3LJUMBLE, l3_score);
                        // Setting showscore to 1 is written together with the new totals, in the
                        // same update keyed by chno.
                        chapters.put(KEY_SHOWSCORE, 1);

                        dbw.update(TABLE_CHAPTERS, chapters, KEY_ID + " = ?",
                                new String[]{Chno});



                        //Sound Correct
                        if (Speakerx.equalsIgnoreCase("On")) {
                            // Both phrases are queued, so they play after any speech already in
                            // progress.
                            tts.speak("Correct ! ", TextToSpeech.QUEUE_ADD, null );
                            tts.speak("5 points.", TextToSpeech.QUEUE_ADD, null);
                        }
                        // go to next line
                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        // PopulateTask restores the answer box three seconds later; it cancels
                        // timer2 itself, so it also runs only once.
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000);
                        // Fades the answer line a second time; on a correct answer the animation
                        // is started both here and just after the green background is set.
                        answertxt.startAnimation(anim_alpha);

                    }
                    else {
                        // A wrong answer changes no score; it only colours the answer red, shows
                        // the wrong mark, and then advances like a correct one.
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }
                        answertxt.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        answertxt.setTextColor(Color.WHITE);
                        answertxt.startAnimation(anim_alpha);


                        ImageView imageView = (ImageView) findViewById(R.id.imageViewWT);
                        imageView.setBackgroundResource(R.drawable.wrong);
                        imageView.setVisibility(View.VISIBLE);

                        // go to next line

                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        // The restore runs on its own timer, separate from the advance timer that
                        // was scheduled before the comparison.
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000);
                    }

                }

            }


        });

    }


    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // Stops any queued speech before releasing the engine.
            tts.stop();
            tts.shutdown();
        }
        if(timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Speech is stopped and the advance timer is cancelled when the activity leaves the
        // foreground, and the advance is scheduled again on resume. timer2 is not cancelled here.
        if (tts != null) {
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
        // Replaces the advance cancelled in onPause with a new one, again three seconds out, so
        // the finished sentence is still left behind after returning.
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
            // Uses the device's default locale. An unsupported or missing language is only logged,
            // and the engine object is kept.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    public native String stringFromJNI();

    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // Asks the system to check the installed voice data, tagging the request with
            // CHECK_CODE. If no activity handles the intent, the error is only logged.
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }


    // toast
    public void displayToast(Context context, String msg, int lengthFlag) {
        // Any exception while building or showing the toast is caught and ignored, so a failure
        // here shows nothing and does not stop the caller.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // get the layout from xml - toast_layout
            View layout = inflater.inflate(R.layout.toast_layout,null);
            View layout_root = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView)layout.findViewById(R.id.image);
            // set the text
            TextView text = (TextView)layout.findViewById(R.id.text);
            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(tf);
            text.setText(msg);
            Random r = new Random();
            int xMag = r.nextInt(40);
            int yMag = r.nextInt(600);

            // create the toast class
            Toast toast = new Toast(context);
            // Places the custom layout near the bottom of the screen, 250 pixels up from the
            // bottom edge.
            toast.setGravity(Gravity.BOTTOM,0,250);

            // Only a flag equal to SHORT_TOAST gives a short toast; every other value gives a long
            // one.
            if (lengthFlag == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(layout_root);
            toast.show();
        } catch(Exception e) {
        }
    }

    /**
     * Takes a View, the form used by click handlers set in a layout. It writes completed as 1 for
     * the current chapter and then opens the score screen.
     */
    public void ShowScore(View v) {
        SQLiteDatabase db = dbx.getReadableDatabase();
        // set chapter completed

        Chno = globalVariable.getChno();

        SQLiteDatabase dbw = dbx.getWritableDatabase();

        ContentValues chapters = new ContentValues();
        chapters.put(KEY_ID, Chno);
        chapters.put(KEY_COMPLETED, 1);
        dbw.update(TABLE_CHAPTERS, chapters, KEY_ID + " = ?",
                new String[]{Chno});

        startActivity(new Intent(Level1ListenJumbleActivity.this,ChapterScoreActivity.class));
    }
    // On the device's back button
    @Override
    public void onBackPressed() {
        // Opens Level1Page1Activity instead of calling the superclass, so the back key does not
        // close this activity itself.
        startActivity(new Intent(Level1ListenJumbleActivity.this,Level1Page1Activity.class));
    }

    public void PopulateNew() {

        // Rebuilds the screen for the sentence at LineNo and then moves LineNo on to the next one.
        SQLiteDatabase db = dbx.getReadableDatabase();
        Chno = globalVariable.getChno();

        globalVariable.getOKMessage();

        new ArrayList<HashMap<String, String>>();
        new HashMap<String, String>();

        // Starts the tap count for the new sentence.
        TryCount = 0 ;

        // query table lines.
        // read the LineNo , read next after every scan
        Cursor cursor = db.query(TABLE_LINES, new String[] { KEY_ID, KEY_ELINE }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        cursor.moveToLast();
        cursor.moveToFirst();
        LinesCount = cursor.getCount();


        // Selects the row at position LineNo among the chapter's rows as the query returns them.
        // Callers keep LineNo below the row count, because reading a column after a failed move
        // would throw.
        cursor.moveToPosition(LineNo);

        final TextView eword = (TextView) findViewById(R.id.eword);

        final TextView answertxt = (TextView)findViewById(R.id.answertext) ;
        final TextView answertag = (TextView)findViewById(R.id.answertag) ;
        answertxt.clearComposingText();
        answertxt.setText("");
        // The hidden answer tag keeps the original word order, which the grid listener compares
        // against.
        answertag.setText(cursor.getString(1));

        eword.setText(cursor.getString(1));
        String wordString = cursor.getString(1) ;
        cursor.close();
        // Splitting on single spaces means a double space yields an empty entry, and that entry is
        // counted in WordCount and gets its own tile.
        String[] wordarray = wordString.split(" ");
        WordCount = wordarray.length;
        for (int j = 0; j < wordarray.length; j++) {
        }

        TextView txtEnd = (TextView) findViewById(R.id.txtEnd);
        // Shows one-based progress; for example, LineNo 0 with four rows gives "Sentence 1 of 4".
        txtEnd.setText("Sentence "+(LineNo+1)+" of "+LinesCount);

        // Arrays.asList is backed by wordarray, so shuffling the list reorders the array itself
        // before it is handed to the grid adapter.
        Collections.shuffle(Arrays.asList(wordarray));
        gridView.setAdapter(null);
        CustomGrid wadapter = new CustomGrid(Level1ListenJumbleActivity.this, wordarray);
        gridView.setAdapter(wadapter);

        // Afterwards LineNo indexes the next row. With four rows, the fourth sentence leaves
        // LineNo at 4, which myTimerTask treats as the end.
        if ( LineNo <= LinesCount) {
            LineNo++; // this line will be presented next time the function is called
        }
    }

    // timer
    class myTimerTask extends TimerTask {
        @Override
        public void run() {
            Globals globalVariable = (Globals) getApplicationContext();
            // Timer tasks run on a background thread, so all view changes are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    //do ui work here

                    ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
                    imageWT.setVisibility(View.INVISIBLE);

                    // LineNo already points past the sentence just answered. A value up to
                    // LinesCount minus 1 means another row remains; otherwise the chapter is
                    // finished.
                    if (LineNo <= (LinesCount - 1)) {
                        PopulateNew();
                    } else  {

                        // clear all the words, display a message that its completed

                        if (langX.equalsIgnoreCase("Hindi")) {
                            final TextView eword = (TextView)findViewById(R.id.eword) ;

                            final TextView answertxt = (TextView)findViewById(R.id.answertext) ;
                            // Hides the word grid so no further taps can be made, and then shows
                            // the completion text, toasts and speech for the chosen language.
                            gridView.setVisibility(View.INVISIBLE);

                            displayToast(getApplicationContext()," धन्यवाद, आप ने यह चैप्टर पूर्ण कर लिया है, नीचे दिए हुए बटन पर क्लिक कर के अपना स्कोर देख सकते हो . "
                                    ,Toast.LENGTH_LONG);//displaying the message in toast

                            displayToast(getApplicationContext(),"धन्यवाद, आप ने यह चैप्टर पूर्ण कर लिया है, नीचे दिए हुए बटन पर क्लिक कर के अपना स्कोर देख सकते हो ."
                                    ,Toast.LENGTH_LONG);//displaying the message in toast

                            eword.setText("धन्यवाद, आप ने यह चैप्टर पूर्ण कर लिया है, नीचे दिए हुए बटन पर क्लिक कर के अपना स्कोर देख सकते हो .");
                            answertxt.setText(" धन्यवाद, आप ने यह चैप्टर पूर्ण कर लिया है, नीचे दिए हुए बटन पर क्लिक कर के अपना स्कोर देख सकते हो . ");
                            final TextView endtxt = (TextView)findViewById(R.id.txtEnd) ;
                            endtxt.setText("धन्यवाद !");
                            if (Speakerx.equalsIgnoreCase("On")) {
                                tts.speak(" धन्यवाद, आप ने यह चैप्टर पूर्ण कर लिया है, नीचे दिए हुए बटन पर क्लिक कर के अपना स्कोर देख सकते हो .",
                                        TextToSpeech.QUEUE_ADD, null);
                            }
                        } else {
                            final TextView eword = (TextView)findViewById(R.id.eword) ;

                            final TextView answertxt = (TextView)findViewById(R.id.answertext) ;
                            gridView.setVisibility(View.INVISIBLE);

                            displayToast(getApplicationContext(),"ધન્યવાદ , તમે આ ચેપ્ટર પૂર્ણ કર્યું છે, નીચે આપલે બટન પર ક્લીક કરી ને તમારો આ ચેપ્ટર નો સ્કોર જોઈ લો. ",
                                    Toast.LENGTH_LONG);//displaying the message in toast
                            displayToast(getApplicationContext(),"ધન્યવાદ , તમે આ ચેપ્ટર પૂર્ણ કર્યું છે, નીચે આપલે બટન પર ક્લીક કરી ને તમારો આ ચેપ્ટર નો સ્કોર જોઈ લો. ",
                                    Toast.LENGTH_LONG);//displaying the message in toast
                            eword.setText("ધન્યવાદ , તમે આ ચેપ્ટર પૂર્ણ કર્યું છે.");
                            answertxt.setText("Congratulation, you have  successfully completed all sections in this chapter. Click the button below to check your score.");
                            final TextView endtxt = (TextView)findViewById(R.id.txtEnd) ;
                            endtxt.setText("Congratulations !");
                            if (Speakerx.equalsIgnoreCase("On")) {
                                tts.speak("Congratulation, you have  successfully completed all sections in this chapter. Click the button below to check your score.",
                                        TextToSpeech.QUEUE_ADD, null);
                            }

                        }

                    }
                    // cancel the timer...
                    if(timer != null){
                        // Cancels the repeating schedule after this first run, so the advance
                        // happens once per answered sentence.
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }
    }
    // timer
    class PopulateTask extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    //do ui work here

                    final TextView answertxt = (TextView)findViewById(R.id.answertext) ;
                    // Returns the answer box to white with blue text, undoing the green or red
                    // result colouring.
                    answertxt.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    answertxt.setTextColor(Color.BLUE);
                    ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
                    imageWT.setVisibility(View.INVISIBLE);

                    // Ends the 10 second repeat after the first run, so the restore happens only
                    // once.
                    if(timer2 != null) {
                        timer2.cancel();
                        timer2 = null;
                    }

                }
            });


        }
    }


}
