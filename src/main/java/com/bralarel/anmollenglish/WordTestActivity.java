/*
 * Runs a multiple-choice vocabulary quiz: PopulateNew picks a random word row for the current
 * chapter, shows its English word and picture, and puts the right translation plus two other
 * random translations on three buttons, in Hindi or Gujarati depending on the language stored in
 * Globals. A tap on the right button turns it green, adds 5 to the stored score, marks the word
 * completed and starts a timer. Three seconds later, MyTimerTask resets the buttons and calls
 * PopulateNew again. A wrong tap turns the button red and asks for another try. The tap handlers
 * and the timer task coordinate through ClickedButton, TrueButton and timer. The speech engine
 * must exist before the first PopulateNew call, because that method speaks the question.
 */
package com.bralarel.anmollenglish;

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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnInitListener so that the engine created in onCreate can report readiness back
 * through onInit on this same object.
 */
public class WordTestActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {


    /**
     * Created in onCreate with this activity as its listener. Speech is stopped in onPause and the
     * engine is shut down in onDestroy.
     */
    private TextToSpeech tts;
    /**
     * Request code that checkTTS passes when it launches the engine's voice-data check.
     */
    private final  int  CHECK_CODE = 0x1;
    private MediaPlayer mp;
    /**
     * Both handles are opened once in onCreate. The tap handlers and PopulateNew ask dbx for their
     * own handles instead of using these.
     */
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    /**
     * ClickedButton is null until the first correct tap on the current question, and PopulateNew
     * sets it back to null. FalseButton holds the most recent wrong tap.
     */
    Button TrueButton,FalseButton,ClickedButton;

    /**
     * displayToast treats SHORT_TOAST (0) as short. Any other value, including LONG_TOAST, gives a
     * long toast.
     */
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST = 0;
    private int Coins;
    /**
     * Holds the first word of the stored user name in title case. It stays empty when Globals has
     * no user.
     */
    public String AppUserName = "";

    /**
     * Column names. In words_score, KEY_EG holds the running score that correct taps raise. In
     * newwords, KEY_EWORD and KEY_COMPLETED are used to flag a word as answered.
     */
    private static final String KEY_GE="gujtoeng";
    private static final String KEY_EG="engtoguj";

    private static final String KEY_GWORD="gword";
    private static final String KEY_EWORD="eword";
    private static final String KEY_COINS="coins";

    /**
     * Read as a single value: the KEY_EG column of the first row returned.
     */
    public static final String TABLE_SCORE =  "words_score";
    public static final String TABLE_CHAPTERS =  "chapters";
    /**
     * PopulateNew reads this table by column position: 2 is the English word, 3 the Gujarati
     * answer, 4 the Hindi answer and 5 the image blob. Rows are filtered on chno.
     */
    public static final String TABLE_WORDS =  "newwords";
    public static final String TABLE_REWARDS =  "rewards";

    /**
     * Built with the activity as context when the instance is constructed. Database handles are
     * only requested from it once onCreate runs.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Each correct tap replaces timer with a new one. timer2 is only cancelled, in onDestroy and
     * onBackPressed.
     */
    Timer timer,timer2;
    MyTimerTask  myTimerTask ;
    ListView listView;
    final List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

    public native String  stringFromJNI();

    private InterstitialAd interstitial;
    static String DATABASE_NAME="firstRead";
    private String langX;

    private Globals globalVariable;
    /**
     * Chapter number as a string, joined directly into PopulateNew's WHERE clause. It defaults to
     * "1".
     */
    private String Chno;
    /**
     * Static, so the count survives across instances of this activity. MyTimerTask adds one each
     * time it runs.
     */
    private static int WordNo=1;
    /**
     * Either "On" or "Off", toggled by the speaker icon. It gates only the spoken feedback in the
     * tap handlers. PopulateNew and onInit speak the question regardless of it.
     */
    private String Speakerx = "On";
    private static final String KEY_COMPLETED="completed";
    private static final String KEY_LISTEN="listentest";
    Button gword1, gword2,gword3;
    /**
     * A value of 1 hides the ad banner and shows frame2. Any other value shows and loads the
     * banner.
     */
    private int paid;

