/*
 * Walks the idioms section from OkActivity into the idiom list, then into the idiom meaning test,
 * and on to the score board. Globals is set the way the main menu's Idioms entry leaves it.
 * Expected meanings are read from the idioms table, so the checks follow the shipped data. The
 * score is read from the idioms column of words_score. The speech engine's init callback is fired
 * by the test itself before reading aloud starts.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.button;
import static com.bralarel.anmollenglish.Screens.choice;
import static com.bralarel.anmollenglish.Screens.intAt;
import static com.bralarel.anmollenglish.Screens.lastTextToSpeech;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.open;
import static com.bralarel.anmollenglish.Screens.stringAt;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

/** Idioms: the list read aloud and the meaning test, reached through OkActivity with section Idioms. */
@RunWith(RobolectricTestRunner.class)
public class IdiomJobsTest {

    @Test
    public void idiomsListShowsEachIdiomAndReadsThemOneByOne() throws Exception {
        IdiomsActivity idioms = openIdioms();
        ListView list = idioms.findViewById(R.id.listView10);
        // The list holds all 100 rows of the idioms table, the same count that
        // getAllLinesFromIdioms returns.
        assertEquals(100, list.getCount());
        View row = list.getChildAt(0);
        // Each of the four row views begins with a space before its text from the table.
        assertEquals(" A piece of cake", text(row, R.id.txtIdiom));
        assertEquals(" ખૂબ સહેલું કામ", text(row, R.id.txtMeaning));
        assertEquals(" Very easy", text(row, R.id.txtDetails));
        assertEquals(" बहुत आसान काम", text(row, R.id.txtWord));

        // Registering the default locale makes the shadow engine report that language as available
        // when the screen checks for it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        TextToSpeech tts = lastTextToSpeech();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Button speak = idioms.findViewById(R.id.buttonspeak2);
        speak.performClick();
        // While the list is being read aloud, the button's label becomes Stop.
        assertEquals("Stop", speak.getText().toString());
        // The test ticks in place of the screen's Timer: one idiom and its sentence a tick.
        tick(idioms, 2);
        // Two ticks speak two idioms, each followed by its example sentence, in that order.
        assertEquals(Arrays.asList("A piece of cake", "The test was a piece of cake.",
                "Break the ice", "He told a joke to break the ice."), shadowOf(tts).getSpokenTextList());

        idioms.findViewById(R.id.buttonnext2).performClick();
        assertEquals(IdiomTestActivity.class.getName(), nextClass(idioms));
    }

    @Test
    public void rightMeaningScoresFiveAndScoreOpensTheScoreBoard() throws Exception {
        IdiomTestActivity test = openTest();
        View screen = test.getWindow().getDecorView();
        // trueanswer holds the correct meaning, which must equal the idioms table's meaning for
        // the idiom shown in eword.
        String answer = text(screen, R.id.trueanswer);
        assertEquals(meaningOf(text(screen, R.id.eword)), answer);

        // choice's last argument picks the button showing this text (true) or one showing another
        // text (false).
        choice(test, answer, true).performClick();
        // A second tap before the next idiom scores nothing more.
        choice(test, answer, true).performClick();
        // The screen's 3 s advance, ticked by the test in place of its Timer: the next idiom.
        tick(test, 1);
        // After the advance, all three answer marks are hidden again and a new idiom is asked with
        // its own correct meaning.
        for (int mark : new int[]{R.id.imageViewWT, R.id.imageViewWT2, R.id.imageViewWT3}) {
            assertEquals(View.GONE, screen.findViewById(mark).getVisibility());
        }
        assertEquals(meaningOf(text(screen, R.id.eword)), text(screen, R.id.trueanswer));

        button(test, "Score").performClick();
        // One right answer, even tapped twice, leaves exactly 5 in the idioms column.
        assertEquals(5, idiomsScore());
        ShowScoreActivity board = open(ShowScoreActivity.class, nextIntent(test));
        // The board's Index button leads back to the idiom list, where this test began.
        button(board, "Index").performClick();
        assertEquals(IdiomsActivity.class.getName(), nextClass(board));
    }

    @Test
    public void wrongMeaningScoresNothingAndKeepsTheQuestion() throws Exception {
        IdiomTestActivity test = openTest();
        View screen = test.getWindow().getDecorView();
        String idiom = text(screen, R.id.eword);

        choice(test, text(screen, R.id.trueanswer), false).performClick();
        // A wrong choice starts no timer, so the screen stays on the same idiom. timer is read
        // straight from the activity's field.
        assertNull(test.timer);
        assertEquals(idiom, text(screen, R.id.eword));

        button(test, "Lines").performClick();
        assertEquals(LineListActivity.class.getName(), nextClass(test));
        // Leaving for the line list after only a wrong answer leaves the idioms score at 0.
        assertEquals(0, idiomsScore());
    }

    /** Globals as IndexMainActivity's " Idioms and Phrases" case leaves them, then OkActivity's OK. */
    private static IdiomsActivity openIdioms() throws Exception {
        Globals app = AppState.withLanguage("Gujarati");
        app.setPaid(2); // IndexMainActivity's value for a user who has not paid
        app.setSectionName("Idioms");
        OkActivity ok = open(OkActivity.class, null);
        // OK starts the idioms list. nextIntent takes the intent that OK started, and open builds
        // that screen from it.
        ok.findViewById(R.id.okButton).performClick();
        return open(IdiomsActivity.class, nextIntent(ok));
    }

    private static IdiomTestActivity openTest() throws Exception {
        IdiomsActivity idioms = openIdioms();
        idioms.findViewById(R.id.buttonnext2).performClick();
        return open(IdiomTestActivity.class, nextIntent(idioms));
    }

    private static String meaningOf(String idiom) {
        return stringAt("SELECT meaning FROM idioms WHERE idiom = ?", idiom);
    }

    private static int idiomsScore() {
        return intAt("SELECT idioms FROM words_score");
    }
}
