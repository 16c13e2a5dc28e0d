/*
 * Runs a listen-and-rebuild-sentence exercise for the current chapter. Each script line is shown
 * and can be spoken by text-to-speech, while its words appear shuffled in a grid. Tapping grid
 * cells appends words to an answer view. Once the taps equal the word count, the answer is
 * compared with the hidden correct line; a correct answer adds 5 to the chapter's score and line
 * totals in the level3 table, and colour and sound feedback is given either way. Two timers then
 * drive the flow: timer2 clears the feedback and timer advances through PopulateNew, or shows the
 * end screen after the last line. The static counters and the advancePending flag are shared by
 * the click handler, PopulateNew and both timer tasks, and onPause and onResume cancel and re-arm
 * the advance.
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
 * Implements OnInitListener so the TextToSpeech created in onCreate reports its asynchronous
 * start-up to onInit.
 */
public class Level3ListenJumbleActivity extends  AppCompatActivity implements TextToSpeech.OnInitListener{
    private int Score;
    private String Chno;
    static String DATABASE_NAME = "firstRead";
    static {
        // Runs once when the class is initialised, and binds the native stringFromJNI method
        // declared below.
        System.loadLibrary("native-lib");
    }
    private static final String KEY_TLINES = "tlines";
    private static final String KEY_SCORE = "score";
    private static final String KEY_ID = "chno";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_LINETEXT = "linetext";
    public static final String TABLE_SCRIPT = "chscript";
    public static final String TABLE_LEVEL3 = "level3";
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_LINES = "lines";
    /**
     * LineNo is the index of the next script row to show, because PopulateNew shows row LineNo and
     * then adds one. TryCount counts taps on the current line and WordCount is that line's word
     * total. Being static, they are shared by every instance, which is why onCreate resets LineNo.
     */
    public static int LineNo, TryCount, WordCount;
    /**
     * timer runs myTimerTask, which advances to the next line; timer2 runs PopulateTask, which
     * clears the right/wrong feedback.
     */
    Timer timer,timer2;
    /**
     * True from the moment a line is completed until myTimerTask advances. It stops a second run
     * of the task from advancing twice, and lets onResume re-arm an advance that onPause
     * cancelled.
     */
    private boolean advancePending;
    myTimerTask myTimerTask;
    private  TextToSpeech tts;
    private String InfoText, langX;
    Random random;
    public SimpleAdapter adapter;
    private int width;
    private Context context;
    private int height;
    private static int Intervalx,Intervaly;
    private LayoutInflater layoutInflater;
    private GridView gridView;
    ListView listView;
    PopulateTask populateTask;
    private Globals globalVariable;
    private Cursor cursor;
    private SQLiteDatabase dbr, db,dbw;
    private int LinesCount = 0;
    final List<HashMap<String, String>> aList = new ArrayList<>();
    public static int SHORT_TOAST = 0, LONG_TOAST = 1;
    private final int CHECK_CODE = 0x1;
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Holds "On" or "Off" and gates the tap beeps and spoken feedback; the listen button speaks
     * regardless of it.
     */
    private String Speakerx = "On";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level3_jumble);
        globalVariable = (Globals) getApplicationContext();
        final String chno = globalVariable.getChno();
        // Loads SQLCipher's native libraries before the helper's databases are opened on the next
        // lines.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        final Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        gridView = (GridView) findViewById(R.id.gridview1);
        // Restarts the exercise at the chapter's first sentence, since the static LineNo would
        // otherwise keep its value from an earlier instance.
        LineNo = 0;

        Button listeningButton = (Button) findViewById(R.id.listen);
        Button nextButton = (Button) findViewById(R.id.buttonnext2);
        final TextView eword = (TextView) findViewById(R.id.eword);
        nextButton.setText("Next Page");
        final TextView endText = (TextView) findViewById(R.id.txtEnd);
        final GridView jumbleWords = (GridView) findViewById(R.id.gridview1);

        AssetManager assetManager = getAssets();
        Typeface Gujarati = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView textview = (TextView) findViewById(R.id.titlelines);
        textview.setTypeface(Gujarati);
        String SectionName = globalVariable.getSectionName();
        final TextView textsection = (TextView) findViewById(R.id.textView4);
        final TextView textChapters = (TextView) findViewById(R.id.textView5);
        final TextView textPages = (TextView) findViewById(R.id.textView6);
        textsection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent conversationActivity = new Intent(getApplicationContext(), ConversationActivity.class);
                startActivity(conversationActivity);
            }
        });
        textChapters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent explainActivity = new Intent(getApplicationContext(), ExplainActivity.class);
                startActivity(explainActivity);
            }
        });
        textPages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent readFirstIntent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(readFirstIntent);
            }
        });
        textsection.setText(SectionName);
        textChapters.setText("Chapter " + chno);
        textPages.setText("Page 3");

        final TextView answerText = (TextView) findViewById(R.id.answertext);
        answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches play the beep, so the sound confirms the toggle whichever state it
                // ends in.
                if (Speakerx.equalsIgnoreCase("On")) {
                    new Playerx().playSound(Level3ListenJumbleActivity.this, "beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", SHORT_TOAST);
                    Speakerx = "Off";

                } else {
                    new Playerx().playSound(Level3ListenJumbleActivity.this, "beep.mp3");
                    Speakerx = "On";
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                    displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", SHORT_TOAST);
                }
            }
        });
        // The engine is not usable until onInit reports success.
        tts = new TextToSpeech(this, this);
        checkTTS();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
       nextButton.setHeight(30);
        final Typeface Gujaratix = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        listeningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_ADD queues repeated presses rather than cutting off the sentence being
                // spoken.
                tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD, null);

            }
        });
         // Must follow the gridView lookup above, because PopulateNew sets that grid's adapter.
         PopulateNew();

        jumbleWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                // Relies on each grid cell being a LinearLayout whose first child is the word's
                // TextView.
                final LinearLayout parentLayout = (LinearLayout) convertView;
                // Get the child views of parent layout
                View child = parentLayout.getChildAt(0);
                // The first child holds the tapped word
                TextView word = (TextView) child;


                Globals globalVariablex = (Globals) getApplicationContext();
                final String chnox = globalVariablex.getChno();
                TextView answerText = (TextView) findViewById(R.id.answertext);
                TextView answerTag = (TextView) findViewById(R.id.answertag);
                // Counts taps, not distinct words, so the check below fires on the WordCount-th
                // tap whichever cells were pressed.
                TryCount++;
                answerText.setText(answerText.getText() + " " + word.getText());
                if (Speakerx.equalsIgnoreCase("On")) {
                    new Playerx().playSound(Level3ListenJumbleActivity.this, "beep.mp3");
                }
                word.setBackground(getResources().getDrawable(R.drawable.rounded_ltblue));
                final GridView gridView2 = (GridView) findViewById(R.id.gridview1);
                gridView2.setSelection(position);
                if (TryCount == WordCount) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    //re-schedule timer here
                    //otherwise, IllegalStateException of
                    //"TimerTask is scheduled already" will be thrown
                    timer = new Timer();
                    myTimerTask = new myTimerTask();
                    // The first run comes after 3 seconds. The 10-second repeat never advances
                    // again, because the task cancels timer and clears advancePending on its first
                    // run.
                    timer.schedule(myTimerTask, 3000, 10000);
                    // Set on both the right and the wrong path, so the exercise moves on after a
                    // wrong answer too; the line is not retried.
                    advancePending = true;

                    // Compares the trimmed answer with the correct line held in answerTag,
                    // ignoring case.
                    if (answerTag.getText().toString().equalsIgnoreCase(answerText.getText().toString().trim())) {
                        displayToast(getApplicationContext(), "Correct, 5 points !", SHORT_TOAST);
                        ImageView imageViewWT = (ImageView) findViewById(R.id.imageViewWT);
                        imageViewWT.setBackgroundResource(R.drawable.correct);
                        imageViewWT.setVisibility(View.VISIBLE);
                        answerText.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        answerText.setTextColor(Color.WHITE);
                        answerText.startAnimation(animAlpha);
                        SQLiteDatabase dbr;
                        dbr = dbx.getReadableDatabase();

                        // Expects one level3 row for the chapter; moveToFirst and getInt read its
                        // score and tlines columns.
                        Cursor cursorx = dbr.query(TABLE_LEVEL3, new String[]{KEY_ID, KEY_SCORE, KEY_TLINES, KEY_SHOWSCORE}, KEY_ID + "=?", new String[]{String.valueOf(chnox)}, null, null, null, null);

                        cursorx.moveToFirst();
                        globalVariable.setScore(cursorx.getInt(1));
                        globalVariable.setTline(cursorx.getInt(2));

                        cursorx.close();
                        dbr.close();

                        // Both totals grow by 5 for each correct line. For example, a stored score
                        // of 10 and tlines of 15 become 15 and 20.
                        int Scorex = globalVariable.getScore() + 5;
                        int LinesPassed = globalVariable.getTline() + 5;
                        SQLiteDatabase dbw;
                        dbw = dbx.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, chnox);
                        values.put(KEY_SCORE, Scorex);
                        values.put(KEY_TLINES, LinesPassed);
                        values.put(KEY_SHOWSCORE, 1);
                        // Updates the existing chapter row only, and sets showscore to 1.
                        dbw.update(TABLE_LEVEL3, values, KEY_ID + " = ?", new String[]{chnox});
                        dbw.close();

                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Correct ! ", TextToSpeech.QUEUE_ADD, null);
                            tts.speak("5 points.", TextToSpeech.QUEUE_ADD, null);
                        }

                        if(timer2 != null)
                        {
                            timer2.cancel();
                        }
                        // timer2 uses the same 3-second delay as the advance timer, so the
                        // feedback is cleared at about the time the next line appears.
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask,3000,10000);

                        answerText.startAnimation(animAlpha);

                    } else {
                        if (Speakerx.equalsIgnoreCase("On")) {
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }
                        answerText.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        answerText.setTextColor(Color.WHITE);
                        answerText.startAnimation(animAlpha);
                        ImageView imageViewWT = (ImageView) findViewById(R.id.imageViewWT);
                        imageViewWT.setBackgroundResource(R.drawable.wrong);
                        imageViewWT.setVisibility(View.VISIBLE);


                        // A wrong answer writes nothing to the database; only the visual reset is
                        // scheduled here.
                        if(timer2 != null)
                        {
                            timer2.cancel();
                        }
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask,3000,10000);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Shuts the speech engine down and cancels both timers, so no queued task touches this
        // activity's views after it is destroyed.
        if(tts != null){
            tts.stop();
            tts.shutdown();
        }
        if(timer2 != null)
        {
            timer2.cancel();
            timer2 = null;
        }
        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    /**
     * Both timers are cancelled here and set to null. A pending reset that has not yet run is
     * dropped when the activity pauses; a pending advance is scheduled again on resume.
     */
    @Override
    public void onPause(){
        //Stop the Text to Speech engine
        if(tts != null){
            tts.stop();
        }
        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if(timer2 != null)
        {
            timer2.cancel();
            timer2 = null;
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-arms a single, non-repeating advance when a completed line's advance was cancelled by
        // onPause. The feedback reset is not re-armed.
        if (advancePending && timer == null) {
            timer = new Timer();
            myTimerTask = new myTimerTask();
            timer.schedule(myTimerTask, 3000);
        }
    }

    @Override
    public void onInit(int status) {
        // Applies the device's default locale. Missing data or an unsupported language is only
        // logged, and the activity carries on.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());

            if(result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED){
                Log.e("TTS", "Language is not supported");
            }
        }
        else {
            Log.e("TTS", "Initilization Failed");
        }

    }
    /**
     * Asks the installed engine to check its voice data. If no activity handles that intent, the
     * error is logged instead of crashing.
     */
    private void checkTTS() {
        Intent check = new Intent();
        check .setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }
    /**
     * Builds a custom toast from toast_layout with the Gujarati font. Any exception while
     * inflating or showing it is caught and ignored, so a failure means no toast rather than a
     * crash.
     */
    public void displayToast(Context context, String message,int duration) {
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            View root = layout
                    .findViewById(R.id.toast_layout_root);

            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            TextView text = (TextView) layout.findViewById(R.id.text);
            AssetManager assetManager = getAssets();

            Typeface Gujarati = Typeface
                    .createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(Gujarati);
            text.setText(message);

            Random random = new Random();
            random.nextInt(40);
            random.nextInt(600);

            // Creating the Toast object
            Toast toast = new Toast(context);
            // Sits at the bottom of the screen, raised 250 pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 250);
            // Any value other than SHORT_TOAST, not only LONG_TOAST, gives a long toast.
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

    public native String  stringFromJNI();

    /**
     * Takes a View so it can serve as a click handler, and opens Level3Page3Activity.
     */
    public void ShowScore(View view){
        Intent nextPageIntent = new Intent(this, Level3Page3Activity.class);
        startActivity(nextPageIntent);
    }
    /**
     * Starts Level3Page1Activity without calling super, so this activity is not finished and stays
     * on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent(this, Level3Page1Activity.class);
        startActivity(backIntent);
    }

    /**
     * Loads the chapter's script rows, shows row LineNo as the spoken and hidden answer text, and
     * fills the grid with its shuffled words. It resets TryCount and the answer, and moves LineNo
     * on by one. The chapter must have more than LineNo rows, or the cursor has no row to read.
     */
    public void PopulateNew(){
        SQLiteDatabase dbr;
        dbr = dbx.getReadableDatabase();
        Globals globalVariable = (Globals) getApplicationContext();
        String chno = globalVariable.getChno();
        final String Okmessage = globalVariable.getOKMessage();
        List<String> myList = new ArrayList<String>();
        HashMap<String, String> wordInfo = new HashMap<String, String>();
        TryCount=0;
        // No ordering is given, so the sentences appear in the order the database returns them.
        Cursor cursorx = dbr.query(TABLE_SCRIPT, new String[]{KEY_ID, KEY_LINETEXT}, KEY_ID + "=?", new String[]{String.valueOf(chno)}, null, null,null, null);
        cursorx.moveToLast();

        cursorx.moveToFirst();
        LinesCount = cursorx.getCount();
        cursorx.moveToPosition(LineNo);
        TextView eword = (TextView) findViewById(R.id.eword);
        TextView answerText = (TextView) findViewById(R.id.answertext);
        TextView answerTag = (TextView) findViewById(R.id.answertag);
        answerText.clearComposingText();
        answerText.setText("");
        // answerTag keeps the correct sentence for the tap check, while eword holds the text the
        // listen button speaks.
        answerTag.setText(cursorx.getString(1));
        eword.setText(cursorx.getString(1));
        String[] Words = cursorx.getString(1).split(" ");
        WordCount = Words.length;
        for(int i=0; i <Words.length; i++){
        }
        TextView endText = (TextView) findViewById(R.id.txtEnd);
        // Uses LineNo before it is incremented below. For example, the first call with 3 rows
        // shows "Sentence 1 of 3".
        endText.setText("Sentence " + (LineNo + 1) + " of " + LinesCount);
        // Arrays.asList is backed by the Words array, so the shuffle reorders Words itself, and
        // CustomGrid receives the shuffled words.
        List<String> list = Arrays.asList(Words);
        Collections.shuffle(list);
        gridView.setAdapter(null);
        CustomGrid customGrid = new CustomGrid(this, Words);
        gridView.setAdapter(customGrid);
        // After this step LineNo equals the number of sentences shown so far.
        if(LineNo <= LinesCount) {
            LineNo = LineNo + 1;
        }
        cursorx.close();
        dbr.close();
    }

    /**
     * Clears the green or red answer styling and hides the right/wrong mark after a line is
     * answered.
     */
    class PopulateTask extends TimerTask {
        @Override
        public void run() {
            Globals globalVariablex = (Globals) getApplicationContext();
            // Timer tasks run on the timer's background thread, so the view changes are posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView answerText = (TextView) findViewById(R.id.answertext);
                    answerText.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    answerText.setTextColor(Color.BLUE);

                    ImageView imageViewWT = (ImageView) findViewById(R.id.imageViewWT);
                    imageViewWT.setVisibility(ImageView.INVISIBLE);

                    // Cancels timer2 on the first run, so the 10-second repeat given at scheduling
                    // never fires.
                    if (timer2 != null) {
                        timer2.cancel();
                        timer2 = null;
                    }

                }
            });
        }}

    /**
     * Performs the delayed advance: it shows the next sentence or, after the last one, the
     * completion screen.
     */
    class myTimerTask extends TimerTask {
        @Override
        public void run() {
            Globals globalVariablex = (Globals) getApplicationContext();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Returns without advancing if no line is waiting, for example when a later
                    // repeat or re-armed run arrives after an advance has already happened.
                    if (!advancePending) {
                        return;
                    }
                    advancePending = false;
                    ImageView imageViewWT = (ImageView) findViewById(R.id.imageViewWT);
                    imageViewWT.setVisibility(ImageView.INVISIBLE);
                    // For 3 rows, LineNo is 1, then 2, then 3 when this runs. Values 1 and 2 load
                    // the next sentence; at 3 the end screen is shown.
                    if(LineNo <= LinesCount -1) {
                        PopulateNew();
                    }else {

                        final TextView eword = (TextView) findViewById(R.id.eword);
                        final TextView answerText = (TextView) findViewById(R.id.answertext);

                        // Hiding the grid stops further taps once the last sentence is done.
                        gridView.setVisibility(View.INVISIBLE);
                        displayToast(getApplicationContext(), "ધન્યવાદ , તમે આ ટેસ્ટ પૂર્ણ કરી છે , હવે  Next બટન પર ક્લીક કરીને આગળના પેજ પર જાઓ.", LONG_TOAST);
                        displayToast(getApplicationContext(), "ધન્યવાદ , તમે આ ટેસ્ટ પૂર્ણ કરી છે , હવે  Next બટન પર ક્લીક કરીને આગળના પેજ પર જાઓ.", LONG_TOAST);
                        eword.setText("ધન્યવાદ.");
                        answerText.setText("Congratulation, you have  completed this test. Click Next button below to go to next page.");
                        TextView endText = (TextView) findViewById(R.id.txtEnd);
                        endText.setText("Congratulations !");
                        if(Speakerx.equalsIgnoreCase("On")) {
                            tts.speak(answerText.getText().toString(), TextToSpeech.QUEUE_ADD, null);
                        }
                    }
                    // Cancelling here ends the repeating schedule, and clearing the field lets
                    // onResume see that no advance is armed.
                    if(timer != null){
                        timer.cancel();
                        timer = null;}
                }});
        }}
}
