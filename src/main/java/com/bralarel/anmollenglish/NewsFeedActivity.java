/*
 * Shows a web news feed in a WebView under three text links that open the index, score and help
 * screens. MyBrowser keeps page navigation inside the WebView. Leaving by the back button or
 * through ShowNextQuestion always opens the index screen. displayToast shows a message in a custom
 * layout using the Gujarati font.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NewsFeedActivity extends AppCompatActivity {
    private String commonx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed);
        AssetManager am = getAssets();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        TextView indexLink = (TextView) findViewById(R.id.textView4);
        TextView scoreLink = (TextView) findViewById(R.id.textView5);
        TextView helpLink = (TextView) findViewById(R.id.textView6);

        indexLink.setText("Index");
        scoreLink.setText("Score ");
        helpLink.setText("Help");

        indexLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);
                startActivity(intent);
            }
        });

        scoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AllScoreActivity.class);
                startActivity(intent);
            }
        });
        helpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                startActivity(intent);
            }
        });

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new MyBrowser());
        webView.setKeepScreenOn(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        // JavaScript is enabled while every file-scheme access is turned off; content provider
        // URLs stay allowed.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://feed.example/page/");
    }

    /**
     * Takes a View so it can serve as a click handler; finishing afterwards removes this screen
     * from the back stack.
     */
    public void ShowNextQuestion(View v){
        Intent  nextIntent = new Intent(this, IndexMainActivity.class);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Duration codes for displayToast. Only SHORT_TOAST gives a short toast; LONG_TOAST or any
     * other value, such as 5, gives a long one.
     */
    public static int SHORT_TOAST = 0;
    public static int LONG_TOAST = 1;
    public void displayToast(Context context, String message, int toastDuration) {
        try {
            // Layout inflater for inflating our custom layout
            LayoutInflater inflater = LayoutInflater.from(context);

            View layout = inflater.inflate(R.layout.toast_layout, null);

            // layout root container
            View container = layout.findViewById(R.id.toast_layout_root);
            // Set the icon
            ImageView toastIcon = (ImageView) layout.findViewById(R.id.image);

            // Set the text
            TextView toastText = (TextView) layout.findViewById(R.id.text);
            AssetManager am = getAssets();
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

            toastText.setTypeface(font);
            toastText.setText(message);

            Toast toast = new Toast(context);
            // Centred on screen, then moved 160 pixels down by the y offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 160);
            if (toastDuration == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            // The inflated layout replaces the default toast text. Any exception while building it
            // is swallowed, so no toast appears.
            toast.setView(container);

            toast.show();
        } catch (Exception bex) {
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the index screen before the default back handling and finish close this one, so
        // back leads to the index.
        Intent  nextIntent = new Intent(this, IndexMainActivity.class);
        startActivity(nextIntent);
        super.onBackPressed();
        finish();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
