/*
 * Shows a fixed list of sample reviews in a bundled Gujarati-capable font, with an instruction
 * text below them. onCreate builds one map per review and binds the maps to row views through a
 * SimpleAdapter whose text setter swaps in the font. It then installs a click listener. Tapping a
 * row puts the text of one of its views on the clipboard, then launches a view intent for the
 * app's store page so the user can paste it there.
 */
package com.bralarel.anmollenglish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadyCommentsActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Row labels bound under the key "rec"; every entry is blank or a single space. It needs at
     * least 15 entries, the fixed loop count below.
     */
    String[] values = {" ", " ", " ", " ", "", " ", " ", " ", " ", " ", " ", " ", " ", " ", " "};
    /**
     * Review texts bound under the key "des", one per row, each ending in five asterisks; only the
     * first 15 are read.
     */
    String[] description = {
            " The best Gujarati app for English learning, I recommend this app to all English learners. *****",
            " This is not like others , this app is based on new, research based innovative technology that makes English learning a fun filled activity.*****  ",
            " I found this app really very helpful in learning English, every Gujarati must install this app. *****",
            " This app is so much easy and useful that I have started to speak English within few days of using this app, very good.*****",
            " Yes, you will start speaking English in just 30 days , this is my own experience, install it now.*****",
            " This app is very much useful for competitive English , instead of just giving MCQs , this app teaches English so well that you can solve any MCQs after learning English in this way.*****",
            " Very good , tooooooooo  goooooooood ! *****",
            " આજે નહિ તો કાલે  બ્રાઇટલીફ  વગર નહિ ચાલે , English શીખવા માટે સૌથી સફળ અને લોકપ્રિય સોફ્ટવેર હવે વધારે  સારી રીતે , વધારે સારી અભ્યાસ સામગ્રી અને વધારે  સારી  પદ્ધતિ સાથે  એપ  સ્વરૂપે  ઉપલબ્ધ બનાવવા બદલ Brightleaf Labs નો  આભાર .***** ",
            " વાહ , અતિ સુંદર , બ્રાઇટલીફ  ની  જેવું બીજું કોઈ ના થાય , બ્રાઇટલીફ એટલે ખરેખર બ્રાઇટલીફ. *****",
            " આ એપ ઇન્સ્ટોલ કરી લ્યો તો પછી બીજી કોઈ બુક કે એપ ની જરૂર  નહિ પડે એટલી મસ્ત એપ છે , બ્રાઇટલીફ ડેવલોપર ટીમ ને  ખુબ ખુબ ધન્યવાદ. ***** ",
            "ઘણી એપ જોઈ , બધા માં ગ્રામર ના નિયમો શિખવાડેલા હોય છે , આ એક માત્ર એવી એપ જે  સરળતા થી English  શીખવે છે. *****",
            " કોઈ પણ પ્રકાર ની ભૂલો વિનાની એકદમ પરફેક્ટ , ભરોસાપાત્ર English ગુજરાતી એપ. જરૂર try  કરો. તમે એકવાર try કરશો તો બીજા દસ ને કહેશો એટલી મસ્ત એપ છે. ***** ",
            "ફાઈવ સ્ટાર કરતાં વધારે આપી શકાય તેમ હોય તો હું આ એપ ને 100 સ્ટાર  આપું , એટલી મસ્ત એપ ગુજરાતી માં છે એની મને પહેલાં કેમ ખબર નહોતી , હવે હું તો મારા બધા મિત્રો ને આની જાણ કરીશ. *****",
            " This app is really wonderful , very perfect , international standard app for learning English in Gujarati. *****",
            "Nice app, thanks Brightleaf for this app. *****"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_comments);


        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

        // The bound 15 is fixed rather than taken from the arrays, so a review added past index 14
        // is not listed, and an array shorter than 15 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 15; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("rec", values[i]);
            hm.put("des", description[i]);
            aList.add(hm);
        }

        // from and to are parallel: the value under "rec" goes into the view with id rec and the
        // value under "des" into des, inside each inflated comments_layout row.
        String[] from = {"rec", "des"};
        int[] to = {R.id.rec, R.id.des};

        // SimpleAdapter calls setViewText for each text binding, so the override sets the font on
        // every bound TextView, loading the asset again on each call, before setting the text.
        SimpleAdapter simpleAdapter = new SimpleAdapter(getBaseContext(), aList, R.layout.comments_layout, from, to) {
            @Override
            public void setViewText(TextView v, String text) {
                v.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));
                v.setText(text);
            }
        };


        ListView myList = findViewById(R.id.listView);

        myList.setAdapter(simpleAdapter);
        TextView t = findViewById(R.id.rec);
        TextView textBottom = findViewById(R.id.textBottom);
        getAssets();
        // The footer gets the same bundled font because its text is in Gujarati script.
        textBottom.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf"));
        textBottom.setText(" આ એપ તમને કેવી લાગી  એ  અંગે તમે  Google Play Store પર  રિવ્યુ  આપવા ઈચ્છતા હો તો  સરળતા માટે  તમે ઉપર આપેલ નમુના ના  રિવ્યુ  માં થી પસંદ કરી શકો છો,  જે રિવ્યુ પસંદ કરો તેના પર Touch કરવા થી એ  કોપી  થઇ જશે અને Play Store ખુલશે , ત્યાં  તમે આ કોપી કરેલ  રિવ્યુ  સીધા  Paste કરી શકો  છો ,  જેથી ટાઇપ  ના કરવું પડે .");
        // Copies the tapped review to the clipboard and opens the app's Play Store page
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View v, int position, long id) {

                // The casts assume each row's root is a LinearLayout whose first child is also a
                // LinearLayout with a TextView at index 0; any other row layout throws
                // ClassCastException here.
                LinearLayout vwParentRow = (LinearLayout) v;
                LinearLayout child = (LinearLayout) vwParentRow.getChildAt(0);

                final Globals g = ((Globals) getApplicationContext());
                TextView tvRec = (TextView) child.getChildAt(0);
                Log.d("Commentx", " Comments = " + tvRec.getText().toString());
                // The row layout decides which bound field sits first, so it decides whether the
                // blank label or the review text is copied.
                String copyComment = tvRec.getText().toString();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("comment", copyComment);
                // The clipboard is filled before the store page opens, so the text is ready to
                // paste on arrival.
                clipboard.setPrimaryClip(clip);
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.bralarel.anmollenglish");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles the view intent, startActivity throws
                // ActivityNotFoundException.
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onStart() {
        // This and the following lifecycle overrides only delegate to the superclass.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // finish() runs before the default back handling, which would also close this activity.
        finish();
        super.onBackPressed();
    }
}
