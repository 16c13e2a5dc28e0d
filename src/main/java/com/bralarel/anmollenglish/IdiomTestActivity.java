/*
 * Runs a multiple-choice idiom quiz. Each round reads a random row of the idioms table, shows the
 * idiom, and puts its meaning and two meanings from other rows on three buttons in a random order.
 * A correct click adds 5 points to an in-memory score, gives spoken and toast feedback, and
 * schedules a MyTimerTask. About 3 seconds later that task resets the buttons on the UI thread and
 * loads the next round through PopulateNew; while it is pending, further correct clicks are
 * ignored. Leaving by back, the score screen or the list screen calls AddScore, which adds the
 * session points to the stored total in words_score.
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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class IdiomTestActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{
    /**
     * Built at field initialisation with this activity as its context; every database handle in
     * this class comes from this one helper.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    private SQLiteDatabase db;
    private TextToSpeech tts;
    private String Chno;
    private int paid;
    private final int CHECK_CODE = 1;
    public static final String KEY_IDIOMS = "idioms";
    private static final String KEY_COMPLETED="completed";
    private static final String KEY_EWORD = "eword";

    ListView listView;

    private MediaPlayer mp;

    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_IDIOMS = "idioms";
    public static final String WORDS_SCORE = "words_score";
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;

    MyTimerTask myTimerTask;
    /**
     * Static, so the count of completed rounds is shared by every instance of this activity and
     * survives its recreation. It is only incremented, by MyTimerTask.
     */
    private static int WordNo = 1;
    private static int Intervalx;
    Timer timer;
    Timer timer2;
    /**
     * Holds the text "On" or "Off"; each answer handler calls tts.speak only while it is "On".
     */
    private String Speakerx = "On";
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    /**
     * Points earned since the last save. AddScore adds it to the stored total, and the callers
     * then set it back to 0.
     */
    private int Scorex = 0;
    PopulateTask populateTask;
    Button TrueButton;
    Button FalseButton;
    /**
     * ClickedButton and TrueButton are both set to the same button in a correct-answer branch, so
     * MyTimerTask finds them equal and moves on to a new idiom.
     */
    Button ClickedButton;
    static String DATABASE_NAME = "firstRead";

    ProperCase pc;
    Button gword1;
    Button gword2;
    Button gword3;



    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_test);
        Globals g = (Globals)getApplicationContext();
        g.getChno();
        paid = g.getPaid();
        // Opens readable and writable handles once for the activity; PopulateNew and AddScore
        // fetch their own handles from dbx.
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The beep plays in both branches; only the stored text decides whether later
                // feedback is spoken.
                if (Speakerx.equalsIgnoreCase("On")){
                    Playerx player = new Playerx();
                    player.playSound(IdiomTestActivity.this,"beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    displayToast(getApplicationContext(),"\u0ab8\u0acd\u0aaa\u0ac0\u0a95\u0ab0 \u0aac\u0a82\u0aa7 \u0a95\u0ab0\u0acd\u0aaf\u0ac1.",SHORT_TOAST);
                    Speakerx = "Off";
                }else{
                    Playerx player = new Playerx();
                    player.playSound(IdiomTestActivity.this,"beep.mp3");
                    Speakerx = "On";
                    displayToast(getApplicationContext(),"\u0ab8\u0acd\u0aaa\u0ac0\u0a95\u0ab0 \u0a9a\u0abe\u0ab2\u0ac1 \u0a95\u0ab0\u0acd\u0aaf\u0ac1.",SHORT_TOAST);
                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);
                }
            }
        });

        // Initialisation is asynchronous: onInit receives the result later, so speech requested
        // before then may not be produced.
        tts = new TextToSpeech(this, this);
        String[] from = new String[] { "chnox", "rec" };
        int[] to = new int[] { R.id.chnox, R.id.rec };
        new SimpleAdapter(getBaseContext(), aList, R.layout.conversation_layout, from, to) {
            @Override
            public void setViewText(TextView v, String text) {
                Typeface typefacemy = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(typefacemy);
                v.setText(text);
            }
        };
        // Starts the engine's data-check activity under request code CHECK_CODE.
        checkTTS();

        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        final TextView tx1 = (TextView)findViewById(R.id.textView4);
        tx1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), IndexMainActivity.class);
                startActivity(i);}});
        Intervalx=0;
        final TextView tx2 = (TextView)findViewById(R.id.textView5);
        tx2.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View v){

                Intent i = new Intent(getApplicationContext(), AllScoreActivity.class);
                startActivity(i);}});

        final TextView tx3 = (TextView)findViewById(R.id.textView6);
        tx3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(i);}});

     displayToast(getApplicationContext(),"\u0aa6\u0ab0\u0ac7\u0a95 English Idiom \u0aae\u0abe\u0a9f\u0ac7 \u0ab8\u0abe\u0a9a\u0acb \u0a85\u0ab0\u0acd\u0aa5 \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0acb.",LONG_TOAST);
        // Fills the first question before the click handlers are attached; the handlers read
        // trueanswer when clicked, so they always compare against the current round.
        PopulateNew();

        final TextView eword=(TextView) findViewById(R.id.eword);
        final Button gword1=(Button) findViewById(R.id.gword1);
        final Button gword2 = (Button) findViewById(R.id.gword2);
        final Button gword3 = (Button) findViewById(R.id.gword3);
        final TextView trueanswer = (TextView)findViewById(R.id.trueanswer);
        CheckBox mutex = (CheckBox)findViewById(R.id.mutex);
        final ImageView imageWT =(ImageView)findViewById(R.id.imageViewWT);
        final ImageView imageWT2 =(ImageView)findViewById(R.id.imageViewWT2);
        final ImageView imageWT3 =(ImageView)findViewById(R.id.imageViewWT3);

        gword1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eword = gword1.getText().toString();
                String trueans = trueanswer.getText().toString();
                // The animation runs on every click, including correct clicks that the guard below
                // then ignores.
                v.startAnimation(animAlpha);
                // A button counts as correct when its text equals the hidden trueanswer view's
                // text, ignoring case. PopulateNew writes the same string into both, so exactly
                // the true-answer slot matches unless a distractor happens to hold the same text.
                if  (gword1.getText().toString().equalsIgnoreCase(trueans)){
                    // A non-null task means a correct answer is already waiting for the next
                    // round. Returning here stops a second click from adding another 5 points or
                    // starting a second timer.
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct  !  5 Points.", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword1;
                    displayToast(getApplicationContext(),"Correct  !  5 Points.",SHORT_TOAST);
                    Button button = (Button) findViewById(R.id.gword1);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    button.setTextColor(Color.WHITE);
                    ClickedButton = gword1;
                    // A cancelled java.util.Timer cannot schedule again, so the old one is
                    // cancelled and a new Timer is created for each correct answer.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // First run after 3000 ms, then every 5000 ms. The task cancels this timer on
                    // its first run, so in practice it fires once.
                    timer.schedule(myTimerTask, 3000, 5000);
                    // Each correct answer adds 5 to the session score once. The total is only stored
                    // when AddScore runs.
                    Scorex = Scorex+5;
                    imageWT.setVisibility(View.VISIBLE);
                    imageWT2.setVisibility(View.GONE);
                    imageWT3.setVisibility(View.GONE);
                    imageWT.setBackgroundResource(R.drawable.correct);
                }else{
                    // A wrong answer schedules nothing and adds no points; the question stays on
                    // screen so the user can try another button.
                    imageWT.setVisibility(View.VISIBLE);
                    imageWT2.setVisibility(View.GONE);
                    imageWT3.setVisibility(View.GONE);
                    imageWT.setBackgroundResource(R.drawable.wrong);
                    FalseButton = gword1;
                    Button button = (Button) findViewById(R.id.gword1);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    button.setTextColor(Color.WHITE);
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);
                    }

                }
            }
        });
        // Same flow as the first button's handler, except the correct or wrong mark is shown in
        // the second image slot.
        gword2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eword = gword2.getText().toString();
                String trueans = trueanswer.getText().toString();
                v.startAnimation(animAlpha);
                if (gword2.getText().toString().equalsIgnoreCase(trueans)){
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wow !  Correct ! 5 Points.", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword2;
                    Button button = (Button) findViewById(R.id.gword2);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    button.setTextColor(Color.WHITE);
                    displayToast(getApplicationContext(),"Wow, Correct ! 5 Points.",SHORT_TOAST);
                    ClickedButton = gword2;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 5000);
                    Scorex = Scorex+5;
                    imageWT.setVisibility(View.GONE);
                    imageWT2.setVisibility(View.VISIBLE);
                    imageWT3.setVisibility(View.GONE);
                    imageWT2.setBackgroundResource(R.drawable.correct);
                }else{
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);
                    }
                    FalseButton = gword2;
                    Button button = (Button) findViewById(R.id.gword2);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    button.setTextColor(Color.WHITE);
                    imageWT.setVisibility(View.GONE);
                    imageWT2.setVisibility(View.VISIBLE);
                    imageWT3.setVisibility(View.GONE);
                    imageWT2.setBackgroundResource(R.drawable.wrong);
                }
            }
        });
        // Same flow as the first button's handler, using the third image slot for the mark.
        gword3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eword = gword3.getText().toString();
                String trueans = trueanswer.getText().toString();
                v.startAnimation(animAlpha);
                if (gword3.getText().toString().equalsIgnoreCase(trueans)){
                    if (myTimerTask != null) {
                        return;
                    }
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wow ! Correct ! 5 Points.", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword3;
                    Button button = (Button) findViewById(R.id.gword3);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    button.setTextColor(Color.WHITE);
                    displayToast(getApplicationContext(),"Wow  ! Correct ! 5 Points.",SHORT_TOAST);
                    ClickedButton = gword3;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 5000);
                    Scorex = Scorex+5;
                    imageWT.setVisibility(View.GONE);
                    imageWT2.setVisibility(View.GONE);
                    imageWT3.setVisibility(View.VISIBLE);
                    imageWT3.setBackgroundResource(R.drawable.correct);
                }else{
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong, try again !", TextToSpeech.QUEUE_ADD, null);
                    }
                    FalseButton = gword3;
                    Button button = (Button) findViewById(R.id.gword3);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    button.setTextColor(Color.WHITE);
                    imageWT.setVisibility(View.GONE);
                    imageWT2.setVisibility(View.GONE);
                    imageWT3.setVisibility(View.VISIBLE);
                    imageWT3.setBackgroundResource(R.drawable.wrong);
                }
            }
        });
        // The buttons hold Gujarati meanings, so they get the bundled Lohit Gujarati font that the
        // toasts also use.
        Typeface typefacemy = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        gword1.setTypeface(typefacemy);
        gword2.setTypeface(typefacemy);
        gword3.setTypeface(typefacemy);
    }

    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // If no activity handles the check intent, the exception is logged and the quiz runs
            // on; only the result of the check is lost.
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }
    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop cuts off any speech in progress before shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }
        // Cancelling both timers keeps a pending task from touching the views of a destroyed
        // activity.
        if(timer!=null){timer.cancel();}
        if(timer2!=null){timer2.cancel();}
        super.onDestroy();

    }
    @Override
    public void onPause()
    {
        if(tts!=null){
            // Speech stops when the screen loses focus, but the engine is kept, so speaking works
            // again after resuming.
            tts.stop();
        }
        super.onPause();

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Uses the device's default locale. An unsupported language is only logged, and the
            // answer handlers still call speak afterwards.
            int result = tts.setLanguage(Locale.getDefault());
            // 0.6 is below the normal rate of 1.0, so feedback is spoken more slowly.
            tts.setSpeechRate((float)0.6);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }


    /**
     * Shows a toast with the custom toast_layout and the Gujarati font. Any value of duration other
     * than SHORT_TOAST gives a long toast.
     */
    public void displayToast(Context context, String content, int duration) {
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout,  null);

            View toastContainer = layout.findViewById(R.id.toast_layout_root);
            ImageView catImage = (ImageView)layout.findViewById(R.id.image);
            TextView text = (TextView)layout.findViewById(R.id.text);
            Typeface typefacemy = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(typefacemy);
            text.setText(content);

            Toast toast = new Toast(context);
            // Bottom gravity with a y offset of 250 lifts the toast above the bottom edge of the
            // screen.
            toast.setGravity(Gravity.BOTTOM, 0, 250);

            if (duration == SHORT_TOAST){toast.setDuration(Toast.LENGTH_SHORT);}else{
                toast.setDuration(Toast.LENGTH_LONG);}

            // Only the root container of the inflated custom layout is used as the toast view.
            toast.setView(toastContainer);
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * Takes a View so it can be used as a click handler. It saves the session points before
     * leaving and finishes the activity, so back does not return to this quiz.
     */
    public void ShowLineList (View view) {
        AddScore();
        // Zeroing after the save means any later AddScore call from this instance adds nothing
        // more.
        Scorex=0;
        Intent intent = new Intent(this, LineListActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same save-and-leave sequence as ShowLineList, but opens the score screen.
     */
    public void ShowScore (View view) {
        AddScore();
        Scorex=0;
        Intent intent = new Intent(this, ShowScoreActivity.class);
        startActivity(intent);
        finish();
    }

    // Shows a random idiom with its true meaning and two other meanings on the three buttons.
    public void PopulateNew () {
        SQLiteDatabase db = dbx.getReadableDatabase();
        TextView eword=(TextView) findViewById(R.id.eword);
        TextView trueanswer = (TextView)findViewById(R.id.trueanswer);
        Button gword1=(Button) findViewById(R.id.gword1);
        Button gword2 = (Button) findViewById(R.id.gword2);
        Button gword3 = (Button) findViewById(R.id.gword3);
        // Clears any green or red background left by the previous round's clicks.
        gword1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        gword2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        gword3.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        Globals g = (Globals)getApplicationContext();

        // Column 0 of each row is read as the idiom text and column 2 as its meaning.
        Cursor cu = db.rawQuery("SELECT  * FROM idioms", null);
        cu.moveToLast();
        cu.moveToFirst();
        // The row count bounds the random pick for the question row.
        int any = cu.getCount();



        int low=1;
        int high=any-1;
        int anyx=0;
        Random r = new Random();
        // Picks a position from 1 to count-1, so row 0 is never the question. For example, with
        // 120 rows, high is 119 and nextInt(119)+1 gives 1 to 119.
        anyx = r.nextInt(high-low+1) + low;

        cu.moveToPosition(anyx);
        String fetchidiom = cu.getString(0);
        String fetchtrueanswer = cu.getString(2);
        trueanswer.setText(cu.getString(2));

        // The first wrong option comes from positions 1 to 50 and the second from 51 to 99. These
        // positions are read directly, so the table needs at least 100 rows for both reads to land
        // on a row.
        anyx = r.nextInt(50)+1;
        cu.moveToPosition(anyx);
        String fetchhindi1 = cu.getString(2);

        anyx = r.nextInt(49)+51;
        cu.moveToPosition(anyx);
        String fetchhindi2 = cu.getString(2);
        // The cursor is closed only after all three reads, because each read moves the same
        // cursor.
        cu.close();


        // Draws 0, 1 or 2 to choose which button gets the true meaning: 0 puts it on the first
        // button, 1 on the second, 2 on the third.
        anyx = r.nextInt(3);


        switch(anyx)
        {
            case 0:
                eword.setText(fetchidiom);
                gword1.setText(fetchtrueanswer);
                gword2.setText(fetchhindi1);
                gword3.setText(fetchhindi2);
                gword1.setTag("True");
                break;

            case 1:
                eword.setText(fetchidiom);
                gword1.setText(fetchhindi1);
                gword2.setText(fetchtrueanswer);
                gword3.setText(fetchhindi2);
                gword2.setTag("True");
                break;

            case 2:
                eword.setText(fetchidiom);
                gword1.setText(fetchhindi1);
                gword2.setText(fetchhindi2);
                gword3.setText(fetchtrueanswer);
                gword3.setTag("True");
                break;

            case 3:
                eword.setText(fetchidiom);
                gword1.setText(fetchhindi1);
                gword2.setText(fetchhindi2);
                gword3.setText(fetchtrueanswer);
                gword3.setTag("True");
                break;

            case 4:
                eword.setText(fetchidiom);
                gword1.setText(fetchtrueanswer);
                gword2.setText(fetchhindi2);
                gword3.setText(fetchhindi1);
                gword1.setTag("True");
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back saves the session points and opens the idioms screen in place of the default back
        // behaviour.
        AddScore();
        Scorex=0;
        Intent intent = new Intent(this, IdiomsActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Reads the stored idiom score from the first row of words_score, adds Scorex, and writes the
     * sum back. For example, a stored 40 with Scorex 15 becomes 55.
     */
    private void AddScore(){
        SQLiteDatabase db = dbx.getReadableDatabase();
        String selectQuery = "SELECT "+ KEY_IDIOMS + " FROM " + WORDS_SCORE;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The cursor moves to the first row only when the table has at least one row.
        if (cursor.getCount( )>0) {
            cursor.moveToFirst();
        }
        int oldScore = cursor.getInt(0);
        cursor.close();
        // The read handle is closed before a writable one is fetched from the same helper.
        db.close();

        SQLiteDatabase dbU=dbx.getWritableDatabase();
        String strFilter = null;
        ContentValues args = new ContentValues();
        args.put(KEY_IDIOMS, oldScore+Scorex);
        // A null where clause makes the update apply to every row of words_score, not just the row
        // read above.
        dbU.update(WORDS_SCORE,args,strFilter,null);
    }


    /**
     * Moves to the next round after a correct answer. Work runs on the timer's background thread,
     * and all view changes are posted to the UI thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Globals g = (Globals)getApplicationContext();
            g.getChno();
            g.getScore();

            // Incremented on the timer thread; nothing else in this class writes it.
            WordNo = WordNo+1;

            // Views may only be changed on the UI thread, so the reset and the next question are
            // posted there.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ImageView imageWT =(ImageView)findViewById(R.id.imageViewWT);
                    ImageView imageWT2 =(ImageView)findViewById(R.id.imageViewWT2);
                    ImageView imageWT3 =(ImageView)findViewById(R.id.imageViewWT3);
                    imageWT.setVisibility(View.GONE);
                    imageWT2.setVisibility(View.GONE);
                    imageWT3.setVisibility(View.GONE);
                    Button button =(Button) findViewById(R.id.gword1);
                    Button button2 =(Button) findViewById(R.id.gword2);
                    Button button3 =(Button) findViewById(R.id.gword3);
                    // Blue text and white backgrounds undo the white text and green or red colour
                    // set by the click handlers.
                    button.setTextColor(Color.BLUE);
                    button2.setTextColor(Color.BLUE);
                    button3.setTextColor(Color.BLUE);
                    button.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    button2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    button3.setBackground(getResources().getDrawable(R.drawable.rounded_white));

                    // Both fields point to the button clicked in the correct branch, so this
                    // normally loads a new idiom.
                    if (ClickedButton==TrueButton) {PopulateNew();

                    }
                    // Clearing the task re-enables the correct-answer handlers for the next round.
                    myTimerTask = null;
                    // Stops the 5000 ms repeat, so the round advance happens once per correct
                    // answer.
                    timer.cancel();

                }
            });

        }

    }

    /**
     * Resets the answertext view's colours, hides the first mark image, and then cancels and
     * clears timer2, so it acts only once per timer2.
     */
    class PopulateTask extends TimerTask {
        @Override
        public void run() {
            Globals g = (Globals)getApplicationContext();

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    TextView readTextAnswer = (TextView) findViewById(R.id.answertext);
                    readTextAnswer.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    readTextAnswer.setTextColor(Color.BLUE);

                    ImageView imageWT =(ImageView)findViewById(R.id.imageViewWT);
                    imageWT.setVisibility(View.INVISIBLE);
                    if(timer2!=null){timer2.cancel(); timer2 = null;}


                }});
        }}

    /**
     * Implemented in native code, so calling it needs the native library that provides it to be
     * loaded first.
     */
    public native String stringFromJNI();


}
