/*
 * Shows a scrolling list of idioms loaded through DatabaseHandler and can read them aloud one row
 * at a time with the platform text-to-speech engine. onCreate builds the list, starts a repeating
 * tip timer and creates the speech engine, whose onInit callback enables the Speak button.
 * Pressing Speak starts a second timer whose task scrolls to and speaks the next row, advancing
 * the shared static counter Intervalx. Pressing Stop, pausing or destroying the activity stops
 * speech and cancels the timers. Both timer tasks move their UI work onto the main thread with
 * runOnUiThread.
 */
package com.bralarel.anmollenglish;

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
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class IdiomsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Request code passed with the TTS data check intent in checkTTS.
     */
    private final int CHECK_CODE = 1;
    private final int LONG_DURATION = 5000;

    private Button buttonnext;
    private Button buttonspeak;
    private TextToSpeech tts;

    private int height;
    private int width;
    private Globals globalVariable;
    private int Score;
    private String InfoText;
    private String Chno;

    public native String stringFromJNI();

    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    /**
     * Repeating task that shows the rotating tip messages; scheduled on timer2.
     */
    SuggestionTask Suggestiontask;
    DatabaseHandler dbx = new DatabaseHandler(this);
    private SQLiteDatabase dbr, dbw, db;
    public static final String TABLE_NAME = "idioms";
    public static final String TABLE_CHAPTER = "chapters";
    static String DATABASE_NAME = "firstRead";
    private static final String KEY_ID = "chno";
    private static final String KEY_IDIOM = "idiom";
    private static final String KEY_SENTENCE = "esentence";
    private static final String KEY_MEANING = "meaning";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_SCORE = "score";
    private int paid;
    Timer timer, timer2;
    /**
     * Static, so they are shared by every instance of this activity: Intervalx is the index of the
     * next row to speak and Intervaly is the position in the tip cycle.
     */
    private static int Intervalx, Intervaly;
    MyTimerTask myTimerTask;
    ListView listView;
    CountDownTimer counter;
    Random random;

    public SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_idioms);

        // timer2 is cancelled before being replaced so that only one tip timer is running at a
        // time.
        if (timer2 != null){ timer2.cancel(); }
        Intervaly = 1;
        timer2 = new Timer();
        Suggestiontask = new SuggestionTask();
        // First tip after 1 second, then one every 18 seconds until timer2 is cancelled in onPause
        // or onDestroy.
        timer2.schedule(Suggestiontask, 1000, 18000);

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();

        // The activity is its own init listener, so onInit runs once the engine is ready and
        // decides whether the Speak button is enabled.
        tts = new TextToSpeech(this,this);
        checkTTS();



        ListView listviewx = (ListView)findViewById(R.id.listView10);
        listviewx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id){

            }
        });

        // Get the size of the display screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;


        TextView textView4 = (TextView)findViewById(R.id.textView4);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);
                startActivity(intent);
            }// end of onClick
        });

        TextView textView5 = (TextView)findViewById(R.id.textView5);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AllScoreActivity.class);
                startActivity(intent);
            }// end of onClick
        });

        TextView textView6 = (TextView)findViewById(R.id.textView6);
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
            }// end of onClick
        });



        buttonspeak = (Button)findViewById(R.id.buttonspeak2);
        buttonnext = (Button)findViewById(R.id.buttonnext2);

        buttonspeak.setHeight(30);
        buttonnext.setHeight(30);
        // The application object is cast to Globals, which holds the current chapter number and
        // paid flag.
        Globals gv = ((Globals)getApplicationContext());
        Chno = gv.getChno();
        paid = gv.getPaid();

        dbr = dbx.getReadableDatabase();
        dbw = dbx.getReadableDatabase();

        // The button label doubles as the playback state: "Speak" means idle and "Stop" means the
        // row timer is running, so the label must be changed in step with starting or stopping the
        // timer.
        buttonspeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonspeak.getText().toString().equalsIgnoreCase("Speak")){
                    buttonspeak.setText("Stop");
                    // Any earlier row timer is cancelled first, so a second timer cannot speak
                    // rows alongside it.
                    if (timer != null){ timer.cancel(); }
                    displaySuggestion(getApplicationContext(), "બધા વાક્યો ધ્યાન થી સાંભળો, સાંભળવાથી જ સમજાશે .", IdiomsActivity.SHORT_TOAST);

                    // Playback always restarts from the first row; the timer then speaks the first
                    // row after 1 second and one more row every 6 seconds.
                    Intervalx = 0;
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 1000, 6000);

                }

                // Stop speaking and scroll back to the top
                else if (buttonspeak.getText().toString().equalsIgnoreCase("Stop")){
                    buttonspeak.setText("Speak");
                    if (tts != null) {
                        tts.stop();
                    }
                    if (timer != null){ timer.cancel(); }
                    ListView listviewx = (ListView)findViewById(R.id.listView10);
                    listviewx.smoothScrollToPosition(0);
                }
            } // end of onClick

        });

        // set the Textview attributes
        TextView  htext = (TextView)findViewById(R.id.titlelines);
        htext.setText("Idioms and Phrases");
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        dbr = dbx.getWritableDatabase();

        // Each Chapters row becomes one map whose keys match the from array below; each value gets
        // a leading space for display.
        List<Chapters> bigPage = dbx.getAllLinesFromIdioms();
        List<Map<String,String>> mapData = new ArrayList<Map<String,String>> ();
        for( Chapters CH : bigPage) {
            Map<String,String> map = new HashMap<String,String>();
            map.put("idiom", " " + CH.getIdiom());
            map.put("gtext", " " + CH.getGName());
            map.put("etext", " " + CH.getName());
            map.put("word", " " + CH.getWord());

            mapData.add(map);
        }

        // SimpleAdapter pairs keys and view ids by position, so from and to must keep the same
        // order and length.
        String[] from = {"idiom","gtext","etext","word"}; // string array
        int[] to = {  R.id.txtIdiom, R.id.txtMeaning, R.id.txtDetails, R.id.txtWord }; // int array of views id's
        SimpleAdapter adapter = new SimpleAdapter(this.getBaseContext(), mapData, R.layout.idioms_layout, from, to) {
            @Override
            public void setViewText(TextView v, String text) {
                v.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));
                v.setText(text);
            }
        };
        listviewx.setAdapter(adapter);
        Log.d("TTS", String.valueOf(adapter.getCount()));

    } // end of onCreate


    // Stops speech and the timers before the activity is destroyed.
    @Override
    public void onDestroy() {
        // Speech is stopped before the engine is shut down; the timers are cancelled inside this
        // same check.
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

    // Called when the activity goes into the background.
    @Override
    public void onPause() {
        // Speech is stopped and both timers are cancelled and set to null, so the Speak handler's
        // null check skips an already cancelled timer.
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


    @Override
    public void onInit(int status) {
        // The Speak button is enabled only when the engine started and supports the device's
        // default locale; on any failure it is left as it is and only a log line is written.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                final Button speakbtn = (Button) findViewById(R.id.buttonspeak2);
                speakbtn.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }

    /**
     * Queues speech for every idiom row whose chno equals the chapter stored in Globals: for each
     * row the intro sentence, then the idiom, then one second of silence. QUEUE_ADD appends to
     * whatever is already queued, so earlier speech is not cut off.
     */
    public void speakOut() {
        Globals gv = ((Globals) getApplicationContext());
        String chno = gv.getChno();
        db = dbx.getReadableDatabase();
        ListView listview = (ListView) findViewById(R.id.listView10);

        Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_ID, KEY_IDIOM}, KEY_ID + "=?",
                new String[]{String.valueOf(chno)}, null, null, null, null);
        // An empty result leaves the queue unchanged.
        if (cursor.moveToFirst()) {
            do {
                String text = "I will speak a sentence and then I will wait for you, try to speak the senetnce like me.";
                tts.speak(text, TextToSpeech.QUEUE_ADD, null);
                String text2 = cursor.getString(1);
                tts.speak(text2, TextToSpeech.QUEUE_ADD, null);
                tts.playSilence(1000, TextToSpeech.QUEUE_ADD, null);
            } while (cursor.moveToNext());

        }

    }

    /**
     * Logs the utterance id and writes an extra line when the id is "done", compared without
     * regard to case.
     */
    public void onUtteranceCompleted(String id) {
        Log.v("SpeechActivity", id);
        if (id.equalsIgnoreCase("done"))
            Log.v("SpeechActivity", "Done talking, end of message");
    }

    /**
     * Starts the engine's data check activity; when no activity handles the intent the error is
     * logged and onCreate continues.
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
     * Shows a custom toast with the Gujarati font at the bottom centre of the screen. Any
     * exception while inflating or showing it is caught and ignored, so the toast is simply not
     * shown.
     */
    public void displayToast(Context context, String message, int toast_length) {
        try {
            // Inflate the custom view from XML
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View toastView = layoutInflater.inflate(R.layout.toast_layout, null);

            // Get the TextView and ImageView from custom layout we have created.
            TextView textView = (TextView) toastView.findViewById(R.id.text);
            ImageView imageView = (ImageView) toastView.findViewById(R.id.image);

            // Get the root view
            View toastContainerView = toastView.findViewById(R.id.toast_layout_root);

            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            textView.setTypeface(typeFace);
            textView.setText(message);

            Random rn = new Random();

            int w = rn.nextInt(40);
            int h = rn.nextInt(600);


            // Create the custom toast and display
            Toast toast = new Toast(context);
            // Set the gravity to display the toast at the bottom center
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 0);

            // SHORT_TOAST gives a short toast; any other value, LONG_TOAST included, gives a long
            // one.
            if (toast_length == SHORT_TOAST) {
                // Set the duration of toast
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                // Set the duration of toast
                toast.setDuration(Toast.LENGTH_LONG);
            }

            toast.setView(toastContainerView);
            toast.show();
        } catch (Exception e) {

        }
    }



    /**
     * Same steps as displayToast but with the suggestion layout, which has a text view and no
     * image; errors are swallowed in the same way.
     */
    public void displaySuggestion(Context context, String message,int toast_length){
        try{
            // Inflate the custom view from XML
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View toastView = layoutInflater.inflate(R.layout.suggestion_layout, null);

            // Get the TextView from custom layout we have created.
            TextView textView = (TextView) toastView.findViewById(R.id.textmsg);

            // Get the root view
            View toastContainerView = toastView.findViewById(R.id.suggestion_layout_root);

            Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/Lohit-Gujarati.ttf");
            textView.setTypeface(typeFace);
            textView.setText(message);

            Random rn = new Random();
            int w = rn.nextInt(291);
            int h = rn.nextInt(601);

            // Create the custom toast and display
            Toast toast = new Toast(context);
            // Set the gravity to display the toast at the bottom center

            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 0);

            // SHORT_TOAST maps to LENGTH_SHORT, every other value to LENGTH_LONG.
            if (toast_length == SHORT_TOAST){
                // Set the duration of toast
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                // Set the duration of toast
                toast.setDuration(Toast.LENGTH_LONG);
            }

            toast.setView(toastContainerView);
            toast.show();
        }catch(Exception e){

        }
    }



    /**
     * Opens IdiomTestActivity and finishes this activity, so Back from the test does not return
     * here.
     */
    public void ShowGrammarJumble(View view){
        Intent intent = new Intent(IdiomsActivity.this, IdiomTestActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the timer thread and moves the toast onto the UI thread, since toasts and views must
     * be touched there.
     */
    class SuggestionTask extends TimerTask {
        public void run() {
            IdiomsActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // The counter is raised before the switch: starting from 1, the first tick
                    // shows the case 2 message, and case 7 sets it back to 1 so the next tick
                    // shows case 2 again. The tips therefore repeat every six ticks, about 108
                    // seconds at 18 seconds per tick.
                    Intervaly += 1;
                    switch (Intervaly) {
                        case 1:
                            displaySuggestion(getApplicationContext(), "અરે વાહ, મને અંગ્રેજી આવડી ગયું !", IdiomsActivity.SHORT_TOAST);
                            break;

                        case 2:
                            displaySuggestion(getApplicationContext(), " અંગ્રેજી તો સાવ સહેલું છે હોં  !", IdiomsActivity.SHORT_TOAST);
                            break;
                        case 3:
                            displaySuggestion(getApplicationContext(), "મને અંગ્રેજી શીખવાની મજા આવે છે ", IdiomsActivity.SHORT_TOAST);
                            break;
                        case 4:
                            displaySuggestion(getApplicationContext(), "હવે મને જરૂર અંગ્રેજી આવડી જશે  !", IdiomsActivity.SHORT_TOAST);
                            break;
                        case 5:
                            displaySuggestion(getApplicationContext(), "હવે હું અંગ્રેજી બોલી શકું છું  !", IdiomsActivity.SHORT_TOAST);
                            break;
                        case 6:
                            displaySuggestion(getApplicationContext(), "અરે વાહ, મને અંગ્રેજી આવડી ગયું !", IdiomsActivity.SHORT_TOAST);
                            break;
                        case 7:
                            displaySuggestion(getApplicationContext(), "હવે હું અંગ્રેજી બોલી શકું છું  !", IdiomsActivity.SHORT_TOAST);
                            Intervaly = 1;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Speaks one idiom row per tick. The list scroll and the database work run on the UI thread,
     * and Intervalx moves forward by one each tick until the end of the list ends playback.
     */
    class MyTimerTask extends TimerTask {

        public void run() {

            Globals gv = ((Globals)getApplicationContext());
            String chno = gv.getChno();
            gv.getScore();

            IdiomsActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    ListView listview = (ListView)findViewById(R.id.listView10);
                    // Scrolls to the row about to be spoken, so the list follows the speech.
                    listview.smoothScrollToPosition(Intervalx);

                    db = dbx.getReadableDatabase();
                    String[] columns = new String[] {KEY_IDIOM, KEY_SENTENCE};
                    // Reads every row of the idioms table with no chapter filter, taking the idiom
                    // and its example sentence in the database's default row order.
                    Cursor c = db.query(TABLE_NAME,columns, null,  null, null, null, null );
                    // The bounds check stops moveToPosition from running past the last row; with 3
                    // rows, indexes 0 to 2 are spoken and a tick at index 3 speaks nothing.
                    if (Intervalx <= c.getCount()-1) {
                        c.moveToPosition(Intervalx);
                        tts.speak(c.getString(0), TextToSpeech.QUEUE_ADD, null);
                        tts.speak(c.getString(1),TextToSpeech.QUEUE_ADD, null);
                        db.close();
                    }
                    c.close();
                    // Advanced on every tick, whether or not a row was spoken.
                    Intervalx = Intervalx +1;

                    // Playback ends once the counter passes the list size. With 3 list items, rows
                    // 0 to 2 are spoken on ticks one to three, tick four finds Intervalx at 3,
                    // speaks nothing and raises it to 4, and since 4 is greater than 3 the closing
                    // message is spoken, the list scrolls back to the top and the timer is
                    // cancelled.
                    if (Intervalx > listview.getCount()){
                        tts.speak("Congratulation, you completed listening to idioms and phrases."
                                , TextToSpeech.QUEUE_ADD, null);
                        displayToast(getApplicationContext(), "સાંભળવાની  પ્રેક્ટીસ પુરી કરવા માટે અભિનંદન.", IdiomsActivity.LONG_TOAST);
                        listview.smoothScrollToPosition(0);
                        timer.cancel();
                    }
                }

            }); //runOnUiThread
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finish();
    }
}
