/*
 * Shows the saved scores for one chapter, reading the chapter number, section name, language and
 * paid flag from the app-wide Globals object. The section name picks which SQLite table to query,
 * and the single matching row becomes one map of labelled text lines in Hindi or Gujarati. The
 * total score picks a performance image, and the map is bound as the only row of a list through a
 * SimpleAdapter. A Timer blinks the title background for as long as the activity lives, and ads
 * load only for unpaid users. The public navigation methods start another activity and finish this
 * one.
 */
package com.bralarel.anmollenglish;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public  class ChapterScoreActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance; onCreate resets it to 0.
     */
    private static int Intervalx;
    private SQLiteDatabase dbw;
    private SQLiteDatabase dbr;
    ListView listView;
    static String DATABASE_NAME="firstRead";
    Timer timer;
    MyTimerTask myTimerTask;

    /**
     * Column names; KEY_ID holds the chapter number that each query matches against Chno.
     */
    private static final String KEY_ID = "chno";
    private static final String KEY_NAME = "echname";
    private static final String KEY_GNAME = "gchname";
    private static final String KEY_SCORE = "score";
    private static final String KEY_LWORDS = "lwords";
    private static final String KEY_TWORDS = "twords";
    private static final String KEY_TLINE = "tlines";
    private static final String KEY_LLINE = "llines";
    private static final String KEY_JLINE = "jlines";
    private static final String KEY_GJUMBLE = "gjumble";
    private static final String KEY_GLINE = "glines";
    private static final String KEY_L3JUMBLE = "l3jumble";
    private static final String KEY_L3LJUMBLE = "l3ljumble";
    private static final String KEY_CONVLINES = "convlines";


    /**
     * Sections map to tables: Spoken English to chapters, Native Speech to nativechapters,
     * Conversation to level3, Grammar to grammar.
     */
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_LEVEL3 = "level3";
    public static final String TABLE_GRAMMAR = "grammar";
    public static final String TABLE_NATIVE = "nativechapters";

    /**
     * Built as a field initializer with this activity as its Context; every database handle in
     * onCreate comes from it.
     */
    DatabaseHandler dbx= new DatabaseHandler(this);

    private String Chno;
    private String langX;
    private String SectionName = "Foundation";
    private SQLiteDatabase db ;

    /**
     * Stays 0 when the section matches none of the four queried sections, such as "Level 2", so
     * the lowest-band image is shown.
     */
    private  int Score;
    /**
     * A value of 1 means paid; any other value shows the banner and interstitial ads.
     */
    private int paid;

    private Globals  globalVariable ;
    private InterstitialAd interstitial;

    /**
     * Ordered from the lowest score band to the highest; the band checks below index into it.
     */
    int[] images = {R.drawable.not_good,R.drawable.good,R.drawable.very_good,R.drawable.veryvery_good, R.drawable.excellent };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_score);
        // The cast works only if the application class is Globals; it carries the state chosen on
        // earlier screens.
        globalVariable =  (Globals)getApplicationContext();
        this.paid = globalVariable.getPaid();
        dbr = dbx.getReadableDatabase();
        dbw = dbx.getWritableDatabase();
        langX = globalVariable.getLangx();
        // Ads load only for unpaid users; otherwise the banner keeps its layout visibility and
        // interstitial stays null.
        if (paid!=1)
        {
            AdView adView2 = (AdView)this.findViewById(R.id.adViewSplash);
            adView2.setVisibility(View.VISIBLE);
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // One request object is used for both the interstitial and the banner load.
            AdRequest adRequest2 = new AdRequest.Builder().build();
            // Load ads into Interstitial Ads
            interstitial.loadAd(adRequest2);
            // Load ads into Banner Ads
            adView2.loadAd(adRequest2);
            // The interstitial is shown as soon as it finishes loading, so it appears over this
            // screen without any user action.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });

        }



        Chno = globalVariable.getChno();
        SectionName = globalVariable.getSectionName();


        if (timer != null) {
            timer.cancel();
        }
        Intervalx = 0;

        // The first tick comes after 100 ms and then one every 300 ms, so a full yellow-then-blue
        // cycle of the title takes 600 ms.
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        timer.schedule(myTimerTask, 100, 300);

        ImageView imageView = (ImageView)this.findViewById(R.id.imagePreformance);

        // Holds exactly one map, so the list shows a single row.
        List<Map<String, String>> Chapterlist = new ArrayList<Map<String, String>>();
        Map<String, String> maplist;
        maplist = new HashMap<String, String>();
        TextView cscore = (TextView)this.findViewById(R.id.cscorex);


        dbr = dbx.getReadableDatabase();
        // Conversation scores live in the level3 table.
        if ("Conversation".equals(SectionName)){
            // The order of these columns fixes the getString indices below: 0 chno, 1 score, 2
            // llines, 3 tlines, 4 jlines, 5 gjumble, 6 glines.
            Cursor cursor = dbr.query(TABLE_LEVEL3,new String[]{KEY_ID,KEY_SCORE,KEY_LLINE,KEY_TLINE,KEY_JLINE,KEY_GJUMBLE,KEY_GLINE,KEY_CONVLINES},
                    KEY_ID + "=?",new String[]{String.valueOf(Chno)},
                    null, null, null, null);

            // The reads below assume a row exists for Chno.
            cursor.moveToFirst();
            // Any language other than Hindi, compared without case, gets the Gujarati labels.
            if (langX.equalsIgnoreCase("Hindi")) {
                    maplist.put("chnox", "Conversation - Chapter : " + cursor.getString(0));
                    maplist.put("llines", "Page 1 - वाक्यों सुनने के लिए  : " + cursor.getString(2) + " Points");
                    maplist.put("tlines", "Page 2 - सुनकर वाक्य बनाने के लिए  : " + cursor.getString(3) + "  Points");
                    maplist.put("jlines", "Page 3 - सोचकर वाक्य बनाने के लिए  : " + cursor.getString(4) + "  Points");
                    maplist.put("gjumble", "Page 4 -  हिंदी से English वाक्य बनाए के लिए  : " + cursor.getString(5) + "  Points");
                    maplist.put("glines", "Page 5 -  हिंदी देखकर English बोलने के लिए  : " + cursor.getString(6) + "  Points");
                    maplist.put("score", "इस चैप्टर में आपका टोटल स्कोर  : " + cursor.getString(1));
            }else{
                maplist.put("chnox", "Conversation - Chapter : " + cursor.getString(0));
                maplist.put("llines", "Page 1 - વાક્યો  સાંભળવા  માટે : " + cursor.getString(2) + " Points");
                maplist.put("tlines", "Page 2 - સાંભળીને વાક્ય શોધવા માટે : " + cursor.getString(3) + "  Points");
                maplist.put("jlines", "Page 3 - વિચારીને વાકય બનાવવા માટે : " + cursor.getString(4) + "  Points");
                maplist.put("gjumble", "Page 4 -  ગુજરાતી  જોઇને વાકય બનાવવા માટે : " + cursor.getString(5) + "  Points");
                maplist.put("glines", "Page 5 -  ગુજરાતી જોઇને English બોલવા માટે : " + cursor.getString(6) + "  Points");
                maplist.put("score", "આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : " + cursor.getString(1));
            }
            // The score column must hold integer text, or parseInt throws NumberFormatException.
            Score = Integer.parseInt(cursor.getString(1));
            cursor.close();

        }

        // Spoken English uses the chapters table with the same column order as the Conversation
        // query.
        if (SectionName.equals("Spoken English")){
            Cursor cursor = dbr.query(TABLE_CHAPTERS,new String[]{KEY_ID,KEY_SCORE,KEY_LLINE,KEY_TLINE,KEY_JLINE,KEY_GJUMBLE,KEY_GLINE,KEY_CONVLINES},
                    KEY_ID + "=?",new String[]{String.valueOf(Chno)},
                    null, null, KEY_ID + " DESC ", null);

            cursor.moveToFirst();

        if(langX.equalsIgnoreCase("Hindi")) {

               maplist.put("chnox", SectionName + " -  Chapter : " + cursor.getString(0));
               maplist.put("llines", "Page 1 - वाक्यों सुनने के लिए  : " + cursor.getString(2) + " Points");
               maplist.put("tlines", "Page 2 - सुनकर वाक्य बनाने के लिए  : " + cursor.getString(3) + "  Points");
               maplist.put("jlines", "Page 3 -  सोचकर वाक्य बनाने के लिए  : " + cursor.getString(4) + "  Points");
               maplist.put("gjumble", "Page 4 -  हिंदी से English वाक्य बनाने के लिए  : " + cursor.getString(5) + "  Points");
               maplist.put("glines", "Page 5 -  हिंदी देखकर English बोलने के लिए  : " + cursor.getString(6) + "  Points");
               maplist.put("score", " इस चैप्टर में आपका टोटल स्कोर  : " + cursor.getString(1));

        }else{
               maplist.put("chnox", SectionName + " -  Chapter : " + cursor.getString(0));
               maplist.put("llines", "Page 1 - વાક્યો  સાંભળવા  માટે : " + cursor.getString(2) + " Points");
               maplist.put("tlines", "Page 2 - સાંભળીને વાક્ય શોધવા માટે : " + cursor.getString(3) + "  Points");
               maplist.put("jlines", "Page 3 - વિચારીને વાકય બનાવવા માટે : " + cursor.getString(4) + "  Points");
               maplist.put("gjumble", "Page 4 -  ગુજરાતી  જોઇને વાકય બનાવવા માટે : " + cursor.getString(5) + "  Points");
               maplist.put("glines", "Page 5 -  ગુજરાતી જોઇને English બોલવા માટે : " + cursor.getString(6) + "  Points");
               maplist.put("score", "આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : " + cursor.getString(1));
            }

            Score = Integer.parseInt(cursor.getString(1));
            cursor.close();
        }

        // Native Speech reads only three page columns; the gjumble and glines keys are never set,
        // and SimpleAdapter binds a missing key as empty text.
        if (SectionName.equals("Native Speech")){
            Cursor cursor = dbr.query(TABLE_NATIVE,new String[]{KEY_ID,KEY_SCORE,KEY_LLINE,KEY_TLINE,KEY_JLINE},
                    KEY_ID + "=?",new String[]{String.valueOf(Chno)},
                    null, null, KEY_ID + " DESC ", null);

            cursor.moveToFirst();

            if(langX.equalsIgnoreCase("Hindi")){

                maplist.put("chnox", SectionName  + " -  Chapter : "+ cursor.getString(0));
                maplist.put("llines", "Page 1 - वाक्यों सुनने के लिए  : " + cursor.getString(2)+ " Points");
                maplist.put("tlines", "Page 2 - सुनकर वाक्य बनाने के लिए  : " + cursor.getString(3)+ "  Points");
                maplist.put("jlines",  "Page 3 - सोचकर वाक्य बनाने के लिए  : " + cursor.getString(4)+ "  Points");
                maplist.put("score", " इस चैप्टर में आपका टोटल स्कोर  : " + cursor.getString(1));

            }else{
                maplist.put("chnox", SectionName + " -  Chapter : " + cursor.getString(0));
                maplist.put("llines", "Page 1 - વાક્યો  સાંભળવા  માટે : " + cursor.getString(2) + " Points");
                maplist.put("tlines", "Page 2 - સાંભળીને વાક્ય શોધવા માટે : " + cursor.getString(3) + "  Points");
                maplist.put("jlines", "Page 3 - વિચારીને વાકય બનાવવા માટે : " + cursor.getString(4) + "  Points");
                maplist.put("score", "આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : " + cursor.getString(1));
            }
            Score = Integer.parseInt(cursor.getString(1));
            cursor.close();
        }

        if ("Grammar".equals(SectionName)){
            // Here index 2 is glines and index 3 is gjumble, the reverse of the other queries'
            // column order.
            Cursor cursor = dbr.query(TABLE_GRAMMAR,new String[]{KEY_ID,KEY_SCORE,KEY_GLINE,KEY_GJUMBLE},
                    KEY_ID + "=?",new String[]{String.valueOf(Chno)},
                    null, null, KEY_ID + " DESC ", null);

            cursor.moveToFirst();

            if (langX.equalsIgnoreCase("Hindi")){
               maplist.put("chnox", "Grammar -  Chapter : " + cursor.getString(0));
                maplist.put("score", " इस चैप्टर में आपका टोटल स्कोर  : " + cursor.getString(1));
              maplist.put("glines", "Grammar वाक्यों के लिए पॉइंट्स  : " + cursor.getString(2));
              maplist.put("gjumble", "Grammar अनिश्चित क्रम वाले वाक्यों के लिए  :  " + cursor.getString(3));
            }else{
                maplist.put("chnox", "Grammar -  Chapter : " + cursor.getString(0));
                maplist.put("score", "इस चैप्टर में आपका टोटल स्कोर  : " + cursor.getString(1));
                maplist.put("glines", "Grammar वाक्यों के लिए पॉइंट्स   : " + cursor.getString(2));
                maplist.put("gjumble", "Grammar अनिश्चित क्रम वाले वाक्यों के लिए :  " + cursor.getString(3));
            }

            Score = Integer.parseInt(cursor.getString(1));
            cursor.close();
            dbr.close();
        }

        // Pick the performance image by score band
        if (Score > 500) {
            maplist.put("img", Integer.toString(images[4]));

        } else if(Score <= 500 && Score > 300){

            // Stored as text because SimpleAdapter binds an ImageView from a String by parsing it
            // as a resource id.
            maplist.put("img", Integer.toString(images[3]));

        }else if(Score <=300 && Score > 200){

            maplist.put("img", Integer.toString(images[2]));

        }else if(Score<=200 && Score > 100){
            maplist.put("img", Integer.toString(images[1]));

        } else if(Score <= 100){

            maplist.put("img", Integer.toString(images[0]));

        }

        Chapterlist.add(maplist);

        // Keys pair with view ids by position, so "gjumble" fills txtGLines and "glines" fills
        // txtConvLines.
        String[] from = {"chnox","score", "llines", "tlines", "jlines", "gjumble", "glines", "img"};
        int[] to = {R.id.chnox, R.id.txtTotal,  R.id.txtLLines, R.id.txtTLines, R.id.txtJLines, R.id.txtGLines, R.id.txtConvLines, R.id.imagePreformance};

        // The override sets the Gujarati font on every text view before its text, whichever
        // language the labels are in.
        SimpleAdapter  adapter = new SimpleAdapter(this.getBaseContext(), Chapterlist, R.layout.chapter_score_layout, from, to) {
            @Override
            public void setViewText(TextView v, String text) {

                // The typeface is created from assets again on each text bind.
                Typeface gujaratiFont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(gujaratiFont);
                v.setText(text);
            }
        };

        ListView listView1 = (ListView) findViewById(R.id.listView5);

        listView1.setAdapter(adapter);

    }


    /**
     * Opens the all-scores screen and finishes this one, so Back there does not return here.
     */
    public void ShowTotalScore(View view){
        Intent intent = new Intent(this, AllScoreActivity.class);
        startActivity(intent);
        finish();
    }

    public native String stringFromJNI();

    // Blinks the title background between yellow and blue
    class MyTimerTask extends TimerTask {

        /**
         * Counts 0 to 1 to 2; reaching 2 resets it to 0, so ticks alternate yellow and blue.
         */
        private int Countx=0;
        /**
         * Looked up when the task is constructed in onCreate, after setContentView, so the view
         * exists.
         */
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);

        @Override
        public void run() {

            // The timer runs on its own thread, so the view change is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Countx = Countx + 1;

                    if (Countx == 1) {
                        txtTitle.setBackgroundColor(Color.YELLOW);
                    } else {
                        Countx = 0;
                        txtTitle.setBackground(getResources().getDrawable(R.color.indexblue));
                    }
                }
            });
        }
    }


    /**
     * Returns to the chapter index for the current section; a null or empty name falls back to
     * Spoken English.
     */
    public void ShowIndex(View view) {

        if ((SectionName == null) || SectionName.isEmpty()) {SectionName = "Spoken English";}

        switch (SectionName) {

            case "Spoken English":

                Intent intent0 = new Intent(this, RecipeListActivity.class);
                startActivity(intent0);
                finish();
                break;

            case "Native Speech":

                Intent intent1 = new Intent(this, NativeSpeechListActivity.class);
                startActivity(intent1);
                finish();
                break;

            // Level 2 shares the Spoken English chapter list.
            case "Level 2":

                Intent intent2 = new Intent(this, RecipeListActivity.class);
                startActivity(intent2);
                finish();
                break;

            case "Conversation":

                Intent intent3 = new Intent(this, ConversationActivity.class);
                startActivity(intent3);
                finish();
                break;

            case "Grammar":

                Intent intent4 = new Intent(this, GrammarIndexActivity.class);
                startActivity(intent4);
                finish();
                // A section name with no case here starts nothing and leaves this screen open.
                break;

        }
    }


    /**
     * Back always goes to the main index rather than the previous screen, and this activity is
     * finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Only onDestroy cancels the timer, so the title keeps blinking while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from posting UI work for a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called from the load listener; isLoaded guards against showing before an ad is ready.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
