/*
 * A sentence-rebuilding exercise for the current chapter: each English line stored for that
 * chapter has its words shuffled into a grid, and the learner taps them in order to rebuild the
 * sentence. The TextToSpeech onInit callback makes the first PopulateNew call. PopulateNew loads
 * row LineNo, stores the target sentence in the answertag view, sets WordCount and advances
 * LineNo. Each grid tap appends a word and counts toward WordCount; at that count the built text
 * is checked, a correct answer adds 5 to the chapter's score and jlines, and two timers follow,
 * one resetting the answer styling and one loading the next sentence or the completion message.
 * onPause and onDestroy cancel both timers, and ShowScore moves on to OkActivity.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own TextToSpeech listener, so onInit below runs once the engine created in
 * onCreate has finished starting.
 */
@SuppressWarnings("unused")
public class Level1Page3Activity extends AppCompatActivity implements TextToSpeech.OnInitListener {
	private InterstitialAd interstitial;

	/**
	 * Set true by the SoundPool load-complete listener once the beep sample is ready.
	 */
	boolean loaded = false;
	
    /**
     * SHORT_TOAST holds the int default 0 and LONG_TOAST is 1; displayToast maps a value equal to
     * SHORT_TOAST to LENGTH_SHORT and any other value to LENGTH_LONG.
     */
    public static int SHORT_TOAST;
    public static int LONG_TOAST = 1;

	private GridView gridView;
	AudioManager audioManager;
	private SoundPool soundPool;
	  
    private int soundID;


	private Globals globalVariable;
	/**
	 * Row count of the lines table for the current chapter, refreshed on every PopulateNew;
	 * myTimerTask compares LineNo against it to decide whether another sentence remains.
	 */
	private int LinesCount = 0;
	static String DATABASE_NAME = "firstRead";

	private SQLiteDatabase dbr; 
	private SQLiteDatabase dbw; 
	private Cursor cursor;
	public static final String TABLE_CHAPTERS = "chapters";
	public static final String TABLE_LINES = "lines";
	public static final String TABLE_SCRIPT = "chscript";
	private static final String KEY_ID = "chno";
	private static final String KEY_ELINE = "eline";
	private static final String KEY_GLINE = "gline";
	private static final String KEY_HLINE = "hline";

	private static final String KEY_SCORE = "score";
	private static final String KEY_JLINE = "jlines";
	private static final String KEY_SHOWSCORE = "showscore";

	final List<HashMap<String, String>> aList = new ArrayList<>();
	public SimpleAdapter adapter;
    DatabaseHandler dbx = new DatabaseHandler(this);
    /**
     * Holds "On" or "Off", toggled by the speaker image; it gates the tap beep and all spoken
     * feedback, while toasts and colours show regardless.
     */
    private String Speakerx = "On";

	private String Chno = "";

	private int ShowAdvt;
	private String langX;
	private int paid;
	/**
	 * Amount AddScore adds to both score and jlines; it starts at 0 and no shown code assigns it.
	 */
	private int Scorex = 0;

    private int width, height;
    private int Score;


