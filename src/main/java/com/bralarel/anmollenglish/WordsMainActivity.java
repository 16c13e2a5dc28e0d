/*
 * Shows the vocabulary words of the chapter number held in the shared Globals application object
 * and routes the user to other screens, to sharing or to payment. onCreate reads the chapter and
 * language from Globals and fills mRecyclerViewItems from the newwords table through loadIndex. On
 * a fresh start it then puts a WordsMainFragment into the fragment container, and
 * getRecyclerViewItems exposes the same list. The paid flag from Globals decides whether the ads
 * SDK is initialised and whether the offer and coin actions lead to registration. A TextToSpeech
 * engine is created with this activity as its init listener, and onDestroy shuts it down.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Implements TextToSpeech.OnInitListener so the engine built in onCreate reports its start-up
 * result back to onInit on this instance.
 */
public class WordsMainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

  private ProgressBar spinner;

  ListView listView;
  /**
   * Shared list of MenuItem rows and, once inserted, native ad objects, kept in display order;
   * loadIndex appends to it and insertAdsInMenuItems splices ads into it.
   */
  private List<Object> mRecyclerViewItems = new ArrayList<>();
  /**
   * Native ads collected one by one as the AdLoader delivers them, before they are spliced into
   * mRecyclerViewItems.
   */
  private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

  /**
   * Duration codes for the custom toasts: displayToast and displaySuggestion treat 0 as short and
   * any other value, including LONG_TOAST, as long.
   */
  public static int SHORT_TOAST = 0;
  public static int LONG_TOAST = 1;
  public static final String TABLE_GENERAL = "general";

  private static String DATABASE_NAME = "firstRead";
  public static final String TABLE_NEW = "newwords";
  public static final String TABLE_REWARDS = "rewards";
  /**
   * Column names for the newwords and rewards tables; loadIndex reads columns by index, not by
   * these names, so a changed SELECT order must be matched there.
   */
  private static final String KEY_ID = "chno";
  private static final String KEY_EWORD = "eword";
  private static final String KEY_GWORD = "gword";
  private static final String KEY_IMAGE = "picture";

  private static final String KEY_PTRIED = "ptried";
  private static final String KEY_POINTS = "points";
  private static final String KEY_COINS = "coins";

  private static final String KEY_USERNAME = "username";
  private static final String KEY_SPEED = "speech_rate";
  public static final String PICURL = "picurl";
  /**
   * Request code passed with the TTS data-check intent in checkTTS.
   */
  private final int CHECK_CODE = 0x1;
  private String UserName = "";
  private String picurl = "";
  private String langX;
  private String Email = "";
  private String Subscription;
  private String PicUrl = "";
  private String MobileNumber = "";
  /**
   * Database helper built as a field initializer, so it exists before onCreate and is the source
   * of every SQLiteDatabase handle used here.
   */
  private DatabaseHandler dbx = new DatabaseHandler(this);
  private String CityName = "";
  private String CountryName = "";

  private int PrevScore;
  private int GrandTotal;
  private String InstallDate;

  private SQLiteDatabase dbr, dbw;
  private int countx;
  private TextToSpeech tts;
  private int versionx;
  private String Chno;
  private int lastline;
  /**
   * Application object cast from getApplicationContext in onCreate; the cast needs the manifest to
   * name Globals as the application class.
   */
  private Globals globalVariable;
  /**
   * Payment flag copied from Globals; the code tests only for 1, so any other value counts as
   * unpaid.
   */
  private int paid;
  private WordsMainAdapter adapter;

  SharedPreferences sharedpreferences;

  private InterstitialAd interstitial;
  private SQLiteDatabase db;

  String charset = "UTF-8";
  StringBuilder result = new StringBuilder();
  JSONObject jObj = null;
  private static int NewImage;
  private static int Intervalx;
  private static int Intervaly;
  private static int tryCount;
  Timer timer2;

  private String urlWebService = "'";

  URL urlObj;
  HttpURLConnection conn;
  DataOutputStream wr;

  StringBuilder sbParams;
  String paramsString;
  private int score;
  private String datex;
  private int RewardCount;
  private int Coins;

  private static final String DIALOG_TAG = "dialog";

  // RewardedAd
  private RewardedAd rewardedAd;
  /** The number of native ads to load and display. */
  public static final int NUMBER_OF_ADS = 3;

  // The AdLoader used to load ads.
  private AdLoader adLoader;
  private static final String ADMOB_APP_ID =
      "ca-app-pub-0000000000000000~0000000000";
  private static final String ADMOB_AD_UNIT_ID =
      "ca-app-pub-0000000000000000/0000000000";

  /**
   * Order matters: the layout must be set before any findViewById, and the chapter and language
   * must be read before loadIndex queries and labels by them.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_words_main);

    if (timer2 != null) {
      timer2.cancel();
    }

    globalVariable = (Globals) getApplicationContext();
    // The chapter number is a string that is later parsed as an int and bound into the SQL query;
    // a missing value falls back to chapter 1.
    Chno = globalVariable.getChno();
    langX = globalVariable.getLangx();
    if (Chno == null) {
      Chno = "1";
    }

    // Construction is asynchronous; the engine is not ready until onInit is called with SUCCESS.
    tts = new TextToSpeech(getApplicationContext(), this);
    // To test a speech engine is installed correctly
    checkTTS();
    Button button = (Button)findViewById(R.id.enter);
    // Chapters above 9 get a Back label, so the Enter button's click handler, which checks for the
    // exact text Next Page, sends them back to the index instead; for example Chno "12" parses to
    // 12 and takes this branch. A non-numeric Chno throws NumberFormatException here.
    if (Integer.parseInt(Chno)>9){
      button.setText("Back");
       // langX comes from Globals and must be non-null, since equalsIgnoreCase is called on it;
       // any value other than Hindi selects the Gujarati message.
       if (langX.equalsIgnoreCase("Hindi")){
         displayToast.Toast(getApplicationContext(), "Coming soon in new version", " नए संस्करण में समाविष्ट किए जाएंगे ", displayToast.LONG_TOAST);
       }
       else{
         displayToast.Toast(getApplicationContext(), "Coming soon in new version", " નવા વર્ઝનમાં ઉમેરવામાં આવશે.", displayToast.LONG_TOAST);
       }
    }

    paid = globalVariable.getPaid();

    dbr = dbx.getReadableDatabase();
    // The readable and writable handles both come from the same helper; loadIndex later replaces
    // dbr with a fresh handle and closes it.
    dbw = dbx.getWritableDatabase();
    FrameLayout frame2 = (FrameLayout) findViewById(R.id.frame2);
    AdView fixedAd = (AdView) findViewById(R.id.adViewSplash);
    AdRequest adRequest = new AdRequest.Builder().build();

    TextView txtName = (TextView) findViewById(R.id.txtName);
    TextView txtEmail = (TextView) findViewById(R.id.txtEmail);

    Coins = globalVariable.getCoins();
    RewardCount = globalVariable.getRewardCount();

    // The ads SDK is started only for unpaid users.
    if (paid != 1) {
      MobileAds.initialize(this, ADMOB_APP_ID);
    }

    spinner = (ProgressBar) findViewById(R.id.progressBar);
    spinner.setVisibility(View.GONE);

    // The list is filled on every creation, since a fragment restored after the process died
    // reads this instance's list; the fragment is added only on a fresh start. After a restore
    // the fragment manager brings the fragment back itself.
    loadIndex();
    if (savedInstanceState == null) {
      loadMenu();
    }

    ImageView imageOffer = (ImageView) findViewById(R.id.imageOffer);
    ImageView shareImg = (ImageView) findViewById(R.id.button6);
    // Unpaid users are sent to registration; paid users get a share chooser instead.
    imageOffer.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (paid != 1) {
              Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
              startActivity(intent);
            } else {
              Intent sendIntent = new Intent();
              sendIntent.setAction(Intent.ACTION_SEND);
              sendIntent.setType("text/plain");
              // The language is read again at click time, so a change made elsewhere in Globals
              // since onCreate picks the matching share text.
              langX = globalVariable.getLangx();
              String speech;
              if (langX.equalsIgnoreCase("Hindi")) {

                speech =
                    "Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
              } else {
                speech =
                    "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
              }

              sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
              sendIntent.putExtra(Intent.EXTRA_TEXT, speech);
              // createChooser shows the app picker every time rather than reusing a default share
              // target.
              startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
          }
        });

    ImageView imageSms = (ImageView) findViewById(R.id.imageView4);
    // Unlike the offer image, this share action ignores the paid flag.
    imageSms.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            langX = globalVariable.getLangx();
            String speech;
            if (langX.equalsIgnoreCase("Hindi")) {

              speech =
                  "Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
            } else {
              speech =
                  "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
            }

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
            sendIntent.putExtra(Intent.EXTRA_TEXT, speech);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
          }
        });
    final Button ButtonNext = (Button)findViewById(R.id.enter);
    ButtonNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // "Next Page" goes on to the first word page, otherwise back to the index
        if(ButtonNext.getText().equals("Next Page")) {
          Intent intent = new Intent(getApplicationContext(),WordsListActivity.class );
          startActivity(intent);
        } else {
          Intent intent = new Intent(getApplicationContext(),WordIndexActivity.class);
          startActivity(intent);
        }
        // Finishing removes this screen from the task, so returning from the next screen does not
        // come back here.
        finish();
      }
    });
    // The menu label is not taken from the position or view arguments; it is read from the first
    // child TextView of the container's second child, then matched exactly, leading space
    // included, against the cases below.
    final AdapterView.OnItemClickListener itemClickListener =
        new AdapterView.OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
            Uri uri;

            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.fragment_container);
            LinearLayout linearLayoutx = (LinearLayout) linearLayout.getChildAt(1);

            TextView txtSign = (TextView) linearLayoutx.getChildAt(0);
            String MenuItemName = txtSign.getText().toString();

            // Each navigation case records a section name in Globals before starting the target
            // activity, so screens shared by several entries can tell which one opened them.
            switch (MenuItemName) {
              case " Spoken English":
                {
                  globalVariable.setSectionName("Spoken English");
                  Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Grammar":
                {
                  globalVariable.setSectionName("Grammar");
                  Intent intent = new Intent(getApplicationContext(), GrammarIndexActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Vocabulary":
                {
                  globalVariable.setSectionName("Vocabulary");
                  Intent intent = new Intent(getApplicationContext(), WordTestActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Advanced Spoken English":
                {
                  globalVariable.setSectionName("Native Speech");
                  Intent intent = new Intent(getApplicationContext(), NativeSpeechListActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Conversation - વાતચીત":
                {
                  globalVariable.setSectionName("Conversation");
                  Intent intent = new Intent(getApplicationContext(), ConversationActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }

              case " Idioms and Phrases":
                {
                  globalVariable.setSectionName("Idioms");
                  Intent intent = new Intent(getApplicationContext(), OkActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }

              case " English Learning Videos":
                {
                  globalVariable.setSectionName("Videos");
                  Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }

              // This entry and the speech-speed entry open the same activity and differ only by
              // the section name stored beforehand.
              case " Help - Speech Problem ?":
                {
                  globalVariable.setSectionName("Help");
                  Intent intent = new Intent(getApplicationContext(), SpeechRateActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Setting speed of speech":
                {
                  globalVariable.setSectionName("SpeechRate");
                  Intent intent = new Intent(getApplicationContext(), SpeechRateActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Important...Read this first":
                {
                  globalVariable.setSectionName("Important");
                  Intent intent = new Intent(getApplicationContext(), ReadFirstActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }

              case " Our Facebook News Feed":
                {
                  globalVariable.setSectionName("facebook");
                  Intent intent = new Intent(getApplicationContext(), NewsFeedActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }
              case " Total Score":
                {
                  globalVariable.setSectionName("AllScore");
                  Intent intent = new Intent(getApplicationContext(), AllScoreActivity.class);
                  startActivity(intent);
                  finish();
                  break;
                }

              // Idioms and this entry share OkActivity, told apart by the section name; paid
              // members only get a toast.
              case " Collect Coins":
                {
                  if (paid != 1) {
                    globalVariable.setSectionName("Coins");
                    Intent intent = new Intent(getApplicationContext(), OkActivity.class);
                    startActivity(intent);
                    finish();
                  } else {
                    displayToast.Toast(getApplicationContext(), " ", "તમે પેઈડ મેમ્બર છો.", 0);
                  }
                  break;
                }
              case " Advt. બંધ કરાવવા માટે પેમેન્ટ કરો.":
                {
                  // The update has no where clause, so ptried is set to 1 on every row of the
                  // rewards table before the payment screen opens. This local database handle
                  // shadows the field of the same name and is closed right after the update.
                  SQLiteDatabase db = dbx.getWritableDatabase();
                  ContentValues cv = new ContentValues();
                  cv.put(KEY_PTRIED, 1);
                  db.update(TABLE_REWARDS, cv, null, null);
                  db.close();
                  globalVariable.setSectionName("payment");
                  Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                  startActivity(intent);
                  finish();

                  break;
                }
              case " તમે પેઈડ મેમ્બર છો ":
                {
                  // A duration of 0 equals SHORT_TOAST, so this message shows briefly.
                  displayToast(
                      getApplicationContext(), "તમે પેઈડ મેમ્બર છો , તમારે ફરી થી પેમેન્ટ કરવા ની જરૂર નથી.", 0);
                  break;
                }
              case " Please share":
                {
                  Intent sendIntent = new Intent();
                  sendIntent.setAction(Intent.ACTION_SEND);
                  sendIntent.setType("text/plain");
                  langX = globalVariable.getLangx();
                  String speech;
                  if (langX.equalsIgnoreCase("Hindi")) {

                    speech =
                        "Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                  } else {
                    speech =
                        "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
                  }

                  sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
                  sendIntent.putExtra(Intent.EXTRA_TEXT, speech);
                  startActivity(Intent.createChooser(sendIntent, "Share via"));

                  break;
                }
              case " Please rate us":
                {
                  // Opens the store listing with ACTION_VIEW; with no app able to handle it,
                  // startActivity throws ActivityNotFoundException.
                  uri =
                      Uri.parse(
                          "http://play.google.com/store/apps/details?id=" + "com.bralarel.anmollenglish");

                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                  startActivity(intent);
                  break;
                }
              case " Please like us":
                {
                  uri = Uri.parse("https://www.facebook.com/" + "ExamplePage");

                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                  startActivity(intent);
                  break;
                }
              // Any label with no matching case, such as an unknown or mistyped entry, does
              // nothing.
              default:
                break;
            }
          }
        };
  }

  /** Returns the list of menu and ad items. */
  public List<Object> getRecyclerViewItems() {
    // Returns the live list, not a copy, so the caller sees later ad insertions and must not
    // change it while this activity is filling it.
    return mRecyclerViewItems;
  }

  /**
   * Inserts ads into the list of menu items.
   */
  private void insertAdsInMenuItems() {
    // With no ads loaded the list stays as it is; this also avoids dividing by zero below.
    if (mNativeAds.size() <= 0) {
      return;
    }

    // The spacing spreads the ads across the menu: with 10 menu items and 3 ads, offset is 10/3+1
    // = 4, so ads go in at 0, 4 and 8. Each insert grows the list by one, and the indices count
    // positions in the growing list.
    int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
    int index = 0;
    for (UnifiedNativeAd ad : mNativeAds) {
      mRecyclerViewItems.add(index, ad);
      index = index + offset;
    }
    // Replacing the fragment makes it read the list again, now with the ads in place.
    loadMenu();
  }

  /** Loads native ads. */
  private void loadNativeAds() {
    AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
    adLoader =
        builder
            .forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                  @Override
                  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Ads arrive one per callback; they are inserted only once the loader has
                    // finished its whole batch, so the list is rebuilt once rather than per ad.
                    mNativeAds.add(unifiedNativeAd);
                    if (!adLoader.isLoading()) {
                      insertAdsInMenuItems();
                    }
                  }
                })
            .withAdListener(
                new AdListener() {
                  @Override
                  public void onAdFailedToLoad(int errorCode) {
                    Log.e("MainActivity", "The previous native ad failed to load. Attempting to" + " load another.");
                    // A failure also ends the batch, so whatever ads did load are still inserted.
                    if (!adLoader.isLoading()) {
                      insertAdsInMenuItems();
                    }
                  }
                })
            .build();

    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    // Requests up to NUMBER_OF_ADS ads in one batch; each result comes to one of the two callbacks
    // above.
    adLoader.loadAds(adRequestBuilder.build(), NUMBER_OF_ADS);
  }

  /** Loads the menu fragment into the fragment container. */
  private void loadMenu() {
    WordsMainFragment news = new WordsMainFragment();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace drops any fragment already in the container, so repeated calls keep one menu
    // fragment.
    transaction.replace(R.id.fragment_container, news);
    // The transaction is put on the back stack, but onBackPressed below does not call super, so
    // the back key never pops it.
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Takes a View so it can serve as a layout onClick handler; it builds the same share chooser as
   * the image click handlers.
   */
  public void ShowShare(View v) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    langX = globalVariable.getLangx();
    String speech;
    if (langX.equalsIgnoreCase("Hindi")) {

      speech =
          "Bralarel English App , यह एक बहुत ही अच्छी एप है ,  मुझे इस से बहुत फायदा हुआ है . मैंने थोड़े ही दिनों में  English बोलने का आत्मविश्वास  पा लिया है .आप भी यह एप मुफ्त इंस्टाल कर सकते हैं , गूगल प्ले स्टोर से अभी डाऊनलोड करें  \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
    } else {
      speech =
          "Bralarel English App , આ  એપ ખુબ જ મસ્ત છે,  મને આનાથી બહુ જ ફાયદો થયો છે. મને થોડા જ  દિવસો માં English બોલવાનું  આવડવા લાગ્યું છે.તમે પણ આ એપ ઇન્સ્ટોલ કરો. ઇન્સ્ટોલ કરવા માટે આ link પર ક્લિક કરો. \"https://play.google.com/store/apps/details?id=com.bralarel.anmollenglish\"";
    }

    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bralarel English App for Android");
    sendIntent.putExtra(Intent.EXTRA_TEXT, speech);
    startActivity(Intent.createChooser(sendIntent, "Share via"));
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Shows a custom toast from suggestion_layout with the message in the lower text view. Failures
   * while inflating, loading the font or showing are caught and logged, so a missing resource
   * never crashes the caller.
   */
  public void displaySuggestion(Context context, String msg, int duration) {
    try {
      // Inflate the Layout
      LayoutInflater inflater = LayoutInflater.from(context);
      View layout = inflater.inflate(R.layout.suggestion_layout, null);

      // Retrieve the root layout of the layout
      View rootLayout = layout.findViewById(R.id.suggestion_layout_root);

      TextView textMsg = (TextView) layout.findViewById(R.id.textmsg);
      TextView textAbove = (TextView) layout.findViewById(R.id.textabove);

      // The font is loaded from the assets folder on each call and set on both text views so the
      // Gujarati script renders.
      Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

      textMsg.setTypeface(myTypeface);
      textAbove.setTypeface(myTypeface);
      textMsg.setText(msg);
      Toast toast = new Toast(context);
      // Anchored to the bottom centre with no offset, unlike displayToast, which sits below the
      // middle of the screen.
      toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      if (duration == SHORT_TOAST) {
        toast.setDuration(Toast.LENGTH_SHORT);
      } else {
        toast.setDuration(Toast.LENGTH_LONG);
      }
      toast.setView(rootLayout);

      toast.show();
    } catch (Exception e) {
      Log.w("IndexMain", e.toString());
    }
  }

  @Override
  public void onDestroy() {
    // The timer is cancelled and cleared before the engine is released so no scheduled task runs
    // against a dead activity.
    if (timer2 != null) {
      timer2.cancel();
      timer2 = null;
    }
    if (tts != null) {
      // stop ends any speech in progress and shutdown releases the engine; the instance cannot be
      // used afterwards.
      tts.stop();
      tts.shutdown();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Cancelling here means no timer task outlives the screen while it is hidden; a cancelled
    // Timer cannot be restarted, so a new one would be needed.
    if (timer2 != null) {
      timer2.cancel();
      timer2 = null;
    }
    super.onPause();
  }

  /** Shows a custom toast near the centre of the screen. */
  public void displayToast(Context context, String msg, int duration) {
    // Any exception is swallowed with no log, so a failed toast simply does not appear.
    try {
      // Inflate the Layout
      LayoutInflater inflater = LayoutInflater.from(context);
      View layout = inflater.inflate(R.layout.toast_layout, null);

      // Retrieve the root layout of the layout
      View rootLayout = layout.findViewById(R.id.toast_layout_root);

      ImageView imageView = (ImageView) layout.findViewById(R.id.image);

      // Customize text view
      TextView textView = (TextView) layout.findViewById(R.id.text);
      Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");

      textView.setTypeface(myTypeface);
      textView.setText(msg);
      Toast toast = new Toast(context);
      // Gravity CENTER with a y offset of 250 pixels places the toast below the middle of the
      // screen.
      toast.setGravity(Gravity.CENTER, 0, 250);
      if (duration == SHORT_TOAST) {
        toast.setDuration(Toast.LENGTH_SHORT);
      } else {
        toast.setDuration(Toast.LENGTH_LONG);
      }
      toast.setView(rootLayout);

      toast.show();
    } catch (Exception e) {

    }
  }

  @Override
  public void onBackPressed() {

    if (timer2 != null) {
      timer2.cancel();
      timer2 = null;
    }

    Intent intent = new Intent(getApplicationContext(),WordIndexActivity.class);
    startActivity(intent);
    finish();

  }

  /**
   * The paid flag is read again from Globals at click time rather than using the value from
   * onCreate; unpaid users go to registration, paid users to the main index.
   */
  public void ShowPayment(View v) {
    paid = globalVariable.getPaid();
    if (paid != 1) {
      Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
      startActivity(intent);
      finish();
    } else {
      Intent intent = new Intent(getApplicationContext(), IndexMainActivity.class);
      startActivity(intent);
      finish();
    }
  }

  /**
   * Appends one MenuItem per word row of the current chapter to mRecyclerViewItems; it does not
   * clear the list first, so each call on the same instance adds the rows again.
   */
  public void loadIndex() {
    String[] menuItems =
            new String[] {
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    "file:///android_asset/latest_video.html ",
                    "https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_ASSOCIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN "
            };

    String selectQuery;
    String menuItemName;
    String gujaratiMeaning;

    // A new readable handle is taken because this method closes it at the end.
    dbr = dbx.getReadableDatabase();

    // Words of the current chapter
    selectQuery = "SELECT  chno, eword, gword, picture, hword FROM newwords WHERE chno=?";

    // Chno is bound as a parameter rather than concatenated into the SQL text.
    Cursor cursor = dbr.rawQuery(selectQuery, new String[] {Chno});
    cursor.moveToLast();
    cursor.moveToFirst();
    // The row count bounds the loop below, so with zero rows nothing is added and the list is left
    // unchanged.
    countx = cursor.getCount();
    cursor.moveToFirst();

    lastline = 0;

    // Hindi selects the hword column at index 4 for the meaning, any other language the gword
    // column at index 2; for example a Hindi user sees column 4.
    String langx = globalVariable.getLangx();
    for (int i = 0; i < countx; i++) {
      Log.d("menuItemName", " E word Name = " + cursor.getString(1));
      if (langx.equalsIgnoreCase("Hindi")) {
        gujaratiMeaning = cursor.getString(4);
      } else {
        gujaratiMeaning = cursor.getString(2);
      }
      // Columns are read by position in the SELECT list: 1 is the English word and 3 the picture
      // blob.
      menuItemName = cursor.getString(1);

      byte[] decodeImage = cursor.getBlob(3);
      // The cursor advances only after every column of the current row has been read.
      cursor.moveToNext();

      // Only the English word, the meaning, a fixed caption and the image bytes carry data; the
      // other fields are filled with blanks.
      MenuItem menuItem =
              new MenuItem(
                      menuItemName,
                      " ",
                      gujaratiMeaning,
                      "Bralarel English",
                      "",
                      " ",
                      " ",
                      decodeImage);
      mRecyclerViewItems.add(menuItem);
    }
    // The cursor and the handle are closed here, so dbr must be fetched again before any later
    // query.
    cursor.close();
    dbr.close();
  }

  // Invoke displayInterstitial() when you are ready to display an interstitial.
  public void displayInterstitial() {
    // Shows the interstitial only once it has finished loading; the interstitial field must have
    // been created first, or this throws NullPointerException.
    if (interstitial.isLoaded()) {
      interstitial.show();
    }
  }

  private void getVersionInfo() {
    try {
      PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      // If the package lookup fails, versionx keeps its previous value, which is 0 until set.
      versionx = pinfo.versionCode;
    } catch (PackageManager.NameNotFoundException e1) {
      e1.printStackTrace();
    }
  }

  @Override
  // / Implements TextToSpeech.OnInitListener.
  public void onInit(int status) {
    // Called once by the engine created in onCreate; speech is possible only after SUCCESS and a
    // usable language.
    if (status == TextToSpeech.SUCCESS) {
      // Use the device's default locale; the result tells whether it is available.
      int result = tts.setLanguage(Locale.getDefault());
      // Missing voice data and an unsupported locale are only logged, so later speak calls may be
      // silent.
      if (result == TextToSpeech.LANG_MISSING_DATA
          || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        // Language data is missing or the language is not supported.
        Log.e("TTS", "Language is not supported");
      }
    } else {
      // Initialization failed.
      Log.e("TTS", "Failed");
    }
  }

  /**
   * Asks the installed speech engine to check its voice data, with the result tagged by
   * CHECK_CODE.
   */
  private void checkTTS() {
    Intent check = new Intent();
    check.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
    try {
        startActivityForResult(check, CHECK_CODE);
    } catch (ActivityNotFoundException e) {
        Log.e("TTS", "No engine to check data", e);
    }
  }

  /**
   * Fetches a bitmap off the main thread and puts it into the ImageView passed to the constructor.
   */
  private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    ImageView imageView;

    public DownloadImageTask(ImageView imageView) {
      this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {

      // The link comes from the outer PicUrl field, not from the urls arguments passed to execute.
      String link = PicUrl;
      Bitmap pic = null;
      try {
        URL url = new URL(link);
        // Any failure, including a bad URL or a network error, leaves pic null.
        pic = BitmapFactory.decodeStream(url.openStream());
      } catch (Exception e) {
        Log.e("Error", e.getMessage());
        e.printStackTrace();
      }

      return pic;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      // Runs on the main thread; a null result clears the image view.
      imageView.setImageBitmap(result);
    }
  }
}
