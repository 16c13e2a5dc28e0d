/*
 * Checks that a fresh DatabaseHandler, after copying the bundled lesson database, answers each of
 * its list queries with the row counts of the shipped data. The language is set to Gujarati before
 * any query runs.
 */
package com.bralarel.anmollenglish;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipped lesson database, copied at first start, answers DatabaseHandler's list methods. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void copiedDatabaseServesEveryList() throws Exception {
        Globals app = AppState.withDatabase();
        // The language is set on Globals alone, not in preferences, before the handler is fetched.
        // The last assertion ties the ID of the first level-one chapter to this choice.
        app.setLangx("Gujarati");
        DatabaseHandler db = DatabaseHandler.getInstance(app);

        assertEquals(3, db.getLevelOneChapters().size());
        assertEquals(2, db.getLevel3Chapters().size());
        assertEquals(2, db.getNativeChapters().size());
        assertEquals(2, db.getGrammarIndex().size());
        assertEquals(2, db.getWordIndex().size());
        assertEquals(100, db.getAllLinesFromIdioms().size());
        assertEquals(5, db.getAllLinesFromChapter("1").size());
        assertEquals(5, db.getAllWordsFromChapter("2").size());
        assertEquals("Chapter list in Gujarati", "1", db.getLevelOneChapters().get(0).getID());
    }
}
