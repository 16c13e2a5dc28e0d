/*
 * Collects a mobile number before a membership payment, then sends the user's score to a server
 * and opens a payment page. The user enters a mobile number. Either of two buttons hides the form,
 * starts registerInBackground and loads a payment URL in the WebView. The background task calls
 * ShowGrandTotal, which sums score columns from the local SQLite tables into GrandTotal. It then
 * POSTs username, email, that total and a timestamp as a form-encoded body. The UI thread and the
 * task share UserName, Email, GrandTotal, datex and the connection fields, so the task reads
 * whatever values they hold when it runs.
 */
package com.bralarel.anmollenglish;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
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

import org.json.JSONObject;

public class RegisterNextActivity extends AppCompatActivity {

    private static String DATABASE_NAME = "firstRead";
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    private SQLiteDatabase db;

    private String langX;
    private String UserName = "";
    private String Email = "";
    private String Mobno = "";
    private String AgentCode="";

    private int GrandTotal;
    private String datex;
    private int PrevScore;

    private Globals globalVariable;

    /**
     * Created when the field is initialised, with this activity as context; it supplies every
     * database handle used for the score queries.
     */
    private DatabaseHandler dbx=new DatabaseHandler(this);
    StringBuilder sbParams;
    String paramsString;
    URL urlObj;
    DataOutputStream wr;

    HttpURLConnection conn;
    InputStream inputStream = null;
    String charset = "UTF-8";
    StringBuilder result = new StringBuilder();
    private String InstallDate;
    JSONObject jObj=null;

