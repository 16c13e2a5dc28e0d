/*
 * Runs the Advanced Spoken English lesson flow under Robolectric with Gujarati chosen: the chapter
 * list, page 1's listening pass, page 2's pick-the-sentence choices and page 3's word tiles. Most
 * tests set Globals as a chapter tap leaves it, through chapter(). They then start the page with
 * Screens.start so tearDown's closeAll() can end it, and play taps and timer ticks. Afterwards
 * they read the points back from the nativechapters table through column(). Pages hand over
 * through OkActivity: a page stores the next page name in Globals and starts OkActivity, and its
 * OK button starts that page.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.THANK_YOU;
import static com.bralarel.anmollenglish.Screens.answerTheRest;
import static com.bralarel.anmollenglish.Screens.chapter;
import static com.bralarel.anmollenglish.Screens.closeAll;
import static com.bralarel.anmollenglish.Screens.field;
import static com.bralarel.anmollenglish.Screens.intAt;
import static com.bralarel.anmollenglish.Screens.keepRows;
import static com.bralarel.anmollenglish.Screens.lastTextToSpeech;
import static com.bralarel.anmollenglish.Screens.next;
import static com.bralarel.anmollenglish.Screens.offered;
import static com.bralarel.anmollenglish.Screens.restored;
import static com.bralarel.anmollenglish.Screens.reversed;
import static com.bralarel.anmollenglish.Screens.rightChoice;
import static com.bralarel.anmollenglish.Screens.start;
import static com.bralarel.anmollenglish.Screens.tapWordsInOrder;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Advanced Spoken English (section "Native Speech"): the chapter list and pages 1 to 3, run from
 * the state the main menu's " Advanced Spoken English" entry leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSpeechJobsTest {

    /**
     * The shared Globals the screens read chapter, section and page from; tests assert on it after
     * each tap.
     */
    private Globals app;

    @Before
    public void setUp() throws Exception {
        // Gujarati is the chosen language, which the Gujarati titles and the THANK_YOU text
        // asserted below rely on.
        app = AppState.withLanguage("Gujarati");
        // IndexMainActivity's " Advanced Spoken English" case.
        app.setSectionName("Native Speech");
    }

    @After
    public void tearDown() {
        // Ends every screen start() recorded that is still alive, so a page's timer does not run
        // on into the next test.
        closeAll();
    }

    @Test
    public void chapterListTapOpensPage1ThroughOk() {
        // The list as it comes back after its process died.
        NativeSpeechListActivity list = restored(NativeSpeechListActivity.class, null);
        // The shipped data lists two chapters, so adapter position 1 is chapter 2.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Each row holds the chapter number at child 0 and, at child 1, a LinearLayout with the
        // English title above the Gujarati one.
        LinearLayout row = (LinearLayout) rows.findViewHolderForAdapterPosition(1).itemView;
        LinearLayout titles = (LinearLayout) row.getChildAt(1);
        assertEquals("2", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Chapter 2", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("  ઓફિસમાં", ((TextView) titles.getChildAt(1)).getText().toString());

        // The tap fills Globals for the chosen chapter and starts OkActivity, not page 1.
        row.performClick();

        assertEquals("2", app.getChno());
        assertEquals("Chapter 2", app.getChapterTitle());
        assertEquals("  ઓફિસમાં", app.getGujTitle());
        assertEquals("Native Speech", app.getSectionName());
        assertEquals("Page 1", app.getPageName());
        // next() also asserts that the list finished itself before building OkActivity from the
        // recorded intent.
        OkActivity ok = next(list, OkActivity.class);
        ok.findViewById(R.id.okButton).performClick();
        NativePage1Activity page1 = next(ok, NativePage1Activity.class);
        ListView lines = page1.findViewById(R.id.listView10);
        // Chapter 2 shows five sentences on page 1.
        assertEquals(5, lines.getAdapter().getCount());
    }

    @Test
    public void page1ListensToEverySentenceThenNextOpensPage2() {
        chapter("1", "Page 1");
        NativePage1Activity page1 = start(NativePage1Activity.class, null).get();
        ListView lines = page1.findViewById(R.id.listView10);
        // Rows are maps keyed by "etext", and the stored sentence keeps its leading space.
        assertEquals(" What are you up to", ((Map<?, ?>) lines.getAdapter().getItem(0)).get("etext"));

        // Speaking goes sentence by sentence from the screen's timer task, so tick() runs that
        // task once per row plus once more, which leaves the scores below stored.
        page1.findViewById(R.id.buttonspeak2).performClick();
        tick(page1, lines.getAdapter().getCount() + 1);

        // 25 is five sentences at 5 points each, and the chapter's running score gets the same
        // points.
        assertEquals(25, column("llines", "1"));
        assertEquals(25, column("score", "1"));
        // Index 4 is the fifth and last sentence the engine spoke.
        assertEquals("See you around", shadowOf(lastTextToSpeech()).getSpokenTextList().get(4));
        // Next stores "Page 2" in Globals before it starts OkActivity.
        page1.findViewById(R.id.buttonnext2).performClick();
        assertEquals("Page 2", app.getPageName());
        OkActivity ok = next(page1, OkActivity.class);
        ok.findViewById(R.id.okButton).performClick();
        next(ok, NativePage2Activity.class);
    }

    @Test
    public void page2RightChoiceScoresFiveTlinesThenNextOpensPage3() {
        chapter("1", "Page 2");
        ActivityController<NativePage2Activity> c = start(NativePage2Activity.class, null);
        NativePage2Activity page2 = c.get();
        // Page 2 speaks its first sentence as soon as it is built, and the spoken text has no
        // leading space.
        assertEquals("What are you up to", shadowOf(lastTextToSpeech()).getLastSpokenText());

        // rightChoice() picks the choice button whose text equals the hidden trueanswer, ignoring
        // case.
        rightChoice(page2).performClick();
        // A second tap before the next sentence scores nothing more.
        rightChoice(page2).performClick();

        // A single right answer gives 5 points in tlines and 5 in the chapter score.
        assertEquals(5, column("tlines", "1"));
        assertEquals(5, column("score", "1"));
        assertEquals(View.VISIBLE, page2.findViewById(R.id.imageViewWT).getVisibility());
        // Calls the Next handler directly with a null View, as the button's onClick would.
        page2.ShowLineJumble(null);
        assertEquals("Page 3", app.getPageName());
        OkActivity ok = next(page2, OkActivity.class);
        // Page 2 is taken through pause, stop and destroy before OK is tapped, as the system ends
        // a finished screen.
        c.pause().stop().destroy();
        ok.findViewById(R.id.okButton).performClick();
        next(ok, NativePage3Activity.class);
    }

    @Test
    public void page2LastSentenceOffersTheRightSentenceOnce() throws Exception {
        chapter("1", "Page 2");
        NativePage2Activity page2 = start(NativePage2Activity.class, null).get();
        // Opens the private NewPos field, searched up the class chain, so the test can choose
        // which sentence is asked.
        Field newPos = field(page2, "NewPos");
        // The other choices are drawn at random: the last sentence is asked many times over.
        for (int draw = 0; draw < 150; draw++) {
            // Position 4 is the fifth sentence, the last one of chapter 1.
            newPos.setInt(page2, 4);
            // PopulateNew fills trueanswer and the three choice buttons, and the answer must
            // appear on exactly one of them.
            page2.PopulateNew();
            String answer = text(page2, R.id.trueanswer);
            assertEquals(answer, 1, offered(page2, answer));
        }
    }

    @Test
    public void page2OfAOneSentenceChapterAsksThatSentence() {
        chapter("1", "Page 2");
        // Deletes all but the first nativespeech row of chapter 1, taken in rowid order.
        keepRows("nativespeech", "1", 1);
        NativePage2Activity page2 = start(NativePage2Activity.class, null).get();
        // The label keeps the spacing the screen builds it with.
        assertEquals("Sentence  1  of  total  1", text(page2, R.id.totalnum));
        assertEquals("What are you up to", text(page2, R.id.trueanswer));
    }

    @Test
    public void page3BuiltSentenceScoresFiveJlinesThenNextOpensChapterScore() {
        chapter("1", "Page 3");
        ActivityController<NativePage3Activity> c = start(NativePage3Activity.class, null);
        NativePage3Activity page3 = c.get();
        // The shadow engine never calls its init listener itself, so the test reports a successful
        // start to page 3.
        shadowOf(lastTextToSpeech()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // answertag holds the hidden sentence; tapWordsInOrder fails unless every word finds an
        // unused tile.
        String answer = text(page3, R.id.answertag);
        tapWordsInOrder(page3, answer);

        assertEquals("What are you up to", answer);
        assertEquals(5, column("jlines", "1"));
        assertEquals(5, column("score", "1"));
        ImageView tick = page3.findViewById(R.id.imageViewWT);
        assertEquals(View.VISIBLE, tick.getVisibility());
        // getCreatedFromResId tells which drawable the background was loaded from: correct here,
        // wrong in the cross test.
        assertEquals(R.drawable.correct, shadowOf(tick.getBackground()).getCreatedFromResId());
        c.pause();
        page3.findViewById(R.id.buttonnext2).performClick();
        // Next marks chapter 1 completed in nativechapters.
        assertEquals(1, column("completed", "1"));
        assertEquals("Native Speech", app.getSectionName());
        // The score screen's title blink never stops by itself.
        next(page3, ChapterScoreActivity.class).timer.cancel();
    }

    @Test
    public void wrongAnswersScoreNothingAndShowTheCross() {
        chapter("2", "Page 2");
        ActivityController<NativePage2Activity> c2 = start(NativePage2Activity.class, null);
        Button right = rightChoice(c2.get());
        // Picks whichever of gword1 and gword2 is not the right button; with the answer on only
        // one button, that one is wrong.
        Button wrong = c2.get().findViewById(right.getId() == R.id.gword1 ? R.id.gword2 : R.id.gword1);
        wrong.performClick();
        assertEquals(0, column("tlines", "2"));
        c2.pause().stop().destroy();
        // Page 2's Next is not used here, so the page name is set by hand.
        app.setPageName("Page 3");
        ActivityController<NativePage3Activity> c3 = start(NativePage3Activity.class, null);
        NativePage3Activity page3 = c3.get();
        shadowOf(lastTextToSpeech()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // Every word is still tapped once, but in reverse order, so the built sentence differs
        // from the answer.
        tapWordsInOrder(page3, reversed(text(page3, R.id.answertag)));

        assertEquals(0, column("jlines", "2"));
        assertEquals(0, column("score", "2"));
        ImageView cross = page3.findViewById(R.id.imageViewWT);
        assertEquals(View.VISIBLE, cross.getVisibility());
        assertEquals(R.drawable.wrong, shadowOf(cross.getBackground()).getCreatedFromResId());
    }

    @Test
    public void page2HidesTheSpokenSentencePage3ShowsItAboveTheTilesThenThankYou() {
        chapter("1", "Page 2");
        ActivityController<NativePage2Activity> c2 = start(NativePage2Activity.class, null);
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(c2.get().findViewById(R.id.eword).isShown());
        assertFalse(c2.get().findViewById(R.id.trueanswer).isShown());
        c2.pause().stop().destroy();
        app.setPageName("Page 3");
        ActivityController<NativePage3Activity> c3 = start(NativePage3Activity.class, null);
        NativePage3Activity page3 = c3.get();
        shadowOf(lastTextToSpeech()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TextView eword = page3.findViewById(R.id.eword);
        assertEquals("What are you up to", eword.getText().toString());
        assertTrue(eword.isShown());
        // On page 3 the sentence shows in eword above the tiles, while answertag stays hidden.
        assertFalse(page3.findViewById(R.id.answertag).isShown());

        tapWordsInOrder(page3, text(page3, R.id.answertag));
        // answerTheRest advances and builds every later sentence right until the grid hides, for
        // at most 20 sentences.
        answerTheRest(page3);
        assertEquals(THANK_YOU, eword.getText().toString());
    }

    /**
     * The column name is pasted into the SQL, so only the fixed names used above reach it; a null
     * value reads as 0.
     */
    private static int column(String name, String chno) {
        return intAt("SELECT " + name + " FROM nativechapters WHERE chno = ?", chno);
    }
}
