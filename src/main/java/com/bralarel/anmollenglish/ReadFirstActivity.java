/*
 * Displays an information text read from a bundled asset and picks which asset to load from values
 * held in the application-wide Globals object. onCreate reads the language and section from
 * Globals and loads the matching asset whole into a string. It shows that string in a text view
 * with a bundled Gujarati font and then gives Linker a series of LinkProfile phrases and colors. A
 * share icon sends a language-specific message through the system chooser. Both the on-screen
 * button and the Back key start IndexMainActivity and finish this activity.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the "read first" information text with highlighted keywords.
 */
public class ReadFirstActivity extends AppCompatActivity  {

    /**
     * Whole content of the chosen asset, decoded with the platform default charset; it is set only
     * when the open and read succeed.
     */
    private String assetText;

    /**
     * The application object, cast to Globals; the paid flag, language and section name are read
     * from it once in onCreate.
     */
    private Globals       globalVariable;
    Linker            linker;
    private String langX;
    private int  paid;


    /**
     * Length codes for displayToast; any value other than SHORT_TOAST, such as 1 or 7, gives a
     * long toast.
     */
    public static int SHORT_TOAST = 0;

    public static int LONG_TOAST = 1;

    /**
     * Inflates toast_layout, writes the message into its text view and shows the toast at the top
     * center. Any exception thrown while doing so is caught and ignored, so a failure shows
     * nothing and reports nothing to the caller.
     */
    public static void displayToast(Context context, String message, int length) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_layout, null);
            View layoutRoot = layout.findViewById(R.id.toast_layout_root);

            ImageView image = (ImageView) layout.findViewById(R.id.image);

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(message);

            Toast toast = new Toast(context);
            // Offsets of 0,0 keep the toast against the top edge, centered horizontally.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (length == SHORT_TOAST) {
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast.setDuration(Toast.LENGTH_LONG);
            }
            // The toast shows the toast_layout_root view found inside the inflated layout.
            toast.setView(layoutRoot);
            toast.show();
        } catch (Exception e) {
            // Do Nothing.
        }
    }


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readfirst_new);
        // The cast needs the application object to be a Globals instance, or this line throws
        // ClassCastException.
        globalVariable = (Globals) getApplicationContext();
        paid=globalVariable.getPaid();
        langX = globalVariable.getLangx();
        // section and langX are compared with equalsIgnoreCase below, so a null from Globals would
        // throw NullPointerException there.
        String section =globalVariable.getSectionName();

        AssetManager assetManager = getAssets();
        Typeface gujaratitf = Typeface.createFromAsset(getAssets(),"fonts/Lohit-Gujarati.ttf");

        FrameLayout frame1 = (FrameLayout)findViewById(R.id.frame1);
        AdView mAdView = findViewById(R.id.adViewSplash);

        ImageView imgShare = (ImageView)findViewById(R.id.imageView4);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "";
                // Any casing of Hindi picks the Hindi message; every other language value gets the
                // Gujarati one.
                if(langX.equalsIgnoreCase("Hindi")){
                    shareBody ="Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थो\u095cे ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }else{
                    shareBody = "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                }
                share.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                share.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        TextView txtSmall = (TextView) findViewById(R.id.txtSmall);
        TextView txtGujTitle = (TextView) findViewById(R.id.txtGujTitle);
        TextView txtDetails = (TextView) findViewById(R.id.txtDetails);
        txtGujTitle.setTypeface(gujaratitf);
        txtDetails.setTypeface(gujaratitf);
        InputStream inputStream;
        try {
            inputStream = assetManager.open("enter_info_new.txt");
            // The section is checked before the language: Privacy loads the policy text whatever
            // langX is; otherwise Hindi loads the Hindi info asset and any other value loads the
            // default one.
            if(section.equalsIgnoreCase("Privacy")) {
              
                inputStream = assetManager.open("privacypolicy.txt");
            }else {
                if (langX.equalsIgnoreCase("Hindi")) {
                    inputStream = assetManager.open("enter_hindi_info_new.txt");
                } else {
                    inputStream = assetManager.open("enter_info_new.txt");
                }
            }
            // The buffer is sized from available() and filled by one read call.
            int size = inputStream.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // Convert the buffer into a string.
            assetText = new String(buffer);
            // The header texts are set only after the asset has loaded; an IOException skips them
            // and leaves the views with their layout contents.
            txtSmall.setText("Important, read this carefully.");
            if(langX.equalsIgnoreCase("Hindi")) {
                txtGujTitle.setText("यह जरुर प\u095dें ");
            }
            else {
                txtGujTitle.setText("આ વાંચવું જરૂરી છે, ધ્યાનથી વાંચો ");
            }
            txtDetails.setText(assetText);
            // This local Linker hides the linker field of the same name. Each LinkProfile pairs a
            // phrase with a color. The third argument is true only for the three red Gujarati
            // phrases at the end.
            Linker linker = new Linker( txtDetails );
            linker.addProfiles(new LinkProfile("Help", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Advertisements", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Menu", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Bralarel", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("English", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Main", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Speech", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Problem", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Google", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Engine", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Default", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Setting", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("speed", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Android", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("free", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("advt.", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Payment",Color.BLUE, false));
            linker.addProfiles(new LinkProfile("System", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("RoboTeacher", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("ATM", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Debit Card", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Credit Card", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Membership", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("OTP", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Paytm", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("grammar", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Software", Color.BLUE, false));
            linker.addProfiles(new LinkProfile("Copyright", Color.RED, false));
            // Overlapping phrases are both registered, for example Main with Main Index, and
            // Advertisements with the Hindi phrase that contains it.
            linker.addProfiles(new LinkProfile("Main Index", Color.BLUE, false));

            linker.addProfiles(new LinkProfile(" इश्तेहार ( Advertisements )", Color.BLUE, false));

            // This long Gujarati sentence gets a custom green, rgb(43,163,32), rather than the
            // blue or red used elsewhere.
            linker.addProfiles(new LinkProfile("Payment System સંપૂર્ણપણે સલામત છે આથી તમે આપેલી માહિતી સુરક્ષિત છે , તમે સલામત રીતે ઓનલાઈન પેમેન્ટ કરી શકો છો.",Color.rgb(43,163,32), false));
            linker.addProfiles(new LinkProfile("મોટા ભાગ ના લોકો કોઈ પણ એપ નો ઉપયોગ ફક્ત  Time pass કરવા માટે કરતા હોય છે",Color.RED,true));
            linker.addProfiles(new LinkProfile("પણ એમ કરવા ના બદલે આ એપ માટે ખાસ સમય ફાળવી ને",Color.RED,true));
            linker.addProfiles(new LinkProfile("નિયમિત આ એપ નો ઉપયોગ કરો",Color.RED,true));
            // Called last, after setText and after every profile has been added.
            linker.update();

        } catch (IOException e) {
            // A load failure is only logged. The screen still opens, and the button below still
            // works.
            e.printStackTrace();
        }

        Button btnBack = (Button) findViewById(R.id.buttonnext);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the main index and finishes this activity, so this screen is removed from
                // the back stack.
                Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


    // Back returns to the main index instead of the previous screen.
    @Override
    public void onBackPressed() {
        // Same exit path as the next button; super.onBackPressed is not called, so the default
        // back behavior never runs.
        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
