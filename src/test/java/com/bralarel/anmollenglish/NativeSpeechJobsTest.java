package com.bralarel.anmollenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Advanced Spoken English (section "Native Speech"): the chapter list and pages 1 to 3, run from
 * the state the main menu's " Advanced Spoken English" entry leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSpeechJobsTest {

    private Globals app;

    @Before
    public void setUp() throws Exception {
        app = AppState.withLanguage("Gujarati");
        // IndexMainActivity's " Advanced Spoken English" case.
        app.setSectionName("Native Speech");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void chapterListTapOpensPage1ThroughOk() {
        NativeSpeechListActivity list = open(NativeSpeechListActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        LinearLayout row = (LinearLayout) rows.findViewHolderForAdapterPosition(1).itemView;
        LinearLayout titles = (LinearLayout) row.getChildAt(1);
        assertEquals("2", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Chapter 2", ((TextView) titles.getChildAt(0)).getText().toString());
        assertEquals("  ઓફિસમાં", ((TextView) titles.getChildAt(1)).getText().toString());

        row.performClick();

        assertEquals("2", app.getChno());
        assertEquals("Chapter 2", app.getChapterTitle());
        assertEquals("  ઓફિસમાં", app.getGujTitle());
        assertEquals("Native Speech", app.getSectionName());
        assertEquals("Page 1", app.getPageName());
        OkActivity ok = next(list, OkActivity.class);
        ok.findViewById(R.id.okButton).performClick();
        NativePage1Activity page1 = next(ok, NativePage1Activity.class);
        ListView lines = page1.findViewById(R.id.listView10);
        assertEquals(5, lines.getAdapter().getCount());
    }

    @Test
    public void page1ListensToEverySentenceThenNextOpensPage2() {
        chapter("1", "Page 1");
        NativePage1Activity page1 = open(NativePage1Activity.class, null).get();
        ListView lines = page1.findViewById(R.id.listView10);
        assertEquals(" What are you up to", ((Map<?, ?>) lines.getAdapter().getItem(0)).get("etext"));

        page1.findViewById(R.id.buttonspeak2).performClick();
        // The test plays the timer: the real one is stopped and its task runs once per tick.
        page1.timer.cancel();
        for (int tick = 0; tick <= lines.getAdapter().getCount(); tick++) {
            page1.myTimerTask.run();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(25, column("llines", "1"));
        assertEquals(25, column("score", "1"));
        assertEquals("See you around", shadowOf(tts()).getSpokenTextList().get(4));
        page1.findViewById(R.id.buttonnext2).performClick();
        assertEquals("Page 2", app.getPageName());
        OkActivity ok = next(page1, OkActivity.class);
        ok.findViewById(R.id.okButton).performClick();
        next(ok, NativePage2Activity.class);
    }

    @Test
    public void page2RightChoiceScoresFiveTlinesThenNextOpensPage3() {
        chapter("1", "Page 2");
        ActivityController<NativePage2Activity> c = open(NativePage2Activity.class, null);
        NativePage2Activity page2 = c.get();
        assertEquals("What are you up to", shadowOf(tts()).getLastSpokenText());

        rightChoice(page2).performClick();

        assertEquals(5, column("tlines", "1"));
        assertEquals(5, column("score", "1"));
        assertEquals(View.VISIBLE, page2.findViewById(R.id.imageViewWT).getVisibility());
        page2.ShowLineJumble(null);
        assertEquals("Page 3", app.getPageName());
        OkActivity ok = next(page2, OkActivity.class);
        c.pause().stop().destroy();
        ok.findViewById(R.id.okButton).performClick();
        next(ok, NativePage3Activity.class);
    }

    @Test
    public void page3BuiltSentenceScoresFiveJlinesThenNextOpensChapterScore() {
        chapter("1", "Page 3");
        ActivityController<NativePage3Activity> c = open(NativePage3Activity.class, null);
        NativePage3Activity page3 = c.get();
        shadowOf(tts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        String answer = tapSentence(page3, null);

        assertEquals("What are you up to", answer);
        assertEquals(5, column("jlines", "1"));
        assertEquals(5, column("score", "1"));
        ImageView tick = page3.findViewById(R.id.imageViewWT);
        assertEquals(View.VISIBLE, tick.getVisibility());
        assertEquals(R.drawable.correct, shadowOf(tick.getBackground()).getCreatedFromResId());
        c.pause();
        page3.findViewById(R.id.buttonnext2).performClick();
        assertEquals(1, column("completed", "1"));
        assertEquals("Native Speech", app.getSectionName());
        // The score screen's title blink never stops by itself.
        next(page3, ChapterScoreActivity.class).timer.cancel();
    }

    @Test
    public void wrongAnswersScoreNothingAndShowTheCross() {
        chapter("2", "Page 2");
        ActivityController<NativePage2Activity> c2 = open(NativePage2Activity.class, null);
        Button right = rightChoice(c2.get());
        Button wrong = c2.get().findViewById(right.getId() == R.id.gword1 ? R.id.gword2 : R.id.gword1);
        wrong.performClick();
        assertEquals(0, column("tlines", "2"));
        c2.pause().stop().destroy();
        app.setPageName("Page 3");
        ActivityController<NativePage3Activity> c3 = open(NativePage3Activity.class, null);
        NativePage3Activity page3 = c3.get();
        shadowOf(tts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        tapSentence(page3, "wrong");

        assertEquals(0, column("jlines", "2"));
        assertEquals(0, column("score", "2"));
        ImageView cross = page3.findViewById(R.id.imageViewWT);
        assertEquals(View.VISIBLE, cross.getVisibility());
        assertEquals(R.drawable.wrong, shadowOf(cross.getBackground()).getCreatedFromResId());
    }

    @Test
    public void answerViewsNeverShowTheSentence() {
        chapter("1", "Page 2");
        ActivityController<NativePage2Activity> c2 = open(NativePage2Activity.class, null);
        assertFalse(c2.get().findViewById(R.id.eword).isShown());
        assertFalse(c2.get().findViewById(R.id.trueanswer).isShown());
        c2.pause().stop().destroy();
        app.setPageName("Page 3");
        ActivityController<NativePage3Activity> c3 = open(NativePage3Activity.class, null);
        shadowOf(tts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TextView eword = c3.get().findViewById(R.id.eword);
        assertEquals("What are you up to", eword.getText().toString());
        assertFalse(eword.isShown());
        assertFalse(c3.get().findViewById(R.id.answertag).isShown());
    }

    /** The choice button that holds the hidden answer. */
    static Button rightChoice(NativePage2Activity page2) {
        String answer = ((TextView) page2.findViewById(R.id.trueanswer)).getText().toString();
        for (int id : new int[] {R.id.gword1, R.id.gword2, R.id.gword3}) {
            Button b = page2.findViewById(id);
            if (b.getText().toString().equals(answer)) {
                return b;
            }
        }
        throw new AssertionError("no choice holds " + answer);
    }

    /** Globals as the chapter tap and OkActivity leave them. */
    private void chapter(String chno, String page) {
        app.setChno(chno);
        app.setChapterName("ch_" + chno + ".txt");
        app.setPageName(page);
    }

    /**
     * Taps the tiles in the order of the hidden answer (or that order reversed when "wrong"), as
     * the user would, and returns the answer.
     */
    static String tapSentence(NativePage3Activity page3, String wrong) {
        String answer = ((TextView) page3.findViewById(R.id.answertag)).getText().toString();
        GridView grid = page3.findViewById(R.id.gridview1);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            tiles.add(((TextView) ((ViewGroup) cell).getChildAt(0)).getText().toString());
        }
        List<String> order = new ArrayList<>(Arrays.asList(answer.split(" ")));
        if (wrong != null) {
            Collections.reverse(order);
        }
        for (String word : order) {
            int pos = tiles.indexOf(word);
            tiles.set(pos, null);
            grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, 0);
        }
        return answer;
    }

    static TextToSpeech tts() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    private int column(String name, String chno) {
        Cursor cursor = DatabaseHandler.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT " + name + " FROM nativechapters WHERE chno = ?", new String[] {chno});
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    /** Every screen a test builds; the timers of those left open stop after the test. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(c);
        return c;
    }

    static void closeAll() {
        for (ActivityController<? extends Activity> c : OPENED) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return next(from, screen, true);
    }

    /** Builds the screen that from started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen, boolean finishes) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Skips the speech-data check the lesson pages start first.
        while (TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(finishes, from.isFinishing());
        return open(screen, intent).get();
    }
}
