/*
 * Drives chapter 1 of the Spoken English section under Robolectric: the chapter list, the chapter
 * text, pages 1 to 5, and then the list again once the chapter is complete. Each test first sets
 * the Globals that the screens read, as the menu and a chapter tap would leave them. It then
 * builds one screen directly and plays the learner's taps. It checks the views, what
 * text-to-speech last spoke and the chapter's columns as chapterColumn reads them. afterOk follows
 * a page's next intent through the OK screen, so each test ends by proving which screen comes
 * next.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.THANK_YOU;
import static com.bralarel.anmollenglish.Screens.answerTheRest;
import static com.bralarel.anmollenglish.Screens.chapterColumn;
import static com.bralarel.anmollenglish.Screens.choice;
import static com.bralarel.anmollenglish.Screens.clipId;
import static com.bralarel.anmollenglish.Screens.icon;
import static com.bralarel.anmollenglish.Screens.idle;
import static com.bralarel.anmollenglish.Screens.keepRows;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.offered;
import static com.bralarel.anmollenglish.Screens.started;
import static com.bralarel.anmollenglish.Screens.tapLink;
import static com.bralarel.anmollenglish.Screens.tapWordsInOrder;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.throughOk;
import static com.bralarel.anmollenglish.Screens.tick;
import static com.bralarel.anmollenglish.Screens.toastText;
import static com.bralarel.anmollenglish.Screens.tts;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Basic Spoken English: the chapter list, the chapter text and pages 1 to 5, on chapter 1. */
@RunWith(RobolectricTestRunner.class)
public class SpokenEnglishJobsTest {

    /**
     * Set before every test and then changed through setters; the activities read chapter, page
     * and language from it, so it must be filled before a screen is built.
     */
    private Globals app;

    @Before
    public void menuLeavesSpokenEnglish() throws Exception {
        // The learner's language picks which translations the screens show, Gujarati here and
        // Hindi in the last test.
        app = AppState.withLanguage("Gujarati");
        // IndexMainActivity stores unpaid users as 2; its " Spoken English" case names the section.
        app.setPaid(2);
        app.setSectionName("Spoken English");
    }

    /** Globals as RecipeListActivity's tap on chapter 1 leaves them. */
    private void chapterOneTapped() {
        app.setChno("1");
        app.setChapterName("ch_1.txt");
        app.setChapterTitle("Chapter 1");
        // The two leading spaces are part of the title; the list row's subtitle is compared
        // against this exact string.
        app.setGujTitle("  અભિવાદન");
        // Page tests that need a later page overwrite this after calling chapterOneTapped, before
        // building that page.
        app.setPageName("Page 1");
    }

    @Test
    public void chapterTapOpensPageOneThroughOk() {
        // Turning the device recreates the list; its restored fragment shows the chapters again.
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class).setup().recreate().get();
        // Lets the main looper run the posted work that fills the recycler after recreation,
        // before its rows are read.
        idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Three chapters are listed; only the first row is checked and tapped.
        assertEquals(3, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("Chapter 1", text(row, R.id.recipe_title));
        assertEquals("  અભિવાદન", text(row, R.id.recipe_subtitle));
        // No chapter is complete yet; the last page test shows this icon switching to the
        // completed one.
        assertEquals(R.drawable.not_completed_kin, icon(row, R.id.recipe_left_image));

        // The tap must fill the same Globals that chapterOneTapped sets by hand, which the asserts
        // below confirm.
        row.performClick();

        assertEquals("1", app.getChno());
        assertEquals("ch_1.txt", app.getChapterName());
        assertEquals("Chapter 1", app.getChapterTitle());
        assertEquals("Page 1", app.getPageName());
        assertEquals(ShowDetailsActivity.class, afterOk(list).getClass());
    }

    @Test
    public void chapterTextLinksWordsToTheirMeaning() throws Exception {
        chapterOneTapped();
        ShowDetailsActivity page = Robolectric.buildActivity(ShowDetailsActivity.class).setup().get();
        assertEquals("Page 1 of Chapter 1", text(page, R.id.tView2));
        TextView details = page.findViewById(R.id.txtDetails);
        assertTrue(details.getText().toString().contains("Good morning my friend"));

        // Tapping a linked word makes the page show a toast with the word in capitals and its
        // meaning, and speak the word.
        tapLink(details, "friend");

        assertEquals("FRIEND", toastText(R.id.text3));
        assertEquals("FRIEND = મિત્ર", toastText(R.id.text4));
        assertEquals("FRIEND", shadowOf(tts(page)).getLastSpokenText());

        // A null view is passed because the handler is called directly rather than through a
        // button. This screen's next intent is checked by class name only, with no OK step.
        page.ShowLineList(null);
        assertEquals(Level1Page1Activity.class.getName(), nextClass(page));
    }

