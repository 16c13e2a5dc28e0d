/*
 * Lists the eline and gline text of every line in the current chapter and, on request, speaks the
 * eline text aloud one row at a time while scrolling the list along. The chapter number comes from
 * the shared Globals application object. It is used both to fill the list through DatabaseHandler
 * and to query the lines again on every speaking tick. Two java.util.Timer objects drive the
 * screen: one steps through the lines every 4.5 seconds and, after the last line, adds five points
 * per line to the chapter's score and llines columns; the other shows a rotating bottom toast
 * every two minutes. Timer callbacks run off the UI thread, so each passes its view and speech
 * work to runOnUiThread, and the static counters Intervalx and Intervaly carry their position
 * between ticks.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Registered as its own TextToSpeech init listener, so onInit decides whether the speak button is
 * enabled.
 */
public class LineListActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{
	
	
	public native String stringFromJNI();
	
	 
	static String DATABASE_NAME ="firstRead";
	protected String TABLE_CHAPTERS = "chapters";

	    // Table column names
	    private static final String KEY_ID = "chno";
	    private static final String KEY_HLINE = "hline";
	    protected String KEY_ELINE = "eline";
	    protected String KEY_GLINE = "gline";
	    private static final String KEY_SCORE = "score";
	    private static final String KEY_LLINE = "llines";
	    private SQLiteDatabase dbr,dbw;
	    private int width, height;
	    private Button buttonspeak,buttonnext;
	    private String Chno ,InfoText;
	    private int Score ;
	    private final int LONG_DURATION = 5000;
	    /**
	     * Left at the default 0, so a toastLength of 0 selects the short duration in both toast
	     * helpers, and any other value, such as LONG_TOAST, selects the long one.
	     */
	    public static int SHORT_TOAST;
		 public static int LONG_TOAST = 1;
		 
		 MyTimerTask myTimerTask;
		 Timer timer,timer2;
		 CountDownTimer counter;
		 /**
		  * Index of the next line to speak, shared between the speak button and MyTimerTask and
		  * reset to 0 on each Speak press.
		  */
		 private static int Intervalx;
		 SuggestionTask Suggestiontask;
		 /**
		  * Position in the suggestion rotation, advanced before each message is chosen.
		  */
		 private static int Intervaly;
		
	private TextToSpeech tts;
	private SQLiteDatabase db;
	private final int CHECK_CODE = 0x1;
	 DatabaseHandler dbx = new DatabaseHandler(this);
	 ListView listView;
	 public SimpleAdapter adapter;

