/*
 * Binds a list of ChatMessage objects to the rows of a chat-style ListView. Each row shows an
 * English line, a Gujarati line in a bundled Lohit font, a date, a character picture and two
 * speaker buttons. getView inflates a row or recycles one through ViewHolder. It then calls
 * setAlignment, setSpeaker, setCharacter and setAnswer to restyle the row from the message's
 * fields, and finally highlightItem to tint the row chosen with setSelectedItem. One TextToSpeech
 * engine, created in the constructor, reads rows aloud, while the second button plays a bundled
 * audio file named by the row's tag.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the TextToSpeech init listener, so onInit runs once the engine built in the
 * constructor has started up or failed.
 */
@SuppressWarnings("JniMissingFunction")
public class NativeAdapter extends BaseAdapter implements TextToSpeech.OnInitListener {

    private final int CHECK_CODE = 1;
    Typeface font;
    /**
     * Static, so every instance shares one context, and each new adapter overwrites the one set by
     * the last.
     */
    private static AppCompatActivity context;
    /**
     * Caches a row's child views so a recycled row is rebound without new findViewById lookups; it
     * is stored as the row view's tag.
     */
    private static class ViewHolder{
        public TextView gujMessage;
        public TextView txtMessage;
        public TextView txtInfo;
        public ImageView speakerButton;
        public ImageView speakerNativeButton;
        public ImageView characterx;
        public LinearLayout content;
        public LinearLayout contentWithBG;
    }
    private SQLiteDatabase db;
    private net.sqlcipher.database.SQLiteDatabase dbr;
    private net.sqlcipher.database.SQLiteDatabase dbw;
    DatabaseHandler dbx = new DatabaseHandler(context);
    static String DB_NAME = "firstRead";
    private String urlUserPhoto;
    /**
     * Position of the highlighted row. Positions start at 0, so the default -1 matches no row and
     * nothing is tinted until setSelectedItem is called.
     */
    private int selectedItem = -1;
    private final List<ChatMessage> chatMessages;
    private TextToSpeech tts;
    static {
        // Runs when the class is initialised, before any instance exists, so the native
        // stringFromJNI method can be linked; calling it without this library loaded throws
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Keeps the caller's list itself, not a copy, so later add calls and any outside change to
     * that list show up on the next refresh.
     */
    public NativeAdapter(AppCompatActivity context, List<ChatMessage> chatMessages ) {
        this.context = context;
        this.chatMessages = chatMessages;
        // Engine start-up is asynchronous: the result arrives later through onInit on this
        // adapter.
        tts = new TextToSpeech(context.getApplicationContext(), this);
        // Loaded once here and applied in createViewHolder to every inflated row's Gujarati text,
        // instead of being read from assets for each row.
        font = Typeface.createFromAsset(context.getAssets(),   "fonts/Lohit-Gujarati.ttf");
        // The application object must be a Globals instance or this cast throws.
        urlUserPhoto = ((Globals) context.getApplication()).getPicUrl();
        // SQLCipher's native libraries have to be loaded before any of its databases can be
        // opened.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(context);
        checkTTS();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return chatMessages != null ? chatMessages.size() : 0;
    }

    @Override
    public ChatMessage getItem(int position) {
        return chatMessages != null ? chatMessages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so ids shift whenever items are inserted ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        ChatMessage chatMessage = getItem(position);

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // On first use a row is inflated and its holder is attached as the tag. Later the list
        // hands back a row that scrolled away and its holder is reused, so every setter below must
        // reset all the state it touches.
        if (convertView == null) {

            convertView = vi.inflate(R.layout.native_chat, null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        boolean myMsg = chatMessage.getIsme() ;
        boolean mySpeaking = chatMessage.getIsSpeaking() ;
        int characterCode = chatMessage.getCharacterCode();
        int myAnswer = chatMessage.getIsCorrect();
        // setAlignment runs before highlightItem at the end: it repaints the bubble white, so only
        // the selected row is tinted again and a recycled row drops an old highlight.
        setAlignment(holder, myMsg);
        setSpeaker(holder,mySpeaking);
        setCharacter(holder,characterCode);
        setAnswer(holder,myAnswer);

        holder.txtMessage.setText(chatMessage.getMessage());
        // The tag holds the message's etag, which both buttons read: speech falls back to it, and
        // the native button uses it as the audio file name.
        holder.txtMessage.setTag(chatMessage.getEtag());
        holder.gujMessage.setText(chatMessage.getGujMessage());
        holder.txtInfo.setText(chatMessage.getDate());

        // Final copies so the anonymous listeners can capture them; the listeners read the holder
        // only when clicked, so they act on whatever message the row shows at that moment.
        final ViewHolder holderx = holder;
        final View convertViewx = convertView;

        holder.speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessage chatMessage = new ChatMessage();
                String msg;
                msg = holderx.txtMessage.getText().toString();
                // Fall back to the tag when the message text is empty
                if (msg.isEmpty()) msg = holderx.txtMessage.getTag().toString();
                // QUEUE_ADD appends to anything already being spoken instead of cutting it off, so
                // quick taps are read one after another.
                tts.speak(msg, TextToSpeech.QUEUE_ADD, null);
            }
        });

        holder.speakerNativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessage chatMessage = new ChatMessage();
                String msg;
                // The tag must be set or toString throws; a tag such as "a12.mp3" becomes the path
                // "audio/a12.mp3".
                msg = holderx.txtMessage.getTag().toString();
                Playerx sound = new Playerx();
                sound.playSound(context, "audio/"+msg);
            }
        });

        // Finds the same view that holder.contentWithBG already holds.
        highlightItem(position, convertView.findViewById(R.id.contentWithBackground));
        return convertView;
    }

    /**
     * Implemented in the native-lib library loaded by the static block.
     */
    public native String stringFromJNI();

    /**
     * Appends to the shared list without notifying the view, which redraws only after
     * notifyDataSetChanged or another refresh.
     */
    public void add(ChatMessage message) {
        this.chatMessages.add(message);
    }

    public void add(List<ChatMessage> messages) {
        this.chatMessages.addAll(messages);
    }

    /**
     * Places your own messages (isMe true) at the right edge and all others at the left. Each
     * branch first clears the opposite parent rule with addRule(rule, 0), because a recycled row
     * may still carry it and having both rules set would stretch the content across the parent.
     */
    private void setAlignment(ViewHolder holder, boolean isMe) {
        if (isMe) {
            holder.contentWithBG.setBackgroundResource(R.color.white);

            // These casts need contentWithBG, txtMessage and txtInfo to sit in a LinearLayout and
            // content to sit in a RelativeLayout, as native_chat lays them out.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBG.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            holder.contentWithBG.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.content.setLayoutParams(lp);
            layoutParams = (LinearLayout.LayoutParams) holder.txtMessage.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.txtMessage.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.txtInfo.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            holder.txtInfo.setLayoutParams(layoutParams);

        } else {
            holder.contentWithBG.setBackgroundResource(R.color.white);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentWithBG.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.contentWithBG.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.content.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.content.setLayoutParams(lp);
            layoutParams = (LinearLayout.LayoutParams) holder.txtMessage.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.txtMessage.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.txtInfo.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.txtInfo.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) holder.gujMessage.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            holder.gujMessage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rows marked as speaking hide both speaker buttons. All other rows show them, which also
     * restores buttons left hidden on a recycled row.
     */
    private void setSpeaker(ViewHolder holder, boolean isSpeaking) {
        if (isSpeaking) {
            holder.speakerButton.setVisibility(View.GONE);
            holder.speakerNativeButton.setVisibility(View.GONE);
        } else {
            holder.speakerButton.setVisibility(View.VISIBLE);
            holder.speakerNativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps codes 0 to 52 to a picture, with 0 and 2 both giving siddhi. Any other code sets
     * nothing, so a recycled row keeps the picture from its previous message.
     */
    private void setCharacter(ViewHolder holder, int characterCode) {
        if (characterCode == 0) {
            holder.characterx.setBackgroundResource(R.drawable.siddhi);
        }
        if (characterCode == 1) {
            holder.characterx.setBackgroundResource(R.drawable.sankalp);
        }
        if (characterCode == 2) {
            holder.characterx.setBackgroundResource(R.drawable.siddhi);
        }
        if (characterCode == 3) {
            holder.characterx.setBackgroundResource(R.drawable.kamal);
        }
        if (characterCode == 4) {
            holder.characterx.setBackgroundResource(R.drawable.riddhi);
        }
        if (characterCode == 5) {
            holder.characterx.setBackgroundResource(R.drawable.ashok);
        }
        if (characterCode == 6) {
            holder.characterx.setBackgroundResource(R.drawable.mausam);
        }
        if (characterCode == 7) {
            holder.characterx.setBackgroundResource(R.drawable.doctor);
        }
        if (characterCode == 8) {
            holder.characterx.setBackgroundResource(R.drawable.pro);
        }
        if (characterCode == 9) {
            holder.characterx.setBackgroundResource(R.drawable.alexa);
        }
        if (characterCode == 10) {
            holder.characterx.setBackgroundResource(R.drawable.seller);
        }
        if (characterCode == 11) {
            holder.characterx.setBackgroundResource(R.drawable.riddhi_org);
        }
        if (characterCode == 12) {
            holder.characterx.setBackgroundResource(R.drawable.veg_seller);
        }
        if (characterCode == 13) {
            holder.characterx.setBackgroundResource(R.drawable.sales_girl);
        }
        if (characterCode == 14) {
            holder.characterx.setBackgroundResource(R.drawable.receptionist);
        }
        if (characterCode == 15) {
            holder.characterx.setBackgroundResource(R.drawable.nurse);
        }
        if (characterCode == 16) {
            holder.characterx.setBackgroundResource(R.drawable.waiter);
        }
        if (characterCode == 17) {
            holder.characterx.setBackgroundResource(R.drawable.student);
        }
        if (characterCode == 18) {
            holder.characterx.setBackgroundResource(R.drawable.studying);
        }
        if (characterCode == 19) {
            holder.characterx.setBackgroundResource(R.drawable.learning);
        }
        if (characterCode == 20) {
            holder.characterx.setBackgroundResource(R.drawable.teacher);
        } if (characterCode == 21) {
            holder.characterx.setBackgroundResource(R.drawable.students);
        }
        if (characterCode == 22) {
            holder.characterx.setBackgroundResource(R.drawable.teachers);
        }
        if (characterCode == 23) {
            holder.characterx.setBackgroundResource(R.drawable.advocate);
        }
        if (characterCode == 24) {
            holder.characterx.setBackgroundResource(R.drawable.magician);
        }
        if (characterCode == 25) {
            holder.characterx.setBackgroundResource(R.drawable.grocer);
        }
        if (characterCode == 26) {
            holder.characterx.setBackgroundResource(R.drawable.boss);
        }
        if (characterCode == 27) {
            holder.characterx.setBackgroundResource(R.drawable.doctor_female);
        }
        if (characterCode == 28) {
            holder.characterx.setBackgroundResource(R.drawable.amitabh);
        }
        if (characterCode == 29) {
            holder.characterx.setBackgroundResource(R.drawable.hawker);
        }
        if (characterCode == 30) {
            holder.characterx.setBackgroundResource(R.drawable.beggar);
        }
        if (characterCode == 31) {
            holder.characterx.setBackgroundResource(R.drawable.pilot);
        }
        if (characterCode == 32) {
            holder.characterx.setBackgroundResource(R.drawable.bungalow);
        }
        if (characterCode == 33) {
            holder.characterx.setBackgroundResource(R.drawable.office);
        }
        if (characterCode == 34) {
            holder.characterx.setBackgroundResource(R.drawable.banana);
        }
        if (characterCode == 35) {
            holder.characterx.setBackgroundResource(R.drawable.mango);
        }
        if (characterCode == 36) {
            holder.characterx.setBackgroundResource(R.drawable.mangos);
        }
        if (characterCode == 37) {
            holder.characterx.setBackgroundResource(R.drawable.green_mangoes);
        }
        if (characterCode == 38) {
            holder.characterx.setBackgroundResource(R.drawable.parrort);
        }
        if (characterCode == 39) {
            holder.characterx.setBackgroundResource(R.drawable.sparrow);
        }
        if (characterCode == 40) {
            holder.characterx.setBackgroundResource(R.drawable.door);
        }
        if (characterCode == 41) {
            holder.characterx.setBackgroundResource(R.drawable.door_window);
        }
        if (characterCode == 42) {
            holder.characterx.setBackgroundResource(R.drawable.dog);
        }
        if (characterCode == 43) {
            holder.characterx.setBackgroundResource(R.drawable.aunt);
        }
        if (characterCode == 44) {
            holder.characterx.setBackgroundResource(R.drawable.cake);
        }
        if (characterCode == 45) {
            holder.characterx.setBackgroundResource(R.drawable.purse);
        }
        if (characterCode == 46) {
            holder.characterx.setBackgroundResource(R.drawable.toilet);
        }
        if (characterCode == 47) {
            holder.characterx.setBackgroundResource(R.drawable.pot);
        }
        if (characterCode == 48) {
            holder.characterx.setBackgroundResource(R.drawable.temple);
        }
        if (characterCode == 49) {
            holder.characterx.setBackgroundResource(R.drawable.cat);
        }
        if (characterCode == 50) {
            holder.characterx.setBackgroundResource(R.drawable.clever_girl);
        }
        if (characterCode == 51) {
            holder.characterx.setBackgroundResource(R.drawable.not_clevergirl);
        }
        if (characterCode == 52) {
            holder.characterx.setBackgroundResource(R.drawable.book);
        }
    }

    /**
     * Codes 0 to 3 each set the speaker icon, so a recycled row loses its old one.
     */
    private void setAnswer(ViewHolder holder, int isCorrect) {
        // Any value outside 0 to 3 leaves the background untouched. Code 0 sets a plain grey
        // colour rather than a drawable.
        if (isCorrect == 0) {
            holder.speakerButton.setBackgroundResource(R.color.grey);
        }
        if (isCorrect == 1) {
            holder.speakerButton.setBackgroundResource(R.drawable.speaker_correct);
        }
        if (isCorrect == 2) {
            holder.speakerButton.setBackgroundResource(R.drawable.speaker_wrong);
        }
        if (isCorrect == 3) {
            holder.speakerButton.setBackgroundResource(R.drawable.speaker_6);
        }
    }

    /**
     * Resolves each child view once per inflated row and sets the Gujarati font here, so recycled
     * rows keep the font without setting it again.
     */
    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.txtMessage = (TextView) v.findViewById(R.id.txtMessage);
        holder.gujMessage = (TextView) v.findViewById(R.id.gujMessage);
        holder.gujMessage.setTypeface(font);
        holder.characterx  = (ImageView) v.findViewById(R.id.imageView1);
        holder.content = (LinearLayout) v.findViewById(R.id.content);
        holder.contentWithBG = (LinearLayout) v.findViewById(R.id.contentWithBackground);
        holder.txtInfo = (TextView) v.findViewById(R.id.txtInfo);
        holder.speakerButton = (ImageView) v.findViewById(R.id.imageView2);
        holder.speakerNativeButton = (ImageView) v.findViewById(R.id.imageNative);
        return holder;
    }

    @Override
    public void onInit(int status) {
        // Switches the engine to the device's default locale. A missing or unsupported language,
        // or a failed start, is only logged, so later speak calls still go to the engine.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }

    private void checkTTS() {
        Intent check = new Intent();
        check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
    }

    /**
     * Downloads one image on a background thread, then shows it in the given ImageView on the UI
     * thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView mImageview;
        DownloadImageTask(ImageView myImage) {
            mImageview = myImage;
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used; any failure while opening or decoding the stream is
            // swallowed and leaves the result null.
            String urlDisplay = urls[0];
            Bitmap tempUserPhoto = null;
            try {
                InputStream in = new URL(urlDisplay).openStream();
                tempUserPhoto = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
            }
            return tempUserPhoto;
        }
        protected void onPostExecute(Bitmap result) {
            // A null result leaves the view's current image in place.
            if (result != null)
                mImageview.setImageBitmap(result);
        }
    }

    /**
     * For example, after setSelectedItem(3), row 3 is tinted sky blue and rows 0 to 2 keep the
     * white background that setAlignment set.
     */
    private void highlightItem(int position, View myBackground){
        if (position == selectedItem){
            if (position % 2 ==1) {
                myBackground.setBackgroundResource(R.color.skyblue);
            } else {
                myBackground.setBackgroundResource(R.color.skyblue);
            }
        }
    }

    /**
     * Only records the position; the tint appears when rows are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedItem(int position){
        this.selectedItem = position;
    }

}
