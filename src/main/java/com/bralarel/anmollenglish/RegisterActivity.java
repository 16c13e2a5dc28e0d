/*
 * Shows payment information in the user's chosen language, lets the user copy payment and contact
 * details or share the app, and records that the payment screen was opened. On create it sets the
 * ptried column to 1 in the rewards table, loads a Hindi or default text asset into txtDetails,
 * and passes it to a Linker that colors listed phrases and reports taps to a clipboard handler.
 * Next opens RegisterNextActivity and Back opens EnterActivity; both finish this screen. A
 * separate background task calls ShowGrandTotal to sum progress columns from several tables into
 * GrandTotal, stamps the time into datex, and POSTs username, email, score and time as form
 * fields. GrandTotal, datex, UserName and Email are shared fields, so ShowGrandTotal must run
 * before the request body is built.
 */
package com.bralarel.anmollenglish;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {
    static AsyncTask<Void, Void, String> registerInBackground ;
    /**
     * Table whose ptried column is set to 1 every time this activity is created.
     */
    public static final String TABLE_REWARDS = "rewards";
    /**
     * UserName and Email are read from Globals in onCreate and again before each background
     * upload, where they become the username and email form fields.
     */
    private String UserName = "", Email="", Mobno = "", AgentCode = "" ;
    private Globals globalVariable;
    private SQLiteDatabase db;
    private static String DATABASE_NAME = "firstRead";
    /**
     * Built during field initialisation with this activity as its context, before onCreate runs;
     * every database access in this class goes through this handler.
     */
    private DatabaseHandler dbx = new DatabaseHandler(this);
     private Date InstallDate;
    private static final String KEY_PTRIED = "ptried";
    private int   paid;
    private int PrevScore;

    /**
     * Connection and response state for the background upload; result is created once per activity
     * instance and each response read appends to it.
     */
    String paramsString ;
    URL urlObj ;
    StringBuilder sbParams ;
    HttpURLConnection conn;
    DataOutputStream wr;
    InputStream inputStream = null;
    /**
     * Used both for URLEncoder.encode of every form value and for the Accept-Charset request
     * header.
     */
    String charset = "UTF-8";  //Or any appropriate charset
    StringBuilder result=new StringBuilder();
    JSONObject jObj = null;
    /**
     * Re-read from Globals before each language choice, so a language change made after onCreate
     * still affects share text, asset choice and toast messages.
     */
    private String langX ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment);

        // The application object must be a Globals subclass or this cast throws
        // ClassCastException.
        globalVariable = (Globals) getApplicationContext();
        langX = globalVariable.getLangx();

        UserName = globalVariable.getAppUser();
        Email = globalVariable.getEmail();

        Button Next = (Button) findViewById(R.id.buttonnext);
        AssetManager am = getAssets();
        // The Gujarati font is applied only to txtDetails, the view that shows the asset text.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
        TextView txtCust = (TextView) findViewById(R.id.textCustomer);
        txtCust.setText("");

        //------Update the Payment Tried Flag  Here  ----------
        SQLiteDatabase dbp = dbx.getWritableDatabase();
        // Passing null as the where clause updates every row in rewards, so any existing row gets
        // ptried = 1; an empty table is left unchanged.
        ContentValues valuesp = new ContentValues();
        valuesp.put(KEY_PTRIED, 1);
        dbp.update(TABLE_REWARDS, valuesp, null, null);
        dbp.close();

        ImageView imgshare = (ImageView) findViewById(R.id.imageView4);
        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text ACTION_SEND intent whose body is the Hindi message when the
                // language is Hindi and the Gujarati message otherwise.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                langX = globalVariable.getLangx();
                String Myguj = "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                String Myhindi = "Bralarel English App , \u092f\u0939 \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0905\u091a\u094d\u091b\u0940 \u090f\u092a \u0939\u0948 ,  \u092e\u0941\u091d\u0947 \u0907\u0938 \u0938\u0947 \u092c\u0939\u0941\u0924 \u092b\u093e\u092f\u0926\u093e \u0939\u0941\u0906 \u0939\u0948 . \u092e\u0948\u0902\u0928\u0947 \u0925\u094b\u095c\u0947 \u0939\u0940 \u0926\u093f\u0928\u094b\u0902 \u092e\u0947\u0902  English \u092c\u094b\u0932\u0928\u0947 \u0915\u093e \u0906\u0924\u094d\u092e\u0935\u093f\u0936\u094d\u0935\u093e\u0938  \u092a\u093e \u0932\u093f\u092f\u093e \u0939\u0948 .\u0906\u092a \u092d\u0940 \u092f\u0939 \u090f\u092a \u092e\u0941\u092b\u094d\u0924 \u0907\u0902\u0938\u094d\u091f\u093e\u0932 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 , \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u094d\u091f\u094b\u0930 \u0938\u0947 \u0905\u092d\u0940 \u0921\u093e\u090a\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                String MyMsg = Myguj;
                // The comparison ignores case, so "hindi" also matches; any other language value,
                // English included, falls back to the Gujarati text.
                if (langX.equalsIgnoreCase("Hindi")) {
                    MyMsg = Myhindi;
                }
                // This will be the actual content you wish you share.
                String shareBody = MyMsg;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Bralarel English App for Android");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show an app picker with the given title on every
                // share.
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });
        TextView txt = (TextView) findViewById(R.id.txtDetails);
        txt.setTypeface(font);
        try {

            // The asset name depends on the same Hindi test used for sharing, giving
            // payment_info_hindi.txt for Hindi and payment_info.txt for everything else.
            langX = globalVariable.getLangx();
            InputStream is;
            if (langX.equalsIgnoreCase("Hindi")) {
                is = am.open("payment_info_hindi.txt");
            } else {
                is = am.open("payment_info.txt");
            }
            // The buffer is sized from available() and filled with a single read; new
            // String(buffer) then decodes the bytes with the platform default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            txt.setText(new String(buffer));
            //----- Linker Code Starts here ... --------
            Linker linker = new Linker(txt);

            // Each profile pairs a phrase from the asset text with a display colour and a flag;
            // profile names carry no meaning beyond their order of registration.
            LinkProfile profile0 = new LinkProfile("Welcome to Bralarel", Color.BLUE, true);
            linker.addProfiles(profile0);

            LinkProfile profile00 = new LinkProfile("પેમેન્ટ કરીને પેઈડ મેમ્બર બનવા ના ફાયદા :", Color.BLUE, true);
            linker.addProfiles(profile00);

            LinkProfile profile000 = new LinkProfile("भुगतान करके सदस्य बनने के लाभ:", Color.BLUE, true);
            linker.addProfiles(profile000);

            LinkProfile profile1 = new LinkProfile("All New Method Of Language Learning.", Color.MAGENTA, true);
            linker.addProfiles(profile1);

            LinkProfile profile2 = new LinkProfile(" https://www.learnapp.example", Color.BLUE, true);
            linker.addProfiles(profile2);

            LinkProfile profile3 = new LinkProfile("Bralarel English", Color.BLUE, false);
            linker.addProfiles(profile3);

            LinkProfile profile4 = new LinkProfile("પેઈડ", Color.BLUE, false);
            linker.addProfiles(profile4);

            LinkProfile profile5 = new LinkProfile("12 Months", Color.BLUE, false);
            linker.addProfiles(profile5);

            LinkProfile profile6 = new LinkProfile("Membership", Color.BLUE, false);
            linker.addProfiles(profile6);

            LinkProfile profile7 = new LinkProfile("E Mail : help@learnapp.example", Color.BLUE, true);
            linker.addProfiles(profile7);

            LinkProfile profile8 = new LinkProfile("Member", Color.BLUE, false);
            linker.addProfiles(profile8);

            LinkProfile profile9 = new LinkProfile("Rs.21.00", Color.BLUE, false);
            linker.addProfiles(profile9);

            LinkProfile profile10 = new LinkProfile("Rs.48.00", Color.BLUE, false);
            linker.addProfiles(profile10);

            LinkProfile profile11 = new LinkProfile("Rs. 150.00", Color.BLUE, false);
            linker.addProfiles(profile11);

            LinkProfile profile12 = new LinkProfile("Rs. 499.00", Color.BLUE, false);
            linker.addProfiles(profile12);

            LinkProfile profile13 = new LinkProfile("Rs. 399.00", Color.BLUE, false);
            linker.addProfiles(profile13);

            LinkProfile profile14 = new LinkProfile("100%", Color.RED, true);
            linker.addProfiles(profile14);

            LinkProfile profile15 = new LinkProfile("સલામત", Color.RED, true);
            linker.addProfiles(profile15);

            LinkProfile profile16 = new LinkProfile("Google", Color.BLUE, false);
            linker.addProfiles(profile16);
            LinkProfile profile17 = new LinkProfile("Pay", Color.BLUE, false);
            linker.addProfiles(profile17);
            LinkProfile profile18 = new LinkProfile("Payment", Color.BLUE, false);
            linker.addProfiles(profile18);
            LinkProfile profile19 = new LinkProfile("Options", Color.BLUE, false);
            linker.addProfiles(profile19);
            LinkProfile profile20 = new LinkProfile("Now", Color.BLUE, false);
            linker.addProfiles(profile20);
            LinkProfile profile21 = new LinkProfile("UPI", Color.BLUE, false);
            linker.addProfiles(profile21);
            LinkProfile profile22 = new LinkProfile("App", Color.BLUE, false);
            linker.addProfiles(profile22);
            LinkProfile profile23 = new LinkProfile("ID", Color.BLUE, false);
            linker.addProfiles(profile23);

            // Tapping this phrase reaches the first branch of the listener below, which copies the
            // UPI ID.
            LinkProfile profile24 = new LinkProfile("demopayee@okaxis", Color.BLUE, true);
            linker.addProfiles(profile24);
            LinkProfile profile25 = new LinkProfile("PayTM", Color.BLUE, false);
            linker.addProfiles(profile25);
            LinkProfile profile26 = new LinkProfile("Mobile", Color.BLUE, false);
            linker.addProfiles(profile26);
            LinkProfile profile27 = new LinkProfile("Lifetime", Color.BLUE, false);
            linker.addProfiles(profile27);
            LinkProfile profile28 = new LinkProfile("Number", Color.BLUE, false);
            linker.addProfiles(profile28);

            LinkProfile profile29 = new LinkProfile("Listen,", Color.BLUE, true);
            linker.addProfiles(profile29);
            LinkProfile profile30 = new LinkProfile("Think,", Color.RED, true);
            linker.addProfiles(profile30);
            LinkProfile profile31 = new LinkProfile("Speak", Color.MAGENTA, true);
            linker.addProfiles(profile31);
            LinkProfile profile32 = new LinkProfile("RoboTeacher", Color.BLUE, true);
            linker.addProfiles(profile32);
            LinkProfile profile33 = new LinkProfile("Artificial Intelligence", Color.BLUE, true);
            linker.addProfiles(profile33);

            //-------- Copy the clicked payment / contact detail to the clipboard ---------------------------
            linker.setListener(new LinkerListener() {
                @Override
                public void onLinkClick(String clickedText) {
                    // The clipboard service is fetched on each tap, so the handler keeps no
                    // clipboard reference between clicks.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                    // Uses substring matching, so tapping "Google", "UPI" or the ID itself copies
                    // the same UPI ID; tapping "Pay" matches no branch and leaves the clipboard
                    // untouched.
                    if (clickedText.contains("demopayee") || clickedText.contains("Google") || clickedText.contains("UPI")) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", "demopayee@okaxis"));
                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            String s = "UPI ID कोपी हो गई है . ";
                            // Both language branches pass the same English text and differ only in
                            // the localised message given as the third argument.
                            displayToast.Toast(getApplicationContext(), " UPI ID copied ", s, 1);
                        }else{
                            String s = "UPI ID કોપી કરી. ";
                            displayToast.Toast(getApplicationContext(), " UPI ID copied ", s, 1);
                        }
                    }else if (clickedText.contains("help@learnapp.example")){
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", "help@learnapp.example"));

                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            String s = "Help इ मेल कोपी हो गया है.";
                            displayToast.Toast(getApplicationContext(), "Help Email copied. ", s, 1);
                        } else {
                            String s = "Help માટે ઈ મેઈલ કોપી કર્યું.";
                            displayToast.Toast(getApplicationContext(), "Help Email copied. ", s, 1);
                        }
                    }else if (clickedText.contains("9000000000")){
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", "9000000000"));
                        langX = globalVariable.getLangx();
                        if (langX.equalsIgnoreCase("Hindi")) {
                            String s = " WhatsApp कोपी हो गया है.";
                            displayToast.Toast(getApplicationContext(), "WhatsApp number copied. ", s, 1);
                        } else {
                            String s = " WhatsApp નંબર કોપી કર્યો.";
                            displayToast.Toast(getApplicationContext(), "WhatsApp number copied. ", s, 1);
                        }
                    }
                }
            });

            // Runs last, after the text, profiles and listener are in place.
            linker.update();
            //----- Linker Code Ends here ... --------
        } catch (IOException e) {
            e.printStackTrace();
        }

        // finish() after starting RegisterNextActivity removes this screen from the back stack, so
        // Back from the next screen does not return here.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // got to next page here .. ----
                Intent intent = new Intent(getApplicationContext(), RegisterNextActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }
    /**
     * Hides the keyboard using the window token of the activity's currently focused view; it works
     * for any AppCompatActivity passed in.
     */
    public static void hideSoftKeyboard(AppCompatActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * Back always leads to EnterActivity, whichever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        // super is not called. EnterActivity is started and this activity finishes.
        Intent intent = new Intent(getApplicationContext(), EnterActivity.class);
        startActivity(intent);
        finish();
        return;
    }

    /**
     * Refreshes name and email from Globals on the calling thread, then starts a task that totals
     * progress, builds a form-encoded body, POSTs it and collects the response text.
     */
    private void registerInBackground(final String  callinfo) {
        // This local shadows the field of the same name but refers to the same application object.
        Globals globalVariable = (Globals) getApplicationContext();
        UserName = globalVariable.getAppUser();
        Email = globalVariable.getEmail();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // A fresh builder per run keeps earlier request bodies from leaking into this one.
                sbParams = new StringBuilder();

                try {
                    // Runs on the background thread, so the database reads happen off the main
                    // thread; it must come before the Score field is appended because that field
                    // reads GrandTotal.
                    ShowGrandTotal();
                    Calendar calendar = Calendar.getInstance();
                    // The timestamp uses the device's default time zone with a four-digit year and
                    // a 24-hour clock.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    datex = formatter.format(calendar.getTime());

                    Log.d("IndexMain.java",  "username = " + UserName + "" + Email + "" + GrandTotal + "" + datex);
                    // Each value is URL-encoded and pairs are joined by &; for example UserName "A
                    // B" and GrandTotal 125 yield "username=A+B" and "Score=125".
                    sbParams.append("username").append("=")
                            .append(URLEncoder.encode(UserName, charset));
                    sbParams.append("&");
                    sbParams.append("email").append("=")
                            .append(URLEncoder.encode(Email, charset));
                    sbParams.append("&");
                    sbParams.append("Score").append("=")
                            .append(URLEncoder.encode(Integer.toString(GrandTotal), charset));
                    sbParams.append("&");
                    sbParams.append("datex").append("=")
                            .append(URLEncoder.encode(datex, charset));

                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                }

                try {
                    try {
                        urlObj = new URL("https://www.learnapp.example/savescore.php");
                        conn = (HttpURLConnection) urlObj.openConnection();
                        // setDoOutput(true) is needed before getOutputStream, and POST puts the
                        // form body in the request rather than in the URL.
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Accept-Charset", charset);
                        // Timeouts are in milliseconds: 10 seconds for reads and 15 seconds to
                        // establish the connection.
                        conn.setReadTimeout(10000);
                        conn.setConnectTimeout(15000);
                        conn.connect();
                        paramsString = sbParams.toString();
                        wr = new DataOutputStream(conn.getOutputStream());
                        // writeBytes keeps only the low byte of each char; the body is already
                        // URL-encoded ASCII, so no characters are lost.
                        wr.writeBytes(paramsString);
                        wr.flush();
                        wr.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    //Receive the response from the server
                    InputStream in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    String line = null;
                    // readLine strips line terminators, so a response of "ok" and "done" on two
                    // lines is stored as "okdone".
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                conn.disconnect();
                // Returns everything appended to result; onPostExecute does nothing with it, so
                // the response has no effect on the UI.
                return result.toString();
            }

            @Override
            protected void onPostExecute(String jsonStr) {
            }

        }.execute(null, null, null);
    }

    //------------------- Test Score of Each Member here ....
    private int GrandTotal;
    /**
     * Set in doInBackground to the formatted time of the upload and sent as the datex field.
     */
    private String datex;

    /**
     * Sums progress counts from chapters (split into chno up to 30 and above 30), level3, grammar
     * and the first words_score row; the first query assigns GrandTotal and later queries add to
     * it, so each call starts a fresh total.
     */
    public void ShowGrandTotal() {


        SQLiteDatabase db = dbx.getReadableDatabase();
        Cursor csr = db.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM chapters where chno <=30;", null);
        // Moving to the last row and then back to the first leaves the cursor on the first row.
        csr.moveToLast();
        csr.moveToFirst();
        // An aggregate query without GROUP BY returns exactly one row, so this count check passes
        // even when no chapter matches.
        if (csr.getCount() > 0) {
            csr.moveToFirst();
            // Assigns rather than adds; for column sums 10, 5, 3, 2, 0 and 4 GrandTotal becomes
            // 24.
            GrandTotal = csr.getInt(0) + csr.getInt(1) + csr.getInt(2) + csr.getInt(3) + csr.getInt(4) + csr.getInt(5);
            csr.close();
        }

        // LIMIT applies to the single aggregate row, so every chapter above 30 is summed.
        Cursor csr2 = db.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines),sum(gjumble) , sum(glines), sum(convlines)  FROM chapters where chno >30  LIMIT 40;", null);
        csr2.moveToLast();
        csr2.moveToFirst();
        if (csr2.getCount() > 0) {
            csr2.moveToFirst();
            int chtotal = csr2.getInt(0) + csr2.getInt(1) + csr2.getInt(2) + csr2.getInt(3) + csr2.getInt(4) + csr2.getInt(5);
            GrandTotal = GrandTotal + chtotal;
            csr2.close();
        }

        SQLiteDatabase db3 = dbx.getReadableDatabase();
        // level3 is read without a count check and all six column sums are added to the total.
        Cursor csr3 = db3.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM level3", null);
        csr3.moveToFirst();
        int ltotal = csr3.getInt(0) + csr3.getInt(1) + csr3.getInt(2) + csr3.getInt(3) + csr3.getInt(4) + csr3.getInt(5);
        GrandTotal = GrandTotal + ltotal;
        csr3.close();

        // Only the grammar table's glines and gjumble sums count toward the total.
        Cursor csr4 = db3.rawQuery("SELECT sum(glines), sum(gjumble) FROM grammar;", null);
        csr4.moveToFirst();
        int gtotal = csr4.getInt(0) + csr4.getInt(1);
        GrandTotal = GrandTotal + gtotal;
        csr4.close();
        // db3 is closed here, so words_score is read through a newly requested readable database.
        db3.close();

        SQLiteDatabase dbw = dbx.getReadableDatabase();
        // Only the first words_score row is used; for engtoguj 4, gujtoeng 3, listentest 2 and
        // idioms 1 the total grows by 10.
        Cursor cursorw = dbw.rawQuery("SELECT engtoguj,gujtoeng,listentest,idioms FROM words_score;", null);
        cursorw.moveToLast();
        cursorw.moveToFirst();
        if (cursorw.getCount() > 0) {
            cursorw.moveToFirst();
            int ewtotal = cursorw.getInt(0) + cursorw.getInt(1) + cursorw.getInt(2);
            GrandTotal = GrandTotal + ewtotal;
            int idtotal = cursorw.getInt(3);
            GrandTotal = GrandTotal + idtotal;
            cursorw.close();
            // Both the cursor and the database are closed inside the count check.
            dbw.close();
        }
     }

    // ------------- Table for Test Score Ends here --------------------

    public native String stringFromJNI();
}
