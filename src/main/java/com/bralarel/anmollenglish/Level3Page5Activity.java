/*
 * Runs a chapter's speaking-practice page. It loads the chapter's script lines from the local
 * SQLite database into a chat-style list, and on "Speak All" reads each line aloud with
 * text-to-speech while a looping animation plays. onCreate reads the chapter number and language
 * from the shared Globals application object, fills the list through initControls and ResetChat,
 * and wires the speak button as a toggle driven by its label (Speak All, Stop, Reset). A Timer
 * task then advances the shared index Intervalx every five seconds, speaking one line per tick on
 * the UI thread. After the last line it adds 50 to the chapter's score and glines in the level3
 * table. The next button and ShowScore both mark the chapter completed and open the score screen.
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
 * Implements OnInitListener because the TextToSpeech created in onCreate reports back through
 * onInit, which is what enables the speak button.
 */
public class Level3Page5Activity extends AppCompatActivity implements TextToSpeech.OnInitListener{

    /**
     * Schedules MyTimerTask; it is replaced on each Speak All, cancelled on Stop, Reset, pause and
     * destroy, and cancelled by the task itself after the final line.
     */
    Timer timer;
    Timer timer2;
    CountDownTimer counter;
    MyTimerTask myTimerTask;
    private Playerx player = new Playerx();
    private TextToSpeech tts;
    private String langX;
    /**
     * Request code passed with the engine data-check intent in checkTTS.
     */
    private final int        CHECK_CODE=1;
    private String Chno;
    private Globals globalVariable;
    /**
     * Row count of the chapter's script from the latest loadchat or ResetChat; onResume passes it
     * to highlightListItem.
     */
    private int countx;
    /**
     * Built with the activity as context; every query and update below opens its own database from
     * this helper and closes it afterwards.
     */
    DatabaseHandler dbx=new DatabaseHandler(this);
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    private SQLiteDatabase db;
    /**
     * Messages in display order; rebuilt by loadchat and ResetChat, and read by MyTimerTask to
     * find the text for the line at Intervalx.
     */
    private ArrayList<ChatMessage> chatHistory;
    private ChatAdapter adapter;
    private int lastline;
    private int paid;
    private VideoView LoadingVideo;
    private ImageView VideoImage;
    public static final String TABLE_SCRIPT = "chscript";
    public static final String TABLE_LEVEL3 = "level3";
    /**
     * The chno column is the chapter key in both the chscript and level3 tables.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_CHARX = "charx";
    private static final String KEY_LINETEXT = "linetext";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_SCORE = "score";
    private static final String KEY_GLINES = "glines";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";
    private static final String KEY_SHOWSCORE = "showscore";
    /**
     * Index of the next script line to speak. It is set to 0 on Speak All and incremented once per
     * tick; being static, it is shared by every instance of this activity.
     */
    private static int Intervalx;
    Random random;
    /**
     * displayToast maps SHORT_TOAST (0) to a short toast and any other value, including
     * LONG_TOAST, to a long one.
     */
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST = 0;
    ChatMessage msg=new ChatMessage();
    private ListView messagesContainer;
    static String DATABASE_NAME="firstRead";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Creating the engine here starts its asynchronous init; the speak button is only enabled
        // from onInit once a language is set.
        tts = new TextToSpeech(getApplicationContext(), this);
        checkTTS();
        // The cast requires the application class to be Globals; any other application object
        // throws ClassCastException here.
        globalVariable = (Globals) getApplicationContext();
        Chno=globalVariable.getChno();
        langX=globalVariable.getLangx();
        paid=globalVariable.getPaid();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        final String sn=globalVariable.getSectionName();
        TextView textinfo = (TextView)findViewById(R.id.textinfo);
        // Header combines the section name with the chapter, e.g. chapter "7" gives the section
        // name followed by " Chapter 7".
        textinfo.setText(sn + " Chapter "+Chno);
        LoadingVideo = (VideoView) findViewById(R.id.videoView);
        VideoImage = (ImageView) findViewById(R.id.Videoimage);
        String sectionName=globalVariable.getSectionName();
        TextView c=(TextView) findViewById(R.id.textView4);
        TextView ch=(TextView) findViewById(R.id.textView5);
        TextView pg=(TextView) findViewById(R.id.textView6);
        // These three labels act as breadcrumbs; each starts another activity without finishing
        // this one.
        c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), ConversationActivity.class);
                startActivity(myIntent);
            }
        });

        ch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), ExplainActivity.class);
                startActivity(myIntent);
            }
        });
        pg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(myIntent);
            }
        });
        c.setText("Conversation");
        ch.setText("Chapter "+Chno);
        pg.setText("Page 5");


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        double s=metrics.densityDpi;
        // Screen diagonal in inches from pixel size and density, e.g. 1080x1920 at 480 dpi gives
        // sqrt(2.25² + 4²) ≈ 4.59.
        double allInches = Math.sqrt(Math.pow(widthPixels / s, 2) + Math.pow(heightPixels / s, 2));
        final Button buttonspeak = (Button) findViewById(R.id.speakbutton);
        // setWidth takes pixels, so the 4.59 example becomes (int) 2.29 = 2.
        buttonspeak.setWidth((int)(allInches/2));
        final Button buttonnext = (Button) findViewById(R.id.nextbutton);
        buttonnext.setWidth((int)(allInches/2));

        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chapter is read again from Globals at click time rather than taken from the
                // Chno field.
                String     ChnoX=((Globals) getApplicationContext()).getChno();

                SQLiteDatabase db = dbx.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_ID, ChnoX);
                contentValues.put(KEY_COMPLETED, 1);
                // Sets completed = 1 on the level3 row for this chapter; no row changes if the
                // chapter has no level3 row.
                db.update(TABLE_LEVEL3, contentValues, "chno = ?", new String[]{ChnoX});
                db.close();
                Intent myIntent = new Intent(getApplicationContext(), ChapterScoreActivity.class);
                startActivity(myIntent);
                // Finishing keeps the back button on the score screen from returning to this page.
                finish();

            }
        });
        // Must run before the speak button can be used, because it creates chatHistory and the
        // adapter and binds messagesContainer.
        initControls();
        buttonspeak.setHeight(30);
        buttonspeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is the only state: Speak All starts a run, Reset follows a
                // finished run, and any other label (Stop, during a run) halts it.
                if (buttonspeak.getText().toString().equalsIgnoreCase("Speak All")) {
                    VideoImage.setImageResource(R.drawable.roboteacher);
                    // Reloads the list with every row marked as speaking before the timer starts
                    // reading from chatHistory.
                    loadchat();
                    messagesContainer.smoothScrollToPosition(0);
                    buttonspeak.setText("Stop");

                    // Cancelling the old timer keeps two tasks from advancing Intervalx together.
                    if (timer!=null) timer.cancel();
                    Intervalx=0;
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    // The first line is spoken after 1.5 s, then one line every 5 s; e.g. 10 rows
                    // finish speaking at 46.5 s and the award tick follows at 51.5 s.
                    timer.schedule(myTimerTask,1500,5000);
                } else if (buttonspeak.getText().toString().equalsIgnoreCase("Reset")) {
                    buttonspeak.setText("Speak All");
                    if (tts != null) tts.stop();
                    if (timer != null) timer.cancel();
                    messagesContainer.removeAllViewsInLayout();
                    messagesContainer.setAdapter(null);
                    chatHistory.clear();
                    ChatMessage msgX = new ChatMessage();
                    // ResetChat appends rows to chatHistory without clearing it, so a fresh list
                    // is assigned first.
                    chatHistory = new ArrayList<ChatMessage>();
                    ResetChat();
                    msgX.setId(0);
                    msgX.setisSpeaking(true);
                    msgX.setMessage("Chapter : " + Chno);
                    // Only "Hindi", in any letter case, selects the Hindi instruction text; every
                    // other language value selects the Gujarati text.
                    if (langX.equalsIgnoreCase("Hindi")) {
                        msgX.setGujMessage(" Speak :   अब इस विभाग में आपको बोलने का अभ्यास करना है,  Speak All बटन पर क्लिक करें, प्रत्येक वाक्य को RoboTeacher के बोलने के साथ साथ दोहराएँ , वैसे ही उच्चार करने का प्रयत्न करें . इस विभाग में वाक्य हिंदी में दिए है  और सुनना एवं बोलना  English में है , इस अभ्यास से आपके मन में  English  और हिंदी का योग्य संकलन होगा  .  ");
                    } else {
                        msgX.setGujMessage(" Speak :   હવે તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો ગુજરાતીમાં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું English માં છે, તમારા મનમાં  English  અને  ગુજરાતી નું યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");
                    }
                    msgX.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                    chatHistory.add(msgX);
                    messagesContainer.smoothScrollToPosition(0);
                } else {
                    buttonspeak.setText("Speak All");
                    if (tts != null) tts.stop();
                    if (timer != null) timer.cancel();
                    messagesContainer.removeAllViewsInLayout();
                    messagesContainer.setAdapter(null);
                    chatHistory.clear();
                    ChatMessage msgX = new ChatMessage();
                    chatHistory = new ArrayList<ChatMessage>();
                    ResetChat();
                    msgX.setId(0);
                    msgX.setisSpeaking(true);
                    msgX.setMessage("Chapter : " + Chno);
                    if (langX.equalsIgnoreCase("Hindi")) {
                        msgX.setGujMessage(" Speak :   अब इस विभाग में आपको बोलने का अभ्यास करना है,  Speak All बटन पर क्लिक करें, प्रत्येक वाक्य को RoboTeacher के बोलने के साथ साथ दोहराएँ , वैसे ही उच्चार करने का प्रयत्न करें . इस विभाग में वाक्य हिंदी में दिए है  और सुनना एवं बोलना  English में है , इस अभ्यास से आपके मन में  English  और हिंदी का योग्य संकलन होगा  .  ");
                    } else {
                        msgX.setGujMessage(" Speak :   હવે તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો ગુજરાતીમાં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું English માં છે, તમારા મનમાં  English  અને  ગુજરાતી નું યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");
                    }
                    msgX.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                    chatHistory.add(msgX);
                    messagesContainer.smoothScrollToPosition(0);

                }

            }
        });

    }

    /**
     * Builds chatHistory with one header message carrying the chapter number and the
     * language-specific instruction, then lets ResetChat append the script rows and bind the
     * adapter.
     */
    private void initControls() {
        messagesContainer = (ListView) findViewById(R.id.messagesContainer);
        final ChatMessage msgX = new ChatMessage();
        // Unbinds any previous adapter before the list is rebuilt.
        messagesContainer.setAdapter(null);
        chatHistory = new ArrayList<ChatMessage>();
        msgX.setId(0);//dummy
        msgX.setMe(true);
        msgX.setisSpeaking(true);
        msgX.setMessage("Chapter : " +Chno);
        if(langX.equalsIgnoreCase("Hindi")) {
            msgX.setGujMessage(" Speak :   अब इस विभाग में आपको बोलने का अभ्यास करना है,  Speak All बटन पर क्लिक करें, प्रत्येक वाक्य को RoboTeacher के बोलने के साथ साथ दोहराएँ , वैसे ही उच्चार करने का प्रयत्न करें . इस विभाग में वाक्य हिंदी में दिए है  और सुनना एवं बोलना  English में है , इस अभ्यास से आपके मन में  English  और हिंदी का योग्य संकलन होगा  .  ");
        }
        else {
            msgX.setGujMessage(" Speak :   હવે તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો ગુજરાતીમાં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું English માં છે, તમારા મનમાં  English  અને  ગુજરાતી નું યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");
        }
        msgX.setDate(DateFormat.getDateTimeInstance().format(new Date()));
        chatHistory.add(msgX);
        ResetChat();

    }

    /**
     * Adds one message to the bound adapter and scrolls so it is visible; adapter must already be
     * set, as loadchat and ResetChat do first.
     */
    public void displayMessage(ChatMessage message) {

        adapter.add(message);
        scroll();

    }

    private void scroll() {
        // Selects the last row; on an empty list this passes -1.
        messagesContainer.setSelection(messagesContainer.getCount() - 1);
    }

    /**
     * Rebuilds the list from the chapter's script with every row flagged as speaking, showing the
     * still image in place of the video.
     */
    private void loadchat() {


        LoadingVideo.setVisibility(View.INVISIBLE);
        VideoImage.setVisibility(View.VISIBLE);
        VideoImage.setImageResource(R.drawable.roboteacher);
        messagesContainer.removeAllViewsInLayout();
        messagesContainer.setAdapter(null);
        // Clearing drops the header message, so after this chatHistory holds only script rows and
        // index i matches the script row used by MyTimerTask.
        chatHistory.clear();
        Chno=globalVariable.getChno();
        langX=globalVariable.getLangx();

        dbr = dbx.getReadableDatabase();
        // Returns chscript rows for the current chapter with columns 0 to 4 being chno, linetext,
        // gline, charx and hline, in the order the query returns them.
        Cursor cursor1= dbr.query(TABLE_SCRIPT,
                new String[] {KEY_ID,KEY_LINETEXT,KEY_GLINE,KEY_CHARX,KEY_HLINE},
                KEY_ID+"=?",new String[] { String.valueOf(Chno) },
                null,null,null,null
        );


        cursor1.moveToLast();

        cursor1.moveToFirst();

        // countx rows are read; with zero rows the loop is skipped and an empty list is shown.
        countx=cursor1.getCount();
        cursor1.moveToFirst();
        lastline=0;
        for (int i=0; i<countx; i++){
            ChatMessage msg=new ChatMessage();
            msg.setId(i);//dummy
            msg.setisSpeaking(true);
            // Rows alternate sides by parity: rows 0, 2, 4 have me = false and rows 1, 3, 5 have
            // me = true.
            if ((i&1)==0) {
                msg.setMe(false);
            } else {
                msg.setMe(true);
            }
            // The etag holds the English line text, which MyTimerTask later passes to
            // text-to-speech.
            msg.setEtag(cursor1.getString(1));
            langX=globalVariable.getLangx();
            // Hindi shows column 4 (hline) under each line; any other language shows column 2
            // (gline).
            if(langX.equalsIgnoreCase("Hindi")) {
                msg.setGujMessage(cursor1.getString(4));
            }
            else
            {
                msg.setGujMessage(cursor1.getString(2));
            }
            // Column 3 is charx, stored as the message's character code.
            msg.setCharacterCode(cursor1.getInt(3));

            chatHistory.add(msg);
            // Advances to the next row; after the last row the cursor moves past the end and the
            // loop ends on its count.
            cursor1.moveToPosition(i+1);
        }


        cursor1.close();
        dbr.close();
        // The adapter starts empty and is filled through displayMessage, so each row is added in
        // order and the list ends scrolled to the bottom.
        adapter = new ChatAdapter(Level3Page5Activity.this, new ArrayList<ChatMessage>());
        messagesContainer.setAdapter(adapter);
        for(int i=0; i<chatHistory.size(); i++) {
            displayMessage(chatHistory.get(i));
            msg.setisSpeaking(true);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Same load as loadchat but rows are flagged not speaking, the video is left as it is, and
     * rows are appended to the existing chatHistory, after the header when called from
     * initControls.
     */
    private void ResetChat() {
        messagesContainer.setAdapter(null);
        VideoImage.setVisibility(View.VISIBLE);
        VideoImage.setImageResource(R.drawable.roboteacher);

        Chno = globalVariable.getChno();
        dbr = dbx.getReadableDatabase();
        langX=globalVariable.getLangx();
        Cursor cursor1 = dbr.query(TABLE_SCRIPT,
                new String[]{KEY_ID, KEY_LINETEXT, KEY_GLINE, KEY_CHARX, KEY_HLINE},
                KEY_ID + "=?", new String[]{String.valueOf(Chno)},
                null, null, null, null
        );
        cursor1.moveToLast();
        cursor1.moveToFirst();
        countx = cursor1.getCount();
        cursor1.moveToFirst();
        // lastline is reset on each load.
        lastline = 0;
        for (int i = 0; i < countx; i++) {
            ChatMessage msg = new ChatMessage();
            msg.setId(i);//dummy
            msg.setisSpeaking(false);
            if ((i & 1) == 0) {
                msg.setMe(false);
            } else {
                msg.setMe(true);
            }
            msg.setEtag(cursor1.getString(1));
            langX = globalVariable.getLangx();
            if(langX.equalsIgnoreCase("Hindi")) {
                msg.setGujMessage(cursor1.getString(4));
            }
            else
            {
                msg.setGujMessage(cursor1.getString(2));
            }
            msg.setCharacterCode(cursor1.getInt(3));


            chatHistory.add(msg);
            cursor1.moveToPosition(i + 1);
        }


        cursor1.close();
        dbr.close();
        // A new adapter is bound each time, so the one onResume and highlightListItem use is
        // always the latest built here or in loadchat.
        adapter = new ChatAdapter(Level3Page5Activity.this, new ArrayList<ChatMessage>());
        messagesContainer.setAdapter(adapter);
        for (int i = 0; i < chatHistory.size(); i++) {
            displayMessage(chatHistory.get(i));

        }
        adapter.notifyDataSetChanged();

    }
    /**
     * Shows a toast built from the custom toast layout with the Gujarati asset font; any
     * exception, such as a missing font asset, is swallowed and no toast appears.
     */
    public void displayToast(Context context, String text, int duration ) {
        try {

            View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            View toastView = layout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) layout.findViewById(R.id.image);

            TextView toastTextView = (TextView) layout.findViewById(R.id.text);
            toastTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));
            toastTextView.setText(text);
            Random rand = new Random();
            int Max = 40;
            int Min = 0;
            int xShift = rand.nextInt(Max - Min) + Min;
            Min = 0;
            Max = 600;

            int yShift = rand.nextInt(Max - Min) + Min;
            Toast toast = new Toast(context);
            // Placed at the bottom centre with no offset.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (duration == SHORT_TOAST)  toast.setDuration(Toast.LENGTH_SHORT);
            else       toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {

        // shutdown releases the speech engine; it is only done here since the activity is ending.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Timers are nulled after cancelling so the null checks elsewhere see them as gone.
        if (timer!=null) {
            timer.cancel();
            timer=null;
        }
        if (timer2!=null) {
            timer2.cancel();
            timer2=null;
        }
        super.onDestroy();
    }
    @Override
    public void onPause(){
        // Stops speech and ticking while the page is hidden; a run does not resume on its own, and
        // Intervalx keeps its value until the next Speak All.
        if (tts!=null) tts.stop();
        if (timer!=null) {
            timer.cancel();
            timer=null;
        }
        if (timer2!=null) {
            timer2.cancel();
            timer2=null;
        }
        super.onPause();
    }
    @Override
    public void onBackPressed() {

        // Back always goes explicitly to page 4 and finishes this page, whatever the back stack
        // holds.
        Intent myIntent = new Intent(Level3Page5Activity.this, Level3Page4Activity.class);
        startActivity(myIntent);

        finish();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The voice uses the device default locale, not the Hindi/Gujarati setting, so Hindi
            // finish text is read with that locale.
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                Button btn = (Button) findViewById(R.id.speakbutton);
                // The speak button is enabled only when init succeeded and the locale is usable;
                // otherwise it keeps its state from the layout.
                btn.setEnabled(true);

            }
        } else {
            Log.e("TTS", "Failed");
        }
    }

    /**
     * check TTS data for languages
     */
    private void checkTTS() {
        // Asks the installed engine to check its voice data, tagged with CHECK_CODE; with no
        // engine to handle it, the error is only logged.
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkIntent, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds the adapter built in onCreate or during the last load.
        messagesContainer.setAdapter(adapter);
        // Highlighting countx and then 0 leaves row 0 as the selected item.
        highlightListItem(countx);
        highlightListItem(0);
    }

    /**
     * Marks the row as selected in the adapter and scrolls so the list selection is the row before
     * it, e.g. position 3 selects row 3 and scrolls to row 2.
     */
    private void highlightListItem(int lastItemCheckedPosition) {
        adapter.setSelectedItem(lastItemCheckedPosition);
        messagesContainer.setSelection(lastItemCheckedPosition -1);
    }
    /**
     * One tick speaks the line at Intervalx, or awards the points once every line has been spoken.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread; the work is posted to the UI thread because it touches
            // views, the adapter and the player.
            Chno=globalVariable.getChno();
            runOnUiThread(new Runnable(){
                public void run() {

                    dbr = dbx.getReadableDatabase();
                    Cursor cursor = dbr.query(TABLE_SCRIPT,
                            new String[] {KEY_ID, KEY_LINETEXT},
                            KEY_ID+"=?",new String[] { String.valueOf(Chno) },
                            null,null,null,null
                    );

                    // The row count is queried on every tick, so it reflects the database at that
                    // moment, not countx.
                    if (Intervalx <cursor.getCount()) {
                        cursor.moveToPosition(Intervalx);


                        messagesContainer.setItemChecked(Intervalx,true);

                        highlightListItem(Intervalx);
                        // A throwaway adapter over chatHistory is used only to read the message at
                        // Intervalx; this relies on loadchat having filled chatHistory with script
                        // rows in query order.
                        ChatAdapter chp=new ChatAdapter(Level3Page5Activity.this, chatHistory);
                        ChatMessage msg=new ChatMessage();


                        String textData=chp.getItem(Intervalx).getEtag();

                        // nextInt(5) + 1 gives 1 to 5, so each case picks one of five fixed
                        // packaged video resources by id.
                        int newPos = (new Random().nextInt(5)) + 1;
                        switch (newPos) {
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
                                break;
                        }

                        LoadingVideo.setVisibility(View.VISIBLE);
                        VideoImage.setVisibility(View.INVISIBLE);
                        LoadingVideo.start();

                        // When a clip ends another random clip starts, so the animation keeps
                        // looping until Waiter stops playback.
                        LoadingVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                int newPos = (new Random().nextInt(5)) + 1;
                                Log.d("speakx","New pos = "+newPos);
                                switch (newPos) {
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
                                        break;
                                }

                                LoadingVideo.start();
                            }
                        });

                        // QUEUE_ADD queues the line behind any line still being spoken, e.g. a 6 s
                        // line is not cut off by the tick 5 s later.
                        tts.speak(textData, TextToSpeech.QUEUE_ADD, null);
                        // Makes sure the video plays while talking
                        Waiter waiter = new Waiter();
                        waiter.execute();
                        // When Intervalx reaches the row count, the next tick takes the finish
                        // branch below.
                        Intervalx++;
                        cursor.close();
                        dbr.close();
                    }
                    else if (Intervalx>=cursor.getCount()) {

                        dbr = dbx.getReadableDatabase();
                        Cursor cursorx = dbr.query(TABLE_LEVEL3,
                                new String[] {KEY_ID,KEY_SCORE,KEY_GLINES},
                                KEY_ID+"=?",new String[] { String.valueOf(Chno) },
                                null,null,null,null
                        );
                        // The level3 row for this chapter must exist; its score and glines are
                        // copied into Globals before the update.
                        cursorx.moveToFirst();
                        globalVariable.setScore(cursorx.getInt(1));
                        globalVariable.setCline(cursorx.getInt(2));
                        cursorx.close();
                        dbr.close();

                        // Both values rise by 50, e.g. score 120 and glines 30 become 170 and 80,
                        // and showscore is set to 1.
                        int scorex=globalVariable.getScore() + 50;
                        int lines=globalVariable.getCline() + 50;
                        dbw = dbx.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, scorex);
                        values.put(KEY_SHOWSCORE, 1);
                        values.put(KEY_GLINES, lines);
                        dbw.update(TABLE_LEVEL3, values, KEY_ID+" = ?",
                                new String[] { Chno });

                        dbw.close();
                        VideoImage.setImageResource(R.drawable.congratulation);
                        VideoImage.setVisibility(View.VISIBLE);

                        if(langX.equalsIgnoreCase("Hindi")) {
                            displayToast(getApplicationContext()," RoboTeacher के साथ साथै बोलने का अभ्यास पूर्ण करने के लिए आप को  50  पॉइंट्स मिलते हैं , अब इस चैप्टर में आपका टोटल स्कोर  " + scorex + " हो गया है  .", LONG_TOAST);

                        }
                        else {

                            displayToast(getApplicationContext()," સાંભળીને બોલવાની  પ્રેકટીસ પુરી કરવા માટે તમને 50  પોઈન્ટ મળે છે, હવે આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર " + scorex + " થઇ ગયો છે .", LONG_TOAST);

                        }

                        if(langX.equalsIgnoreCase("Hindi")) {
                            tts.speak("अभिनन्दन ! आपको इस विभाग का अभ्यास पूर्ण करने के लिए " + " 50 पॉइंट्स मिलते हैं. अब इस चैप्टर में आपका टोटल स्कोर " + scorex + " हो गया है.", TextToSpeech.QUEUE_ADD, null);

                        }
                        else {


                            tts.speak("Congratulation,  you have got " + "50 points for listening. Your total score in this chapter is now" +scorex, TextToSpeech.QUEUE_ADD, null);
                        }
                        // Setting the label to Reset means the next press rebuilds the list,
                        // rather than being read as Speak All or Stop.
                        Button btn = (Button) findViewById(R.id.speakbutton);
                        btn.setText("Reset");
                        // Cancelling here ends the run, so the 50 points are added once per run;
                        // another run can add them again.
                        timer.cancel();

                    }
                }
            });

        }
    }
    // Background task that waits until speaking is complete, then shows the photo
    class Waiter extends AsyncTask<Void, Void, Void> {

        // The thread runs in the background
        @Override
        protected Void doInBackground(Void... voids)
        {
            // Polls the engine every 100 ms off the UI thread until no speech is queued or
            // playing; an interrupted sleep just continues the loop.
            while (tts.isSpeaking()) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Runs on the UI thread once the engine is idle, replacing the animation with the
            // still image; since a Waiter starts every tick, this happens when the whole queue
            // empties.
            super.onPostExecute(result);
            LoadingVideo.stopPlayback();
            VideoImage.setImageResource(R.drawable.roboteacher);
            VideoImage.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Public and taking a View so it can serve as a layout onClick handler; it does the same
     * completion update and navigation as the next button.
     */
    public void ShowScore(View v)
    {

        String     ChnoX=globalVariable.getChno();

        SQLiteDatabase db = dbx.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_ID, ChnoX);
        contentValues.put(KEY_COMPLETED, 1);
        db.update(TABLE_LEVEL3, contentValues, "chno = ?", new String[]{ChnoX});
        db.close();

        Intent myIntent = new Intent(this, ChapterScoreActivity.class);
        startActivity(myIntent);
        finish();
    }
    /**
     * A native method.
     */
    public native String stringFromJNI();


}
