/*
 * Runs the launch screen, which gates entry on a network connection and Google sign-in. When
 * offline, it sets Globals' section name to "NoConnection" and hands over to OkActivity from
 * onCreate, onStart or the enter button. onCreate builds the sign-in client and shows the version
 * code. onStart then goes straight to EnterActivity when an account is already signed in, and
 * otherwise shows the enter button. Pressing enter launches the sign-in intent, whose result comes
 * back through onActivityResult. On success, the user's name, email and photo URL go into Globals
 * and the "UserDetails" preferences, the lesson database is copied through DatabaseHandler, and
 * EnterActivity starts.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressWarnings("ALL")
public class SplashActivity extends AppCompatActivity implements   View.OnClickListener {
    private static final String TAG = "SplashActivity.java";
    /**
     * Keys in the "UserDetails" SharedPreferences file, shared by storeRegIdinSharedPref and
     * RegisterUser.
     */
    public static final String USERNAME = "UserName";
    public static final String EMAIL = "email";
    public static final String PICURL = "picurl";
    public static final String DEVICE_ID = "deviceid";
    public static final String DB_NAME = "firstRead";
    private static final String KEY_RE = "IsRegistered";
    private static final String TABLE_REWARDS = "rewards";
    public static int LONG_TOAST = Toast.LENGTH_LONG;
    public static int SHORT_TOAST = Toast.LENGTH_SHORT;
    RequestParams params = new RequestParams();
    private String datex;
    private String DeviceId = "";
    private String UserName = "";
    private String urlUserPhoto = "";
    private String email = "";
    private SQLiteDatabase db;
     /* Request code used to invoke sign in user interactions. */
    private static final int RC_SIGN_IN = 0;
    private DatabaseHandler databaseManager;
    /* Client used to interact with Google APIs. */
    private GoogleSignInClient mGoogleSignInClient;
    private Button langHindi;
    private Button langGujarati;
    Context applicationContext ;
    public GoogleSignInAccount account;
    private Globals globalVariable;
    private String langX;
    private String InstallDate;
    private int versionx;
    DatabaseHandler dbx = new DatabaseHandler(this);
    private String commonx = "";
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets classes from secondary dex files load before any other code of this activity runs,
        // which matters on platforms without native multidex support.
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Typeface customFont = Typeface.createFromAsset(getAssets(),
        "fonts/Tt0952m_.ttf");
        globalVariable = (Globals) getApplicationContext();
        //getlanguage
        langX = globalVariable.getLangx();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        if (!isNetworkAvailable(getApplicationContext())) {
            globalVariable.setSectionName("NoConnection");
            Intent iSubChapter = new Intent(getApplicationContext(), OkActivity.class);
            startActivity(iSubChapter);

            // finish() does not return early, so the rest of onCreate still runs and sets up the
            // views and client. Android then skips onStart and goes on to destroy the activity.
            finish();
        }

        ((TextView) findViewById(R.id.textView12)).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.textCoins2)).setText( " 18 \u0938\u093e\u0932 \u092a\u0939\u0932\u0947  \u0938\u0928 2003 \u092e\u0947\u0902 English \u0938\u093f\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0917\u0941\u091c\u0930\u093e\u0924\u0940 \u0938\u094b\u092b\u094d\u091f\u0935\u0947\u092f\u0930 \u092c\u0928\u093e\u0915\u0930 \u0917\u0941\u091c\u0930\u093e\u0924\u0940 \u092e\u0947\u0902 \u0921\u093f\u091c\u093f\u091f\u0932 \u0915\u094d\u0930\u093e\u0902\u0924\u093f \u0915\u0930\u0928\u0947\u0935\u093e\u0932\u0947 \u0905\u0928\u092e\u094b\u0932 \u0938\u094b\u092b\u094d\u091f\u0935\u0947\u0930 \u0915\u0947 \u0928\u093f\u0930\u094d\u092e\u093e\u0924\u093e\u0913\u0902 \u0926\u094d\u0935\u093e\u0930\u093e \u092f\u0939 \u090f\u092a \u092c\u0928\u093e\u092f\u093e \u0917\u092f\u093e \u0939\u0948.");
        // Reset before getVersionInfo so that a failed package lookup shows "Version : 0".
        versionx=0;
        getVersionInfo();
        ((TextView) findViewById(R.id.textver)).setText("Version : " + versionx);

        findViewById(R.id.enter).setOnClickListener(this);

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

