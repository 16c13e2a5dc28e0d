/*
 * Renders a list of ChatMessage objects as chat rows and reads their main text aloud through a
 * TextToSpeech engine that the adapter creates itself. getView inflates a row once and caches its
 * child views in a ViewHolder stored as the row's tag. On every call it rebinds the message,
 * Gujarati translation, date, speaker visibility and speaker background from the item at that
 * position. Tapping the speaker icon or the message text queues speech for that row, and
 * setSelectedItem records one position that highlightItem paints cyan.
 */
package com.bralarel.anmollenglish;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class ChatAdapter extends BaseAdapter implements TextToSpeech.OnInitListener {

    static  String 	DB_NAME = "firstRead";
    private final List<ChatMessage> chatMessages;
/**
 * Static, so it is shared by every ChatAdapter and overwritten by each constructor call.
 */
private static AppCompatActivity context;
    private SQLiteDatabase db;           
    private String urlUserPhoto;
    private TextToSpeech tts;
    DatabaseHandler dbx = new DatabaseHandler(context);
    String DB_PATH = "";
  Typeface font;
  
   /**
    * Position of the highlighted row; -1 matches no position, so nothing is highlighted until
    * setSelectedItem is called.
    */
   private int selectedItem = -1;
    private final int CHECK_CODE = 1;
    public ChatAdapter(AppCompatActivity context, List<ChatMessage> chatMessages) {
	    this.context = context;
	    this.chatMessages = chatMessages;
    // Built on the application context, with this adapter as the init listener, so onInit below
    // picks the language once the engine reports ready.
    tts = new TextToSpeech(context.getApplicationContext(),this);
  // Loaded once here and applied to each Gujarati TextView in createViewHolder, rather than once
  // per bind.
  font = Typeface.createFromAsset(context.getAssets(), "fonts/Lohit-Gujarati.ttf");
    Globals globalVariable = (Globals) context.getApplication();
	checkTTS();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving 0 rows.
        return chatMessages != null ? chatMessages.size() : 0;
    }

    @Override
    public ChatMessage getItem(int position) {
        return chatMessages != null ? chatMessages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is not tied to a particular message.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatMessage chatMessage = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        ViewHolder finalHolder;

        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // ViewHolder kept in its tag, which is why every field below is reset on each call.
        if(convertView == null){

            convertView = mInflater.inflate(R.layout.list_item_chat_message, null);
            finalHolder = createViewHolder(convertView);
            convertView.setTag(finalHolder);
            
        }else{
        	
            finalHolder = (ViewHolder) convertView.getTag();
            
        }

        setAlignment(finalHolder, chatMessage.getIsme());
        setSpeaker(finalHolder, chatMessage.getIsSpeaking());
        // Codes 0 to 3 each set the speaker background, so a recycled row loses its old one.
        setAnswer(finalHolder, chatMessage.getIsCorrect());
        finalHolder.txtMessage.setText(chatMessage.getMessage());
        finalHolder.txtMessage.setTag(chatMessage.getEtag());
        finalHolder.gujMessage.setText(chatMessage.getGujMessage());
        finalHolder.txtInfo.setText(chatMessage.getDate());
           	
        final ViewHolder holder = finalHolder;  
    
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a tap always reads the text currently shown.
        finalHolder.speakerButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
    		ChatMessage chatMessage1 = new ChatMessage();
    		
			// With no visible text, speak the tagged text instead
			if (holder.txtMessage.getText().toString().isEmpty() && holder.txtMessage.getTag() != null)
			{
				// QUEUE_ADD appends to whatever is already playing, so repeated taps play back to
				// back rather than cutting each other off.
				tts.speak(holder.txtMessage.getTag().toString(), TextToSpeech.QUEUE_ADD, null);
			}
			else
			{
					tts.speak(holder.txtMessage.getText().toString() , TextToSpeech.QUEUE_ADD, null);
				
			}

        }
        }); 

    // Tapping the message text behaves exactly like tapping the speaker icon.
    holder.txtMessage.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
			if (holder.txtMessage.getText().toString().isEmpty() && holder.txtMessage.getTag() != null)
			{
				tts.speak(holder.txtMessage.getTag().toString(), TextToSpeech.QUEUE_ADD, null);
			}
			else
			{
					tts.speak(holder.txtMessage.getText().toString() , TextToSpeech.QUEUE_ADD, null);
				
			}
        }
    });  

        // Runs on every bind so that a recycled row that was highlighted before is cleared when it
        // now shows another position.
        highlightItem(position,convertView.findViewById(R.id.txtMessage));

        return convertView;
    }

    /**
     * Appends to the caller's list, which the adapter holds by reference; nothing here calls
     * notifyDataSetChanged, so the caller must refresh the list view.
     */
    public void add(ChatMessage message) {
        chatMessages.add(message);
    }

    public void add(List<ChatMessage> messages) {
        chatMessages.addAll(messages);
    }

	private void setAlignment(ViewHolder holder, boolean isMe) {
    }

	/**
	 * The speaker icon is hidden while isSpeaking is true and shown otherwise; both branches are
	 * needed because rows are recycled.
	 */
	private void setSpeaker(ViewHolder holder, boolean isSpeaking) {

        if(isSpeaking) {
						holder.speakerButton.setVisibility(View.GONE);
				}
				else {
						holder.speakerButton.setVisibility(View.VISIBLE);
				}
       }
       
       	/**
       	 * Values outside 0 to 3 change nothing, so a recycled row keeps the background of its last
       	 * item.
       	 */
       	private void setAnswer(ViewHolder holder, int isCorrect) {

        if(isCorrect==0) { 
        holder.speakerButton.setBackgroundResource(R.color.grey);
        }
        if(isCorrect==1) { 
        holder.speakerButton.setBackgroundResource(R.drawable.speaker_correct);
        }
        if(isCorrect ==2) { 
        holder.speakerButton.setBackgroundResource(R.drawable.speaker_wrong);
        }
          if(isCorrect ==3) { 
        holder.speakerButton.setBackgroundResource(R.drawable.speaker_6);
        }
       }

    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.txtMessage = (TextView) v.findViewById(R.id.txtMessage);
        holder.gujMessage = (TextView) v.findViewById(R.id.gujMessage);
        holder.gujMessage.setTypeface(font);
        holder.content = (LinearLayout) v.findViewById(R.id.content);
        holder.contentWithBG = (LinearLayout) v.findViewById(R.id.contentWithBackground);
        holder.txtInfo = (TextView) v.findViewById(R.id.txtInfo);
        holder.speakerButton = (ImageView) v.findViewById(R.id.imageView2);

        return holder;
    }


    
    @Override
    public void onInit(int status) {
	    if (status == TextToSpeech.SUCCESS) {

        // Uses the device's default locale; when that language lacks data or support, the failure
        // is only logged.
        int result = tts.setLanguage(Locale.getDefault());
        
        if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "Language is not supported");
        }
    } else
        Log.e("TTS", "Initilization Failed");
    }
    
        private void checkTTS()
    {
        Intent check=new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
    }

    private static class ViewHolder {
        public TextView txtMessage;
	    public TextView gujMessage;
        public TextView txtInfo;
        public ImageView characterx;
        public ImageView speakerButton;
        public LinearLayout content;
        public LinearLayout contentWithBG;

    }

    
         /**
          * Takes effect the next time getView binds the rows; this method does not redraw anything
          * itself.
          */
         public void setSelectedItem(int item) {      
    	 selectedItem = item;
}

    private void highlightItem(int position,View row) {      
    	   
            // Both parity branches pick cyan, so the selected row looks the same at any position,
            // and background 0 removes any earlier highlight.
            if(position == selectedItem){
            if(position % 2 == 0){
                row.setBackgroundResource(R.color.cyan);
            }else{
                row.setBackgroundResource(R.color.cyan);
            }
        } else {
            row.setBackgroundResource(0);
        }
}
/**
 * Fetches a bitmap from the first URL on a background thread and sets it on the given ImageView on
 * the main thread.
 */
private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView mImageview;
		
        public DownloadImageTask(ImageView mImageview) {
            this.mImageview = mImageview;
        }

        protected Bitmap doInBackground(String... urls) {
            String urlDisplay = urls[0];
            Bitmap x = null;
            // Any failure, from a bad URL to undecodable data, is swallowed and leaves x null.
            try {
                InputStream in = new java.net.URL(urlDisplay).openStream();
                x= BitmapFactory.decodeStream(in);
            }
            catch (Exception e) {
            }           
           return x;
        }

        protected void onPostExecute(Bitmap result) {
	              // A null result leaves the ImageView showing whatever it had.
	              if (result != null)
	            mImageview.setImageBitmap(result);
        }
    } 

                
}
