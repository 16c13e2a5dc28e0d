/*
 * Robolectric tests that drive the Conversation section from the restored chapter list through the
 * dialogue and explanation screens, the five numbered pages, the chat drill, the listen-jumble
 * page and page seven. Along the way they check the text shown, the lines spoken and the scores
 * stored for chapter 1. setUp gives each test a fresh Gujarati Globals. The helpers chain
 * menuToConversation, tapChapter and page, so a test can start on any page with the globals and
 * OkActivity intent that the earlier taps would have left. Timers that a finished line starts are
 * stopped through cancel, and scores are read back with level3.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.THANK_YOU;
import static com.bralarel.anmollenglish.Screens.answerTheRest;
import static com.bralarel.anmollenglish.Screens.chapterColumn;
import static com.bralarel.anmollenglish.Screens.choice;
import static com.bralarel.anmollenglish.Screens.clipId;
import static com.bralarel.anmollenglish.Screens.field;
import static com.bralarel.anmollenglish.Screens.fieldValue;
import static com.bralarel.anmollenglish.Screens.intAt;
import static com.bralarel.anmollenglish.Screens.keepRows;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.offered;
import static com.bralarel.anmollenglish.Screens.restored;
import static com.bralarel.anmollenglish.Screens.reversed;
import static com.bralarel.anmollenglish.Screens.tapWordsInOrder;
import static com.bralarel.anmollenglish.Screens.text;
import static com.bralarel.anmollenglish.Screens.throughOk;
import static com.bralarel.anmollenglish.Screens.tick;
import static com.bralarel.anmollenglish.Screens.tts;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The Conversation jobs, from the main menu's " Conversation" entry (SectionName "Conversation",
 * Paid normalised to 2 by IndexMainActivity) through chapter 1 of the shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {

    /**
     * The Globals that the helpers and assertions use; the Hindi test reassigns it before any
     * helper runs, so the whole chain then works on the Hindi state.
     */
    private Globals app;

    @Before
    public void setUp() throws Exception {
        // The learner's language decides which local titles and prompts the screens show, so every
        // test except the Hindi one expects Gujarati text.
        app = AppState.withLanguage("Gujarati");
    }

    // ---- jobs ----

    @Test
    public void chapterTapSetsGlobalsAndOpensDialogueThroughOk() {
        // The list is rebuilt as after a process death, so these assertions also prove that the
        // restored fragment shows the chapters again.
        ConversationActivity list = menuToConversation();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The shipped data gives two conversation chapters.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The local titles keep the two leading spaces that the list puts before them.
        assertTrue(visibleText(rows).contains("  દુકાનમાં"));

        // Row 0 is chapter 1; the assertions below check the globals this tap writes before the
        // next screen starts.
        rows.getChildAt(0).performClick();
        assertEquals("1", app.getChno());
        assertEquals("ch_1.txt", app.getChapterName());
        assertEquals("Chapter 1", app.getChapterTitle());
        assertEquals("  મિત્રને મળવું", app.getGujTitle());
        assertEquals("Page 1", app.getPageName());
        // The tap goes through OkActivity, and throughOk turns its intent into the one that
        // OkActivity starts next, here the dialogue screen.
        Intent ok = nextIntent(list);
        assertEquals(OkActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals(ShowConvDetailsActivity.class.getName(), throughOk(ok).getComponent().getClassName());
    }

    @Test
    public void dialogueTextShowsChapterAndNextOpensPageOne() {
        // The details screen is built from the intent that OkActivity passes on, so it reads the
        // globals set by the chapter tap.
        ShowConvDetailsActivity details = Robolectric.buildActivity(ShowConvDetailsActivity.class,
                throughOk(tapChapter())).setup().get();
        String shown = visibleText(details.getWindow().getDecorView());
        assertTrue(shown.contains("Page 1 of Chapter 1"));
        assertTrue(shown.contains("Ravi : Hi Neha how are you"));
        assertFalse(shown.contains("At the Shop"));

        // Screen handlers such as ShowLineList are called directly with a null View in place of
        // the tapped button.
        details.ShowLineList(null);
        assertEquals(Level3Page1Activity.class.getName(), nextClass(details));
    }

    @Test
    public void explainedDialogueLinksLinesAndSpeaksMeaning() throws Exception {
        // page("Page 4") opens the page as Page 3 would: chapter tapped, PageName set, then
        // through OkActivity.
        Level3Page4Activity page4 = Robolectric.buildActivity(Level3Page4Activity.class, page("Page 4")).setup().get();
        page4.findViewById(R.id.textView5).performClick();
        Intent chapterLink = nextIntent(page4);
        // Page 4's timers are stopped before the explanation screen is built, so neither fires
        // while that screen is tested.
        cancel(page4);
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class, chapterLink).setup().get();

        TextView dialogue = explain.findViewById(R.id.txtDetails);
        Spanned text = (Spanned) dialogue.getText();
        String line = "Where are you going";
        int at = text.toString().indexOf(line);
        // A position above 0 shows both that the line was found and that other text, the speaker,
        // comes before it.
        assertTrue(at > 0);
        ForegroundColorSpan[] colours = text.getSpans(at, at + line.length(), ForegroundColorSpan.class);
        assertTrue(colours.length > 0 && colours[0].getForegroundColor() == Color.BLUE);

        int chapter = text.toString().indexOf("Chapter");
        // The first "Chapter" in the text must carry exactly one ClickableSpan; clicking it shows
        // the word in capitals with its meaning and speaks it.
        ClickableSpan[] links = text.getSpans(chapter, chapter + 1, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(dialogue);
        assertTrue(visibleText(ShadowToast.getLatestToast().getView()).contains("CHAPTER = પ્રકરણ"));
        assertEquals("CHAPTER", shadowOf(tts(explain)).getLastSpokenText());

        explain.ShowLineList(null);
        assertEquals(Level3Page1Activity.class.getName(), nextClass(explain));
    }

    @Test
    public void pageOneReadsScriptAndScoresListening() throws Exception {
        ShowConvDetailsActivity details = Robolectric.buildActivity(ShowConvDetailsActivity.class,
                throughOk(tapChapter())).setup().get();
        details.ShowLineList(null);
        ActivityController<Level3Page1Activity> controller =
                Robolectric.buildActivity(Level3Page1Activity.class, nextIntent(details)).setup();
        Level3Page1Activity page1 = controller.get();
        ListView lines = page1.findViewById(R.id.listView10);
        // Chapter 1's script has five lines, and page 1 lists all of them.
        assertEquals(5, lines.getAdapter().getCount());
        // The shadow engine does not report readiness by itself; firing onInit with SUCCESS lets
        // the page speak.
        shadowOf(tts(page1)).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        page1.findViewById(R.id.buttonspeak2).performClick();
        // One tick speaks the first line; after five more ticks the whole script has been read and
        // scored.
        tick(page1, 1);
        assertEquals("Hi Neha how are you", shadowOf(tts(page1)).getLastSpokenText());
        tick(page1, 5);
        // 25 points for five lines is 5 per line, stored in both llines and score.
        assertEquals(25, level3("llines"));
        assertEquals(25, level3("score"));

        page1.ShowLineTest(null);
        // The page is destroyed before PageName is read, so "Page 2" must survive the page's
        // teardown.
        controller.destroy();
        assertEquals("Page 2", app.getPageName());
        assertEquals(Level3Page2Activity.class.getName(), throughOk(nextIntent(page1)).getComponent().getClassName());
    }

    @Test
    public void pageTwoRightPickScoresFive() throws Exception {
        Level3Page2Activity page2 = Robolectric.buildActivity(Level3Page2Activity.class, page("Page 2")).setup().get();
        shadowOf(tts(page2)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Once it is ready, page 2 speaks the first line, which is the sentence the learner has to
        // pick.
        String heard = shadowOf(tts(page2)).getLastSpokenText();
        assertEquals("Hi Neha how are you", heard);

        choice(page2, heard, true).performClick();
        // A second tap before the next line scores nothing more.
        choice(page2, heard, true).performClick();
        // The advance timer is stopped so the page cannot move to the next sentence while the
        // scores are read.
        page2.timer.cancel();
        // tlines is still 5 after two taps, so the second tap on the same line added nothing.
        assertEquals(5, level3("tlines"));
        assertEquals(5, level3("score"));
        // imageViewWT becomes visible when the answer is right.
        assertEquals(View.VISIBLE, page2.findViewById(R.id.imageViewWT).getVisibility());

        page2.findViewById(R.id.textView5).performClick();
        assertEquals(ExplainActivity.class.getName(), nextClass(page2));
        page2.ShowLineJumble(null);
        assertEquals(Level3Page3Activity.class.getName(), throughOk(nextIntent(page2)).getComponent().getClassName());
    }

    @Test
    public void pageTwoOfAOneLineChapterAsksThatLine() throws Exception {
        // Cutting chscript to one row for chapter 1 leaves a single sentence and no other line to
        // offer as a wrong choice.
        keepRows("chscript", "1", 1);
        Level3Page2Activity page2 = Robolectric.buildActivity(Level3Page2Activity.class, page("Page 2")).setup().get();
        shadowOf(tts(page2)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Sentence  1  of  total  1", text(page2, R.id.totalnum));
        // With one line, that line is still asked.
        assertEquals("Hi Neha how are you", text(page2, R.id.trueanswer));
    }

    @Test
    public void pageThreeLineBuiltFromTilesScoresFive() throws Exception {
        Level3Page3Activity page3 = Robolectric.buildActivity(Level3Page3Activity.class, page("Page 3")).setup().get();
        shadowOf(tts(page3)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String line = text(page3, R.id.answertag);
        assertEquals("Hi Neha how are you", line);
        // gujtext1 gives the Gujarati meaning of the line being built.
        assertEquals("હાય નેહા, તું કેમ છે?", text(page3, R.id.gujtext1));
        assertTrue(page3.findViewById(R.id.eword).isShown());
        // On page 3, eword shows the English line itself as the hint.
        assertEquals(line, text(page3, R.id.eword));

        // Tapping the tiles in the line's word order rebuilds it in answertext and earns 5 in
        // jlines.
        tapWordsInOrder(page3, line);
        cancel(page3);
        assertEquals(line, text(page3, R.id.answertext).trim());
        assertEquals(5, level3("jlines"));
        assertEquals(View.VISIBLE, page3.findViewById(R.id.imageViewWT).getVisibility());
        // Once every remaining line has been answered, eword shows the thank-you text.
        answerTheRest(page3);
        assertEquals(THANK_YOU, text(page3, R.id.eword));

        page3.findViewById(R.id.buttonnext2).performClick();
        assertEquals(Level3Page4Activity.class.getName(), throughOk(nextIntent(page3)).getComponent().getClassName());
    }

    @Test
    public void pageFourEnglishBuiltFromGujaratiScoresFive() throws Exception {
        Level3Page4Activity page4 = Robolectric.buildActivity(Level3Page4Activity.class, page("Page 4")).setup().get();
        // Page 4 shows the Gujarati in eword, and the learner builds the English held in
        // answertag.
        assertEquals("હાય નેહા, તું કેમ છે?", text(page4, R.id.eword));

        tapWordsInOrder(page4, text(page4, R.id.answertag));
        cancel(page4);
        assertEquals(5, level3("gjumble"));
        // showscore is set to 1 once page 4 has been scored.
        assertEquals(1, level3("showscore"));

        page4.ShowScore(null);
        assertEquals(Level3Page5Activity.class.getName(), throughOk(nextIntent(page4)).getComponent().getClassName());
    }

    @Test
    public void pageFiveSpeakAllScoresFiftyAndNextCompletesChapter() throws Exception {
        Level3Page5Activity page5 = Robolectric.buildActivity(Level3Page5Activity.class, page("Page 5")).setup().get();
        Button speak = page5.findViewById(R.id.speakbutton);
        speak.performClick();
        tick(page5, 1);
        assertEquals("Hi Neha how are you", shadowOf(tts(page5)).getLastSpokenText());
        // clipId gives the raw resource that the page plays; its entry name must occur in the
        // string "one two three four five".
        int clipId = clipId(page5);
        assertEquals("raw", app.getResources().getResourceTypeName(clipId));
        assertTrue("one two three four five".contains(app.getResources().getResourceEntryName(clipId)));
        assertNotNull(app.getResources().openRawResource(clipId));
        tick(page5, 5);
        // glines reaches 50 for the five lines, 10 per line, and the speak button turns into
        // Reset.
        assertEquals(50, level3("glines"));
        assertEquals("Reset", speak.getText().toString());

        page5.findViewById(R.id.nextbutton).performClick();
        // Next marks the chapter completed before the score screen opens.
        assertEquals(1, level3("completed"));
        ChapterScoreActivity score = Robolectric.buildActivity(ChapterScoreActivity.class, nextIntent(page5)).setup().get();
        // The score screen's timer is stopped so it does not fire after the test.
        score.timer.cancel();
        assertTrue(visibleText(score.getWindow().getDecorView()).contains(": 50  Points"));
    }

    @Test
    public void chatDrillChecksTypedLinesAndScores() throws Exception {
        // The chapter tap is needed only for the globals it leaves; the chat screen is built
        // without an intent.
        tapChapter();
        WhatChatActivity chat = Robolectric.buildActivity(WhatChatActivity.class).setup().get();
        ListView messages = chat.findViewById(R.id.messagesContainer);
        assertEquals("Hello Ravi", lastMessage(messages).getMessage());

        // The typed line differs in case and has a trailing space, yet item 1 is marked correct,
        // so the check ignores both.
        send(chat, "hello how are you ");
        assertEquals(1, ((ChatMessage) messages.getAdapter().getItem(1)).getIsCorrect());
        assertEquals("I am fine what about you", lastMessage(messages).getMessage());
        send(chat, "I am also fine");
        assertEquals("Nice to meet you", lastMessage(messages).getMessage());
        send(chat, "Bye");
        // After the learner's last line, convlines is 50 and level3 marks chapter 1 completed.
        assertEquals(50, chapterColumn("convlines"));
        assertEquals(1, level3("completed"));
        Button sendButton = chat.findViewById(R.id.chatSendButton);
        assertEquals("Finish", sendButton.getText().toString());

        // Finish goes back to the chapter list.
        sendButton.performClick();
        assertEquals(ConversationActivity.class.getName(), nextClass(chat));
    }

    @Test
    public void chatRowWithNoAnswerShowsThePlainSpeakerOnARecycledRow() {
        ChatMessage answered = new ChatMessage();
        answered.setIsCorrect(1);
        OkActivity host = Robolectric.buildActivity(OkActivity.class).setup().get();
        ChatAdapter adapter = new ChatAdapter(host, Arrays.asList(answered, new ChatMessage()));
        // Row 0's view, drawn for an answered message, is reused for a message with no answer; its
        // imageView2 background must go back to grey.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(host.getColor(R.color.grey),
                ((ColorDrawable) row.findViewById(R.id.imageView2).getBackground()).getColor());
    }

    @Test
    public void chatDrillWithAnEvenScriptScoresWhenTheUserSaysTheLastLine() throws Exception {
        // Four script rows give an even script in which the learner speaks the last line, so two
        // sends cover both of the learner's turns.
        keepRows("chscriptnew", "1", 4);
        tapChapter();
        WhatChatActivity chat = Robolectric.buildActivity(WhatChatActivity.class).setup().get();

        send(chat, "Hello how are you");
        send(chat, "I am also fine");

        assertEquals(50, chapterColumn("convlines"));
        // Scoring must still happen when the learner's message is the last line.
        assertEquals(1, chapterColumn("showscore"));
        assertEquals(1, level3("completed"));
        assertEquals("Finish", ((Button) chat.findViewById(R.id.chatSendButton)).getText().toString());
    }

    @Test
    public void tilePagesLeftRightAfterALineMoveOnWhenBack() throws Exception {
        ActivityController<Level3Page3Activity> c3 =
                Robolectric.buildActivity(Level3Page3Activity.class, page("Page 3")).setup();
        // Page 3 gets a ready TTS engine, as in its own test, before its line is read.
        shadowOf(tts(c3.get())).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ActivityController<Level3Page4Activity> c4 =
                Robolectric.buildActivity(Level3Page4Activity.class, page("Page 4")).setup();
        ActivityController<Level3ListenJumbleActivity> jumble =
                Robolectric.buildActivity(Level3ListenJumbleActivity.class).setup();
        // The same steps run on all three tile pages, each of which moves on after a line is
        // built.
        for (ActivityController<? extends Activity> c : Arrays.asList(c3, c4, jumble)) {
            Activity page = c.get();
            String line = text(page, R.id.answertag);
            tapWordsInOrder(page, line);
            // Home pressed within the 3 s before the next line, then the app opened again.
            c.pause().resume();
            waitFor(() -> !line.equals(text(page, R.id.answertag)));
            cancel(page);
        }
    }

    @Test
    public void listenJumbleLoadsNativeLibAndScoresFive() throws Exception {
        tapChapter();
        Level3ListenJumbleActivity jumble = Robolectric.buildActivity(Level3ListenJumbleActivity.class).setup().get();
        // The listen button speaks the line that the tiles must rebuild.
        jumble.findViewById(R.id.listen).performClick();
        String line = shadowOf(tts(jumble)).getLastSpokenText();
        assertEquals("Hi Neha how are you", line);

        tapWordsInOrder(jumble, line);
        cancel(jumble);
        // A rightly built line scores 5 in tlines, and Next leads to page 3.
        assertEquals(5, level3("tlines"));
        assertEquals(View.VISIBLE, jumble.findViewById(R.id.imageViewWT).getVisibility());

        jumble.findViewById(R.id.buttonnext2).performClick();
        assertEquals(Level3Page3Activity.class.getName(), nextClass(jumble));
    }

    @Test
    public void pageSevenSpeakAllScoresConvlines() throws Exception {
        tapChapter();
        PageSevenThree page7 = Robolectric.buildActivity(PageSevenThree.class).setup().get();
        // PageSevenThree labels itself "Page 7".
        assertEquals("Page 7", text(page7, R.id.textView6));
        page7.findViewById(R.id.speakbutton).performClick();
        tick(page7, 1);
        assertEquals("Hi Neha how are you", shadowOf(tts(page7)).getLastSpokenText());
        tick(page7, 5);
        // Reading the whole script here scores 50 in convlines and completes the chapter.
        assertEquals(50, level3("convlines"));
        assertEquals(1, level3("completed"));

        page7.findViewById(R.id.nextbutton).performClick();
        assertEquals(AllScoreActivity.class.getName(), nextClass(page7));
    }

    // ---- rules and error paths ----

    @Test
    public void wrongAnswersScoreNothing() throws Exception {
        Level3Page2Activity page2 = Robolectric.buildActivity(Level3Page2Activity.class, page("Page 2")).setup().get();
        shadowOf(tts(page2)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String heard = text(page2, R.id.trueanswer);
        // Each of the three choices is tapped except the one whose text equals the heard line,
        // ignoring case.
        for (int id : new int[] { R.id.gword1, R.id.gword2, R.id.gword3 }) {
            Button b = page2.findViewById(id);
            if (!b.getText().toString().equalsIgnoreCase(heard)) {
                b.performClick();
            }
        }
        assertEquals(0, level3("tlines"));
        // Wrong picks score nothing, and the spoken reply starts with "Wrong".
        assertTrue(shadowOf(tts(page2)).getLastSpokenText().startsWith("Wrong"));

        Level3Page4Activity page4 = Robolectric.buildActivity(Level3Page4Activity.class, page("Page 4")).setup().get();
        // Tapping the words in reverse order builds a wrong line, leaving gjumble and score at 0.
        tapWordsInOrder(page4, reversed(text(page4, R.id.answertag)));
        cancel(page4);
        assertEquals(0, level3("gjumble"));
        assertEquals(0, level3("score"));
    }

    @Test
    public void pageTwoLastSentenceStaysInRangeAndEndLocksTheChoices() throws Exception {
        Level3Page2Activity page2 = Robolectric.buildActivity(Level3Page2Activity.class, page("Page 2")).setup().get();
        shadowOf(tts(page2)).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // NewPos is read and set by reflection, so the same sentence can be asked many times.
        Field newPos = field(page2, "NewPos");
        // The distractors are drawn at random: the last sentence is asked many times over.
        for (int draw = 0; draw < 100; draw++) {
            // NewPos is reset to 4 before each call so that PopulateNew asks the last of the five
            // lines.
            newPos.setInt(page2, 4);
            page2.PopulateNew();
            assertEquals("Let us go together", text(page2, R.id.trueanswer));
            // offered counts the buttons that show the line; exactly one must show it, so no
            // random wrong choice repeats it.
            assertEquals(1, offered(page2, "Let us go together"));
        }

        // One more call runs past the last sentence and shows the end message.
        page2.PopulateNew();
        assertEquals("Congratulation !", text(page2, R.id.totalnum));
        // The message button stays tappable and reaches no closed database.
        page2.findViewById(R.id.gword1).performClick();
        // The other two choices are hidden once the end is reached.
        assertEquals(View.INVISIBLE, page2.findViewById(R.id.gword2).getVisibility());
        assertEquals(View.INVISIBLE, page2.findViewById(R.id.gword3).getVisibility());
    }

    @Test
    public void hindiLearnerGetsHindiNamesAndPrompts() throws Exception {
        // Reassigning app before menuToConversation makes the helpers set up the Hindi learner.
        app = AppState.withLanguage("Hindi");
        ConversationActivity list = menuToConversation();
        assertTrue(visibleText(list.findViewById(R.id.recycler_view)).contains("  दोस्त से मिलना"));

        Level3Page4Activity page4 = Robolectric.buildActivity(Level3Page4Activity.class, page("Page 4")).setup().get();
        cancel(page4);
        // The prompt on page 4 is in Hindi, in place of the Gujarati shown on other runs.
        assertEquals("हाय नेहा, तुम कैसी हो?", text(page4, R.id.eword));
    }

    // ---- helpers ----

    /**
     * What IndexMainActivity's " Conversation" case leaves, then the list it starts, brought back
     * after its process died; the restored fragment shows the chapters again.
     */
    private ConversationActivity menuToConversation() {
        // Paid 2 and SectionName "Conversation" are the values IndexMainActivity leaves; the list
        // is restored with no intent.
        app.setPaid(2);
        app.setSectionName("Conversation");
        return restored(ConversationActivity.class, null);
    }

    /** Taps chapter 1 in the list; returns the OkActivity intent. */
    private Intent tapChapter() {
        ConversationActivity list = menuToConversation();
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        return nextIntent(list);
    }

    /** The page a previous page opens: it sets PageName and starts OkActivity. */
    private Intent page(String pageName) {
        Intent ok = tapChapter();
        // PageName is set after the tap, because the tap sets it to "Page 1".
        app.setPageName(pageName);
        return throughOk(ok);
    }

    /** Stops the advance timers a finished line starts, so none fires into a later test. */
    private static void cancel(Activity page) {
        // The two timer fields may be null when the page never started them.
        for (String name : new String[] { "timer", "timer2" }) {
            java.util.Timer timer = (java.util.Timer) fieldValue(page, name);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private static void send(WhatChatActivity chat, String typed) {
        ((EditText) chat.findViewById(R.id.messageEdit)).setText(typed);
        chat.findViewById(R.id.chatSendButton).performClick();
    }

    private static ChatMessage lastMessage(ListView messages) {
        // The last item in the adapter is the newest message.
        return (ChatMessage) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1);
    }

    /** The texts of the visible TextViews in the view, a line each. */
    private static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE returns nothing, and so does its whole subtree, even children
        // that are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, so the output follows the order of the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static int level3(String column) {
        // Reads one column of chapter 1's level3 row as an int; only column names written in these
        // tests are passed in.
        return intAt("SELECT " + column + " FROM level3 WHERE chno=1");
    }
}
