/*
 * Writes points through real lesson pages, or straight into the database, and then checks what the
 * chapter score, all-chapters and score board screens show and where each of them leads.
 * earnNativePoints and earnSpokenPoints play pages under the shared Globals and database
 * singleton, so the points they store are what the score screens read later in the same test.
 * Screens are followed with Screens.next, which checks the started class and whether the old
 * screen is finishing. tearDown's closeAll ends every screen that start() built, so their timers
 * cannot run into the next test.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.chapter;
import static com.bralarel.anmollenglish.Screens.closeAll;
import static com.bralarel.anmollenglish.Screens.icon;
import static com.bralarel.anmollenglish.Screens.lastTextToSpeech;
import static com.bralarel.anmollenglish.Screens.next;
import static com.bralarel.anmollenglish.Screens.rightChoice;
import static com.bralarel.anmollenglish.Screens.row;
import static com.bralarel.anmollenglish.Screens.start;
import static com.bralarel.anmollenglish.Screens.tapWordsInOrder;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The score screens (chapter score, all chapters, score board), showing the points that lesson
 * pages wrote in the same test.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreJobsTest {

    /**
     * Replaced by the Hindi test before it earns any points; the helpers set section and page
     * names on this field.
     */
    private Globals app;

    @Before
    public void setUp() throws Exception {
        // A Gujarati learner, so the row labels asserted below are the Gujarati ones.
        app = AppState.withLanguage("Gujarati");
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys each screen start() opened that is not yet destroyed, then
        // empties the list.
        closeAll();
    }

    @Test
    public void chapterScoreShowsPagePointsTotalAndIconThenLinksOn() {
        // Page 3 is returned paused, after 5 points on page 2 and 5 on page 3.
        NativePage3Activity page3 = earnNativePoints();
        page3.findViewById(R.id.buttonnext2).performClick();
        ChapterScoreActivity score = next(page3, ChapterScoreActivity.class);
        // The screen's own timer is cancelled so that it does not fire during the checks.
        score.timer.cancel();

        // row() asks the adapter for a fresh view of position 0, with no view to reuse.
        View row = row(score.findViewById(R.id.listView5), 0);
        assertEquals("Native Speech -  Chapter : 1", text(row, R.id.chnox));
        // The labels are compared exactly, spacing included: page 1 has one space before Points,
        // pages 2 and 3 have two.
        assertEquals("Page 1 - વાક્યો  સાંભળવા  માટે : 0 Points", text(row, R.id.txtLLines));
        assertEquals("Page 2 - સાંભળીને વાક્ય શોધવા માટે : 5  Points", text(row, R.id.txtTLines));
        assertEquals("Page 3 - વિચારીને વાકય બનાવવા માટે : 5  Points", text(row, R.id.txtJLines));
        // The total of 10 is 0 + 5 + 5 from the three page lines.
        assertEquals("આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : 10", text(row, R.id.txtTotal));
        // A total of 10 shows the not_good icon.
        assertEquals(R.drawable.not_good, icon(row, R.id.imagePreformance));

        // Null stands in for the tapped view that the layout's onClick would pass.
        score.ShowTotalScore(null);
        next(score, AllScoreActivity.class);
        score.ShowIndex(null);
        next(score, NativeSpeechListActivity.class);
    }

    @Test
    public void allScoreListsEachChapterWithPointsSectionBySection() {
        earnNativePoints();
        // Adds a second chapter with points, in Spoken English, so that two sections have scores.
        Level1Page1Activity page1 = earnSpokenPoints();
        page1.findViewById(R.id.textView5).performClick();
        // Page 1 opens the list without finishing itself, hence false.
        AllScoreActivity all = next(page1, AllScoreActivity.class, false);

        ListView list = all.findViewById(R.id.listView);
        // One row per chapter with points: Spoken English first, then the native chapter.
        assertEquals(2, list.getAdapter().getCount());
        View spoken = row(list, 0);
        assertEquals("Spoken English - Chapter : 1", text(spoken, R.id.chnox));
        // 25 comes from the six ticks of earnSpokenPoints.
        assertEquals("Page 1 - વાક્યો  સાંભળવા  માટે : 25 Points", text(spoken, R.id.txtLLines));
        assertEquals("આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : 25", text(spoken, R.id.txtTotal));
        View advanced = row(list, 1);
        assertEquals("Native English - Chapter : 1", text(advanced, R.id.chnox));
        assertEquals("Page 3 - વિચારીને વાકય બનાવવા માટે : 5 Points", text(advanced, R.id.txtJLines));
        // 5 from page 2 plus 5 from page 3.
        assertEquals("આ ચેપ્ટરમાં તમારો ટોટલ સ્કોર : 10", text(advanced, R.id.txtTotal));
        assertEquals(R.drawable.not_good, icon(advanced, R.id.imagePreformance));

        all.findViewById(R.id.button51).performClick();
        next(all, RecipeListActivity.class);
        all.ShowFullScore(null);
        next(all, ShowScoreActivity.class);
    }

    @Test
    public void scoreBoardTotalsEachSectionAndRowTapOpensItsScores() {
        earnNativePoints();
        Level1Page1Activity page1 = earnSpokenPoints();
        page1.findViewById(R.id.textView5).performClick();
        AllScoreActivity scores = next(page1, AllScoreActivity.class, false);
        scores.ShowFullScore(null);
        ShowScoreActivity board = next(scores, ShowScoreActivity.class);

        ListView list = board.findViewById(R.id.listView);
        // Row 1 holds the 25 spoken points and row 2 the 10 native points.
        assertEquals("25 Points", text(row(list, 1), R.id.cscorex));
        assertEquals("10 Points", text(row(list, 2), R.id.cscorex));
        // The board total is 25 + 10 = 35, written with two spaces before Points.
        assertEquals("35  Points", text(board, R.id.textTotal));
        // Row 0 always shows the gauge; rows 1 to 6 show not_good at these low scores, so the list
        // has at least seven rows.
        assertEquals(R.drawable.score_gauge, icon(row(list, 0), R.id.imageView6));
        for (int i = 1; i < 7; i++) {
            assertEquals("row " + i, R.drawable.not_good, icon(row(list, i), R.id.imageView6));
        }

        // Tapping row 1 sets the section to "Level 1" and starts AllScoreActivity.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("Level 1", app.getSectionName());
        AllScoreActivity all = next(board, AllScoreActivity.class);
        all.ShowFullScore(null);
        ShowScoreActivity board2 = next(all, ShowScoreActivity.class);
        // The board's index handler leads to RecipeListActivity.
        board2.ShowIndexPage(null);
        next(board2, RecipeListActivity.class);
    }

    @Test
    public void ratingIconsFollowEachRowsOwnScoreAndBackGoesToTheSection() {
        // Points as the grammar pages, the vocabulary quizzes and an earlier version leave them.
        SQLiteDatabase db = DatabaseHandler.getInstance(app).getWritableDatabase();
        // Only the grammar row of chapter 1 gets 3500 glines.
        ContentValues grammar = new ContentValues();
        grammar.put("glines", 3500);
        db.update("grammar", grammar, "chno = ?", new String[] {"1"});
        ContentValues words = new ContentValues();
        // A null where clause updates every words_score row.
        words.put("engtoguj", 12000);
        db.update("words_score", words, null, null);
        ContentValues rewards = new ContentValues();
        // Every rewards row gets prevscore 30000.
        rewards.put("prevscore", 30000);
        db.update("rewards", rewards, null, null);
        // The section name chooses where back leads: Grammar goes to GrammarIndexActivity.
        app.setSectionName("Grammar");

        // No intent is passed; start() records the screen so that closeAll ends it.
        ShowScoreActivity board = start(ShowScoreActivity.class, null).get();

        ListView list = board.findViewById(R.id.listView);
        // Rows 4 to 6 take their icons from their own scores, not from the total.
        assertEquals(R.drawable.good, icon(row(list, 4), R.id.imageView6));
        assertEquals(R.drawable.very_good, icon(row(list, 5), R.id.imageView6));
        assertEquals(R.drawable.good, icon(row(list, 6), R.id.imageView6));
        // 45500 is 3500 + 12000 + 30000, the three values written above; no lesson points were
        // earned in this test.
        assertEquals("45500  Points", text(board, R.id.textTotal));
        board.onBackPressed();
        next(board, GrammarIndexActivity.class);

        // A second board is built after back, and tapping its row 2 sets "Level 2".
        ShowScoreActivity again = start(ShowScoreActivity.class, null).get();
        ListView rows = again.findViewById(R.id.listView);
        rows.performItemClick(row(rows, 2), 2, 2);
        assertEquals("Level 2", app.getSectionName());
        next(again, AllScoreActivity.class);
    }

    @Test
    public void hindiLearnerReadsHindiLabels() throws Exception {
        // The Hindi Globals are set before any points are earned, so the pages and the score
        // screens all run with Hindi.
        app = AppState.withLanguage("Hindi");
        NativePage3Activity page3 = earnNativePoints();
        page3.findViewById(R.id.buttonnext2).performClick();
        ChapterScoreActivity score = next(page3, ChapterScoreActivity.class);
        score.timer.cancel();
        // The Hindi label keeps its own spacing before the colon and before Points.
        assertEquals("Page 2 - सुनकर वाक्य बनाने के लिए  : 5  Points",
                text(row(score.findViewById(R.id.listView5), 0), R.id.txtTLines));

        score.ShowTotalScore(null);
        AllScoreActivity all = next(score, AllScoreActivity.class);
        assertEquals(" इस चैप्टर में आपका टोटल स्कोर  : 10",
                text(row(all.findViewById(R.id.listView), 0), R.id.txtTotal));
    }

    /**
     * Native Speech chapter 1 as the menu and chapter tap leave it: one right choice on page 2
     * (+5 tlines) and one built sentence on page 3 (+5 jlines). Returns page 3, paused.
     */
    private NativePage3Activity earnNativePoints() {
        // Globals are set as the menu and chapter tap leave them: section, then chapter 1 at Page
        // 2.
        app.setSectionName("Native Speech");
        chapter("1", "Page 2");
        ActivityController<NativePage2Activity> c2 = start(NativePage2Activity.class, null);
        // The button holding the hidden answer gives page 2's 5 points.
        rightChoice(c2.get()).performClick();
        // Page 2 is ended through its controller before page 3 is built.
        c2.pause().stop().destroy();
        app.setPageName("Page 3");
        ActivityController<NativePage3Activity> c3 = start(NativePage3Activity.class, null);
        // The test reports the engine ready by calling the page's init listener with SUCCESS.
        shadowOf(lastTextToSpeech()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Taps tiles in the order of the hidden answer sentence, each tile once, for page 3's 5
        // points.
        tapWordsInOrder(c3.get(), text(c3.get(), R.id.answertag));
        // Paused but not destroyed, so the caller can still tap its next button.
        return c3.pause().get();
    }

    /**
     * Spoken English chapter 1, page 1 (Level1Page1Activity): every sentence heard, +25 llines.
     */
    private Level1Page1Activity earnSpokenPoints() {
        // A second section, chapter 1, page 1.
        app.setSectionName("Spoken English");
        chapter("1", "Page 1");
        Level1Page1Activity page1 = start(Level1Page1Activity.class, null).get();
        // Starts the reading of the sentences.
        page1.findViewById(R.id.buttonspeak2).performClick();
        // tick cancels the page's Timer and runs its task six times, idling after each; with these
        // six ticks every sentence has been heard and 25 points are stored.
        tick(page1, 6);
        return page1;
    }
}
