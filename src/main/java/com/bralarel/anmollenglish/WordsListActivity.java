/*
 * Shows the words of the chapter held in Globals as a two-column list. When the speak button is
 * pressed, it works through the words one at a time. A Timer fires every 2.5 seconds, and its task
 * switches to the UI thread, scrolls the list to index Intervalx, reads the matching newwords row
 * and has TextToSpeech say its eword. Once the index passes the list count, the task adds that
 * count to the chapter's score and lwords in the chapters table, announces the total and cancels
 * the timer. Intervalx is static: the click handler resets it to 0 and the task advances it. Ads
 * load when Globals reports paid as 0.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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

/**
 * Acts as its own TextToSpeech init listener, so onInit below runs once the engine created in
 * onCreate is ready.
 */
public class WordsListActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    public native String stringFromJNI();

    /**
     * Drives MyTimerTask; a new one is made on each speak click, and onPause cancels it and sets
     * it to null.
     */
    Timer timer;
    Timer timer2;
    MyTimerTask myTimerTask;
    private final int LONG_DURATION = 5000;
    /**
     * Request code for the data-check activity started in checkTTS.
     */
    private final int CHECK_CODE = 1;
    private static int Intervaly;
    /**
     * Index of the next word to speak; static, so it outlives one run and is shared by every
     * instance, which is why each speak click sets it back to 0.
     */
    private static int Intervalx;
    static String DATABASE_NAME = "firstRead";
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_WORDS = "newwords";
    private String InfoText;
    private String Chno;

    private int Score;
     /**
      * Column names in the chapters table, read and written when a listening run finishes.
      */
     private static final String KEY_ID = "chno";
    private static final String KEY_SCORE = "score";
    private static final String KEY_LWORDS = "lwords";

    /**
     * Same column name as KEY_ID, used against the newwords table to pick one chapter's words.
     */
    private static final String KEY_IDW = "chno";
    private static final String KEY_EWORD = "eword";
    private static final String KEY_GWORD = "gword";
    private static final String KEY_HWORD = "hword";

    /**
     * displayToast treats 0 as short and any other value as long.
     */
    public static int SHORT_TOAST = 0, LONG_TOAST = 1;

    public SimpleAdapter adapter;

    ListView listView ;

    /**
     * Built during construction, before onCreate runs; the shown code uses it for database handles
     * and for getAllWordsFromChapter.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);

    private SQLiteDatabase db;
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
CountDownTimer counter;
    private TextToSpeech tts;

    private Button buttonspeak;

    private int width, height;

    private InterstitialAd interstitial;

    Random random;
    private int paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_words_list);

        // Passing this as listener means onInit, not this line, decides whether the language is
        // usable.
        tts = new TextToSpeech(WordsListActivity.this, this);
        // Asks the installed engine to check its voice data; only a failure to launch is logged.
        checkTTS();

        dbr = dbx.getReadableDatabase();

        dbw = dbx.getWritableDatabase();

        // A local that hides the listView field; the timer task looks the view up again by id.
        ListView listView = (ListView) findViewById(R.id.listView9);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l){
            }
        });


        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();



        display.getSize(size);

        // Screen size in pixels from the default display.
        width = size.x;

        height = size.y;


        final Button buttonspeak = (Button) findViewById(R.id.buttonspeak);

        Button buttonnext = (Button) findViewById(R.id.buttonnext);

        buttonspeak.setHeight(30);

        buttonnext.setHeight(30);

        buttonspeak.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Stops a run already in progress, so a second click restarts from word 0 instead
                // of leaving two tasks that both advance Intervalx.
                if(timer != null){

                    timer.cancel();
                }

        displayToast(getApplicationContext(), "\u0aac\u0aa7\u0abe \u0ab6\u0aac\u0acd\u0aa6\u0acb \u0aa7\u0acd\u0aaf\u0abe\u0aa8 \u0aa5\u0ac0 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0acb, \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa5\u0ac0 \u0a9c \u0aaf\u0abe\u0aa6 \u0ab0\u0ab9\u0ac7\u0ab6\u0ac7.", SHORT_TOAST);

           Intervalx = 0;
        timer = new Timer();
        myTimerTask = new MyTimerTask();


// First tick after 1 s, then every 2.5 s; each tick handles one word, so a 10-word chapter
// finishes on its 11th tick, about 26 s after the click.
timer.schedule(myTimerTask, 1000, 2500);


            }
            });


        // getApplicationContext is cast to Globals, so the app must run with Globals as its
        // Application class or this throws ClassCastException.
        Globals gv = (Globals) getApplicationContext();
        Chno = gv.getChno();

        paid = gv.getPaid();


        // When paid is anything other than 0, no ad is requested and the banner keeps the
        // visibility the layout gives it.
        if(paid ==0) {

            AdView mAdView = (AdView) findViewById(R.id.adView9);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);

            // Interstitial Ad


            interstitial = new InterstitialAd(WordsListActivity.this);

            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


            final AdRequest adRequest_interstitial = new AdRequest.Builder()
                    .build();

            interstitial.loadAd(adRequest_interstitial);


             mAdView.loadAd(adRequest_interstitial);

            interstitial.setAdListener(new AdListener() {
                @Override //shows the interstitial once it has loaded
                public void onAdLoaded() {

                    // Shows the interstitial over this screen as soon as it has loaded, with no
                    // user action.
                    displayInterstitial();

                }


            });

        }
        TextView textView = (TextView) findViewById(R.id.titlewords);

        // The title shows the chapter number taken from Globals above.
        textView.setText("Page 2 of Chapter " + Chno);

        TextView textView1 = (TextView) findViewById(R.id.textView4);

        assert textView1 != null;

        // These three text views act as links to the index, all-scores and read-first screens;
        // each starts a new activity without finishing this one.
        textView1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);

                startActivity(intent);

            }
        });






        TextView textView2 = (TextView) findViewById(R.id.textView5);

        assert textView2 != null;

        textView2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), AllScoreActivity.class);

                startActivity(intent);

            }
        });

        TextView textView3 = (TextView) findViewById(R.id.textView6);

        assert textView3 != null;

        textView3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);

                startActivity(intent);
            }
        });



        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");


        // words of the current chapter

        List<Wordx> words = dbx.getAllWordsFromChapter(Chno);




//ListView rows with the English and Gujarati text of each word
        final List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        // One map per word, in the order getAllWordsFromChapter returns. The timer task scrolls to
        // row Intervalx and speaks row Intervalx of its own query, so the two orders must agree
        // for the spoken word to match the row shown. The leading space pads each cell's text.
        for (Wordx listmember : words) {

            Map<String, String> item = new HashMap<String, String>();

            item.put("etext", " " + listmember.getEWord());
            item.put("gtext", " " + listmember.getGWord());

            data.add(item);

        }

        final String[] from = new String[]{"etext", "gtext"};
        // etext goes to txtSmall and gtext to txtDetails in each methods_layout row.
        final int[] to = new int[]{R.id.txtSmall, R.id.txtDetails};

        SimpleAdapter adapter = new SimpleAdapter(this.getBaseContext(), data, R.layout.methods_layout, from, to) {

            // Applies the bundled Gujarati font to both cells of every row before its text is set.
            @Override
            public void setViewText(TextView v, String text) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(typeface);
                v.setText(text);

            }
        };

        listView.setAdapter(adapter);

        Log.d("TTS", String.valueOf(adapter.getCount()));



    }

    /**
     * Runs on the Timer's background thread; all list, database and speech work is posted to the
     * UI thread. The chapter number is read again from Globals on each tick.
     */
    class MyTimerTask extends TimerTask {


        @Override
        public void run() {


            Globals gv = (Globals) getApplicationContext();
            final String Chno = gv.getChno();
            gv.getScore();


            // Run on UI Thread
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    ListView listView = (ListView) findViewById(R.id.listView9);


                    listView.smoothScrollToPosition(Intervalx);


                    SQLiteDatabase db = dbx.getReadableDatabase();
                    // The projection is chno, eword, gword, so column 1 below is the eword.
                    Cursor cursor = db.query(TABLE_WORDS, new String[]{KEY_IDW, KEY_EWORD, KEY_GWORD},
                            KEY_IDW + "=?", new String[]{String.valueOf(Chno)}, null, null, null, null);

                    // Only indices 0 to count−1 are spoken; past that the tick speaks nothing and
                    // goes on to the completion check.
                    if (Intervalx <= cursor.getCount() - 1) {

                        cursor.moveToPosition(Intervalx);

                        // QUEUE_ADD adds to speech still playing instead of cutting it off, so a
                        // long word is not clipped by the next tick.
                        tts.speak(cursor.getString(1), TextToSpeech.QUEUE_ADD, null);

                        displayToast(getApplicationContext(), "\u0ab9\u0ab5\u0ac7 \u0aa4\u0aae\u0ac7 \u0aac\u0acb\u0ab2\u0acb...   "+cursor.getString(1) +"  ", SHORT_TOAST);

                    }

                    cursor.close();
                    db.close();

                    Intervalx = Intervalx + 1;


                    // With 10 rows, ticks speak indices 0–9 and leave Intervalx at 10, which is
                    // not greater than 10. The next tick speaks nothing, moves Intervalx to 11 and
                    // enters this block once.
                    if (Intervalx > listView.getCount()) {

                        SQLiteDatabase db1 = dbx.getReadableDatabase();
                        Cursor cursor1 = db1.query(TABLE_CHAPTERS, new String[]{KEY_ID, KEY_SCORE, KEY_LWORDS},
                                KEY_ID + "=?", new String[]{String.valueOf(Chno)}, null, null, null, null);
                        // Expects a chapters row for Chno; with none, moveToFirst returns false
                        // and the getInt calls have no row to read.
                        cursor1.moveToFirst();
                        int Score = cursor1.getInt(1);
                        int Lwords = cursor1.getInt(2);

                        Globals gv = (Globals) getApplicationContext();

                        // The stored totals go into Globals first and are read back below as the
                        // base for the new totals.
                        gv.setScore(Score);
                        gv.setLwords(Lwords);

                        db1.close();

                        // Adds one point per listed word: a score of 40 with 12 words becomes 52,
                        // and lwords grows by the same 12.
                        Score = gv.getScore() + listView.getCount();



                        Lwords = gv.getLwords() + listView.getCount();

                        SQLiteDatabase db2 = dbx.getWritableDatabase();

                        ContentValues values = new ContentValues();

                        // Writes both new totals to the matching chapters row; chno is written
                        // back unchanged.
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, Score);
                        values.put(KEY_LWORDS, Lwords);

                        // Update chapter score in chapters

                        db2.update(TABLE_CHAPTERS, values, "chno = ?", new String[]{Chno});

                        // Queued after any speech still playing, so the last word is heard before
                        // the score.
                        tts.speak("Congratulation, you have got " + listView.getCount() + " points for listening,  "
                                + "now your total score in this chapter is " + Score , TextToSpeech.QUEUE_ADD, null);

                        displayToast(getApplicationContext(), "\u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa8\u0ac0  \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0aaa\u0ac1\u0ab0\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 "+ listView.getCount()+"  \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ab3\u0ac7 \u0a9b\u0ac7, \u0ab9\u0ab5\u0ac7 \u0a86 \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0acb \u0a9f\u0acb\u0a9f\u0ab2 \u0ab8\u0acd\u0a95\u0acb\u0ab0 "+ Score +" \u0aa5\u0abe\u0aaf \u0a9b\u0ac7 .", LONG_TOAST);

                                displayToast(getApplicationContext(), "\u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa8\u0ac0  \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0aaa\u0ac1\u0ab0\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 "+ listView.getCount()+"  \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ab3\u0ac7 \u0a9b\u0ac7, \u0ab9\u0ab5\u0ac7 \u0a86 \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0acb \u0a9f\u0acb\u0a9f\u0ab2 \u0ab8\u0acd\u0a95\u0acb\u0ab0 "+ Score +" \u0aa5\u0abe\u0aaf \u0a9b\u0ac7 .", LONG_TOAST);


                        listView.smoothScrollToPosition(0);
                        // Ends this run, so no more ticks fire; a cancelled Timer cannot be
                        // rescheduled, which is why the speak click always builds a new one.
                        timer.cancel();

                    }

                }

            });

        }

    }

    /**
     * Stops speech and releases the engine; tts cannot speak after shutdown.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            if (timer2 != null) {
                timer2.cancel();
                timer2 = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Stops speech and cancels the word timer so no tick posts work while paused. The run does not
     * resume; the user has to press speak again, which starts from word 0.
     */
    @Override
    public void onPause(){

        if(tts!=null){

            tts.stop();

        }

        //cancel the timer if it is not null
        if(timer!=null){

            timer.cancel();
            timer = null;
        }

        super.onPause();
    }


    /**
     * Uses the device's default locale. If its voice data is missing or unsupported, only an error
     * is logged and the speak button is left as the layout set it.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                Button btnSpeak = (Button) findViewById(R.id.buttonspeak);
                btnSpeak.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    /**
     * For each word of the current chapter, queues an instruction sentence, the word at a slow
     * rate and one second of silence. Every call uses QUEUE_ADD, so nothing already playing is cut
     * off.
     */
    public void speakOut() {


        Globals gv = (Globals) getApplicationContext();
        String Chno = gv.getChno();


        SQLiteDatabase db = dbx.getReadableDatabase();

        ListView listView = (ListView) findViewById(R.id.listView9);

        Cursor cursor = db.query(TABLE_WORDS, new String[]{KEY_IDW, KEY_EWORD, KEY_GWORD},
                KEY_IDW + "=?", new String[]{String.valueOf(Chno)}, null, null, null, null);

        // Call for words with chapter No.

        if (cursor.moveToFirst()) {
            do {

                    tts.speak("I will speak a word and then I will wait for you, try to speak the word like me.", TextToSpeech.QUEUE_ADD, null);

                    // The rate applies to the speak calls after it, so from the second word on,
                    // the instruction sentence is also slow.
                    tts.setSpeechRate(0.1f);
                    tts.speak(cursor.getString(1), TextToSpeech.QUEUE_ADD, null);
                    tts.playSilence(1000, TextToSpeech.QUEUE_ADD, null);


            } while (cursor.moveToNext());
        }

    }


    /**
     * Logs each finished utterance id and notes the one named done.
     */
    public void onUtteranceCompleted(String uttId){
        Log.v("SpeechActivity", uttId);
        if(uttId.equalsIgnoreCase("done")) {
            Log.v("SpeechActivity", "Done talking, end of message");
        }}




    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // ActivityNotFoundException is caught so the screen still opens on a device with no
            // engine data-check activity.
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

   /**
    * Builds a toast from toast_layout, sets the Gujarati font and shows it at a random offset from
    * top centre. Any exception while building or showing it is dropped, so a failed toast never
    * interrupts the caller, including the timer task.
    */
   public void displayToast(Context context, String text, int duration) {    //text is the string to display
       // duration is either SHORT_TOAST or LONG_TOAST

       try {
           LayoutInflater inflater = LayoutInflater.from(context);
           View layout = inflater.inflate(R.layout.toast_layout, null);
           View toastLayoutRoot = layout.findViewById(R.id.toast_layout_root);

           TextView textView = (TextView) layout.findViewById(R.id.text);



           Typeface truetype = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

           textView.setTypeface(truetype);

           textView.setText(text);

           Random random = new Random();
           int Min = 10;
           int Max = 40;
           // These locals hide the static Intervalx and Intervaly, so a toast never disturbs the
           // word index. nextInt(40) gives 0–39, so x falls in 10–49 px and y in 100–699 px.
           int Intervalx = Min + random.nextInt(Max);

           int Miny = 100;
           int Maxy = 600;
           int Intervaly = Miny + random.nextInt(Maxy);

           Toast toast = new Toast(context);
           toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, Intervalx, Intervaly);
           // 0 gives a short toast; any other value gives a long one.
           if (duration == SHORT_TOAST)
               toast.setDuration(Toast.LENGTH_SHORT);
           else
               toast.setDuration(Toast.LENGTH_LONG);
           toast.setView(toastLayoutRoot);
           toast.show();
       } catch (Exception e) {

       }


   }

    /**
     * Same as displayToast, but uses suggestion_layout and a wider x range: 100 + nextInt(400)
     * gives 100–499 px.
     */
    public void displaySuggestion(Context context, String text, int duration) {    //text is the string to display
        // duration is either SHORT_TOAST or LONG_TOAST

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.suggestion_layout, null);
            View toastLayoutRoot = layout.findViewById(R.id.suggestion_layout_root);

            TextView textView = (TextView) layout.findViewById(R.id.textmsg);

            Typeface truetype = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

            textView.setTypeface(truetype);
            textView.setText(text);

            Random random = new Random();
            int Min = 100;
            int Max = 400;
            int Intervalx = Min + random.nextInt(Max);

            int Miny = 100;
            int Maxy = 600;
            int Intervaly = Miny + random.nextInt(Maxy);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, Intervalx, Intervaly);
            if (duration == SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayoutRoot);
            toast.show();
        } catch (Exception e) {

        }


    }
    

    /**
     * Takes a View so it can serve as a click handler; starts the read-first screen and keeps this
     * one on the back stack.
     */
    public void ShowReadFirst(View v) {

        Intent intent = new Intent(this, ReadFirstActivity.class);
        startActivity(intent);

    }

    /**
     * Starts the word test screen the same way, keeping this one on the back stack.
     */
    public void ShowWordTest(View v) {

        Intent intent = new Intent(this, WordTestActivity.class);

        startActivity(intent);



    }



    /**
     * Back opens ShowDetailsActivity and finishes this screen instead of returning to whatever
     * opened it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ShowDetailsActivity.class);
        startActivity(intent);
        finish();


    }
    public void displayInterstitial() {

        // Shows the interstitial only after loading has finished; calling show earlier would not
        // display it.
        if (interstitial.isLoaded()) {

            interstitial.show();
        }
    }

}
