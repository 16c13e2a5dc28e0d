/*
 * Shows one chapter's conversation script from the chscript table as a chat list and, on request,
 * speaks its lines one at a time through text-to-speech while short video clips play, then adds 50
 * to the chapter's score and line count in the level3 table. onCreate reads the chapter from the
 * Globals application object and sets up the views, and initControls and ResetChat fill the list
 * with rows whose speaking flag is false. Pressing "Speak All" calls loadchat to rebuild the list,
 * then starts a Timer whose MyTimerTask uses the static Intervalx as the index of the next line.
 * Each tick highlights that line, speaks it and starts a Waiter that restores the still image once
 * speech ends. When Intervalx reaches the row count, the tick writes the score and relabels the
 * button "Reset"; the Next button instead only marks the chapter completed.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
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
 * Implements OnInitListener so onInit runs once the TextToSpeech engine created in onCreate has
 * started, and that is where the speak button gets enabled.
 */
public class PageSevenThree extends AppCompatActivity implements TextToSpeech.OnInitListener{

    /**
     * Every query and update below opens its database through this handler, and the read paths
     * close that database again after each query.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    ChatMessage msg = new ChatMessage();
    private ImageView VideoImage;
    private VideoView LoadingVideo;
    static String DATABASE_NAME = "firstRead";
    private SQLiteDatabase dbr,dbw;
    /**
     * In chscript, chno selects the chapter, linetext is the line shown and spoken, and charx is
     * read as an int character code; KEY_ID also serves as the chapter key in level3.
     */
    public static final String TABLE_SCRIPT = "chscript";
    private static final String KEY_ID = "chno";
    private static final String KEY_LINETEXT = "linetext";
    private static final String KEY_CHARX = "charx";
    /**
     * In level3, each chapter row holds its score, convlines count, showscore flag and completed
     * flag, all updated by chapter number.
     */
    public static final String TABLE_LEVEL3 = "level3";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_CONVLINES = "convlines";
    private static final String KEY_SCORE = "score";
    /**
     * timer drives the line-by-line speaking; timer2 and counter are only cancelled and cleared in
     * onPause and onDestroy.
     */
    Timer timer ,timer2;
    MyTimerTask myTimerTask;
    private ListView messagesContainer;
    private TextToSpeech tts;
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST = 0;
    private ArrayList<ChatMessage> chatHistory;
    private ChatAdapter adapter;
    /**
     * Number of script rows for the current chapter, set whenever loadchat or ResetChat queries
     * chscript.
     */
    private int countx;
    private int lastline;
    CountDownTimer counter;
    private String Chno;
    /**
     * Index of the next script line to speak: set to 0 when "Speak All" starts and raised by one
     * after each spoken line. Being static, one value is shared by every instance of this
     * activity.
     */
    private static int Intervalx;
    private SQLiteDatabase db;
    Random random ;
    /**
     * Request code passed with the TTS data check in checkTTS.
     */
    private final int CHECK_CODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        tts = new TextToSpeech(this.getApplicationContext(), this);
        checkTTS();
        // The application object is cast to Globals, which supplies the chapter number as a string
        // and the section name used in the headers.
        Globals globals = (Globals) getApplicationContext();
        Chno =  globals.getChno();
        String chname =  globals.getSectionName();
        TextView headertxt = (TextView) findViewById(R.id.textinfo);
        headertxt.setText(chname + " Chapter " + Chno);
        LoadingVideo=(VideoView) findViewById(R.id.videoView);
        VideoImage =(ImageView) findViewById(R.id.Videoimage);
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        String sectionName =  globals.getSectionName();
        TextView Sections = (TextView) findViewById(R.id.textView4) ;
        TextView Chapters = (TextView) findViewById(R.id.textView5) ;
        TextView Pages = (TextView) findViewById(R.id.textView6) ;
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        // listeners
        Sections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextIntent = new Intent(getApplicationContext(), ConversationActivity.class);
                startActivity(nextIntent);
            }
        });

        Chapters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextIntent = new Intent(getApplicationContext(), ExplainActivity.class);
                startActivity(nextIntent);
            }
        });
        Pages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextIntent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(nextIntent);
            }
        });
        // set header texts
        Sections.setText(sectionName) ;
        Chapters.setText("Chapter " + Chno);
        // The page number is fixed at 7 for this screen.
        Pages.setText("Page " + "7");

        // Calculate Buttons size
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Width and height in inches are pixels divided by dots per inch, and the diagonal is
        // found with Pythagoras. For 1080 by 1920 at 480 dpi that is 2.25 and 4.0 inches, a
        // diagonal of about 4.59, so borderwidth is (int) 2.29 = 2.
        double wi = (double) width / (double) displayMetrics.densityDpi;
        double hi = (double) height / (double) displayMetrics.densityDpi;
        double screenInches = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));
        int borderwidth = (int) (screenInches/2 );
        final Button buttonspeak = (Button)findViewById(R.id.speakbutton);
        buttonspeak.setWidth(borderwidth);
        final Button buttonnext = (Button)findViewById(R.id.nextbutton);
        buttonnext.setWidth(borderwidth);
        // Next does not play anything; ShowScore marks the chapter completed and leaves for the
        // score screen.
        buttonnext.setOnClickListener (new View.OnClickListener(){
            public void onClick (View v) {
                ShowScore(buttonnext);
            }
        });
        // Must run before onResume, which uses messagesContainer and the adapter that initControls
        // and its call to ResetChat create.
        initControls();
        buttonspeak.setHeight(30);
                    // The button's label selects its action through a case-insensitive compare.
                    // "Speak All" starts playback and changes the label to "Stop". "Reset", set by
                    // the final timer tick, and any other label, including "Stop", both halt
                    // speech and the timer and rebuild the list.
                    buttonspeak.setOnClickListener (new View.OnClickListener(){

                public void onClick (View v) {
                    if (buttonspeak.getText().toString().equalsIgnoreCase("Speak All")) {
                        VideoImage.setImageResource(R.drawable.roboteacher);
                        // loadchat clears chatHistory before filling it, so in speaking mode index
                        // i of chatHistory is row i of the chapter query, which the timer task
                        // relies on.
                        loadchat();
                        messagesContainer.smoothScrollToPosition(0);
                        buttonspeak.setText("Stop");
                        // A timer left from an earlier run is cancelled first, so two tasks never
                        // advance Intervalx at the same time.
                        if (timer != null) {
                            timer.cancel();
                        }
                        Intervalx = 0;
                        timer = new Timer();
                        myTimerTask = new MyTimerTask();
                        // The first line comes 1.5 seconds after the press, then one every 5
                        // seconds whatever its length; the task runs on the Timer thread and moves
                        // its work to the UI thread itself.
                        timer.schedule(myTimerTask, 1500, 5000);

                    } else if (buttonspeak.getText().toString().equalsIgnoreCase("Reset")) {
                        buttonspeak.setText("Speak All");
                        if (tts != null) {
                            tts.stop();
                        }
                        if (timer != null) {
                            timer.cancel();
                        }
                        // The list is emptied and chatHistory replaced before ResetChat refills it
                        // from the database with speaking flags off, then a chapter heading
                        // message is appended.
                        messagesContainer.removeAllViewsInLayout();
                        messagesContainer.setAdapter(null);
                        chatHistory.clear();
                        ChatMessage msg = new ChatMessage();
                        chatHistory = new ArrayList<ChatMessage>();
                        ResetChat();
                        msg.setId(0);
                        msg.setisSpeaking(true);
                        msg.setMessage("Chapter : " + Chno);
                        msg.setGujMessage(" Speak :   \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aaa\u0aa3  \u0aa4\u0aae\u0abe\u0ab0\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0a9b\u0ac7,  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2 Speak All \u0aac\u0a9f\u0aa8  \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb , \u0aa6\u0ab0\u0ac7\u0a95 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0aa8\u0ac0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0aac\u0acb\u0ab2\u0acb, \u0a8f\u0ab5\u0abe \u0a9c \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0a95\u0ab0\u0ab5\u0abe\u0aa8\u0acb \u0aaa\u0acd\u0ab0\u0aaf\u0aa4\u0acd\u0aa8 \u0a95\u0ab0\u0acb. \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa8\u0ac0\u0a9a\u0ac7 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0acb English \u0aae\u0abe\u0a82 \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7 \u0a85\u0aa8\u0ac7 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0aa4\u0aa5\u0abe \u0ab8\u0abe\u0aa5\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0aaa\u0aa3 English \u0aae\u0abe\u0a82 \u0a9b\u0ac7,  \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0  \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0aa8\u0ac0  \u0aae\u0aa6\u0aa6 \u0ab5\u0a97\u0ab0 \u0aa4\u0aae\u0abe\u0ab0\u0abe \u0aae\u0aa8\u0aae\u0abe\u0a82  English  \u0aad\u0abe\u0ab7\u0abe\u0aa8\u0ac1\u0a82  \u0aaf\u0acb\u0a97\u0acd\u0aaf \u0ab8\u0a82\u0a95\u0ab2\u0aa8  \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa5\u0ab6\u0ac7 .  ");
                        msg.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                        chatHistory.add(msg);
                        messagesContainer.smoothScrollToPosition(0);
                    } else {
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
                        ChatMessage msg = new ChatMessage();
                        chatHistory = new ArrayList<ChatMessage>();
                        ResetChat();
                        msg.setId(0);
                        msg.setisSpeaking(true);
                        msg.setMessage("Chapter : " + Chno);
                        msg.setGujMessage(" Speak :   \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aaa\u0aa3  \u0aa4\u0aae\u0abe\u0ab0\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0a9b\u0ac7,  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2 Speak All \u0aac\u0a9f\u0aa8  \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb , \u0aa6\u0ab0\u0ac7\u0a95 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0aa8\u0ac0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0aac\u0acb\u0ab2\u0acb, \u0a8f\u0ab5\u0abe \u0a9c \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0a95\u0ab0\u0ab5\u0abe\u0aa8\u0acb \u0aaa\u0acd\u0ab0\u0aaf\u0aa4\u0acd\u0aa8 \u0a95\u0ab0\u0acb. \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa8\u0ac0\u0a9a\u0ac7 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0acb English \u0aae\u0abe\u0a82 \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7 \u0a85\u0aa8\u0ac7 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0aa4\u0aa5\u0abe \u0ab8\u0abe\u0aa5\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0aaa\u0aa3 English \u0aae\u0abe\u0a82 \u0a9b\u0ac7,  \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0  \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0aa8\u0ac0  \u0aae\u0aa6\u0aa6 \u0ab5\u0a97\u0ab0 \u0aa4\u0aae\u0abe\u0ab0\u0abe \u0aae\u0aa8\u0aae\u0abe\u0a82  English  \u0aad\u0abe\u0ab7\u0abe\u0aa8\u0ac1\u0a82  \u0aaf\u0acb\u0a97\u0acd\u0aaf \u0ab8\u0a82\u0a95\u0ab2\u0aa8  \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa5\u0ab6\u0ac7 .  ");
                        msg.setDate(DateFormat.getDateTimeInstance().format(new Date()));
                        chatHistory.add(msg);
                        messagesContainer.smoothScrollToPosition(0);
                    }

                }
            });
    }

    /**
     * Builds a new chatHistory that starts with a chapter heading message (id 0, on the
     * setMe(true) side, with the Gujarati instruction text). ResetChat then appends the script
     * rows, so in this state the heading sits at position 0 and script line k at position k+1.
     */
    private void initControls() {
        messagesContainer = (ListView) findViewById(R.id.messagesContainer);
        ChatMessage msg = new ChatMessage();
        messagesContainer.setAdapter(null);
        chatHistory = new ArrayList<ChatMessage>();
        msg.setId(0);
        msg.setMe(true);
        msg.setisSpeaking(true);
        msg.setMessage("Chapter : " + Chno);
        msg.setGujMessage(" Speak :   \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aaa\u0aa3  \u0aa4\u0aae\u0abe\u0ab0\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0a9b\u0ac7,  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2 Speak All \u0aac\u0a9f\u0aa8  \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95  \u0a95\u0ab0\u0acb , \u0aa6\u0ab0\u0ac7\u0a95 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0aa8\u0ac0 \u0ab8\u0abe\u0aa5\u0ac7 \u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0aac\u0acb\u0ab2\u0acb, \u0a8f\u0ab5\u0abe \u0a9c \u0a89\u0a9a\u0acd\u0a9a\u0abe\u0ab0 \u0a95\u0ab0\u0ab5\u0abe\u0aa8\u0acb \u0aaa\u0acd\u0ab0\u0aaf\u0aa4\u0acd\u0aa8 \u0a95\u0ab0\u0acb. \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa8\u0ac0\u0a9a\u0ac7 \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0acb English \u0aae\u0abe\u0a82 \u0a86\u0aaa\u0ac7\u0ab2 \u0a9b\u0ac7 \u0a85\u0aa8\u0ac7 \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0aa4\u0aa5\u0abe \u0ab8\u0abe\u0aa5\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0aaa\u0aa3 English \u0aae\u0abe\u0a82 \u0a9b\u0ac7,  \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0  \u0ab5\u0abe\u0a95\u0acd\u0aaf\u0aa8\u0ac0  \u0aae\u0aa6\u0aa6 \u0ab5\u0a97\u0ab0 \u0aa4\u0aae\u0abe\u0ab0\u0abe \u0aae\u0aa8\u0aae\u0abe\u0a82  English  \u0aad\u0abe\u0ab7\u0abe\u0aa8\u0ac1\u0a82  \u0aaf\u0acb\u0a97\u0acd\u0aaf \u0ab8\u0a82\u0a95\u0ab2\u0aa8  \u0a86 \u0ab5\u0abf\u0aad\u0abe\u0a97 \u0aae\u0abe\u0a82 \u0aa5\u0ab6\u0ac7 .  ");
        msg.setDate(DateFormat.getDateTimeInstance().format(new Date()));
        chatHistory.add(msg);
        ResetChat();
    }

    /**
     * The message is added through the adapter, not to chatHistory, and the list then jumps to its
     * last row.
     */
    public void displayMessage(ChatMessage message) {
        adapter.add(message);
        scroll();
    }

    private void scroll() {
        messagesContainer.setSelection(messagesContainer.getCount() - 1);
    }

    /**
     * Rebuilds the list for playback. Every row gets speaking set to true, and sides alternate by
     * index parity: rows 0, 1, 2 get setMe false, true, false.
     */
    private void loadchat() {
        LoadingVideo.setVisibility(View.INVISIBLE);
        VideoImage.setVisibility(View.VISIBLE);
        VideoImage.setImageResource(R.drawable.roboteacher);
        messagesContainer.removeAllViewsInLayout();
        messagesContainer.setAdapter(null);
        chatHistory.clear();
        Globals globals = (Globals) getApplicationContext();
        Chno =  globals.getChno();
        Button buttonspeak = (Button)findViewById(R.id.speakbutton);
        dbr = dbx.getReadableDatabase();
        Cursor cursor = dbr.query(TABLE_SCRIPT,
                new String[] { KEY_ID,KEY_LINETEXT,KEY_CHARX }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        // After these moves the cursor sits on the first row. The loop reads row i, then moves to
        // i+1, which goes past the end after the last row without being read.
        cursor.moveToLast();
        cursor.moveToFirst();
        countx = cursor.getCount();
        cursor.moveToFirst();
        lastline = 0;
        // A chapter with no script rows gives countx 0, so nothing is added and the list stays
        // empty.
        for (int i = 0; i< countx; i++) {
            ChatMessage MSG = new ChatMessage();
            MSG.setId(i);
            MSG.setisSpeaking(true);
            if ((i & 0x01) == 0)
                MSG.setMe(false);
            else
                MSG.setMe(true);
            MSG.setMessage(cursor.getString(1));
            // The third column (charx) is passed as the character code for each line.
            MSG.setCharacterCode(cursor.getInt(2));
            chatHistory.add(MSG);
            cursor.moveToPosition(i+1);
        }
        cursor.close();
        // The database is closed after each query and reopened by the next getReadableDatabase
        // call.
        dbr.close();
        // The adapter gets its own empty list and is filled through displayMessage, so its list
        // and chatHistory are separate lists with the same messages.
        adapter = new ChatAdapter(this, new ArrayList<ChatMessage>());
        messagesContainer.setAdapter(adapter);

        for (int i = 0; i < chatHistory.size(); i++) {
            displayMessage(chatHistory.get(i));
            msg.setisSpeaking(true);
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Same query and loop as loadchat, but speaking flags are false and chatHistory is not cleared
     * first. The rows are appended after whatever it already holds, such as the heading from
     * initControls, and every entry is shown.
     */
    private void ResetChat() {
        messagesContainer.setAdapter(null);
        VideoImage.setVisibility(View.VISIBLE);
        VideoImage.setImageResource(R.drawable.roboteacher);
        Globals globals = (Globals) getApplicationContext();
        Chno =  globals.getChno();
        Button buttonspeak = (Button)findViewById(R.id.speakbutton);
        dbr = dbx.getReadableDatabase();
        Cursor cursor = dbr.query(TABLE_SCRIPT,
                new String[] { KEY_ID,KEY_LINETEXT,KEY_CHARX }, KEY_ID + "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        cursor.moveToLast();
        cursor.moveToFirst();
        countx = cursor.getCount();
        cursor.moveToFirst();
        lastline = 0;
        for (int i = 0; i< countx; i++) {
            ChatMessage MSG = new ChatMessage();
            MSG.setId(i);
            MSG.setisSpeaking(false);
            if ((i & 0x01) == 0)
                MSG.setMe(false);
            else
                MSG.setMe(true);
            MSG.setMessage(cursor.getString(1));
            MSG.setCharacterCode(cursor.getInt(2));
            chatHistory.add(MSG);
            cursor.moveToPosition(i+1);
        }
        cursor.close();
        dbr.close();
        adapter = new ChatAdapter(this, new ArrayList<ChatMessage>());
        messagesContainer.setAdapter(adapter);

        for (int i = 0; i < chatHistory.size(); i++) {
            displayMessage(chatHistory.get(i));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows a custom toast using the Gujarati font from the app's assets, centred at the bottom.
     * SHORT_TOAST (0) gives a short duration and any other value a long one. Any exception, such
     * as a missing font asset, is caught and the toast is skipped without notice.
     */
    public void displayToast(Context context, String msg, int duration ) {
        try {
            // Features of Toast, shape
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            View toast_layout_root = layout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) layout.findViewById(R.id.image);
            TextView text = (TextView) layout.findViewById(R.id.text);
            AssetManager am = this.getAssets();
            Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Lohit-Gujarati.ttf");
            text.setTypeface(tf);
            text.setText(msg);

            Random random = new Random();
            int x = random.nextInt(40);
            int y = random.nextInt(600);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (duration == SHORT_TOAST)
                toast.setDuration(Toast.LENGTH_SHORT);
            else
                toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toast_layout_root);
            toast.show();
        } catch (Exception e) {
        }

    }

    public native String stringFromJNI();
    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if(timer!=null)
        {
            timer.cancel();
            timer = null;
        }
        if(timer2!=null)
        {
            timer2.cancel();
            timer2 = null;
        }
        if (counter != null) {
            counter.cancel();
            counter = null;
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {

        if (tts != null) {
            tts.stop();
        }
        if(timer!=null)
        {
            timer.cancel();
            timer = null;
        }
        if(timer2!=null)
        {
            timer2.cancel();
            timer2 = null;
        }
        if (counter != null) {
            counter.cancel();
            counter = null;
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        Intent nextIntent = new Intent(this, Level3Page5Activity.class);
        startActivity(nextIntent);
        finish();

    }


    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            //Set language
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                Button buttonspeak = (Button)findViewById(R.id.speakbutton);
                buttonspeak.setEnabled(true);
            }
            //Check the documentation for other possible result codes.
            //For example, the language may be available for the locale,
            //but not for the specified country and variant.

        } else {
            Log.e("TTS", "Failed");
        }

    }



    //Check Text to speech
    private void checkTTS() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkIntent, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

    /**
     * Sets completed to 1 for the chapter's level3 row without changing its score. Writing chno
     * with its own value leaves the key unchanged, and a chapter with no row is updated silently
     * in zero rows.
     */
    public void ShowScore(View view) {

        String chapno = ((Globals) this.getApplicationContext()).getChno();
        SQLiteDatabase db = dbx.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID , chapno);
        values.put(KEY_COMPLETED,1);
        db.update(TABLE_LEVEL3 , values , KEY_ID + " = ?" , new String[] {chapno});
        db.close();
        Intent nextIntent = new Intent(this, AllScoreActivity.class);
        startActivity(nextIntent);
        finish();
    }


    /**
     * run executes on the Timer's background thread and reads Globals there. All database and view
     * work is posted with runOnUiThread, because views may only be changed on the main thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Globals globals = (Globals) getApplicationContext();
            Chno =  globals.getChno();
            int Currscore =  globals.getScore();
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    String data = "Completed";
                    dbr = dbx.getReadableDatabase();
                    // The script is queried again on every tick, only to compare Intervalx with
                    // the current row count.
                    Cursor cursor = dbr.query(TABLE_SCRIPT,
                            new String[] { KEY_ID,KEY_LINETEXT }, KEY_ID + "=?",
                            new String[] { String.valueOf(Chno) }, null, null, null, null);

                    if(Intervalx<cursor.getCount())
                    {
                        cursor.moveToPosition(Intervalx);
                        messagesContainer.setItemChecked(Intervalx , true);
                        highlightListItem(Intervalx);
                        // A throwaway adapter over chatHistory is used only to fetch the text at
                        // Intervalx and is never attached to the list. After loadchat, index
                        // Intervalx is the same row as the cursor position.
                        ChatAdapter adapter =  new ChatAdapter(PageSevenThree.this, chatHistory);
                        ChatMessage Item = new ChatMessage();
                        data = adapter.getItem(Intervalx).getMessage();
                        Random rn = new Random();
                        // nextInt(5)+1 yields 1 to 5 inclusive, so one of the clips one to five is
                        // picked.
                        int pos = rn.nextInt(5)+1;
                        switch (pos) {
                            case 1:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.one));
                                break;
                            case 2:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.two));
                                break;
                            case 3:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.three));
                                break;
                            case 4:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.four));
                                break;
                            case 5:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.five));
                                break;
                            default:
                                LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.six));
                        }
                        LoadingVideo.setVisibility(View.VISIBLE);
                        VideoImage.setVisibility(View.INVISIBLE);

                        LoadingVideo.start();
                        // On each clip's end, another random clip is chosen and started, so video
                        // keeps playing until Waiter calls stopPlayback.
                        LoadingVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Random rn = new Random();
                                int newpos = rn.nextInt(5)+1;
                                Log.d("speakx" , "New pos = " + newpos);
                                   switch (newpos) {
                                    case 1:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.one));
                                        break;
                                    case 2:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.two));
                                        break;
                                    case 3:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.three));
                                        break;
                                    case 4:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.four));
                                        break;
                                    case 5:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.five));
                                        break;
                                    default:
                                        LoadingVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.six));
                                }
                                LoadingVideo.start();
                            }
                        });

                        // QUEUE_ADD puts the line behind any speech still playing, so a line
                        // longer than the 5 second tick delays the ones after it.
                        tts.speak(data, TextToSpeech.QUEUE_ADD, null);
                        // The index is raised only after the line is queued, so the next tick
                        // speaks the following row.
                        new Waiter().execute();
                        Intervalx = Intervalx + 1;
                        cursor.close();
                        dbr.close();
                     }

                    else if (Intervalx>=cursor.getCount()) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        dbr = dbx.getReadableDatabase();
                        // The chapter must already have a level3 row, because the cursor is read
                        // without checking the result of moveToFirst. Each full run through the
                        // script adds another 50.
                        Cursor cursor1 = dbr.query(TABLE_LEVEL3,
                                new String[]{KEY_ID, KEY_SCORE , KEY_CONVLINES }, KEY_ID + "=?",
                                new String[]{String.valueOf(Chno)}, null, null, null, null);
                        cursor1.moveToFirst();
                        globals.setScore(cursor1.getInt(1));
                        globals.setCline(cursor1.getInt(2));
                        cursor1.close();
                        dbr.close();
                        int TotalScore = globals.getScore() + 50;
                        int TotalLines = globals.getCline() + 50;
                        dbw = dbx.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, TotalScore);
                        values.put(KEY_SHOWSCORE, 1);
                        values.put(KEY_CONVLINES, TotalLines);
                        values.put(KEY_COMPLETED,1);
                        dbw.update(TABLE_LEVEL3, values, KEY_ID + " = ?", new String[]{Chno});
                        dbw.close();

                        VideoImage.setImageResource(R.drawable.congratulation);
                        VideoImage.setVisibility(View.VISIBLE);
                        // The Gujarati toast and the spoken English message both include the new
                        // TotalScore.
                        displayToast(getApplicationContext()," \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ac0\u0aa8\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0  \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0aaa\u0ac1\u0ab0\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 50  \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ab3\u0ac7 \u0a9b\u0ac7, \u0ab9\u0ab5\u0ac7 \u0a86 \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0acb \u0a9f\u0acb\u0a9f\u0ab2 \u0ab8\u0acd\u0a95\u0acb\u0ab0 " + TotalScore + " \u0aa5\u0a87 \u0a97\u0aaf\u0acb \u0a9b\u0ac7 .",LONG_TOAST);
                        tts.speak("Congratulation,  you have completed this chapter , " +
                                "you have got 50 points for listening. Your total score in this chapter is now" + TotalScore, TextToSpeech.QUEUE_ADD, null);
                        Button buttonspeak = (Button)findViewById(R.id.speakbutton);
                        // With this label, the next press takes the reset branch, which rebuilds
                        // the list with speaking flags off.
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
     * Polls the engine every 100 ms on a background thread until speech ends, then on the UI
     * thread stops the video and brings back the still image. If isSpeaking already reports false
     * when the loop starts, the wait ends at once.
     */
    class Waiter extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... params) {


            while (tts.isSpeaking()) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {

                }
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            LoadingVideo.stopPlayback();
            VideoImage.setImageResource(R.drawable.roboteacher);
            VideoImage.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reattaches the adapter built by ResetChat or loadchat. The second call leaves the highlight
     * and scroll position on row 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        messagesContainer.setAdapter(adapter);
        highlightListItem(countx);
        highlightListItem(0);
    }
    /**
     * Passes the position to the adapter's setSelectedItem and scrolls the list to that row.
     */
    private void highlightListItem(int position) {
        adapter.setSelectedItem(position);
        messagesContainer.setSelection(position); // Scroll to the selected item
    }

}
