/*
 * Runs a listening quiz for one chapter. Each round reads a line from the chscript table aloud
 * with text-to-speech and fills three buttons: one holds that line's text and two hold other lines
 * of the same chapter. When the engine finishes starting, onInit calls PopulateNew for the first
 * round. A correct click adds 5 points once per round to the level3 row, then a one-shot timer
 * resets the buttons and calls PopulateNew for the next row. NewPos, MaxCount, scored and the
 * hidden trueanswer view carry state between rounds and handlers; after the last row an end
 * message appears and both database handles are closed.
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
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Level3Page2Activity extends AppCompatActivity implements
		TextToSpeech.OnInitListener {
	/**
	 * Advances to the next sentence after a correct answer. A new one is made on each correct
	 * click, and it is cancelled on pause, on destroy and by its own task.
	 */
	Timer timer;
	/**
	 * Index of the last chscript row for the chapter, i.e. row count minus one; 8 rows give 7. Set
	 * on every PopulateNew call.
	 */
	private int MaxCount;
	MyTimerTask myTimerTask;
	private Globals globalVariable;
	private TextToSpeech tts;
	Button TrueButton, ClickedButton;
	Button gword1, gword2, gword3;
	/**
	 * Chapter key read from Globals, used as the selection argument for both the chscript and
	 * level3 queries.
	 */
	private String Chno;
	private SQLiteDatabase db;
	DatabaseHandler dbx = new DatabaseHandler(this);
	/**
	 * dbr and dbw both come from dbx in onCreate and are closed in PopulateNew once every row has
	 * been asked; no query can run through them after that.
	 */
	private SQLiteDatabase dbr;
	private SQLiteDatabase dbw;
	private String langX;
	private int Scorex = 0;
	/**
	 * True once the current sentence has added its points; PopulateNew clears it, so each sentence
	 * adds 5 points at most once.
	 */
	private boolean scored;

	/**
	 * Column names shared by the chscript and level3 queries.
	 */
	private static final String KEY_ID = "chno";
	private static final String KEY_HLINE = "hline";
	private static final String KEY_GLINE = "gline";
	private static final String KEY_LINETEXT = "linetext";
	private static final String KEY_SCORE = "score";
	private static final String KEY_TLINES = "tlines";

	ListView listView;
	static String DATABASE_NAME = "firstRead";
	public static final String TABLE_CHSCRIPT = "chscript";
	public static final String TABLE_LEVEL3 = "level3";
	/**
	 * Values for displayToast's duration argument.
	 */
	public static int SHORT_TOAST = 0;
	public static int LONG_TOAST = 1;
	private final int CHECK_CODE = 1;
	/**
	 * Holds "On" or "Off". It gates only the spoken Correct/Wrong feedback, not the sentence
	 * reading or the listen button.
	 */
	private String Speakerx="On";
	private int paid;
	/**
	 * Position of the next chscript row to ask; PopulateNew reads this row and then increments it.
	 */
	private int NewPos=0;
	private int ShowAdvt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level3_listen_line);
		globalVariable = (Globals) getApplicationContext();
		paid = globalVariable.getPaid();
		langX = globalVariable.getLangx();
		dbr = dbx.getReadableDatabase();
		dbw = dbx.getWritableDatabase();
		final Animation shake1 = AnimationUtils.loadAnimation(this,
				R.anim.anim_alpha);
		Button button = (Button) findViewById(R.id.buttonspeak);
		TextView Eheadingword = (TextView) findViewById(R.id.titlewords);
		Chno = globalVariable.getChno();
		globalVariable.getSectionName();
		if (langX.equalsIgnoreCase("Hindi")) {
			Eheadingword.setText(R.string.level1_listen_htitle);
		} else {
			Eheadingword.setText(R.string.level1_listen_title);
		}
		// The first sentence and buttons are filled only after the engine reports back through
		// onInit.
		tts = new TextToSpeech(this, this);
		checkTTS();

		final TextView showsection = (TextView) findViewById(R.id.textView4);
		final TextView chapter = (TextView) findViewById(R.id.textView5);
		final TextView showpage = (TextView) findViewById(R.id.textView6);

		showsection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getApplicationContext(),
						ConversationActivity.class);
				startActivity(myIntent);
			}
		});

		chapter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getApplicationContext(),
						ExplainActivity.class);
				startActivity(myIntent);
			}
		});

		showpage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getApplicationContext(),
						ReadFirstActivity.class);
				startActivity(myIntent);
			}
		});
		showsection.setText("Conversation");
		chapter.setText("Chapter " + Chno);
		showpage.setText("Page 2");
		final TextView eword = (TextView) findViewById(R.id.eword);
		// These locals shadow the gword fields of the same names, and the listeners below use the
		// locals.
		final Button gword1 = (Button) findViewById(R.id.gword1);
		final Button gword2 = (Button) findViewById(R.id.gword2);
		final Button gword3 = (Button) findViewById(R.id.gword3);
		final TextView trueanswer = (TextView) findViewById(R.id.trueanswer);
		final ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
		final ImageView imageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
		// Each press plays a beep, flips Speakerx and shows a toast whose text is chosen by langX.
		imageSpeaker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Speakerx.equalsIgnoreCase("On")) {

					Playerx player = new Playerx();
					player.playSound(Level3Page2Activity.this, "beep.mp3");
					imageSpeaker
							.setImageResource(R.drawable.turnon_speaker);
					if(langX.equalsIgnoreCase("Hindi")) {
						displayToast(
								getApplicationContext(),
								"स्पीकर बंध  किया ",
								SHORT_TOAST);
					} else {
						displayToast(
								getApplicationContext(),
								"સ્પીકર બંધ કર્યુ.",
								SHORT_TOAST);
					}
					Speakerx = "Off";
				} else {
					Playerx player = new Playerx();
					player.playSound(Level3Page2Activity.this, "beep.mp3");
					Speakerx = "On";
					if (langX.equalsIgnoreCase("Hindi")) {
						displayToast(
								getApplicationContext(),
								"स्पीकर चालू किया ",
								SHORT_TOAST);
					} else {
						displayToast(
								getApplicationContext(),
								"સ્પીકર ચાલુ કર્યુ.",
								SHORT_TOAST);
					}
					imageSpeaker
							.setImageResource(R.drawable.turnoff_speaker);
				}
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Speaks whatever eword holds, whatever Speakerx says; QUEUE_ADD appends this
				// behind any speech already queued.
				tts.speak(eword.getText().toString(), TextToSpeech.QUEUE_ADD,
						null);

			}
		});

		gword1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gword1.getText().toString();
				// The choice is judged by text, ignoring case, against the hidden trueanswer view
				// filled by PopulateNew, so any button whose text matches counts as correct.
				String etrue = trueanswer.getText().toString();
				v.startAnimation(shake1); // perform view animation

				if (gword1.getText().toString().equalsIgnoreCase(etrue)) {
					if (Speakerx.equalsIgnoreCase("On")) {
						tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
						tts.speak("5 Points !", TextToSpeech.QUEUE_ADD, null);
					}
					TrueButton = gword1;
					displayToast(getApplicationContext(), "5 Points ! ",
							SHORT_TOAST);
					TextView myButton = (TextView) findViewById(R.id.gword1);
					myButton.setBackground(
							getResources().getDrawable(R.drawable.rounded_green));
					myButton.setTextColor(Color.WHITE);
					ClickedButton = gword1;
					// Any earlier timer is cancelled before a new one is armed, so only one
					// advance is pending. It fires after 3000 ms, and MyTimerTask cancels it
					// before the 10000 ms repeat.
					if (timer != null) {
						timer.cancel();
					}
					timer = new Timer();
					myTimerTask = new MyTimerTask();
					timer.schedule(myTimerTask, 3000, 10000);
					// Expects a level3 row for Chno. On an empty result moveToFirst finds no row
					// and getInt throws.
					Cursor cursor = dbr.query(TABLE_LEVEL3, new String[] {
							KEY_ID, KEY_SCORE, KEY_TLINES }, KEY_ID + "=?",
							new String[] { String.valueOf(Chno) }, null, null,
							null, null);
					cursor.moveToFirst();
					globalVariable.setScore(cursor.getInt(1));
					globalVariable.setTline(cursor.getInt(2));
					cursor.close();
					// Globals keeps the stored values, not the incremented ones. Example: stored
					// score 20 and tlines 35 are written back as 25 and 40.
					int oldScore = globalVariable.getScore();
					int oldTline = globalVariable.getTline();
					int newScore = oldScore + 5;
					int newTline = oldTline + 5;
					ContentValues values = new ContentValues();
					values.put(KEY_ID, Chno);
					values.put(KEY_SCORE, newScore);
					values.put(KEY_TLINES, newTline);
					// Later correct clicks in the same round still turn the button green and
					// re-arm the timer but write nothing.
					if (!scored) {
						dbw.update(TABLE_LEVEL3, values, KEY_ID
								+ " = ?", new String[] { Chno });
					}
					scored = true;

					imageWT.setBackgroundResource(R.drawable.correct);
					// This shows the right/wrong mark.
					imageWT.setVisibility(View.VISIBLE);
				} else {
					imageWT.setBackgroundResource(R.drawable.wrong);
					imageWT.setVisibility(View.VISIBLE);
					TextView myButton = (TextView) findViewById(R.id.gword1);
					myButton.setBackground(
							getResources().getDrawable(R.drawable.rounded_red));
					myButton.setTextColor(Color.WHITE);

					if (Speakerx.equalsIgnoreCase("On")) {
						tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD,
								null);
					}

				}
			}
		});

		// Same flow as the first button. The mark is shown after both branches by the final
		// setVisibility.
		gword2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gword2.getText().toString();
				String etrue = trueanswer.getText().toString();
				v.startAnimation(shake1); // perform view animation

				if (gword2.getText().toString().equalsIgnoreCase(etrue)) {
					if (Speakerx.equalsIgnoreCase("On")) {
						tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
						tts.speak("5 Points !", TextToSpeech.QUEUE_ADD, null);
					}
					TrueButton = gword2;
					displayToast(getApplicationContext(), "5 Points ! ",
							SHORT_TOAST);
					TextView myButton = (TextView) findViewById(R.id.gword2);
					myButton.setBackground(
							getResources().getDrawable(R.drawable.rounded_green));
					myButton.setTextColor(Color.WHITE);
					ClickedButton = gword2;
					if (timer != null) {
						timer.cancel();
					}
					timer = new Timer();
					myTimerTask = new MyTimerTask();
					timer.schedule(myTimerTask, 3000, 10000);
					Cursor cursor = dbr.query(TABLE_LEVEL3, new String[] {
							KEY_ID, KEY_SCORE, KEY_TLINES }, KEY_ID + "=?",
							new String[] { String.valueOf(Chno) }, null, null,
							null, null);
					cursor.moveToFirst();
					globalVariable.setScore(cursor.getInt(1));
					globalVariable.setTline(cursor.getInt(2));
					cursor.close();
					int oldScore = globalVariable.getScore();
					int oldTline = globalVariable.getTline();
					int newScore = oldScore + 5;
					int newTline = oldTline + 5;
					ContentValues values = new ContentValues();
					values.put(KEY_ID, Chno);
					values.put(KEY_SCORE, newScore);
					values.put(KEY_TLINES, newTline);
					if (!scored) {
						dbw.update(TABLE_LEVEL3, values, KEY_ID
								+ " = ?", new String[] { Chno });
					}
					scored = true;

					imageWT.setVisibility(View.VISIBLE);
					imageWT.setBackgroundResource(R.drawable.correct);
				} else {

					if (Speakerx.equalsIgnoreCase("On")) {
						tts.speak("Wrong, try again.", TextToSpeech.QUEUE_ADD,
								null);
					}
					TextView myButton = (TextView) findViewById(R.id.gword2);
					myButton.setBackground(
							getResources().getDrawable(R.drawable.rounded_red));
					myButton.setTextColor(Color.WHITE);
					imageWT.setBackgroundResource(R.drawable.wrong);

				}
				imageWT.setVisibility(View.VISIBLE);
			}
		});

		// Same flow as the first button, for the third one.
		gword3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gword3.getText().toString();
				String etrue = trueanswer.getText().toString();
				v.startAnimation(shake1); // perform view animation

				if (gword3.getText().toString().equalsIgnoreCase(etrue)) {
					if (Speakerx.equalsIgnoreCase("On")) {
						tts.speak("Correct !", TextToSpeech.QUEUE_ADD, null);
						tts.speak("5 Points!", TextToSpeech.QUEUE_ADD, null);
					}
					TextView myButton = (TextView) findViewById(R.id.gword3);
					myButton.setBackground(
							getResources().getDrawable(R.drawable.rounded_green));
					myButton.setTextColor(Color.WHITE);
					displayToast(getApplicationContext(), "5 Points !",
							SHORT_TOAST);
					ClickedButton = gword3;
					if (timer != null) {
						timer.cancel();
					}
					timer = new Timer();
					myTimerTask = new MyTimerTask();
					timer.schedule(myTimerTask, 3000, 10000);
					Cursor cursor = dbr.query(TABLE_LEVEL3, new String[] {
							KEY_ID, KEY_SCORE, KEY_TLINES }, KEY_ID + "=?",
							new String[] { String.valueOf(Chno) }, null, null,
							null, null);
					cursor.moveToFirst();
					globalVariable.setScore(cursor.getInt(1));
					globalVariable.setTline(cursor.getInt(2));
					cursor.close();
					int oldScore = globalVariable.getScore();
					int oldTline = globalVariable.getTline();
					int newScore = oldScore + 5;
					int newTline = oldTline + 5;
					ContentValues values = new ContentValues();
					values.put(KEY_ID, Chno);
					values.put(KEY_SCORE, newScore);
					values.put(KEY_TLINES, newTline);
					if (!scored) {
						dbw.update(TABLE_LEVEL3, values, KEY_ID
								+ " = ?", new String[] { Chno });
					}
					scored = true;
					imageWT.setBackgroundResource(R.drawable.correct);
					imageWT.setVisibility(View.VISIBLE);
				} else {

					if (Speakerx.equalsIgnoreCase("On")) {
						tts.speak("Wrong, try again !", TextToSpeech.QUEUE_ADD,
								null);
					}
					TextView myButton = (TextView) findViewById(R.id.gword3);
					myButton.setBackground(
							getResources().getDrawable(R.drawable.rounded_red));
					myButton.setTextColor(Color.WHITE);
					imageWT.setBackgroundResource(R.drawable.wrong);
					imageWT.setVisibility(View.VISIBLE);

				}

			}
		});
		// One asset font is applied to all three answer buttons.
		Typeface myFontEng = Typeface.createFromAsset(getAssets(),
				"fonts/Lohit-Gujarati.ttf");
		gword1.setTypeface(myFontEng);
		gword2.setTypeface(myFontEng);
		gword3.setTypeface(myFontEng);

	}

	/**
	 * Asks the platform to check the installed speech data under request code CHECK_CODE. If no
	 * activity handles the request, the exception is only logged and the screen carries on.
	 */
	private void checkTTS() {
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		try {
			startActivityForResult(checkIntent, CHECK_CODE);
		} catch (ActivityNotFoundException e) {
			Log.e("TTS", "No engine to check data", e);
		}
	}

	@Override
	public void onDestroy() {
		// shutdown releases the engine; tts is null only if onCreate did not get that far.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Stops speech and drops any pending advance. The answered sentence stays on screen, and
	 * clicking its correct button again re-arms the timer without adding points, because scored is
	 * still true.
	 */
	public void onPause() {
		super.onPause();
		if (tts != null) {
			tts.stop();
		}
		if (timer != null) {
			timer.cancel();
		}
		super.onPause();
	}

	public void onInit(int status) {

		// status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR
		if (status == TextToSpeech.SUCCESS) {

			// Uses the device's default locale; an unsupported language is only logged.
			int result = tts.setLanguage(Locale.getDefault());

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				// Language data is missing or the language is not supported.
				Log.e("TTS", "Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed");
		}
		// Runs after success and after failure alike, so the quiz is built either way.
		PopulateNew();

	}

	/**
	 * duration selects LENGTH_SHORT when it equals SHORT_TOAST and LENGTH_LONG for any other
	 * value. Any failure while building the toast is swallowed, so no toast appears and nothing is
	 * reported.
	 */
	public void displayToast(Context context, String message,
			int duration) {

		try {
			LayoutInflater inflater = LayoutInflater.from(context);

			View layout = inflater.inflate(R.layout.toast_layout, null);

			View toast_layout_root = layout
					.findViewById(R.id.toast_layout_root);

			ImageView image = (ImageView) layout.findViewById(R.id.image);

			TextView text = (TextView) layout.findViewById(R.id.text);
			Typeface custom_font = Typeface.createFromAsset(getAssets(),
					"fonts/Lohit-Gujarati.ttf");
			text.setTypeface(custom_font);
			text.setText(message);

			Toast toast = new Toast(context);

			// Shown at the bottom of the screen, raised by 390 pixels.
			toast.setGravity(Gravity.BOTTOM, 0, 390);
			if (duration == SHORT_TOAST) {
				toast.setDuration(Toast.LENGTH_SHORT);
			} else {
				toast.setDuration(Toast.LENGTH_LONG);
			}

			// The toast shows the root element found by id inside the inflated layout.
			toast.setView(toast_layout_root);

			toast.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Stores "Page 3" as the page name in Globals, opens OkActivity and finishes this one so back
	 * does not return here.
	 */
	public void ShowLineJumble(View v) {

		Globals s = (Globals) getApplicationContext();
		s.setPageName("Page 3");
		Intent intent = new Intent(this, OkActivity.class);
		startActivity(intent);
		finish();
	}

	public void PopulateNew() {
		final TextView eword = (TextView) findViewById(R.id.eword);
		final TextView trueanswer = (TextView) findViewById(R.id.trueanswer);
		final TextView showTotalNum = (TextView) findViewById(R.id.totalnum);
		final Button gword1 = (Button) findViewById(R.id.gword1);
		final Button gword2 = (Button) findViewById(R.id.gword2);
		final Button gword3 = (Button) findViewById(R.id.gword3);
		Chno = globalVariable.getChno();
		langX = globalVariable.getLangx();

		// Every round queries all chscript rows for the chapter again. Rows are addressed by
		// position, so the order the query returns sets the sentence order.
		Cursor cursor = dbr.query(TABLE_CHSCRIPT, new String[] {
				KEY_ID, KEY_LINETEXT, KEY_GLINE, KEY_HLINE }, KEY_ID + "=?",
				new String[] { String.valueOf(Chno) }, null, null, null, null);
		cursor.moveToFirst();
		// With no rows MaxCount is -1, so NewPos 0 fails the check below and the end branch runs
		// at once.
		MaxCount= cursor.getCount() - 1;
		Random rand = new Random();

		if (NewPos <= MaxCount) {
			cursor.moveToPosition(NewPos);
			String EngText = cursor.getString(1);
			// Spoken whatever Speakerx says.
			tts.speak(EngText, TextToSpeech.QUEUE_ADD, null);
			// Example: NewPos 0 with 8 rows shows "Sentence 1 of total 8".
			showTotalNum.setText("Sentence  " + (NewPos + 1) +"  of  total  " +  (MaxCount + 1));
			String ANS1 = cursor.getString(1);
			trueanswer.setText(cursor.getString(1));
			NewPos++;
			scored = false;
			// pick two other lines as wrong answers, skipping the correct one
			int otherRow = rand.nextInt(Math.max(MaxCount, 1));
			// Example with 5 rows (MaxCount 4) and the answer at row 2: the draw is 0 to 3. A draw
			// of 2 hits the answer, so row 3 becomes ANS2 and row 4 becomes ANS3. A draw of 1
			// gives ANS2 from row 1; the next row, 2, is the answer, so row 3 becomes ANS3.
			cursor.moveToPosition(otherRow);
			// If the drawn line has the same text as the answer, the next row is used instead.
			// When there is no next row, the first row after it that is not the answer's is used.
			if(cursor.getString(1).equalsIgnoreCase(ANS1)){
				if(otherRow < MaxCount){
					cursor.moveToNext();
					otherRow++;
				} else {
					otherRow = Utils.pickOtherRow(otherRow, NewPos - 1, MaxCount + 1);
					cursor.moveToPosition(otherRow);
				}
			}
			String ANS2 = cursor.getString(1);
			// ANS3 starts from the row after ANS2. At the last row, pickOtherRow gets the current
			// row, the answer's row (NewPos - 1) and the row count.
			if(otherRow < MaxCount) {
				cursor.moveToNext();
				otherRow++;
			} else {
				otherRow = Utils.pickOtherRow(otherRow, NewPos - 1, MaxCount + 1);
				cursor.moveToPosition(otherRow);
			}
			if(cursor.getString(1).equalsIgnoreCase(ANS1)){
				if(otherRow < MaxCount){
					// otherRow is not advanced here, and nothing reads it after this point.
					cursor.moveToNext();
				} else {
					otherRow = Utils.pickOtherRow(otherRow, NewPos - 1, MaxCount + 1);
					cursor.moveToPosition(otherRow);
				}
			}
			String ANS3 = cursor.getString(1);

			cursor.close();
			// lastd is 0 to 2 and puts the answer on button 1, 2 or 3; the other two buttons show
			// ANS2 then ANS3 in that order.
			int lastd = rand.nextInt(3);
			switch (lastd) {
				case 0:
					eword.setText(EngText);
					gword1.setText(ANS1);
					gword2.setText(ANS2);
					gword3.setText(ANS3);
					gword1.setTag("True");

					break;
				case 1:
					eword.setText(EngText);
					gword1.setText(ANS2);
					gword2.setText(ANS1);
					gword3.setText(ANS3);
					gword2.setTag("True");

					break;
				case 2:
					eword.setText(EngText);
					gword1.setText(ANS2);
					gword2.setText(ANS3);
					gword3.setText(ANS1);
					gword3.setTag("True");

					break;
				case 3:
					eword.setText(EngText);
					gword1.setText(ANS2);
					gword2.setText(ANS3);
					gword3.setText(ANS1);
					gword3.setTag("True");

					break;
				case 4:

					eword.setText(EngText);
					gword1.setText(ANS1);
					gword2.setText(ANS3);
					gword3.setText(ANS2);
					gword1.setTag("True");

					break;
			}

		} else {
			// Points in the end speech are the row count times 5; 8 rows give 40.
			if (NewPos > MaxCount) {
				String endMessage;
				if(langX.equalsIgnoreCase("Hindi")) {
					endMessage = "धन्यवाद ! आपने यह टेस्ट पूर्ण किया है, आगे ब\u095dने के लिए Next बटन पर क्लिक करें .";
					String endSpeech = "अभिनन्दन ! आपने यह टेस्ट पूर्ण किया है, इस चैप्टर का "  + " सुनने का अभ्यास पूर्ण करने के लिए आपको " + (MaxCount+1)* 5  + " पॉइंट्स मिलते हैं. ";
					displayToast(getApplicationContext(),
							endMessage, SHORT_TOAST);
					tts.speak(endSpeech, TextToSpeech.QUEUE_ADD, null);
				} else {
					endMessage = "Congratulation, you have completed this test , click next to go to next page.";
					String endSpeech = "Congratulation," + "  you have got" +  (MaxCount+1)* 5  + " points for listening";
					displayToast(getApplicationContext(),
							endMessage, SHORT_TOAST);
					tts.speak(endSpeech, TextToSpeech.QUEUE_ADD, null);
				}
				// eword and gword1 show this Hindi text whatever langX is; only the toast and the
				// speech above follow langX.
				endMessage = "अभिनन्दन ! आपने यह टेस्ट पूर्ण किया है, इस चैप्टर का  सुनने का अभ्यास पूर्ण करने के लिए आपको " + (MaxCount+1)* 5 + " पॉइंट्स मिलते हैं. आगे ब\u095dने के लिए Next बटन पर क्लिक करें.";

				eword.setText(endMessage);
				showTotalNum.setText("Congratulation !");
				// gword1 carries the message text; the other two buttons are hidden, so no answer
				// can reach the database closed below.
				gword1.setVisibility(View.VISIBLE);
				gword1.setText(endMessage);
				gword2.setVisibility(View.INVISIBLE);
				gword3.setVisibility(View.INVISIBLE);
				if (dbr.isOpen()) {
					dbr.close();
				}
				if (dbw.isOpen()) {
					dbw.close();
				}
			}

		}
	}

	/**
	 * Same read, add and write as the click handlers, but it adds Scorex and writes without
	 * checking scored. Scorex starts at 0; with Scorex 10, a stored score of 20 would become 30.
	 */
	private void AddScore() {
		Globals s = (Globals) getApplicationContext();
		Cursor cursor = dbr
				.query(TABLE_LEVEL3, new String[] { KEY_ID, KEY_SCORE,
								KEY_TLINES }, KEY_ID + "=?",
						new String[] { String.valueOf(Chno) }, null, null,
						null, null);
		cursor.moveToFirst();
		s.setScore(cursor.getInt(1));
		s.setTline(cursor.getInt(2));
		cursor.close();
		int oldScore = s.getScore();
		int oldTline = s.getTline();
		int newScore = oldScore + Scorex;
		int newTline = oldTline + Scorex;
		ContentValues values = new ContentValues();
		values.put(KEY_ID, Chno);
		values.put(KEY_SCORE, newScore);
		values.put(KEY_TLINES, newTline);
		// updating row
		dbw.update(TABLE_LEVEL3, values, KEY_ID + " = ?",
				new String[] { Chno });
	}

	/**
	 * Opens Level3Page1Activity before the default back handling and finish close this screen.
	 */
	public void onBackPressed() {
		startActivity(new Intent(Level3Page2Activity.this, Level3Page1Activity.class));
		super.onBackPressed();
		finish();
	}

	/**
	 * A native method.
	 */
	public native String stringFromJNI();

	/**
	 * Runs on the Timer's own thread; all view work is posted to the UI thread.
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {

			Globals s = (Globals) getApplicationContext();
			// Chno is refreshed from Globals before the next round is built.
			Chno = s.getChno();
			runOnUiThread(new Runnable() {
				public void run() {
					final Button gword1 = (Button) findViewById(R.id.gword1);
					final Button gword2 = (Button) findViewById(R.id.gword2);
					final Button gword3 = (Button) findViewById(R.id.gword3);

					gword1.setTextColor(Color.BLUE);
					gword2.setTextColor(Color.BLUE);
					gword3.setTextColor(Color.BLUE);
					gword1.setBackground(
							getResources().getDrawable(R.drawable.rounded_white));
					gword2.setBackground(
							getResources().getDrawable(R.drawable.rounded_white));
					gword3.setBackground(
							getResources().getDrawable(R.drawable.rounded_white));
					ImageView imageWT = (ImageView) findViewById(R.id.imageViewWT);
					// This hides the mark but keeps its space in the layout.
					imageWT.setVisibility(View.INVISIBLE);
					PopulateNew();
					// Cancelling after PopulateNew stops the 10-second repeat, so one correct
					// answer moves on by one sentence. The timer field is read when this runs.
					timer.cancel();
				}
			});
		}
	}
}
