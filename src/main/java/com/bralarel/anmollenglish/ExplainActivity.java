/*
 * Shows one page of a lesson chapter. It picks the chapter's text out of a bundled asset, using
 * the chapter number held in the shared Globals object, and hands that text to a Linker that makes
 * words in it tappable. A tap looks the word up in a read-only SQLCipher database, shows the
 * English word with its stored translation in a custom toast, and speaks it through TextToSpeech.
 * onCreate does all the wiring in one pass, and the tap handler later reuses the dbr handle and
 * the tts engine that onCreate set up. The paid value from Globals chooses between a banner ad and
 * another frame, while three header labels and a share icon open other screens or a share chooser.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Implements OnInitListener so the TextToSpeech built in onCreate reports back to onInit, with
 * this activity as the listener.
 */
public class ExplainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener  {

	
	/**
	 * Same name as the literal passed to getDatabasePath when dbr is opened; the open call spells
	 * the string out instead of reading this field.
	 */
	static String DATABASE_NAME = "firstRead";

	/**
	 * Column names: chno, linetext and gline are read from chscript, and EWord and GWord2 are read
	 * from AllWords in the tap lookup.
	 */
	private static final String KEY_ID = "chno";

	private static final String KEY_GCHNAME = "gchname"; 

	private static final String KEY_LINETEXT = "linetext"; 

	private static final String KEY_GLINE = "gline"; 

	private static final String KEY_GWORD = "GWord2"; 

	private static final String KEY_EWORD = "EWord"; 

	private static final String KEY_CHWORD = "chwords"; 

	private static final String KEY_ECHNAME = "echname"; 

	public static final String TABLE_CHSCRIPT = "chscript";

	/**
	 * Duration codes for displayToast and displayMeaning: SHORT_TOAST (0) maps to
	 * Toast.LENGTH_SHORT and any other value maps to LENGTH_LONG; they are mutable statics, so
	 * reassigning one changes what both methods compare against.
	 */
	public static int SHORT_TOAST = 0, LONG_TOAST = 1;

    public static final String TABLE_WORDS = "AllWords";
    public static final String TABLE_LEVEL3 = "level3";

	/**
	 * Chapter number as text from Globals; it is used both as an array index into the split asset
	 * and as the chno query argument, so it must parse as an int.
	 */
	private String Chno;
    private String langX;
	/**
	 * Opened in onCreate and left open for the tap listener, which queries it on every link click.
	 */
	private SQLiteDatabase dbr;
	private SQLiteDatabase dbw;
    /**
     * 0 shows the banner ad; any other value hides it and shows frame2.
     */
    private int paid;
    private Globals globalVariable;
	/**
	 * CurrentChapter stays null if reading the asset throws.
	 */
	private String assetText, CurrentChapter;
	private String ChapterTitle = "";

    private final int CHECK_CODE = 1;
    private TextToSpeech tts;


	DatabaseHandler dbx = new DatabaseHandler(this);

