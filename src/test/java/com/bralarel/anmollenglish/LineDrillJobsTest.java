/*
 * Runs the chapter-1 spoken English drills after setting Globals the way the earlier screens
 * would. The drills are the line list read aloud, the line test with its score,
 * listen-and-arrange, and page 7's conversation playback. The @Before step stores Gujarati, the
 * unpaid value 2 and chapter 1, and each test adds the section name its screen expects. Scores are
 * read back through chapterColumn by column name. Speech and timers are driven by the test through
 * waitFor and tick.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.chapterColumn;
import static com.bralarel.anmollenglish.Screens.choice;
import static com.bralarel.anmollenglish.Screens.clipId;
import static com.bralarel.anmollenglish.Screens.field;
import static com.bralarel.anmollenglish.Screens.keepRows;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.offered;
import static com.bralarel.anmollenglish.Screens.started;
import static com.bralarel.anmollenglish.Screens.tapWordsInOrder;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.tick;
import static com.bralarel.anmollenglish.Screens.tts;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Spoken English screens off the page 1-5 chain: the line list and line test (from the
 * vocabulary test), listen-and-arrange and page 7, on chapter 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LineDrillJobsTest {

    private Globals app;

    @Before
    public void chapterOneChosen() throws Exception {
        app = AppState.withLanguage("Gujarati");
        app.setPaid(2);
        app.setChno("1");
    }

    @Test
    public void vocabularyTestOpensTheLineListThenTheLineTest() throws Exception {
        // " Vocabulary" names the section; WordTestActivity takes chapter 1.
        app.setSectionName("Vocabulary");
        GETestActivity test = Robolectric.buildActivity(GETestActivity.class).setup().get();
        test.ShowLineList(null);
        // started() builds the activity the intent names, so the list screen runs as if
        // ShowLineList had opened it.
        LineListActivity list = (LineListActivity) started(nextIntent(test));
        assertEquals(LineListActivity.class, list.getClass());
        Button speak = list.findViewById(R.id.buttonspeak2);
        speak.performClick();
        // The line may be spoken after the click returns, so the test waits until the engine
        // reports spoken text before reading it.
        waitFor(() -> shadowOf(tts(list)).getLastSpokenText() != null);
        assertEquals("Good morning my friend", shadowOf(tts(list)).getLastSpokenText());

        list.ShowLineTest(null);
        LineTestActivity lineTest = (LineTestActivity) started(nextIntent(list));
        // Chapter 1 has five lines, and the test starts at the first one.
        assertEquals("Sentence  1  of  total  5", text(lineTest, R.id.totalnum));
        assertEquals("Good morning my friend", text(lineTest, R.id.eword));
        String meaning = text(lineTest, R.id.trueanswer);
        assertEquals("સુપ્રભાત, મારા મિત્ર.", meaning);

        choice(lineTest, meaning, false).performClick();
        // A wrong choice leaves tlines at 0.
        assertEquals(0, chapterColumn("tlines"));
        choice(lineTest, meaning, true).performClick();
        // A second tap before the next sentence scores nothing more.
        choice(lineTest, meaning, true).performClick();
        // The right choice adds 5 to both tlines and score, and the repeated tap adds nothing
        // more.
        assertEquals(5, chapterColumn("tlines"));
        assertEquals(5, chapterColumn("score"));

        lineTest.ShowLineJumble(null);
        assertEquals(Level1Page4Activity.class.getName(), nextClass(lineTest));
    }

    @Test
    public void lineTestLastSentenceKeepsItsChoicesInsideTheChapter() throws Exception {
        app.setSectionName("Vocabulary");
        LineTestActivity lineTest = Robolectric.buildActivity(LineTestActivity.class).setup().get();
        // field() gives access to NewPos, so the test can jump straight to the last sentence,
        // index 4 of 5.
        Field newPos = field(lineTest, "NewPos");
        // The distractors are drawn at random; each draw of the last sentence may step past the
        // last row, so draw it many times.
        for (int draw = 0; draw < 100; draw++) {
            newPos.setInt(lineTest, 4);
            lineTest.PopulateNew();
            assertEquals("Sentence  5  of  total  5", text(lineTest, R.id.totalnum));
            assertEquals("શુભ રાત્રિ, કાલે મળીએ.", text(lineTest, R.id.trueanswer));
            // On every draw, the right meaning must appear exactly once among the choices.
            assertEquals(1, offered(lineTest, "શુભ રાત્રિ, કાલે મળીએ."));
        }
        // One more call past the fifth sentence ends the test. The count line shows the
        // congratulation text and the first choice is hidden.
        lineTest.PopulateNew();
        assertEquals("Congratulation !", text(lineTest, R.id.totalnum));
        assertEquals(View.INVISIBLE, lineTest.findViewById(R.id.gword1).getVisibility());
    }

    @Test
    public void lineTestOfAOneLineChapterAsksThatLine() throws Exception {
        app.setSectionName("Vocabulary");
        // keepRows leaves chapter 1 with a single line before the screen loads, as the "total 1"
        // below shows.
        keepRows("lines", "1", 1);
        LineTestActivity lineTest = Robolectric.buildActivity(LineTestActivity.class).setup().get();
        assertEquals("Sentence  1  of  total  1", text(lineTest, R.id.totalnum));
        assertEquals("સુપ્રભાત, મારા મિત્ર.", text(lineTest, R.id.trueanswer));
    }

    @Test
    public void listenAndArrangeScoresTheHeardSentence() throws Exception {
        // Globals as page 1 (Level1Page1Activity, its Back target) leaves them.
        app.setSectionName("Spoken English");
        ActivityController<Level1ListenJumbleActivity> c =
                Robolectric.buildActivity(Level1ListenJumbleActivity.class).setup();
        Level1ListenJumbleActivity page = c.get();
        page.findViewById(R.id.listen).performClick();
        assertEquals("Good morning my friend", shadowOf(tts(page)).getLastSpokenText());

        // answertag holds the sentence that listen spoke, and that sentence is the answer to
        // arrange.
        String line = text(page, R.id.answertag);
        tapWordsInOrder(page, line);

        assertEquals(View.VISIBLE, page.findViewById(R.id.imageViewWT).getVisibility());
        // A correct arrangement shows the tick mark and adds 5 to both l3ljumble and score.
        assertEquals(5, chapterColumn("l3ljumble"));
        assertEquals(5, chapterColumn("score"));
        // Home pressed within the 3 s before the next sentence, then the app opened again.
        c.pause().resume();
        // After pause and resume the screen still moves on; waitFor polls until answertag holds a
        // different sentence.
        waitFor(() -> !line.equals(text(page, R.id.answertag)));

        page.findViewById(R.id.buttonnext2).performClick();
        assertEquals(LineTestActivity.class.getName(), nextClass(page));
    }

    @Test
    public void pageSevenSpeaksTheChapterWithTheTeachersClips() throws Exception {
        // Globals as page 5 (Level1Page5Activity, its Back target) leaves them.
        app.setSectionName("Spoken English");
        app.setPageName("Page 5");
        PageSevenOneTwo page = Robolectric.buildActivity(PageSevenOneTwo.class).setup().get();
        // With page name "Page 5" set, this screen's header reads Page 7.
        assertEquals("Page 7", text(page, R.id.textView6));
        Button speak = page.findViewById(R.id.speakbutton);
        speak.performClick();
        waitFor(() -> shadowOf(tts(page)).getLastSpokenText() != null);
        assertEquals("Good morning my friend", shadowOf(tts(page)).getLastSpokenText());
        // clipId gives the raw resource the page chose to play, and its entry name must be one of
        // the five named clips.
        assertTrue(page.getResources().getResourceEntryName(clipId(page))
                .matches("one|two|three|four|five"));

        // The timer's later ticks (every 5 s), played here in its place.
        tick(page, 5);

        // After the five ticks the chapter's conversation is finished: convlines and score reach
        // 50, completed is 1, and the speak button reads Reset.
        assertEquals(50, chapterColumn("convlines"));
        assertEquals(50, chapterColumn("score"));
        assertEquals(1, chapterColumn("completed"));
        assertEquals("Reset", speak.getText().toString());

        page.findViewById(R.id.nextbutton).performClick();
        // Next opens the all-score screen.
        assertEquals(AllScoreActivity.class, started(nextIntent(page)).getClass());
    }
}