//check weather network is present or not
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected. A null active
        // network, as in airplane mode, gives false.
        return connectivity.getActiveNetworkInfo() != null
                && connectivity.getActiveNetworkInfo().isConnected();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter:
                signIn();
                break;

        }
    }

    /**
     * Checks the network again at click time because the connection may have dropped since
     * onCreate. While the sign-in screen is open, the enter button is hidden and "Loading..." is
     * shown; updateUI(null) undoes this if sign-in fails.
     */
    private void signIn() {
        boolean isConnected= isNetworkAvailable(getApplicationContext());

           if (isConnected==true) {
               TextView textView12x=((TextView) findViewById(R.id.textView12));
               textView12x.setVisibility(View.VISIBLE);
               textView12x.setText("Loading...");
               Button enterButton = ((Button) findViewById(R.id.enter));
               enterButton.setVisibility(View.INVISIBLE);

               Intent signInIntent = mGoogleSignInClient.getSignInIntent();
               // The result arrives in onActivityResult under RC_SIGN_IN, which is the only
               // request code that method handles.
               startActivityForResult(signInIntent, RC_SIGN_IN);

           } else { //  NO Connection
               Globals globalVariable = ((Globals) getApplicationContext());
               globalVariable.setSectionName("NoConnection");
               Intent iSubChapter = new Intent(getApplicationContext(), OkActivity.class);
               startActivity(iSubChapter);
               finish();
           }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled, and that jumps to
            // updateUI(null), which shows the enter button again.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Globals globalVariable = ((Globals) getApplicationContext());

            try {
                loadAllData();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //User Info
            UserName = account.getDisplayName();

            //store  username

            globalVariable.setAppUser(UserName);
            email = account.getEmail();

            globalVariable.setEmail(email);

            Uri urlActual = account.getPhotoUrl();
            // With no profile photo, urlUserPhoto keeps its earlier value, which starts as "" for
            // a new activity, so Globals and the preferences never receive null from here.
            if (urlActual != null) {
                urlUserPhoto = account.getPhotoUrl().toString();
            }
            //picurl

            globalVariable.setPicUrl(urlUserPhoto);

            //storing email user name picurl  in preferences
            storeRegIdinSharedPref(this);

            // Signed in successfully, show authenticated UI.
            updateUI(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.

            updateUI(null);
        }
    }

    public void onConnected(Bundle bundle) {
        updateUI(account);
    }

    @Override
    protected void onStart() {


        super.onStart();

        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        boolean isConnected= isNetworkAvailable(getApplicationContext());

        // Runs every time the activity becomes visible. A non-null cached account skips the
        // sign-in screen, and null makes updateUI show the enter button.
        if ((isConnected==true)) {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            updateUI(account);
        } else {
            Globals globalVariable = ((Globals) getApplicationContext());
            globalVariable.setSectionName("NoConnection");
            Intent iSubChapter = new Intent(getApplicationContext(), OkActivity.class);
            startActivity(iSubChapter);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }




    /**
     * The connectionResult argument is not read; availability is queried again, and nothing
     * happens when Google Play services report SUCCESS.
     */
    private void showErrorDialog(ConnectionResult connectionResult) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                // A user-resolvable error shows the system dialog with request code 0, and
                // cancelling it calls showSignedOutUI.
                GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 0,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                showSignedOutUI();
                            }
                        }).show();
            } else {
                Toast.makeText(this,
                        GoogleApiAvailability.getInstance().getErrorString(resultCode),
                        Toast.LENGTH_SHORT).show();
                showSignedOutUI();
            }
        }
    }

    private void showSignedInUI() {
        updateUI(account);
    }
    /**
     * Both this method and showSignedInUI pass the account field to updateUI, so what they show
     * depends on that field, not on their names.
     */
    private void showSignedOutUI() {
        updateUI(account);
    }


    /**
     * A non-null account copies the database, starts EnterActivity and finishes this activity.
     * null enables and shows the enter button and hides the loading text.
     */
    public void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            // A user already signed in gets the lesson database copied too (a no-op once copied).
            try {
                loadAllData();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent iSubChapter = new Intent(getApplicationContext(), EnterActivity.class);

            startActivity(iSubChapter);

            // finish() only schedules the activity's end, so the button-hiding lines below still
            // run.
            finish();

            Button enterButton = ((Button) findViewById(R.id.enter));
            enterButton.setVisibility(View.INVISIBLE);


        } else {

            findViewById(R.id.enter).setEnabled(true);
            findViewById(R.id.enter).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView12);
            textView.setVisibility(View.INVISIBLE);

        }
    }

    //button click of layout
    public void RegisterUser(View view) throws IOException {
        // Reads the same "UserDetails" file written by storeRegIdinSharedPref. An empty or absent
        // device id leads to IndexMainActivity, and any other value to EnterActivity. The lesson
        // database is copied first, as after sign-in.
        loadAllData();
        SharedPreferences preferences = getSharedPreferences("UserDetails", MODE_PRIVATE);
        DeviceId = preferences.getString(DEVICE_ID, "");

        // TextUtils.isEmpty treats both null and "" as empty, and the "" default covers a missing
        // key.
        if (TextUtils.isEmpty(DeviceId)) {

            Intent iHindiFirst = new Intent(getApplicationContext(), IndexMainActivity.class);
            startActivity(iHindiFirst);

            finish();
        } else {
            Button enterButton = ((Button) findViewById(R.id.enter));
            enterButton.setVisibility(View.INVISIBLE);
            Intent iEnter0 = new Intent(getApplicationContext(), EnterActivity.class);
            startActivity(iEnter0);

            finish();
        }

    }

    //store registration flag and user information in shared preferences
    private void storeRegIdinSharedPref(Context context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process sees the new values.
        SharedPreferences pref = getSharedPreferences("UserDetails", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Calendar calendarx = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        datex = sdf.format(calendarx.getTime());
        // KEY_RE is written as 0 on every successful sign-in, replacing any earlier value.
        editor.putInt(KEY_RE, 0);
        editor.putString(EMAIL, email);
        editor.putString(USERNAME, UserName);
        editor.putString(PICURL, urlUserPhoto);
        editor.apply();
    }

    /**
     * Joins the first two columns of every rewards row, each prefixed by a newline. For example,
     * rows (a, 1) and (b, 2) give "\na , 1\nb , 2". The cursor is closed before the database.
     */
    private void showDataFromDb() throws IOException {
        final DatabaseHandler myDbHelper = DatabaseHandler.getInstance(this);
        String res = "";
        SQLiteDatabase db;
        Cursor cursor;
        db = myDbHelper.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_REWARDS;
        cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                res += "\n" + cursor.getString(0) + " , " + cursor.getString(1);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


    }

    //on back button
    @Override
    public void onBackPressed() {
        // Closes this activity and those below it with the same affinity, so back leaves the app
        // instead of returning to an earlier screen.
        finishAffinity();
    }

    public void loadAllData() throws IOException {
        try {
            // getInstance hands back the handler through a static factory, and createOpenDataBase
            // opens or copies the lesson database.
            databaseManager =DatabaseHandler.getInstance(this);
            databaseManager.createOpenDataBase();
        } catch (Exception e) {
            // Every exception is caught and printed here, so callers carry on to the next screen
            // even when the copy fails.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

        public void onConnectionSuspended(int cause) {
        }

    private void getVersionInfo() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionCode is the integer build number, not the version name, and it fills the
            // "Version : " label.
            int  versionCode = packageInfo.versionCode;
            versionx=versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, versionx keeps the value set before the call, which onCreate sets to 0.
            e.printStackTrace();
        }
    }
}
