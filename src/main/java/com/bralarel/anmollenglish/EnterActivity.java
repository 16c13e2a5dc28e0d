package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The language choice, reached after
 * sign-in and from the main menu's change-language image. The choice is stored in preferences
 * "UserDetails" under "langx", where IndexMainActivity reads it, and in Globals; then the main
 * index opens.
 */
public class EnterActivity extends AppCompatActivity {

    private Button langHindi;
    private Button langGujarati;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter);

        langGujarati = (Button) findViewById(R.id.langGujarati);
        langGujarati.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseLanguage("Gujarati");
            }
        });

        langHindi = (Button) findViewById(R.id.langHindi);
        langHindi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseLanguage("Hindi");
            }
        });
    }

    /**
     * Both stores are written before IndexMainActivity starts. apply() writes the file later, but
     * the new value is already in memory for any reader of "UserDetails" in this process.
     */
    private void chooseLanguage(String langX) {
        SharedPreferences sharedpreferences = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("langx", langX);
        editor.apply();

        Globals globalVariable = (Globals) getApplicationContext();
        globalVariable.setLangx(langX);

        Intent intent = new Intent(this, IndexMainActivity.class);
        startActivity(intent);
        // finish() keeps this screen off the stack, so Back from the index does not return here.
        finish();
    }
}