	 protected String TABLE_LINES = "lines";
	 Random random;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_line_list);

		// The chapter to show is chosen elsewhere and read from the application-wide Globals
		// object.
		Globals gac = ((Globals) getApplicationContext());
		Chno = gac.getChno();

		  dbr = dbx.getReadableDatabase();
			
		  dbw = dbx.getWritableDatabase();
		  
		  TextView TVLines =(TextView)findViewById(R.id.titlelines);
			
			InfoText="અહી આપેલા બધા વાક્યો ધ્યાનથી સાંભળો , કદાચ ના સમજાય તો પણ સાંભળો અને તેના જેવા જ ઉચ્ચાર થી સાથે સાથે બોલવાનો પ્રયત્ન કરો. ";
			TVLines.setText(InfoText);
	        	
	        	 // Any earlier suggestion timer is cancelled before a new one is made, so only one
	        	 // schedule runs at a time.
	        	 if(null != timer2)
	        	    {
	        	        timer2.cancel();
	        	        
	        	    }
	        	 Intervaly = 1;
	      		timer2 = new Timer();
	      		Suggestiontask = new SuggestionTask();
	      		// The first suggestion comes after 10000 ms and then one every 120000 ms, until
	      		// onDestroy cancels it; onPause leaves it running.
	      		timer2.schedule(Suggestiontask , 10000,120000 );
	               
	      		 // The engine starts asynchronously and reports the outcome to onInit on this
	      		 // activity.
	      		 tts = new TextToSpeech(this, this);
			    checkTTS();

		 final ListView view = (ListView) findViewById(R.id.listView10);
		  view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> parent, final View view,
		        int position, long id) {

		    }
		  });
			
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
			
			
			final TextView textViewNext = (TextView) findViewById(R.id.textView4);
			textViewNext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(getApplicationContext(), IndexMainActivity.class);
					startActivity(i);
					}
			});

			final TextView textViewAllScore = (TextView) findViewById(R.id.textView5);
			textViewAllScore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(getApplicationContext(), AllScoreActivity.class);
					startActivity(i);
					}
			});

			
			final TextView textViewReadFirst = (TextView) findViewById(R.id.textView6);
			textViewReadFirst.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(getApplicationContext(), ReadFirstActivity.class);
					startActivity(i);
					}
			});

			
			
			
			
		final Button buttonspeak = (Button) findViewById(R.id.buttonspeak2);
		final Button buttonnext = (Button) findViewById(R.id.buttonnext2);
		buttonspeak.setHeight(30);
		buttonnext.setHeight(30);
		buttonspeak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The button label doubles as the play state: Speak means idle, Stop means the
				// line timer is running.
				if (buttonspeak.getText().toString().equalsIgnoreCase("Speak"))
				{
				
					if(null != timer)
		        	{  timer.cancel(); 
		        	}
					buttonspeak.setText("Stop");
					Intervalx = 0;
	        		
					timer = new Timer();
					myTimerTask = new MyTimerTask();
					// The first tick comes after 1 s and later ones every 4.5 s; with 10 lines,
					// the tenth is spoken about 41.5 s after the press (1 + 9 × 4.5).
					timer.schedule(myTimerTask, 1000, 4500);
					
					
				} else
				{
					
					buttonspeak.setText("Speak");
					// Stopping silences queued speech and, if a timer exists, cancels it and
					// scrolls back to the top; Intervalx is left as is until the next Speak resets
					// it.
					if (tts != null) {

						tts.stop();
						
						if(null != timer)
			        	{
			        		timer.cancel(); 
			        		ListView listView  = (ListView) findViewById(R.id.listView10);
							listView.smoothScrollToPosition(0);
			        	}
						
					}
			
				}
				
				
			}
			
		});
		
		
		
		AdView mAdView = (AdView) findViewById(R.id.adView10);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

		Typeface font;
		AssetManager am = getAssets();
		font =Typeface.createFromAsset(am,"fonts/Lohit-Gujarati.ttf");
		
		
		
	      List <Linex> Eline = loadLines();
	      List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
	      
	      // Each line becomes one row map keyed to the two row views; the leading space is part of
	      // the shown text.
	      for(Linex cn: Eline){
	    	  
	          
	    	  HashMap<String, String> hm = new HashMap<String, String>();
	          hm.put("etext"," " + cn.getELine());
	          hm.put("gtext"," " + cn.getGLine());
	          
	           aList.add(hm);
	    	  
	      } 
	      
			// Keys used in Hashmap
			String[] from = { "etext","gtext" };

			// Ids of views in methods_layout
			int[] to = { R.id.txtSmall, R.id.txtDetails };

			// R.layout.methods_layout defines the layout of each item
			
			
		 SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.methods_layout, from, to){

				  // Every text view bound in a row gets the Gujarati font, loaded from assets
				  // again for each bind.
				  @Override
				  public void setViewText(TextView v, String text) {

				    v.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));
				    v.setText(text); 

				  }
				};

				
				// Adding data into listview
				view.setAdapter(adapter);
				
				Log.d("TTS", String.valueOf(adapter.getCount()));
	}


	
	
	 /**
	  * Runs on the Timer thread and only posts to the UI thread, where displaySuggestion builds
	  * and shows its toast.
	  */
	 class SuggestionTask extends TimerTask {
		    public void run() {

		        runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	
		            	
		            	
		            	// Incremented before the switch: starting from 1, the first tick shows
		            	// case 2, and case 7 sets it back to 1, so the next tick shows case 2
		            	// again, a six-message cycle.
		            	Intervaly = Intervaly + 1;	
		            	
		            	switch (Intervaly) {
					case 1:
						
						displaySuggestion(getApplicationContext(),"અરે વાહ, મને અંગ્રેજી આવડી ગયું !",0);
						break;
						
					case 2:
						

						displaySuggestion(getApplicationContext()," અંગ્રેજી તો સાવ સહેલું છે હોં  !" ,0);
						break;
						
					case 3:
						
						displaySuggestion(getApplicationContext(),"મને અંગ્રેજી શીખવાની મજા આવે છે ",0);
						break;
						
					case 4:
						
						displaySuggestion(getApplicationContext(),"હવે મને જરૂર અંગ્રેજી આવડી જશે  !",0);
						break;
						
					case 5:
						
						displaySuggestion(getApplicationContext(),"હવે હું અંગ્રેજી બોલી શકું છું  !",0);
						break;
						
					case 6:
						
						displaySuggestion(getApplicationContext(),"અરે વાહ, મને અંગ્રેજી આવડી ગયું !",0);
						break;
						
					case 7:
						
						displaySuggestion(getApplicationContext(),"હવે હું અંગ્રેજી બોલી શકું છું  !",0);
						
						Intervaly = 1;
						break;

					
					}
		            	
		            	
		            
		              
		            }
		        });
		    }
		};
	
	
	
	
	/**
	 * One tick per line: reads the chapter and score from Globals, then on the UI thread speaks
	 * the line at Intervalx and moves the list to it.
	 */
	class MyTimerTask extends TimerTask {
	      @Override
	      public void run() {
	    	  
	    	  final Globals gac = ((Globals) getApplicationContext());
	    	Chno =gac.getChno();
	  		 Score =gac.getScore();
	    	 
	        runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					ListView listView  = (ListView) findViewById(R.id.listView10);
					
					// The chapter's lines are queried again on every tick, and row Intervalx of
					// this cursor is the one spoken while the list scrolls to the same index.
					SQLiteDatabase db1 = dbx.getReadableDatabase();
					 Cursor cursor = db1.query(TABLE_LINES, new String[] { KEY_ID,KEY_ELINE,KEY_GLINE }, KEY_ID + "=?",
				         		    new String[] { String.valueOf(Chno) }, null, null, null, null);
					 
					 // Only indexes inside the cursor are spoken; after the last row, the tick
					 // speaks nothing and goes on to the award check below.
					 if(Intervalx <= cursor.getCount()-1){
			        	
						cursor.moveToPosition(Intervalx);
						// QUEUE_ADD appends to anything still being spoken rather than cutting it
						// off.
						tts.speak(cursor.getString(1), TextToSpeech.QUEUE_ADD, null);
						
						listView.smoothScrollToPosition(Intervalx);
						listView.setSelection(Intervalx);
						db1.close(); 
			        	
			        	}
					 
					 cursor.close();
					 // Advanced on every tick, whether a line was spoken or not.
					 Intervalx = Intervalx + 1;	
					 
					        // All lines spoken: award the listening points for this chapter
					        if(Intervalx > listView.getCount()){
					        
					        	
					        	
					        	// Example with 8 lines: ticks 1 to 8 speak rows 0 to 7 and leave
					        	// Intervalx at 8; tick 9 speaks nothing and raises it to 9, which
					        	// exceeds 8, so the award runs and the timer is cancelled.
					        	SQLiteDatabase db3 = dbx.getReadableDatabase();
								
								Cursor cursor1 = db3.query(TABLE_CHAPTERS, new String[] { KEY_ID,KEY_SCORE,KEY_LLINE }, KEY_ID + "=?",
							         		    new String[] { String.valueOf(Chno) }, null, null, null, null);
								
								// Requires a chapters row for Chno; the stored score and llines
								// are copied into Globals before the award is added to local
								// copies.
								cursor1.moveToFirst();
								gac.setScore(cursor1.getInt(1));
								gac.setLline(cursor1.getInt(2));
								db3.close();
								int Scorex = gac.getScore();
								int Scorey = gac.getLline();	 
								 
								// Each line is worth 5 points: with 8 lines and a stored score of
								// 100, Scorex becomes 140, and llines also rises by 40.
								Scorex = Scorex + (listView.getCount()*5);
								Scorey =  Scorey + (listView.getCount()*5);
								
								SQLiteDatabase db2 = dbx.getWritableDatabase();
								
				    			ContentValues cv = new ContentValues();

				    			   
				    			cv.put(KEY_ID, Chno);
				    			cv.put(KEY_SCORE, Scorex);
				    			cv.put(KEY_LLINE, Scorey);
				    			// Writes the new totals to the chapter row keyed by Chno; Globals
				    			// still holds the values from before the award.
				    			db2.update(TABLE_CHAPTERS, cv, KEY_ID +" = ?", new String []{Chno});

					        	tts.speak("Congratulation, you have got "+(listView.getCount()*5)+" points for listening,  now your total score in this chapter is "+Scorex, TextToSpeech.QUEUE_ADD, null);
					        	displayToast(getApplicationContext(), "સાંભળવાની  પ્રેકટીસ પુરી કરવા માટે તમને "+(listView.getCount()*5)+"  પોઈન્ટ મળે છે, હવે આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર "+Scorex+" થાય છે .", LONG_TOAST);			
					        	listView.smoothScrollToPosition(0);
					        	
					        	Button buttonspeak = (Button) findViewById(R.id.buttonspeak2);
								buttonspeak.setText("Speak");
								 timer.cancel();
					        }
			}
	      });
	      
	      }
	    
	      
	   }
	
	@Override 
	public void onDestroy() {
		// The speech engine is stopped and shut down, and both timers are cancelled inside this
		// tts check.
		if (tts != null) {

			tts.stop();

			tts.shutdown();
			if(null != timer2)
        	{  timer2.cancel(); 
           		timer2 = null;
        	}
			if(null != timer)
        	{  timer.cancel(); 
           		timer = null;
        	}
		}
		super.onDestroy();
	}


	@Override
	public void onPause() {
		if (tts != null) {

			tts.stop();

		}
		

		// Only the speaking timer stops on pause; the suggestion timer keeps firing toasts.
		if(null != timer)
    	{  timer.cancel(); 
       		timer = null;
    	}
		super.onPause();
	}
	

	

	@Override
	public void onInit(int i) {

		if (i == TextToSpeech.SUCCESS) {
			// Speech uses the device's default locale; if its data is missing or unsupported, only
			// a log entry is written and the button is left unchanged.
			int result = tts.setLanguage(Locale.getDefault());
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else {
				Button buttonspeak = (Button) findViewById(R.id.buttonspeak2);
				buttonspeak.setEnabled(true);
			}
		} else {
			Log.e("TTS", "Initilization Failed");
		}
	}
	  
	/**
	 * Asks the installed engine to verify its voice data; if no activity handles that action, the
	 * error is logged and the screen carries on.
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
	 * Shows toast_layout centred on screen with the message in the Gujarati font; any exception
	 * while inflating or showing is caught and ignored, so no toast appears.
	 */
	public void displayToast(Context context, String message , int toastLength){
		
		try {
			 
		    View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		    
		    View viewbg = layout.findViewById(R.id.toast_layout_root);
		    
		    ImageView image = (ImageView) layout.findViewById(R.id.image);
		    TextView text = (TextView) layout.findViewById(R.id.text);
		    
		    AssetManager am = getAssets();
			Typeface font =Typeface.createFromAsset(am,"fonts/Lohit-Gujarati.ttf") ;
		    
		    
		    text.setTypeface(font);
		    text.setText(message);
		    
		    
		    Random randomx = new Random();
		    
		    
		    int corx = randomx.nextInt(40);
		    int cory = randomx.nextInt(600);
		 
		    
		    		    
		    Toast toast = new Toast(context);
		    toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
		    
		    if ( toastLength == SHORT_TOAST){ toast.setDuration(Toast.LENGTH_SHORT);} else { toast.setDuration(Toast.LENGTH_LONG);}
		   	    
		    toast.setView(viewbg);
		    toast.show();
		} catch (Exception e) {
		}

	}
	
