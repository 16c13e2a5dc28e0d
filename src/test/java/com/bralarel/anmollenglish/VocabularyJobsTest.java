package com.bralarel.anmollenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Vocabulary jobs (issue 12) on the shipped data: the two word tests from the main menu's
 * " Vocabulary", word chapters, chapter words, the word list read aloud and my words.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyJobsTest {

    private Globals app;

    @Before
    public void setUp() throws Exception {
        app = AppState.withLanguage("Gujarati");
        // The menu's " Vocabulary" case sets only the section; Chno stays unset.
        app.setSectionName("Vocabulary");
    }

    @Test
    public void wordTestScoresRightMeaningAndMovesOn() throws Exception {
        ActivityController<WordTestActivity> c = Robolectric.buildActivity(WordTestActivity.class).setup();
        WordTestActivity screen = c.get();
        TextToSpeech tts = tts(screen);
        String word = text(screen, R.id.eword);
        assertEquals("1", app.getChno());
        assertEquals(query("SELECT gword FROM newwords WHERE chno=1 AND eword=?", word), text(screen, R.id.trueanswer));
        assertNotNull(picture(screen.findViewById(R.id.imageViewWT)));

        rightButton(screen).performClick();
        assertEquals("5", query("SELECT engtoguj FROM words_score"));
        assertEquals("1", query("SELECT completed FROM newwords WHERE eword=?", word));
        assertEquals("5 Points!", shadowOf(tts).getLastSpokenText());

        waitFor(() -> !"5 Points!".equals(shadowOf(tts).getLastSpokenText()));
        // The next word is asked aloud once it is on screen.
        assertEquals(text(screen, R.id.eword), shadowOf(tts).getLastSpokenText());

        screen.findViewById(R.id.enter).performClick();
        assertEquals(GETestActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void geTestScoresRightEnglishWordAndOpensScoreAndLines() throws Exception {
        WordTestActivity wordTest = Robolectric.buildActivity(WordTestActivity.class).setup().get();
        wordTest.findViewById(R.id.enter).performClick();
        ActivityController<GETestActivity> c =
                Robolectric.buildActivity(GETestActivity.class, nextScreen(wordTest)).setup();
        GETestActivity screen = c.get();
        String answer = text(screen, R.id.trueanswer);
        assertEquals(query("SELECT gword FROM newwords WHERE chno=1 AND eword=?", answer), text(screen, R.id.eword));

        rightButton(screen).performClick();
        assertEquals("5", query("SELECT gujtoeng FROM words_score"));
        assertEquals("1", query("SELECT completed FROM newwords WHERE eword=?", answer));

        screen.findViewById(R.id.enter).performClick();
        assertEquals(ShowScoreActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        // "Line List" sits beside Next and calls ShowLineList.
        ((ViewGroup) screen.findViewById(R.id.enter).getParent()).getChildAt(0).performClick();
        assertEquals(LineListActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void wordChapterTapOpensItsWordsThroughOk() throws Exception {
        // WordsMainActivity's Back starts the chapter list; it changes no Globals.
        WordIndexActivity index = Robolectric.buildActivity(WordIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = index.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(1)).contains("  " + query("SELECT gname FROM wordindex WHERE id=2")));

        rows.getChildAt(1).performClick();
        assertEquals("2", app.getChno());
        assertEquals("Page 1", app.getPageName());
        OkActivity ok = Robolectric.buildActivity(OkActivity.class, nextScreen(index)).setup().get();
        ok.findViewById(R.id.okButton).performClick();
        assertEquals(WordsMainActivity.class.getName(), nextScreen(ok).getComponent().getClassName());
    }

    @Test
    public void chapterWordsShowWordMeaningPictureThenWordList() throws Exception {
        WordsMainActivity screen = wordsMainOfChapter2();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        assertEquals(5, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertTrue(texts(first).contains("Water"));
        assertTrue(texts(first).contains(query("SELECT gword FROM newwords WHERE eword='Water'")));
        assertNotNull(picture(first.findViewById(R.id.menu_image)));

        screen.onBackPressed();
        assertEquals(WordIndexActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        screen.findViewById(R.id.enter).performClick();
        assertEquals(WordsListActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void wordListSpeaksEachListedWordThenAddsPoints() throws Exception {
        WordsMainActivity words = wordsMainOfChapter2();
        words.findViewById(R.id.enter).performClick();
        ActivityController<WordsListActivity> c =
                Robolectric.buildActivity(WordsListActivity.class, nextScreen(words)).setup();
        WordsListActivity screen = c.get();
        TextToSpeech tts = tts(screen);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ListView list = screen.findViewById(R.id.listView9);
        assertEquals(5, list.getCount());

        screen.findViewById(R.id.buttonspeak).performClick();
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertEquals(listed(list, 0), shadowOf(tts).getLastSpokenText());
        // The remaining ticks (2.5 s apart) are run in place of the Timer's thread.
        screen.timer.cancel();
        for (int i = 1; i < 6; i++) {
            screen.myTimerTask.run();
            shadowOf(Looper.getMainLooper()).idle();
            if (i < 5) {
                assertEquals(listed(list, i), shadowOf(tts).getLastSpokenText());
            }
        }
        assertEquals("5", query("SELECT lwords FROM chapters WHERE chno=2"));
        assertEquals("5", query("SELECT score FROM chapters WHERE chno=2"));

        screen.findViewById(R.id.buttonnext).performClick();
        assertEquals(WordTestActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void myWordsListsCompletedWordsAndReadsThemWithClips() throws Exception {
        WordTestActivity wordTest = Robolectric.buildActivity(WordTestActivity.class).setup().get();
        wordTest.findViewById(R.id.enter).performClick();
        ActivityController<GETestActivity> ge =
                Robolectric.buildActivity(GETestActivity.class, nextScreen(wordTest)).setup();
        GETestActivity geTest = ge.get();
        String answer = text(geTest, R.id.trueanswer);
        rightButton(geTest).performClick();
        geTest.findViewById(R.id.mywords).performClick();
        assertTrue(geTest.isFinishing());
        ge.pause().stop().destroy();

        ActivityController<MyWordsActivity> c =
                Robolectric.buildActivity(MyWordsActivity.class, nextScreen(geTest)).setup();
        MyWordsActivity screen = c.get();
        TextToSpeech tts = tts(screen);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ListView list = screen.findViewById(R.id.listView10);
        assertEquals(1, list.getCount());
        assertTrue(texts(list.getChildAt(0)).contains("(1) " + answer));

        screen.findViewById(R.id.speakbutton).performClick();
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertEquals(answer, shadowOf(tts).getLastSpokenText());
        String clip = shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString();
        int id = Integer.parseInt(clip.substring(clip.lastIndexOf('/') + 1));
        assertEquals("raw", screen.getResources().getResourceTypeName(id));
        c.pause().stop().destroy();
    }

    @Test
    public void wrongChoiceScoresNothingAndKeepsTheWord() throws Exception {
        WordTestActivity wordTest = withWrongChoice(WordTestActivity.class);
        String word = text(wordTest, R.id.eword);
        wrongButton(wordTest).performClick();
        assertEquals("Try again !", shadowOf(tts(wordTest)).getLastSpokenText());
        assertEquals(word, text(wordTest, R.id.eword));
        assertEquals("0", query("SELECT engtoguj FROM words_score"));

        GETestActivity geTest = withWrongChoice(GETestActivity.class);
        wrongButton(geTest).performClick();
        assertEquals("0", query("SELECT gujtoeng FROM words_score"));
        assertEquals("0", query("SELECT count(*) FROM newwords WHERE completed=1"));
    }

    @Test
    public void hindiLearnerGetsHindiMeaningsAndChapterNames() throws Exception {
        app = AppState.withLanguage("Hindi");
        app.setSectionName("Vocabulary");
        WordTestActivity wordTest = Robolectric.buildActivity(WordTestActivity.class).setup().get();
        assertEquals(query("SELECT hword FROM newwords WHERE chno=1 AND eword=?", text(wordTest, R.id.eword)),
                text(wordTest, R.id.trueanswer));
        GETestActivity geTest = Robolectric.buildActivity(GETestActivity.class).setup().get();
        assertEquals(query("SELECT hword FROM newwords WHERE chno=1 AND eword=?", text(geTest, R.id.trueanswer)),
                text(geTest, R.id.eword));

        WordIndexActivity index = Robolectric.buildActivity(WordIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = index.findViewById(R.id.recycler_view);
        assertTrue(texts(rows.getChildAt(0)).contains("  " + query("SELECT hname FROM wordindex WHERE id=1")));
    }

    // --- helpers ---

    /** Word chapter 2 tapped in the chapter list, then OK, as the user reaches its words. */
    private WordsMainActivity wordsMainOfChapter2() {
        WordIndexActivity index = Robolectric.buildActivity(WordIndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) index.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        OkActivity ok = Robolectric.buildActivity(OkActivity.class, nextScreen(index)).setup().get();
        ok.findViewById(R.id.okButton).performClick();
        WordsMainActivity screen = Robolectric.buildActivity(WordsMainActivity.class, nextScreen(ok)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Reopens the test until one button shows a wrong choice (two random picks may repeat the answer). */
    private <T extends Activity> T withWrongChoice(Class<T> cls) {
        for (int i = 0; i < 30; i++) {
            T screen = Robolectric.buildActivity(cls).setup().get();
            if (wrongButton(screen) != null) {
                return screen;
            }
        }
        throw new AssertionError("no wrong choice shown");
    }

    private static Button rightButton(Activity screen) {
        return choice(screen, true);
    }

    private static Button wrongButton(Activity screen) {
        return choice(screen, false);
    }

    private static Button choice(Activity screen, boolean right) {
        String answer = text(screen, R.id.trueanswer);
        for (int id : new int[]{R.id.gword1, R.id.gword2, R.id.gword3}) {
            Button b = screen.findViewById(id);
            if (b.getText().toString().equals(answer) == right) {
                return b;
            }
        }
        return null;
    }

    /** Lets the screen's Timer thread fire, running what it posts to the main thread, until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next screen the activity started, past the speech-data check every screen asks for. */
    private static Intent nextScreen(Activity screen) {
        Intent next;
        do {
            next = shadowOf(screen).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull(next);
        return next;
    }

    private static TextToSpeech tts(Activity screen) throws Exception {
        Field f = screen.getClass().getDeclaredField("tts");
        f.setAccessible(true);
        return (TextToSpeech) f.get(screen);
    }

    private static Bitmap picture(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String listed(ListView list, int row) {
        return texts(list.getAdapter().getView(row, null, list)).get(0).trim();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private String query(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("firstRead").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }
}