    @Test
    public void pageOneReadsTheSentencesThenAddsListeningPoints() throws Exception {
        chapterOneTapped();
        Level1Page1Activity page = Robolectric.buildActivity(Level1Page1Activity.class).setup().get();
        assertEquals(5, ((ListView) page.findViewById(R.id.listView10)).getCount());
        Button speak = page.findViewById(R.id.buttonspeak2);
        speak.performClick();
        // The label switches to Stop while sentences are being read and back to Speak when reading
        // ends.
        assertEquals("Stop", speak.getText().toString());
        // Speech starts after the click returns, so the test waits until the engine has spoken
        // something.
        waitFor(() -> shadowOf(tts(page)).getLastSpokenText() != null);
        assertEquals("Good morning my friend", shadowOf(tts(page)).getLastSpokenText());

        // The timer's later ticks (every 4.5 s), played here in its place.
        tick(page, 5);

        // 25 matches the five sentences in listView10 at five points each, the same five points
        // that one right answer earns on pages 2 to 4.
        assertEquals(25, chapterColumn("llines"));
        assertEquals(25, chapterColumn("score"));
        assertEquals("Speak", speak.getText().toString());
        assertTrue(shadowOf(tts(page)).getLastSpokenText().contains("25 points"));

        page.ShowLineTest(null);
        assertEquals("Page 2", app.getPageName());
        assertEquals(Level1Page2Activity.class, afterOk(page).getClass());
    }