    private TextToSpeech tts;
    @Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level3_3);
		globalVariable = (Globals) getApplicationContext(); 
		paid = globalVariable.getPaid();
		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE); 

		Chno = globalVariable.getChno();
		gridView = (GridView) findViewById(R.id.gridview1);


		// LineNo is static, so it would otherwise keep its value from an earlier visit; resetting
		// it makes every opening start at the chapter's first sentence.
		LineNo = 0;
		langX = globalVariable.getLangx();
	
		// Both handles come from the same DatabaseHandler: dbr serves the queries and dbw the
		// score updates, and myTimerTask closes both after the last sentence.
		dbr = dbx.getReadableDatabase(); 
		dbw = dbx.getWritableDatabase(); 
		

		Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);

		Button bt = (Button) findViewById(R.id.buttonnext2); 
		TextView txtEnd = (TextView) findViewById(R.id.txtEnd);


		final GridView gridview = (GridView) findViewById(R.id.gridview1);


       // A pool with a single stream, so only one beep sounds at a time.
       soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1); 
        soundID = soundPool.load(this, R.raw.beep, 0);

       soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() 
       {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
              loaded = true;
            }
          });

       final Typeface gujaratiFont = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView t21 = (TextView) findViewById(R.id.titlelines);
        // langX selects the Hindi title when it equals "Hindi" in any case; every other value gets
        // the default title.
        if (langX.equalsIgnoreCase("Hindi")){
            t21.setText(R.string.jumble3_htitle);
        }else{
            t21.setText(R.string.jumble3_title);
        }


       // The Gujarati font goes on both the translation view and the sentence view so either
       // script renders.
       TextView t2 = (TextView) findViewById(R.id.gujtext1);
       t2.setTypeface(gujaratiFont);
       TextView t1 = (TextView) findViewById(R.id.eword);
       t1.setTypeface(gujaratiFont);

		String sectionName = globalVariable.getSectionName();
		
		dbr = dbx.getReadableDatabase(); 
		dbw = dbx.getWritableDatabase(); 
		
		 TextView tv1 = (TextView) findViewById(R.id.textView4);
		 TextView tv2 = (TextView) findViewById(R.id.textView5);		
		 TextView tv3 = (TextView) findViewById(R.id.textView6);

        // The breadcrumb views are tappable: section and chapter both open RecipeListActivity,
        // while the page label opens ReadFirstActivity.
        tv1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), RecipeListActivity.class);
                startActivity(i);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
            Intent i = new Intent(getApplicationContext(), RecipeListActivity.class);
            startActivity(i);
        }
        });
		
        tv3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(i);
            }
        });
        
		tv1.setText(sectionName);
		
		tv2.setText("Chapter " + Chno); 
		
		tv3.setText("Page 3");
		
		final ImageView ImageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
		// Each toggle plays the beep before switching state and confirms with a toast in Hindi or
		// Gujarati according to langX; the icon set on each branch is the one for the opposite
		// action.
		ImageSpeaker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Speakerx.equalsIgnoreCase("On")){
				   
				   	soundPool.play(soundID, 1, 1, 1, 0, 1f); 
				   	ImageSpeaker.setImageResource(R.drawable.turnon_speaker); 
				   	
				   	if (langX.equalsIgnoreCase("Hindi")){
				   		displayToast(getApplicationContext(),"\u0938\u094d\u092a\u0940\u0915\u0930 \u092c\u0902\u0927  \u0915\u093f\u092f\u093e ", SHORT_TOAST);
				   	}else{
				   		displayToast(getApplicationContext(),"\u0ab8\u0acd\u0aaa\u0ac0\u0a95\u0ab0 \u0aac\u0a82\u0aa7 \u0a95\u0ab0\u0acd\u0aaf\u0ac1.", SHORT_TOAST);				   		
				   	}
					Speakerx = "Off"; 
					
				}else{
					soundPool.play(soundID, 1, 1, 1, 0, 1f); 
					Speakerx = "On";
					
				   	if (langX.equalsIgnoreCase("Hindi")){
				   		displayToast(getApplicationContext(),"\u0938\u094d\u092a\u0940\u0915\u0930 \u091a\u093e\u0932\u0942 \u0915\u093f\u092f\u093e ",SHORT_TOAST);
				   	}else{
				   		displayToast(getApplicationContext(),"\u0ab8\u0acd\u0aaa\u0ac0\u0a95\u0ab0 \u0a9a\u0abe\u0ab2\u0ac1 \u0a95\u0ab0\u0acd\u0aaf\u0ac1.",SHORT_TOAST);				   		
				   	}
					ImageSpeaker.setImageResource(R.drawable.turnoff_speaker); 
				} 
			}
		});
		
		TextView txtAnswer = (TextView) findViewById(R.id.answertext);
		txtAnswer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});


        // Passing this as listener means onInit, and with it the first PopulateNew, runs only
        // after engine start-up, so the grid stays empty until then.
        tts = new TextToSpeech(this, this);
        // Asks the installed engine to check its voice data; the outcome is delivered through
        // startActivityForResult with CHECK_CODE.
        checkTTS();


        bt.setHeight(30);
        final Typeface Typers2 = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Each grid cell is a LinearLayout whose first child is the TextView carrying the
                // word.
                LinearLayout linear = (LinearLayout) v;
                TextView TextView01 = (TextView) linear.getChildAt(0);

                Globals globalVariable = (Globals)  getApplicationContext();
                Chno = globalVariable.getChno();

                TextView txtAnswer = (TextView) findViewById(R.id.answertext);
                TextView tvAnswer = (TextView) findViewById(R.id.answertag);

                TryCount = TryCount + 1;

                txtAnswer.setText(txtAnswer.getText() + " " + TextView01.getText());
                if (Speakerx.equalsIgnoreCase("On")){
                    soundPool.play(soundID, 1, 1, 1, 0, 1f);
                }

                // The light blue background marks a tile as used; the tile itself stays clickable.
                TextView01.setBackground(getResources().getDrawable(R.drawable.rounded_ltblue));

                GridView gridview1=(GridView) findViewById (R.id.gridview1);
                gridview1.setSelection(position);


                if (TryCount >= WordCount){
                    if (timer != null) {
                        timer.cancel();
                    }

                    // The task runs first after 3 seconds; it cancels its own timer on that first
                    // run, so the 10-second period never repeats it.
                    timer = new Timer();
                    myTimerTask = new myTimerTask();
                    timer.schedule(myTimerTask, 3000, 10000); 	

                    String answer = tvAnswer.getText().toString();

                    // The comparison ignores case and is made against the answertag text, which
                    // PopulateNew set to the unshuffled eline of this row.
                    if (answer.equalsIgnoreCase(txtAnswer.getText().toString().trim())) {

                        displayToast(getApplicationContext(),"Correct, 5 points !",SHORT_TOAST);

                        ImageView imageView1 =(ImageView)findViewById(R.id.imageViewWT); 
                        imageView1.setBackgroundResource(R.drawable.correct);
                        imageView1.setVisibility(View.VISIBLE);
                        txtAnswer.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        txtAnswer.setTextColor(Color.WHITE);
                        txtAnswer.startAnimation(animAlpha);

                        // Score and jlines are re-read from the chapter's row before adding, so
                        // the stored totals stay the base; for example score 20 and jlines 15
                        // become 25 and 20. The Globals copies are refreshed as a side effect.
                        Cursor cursor = dbr.query(TABLE_CHAPTERS, new String[] { KEY_ID, KEY_SCORE, KEY_JLINE, KEY_SHOWSCORE}, KEY_ID + "=?", new String[] { String.valueOf(Chno) }, null, null,null, null);
                        cursor.moveToFirst();

                        globalVariable.setScore(cursor.getInt(1));	
                        globalVariable.setJline(cursor.getInt(2));
                        cursor.close();

                        int Score = globalVariable.getScore();
                        Score = Score + 5;

                        int Jlines = globalVariable.getJline();
                        Jlines = Jlines + 5;


                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, Chno);
                        values.put(KEY_SCORE, Score);
                        values.put(KEY_JLINE, Jlines);

                        // The update is keyed by chno, so only the current chapter's row changes.
                        dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno});

                        if (Speakerx.equalsIgnoreCase("On")){
                            // QUEUE_ADD makes the two phrases play one after the other, after
                            // anything already queued.
                            tts.speak("Correct ! ", TextToSpeech.QUEUE_ADD, null);
                            tts.speak("5 points." , TextToSpeech.QUEUE_ADD, null);
                        }


                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        // PopulateTask also fires after 3 seconds, so the answer styling is reset
                        // at the same moment myTimerTask loads the next sentence.
                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        timer2.schedule(populateTask, 3000, 10000); 	

                        txtAnswer.startAnimation(animAlpha);

                    }else{ 

                        if (Speakerx.equalsIgnoreCase("On")){
                            tts.speak("Wrong !", TextToSpeech.QUEUE_ADD, null);
                        }
                        txtAnswer.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        txtAnswer.setTextColor(Color.WHITE);
                        txtAnswer.startAnimation(animAlpha);

                        ImageView imageView1 =(ImageView)findViewById(R.id.imageViewWT);
                        imageView1.setBackgroundResource(R.drawable.wrong);
                        imageView1.setVisibility(View.VISIBLE);	


                        if (timer2 != null) {
                            timer2.cancel();
                        }

                        timer2 = new Timer();
                        populateTask = new PopulateTask();
                        // A wrong answer still schedules the next sentence through myTimerTask
                        // above, so each sentence gets a single attempt and adds no points.
                        timer2.schedule(populateTask, 3000, 10000); 
                    }

                }


            }

        });

    }

	/**
	 * Static counters shared with PopulateNew: it resets TryCount to 0 and sets WordCount for each
	 * new sentence.
	 */
	public static int TryCount;
	public static int WordCount;
	myTimerTask myTimerTask; 
	Timer timer; 
	
	Timer timer2; 
	
	PopulateTask populateTask;
	 
	 @Override
		public void onDestroy() {
		 	// Releasing the engine and cancelling both timers keeps scheduled tasks and speech
		 	// from touching the activity after it is destroyed.
		 	if (tts != null){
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
			
			super.onDestroy();
		}
	 

    @Override
    public void onPause() {
        // Speech stops but the engine is kept; cancelling the timers here drops any pending move
        // to the next sentence or styling reset.
        if (tts != null){
            tts.stop();
        }
        if (timer != null){
            timer.cancel();
            timer = null;
        }

        if (timer2 != null){
            timer2.cancel();
            timer2 = null;
        }
        super.onPause();
    }

    /**
     * Runs on the Timer's background thread and posts its work with runOnUiThread, because views
     * may only be changed on the UI thread.
     */
    class myTimerTask extends TimerTask { 
		public void run() { 
			Globals globalVar = (Globals) getApplicationContext(); 
			runOnUiThread(new Runnable() { 
				public void run() {
					ImageView imageView1 =(ImageView)findViewById(R.id.imageViewWT); 

					imageView1.setVisibility(View.INVISIBLE);	

					// PopulateNew has already advanced LineNo, so this asks whether a row remains:
					// with LinesCount 4, after the fourth sentence LineNo is 4 and 4 <= 3 fails,
					// leading to the completion branch.
					if (LineNo <= LinesCount - 1){

						PopulateNew();
							

					}else{ 

							if (timer != null) {
								timer.cancel();
								timer = null; 
							}

						TextView tvQuestion = (TextView) findViewById(R.id.eword);
						TextView txtAnswer = (TextView) findViewById(R.id.answertext);


						// Hiding the grid ends further taps once every sentence has been shown.
						gridView.setVisibility(View.INVISIBLE);


						if (langX.equalsIgnoreCase("Hindi")){
							displayToast(getApplicationContext(),"\u0927\u0928\u094d\u092f\u0935\u093e\u0926 ! \u0906\u092a\u0928\u0947 \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u093f\u092f\u093e  \u0939\u0948 , \u0905\u092c \u0906\u0917\u0947 \u092c\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f  Next \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902.",LONG_TOAST);
							tvQuestion.setText("\u0927\u0928\u094d\u092f\u0935\u093e\u0926 ! ");
						}else{
							displayToast(getApplicationContext(),"\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6 , \u0aa4\u0aae\u0ac7 \u0a86 \u0a9f\u0ac7\u0ab8\u0acd\u0a9f \u0aaa\u0ac2\u0ab0\u0acd\u0aa3 \u0a95\u0ab0\u0ac0 \u0a9b\u0ac7 ,  \u0ab9\u0ab5\u0ac7  \u0a86\u0a97\u0ab3  \u0ab5\u0a98\u0ab5\u0abe  \u0aae\u0abe\u0a9f\u0ac7  \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2  Next  \u0aac\u0a9f\u0aa8 \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0acb.  ", LONG_TOAST);
							tvQuestion.setText("\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6 ! ");
						}
						txtAnswer.setText("Congratulation, you have  completed this test. Click the button below to go to next page." );
						
			            // Both database handles are closed at the end of the exercise.
			            dbr.close();
			            dbw.close();
			            
			            if (Speakerx.equalsIgnoreCase("On")){
                            if (langX.equalsIgnoreCase("Hindi")) {
                                tts.speak(" \u0905\u092d\u093f\u0928\u0928\u094d\u0926\u0928 ! \u0906\u092a\u0928\u0947  \u092f\u0939 \u091f\u0947\u0938\u094d\u091f \u092a\u0942\u0930\u094d\u0923 \u0915\u093f\u092f\u093e \u0939\u0948, \u0906\u0917\u0947 \u092c\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f " +
                                        "Next \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 ", TextToSpeech.QUEUE_ADD, null);
                            }else{
                                tts.speak( "Congratulation ! you have  completed this test. Click the button below to go to next page.", TextToSpeech.QUEUE_ADD, null);
                            }

			            }
			          
			        	
							
					}
					
						// Cancelling after either branch is what limits this task to a single run
						// per schedule.
						if (timer != null) {
							timer.cancel();
							timer = null; 
						}
						
				}
			});
		}
	}
	
	/**
	 * Returns the answer view to white with blue text and hides the right or wrong mark, then
	 * cancels its own timer so it runs only once.
	 */
	class PopulateTask extends TimerTask { 
		
		public void run() { 
			Globals globalVar = (Globals) getApplicationContext(); 

			runOnUiThread(new Runnable() { 
				public void run() {

	                TextView txtAnswer = (TextView) findViewById(R.id.answertext);
					
					txtAnswer.setBackground(getResources().getDrawable(R.drawable.rounded_white));
					txtAnswer.setTextColor(Color.BLUE);

					ImageView imageView1 =(ImageView)findViewById(R.id.imageViewWT);
					imageView1.setVisibility(View.INVISIBLE);	

					if (timer2 != null){
						timer2.cancel();
						timer2 = null;
					}
				}
			});
		}
	}
	
	
	private final int CHECK_CODE = 1;
	/**
	 * If no activity handles the check intent, the ActivityNotFoundException is logged and the
	 * activity carries on.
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

	
	
	@Override
	public void onInit(int status) { 
		if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }

        PopulateNew();
    }

	public static int LineNo;
	
    public native String  stringFromJNI();

    /**
     * Builds a custom toast from toast_layout with the Gujarati font and shows it at the bottom,
     * raised by 275 pixels.
     */
    public void displayToast (Context context, String str, int toastLength) {
    try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            
        View layoutRoot = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) layout.findViewById(R.id.image);

            TextView text = (TextView) layout.findViewById(R.id.text);        
            Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/Lohit-Gujarati.ttf");
            text.setTypeface(typeFace); 
            
    text.setText(str);

    Random r = new Random();
    int i1 = r.nextInt(40);
    int i2 = r.nextInt(600);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 275); 

            if (toastLength == SHORT_TOAST){
                toast.setDuration(Toast.LENGTH_SHORT);
            }else{
                toast.setDuration(Toast.LENGTH_LONG);
            }
            
            toast.setView(layoutRoot);
            toast.show();
    }catch (Exception e) {
        // Toast display failures are ignored
    }
}
	
    /**
     * Its View parameter fits a layout onClick handler; it records "Page 4" as the page name in
     * Globals, opens OkActivity and finishes so Back does not return here.
     */
    public void ShowScore (View view) {
		Globals globalVar = (Globals)  getApplicationContext();
		globalVar.setPageName("Page 4");
		

		Intent i = new Intent(getApplicationContext(), OkActivity.class);
		startActivity(i);
		
		finish();
		
}
    
    
   	@Override
	public void onBackPressed() {
		     Intent i = new Intent(this, Level1Page2Activity.class);
		     startActivity(i);
		     this.finish();
		     return;
	}
   	

	
	/**
	 * Each call loads one sentence: it queries all lines rows for the chapter, reads the row at
	 * LineNo, fills the views, shuffles that sentence's words into the grid and then advances
	 * LineNo.
	 */
	public void PopulateNew(){

		Chno = globalVariable.getChno();
		
		List<String> gv = new ArrayList<>(); 
		List<String> gvStr = new ArrayList<>(); 
		TryCount = 0;

        // No orderBy is given, so sentence order is whatever order the query returns the rows in.
        cursor = dbr.query((TABLE_LINES), new String[] { KEY_ID, KEY_ELINE, KEY_GLINE, KEY_HLINE }, KEY_ID + "=?", new String[] {  String.valueOf(Chno) }, null, null,null, null);

		LinesCount = cursor.getCount(); 
		
		cursor.moveToPosition(LineNo); 
		
		TextView t1 = (TextView) findViewById(R.id.eword);
		TextView txtAnswer = (TextView) findViewById(R.id.answertext);
		TextView tvAnswer = (TextView) findViewById(R.id.answertag);		

		TextView t2 = (TextView) findViewById(R.id.gujtext1);

		txtAnswer.clearComposingText();
		txtAnswer.setText("");	
		
		// The answertag view keeps the original sentence, which the tap handler later compares
		// against.
		tvAnswer.setText( cursor.getString(1) ); 
		
		t1.setText(cursor.getString(1));

        langX = globalVariable.getLangx();
		// Column 3 (hline) supplies the translation for Hindi and column 2 (gline) for any other
		// language.
		if (langX.equalsIgnoreCase("Hindi")) { 
			t2.setText(cursor.getString(3));
		}else{
			t2.setText(cursor.getString(2));
		}
		
		String elineStr = cursor.getString(1);

		WordCount = elineStr.split(" ").length;

		TextView txtEnd = (TextView) findViewById(R.id.txtEnd);
		// LineNo is still zero-based here, so the first sentence of four reads "Sentence 1 of 4".
		txtEnd.setText("Sentence " + (LineNo + 1) + " of " + LinesCount);

		int MIN = 0; 
		int MAX = LinesCount - 1;
		Random r = new Random();
		int i2 = r.nextInt(MAX - MIN + 1) + MIN;
		cursor.moveToPosition(i2); 
		
		String [] words = elineStr.split(" ");
		// Shuffling the list view also shuffles the backing words array
		List<String> l = Arrays.asList(words);
		 Collections.shuffle( l );

		// The guard stops LineNo from passing LinesCount, which is the value myTimerTask treats as
		// the end.
		if (LineNo <= LinesCount - 1){		
			LineNo = LineNo + 1;
		}
		
		final   CustomGrid adapter = new  CustomGrid(this, words);
		gridView.setAdapter(adapter);
		cursor.close();
	}
	
	
	/**
	 * Applies the same read, add and update sequence as a correct answer, using Scorex as the
	 * amount added to both score and jlines.
	 */
	private void AddScore(){
		
		Globals globalVar = (Globals)  getApplicationContext();

		Cursor cursor = dbr.query(TABLE_CHAPTERS, new String[] { KEY_ID, KEY_SCORE, KEY_JLINE, KEY_SHOWSCORE}, KEY_ID + "=?", new String[] { String.valueOf(Chno)  }, null, null,null, null);cursor.moveToFirst();
		globalVar.setScore(cursor.getInt(1));		
		globalVar.setJline(cursor.getInt(2));
		
		cursor.close();

		int Score = globalVar.getScore();
		Score = Score + Scorex;

		int Jlines = globalVar.getJline();
		Jlines = Jlines + Scorex;

        dbx.getWritableDatabase(); 
		
		ContentValues values = new ContentValues();
		values.put(KEY_ID, Chno);
		values.put(KEY_SCORE, Score);
		values.put(KEY_JLINE, Jlines);
		
		dbw.update(TABLE_CHAPTERS, values, KEY_ID + " = ?", new String[]{Chno});

	}
	
	/**
	 * The interstitial is shown only when isLoaded reports true; otherwise nothing happens.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		} 
	}



}
