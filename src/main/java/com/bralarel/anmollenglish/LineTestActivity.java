/*
 * Runs a chapter quiz in which each English line from the lines table is shown with three Gujarati
 * choices: its own gline and two glines taken from other rows. PopulateNew loads the row at NewPos
 * and places the answer on a random button. A correct click adds 5 to the chapter's score and
 * tlines columns, turns the button green and schedules MyTimerTask. After 3 seconds that task
 * resets the buttons on the UI thread and calls PopulateNew again. While myTimerTask is non-null,
 * further correct clicks are ignored, and spoken feedback plays only while Speakerx is "On".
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LineTestActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Built during field initialization with this activity as its context; onCreate opens readable
     * and writable handles from it, and each correct click opens fresh handles again.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    Button TrueButton;
    Button ClickedButton;

    Button FalseButton;
    private String AppUserName;
    /**
     * Request code sent with the TTS voice-data check started in checkTTS.
     */
    private final int CHECK_CODE = 1;
    /**
     * Index of the last row of the current chapter's lines, that is, the row count minus one; each
     * PopulateNew call sets it again, so a chapter of 10 lines gives 9.
     */
    private int MaxCount;
    /**
     * Speaker switch kept as the text "On" or "Off" and compared ignoring case; every tts.speak
     * call in the click handlers runs only when it reads "On".
     */
    private String Speakerx = "On";

    static String DATABASE_NAME = "firstRead";
    private static final String KEY_ID = "chno";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_SCORE = "score";
    private static final String KEY_TLINE = "tlines";

     private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
     /**
      * Drives MyTimerTask; each correct answer cancels the previous Timer before creating a new
      * one, and onDestroy cancels it.
      */
     Timer timer;
    /**
     * Set by a correct click and cleared by MyTimerTask's UI runnable; while it is non-null the
     * correct-answer branches return at once, so one answer is scored once and only one next line
     * is loaded.
     */
    MyTimerTask myTimerTask;
     public static final String TABLE_LINES = "lines";
   private static final String KEY_NAME = "echname";
    private static final String KEY_ELINE = "eline";
    public static final String TABLE_WORDS = "words";
    private static final String KEY_EWORD = "eword";
    private static final String KEY_GLINE = "gline";
    public static final String TABLE_CHAPTERS = "chapters";
    /**
     * SHORT_TOAST is left at its default of 0; displayToast compares its duration argument with
     * it, so 0 gives a short toast and any other value, such as LONG_TOAST, gives a long one.
     */
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST;




    private SQLiteDatabase db;
    public native String stringFromJNI();
    private TextToSpeech tts;
    /**
     * Zero-based index of the next lines row PopulateNew shows; it rises by one per question and
     * nothing here resets it, so the chapter is walked through once.
     */
    private int NewPos = 0;
    ListView listView;
    Button gword1;
    Button gword2;
    Button gword3;

    /**
     * Asks the installed speech engine to check its voice data through an activity-for-result;
     * when no activity handles the intent the error is only logged and the quiz carries on.
     */
    private void checkTTS() {
        Intent check= new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_test);

        // The application object cast to Globals supplies the selected chapter number and section
        // name, and the click handlers also use it to hold the score and tlines values they read.
        Globals globalVariable = (Globals) getApplicationContext();
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        String chapterNo = globalVariable.getChno();

        // Loads SQLCipher's native libraries, which happens before dbx opens any database below.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(this);

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();


        AdView mAdView = findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The engine starts asynchronously and reports back through onInit, where the language is
        // set.
        tts = new TextToSpeech(this, this);
        checkTTS();




         String text = "દરેક English વાક્ય માટે સાચું ગુજરાતી વાક્ય પસંદ કરો. ";
        final TextView item = (TextView) findViewById(R.id.titlewords);
        item.setText(text);

        // Fills in the first question; later questions are loaded only by MyTimerTask after a
        // correct answer.
        PopulateNew();



        String sectionName = globalVariable.getSectionName();
         TextView section = (TextView) findViewById(R.id.textView4);
        TextView chapter = (TextView) findViewById(R.id.textView5);
        TextView page = (TextView) findViewById(R.id.textView6);
        section.setText(sectionName);
        chapter.setText("Chapter " + chapterNo);
        page.setText("Page 5");


        // Final locals so the anonymous listeners below can capture them; they hide the fields of
        // the same names.
        final TextView englishword = (TextView) findViewById(R.id.eword);
        final Button gword1 = (Button) findViewById(R.id.gword1);
        final Button gword2 = (Button) findViewById(R.id.gword2);
        final Button gword3 = (Button) findViewById(R.id.gword3);
        final TextView trueanswer = (TextView) findViewById(R.id.trueanswer);
        final ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);



        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        // Each tap plays a beep and flips Speakerx between "On" and "Off", switching the icon and
        // showing a toast to match.
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Speakerx.equalsIgnoreCase("On"))
                 {
                        Playerx player=new Playerx();
                        player.playSound(LineTestActivity.this,"beep.mp3");
                        ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", 0);
                        Speakerx = "Off";

                }
                else
                {
                 Playerx player=new Playerx();
                player.playSound(LineTestActivity.this,"beep.mp3");
                Speakerx = "On";
                displayToast(getApplicationContext(), "સ્પીકર ચાલુ કર્યુ.", 0);
                ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                }

           }
      });

      // Checks the answer by comparing the button's text, ignoring case, with the hidden
      // trueanswer view, not by reading the tag PopulateNew sets.
      gword1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String mbutton1 = gword1.getText().toString();
              String mtrue = trueanswer.getText().toString();
              v.startAnimation(animAlpha);

                if (gword1.getText().toString().equalsIgnoreCase(mtrue)) {
                    // A pending task means this answer was already scored and the next line is
                    // about to load; without this return, repeated taps would each add 5 points
                    // and schedule another load.
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On"))
                    {
                    tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                    tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword1;
                    int score, tline;
                    displayToast(getApplicationContext(), "5 Points ! ", 0);
                    TextView myText = (TextView) findViewById(R.id.gword1);
                    myText.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    myText.setTextColor(Color.WHITE);
                    ClickedButton = gword1;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // The first run comes after 3000 ms; the 10000 ms period is not reached
                    // because the task cancels the timer on its first run.
                    timer.schedule(myTimerTask, 3000, 10000);

                    // Reads the chapter's current totals. Cursor columns 1 and 2 follow the
                    // projection order KEY_ID, KEY_SCORE, KEY_TLINE. The chapters row for
                    // chapterNo has to exist, since getInt on an empty cursor throws.
                    SQLiteDatabase db = dbx.getReadableDatabase();
                    Cursor cursor = db.query(TABLE_CHAPTERS, new String[]{KEY_ID, KEY_SCORE, KEY_TLINE}, KEY_ID + "=?",
                            new String[]{String.valueOf(chapterNo)}, null, null, null, null);
                    cursor.moveToFirst();
                    int s = 0;
                    s = cursor.getInt(1);
                    globalVariable.setScore(s);
                    int ss = 0;
                    ss = cursor.getInt(2);
                    globalVariable.setTline(ss);
                    db.close();
                    // Both totals grow by 5 per correct line; for example, stored score 20 and
                    // tlines 35 become 25 and 40.
                    score = globalVariable.getScore();
                    score = score + 5;
                    tline = globalVariable.getTline();
                    tline = tline + 5;

                     // For updating value
                    SQLiteDatabase tdb = dbx.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, chapterNo); // KEY_ID = Chapter ID
                    values.put(KEY_SCORE, score); // KEY_SCORE is the column...
                    values.put(KEY_TLINE, tline); // KEY_TLINE is the column...
                    // Writes both new totals back in one update keyed by chapter number; the
                    // returned row count i is not checked.
                    int i = tdb.update(TABLE_CHAPTERS, // table
                            values, // column/value
                            KEY_ID + " = ?",
                            new String[]{chapterNo});

                    imageWT.setBackgroundResource(R.drawable.correct);
                    imageWT.setVisibility(View.VISIBLE);
                }

                else
                {
                    // A wrong choice changes no score and schedules no timer; the red button stays
                    // red until a later correct answer's timer task resets all three buttons.
                    imageWT.setBackgroundResource(R.drawable.wrong);
                    imageWT.setVisibility(View.VISIBLE);
                    TextView myText = (TextView) findViewById(R.id.gword1);
                    myText.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    myText.setTextColor(Color.WHITE);
                    if (Speakerx.equalsIgnoreCase("On"))
                    {
                    tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);
                    }
                }
            }
        });




        // Same flow as the first button's listener; here the result image is also made visible
        // after the if/else, which covers the wrong-answer branch.
        gword2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mbutton2 = gword2.getText().toString();
                String mtrue = trueanswer.getText().toString();
                int score, tline;
                v.startAnimation(animAlpha);

                if (gword2.getText().toString().equalsIgnoreCase(mtrue)) {
                    // Same guard against scoring an already answered line twice while the next one
                    // is pending.
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On"))
                    {
                    tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                    tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }

                    TrueButton = gword2;
                     displayToast(getApplicationContext(), "5 Points ! ", 0);
                    TextView myText = (TextView) findViewById(R.id.gword2);
                    myText.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    myText.setTextColor(Color.WHITE);
                    ClickedButton = gword2;
                    if (timer != null) {
                        timer.cancel();
                    }
                 timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);


                    SQLiteDatabase db = dbx.getReadableDatabase();
                    Cursor cursor = db.query(TABLE_CHAPTERS, new String[]{KEY_ID, KEY_SCORE, KEY_TLINE}, KEY_ID + "=?",
                            new String[]{String.valueOf(chapterNo)}, null, null, null, null);
                    cursor.moveToFirst();
                    int s = 0;
                    s = cursor.getInt(1);
                    globalVariable.setScore(s);
                    int ss = 0;
                    ss = cursor.getInt(2);
                    globalVariable.setTline(ss);
                    db.close();
                    score = globalVariable.getScore();
                    score = score + 5;
                    tline = globalVariable.getTline();
                    tline = tline + 5;

                    // For updating value
                    SQLiteDatabase tdb = dbx.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, chapterNo); // KEY_ID = Chapter ID
                    values.put(KEY_SCORE, score); // KEY_SCORE is the column...
                    values.put(KEY_TLINE, tline); // KEY_TLINE is the column...
                    int i = tdb.update(TABLE_CHAPTERS, // table
                            values, // column/value
                            KEY_ID + " = ?",
                            new String[]{chapterNo});

                    imageWT.setVisibility(View.VISIBLE);
                    imageWT.setBackgroundResource(R.drawable.correct);
                }
                else
                {
                    if (Speakerx.equalsIgnoreCase("On"))
                    tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);
                    TextView myText = (TextView) findViewById(R.id.gword2);
                    myText.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    myText.setTextColor(Color.WHITE);

                    imageWT.setBackgroundResource(R.drawable.wrong);
                }
                imageWT.setVisibility(View.VISIBLE);
            }
        });

        // Same flow as the first button's listener, applied to the third button.
        gword3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String mbutton3 = gword3.getText().toString();
                int score, tline;
                String mtrue = trueanswer.getText().toString();
                v.startAnimation(animAlpha);

                if (gword3.getText().toString().equalsIgnoreCase(mtrue)) {
                    // Same guard against scoring an already answered line twice while the next one
                    // is pending.
                    if (myTimerTask != null) {
                        return;
                    }

                    if (Speakerx.equalsIgnoreCase("On"))
                    {
                     tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                    tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView myText = (TextView) findViewById(R.id.gword3);
                    myText.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    myText.setTextColor(Color.WHITE);
                    displayToast(getApplicationContext(), "5 Points !", 0);
                    ClickedButton = gword3;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);

                    SQLiteDatabase db = dbx.getReadableDatabase();
                    Cursor cursor = db.query(TABLE_CHAPTERS, new String[]{KEY_ID, KEY_SCORE, KEY_TLINE}, KEY_ID + "=?",
                            new String[]{String.valueOf(chapterNo)}, null, null, null, null);
                    cursor.moveToFirst();
                    int s = 0;
                    s = cursor.getInt(1);
                    globalVariable.setScore(s);
                    int ss = 0;
                    ss = cursor.getInt(2);
                    globalVariable.setTline(ss);
                    db.close();
                    score = globalVariable.getScore();
                    score = score + 5;
                    tline = globalVariable.getTline();
                    tline = tline + 5;
                    // For updating value
                    SQLiteDatabase tdb = dbx.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, chapterNo); // KEY_ID = Chapter ID
                    values.put(KEY_SCORE, score); // KEY_SCORE is the column...
                    values.put(KEY_TLINE, tline); // KEY_TLINE is the column...
                    int i = tdb.update(TABLE_CHAPTERS, // table
                            values, // column/value
                            KEY_ID + " = ?",
                            new String[]{chapterNo});

                    imageWT.setBackgroundResource(R.drawable.correct);
                    imageWT.setVisibility(View.VISIBLE);
                }
                else
                {
                    if (Speakerx.equalsIgnoreCase("On"))
                    tts.speak("Wrong, try again !", TextToSpeech.QUEUE_ADD, null);

                    TextView myText = (TextView) findViewById(R.id.gword3);
                    myText.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    myText.setTextColor(Color.WHITE);
                    imageWT.setBackgroundResource(R.drawable.wrong);
                    imageWT.setVisibility(View.VISIBLE);
                }
            }
        });

        // The answer buttons show gline text, so they get the Gujarati font bundled in the assets.
        Typeface custom_fonth = Typeface.createFromAsset(getAssets(),"fonts/Lohit-Gujarati.ttf");
        gword1.setTypeface(custom_fonth);
        gword2.setTypeface(custom_fonth);
        gword3.setTypeface(custom_fonth);

    }



    /**
     * Shuts down the speech engine and cancels the timer, so no pending MyTimerTask calls
     * PopulateNew after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
          if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
     }

    /**
     * Stops any speech in progress when the activity pauses; the engine itself stays alive until
     * onDestroy.
     */
    @Override
    public void onPause(){

          super.onPause();
        if (tts != null){
            tts.stop();
        }
        if(tts!=null){
            tts.stop();
        }
        super.onPause();
    }

   /**
    * Called by TextToSpeech once the engine is ready; it picks the device's default locale and
    * only logs when that language's data is missing or not supported.
    */
   public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {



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
     * Inflates toast_layout, sets the text in the Gujarati font and shows it 390 px above the
     * bottom edge. A duration of 0, the value of SHORT_TOAST, gives LENGTH_SHORT and anything else
     * LENGTH_LONG. Any exception is swallowed, so a failed toast never interrupts the quiz.
     */
    public void displayToast(Context context, String text, int duration) {
        try {
            LayoutInflater inflater;
            inflater = (LayoutInflater)context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.toast_layout, null);
            View ll = v.findViewById(R.id.toast_layout_root);
            ImageView i1 = (ImageView) v.findViewById(R.id.image);
            TextView textview = (TextView) v.findViewById(R.id.text);

            AssetManager am = getAssets();
            Typeface face = Typeface.createFromAsset(am, "fonts/Lohit-Gujarati.ttf");
            textview.setTypeface(face);

            textview.setText(text);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 390);
            if (duration == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT); //show for 2 seconds
            } else {
                toast.setDuration(Toast.LENGTH_LONG); //show for 3.5 seconds
            }

            toast.setView(ll); //setting the view of custom toast layout
            toast.show();
        } catch (Exception e) {

        }
    }


    /**
     * Public and taking a View, the signature an XML onClick handler needs; it opens
     * Level1Page4Activity and finishes this one so Back does not come back to the quiz.
     */
    public void ShowLineJumble(View v) {
        startActivity(new Intent(this, Level1Page4Activity.class));
         finish();
    }

    /**
     * Reads every lines row for the chapter, shows row NewPos's eline as the prompt and stores its
     * gline as the answer. It then picks two other rows' glines as wrong choices and puts the
     * answer on a random button. Once NewPos has passed the last row, it hides the buttons and
     * shows the completion text instead.
     */
    public void PopulateNew() {

        SQLiteDatabase db;
        db = dbx.getReadableDatabase();
        TextView englishword = (TextView) findViewById(R.id.eword);
        TextView trueanswer = (TextView) findViewById(R.id.trueanswer);

        TextView totalnum = (TextView) findViewById(R.id.totalnum);


        Button gword1 = (Button) findViewById(R.id.gword1);
        Button gword2 = (Button) findViewById(R.id.gword2);
        Button gword3 = (Button) findViewById(R.id.gword3);




        Globals globalVariable = (Globals) getApplicationContext();
        String chapterNo = globalVariable.getChno();

        Cursor cursor;
        cursor = db.query(TABLE_LINES, new String[]{KEY_ID, KEY_ELINE, KEY_GLINE}, KEY_ID + "=?",
                new String[] {String.valueOf(chapterNo)}, null, null, null, null);
        cursor.moveToFirst();
        // With no rows MaxCount becomes -1, so NewPos 0 fails the test below and the completion
        // branch runs.
        MaxCount = cursor.getCount() - 1;

        Random r = new Random();

        if (NewPos <= MaxCount)
        {
            cursor.moveToPosition(NewPos);
            String sentence = cursor.getString(1);
            // For example, NewPos 0 in a 10-row chapter shows "Sentence  1  of  total  10".
            String counterText = "Sentence  " + (NewPos + 1) + "  of  total  " + (MaxCount + 1);
           totalnum.setText(counterText);
            String rightAnswer = cursor.getString(2);
            // The hidden trueanswer view holds the answer that every click handler compares
            // against.
            trueanswer.setText(cursor.getString(2));

            // Advanced before the wrong choices are picked, so NewPos - 1 below is the index of
            // the row being asked.
            NewPos++;
           // Stay empty when the chapter has one row (MaxCount 0), which leaves two buttons blank.
           String wrongAnswer1 = "";
            String wrongAnswer2 = "";
            // pick two other lines as the wrong choices
            if (MaxCount > 0) {
            // nextInt(MaxCount) yields 0 to MaxCount - 1; with 10 rows, rows 0 to 8 can be picked.
            int otherRow=r.nextInt(MaxCount);

            cursor.moveToPosition(otherRow);

            // If the random row's translation equals the answer, the cursor steps to the next row,
            // or, when already at the end, to the first row after it that is not the answer's.
            if (cursor.getString(2).equalsIgnoreCase(rightAnswer)) {
                if (otherRow < MaxCount) {
                    cursor.moveToNext();
                    otherRow = otherRow + 1;

                }
                else {

                    // Utils.pickOtherRow gets the candidate row, the index of the row being asked
                    // and the row count.
                    otherRow = Utils.pickOtherRow(otherRow, NewPos - 1, MaxCount + 1);
                    cursor.moveToPosition(otherRow);
                 }
                }

            // The comparisons ignore case, so a row whose gline differs from the answer only in
            // letter case is also stepped over.
            wrongAnswer1 = cursor.getString(2);



            // The third choice starts from the row after wrongAnswer1, so wrongAnswer1 and
            // wrongAnswer2 differ unless a short chapter wraps back to the same row.
            if (otherRow < MaxCount) {
                cursor.moveToNext();
                otherRow = otherRow + 1;
            }
            else
            {

                otherRow = Utils.pickOtherRow(otherRow, NewPos - 1, MaxCount + 1);
                cursor.moveToPosition(otherRow);
             }



            // The same avoidance as for wrongAnswer1; wrongAnswer2 is not compared with
            // wrongAnswer1.
            if (cursor.getString(2).equalsIgnoreCase(rightAnswer)) {
                if (otherRow < MaxCount) {
                    cursor.moveToNext();
                 } else {

                    otherRow = Utils.pickOtherRow(otherRow, NewPos - 1, MaxCount + 1);
                    cursor.moveToPosition(otherRow);
                 }
            }

            wrongAnswer2 = cursor.getString(2);
            }
            // The needed strings were already copied out, so the cursor can be closed before the
            // views are updated.
            cursor.close();


            // nextInt(3) yields 0, 1 or 2, choosing which of the three buttons holds the answer;
            // the chosen button is tagged "True".
            switch (r.nextInt(3)) {

                case 0:
                    englishword.setText(sentence);
                    gword1.setText(rightAnswer);
                    gword2.setText(wrongAnswer1);
                    gword3.setText(wrongAnswer2);
                            gword1.setTag("True");
                    break;
                    case 1:
                    englishword.setText(sentence);
                    gword1.setText(wrongAnswer1);
                    gword2.setText(rightAnswer);
                    gword3.setText(wrongAnswer2);
                            gword2.setTag("True");
                    break;

                    case 2:
                    englishword.setText(sentence);
                    gword1.setText(wrongAnswer1);
                    gword2.setText(wrongAnswer2);
                    gword3.setText(rightAnswer);
                            gword3.setTag("True");
                    break;

                    case 3:
                    englishword.setText(sentence);
                    gword1.setText(wrongAnswer1);
                    gword2.setText(wrongAnswer2);
                    gword3.setText(rightAnswer);
                            gword3.setTag("True");
                    break;

                    case 4:
                    englishword.setText(sentence);
                    gword1.setText(rightAnswer);
                    gword2.setText(wrongAnswer2);
                    gword3.setText(wrongAnswer1);
                            gword1.setTag("True");
                    break;

                }
         }
        else {
            // Reached once every row has been shown; the quiz then waits for the user to move to
            // the next page.
            if (NewPos > MaxCount) {

          displayToast(getApplicationContext(), "Test completed, click next to go to next page.", 0);
                englishword.setText("Test completed, click next to go to next page.");
                totalnum.setText("Congratulation !");
                gword1.setVisibility(View.INVISIBLE);
                gword2.setVisibility(View.INVISIBLE);
                gword3.setVisibility(View.INVISIBLE);


            }
        }

    }

    /**
     * Starts Level1Page3Activity and then finishes this activity, so Back leads to that page.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, Level1Page3Activity.class));
        super.onBackPressed();
           finish();
    }



    /**
     * Runs on the Timer's background thread, so all view work is posted to the UI thread. There it
     * makes the buttons white with blue text again, hides the result image and loads the next
     * line.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {

            Globals globalVariable = (Globals) getApplicationContext();
            String gchno = globalVariable.getChno();
            int gscore = globalVariable.getScore();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Button gword1 = (Button) findViewById(R.id.gword1);
                    Button gword2 = (Button) findViewById(R.id.gword2);
                    Button gword3 = (Button) findViewById(R.id.gword3);
               gword1.setTextColor(Color.BLUE);
                    gword2.setTextColor(Color.BLUE);
                    gword3.setTextColor(Color.BLUE);

                    gword1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    gword2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    gword3.setBackground(getResources().getDrawable(R.drawable.rounded_white));

                    ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
                    imageWT.setVisibility(View.INVISIBLE);
                    PopulateNew();
                      // Cancelling the timer stops the periodic schedule from running a second
                      // time, and clearing myTimerTask lets the next correct click score again.
                      timer.cancel();
                      myTimerTask = null;
                }
            });

        }
    }
}
