/*
 * Shows a web page chosen by the app-wide section name and leads back to the index screen.
 * onCreate reads the Globals application object and sets its chapter number to "1" when none is
 * set. It turns JavaScript and file access off in the WebView and loads the fixed URL whose
 * section name matches, ignoring case. ShowNextQuestion and the Back key both clear the WebView
 * cache, start IndexMainActivity and finish this activity. displayToast builds a custom centered
 * toast in the Gujarati font.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class VideoActivity extends AppCompatActivity {

    private String CurrentChapter;
    private String assetText;
    /**
     * Duration codes for displayToast: SHORT_TOAST maps to Toast.LENGTH_SHORT, and any other
     * value, not only LONG_TOAST, maps to Toast.LENGTH_LONG.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    private static boolean isWebview = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);


        Globals obj = (Globals) getApplicationContext();
        if (obj.getChno() == null) obj.setChno("1");

        getAssets();
        Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        obj.getSectionName();
        WebView web = (WebView)findViewById(R.id.webView);
        web.clearCache(true);
        web.setKeepScreenOn(true);
        WebSettings webSettings = web.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(false);

        String sectionName = obj.getSectionName();
        // The three checks are separate ifs, so a section name that matches none of them leaves
        // the WebView with nothing loaded.
        if(sectionName.equalsIgnoreCase("Videos"))
        {
            web.loadUrl("https://www.youtube.com/playlist?list=PLAYLIST_ID_PLACEHOLDER");
        }
        if(sectionName.equalsIgnoreCase("Subscribe"))
        {
            web.loadUrl("https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER?sub_confirmation=1");
        }

        if(sectionName.equalsIgnoreCase("festival"))
        {
            web.loadUrl("https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=AFFILIATE_TAG_PLACEHOLDER&linkId=LINK_ID_PLACEHOLDER&language=en_IN");
        }
    }


    public void ShowNextQuestion(View v){

        // This is the same WebView teardown that onBackPressed does. finish() then removes this
        // activity, so pressing Back on the index does not return here.
        WebView web = (WebView)findViewById(R.id.webView);
        web.clearCache(true);

        web.loadUrl("");

        Intent in = new Intent(VideoActivity.this, IndexMainActivity.class);
        startActivity(in);
        finish();
    }
    public void displayToast(Context context, String textMessege, int duration)
    {
        // Any exception while inflating or showing the toast is swallowed, so a failure only means
        // that no toast appears.
        try{
            LayoutInflater inflate = LayoutInflater.from(context);
            View customToastRoot = inflate.inflate(R.layout.toast_layout, null);
            View toastView = customToastRoot.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView)customToastRoot.findViewById(R.id.image);
            TextView text = (TextView)customToastRoot.findViewById(R.id.text);
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
            text.setTypeface(tf);

            text.setText(textMessege);

            Toast customtoast = new Toast(context);
            // The toast is centered and then moved 160 pixels below the center by the y offset.
            customtoast.setGravity(Gravity.CENTER, 0, 160);
            if(duration == SHORT_TOAST){
                customtoast.setDuration(Toast.LENGTH_SHORT);
            }else{
                customtoast.setDuration(Toast.LENGTH_LONG);
            }
            customtoast.setView(toastView);
            customtoast.show();
        }catch(Exception ex){};
    }

    @Override
    public void onBackPressed() {
        WebView web = (WebView)findViewById(R.id.webView);
        web.clearCache(true);
        web.loadUrl("");

        // The index is started before super.onBackPressed() closes this activity, so Back lands on
        // the index screen.
        Intent in = new Intent(VideoActivity.this, IndexMainActivity.class);
        startActivity(in);
        super.onBackPressed();
        finish();
    }
}