    static AsyncTask<Void, Void, String> registerInBackground;
    public static final String TABLE_REWARDS="rewards";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentnext);
        globalVariable = (Globals) getApplicationContext();

        // Both handles are opened once at creation; ShowGrandTotal opens its own readable handles
        // instead of using these.
        dbr = dbx.getReadableDatabase();
        dbw =dbx.getWritableDatabase();

        UserName=globalVariable.getAppUser();
        Email = globalVariable.getEmail();
        langX=globalVariable.getLangx();


        Button buttonnext = (Button) findViewById(R.id.buttonnext);
        Button buttonnext2 = (Button) findViewById(R.id.buttonnext2);

        getAssets();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

        final TextView textCustomer = (TextView) findViewById(R.id.textCustomer);

        textCustomer.setText("");

        final TextView textBottom = (TextView) findViewById(R.id.textBottom);
        langX = globalVariable.getLangx();
        // Exactly "Hindi", in any letter case, selects the Hindi instructions; any other language
        // value shows the Gujarati text.
        if (langX.equalsIgnoreCase("Hindi")) {
            textBottom.setText("\n  " + "लाइफ टाइम मेम्बरशिप के लिए " + " Rs.499.00 का भुगतान करना है. \n \n  " + "नीचे आपका मोबाइल नंबर लिखने के बाद नीचे दिए हुए पेमेंट बटन पर क्लिक करे ." + "\n");
        } else {
            textBottom.setText("\n  " + "લાઈફ ટાઇમ  મેમ્બરશીપ  માટે " + " Rs.499.00 પેમેન્ટ કરવાનું છે . \n \n  " + "નીચે તમારો મોબાઈલ નંબર લખો ત્યાર બાદ પેમેન્ટ કરવા માટે નીચે  આપેલ  પેમેન્ટ  બટન પર ક્લિક કરો. " + "\n");
        }

        // Each tap re-applies the WebView settings: JavaScript on, file and cross-file URL access
        // off. It then proceeds only when a mobile number was typed.
        buttonnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                WebView webView = findViewById(R.id.webView);
                webView.clearCache(true);
                webView.setKeepScreenOn(true);
                WebSettings settings =webView.getSettings();

                settings.setDefaultTextEncodingName("UTF-8");
                settings.setAllowContentAccess(true);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccess(false);
                settings.setJavaScriptEnabled(true);

                // Only emptiness is checked, so a value of just spaces still passes and is stored
                // in Mobno.
                if (!textCustomer.getText().toString().isEmpty()) {
                    Mobno = textCustomer.getText().toString();

                    // Hiding both buttons and the form stops a second tap from starting another
                    // upload and page load.
                    buttonnext.setVisibility(View.GONE);
                    buttonnext2.setVisibility(View.GONE);

                    ScrollView scrollone = findViewById(R.id.scrollone);
                    scrollone.setVisibility(View.GONE);

                    // The input field is reused as a status line; Mobno has already been read, so
                    // overwriting it here loses nothing.
                    textCustomer.setText("Please wait");
                    // The upload runs asynchronously; the payment page below starts loading
                    // without waiting for it.
                    registerInBackground(UserName);

                    webView.loadUrl("https://imjo.in/AQq3RP");



                }   // end of if
                else {
                    displayToast.Toast(getApplicationContext(), " ", " Please enter mobile number.  ", 1);

                }


            }   //end of on click
        });

        // Same flow as buttonnext, except the toast arguments are swapped and a different payment
        // URL is loaded.
        buttonnext2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                WebView webView = findViewById(R.id.webView);
                webView.clearCache(true);
                webView.setKeepScreenOn(true);
                WebSettings settings =webView.getSettings();

                settings.setDefaultTextEncodingName("UTF-8");
                settings.setAllowContentAccess(true);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccess(false);
                settings.setJavaScriptEnabled(true);

                if (!textCustomer.getText().toString().isEmpty()) {
                    Mobno = textCustomer.getText().toString();

                    buttonnext.setVisibility(View.GONE);
                    buttonnext2.setVisibility(View.GONE);

                    ScrollView scrollone = findViewById(R.id.scrollone);
                    scrollone.setVisibility(View.GONE);

                    textCustomer.setText("Please wait");

                    registerInBackground(UserName);

                    webView.loadUrl("https://imjo.in/uGBVuB");


                }   // end of if
                else {
                    displayToast.Toast(getApplicationContext(), " Please enter mobile number. ", " ", 1);

                }


            }   //end of on click
        });




    }   //end of on create activity



    /**
     * Requires a focused view, because the result of getCurrentFocus() is dereferenced without a
     * check.
     */
    public static void hideSoftKeyboard(AppCompatActivity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);

    }


    /**
     * Back always goes to RegisterActivity explicitly, and finish() removes this screen from the
     * stack.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
        finish();
    }


    private void registerInBackground(final String username) {

        // Refreshing UserName and Email from Globals just before starting the task makes the
        // upload use the current app-wide values, not the parameter passed in.
        globalVariable = (Globals) getApplicationContext();
        UserName=globalVariable.getAppUser();
        Email = globalVariable.getEmail();


        new AsyncTask<Void, Void, String>() {

            // The body has the form username=..&email=..&Score=..&datex=..; for example a user
            // name "Ravi K" is encoded as "Ravi+K", because URLEncoder turns spaces into plus
            // signs.
            protected String doInBackground(Void... params) {

                sbParams = new StringBuilder();
                try {
                    //Here we filled in the string sbParams with the parameters
                    //followed by & to separate the parameters
                    ShowGrandTotal();
                    Calendar cx = Calendar.getInstance();
                    // 24-hour clock with seconds, formatted in the device's default time zone.
                    SimpleDateFormat sdfx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    datex = sdfx.format(cx.getTime());

                    Log.d("IndexMain.java", "username = " + UserName + Email+ GrandTotal + datex );

                    sbParams.append("username").append("=").append(URLEncoder.encode(UserName, charset));
                    sbParams.append("&");
                    sbParams.append("email").append("=").append(URLEncoder.encode(Email, charset));
                    sbParams.append("&");
                    sbParams.append("Score").append("=").append(URLEncoder.encode(Integer.toString(GrandTotal), charset));
                    sbParams.append("&");
                    sbParams.append("datex").append("=").append(URLEncoder.encode(datex, charset));


                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, sbParams holds only the parameters appended so far, and
                    // that partial body is still sent.
                    e.printStackTrace();
                }

                try {


                    try {
                        urlObj = new URL("https://www.scoreserver.example/savescore_app.php");

                        conn = (HttpURLConnection) urlObj.openConnection();
                        // setDoOutput(true) is what lets a request body be written. The timeouts
                        // allow 15 s to connect and 10 s between reads.
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Accept-Charset", charset);
                        conn.setReadTimeout(10000);
                        conn.setConnectTimeout(15000);

                        conn.connect();
                        paramsString = sbParams.toString();
                        wr = new DataOutputStream(conn.getOutputStream());
                        // writeBytes keeps only the low byte of each char; the URL-encoded body
                        // contains only ASCII, so nothing is lost.
                        wr.writeBytes(paramsString);
                        wr.flush();
                        wr.close();

                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // HttpURLConnection throws IOException here for error status codes; that is
                    // caught below and whatever result already holds is returned.
                    InputStream in = new BufferedInputStream(conn.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    String line = "";

                    while ((line = reader.readLine()) != null) {
                        // Lines are appended without separators, so a multi-line response becomes
                        // one string.
                        result.append(line);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                conn.disconnect();
                return result.toString();

            }

            // The returned response is not used; the UI is not updated when the upload finishes.
            protected void onPostExecute(String result) {
            }

        }.execute(null, null, null);

    }
    //end of register in background

    public void ShowGrandTotal() {
        // Builds GrandTotal as the sum of six score columns over chapters (queried as chno <= 30
        // and chno > 30), the same six over level3, two from grammar, and four columns from the
        // first words_score row.
        SQLiteDatabase dbg=dbx.getReadableDatabase();
        // An aggregate without GROUP BY yields exactly one row; SUM over no rows is NULL, which
        // getInt reads as 0.
        Cursor c = dbg.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) " +
                "FROM chapters where chno <=30;", null);
        c.moveToLast();
        c.moveToFirst();

        if (c.getCount() > 0) {
            c.moveToFirst();
            // For example column sums 10, 5, 0, 2, 3, 1 give GrandTotal = 21; this first
            // assignment resets any earlier total.
            GrandTotal = c.getInt(0) + c.getInt(1) + c.getInt(2) + c.getInt(3) + c.getInt(4) + c.getInt(5);
            c.close();
        }

        // LIMIT 40 applies to the single aggregate row, not to the chapters being summed.
        Cursor c2 = dbg.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines),sum(gjumble) , sum(glines), sum(convlines)  FROM chapters where chno >30  LIMIT 40;", null);
        c2.moveToLast();
        c2.moveToFirst();
        if (c2.getCount() > 0) {
            c2.moveToFirst();

            GrandTotal = GrandTotal + c2.getInt(0) + c2.getInt(1) + c2.getInt(2) + c2.getInt(3) + c2.getInt(4) +
                    c2.getInt(5);
            c2.close();
        }
        SQLiteDatabase dbg2=dbx.getReadableDatabase();

        Cursor c4 = dbg2.rawQuery("SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM level3", null);
        c4.moveToFirst();
        GrandTotal = GrandTotal + c4.getInt(0) + c4.getInt(1) + c4.getInt(2) + c4.getInt(3) + c4.getInt(4)+ c4.getInt(5);
        c4.close();

        Cursor c3 = dbg2.rawQuery("SELECT sum(glines), sum(gjumble) FROM grammar;", null);
        c3.moveToFirst();
        GrandTotal = GrandTotal + c3.getInt(0) + c3.getInt(1);
        c3.close();
        dbg2.close();
        //to get total score for words
        SQLiteDatabase dbg5 = dbx.getReadableDatabase();
        // This is not aggregated, so only the first words_score row contributes, and only when the
        // table has at least one row.
        Cursor cur = dbg5.rawQuery("SELECT engtoguj,gujtoeng,listentest,idioms FROM words_score;", null);
        cur.moveToLast();
        cur.moveToFirst();

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            GrandTotal = GrandTotal + cur.getInt(0) + cur.getInt(1) + cur.getInt(2);
            GrandTotal = GrandTotal + cur.getInt(3);
            cur.close();
            dbg5.close();
        }

    }   //end of ShowGrandTotal



    public native String stringFromJNI();



}
