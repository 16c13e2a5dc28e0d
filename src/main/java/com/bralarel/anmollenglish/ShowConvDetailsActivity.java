/*
 * Shows one conversation chapter. It reads a bundled text file, splits it on '@' and picks the
 * segment at the chapter number held in Globals. That text is shown with the chapter title and
 * Gujarati title in a one-row ListView, using a Gujarati font. Text views navigate to other
 * screens, and an ad banner appears only when the paid flag is 0. The activity finishes itself on
 * pause, so it never stays on the back stack.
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

public class ShowConvDetailsActivity extends AppCompatActivity {
    private String assetText;
    private String CurrentChapter;

    /**
     * Copied from Globals in onCreate; 0 shows the ad banner, any other value hides it and shows
     * frame2.
     */
    private int paid = 0;


    /**
     * displayToast compares its duration argument with SHORT_TOAST; any value other than 0 gives a
     * long toast.
     */
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_details);

        final TextView takeText = (TextView) findViewById(R.id.txtDetails);

        Globals globalVariable;
        globalVariable = (Globals) getApplicationContext();
        paid = globalVariable.getPaid();

        String chName = globalVariable.getChapterName();
        String chno = globalVariable.getChno();
        String chTitle = globalVariable.getChapterTitle();
        String gujtitle = globalVariable.getGujTitle();

        AssetManager am = getAssets();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        TextView textView = (TextView) findViewById(R.id.tView2);
        textView.setTypeface(typeface);
        // The page label is always "Page 1", whatever the chapter.
        textView.setText("Page 1 of " + "Chapter " + chno);

        //read a text file to load it

        try {
            InputStream is = am.open("conversation_unicode1.txt");
            // available() is used as the whole file size, and a single read() fills the buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoded with the platform default charset, which is UTF-8 on Android.
            assetText = new String(buffer);
            String[] words = assetText.split("@");

            // chno is 1-based: "3" selects words[2], the third '@'-separated segment. A
            // non-numeric or out-of-range value throws here, outside the IOException catch.
            CurrentChapter = words[Integer.valueOf(chno) - 1]; //get the text

        } catch (IOException e) {
            e.printStackTrace();

        }



        TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                    Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);
                    startActivity(intent);
                }   //end of on click
        });



            TextView textView5 = (TextView) findViewById(R.id.textView5);
            textView5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                        Intent intent = new Intent(getApplicationContext(), AllScoreActivity.class);
                        startActivity(intent);
                }   //end of on click
            });


        TextView textView6 = (TextView) findViewById(R.id.textView6);
        textView6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
            }   //end of on click
        });




        FrameLayout f2 = (FrameLayout) findViewById(R.id.frame2);

        if (paid==0) {
            AdView adMobBannerView = (AdView) findViewById(R.id.adView5);
            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();

            adMobBannerView.setVisibility(View.VISIBLE);
            adMobBannerView.loadAd(adRequest);
            // INVISIBLE keeps frame2's layout space while the banner is shown; the paid branch
            // uses GONE for the banner instead.
            f2.setVisibility(View.INVISIBLE);
        }else{
            AdView adMobBannerView = (AdView) findViewById(R.id.adView5);
            adMobBannerView.setVisibility(View.GONE);
            f2.setVisibility(View.VISIBLE);

        }

        //Share new
        ImageView imgShare = (ImageView) findViewById(R.id.imageView4);
        imgShare.setOnClickListener (new View.OnClickListener()     {
            @Override
            public void onClick(View v) {
                // Launch Share popup
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"");
                // Wrapping the intent in a chooser lets the user pick a sharing app each time.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;



        ListView reciListView = (ListView) findViewById(R.id.listView3);
        ArrayList<HashMap<String, String>> reciList = new ArrayList<HashMap<String, String>>();
        // A single map means the list always has exactly one row; keys bind in order to txtSmall,
        // txtGujTitle and txtDetails.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mes", chTitle);
        map.put("GujTitle", gujtitle);
        map.put("num", CurrentChapter);

        reciList.add(map);


        SimpleAdapter adapter = new SimpleAdapter(this, reciList, R.layout.details_layout, new String[]{"mes", "GujTitle", "num"} , new int[]{R.id.txtSmall, R.id.txtGujTitle, R.id.txtDetails}) {
            @Override
            public void setViewText(TextView v, String text) {
                // Applies the Gujarati font to every text view the adapter binds, loading the
                // Typeface on each call.
                Typeface typeface = Typeface.createFromAsset(ShowConvDetailsActivity.this.getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(typeface);

                v.setText(text);

            }
        };

        reciListView.setAdapter(adapter);


    }   //end of on create activity


    /**
     * Shows a toast with a custom layout and the Gujarati font; any exception is swallowed, so a
     * failure simply shows nothing.
     */
    public void displayToast(Context context , String str, int duration ) {

        try {
            LayoutInflater inflater = LayoutInflater.from(context);

            View v = inflater.inflate(R.layout.toast_layout, null);



            View layout = v.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) v.findViewById(R.id.image);
            TextView text = (TextView) v.findViewById(R.id.text);
            AssetManager am = getAssets();
            Typeface typeface = Typeface.createFromAsset(ShowConvDetailsActivity.this.getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(typeface);
            text.setText(str);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 0);
            if (duration == SHORT_TOAST ) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }

            toast.setView(layout);
            toast.show();



        } catch (Exception ex) {
        }


    }


    @Override
    public void onPause() {


        super.onPause();

        // Finishing on every pause means opening another screen or leaving the app destroys this
        // one, so returning lands on whatever screen lies beneath it.
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Its public (View) signature fits an android:onClick handler. It opens Level3Page1Activity
     * and closes this screen.
     */
    public void ShowLineList(View view) {
        Intent secondint = new Intent(this, Level3Page1Activity.class);
        startActivity(secondint);

        finish();

    }

    @Override
    public void onBackPressed() {

        // Back always opens ConversationActivity explicitly instead of relying on the back stack.
        Intent secondint = new Intent(this, ConversationActivity.class);
        startActivity(secondint);

        finish();

    }


}
