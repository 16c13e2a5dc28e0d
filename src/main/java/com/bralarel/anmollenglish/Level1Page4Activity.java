/*
 * Runs a sentence-jumble exercise for one chapter. Each stored sentence is split into words and
 * shuffled into a grid, with its translation shown as the prompt, and the learner taps words to
 * rebuild it. Loading starts in onInit, once the TextToSpeech engine reports its status, which
 * calls PopulateNew. After as many taps as the sentence has words, the built answer is compared
 * with the stored English line, and a correct one adds 5 to the chapter's totals in the chapters
 * table. Two Timers then run one-shot tasks three seconds later: one resets the answer box, and
 * the other loads the next sentence or, after the last, shows the end message and closes the
 * databases.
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
 * Implements OnInitListener so the TTS engine calls back into onInit, which is where the first
 * sentence is loaded.
 */
public class Level1Page4Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Request code sent with the TTS data-check intent in checkTTS.
     */
    private final int CHECK_CODE = 0x1;
    private SQLiteDatabase db;
    private Cursor cursor;
    /**
     * The readable handle dbr and the writable handle dbw both come from dbx in onCreate and are
     * closed only by myTimerTask after the last sentence.
     */
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    private GridView gridView;
    private TextToSpeech tts;
    private Globals globalVariable;
    private int paid;
    public SimpleAdapter adapter;
    ListView listView;
    private String langX;
    private int ShowAdvt;
    Timer timer;
    Timer timer2;
    static String DATABASE_NAME = "firstRead";
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_LINES = "lines";
    PopulateTask populateTask;
    public static final String TABLE_SCRIPT = "chscript";
    private static final String KEY_ID = "chno";
    private static final String KEY_LINE = "linetext";
    private static final String KEY_IDL = "chno";
    private static final String KEY_ELINE = "eline";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_SCORE = "score";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_GJUMBLE = "gjumble";
    Random random;
    private static int Intervalx;
    private static int Intervaly;
    /**
     * TryCount counts taps on the current sentence and WordCount holds its number of words. Being
     * static, they and LineNo keep their values across instances of this activity.
     */
    public static int TryCount;
    public static int WordCount;
    /**
     * Index of the next row of the chapter's lines to load; PopulateNew reads that row and then
     * increments it. With 3 lines, loads at 0, 1 and 2 leave it at 3, which myTimerTask treats as
     * the end of the test.
     */
    public static int LineNo;
    /**
     * Row count of the current chapter's lines, refreshed on every PopulateNew call.
     */
    private int LinesCount = 0;
    /**
     * Flags for displayToast: SHORT_TOAST selects LENGTH_SHORT, and any other value selects
     * LENGTH_LONG.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    myTimerTask myTimerTask;
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Speaker state held as the strings "On" or "Off". When it is Off, tap beeps and spoken
     * feedback are skipped, though the toggle itself still beeps.
     */
    private String Speakerx = "On";
    /**
     * Points that AddScore adds to both the score and the jumble totals.
     */
    private int Scorex = 0;
    /**
     * Chapter number as a string, used as the chno key in queries on both tables; it is re-read
     * from Globals in onCreate, the grid click handler and PopulateNew.
     */
    private String Chno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_jumble);
        globalVariable = (Globals) getApplicationContext();
        Chno = globalVariable.getChno();
        paid = globalVariable.getPaid();
        langX = globalVariable.getLangx();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        gridView = (GridView) findViewById(R.id.gridview1);
        // Reset here because LineNo is static and would otherwise keep the previous run's
        // position.
        LineNo = 0;

        final Animation animAlpha = AnimationUtils.loadAnimation(this,
                R.anim.anim_alpha);
        Button btnNxt = (Button) findViewById(R.id.buttonnext2);

        TextView txtEnd = (TextView) findViewById(R.id.txtEnd);
        // PopulateNew replaces this with "Sentence n of m" once a sentence is loaded.
        txtEnd.setText("End of chapter : " + Chno);

        final GridView grid = (GridView) findViewById(R.id.gridview1);
        AssetManager am = getAssets();
        Typeface fontg = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView ltitle = (TextView) findViewById(R.id.titlelines);
        // Only a case-insensitive "Hindi" selects the Hindi title; every other language value gets
        // the default one.
        if(langX.equalsIgnoreCase("Hindi")) {
            ltitle.setText(R.string.jumble_htitle);
        }
        else{
            ltitle.setText(R.string.jumble_title);
        }
        TextView textTag = (TextView) findViewById(R.id.eword);
        textTag.setTypeface(fontg);

        String SectionName = globalVariable.getSectionName();
        TextView txtSection = (TextView) findViewById(R.id.textView4);
        TextView txtChapter = (TextView) findViewById(R.id.textView5);
        TextView txtPage = (TextView) findViewById(R.id.textView6);
        // The section and chapter labels both open RecipeListActivity, and the page label opens
        // ReadFirstActivity.
        txtSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(intent);
            }
        });
        txtChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(intent);
            }
        });
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
            }
        });

        txtSection.setText(SectionName);
        txtChapter.setText("Chapter " + Chno);
        txtPage.setText("Page 4");
        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Turning the speaker off sets the turnon_speaker icon, and turning it on sets
                // turnoff_speaker. The confirmation toast is Hindi for a Hindi language setting
                // and Gujarati otherwise.
                if (Speakerx.equalsIgnoreCase("On")) {
                    new Playerx().playSound(Level1Page4Activity.this, "beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    if(langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", SHORT_TOAST);
                    }
                    else{
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", SHORT_TOAST);
                    }
                    Speakerx = "Off";
                }
                else  {
                    new Playerx().playSound(Level1Page4Activity.this, "beep.mp3");
                    Speakerx = "On";
                    if(langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर चालू किया ", SHORT_TOAST);
                    }
                    else{
                        displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", SHORT_TOAST);
                    }

                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                }
            }
        });
        final TextView result = (TextView) findViewById(R.id.answertext);
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
         // The grid stays empty until the engine calls onInit, because the first sentence is
         // loaded there rather than here.
         tts = new TextToSpeech(this,this);
        checkTTS();
        Typeface fontk = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // Assumes each grid cell is a LinearLayout whose first child is the TextView
                // holding the word.
                LinearLayout linrlay = (LinearLayout) view;
                TextView TxtGridIcon = (TextView) linrlay.getChildAt(0);
                final Globals globalVariable = (Globals) getApplicationContext();
                Chno = globalVariable.getChno();
                final TextView answerText = (TextView) findViewById(R.id.answertext);
                TextView answerTag = (TextView) findViewById(R.id.answertag);

                // Every tap counts, so the check below runs after WordCount taps.
                TryCount++;
                // Each word is appended after a space, so the built answer starts with a space;
                // the comparison below trims it for that reason.
                answerText.setText(answerText.getText() + " " + TxtGridIcon.getText());
                if (Speakerx.equalsIgnoreCase("On")) {
                    new Playerx().playSound(Level1Page4Activity.this, "beep.mp3");
                }
                TxtGridIcon.setBackground(getResources().getDrawable(R.drawable.rounded_ltblue));
                GridView grid = (GridView) findViewById(R.id.gridview1);
                grid.setSelection(position);

                if (TryCount >= WordCount) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Any earlier advance timer is cancelled first, so only one myTimerTask is
                    // pending. The 10-second period never applies, because the task cancels this
                    // timer at the end of its first run, three seconds from now.
                    timer = new Timer();
                    myTimerTask = new myTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);

                    // equalsIgnoreCase lets letter case differ, but word order and spacing must
                    // match the stored sentence exactly.
                    if (answerTag.getText().toString().equalsIgnoreCase( answerText.getText().toString().trim() )) {

                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Correct. ", TextToSpeech.QUEUE_ADD, null);
                            tts.speak(" 5 points. ", TextToSpeech.QUEUE_ADD, null);
                        }
                        answerText.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        answerText.setTextColor(Color.WHITE);
                        answerText.startAnimation(animAlpha);
                        displayToast( getApplicationContext() , "Correct, 5 points !" , SHORT_TOAST );
                        ImageView imgview_wt = (ImageView) findViewById(R.id.imageViewWT);
                        imgview_wt.setBackgroundResource(R.drawable.correct);
                        imgview_wt.setVisibility(View.VISIBLE);

                        // Reads the chapter's current score (column 1) and gjumble (column 2) into
                        // Globals, then writes both back raised by 5 and sets showscore to 1. For
                        // example, a score of 20 and a gjumble of 15 become 25 and 20. Assumes a
                        // chapters row exists for Chno, since the result of moveToFirst is not
                        // checked.
                        String[] columns = new String[]{KEY_ID, KEY_SCORE, KEY_GJUMBLE,KEY_SHOWSCORE};
                        String where = KEY_ID + "=?";

                        Cursor cursor = dbr.query(TABLE_CHAPTERS, columns, where,
                                new String[]{String.valueOf(Chno)}, null, null, null, null);
                        cursor.moveToFirst();
                        int Score = cursor.getInt(1);
                        int GJumble = cursor.getInt(2);
                        globalVariable.setScore(Score);
                        globalVariable.setJline( GJumble );
                        cursor.close();

                        // update score on success
                        int newScore = globalVariable.getScore() + 5;
                        int newJline = globalVariable.getJline() + 5;
                        ContentValues values1 = new ContentValues();
                        values1.put(KEY_ID, Chno);
                        values1.put(KEY_SCORE, newScore);
                        values1.put(KEY_GJUMBLE, newJline);
                        values1.put(KEY_SHOWSCORE, 1);
                        dbw.update(TABLE_CHAPTERS, values1, KEY_ID + " = ?", new String[]{Chno});
                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        // timer2 drives PopulateTask, which only resets the answer box styling;
                        // the next sentence itself comes from myTimerTask on the other timer.
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000);
                        answerText.startAnimation(animAlpha);
                    } else {
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }

                        answerText.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        answerText.setTextColor(Color.WHITE);
                        answerText.startAnimation(animAlpha);
                        ImageView imgview_wt = (ImageView) findViewById(R.id.imageViewWT);
                        imgview_wt.setBackgroundResource(R.drawable.wrong);
                        imgview_wt.setVisibility(View.VISIBLE);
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
     * Shutting down releases the TTS engine. Cancelling the timers keeps pending tasks from
     * touching the views of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        //shut down the TextToSpeech engine
        if (tts!= null) {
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

    /**
     * Stops speech and cancels both timers, so a pause during the three-second wait also drops the
     * pending advance to the next sentence.
     */
    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        super.onPause();
    }
    @Override
    public void onInit(int status) {
        //check for successful instantiation
        if ( status == TextToSpeech.SUCCESS )
        {
            // Uses the device's default locale; a missing or unsupported language is only logged.
            int result = tts.setLanguage( Locale.getDefault() );
            if ( result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED )
            {
                Log.e( "TTS", "Language is not supported" );
            }
        }
        else
            Log.e( "TTS", "Initilization Failed" );
        // Runs whatever status was reported, so the exercise starts even when TTS initialization
        // failed.
        PopulateNew();
    }

    /*
     * Asks the TTS engine to check its voice data.
     */
    private void checkTTS() {
        // Launches the engine's data-check activity with CHECK_CODE. If no activity handles the
        // action, the error is logged and the exercise continues.
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkIntent, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Advance task. It posts its work to the UI thread because Timer tasks run on a background
     * thread, and views may only be changed from the main thread.
     */
    class myTimerTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    ImageView imgview_wt = (ImageView) findViewById(R.id.imageViewWT);
                    imgview_wt.setVisibility(View.INVISIBLE);
                    // LineNo already points past the sentence just answered, so this holds while
                    // unloaded rows remain. For example, LinesCount 3 with LineNo 3 gives 3 <= 2,
                    // which is false, so the end screen is shown.
                    if (LineNo  <= LinesCount-1  ) {
                        PopulateNew();
                    }
                    else{
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        TextView eword = (TextView) findViewById(R.id.eword);
                        final TextView answerText = (TextView) findViewById(R.id.answertext);
                        // Hiding the grid stops any further taps once the last sentence is done.
                        gridView.setVisibility( View.INVISIBLE);
                        if(langX.equalsIgnoreCase("Hindi")) {

                            displayToast(getApplicationContext(), "धन्यवाद ! , आप ने यह टेस्ट पूर्ण किया है ,  अब   Next  बटन पर क्लिक कर के आगे के विभाग में जाएं ", LONG_TOAST);
                        }
                        else{
                            displayToast(getApplicationContext(), "ધન્યવાદ , તમે આ ટેસ્ટ ૫ુરી કરી છે,  હવે  Next બટન પર ક્લીક કરીને આગળના પેજ પર જાઓ.", LONG_TOAST);

                        }
                        if (langX.equalsIgnoreCase("Hindi")) {
                            eword.setText("धन्यवाद  ! ");
                        } else {
                            eword.setText("ધન્યવાદ ! ");
                        }
                        answerText.setText("Congratulation, you have  successfully completed this test. Click Next  button to go to next page." );
                        if (Speakerx.equalsIgnoreCase("On")) {
                            if(langX.equalsIgnoreCase("Hindi")) {
                                tts.speak("अभिनंदन ! आपने यह टेस्ट पूर्ण किया है. अगले विभाग में जाने के लिए Next बटन पर क्लिक करें.", TextToSpeech.QUEUE_ADD, null);
                            }
                            else{
                                tts.speak("Congratulation, you have  completed this test. Click Next  button to go to next page.", TextToSpeech.QUEUE_ADD, null);
                            }
                        }
                        // Both databases are closed here, so nothing may query through dbr or dbw
                        // after the end screen appears.
                        dbr.close();
                        dbw.close();
                    }
                    // Cancelling after the first run makes the repeating schedule act as a
                    // one-shot timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }

    }

    /**
     * Back always opens Page 3 explicitly and finishes this page, instead of returning to whatever
     * lies below it on the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Level1Page4Activity.this, Level1Page3Activity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Builds a toast with a custom view from toast_layout, sets the Lohit Gujarati font on its
     * text, and places it at the bottom with a y offset of 425. Any exception while building or
     * showing it is caught, and the toast is silently skipped.
     */
    public void displayToast(Context context, String message, int toastConstant)
    {
        try{
            LayoutInflater inflater = LayoutInflater.from(context);
            //Inflate the Layout
            View toastLayout = inflater.inflate(R.layout.toast_layout, null);

            //Root view used as the toast's content
            View toastRoot = toastLayout.findViewById(R.id.toast_layout_root);
            //Get the Image View. Here, a custom Image can be set.
            ImageView image = (ImageView) toastLayout.findViewById(R.id.image);
            TextView text = (TextView) toastLayout.findViewById(R.id.text);
            AssetManager am = getAssets();
            Typeface fontgu = Typeface.createFromAsset( getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(fontgu);
            text.setText(message);

            Random rand = new Random();
            int random = rand.nextInt(40);
            int randomHeight = rand.nextInt(600);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 425);

            if(toastConstant == Level1Page4Activity.SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);

            toast.setView(toastRoot);
            toast.show();
        }
        catch(Exception e){
        }
    }

    /**
     * Same read-then-write on the chapters row as the correct-answer branch, but it adds Scorex
     * instead of a fixed 5. For example, a score of 20, a gjumble of 15 and a Scorex of 5 give 25
     * and 20; showscore is set to 1 in every case.
     */
    private void AddScore(){
        Globals globalVariable = (Globals) getApplicationContext();
        String[] columns = new String[]{KEY_ID, KEY_SCORE, KEY_GJUMBLE,KEY_SHOWSCORE};
        String where = KEY_ID + "=?";

        Cursor cursor = dbr.query(this.TABLE_CHAPTERS, columns, where,
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        cursor.moveToFirst();
        int Score = cursor.getInt(1);
        int GJumble = cursor.getInt(2);
        globalVariable.setScore(Score);
        globalVariable.setJline( GJumble );
        cursor.close();

        // add Scorex to the stored totals
        int newScore = globalVariable.getScore() + Scorex;
        int newJline = globalVariable.getJline() + Scorex;
        ContentValues values1 = new ContentValues();
        values1.put(KEY_ID, Chno);
        values1.put(KEY_SCORE, newScore);
        values1.put(KEY_GJUMBLE, newJline);
        values1.put(KEY_SHOWSCORE, 1);
        dbw.update(this.TABLE_CHAPTERS, values1, KEY_ID + " = ?", new String[]{Chno});
    }


    /**
     * Restores the answer box to white with blue text and hides the correct/wrong image, then
     * cancels timer2 so the task runs only once.
     */
    class PopulateTask extends TimerTask {
        public void run() {
            Globals globalVariable = (Globals) getApplicationContext();
            runOnUiThread(new Runnable() {
                public void run() {

                    final TextView answerText = (TextView) findViewById(R.id.answertext);
                    answerText.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    answerText.setTextColor(Color.BLUE);
                    ImageView imgview_wt = (ImageView) findViewById(R.id.imageViewWT);
                    imgview_wt.setVisibility(View.INVISIBLE);

                    if (timer2 != null) {
                        timer2.cancel();
                        timer2 = null;
                    }
                }
            });
        }
    }


    /**
     * Loads sentence LineNo of the current chapter by querying the lines table for Chno again on
     * each call. It stores the English line in answertag as the answer key and shows hline as the
     * prompt when the language is Hindi, gline otherwise. Requires a row at LineNo; myTimerTask
     * checks for one before calling here.
     */
    public void PopulateNew() {
        Chno = globalVariable.getChno();
        List<String> list = new ArrayList<String>();
        HashMap<String, String> map = new HashMap<String, String>();
        // TryCount is reset so taps on the new sentence are counted from zero.
        TryCount = 0;       cursor = dbr.query(TABLE_LINES, new String[]{KEY_IDL, KEY_ELINE,
                KEY_GLINE,  KEY_HLINE}, KEY_IDL + "=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        LinesCount = cursor.getCount();
        cursor.moveToPosition(LineNo);
        TextView eword = (TextView) findViewById(R.id.eword);
        TextView answerText = (TextView) findViewById(R.id.answertext);
        TextView answerTag = (TextView) findViewById(R.id.answertag);
        answerText.clearComposingText();
        answerText.setText("");
        answerTag.setText(cursor.getString(1));
        if(langX.equalsIgnoreCase("Hindi") ) {
            eword.setText(cursor.getString(3));
        }
        else{
            eword.setText(cursor.getString(2));
        }
        String  Line = cursor.getString(1);

        String os[] = Line.split(" ");
        WordCount = os.length;
        TextView txtEnd = (TextView) findViewById(R.id.txtEnd);
        // Shows a 1-based position, so LineNo 0 is displayed as Sentence 1.
        txtEnd.setText("Sentence " + (LineNo+1) + " of " + LinesCount );
        int min = 0;
        int max = LinesCount-1;
        int randomNum = new Random().nextInt((max - min) + 1) + min;
        cursor.moveToPosition(randomNum);


        // Arrays.asList returns a fixed-size list backed by the puzzle array, so shuffling the
        // list reorders puzzle itself. That shuffled array is what the grid adapter receives.
        String[] puzzle = Line.split(" ");
        List<String> listl = Arrays.asList( puzzle );
        Collections.shuffle(listl);


        // Moves on to the next row after loading; the guard holds because the row at LineNo was
        // just read.
        if (LineNo  <= LinesCount-1) {
            LineNo = LineNo + 1;
        }
        gridView.setAdapter(null);
        CustomGrid adapter = new CustomGrid(this, puzzle);
        gridView.setAdapter(adapter);

        // The cursor field is closed here, and each call opens a fresh one.
        cursor.close();




    }

    /**
     * Implemented in the app's native library.
     */
    public native String stringFromJNI();
    /**
     * Records "Page 5" as the page name, opens OkActivity and finishes this page. The View
     * parameter is the form Android requires for an onClick handler declared in a layout.
     */
    public void ShowScore(View view) {
        globalVariable.setPageName( "Page 5" );
        Intent intent = new Intent(Level1Page4Activity.this, OkActivity.class);
        startActivity(intent);
        finish();
    }
}
