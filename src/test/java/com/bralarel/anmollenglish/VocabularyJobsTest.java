/*
 * Robolectric tests that drive the vocabulary screens against the shipped database and check, by
 * SQL reads through stringAt, both what each screen shows and what it writes back: test scores in
 * words_score, the completed flag in newwords, and chapter points in chapters. Each test starts
 * from a fresh Globals made in setUp and reaches its screen the way a user would. It does so
 * through the main menu, a chapter list, or an OK screen, following each started intent with
 * nextIntent, nextClass or throughOk. The helpers at the end hold the paths several tests share.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.clipId;
import static com.bralarel.anmollenglish.Screens.idle;
import static com.bralarel.anmollenglish.Screens.keepRows;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.restored;
import static com.bralarel.anmollenglish.Screens.rightChoice;
import static com.bralarel.anmollenglish.Screens.row;
import static com.bralarel.anmollenglish.Screens.stringAt;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.texts;
import static com.bralarel.anmollenglish.Screens.throughOk;
import static com.bralarel.anmollenglish.Screens.tick;
import static com.bralarel.anmollenglish.Screens.tts;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static com.bralarel.anmollenglish.Screens.wrongChoice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Vocabulary jobs on the shipped data: the two word tests from the main menu's
 * " Vocabulary", word chapters, chapter words, the word list read aloud and my words.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyJobsTest {

    /**
     * Globals shared by the setup and the assertions; the Hindi test replaces it with its own
     * before building any screen.
     */
    private Globals app;

    @Before
    public void setUp() throws Exception {
        // A Gujarati learner, so word meanings are expected from the gword column and chapter
        // names from gname.
        app = AppState.withLanguage("Gujarati");
        // The menu's " Vocabulary" case sets only the section; Chno stays unset.
        app.setSectionName("Vocabulary");
    }

    @Test
    public void wordTestScoresRightMeaningAndMovesOn() throws Exception {
        // As a user who has not signed in: no saved name, so the menu's " " default.
        ActivityController<WordTestActivity> c = wordTestFromMenu();
        WordTestActivity screen = c.get();
        TextToSpeech tts = tts(screen);
        String word = text(screen, R.id.eword);
        // setUp leaves Chno unset, yet after the menu path it reads 1, so the words asked come
        // from chapter 1.
        assertEquals("1", app.getChno());
        // The word test shows the English word and keeps its Gujarati meaning in the trueanswer
        // view, which is what the right choice must match.
        assertEquals(stringAt("SELECT gword FROM newwords WHERE chno=1 AND eword=?", word), text(screen, R.id.trueanswer));
        assertNotNull(picture(screen.findViewById(R.id.imageViewWT)));

        rightChoice(screen).performClick();
        // A second tap before the next word scores nothing more.
        rightChoice(screen).performClick();
        // The second tap left the score at 5 rather than 10, so one word is scored at most once.
        assertEquals("5", stringAt("SELECT engtoguj FROM words_score"));
        assertEquals("1", stringAt("SELECT completed FROM newwords WHERE eword=?", word));
        assertEquals("5 Points!", shadowOf(tts).getLastSpokenText());

        // Waits until speech has moved past the points message, which happens only when the next
        // word is put on screen and read out.
        waitFor(() -> !"5 Points!".equals(shadowOf(tts).getLastSpokenText()));
        // The next word is asked aloud once it is on screen.
        assertEquals(text(screen, R.id.eword), shadowOf(tts).getLastSpokenText());

        screen.findViewById(R.id.enter).performClick();
        assertEquals(GETestActivity.class.getName(), nextClass(screen));
        // Ends the screen's lifecycle so its speech engine and handlers do not run on into later
        // tests.
        c.pause().stop().destroy();
    }

    @Test
    public void wordTestAfterSpokenEnglishChapterThreeAsksItsWords() throws Exception {
        // A saved user name, unlike the first test, so the chapter list and menu take the
        // signed-in path.
        app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().putString("UserName", "Ann Lee").commit();
        // The spoken English chapter list; tapping its third row (index 2) selects chapter 3 and
        // goes on through OkActivity.
        RecipeListActivity chapters = Robolectric.buildActivity(RecipeListActivity.class).setup().get();
        idle();
        ((RecyclerView) chapters.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        assertEquals(OkActivity.class.getName(), nextClass(chapters));
        ActivityController<WordTestActivity> c = wordTestFromMenu();
        WordTestActivity screen = c.get();
        // The word test keeps the chapter chosen earlier rather than falling back to 1.
        assertEquals("3", app.getChno());
        assertEquals(stringAt("SELECT gword FROM newwords WHERE chno=3 AND eword=?", text(screen, R.id.eword)),
                text(screen, R.id.trueanswer));

        rightChoice(screen).performClick();
        assertEquals("5", stringAt("SELECT engtoguj FROM words_score"));
        c.pause().stop().destroy();
    }

    @Test
    public void geTestScoresRightEnglishWordAndOpensScoreAndLines() throws Exception {
        WordTestActivity wordTest = wordTestFromMenu().get();
        wordTest.findViewById(R.id.enter).performClick();
        ActivityController<GETestActivity> c =
                Robolectric.buildActivity(GETestActivity.class, nextIntent(wordTest)).setup();
        GETestActivity screen = c.get();
        String answer = text(screen, R.id.trueanswer);
        // The reverse test: the meaning is shown in the eword view and the English word is the
        // expected answer.
        assertEquals(stringAt("SELECT gword FROM newwords WHERE chno=1 AND eword=?", answer), text(screen, R.id.eword));

        rightChoice(screen).performClick();
        rightChoice(screen).performClick();
        // Same rule as the word test, but the points land in gujtoeng, and the answered English
        // word is marked completed.
        assertEquals("5", stringAt("SELECT gujtoeng FROM words_score"));
        assertEquals("1", stringAt("SELECT completed FROM newwords WHERE eword=?", answer));

        screen.findViewById(R.id.enter).performClick();
        assertEquals(ShowScoreActivity.class.getName(), nextClass(screen));
        // "Line List" sits beside Next and calls ShowLineList.
        ((ViewGroup) screen.findViewById(R.id.enter).getParent()).getChildAt(0).performClick();
        assertEquals(LineListActivity.class.getName(), nextClass(screen));
        assertTrue(screen.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void wordTestsAskTheChapterFirstWordToo() throws Exception {
        // With chapter 1 cut down by keepRows, the first word by rowid must turn up within the
        // redraws below unless the pick never reaches it.
        keepRows("newwords", "1", 2);
        String first = stringAt("SELECT eword FROM newwords WHERE chno=1 ORDER BY rowid LIMIT 1");
        WordTestActivity wordTest = wordTestFromMenu().get();
        wordTest.findViewById(R.id.enter).performClick();
        GETestActivity geTest = Robolectric.buildActivity(GETestActivity.class, nextIntent(wordTest)).setup().get();
        boolean wordTestAsked = false;
        boolean geTestAsked = false;
        // 100 redraws on each screen; both flags only need to be set once, on either the shown
        // word or the expected answer.
        for (int i = 0; i < 100; i++) {
            wordTestAsked |= first.equals(text(wordTest, R.id.eword));
            geTestAsked |= first.equals(text(geTest, R.id.trueanswer));
            wordTest.PopulateNew();
            geTest.PopulateNew();
        }
        assertTrue(wordTestAsked);
        assertTrue(geTestAsked);
    }

    @Test
    public void wordChapterTapOpensItsWordsThroughOk() throws Exception {
        // WordsMainActivity's Back starts the chapter list; it changes no Globals. Turning the
        // device recreates the list; its restored fragment shows the chapters again.
        WordIndexActivity index = Robolectric.buildActivity(WordIndexActivity.class).setup().recreate().get();
        idle();
        RecyclerView rows = index.findViewById(R.id.recycler_view);
        // Two word chapters; the second row's text starts with two spaces before the Gujarati
        // chapter name.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(1)).contains("  " + stringAt("SELECT gname FROM wordindex WHERE id=2")));

        rows.getChildAt(1).performClick();
        // Tapping chapter 2 sets both Chno and the page name, and then the OK screen leads on to
        // WordsMainActivity.
        assertEquals("2", app.getChno());
        assertEquals("Page 1", app.getPageName());
        assertEquals(WordsMainActivity.class.getName(), throughOk(nextIntent(index)).getComponent().getClassName());
    }

    @Test
    public void chapterWordsShowWordMeaningPictureThenWordList() throws Exception {
        WordsMainActivity screen = wordsMainOfChapter2();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Chapter 2 has five words; the first row shows Water, its Gujarati meaning and a bitmap
        // picture.
        assertEquals(5, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertTrue(texts(first).contains("Water"));
        assertTrue(texts(first).contains(stringAt("SELECT gword FROM newwords WHERE eword='Water'")));
        assertNotNull(picture(first.findViewById(R.id.menu_image)));

        // Back starts the chapter list and finishes this screen; Enter then opens the word list.
        screen.onBackPressed();
        assertEquals(WordIndexActivity.class.getName(), nextClass(screen));
        assertTrue(screen.isFinishing());
        screen.findViewById(R.id.enter).performClick();
        assertEquals(WordsListActivity.class.getName(), nextClass(screen));
    }

    @Test
    public void wordListSpeaksEachListedWordThenAddsPoints() throws Exception {
        WordsMainActivity words = wordsMainOfChapter2();
        words.findViewById(R.id.enter).performClick();
        ActivityController<WordsListActivity> c =
                Robolectric.buildActivity(WordsListActivity.class, nextIntent(words)).setup();
        WordsListActivity screen = c.get();
        TextToSpeech tts = tts(screen);
        // The shadow engine's init listener is called by hand with SUCCESS, so the screen treats
        // speech as ready.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ListView list = screen.findViewById(R.id.listView9);
        assertEquals(5, list.getCount());

        // The first word is spoken right after the tap; the rest follow on timer ticks.
        screen.findViewById(R.id.buttonspeak).performClick();
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertEquals(listed(list, 0), shadowOf(tts).getLastSpokenText());
        // The remaining ticks (2.5 s apart) are run in place of the Timer's thread.
        for (int i = 1; i < 6; i++) {
            tick(screen, 1);
            if (i < 5) {
                assertEquals(listed(list, i), shadowOf(tts).getLastSpokenText());
            }
        }
        // Five words read aloud leave both lwords and score for chapter 2 at 5.
        assertEquals("5", stringAt("SELECT lwords FROM chapters WHERE chno=2"));
        assertEquals("5", stringAt("SELECT score FROM chapters WHERE chno=2"));

        screen.findViewById(R.id.buttonnext).performClick();
        assertEquals(WordTestActivity.class.getName(), nextClass(screen));
        c.pause().stop().destroy();
    }

    @Test
    public void myWordsListsCompletedWordsAndReadsThemWithClips() throws Exception {
        // Built directly, without the menu path, so chapter 1 words are asked.
        WordTestActivity wordTest = Robolectric.buildActivity(WordTestActivity.class).setup().get();
        wordTest.findViewById(R.id.enter).performClick();
        ActivityController<GETestActivity> ge =
                Robolectric.buildActivity(GETestActivity.class, nextIntent(wordTest)).setup();
        GETestActivity geTest = ge.get();
        String answer = text(geTest, R.id.trueanswer);
        // One right answer in the reverse test marks that word completed, which is what My Words
        // lists.
        rightChoice(geTest).performClick();
        // The My Words button finishes the reverse test and starts MyWordsActivity.
        geTest.findViewById(R.id.mywords).performClick();
        assertTrue(geTest.isFinishing());
        ge.pause().stop().destroy();

        ActivityController<MyWordsActivity> c =
                Robolectric.buildActivity(MyWordsActivity.class, nextIntent(geTest)).setup();
        MyWordsActivity screen = c.get();
        TextToSpeech tts = tts(screen);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ListView list = screen.findViewById(R.id.listView10);
        // Exactly one completed word, shown with its running number as "(1) word".
        assertEquals(1, list.getCount());
        assertTrue(texts(list.getChildAt(0)).contains("(1) " + answer));

        screen.findViewById(R.id.speakbutton).performClick();
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertEquals(answer, shadowOf(tts).getLastSpokenText());
        // Reading the list also plays a clip, whose id resolves to a raw resource.
        assertEquals("raw", screen.getResources().getResourceTypeName(clipId(screen)));
        c.pause().stop().destroy();
    }

    @Test
    public void wrongChoiceScoresNothingAndKeepsTheWord() throws Exception {
        // A screen whose wrong button really differs from the answer, so the tap below is surely
        // wrong.
        WordTestActivity wordTest = withWrongChoice(WordTestActivity.class);
        String word = text(wordTest, R.id.eword);
        wrongChoice(wordTest).performClick();
        // A wrong tap speaks "Try again !", keeps the same word and leaves the score at 0.
        assertEquals("Try again !", shadowOf(tts(wordTest)).getLastSpokenText());
        assertEquals(word, text(wordTest, R.id.eword));
        assertEquals("0", stringAt("SELECT engtoguj FROM words_score"));

        GETestActivity geTest = withWrongChoice(GETestActivity.class);
        wrongChoice(geTest).performClick();
        assertEquals("0", stringAt("SELECT gujtoeng FROM words_score"));
        // Neither wrong tap marked any word completed.
        assertEquals("0", stringAt("SELECT count(*) FROM newwords WHERE completed=1"));
    }

    @Test
    public void hindiLearnerGetsHindiMeaningsAndChapterNames() throws Exception {
        // A Hindi learner: meanings come from hword and chapter names from hname.
        app = AppState.withLanguage("Hindi");
        app.setSectionName("Vocabulary");
        WordTestActivity wordTest = Robolectric.buildActivity(WordTestActivity.class).setup().get();
        assertEquals(stringAt("SELECT hword FROM newwords WHERE chno=1 AND eword=?", text(wordTest, R.id.eword)),
                text(wordTest, R.id.trueanswer));
        GETestActivity geTest = Robolectric.buildActivity(GETestActivity.class).setup().get();
        assertEquals(stringAt("SELECT hword FROM newwords WHERE chno=1 AND eword=?", text(geTest, R.id.trueanswer)),
                text(geTest, R.id.eword));

        WordIndexActivity index = Robolectric.buildActivity(WordIndexActivity.class).setup().get();
        idle();
        RecyclerView rows = index.findViewById(R.id.recycler_view);
        assertTrue(texts(rows.getChildAt(0)).contains("  " + stringAt("SELECT hname FROM wordindex WHERE id=1")));
    }

    // --- helpers ---

    /** The main menu's " Vocabulary" row tapped, and the word test it starts. */
    private static ActivityController<WordTestActivity> wordTestFromMenu() {
        // Row 1 of the main menu is the Vocabulary entry; its intent starts the word test.
        IndexMainActivity menu = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
        row(menu, 1).performClick();
        return Robolectric.buildActivity(WordTestActivity.class, nextIntent(menu)).setup();
    }

    /**
     * Word chapter 2 tapped in the chapter list, then OK, as the user reaches its words; the words
     * as they come back after the process died.
     */
    private WordsMainActivity wordsMainOfChapter2() {
        // idle() lets the list's rows be laid out before child 1 (chapter 2) is tapped.
        WordIndexActivity index = Robolectric.buildActivity(WordIndexActivity.class).setup().get();
        idle();
        ((RecyclerView) index.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // restored builds the words screen from the intent reached through OK, as after the
        // process was killed and brought back.
        return restored(WordsMainActivity.class, throughOk(nextIntent(index)));
    }

    /** Reopens the test until one button shows a wrong choice (two random picks may repeat the answer). */
    private <T extends Activity> T withWrongChoice(Class<T> cls) {
        // Up to 30 fresh screens; each draws its choices anew. If none shows a wrong choice, the
        // test fails with an AssertionError.
        for (int i = 0; i < 30; i++) {
            T screen = Robolectric.buildActivity(cls).setup().get();
            if (wrongChoice(screen) != null) {
                return screen;
            }
        }
        throw new AssertionError("no wrong choice shown");
    }

    private static Bitmap picture(View imageView) {
        // Expects a BitmapDrawable; any other drawable makes the cast throw, and a missing
        // drawable fails on getBitmap.
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    private static String listed(ListView list, int position) {
        // The row's first text, trimmed, so that padding in the row does not break the match with
        // the spoken word.
        return texts(row(list, position)).get(0).trim();
    }
}
