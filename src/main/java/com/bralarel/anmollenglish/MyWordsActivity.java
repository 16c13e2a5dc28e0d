/*
 * Lists the words marked completed in the newwords table and can read them aloud one by one.
 * onCreate uses the global paid flag to choose between an ad banner and a frame. It then wires the
 * share, back and Speak/Stop buttons, starts TextToSpeech and fills the ListView from the
 * database. Pressing Speak starts a Timer whose MyTimerTask runs every two seconds on the UI
 * thread: it scrolls to the row at Intervalx, plays a video clip and speaks that row's EWORD. A
 * Waiter task then stops the clip once speech ends. onPause and onDestroy stop speech and cancel
 * the timer.
 */
package com.bralarel.anmollenglish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MyWordsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener  {
    /**
     * Copied from Globals in onCreate: 0 shows the ad banner and hides frame2, and any other value
     * does the reverse.
     */
    private int paid;
    private String langX;
    public static final String TABLE_WORDS = "newwords";
    static String DATABASE_NAME = "firstRead";
    /**
     * db is reassigned from dbx for every query, including inside the timer task, while dbr and
     * dbw are opened once in onCreate.
     */
    private SQLiteDatabase db,dbr, dbw;
    DatabaseHandler dbx = new DatabaseHandler(this);
    private Globals globalVariable;

    ListView listView;
    private Button buttonspeak;
    private static final String KEY_COMPLETED = "completed";
    private TextToSpeech tts;
    /**
     * Request code under which checkTTS launches the engine's data-check activity.
     */
    private final int CHECK_CODE = 0x1;

    /**
     * A cancelled Timer cannot be scheduled again, so each Speak press creates a new one. It is
     * cancelled on Stop, pause or destroy, or when the list runs out.
     */
    Timer timer;

    MyTimerTask myTimerTask;
    /**
     * Index of the next row to speak. It is static, so all instances of this activity share it,
     * and it is reset to 0 on each Speak press.
     */
    private static int Intervalx ;
    private static int Intervaly ;
    public native String stringFromJNI();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_words);
        globalVariable = (Globals) getApplicationContext();
        paid=globalVariable.getPaid();
        langX=globalVariable.getLangx();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        paid=globalVariable.getPaid();
        FrameLayout frame2 = (FrameLayout) findViewById(R.id.frame2);
        if( paid==0) {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
            frame2.setVisibility(View.INVISIBLE);
        }
        else
        {
            AdView mAdView = (AdView) findViewById(R.id.adView12);
            mAdView.setVisibility(View.INVISIBLE);
            frame2.setVisibility(View.VISIBLE);
        }
        final ImageView shareButton = findViewById(R.id.imageView4);
        shareButton.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Re-read when clicked, so a language change made after onCreate is picked up.
                langX = globalVariable.getLangx();
                // Picks one of two fixed share texts: the first when the language setting equals
                // Hindi (ignoring case), the second for any other value.
                String Sharetext=(langX.equalsIgnoreCase("Hindi") ? "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"" :
                        "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                shareIntent.putExtra(Intent.EXTRA_TEXT, Sharetext);
                // createChooser shows the app picker titled "Share via" every time instead of
                // using a remembered default app.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });


        // The activity is its own OnInitListener, so onInit enables the speak button once the
        // engine is ready.
        tts = new TextToSpeech(this, this);
        checkTTS();


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        // Screen diagonal in inches from pixel size over density: for example, 1080x1920 px at 480
        // dpi gives 2.25 and 4 inches, and sqrt(5.0625 + 16) ≈ 4.59.
        double wi = (double)widthPixels / (double)metrics.densityDpi;
        double hi = (double)heightPixels / (double)metrics.densityDpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x+y);


        Button buttonspeak = (Button) findViewById(R.id.speakbutton);
        // setWidth takes pixels, so with the 4.59-inch example this passes (int)2.29 = 2.
        buttonspeak.setWidth((int)(screenInches /2D));
        Button backbutton = (Button) findViewById(R.id.backbutton);
        backbutton.setWidth((int)(screenInches /2D));
        backbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens GETestActivity and finishes this one, the same as onBackPressed.
                Intent intent = new Intent(getApplicationContext(), GETestActivity.class);
                startActivity(intent);
                MyWordsActivity.this.finish();
            }
        });

        buttonspeak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Toggles reading the completed words aloud
                if (buttonspeak.getText().toString().equalsIgnoreCase("Speak")) {
                    // Cancels any leftover timer before a new one replaces it, so an old task
                    // stops advancing Intervalx alongside the new one.
                    if (timer != null) {
                        timer.cancel();
                    }
                    buttonspeak.setText("Stop");
                    Intervalx = 0;
                     timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // First tick after 1 s, then every 2 s, one row per tick, so row k is reached
                    // roughly 1 + 2k seconds after pressing.
                    timer.schedule(myTimerTask, 1000, 2000);

                } else {
                    buttonspeak.setText("Speak");
                    if (tts != null) {
                        // Cuts off the current utterance. Cancelling the timer and scrolling back
                        // to the top run only inside this non-null tts check.
                        tts.stop();
                        if (timer != null) {
                            timer.cancel();
                            ListView listView = findViewById(R.id.listView10);
                            listView.smoothScrollToPosition(0);
                        }

                    }
                }

            }
        });


        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        db = dbx.getReadableDatabase();
        // DISTINCT drops repeated EWORD/GWORD pairs. The timer task runs the same query, so its
        // row positions match the list's positions.
        String selectQuery = "SELECT  DISTINCT EWORD, GWORD FROM " + TABLE_WORDS +" WHERE COMPLETED=1";
        Cursor cursor = db.rawQuery(selectQuery, null);
        ListView listView = (ListView) findViewById(R.id.listView10);
        cursor.moveToFirst();
        int i = 0;
        // Counts rows with i instead of using moveToNext's result, and moves only while another
        // row remains. With zero rows the body never runs.
        while (i <= cursor.getCount() - 1) {
            HashMap<String, String> hm = new HashMap<String, String>();
            // Labels are numbered from 1, so row 0 with word "cat" shows "(1) cat".
            hm.put("chnox", "(" + Integer.toString(i + 1) + ") " + cursor.getString(0));
            hm.put("rec", " " + cursor.getString(1));
            i++;
            if (i <= cursor.getCount() - 1) {
                cursor.moveToNext();
            }

            aList.add(hm);
        }

        String[] from = {"chnox", "rec"};
        // Maps the two HashMap keys, by position, onto the two TextViews in conversation_layout.
        int[] to = {R.id.chnox, R.id.rec};
        SimpleAdapter adapter = new SimpleAdapter(this.getBaseContext(), aList, R.layout.conversation_layout, from, to) {
            @Override
            public void setViewText(TextView v, String text) {
                // Every bound text gets the bundled asset font, and the typeface is loaded again
                // on each setViewText call.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(tf);
                v.setText(text);

            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown!
        if (tts != null) {
            // Stops and then releases the speech engine. The timer is cancelled here only inside
            // this non-null tts check.
            tts.stop();
            tts.shutdown();
            if (timer!=null){
                timer.cancel();
                timer=null;
            }
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Stops speech and the timer whenever the activity leaves the foreground, so nothing is
        // read while it is in the background.
        if (tts != null) {
            tts.stop();
        }
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        super.onPause();
    }
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Uses the device's default locale. If that voice data is missing or unsupported, the
            // speak button's enabled state is left unchanged.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                Button speakButton = (Button) findViewById(R.id.speakbutton);
                speakButton.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }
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
     * run is called on the Timer's background thread, so all view and speech work is posted to the
     * UI thread through runOnUiThread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ListView listView = (ListView) findViewById(R.id.listView10);
                    db = dbx.getReadableDatabase();
                    // Queries again on every tick, so each tick sees the current set of completed
                    // rows.
                    String selectQuery = "SELECT DISTINCT EWORD, GWORD FROM " + TABLE_WORDS + " WHERE COMPLETED=1";
                    Cursor cursor = db.rawQuery(selectQuery, null);
                    cursor.moveToFirst();
                    listView.smoothScrollToPosition(Intervalx);
                    VideoView LoadingVideo = (VideoView) findViewById(R.id.videoView);
                    ImageView LoadingVideoImage = (ImageView) findViewById(R.id.Videoimage);
                    LoadingVideoImage.setVisibility(View.GONE);
                    LoadingVideo.setVisibility(View.VISIBLE);

                    // Only indexes up to count minus one are real rows. Past that, nothing is
                    // played or spoken, and only the end check below runs.
                    if (Intervalx <= cursor.getCount() - 1) {
                        cursor.moveToPosition(Intervalx);
                        Random rand = new Random();
                        // randx ranges from 1 to 5 and selects one of the five numbered raw
                        // resource URIs at random.
                        int randx = 1 + rand.nextInt(5);
                        Log.d("speakx", "New pos = " + randx);
                        switch (randx) {
                            case 1:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689477"));
                                break;
                            case 2:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689478"));
                                break;
                            case 3:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689479"));
                                break;
                            case 4:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689480"));
                                break;
                            case 5:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689481"));
                                break;
                            default:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689482"));
                        }
                        LoadingVideo.start();
                        // When a clip ends, playback restarts with the same resource URI as the
                        // default branch, so video keeps playing until Waiter stops it.
                        LoadingVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689482"));
                                LoadingVideo.start();
                            }
                        });

                        // QUEUE_FLUSH drops anything still being spoken, so each tick speaks only
                        // its own row.
                        tts.speak(cursor.getString(0), TextToSpeech.QUEUE_FLUSH, null);
                        // Waiter polls on a background thread until speech ends, then stops the
                        // video on the UI thread.
                        new Waiter().execute();
                        db.close();
                    }
                    cursor.close();
                    // Advances one row per tick. For example, with 3 rows, indexes 0, 1 and 2 are
                    // spoken; the tick at index 3 speaks nothing, then 4 > 3 resets the button and
                    // stops the timer.
                    Intervalx = Intervalx + 1;
                    if (Intervalx > listView.getCount()) {
                        LoadingVideo.setVisibility(View.INVISIBLE);
                        LoadingVideoImage.setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.speakbutton)).setText("Speak");
                        listView.smoothScrollToPosition(0);
                        // Cancelling the timer from inside its own task is allowed and prevents
                        // any further ticks.
                        timer.cancel();
                    }


                }
            });
        }
    }
    class Waiter extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Checks isSpeaking every 100 ms. An interruption during the sleep is ignored, and
            // polling continues.
            while(tts.isSpeaking())
                try{
                    Thread.sleep(100);}
                catch (Exception e) {

                }
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so it can stop the clip and show the still
            // image again here.
            VideoView LoadingVideo=(VideoView)findViewById(R.id.videoView);
            ImageView LoadingVideoImage= (ImageView) findViewById(R.id.Videoimage);
            LoadingVideo.stopPlayback();
            LoadingVideoImage.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onBackPressed() {
        // Back goes to GETestActivity, like the back button, instead of returning to whatever
        // activity came before.
        Intent intent = new Intent(getApplicationContext(), GETestActivity.class);
        startActivity(intent);
        MyWordsActivity.this.finish();
    }
}
