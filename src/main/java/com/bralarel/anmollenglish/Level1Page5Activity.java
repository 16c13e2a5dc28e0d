/*
 * Shows one chapter's lines as a chat-style list and reads the English side of each line aloud
 * with text-to-speech. Each line also carries a translation taken from the hline column when langX
 * is "Hindi" and from the gline column otherwise. onCreate reads the chapter and language from
 * Globals and fills the list. The speak button then starts MyTimerTask, which every five seconds
 * highlights and speaks the next row, plays a random robot clip, and starts Waiter to put the
 * still image back once speech ends. After the last row the task adds 50 to the chapter's score
 * and glines in the chapters table and changes the button to "Reset". The button text,
 * chatHistory, adapter, Intervalx and timer are the shared state these steps pass between them.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing OnInitListener lets onCreate pass this activity to the TextToSpeech constructor, so
 * onInit receives the engine's start-up status.
 */
public class Level1Page5Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    private ListView messagesContainer;
    Timer timer;
    Timer timer2;
    MyTimerTask myTimerTask;
    /**
     * Index of the next row MyTimerTask will speak. It is static, so it is shared by every
     * instance of this activity. The speak button sets it to 0 before each run, and each tick that
     * speaks a line adds one.
     */
    static private int Intervalx;
    /**
     * Column names in the chapters table that the ContentValues in ShowScore and in the scoring
     * step of MyTimerTask write to.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_ELINE = "eline";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GLINES = "glines";
    private static final String KEY_CHARX = "charx";
    /**
     * Number of rows for the chapter, from the last loadchat or ResetChat; onResume passes it to
     * highlightListItem.
     */
    private int countx;
    private int lastline;
    private int paid;
    private String Chno;
    private ImageView VideoImage;
    private VideoView LoadingVideo;
    private Globals globalVariable;
    private String langX;
    CountDownTimer counter;

    /**
     * displayToast compares its mode against SHORT_TOAST only, so LONG_TOAST and any other value
     * give a long toast.
     */
    static public int SHORT_TOAST = 0;
    static public int LONG_TOAST = 1;
    public static final String TABLE_SCRIPT = "chscript";
    public static final String TABLE_LINES = "lines";
    public static  final String TABLE_CHAPTER ="chapters";
    Random random;
    /**
     * Built at field initialisation with the activity as context; each method opens its own
     * SQLiteDatabase from it and closes that handle when done.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    private SQLiteDatabase db;
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    private TextToSpeech tts;

    /**
     * Request code passed with the TTS data check intent in checkTTS.
     */
    private final int CHECK_CODE = 0x1;

    /**
     * Source list of messages; the adapter keeps its own list, which displayMessage fills one item
     * at a time.
     */
    private ArrayList<ChatMessage> chatHistory;
    private ChatAdapter adapter;
    ChatMessage msg = new ChatMessage();
    static String DATABASE_NAME = "firstRead";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        //general initialization code
        tts = new TextToSpeech(getApplicationContext(), this);
        // The engine created on the previous line starts asynchronously and reports back through
        // onInit. checkTTS separately launches the platform's voice-data check.
        checkTTS();
        //read values from global variable
        globalVariable = (Globals) getApplicationContext();
        Chno = globalVariable.getChno();
        langX = globalVariable.getLangx();
        paid = globalVariable.getPaid();
        String moduleTitle = globalVariable.getSectionName();
        ((TextView) findViewById(R.id.textinfo)).setText(moduleTitle + " Chapter " + Chno);
        //intialize data
        dbr = dbx.getReadableDatabase();
        // The helper's other methods do not use these handles; each opens its own database when it
        // needs one.
        dbw = dbx.getWritableDatabase();

        String theModule = globalVariable.getSectionName();

        TextView tv1Module = (TextView) findViewById(R.id.textView4);
        TextView tv1Chno = (TextView) findViewById(R.id.textView5);
        TextView textViewPage = (TextView) findViewById(R.id.textView6);
        LoadingVideo= (VideoView) findViewById(R.id.videoView);
        VideoImage=(ImageView)findViewById(R.id.Videoimage);


        // The module label and the chapter label both open RecipeListActivity.
        tv1Module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to home/chapter list page
                Intent chpList = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(chpList);
            }
        });

        tv1Chno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to home/chapter list page
                Intent chpList = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(chpList);
            }
        });
        // The page label opens ReadFirstActivity.
        textViewPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to the read first page
                Intent chpList = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(chpList);
            }
        });

        tv1Module.setText(theModule);
        tv1Chno.setText("Chapter " + Chno);
        textViewPage.setText("Page 5");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int dens=dm.densityDpi;
        // The screen size in inches is pixels divided by dpi. For example, 1080x1920 at 480 dpi
        // gives 2.25 by 4.0 inches and a diagonal of about 4.59.
        double wi=(double)width/(double)dens;
        double hi=(double)height/(double)dens;
        double screenDiagonal = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));

        final Button buttonspeak = (Button) findViewById(R.id.speakbutton);

        // Half the diagonal, truncated to an int and passed to setWidth as pixels, so the 4.59
        // example gives a width of 2.
        int wb = (int) (screenDiagonal / 2);

        buttonspeak.setWidth(wb);
        Button  buttonnext = (Button) findViewById(R.id.nextbutton);
        buttonnext.setWidth(wb);

        // Must come after LoadingVideo and VideoImage are found, because ResetChat changes their
        // visibility. It also builds the adapter that onResume and highlightListItem depend on.
        initControls();
        int hb = 30;
        buttonspeak.setHeight(hb);

        buttonspeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the state: "Speak All" starts a run, "Reset" is set
                // by MyTimerTask after the last line, and any other text, such as "Stop", ends a
                // run.
                if (buttonspeak.getText().toString().equalsIgnoreCase("Speak All")) {
                    VideoImage.setImageResource(R.drawable.roboteacher);
                    //load all lines of the chapter from the database
                    loadchat();
                    messagesContainer.smoothScrollToPosition(0);
                    buttonspeak.setText("Stop");
                    //set Robo image and start  speaking and updating screen.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Intervalx must be zeroed here; otherwise a new run would resume from where
                    // the last run, or another instance, stopped.
                    Intervalx = 0;
                    //every five seconds scroll down the page through listview
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 1000, 5000);

                } else if (buttonspeak.getText().toString().equalsIgnoreCase("Reset"))  {
                    buttonspeak.setText("Speak All");
                    if (tts != null) {
                        tts.stop();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    messagesContainer.removeAllViewsInLayout();
                    messagesContainer.setAdapter(null);
                    chatHistory.clear();
                    // chatHistory is swapped for an empty list before ResetChat, which appends the
                    // chapter's rows to it; msgx is added to chatHistory only after that reload.
                    ChatMessage msgx = new ChatMessage();
                    chatHistory = new ArrayList<ChatMessage>();
                    ResetChat();

                    msgx.setId(0);//dummy
                    msgx.setisSpeaking(true);
                    msgx.setMessage("Chapter : " + Chno); // English Message
                    if (langX.equalsIgnoreCase("Hindi")) {
                        msgx.setGujMessage(" Speak :   अब इस विभाग में आपको बोलने का अभ्यास करना है,  Speak All बटन पर क्लिक करें, प्रत्येक वाक्य को RoboTeacher के बोलने के साथ साथ दोहराएँ , वैसे ही उच्चार करने का प्रयत्न करें . इस विभाग में वाक्य हिंदी में दिए है  और सुनना एवं बोलना  English में है , इस अभ्यास से आपके मन में  English  और हिंदी का योग्य संकलन होगा  .  ");
                    }
                    else
                    {
                        msgx.setGujMessage(" Speak :   હવે તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો ગુજરાતીમાં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું English માં છે, તમારા મનમાં  English  અને  ગુજરાતી નું યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");

                    }
                    msgx.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                    chatHistory.add(msgx);
                    messagesContainer.smoothScrollToPosition(0);

                }
                else
                {
                    // Also reached when onPause cancelled the run, because the text is left as
                    // "Stop".
                    buttonspeak.setText("Speak All");
                    if (tts != null) {
                        tts.stop();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    messagesContainer.removeAllViewsInLayout();
                    messagesContainer.setAdapter(null);
                    chatHistory.clear();
                    ChatMessage msgx = new ChatMessage();
                    chatHistory = new ArrayList<ChatMessage>();
                    ResetChat();

                    msgx.setId(0);//dummy
                    msgx.setisSpeaking(true);
                    msgx.setMessage("Chapter : " + Chno); // English Message
                    if (langX.equalsIgnoreCase("Hindi")) {
                        msgx.setGujMessage(" Speak :   अब इस विभाग में आपको बोलने का अभ्यास करना है,  Speak All बटन पर क्लिक करें, प्रत्येक वाक्य को RoboTeacher के बोलने के साथ साथ  दोहराएँ , वैसे ही उच्चार करने का प्रयत्न करें . इस विभाग में वाक्य हिंदी में दिए है  और सुनना एवं बोलना  English में है , इस अभ्यास से आपके मन में  English  और हिंदी का योग्य संकलन होगा  .  ");
                    }
                    else
                    {
                        msgx.setGujMessage(" Speak :   હવે તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો ગુજરાતીમાં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું English માં છે, તમારા મનમાં  English  અને  ગુજરાતી નું યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");

                    }
                    msgx.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                    chatHistory.add(msgx);
                    messagesContainer.smoothScrollToPosition(0);
                }
            }
        });

    }


    /**
     * Puts the intro message into chatHistory first, then calls ResetChat, which appends the
     * chapter's rows and shows everything. The intro therefore sits at index 0 until loadchat
     * clears the list.
     */
    private void initControls() {
        messagesContainer = (ListView) findViewById(R.id.messagesContainer);
        ChatMessage msgx = new ChatMessage();

        messagesContainer.setAdapter(null);
        chatHistory = new ArrayList<ChatMessage>();

        msgx.setId(0);
        // Only this intro message sets the me flag explicitly; the button branches leave it at
        // ChatMessage's default.
        msgx.setMe(true);
        msgx.setisSpeaking(true);
        msgx.setMessage("Chapter : " + Chno); // English Message
        if (langX.equalsIgnoreCase("Hindi")) {
            msgx.setGujMessage(" Speak :   अब इस विभाग में आपको बोलने का अभ्यास करना है,  Speak All बटन पर क्लिक करें, प्रत्येक वाक्य को RoboTeacher के बोलने के साथ साथ  दोहराएँ , वैसे ही उच्चार करने का प्रयत्न करें . इस विभाग में वाक्य हिंदी में दिए है  और सुनना एवं बोलना  English में है , इस अभ्यास से आपके मन में  English  और हिंदी का योग्य संकलन होगा  .  ");
        }
        else
        {
            msgx.setGujMessage(" Speak :   હવે તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો ગુજરાતીમાં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું English માં છે, તમારા મનમાં  English  અને  ગુજરાતી નું યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");

        }

        msgx.setDate(DateFormat.getDateTimeInstance().format(new Date()));

        chatHistory.add(msgx);

        ResetChat();
    }

    /**
     * Each call adds one item and jumps to the end, so after the fill loops the list rests on its
     * last row until a caller scrolls back.
     */
    public void displayMessage(ChatMessage message) {
        adapter.add(message);
        scroll();
    }

    private void scroll() {
        // On an empty list, getCount() - 1 is -1.
        messagesContainer.setSelection(messagesContainer.getCount() - 1);
    }

    /**
     * Clears the list and reloads every row of the current chapter with isSpeaking true, ready for
     * MyTimerTask to step through.
     */
    private void loadchat() {

        LoadingVideo.setVisibility(View.INVISIBLE);
        VideoImage.setVisibility(View.VISIBLE);
        VideoImage.setImageResource(R.drawable.roboteacher);
        messagesContainer.removeAllViewsInLayout();
        messagesContainer.setAdapter(null);
        chatHistory.clear();
        // Chno is read again from Globals, so a chapter change made elsewhere is picked up here.
        globalVariable = (Globals) getApplicationContext();
        Chno = globalVariable.getChno();
        final Button buttonspeak = (Button) findViewById(R.id.speakbutton);

        SQLiteDatabase db = dbx.getReadableDatabase();

        // The projection order fixes the indexes read below: 1 is eline, 2 is gline, 3 is charx
        // and 4 is hline. There is no orderBy, so rows come in the order SQLite returns them.
        Cursor cursor = db.query(TABLE_LINES, new String[]{"chno", "eline", "gline","charx", "hline"}, "chno=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        cursor.moveToLast();
        cursor.moveToFirst();
        countx = cursor.getCount();
        cursor.moveToFirst();
        int i=0;

        lastline=0;
        // moveToPosition(++i) steps one row at a time, like moveToNext. With zero rows the loop
        // never runs and the list stays empty.
        while (i < countx) {
            ChatMessage msg = new ChatMessage();
            msg.setId(i);
            msg.setisSpeaking(true);
            // The me flag alternates by row index: row 0 gets false, row 1 true, row 2 false, and
            // so on.
            if ((i & 1) == 0 ) {
                msg.setMe(false);
            }
            else
            {
                msg.setMe(true);
            }
            //take either english or gujarati based on language selected

            msg.setEtag(cursor.getString(1)); // English Message
            // The English text stored as Etag is what MyTimerTask speaks. This branch chooses only
            // the translation shown next to it.
            if (langX.equalsIgnoreCase("Hindi")) {
                msg.setGujMessage(cursor.getString(4));
            }
            else
            {
                msg.setGujMessage(cursor.getString(2));

            }
            // The charx column is passed to setCharacterCode as an int.
            msg.setCharacterCode(cursor.getInt(3));

            chatHistory.add(msg);
            cursor.moveToPosition(++i);
        }
        // close the cursor
        cursor.close();

        db.close();
        // A fresh adapter over an empty list replaces the field, so onResume and highlightListItem
        // work on these rows; displayMessage then fills it.
        adapter = new ChatAdapter(Level1Page5Activity.this, new ArrayList<ChatMessage>());
        messagesContainer.setAdapter(adapter);

        for (i = 0; i < chatHistory.size(); i++) {
            ChatMessage message = chatHistory.get(i);
            displayMessage(message);
            // The loop hands each stored message to displayMessage, which adds it to the adapter
            // and scrolls down.
            msg.setisSpeaking(true);
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Same query and mapping as loadchat, except rows get isSpeaking false and chatHistory is not
     * cleared first, so the rows are appended after whatever the list already holds.
     */
    private void ResetChat() {
        messagesContainer.setAdapter(null);
        LoadingVideo.setVisibility(View.INVISIBLE);
        VideoImage.setVisibility(View.VISIBLE);
        VideoImage.setImageResource(R.drawable.roboteacher);
        // Reads the chapter from Globals rather than trusting the field.
        Chno = ((Globals) getApplicationContext()).getChno();
        final Button buttonspeak = (Button) findViewById(R.id.speakbutton);

        SQLiteDatabase db = dbx.getReadableDatabase();

        Cursor cursor = db.query(TABLE_LINES, new String[]{"chno", "eline", "gline","charx", "hline"}, "chno=?",
                new String[]{String.valueOf(Chno)}, null, null, null, null);
        cursor.moveToLast();
        cursor.moveToFirst();
        countx = cursor.getCount();
        cursor.moveToFirst();
        int i=0;
        // lastline is zeroed here, as in loadchat.
        lastline=0;
        while (i < countx) {
            ChatMessage msg = new ChatMessage();
            msg.setId(i);
            msg.setisSpeaking(false);
            if ((i & 1) == 0 ) {
                msg.setMe(false);
            }
            else
            {
                msg.setMe(true);
            }
            msg.setEtag(cursor.getString(1)); // English Message

            if (langX.equalsIgnoreCase("Hindi")) {
                msg.setGujMessage(cursor.getString(4));
            }
            else
            {
                msg.setGujMessage(cursor.getString(2));

            }
            msg.setCharacterCode(cursor.getInt(3));
            chatHistory.add(msg);
            cursor.moveToPosition(++i);
        }
        // close the cursor
        cursor.close();
        // close database
        db.close();
        // The adapter is rebuilt over every entry in chatHistory, including any intro message
        // added before this call.
        adapter = new ChatAdapter(Level1Page5Activity.this, new ArrayList<ChatMessage>());
        messagesContainer.setAdapter(adapter);
        for (i = 0; i < chatHistory.size(); i++) {
            ChatMessage message = chatHistory.get(i);

            displayMessage(message);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Inflates toast_layout, sets the message in an asset font, and shows it at the bottom centre.
     * Any exception, such as a missing asset, is caught and ignored, so the toast is then simply
     * not shown.
     */
    public void displayToast(Context context, String message, int toastMode) {

        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(
                    R.layout.toast_layout,null);

            View root = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) layout.findViewById(R.id.image);
            TextView text = (TextView) layout.findViewById(R.id.text);
            getAssets();
            // The typeface is loaded from assets again on every call.
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(face);

            text.setText(message);

            Random r = new Random();
            r.nextInt(40);
            r.nextInt(600);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // Only SHORT_TOAST maps to LENGTH_SHORT.
            if(toastMode == SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);
            // The toast uses the inner toast_layout_root view rather than the top-level inflated
            // view.
            toast.setView(root);
            toast.show();

        }
        catch(Exception e){
            //empty block
        }
    }

    /**
     * shutdown releases the engine for good. The timers and counter are cancelled and nulled so
     * that any later null check skips them.
     */
    @Override
    public void onDestroy() {
        //Close the Text to Speech Library
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (counter != null) {
            counter.cancel();
            counter = null;
        }

        super.onDestroy();
    }
    /**
     * Only stop is called on the engine, so it can speak again after resuming. Nulling timer ends
     * the run, but the button keeps its "Stop" text.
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
        if (counter != null) {
            counter.cancel();
            counter = null;
        }

        super.onPause();
    }
    /**
     * Goes to page 4 and finishes this activity, so it does not stay in the back stack.
     */
    @Override
    public void onBackPressed() {
        // go back to page 4
        Intent intent = new Intent(this, Level1Page4Activity.class);
        startActivity(intent);
        this.finish();
    }
    /**
     * Receives the result of the engine created in onCreate.
     */
    @Override
    public void onInit(int status) {
        //Called when the Text To Speech engine has initialized
        if (status == TextToSpeech.SUCCESS) {

            // Uses the device's default locale. The speak button is enabled only when that
            // language is supported.
            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                //Language data is missing or the language is not supported.
                Log.e("TTS", "Language is not supported");
            } else {
                //Language is supported
                //Enable the Speak button
                Button speakButton = (Button) findViewById(R.id.speakbutton);
                speakButton.setEnabled(true);
            }
        } else {
            //Initialization failed.
            Log.e("TTS", "Failed");
        }
    }
    /**
     * If no activity handles the check intent, the error is logged and the activity carries on.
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
     * adapter is not null here, because initControls in onCreate built it through ResetChat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        messagesContainer.setAdapter(adapter);

        // The second call wins, so after a resume the list shows row 0 as selected.
        highlightListItem(countx);
        highlightListItem(0);
    }
    /**
     * Marks the row in the adapter and scrolls the ListView to it.
     */
    private void highlightListItem(int position){
        adapter.setSelectedItem(position);
        messagesContainer.setSelection(position);
    }
    /**
     * Sets completed to 1 for the current chapter, then opens ChapterScoreActivity and finishes
     * this activity. The local Chno hides the field and is read fresh from Globals.
     */
    public void ShowScore(View view)
    {
        dbx.getReadableDatabase();

        String Chno = ((Globals) getApplicationContext()).getChno();
        //InsertScore;
        SQLiteDatabase db = dbx.getWritableDatabase();
        ContentValues values2=new ContentValues();
        values2.put(KEY_ID, Chno);
        values2.put(KEY_COMPLETED, 1);
        // Only rows whose chno matches are changed; if none match, nothing is written.
        db.update(TABLE_CHAPTER, values2, KEY_ID + " = ?",
                new String[]{Chno});
        db.close();

        Intent intent = new Intent(this, ChapterScoreActivity.class);
        startActivity(intent);
        this.finish();

    }

    /**
     * run executes on the Timer's background thread and only reads Globals there. All view, speech
     * and database work is posted to the UI thread with runOnUiThread.
     */
    class MyTimerTask extends TimerTask {
        public void run() {
            Chno = globalVariable.getChno();
            globalVariable.getScore();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                      SQLiteDatabase db = dbx.getReadableDatabase();
                    // Get the lines of the current chapter
                    Cursor cursor = db.query(TABLE_LINES, new String[]{"chno", "eline"}, "chno=?",
                            new String[]{String.valueOf(Chno)}, null, null, null, null);

                    // The row count is read again on every tick. While Intervalx is below it, one
                    // line is spoken; otherwise the chapter is finished and scored.
                    if(Intervalx<cursor.getCount()){
                        cursor.moveToPosition(Intervalx);
                        // The current row is checked and highlighted before it is spoken.
                        messagesContainer.setItemChecked(Intervalx,true);
                        highlightListItem(Intervalx);
                        // A temporary adapter over chatHistory fetches the message at Intervalx.
                        // This relies on chatHistory positions matching cursor rows, which
                        // loadchat ensures.
                        ChatAdapter adapter1 = new ChatAdapter(Level1Page5Activity.this, chatHistory);
                        ChatMessage msgx = adapter1.getItem(Intervalx);
                        String speech = msgx.getEtag();

                        Random randomv = new Random();
                        // nextInt(5) + 1 gives a value from 1 to 5, so cases 1 to 5 cover every
                        // value drawn.
                        int clipNo= randomv.nextInt(5 - 1 + 1) + 1;
                        switch (clipNo) {
                            case 1:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +  R.raw.robocilp1));
                                break;
                            case 2:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +  R.raw.robocilp2));
                                break;
                            case 3:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +  R.raw.robocilp3));
                                break;
                            case 4:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.robocilp4));
                                break;
                            case 5:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.robocilp5));
                                break;
                            default:
                               LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689482"));
                            break;
                        }
                        // The still image is hidden while a clip plays.
                        LoadingVideo.setVisibility(View.VISIBLE);
                        VideoImage.setVisibility(View.INVISIBLE);
                        LoadingVideo.start();
                        // When a clip ends, another random clip is picked and started, so clips
                        // keep playing until Waiter calls stopPlayback.
                        LoadingVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                Random randomv = new Random();
                                int clipNo= randomv.nextInt(5 - 1 + 1) + 1;
                                switch (clipNo) {
                                    case 1:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +  R.raw.robocilp1));
                                        break;
                                    case 2:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.robocilp2));
                                        break;
                                    case 3:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +  R.raw.robocilp3));
                                      break;
                                    case 4:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.robocilp4));
                                        break;
                                    case 5:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" +  R.raw.robocilp5));
                                        break;
                                    default:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689482"));
                                        break;
                                }
                                LoadingVideo.start();
                            }
                        });

                        // QUEUE_ADD puts this line behind any utterance still playing. A line that
                        // takes longer than the 5 second period therefore delays the ones after
                        // it.
                        tts.speak(speech, TextToSpeech.QUEUE_ADD, null);
                        //waiter added so that other events can be performed
                        Waiter myTask = new Waiter();

                        // Waiter polls the engine in the background and restores the image when
                        // speech stops.
                        myTask.execute();

                        // Moves to the next row for the following tick.
                        ++Intervalx;
                        cursor.close();
                        db.close();
                    }
                    else if(Intervalx>=cursor.getCount()) {
                        // Cancelled first, so no further ticks arrive while the score is written.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        //get score from database and add 50 points
                      db=dbx.getReadableDatabase();
                        //read current score and lines of this chapter
                        Cursor cursor2 = db.query(TABLE_CHAPTER, new String[]{"chno", "score", "glines"}, "chno=?",
                                new String[]{String.valueOf(Chno)}, null, null, null, null);
                        // Expects one chapters row for Chno and reads its first row's score and
                        // glines.
                        cursor2.moveToFirst();
                        int storedScore = cursor2.getInt(1);
                        int glines = cursor2.getInt(2);
                        // The stored values go through Globals and are read back as the base for
                        // the new totals.
                        globalVariable.setScore(storedScore);
                        globalVariable.setCline(glines);
                        cursor2.close();
                        db.close();
                        // Both values grow by 50. For example, a stored score of 120 and glines of
                        // 30 become 170 and 80.
                        int newScore = globalVariable.getScore();
                        newScore = newScore + 50;
                        int newGlines = globalVariable.getCline();
                        newGlines = newGlines + 50;

                        //InsertScore;
                        db = dbx.getWritableDatabase();
                        // showscore is set to 1 along with the new score and glines.
                        ContentValues values2 = new ContentValues();
                        values2.put(KEY_ID, Chno);
                        values2.put(KEY_SCORE, newScore);
                        values2.put(KEY_SHOWSCORE, 1);
                        values2.put(KEY_GLINES, newGlines);

                        db.update(TABLE_CHAPTER, values2, KEY_ID + " = ?",
                                new String[]{Chno});
                        db.close();
                        // The congratulation image replaces the robot image.
                        VideoImage.setImageResource(R.drawable.congratulation);
                        VideoImage.setVisibility(View.VISIBLE);

                        // The toast includes newScore and is shown in the Hindi text when langX is
                        // Hindi, and in the other text otherwise.
                        if (langX.equalsIgnoreCase("Hindi")) {
                            displayToast(getApplicationContext(), " RoboTeacher के साथ साथै बोलने का अभ्यास पूर्ण करने के लिए आप को  50  पॉइंट्स मिलते हैं , अब इस चैप्टर में आपका टोटल स्कोर  " + newScore + " हो गया है  .", LONG_TOAST);
                        }
                        else
                        {
                           displayToast(getApplicationContext(), " સાંભળીને બોલવાની  પ્રેકટીસ પુરી કરવા માટે તમને 50  પોઈન્ટ મળે છે, હવે આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર " + newScore + " થઇ ગયો છે .", LONG_TOAST);

                        }
                        // speak congratulation screen
                        if (langX.equalsIgnoreCase("Hindi")) {
                            // Queued after any line still being spoken.
                            tts.speak("अभिनन्दन ! आपको इस विभाग का अभ्यास पूर्ण करने के लिए  50 पॉइंट्स मिलते हैं. अब इस चैप्टर में आपका टोटल स्कोर " + newScore + " हो गया है.", TextToSpeech.QUEUE_ADD, null);
                        }
                        else
                        {
                            // The English message joins the score directly after "now", with no
                            // space.
                            tts.speak("Congratulation,  you have got 50 points for listening. Your total score in this chapter is now" + newScore, TextToSpeech.QUEUE_ADD, null);

                        }
                        Button buttonspeak = (Button) findViewById(R.id.speakbutton);
                        // "Reset" sends the next button press to the reset branch.
                        buttonspeak.setText("Reset");
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                   }
                }

            });
        }
    }
    /**
     * Blocks a worker thread until the engine stops speaking, then restores the still image on the
     * UI thread.
     */
    class Waiter extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            //keep waiting until speaking stops
            while (tts.isSpeaking() ){
                // Checks every 100 ms and ignores interruptions of the sleep.
                try {
                    Thread.sleep(100);
                }
                catch (Exception e)
                {

                }

            }
            return null;
        }

        /**
         * Runs on the UI thread after polling ends. It stops the looping clips and shows the robot
         * image again.
         */
        protected void onPostExecute(Void result) {
            //all done now dismiss
            super.onPostExecute(result);
            LoadingVideo.stopPlayback();
            VideoImage.setImageResource(R.drawable.roboteacher);
            VideoImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A native method; its body comes from a native library, not from Java code.
     */
    public native String stringFromJNI();
}
