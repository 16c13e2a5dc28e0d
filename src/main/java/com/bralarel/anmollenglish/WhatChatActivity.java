/*
 * Runs a typed conversation drill: the script lines for the current chapter are loaded from the
 * database, and the user must type every second line while the other lines are shown as the
 * partner's replies. Each Send press checks the typed text against the next script line, shows it
 * marked right or wrong (with the expected line when wrong), then shows the partner's next line.
 * The lastline and countx fields drive this state machine. When the script runs out, the chapter
 * row gets 50 added to its score and convlines and is flagged for display, the level3 row is
 * marked completed, and the Send button becomes Finish, which opens ConversationActivity. A
 * TextToSpeech engine is also set up and released with the activity lifecycle.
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
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own TextToSpeech init listener, so onInit below is called once the engine created in
 * onCreate is ready.
 */
public class WhatChatActivity extends AppCompatActivity  implements TextToSpeech.OnInitListener{

	/**
	 * Created in onCreate, stopped in onPause and shut down in onDestroy.
	 */
	private TextToSpeech tts;
	private ListView messagesContainer;
	private EditText messageET;
	private Button sendBtn;
	public static final String TABLE_CHAPTER = "chapters";
	public static final String TABLE_LEVEL3="level3";
	static String DATABASE_NAME = "firstRead";
	public static final String TABLE_SCRIPT="chscriptnew";
	private ChatAdapter adapter;
	private ChatAdapter chatAdapter;
	private AppCompatActivity context;
	/**
	 * Every script line for the chapter in row order; even indexes are partner lines and odd
	 * indexes are the lines the user must type.
	 */
	private ArrayList<ChatMessage> chatHistory;
	private ArrayList<ChatMessage> compareHistory;
	private int Scorex;
	/**
	 * Chapter number used as the key for every query and update on chapters, level3 and the script
	 * table.
	 */
	private String Chno;
    /**
     * Built at field initialisation with this activity as its context, so it exists before
     * initControls reads the script in onCreate.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    private SQLiteDatabase db;
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    /**
     * Column names in the chapters, level3 and script tables.
     */
    private static final String KEY_CLINE = "convlines";
    private static final String KEY_LINE = "linetext";
    private static final String KEY_LLINE = "llines";
    private static final String KEY_ID = "chno";
    private static final String KEY_SCORE = "score";
    private static final String KEY_SHOWSCORE= "showscore";
    private static final String KEY_COMPLETED= "completed";
    private static int Intervalx;
    private int lastline;
    /**
     * Number of script rows found for the chapter, equal to chatHistory.size().
     */
    private int countx;
    /**
     * Last trimmed input from the edit box, later reused for the closing message text.
     */
    private String message;
    private InterstitialAd interstitial;
    /**
     * Any length other than SHORT_TOAST makes displayToast use a long toast.
     */
    public static int LONG_TOAST = 1;
    /**
     * Request code passed with the TTS data check in checkTTS.
     */
    private final int CHECK_CODE = 0x1;
    public static int SHORT_TOAST = Toast.LENGTH_SHORT;

public native String stringFromJNI();
	/**
	 * Loads the script and wires the Send button through initControls before opening the database
	 * handles and TTS, then reads the chapter number from the Globals application object.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_what_chat);

		Scorex=0;
		initControls();
		// Loads the SQLCipher native libraries before the readable and writable handles are opened
		// below.
		net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
		dbr=dbx.getReadableDatabase();
		dbw=dbx.getWritableDatabase();

		tts = new TextToSpeech(getApplicationContext(),this);

		checkTTS();
		Globals globalVariable = (Globals) getApplicationContext();
		Chno=globalVariable.getChno();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}


    public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Looks up the views, loads the script into the list, and installs the Send handler that
	 * advances the conversation.
	 */
	private void initControls() {
		messagesContainer = (ListView) findViewById(R.id.messagesContainer);
		messageET = (EditText) findViewById(R.id.messageEdit);
		sendBtn = (Button) findViewById(R.id.chatSendButton);
		RelativeLayout container = (RelativeLayout) findViewById(R.id.container);

			loadDummyHistory();


		sendBtn.setOnClickListener(new View.OnClickListener() {


			// These are read once, when the listener is created during onCreate, not on each
			// click.
			final Globals globalVariable = (Globals) getApplicationContext();
			final int Score=globalVariable.getScore();
			@Override
			public void onClick(View view) {


				// The button label selects the mode: "Send" checks an answer, while the "Finish"
				// label set at the end opens the next screen.
				if ((((Button) findViewById(R.id.chatSendButton)).getText().toString()).equalsIgnoreCase("Send")) {

					message=messageET.getText().toString().trim();


					// Blank or whitespace-only input is ignored, leaving lastline unchanged.
					if (TextUtils.isEmpty(message)) {
						return;
					}

					// Past the end of the script, only an interstitial load and show is attempted
					// and the box is locked.
					if (lastline >= countx) {

						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);
						displayInterstitial();
						messageET.setText("Conversation completed.");
						messageET.setEnabled(false);
						return;
					}
					// A user line still follows lastline, so the input is graded against it.
					if (lastline < chatHistory.size()-1) {
						// Match is case-insensitive but otherwise exact on the trimmed text, so
						// punctuation and inner spacing must agree.
						if (message.equalsIgnoreCase(chatHistory.get(lastline+1).getMessage()))
						{

							// isCorrect 1 marks the user bubble as right; both branches then move
							// lastline onto the answered line.
							ChatMessage chatMessage = new ChatMessage();
							chatMessage.setId(lastline+1);
							chatMessage.setMe(true);
							chatMessage.setisSpeaking(false);
							chatMessage.setIsCorrect(1);
							chatMessage.setMessage(message);
							displayMessage(chatMessage);
							messageET.setText("");
							lastline=lastline+1;

						}
						else {

							// A wrong answer shows the user's text marked 2 and then a partner
							// bubble (marked 3, speaking) quoting the expected script line.
							ChatMessage chatMessage4 = new ChatMessage();
							chatMessage4.setId(lastline + 1);
							chatMessage4.setMe(true);
							chatMessage4.setisSpeaking(false);
							chatMessage4.setIsCorrect(2);
							chatMessage4.setMessage(message);
							displayMessage(chatMessage4);

							ChatMessage chatMessage2 = new ChatMessage();
							chatMessage2.setId(lastline + 2);
							chatMessage2.setMe(false);
							chatMessage2.setisSpeaking(true);
							chatMessage2.setIsCorrect(3);
							chatMessage2.setMessage("Correct answer is ... \n" + chatHistory.get(lastline + 1).getMessage());
							displayMessage(chatMessage2);
							messageET.setText("");
							lastline = lastline + 1;
						}


					}
					else {

						// Reached when the last script line is a partner line already shown (odd
						// countx), so this send ends the chapter without grading the input.
						DatabaseHandler dbHandler = WhatChatActivity.this.dbx;
						SQLiteDatabase db = dbHandler.getReadableDatabase();
						Cursor cursor = db.query("chapters", new String[]{"chno", "score", "convlines"}, "chno=?", new String[]{String.valueOf(Chno)}, null, null, null, null);

						cursor.moveToFirst();
						globalVariable.setScore(cursor.getInt(1));
						globalVariable.setCline(cursor.getInt(2));
						int sc = globalVariable.getScore();
						int cl = globalVariable.getCline();
						db.close();
						// Both values rise by 50 from what is stored, for example score 120 and
						// convlines 30 become 170 and 80.
						sc=sc+50;
						cl=cl+50;

						SQLiteDatabase dbx=dbHandler.getWritableDatabase();
						ContentValues contentValues = new ContentValues();
						contentValues.put(KEY_ID, Chno);
						contentValues.put(KEY_SCORE, sc);
						contentValues.put(KEY_SHOWSCORE,1);
						contentValues.put(KEY_CLINE,cl);
						// showscore is set to 1 so the chapter's score is shown; rows are matched
						// on chno.
						dbx.update(TABLE_CHAPTER, contentValues, "chno = ?", new String[]{Chno});
						dbx.close();

						SQLiteDatabase dbx1=dbHandler.getWritableDatabase();
						ContentValues cvsh=new ContentValues();
						cvsh.put(KEY_COMPLETED,1);
						// Flags the chapter as completed in the level3 table.
						dbx1.update(TABLE_LEVEL3,cvsh,"chno = ?", new String[]{Chno});
						dbx1.close();
						// Shows a fixed long message with the custom toast layout.
						displayToast(getApplicationContext(), "\u0ab5\u0abe\u0aa4\u0a9a\u0ac0\u0aa4\u0aa8\u0ac0 \u0aaa\u0acd\u0ab0\u0ac7\u0a95\u0a9f\u0ac0\u0ab8 \u0aaa\u0ac1\u0ab0\u0ac0 \u0a95\u0ab0\u0ab5\u0abe \u0aac\u0aa6\u0ab2 \u0a85\u0aad\u0abf\u0aa8\u0a82\u0aa6\u0aa8, \u0ab8\u0abe\u0a9a\u0abe \u0a9c\u0ab5\u0abe\u0aac \u0ab8\u0abe\u0aa5\u0ac7 \u0ab8\u0ab0\u0a96\u0abe\u0ab5\u0acb \u0a85\u0aa8\u0ac7 \u0a9c\u0ac1\u0ab5\u0acb \u0a95\u0ac7 \u0aa4\u0aae\u0ac7 \u0a95\u0acd\u0aaf\u0abe\u0a82 \u0aad\u0ac2\u0ab2 \u0a95\u0ab0\u0ac0 \u0a9b\u0ac7 , \u0aa4\u0aae\u0aa8\u0ac7 \u0ab2\u0abe\u0a97\u0aa4\u0ac1\u0a82 \u0ab9\u0acb\u0aaf \u0a95\u0ac7 \u0aa4\u0aae\u0abe\u0ab0\u0acb \u0a9c\u0ab5\u0abe\u0aac \u0ab8\u0abe\u0a9a\u0acb \u0a9b\u0ac7 \u0a9b\u0aa4\u0abe\u0a82 \u0a96\u0acb\u0a9f\u0acb \u0aac\u0aa4\u0abe\u0ab5\u0ac7 \u0a9b\u0ac7 \u0aa4\u0acb \u0aa4\u0aae\u0ac7 \u0a85\u0ab2\u0acd\u0aaa\u0ab5\u0abf\u0ab0\u0abe\u0aae \u0a95\u0ac7 \u0aaa\u0ac2\u0ab0\u0acd\u0aa3 \u0ab5\u0abf\u0ab0\u0abe\u0aae \u0aa8\u0ac0 \u0aad\u0ac2\u0ab2 \u0a95\u0ab0\u0ac0 \u0ab9\u0acb\u0aaf \u0aa4\u0ac7 \u0ab6\u0a95\u0acd\u0aaf \u0a9b\u0ac7. \u0a85\u0aa8\u0acd\u0aaf \u0ab0\u0ac0\u0aa4\u0ac7 \u0ab8\u0abe\u0a9a\u0ac1\u0a82 \u0ab5\u0abe\u0a95\u0acd\u0aaf \u0ab2\u0a96\u0ac0 \u0ab6\u0a95\u0abe\u0aa4\u0ac1\u0a82 \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0aaa\u0aa3 \u0a85\u0ab9\u0ac0 \u0ab5\u0abe\u0aa4\u0a9a\u0ac0\u0aa4\u0aae\u0abe\u0a82 \u0a86\u0aaa\u0ac7\u0ab2 \u0ab0\u0ac0\u0aa4\u0ac7 \u0a9c \u0ab5\u0abe\u0a95\u0acd\u0aaf \u0ab2\u0a96\u0ab5\u0ac1\u0a82 \u0a9c\u0ab0\u0ac2\u0ab0\u0ac0 \u0a9b\u0ac7.", LONG_TOAST);




						messageET.setText("");
						messageET.setText("Conversation completed.");
						messageET.setEnabled(false);
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						// The input is disabled and the keyboard hidden so no more answers can be
						// sent.
						imm.hideSoftInputFromWindow(messageET.getWindowToken(), 0);
						((Button) findViewById(R.id.chatSendButton)).setText("Finish");
						((Globals) WhatChatActivity.this.getApplicationContext()).setOKMessage("script");
					}
					if (lastline >= chatHistory.size()-1 ) {
						ChatMessage chatMessageX = new ChatMessage();
						// Id placed after every script index so it does not collide with shown
						// lines.
						chatMessageX.setId(chatHistory.size() + 1);
						chatMessageX.setMe(false);
						chatMessageX.setIsCorrect(3);
						chatMessageX.setisSpeaking(true);
						message = "Congratulation ! You have completed this conversation , check your answers.";
						chatMessageX.setMessage(message);
						displayMessage(chatMessageX);
						messageET.setText("");
						messageET.setText("Conversation completed.");
						SQLiteDatabase dbx=WhatChatActivity.this.dbx.getWritableDatabase();
						// An even script ends on the user's line, so the chapter is scored here.
						if (countx % 2 == 0) {
							// Reads the stored score and convlines and writes each back plus 50,
							// the same award the odd-length path gives, so each script is scored
							// once.
							Cursor cc = dbx.query(TABLE_CHAPTER, new String[]{KEY_SCORE, KEY_CLINE}, "chno = ?", new String[]{Chno}, null, null, null);
							cc.moveToFirst();
							ContentValues cvsc = new ContentValues();
							cvsc.put(KEY_SCORE, cc.getInt(0) + 50);
							cvsc.put(KEY_SHOWSCORE, 1);
							cvsc.put(KEY_CLINE, cc.getInt(1) + 50);
							cc.close();
							dbx.update(TABLE_CHAPTER, cvsc, "chno = ?", new String[]{Chno});
						}
						// level3 completed is set on both paths; with odd countx it is written
						// again after the block above.
						ContentValues cvscpl=new ContentValues();
						cvscpl.put(KEY_COMPLETED,1);
						dbx.update(TABLE_LEVEL3, cvscpl, "chno = ?", new String[]{Chno});
						dbx.close();

						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(messageET.getWindowToken(), 0);
						messageET.setEnabled(false);
						((Button) findViewById(R.id.chatSendButton)).setText("Finish");
						((Globals) WhatChatActivity.this.getApplicationContext()).setOKMessage("script");
						return;
					}
					else {
						// Moves to the partner line that follows the user's answer and shows it as
						// spoken; for example with lastline 1 the partner line at index 2 is shown
						// next.
						lastline=lastline+1;
						ChatMessage chatMessage3 = new ChatMessage();
						chatMessage3.setId(lastline + 3);
						chatMessage3.setMe(false);
						chatMessage3.setisSpeaking(true);
						chatMessage3.setIsCorrect(3);
						chatMessage3.setMessage(chatHistory.get(lastline).getMessage());
						displayMessage(chatMessage3);
						messageET.setText("");
					}

				}

				else  {
					// Any label other than Send, that is Finish, leaves for ConversationActivity.
					Intent intent = new Intent( getApplicationContext(), ConversationActivity.class);
					startActivity(intent);
					return;
				}



			}
		});
    }

	/**
	 * Hides the soft keyboard attached to the given view's window.
	 */
	public static void hide_keyboard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	/**
	 * Adds one bubble to the visible list and scrolls so the newest bubble is shown.
	 */
	public void displayMessage(ChatMessage message) {
		adapter.add(message);
		adapter.notifyDataSetChanged();
		scroll();
	}

	private void scroll() {
		// scroll the ListView to the last added element
		messagesContainer.setSelection(messagesContainer.getCount() - 1);
	}

	/**
	 * Builds chatHistory from the script rows for the current chapter and shows only the first
	 * line to start the conversation.
	 */
	private void loadDummyHistory() {


		chatHistory = new ArrayList<ChatMessage>();
		Chno=((Globals) getApplicationContext()).getChno();
		SQLiteDatabase db = dbx.getReadableDatabase();
		Cursor cursor = db.query(TABLE_SCRIPT, new String[]{KEY_ID, KEY_LINE}, KEY_ID + "=?", new String[]{String.valueOf(Chno)}, null, null, null, null);
		// getCount does not depend on this move; the cursor is then reset to the first row for the
		// loop.
		cursor.moveToLast();

		countx = cursor.getCount();
		cursor.moveToFirst();
		lastline=0;

		ChatMessage msgx;
		// Alternates speakers by index parity: even rows are the partner, odd rows are the user.
		for (int i = 0; i < countx; i++) {
			msgx = new ChatMessage();
			msgx.setId(i);
			if (i%2==0)
			{
				msgx.setMe(false);
			}
			else
			{
				msgx.setMe(true);
			}
			msgx.setisSpeaking(false);
			msgx.setMessage(cursor.getString(1));
			msgx.setDate(DateFormat.getDateTimeInstance().format(new Date()));
			chatHistory.add(msgx);
			// Advances to the next row; on the last pass this moves past the end but that row is
			// never read.
			cursor.moveToPosition(i+1);
		}

		// The adapter starts empty, so only lines revealed by displayMessage appear, not the whole
		// script.
		adapter = new ChatAdapter(WhatChatActivity.this, new ArrayList<ChatMessage>());
		messagesContainer.setAdapter(adapter);
		ChatMessage start;
			start = chatHistory.get(0);
			start.setMe(false);
			start.setIsCorrect(3);
			start.setisSpeaking(true);
			displayMessage(start);
		adapter.notifyDataSetChanged();
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(messageET.getWindowToken(), 0);

	}

	/**
	 * Since compareHistory is created empty just before the loop, it adds no messages, and the
	 * list is then cleared by swapping in a new empty adapter.
	 */
	private void loadCompareHistory() {

		compareHistory = new ArrayList<ChatMessage>();
		for (int i = 0; i < compareHistory.size(); i++) {
			ChatMessage preMessage=compareHistory.get(i);
			preMessage.setId(i+100);
			displayMessage(preMessage);
		}
		messagesContainer.setAdapter(null);
		adapter = new ChatAdapter(WhatChatActivity.this, new ArrayList<ChatMessage>());
		messagesContainer.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Stops any speech and releases the TTS engine before the activity is torn down.
	 */
	@Override
	public void onDestroy() {

		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}


		super.onDestroy();
	}

	/**
	 * Stops speech when the activity leaves the foreground, without releasing the engine.
	 */
	@Override
	public void onPause() {

		if (tts != null) {
			tts.stop();
		}

		super.onPause();

	}

	/**
	 * Called once the TTS engine finishes starting; on success it selects the device's default
	 * locale.
	 */
	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			// Missing voice data or an unsupported locale is only logged, so speech may be
			// unavailable without any visible error.
			int result = tts.setLanguage(Locale.getDefault());

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else {
				Button s = (Button) findViewById(R.id.speakbutton);

			}

		} else {
			Log.e("TTS", "Failed");
		}
	}
	/**
	 * Shows text in a custom toast view with an asset font, centred on screen; any exception
	 * during inflation or display is swallowed, so failure is silent.
	 */
	public void displayToast(Context activityContext, String message,int tlength) {



		try {
			LayoutInflater inflater = LayoutInflater.from(activityContext);
			View layout = inflater.inflate(R.layout.toast_layout,null);
			View toastRoot = layout.findViewById(R.id.toast_layout_root);
			ImageView toastImageView = (ImageView) layout.findViewById(R.id.image);
			TextView toastTextView = (TextView) layout.findViewById(R.id.text);

			AssetManager am = getAssets();
			// The font is loaded from the app's assets on every call.
			Typeface lohit = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
			toastTextView.setTypeface(lohit);

			toastTextView.setText(message);

			Random rand = new Random();
			int x = rand.nextInt(40);
			int y = rand.nextInt(600);

			// Create the toast, assign the custom view and show the
			// toast.
			Toast toastMessage = new Toast(activityContext);
			toastMessage.setGravity(Gravity.CENTER,0, 0);

			// Only Toast.LENGTH_SHORT gives a short toast; every other value, including
			// LONG_TOAST, gives a long one.
			if (tlength == SHORT_TOAST)
				toastMessage.setDuration(Toast.LENGTH_SHORT);

			else
				toastMessage.setDuration(Toast.LENGTH_LONG);

			toastMessage.setView(toastRoot);
			toastMessage.show();
		} catch (Exception e) {

			/*
			 * At time toast not working on some.
			 */
		}


	}
	/**
	 * Asks the system TTS engine to check its voice data; if no activity handles the request, the
	 * error is logged and startup continues.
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

}
