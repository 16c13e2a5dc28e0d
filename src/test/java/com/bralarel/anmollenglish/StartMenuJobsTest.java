/*
 * Tests the app's start path and main menu under Robolectric, each test from the fresh-install
 * state set in setUp. It covers the splash screen online and offline, and the handling of Google's
 * sign-in result with the database copy that follows. It also covers the language choice, the
 * screen each menu row opens, and the menu's share, privacy, language and payment controls. The
 * last parts are the read-first help text and the score POST sent when Back leaves the menu.
 * Screens are built directly with Robolectric.buildActivity, and each started intent is read from
 * the shadow. The copied database is checked by opening the firstRead file itself, and uploads are
 * caught by FakeWeb.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.asset;
import static com.bralarel.anmollenglish.Screens.button;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.restored;
import static com.bralarel.anmollenglish.Screens.row;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.throughOk;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs from the app's start: launch and the off-line notice, Google sign-in, the language choice,
 * the main menu and its controls, the read-first text and the score upload on Back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenuJobsTest {

    /**
     * The address the upload must be sent to; FakeWeb answers it with "saved".
     */
    private static final String SCORE_URL = "https://scores.example/savescore.php";

    private Globals app;

    @Before
    public void setUp() throws Exception {
        // Fresh-install state: there is no database file yet, which the sign-in tests assert
        // before Enter.
        app = AppState.freshInstall();
    }

    // ---- launch, sign-in, database routes ----

    @Test
    public void launchShowsVersionAndEnterAndOfflineOffersTryAgain() throws Exception {
        // setup() runs create, start and resume, as a normal launch does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The label is built from the installed package's versionCode.
        int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals("Version : " + versionCode, text(splash, R.id.textver));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.enter).getVisibility());
        // While online, the splash screen waits for Enter and starts nothing by itself.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before OK is tapped.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A screen that finishes in onCreate is destroyed without being started.
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).create().get();
        // create() alone is enough, because the offline path starts the notice and finishes inside
        // onCreate.
        Intent notice = shadowOf(offline).getNextStartedActivity();
        assertEquals(OkActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(offline.isFinishing());
        OkActivity ok = Robolectric.buildActivity(OkActivity.class, notice).setup().get();
        assertTrue(text(ok, R.id.okMessage).startsWith("No internet connection"));

        // Restored before OK so the restarted splash screen sees a connection again.
        shadowOf(cm).setActiveNetworkInfo(online);
        ok.findViewById(R.id.okButton).performClick();
        // OK on the notice starts the splash screen again.
        Intent again = shadowOf(ok).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        SplashActivity retry = Robolectric.buildActivity(SplashActivity.class, again).setup().get();
        assertEquals(View.VISIBLE, retry.findViewById(R.id.enter).getVisibility());
        assertNull(shadowOf(retry).getNextStartedActivity());
    }

    @Test
    public void signInCopiesDatabaseStoresUserAndOpensLanguageChoice() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Enter starts Google's sign-in screen for a result; that intent is kept so the result can
        // be fed back.
        splash.findViewById(R.id.enter).performClick();
        Intent signIn = shadowOf(splash).getNextStartedActivity();
        // While sign-in runs, Enter is hidden and the waiting text is shown.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.enter).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.textView12).getVisibility());
        // Nothing is copied until sign-in succeeds.
        assertFalse(databaseFile().exists());

        // Hands back the result as the sign-in screen would, with the account under the
        // "googleSignInAccount" extra.
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account()));

        // A count above 0 means the firstRead file was copied with its chapters; chapterCount
        // returns -1 when it cannot be read.
        assertTrue(chapterCount() > 0);
        assertEquals("Ann", app.getAppUser());
        assertEquals("ann@example.com", app.getEmail());
        // The user's name and email are also kept in the "UserDetails" preferences.
        assertEquals("Ann", app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("UserName", null));
        assertEquals("ann@example.com", app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("email", null));
        // nextClass skips started intents without a component, such as the speech-data check.
        assertEquals(EnterActivity.class.getName(), nextClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedSignInShowsEnterAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.enter).performClick();
        Intent signIn = shadowOf(splash).getNextStartedActivity();

        // A cancelled sign-in must undo the waiting state and copy nothing.
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());

        assertEquals(View.VISIBLE, splash.findViewById(R.id.enter).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.textView12).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertFalse(databaseFile().exists());
    }

    @Test
    public void signedInUserGoesOnAtStartWithDatabaseCopied() throws Exception {
        // What Google's sign-in screen keeps after an earlier sign-in.
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account());
        // The finally block clears the stored account whatever the assertions do.
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // With an account already stored, the splash screen moves on without Enter being
            // tapped.
            assertEquals(EnterActivity.class.getName(), nextClass(splash));
            assertTrue(chapterCount() > 0);
        } finally {
            zbn.zbc(app).zbd();
        }
    }

    @Test
    public void continueButtonCopiesDatabaseBeforeTheMenu() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This button has no id, so it is found by its label.
        button(splash, "Continue").performClick();

        assertTrue(chapterCount() > 0);
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexMainActivity.class.getName(), menu.getComponent().getClassName());
        // Building the menu must leave the copied database in place.
        Robolectric.buildActivity(IndexMainActivity.class, menu).setup();
        assertTrue("the menu keeps the copied database", chapterCount() > 0);
    }

    // ---- language, menu, controls ----

    @Test
    public void languageChoiceBuildsTheMenuInThatLanguage() throws Exception {
        // Starts from a state with the database present.
        AppState.withDatabase();
        for (String lang : new String[]{"Hindi", "Gujarati"}) {
            EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
            enter.findViewById(lang.equals("Hindi") ? R.id.langHindi : R.id.langGujarati).performClick();
            // The choice is stored under "langx" in "UserDetails".
            assertEquals(lang, app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("langx", null));
            Intent next = shadowOf(enter).getNextStartedActivity();
            assertEquals(IndexMainActivity.class.getName(), next.getComponent().getClassName());

            IndexMainActivity menu = Robolectric.buildActivity(IndexMainActivity.class, next).setup().get();
            assertEquals(lang, app.getLangx());
            // The description of row 0 is written in the chosen language.
            String description = rowText(menu, 0, R.id.menu_description);
            Character.UnicodeBlock script = lang.equals("Hindi")
                    ? Character.UnicodeBlock.DEVANAGARI : Character.UnicodeBlock.GUJARATI;
            // The Unicode block of the description's third character decides which script it uses.
            assertEquals(description, script, Character.UnicodeBlock.of(description.charAt(2)));
        }
    }

    @Test
    public void everyMenuEntryOpensItsScreen() throws Exception {
        AppState.withLanguage("Gujarati");
        // Each row pairs a menu title, as shown with its leading space, with its target: a screen
        // class, the chooser action, or the host of a link the row views.
        Object[][] rows = {
                {" Important...Read this first", ReadFirstActivity.class},
                {" Vocabulary", WordTestActivity.class},
                {" Basic Spoken English", RecipeListActivity.class},
                {" Advanced Spoken English", NativeSpeechListActivity.class},
                {" Conversation", ConversationActivity.class},
                {" Dictionary", ViewGujaratiActivity.class},
                {" Full Paragraph Dictionary", LoadParagraphActivity.class},
                {" English Learning Videos", VideoActivity.class},
                {" Grammar", GrammarIndexActivity.class},
                {" Your Progress Report", AllScoreActivity.class},
                {" Help - Speech Problem ?", SpeechRateActivity.class},
                {" Setting speed of speech", SpeechRateActivity.class},
                {" Please share", Intent.ACTION_CHOOSER},
                {" Please rate us", ReadyCommentsActivity.class},
                {" Please like us", "www.facebook.com"},
                {" Discount Deals", "www.amazon.in"},
                {" Idioms and Phrases", IdiomsActivity.class},
                {" Collect Coins", EarningActivity.class},
                {" Our Facebook News Feed", NewsFeedActivity.class},
        };
        // The menu as it comes back after its process died.
        IndexMainActivity first = restored(IndexMainActivity.class, null);
        // The restored menu still lists one entry per row of the table.
        assertEquals(rows.length, first.getRecyclerViewItems().size());
        // The Discount Deals row shows its own description (the arrays' index slip).
        assertEquals(" Amazon Affiliate Official Website", rowText(first, 15, R.id.menu_description));

        // A fresh menu is built for each row, since each tap starts another screen.
        for (int i = 0; i < rows.length; i++) {
            IndexMainActivity menu = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
            assertEquals(rows[i][0], rowText(menu, i, R.id.menu_title));
            row(menu, i).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertNotNull((String) rows[i][0], next);
            Object expected = rows[i][1];
            // An identity check is enough here because the table holds this same constant.
            if (expected == Intent.ACTION_CHOOSER) {
                assertEquals(Intent.ACTION_CHOOSER, next.getAction());
            } else if (expected instanceof String) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(expected, next.getData().getHost());
            } else if (next.getComponent().getClassName().equals(OkActivity.class.getName())) {
                // Idioms and Coins pass through OkActivity's notice first.
                assertEquals(((Class<?>) expected).getName(), throughOk(next).getComponent().getClassName());
            } else {
                // The row title doubles as the failure message.
                assertEquals((String) rows[i][0], ((Class<?>) expected).getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void menuControlsShareShowPrivacyChangeLanguageAndPayment() throws Exception {
        AppState.withLanguage("Gujarati");
        IndexMainActivity menu = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
        // These three controls each start a share chooser, and the loop reads the three recorded
        // starts.
        menu.findViewById(R.id.imageOffer).performClick();
        menu.findViewById(R.id.imageView4).performClick();
        menu.ShowShare(null);
        for (int i = 0; i < 3; i++) {
            Intent chooser = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        }

        // The privacy button sets the section to "Privacy", and ReadFirstActivity then shows
        // privacypolicy.txt.
        menu.findViewById(R.id.button6).performClick();
        Intent privacy = shadowOf(menu).getNextStartedActivity();
        assertEquals("Privacy", app.getSectionName());
        ReadFirstActivity readFirst = Robolectric.buildActivity(ReadFirstActivity.class, privacy).setup().get();
        assertEquals(asset("privacypolicy.txt"), text(readFirst, R.id.txtDetails));

        menu.findViewById(R.id.changeLang).performClick();
        assertEquals(EnterActivity.class.getName(), nextClass(menu));

        // ShowPayment sets paid to 2 and opens RegisterActivity.
        menu.ShowPayment(null);
        assertEquals(RegisterActivity.class.getName(), nextClass(menu));
        assertEquals(2, app.getPaid());
    }

    // ---- read-first text ----

    @Test
    public void readFirstShowsHelpTextWithHighlightsAndNextGoesToMenu() throws Exception {
        // Each language has its own help asset.
        String[][] cases = {{"Gujarati", "enter_info_new.txt"}, {"Hindi", "enter_hindi_info_new.txt"}};
        for (String[] c : cases) {
            AppState.withLanguage(c[0]);
            IndexMainActivity menu = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
            row(menu, 0).performClick();
            ReadFirstActivity readFirst = Robolectric.buildActivity(ReadFirstActivity.class,
                    shadowOf(menu).getNextStartedActivity()).setup().get();

            TextView details = readFirst.findViewById(R.id.txtDetails);
            assertEquals(asset(c[1]), details.getText().toString());
            Spanned spanned = (Spanned) details.getText();
            // at is -1 if "Main Index" is missing, and the assertion below rejects that case.
            int at = spanned.toString().indexOf("Main Index");
            boolean blue = false;
            // The span range covers the ten characters of "Main Index"; any blue span over them
            // passes.
            for (ForegroundColorSpan span : spanned.getSpans(at, at + 10, ForegroundColorSpan.class)) {
                blue |= span.getForegroundColor() == Color.BLUE;
            }
            assertTrue(c[0], at >= 0 && blue);

            // Next on the help text returns to the menu.
            readFirst.findViewById(R.id.buttonnext).performClick();
            assertEquals(IndexMainActivity.class.getName(), nextClass(readFirst));
        }
    }

    // ---- score upload ----

    @Test
    public void backUploadsTheGrandTotalThenLeaves() throws Exception {
        // Clears recorded requests and pages so only this test's upload is counted.
        FakeWeb.reset();
        FakeWeb.page(SCORE_URL, "saved");
        AppState.withLanguage("Gujarati");
        // The upload sends this name and email.
        app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit()
                .putString("UserName", "Ann").putString("email", "ann@example.com").commit();
        // Points as the lesson screens leave them: 5 each in four score tables.
        SQLiteDatabase db = DatabaseHandler.getInstance(app).getWritableDatabase();
        // Four tables get 5 points each on their first row, so the grand total is 4 × 5 = 20.
        addFive(db, "chapters", "llines");
        addFive(db, "level3", "tlines");
        addFive(db, "grammar", "glines");
        addFive(db, "words_score", "engtoguj");

        IndexMainActivity menu = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
        // Back finishes the menu and sends the score off the main thread.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());

        // waitFor() sleeps 100 ms and idles the main looper up to 100 times, until a request is
        // recorded.
        waitFor(() -> !FakeWeb.requests().isEmpty());
        List<FakeWeb.Request> requests = FakeWeb.requests();
        // Exactly one upload must go out.
        assertEquals(1, requests.size());
        assertEquals(SCORE_URL, requests.get(0).url);
        assertEquals("POST", requests.get(0).method);
        Map<String, String> form = new HashMap<>();
        // The body is form-encoded: pairs split on "&", each split at its first "=", and values
        // URL-decoded.
        for (String pair : requests.get(0).body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("Ann", form.get("username"));
        assertEquals("ann@example.com", form.get("email"));
        assertEquals("20", form.get("Score"));
        // datex is sent as yyyy-MM-dd HH:mm:ss.
        assertTrue(form.get("datex").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1", form.get("versionx"));
        assertEquals("Gujarati", form.get("langx"));
    }

    // ---- helpers ----

    private static GoogleSignInAccount account() throws Exception {
        // The account as Google's sign-in screen hands it back (its own JSON form).
        return GoogleSignInAccount.zab("{\"id\":\"1\",\"email\":\"ann@example.com\",\"displayName\":\"Ann\","
                + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"ann\",\"grantedScopes\":[\"email\"]}");
    }

    /**
     * The database file the app copies in, by its name.
     */
    private File databaseFile() {
        return app.getDatabasePath("firstRead");
    }

    /**
     * Opens the file read-only. Any failure, such as a missing file or a missing table, returns
     * -1, so callers can assert on it without a try block.
     */
    private int chapterCount() {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT count(*) FROM chapters", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } catch (Exception e) {
            return -1;
        }
    }

    private static void addFive(SQLiteDatabase db, String table, String column) {
        // Takes the table's first row by rowid; the table must hold a row, since reading an empty
        // cursor throws.
        Cursor c = db.rawQuery("SELECT rowid FROM " + table + " LIMIT 1", null);
        c.moveToFirst();
        ContentValues values = new ContentValues();
        values.put(column, 5);
        db.update(table, values, "rowid = ?", new String[]{c.getString(0)});
        c.close();
    }

    /**
     * Screens.row scrolls the menu to the position and idles the looper, so the row's view holder
     * exists.
     */
    private static String rowText(IndexMainActivity menu, int position, int id) {
        return ((TextView) row(menu, position).findViewById(id)).getText().toString();
    }
}
