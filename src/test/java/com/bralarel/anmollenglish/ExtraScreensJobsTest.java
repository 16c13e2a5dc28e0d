/*
 * Builds each side screen the way the main menu or the system reaches it, then checks what the
 * screen shows and where its buttons lead. The checks cover web pages loaded into a WebView, list
 * adapters and their rows, share and settings intents, a clipboard copy followed by the store
 * page, and a notification posted from a push message. Most tests first set the section name on
 * Globals, standing in for the menu entry named in the trailing comment. Screens a click would
 * start are read back from Robolectric's shadow of the activity, so no second screen is actually
 * launched.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.icon;
import static com.bralarel.anmollenglish.Screens.idle;
import static com.bralarel.anmollenglish.Screens.nextClass;
import static com.bralarel.anmollenglish.Screens.row;
import static com.bralarel.anmollenglish.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs of the videos, news feed, news item, speech help and speed, ready comments and push message.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraScreensJobsTest {

    @Test
    public void videosMenuEntryLoadsTheVideoPage() throws Exception {
        Globals app = AppState.withLanguage("Gujarati");
        app.setSectionName("Videos"); // IndexMainActivity, " English Learning Videos"
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();

        // getLastLoadedUrl reports the URL the screen handed to its WebView. Nothing is fetched.
        WebView web = video.findViewById(R.id.webView);
        assertEquals("https://www.youtube.com/playlist?list=PLAYLIST_ID_PLACEHOLDER",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsFeedLoadsTheFeedKeepsLinksInsideAndItsHeaderLinksOpenScreens() throws Exception {
        Globals app = AppState.withLanguage("Gujarati");
        app.setSectionName("facebook"); // IndexMainActivity, " Our Facebook News Feed"
        NewsFeedActivity feed = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();

        WebView web = feed.findViewById(R.id.webView);
        assertEquals("https://feed.example/page/", shadowOf(web).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true and loads the link in the same WebView, so a
        // followed feed link stays inside the screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://feed.example/page/2"));
        assertEquals("https://feed.example/page/2", shadowOf(web).getLastLoadedUrl());

        // links and screens are paired by index. nextClass gives the class of the activity each
        // header click started.
        int[] links = {R.id.textView4, R.id.textView5, R.id.textView6};
        Class<?>[] screens = {IndexMainActivity.class, AllScoreActivity.class, ReadFirstActivity.class};
        for (int i = 0; i < links.length; i++) {
            feed.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), nextClass(feed));
        }
    }

    @Test
    public void newsItemShowsOneRowFromTheChapterTitle() throws Exception {
        // Only the database is prepared for this screen; no language is stored.
        Globals app = AppState.withDatabase();
        // Nothing in the app sets a title of the form "url=headline".
        app.setChapterTitle("https://feed.example/page/1=&#2709;&#2733; news");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ListView list = home.findViewById(R.id.listView5);
        // The adapter must hold exactly one row. Its headline is the part of the title after "=",
        // with the HTML numeric entities turned into characters.
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("કભ news", text(row, R.id.news_headline));
        assertEquals("Bralarel English", text(row, R.id.news_reporter));
        // The date changes from run to run, so only its shape is checked: two, two and four
        // digits, then a time with two digits in each part.
        assertTrue(text(row, R.id.news_date)
                .matches("\\d\\d-\\d\\d-\\d{4} : \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void speechHelpShowsRowsWithPicturesOpensSettingsAndShares() throws Exception {
        Globals app = AppState.withLanguage("Gujarati");
        app.setSectionName("Help"); // IndexMainActivity, " Help - Speech Problem ?"
        SpeechRateActivity help = Robolectric.buildActivity(SpeechRateActivity.class).setup().get();

        ListView list = help.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Row i must show description[i] next to the drawable at the same index. icon() gives the
        // resource id set on the row's image.
        int[] pictures = {R.drawable.s_speechrate1, R.drawable.s_speechrate2};
        for (int i = 0; i < 2; i++) {
            View row = row(list, i);
            assertEquals(help.description[i], text(row, R.id.text));
            assertEquals(pictures[i], icon(row, R.id.image));
        }

        // ShowShare and ShowSettings are called directly as button handlers, so null stands in for
        // the tapped view.
        help.ShowShare(null);
        Intent chooser = shadowOf(help).getNextStartedActivity();
        // The started intent is a chooser. The share intent itself sits in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.bralarel.anmollenglish"));

        help.ShowSettings(null);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(help).getNextStartedActivity().getAction());
        // Opening the speech settings also finishes the help screen.
        assertTrue(help.isFinishing());
    }

    @Test
    public void speechSpeedInHindiShowsTheHindiRows() throws Exception {
        Globals app = AppState.withLanguage("Hindi");
        app.setSectionName("SpeechRate"); // IndexMainActivity, " Setting speed of speech"
        SpeechRateActivity speed = Robolectric.buildActivity(SpeechRateActivity.class).setup().get();

        ListView list = speed.findViewById(R.id.listView);
        View row = row(list, 1);
        // With Hindi chosen, row 1 shows descriptionhindi[1] instead of description[1].
        assertEquals(speed.descriptionhindi[1], text(row, R.id.text));
    }

    @Test
    public void readyCommentTapCopiesItAndOpensTheStorePage() throws Exception {
        AppState.withDatabase();
        ReadyCommentsActivity comments = Robolectric.buildActivity(ReadyCommentsActivity.class).setup().get();

        ListView list = comments.findViewById(R.id.listView);
        assertEquals(15, list.getAdapter().getCount());
        // idle() comes before getChildAt, because the rows only exist as child views once the list
        // has been laid out.
        idle();
        View row = list.getChildAt(2);
        // performItemClick with position and id 2 runs the list's item listener for the third
        // comment.
        list.performItemClick(row, 2, 2);

        ClipboardManager clipboard = (ClipboardManager) comments.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tapped comment becomes the first item of the primary clip, and then the store page
        // opens with ACTION_VIEW.
        assertEquals(comments.description[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent store = shadowOf(comments).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.bralarel.anmollenglish",
                store.getData().toString());
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheLanguageScreen() throws Exception {
        // This test sets up no database or language. It stores only the user name in UserDetails,
        // which the notification text begins with.
        Globals app = AppState.app();
        app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit()
                .putString("UserName", "Ann Lee").commit(); // SplashActivity, after sign-in
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // The MSG_KEY data entry is joined to the stored user name to form the text checked below.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm")
                .addData(ApplicationConstants.MSG_KEY, ", a new lesson is ready").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) looks a notification up by id, so the service must post it under id
        // 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Ann Lee, a new lesson is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.icon225x225, notification.getSmallIcon().getResId());
        // The content intent's saved intent names EnterActivity, so tapping the notification opens
        // that screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EnterActivity.class.getName(), open.getComponent().getClassName());
    }
}
