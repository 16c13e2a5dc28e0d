package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.GrammarJobsTest.button;
import static com.bralarel.anmollenglish.GrammarJobsTest.idle;
import static com.bralarel.anmollenglish.GrammarJobsTest.nextScreen;
import static com.bralarel.anmollenglish.GrammarJobsTest.open;
import static com.bralarel.anmollenglish.GrammarJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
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

    private static final int[] CHOICES = {R.id.gword1, R.id.gword2, R.id.gword3};

    @Test
    public void idiomsListShowsEachIdiomAndReadsThemOneByOne() throws Exception {
        IdiomsActivity idioms = openIdioms();
        ListView list = idioms.findViewById(R.id.listView10);
        assertEquals(100, list.getCount());
        View row = list.getChildAt(0);
        assertEquals(" A piece of cake", text(row, R.id.txtIdiom));
        assertEquals(" ખૂબ સહેલું કામ", text(row, R.id.txtMeaning));
        assertEquals(" Very easy", text(row, R.id.txtDetails));
        assertEquals(" बहुत आसान काम", text(row, R.id.txtWord));

        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Button speak = idioms.findViewById(R.id.buttonspeak2);
        speak.performClick();
        assertEquals("Stop", speak.getText().toString());
        // The test ticks in place of the screen's Timer: one idiom and its sentence a tick.
        idioms.timer.cancel();
        for (int tick = 0; tick < 2; tick++) {
            idioms.myTimerTask.run();
            idle();
        }
        assertEquals(Arrays.asList("A piece of cake", "The test was a piece of cake.",
                "Break the ice", "He told a joke to break the ice."), shadowOf(tts).getSpokenTextList());

        idioms.findViewById(R.id.buttonnext2).performClick();
        assertEquals(IdiomTestActivity.class.getName(), nextScreen(idioms).getComponent().getClassName());
    }

    @Test
    public void rightMeaningScoresFiveAndScoreOpensTheScoreBoard() throws Exception {
        IdiomTestActivity test = openTest();
        View screen = test.getWindow().getDecorView();
        String answer = text(screen, R.id.trueanswer);
        assertEquals(meaningOf(text(screen, R.id.eword)), answer);

        choice(test, answer, true).performClick();
        // The screen's 3 s advance, ticked by the test in place of its Timer: the next idiom.
        test.timer.cancel();
        test.myTimerTask.run();
        idle();
        for (int mark : new int[]{R.id.imageViewWT, R.id.imageViewWT2, R.id.imageViewWT3}) {
            assertEquals(View.GONE, screen.findViewById(mark).getVisibility());
        }
        assertEquals(meaningOf(text(screen, R.id.eword)), text(screen, R.id.trueanswer));

        button(test, "Score").performClick();
        assertEquals(5, idiomsScore());
        ShowScoreActivity board = open(ShowScoreActivity.class, nextScreen(test));
        button(board, "Index").performClick();
        assertEquals(IdiomsActivity.class.getName(), nextScreen(board).getComponent().getClassName());
    }

    @Test
    public void wrongMeaningScoresNothingAndKeepsTheQuestion() throws Exception {
        IdiomTestActivity test = openTest();
        View screen = test.getWindow().getDecorView();
        String idiom = text(screen, R.id.eword);

        choice(test, text(screen, R.id.trueanswer), false).performClick();
        assertNull(test.timer);
        assertEquals(idiom, text(screen, R.id.eword));

        button(test, "Lines").performClick();
        assertEquals(LineListActivity.class.getName(), nextScreen(test).getComponent().getClassName());
        assertEquals(0, idiomsScore());
    }

    /** Globals as IndexMainActivity's " Idioms and Phrases" case leaves them, then OkActivity's OK. */
    private static IdiomsActivity openIdioms() throws Exception {
        Globals app = AppState.withLanguage("Gujarati");
        app.setPaid(2); // IndexMainActivity's value for a user who has not paid
        app.setSectionName("Idioms");
        OkActivity ok = open(OkActivity.class, null);
        ok.findViewById(R.id.okButton).performClick();
        return open(IdiomsActivity.class, nextScreen(ok));
    }

    private static IdiomTestActivity openTest() throws Exception {
        IdiomsActivity idioms = openIdioms();
        idioms.findViewById(R.id.buttonnext2).performClick();
        return open(IdiomTestActivity.class, nextScreen(idioms));
    }

    /** The first of the three choices whose text is (or is not) the given meaning. */
    private static Button choice(IdiomTestActivity test, String meaning, boolean right) {
        for (int id : CHOICES) {
            Button button = test.findViewById(id);
            if (button.getText().toString().equals(meaning) == right) {
                return button;
            }
        }
        throw new AssertionError("no such choice");
    }

    private static String meaningOf(String idiom) {
        Cursor c = DatabaseHandler.getInstance(AppState.app()).getReadableDatabase().rawQuery(
                "SELECT meaning FROM idioms WHERE idiom = ?", new String[]{idiom});
        assertNotEquals(0, c.getCount());
        c.moveToFirst();
        String meaning = c.getString(0);
        c.close();
        return meaning;
    }

    private static int idiomsScore() {
        Cursor c = DatabaseHandler.getInstance(AppState.app()).getReadableDatabase().rawQuery(
                "SELECT idioms FROM words_score", null);
        c.moveToFirst();
        int score = c.getInt(0);
        c.close();
        return score;
    }
}
