/*
 * Shows one grammar chapter: it reads the chapter number, titles and paid flag from the shared
 * Globals application object, cuts the matching chapter text out of a single asset file, and binds
 * the titles and text into a one-row ListView in a Gujarati font. Three text labels open other
 * screens, and the logo opens a share chooser whose text depends on the stored language. The paid
 * flag decides between a banner ad and an alternative frame. Back and the grammar-lines handler
 * both start the next screen and then finish this one, so it does not stay on the back stack.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class GrammarDetailsActivity extends AppCompatActivity {
   private String assetText;
   /**
    * Text of the selected chapter, set in onCreate from the asset split. It stays null if the
    * asset read fails, and is then bound as the row's detail text.
    */
   private String CurrentChapter;
   private String langX;
   /**
    * Copied from Globals: 0 means the banner ad is shown, and any other value hides it.
    */
   private int paid;
   private Globals globalVariable;
    /**
     * Duration codes for displayToast. Only SHORT_TOAST is tested there, so any other int,
     * LONG_TOAST included, gives a long toast.
     */
    public static int SHORT_TOAST=0;
    public static int LONG_TOAST=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_details);
        TextView textView=(TextView)findViewById(R.id.txtDetails);

        // The application object must be the Globals subclass, or this cast throws
        // ClassCastException. It carries the chapter choice made on the previous screen.
        globalVariable = (Globals) getApplicationContext();
        globalVariable.getChapterName();
        final String chno=globalVariable.getChno();
        final String chapterTitle=globalVariable.getChapterTitle();
        final String gujTitle=globalVariable.getGujTitle();
        paid=globalVariable.getPaid();

        globalVariable.setPageName("Page 2");

        AssetManager am = getAssets();

        Typeface fontfamily =Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        TextView tView2=(TextView)findViewById(R.id.tView2);
        tView2.setTypeface(fontfamily);
        tView2.setText("Page 1 of Chapter "+chno);

        try {
            // The whole asset is read into one buffer sized by available(), then decoded with the
            // platform default charset.
            InputStream is=am.open("grammar_unicode.txt") ;
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            assetText=new String(buffer);

            // Chapters are separated by '@', and chno is 1-based: chno "3" picks Chapters[2]. A
            // chno that is not a number throws NumberFormatException, and one beyond the chapter
            // count throws ArrayIndexOutOfBoundsException. The IOException handler below catches
            // neither of them.
            String[] Chapters = assetText.split("@");

            CurrentChapter = Chapters[Integer.valueOf(chno)-1 ];

        } catch (IOException e) {
            e.printStackTrace();
        }


        TextView textViewx=(TextView)findViewById(R.id.textView4);
        textViewx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three labels starts its screen without finishing this one, so back
                // from there returns here.
                Intent intent_index = new Intent(getApplicationContext(), IndexMainActivity.class);
                startActivity(intent_index);

            }
        });

        TextView textViewz=(TextView)findViewById(R.id.textView5);
        textViewz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_All = new Intent(getApplicationContext(), AllScoreActivity.class);
                startActivity(intent_All);
            }
        });

        TextView ReadFirst=(TextView) findViewById(R.id.textView6);
        ReadFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_readfirst = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent_readfirst);

            }
        });

        final FrameLayout frameLayout2=(FrameLayout)findViewById(R.id.frame2);
        // With paid equal to 0, the ad is made visible and loaded, and frame2 is hidden but keeps
        // its space (INVISIBLE). Otherwise the ad is removed from the layout (GONE) and frame2 is
        // shown.
        if (paid == 0) {
            final AdView mAdView = (AdView) findViewById(R.id.adView5);
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setVisibility(AdView.VISIBLE);
            mAdView.loadAd(adRequest);
            frameLayout2.setVisibility(FrameLayout.INVISIBLE);
        } else {
            final AdView mAdView = (AdView) findViewById(R.id.adView5);
            mAdView.setVisibility(AdView.GONE);
            frameLayout2.setVisibility(FrameLayout.VISIBLE);

        }


        ImageView imgLogo=(ImageView)findViewById(R.id.imageView4);
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // The language is read at click time, not in onCreate, so a change in Globals
                // after the screen opened still applies. Any value other than "Hindi" (case
                // ignored) selects the second text, and a null value would throw here.
                langX=globalVariable.getLangx();
                String textx;
                if (langX.equalsIgnoreCase("Hindi")) {
                    textx= "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }
                else{
                    textx= "Anmoll English App , \u0a86  \u0a8f\u0aaa \u0a96\u0ac1\u0aac \u0a9c \u0aae\u0ab8\u0acd\u0aa4 \u0a9b\u0ac7,  \u0aae\u0aa8\u0ac7 \u0a86\u0aa8\u0abe\u0aa5\u0ac0 \u0aac\u0ab9\u0ac1 \u0a9c \u0aab\u0abe\u0aaf\u0aa6\u0acb \u0aa5\u0aaf\u0acb \u0a9b\u0ac7. \u0aae\u0aa8\u0ac7 \u0aa5\u0acb\u0aa1\u0abe \u0a9c  \u0aa6\u0abf\u0ab5\u0ab8\u0acb \u0aae\u0abe\u0a82 English \u0aac\u0acb\u0ab2\u0ab5\u0abe\u0aa8\u0ac1\u0a82  \u0a86\u0ab5\u0aa1\u0ab5\u0abe \u0ab2\u0abe\u0a97\u0acd\u0aaf\u0ac1\u0a82 \u0a9b\u0ac7.\u0aa4\u0aae\u0ac7 \u0aaa\u0aa3 \u0a86 \u0a8f\u0aaa \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0acb. \u0a87\u0aa8\u0acd\u0ab8\u0acd\u0a9f\u0acb\u0ab2 \u0a95\u0ab0\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86 link \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acb. \"https://play.google.com/store/apps/details?id=com.anmoll.anmollenglish\"";
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");

                shareIntent.putExtra(Intent.EXTRA_TEXT, textx);
                // createChooser makes the user pick the receiving app each time instead of using a
                // default.
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        final ListView lst  =  (ListView) findViewById(R.id.listView3);

        // The list always holds exactly one row. Its three keys map in order to the three TextView
        // ids given to the adapter: "mes" to txtSmall, "GujTitle" to txtGujTitle and "num" to
        // txtDetails.
        ArrayList<HashMap<String, String>> hm_list = new ArrayList<>();
        HashMap<String, String> hm=new HashMap<>();
        HashMap<String, String> hm2=new HashMap<>();

        hm.put("mes", chapterTitle);
        hm.put("GujTitle", gujTitle);
        hm.put("num", CurrentChapter);
        hm_list.add(hm);


        SimpleAdapter xadapter=new SimpleAdapter(this,hm_list, R.layout.details_layout,
                new String[]{"mes", "GujTitle", "num"},
                new int[]{R.id.txtSmall,R.id.txtGujTitle, R.id.txtDetails}) {


            // SimpleAdapter calls this for every TextView it binds, so all three fields in the row
            // get the Gujarati font. The typeface is rebuilt on each call.
            @Override
            public void setViewText(TextView v, String text) {

                Typeface fontfamily =
                Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(fontfamily);
                v.setText(text);
            }
        };



        lst.setAdapter(xadapter);
    }
    /**
     * Shows a centred custom toast with the message in the Gujarati font. Any exception while
     * inflating or showing is swallowed, so a failure gives no toast and no error.
     */
    public void displayToast(Context context, String message, int duration) {
        TextView textView;
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            //We need the root null here cause our layout is in a separate xml file, so
            //we don't have a root in it
            View layout = inflater.inflate(R.layout.toast_layout, null);
            View root = layout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView)layout.findViewById(R.id.image);
            textView = (TextView)layout.findViewById(R.id.text);
            AssetManager am = getAssets();
            Typeface fontfamily =
            Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            textView.setTypeface(fontfamily);
            textView.setText(message);

            Toast toast = new Toast(context);
            // Show the toast in the centre of the screen
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (duration==SHORT_TOAST){
                toast.setDuration(Toast.LENGTH_SHORT);
            }else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            // Only the toast_layout_root subview becomes the toast's view, not the inflated layout
            // itself.
            toast.setView(root);
            toast.show();
        } catch (Exception ignored) {

        }
    }

    private static class PlanetHolder {
        public ImageView img;
        public TextView planetNameView;
        public TextView distView;

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * Opens the grammar lines screen and finishes this one. The View parameter gives it the
     * signature Android needs for an onClick handler named in layout XML.
     */
    public void ShowGrammarLines(View view)
    {
        Intent intent = new Intent(this, GrammarLinesActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Back always leads to the grammar index rather than to the activity that started this one,
     * and finish removes this screen.
     */
    @Override
    public void onBackPressed(
    ) {

        Intent intent=new Intent(this,GrammarIndexActivity.class);
        startActivity(intent);
        finish();
    }

    public void displayInterstitial() {
    }


}
