package com.bralarel.anmollenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

/**
 * Test helper shared by the job tests: builds the screens the app starts, plays the host's part
 * (taps, the screens' timers, waits) and reads back what the screens show and store.
 */
final class Screens {

    private Screens() {
    }

    // ---- screens the app starts ----

    /** The next screen started, past the speech-data check the lesson pages ask for first. */
    static Intent nextIntent(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        assertNotNull("no screen started", intent);
        return intent;
    }

    static String nextClass(Activity from) {
        return nextIntent(from).getComponent().getClassName();
    }

    /** The screen the intent names, built from it as the system would. */
    static Activity started(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the screen from the intent and lets the main looper run. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The screen as Android builds it again after its process died while it was shown: a new
     * instance from the saved state, its fragments restored but none retained.
     */
    static <T extends Activity> T restored(Class<T> screen, Intent intent) {
        Bundle saved = new Bundle();
        Robolectric.buildActivity(screen, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        T activity = Robolectric.buildActivity(screen, intent).setup(saved).get();
        idle();
        return activity;
    }

    /** The OkActivity an intent starts, its OK tapped; returns the screen OK starts. */
    static Intent throughOk(Intent okIntent) {
        assertEquals(OkActivity.class.getName(), okIntent.getComponent().getClassName());
        OkActivity ok = Robolectric.buildActivity(OkActivity.class, okIntent).setup().get();
        ok.findViewById(R.id.okButton).performClick();
        return nextIntent(ok);
    }

    /** Every screen start() builds; closeAll() (after each test) ends those left open, timers too. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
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

    /** Starts the screen that from started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen, boolean finishes) {
        Intent intent = nextIntent(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(finishes, from.isFinishing());
        return start(screen, intent).get();
    }

    /** Globals as the chapter tap and OkActivity leave them. */
    static void chapter(String chno, String page) {
        Globals app = AppState.app();
        app.setChno(chno);
        app.setChapterName("ch_" + chno + ".txt");
        app.setPageName(page);
    }

    // ---- what a screen shows ----

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of every TextView in the view, in layout order. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The main menu's row at position, scrolled into view as a user would. */
    static View row(IndexMainActivity menu, int position) {
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource an ImageView shows. */
    static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A text of the latest toast's own layout. */
    static String toastText(int id) {
        assertNotNull(ShadowToast.getLatestToast());
        return text(ShadowToast.getLatestToast().getView(), id);
    }

    /** The raw resource the screen's VideoView plays. */
    static int clipId(Activity screen) {
        String clip = shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString();
        return Integer.parseInt(clip.substring(clip.lastIndexOf('/') + 1));
    }

    /** A button by its label (some buttons of these layouts have no id). */
    static Button button(Activity activity, String label) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * The first choice button that holds the answer (right) or another text (wrong), compared as
     * the screens compare; null when there is none.
     */
    static Button choice(Activity page, String answer, boolean right) {
        for (int id : new int[] {R.id.gword1, R.id.gword2, R.id.gword3}) {
            Button b = page.findViewById(id);
            if (b.getText().toString().equalsIgnoreCase(answer) == right) {
                return b;
            }
        }
        return null;
    }

    /** How many choice buttons hold the answer (case ignored). */
    static int offered(Activity page, String answer) {
        int count = 0;
        for (int id : new int[] {R.id.gword1, R.id.gword2, R.id.gword3}) {
            count += ((Button) page.findViewById(id)).getText().toString().equalsIgnoreCase(answer) ? 1 : 0;
        }
        return count;
    }

    /** The choice button that holds the hidden answer. */
    static Button rightChoice(Activity page) {
        return choice(page, text(page, R.id.trueanswer), true);
    }

    static Button wrongChoice(Activity page) {
        return choice(page, text(page, R.id.trueanswer), false);
    }

    // ---- the host's part ----

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid's word tiles in the order of the sentence's words, each tile once (scrolled to, if below). */
    static void tapWordsInOrder(Activity page, String sentence) {
        idle();
        GridView grid = page.findViewById(R.id.gridview1);
        boolean[] used = new boolean[grid.getCount()];
        int tapped = 0;
        for (String word : sentence.split(" ")) {
            for (int i = 0; i < grid.getCount(); i++) {
                ViewGroup tile = (ViewGroup) grid.getAdapter().getView(i, null, grid);
                if (!used[i] && ((TextView) tile.getChildAt(0)).getText().toString().equals(word)) {
                    used[i] = true;
                    tapped++;
                    grid.performItemClick(tile, i, 0);
                    break;
                }
            }
        }
        assertEquals(sentence.split(" ").length, tapped);
    }

    /** What the tile pages write in their sentence line at the end, for a Gujarati learner. */
    static final String THANK_YOU = "\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6 ! ";

    /** After an answered sentence: the advance, then every sentence still to come built right, to the end. */
    static void answerTheRest(Activity page) {
        GridView grid = page.findViewById(R.id.gridview1);
        tick(page, 1);
        for (int i = 0; i < 20 && grid.getVisibility() == View.VISIBLE; i++) {
            tapWordsInOrder(page, text(page, R.id.answertag));
            tick(page, 1);
        }
    }

    /** The sentence's words in reverse order. */
    static String reversed(String sentence) {
        String[] words = sentence.split(" ");
        StringBuilder out = new StringBuilder();
        for (int i = words.length - 1; i >= 0; i--) {
            out.append(words[i]).append(i > 0 ? " " : "");
        }
        return out.toString();
    }

    /** Taps the link that covers exactly the first place of the text (case ignored). */
    static void tapLink(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int start = spanned.toString().toUpperCase().indexOf(text.toUpperCase());
        int end = start + text.length();
        assertTrue(text, start >= 0);
        for (ClickableSpan span : spanned.getSpans(start, end, ClickableSpan.class)) {
            if (spanned.getSpanStart(span) == start && spanned.getSpanEnd(span) == end) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link on " + text);
    }

    /**
     * Plays the screen's Timer: the real one is stopped and its task (myTimerTask) runs once a
     * tick, the main looper idled after each.
     */
    static void tick(Activity page, int ticks) {
        Timer timer = (Timer) fieldValue(page, "timer");
        if (timer != null) {
            timer.cancel();
        }
        Runnable task = (Runnable) fieldValue(page, "myTimerTask");
        for (int i = 0; i < ticks; i++) {
            task.run();
            idle();
        }
    }

    /** Lets the screens' Timer threads fire, running what they post to the main thread, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen's own speech engine. */
    static TextToSpeech tts(Activity screen) {
        return (TextToSpeech) fieldValue(screen, "tts");
    }

    static TextToSpeech lastTextToSpeech() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    // ---- what the app stores ----

    /** The first column of the query's first row in the app's database (0 for null). */
    static int intAt(String sql, String... args) {
        try (Cursor c = database().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The first column of the query's first row in the app's database; null when no row. */
    static String stringAt(String sql, String... args) {
        try (Cursor c = database().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** A column of chapter 1 in the Spoken English table. */
    static int chapterColumn(String column) {
        return intAt("SELECT " + column + " FROM chapters WHERE chno = ?", "1");
    }

    /** Leaves the chapter only its first rows of the table, as a short chapter would be shipped. */
    static void keepRows(String table, String chno, int rows) {
        DatabaseHandler.getInstance(AppState.app()).getWritableDatabase().execSQL(
                "DELETE FROM " + table + " WHERE chno = ? AND rowid NOT IN"
                        + " (SELECT rowid FROM " + table + " WHERE chno = ? ORDER BY rowid LIMIT ?)",
                new Object[] {chno, chno, rows});
    }

    private static SQLiteDatabase database() {
        return DatabaseHandler.getInstance(AppState.app()).getReadableDatabase();
    }

    static String asset(String name) throws Exception {
        try (InputStream in = AppState.app().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- fields the screens keep to themselves ----

    /** A field of the object's class or of a class it extends, opened for the test. */
    static Field field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }

    static Object fieldValue(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