/**
 * Same pattern as displayToast, but with suggestion_layout placed at the bottom centre;
 * SuggestionTask always passes 0, which gives the short duration.
 */
public void displaySuggestion(Context context, String message , int toastLength){
		
		try {
			 
		    View layout = LayoutInflater.from(context).inflate(R.layout.suggestion_layout, null);
		    
		    View viewbg = layout.findViewById(R.id.suggestion_layout_root);
		    
		    TextView TVmsg = (TextView) layout.findViewById(R.id.textmsg);
		    TextView TVabove = (TextView) layout.findViewById(R.id.textabove);
		    
		    AssetManager am = getAssets();
			Typeface font =Typeface.createFromAsset(am,"fonts/Lohit-Gujarati.ttf") ;
		    
		    TVmsg.setTypeface(font);
		    TVabove.setTypeface(font);
		    
		    
		    TVmsg.setText(message);
		    
		    
		    Random randomx = new Random();
		    
		    
		    int corx = randomx.nextInt(400);
		    int cory = randomx.nextInt(600);
		 
		    
		    		    
		    Toast toast = new Toast(context);
		    
		    
		    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		    
		    if ( toastLength == SHORT_TOAST){ toast.setDuration(Toast.LENGTH_SHORT);} else { toast.setDuration(Toast.LENGTH_LONG);}
		   	    
		    toast.setView(viewbg);
		    toast.show();
		} catch (Exception e) {
		}

	}
	

	/**
	 * Reads every line of the chapter in Chno through DatabaseHandler; onCreate calls it only
	 * after Chno is set from Globals.
	 */
	protected List<Linex> loadLines() {
		return dbx.getAllLinesFromChapter(Chno);
	}

	/**
	 * Opens the line test and finishes this activity, so Back from the test does not return here.
	 */
	public void ShowLineTest(View v) {
		
		Intent i = new Intent(this, LineTestActivity.class);
		
		startActivity(i);
		finish();
	}

	/**
	 * Back always opens ShowDetailsActivity and removes this screen from the stack.
	 */
	@Override
	public void onBackPressed() {

		Intent i = new Intent(this, ShowDetailsActivity.class);
		
		startActivity(i);
		finish();
		finish();
	
	}
	

}
