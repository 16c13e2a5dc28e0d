/*
 * Robolectric tests that follow the Grammar section from a restored index through the explanation,
 * listening and jumble pages. They check the text shown, the lines spoken and chapter 1's row in
 * the grammar table. openIndex sets Globals as the main menu's Grammar entry would. openListening
 * and openJumble then chain tapChapter and each page's Next, so later pages get the intents and
 * globals that earlier taps leave. grammarRow returns score, completed, glines and gjumble in that
 * order, so a test can compare the whole row with a list of four numbers.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.button;
import static com.bralarel.anmollenglish.Screens.icon;
import static com.bralarel.anmollenglish.Screens.lastTextToSpeech;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.open;
import static com.bralarel.anmollenglish.Screens.restored;
import static com.bralarel.anmollenglish.Screens.reversed;
import static com.bralarel.anmollenglish.Screens.tapWordsInOrder;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.texts;
import static com.bralarel.anmollenglish.Screens.tick;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Grammar: index, explanation, listening and jumble, from the main menu's " Grammar" entry. */
@RunWith(RobolectricTestRunner.class)
public class GrammarJobsTest {

    /**
     * Chapter 1's four lines, in order; the spoken lines and the jumble answers are compared with
     * this list.
     */
    private static final List<String> CHAPTER1 = Arrays.asList("I drink tea every day",
            "She goes to school", "They play cricket on Sunday", "He does not eat meat");

