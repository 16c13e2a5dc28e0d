package com.bralarel.anmollenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        LineListActivity list = (LineListActivity) next(test);
        assertEquals(LineListActivity.class, list.getClass());
        Button speak = list.findViewById(R.id.buttonspeak2);
        speak.performClick();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Good morning my friend", shadowOf(tts(list)).getLastSpokenText());

        list.ShowLineTest(null);
        LineTestActivity lineTest = (LineTestActivity) next(list);
        assertEquals("Sentence  1  of  total  5", text(lineTest, R.id.totalnum));
        assertEquals("Good morning my friend", text(lineTest, R.id.eword));
        String meaning = text(lineTest, R.id.trueanswer);
        assertEquals("સુપ્રભાત, મારા મિત્ર.", meaning);

        choice(lineTest, meaning, false).performClick();
        assertEquals(0, chapterColumn("tlines"));
        choice(lineTest, meaning, true).performClick();
        assertEquals(5, chapterColumn("tlines"));
        assertEquals(5, chapterColumn("score"));

        lineTest.ShowLineJumble(null);
        assertEquals(Level1Page4Activity.class.getName(), nextIntent(lineTest).getComponent().getClassName());
    }

    @Test
    public void lineTestLastSentenceKeepsItsChoicesInsideTheChapter() throws Exception {
        app.setSectionName("Vocabulary");
        LineTestActivity lineTest = Robolectric.buildActivity(LineTestActivity.class).setup().get();
        Field newPos = LineTestActivity.class.getDeclaredField("NewPos");
        newPos.setAccessible(true);
        // The distractors are drawn at random; each draw of the last sentence may step past the
        // last row, so draw it many times.
        for (int draw = 0; draw < 60; draw++) {
            newPos.setInt(lineTest, 4);
            lineTest.PopulateNew();
            assertEquals("Sentence  5  of  total  5", text(lineTest, R.id.totalnum));
            assertEquals("શુભ રાત્રિ, કાલે મળીએ.", text(lineTest, R.id.trueanswer));
        }
        lineTest.PopulateNew();
        assertEquals("Congratulation !", text(lineTest, R.id.totalnum));
        assertEquals(View.INVISIBLE, lineTest.findViewById(R.id.gword1).getVisibility());
    }

    @Test
    public void listenAndArrangeScoresTheHeardSentence() throws Exception {
        // Globals as page 1 (Level1Page1Activity, its Back target) leaves them.
        app.setSectionName("Spoken English");
        Level1ListenJumbleActivity page = Robolectric.buildActivity(Level1ListenJumbleActivity.class).setup().get();
        page.findViewById(R.id.listen).performClick();
        assertEquals("Good morning my friend", shadowOf(tts(page)).getLastSpokenText());

        tapWordsInOrder(page, text(page, R.id.answertag));

        assertEquals(View.VISIBLE, page.findViewById(R.id.imageViewWT).getVisibility());
        assertEquals(5, chapterColumn("l3ljumble"));
        assertEquals(5, chapterColumn("score"));

        page.findViewById(R.id.buttonnext2).performClick();
        assertEquals(LineTestActivity.class.getName(), nextIntent(page).getComponent().getClassName());
    }

    @Test
    public void pageSevenSpeaksTheChapterWithTheTeachersClips() throws Exception {
        // Globals as page 5 (Level1Page5Activity, its Back target) leaves them.
        app.setSectionName("Spoken English");
        app.setPageName("Page 5");
        PageSevenOneTwo page = Robolectric.buildActivity(PageSevenOneTwo.class).setup().get();
        assertEquals("Page 7", text(page, R.id.textView6));
        Button speak = page.findViewById(R.id.speakbutton);
        speak.performClick();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Good morning my friend", shadowOf(tts(page)).getLastSpokenText());
        String clip = shadowOf((VideoView) page.findViewById(R.id.videoView)).getVideoURIString();
        int clipId = Integer.parseInt(clip.substring(clip.lastIndexOf('/') + 1));
        assertTrue(page.getResources().getResourceEntryName(clipId)
                .matches("one|two|three|four|five"));

        // The timer's later ticks (every 5 s), played here in its place.
        page.timer.cancel();
        for (int tick = 0; tick < 5; tick++) {
            page.new MyTimerTask().run();
        }

        assertEquals(50, chapterColumn("convlines"));
        assertEquals(50, chapterColumn("score"));
        assertEquals(1, chapterColumn("completed"));
        assertEquals("Reset", speak.getText().toString());

        page.findViewById(R.id.nextbutton).performClick();
        assertEquals(AllScoreActivity.class, next(page).getClass());
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen this one started, built from its intent. */
    private static Activity next(Activity from) throws Exception {
        Intent next = nextIntent(from);
        Class<? extends Activity> cls =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static TextToSpeech tts(Object screen) throws Exception {
        Field f = screen.getClass().getDeclaredField("tts");
        f.setAccessible(true);
        return (TextToSpeech) f.get(screen);
    }

    private static Button choice(Activity page, String answer, boolean right) {
        for (int id : new int[] {R.id.gword1, R.id.gword2, R.id.gword3}) {
            Button b = page.findViewById(id);
            if (b.getText().toString().equalsIgnoreCase(answer) == right) {
                return b;
            }
        }
        throw new AssertionError("no such choice");
    }

    private static void tapWordsInOrder(Activity page, String sentence) {
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = page.findViewById(R.id.gridview1);
        boolean[] used = new boolean[grid.getChildCount()];
        for (String word : sentence.split(" ")) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ViewGroup tile = (ViewGroup) grid.getChildAt(i);
                if (!used[i] && ((TextView) tile.getChildAt(0)).getText().toString().equals(word)) {
                    used[i] = true;
                    grid.performItemClick(tile, i, 0);
                    break;
                }
            }
        }
    }

    private int chapterColumn(String column) {
        try (Cursor c = DatabaseHandler.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM chapters WHERE chno = ?", new String[] {"1"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
