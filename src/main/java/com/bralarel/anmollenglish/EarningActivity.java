/*
 * Screen that shows an asset text file in a Gujarati font, colors chosen words and phrases in it,
 * loads a banner ad, and sends the user on to IndexMainActivity from either the next button or the
 * back key. displayToast is a separate static helper for a custom top-centred toast.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class EarningActivity extends AppCompatActivity {

    private String assetText;


    Linker linker;
    private int paid;



    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        paid = ((Globals) this.getApplicationContext()).getPaid();



        AssetManager assetManager = getAssets();
        // The Gujarati font is applied to the title and the asset text so their script renders;
        // txtSmall keeps its default face.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        // The banner is forced visible before loading an ad request with default settings.
        AdView adView = (AdView) findViewById(R.id.adViewSplash);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(adRequest);


        TextView txtSmall = (TextView) findViewById(R.id.txtSmall);
        TextView txtGujTitle = (TextView) findViewById(R.id.txtGujTitle);
        TextView txtDetails = (TextView) findViewById(R.id.txtDetails);

        txtGujTitle.setTypeface(typeFace);
        txtDetails.setTypeface(typeFace);


        try {

            InputStream is = assetManager.open("earning_first.txt");

            // The buffer is sized from available() and filled by one read call, then decoded with
            // the platform default charset.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            assetText = new String(buffer);

            txtSmall.setText("Important, read this carefully.");
            txtGujTitle.setText("આ વાંચવું જરૂરી છે, ધ્યાનથી વાંચો ");
            txtDetails.setText(assetText);


            Linker linker = new Linker(txtDetails);
            linker.addProfiles(new LinkProfile("Help",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Menu",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Bralarel",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("English",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Main",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Speech",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Problem",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Google",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Engine",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Default",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Setting",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("speed",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Android",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("grammar",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Software",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Copyright",Color.RED, false));
            linker.addProfiles(new LinkProfile("Index",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("મોટા ભાગ ના લોકો કોઈ પણ એપ નો ઉપયોગ ફક્ત  Time pass કરવા માટે કરતા હોય છે",Color.RED, true));
            linker.addProfiles(new LinkProfile("પણ એમ કરવા ના બદલે આ એપ માટે ખાસ સમય ફાળવી ને",Color.RED, true));
            linker.addProfiles(new LinkProfile("નિયમિત આ એપ નો ઉપયોગ કરો", Color.RED, true));
            linker.update();




        } catch(IOException e) {
            // If the asset cannot be read, the trace is printed and the texts and colors stay as
            // the layout defines them, while the next button below is still wired up.
            e.printStackTrace();
        }


        Button btn_next = (Button) findViewById(R.id.buttonnext);

        // Next opens IndexMainActivity and finishes this activity so it is removed from the back
        // stack.
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    /**
     * SHORT_TOAST is left at its default of 0 and LONG_TOAST is 1.
     */
    public static int LONG_TOAST = 1;
    public static int SHORT_TOAST;

    /**
     * Builds a toast from toast_layout with msg as its text, shown at the top centre. A duration
     * equal to SHORT_TOAST (0) gives LENGTH_SHORT, and any other value, for example LONG_TOAST (1)
     * or 5, gives LENGTH_LONG. Any exception while building or showing it is caught and dropped,
     * so callers get no signal of failure.
     */
    public static void displayToast(Context ctx, String msg, int duration) {

        try {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            View layout_root = (View) layout.findViewById(R.id.toast_layout_root);
            ImageView image = (ImageView) layout.findViewById(R.id.image);
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(msg);
            Toast toast = new Toast(ctx);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (duration == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);

            }
            toast.setView(layout_root);
            toast.show();
        }
        catch(Exception e){ /* failures while showing the toast are ignored */ };
    }

    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {


        // Back behaves like the next button: it opens IndexMainActivity and finishes this one
        // instead of the default back handling.
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finish();

    }
}