    ListView listx;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explain_new);
		
		// The cast succeeds only if Globals is the application class the app runs with; otherwise
		// it throws ClassCastException.
		globalVariable = (Globals) getApplicationContext();

        // Engine setup finishes asynchronously in onInit; checkTTS separately launches the
        // system's TTS data check.
        tts = new TextToSpeech(this, this);
        checkTTS();
		

        langX = globalVariable.getLangx();
        globalVariable.getChapterName();
		Chno = globalVariable.getChno();
        ChapterTitle = globalVariable.getChapterTitle();
        String ChapterTitleGuj = globalVariable.getGujTitle();
        String SectionName = globalVariable.getSectionName();

        paid = globalVariable.getPaid();

		AssetManager am = getAssets();
		Typeface myGujFont = Typeface.createFromAsset(getAssets(),
				"fonts/Lohit-Gujarati.ttf");

        TextView tx = (TextView) findViewById(R.id.tView2);
        tx.setTypeface(myGujFont);

        String Lch = "Page 1 of Chapter " + Chno;
        tx.setText(Lch);

        try {

            // Reads the whole asset at once: available() sizes the buffer, and new String(buffer)
            // decodes it with the platform default charset.
            InputStream assetStream = am.open("conversation_1.txt");

             int size = assetStream.available();

            byte[] buffer = new byte[size];
            assetStream.read(buffer);
            assetStream.close();

            assetText = new String(buffer);

            // chapters are separated by '@'
            String[] ArrChapters = assetText.split("@");
            // With asset text "A@B@C" the split gives ["A","B","C"], so Chno "1" selects "B";
            // index 0 is whatever comes before the first '@'.
            CurrentChapter = ArrChapters[Integer.valueOf(Chno)];



        } catch (IOException e){
            e.printStackTrace();
        }

        final TextView txt4 = (TextView) findViewById(R.id.textView4);

        // Each header label starts another activity on top of this one without finishing it; their
        // texts are set further down.
        txt4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent rIntent = new Intent (getApplicationContext(), RecipeListActivity.class);
                startActivity(rIntent);
            }
        });

        final TextView txt5 = (TextView) findViewById(R.id.textView5);

        txt5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent rIntent2 = new Intent (getApplicationContext(), ShowDetailsActivity.class);
                startActivity(rIntent2);
            }
        });



        final TextView txt6 = (TextView) findViewById(R.id.textView6);

        txt6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent rIntent3 = new Intent (getApplicationContext(), ReadFirstActivity.class);
                startActivity(rIntent3);
            }
        });

        txt4.setText(SectionName);
        txt5.setText("Chapter " + Chno);
        txt6.setText("Page 1");

        final FrameLayout fl2 = (FrameLayout) findViewById(R.id.frame2);

        // Free path: loads a banner into adView5 and hides frame2 with INVISIBLE, which keeps its
        // layout space.
        if (paid == 0) {


            AdView mAdView;
            mAdView = (AdView) findViewById(R.id.adView5);


            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
            fl2.setVisibility(View.INVISIBLE);

        } else {

            AdView mAdView;
            mAdView = (AdView) findViewById(R.id.adView5);
            // GONE rather than INVISIBLE, so the ad takes no layout space at all.
            mAdView.setVisibility(View.GONE);
            fl2.setVisibility(View.VISIBLE);
        }


        final ImageView img1 = (ImageView) findViewById(R.id.imageView4);
        // Builds a text/plain ACTION_SEND intent; the language is read again from Globals on each
        // tap, and "Hindi" in any letter case picks the first message body while any other value
        // picks the second.
        img1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                String shareBody = "";
                langX = globalVariable.getLangx();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");


                langX = globalVariable.getLangx();
                if (langX.equalsIgnoreCase("Hindi")) {
                    shareBody = "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                } else
                {
                    shareBody = "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"" ;

                }

                String shareSub = "Bralarel English App for Android";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the app picker every time, instead of reusing a default
                // share target.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }

        });


		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;


		TextView txtEng = (TextView) findViewById(R.id.txtSmall);

		TextView txtGuj = (TextView) findViewById(R.id.txtGujTitle);

        txtEng.setText(ChapterTitle);
        txtGuj.setText(ChapterTitleGuj);

        TextView txtLine = (TextView) findViewById(R.id.txtDetails);

        txtLine.setText(CurrentChapter);

        Linker linker = new Linker(txtLine);

        ArrayList<String> arraySpinner =  new ArrayList<String>();
        ArrayList<LinkProfile> profiles = new ArrayList<LinkProfile>();

        StringBuilder sb = new StringBuilder();
        Cursor cursor;

        // dbr opens the lesson database through the net.sqlcipher type it is declared as; the
        // copied file is not keyed, so the password is empty.
        dbr = SQLiteDatabase.openDatabase(getDatabasePath("firstRead").getPath(), "", null, SQLiteDatabase.OPEN_READONLY);
        // Fetches every chscript row whose chno equals the chapter number; in the projection,
        // column 1 is linetext and column 2 is gline.
        cursor = dbr.query(TABLE_CHSCRIPT, new String[] { KEY_ID, KEY_LINETEXT, KEY_GLINE}, KEY_ID+ "=?",
                new String[] { String.valueOf(Chno) }, null, null, null, null);
        // iCount becomes count minus one so the inclusive loop runs once per row: with 3 rows i
        // goes 0, 1, 2, each pass adding two profiles; with no rows iCount is -1 and the loop is
        // skipped.
        int iCount = cursor.getCount();
        iCount = iCount - 1;
        cursor.moveToFirst();

        for (int i=0; i<= iCount;i++) {
            // Line text is marked in blue and the gline text in brown (160, 82, 45).
            LinkProfile profile  = new LinkProfile(cursor.getString(1), Color.BLUE, false);
            profiles.add(profile);
            LinkProfile profile2  = new LinkProfile(cursor.getString(2), Color.rgb(160, 82, 45), false);
            profiles.add(profile2);
            cursor.moveToPosition(i+1);
        }

        cursor.close();


        // Splits the title on single spaces, so "Going to school" yields three red profiles.
        String[] NewWord = ChapterTitle.split(" ");
        int iTotal = NewWord.length - 1;
        for (int i=0; i<=iTotal; i++) {
            LinkProfile profileh4  = new LinkProfile(NewWord[i], Color.RED, false);
            profiles.add(profileh4);
        }


        // profile gets added to the linker
        linker.addProfiles(profiles);

        // "Next" and "Chapter" are added one at a time with the flag set to true, unlike the false
        // flag used for every profile above.
        LinkProfile profileNext2  = new LinkProfile("Next", Color.RED, true);
        linker.addProfiles(profileNext2);
        LinkProfile profilePages2  = new LinkProfile("Chapter", Color.BLUE, true);
        linker.addProfiles(profilePages2);


        // Looks up the tapped text upper-cased in AllWords; on a miss it tries once more with the
        // last character dropped, so a tap on "Books" tries "BOOKS" and then "BOOK". A second miss
        // shows nothing.
        linker.setListener(new LinkerListener() {
            @Override
            public void onLinkClick(String link) {
                String Link = link;

                link = link.toUpperCase();

                Cursor cursor = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD, KEY_GWORD}, KEY_EWORD + "=?",
                        new String[]{String.valueOf(link)}, null, null, null, null);

                int iCount = cursor.getCount();

                if (iCount > 0) {
                    cursor.moveToFirst();
                    // Engword and Gujword keep the matched pair; displayMeaning gets the English
                    // word alone plus "WORD = translation".
                    Engword = cursor.getString(0);
                    Gujword = cursor.getString(1);
                    displayMeaning(ExplainActivity.this, Engword, Engword + " = " + Gujword , SHORT_TOAST);
                    // QUEUE_ADD appends this word after any speech already queued instead of
                    // cutting it off.
                    tts.speak(Engword,
                            TextToSpeech.QUEUE_ADD,
                            null);
                    }
                else {
                    // not found: retry without the last character
                    if (iCount <= 0) {
                        // The cursor variable is replaced by the retry query, which uses the
                        // shortened upper-case form.
                        Link = link.substring(0, link.length() - 1);
                        cursor = dbr.query(TABLE_WORDS, new String[]{KEY_EWORD, KEY_GWORD}, KEY_EWORD + "=?",
                                new String[]{String.valueOf(Link)}, null, null, null, null);

                    }

                    iCount = 0;
                    iCount = cursor.getCount();
                    if (iCount > 0) {
                        cursor.moveToFirst();
                        Engword = cursor.getString(0);
                        Gujword = cursor.getString(1);
                        displayMeaning(ExplainActivity.this, Engword, Engword + " = " + Gujword , SHORT_TOAST);
                        tts.speak(Engword,
                                TextToSpeech.QUEUE_ADD,
                                null);
                    }

                }

                // Closes whichever cursor was queried last.
                cursor.close();
            }
        });
        // Runs after every profile and the listener have been handed to the linker.
        linker.update();



		
	}

    /**
     * Last word pair found by the tap listener; overwritten on each successful lookup.
     */
    private String Engword ="";
    private String Gujword = "";




    /**
     * Inflates toast_layout, sets the text in the Gujarati font and places the toast top-centre,
     * 300 px down; any exception is caught, and then no toast appears.
     */
    public void displayToast(Context context, String text, int duration) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);

            View parent = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) layout.findViewById(R.id.image);

            TextView tv = (TextView) layout.findViewById(R.id.text);

            AssetManager am = getAssets();
            Typeface myGujFont = Typeface.createFromAsset(getAssets(),
                    "fonts/Lohit-Gujarati.ttf");

            tv.setTypeface(myGujFont);
            tv.setText(text);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);

            if (duration == SHORT_TOAST)  {
              toast.setDuration(Toast.LENGTH_SHORT);
            } else
            {
                toast.setDuration(Toast.LENGTH_LONG);
            }

            // The toast shows the view found by toast_layout_root, not the inflated layout object
            // itself.
            toast.setView(parent);
            toast.show();

        }  catch (Exception e) {
        }
    }

    /**
     * text goes to text3 in the default font and text2 to text4 in the Gujarati font; the 450 px
     * offset places this toast lower than displayToast's 300.
     */
    public void displayMeaning(Context context, String text,
                           String text2,
                               int duration) {
        try {


            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_meaning_layout, null);

            View parent = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) layout.findViewById(R.id.image);

            TextView txtEword = (TextView) layout.findViewById(R.id.text4);
            TextView txtEword2 = (TextView) layout.findViewById(R.id.text3);

            txtEword2.setText(text);

            AssetManager am = getAssets();
            Typeface myGujFont = Typeface.createFromAsset(getAssets(),
                    "fonts/Lohit-Gujarati.ttf");

            txtEword.setTypeface(myGujFont);
            txtEword.setText(text2);


                Toast toast = new Toast(context);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 450);

                if (duration == SHORT_TOAST) {
                    toast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    toast.setDuration(Toast.LENGTH_LONG);
                }

            toast.setView(parent);
            toast.show();

        }  catch (Exception e) {
        }
    }

    @Override
    public void onPause(){
        // Stops any queued speech when the screen loses focus; the engine stays alive for when the
        // screen resumes.
        if(tts != null){
            tts.stop();
        }
        super.onPause();
    }

	@Override
	public void onDestroy() {
		// shutdown releases the engine, so tts must not be used after this point.
		if(tts != null){
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * Opens Level3Page1Activity and finishes this page, so pressing back from there does not
	 * return here.
	 */
	public void ShowLineList(View v)
	{

		Intent lineIntent = new Intent(this,  Level3Page1Activity.class);
		startActivity(lineIntent);
		finish();

	}

    /**
     * Called by the engine after construction; on SUCCESS it switches to the device's default
     * locale, and missing or unsupported language data is only logged.
     */
    @Override
    public void onInit(int code) {
        if (code == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());

            if(result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED){
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Failed");
        }
    }

    /**
     * Launches the system TTS data check with request code CHECK_CODE; if no activity handles the
     * action, the error is logged and the screen carries on.
     */
    private void checkTTS(){
        Intent check = new Intent();
        check.setAction(
                TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(check, CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("TTS", "No engine to check data", e);
        }
    }

	/**
	 * Starts ConversationActivity before the default back handling finishes this one, so back
	 * leads to a new ConversationActivity rather than just popping this page.
	 */
	@Override
	public void onBackPressed() {
		Intent targetIntent = new Intent(this, ConversationActivity.class);
		startActivity(targetIntent);
		super.onBackPressed();
		finish();
	}
	
	public void displayInterstitial() {    
	  }
}
