/*
 * Shows one chapter's grammar sentences as a two-line list: the English line, plus the Hindi line
 * or the other translation depending on the language stored in Globals. It also reads the
 * sentences aloud with TextToSpeech on a timer. onCreate loads the rows through DatabaseHandler,
 * builds the list, wires navigation, sharing and ads, and starts the speech engine, whose onInit
 * callback enables the Speak button when the language is supported. Tapping Speak resets the
 * shared index Intervalx and schedules MyTimerTask, which moves to the UI thread on each tick to
 * speak and highlight the next row. Once past the end, it adds five points per list row to the
 * chapter's score and glines totals in the grammar table. Stop, onPause and onDestroy halt speech
 * and cancel the timers.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GrammarLinesActivity extends AppCompatActivity implements
        TextToSpeech.OnInitListener {
    /**
     * Created in onCreate with this activity as its init listener, so it is only usable after
     * onInit reports SUCCESS; it is stopped in onPause and stopped and shut down in onDestroy.
     */
    private TextToSpeech tts;
    private static int Intervaly;
    /**
     * Index of the next row MyTimerTask will speak. Being static, it is shared by every instance
     * of this activity; the Speak branch resets it to 0 before each run.
     */
    private static int Intervalx;
    /**
     * timer drives MyTimerTask. A cancelled java.util.Timer cannot schedule again, so every start
     * of playback builds a fresh one.
     */
    Timer timer, timer2;
    DatabaseHandler dbx;
    MyTimerTask myTimerTask;
    /**
     * Copied from Globals in onCreate; any value other than 1, including 0, turns on the banner
     * and interstitial ads.
     */
    private int paid;

    private int width;
    private int height;

    /**
     * Chapter total computed by MyTimerTask after the last line: the stored score plus five points
     * per list row.
     */
    private int Score;
    /**
     * Chapter number from Globals, passed as the string value of the chno column in queries and
     * updates on both tables; MyTimerTask re-reads it on every tick.
     */
    private String Chno;
    private String InfoText;

    static String DATABASE_NAME = "firstRead";
    public static final String TABLE_GRAMMAR = "grammar";

    /**
     * SHORT_TOAST keeps the int default 0. displayToast and displaySuggestion give a short toast
     * only for a value equal to SHORT_TOAST, so LONG_TOAST (1) or any other value gives a long
     * one.
     */
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST;

    public SimpleAdapter adapter;
    /**
     * chno keys rows in both tables; score and glines are the two grammar-table totals raised when
     * a listening run finishes.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GLINE = "glines";
    private static final String KEY_GJUMBLE = "gjumble";

    /**
     * One row per sentence, keyed by chno, with the English text in eline; speakOut and
     * MyTimerTask both query it by chapter.
     */
    public static final String TABLE_NAME = "grammarlines";
    private static final String KEY_ELINE = "eline";
    private static final String KEY_HLINE = "hline";

    private SQLiteDatabase db;
    private SQLiteDatabase dbw;
    private SQLiteDatabase dbr;

    private Button buttonspeak;
    private Button buttonnext;

    CountDownTimer counter;
    Random random;

    private Globals globalVariable;
    private final int LONG_DURATION=5000;
    private int selectedItem= -1;
    private final int CHECK_CODE = 1;
    ListView listView;
    private InterstitialAd interstitial;
    private String langX;

    /**
     * A single handler per activity instance, shared by onCreate, speakOut and the timer task.
     */
    public GrammarLinesActivity() {
        dbx = new DatabaseHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_lines);

        // The cast only succeeds if the application object is a Globals instance.
        globalVariable = (Globals) getApplicationContext();
        globalVariable.setPageName("Page 3");


        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        langX = globalVariable.getLangx();


        if (timer2 != null) {
            timer2.cancel();
        }
        Intervaly=1;


        tts = new TextToSpeech(this, this); // initializing TTS

        // Launches the engine's data-check activity; it runs alongside the TextToSpeech
        // construction above rather than waiting for it.
        checkTTS();

        listView = (ListView) findViewById(R.id.listView10);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });



        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // width and height hold the screen size in pixels as reported by the default display.
        display.getSize(size);
        width = size.x;
        height = size.y;


        TextView headingView = (TextView) findViewById(R.id.textView4);
        headingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);

                startActivity(intent);
            }
        });

        TextView headScore = (TextView) findViewById(R.id.textView5);
        headScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), AllScoreActivity.class);

                startActivity(intent);
            }
        });

        TextView headLearn = (TextView) findViewById(R.id.textView6);
        headLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);

                startActivity(intent);
            }
        });


        // These final locals hide the fields with the same names, so the click listener below
        // works on the locals and the fields are not assigned here.
        final Button buttonspeak = (Button) findViewById(R.id.buttonspeak2);
        final Button buttonnext = (Button) findViewById(R.id.buttonnext2);
        buttonspeak.setHeight(30);
        buttonnext.setHeight(30);


        buttonspeak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The button's own label holds the playback state: "Speak" means idle, "Stop"
                // means a timer is running.
                if (buttonspeak.getText().toString().equalsIgnoreCase("Speak")) {
                    buttonspeak.setText("Stop");
                    // Cancelling any earlier timer first keeps two tasks from advancing Intervalx
                    // at once.
                    if (timer != null) {
                        timer.cancel();
                    }
                    Intervalx=0;
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 3000, 6000);
                }

                else if (buttonspeak.getText().toString().equalsIgnoreCase("Stop")) {
                    buttonspeak.setText("Speak");

                    if (tts != null) {
                        // tts.stop drops queued lines as well as the current one, so speech ends
                        // at once rather than after the queue drains.
                        tts.stop();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }

                    final ListView lv = (ListView) findViewById(R.id.listView10);

                    // Scrolls back to the first row so a new run starts from the visible top;
                    // Intervalx is reset on the next Speak tap, not here.
                    lv.smoothScrollToPosition(0);

                }

            }

        });


        paid=globalVariable.getPaid();

        Chno = globalVariable.getChno();
        TextView heading = (TextView) findViewById(R.id.titlelines);
        heading.setText("Grammar Listening : Chapter " + Chno);

        FrameLayout ad_container = (FrameLayout) findViewById(R.id.frame2);

        // Free users get a banner in adView10 with frame2 hidden; paid users get the reverse.
        if (paid != 1) {
            Log.d("Paidx", "Paid =" + paid);
            AdView mAdView = (AdView) findViewById(R.id.adView10);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.setVisibility(View.VISIBLE);

            mAdView.loadAd(adRequest);
            ad_container.setVisibility(View.INVISIBLE);


            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            interstitial.loadAd(adRequest);

            mAdView.loadAd(adRequest);
            // Shows the interstitial as soon as it has loaded, without any user action.
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

        } else {

            AdView mAdView = (AdView) findViewById(R.id.adView10);
            mAdView.setVisibility(View.INVISIBLE);
            ad_container.setVisibility(View.VISIBLE);

        }


        ImageView mImageView = (ImageView) findViewById(R.id.imageView4);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text share through the system chooser: sharebodyh when the stored
                // language is Hindi, ignoring case, and sharebodyg for any other value.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                langX = globalVariable.getLangx();
                String sharebodyh="Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                String sharebodyg="Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";
                String sharesub="Bralarel English App for Android";
                String sharebody;
                if (langX.equalsIgnoreCase("Hindi")){
                    sharebody=sharebodyh;
                } else {
                    sharebody=sharebodyg;
                };

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, sharesub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });


        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        dbx.getWritableDatabase();
        // Each Linex carries the English line and both translations for the current chapter.
        List<Linex> lines = dbx.getAllLinesFromGrammar(Chno);

        List<Map<String,String>> content = new ArrayList<Map<String,String>>();


        Map<String, String> item;

        // Each row maps etext to the English line and gtext to the translation, each prefixed with
        // a space; for example, with Hindi selected, a Linex becomes {etext: " " + ELine, gtext: "
        // " + HLine}.
        for (Linex li : lines) {

            item = new HashMap<String, String>();
            langX = globalVariable.getLangx();
            item.put("etext",  " " +li.getELine());
            if (langX.equalsIgnoreCase("Hindi")) {
                item.put("gtext", " " + li.getHLine());
            } else {
                item.put("gtext", " " + li.getGLine());
            }
            content.add(item);
        }

        // Keys in from pair by position with the view ids in to, so etext fills txtSmall and gtext
        // fills txtDetails in each methods_layout row.
        final String[] from = new String[] { "etext", "gtext" };
        final int[] to = new int[] { R.id.txtSmall, R.id.txtDetails };
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), content, R.layout.methods_layout, from, to) {

        };



        listView.setAdapter(adapter);
        // Logs the row count, which is the lv.getCount() the timer task later uses for its end
        // test and points.
        Log.d("TTS", String.valueOf(adapter.getCount()));


    }



    /**
     * shutdown releases the speech engine. Both timers are cancelled and nulled so no task fires
     * against a destroyed activity; this happens inside the tts check, which onCreate always
     * satisfies.
     */
    public void onDestroy() {
        // Don't forget to shutdown tts!

        if (tts != null) {
            tts.stop();
            tts.shutdown();

            if (timer2 != null) {
                timer2.cancel();
                timer2 = null;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        super.onDestroy();

    }

    /**
     * Stops speech and the timers whenever the screen leaves the foreground. The button label is
     * left as it was, so after returning a tap on a button still reading Stop takes the Stop
     * branch first.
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
            timer2 = null;
        }


        super.onPause();
    }


    /**
     * Sets the engine to the device's default locale. The Speak button is enabled only when that
     * language has data and is supported; otherwise only an error is logged.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {

                Button buttonSpeak = (Button) findViewById(R.id.buttonspeak2);
                buttonSpeak.setEnabled(true);



            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    /**
     * Queues every English line of the current chapter at once, each followed by 1000 ms of
     * silence, so the whole chapter plays back to back instead of on the 6-second timer.
     */
    public void speakOut() {
        globalVariable = (Globals) getApplicationContext();
        String CHNOX = globalVariable.getChno();

        SQLiteDatabase db = dbx.getReadableDatabase();

        final ListView lv = (ListView) findViewById(R.id.listView10);

        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_ID, KEY_ELINE},
                KEY_ID + "=?",
                new String[]{String.valueOf(CHNOX)}, null, null,
                null, null);
        // moveToFirst returns false for a chapter with no rows, so nothing is queued in that case.
        if (cursor.moveToFirst()) {
            do {

                tts.speak(cursor.getString(1), TextToSpeech.QUEUE_ADD, null);
                tts.playSilence(1000, TextToSpeech.QUEUE_ADD, null);


            } while (cursor.moveToNext());
        }


    }

    /**
     * Logs every utterance id it receives and adds a second log line when the id is "done",
     * ignoring case.
     */
    public void onUtteranceCompleted(String uttId) {

        Log.v("SpeechActivity", uttId);

        if (uttId.equalsIgnoreCase("done")) {
            Log.v("SpeechActivity", "Done talking, end of message");
        }
    }

    /**
     * The check result comes back under request code CHECK_CODE. If no installed activity handles
     * the action, the exception is caught and logged and the screen carries on.
     */
    private void checkTTS() {

        Intent check = new Intent();

        check.setAction("android.speech.tts.engine.CHECK_TTS_DATA");

        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }

    }


    /**
     * Inflates toast_layout, applies the Gujarati font from assets to the message, and shows it
     * centred with the chosen length; any exception during this is caught and nothing is shown.
     */
    public void displayToast(Context context, String message, int DURATION) {
        try {
            Random rand3 = new Random();
            int xr3 = rand3.nextInt(40);
            int yr3 = rand3.nextInt(600);
            LayoutInflater inflater = LayoutInflater.from(context);

            View toastRoot = inflater.inflate(R.layout.toast_layout, null);
            View root = toastRoot.findViewById(R.id.toast_layout_root);

            ImageView imageView = (ImageView) toastRoot.findViewById(R.id.image);
            TextView text = (TextView) toastRoot.findViewById(R.id.text);

            AssetManager assets = getAssets();
            Typeface font = Typeface.createFromAsset(assets, "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(font);
            text.setText(message);


            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (DURATION == SHORT_TOAST) {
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
     * Same steps as displayToast, but with suggestion_layout and its textmsg view, and centred 12
     * pixels lower.
     */
    public void displaySuggestion(Context context, String message, int DURATION) {
        try {
            Random rand3 = new Random();
            int xr3 = rand3.nextInt(291);
            int yr3 = rand3.nextInt(601);
            LayoutInflater inflater = LayoutInflater.from(context);

            View toastRoot = inflater.inflate(R.layout.suggestion_layout, null);
            View root = toastRoot.findViewById(R.id.suggestion_layout_root);

            TextView text = (TextView) toastRoot.findViewById(R.id.textmsg);

            AssetManager assets = getAssets();
            Typeface font = Typeface.createFromAsset(assets, "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(font);
            text.setText(message);


            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 12);
            if (DURATION == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(root);
            toast.show();
        } catch (Exception e) {

        }
    }

    // Speaks one line per tick; after the last line it adds the listening points to the chapter score
    class MyTimerTask extends TimerTask {
        /**
         * Runs on the Timer's background thread; all view, database and speech work is posted to
         * the main thread with runOnUiThread.
         */
        public void run() {
            Chno = globalVariable.getChno();
            globalVariable.getScore();


            GrammarLinesActivity.this.runOnUiThread(new Runnable() {
                public void run() {


                    final ListView lv = (ListView) findViewById(R.id.listView10);



                    SQLiteDatabase db = dbx.getReadableDatabase();

                    // The chapter's lines are re-queried on every tick, and the cursor and
                    // database are closed before the end test.
                    Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_ID, KEY_ELINE},
                                    KEY_ID + "=?",
                            new String[]{String.valueOf(Chno)}, null, null,
                            null, null);


                    // Speaks only while Intervalx is a valid row position, then scrolls to and
                    // selects that row so the spoken sentence is visible.
                    if (Intervalx <= cursor.getCount() - 1) {
                        cursor.moveToPosition(Intervalx);
                        tts.speak(cursor.getString(1), TextToSpeech.QUEUE_ADD, null);
                        lv.smoothScrollToPosition(Intervalx);
                        lv.setSelection(Intervalx);

                    }
                    cursor.close();
                    db.close();
                    // Incremented even on ticks that speak nothing, which is how the task reaches
                    // the end condition below.
                    Intervalx = Intervalx + 1;

                    // Fires one tick after the last line. With 4 rows, ticks at 3, 9, 15 and 21
                    // seconds speak rows 0 to 3, leaving Intervalx at 4; the tick at 27 seconds
                    // speaks nothing, makes it 5, and 5 > 4 triggers the award.
                    if (Intervalx > lv.getCount()) {
                        SQLiteDatabase dbScore = dbx.getReadableDatabase();

                        Cursor scoreCursor = dbScore.query(TABLE_GRAMMAR,
                                new String[]{KEY_ID, KEY_SCORE, KEY_GLINE},
                                KEY_ID + "=?",
                                new String[]{String.valueOf(Chno)}, null, null, null, null);

                        scoreCursor.moveToFirst();

                        // Columns follow the projection order: index 1 is score and index 2 is
                        // glines. Both are stored in Globals before the totals are raised.
                        globalVariable.setScore(scoreCursor.getInt(1));
                        globalVariable.setLline(scoreCursor.getInt(2));

                        dbScore.close();
                        // Both totals rise by five per list row: 4 rows with a stored score of 30
                        // and glines of 10 give Score 50 and Chst 30.
                        Score = globalVariable.getScore() + (lv.getCount() * 5);
                        int Chst = globalVariable.getLline() + (lv.getCount() * 5);

                        SQLiteDatabase dbw = dbx.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, Score);
                        values.put(KEY_GLINE, Chst);
                        // updating row
                        dbw.update(TABLE_GRAMMAR, values, KEY_ID + " = ?", new String[]{Chno});
                        dbw.close();
                        // The spoken and toasted congratulation uses the Hindi text when langX is
                        // Hindi; otherwise the speech is English and the toast uses the other
                        // script.
                        if (langX.equalsIgnoreCase("Hindi")) {
                            tts.speak("\u0905\u092d\u093f\u0928\u0928\u094d\u0926\u0928 ! \u0906\u092a\u0915\u094b \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f  "+lv.getCount() * 5 +" \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092e\u093f\u0932\u0924\u0947 \u0939\u0948\u0902 ,  " +
                                    "\u0907\u0938 \u091a\u0948\u092a\u094d\u091f\u0930 \u092e\u0947\u0902 \u0905\u092c \u0906\u092a\u0915\u093e \u091f\u094b\u091f\u0932 \u0938\u094d\u0915\u094b\u0930  "+Score+" \u0939\u094b \u0917\u092f\u093e \u0939\u0948.",
                                    TextToSpeech.QUEUE_ADD, null);

                            displayToast(getApplicationContext(), " \u0905\u092d\u093f\u0928\u0928\u094d\u0926\u0928 ! \u0906\u092a\u0915\u094b \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f  "
                                    +lv.getCount() * 5 +"  \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092e\u093f\u0932\u0924\u0947 \u0939\u0948\u0902 , \u0905\u092c \u0907\u0938 \u091a\u0948\u092a\u094d\u091f\u0930 \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u091f\u094b\u091f\u0932 \u0938\u094d\u0915\u094b\u0930  "+Score+" \u0939\u094b \u0917\u092f\u093e \u0939\u0948.",LONG_TOAST);

                        } else{
                            tts.speak("Congratulation, you have got "+lv.getCount() * 5 +
                                    " points for listening,  now your total score in this chapter is "+Score, TextToSpeech.QUEUE_ADD, null);
                            displayToast(getApplicationContext(), "\u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa8\u0ac0  \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0aaa\u0ac1\u0ab0\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 "+lv.getCount() * 5 +
                                    "  \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ab3\u0ac7 \u0a9b\u0ac7, \u0ab9\u0ab5\u0ac7 \u0a86 \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0acb \u0a9f\u0acb\u0a9f\u0ab2 \u0ab8\u0acd\u0a95\u0acb\u0ab0 "+Score+" \u0aa5\u0abe\u0aaf \u0a9b\u0ac7 .", LONG_TOAST);
                        }

                        lv.smoothScrollToPosition(0);
                        Button buttonspeak = (Button) findViewById(R.id.buttonspeak2);
                        buttonspeak.setText("Speak");
                        // Ends the run from inside the task; a later Speak tap builds a new Timer
                        // and starts over at row 0.
                        timer.cancel();
                    }

                }
            });
        }
    }


    public native String stringFromJNI();


    /**
     * Its View parameter fits the signature of a layout onClick handler. finish() removes this
     * screen, so going back from the jumble screen does not return here.
     */
    public void ShowGrammarJumble(View view) {
        Intent intent = new Intent(this, GrammarJumbleActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * interstitial is created only in the paid != 1 branch, and the only caller shown here is its
     * onAdLoaded callback; the isLoaded check keeps show from running before an ad is ready.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Back always opens IndexMainActivity and finishes this screen, instead of returning to
     * whichever screen opened it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finish();
    }


}
