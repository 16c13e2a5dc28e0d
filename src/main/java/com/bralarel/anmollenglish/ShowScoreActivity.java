/*
 * Builds a score board screen. onCreate sums progress columns from several tables through
 * DatabaseHandler and turns each sum into one row of a seven-row list, with a description in the
 * chosen language and a rating image. The grand total goes into a header text. Tapping a row
 * stores a section name in the shared Globals application object and opens AllScoreActivity. The
 * section name read from Globals at creation decides where ShowIndexPage and the back key lead,
 * and every navigation path finishes this activity after starting the next one.
 */
package com.bralarel.anmollenglish;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowScoreActivity extends AppCompatActivity {
    private Globals globalVariable;
    /**
     * SectionName is read once in onCreate and later steers ShowIndexPage and onBackPressed; langX
     * is refreshed from Globals for each list row.
     */
    private String SectionName, langX;
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;
    /**
     * GrandTotal accumulates every value read in onCreate, including idiomscore, which has no row
     * of its own, so the total can exceed the sum of the six score rows shown.
     */
    private int PrevScore, GrandTotal = 0 ;
    private int level1score, level2score, level3score, grammarscore, NativeScore, vocabularyscore, idiomscore;
    static String DATABASE_NAME = "firstRead";
    public static final String TABLE_CHAPTERS = "chapters";
    /**
     * Built in a field initializer with the activity as context; onCreate opens readable databases
     * from this handler several times.
     */
    DatabaseHandler dbx = new DatabaseHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showscore_new);
        // The cast requires the application object to be a Globals, otherwise a ClassCastException
        // is thrown before anything is shown.
        globalVariable = (Globals) getApplicationContext();
        SectionName = globalVariable.getSectionName();


        SQLiteDatabase dbR = dbx.getReadableDatabase();
        // An aggregate query without GROUP BY returns exactly one row even when no chapter
        // matches, so the count check below passes whenever the query succeeds.
        String SUMQUERY = "SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM chapters where chno <=90;";
        Cursor x = dbR.rawQuery(SUMQUERY, null);
        x.moveToLast();
        x.moveToFirst();

        if (x.getCount() > 0) {

            x.moveToFirst();
            // level1score adds all six column totals, e.g. 100 + 200 + 50 + 0 + 30 + 20 = 400, and
            // GrandTotal starts from it.
            level1score = x.getInt(0) + x.getInt(1) + x.getInt(2)+ x.getInt(3)+ x.getInt(4)+ x.getInt(5);
            GrandTotal = level1score;
            x.close();
        }



        // Only three columns are summed from nativechapters to give NativeScore.
        SUMQUERY = "SELECT sum(llines),sum(tlines),sum(jlines) FROM nativechapters;";
        Cursor y = dbR.rawQuery(SUMQUERY, null);
        y.moveToLast();
        y.moveToFirst();
        if (y.getCount() > 0) {
            y.moveToFirst();
            NativeScore = y.getInt(0) + y.getInt(1) + y.getInt(2);
            GrandTotal += NativeScore;
            y.close();
        }

        // These level3 and grammar sums are read without a count check, relying on the single row
        // an aggregate query returns.
        SUMQUERY = "SELECT sum(llines),sum(tlines),sum(jlines), sum(gjumble) , sum(glines), sum(convlines) FROM level3;";
        x = dbR.rawQuery(SUMQUERY, null);
        x.moveToFirst();
        level3score = x.getInt(0) + x.getInt(1) + x.getInt(2)+ x.getInt(3)+ x.getInt(4)+ x.getInt(5);
        GrandTotal += level3score;
        x.close();

        SUMQUERY = "SELECT sum(glines), sum(gjumble) FROM grammar;";
        x = dbR.rawQuery(SUMQUERY, null);
        x.moveToFirst();
        grammarscore = x.getInt(0)  + x.getInt(1);
        GrandTotal += grammarscore;
        x.close();
        dbR.close();

        dbR = dbx.getReadableDatabase();
        // words_score is read without aggregation, so only its first row counts; an empty table
        // skips the block and leaves vocabularyscore and idiomscore at 0.
        SUMQUERY = "SELECT engtoguj,gujtoeng,listentest,idioms FROM words_score;";
        x = dbR.rawQuery(SUMQUERY, null);
        x.moveToLast();
        x.moveToFirst();
        if (x.getCount() > 0) {

            x.moveToFirst();
            // vocabularyscore adds the first three columns, e.g. 120 + 80 + 50 = 250, while the
            // idioms column goes to idiomscore and only into GrandTotal.
            vocabularyscore = x.getInt(0) + x.getInt(1) +x.getInt(2);
            GrandTotal += vocabularyscore;
            idiomscore = x.getInt(3);
            GrandTotal += idiomscore;
            x.close();
            dbR.close();
        }


        dbR = dbx.getReadableDatabase();
        // Only the first rewards row is used; with no rows PrevScore stays 0 and adds nothing to
        // the total.
        SUMQUERY = "SELECT prevscore FROM rewards;";
        x = dbR.rawQuery(SUMQUERY, null);
        x.moveToLast();
        if (x.getCount() > 0) {

            x.moveToFirst();
            PrevScore = x.getInt(0);
            GrandTotal += PrevScore;
            x.close();
            dbR.close();
        }

        // Recipes, both description arrays and ImageText are parallel arrays indexed by row 0 to
        // 6, where index 0 is the header. The click listener matches the Recipes text exactly,
        // leading space included, so editing a label changes where its row navigates.
        String[] Recipes = new String[]{" Score board of your points", " Spoken English", " Advanced English", " Conversation", " Grammar", " Vocabulary", "Points from previous version"};
        String[] Description = new String[] {" આ કોર્સના વિવિધ વિભાગો માં તમે મેળવેલ પોઈન્ટ્સ", " Spoken English માં તમે મેળવેલ પોઈન્ટ્સ  ", " Advanced English માં તમે મેળવેલ પોઈન્ટ્સ  ", " Conversation  માં તમે મેળવેલ પોઈન્ટ્સ ", " Grammar  વિભાગ માં  તમે મેળવેલ પોઈન્ટ્સ ", "નવા નવા શબ્દો શીખવા માટે  તમે મેળવેલ પોઈન્ટ્સ", " જો તમે આ એપ ના અગાઉના વર્ઝન માં કોઈ પોઈન્ટ્સ મેળવ્યા હશે તો એ અહીં જોવા મળશે "};
        String[] DescriptionHindi = new String[] {" इस कॉर्स के विविध विभागों में आपके पॉइंट्स ", " Spoken English में आपके पॉइंट्स ", " Advanced English में आपके पॉइंट्स ", " Conversation में आपके पॉइंट्स ", " Grammar विभाग में आपके पॉइंट्स ", "शब्दावली विभाग में आपके पॉइंट्स ", " अगर आपने पहले के वर्\u095bन में कभी इस एप में कोई पॉइंट्स बनाये होंगे तो वो यहाँ देखने मिलेंगे  "};
        // Row 1 shows level1score under " Spoken English", row 2 shows NativeScore under "
        // Advanced English", and row 3 shows level3score under " Conversation".
        String[] ImageText = new String[] {" Your points in all sections", level1score + " Points" , NativeScore + " Points", level3score + " Points " , grammarscore + " Points", vocabularyscore + " Points", PrevScore + " Points"};
        // Indexes 0 to 4 are the rating images from the lowest band to the highest, and index 5 is
        // the gauge used for the header row.
        int[] imgArray = new int[] {R.drawable.not_good,R.drawable.good,R.drawable.very_good,
                R.drawable.veryvery_good,R.drawable.excellent,
                R.drawable.score_gauge ,
                R.drawable.important_mini,
                R.drawable.foundation_mini,
                R.drawable.level3_mini,
                R.drawable.conversation_mini,
                R.drawable.idioms_mini,
                R.drawable.grammar_mini,
                R.drawable.vocabulary_mini,
                R.drawable.score_mini};
        // Each map is one list row whose keys match the from array that SimpleAdapter binds below.
        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();


        for (int i = 0; i<7; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("rec", Recipes[i]);
            // Compared case-insensitively with "Hindi"; any other value selects the Gujarati
            // descriptions, and a null value would throw here.
            langX = globalVariable.getLangx();
            if (langX.equalsIgnoreCase("Hindi")) {
                hm.put("des", DescriptionHindi[i]);
            } else {
                hm.put("des", Description[i]);
            }

            // The des2 text comes from ImageText built above.
            hm.put("des2", ImageText[i]);
            // The header row always gets the gauge image, whatever the scores are.
            if (i==0) {
                hm.put("img", Integer.toString(imgArray[5]));
            }

            // Each score row picks one of five images from four descending thresholds whose upper
            // bounds are inclusive. For example, level1score 15000 gets imgArray[3], 15001 gets
            // imgArray[4], and 3000 or less, including 0, gets imgArray[0]. Exactly one branch
            // puts "img".
            if (i==1) {
                if ((level1score>15000))
                {  hm.put("img", Integer.toString(imgArray[4])); }
                else
                {
                    if ((level1score<=15000) && (level1score>9000))
                    {
                        hm.put("img", Integer.toString(imgArray[3]));
                    }
                    else
                    {
                        if ((level1score<=9000) && (level1score>6000))
                        {
                            hm.put("img", Integer.toString(imgArray[2]));
                        }
                        else
                        {
                            if ((level1score<=6000) && (level1score>3000))
                            {
                                hm.put("img", Integer.toString(imgArray[1]));
                            }
                            else
                            {
                                if (level1score<=3000) {
                                    hm.put("img", Integer.toString(imgArray[0]));
                                }
                            }
                        }
                    }
                }
            }



            if (i==2) {
                // The Advanced English bands break at 4000, 8000, 12000 and 20000; e.g.
                // NativeScore 10000 is above 8000 and at most 12000, so the row gets imgArray[2].
                if ((NativeScore>20000))
                {  hm.put("img", Integer.toString(imgArray[4])); }
                else
                {
                    if ((NativeScore<=20000) && (NativeScore>12000))
                    {
                        hm.put("img", Integer.toString(imgArray[3]));
                    }
                    else
                    {
                        if ((NativeScore<=12000) && (NativeScore>8000))
                        {
                            hm.put("img", Integer.toString(imgArray[2]));
                        }
                        else
                        {
                            if ((NativeScore<=8000) && (NativeScore>4000))
                            {
                                hm.put("img", Integer.toString(imgArray[1]));
                            }
                            else
                            {
                                if (NativeScore<=4000) {
                                    hm.put("img", Integer.toString(imgArray[0]));
                                }
                            }
                        }
                    }
                }
            }


            if (i==3) {
                // The Conversation bands break at 4500, 9000, 13500 and 22500; e.g. level3score
                // 9000 is not above 9000, so the row gets imgArray[1].
                if ((level3score>22500))
                {  hm.put("img", Integer.toString(imgArray[4])); }
                else
                {
                    if ((level3score<=22500) && (level3score>13500))
                    {
                        hm.put("img", Integer.toString(imgArray[3]));
                    }
                    else
                    {
                        if ((level3score<=13500) && (level3score>9000))
                        {
                            hm.put("img", Integer.toString(imgArray[2]));
                        }
                        else
                        {
                            if ((level3score<=9000) && (level3score>4500))
                            {
                                hm.put("img", Integer.toString(imgArray[1]));
                            }
                            else
                            {
                                if (level3score<=4500) {
                                    hm.put("img", Integer.toString(imgArray[0]));
                                }
                            }
                        }
                    }
                }
            }

            if (i==4) {
                // Grammar uses the same breakpoints as Spoken English: 3000, 6000, 9000 and 15000.
                if ((grammarscore>15000))
                {  hm.put("img", Integer.toString(imgArray[4])); }
                else
                {
                    if ((grammarscore<=15000) && (grammarscore>9000))
                    {
                        hm.put("img", Integer.toString(imgArray[3]));
                    }
                    else
                    {
                        if ((grammarscore<=9000) && (grammarscore>6000))
                        {
                            hm.put("img", Integer.toString(imgArray[2]));
                        }
                        else
                        {
                            if ((grammarscore<=6000) && (grammarscore>3000))
                            {
                                hm.put("img", Integer.toString(imgArray[1]));
                            }
                            else
                            {
                                if (grammarscore<=3000) {
                                    hm.put("img", Integer.toString(imgArray[0]));
                                }
                            }
                        }
                    }
                }
            }

            if (i==5) {
                // The vocabulary bands break at 5000, 10000, 15000 and 25000; e.g. vocabularyscore
                // 250 gets imgArray[0].
                if ((vocabularyscore>25000))
                {  hm.put("img", Integer.toString(imgArray[4])); }
                else
                {
                    if ((vocabularyscore<=25000) && (vocabularyscore>15000))
                    {
                        hm.put("img", Integer.toString(imgArray[3]));
                    }
                    else
                    {
                        if ((vocabularyscore<=15000) && (vocabularyscore>10000))
                        {
                            hm.put("img", Integer.toString(imgArray[2]));
                        }
                        else
                        {
                            if ((vocabularyscore<=10000) && (vocabularyscore>5000))
                            {
                                hm.put("img", Integer.toString(imgArray[1]));
                            }
                            else
                            {
                                if (vocabularyscore<=5000) {
                                    hm.put("img", Integer.toString(imgArray[0]));
                                }
                            }
                        }
                    }
                }
            }

            if (i==6) {
                // The previous-version bands break at 25000, 50000, 75000 and 125000; e.g.
                // PrevScore 60000 gets imgArray[2].
                if ((PrevScore>125000))
                {  hm.put("img", Integer.toString(imgArray[4])); }
                else
                {
                    if ((PrevScore<=125000) && (PrevScore>75000))
                    {
                        hm.put("img", Integer.toString(imgArray[3]));
                    }
                    else
                    {
                        if ((PrevScore<=75000) && (PrevScore>50000))
                        {
                            hm.put("img", Integer.toString(imgArray[2]));
                        }
                        else
                        {
                            if ((PrevScore<=50000) && (PrevScore>25000))
                            {
                                hm.put("img", Integer.toString(imgArray[1]));
                            }
                            else
                            {
                                if (PrevScore<=25000) {
                                    hm.put("img", Integer.toString(imgArray[0]));
                                }
                            }
                        }
                    }
                }
            }


            aList.add(hm);
        }
        // from and to pair by position, so des2 fills cscorex and img fills imageView6;
        // SimpleAdapter treats a numeric string bound to an ImageView as a drawable resource id.
        String[] from = {"rec", "des", "des2", "img"};
        int[] to = {R.id.rec, R.id.des, R.id.cscorex, R.id.imageView6};
        SimpleAdapter adapter = new SimpleAdapter(ShowScoreActivity.this.getBaseContext(), aList,
                R.layout.showscore_layout, from, to) {


            @Override
            public void setViewText(TextView v, String text) {
                // The font is loaded from assets on every bind and applied to every text view the
                // adapter fills, the score text included.
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lohit-Gujarati.ttf");
                v.setTypeface(myTypeface);
                v.setText(text);
            }
        };


        // SCORE INDICATOR

        try {
            // Inflates a detached copy of the row layout with no parent, so the views looked up
            // from it here do not change the list rows.
            LayoutInflater  myInflater = getLayoutInflater();
            View myLayout = myInflater.inflate(R.layout.showscore_layout,null);
            View parentLayout = myLayout.findViewById(R.id.parentLayout);

            View childLayout = parentLayout.findViewById(R.id.cscorex);
            TextView myTextView = (TextView) childLayout;
            Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/DS-DIGIT.TTF");

            // button6 and textTotal come from the activity's own layout. Any exception in this
            // block, such as a cast or null lookup failing, is swallowed and the remaining steps
            // are skipped. For example, a failure before setText leaves the total unset, while the
            // list is still built.
            Button btnPurchase = (Button) findViewById(R.id.button6);

            btnPurchase.setTypeface(myFont);

            TextView txtTotal = (TextView) findViewById(R.id.textTotal);
            txtTotal.setText(GrandTotal + "  Points");

        } catch (Exception e) {

        }

        ListView listView;
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row's section title is the first child of its second inner layout
                LinearLayout ll = (LinearLayout)view;
                // These casts depend on the row layout having a LinearLayout at child 1 whose
                // first child is the title TextView.
                LinearLayout linNext = (LinearLayout) ll.getChildAt(1);
                TextView child2ElementName = (TextView) linNext.getChildAt(0);
                String selectedSection = child2ElementName.getText().toString();



                // The header row and rows without a case open AllScoreActivity without changing
                // the section name.
                int x = -1;
                // The cases must equal the Recipes labels exactly, leading space included; the
                // vocabulary row, the previous-version row and the header fall through to the
                // default.
                switch (selectedSection) {
                    case " Spoken English":
                        x = 0;
                        break;
                    case " Advanced English":
                        x = 1;
                        break;
                    case " Conversation":
                        x = 2;
                        break;
                    case " Grammar":
                        x = 3;
                        break;
                }
                switch (x) {
                    case 0:
                    {
                        // Spoken English maps to section "Level 1" and Advanced English to "Level
                        // 2"; the name is stored in Globals before AllScoreActivity starts.
                        globalVariable.setSectionName("Level 1");
                        Intent myIntent = new Intent(getApplicationContext(), AllScoreActivity.class);
                        ShowScoreActivity.this.startActivity(myIntent);
                        finish();

                    }
                    ;
                    break;
                    case 1:{
                        globalVariable.setSectionName("Level 2");
                        Intent myIntent = new Intent(getApplicationContext(), AllScoreActivity.class);
                        ShowScoreActivity.this.startActivity(myIntent);
                        finish();
                    }
                    ;
                    break;
                    case 2:
                    {
                        globalVariable.setSectionName("Conversation");
                        Intent myIntent = new Intent(getApplicationContext(), AllScoreActivity.class);
                        ShowScoreActivity.this.startActivity(myIntent);
                        finish();
                    }
                    ;
                    break;
                    case 3:
                    {
                        globalVariable.setSectionName("Grammar");
                        Intent myIntent = new Intent(getApplicationContext(), AllScoreActivity.class);
                        ShowScoreActivity.this.startActivity(myIntent);
                        finish();
                    }
                    ;
                    break;

                    default:
                    {
                        Intent myIntent = new Intent(getApplicationContext(), AllScoreActivity.class);
                        ShowScoreActivity.this.startActivity(myIntent);
                        finish();
                    }
                    ;

                }

            }
        });


    }

    /**
     * Public with a single View parameter, the shape Android uses for layout onClick handlers. It
     * maps the SectionName read in onCreate to a screen: "Level 1" and "Level 2" both open
     * RecipeListActivity, and any unmatched name opens IndexMainActivity. A switch on a null
     * String throws a NullPointerException, so Globals must have supplied a section name.
     */
    public void ShowIndexPage(View view) {
        int code = -1;
        switch (SectionName) {
            case "Level 1":
                code = 0;
                break;
            case "Level 2":
                code = 1;
                break;
            case "Conversation":
                code = 2;
                break;
            case "Grammar":
                code = 3;
                break;
            case "Idioms":
                code = 4;
                break;
        }
        switch (code) {
            case 0:
                startActivity(new Intent(ShowScoreActivity.this, RecipeListActivity.class));finish();
                ;
                break;
            case 1:
                startActivity(new Intent(ShowScoreActivity.this, RecipeListActivity.class));
                finish();;
                break;
            case 2:
                startActivity(new Intent(ShowScoreActivity.this, ConversationActivity.class));
                finish();;
                break;
            case 3:
                startActivity(new Intent(ShowScoreActivity.this, GrammarIndexActivity.class));
                finish();
                ;
                break;
            case 4:
                startActivity(new Intent(ShowScoreActivity.this, IdiomsActivity.class));
                finish();
                ;
                break;

            default:
                startActivity(new Intent(ShowScoreActivity.this, IndexMainActivity.class));
                finish();
                ;
                break;
        }


    }

    /**
     * Replaces the default back handling without calling super, using the same section-to-screen
     * mapping as ShowIndexPage. Case -1 catches every unmatched name, and finish runs once after
     * the switch, so the activity always closes.
     */
    @Override
    public void onBackPressed() {
        int code = -1;
        switch (SectionName) {
            case "Level 1":
                code = 0;
                break;
            case "Level 2":
                code = 1;
                break;
            case "Conversation":
                code = 2;
                break;
            case "Grammar":
                code = 3;
                break;
            case "Idioms":
                code = 4;
                break;
        }

        switch (code) {
            case 0:
                startActivity(new Intent(ShowScoreActivity.this, RecipeListActivity.class));
                ;
                break;
            case 1:
                startActivity(new Intent(ShowScoreActivity.this, RecipeListActivity.class));
                ;
                break;
            case 2:
                startActivity(new Intent(ShowScoreActivity.this, ConversationActivity.class));
                ;
                break;
            case 3:
                startActivity(new Intent(ShowScoreActivity.this, GrammarIndexActivity.class));
                ;
                break;
            case 4:
                startActivity(new Intent(ShowScoreActivity.this, IdiomsActivity.class));
                ;
                break;
            case -1:

                startActivity(new Intent(ShowScoreActivity.this, IndexMainActivity.class));

                break;
        }
        finish();
    }

    /**
     * Opens the recipe list whatever SectionName holds, then closes this screen.
     */
    public void ShowRecipeList(View view) {
        Intent myIntent = new Intent(this, RecipeListActivity.class);
        this.startActivity(myIntent);
        finish();

    }

    /**
     * Calling this requires a loaded native library that provides the implementation; otherwise
     * the call throws UnsatisfiedLinkError.
     */
    public native String stringFromJNI();

    /**
     * Follows the adapter row-recycling shape: a new row is inflated only when convertView is
     * null, its ViewHolder is kept in the view tag, and a recycled row reuses that holder instead
     * of searching again.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        if (rowView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = getLayoutInflater();
            rowView = inflater.inflate(R.layout.showscore_layout, null, true);
            viewHolder.cscorex = (TextView) rowView.findViewById(R.id.cscorex);
            rowView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        // The digital font is set on both new and recycled rows, because a recycled row may come
        // back without it.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(),"fonts/DS-DIGIT.TTF");

        viewHolder.cscorex.setTypeface(myTypeface);


        return rowView;
    }

    /**
     * Caches the cscorex lookup for each inflated row so that getView can skip findViewById on
     * reuse.
     */
    private class ViewHolder {

        protected TextView cscorex;
    }

}
