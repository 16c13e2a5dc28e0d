/*
 * Builds one scrollable list of the learner's chapter scores from four DatabaseHandler queries:
 * spoken, native, conversation and grammar chapters. For each chapter with a positive total, it
 * fills a HashMap of labelled lines and a badge image chosen by score tier. The labels are in
 * Hindi when the global language is "Hindi" and in Gujarati otherwise. The maps are bound to a
 * ListView through a SimpleAdapter. onCreate must read language and section name from the Globals
 * application object before loadAllscore runs, because the labels and the back button's target
 * depend on them.
 */
package com.bralarel.anmollenglish;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllScoreActivity extends AppCompatActivity {

	private static String DATABASE_NAME = "firstRead";
	
	private int paid;
	private String langX;
	private Globals globalVariable;
	  /**
	   * Constructed with the activity as its context while fields initialise; getReadableDatabase
	   * is first called in onCreate.
	   */
	  DatabaseHandler dbx = new DatabaseHandler(this);
      private SQLiteDatabase dbr;
	  /**
	   * Adapter rows, one map per scored chapter, keyed by the names in the from array;
	   * loadAllscore only appends, so each call adds rows after those already present.
	   */
	  private List<HashMap<String,String>> aList = new ArrayList<>();
	  private String SectionName = "";
	  ListView listView;
	  /**
	   * Badge drawables ordered from lowest to highest tier; an index from 0 to 4 is chosen by the
	   * thresholds 100, 200, 300 and 500.
	   */
	  int[] images = {R.drawable.not_good, R.drawable.good, R.drawable.very_good, R.drawable.veryvery_good, R.drawable.excellent};
	  String[] description = {};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_score);
		// The cast assumes the application object is a Globals instance; if it is not, this throws
		// ClassCastException.
		globalVariable = (Globals) getApplicationContext();
		String chno = globalVariable.getChno();
		paid = globalVariable.getPaid();
		// Compared with equalsIgnoreCase in loadAllscore, so a null value throws
		// NullPointerException there; any value other than "Hindi" selects the Gujarati labels.
		langX = globalVariable.getLangx();
		// Used later by the back button's string switch, which throws NullPointerException if this
		// is null.
		SectionName = globalVariable.getSectionName();
		
		dbr = dbx.getReadableDatabase();
		loadAllscore();
	}

	/**
	 * Runs four passes in fixed order, so spoken rows come first, then native, conversation and
	 * grammar, each in the order its query returns. Chapters scoring zero or less are skipped, so
	 * an empty group adds nothing and all-empty groups leave a blank list.
	 */
	private void loadAllscore() {
		HashMap<String,String> item;

		dbr = dbx.getReadableDatabase();
		ImageView imagePreformance = (ImageView) findViewById(R.id.imagePreformance);
		List<Chapters> lchapters = dbx.getLevelOneChapters();
		for (Chapters cx : lchapters) {
	             
			             item = new HashMap<>();
			             TextView cscore = (TextView) findViewById(R.id.cscorex);
				             
				             // Score Entry
			             if (cx.getScore() > 0) {
		            	 String ID = cx.getID();
		            	 // The ID must parse as a decimal integer, or NumberFormatException aborts
		            	 // setup of this screen.
		            	 int nChannelId = Integer.parseInt(ID);
		            	 item.put("chnox", "Spoken English - Chapter : "+cx.getID());
		            	 if (langX.equalsIgnoreCase("Hindi"))
		            	 {
			            	 item.put( "score"," इस चैप्टर में आपका टोटल स्कोर  : "+cx.getScore());
			            	 item.put( "llines","Page 1 -  वाक्यों सुनने के लिए : "+cx.getLlines()+" Points");
			            	 item.put("tlines", "Page 2 -  सुनकर सही वाक्य का चयन करने के लिए :  "+cx.getTlines()+" Points");
			            	 item.put("jlines", "Page 3 - सोचकर वाक्य बनाने के लिए  : "+cx.getJlines()+" Points");
			            	 item.put("gjumble", "Page 4 -  हिंदी देखकर English वाक्य बनाने के लिए  :  "+cx.getGjumble()+" Points");
			            	 item.put("glines", "Page 5 - हिंदी देखकर English बोलने के लिए   : "+cx.getGlines()+" Points");
		            	 }
		            	 else
		            	 {
			            	 item.put( "score","આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : "+cx.getScore());
			            	 item.put( "llines","Page 1 - વાક્યો  સાંભળવા  માટે : "+cx.getLlines()+" Points");
			            	 item.put("tlines", "Page 2 - સાંભળીને વાક્ય શોધવા માટે :  "+cx.getTlines()+" Points");
			            	 item.put("jlines", "Page 3 - વિચારીને વાકય બનાવવા માટે : "+cx.getJlines()+" Points");
			            	 item.put("gjumble", "Page 4 -  ગુજરાતી  જોઇને વાકય બનાવવા માટે :  "+cx.getGjumble()+" Points");
			            	 item.put("glines", "Page 5 - ગુજરાતી જોઇને English બોલવા માટે : "+cx.getGlines()+" Points");
		            	 }

		            	 // Tier example: 520 takes images[4]; 300 fails "> 300" and lands in the
		            	 // third branch, images[2]; 100 takes images[0]. The final "<= 100" branch
		            	 // catches every remaining score, so each row gets an image.
		            	 int nScore = cx.getScore();
		            	 
		            	 if (nScore > 500) {
							 // Stored as a string because SimpleAdapter parses a string bound to
							 // an ImageView back into a resource id.
							 item.put("img", Integer.toString(images[4]));
		            	 } else if ((nScore <= 500) && (nScore > 300)) {
							 item.put("img", Integer.toString(images[3]));
		            	 } else if  ((nScore <= 300) && (nScore > 200)) {
							 item.put("img", Integer.toString(images[2]));
		            	 } else if  ((nScore <= 200) && (nScore > 100)) {
							 item.put("img", Integer.toString(images[1]));
		            	 } else if  (nScore <= 100) {
							 item.put("img", Integer.toString(images[0]));
		            	 }
		            	 
			             aList.add(item);
		            }
			             
		  }

		dbr = dbx.getReadableDatabase();
		List<Chapters> lchaptersn = dbx.getNativeChapters();
		// Native rows fill only three page lines; their gjumble and glines keys stay absent, and
		// SimpleAdapter binds a missing key as empty text.
		for (Chapters cx : lchaptersn) {

			item = new HashMap<>();
			TextView cscore = (TextView) findViewById(R.id.cscorex);

			// Score Entry
			if (cx.getScore() > 0) {
				String ID = cx.getID();
				int nChannelId = Integer.parseInt(ID);
				item.put("chnox", "Native English - Chapter : "+cx.getID());
				if (langX.equalsIgnoreCase("Hindi"))
				{
					item.put( "score"," इस चैप्टर में आपका टोटल स्कोर  : "+cx.getScore());
					item.put( "llines","Page 1 - वाक्यों सुनने के लिए  : "+cx.getLlines()+" Points");
					item.put("tlines", "Page 2 - सुनकर सही वाक्य का चयन करने के लिए  :  "+cx.getTlines()+" Points");
					item.put("jlines", "Page 3 - सोचकर सही English वाक्य बनाने के लिए  : "+cx.getJlines()+" Points");
				}
				else
				{
					item.put( "score","આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : "+cx.getScore());
					item.put( "llines","Page 1 - વાક્યો  સાંભળવા  માટે : "+cx.getLlines()+" Points");
					item.put("tlines", "Page 2 - સાંભળીને વાક્ય શોધવા માટે :  "+cx.getTlines()+" Points");
					item.put("jlines", "Page 3 - વિચારીને વાકય બનાવવા માટે : "+cx.getJlines()+" Points");

				}

				int nScore = cx.getScore();

				if (nScore > 500) {
					item.put("img", Integer.toString(images[4]));
				} else if ((nScore <= 500) && (nScore > 300)) {
					item.put("img", Integer.toString(images[3]));
				} else if  ((nScore <= 300) && (nScore > 200)) {
					item.put("img", Integer.toString(images[2]));
				} else if  ((nScore <= 200) && (nScore > 100)) {
					item.put("img", Integer.toString(images[1]));
				} else if  (nScore <= 100) {
					item.put("img", Integer.toString(images[0]));
				}

				aList.add(item);
			}

		}

		dbr = dbx.getReadableDatabase();
		List<Chapters> lchaptersL3 = dbx.getLevel3Chapters();
		// Unlike the first two passes, the chapter header is set inside each language branch, but
		// it is the same English text in both.
		for (Chapters cx : lchaptersL3) {

			item = new HashMap<>();

			// Score Entry
			if (cx.getScore() > 0) {

				if (langX.equalsIgnoreCase("Hindi"))
				{
					item.put("chnox", "Conversation - Chapter : "+cx.getID());
					item.put( "score","इस चैप्टर में आपका टोटल स्कोर : "+cx.getScore());
					item.put( "llines","Page 1 - वाक्यों सुनने के लिए   : "+cx.getLlines()+" Points");
					item.put("tlines", "Page 2 - सुनकर सही वाक्य का चयन करने के लिए  :  : "+cx.getTlines()+" Points");
					item.put("jlines", "Page 3 - सोचकर वाक्य बनाने के लिए  : "+cx.getJlines()+" Points");
					item.put("gjumble", "Page 4 -  हिंदी देखकर English वाक्य बनाने के लिए  : "+cx.getGjumble()+" Points");
					item.put("glines", "Page 5 -  हिंदी देखकर English बोलने के लिए  : "+cx.getGlines()+" Points");
				}
				else
				{
					item.put("chnox", "Conversation - Chapter : "+cx.getID());
					item.put( "score","આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : "+cx.getScore());
					item.put( "llines","Page 1 - વાક્યો સાંભળવા માટે  : "+cx.getLlines()+" Points");
					item.put("tlines", "Page 2 - સાંભળીને વાક્ય શોધવા માટે :  : "+cx.getTlines()+" Points");
					item.put("jlines", "Page 3 - વિચારીને વાકય બનાવવા માટે : "+cx.getJlines()+" Points");
					item.put("gjumble", "Page 4 -  ગુજરાતી  જોઇને વાકય બનાવવા માટે : "+cx.getGjumble()+" Points");
					item.put("glines", "Page 5 -  ગુજરાતી જોઇને English બોલવા માટે : "+cx.getGlines()+" Points");

				}

				int nScore = cx.getScore();

				if (nScore > 500) {
					item.put("img", Integer.toString(images[4]));
				} else if ((nScore <= 500) && (nScore > 300)) {
					item.put("img", Integer.toString(images[3]));
				} else if  ((nScore <= 300) && (nScore > 200)) {
					item.put("img", Integer.toString(images[2]));
				} else if  ((nScore <= 200) && (nScore > 100)) {
					item.put("img", Integer.toString(images[1]));
				} else if  (nScore <= 100) {
					item.put("img", Integer.toString(images[0]));
				}

				aList.add(item);
			}

		}

		dbr = dbx.getReadableDatabase();
		List<Chapters> lgscore = dbx.getGrammarScore();
		// Grammar rows carry only the header, the total, glines, gjumble and the image; the other
		// page keys bind as empty text.
		for (Chapters gc : lgscore) {

			item = new HashMap<>();
			// Score Entry
			if (gc.getScore() > 0) {

				if (langX.equalsIgnoreCase("Hindi"))
				{
					item.put("chnox", "Grammar - Chapter : "+gc.getID());
					item.put( "score"," इस चैप्टर में आपका टोटल स्कोर  : "+gc.getScore());
					item.put( "glines","Grammar वाक्यों के लिए पॉइंट्स   : "+gc.getGlines()+" Points");
					item.put("gjumble", "Grammar अनिश्चित क्रम वाले वाक्यों के लिए   :  "+gc.getGjumble()+" Points");
				}
				else
				{
					item.put("chnox", "Grammar - Chapter : "+gc.getID());
					item.put( "score","આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : "+gc.getScore());
					item.put( "glines","Grammar વાક્યો માટે  પોઈન્ટ્સ  : "+gc.getGlines()+" Points");
					item.put("gjumble", "Grammar આડા અવળા વાક્યો માટે  :  "+gc.getGjumble()+" Points");

				}

				int nScore = gc.getScore();

				if (nScore > 500) {
					item.put("img", Integer.toString(images[4]));
				} else if ((nScore <= 500) && (nScore > 300)) {
					item.put("img", Integer.toString(images[3]));
				} else if  ((nScore <= 300) && (nScore > 200)) {
					item.put("img", Integer.toString(images[2]));
				} else if  ((nScore <= 200) && (nScore > 100)) {
					item.put("img", Integer.toString(images[1]));
				} else if  (nScore <= 100) {
					item.put("img", Integer.toString(images[0]));
				}

				aList.add(item);
			}

		}

		// Create an object button to move on previous page
		Button button51 = (Button) findViewById(R.id.button51);


		// Each case opens the list screen for the section saved in Globals and finishes this
		// activity. "Spoken English" and "Level 2" both lead to RecipeListActivity, and an
		// unmatched name does nothing.
		button51.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Log.d("SectionName","Section Name = "+SectionName);
				switch (SectionName) {
					case "Spoken English":
						Log.d("SectionName", "Section Name = " + SectionName);
						Intent mainMenu = new Intent(getApplicationContext(), RecipeListActivity.class);
						startActivity(mainMenu);
						finish();
						break;
					case "Native Speech":
						Log.d("SectionName", "Section Name = " + SectionName);
						Intent SpeechListActivity = new Intent(getApplicationContext(), NativeSpeechListActivity.class);
						startActivity(SpeechListActivity);
						finish();
						break;
					case "Conversation":
						Intent ConvActivity = new Intent(getApplicationContext(), ConversationActivity.class);
						startActivity(ConvActivity);
						finish();
						break;
					case "Grammar":
						Intent gIndex = new Intent(getApplicationContext(), GrammarIndexActivity.class);
						startActivity(gIndex);
						finish();
						break;
					case "Level 2":
						Intent lMenu = new Intent(getApplicationContext(), RecipeListActivity.class);
						startActivity(lMenu);
						finish();
						break;

				}
			}
		});
	              // from[i] binds to to[i], so gjumble text goes to txtGLines, glines to
	              // txtConvLines, and img to imagePreformance inside chapter_score_layout.
	              String[] from = {"chnox", "score", "llines", "tlines", "jlines", "gjumble", "glines", "img"};
	              int[] to = {R.id.chnox, R.id.txtTotal, R.id.txtLLines, R.id.txtTLines, R.id.txtJLines, R.id.txtGLines, R.id.txtConvLines, R.id.imagePreformance};
	    
	              SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.chapter_score_layout, from, to) {
			    	  
			     // Runs for every text binding, so every label renders with the Gujarati-capable
			     // asset font; createFromAsset throws if the font file is missing from the assets
			     // folder.
			     @Override
			     public void setViewText(TextView v, String text) {
			         // set the Gujarati-capable font on every text view
			         Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
			         v.setTypeface(myTypeface);
			         v.setText(text);
			     }
		};

		ListView lx = (ListView) findViewById(R.id.listView);
		lx.setAdapter(adapter);
		
	}
	
	/**
	 * Its public, single-View-parameter signature matches what a layout onClick attribute
	 * requires; it replaces this screen with ShowScoreActivity.
	 */
	public void ShowFullScore(View view)
	{
		Intent showFsc = new Intent(this, ShowScoreActivity.class);
		startActivity(showFsc);
		finish();
	}

@Override
public void onPause() {
    super.onPause();
}

	/**
	 * Back always goes to IndexMainActivity and finishes, instead of returning to whichever screen
	 * opened this one.
	 */
	@Override
	public void onBackPressed() {
		Intent TopActivity = new Intent(this, IndexMainActivity.class);
		startActivity(TopActivity);
		finish();
	}

	/**
	 * A native method implemented in native code.
	 */
	public native String stringFromJNI();

}
