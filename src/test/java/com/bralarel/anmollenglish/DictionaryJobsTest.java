/*
 * Drives the dictionary screen and the paragraph dictionary screen the way a user would: typing a
 * word and tapping Search, copying text and tapping Load, then tapping the links that loading
 * creates. Words already in the AllWords table are answered from the table. Other words go to the
 * meaning page, which FakeWeb serves from a registered page or answers with 404, and a meaning
 * found there is written back to the table in the language's own column. Each test picks a
 * language through AppState first, so the database copy and the stored language exist before any
 * activity is built. The helpers search, copy, tap and stored stand in for the user's steps and
 * for reading the table back.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.idle;
import static com.bralarel.anmollenglish.Screens.lastTextToSpeech;
import static com.bralarel.anmollenglish.Screens.stringAt;
import static com.bralarel.anmollenglish.Screens.tapLink;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Jobs of the main menu's " Dictionary" (ViewGujaratiActivity) and " Full Paragraph Dictionary"
 * (LoadParagraphActivity), on the shipped AllWords table; the online meaning page is answered by
 * FakeWeb.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryJobsTest {

    /**
     * The meaning page's address prefix. A test registers PAGE plus the word in capitals, because
     * the screen asks for the upper-cased word. For example, typing "need" is fetched as PAGE +
     * "NEED".
     */
    private static final String PAGE = "https://studysite.org/dictionary/Gujarati-meaning-of-";

    @Before
    public void setUp() {
        // FakeWeb's pages and recorded requests are static, so they outlive each Robolectric test.
        // reset clears them and installs the handler the first time it runs.
        FakeWeb.reset();
        // The fetch's AsyncTask runs at once on the calling thread; its result still goes through
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void typedWordShowsItsMeaningFromTheTable() throws Exception {
        AppState.withLanguage("Gujarati");
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked straight away.
        ViewGujaratiActivity activity = Robolectric.buildActivity(ViewGujaratiActivity.class).setup().get();

        search(activity, "hello");

        TextView welcome = activity.findViewById(R.id.txtWelcome);
        // The welcome text must begin with HELLO's meaning from the table, written here as escaped
        // characters.
        assertTrue(welcome.getText().toString().startsWith("\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7"));

        // A plural the table lacks is found by its stem.
        search(activity, "doors");
        // stored() reads DOOR's GWord2 value, so this expectation follows whatever the shipped
        // table holds instead of a fixed string.
        assertTrue(welcome.getText().toString().startsWith(stored("DOOR", "GWord2")));
        // No request was recorded, so both words were answered from the table and the meaning page
        // was never fetched.
        assertTrue(FakeWeb.requests().isEmpty());
    }

    @Test
    public void wordNotInTheTableShowsTheAnsweredPageAndIsStored() throws Exception {
        AppState.withLanguage("Gujarati");
        // Only NEED's page is registered. Its title is the meaning the screen must show and store.
        FakeWeb.page(PAGE + "NEED", "<html><head><title>\u0a9c\u0ab0\u0ac2\u0ab0</title></head><body></body></html>");
        ViewGujaratiActivity activity = Robolectric.buildActivity(ViewGujaratiActivity.class).setup().get();
        // Loaded first, so the paragraph's word links already exist when the search below writes
        // NEED into the table.
        copy(activity, "we drink water every day");
        activity.findViewById(R.id.LoadButton).performClick();

        search(activity, "need");

        // The page title becomes the meaning in the welcome line, and the upper-cased word becomes
        // the screen title.
        assertEquals("Meaning of NEED = \u0a9c\u0ab0\u0ac2\u0ab0", text(activity, R.id.txtWelcome));
        assertEquals("NEED", text(activity, R.id.txtTitle));
        // The fetched meaning is now a row of AllWords, kept in the Gujarati column GWord2.
        assertEquals("\u0a9c\u0ab0\u0ac2\u0ab0", stored("NEED", "GWord2"));
        // The loaded paragraph's links still answer once the new word is stored.
        tap(activity.findViewById(R.id.txtDetails), "water");
        // toastText reads the custom toast's view. A tapped word found in the table fills text4
        // with "WORD = meaning".
        assertEquals("WATER = \u0aaa\u0abe\u0aa3\u0ac0", toastText(R.id.text4));
    }

    @Test
    public void pageTitleNoLongerThanTheWordAndSixtyMoreIsShownWhole() throws Exception {
        AppState.withLanguage("Gujarati");
        // The title has 63 characters, which is within FLASK's 5 plus 60 = 65, so the whole title
        // must appear after the "Meaning of FLASK = " prefix.
        String title = "Flask meaning in Gujarati is a narrow necked bottle for liquids";
        FakeWeb.page(PAGE + "FLASK", "<html><head><title>" + title + "</title></head></html>");
        ViewGujaratiActivity activity = Robolectric.buildActivity(ViewGujaratiActivity.class).setup().get();

        search(activity, "flask");

        assertEquals("Meaning of FLASK = " + title, text(activity, R.id.txtWelcome));
    }

    @Test
    public void hindiUserGetsAndStoresHindiMeanings() throws Exception {
        // With Hindi chosen, the screen reads and writes the column HWord2 instead of GWord2, as
        // the last assertion of this test checks.
        AppState.withLanguage("Hindi");
        FakeWeb.page(PAGE + "RIVER", "<html><head><title>\u0928\u0926\u0940</title></head></html>");
        ViewGujaratiActivity activity = Robolectric.buildActivity(ViewGujaratiActivity.class).setup().get();
        TextView welcome = activity.findViewById(R.id.txtWelcome);

        search(activity, "water");
        // WATER is in the table and has no registered page, so its Hindi meaning can only come
        // from the table.
        assertTrue(welcome.getText().toString().startsWith("\u092a\u093e\u0928\u0940 "));

        search(activity, "river");
        assertEquals("Meaning of RIVER = \u0928\u0926\u0940", welcome.getText().toString());
        assertEquals("\u0928\u0926\u0940", stored("RIVER", "HWord2"));
    }

    @Test
    public void wordFoundNowhereSaysSoAndStoresNothing() throws Exception {
        AppState.withLanguage("Gujarati");
        // ZORBLE's page answers, but its title does not count as a meaning. BLORP has no page at
        // all, so its fetch gets a 404.
        FakeWeb.page(PAGE + "ZORBLE", "<html><head><title>Sorry, no meaning</title></head></html>");
        ViewGujaratiActivity activity = Robolectric.buildActivity(ViewGujaratiActivity.class).setup().get();

        search(activity, "blorp");
        // The 404 case: the title shows the not-found text, and the welcome line shows the text
        // compared just below.
        assertEquals("Word not found", text(activity, R.id.txtTitle));
        assertEquals("\u0ab6\u0aac\u0acd\u0aa6 \u0aae\u0ab3\u0acd\u0aaf\u0acb  \u0aa8\u0aa5\u0ac0 .",
                text(activity, R.id.txtWelcome));

        search(activity, "zorble");
        // A page that answers without a usable meaning gives the not-found toast in the view text.
        assertEquals("Sorry,  word not found", toastText(R.id.text));

        // Neither miss was written to AllWords, so both lookups must come back null.
        assertEquals(null, stored("BLORP", "GWord2"));
        assertEquals(null, stored("ZORBLE", "GWord2"));
    }

    @Test
    public void loadLinksTheClipboardWordsAndATapShowsAndSpeaksTheMeaning() throws Exception {
        AppState.withLanguage("Gujarati");
        ViewGujaratiActivity activity = Robolectric.buildActivity(ViewGujaratiActivity.class).setup().get();
        // Load reads the clipboard, which is why copy() comes before each click on the Load
        // button.
        copy(activity, "Good morning to you, we drink water every day");

        activity.findViewById(R.id.LoadButton).performClick();

        TextView details = activity.findViewById(R.id.txtDetails);
        // txtWords lists each linked word with its meaning. For DAY only the "DAY = " prefix is
        // checked.
        assertTrue(text(activity, R.id.txtWords).contains("WATER = \u0aaa\u0abe\u0aa3\u0ac0"));
        assertTrue(text(activity, R.id.txtWords).contains("DAY = "));
        // A two-word phrase is one link. Tapping it shows the phrase in capitals in text3, not a
        // word with its meaning in text4.
        tap(details, "Good morning");
        assertEquals("GOOD MORNING", toastText(R.id.text3));
        tap(details, "water");
        assertEquals("WATER = \u0aaa\u0abe\u0aa3\u0ac0", toastText(R.id.text4));
        // The engine that spoke WATER is the most recently created TextToSpeech, read through its
        // shadow.
        assertEquals("WATER", shadowOf(lastTextToSpeech()).getLastSpokenText());

        copy(activity, "We will see a movie");
        activity.findViewById(R.id.LoadButton).performClick();
        assertTrue(text(activity, R.id.txtWords).contains("MOVIE = "));
        // A second load replaces the word list instead of adding to it, so WATER from the first
        // load is gone.
        assertFalse(text(activity, R.id.txtWords).contains("WATER = "));
    }

    @Test
    public void paragraphScreenHighlightsTheHowToTextAndLinksTheLoadedParagraph() throws Exception {
        AppState.withLanguage("Gujarati");
        LoadParagraphActivity activity = Robolectric.buildActivity(LoadParagraphActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.txtTitle);
        String help = title.getText().toString();
        assertTrue(help.startsWith("\nInstant On Screen Dictionary"));
        int load = help.indexOf("Load");
        // getSpans over the four characters of the first "Load" must find at least one
        // ForegroundColorSpan, which means that word is colored.
        assertTrue(((Spanned) title.getText()).getSpans(load, load + 4, ForegroundColorSpan.class).length > 0);

        copy(activity, "Please send the file to the office tomorrow");
        activity.findViewById(R.id.LoadButton).performClick();

        TextView words = activity.findViewById(R.id.txtWords);
        assertTrue(words.getText().toString().contains("OFFICE = "));
        tap(activity.findViewById(R.id.txtDetails), "office");
        assertEquals("OFFICE", toastText(R.id.text3));
        assertEquals("OFFICE", shadowOf(lastTextToSpeech()).getLastSpokenText());
        // Rows of the word list are links too. Tapping FILE there shows FILE in text3, just like
        // tapping a word in the paragraph.
        tap(words, "FILE");
        assertEquals("FILE", toastText(R.id.text3));
        // The last word is linked and listed too.
        assertTrue(words.getText().toString().contains("TOMORROW = "));
        tap(activity.findViewById(R.id.txtDetails), "tomorrow");
        assertEquals("TOMORROW", toastText(R.id.text3));

        // A second load lists only its own words.
        copy(activity, "We will see a movie");
        activity.findViewById(R.id.LoadButton).performClick();
        assertTrue(words.getText().toString().contains("MOVIE = "));
        assertFalse(words.getText().toString().contains("OFFICE = "));
    }

    @Test
    public void hindiParagraphScreenShowsHindiHelpAndSpeaksTheHindiMeaning() throws Exception {
        AppState.withLanguage("Hindi");
        LoadParagraphActivity activity = Robolectric.buildActivity(LoadParagraphActivity.class).setup().get();
        // With Hindi chosen, the help text contains the Hindi phrase compared here.
        assertTrue(text(activity, R.id.txtTitle)
                .contains("\u0909\u092a\u092f\u094b\u0917 \u0915\u0948\u0938\u0947 \u0915\u0930\u0947\u0902"));

        copy(activity, "We drink milk every morning");
        activity.findViewById(R.id.LoadButton).performClick();

        tap(activity.findViewById(R.id.txtDetails), "milk");
        assertEquals("MILK = \u0926\u0942\u0927", toastText(R.id.text4));
        // Only the end of the spoken text is checked: it must end with the same meaning that text4
        // shows.
        assertTrue(shadowOf(lastTextToSpeech()).getLastSpokenText()
                .endsWith("\u0926\u0942\u0927"));
    }

    /** Types the word into the search box, taps Search and lets the page fetch finish. */
    private static void search(Activity activity, String word) {
        ((TextView) activity.findViewById(R.id.txtSearch)).setText(word);
        // idle() is needed after the click because the fetch's result reaches the screen through
        // the main looper (see setUp).
        activity.findViewById(R.id.searchButton).performClick();
        idle();
    }

    /** The user's copy in another app. */
    private static void copy(Activity activity, String text) {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Taps the link that covers exactly the given text (case ignored), as the engine speaks. */
    private static void tap(TextView view, String text) {
        // The shadow engine does not call its init listener by itself. So the test reports SUCCESS
        // before each tap, as a device engine would once it is ready.
        shadowOf(lastTextToSpeech()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tapLink(view, text);
    }

    private static String stored(String eword, String column) {
        // The column name (GWord2 or HWord2) is joined into the SQL text, while the word is passed
        // as a bound argument.
        return stringAt("SELECT " + column + " FROM AllWords WHERE EWord=?", eword);
    }
}