    @Test
    public void pageTwoPicksTheHeardSentence() throws Exception {
        chapterOneTapped();
        app.setPageName("Page 2");
        Level1Page2Activity page = Robolectric.buildActivity(Level1Page2Activity.class).setup().get();
        String heard = text(page, R.id.trueanswer);
        assertEquals("Good morning my friend", heard);
        assertEquals(heard, shadowOf(tts(page)).getLastSpokenText());

        // The wrong choice is tapped first to show that it leaves the count at zero.
        choice(page, heard, false).performClick();
        assertEquals(0, chapterColumn("tlines"));
        choice(page, heard, true).performClick();
        // A second tap before the next sentence scores nothing more.
        choice(page, heard, true).performClick();
        assertEquals(5, chapterColumn("tlines"));
        assertEquals(5, chapterColumn("score"));
        // The marker image shows once the sentence has been answered.
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageViewWT).getVisibility());

        page.ShowLineJumble(null);
        assertEquals("Page 3", app.getPageName());
        assertEquals(Level1Page3Activity.class, afterOk(page).getClass());
    }

    @Test
    public void pageTwoOfATwoLineChapterOffersEachSentenceOnce() throws Exception {
        chapterOneTapped();
        // Keeps two rows of chapter "1" in the lines table. The loop then takes exactly two
        // rounds, and each heard sentence must be offered once among the choices.
        keepRows("lines", "1", 2);
        Level1Page2Activity page = Robolectric.buildActivity(Level1Page2Activity.class).setup().get();
        for (int sentence = 0; sentence < 2; sentence++) {
            String heard = text(page, R.id.trueanswer);
            assertEquals(heard, 1, offered(page, heard));
            // Moves to the next sentence, as answering would.
            page.PopulateNew();
        }
    }

    @Test
    public void pageThreeBuildsTheSentenceFromTiles() throws Exception {
        chapterOneTapped();
        app.setPageName("Page 3");
        Level1Page3Activity page = Robolectric.buildActivity(Level1Page3Activity.class).setup().get();
        // Calling the stored init listener with SUCCESS plays the speech engine becoming ready;
        // the texts below are read after it.
        shadowOf(tts(page)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("સુપ્રભાત, મારા મિત્ર.", text(page, R.id.gujtext1));
        assertTrue(page.findViewById(R.id.eword).isShown());
        assertEquals("Good morning my friend", text(page, R.id.eword));

        // The answer tag holds the expected sentence, so tapping its words in order gives a right
        // answer.
        tapWordsInOrder(page, text(page, R.id.answertag));

        assertEquals("Good morning my friend", text(page, R.id.answertext).trim());
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageViewWT).getVisibility());
        assertEquals(5, chapterColumn("jlines"));
        assertEquals(5, chapterColumn("score"));
        // Once every sentence is answered, the English word view shows the closing thank-you text.
        answerTheRest(page);
        assertEquals(THANK_YOU, text(page, R.id.eword));

        page.ShowScore(null);
        assertEquals("Page 4", app.getPageName());
        assertEquals(Level1Page4Activity.class, afterOk(page).getClass());
    }

    @Test
    public void pageFourBuildsEnglishFromTheGujaratiSentence() throws Exception {
        chapterOneTapped();
        app.setPageName("Page 4");
        Level1Page4Activity page = Robolectric.buildActivity(Level1Page4Activity.class).setup().get();
        shadowOf(tts(page)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // On page 4 the Gujarati sentence is the prompt, and the learner builds the English from
        // tiles.
        assertEquals("સુપ્રભાત, મારા મિત્ર.", text(page, R.id.eword));

        tapWordsInOrder(page, text(page, R.id.answertag));

        assertEquals(View.VISIBLE, page.findViewById(R.id.imageViewWT).getVisibility());
        assertEquals(5, chapterColumn("gjumble"));
        assertEquals(5, chapterColumn("score"));

        page.ShowScore(null);
        assertEquals("Page 5", app.getPageName());
        assertEquals(Level1Page5Activity.class, afterOk(page).getClass());
    }

    @Test
    public void pageFiveSpeaksTheChatThenCompletesTheChapter() throws Exception {
        chapterOneTapped();
        app.setPageName("Page 5");
        Level1Page5Activity page = Robolectric.buildActivity(Level1Page5Activity.class).setup().get();
        Button speak = page.findViewById(R.id.speakbutton);
        speak.performClick();
        waitFor(() -> shadowOf(tts(page)).getLastSpokenText() != null);
        assertEquals("Good morning my friend", shadowOf(tts(page)).getLastSpokenText());
        // The clip played with the chat is one of the raw resources named with this prefix.
        assertTrue(page.getResources().getResourceEntryName(clipId(page)).startsWith("robocilp"));

        // The timer's later ticks (every 5 s), played here in its place.
        tick(page, 5);

        // Page 5 awards 50 on its own, and the score column shows only this page's points in this
        // test.
        assertEquals(50, chapterColumn("glines"));
        assertEquals(50, chapterColumn("score"));
        assertEquals("Reset", speak.getText().toString());

        page.ShowScore(null);
        // ShowScore marks the chapter complete before starting the score screen.
        assertEquals(1, chapterColumn("completed"));
        Intent score = nextIntent(page);
        assertEquals(ChapterScoreActivity.class.getName(), score.getComponent().getClassName());
        // The score screen is built with the intent the page sent, so it sees the same extras.
        Robolectric.buildActivity(ChapterScoreActivity.class, score).setup();
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class).setup().get();
        idle();
        View row = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(R.drawable.completed_new_kin, icon(row, R.id.recipe_left_image));
    }

    @Test
    public void wrongTileOrderScoresNothing() throws Exception {
        chapterOneTapped();
        Level1Page3Activity page = Robolectric.buildActivity(Level1Page3Activity.class).setup().get();
        shadowOf(tts(page)).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // The tiles are tapped in reverse order, which can't match the expected sentence.
        tapWordsInOrder(page, "friend my morning Good");

        // The marker still shows after a wrong answer; only the columns below tell right from
        // wrong.
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageViewWT).getVisibility());
        assertEquals(0, chapterColumn("jlines"));
        assertEquals(0, chapterColumn("score"));
    }

    @Test
    public void hindiLearnerGetsHindiTitlesAndSentences() throws Exception {
        // The returned Globals is not kept, and the tests below use the field set in setup.
        AppState.withLanguage("Hindi");
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class).setup().get();
        idle();
        View row = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("  अभिवादन", text(row, R.id.recipe_subtitle));

        chapterOneTapped();
        Level1Page4Activity page = Robolectric.buildActivity(Level1Page4Activity.class).setup().get();
        shadowOf(tts(page)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The Hindi sentence appears where page 4 showed the Gujarati one.
        assertEquals("सुप्रभात, मेरे दोस्त।", text(page, R.id.eword));
    }

    // ---- helpers ----

    /** The OkActivity the screen started, its OK tapped, and the screen OK opens. */
    private static Activity afterOk(Activity from) {
        // Takes the page's next intent, taps OK on the screen it starts, and builds the activity
        // that OK starts.
        return started(throughOk(nextIntent(from)));
    }
}