    ProperCase  pc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_test);


        // The application object must be a Globals instance, or this cast throws
        // ClassCastException.
        globalVariable = (Globals) getApplicationContext();
        Chno = globalVariable.getChno();


        // The default is written back to Globals so that MyTimerTask, which re-reads the chapter
        // from there, sees the same value.
        if (Chno==null) {

            Chno="1";
            globalVariable.setChno(Chno);

        }

        paid = globalVariable.getPaid();

        langX = globalVariable.getLangx();



        Coins = globalVariable.getCoins();

        if (globalVariable.getAppUser()!=null)
        {


            // Splits the trimmed name on single spaces and keeps the first piece. For example, "
            // first second " becomes "first", which is then title-cased.
            String[] namex = globalVariable.getAppUser().trim().split(" ");
            String nam = namex[0];

            AppUserName = ProperCase.toTitleCase(nam);

        }

        dbr = dbx.getReadableDatabase();

        dbw = dbx.getWritableDatabase();

        paid = globalVariable.getPaid();
        TextView titlewords = (TextView) findViewById(R.id.titlewords);

        // Only "Hindi" (any case) selects the Hindi text. Every other value falls through to
        // Gujarati.
        if(langX.equalsIgnoreCase("Hindi"))
        {
            titlewords.setText("प्रत्येक अंग्रेजी शब्द के लिए योग्य हिंदी शब्द का चयन करें");
        }
        else
        {
            titlewords.setText("આપેલા અંગ્રેજી શબ્દ માટે સાચો ગુજરાતી શબ્દ પસંદ કરો.");
        }

        FrameLayout frame = (FrameLayout)findViewById(R.id.frame2);

        // Free users get a loaded ad banner with frame2 hidden. Paid users get the reverse.
        if(paid!=1) // free
        {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
            frame.setVisibility(View.INVISIBLE);
        }
        else
        {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            mAdView.setVisibility(View.INVISIBLE);
            frame.setVisibility(View.VISIBLE);
        }

        ImageView imageView4 = (ImageView) findViewById(R.id.imageView4);
        // The share icon sends plain text through a system chooser. The body text is picked by
        // language.
        imageView4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");

                String shareBody="";
                if(langX.equalsIgnoreCase("Hindi"))
                {
                    shareBody ="Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }
                else
                {
                    shareBody = "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });


        // Must be assigned before PopulateNew below, which calls tts.speak on this field. The
        // engine is not ready at this point.
        tts = new TextToSpeech(this, this);

        // Asks the installed engine to verify its voice data. This runs alongside the engine's own
        // initialisation.
        checkTTS();

        AnimationUtils.loadAnimation(this, R.anim.anim_alpha);


        Intervalx = 0;


        Button enter = (Button) findViewById(R.id.enter);
        // Opens GETestActivity on top of this activity without finishing it.
        enter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Context context=getApplicationContext();
                Intent intent=new Intent(context,GETestActivity.class);
                startActivity(intent);

            }
        });

        // Loads the first question before the listeners are attached, so trueanswer already holds
        // a value when the first tap arrives.
        PopulateNew();

        // These locals hide the fields of the same names, which are left unassigned. The listeners
        // below capture the locals.
        final TextView eword = (TextView) findViewById(R.id.eword);
        final Button gword1 = (Button)findViewById(R.id.gword1);
        final Button gword2 = (Button)findViewById(R.id.gword2);
        final Button gword3 = (Button)findViewById(R.id.gword3);
        final TextView  trueanswer = (TextView)findViewById(R.id.trueanswer);
        final CheckBox mutex = (CheckBox) this.findViewById(R.id.mutex);
        final ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);


        TextView textTop = (TextView) findViewById(R.id.textTop);
        TextView textWatermark = (TextView) findViewById(R.id.textWatermark);
        langX = globalVariable.getLangx();
        if(langX.equalsIgnoreCase("Hindi"))
        {
            textWatermark.setText(" उपर दिए हुए  English शब्द के लिए  योग्य हिंदी शब्द का चयन करें , प्रत्येक उत्तर के बाद नया शब्द आएगा , Next  बटन का उपयोग केवल अगले विभाग में जाने के लिए करें..");

        }
        else
        {
            textWatermark.setText(" ઉપર આપેલ English શબ્દ માટે સાચો ગુજરાતી  શબ્દ પસંદ કરો,  આ પછી ના વિભાગમાં જવા માટે  જ  Next બટન નો ઉપયોગ કરો , શબ્દો વારાફરતી આપમેળે બદલાશે .");

        }


        final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
        // Each tap plays a beep, flips Speakerx, swaps the icon and shows a toast in the current
        // language. The icon set for "Off" is turnon_speaker, and the icon set for "On" is
        // turnoff_speaker.
        ImageSpeaker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Speakerx.equalsIgnoreCase("On"))
                {

                    new Playerx().playSound(getApplicationContext(),"beep.mp3");
                    ImageSpeaker.setImageResource(R.drawable.turnon_speaker);

                    if(langX.equalsIgnoreCase("Hindi"))
                    {
                        displayToast(getApplicationContext(),"स्पीकर बंध  किया ",SHORT_TOAST);

                    }
                    else
                    {
                        displayToast(getApplicationContext(),"સ્પીકર બંધ કર્યુ.",SHORT_TOAST);

                    }

                    Speakerx ="Off";

                }

                else
                {

                    new Playerx().playSound(getApplicationContext(),"beep.mp3");
                    Speakerx="On";
                    if(langX.equalsIgnoreCase("Hindi"))
                    {
                        displayToast(getApplicationContext(),"स्पीकर चालू किया ",SHORT_TOAST);

                    }
                    else
                    {
                        displayToast(getApplicationContext(),"સ્પીકર ચાલુ કર્યુ.",SHORT_TOAST);
                    }

                    ImageSpeaker.setImageResource(R.drawable.turnoff_speaker);

                }


            }
        });


        // The hidden trueanswer view holds the right translation, and the button text is compared
        // with it ignoring case. So a wrong choice whose text equals the answer also counts as
        // correct.
        gword1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                String yourButtonText1 = gword1.getText().toString();

                String yourText = trueanswer.getText().toString();

                if (gword1.getText().toString().equalsIgnoreCase(yourText)) {
                    // Once a correct tap is recorded for this question, further correct taps are
                    // ignored until PopulateNew clears ClickedButton. This keeps the score from
                    // rising twice and stops a second timer from being started. The wrong-answer
                    // branch has no such guard.
                    if (ClickedButton != null) return;


                    if(Speakerx.equalsIgnoreCase("On"))
                    {

                        // QUEUE_ADD keeps both phrases in order after anything already queued,
                        // such as the spoken question.
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }



                    // TrueButton and ClickedButton are set together only on a correct tap. The
                    // timer task compares them to decide whether to move on.
                    TrueButton = gword1;
                    TextView gwordView = (TextView) findViewById(R.id.gword1);
                    gwordView.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    gwordView.setTextColor(Color.WHITE);
                    ClickedButton = gword1;
                    // A cancelled Timer cannot accept new tasks, so the old one is stopped and a
                    // fresh Timer is created.
                    if (timer != null) {
                        timer.cancel();
                    }


                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // The 3-second delay leaves the green button visible before the next question
                    // appears. The task cancels the timer on its first run, so the 10-second
                    // repeat never fires.
                    timer.schedule(myTimerTask, 3000, 10000);

                    SQLiteDatabase dba = dbx.getReadableDatabase();


                    // Requires at least one row in words_score. Only the first row's score is read
                    // and copied into Globals.
                    Cursor cursorx = dba
                            .rawQuery(
                                    "SELECT "+KEY_EG+" FROM "+TABLE_SCORE , null);


                    cursorx.moveToFirst();
                    globalVariable.setScore(cursorx.getInt(0));

                    dba.close();

                    // The new score is the stored value plus 5. For example, 40 becomes 45.
                    int Score =globalVariable.getScore() + 5;


                    SQLiteDatabase dbw = dbx.getWritableDatabase();

                    ContentValues cv = new ContentValues();

                    cv.put(KEY_EG, Score);

                    // Updates every row whose score equals the old value (Score - 5). With a
                    // stored 40, rows holding 40 become 45, and rows holding any other value are
                    // left unchanged.
                    dbw.update(TABLE_SCORE, cv, KEY_EG + " = ?", new String[]{Integer.toString(Score - 5)});


                    SQLiteDatabase db = dbx.getWritableDatabase();


                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put(KEY_COMPLETED, 1);
                    // Sets completed to 1 on every row whose English word matches the one on
                    // screen. There is no chapter filter, so matching words in other chapters are
                    // flagged too.
                    db.update(TABLE_WORDS, contentvalues, KEY_EWORD + " = ?", new String[]{eword.getText().toString()});



                    imageWT.setVisibility(View.VISIBLE);




                } else {


                    // A wrong tap schedules nothing, so the button stays red until a correct tap's
                    // timer task resets all three buttons.
                    imageWT.setVisibility(View.VISIBLE);
                    FalseButton = gword1;
                    TextView gwordView = (TextView) findViewById(R.id.gword1);
                    gwordView.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    gwordView.setTextColor(Color.WHITE);

                    if(Speakerx.equalsIgnoreCase("On"))
                    {

                        tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("Try again !", TextToSpeech.QUEUE_ADD, null);
                    }




                }



            }
        });


        // Same flow as the first button. A correct tap scores, marks the word and starts the
        // timer, and a wrong tap only turns red and speaks.
        gword2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String yourButtonText2 = gword2.getText().toString();

                String yourText1 = trueanswer.getText().toString();

                if (gword2.getText().toString().equalsIgnoreCase(yourText1)) {
                    // Ignores repeat correct taps on this question, as for the first button.
                    if (ClickedButton != null) return;


                    if(Speakerx.equalsIgnoreCase("On"))
                    {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }

                    TrueButton = gword2;
                    TextView gwordView = (TextView) findViewById(R.id.gword2);
                    gwordView.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    gwordView.setTextColor(Color.WHITE);
                    ClickedButton = gword2;

                    if (timer != null) {
                        timer.cancel();
                    }

                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // The first run comes after 3 seconds. The task then cancels this timer, so no
                    // repeat follows.
                    timer.schedule(myTimerTask, 3000, 10000);


                    SQLiteDatabase dba = dbx.getReadableDatabase();


                    Cursor cursorx = dba
                            .rawQuery(
                                    "SELECT "+KEY_EG+" FROM "+TABLE_SCORE , null);


                    cursorx.moveToFirst();
                    globalVariable.setScore(cursorx.getInt(0));


                    dba.close();


                    int Score =globalVariable.getScore() + 5;


                    SQLiteDatabase dbw = dbx.getWritableDatabase();

                    ContentValues cv = new ContentValues();

                    cv.put(KEY_EG, Score);

                    // Moves the score from its old value to the old value plus 5 on every row that
                    // holds the old value.
                    dbw.update(TABLE_SCORE, cv, KEY_EG + " = ?", new String[]{Integer.toString(Score - 5)});


                    SQLiteDatabase db = dbx.getWritableDatabase();


                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put(KEY_COMPLETED, 1);
                    // Flags the shown English word as completed in every row where it appears.
                    db.update(TABLE_WORDS, contentvalues, KEY_EWORD + " = ?", new String[]{eword.getText().toString()});

                    imageWT.setVisibility(View.VISIBLE);

                } else {

                    if(Speakerx.equalsIgnoreCase("On"))
                    {

                        tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("Try again !", TextToSpeech.QUEUE_ADD, null);
                    }

                    FalseButton = gword2;
                    TextView gwordView = (TextView) findViewById(R.id.gword2);
                    gwordView.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    gwordView.setTextColor(Color.WHITE);

                    imageWT.setVisibility(View.VISIBLE);
                }


            }
        });


        // Same flow as the other two buttons, applied to the third choice.
        gword3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                String yourButtonText3 = gword3.getText().toString();

                String yourText2 = trueanswer.getText().toString();

                if (gword3.getText().toString().equalsIgnoreCase(yourText2)) {
                    // Repeat correct taps on this question return here without scoring.
                    if (ClickedButton != null) return;

                    if(Speakerx.equalsIgnoreCase("On"))
                    {
                        tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
                    }


                    TrueButton = gword3;
                    TextView gwordView = (TextView) findViewById(R.id.gword3);
                    gwordView.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                    gwordView.setTextColor(Color.WHITE);
                    ClickedButton = gword3;
                    if (timer != null) {
                        timer.cancel();
                    }

                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000);

                    SQLiteDatabase dba = dbx.getReadableDatabase();


                    Cursor cursorx = dba
                            .rawQuery(
                                    "SELECT "+KEY_EG+" FROM "+TABLE_SCORE , null);


                    cursorx.moveToFirst();
                    globalVariable.setScore(cursorx.getInt(0));


                    dba.close();

                    int Score = globalVariable.getScore() + 5;


                    SQLiteDatabase dbw = dbx.getWritableDatabase();

                    ContentValues cv = new ContentValues();

                    cv.put(KEY_EG, Score);

                    // Raises the stored score by 5, matching rows on their old value.
                    dbw.update(TABLE_SCORE, cv, KEY_EG + " = ?", new String[]{Integer.toString(Score - 5)});


                    SQLiteDatabase db = dbx.getWritableDatabase();


                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put(KEY_COMPLETED, 1);
                    // Marks the current English word completed wherever it appears in the word
                    // table.
                    db.update(TABLE_WORDS, contentvalues, KEY_EWORD + " = ?", new String[]{eword.getText().toString()});


                    imageWT.setVisibility(View.VISIBLE);

                } else {

                    if(Speakerx.equalsIgnoreCase("On"))
                    {

                        tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        tts.speak("Try again !", TextToSpeech.QUEUE_ADD, null);
                    }


                    FalseButton = gword3;
                    TextView gwordView = (TextView) findViewById(R.id.gword3);
                    gwordView.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                    gwordView.setTextColor(Color.WHITE);


                    imageWT.setVisibility(View.VISIBLE);
                }


            }
        });

        // The font comes from the app's assets and is applied only to the three answer buttons, so
        // they can render the translated script. The question text keeps its default typeface.
        Typeface segoeFont = Typeface.createFromAsset(getAssets(),
                "fonts/Lohit-Gujarati.ttf");

        gword1.setTypeface(segoeFont);

        gword2.setTypeface(segoeFont);

        gword3.setTypeface(segoeFont);


    }

    private static int Intervalx;



    /**
     * Starts the engine's data-check activity. If no activity can handle that intent, the
     * exception is caught and logged, and the screen carries on.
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
     * Releases the speech engine and cancels both timers, so a pending task cannot touch this
     * screen after it is destroyed.
     */
    @Override
    public void onDestroy() {



        // Close the Text to Speech Library
        if(tts != null) {

            tts.stop();
            tts.shutdown();


        }
        if(timer!=null)
        {
            timer.cancel();
        }
        if(timer2!=null)
        {
            timer2.cancel();
        }


        super.onDestroy();
    }

    /**
     * Stops any speech in progress but keeps the engine alive for when the activity resumes.
     */
    @Override
    public void onPause() {

        if(tts != null) {

            tts.stop();
        }


        super.onPause();
    }

    /**
     * Called once the engine started in onCreate finishes initialising. On success, it selects the
     * device's default locale.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.getDefault());

            // An unsupported or missing language is only logged. The question is still spoken
            // below.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
            // The first question is shown before the engine is ready, so it is spoken here.
            TextView eword = (TextView) findViewById(R.id.eword);
            tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD, null);

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }


    /**
     * Inflates a custom layout, sets the message in the asset font and shows it centred, 150
     * pixels below the centre. Any exception along the way is caught and ignored, so the toast
     * simply does not appear.
     */
    public void displayToast(Context context, String message,int shortOrLong) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            View linearLayout = layout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) layout.findViewById(R.id.image);

            TextView text = (TextView) layout.findViewById(R.id.text);

            Typeface segoeFont = Typeface.createFromAsset(getAssets(),
                    "fonts/Lohit-Gujarati.ttf");

            text.setTypeface(segoeFont);

            text.setText(message);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 150);
            if (shortOrLong == SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(linearLayout);
            toast.show();
        } catch (Exception ex) {}
    }

    /**
     * Takes a View so it can serve as a click handler. It opens GETestActivity, just like the
     * enter button.
     */
    public void ShowLineList(View view) {
        final Intent myIntent = new Intent(this, GETestActivity.class);
        startActivity(myIntent);
    }

    /**
     * Resets the screen for a new question. It hides the picture, clears ClickedButton, whitens
     * the buttons, then picks a random row from the current chapter and fills the question, the
     * hidden answer and the three choices. Text colours are reset by MyTimerTask, not here.
     */
    public void PopulateNew()
    {


        final ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
        imageWT.setVisibility(View.INVISIBLE);
        ClickedButton = null;


        SQLiteDatabase dba = dbx.getReadableDatabase();

        String question = "";
        String answer = "";
        String answer1 = "";
        String answer2 = "";



        final TextView eword = (TextView) findViewById(R.id.eword);
        final TextView trueanswer = (TextView) findViewById(R.id.trueanswer);

        final Button gword1 = (Button) findViewById(R.id.gword1);
        final Button gword2 = (Button) findViewById(R.id.gword2);
        final Button gword3 = (Button) findViewById(R.id.gword3);

        gword1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        gword2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
        gword3.setBackground(getResources().getDrawable(R.drawable.rounded_white));

        // The chapter value is joined straight into the SQL text, so it must be a bare number.
        Cursor cursorx = dba.rawQuery("SELECT  * FROM " + TABLE_WORDS +" WHERE chno="+Chno, null);

        // The question row is picked from positions 0 to count-1, so every word can be asked. With
        // 10 rows, maxval is 9 and the range is 10, and nextInt(10) gives 0 to 9.
        int maxval = cursorx.getCount()-1;
        Random random = new Random();
        int min = 0;
        int range = maxval - min + 1;
        int randomNum = random.nextInt(range) + min;

        cursorx.moveToPosition(randomNum);

        // Column 2 holds the English word that becomes the question.
        question = cursorx.getString(2);

        byte[] imageString = (cursorx.getBlob(5));
        // The blob in column 5 is decoded into a bitmap. If the bytes cannot be decoded,
        // decodeByteArray returns null and the picture is cleared.
        Bitmap bMap = BitmapFactory.decodeByteArray(imageString, 0, imageString.length);
        imageWT.setImageBitmap(bMap);
        imageWT.setVisibility(View.VISIBLE);




        Log.d("Chapter", "Chapte = " + Chno);

        langX = globalVariable.getLangx();



        // The language picks the answer column: 4 for Hindi, 3 otherwise. The right answer is read
        // before the cursor moves to other rows.
        if(langX.equalsIgnoreCase("Hindi"))
        {
            answer = cursorx.getString(4);
            trueanswer.setText(cursorx.getString(4));
            // Each wrong choice comes from a random row in the same 0 to count-1 range. It can
            // match the right answer or the other wrong choice when rows repeat or the pick lands
            // on the same row.
            cursorx.moveToPosition(random.nextInt(maxval - min + 1) + min);
            answer1 = cursorx.getString(4);
            cursorx.moveToPosition(random.nextInt(maxval - min + 1) + min);
            answer2 = cursorx.getString(4);

            // nextInt(3) returns 0, 1 or 2, which puts the right answer on the first, second or
            // third button respectively.
            int randomx = random.nextInt(3);
            switch (randomx) {

                case 0:
                    eword.setText(question);
                    gword1.setText(answer);
                    gword1.setTag("True");
                    gword2.setText(answer1);
                    gword3.setText(answer2);

                    break;

                case 1:

                    eword.setText(question);
                    gword1.setText(answer1);
                    gword2.setText(answer);
                    gword2.setTag("True");
                    gword3.setText(answer2);


                    break;


                case 2:

                    eword.setText(question);
                    gword1.setText(answer1);
                    gword2.setText(answer2);
                    gword3.setText(answer);
                    gword3.setTag("True");

                    break;

                case 3:

                    eword.setText(question);
                    gword1.setText(answer1);
                    gword2.setText(answer2);
                    gword3.setText(answer);
                    gword3.setTag("True");

                    break;

                case 4:

                    eword.setText(question);
                    gword1.setText(answer);
                    gword2.setText(answer2);
                    gword3.setText(answer1);
                    gword1.setTag("True");

                    break;

            }

        }
        else
        {
            // The Gujarati answer comes from column 3. The two other choices are drawn the same
            // way as in the Hindi branch.
            answer = cursorx.getString(3);
            trueanswer.setText(cursorx.getString(3));
            cursorx.moveToPosition(random.nextInt(maxval - min + 1) + min);
            answer1 = cursorx.getString(3);
            cursorx.moveToPosition(random.nextInt(maxval - min + 1) + min);
            answer2 = cursorx.getString(3);

            // Picks 0, 1 or 2 to choose which button receives the right answer.
            int randomx = random.nextInt(3);
            switch (randomx) {

                case 0:
                    eword.setText(question);
                    gword1.setText(answer);
                    gword1.setTag("True");
                    gword2.setText(answer1);
                    gword3.setText(answer2);

                    break;

                case 1:

                    eword.setText(question);
                    gword1.setText(answer1);
                    gword2.setText(answer);
                    gword2.setTag("True");
                    gword3.setText(answer2);

                    break;


                case 2:

                    eword.setText(question);
                    gword1.setText(answer1);
                    gword2.setText(answer2);
                    gword3.setText(answer);
                    gword3.setTag("True");

                    break;

                case 3:

                    eword.setText(question);
                    gword1.setText(answer1);
                    gword2.setText(answer2);
                    gword3.setText(answer);
                    gword3.setTag("True");

                    break;

                case 4:

                    eword.setText(question);
                    gword1.setText(answer);
                    gword2.setText(answer2);
                    gword3.setText(answer1);
                    gword1.setTag("True");

                    break;

            }

        }



        // Closed only after all three answers are read, because the same cursor is moved to each
        // chosen row.
        cursorx.close();
        // Spoken whatever Speakerx says. On the first call from onCreate, the engine is not ready
        // yet.
        tts.speak(question, TextToSpeech.QUEUE_ADD, null);





    }

    /**
     * Runs on the Timer's background thread, so all view work is posted to the UI thread through
     * runOnUiThread.
     */
    class MyTimerTask extends TimerTask {
        public void run() {


            // Re-reads the chapter from Globals, so a chapter change made elsewhere applies to the
            // next question.
            Globals globalVariable = (Globals) getApplicationContext();
            Chno = globalVariable.getChno();

            int Score = globalVariable.getScore();

            // Counts the timer runs in the static counter.
            WordNo = WordNo +1;

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Button gword1 = (Button) findViewById(R.id.gword1);
                    Button gword2 = (Button) findViewById(R.id.gword2);
                    Button gword3 = (Button) findViewById(R.id.gword3);

                    // Undoes the green or red feedback from the taps: blue text on white for all
                    // three buttons.
                    gword1.setTextColor(Color.BLUE);
                    gword2.setTextColor(Color.BLUE);
                    gword3.setTextColor(Color.BLUE);

                    gword1.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    gword2.setBackground(getResources().getDrawable(R.drawable.rounded_white));
                    gword3.setBackground(getResources().getDrawable(R.drawable.rounded_white));


                    // Only correct taps schedule this task, and they set both fields to the same
                    // button, so the comparison holds and a new question is loaded.
                    if(ClickedButton==TrueButton)
                    {

                        PopulateNew();
                    }



                    Random random = new Random();
                    int numberx = random.nextInt(3);



                    // Runs after PopulateNew on the UI thread. It stops the timer that fired this
                    // task, which cuts off the 10-second repeat.
                    timer.cancel();

                }

            });
        }





    }




    /**
     * Cancels any pending timers before leaving, so no task fires after the screen is gone. It
     * then opens IndexMainActivity and finishes this one instead of using the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {

        if(timer!=null)
        {
            timer.cancel();
        }

        if(timer2!=null)
        {
            timer2.cancel();
        }


        final Intent myIntent = new Intent(this, IndexMainActivity.class);
        startActivity(myIntent);

        finish();


    }

    /**
     * Shows the interstitial only when it reports an ad as loaded. Otherwise nothing happens.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


}
