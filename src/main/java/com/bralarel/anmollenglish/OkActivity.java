package com.bralarel.anmollenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The notice between screens. Callers set Globals (SectionName,
 * PageName, and from the chapter lists Chno and the titles) and start it with no extras. It shows
 * a short message; OK opens the next screen chosen by SectionName and PageName, then finishes.
 */
public class OkActivity extends AppCompatActivity {

    /**
     * A field, since the OK listener reads it after onCreate returns.
     */
    private Class<?> nextScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok);

        Globals globalVariable = (Globals) getApplicationContext();
        String section = globalVariable.getSectionName();
        String page = globalVariable.getPageName();
        String message;

        // Names are compared ignoring case. A null section matches none of them and ends in the
        // Spoken English branch.
        if ("NoConnection".equalsIgnoreCase(section)) {
            message = "No internet connection.\nConnect to the internet, then press OK to try again.";
            nextScreen = SplashActivity.class;
        } else if ("Idioms".equalsIgnoreCase(section)) {
            message = "Idioms and Phrases";
            nextScreen = IdiomsActivity.class;
        } else if ("Coins".equalsIgnoreCase(section)) {
            message = "Collect Coins";
            nextScreen = EarningActivity.class;
        } else {
            // E.g. "Conversation", chno 3 and "Page 2" show three lines: Conversation / Chapter 3
            // / Page 2.
            message = section + "\nChapter " + globalVariable.getChno() + "\n" + page;
            if ("Conversation".equalsIgnoreCase(section)) {
                nextScreen = pick(page, ShowConvDetailsActivity.class, Level3Page2Activity.class,
                        Level3Page3Activity.class, Level3Page4Activity.class, Level3Page5Activity.class);
            } else if ("Native Speech".equalsIgnoreCase(section)) {
                // Native Speech has three pages; "Page 4" or higher goes to the main index.
                nextScreen = pick(page, NativePage1Activity.class, NativePage2Activity.class,
                        NativePage3Activity.class);
            } else if ("Vocabulary".equalsIgnoreCase(section) && "Page 1".equalsIgnoreCase(page)) {
                // A chapter tap in WordIndexActivity, which leaves the menu's "Vocabulary" set.
                nextScreen = WordsMainActivity.class;
            } else {
                // "Spoken English", and any other name left set on the way to a Spoken English
                // list or page (e.g. "Level 2").
                nextScreen = pick(page, ShowDetailsActivity.class, Level1Page2Activity.class,
                        Level1Page3Activity.class, Level1Page4Activity.class, Level1Page5Activity.class);
            }
        }

        TextView okMessage = (TextView) findViewById(R.id.okMessage);
        okMessage.setText(message);

        Button okButton = (Button) findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), nextScreen);
                startActivity(intent);
                // finish() removes the notice, so Back from the next screen skips it.
                finish();
            }
        });
    }

    /**
     * "Page N" gives screens[N-1]; a page name with no screen goes to the main index.
     */
    private static Class<?> pick(String page, Class<?>... screens) {
        // pick("Page 2", A, B, C) returns B; a null page matches nothing and gives
        // IndexMainActivity.
        for (int i = 0; i < screens.length; i++) {
            if (("Page " + (i + 1)).equalsIgnoreCase(page)) {
                return screens[i];
            }
        }
        return IndexMainActivity.class;
    }
}
