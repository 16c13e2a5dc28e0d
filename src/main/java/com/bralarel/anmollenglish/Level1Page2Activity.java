/*
 * Runs a listening quiz for one chapter: each round speaks an English sentence from the lines
 * table and offers three buttons, one holding that same sentence and two holding other sentences
 * of the chapter. onCreate wires the views and calls PopulateNew for the first round. A correct
 * tap adds 5 to the chapter's score and tlines columns once per round, then schedules MyTimerTask,
 * which resets the buttons on the UI thread and calls PopulateNew for the next round. NewPos,
 * MaxCount, answered, timer and the two database handles are shared by these paths, while chapter
 * number, language and paid flag come from the Globals application object. After the last sentence
 * PopulateNew announces the total and closes both handles.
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
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class Level1Page2Activity extends AppCompatActivity implements OnInitListener {

    /**
     * Request code sent with the voice-data check intent in checkTTS.
     */
    private final int CHECK_CODE = 1;
    /**
     * TrueButton is set by the correct-answer branches of the first two option handlers;
     * ClickedButton is set by all three.
     */
    Button TrueButton;
    Button ClickedButton;
    /**
     * Scoring guard: set on the first correct tap of a round and cleared by PopulateNew when the
     * next sentence loads, so repeated correct taps on one sentence add points only once.
     */
    private boolean answered;
    /**
     * Created in onCreate with this activity as listener; stopped in onPause and shut down in
     * onDestroy.
     */
    private TextToSpeech tts;
    /**
     * chapters holds one row per chapter with its score and tlines totals; lines holds the
     * chapter's sentences, read in PopulateNew.
     */
    public static final String TABLE_CHAPTERS="chapters";
    public static final String TABLE_LINES="lines";


    private InterstitialAd interstitial;
    /**
     * A value of 1 hides the banner ad; displayInterstitial acts only when this is 0, so any other
     * value shows the banner but no interstitial.
     */
    private int paid;
    private int ShowAdvt;

    /**
     * These fields are shadowed by final locals of the same names in onCreate and by locals in
     * PopulateNew, and those locals are what the handlers use.
     */
    Button gword1;
    Button gword2;
    Button gword3;
    /**
     * "Hindi" in any case selects the Hindi strings; any other value takes the alternative
     * branches (Gujarati speaker toasts, English completion text).
     */
    private String langX;


    //*** Setting Database handler
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Both handles come from the same DatabaseHandler; dbr serves the queries, dbw the score
     * updates, and both are closed by PopulateNew once the last sentence is passed.
     */
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    static String DATABASE_NAME = "firstRead";
    /**
     * chno keys both tables, score and tlines are per-chapter totals, and eline (column 1 of the
     * lines query) is the text used for both the spoken prompt and the options.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_SCORE= "score";
    private static final String KEY_TLINE="tlines";
    private static final String KEY_ELINE="eline";
    private static final String KEY_GLINE="gline";
    private static final String KEY_HLINE="hline";

    /**
     * Chapter number as text, taken from Globals and used as the selection argument for both
     * tables.
     */
    private String Chno;
    /**
     * Amount AddScore adds to both totals; onCreate starts it at 0.
     */
    private int Scorex;

    /**
     * Either "On" or "Off"; only the spoken correct/wrong feedback checks it, so the sentence
     * itself is spoken either way.
     */
    private String Speakerx;
    /**
     * Index of the next lines row to ask, starting at 0 and advanced by PopulateNew as each round
     * loads; MaxCount holds the last row index, the row count minus 1.
     */
    private int NewPos;
    private int MaxCount;
    //*** Database-----------------------------------------------------------

    private Globals globalVariable;

    //************* toast parameters --------------------
    public static int SHORT_TOAST=0;
    /**
     * displayToast treats every value other than SHORT_TOAST as a long toast.
     */
    public static int LONG_TOAST=1;

    // -------------- toast ******************************

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_line_test);

        // Each new instance starts with the speaker on, at the first sentence and with no extra
        // score.
        Speakerx="On";
        NewPos=0;
        Chno="";
        Scorex=0;

        // Globals is the application object; paid, language, chapter number and section name are
        // all read from it.
        globalVariable = (Globals) getApplicationContext();
        paid=globalVariable.getPaid();

        //---- opening database--------------------------------------------
        dbr = dbx.getReadableDatabase();
        dbw =  dbx.getWritableDatabase();

        langX=globalVariable.getLangx();


        // Fade animation played on whichever option button is tapped.
        Animation anim_alpha_click = AnimationUtils.loadAnimation(Level1Page2Activity.this, R.anim.anim_alpha);


        Chno = globalVariable.getChno();
        String sectionName = globalVariable.getSectionName();

        Button mButtonSpeak=(Button)findViewById(R.id.buttonspeak);

        //---- opening database--------------------------------------------
        dbr = dbx.getReadableDatabase();
        dbw =  dbx.getWritableDatabase();

        // if paid - remove advts.--------------------------------
        if(paid!=1) {
            // Any paid value other than 1 shows and loads the banner; 1 hides it.
            AdView mAdView;
            mAdView = (AdView) findViewById(R.id.adView12);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }else{
            AdView mAdView;
            mAdView = (AdView) findViewById(R.id.adView12);
            mAdView.setVisibility(View.GONE);
        }

        // And Initilize this
        tts = new TextToSpeech(this, this);
        // Asks the installed engine to check its voice data; the TextToSpeech instance above is
        // created whether or not that check can start.
        checkTTS();

        // Title -----------------------------------------------
        final TextView Title = (TextView) findViewById(R.id.titlewords);

        // Read settings
        langX=globalVariable.getLangx();

        // Picks the Hindi title resource for Hindi, the other title resource for every other
        // language.
        if(langX.equalsIgnoreCase("Hindi")){
            Title.setText(R.string.level1_listen_htitle);
        }else{
            Title.setText(R.string.level1_listen_title);
        }

        // populate first
        PopulateNew();

        // make top links clickable

        TextView section;
        TextView chapter;
        TextView page;


        // Section and chapter labels both open the recipe list and the page label opens
        // ReadFirstActivity; none of them finishes this activity.
        section =(TextView)findViewById(R.id.textView4);
        chapter =(TextView)findViewById(R.id.textView5);
        page=(TextView)findViewById(R.id.textView6);

        final TextView Section =(TextView)findViewById(R.id.textView4);
        Section.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {
                Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(intent);
            }


        });

        final TextView Chapter =(TextView)findViewById(R.id.textView5);
        Chapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {
                Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(intent);
            }


        });

        final TextView Page =(TextView)findViewById(R.id.textView6);
        Page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);

            }


        });


        // Labels show the section name from Globals, the chapter number and the fixed page number
        // 2.
        section.setText(sectionName);
        chapter.setText("Chapter " + Chno);
        page.setText("Page 2");

        // trueanswer holds the right option's text for the current round; the handlers compare
        // against it, not against the button tags.
        final TextView eword = (TextView) findViewById(R.id.eword);
        final TextView trueanswer = (TextView) findViewById(R.id.trueanswer);

        final  Button gword1 = (Button) findViewById(R.id.gword1);
        final  Button gword2 = (Button) findViewById(R.id.gword2);
        final  Button gword3 = (Button) findViewById(R.id.gword3);

        final ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);

        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);

        // Each tap plays a beep, flips Speakerx, swaps the icon and shows a toast in Hindi or, for
        // any other language, Gujarati.
        ImageSpeaker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {
                if (Speakerx.equalsIgnoreCase("On")) {
                    Playerx Play = new Playerx();
                    Play.playSound(Level1Page2Activity.this, "beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        displayToast(getApplicationContext(), "स्पीकर बंध  किया ", SHORT_TOAST);
                    } else {
                        displayToast(getApplicationContext(), "સ્પીકર બંધ કર્યુ.", SHORT_TOAST);
                    }
                    Speakerx = "Off";

                } else {
                    Playerx Play = new Playerx();
                    Play.playSound(Level1Page2Activity.this, "beep.mp3");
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


        // Sppeak word -----------------------------------------------
        mButtonSpeak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {
                // Replays the current sentence; QUEUE_ADD appends after anything still being
                // spoken instead of cutting it off.
                tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD, null);
            }
        });

        // Matching is a case-insensitive text compare with trueanswer, so if a wrong option
        // carries the same text as the right one, tapping either counts as correct.
        gword1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {

                String OneWord=gword1.getText().toString();
                String TrueWord=trueanswer.getText().toString();

                mview.startAnimation(anim_alpha_click);

                if  (gword1.getText().toString().equalsIgnoreCase(TrueWord)) {
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword1;
                    displayToast(getApplicationContext(),"5 Points ! ",SHORT_TOAST);

                    TextView answerView =(TextView)findViewById(R.id.gword1);
                    answerView.setBackground(getResources().getDrawable((R.drawable.rounded_green)));
                    answerView.setTextColor(Color.WHITE);

                    ClickedButton=gword1;

                    // Restarting the timer on each correct tap leaves only the latest schedule:
                    // 3000 ms later MyTimerTask loads the next round and cancels the timer, so the
                    // 10000 ms period never repeats.
                    if(timer!=null){
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);
                    // A second correct tap on the same sentence skips this block and adds no
                    // points, but it has already rescheduled the advance above.
                    if (!answered) {
                    answered = true;

                    //---- read database and verify -------------------------------------

                    Cursor cursor = dbr.query(TABLE_CHAPTERS,new String[] { KEY_ID,KEY_SCORE,KEY_TLINE }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);
                    // Reads the chapter's current totals into Globals and writes both back plus 5;
                    // for example score 20 and tlines 35 become 25 and 40. moveToFirst expects the
                    // chapters row for Chno to exist.
                    cursor.moveToFirst();
                    globalVariable.setScore(cursor.getInt(1));
                    globalVariable.setTline(cursor.getInt(2));
                    cursor.close();

                    int NewScore= globalVariable.getScore()+5;
                    int NewTline= globalVariable.getTline()+5;

                    //---------------------------------------------------------
                    ContentValues cvalues = new ContentValues();
                    cvalues.put(KEY_ID, Chno);
                    cvalues.put(KEY_SCORE, NewScore);
                    cvalues.put(KEY_TLINE, NewTline);

                    // updating row of database, with new score
                    dbw.update(TABLE_CHAPTERS,cvalues, KEY_ID+" = ?",new String[] { Chno });

                    //----------------------------------------------------------
                    }


                    imageWT.setBackgroundResource(R.drawable.correct);
                    imageWT.setVisibility(View.VISIBLE);


                } else{

                    // A wrong tap only marks the button red and shows the wrong image; nothing is
                    // deducted and no advance is scheduled, so the user can go on trying the other
                    // buttons.
                    imageWT.setBackgroundResource(R.drawable.wrong);
                    imageWT.setVisibility(View.VISIBLE);


                    TextView gword1 =(TextView)findViewById(R.id.gword1);
                    gword1.setBackground(getResources().getDrawable((R.drawable.rounded_red)));
                    gword1.setTextColor(Color.WHITE);

                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);
                    }


                }
            }
        });

        // Same flow as the first option, for the middle button.
        gword2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {

                String OneWord=gword2.getText().toString();
                String TrueWord=trueanswer.getText().toString();

                mview.startAnimation(anim_alpha_click);

                if  (gword2.getText().toString().equalsIgnoreCase(TrueWord)) {
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TrueButton = gword2;
                    displayToast(getApplicationContext(),"5 Points ! ",SHORT_TOAST);

                    TextView answerView =(TextView)findViewById(R.id.gword2);
                    answerView.setBackground(getResources().getDrawable((R.drawable.rounded_green)));
                    answerView.setTextColor(Color.WHITE);

                    ClickedButton=gword2;
                    if(timer!=null){
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);
                    if (!answered) {
                    answered = true;

                    //---- read database and verify -------------------------------------

                    Cursor cursor = dbr.query(TABLE_CHAPTERS,new String[] { KEY_ID,KEY_SCORE,KEY_TLINE }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);
                    cursor.moveToFirst();
                    globalVariable.setScore(cursor.getInt(1));
                    globalVariable.setTline(cursor.getInt(2));
                    cursor.close();

                    int NewScore= globalVariable.getScore()+5;
                    int NewTline= globalVariable.getTline()+5;

                    //---------------------------------------------------------
                    ContentValues cvalues = new ContentValues();
                    cvalues.put(KEY_ID, Chno);
                    cvalues.put(KEY_SCORE, NewScore);
                    cvalues.put(KEY_TLINE, NewTline);

                    // updating row of database, with new score
                    dbw.update(TABLE_CHAPTERS,cvalues, KEY_ID+" = ?",new String[] { Chno });

                    //----------------------------------------------------------
                    }


                    imageWT.setVisibility(View.VISIBLE);
                    imageWT.setBackgroundResource(R.drawable.correct);

                }else{
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView gword2 =(TextView)findViewById(R.id.gword2);
                    gword2.setBackground(getResources().getDrawable((R.drawable.rounded_red)));
                    gword2.setTextColor(Color.WHITE);

                    imageWT.setBackgroundResource(R.drawable.wrong);
                   }
                // The result image is made visible on both branches for this button.
                imageWT.setVisibility(View.VISIBLE);


            }
        });

        // Same flow as the other options, for the third button, except that TrueButton is not set
        // here.
        gword3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View mview) {

                String OneWord=gword3.getText().toString();
                String TrueWord=trueanswer.getText().toString();

                mview.startAnimation(anim_alpha_click);

                if  (gword3.getText().toString().equalsIgnoreCase(TrueWord)) {
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }
                    TextView answerView =(TextView)findViewById(R.id.gword3);
                    answerView.setBackground(getResources().getDrawable((R.drawable.rounded_green)));
                    answerView.setTextColor(Color.WHITE);

                    displayToast(getApplicationContext(),"5 Points !",SHORT_TOAST);

                    ClickedButton=gword3;

                    if(timer!=null){
                        timer.cancel();
                        }

                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);
                    if (!answered) {
                    answered = true;

                    //---- read database and verify -------------------------------------

                    Cursor cursor = dbr.query(TABLE_CHAPTERS,new String[] { KEY_ID,KEY_SCORE,KEY_TLINE }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);
                    cursor.moveToFirst();
                    globalVariable.setScore(cursor.getInt(1));
                    globalVariable.setTline(cursor.getInt(2));
                    cursor.close();

                    int NewScore= globalVariable.getScore()+5;
                    int NewTline= globalVariable.getTline()+5;

                    //---------------------------------------------------------
                    ContentValues cvalues = new ContentValues();
                    cvalues.put(KEY_ID, Chno);
                    cvalues.put(KEY_SCORE, NewScore);
                    cvalues.put(KEY_TLINE, NewTline);

                    // updating row of database, with new score
                    dbw.update(TABLE_CHAPTERS,cvalues, KEY_ID+" = ?",new String[] { Chno });

                    //----------------------------------------------------------
                    }
                    imageWT.setBackgroundResource(R.drawable.correct);
                    imageWT.setVisibility(View.VISIBLE);


                } else{
                    if (Speakerx.equalsIgnoreCase("On")) {
                        tts.speak("Wrong, try again !", TextToSpeech.QUEUE_ADD, null);
                        }
                    TextView gword3 =(TextView)findViewById(R.id.gword3);
                    gword3.setBackground(getResources().getDrawable((R.drawable.rounded_red)));
                    gword3.setTextColor(Color.WHITE);

                    imageWT.setBackgroundResource(R.drawable.wrong);
                    imageWT.setVisibility(View.VISIBLE);                     }
            }
        });

        // The Gujarati font is applied to all three options; displayToast loads the same font for
        // its text.
        String fontPath = "fonts/Lohit-Gujarati.ttf";
        // Loading Font Face
        Typeface Gujarati = Typeface.createFromAsset(getAssets(), fontPath);

        gword1.setTypeface(Gujarati);
        gword2.setTypeface(Gujarati);
        gword3.setTypeface(Gujarati);



    }



    // Check for TTS
    private void checkTTS() {
        // When no activity handles the check intent, the exception is only logged and the quiz
        // carries on.
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Stops speech, releases the engine and cancels any pending advance before teardown.
     */
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        if (tts != null) {
            tts.stop();

        }
        if(timer!=null){
            timer.cancel();
        }

        super.onPause();
    }


    @Override
    public void onInit(int status) {
        // Speaks in the device's default locale; a missing or unsupported language is only logged
        // and speaking is still attempted.
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.getDefault()); // this chooses the default language settings for the device

            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
            // The first line is shown before the engine is ready, so it is spoken here.
            TextView eword = (TextView) findViewById(R.id.eword);
            tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD, null);

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    /**
     * Builds a custom toast from toast_layout with the Gujarati font, placed at the bottom with a
     * 390-pixel vertical offset. Any exception while inflating or showing is caught and ignored,
     * so no error reaches the caller.
     */
    public void displayToast(Context context, String Message, int ToastType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout,null);
            View row= layout.findViewById(R.id.toast_layout_root) ;
            ImageView image = (ImageView) layout.findViewById(R.id.image);
            TextView text = (TextView) layout.findViewById(R.id.text);
            AssetManager am = getAssets();
            String fontPath = "fonts/Lohit-Gujarati.ttf";
            Typeface Gujarati = Typeface.createFromAsset(getAssets(), fontPath);
            text.setTypeface(Gujarati);
            text.setText(Message);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 390 );
            if (ToastType == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT );
            } else { // long toast
                toast.setDuration(Toast.LENGTH_LONG );
            }
            toast.setView(row);
            toast.show();
        }catch(Exception e){

        }
    }

    /**
     * Same read-modify-write on the chapters row as the answer handlers, but adding Scorex to both
     * score and tlines; with Scorex at 0 the row is written back unchanged.
     */
    private void AddScore(){

        Globals globalVariable = (Globals) getApplicationContext();

        Cursor cursor = dbr.query(TABLE_CHAPTERS,new String[] { KEY_ID,KEY_SCORE,KEY_TLINE }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        cursor.moveToFirst();
        globalVariable.setScore(cursor.getInt(1));
        globalVariable.setTline(cursor.getInt(2));
        cursor.close();

        int NewScore= globalVariable.getScore()+Scorex;
        int NewTline= globalVariable.getTline()+Scorex;

        //---------------------------------------------------------
        ContentValues cvalues = new ContentValues();
        cvalues.put(KEY_ID, Chno);
        cvalues.put(KEY_SCORE, NewScore);
        cvalues.put(KEY_TLINE, NewTline);

        // updating row of database, with new score
        dbw.update(TABLE_CHAPTERS,cvalues, KEY_ID+" = ?",new String[] { Chno });

        //----------------------------------------------------------

    }

    /**
     * Records "Page 3" as the page name in Globals, opens OkActivity and finishes this activity,
     * so it is removed from the back stack.
     */
    public void ShowLineJumble(View view) {

        Globals globalVariable = (Globals) getApplicationContext();
        globalVariable.setPageName("Page 3");
        Intent intent8 = new Intent(getApplicationContext(), OkActivity.class);
        startActivity(intent8);
        finish();
    }



    /**
     * Loads one round from the chapter's lines rows: it speaks and shows sentence NewPos, chooses
     * two other rows as distractors and places the right answer on a random button. Once NewPos
     * passes the last row it shows the completion state.
     */
    public void PopulateNew(){

        final TextView eword = (TextView) findViewById(R.id.eword);
        TextView trueanswer = (TextView) findViewById(R.id.trueanswer);
        // find total count
        TextView totalnum = (TextView) findViewById(R.id.totalnum);

        Button gword1 = (Button) findViewById(R.id.gword1);
        Button gword2 = (Button) findViewById(R.id.gword2);
        Button gword3 = (Button) findViewById(R.id.gword3);

        Chno = globalVariable.getChno();
        langX=globalVariable.getLangx();

        //---- read database and verify -------------------------------------

        Cursor cursor = dbr.query(TABLE_LINES,new String[] { KEY_ID,KEY_ELINE,KEY_GLINE,KEY_HLINE }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        cursor.moveToFirst();
        // With no rows for the chapter MaxCount is -1, so NewPos 0 fails the test below and the
        // completion branch runs at once, announcing 0 points.
        MaxCount= cursor.getCount()-1;

        Random r = new Random();

        // more lines left to ask
        if(NewPos<=MaxCount) {
            // moving to the current line
            cursor.moveToPosition(NewPos);
            // Column 1 is eline; the same text becomes both the spoken prompt and the right
            // answer.
            String Eword = cursor.getString(1);
            tts.speak(Eword, TextToSpeech.QUEUE_ADD, null);
            String gword0="Sentence  "+(NewPos+1)+"  of  total  "+(MaxCount+1);

            totalnum.setText(gword0);
            gword0=cursor.getString(1);
            String rightAnswer = gword0;
            trueanswer.setText(cursor.getString(1));
            // NewPos is advanced here, so from now on NewPos - 1 is the index of the right
            // answer's row.
            NewPos = NewPos + 1;
            answered = false;

            //next row-  generating random number.
            int k = 0;
            // nextInt(MaxCount) yields 0 to MaxCount - 1, so the last row is never the first pick;
            // the bound must be positive, so the chapter needs at least two lines rows.
            k = r.nextInt(MaxCount);
            // moving to random row
            cursor.moveToPosition(k);
            // moving to next row
            if (cursor.getString(1).equalsIgnoreCase(gword0)){
                if(k < (MaxCount - 2)){
                    cursor.moveToNext();
                    k = k + 1;
                }else {
                    // move to another row
                    k = (k + 1) % (MaxCount + 1);
                    cursor.moveToPosition(k);
                }
            }
            String wrongAnswer1 = cursor.getString(1);

            //next row
            if (k < (MaxCount-2)) {
                cursor.moveToNext();
            } else {
                // move to another row
                k = Utils.pickOtherRow(k, NewPos - 1, MaxCount + 1);
                cursor.moveToPosition(k);
            }

            // moving
            if (cursor.getString(1).equalsIgnoreCase(gword0)){
                if(k < (MaxCount - 2)){
                    cursor.moveToNext();
                }else {
                    // move to another row
                    k = Utils.pickOtherRow(k, NewPos - 1, MaxCount + 1);
                    cursor.moveToPosition(k);
                }
            }
            String wrongAnswer2 = cursor.getString(1);
            cursor.close();

            // generating position
            int Three = r.nextInt(3);
            switch (Three) {
                case 0:
                    eword.setText(Eword);
                    gword1.setText(rightAnswer);
                    gword2.setText(wrongAnswer1);
                    gword3.setText(wrongAnswer2);
                    gword1.setTag("True");
                    break;
                case 1:
                    eword.setText(Eword);
                    gword1.setText(wrongAnswer1);
                    gword2.setText(rightAnswer);
                    gword3.setText(wrongAnswer2);
                    gword2.setTag("True");
                    break;
                case 2:
                    eword.setText(Eword);
                    gword1.setText(wrongAnswer1);
                    gword2.setText(wrongAnswer2);
                    gword3.setText(rightAnswer);
                    gword3.setTag("True");
                    break;
                case 3:
                    eword.setText(Eword);
                    gword1.setText(wrongAnswer1);
                    gword2.setText(wrongAnswer2);
                    gword3.setText(rightAnswer);
                    gword3.setTag("True");
                    break;
                case 4:
                    eword.setText(Eword);
                    gword1.setText(rightAnswer);
                    gword2.setText(wrongAnswer2);
                    gword3.setText(wrongAnswer1);
                    gword1.setTag("True");
                    break;
            }
        }else if(NewPos>MaxCount){

            // The spoken total comes from the row count, not the score column: 10 rows give (9 +
            // 1) * 5 = 50 points.
            if (langX.equalsIgnoreCase("Hindi")) {
                displayToast(getApplicationContext(), "धन्यवाद ! आपने यह टेस्ट पूर्ण किया है, आगे बढ़ने के लिए Next बटन पर क्लिक करें .",SHORT_TOAST);
                tts.speak("धन्यवाद ! आपने यह टेस्ट पूर्ण किया है, इस चैप्टर का  सुनने का अभ्यास पूर्ण करने के लिए आपको  "+ (MaxCount+1) *5+" पॉइंट्स मिलते हैं. ",TextToSpeech.QUEUE_ADD, null);
                eword.setText("धन्यवाद ! आपने यह टेस्ट पूर्ण किया है, इस चैप्टर का  सुनने का अभ्यास पूर्ण करने के लिए आपको  "+ (MaxCount+1) *5+" पॉइंट्स मिलते हैं. आगे बढ़ने के लिए Next बटन पर क्लिक करें.");

                } else {
                displayToast(getApplicationContext(),"Congratulation, you have completed this test , click next to go to next page.",SHORT_TOAST);
                tts.speak("Congratulation,  you have got" + (MaxCount+1) * 5 +" points for listening", TextToSpeech.QUEUE_ADD, null);
                eword.setText(" Congratulation ! You have completed this test");
                }

            // The first button stays visible carrying the closing message and the other two are
            // hidden.
            totalnum.setText("Congratulation !");
            gword1.setVisibility(View.VISIBLE);
            gword1.setText(eword.getText().toString());
            gword2.setVisibility(View.INVISIBLE);
            gword3.setVisibility(View.INVISIBLE);

            // Both handles are closed here, so this branch has to be the last database access for
            // this activity.
            dbr.close();
            dbw.close();
        }
    }


    /**
     * Shows the interstitial only when paid is exactly 0 and an ad has finished loading.
     */
    public void displayInterstitial() {
         // If Ads are loaded, show Interstitial else show nothing.
        if(paid == 0){
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        }
    }

    /**
     * Opens Level1Page1Activity explicitly before the default back handling and finish.
     */
    public void onBackPressed() {
        Intent NextPage = new Intent(this,Level1Page1Activity.class);
        startActivity(NextPage);
        super.onBackPressed();
        finish();
    }

    /**
     * Shared by the three answer handlers, onPause, onDestroy and MyTimerTask; each correct tap
     * replaces both.
     */
    Timer timer;
    MyTimerTask myTimerTask;

    /**
     * Advances the quiz after a correct answer. run() executes on the Timer's own thread, so it
     * posts the view reset and PopulateNew to the UI thread.
     */
    class MyTimerTask extends TimerTask {
        public void run() {

            final Globals globalVariable = (Globals) getApplicationContext();

            Chno = globalVariable.getChno();
            int Score=globalVariable.getScore();

            runOnUiThread(new Runnable() {
                public void run() {
                    Button gword1;
                    Button gword2;
                    Button gword3;

                    gword1 = (Button) findViewById(R.id.gword1);
                    gword2 = (Button) findViewById(R.id.gword2);
                    gword3 = (Button) findViewById(R.id.gword3);


                    // Restores the neutral blue-on-white look on all three buttons, clearing the
                    // green or red left by the previous round.
                    gword1.setTextColor(Color.BLUE);
                    gword2.setTextColor(Color.BLUE);
                    gword3.setTextColor(Color.BLUE);

                    gword1.setBackground(getResources().getDrawable((R.drawable.rounded_white)));
                    gword2.setBackground(getResources().getDrawable((R.drawable.rounded_white)));
                    gword3.setBackground(getResources().getDrawable((R.drawable.rounded_white)));

                    // reset img
                        final ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
                    imageWT.setVisibility(View.INVISIBLE);

                    // Loads the next sentence (or the completion state), which also clears
                    // answered.
                    PopulateNew();
                    // Cancelling after the first run turns the periodic schedule into a one-shot
                    // advance.
                    timer.cancel();

                }
            });
        }
    }




    public native String stringFromJNI();
}
