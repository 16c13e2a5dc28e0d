package com.bralarel.anmollenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The Advanced Spoken English ("Native
 * Speech") chapter list, shaped like ConversationActivity and shown through NativeViewFragment.
 * A chapter tap opens its page 1 through OkActivity.
 */
public class NativeSpeechListActivity extends AppCompatActivity {

    private Globals globalVariable;

    /**
     * The fragment gets this list through getRecyclerViewItems.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private DatabaseHandler dbx = new DatabaseHandler(this);
    int[] images = {R.drawable.completed_new_kin, R.drawable.not_completed_kin};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);
        globalVariable = (Globals) getApplicationContext();

        // The list is filled on every creation, since a fragment restored after the process died
        // reads this instance's list; after a recreate the retained fragment is restored.
        loadIndex();
        if (savedInstanceState == null) {
            loadMenu();
        }
    }

    public void ShowReadFirst(View view) {
        Intent myIntent = new Intent(NativeSpeechListActivity.this, ReadFirstActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(NativeSpeechListActivity.this, IndexMainActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    private void loadMenu() {
        NativeViewFragment fragment = new NativeViewFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    public void loadIndex() {
        Button h2 = (Button) findViewById(R.id.button6);
        h2.setText("Advanced Spoken English");

        List<Chapters> chapters = dbx.getNativeChapters();
        for (Chapters ch : chapters) {
            byte[] imageBytes = new byte[0];
            String cnt = "Chapter " + ch.getID();
            String cntno = String.valueOf(ch.getID());
            String cntgno = "  " + ch.getGName();
            // Drawable resource id written as a string, as the other chapter lists do.
            String imageName;
            if (ch.getCompleted() == 1) {
                imageName = Integer.toString(images[0]);
            } else {
                imageName = Integer.toString(images[1]);
            }
            MenuItem list_v = new MenuItem(cnt, cntno, cntgno, "  ", imageName, " ", " ", imageBytes);
            mRecyclerViewItems.add(list_v);
        }
    }

    /**
     * Receives the tapped row: child 0 is the chapter-number TextView, child 1 a LinearLayout with
     * the title at 0 and the local title at 1.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View container, int position, long id) {

            LinearLayout chChapter = (LinearLayout) container;
            LinearLayout wrapChapter = (LinearLayout) chChapter.getChildAt(1);
            TextView chno = (TextView) chChapter.getChildAt(0);
            TextView englishName = (TextView) wrapChapter.getChildAt(0);
            TextView localName = (TextView) wrapChapter.getChildAt(1);

            String chnox = chno.getText().toString();
            globalVariable.setChno(chnox);
            globalVariable.setChapterName("ch_" + chnox + ".txt");
            globalVariable.setChapterTitle(englishName.getText().toString());
            globalVariable.setGujTitle(localName.getText().toString());
            globalVariable.setSectionName("Native Speech");
            globalVariable.setPageName("Page 1");

            Intent myIntent = new Intent(getApplicationContext(), OkActivity.class);
            startActivity(myIntent);
            finish();
        }
    };
}
