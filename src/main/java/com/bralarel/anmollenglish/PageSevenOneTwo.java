/*
 * Shows one chapter's English lines as a chat list and reads them aloud one at a time with
 * text-to-speech, playing a short talking video while each line is spoken. onCreate sets up the
 * header, the speech engine, database handles and buttons, then initControls and ResetChat fill
 * the list from the lines table with speaking off. Pressing "Speak All" makes loadchat rebuild the
 * list with speaking on and starts a Timer whose task speaks and highlights the line at index
 * Intervalx, then advances the index. After the last line, the task adds 50 to the chapter's score
 * and line count in the chapters table and relabels the button "Reset". The chapter number is
 * reread from the Globals application object before each query, so every query follows the chapter
 * currently chosen there.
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
 * Also acts as its own TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class PageSevenOneTwo extends AppCompatActivity implements TextToSpeech.OnInitListener {
	/**
	 * Rows shown in the list. MyTimerTask reads the text to speak from this list by index, so its
	 * order must match the cursor order of the lines query.
	 */
	private ArrayList<ChatMessage> chatHistory;
	private ChatAdapter adapter;
	private ListView messagesContainer;

	/**
	 * Row count of the most recent lines query; onResume highlights this position.
	 */
	private int countx;
	private TextToSpeech tts;
	private SQLiteDatabase db;
	private SQLiteDatabase dbr;
	private SQLiteDatabase dbw;
	private int lastline;
	Random random;
	static String DATABASE_NAME = "firstRead";
	/**
	 * Chapter number as text, used as the argument of every chno query and update.
	 */
	private String Chno;
	private static final String KEY_SCORE = "score";
	private static final String KEY_SHOWSCORE = "showscore";
	private static final String KEY_COMPLETED = "completed";
	private static final String KEY_CONVLINES = "convlines";
	private static final String KEY_CHARX = "charx";
	private static final String KEY_ELINE = "eline";
	public static final String TABLE_SCRIPT = "chscript";
	public static final String TABLE_LINES = "lines";
	public static final String TABLE_CHAPTER = "chapters";
	/**
	 * Request code passed to startActivityForResult by checkTTS.
	 */
	private final int CHECK_CODE = 0x1;
	CountDownTimer counter;
	MyTimerTask myTimerTask;
	Timer timer;
	Timer timer2;
	DatabaseHandler dbx = new DatabaseHandler(this);
	ChatMessage msg = new ChatMessage();
	private static final String KEY_ID = "chno";

	/**
	 * Index of the next line to speak. It is reset to 0 when narration starts and incremented on
	 * each timer tick. Being static, it is shared by all instances of this activity.
	 */
	private static int Intervalx;
	private VideoView LoadingVideo;
	private ImageView VideoImage;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		tts = new TextToSpeech(getApplicationContext(), this);
		checkTTS();

		Globals globalVariablex = (Globals) getApplicationContext();
		String ChnoX = globalVariablex.getChno();
		Chno = ChnoX;
		String SecName = globalVariablex.getSectionName();

		String SecNamex = globalVariablex.getSectionName();
		String CName = ("Chapter " + Chno);
		TextView title = (TextView) findViewById(R.id.textinfo);
		title.setText(SecNamex + " " + CName);
		TextView title1 = (TextView) findViewById(R.id.textView4);
		TextView title2 = (TextView) findViewById(R.id.textView5);
		TextView title3 = (TextView) findViewById(R.id.textView6);
		// Handles opened here are reopened and closed again by the query methods below.
		dbr =  dbx.getReadableDatabase();
		dbw =  dbx.getWritableDatabase();

		title1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						RecipeListActivity.class);
				startActivity(intent);
			}
		});
		title2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						RecipeListActivity.class);
				startActivity(intent);
			}
		});
		title3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						ReadFirstActivity.class);
				startActivity(intent);
			}
		});
		title1.setText(SecName);
		title2.setText(CName);
		title3.setText("Page 7");
		LoadingVideo = (VideoView) findViewById(R.id.videoView);
		VideoImage = (ImageView) findViewById(R.id.Videoimage);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		// Screen size in inches is pixels divided by dpi. For example, 1080x1920 at 480 dpi gives
		// 2.25 by 4 inches and a diagonal of sqrt(21.06), about 4.59. Half of that, truncated by
		// the int cast, is 2, which is passed to both buttons' setWidth.
		double wi = width / (double) displayMetrics.densityDpi;
		double hi = height / (double) displayMetrics.densityDpi;
		double x = Math.pow(wi, 2);
		double y = Math.pow(hi, 2);
		double screenInches = Math.sqrt(x + y);
		final Button buttonspeak = (Button) findViewById(R.id.speakbutton);
		int setWidth = (int) (screenInches / 2);
		buttonspeak.setWidth(setWidth);

		final Button buttonnext = (Button) findViewById(R.id.nextbutton);
		buttonnext.setWidth(setWidth);

		// Marks the chapter completed and moves on to the score screen; see ShowScore.
		buttonnext.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShowScore(buttonnext);
					}
				});

		// Must run after LoadingVideo and VideoImage are looked up, because ResetChat changes
		// their visibility.
		initControls();
		buttonspeak.setHeight(30);
		buttonspeak.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				String butn = buttonspeak.getText().toString();
				// The button label serves as the state. "Speak All" starts narration; any other
				// label, "Stop" or "Reset", stops speech and the timer and rebuilds the silent
				// list.
				if (butn.equalsIgnoreCase("Speak All")) {
					VideoImage.setImageResource(R.drawable.roboteacher);
					loadchat();
					messagesContainer.smoothScrollToPosition(0);
					buttonspeak.setText("Stop");
					// Cancelling any earlier timer keeps a single task ticking. Intervalx restarts
					// at the first line, and the first tick comes after 1 s, then every 5 s.
					if (timer != null) {
						timer.cancel();
					}
					Intervalx = 0;
					timer = new Timer();
					myTimerTask = new MyTimerTask();
					timer.schedule(myTimerTask, 1000, 5000);
				} else if (butn.equalsIgnoreCase("Reset")) {
					buttonspeak.setText("Speak All");
					if (tts != null) {
						tts.stop(); 
					}
					if (timer != null) {
						timer.cancel();
					}
					// Detaches the old adapter and empties the history before ResetChat reloads
					// the chapter's lines into a fresh list.
					messagesContainer.removeAllViewsInLayout();
					messagesContainer.setAdapter(null);
					chatHistory.clear();

					ChatMessage msg = new ChatMessage();
					chatHistory = new ArrayList<ChatMessage>();
					ResetChat();
					msg.setId(0);
					msg.setisSpeaking(true);
					msg.setMessage("Chapter : " + Chno);
					msg.setGujMessage(" Speak :   આ વિભાગ માં પણ  તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો English માં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું પણ English માં છે,  ગુજરાતી  વાક્યની  મદદ વગર તમારા મનમાં  English  ભાષાનું  યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");
					msg.setDate(DateFormat.getDateTimeInstance().format(
							new Date()));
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

					msg.setGujMessage(" Speak :   આ વિભાગ માં પણ  તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો English માં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું પણ English માં છે,  ગુજરાતી  વાક્યની  મદદ વગર તમારા મનમાં  English  ભાષાનું  યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");
					msg.setDate(DateFormat.getDateTimeInstance().format(
							new Date()));
					chatHistory.add(msg);
					messagesContainer.smoothScrollToPosition(0);

				}
			}
		});
	}

	private void initControls() {

		// Builds the chapter header message first, so on first display it sits at position 0,
		// above the lines ResetChat appends.
		messagesContainer = (ListView) findViewById(R.id.messagesContainer);

		ChatMessage msg = new ChatMessage();
		messagesContainer.setAdapter(null);
		chatHistory = new ArrayList<ChatMessage>();
		msg.setId(0);
		msg.setMe(true);
		msg.setisSpeaking(true);
		msg.setMessage("Chapter : " + Chno);
		msg.setGujMessage(" Speak :   આ વિભાગ માં પણ  તમારે બોલવાનું છે,  નીચે આપેલ Speak All બટન  પર ક્લિક  કરો , દરેક વાક્યની સાથે તમે પણ બોલો, એવા જ ઉચ્ચાર કરવાનો પ્રયત્ન કરો. આ વિભાગ માં નીચે વાક્યો English માં આપેલ છે અને સાંભળવાનું તથા સાથે બોલવાનું પણ English માં છે,  ગુજરાતી  વાક્યની  મદદ વગર તમારા મનમાં  English  ભાષાનું  યોગ્ય સંકલન  આ વિભાગ માં થશે .  ");
		msg.setDate(DateFormat.getDateTimeInstance().format(new Date()));
		chatHistory.add(msg);

		ResetChat();
	}

	/**
	 * Adds to the adapter rather than to chatHistory, then jumps the list to its last row.
	 */
	public void displayMessage(ChatMessage message) {
		adapter.add(message);
		scroll();
	}

	private void scroll() {

		messagesContainer.setSelection(messagesContainer.getCount() - 1);
	}

	@SuppressWarnings("deprecation")
	private void loadchat() {

		LoadingVideo.setVisibility(VideoView.INVISIBLE);
		VideoImage.setVisibility(ImageView.VISIBLE);
		VideoImage.setImageResource(R.drawable.roboteacher);
		messagesContainer.removeAllViewsInLayout();
		messagesContainer.setAdapter(null);
		chatHistory.clear();

		Globals globalVariablex = (Globals) getApplicationContext();
		String ChnoX = globalVariablex.getChno();
		Chno = ChnoX;
		Button buttonspeak = (Button) findViewById(R.id.speakbutton);
		dbr = dbx.getReadableDatabase();
		// Selects the chapter's rows. Column 1 is the line text and column 2 the character code
		// used by the adapter.
		Cursor x = dbr.query(TABLE_LINES, new String[] { KEY_ID, KEY_ELINE,
				KEY_CHARX }, KEY_ID + "=?",
				new String[] { String.valueOf(Chno) }, null, null, null, null);
		x.moveToLast();
		x.moveToFirst();
		// On an empty result countx is 0, the loop does not run and the list stays empty.
		countx = x.getCount();

		x.moveToFirst();

		lastline = 0;
		// Even rows are marked not-me and odd rows me, so the conversation alternates sides.
		for (int i = 0; i < countx; i++) {
			ChatMessage msg = new ChatMessage();
			msg.setId(i);
			msg.setisSpeaking(true);
			if ((i % 2) == 0) {
				msg.setMe(false);
			} else {
				msg.setMe(true);
			}
			msg.setMessage(x.getString(1));

			msg.setCharacterCode(x.getInt(2));
			chatHistory.add(msg);
			// Moves the cursor to the next row without changing the loop counter. At i = 0 the
			// cursor goes to row 1 before the for update makes i equal 1.
			i++;
			x.moveToPosition(i);
			i--;
		}

		x.close();
		dbr.close();

		// A fresh, empty adapter is filled through displayMessage, so it holds its own list,
		// separate from chatHistory.
		adapter = new ChatAdapter(PageSevenOneTwo.this,
				new ArrayList<ChatMessage>());
		messagesContainer.setAdapter(adapter);

		for (int i = 0; i < chatHistory.size(); i++) {
			ChatMessage message = chatHistory.get(i);
			displayMessage(message);
			msg.setisSpeaking(true);
		}
		adapter.notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	private void ResetChat() {

		messagesContainer.setAdapter(null);
		LoadingVideo.setVisibility(VideoView.INVISIBLE);
		VideoImage.setVisibility(ImageView.VISIBLE);
		VideoImage.setImageResource(R.drawable.roboteacher);
		Globals globalVariablex = (Globals) getApplicationContext();
		String ChnoX = globalVariablex.getChno();
		Chno = ChnoX;
		Button buttonspeak = (Button) findViewById(R.id.speakbutton);
		dbr = dbx.getReadableDatabase();
		Cursor x = dbr.query(TABLE_LINES, new String[] { KEY_ID, KEY_ELINE,
				KEY_CHARX }, KEY_ID + "=?",
				new String[] { String.valueOf(Chno) }, null, null, null, null);
		x.moveToLast();
		x.moveToFirst();
		countx = x.getCount();
		x.moveToFirst();
		lastline = 0;
		for (int i = 0; i < countx; i++) {
			ChatMessage msg = new ChatMessage();
			msg.setId(i);
			msg.setisSpeaking(false);
			if ((i % 2) == 0) {
				msg.setMe(false);
			} else {
				msg.setMe(true);
			}
			msg.setMessage(x.getString(1));
			msg.setCharacterCode(x.getInt(2));
			chatHistory.add(msg);
			i++;
			x.moveToPosition(i);
			i--;
		}

		x.close();
		dbr.close();

		adapter = new ChatAdapter(PageSevenOneTwo.this,
				new ArrayList<ChatMessage>());
		messagesContainer.setAdapter(adapter);

		for (int i = 0; i < chatHistory.size(); i++) {
			ChatMessage message = chatHistory.get(i);
			displayMessage(message);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Duration flags for displayToast: SHORT_TOAST gives a short toast, and any other value gives
	 * a long one.
	 */
	public static int LONG_TOAST = 1;
	public static int SHORT_TOAST = 0;

	/**
	 * Inflates a custom toast layout with the bundled Gujarati font and shows it centred 299 px
	 * above the bottom. Any exception is swallowed, so a failure simply shows no toast.
	 */
	public void displayToast(Context context, String msg, int duration) {

		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			View layout = inflater.inflate(R.layout.toast_layout, null);
			View toastRoot = layout
					.findViewById(R.id.toast_layout_root);

			ImageView imageView = (ImageView) layout
					.findViewById(R.id.image);

			TextView text = (TextView) layout.findViewById(R.id.text);
			getAssets();
			// Gujarati font bundled in the assets folder
			Typeface font = Typeface.createFromAsset(getAssets(),
					"fonts/Lohit-Gujarati.ttf");

			text.setTypeface(font);

			text.setText(msg);
			int lx = 0;
			int ly = 0;
			Random random = new Random();
			lx = random.nextInt(40);
			ly = random.nextInt(600);
			Toast toast = new Toast(context);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0,
					299);
			if (duration == SHORT_TOAST) {
				toast.setDuration(Toast.LENGTH_SHORT);
			} else
				toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(toastRoot);
			toast.show();
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		// Don't forget to shutdown tts!
		if (tts != null) {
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
	public void onBackPressed() {
		Intent in = new Intent(PageSevenOneTwo.this, Level1Page5Activity.class);
		startActivity(in);
		finish();
	}

	public native String stringFromJNI();

	@Override
	public void onInit(int status) {

		// check for successful instantiation
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.getDefault());
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else {
				Button buttonspeak = (Button) findViewById(R.id.speakbutton);
				buttonspeak.setEnabled(true);
			}
		} else {
			Log.e("TTS", "Failed");
		}

	}

	/**
	 * Asks the installed engine to verify its voice data. If no activity handles the intent, the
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
	 * Sets completed to 1 on this chapter's row in the chapters table, then opens AllScoreActivity
	 * and finishes this screen.
	 */
	public void ShowScore(View view) {
		SQLiteDatabase db = dbx.getReadableDatabase();
		Globals globalVariablex = (Globals) getApplicationContext();
		String chnox = globalVariablex.getChno();
		db = dbx.getWritableDatabase();

		ContentValues valuesx = new ContentValues();
		valuesx.put(KEY_ID, chnox);
		valuesx.put(KEY_COMPLETED, 1);
		// Updating row
		db.update(TABLE_CHAPTER, valuesx, KEY_ID + " = ?",
				new String[] { chnox });
		db.close(); // Closing database connection
		Intent next = new Intent(this, AllScoreActivity.class);
		startActivity(next);

		finish();
	}

	/**
	 * run executes on the Timer's background thread, so all view and database work is posted to
	 * the UI thread with runOnUiThread.
	 */
	class MyTimerTask extends TimerTask {
		@SuppressWarnings("deprecation")
		@Override
		public void run() {
			Globals globalVariablez = (Globals) getApplicationContext();
			Chno = globalVariablez.getChno();
			int score = globalVariablez.getScore();
			runOnUiThread(new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					dbr = dbx.getReadableDatabase();
					Cursor x = dbr.query(TABLE_LINES, new String[] { KEY_ID,
							KEY_ELINE }, KEY_ID + "=?",
							new String[] { String.valueOf(Chno) }, null, null,
							null, null);
					// The row count is re-queried on every tick. With 3 lines, ticks one to three
					// speak indexes 0, 1 and 2, and the fourth tick takes the finishing branch.
					if (Intervalx < (x.getCount())) {
						x.moveToPosition(Intervalx);
						messagesContainer.setItemChecked(Intervalx, true);
						highlightListItem(Intervalx);
						// Wraps chatHistory in a throwaway adapter only to read the text of item
						// Intervalx.
						ChatAdapter adapter = new ChatAdapter(
								PageSevenOneTwo.this, chatHistory);
						ChatMessage msg = adapter.getItem(Intervalx);
						String strMessage = msg.getMessage();

						// pick one of the talking clips at random
						 Random random = new Random();
						 // nextInt(5) returns 0 to 4, so after the increment pos is 1 to 5 and one
						 // of the five numbered cases is chosen.
						 int pos = random.nextInt(5);
						 pos++;
						 switch (pos) {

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

						LoadingVideo.setVisibility(VideoView.VISIBLE);
						VideoImage.setVisibility(ImageView.INVISIBLE);
						LoadingVideo.start();
						// Each time a clip ends, another random clip is chosen and started, so
						// video keeps playing until Waiter stops it.
						LoadingVideo
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {


										Random random = new Random();
										int clipNo = random.nextInt(5);
										clipNo++;
										Log.d("speakx", "New pos = " + clipNo);
										switch (clipNo) {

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

						// QUEUE_FLUSH drops any speech still queued, so each tick voices only its
						// own line.
						tts.speak(strMessage, TextToSpeech.QUEUE_FLUSH, null);

						// Runs in the background until this utterance finishes, then restores the
						// still image.
						new Waiter().execute();


						Intervalx++;
						x.close();
						dbr.close();

					} else if (Intervalx >= (x.getCount())) {
						if (timer != null) {
							timer.cancel();
							timer = null;
						}
						dbr = dbx.getReadableDatabase();
						Cursor w = dbr.query(TABLE_CHAPTER, new String[] {
								KEY_ID, KEY_SCORE, KEY_CONVLINES }, KEY_ID
								+ "=?",
								new String[] { String.valueOf(Chno) }, null,
								null, null, null);
						w.moveToFirst();
						globalVariablez.setScore(w.getInt(1));
						globalVariablez.setCline(w.getInt(2));
						w.close();
						dbr.close();
						int mscore = globalVariablez.getScore();
						// Both totals grow by 50. For example, a stored score of 120 becomes 170,
						// and that value is written back, shown in the toast and spoken.
						int scoretoset = mscore + 50;
						int clinetoset = globalVariablez.getCline() + 50;
						dbw = dbx.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put(KEY_ID, Chno);
						values.put(KEY_SCORE, scoretoset);
						// Also sets the showscore and completed flags to 1 on the same chapter
						// row.
						values.put(KEY_SHOWSCORE, 1);
						values.put(KEY_CONVLINES, clinetoset);
						values.put(KEY_COMPLETED, 1);
						dbw.update(TABLE_CHAPTER, values, KEY_ID + " = ?",
								new String[] { Chno });
						dbw.close();
						VideoImage.setImageResource(R.drawable.congratulation);
						VideoImage.setVisibility(ImageView.VISIBLE);
						displayToast(getApplicationContext(),
								" \u0ab8\u0abe\u0a82\u0aad\u0ab3\u0ac0\u0aa8\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0  \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0aaa\u0ac1\u0ab0\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa4\u0aae\u0aa8\u0ac7 50  \u0aaa\u0acb\u0a88\u0aa8\u0acd\u0a9f \u0aae\u0ab3\u0ac7 \u0a9b\u0ac7, \u0ab9\u0ab5\u0ac7 \u0a86 \u0a9a\u0ac7\u0aaa\u0acd\u0a9f\u0ab0\u0aae\u0abe\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0acb \u0a9f\u0acb\u0a9f\u0ab2 \u0ab8\u0acd\u0a95\u0acb\u0ab0 "
										+ scoretoset + " \u0aa5\u0a87 \u0a97\u0aaf\u0acb \u0a9b\u0ac7 .",
								LONG_TOAST);
						// QUEUE_ADD plays the congratulation after any speech still in progress
						// instead of cutting it off.
						tts.speak(
								"Congratulation,  you have got 50 points for listening. Your total score in this chapter is now"
										+ scoretoset,
								TextToSpeech.QUEUE_ADD, null);
						Button buttonspeak = (Button) findViewById(R.id.speakbutton);
						// This label sends the next button press to the reset branch in onCreate.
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
	 * Polls isSpeaking every 100 ms off the UI thread. onPostExecute then runs on the UI thread to
	 * stop the video and show the robot image.
	 */
	class Waiter extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			while (tts.isSpeaking()) {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			LoadingVideo.stopPlayback();
			VideoImage.setImageResource(R.drawable.roboteacher);
			VideoImage.setVisibility(ImageView.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		messagesContainer.setAdapter(adapter);
		highlightListItem(countx);
		highlightListItem(0);
	}

	/**
	 * Tells the adapter which row to mark and scrolls the list to that row.
	 */
	private void highlightListItem(int position) {
		adapter.setSelectedItem(position);
		messagesContainer.setSelection(position);
	}

}
