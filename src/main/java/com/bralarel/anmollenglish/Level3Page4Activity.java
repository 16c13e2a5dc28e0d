/*
 * Runs a sentence-jumble exercise: each sentence of the current chapter is split into words, the
 * words are shuffled into a grid, and the learner taps them in order to rebuild the sentence.
 * PopulateNew loads the sentence at LineNo from the chscript table and advances LineNo. The grid
 * click handler builds the answer and grades it once the tap count reaches the word count. A
 * correct answer adds 5 to the chapter's level3 row. Two timers then run: PopulateTask resets the
 * answer styling and myTimerTask loads the next sentence or shows the end message. onPause and
 * onResume stop and restore the pending advance.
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
 * Registers itself as the TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class Level3Page4Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Column names shared by the chscript and level3 queries; chno is the chapter key in both
     * tables.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_SCORE = "score";
        private static final String KEY_GJUMBLE = "gjumble";
    private static final String KEY_SHOWSCORE = "showscore";

    private static final String KEY_LINETEXT = "linetext";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";
    public static final String TABLE_SCRIPT= "chscript";
    public static final String TABLE_LEVEL3= "level3";
    private String Chno;
    ListView listView;
    public SimpleAdapter adapter;
    private int width;
    /**
     * Number of words in the current sentence, set by PopulateNew; the click handler grades the
     * answer when TryCount equals this value.
     */
    public static int WordCount;
    private int height;
    Random random;
    static String DATABASE_NAME = "firstRead";
    private static int Intervalx;
    private static int Intervaly;
    private Cursor cursor;
    private TextToSpeech tts;
    private GridView gridView;
    private String Speakerx;
    private int Scorex;
    private final int CHECK_CODE = 0x1;
    /**
     * Row count of chscript for the chapter, refreshed on every PopulateNew; myTimerTask compares
     * LineNo against it to decide between the next sentence and the end screen.
     */
    private int LinesCount = 0;
    /**
     * Counts PopulateNew calls; only the sixth call can show an interstitial, and only for unpaid
     * users.
     */
    private int ShowAdvt;
    private String langX;

    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST;
    /**
     * Index of the next chscript row to show. It is static, so onCreate resets it to 0 so that a
     * new visit starts at the first sentence.
     */
    public static int LineNo=0;
    private Globals globalVariable;
    /**
     * Taps made on the current sentence, reset to 0 by PopulateNew. Tiles stay clickable, so
     * tapping the same tile twice counts twice.
     */
    public static int TryCount;
    private InterstitialAd interstitial;
    private int paid;

    private SQLiteDatabase dbr;
    private SQLiteDatabase db;
    private SQLiteDatabase dbw;
    DatabaseHandler dbx = new DatabaseHandler(this);

    {
        // The speaker starts on, and every sound and speech call checks this string for "On"
        // before playing.
        Speakerx = "On";
        Scorex=0;;



    }

    /**
     * native method
     */
    public native String stringFromJNI();

    /**
     * Called when the activity is first created.
     */
    @Override

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_line_jumble);

        // Chapter number, paid flag and language come from the application-wide Globals object,
        // which must be set before this screen opens.
        globalVariable = (Globals) getApplicationContext();
        Chno=  globalVariable.getChno();
        paid = globalVariable.getPaid();
        langX = globalVariable.getLangx();

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        gridView = (GridView) findViewById(R.id.gridview1);
        // Starts from the first sentence even if an earlier instance left LineNo higher.
        LineNo=0;

        //Loading animations
        final Animation animfadetext = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        Button bt=(Button)findViewById(R.id.buttonnext2);

        TextView textEnd = (TextView) findViewById(R.id.txtEnd);
        textEnd.setText("End of chapter : "  + Chno);

        GridView gridView = (GridView) findViewById(R.id.gridview1);
        AssetManager assetManager = getAssets();
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView mytitle = (TextView) findViewById(R.id.titlelines);
        // Any language other than Hindi, compared ignoring case, gets the default title.
        if (langX.equalsIgnoreCase("Hindi")) {
            mytitle.setText(R.string.jumble_htitle);

        }
        else {
            mytitle.setText(R.string.jumble_title);
        }

        TextView tv1= (TextView) findViewById(R.id.eword);
        tv1.setTypeface(font2);

        String myname = globalVariable.getSectionName();

        TextView txtTab1 = (TextView) findViewById(R.id.textView4);
        TextView txtTab2 = (TextView) findViewById(R.id.textView5);
        TextView txtTab3 = (TextView) findViewById(R.id.textView6);

        // The three header tabs open the conversation, explanation and first-reading screens
        // without finishing this one.
        txtTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), ConversationActivity.class);
                startActivity(i);
            }
        });


        txtTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), ExplainActivity.class);
                startActivity(i);
            }
        });

        txtTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(i);
            }
        });

        txtTab1.setText("Conversation");
        txtTab2.setText("Chapter " + Chno);
        txtTab3.setText("Page 4");



        final ImageView ImageSpeaker =  (ImageView) this.findViewById(R.id.imageSpeaker);

        // Each tap plays a beep, flips Speakerx between "On" and "Off", swaps the icon and shows a
        // toast in Hindi or Gujarati naming the new state.
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the speaker on or off
                if (Speakerx.equalsIgnoreCase("On")) {
                    Playerx player = new Playerx();
                    player.playSound(Level3Page4Activity.this, "beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                                   if (langX.equalsIgnoreCase("Hindi")) {

                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", 0);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", 0);

                    }
                    Speakerx="Off";
                }else
                {
                    Playerx player = new Playerx();
                    player.playSound(Level3Page4Activity.this, "beep.mp3");
                    Speakerx = "On";
                   if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर चालू किया ", 0);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", 0);
                    }
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);

                }


            }
        });

        TextView answertext = (TextView)findViewById(R.id.answertext);


        answertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Engine setup is asynchronous; onInit sets the language once it completes.
        tts = new TextToSpeech(this, this);

        checkTTS();

        // getting device width & height
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        bt.setHeight(30);

        {
            Typeface tamil_font = Typeface.createFromAsset(getAssets(),
                    "fonts/Lohit-Gujarati.ttf");

        }

        // Loads the first sentence (LineNo 0) into the grid.
        PopulateNew();

        // add word tile click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position,
                                    long id) {
                LinearLayout linearLayout = (LinearLayout) view;
                TextView textView = (TextView) linearLayout.getChildAt(0);
                Globals globalVariable = (Globals) getApplicationContext();

                Chno=  globalVariable.getChno();


                TextView answertext = (TextView)findViewById(R.id.answertext);

                TextView atag = (TextView)findViewById(R.id.answertag);
                TryCount++;
                // The answer starts as "", so the first tap gives a leading space, for example "
                // I"; the trim before comparison removes it.
                answertext.setText(answertext.getText()+" " + textView.getText());

                if (Speakerx.equalsIgnoreCase("On")) {
                    Playerx player = new Playerx();
                    player.playSound(Level3Page4Activity.this, "beep.mp3");
                }
                    // Marks the tapped tile blue; the marking is not cleared until the next
                    // sentence builds a new adapter.
                    textView.setBackground(getResources().
                        getDrawable(R.drawable.rounded_ltblue));
                GridView gridView = (GridView) findViewById(R.id.gridview1);
                gridView.setSelection(position);

                // Grading happens only on the exact tap that matches the word count; later taps
                // raise TryCount past WordCount and are never graded.
                if (TryCount == WordCount) {
                    {
                        if (timer!=null)
                            timer.cancel();
                        timer = new Timer();
                        myTimerTask = new myTimerTask();
                        // First run is 3 seconds after the last tap. The task cancels its own
                        // timer, so the 10-second period never causes a second run. advancePending
                        // lets onResume reschedule it if a pause cancels it.
                        timer.schedule(myTimerTask, 3000, 10000);
                        advancePending = true;

                String atagString = atag.getText().toString();
                String answerString = answertext.getText().toString();
                answerString = answerString.trim();
                // Compare chapter TEXT  with answertext

                if (atagString.equalsIgnoreCase(answerString) )
                {

                    answertext.setBackground(getResources().
                            getDrawable(R.drawable.rounded_green));
                    answertext.setTextColor(Color.WHITE);
                    answertext.startAnimation(animfadetext);
                       displayToast(getApplicationContext(),"Correct, 5 points !",0);

                    ImageView workimage = (ImageView) findViewById(R.id.imageViewWT);
                    workimage.setBackgroundResource(R.drawable.correct);
                    workimage.setVisibility(View.VISIBLE);
                    // Scorex counts only this screen's points; the persistent score is kept in the
                    // level3 row below.
                    Scorex=Scorex+5;

                    SQLiteDatabase db=dbx.getReadableDatabase();

                    // Reads the chapter's current score and gjumble total. The row must exist:
                    // moveToFirst on an empty cursor leaves getInt throwing.
                    Cursor cursor = db.query(TABLE_LEVEL3,new String[]{KEY_ID,KEY_SCORE,KEY_GJUMBLE,KEY_SHOWSCORE},KEY_ID+"=?",
                            new String[]{String.valueOf(Chno)},null,null,null,null);

                    cursor.moveToFirst();
                    int temp=cursor.getInt(1);
                    globalVariable.setScore(temp);
                    temp = cursor.getInt(2);
                    globalVariable.setJline(temp);

                    cursor.close();
                    db.close();

                    // Both totals rise by 5. For example, score 20 and gjumble 10 are written back
                    // as 25 and 15, and showscore is set to 1.
                    temp = globalVariable.getScore() + 5;
                    int itemp = globalVariable.getJline() + 5;
                    final SQLiteDatabase dbr = dbx.getWritableDatabase();
                    ContentValues values2 = new ContentValues();
                    values2.put(KEY_ID, Chno);

                    values2.put(KEY_SCORE, temp);
                    values2.put(KEY_GJUMBLE, itemp);
                    values2.put(KEY_SHOWSCORE, 1);

                    dbr.update(TABLE_LEVEL3, values2,KEY_ID + " = ?",
                            new String[] { Chno });
                    dbr.close(); // Closing database connection


                        // QUEUE_ADD queues both phrases after any speech already in progress
                        // instead of cutting it off.
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Correct. ", TextToSpeech.QUEUE_ADD, null);
                            tts.speak(" 5 points. ", TextToSpeech.QUEUE_ADD, null);
                        }
                        // Any earlier reset timer is cancelled before a new one is scheduled, so
                        // only one PopulateTask is pending. It restores the answer styling 3
                        // seconds later.
                        if (timer2!=null)
                            timer2.cancel();
                        timer2 = new Timer();
                        populateTask = new  PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000);
                    answertext.startAnimation(animfadetext);
                }
                else
                {

                    // A wrong answer earns no points and writes nothing to the database. It still
                    // advances to the next sentence through the timer armed above.
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                    }
                    answertext.setBackground(getResources().
                            getDrawable(R.drawable.rounded_red));
                    answertext.setTextColor(Color.WHITE);
                    answertext.startAnimation(animfadetext);

                    ImageView workimage = (ImageView) findViewById(R.id.imageViewWT);
                    workimage.setBackgroundResource(R.drawable.wrong);
                    workimage.setVisibility(View.VISIBLE);
                    if (timer2!=null)
                        timer2.cancel();
                    timer2 = new Timer();
                    populateTask = new  PopulateTask();
                    timer2.schedule(populateTask, 3000, 10000);

                }

                }
            }
            }

        });

    }

    /**
     * Runs on the timer thread but posts its work to the UI thread, because views may only be
     * changed there. It returns the answer box to white and blue and hides the right/wrong image.
     */
    class PopulateTask extends TimerTask
    {@Override
    public void run() {
        final Globals globalVariable = (Globals) getApplicationContext();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                TextView answertext = (TextView)findViewById(R.id.answertext);
                answertext.setBackground(getResources().
                        getDrawable(R.drawable.rounded_white));
                answertext.setTextColor(Color.BLUE);


                ImageView workimage = (ImageView) findViewById(R.id.imageViewWT);
                workimage.setVisibility(View.INVISIBLE);
                // Cancelling its own timer turns the periodic schedule into a single run.
                if (timer2!=null)
                    timer2.cancel();

           }

        });

    }
    };

    Timer timer ;
    /**
     * True from the final tap until myTimerTask runs; onResume uses it to reschedule an advance
     * that onPause cancelled.
     */
    private boolean advancePending;
    Timer timer2;
    PopulateTask populateTask;

    myTimerTask myTimerTask ;
    /**
     * Moves to the next sentence on the UI thread. PopulateNew has already incremented LineNo, so
     * when LinesCount is 3, the runs after sentences 1 and 2 load the next sentence and the run
     * after sentence 3 (LineNo 3) shows the end screen.
     */
    class myTimerTask extends TimerTask
    {@Override
    public void run() {
        final Globals globalVariable = (Globals) getApplicationContext();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                 ImageView workimage = (ImageView) findViewById(R.id.imageViewWT);
                workimage.setVisibility(View.INVISIBLE);

                // Cleared before any branch, so a later onResume does not reschedule an advance
                // that has already happened.
                advancePending = false;
                if (LineNo<=LinesCount-1)
                {
                    // Show the next sentence
                    PopulateNew();

                }

                else {
                      TextView tvtmp = (TextView) findViewById(R.id.eword);
                    TextView answertext = (TextView)findViewById(R.id.answertext);
                    // On the end screen the grid is hidden and the Next button is the way forward.
                    // The message is in Hindi for Hindi learners and in Gujarati and English
                    // otherwise.
                    gridView.setVisibility(ImageView.INVISIBLE);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "धन्यवाद ! , आप ने यह टेस्ट पूर्ण किया है ,  अब   Next  बटन पर क्लिक कर के आगे के विभाग में जाएं ", LONG_TOAST);
                        tvtmp.setText("धन्यवाद  ! ");
                        answertext.setText("अभिनंदन, आपने यह टेस्ट पूर्ण किया है . अगले विभाग में जाने के लिए Next बटन पर क्लिक करें .");
                        if (Speakerx.equalsIgnoreCase("On"))
                            tts.speak("अभिनंदन ! आपने यह टेस्ट पूर्ण किया है. अगले विभाग में जाने के लिए  Next  बटन पर क्लिक करें.", TextToSpeech.QUEUE_ADD, null);
                    } else {

                        displayToast(getApplicationContext(), " ધન્યવાદ , તમે આ ટેસ્ટ પૂર્ણ કરી છે,  હવે  Next બટન પર ક્લીક કરીને આગળના પેજ પર જાઓ.", LONG_TOAST);
                        tvtmp.setText("ધન્યવાદ.");
                        answertext.setText("Congratulation, you have  completed this test. Click Next  button to go to next page.");
                        if (Speakerx.equalsIgnoreCase("On"))
                            tts.speak("Congratulation, you have  completed this test. Click Next button to go to next page.", TextToSpeech.QUEUE_ADD, null);
                    }
                }


                // Cancelling the timer stops the 10-second period from firing the task again.
                if (timer!=null)
                    timer.cancel();

            }

        });

    }};

    /**
     * When the activity will stop..finish TextToSpeech engine...
     */
    @Override
    public void onDestroy() {

        // Shutdown releases the speech engine, and cancelling both timers stops queued tasks from
        // touching views after destruction.
        if (tts != null) {
            tts.stop();
            tts.shutdown();

        }
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }

        if (timer2!=null) {
            timer2.cancel();
            timer2 = null;
        }

        super.onDestroy();
    }

    /**
     * When the activity will stop..stop TextToSpeech engine...
     */
    @Override
    public void onPause() {

        if (tts != null) {
            tts.stop();
        }
        // Pending advances are cancelled so no sentence loads while the screen is paused. The
        // click handler and onResume create new timers when needed.
        if (timer!=null) {
            timer.cancel();
        }
        if (timer2 != null) {

            timer2.cancel();

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the advance timer is restored, with a fresh 3-second delay; a cancelled
        // PopulateTask is not rescheduled.
        if (advancePending) {
            timer = new Timer();
            myTimerTask = new myTimerTask();
            timer.schedule(myTimerTask, 3000, 10000);
        }
    }

    /**
     * Called to signal the completion of the TextToSpeech engine
     * initialization.
     */
    @Override
    public void onInit(int status) {
        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR

        if (status == TextToSpeech.SUCCESS) {
            // Uses the device's default locale; a missing or unsupported language is only logged,
            // and later speak calls still run.
            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    /**
     * Asks the TTS engine to check whether its voice data is installed
     */
    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // Without the catch, a device with no engine to handle the check intent would crash
            // here.
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Builds a toast from toast_layout with the Gujarati font, so Hindi, Gujarati and English
     * messages all use the same typeface. A toastType equal to SHORT_TOAST (0) gives a short
     * toast; any other value, including LONG_TOAST (1), gives a long one.
     */
    public void displayToast(Context context, String message, int toastType){

try {
    LayoutInflater inflater = LayoutInflater.from(context);
    View layout = inflater.inflate(R.layout.toast_layout,null);
    View layout_root = layout.findViewById(R.id.toast_layout_root);
    ImageView image = (ImageView) layout.findViewById(R.id.image);
    TextView text = (TextView) layout.findViewById(R.id.text);
    AssetManager assetManager = getAssets();
    Typeface font2 = Typeface.createFromAsset(getAssets(),
            "fonts/Lohit-Gujarati.ttf");
    text.setTypeface(font2);
    text.setText(message);
    Random r = new Random( );
    int Intervaly = r.nextInt(40);
    int Intervalx = r.nextInt(600);

    Toast toast = new Toast(context);
    // Anchors the toast 425 pixels above the bottom so that it sits over the game area instead of
    // the system default position.
    toast.setGravity(Gravity.BOTTOM, 0, 425);
    if (toastType==SHORT_TOAST)
        toast.setDuration(Toast.LENGTH_SHORT);
    else  toast.setDuration(Toast.LENGTH_LONG);
    toast.setView(layout_root);
    toast.show();
}catch (Exception e)
{

}

    }

    /**
     * Records "Page 5" as the next page name in Globals, opens the score screen and finishes this
     * activity so that Back does not return here.
     */
    public void ShowScore(View v)
    {
        Intent i = new Intent(Level3Page4Activity.this, OkActivity.class);
        Globals globalVariable = (Globals) getApplicationContext();
        globalVariable.setPageName("Page 5");
        startActivity(i);

        finish();
    }

    @Override
    public void onBackPressed() {
          // Back always goes to page 3 of this level and finishes this screen, instead of popping
          // the activity stack.
          Intent i = new Intent(this, Level3Page3Activity.class);
        startActivity(i);
        // close this activity
        finish();
    }
    /**
     * Loads the sentence at LineNo for the current chapter, shows its gloss, shuffles its words
     * into the grid and advances LineNo. The chapter must have at least one chscript row, because
     * reading column 1 of an empty cursor throws.
     */
    public void PopulateNew()
    {

        SQLiteDatabase db = dbx.getReadableDatabase();

        Chno=  globalVariable.getChno();
        langX = globalVariable.getLangx();

        String sentence="";
        // get reference to the views
        ImageView workimage = (ImageView) findViewById(R.id.imageViewWT);
        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> hm = new HashMap<String, String>();
        // Resets the tap counter so that grading for the new sentence starts from zero.
        TryCount=0;

        cursor = db.query(TABLE_SCRIPT,new String[]{KEY_ID,KEY_LINETEXT,KEY_GLINE,
                        KEY_HLINE},KEY_ID+"=?",
                new String[]{String.valueOf(Chno)},null,null,null,null);

        // LinesCount is recomputed on every call, so the "Sentence n of m" label and the end check
        // follow the table as it is now.
        LinesCount = cursor.getCount();
        cursor.moveToPosition(LineNo);
        TextView eword = (TextView)findViewById(R.id.eword);
        TextView answertext = (TextView)findViewById(R.id.answertext);
        TextView atag = (TextView)findViewById(R.id.answertag);
        answertext.clearComposingText();
        answertext.setText("");
        // Column 1 (linetext) is the target answer; it is kept in the answertag view, where the
        // click handler reads it back.
        atag.setText(cursor.getString(1));
        if (langX.equalsIgnoreCase("Hindi")) {

            // Column 3 (hline) is shown as the Hindi prompt; column 2 (gline) is used for every
            // other language.
            eword.setText(cursor.getString(3));

        }
        else {
            eword.setText(cursor.getString(2));
        }
        sentence=cursor.getString(1);
        // Splitting on single spaces means consecutive spaces produce empty words that count
        // toward WordCount and appear as blank tiles; trailing empty parts are dropped by split.
        WordCount = sentence.split(" ").length;

        TextView textEnd = (TextView) findViewById(R.id.txtEnd);
        // LineNo is still zero-based here, so the label adds 1. For example, index 0 of 5 reads
        // "Sentence 1 of 5".
        textEnd.setText("Sentence " + (LineNo+1) + " of "  + LinesCount);

        Random random = new Random();
        int MAX = LinesCount-1;
        int MIN = 0;
        int rn = random.nextInt(MAX - MIN + 1) + MIN;
        cursor.moveToPosition(rn);

        String[] arrSplit = sentence.split(" ");

        // Arrays.asList is backed by arrSplit, so shuffling the list reorders arrSplit itself. The
        // grid built from arrSplit below therefore shows the words in shuffled order.
        List<String> wordList = Arrays.asList(arrSplit);
        Collections.shuffle(wordList);

        // The row at LineNo has just been read, so the condition holds and LineNo moves to the
        // next row. myTimerTask relies on it reaching LinesCount after the last sentence.
        if (LineNo<= LinesCount-1)
            LineNo++;

        // Clearing the adapter first means the new one recreates every tile, which also drops the
        // blue marking from the previous sentence.
        gridView.setAdapter(null);

        CustomGrid adapter = new CustomGrid(Level3Page4Activity.this, arrSplit);
        gridView.setAdapter(adapter);
        cursor.close();
        db.close();
        ShowAdvt++;
        // Shows the interstitial on exactly the sixth sentence for unpaid users, and only if an ad
        // object exists and has finished loading.
        if (ShowAdvt==6 && (paid==0))
        {

            if (interstitial != null && interstitial.isLoaded())
                interstitial.show();
        }


    }
    /**
     * Adds 5 points to the chapter's level3 row in the same way as the correct-answer branch. It
     * reads score and gjumble, mirrors them into Globals, adds 5 to each, and writes them back
     * with showscore set to 1.
     */
    private void AddScore()
    {

        int temp;
        SQLiteDatabase db=dbx.getReadableDatabase();

        Globals globalVariable = (Globals) getApplicationContext();
        Cursor cursor = db.query(TABLE_LEVEL3,new String[]{KEY_ID,KEY_SCORE,KEY_GJUMBLE,KEY_SHOWSCORE},KEY_ID+"=?",
                new String[]{String.valueOf(Chno)},null,null,null,null);

        // The level3 row for Chno must already exist; the update below changes an existing row and
        // never inserts one.
        cursor.moveToFirst();
        temp=cursor.getInt(1);
        globalVariable.setScore(temp);
        temp = cursor.getInt(2);
        globalVariable.setJline(temp);
        cursor.close();
        db.close();

        // Example: a stored score of 30 and gjumble of 15 become 35 and 20.
        temp=globalVariable.getScore()+5;
        int itemp=globalVariable.getJline()+5;
        final SQLiteDatabase dbr = dbx.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        values2.put(KEY_ID,Chno);
        values2.put(KEY_SCORE,temp);
        values2.put(KEY_GJUMBLE,itemp);
        values2.put(KEY_SHOWSCORE,1);

        dbr.update(TABLE_LEVEL3, values2, KEY_ID + " = ?",
                new String[] { Chno });
        dbr.close(); // Closing database connection



    }

}
