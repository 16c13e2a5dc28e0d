/*
 * Drives the membership and earning screens under Robolectric for an unpaid learner and checks
 * what they copy, show, store, load and post. unpaidUser prepares the shared Globals and the
 * "UserDetails" prefs before any screen is built, and setUp gives the fake web layer the reply
 * that the score upload receives. Each test builds a screen, taps a link or button, follows the
 * intent that screen started with nextIntent, and then checks the clipboard, the toast layout, the
 * database, the WebView's last URL and the recorded request.
 */
package com.bralarel.anmollenglish;

import static com.bralarel.anmollenglish.Screens.asset;
import static com.bralarel.anmollenglish.Screens.intAt;
import static com.bralarel.anmollenglish.Screens.nextIntent;
import static com.bralarel.anmollenglish.Screens.tapLink;
import static com.bralarel.anmollenglish.Screens.toastText;
import static com.bralarel.anmollenglish.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs of the membership screens (RegisterActivity, RegisterNextActivity) and the earning screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest {

    /**
     * The score upload address; setUp registers a reply for it, and the checkout test expects the
     * first recorded request to go here.
     */
    private static final String SCORE_SERVER = "https://www.scoreserver.example/savescore_app.php";

    /**
     * The Globals for the current test, kept so that a test can read the paid flag back after the
     * screens have run.
     */
    private Globals app;

    /** An unpaid user after IndexMainActivity: prefs from SplashActivity, Globals copied, Paid 2. */
    private void unpaidUser(String langx) throws Exception {
        // Each setter below and the prefs write go to this instance, which the screens built later
        // read.
        app = AppState.withLanguage(langx);
        // commit() writes synchronously, so the name and email are stored before the first
        // activity is set up.
        app.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit()
                .putString("UserName", "Ann Lee").putString("email", "ann@example.com").commit();
        app.setAppUser("Ann Lee");
        app.setEmail("ann@example.com");
        // Paid 2 is the value this test treats as unpaid; the checkout test asserts that it is
        // still 2 at the end.
        app.setPaid(2);
    }

    @Before
    public void setUp() {
        // The fake web layer is reset before each test, so the request list checked later holds
        // only that test's traffic.
        FakeWeb.reset();
        FakeWeb.page(SCORE_SERVER, "saved");
    }

    @Test
    public void membershipCopiesPaymentLinksAndCheckoutLoadsThePaymentPageAndPostsTheScore() throws Exception {
        unpaidUser("Gujarati");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        TextView details = register.findViewById(R.id.txtDetails);
        assertTrue(details.getText().toString().startsWith("Welcome to Bralarel English"));
        ClipboardManager clipboard = (ClipboardManager) register.getSystemService(Context.CLIPBOARD_SERVICE);
        // tapLink finds the ClickableSpan that covers exactly this text, ignoring case, and calls
        // its onClick as a tap would.
        tapLink(details, "demopayee@okaxis");
        assertEquals("demopayee@okaxis", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The message is read from a view inside the toast's custom layout, by id.
        assertEquals("UPI ID કોપી કરી. ", toastText(R.id.Gujtext));
        tapLink(details, "E Mail : help@learnapp.example");
        assertEquals("help@learnapp.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the two link taps, the first rewards row reads ptried 1.
        assertEquals(1, intAt("SELECT ptried FROM rewards"));

        register.findViewById(R.id.buttonnext).performClick();
        // nextIntent skips started intents that have no component, so this is the explicit screen
        // intent.
        Intent next = nextIntent(register);
        assertEquals(RegisterNextActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from that intent, so it gets whatever extras RegisterActivity put on
        // it.
        RegisterNextActivity checkout = Robolectric.buildActivity(RegisterNextActivity.class, next).setup().get();

        TextView mobile = checkout.findViewById(R.id.textCustomer);
        // A non-empty number; the empty case is covered by the next test.
        mobile.setText("9000000001");
        checkout.findViewById(R.id.buttonnext).performClick();

        WebView web = checkout.findViewById(R.id.webView);
        assertEquals("https://imjo.in/AQq3RP", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, checkout.findViewById(R.id.buttonnext2).getVisibility());
        // The click does not record the post at once; waitFor sleeps 100 ms and idles the main
        // looper for up to 100 rounds, then fails.
        waitFor(() -> !FakeWeb.requests().isEmpty());
        FakeWeb.Request post = FakeWeb.requests().get(0);
        assertEquals(SCORE_SERVER, post.url);
        assertEquals("POST", post.method);
        // Form encoding turns the space into + and @ into %40; the date-time part is date digits,
        // +, then digits, % and A, which covers colons sent as %3A; the body is also the failure
        // message.
        assertTrue(post.body, post.body.matches(
                "username=Ann\\+Lee&email=ann%40example\\.com&Score=\\d+&datex=\\d{4}-\\d\\d-\\d\\d\\+[\\d%A]+"));
        // Loading the payment page and posting the score leave the paid flag unchanged.
        assertEquals("still unpaid", 2, app.getPaid());
    }

    @Test
    public void checkoutRefusesAnEmptyMobileNumber() throws Exception {
        unpaidUser("Gujarati");
        RegisterNextActivity checkout = Robolectric.buildActivity(RegisterNextActivity.class).setup().get();

        // The mobile field is left empty before the tap.
        checkout.findViewById(R.id.buttonnext2).performClick();

        assertEquals(" Please enter mobile number. ", toastText(R.id.text));
        // No URL was loaded, and the first button stays visible.
        assertNull(shadowOf((WebView) checkout.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.buttonnext).getVisibility());
    }

    @Test
    public void hindiMembershipShowsTheHindiTextAndCopyMessage() throws Exception {
        unpaidUser("Hindi");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        TextView details = register.findViewById(R.id.txtDetails);
        // The whole text must equal the asset file, read as UTF-8.
        assertEquals(asset("payment_info_hindi.txt"), details.getText().toString());
        tapLink(details, "E Mail : help@learnapp.example");
        assertEquals("Help इ मेल कोपी हो गया है.", toastText(R.id.Gujtext));
    }

    @Test
    public void collectCoinsOpensTheEarningTextWithItsHighlightedWords() throws Exception {
        unpaidUser("Gujarati");
        // The section name decides the screen OkActivity starts; with paid not 1, "Coins" leads to
        // EarningActivity.
        app.setSectionName("Coins"); // IndexMainActivity, " Collect Coins" with paid != 1
        OkActivity ok = Robolectric.buildActivity(OkActivity.class).setup().get();
        ok.findViewById(R.id.okButton).performClick();
        Intent next = nextIntent(ok);
        assertEquals(EarningActivity.class.getName(), next.getComponent().getClassName());
        EarningActivity earning = Robolectric.buildActivity(EarningActivity.class, next).setup().get();

        TextView details = earning.findViewById(R.id.txtDetails);
        assertEquals(asset("earning_first.txt"), details.getText().toString());
        Spanned spanned = (Spanned) details.getText();
        // Each phrase is checked against the colour of the last span that covers it.
        assertEquals(Color.RED, colourAt(spanned, "Copyright"));
        assertEquals(Color.BLUE, colourAt(spanned, "Menu"));
        assertEquals(Color.RED, colourAt(spanned, "નિયમિત આ એપ નો ઉપયોગ કરો"));
    }

    /**
     * Finds the word's first occurrence and returns the foreground colour of the last overlapping
     * span in getSpans order, so where spans overlap, the later one in that order decides.
     */
    private static int colourAt(Spanned spanned, String word) {
        int start = spanned.toString().indexOf(word);
        ForegroundColorSpan[] spans = spanned.getSpans(start, start + word.length(), ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }
}
