/*
 * Shows a two-row help list for the speech-rate setting, with each row pairing a text from
 * description or descriptionhindi with the drawable at the same index in images. The language
 * comes from the Globals application object: "Hindi", in any letter case, selects
 * descriptionhindi, and any other value selects description. The list is filled through a
 * SimpleAdapter that draws every row's text in a bundled font. The layout's buttons call ShowShare
 * and ShowSettings, and the back key leads to IndexMainActivity.
 */
package com.bralarel.anmollenglish;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class SpeechRateActivity extends AppCompatActivity {
    ListView listView;
    private String commonx = "";
    private Globals globalVariable;
    private String langX;

    // Arrays contains the data for Help
    String[] description = new String[]{
            " \u0a9c\u0acb \u0a86\u0aaa\u0aa8\u0abe \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0aae\u0abe\u0a82 \u0a85\u0aa8\u0aae\u0acb\u0ab2 \u0a8f\u0aaa\u0aa8\u0ac0 speech \u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab5\u0aa7\u0abe\u0ab0\u0ac7 \u0a95\u0ac7 \u0a93\u0a9b\u0ac0 \u0ab9\u0acb\u0aaf \u0a85\u0aa8\u0ac7 \u0aa4\u0ac7\u0aa8\u0abe \u0a95\u0abe\u0ab0\u0aa3\u0ac7 \u0ab6\u0ac1\u0a82 \u0aac\u0acb\u0ab2\u0ac7 \u0a9b\u0ac7 \u0aa4\u0ac7 \u0ab8\u0aae\u0a9c\u0ac0 \u0ab6\u0a95\u0abe\u0aaf \u0aa4\u0ac7\u0aae \u0aa8\u0abe \u0ab9\u0acb\u0aaf \u0aa4\u0acb \u0ab8\u0acd\u0aaa\u0ac0\u0a9a \u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0aae\u0abe\u0a82 \u0ab5\u0aa7\u0abe\u0ab0\u0acb \u0a95\u0ac7 \u0a98\u0a9f\u0abe\u0aa1\u0acb \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab8\u0ac7\u0a9f \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2 Settings \u0aac\u0a9f\u0aa8 \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0acb. \u0a86\u0aa5\u0ac0 \u0aa8\u0ac0\u0a9a\u0ac7 \u0aae\u0ac1\u0a9c\u0aac  screen \u0a96\u0ac1\u0ab2\u0ab6\u0ac7 , \u0aa4\u0ac7\u0aae\u0abe\u0a82 Speech Rate \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0acb. \n ",
            " Speech Rate \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0ac0\u0a95 \u0a95\u0ab0\u0ab5\u0abe\u0aa5\u0ac0 \u0aa8\u0ac0\u0a9a\u0ac7 \u0aae\u0ac1\u0a9c\u0aac screen \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7 \u0aa4\u0acd\u0aaf\u0abe\u0a82 \u0aa4\u0aae\u0ac7 \u0aac\u0acb\u0ab2\u0ab5\u0abe \u0aa8\u0ac0 \u0a9d\u0aa1\u0aaa \u0ab8\u0ac7\u0a9f \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0ab6\u0acb.   \n"};
    /**
     * Indexes match description and images, so entry i of each array fills row i; all three arrays
     * need at least two entries because onCreate reads indexes 0 and 1.
     */
    String[] descriptionhindi = new String[]{
            "  \u0907\u0938 \u090f\u092a \u092e\u0947\u0902 \u091c\u094b \u0938\u094d\u092a\u0940\u091a \u0915\u0940 \u0938\u0941\u0935\u093f\u0927\u093e \u0939\u0948  \u0905\u0917\u0930 \u0909\u0938 \u0915\u0940 \u092c\u094b\u0932\u0928\u0947 \u0915\u0940 \u0917\u0924\u093f \u091c\u094d\u092f\u093e\u0926\u093e \u0939\u094b\u0928\u0947 \u0915\u0940 \u0935\u091c\u0939 \u0938\u0947 \u0906\u092a \u0915\u094b \u0938\u092e\u091c\u0928\u0947 \u092e\u0947\u0902 \u0924\u0915\u0932\u0940\u092b \u0939\u094b \u0924\u094b \u0906\u092a  \u092f\u0939\u093e\u0901 \u0938\u0947 \u0938\u0947\u091f\u093f\u0902\u0917  \u092e\u0947\u0902 \u092c\u0926\u0932\u093e\u0935 \u0915\u0930 \u0915\u0947 \u0909\u0938\u0915\u094b \u0906\u092a \u0915\u0947 \u0905\u0928\u0941\u0915\u0942\u0932 \u092c\u0928\u093e \u0938\u0915\u0924\u0947 \u0939\u094b. \u0907\u0938 \u0915\u0947 \u0932\u093f\u090f Settings \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902.\u0905\u092c \u0928\u0940\u091a\u0947 \u091a\u093f\u0924\u094d\u0930 \u092e\u0947\u0902 \u0926\u093f\u0916\u093e\u092f\u093e \u0939\u0948 \u0910\u0938\u093e \u090f\u0915 \u0938\u094d\u0915\u094d\u0930\u0940\u0928 \u0926\u093f\u0916\u0947\u0917\u093e,  \u0935\u0939\u093e\u0902 Speech Rate \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902. \n ",
            " Speech Rate \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0928\u0947 \u0938\u0947  \u0907\u0938 \u092a\u094d\u0930\u0915\u093e\u0930  screen \u0926\u093f\u0916\u0947\u0917\u0940 , \u0935\u0939\u093e\u0902 \u0906\u092a \u092c\u094b\u0932\u0928\u0947 \u0915\u0940 \u0917\u0924\u093f \u0938\u0947\u091f \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u094b.   \n"

    };

    /**
     * Drawable resource ids, stored in the row map as decimal strings and turned back into images
     * by SimpleAdapter.
     */
    int[] images = {R.drawable.s_speechrate1,
            R.drawable.s_speechrate2};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_help layout must contain R.id.listView, and each row is inflated
        // from help_layout.
        setContentView(R.layout.activity_help);
        //get language
        globalVariable = (Globals) getApplicationContext();
        // langX must be non-null, because equalsIgnoreCase is called on it below and again in
        // ShowShare.
        langX = globalVariable.getLangx();
        // Each row in the list stores data (Description)
        List<HashMap<String, String>> aList = new ArrayList<>();

        // The bound of 2 is fixed rather than taken from an array length, so adding a help step
        // means changing this bound as well as all three arrays.
        for (int i = 0; i < 2; i++) {
            HashMap<String, String> hm = new HashMap<>();
            // Hindi text for Hindi, Gujarati text otherwise
            if (langX.equalsIgnoreCase("Hindi")) {
                hm.put("des", descriptionhindi[i]);
            } else {
                hm.put("des", description[i]);
            }
            // SimpleAdapter binds a String value to an ImageView by trying Integer.parseInt first
            // and calling setImageResource, so the id survives the round trip through text.
            hm.put("img", Integer.toString(images[i]));
            aList.add(hm);
        }
        // Keys used in Hashmap
        String[] mPrefFrom = {"des", "img"};
        // Ids of views in layout file
        int[] mPrefTo = {R.id.text, R.id.image};
        // mPrefFrom and mPrefTo are matched by position, so "des" goes to R.id.text and "img" goes
        // to R.id.image; reordering one array without the other swaps the bindings.
        SimpleAdapter adapter2 = new SimpleAdapter(getBaseContext(), aList, R.layout.help_layout, mPrefFrom, mPrefTo) {
            @Override
            public void setViewText(TextView v, String text) {
                // Runs for every text bind, so every row gets this font whichever language was
                // chosen. The typeface is loaded from assets again on each call.
                v.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));
                v.setText(text);
            }
        };
        ListView lv2 = findViewById(R.id.listView);
        lv2.setAdapter(adapter2);
    }

    /**
     * Click handler wired from the layout. The language is read again here, so a change made after
     * onCreate still picks the matching share text.
     */
    public void ShowShare(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        langX = globalVariable.getLangx();
        String shareText;
        if (langX.equalsIgnoreCase("Hindi")) {
            shareText = "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  " +
                    "\"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
        } else {
            shareText = "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. " +
                    "\"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
        }
        // The subject stays the same in both languages; only EXTRA_TEXT changes.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // createChooser shows the app picker on every share, even when the user has a default app
        // for ACTION_SEND.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Opens the system text-to-speech settings through the action string, where the speech rate is
     * set.
     */
    public void ShowSettings(View view) {

        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finishAffinity closes this activity and the ones below it with the same affinity, so
        // leaving settings does not return to this help screen.
        finishAffinity();
    }

    /**
     * super is not called; a new IndexMainActivity is started and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        Intent nextIntent = new Intent(SpeechRateActivity.this, IndexMainActivity.class);
        startActivity(nextIntent);
        finish();
    }

}