    @Test
    public void indexListsChaptersAndTapOpensTheExplanation() throws Exception {
        GrammarIndexActivity index = openIndex("Gujarati");
        ListView list = index.findViewById(R.id.listView);

        // Both the ListView and the RecyclerView hold the two shipped chapters.
        assertEquals(2, list.getCount());
        assertEquals(2, ((RecyclerView) index.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(" Simple Past Tense", text(list.getChildAt(1), R.id.rec));
        assertEquals(" સાદો ભૂતકાળ", text(list.getChildAt(1), R.id.des));
        // Chapter 2 starts with the not-completed icon.
        assertEquals(R.drawable.not_completed_kin, icon(list.getChildAt(1), R.id.imageView6));

        Intent next = tapChapter(index, 1);
        assertEquals(GrammarDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping row 1 sets chno to "2", so the chapter number is one more than the row.
        assertEquals("2", AppState.app().getChno());
        assertEquals(" Simple Past Tense", AppState.app().getChapterTitle());
    }

    @Test
    public void explanationShowsTheChapterTextAndNextOpensListening() throws Exception {
        GrammarDetailsActivity details = open(GrammarDetailsActivity.class, tapChapter(openIndex("Gujarati"), 0));

        assertEquals("Page 1 of Chapter 1", text(details, R.id.tView2));
        ListView page = details.findViewById(R.id.listView3);
        assertEquals(" Simple Present Tense", text(page.getChildAt(0), R.id.txtSmall));
        assertTrue(text(page.getChildAt(0), R.id.txtDetails).contains("I drink tea every day."));

        // Back from the explanation returns to the index.
        details.onBackPressed();
        assertEquals(GrammarIndexActivity.class.getName(), nextClass(details));
        button(details, "Next").performClick();
        assertEquals(GrammarLinesActivity.class.getName(), nextClass(details));
    }

    @Test
    public void listeningReadsEachLineThenAddsThePoints() throws Exception {
        GrammarLinesActivity lines = openListening("Gujarati", 0);
        ListView list = lines.findViewById(R.id.listView10);
        assertEquals(4, list.getCount());
        assertEquals(" I drink tea every day", text(list.getChildAt(0), R.id.txtSmall));
        assertEquals(" હું રોજ ચા પીઉં છું.", text(list.getChildAt(0), R.id.txtDetails));

        // The default locale is made available to the shadow engine before onInit runs.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // The engine that the listening page created.
        TextToSpeech tts = lastTextToSpeech();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Button speak = lines.findViewById(R.id.buttonspeak2);
        speak.performClick();
        assertEquals("Stop", speak.getText().toString());
        // The test ticks in place of the screen's Timer: one line a tick, then the points.
        tick(lines, 5);

        List<String> spoken = shadowOf(tts).getSpokenTextList();
        assertEquals(CHAPTER1, spoken.subList(0, 4));
        // The fifth spoken text announces 20 points: four lines at 5 each.
        assertTrue(spoken.get(4).contains("20 points"));
        assertEquals("Speak", speak.getText().toString());
        // Score and glines are both 20, and neither the completed flag nor any jumble points are
        // set yet.
        assertEquals(Arrays.asList(20, 0, 20, 0), grammarRow("1"));

        lines.findViewById(R.id.buttonnext2).performClick();
        assertEquals(GrammarJumbleActivity.class.getName(), nextClass(lines));
    }

    @Test
    public void jumbleBuildsEachLineCompletesTheChapterAndShowsItsScore() throws Exception {
        GrammarJumbleActivity jumble = openJumble("Gujarati");
        // Each of the four lines must appear in answertag in chapter order and be rebuilt from its
        // tiles.
        for (int line = 0; line < 4; line++) {
            String answer = text(jumble, R.id.answertag);
            assertEquals(CHAPTER1.get(line), answer);
            tapWordsInOrder(jumble, answer);
            assertEquals(View.VISIBLE, jumble.findViewById(R.id.imageViewWT).getVisibility());
            // The screen's 3 s advance.
            tick(jumble, 1);
        }
        assertEquals("Congratulation !", text(jumble, R.id.txtEnd));

        jumble.findViewById(R.id.buttonnext2).performClick();
        // Score 20 and gjumble 20 are four lines at 5 each; glines is 0 because this run passed
        // the listening page without speaking, and completed is 1.
        assertEquals(Arrays.asList(20, 1, 0, 20), grammarRow("1"));
        ChapterScoreActivity score = open(ChapterScoreActivity.class, nextIntent(jumble));
        List<String> shown = texts(score.getWindow().getDecorView());
        // On failure the message lists every shown text.
        assertTrue(shown.toString(), shown.contains("Grammar -  Chapter : 1"));

        button(score, "Index").performClick();
        GrammarIndexActivity index = open(GrammarIndexActivity.class, nextIntent(score));
        ListView list = index.findViewById(R.id.listView);
        // After completion chapter 1's icon changes, while chapter 2 keeps the not-completed icon.
        assertEquals(R.drawable.completed_new_kin, icon(list.getChildAt(0), R.id.imageView6));
        assertEquals(R.drawable.not_completed_kin, icon(list.getChildAt(1), R.id.imageView6));
    }

    @Test
    public void jumbleLeftRightAfterALineMovesOnWhenBack() throws Exception {
        GrammarLinesActivity lines = openListening("Gujarati", 0);
        lines.findViewById(R.id.buttonnext2).performClick();
        ActivityController<GrammarJumbleActivity> c =
                Robolectric.buildActivity(GrammarJumbleActivity.class, nextIntent(lines)).setup();
        GrammarJumbleActivity jumble = c.get();
        tapWordsInOrder(jumble, text(jumble, R.id.answertag));

        // Home pressed within the 3 s before the next line, then the app opened again.
        c.pause().resume();
        // The advance must still happen after pause and resume; waitFor holds until the second
        // line shows.
        waitFor(() -> CHAPTER1.get(1).equals(text(jumble, R.id.answertag)));
    }

    @Test
    public void jumbleInWrongOrderScoresNothing() throws Exception {
        GrammarJumbleActivity jumble = openJumble("Gujarati");
        tapWordsInOrder(jumble, reversed(text(jumble, R.id.answertag)));
        tick(jumble, 1);
        // A wrong line still moves on to the next sentence.
        assertEquals("Sentence 2 of  4", text(jumble, R.id.txtEnd));

        jumble.findViewById(R.id.buttonnext2).performClick();
        // The chapter is marked completed even though the wrong line earned no points.
        assertEquals(Arrays.asList(0, 1, 0, 0), grammarRow("1"));
    }

    @Test
    public void hindiShowsHindiNamesAndTranslationsOfTheTappedChapter() throws Exception {
        GrammarIndexActivity index = openIndex("Hindi");
        ListView list = index.findViewById(R.id.listView);
        // With Hindi chosen, the index shows the Hindi chapter names.
        assertEquals(" सामान्य भूतकाल", text(list.getChildAt(1), R.id.des));

        GrammarDetailsActivity details = open(GrammarDetailsActivity.class, tapChapter(index, 1));
        ListView page = details.findViewById(R.id.listView3);
        // The explanation shows chapter 2, the tapped row, and not chapter 1.
        assertTrue(text(page.getChildAt(0), R.id.txtDetails).contains("I watched a movie yesterday."));

        button(details, "Next").performClick();
        GrammarLinesActivity lines = open(GrammarLinesActivity.class, nextIntent(details));
        ListView rows = lines.findViewById(R.id.listView10);
        assertEquals(" I watched a movie yesterday", text(rows.getChildAt(0), R.id.txtSmall));
        // The listening rows pair each English line with its Hindi translation.
        assertEquals(" मैंने कल एक फ़िल्म देखी।", text(rows.getChildAt(0), R.id.txtDetails));
    }

    /**
     * Globals as IndexMainActivity's " Grammar" case leaves them, then the grammar index, brought
     * back after its process died.
     */
    private static GrammarIndexActivity openIndex(String langx) throws Exception {
        Globals app = AppState.withLanguage(langx);
        // The index is restored with no intent.
        app.setPaid(2); // IndexMainActivity's value for a user who has not paid
        app.setSectionName("Grammar");
        return restored(GrammarIndexActivity.class, null);
    }

    private static Intent tapChapter(GrammarIndexActivity index, int row) {
        ListView list = index.findViewById(R.id.listView);
        // The row's view, position and id are passed as the click, and id equals the row.
        list.performItemClick(list.getChildAt(row), row, row);
        return nextIntent(index);
    }

    /** Index → explanation → its Next. */
    private static GrammarLinesActivity openListening(String langx, int row) throws Exception {
        GrammarDetailsActivity details = open(GrammarDetailsActivity.class, tapChapter(openIndex(langx), row));
        button(details, "Next").performClick();
        return open(GrammarLinesActivity.class, nextIntent(details));
    }

    /** Chapter 1's listening page → its Next. */
    private static GrammarJumbleActivity openJumble(String langx) throws Exception {
        GrammarLinesActivity lines = openListening(langx, 0);
        lines.findViewById(R.id.buttonnext2).performClick();
        return open(GrammarJumbleActivity.class, nextIntent(lines));
    }

    /** score, completed, glines, gjumble of a grammar chapter. */
    private static List<Integer> grammarRow(String chno) {
        // The chapter number is bound as a query argument, and moveToFirst expects that chapter's
        // row to exist.
        Cursor c = DatabaseHandler.getInstance(AppState.app()).getReadableDatabase().rawQuery(
                "SELECT score, completed, glines, gjumble FROM grammar WHERE chno = ?", new String[]{chno});
        c.moveToFirst();
        List<Integer> row = Arrays.asList(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3));
        // The cursor is closed after the four values have been copied into the list.
        c.close();
        return row;
    }
}
