/*
 * Ships a ready-made SQLite content database inside the app and serves its lessons, words, lines,
 * idioms and grammar, while writing the learner's progress back into the same file. On first start
 * it copies the file from assets into app database storage and rewrites it through
 * sqlcipher_export into a keyed copy. One shared instance comes from getInstance, and the static
 * DB_PATH and KEY are filled by checkDataBase and then read by copyDataBase, openDataBase and
 * encryptDB, so checkDataBase (called from createOpenDataBase) has to run before them. Read
 * methods map raw columns by position into Chapters, Wordx and Linex objects, and several choose
 * the Hindi or the other translated column from the language held in Globals.
 */
package com.bralarel.anmollenglish;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema creation and upgrades are left empty because the tables arrive already built in the
 * copied asset file, so all table and column names below must match that file.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Full on-disk path of the database, shared statically; it stays null until checkDataBase
     * runs, and every later file operation here depends on it.
     */
    public static String DB_PATH;
    /**
     * Passphrase handed to the ATTACH statement in encryptDB; it is assigned again at the start of
     * each setup step rather than kept as a constant.
     */
    public static String KEY;
    /**
     * Single shared helper returned by getInstance; it holds the Context passed on the first call.
     */
    private static DatabaseHandler instance = null;
    private static final String DB_NAME = "firstRead";

    /**
     * Raising this number only makes the helper call onUpgrade, which just logs, so a new version
     * does not rewrite the copied tables.
     */
    private static final int DATABASE_VERSION = 14;
    /**
     * Separate read-write connection opened by openDataBase straight from DB_PATH, outside the
     * helper's own connection handling, and closed in close().
     */
    private SQLiteDatabase myDB;
    long TotalSpace;
    Context context;
    private Globals globalVariable;
    /**
     * Language name taken from Globals; the readers compare it with "Hindi" ignoring case to pick
     * a column.
     */
    private String langX;
    /**
     * Connections from getLevelOneChapters and getWordIndex are stored in these fields and are not
     * closed inside those methods.
     */
    private SQLiteDatabase dbr;
    private SQLiteDatabase dbw;

    //tables

    private static final String TABLE_CHAPTERS = "chapters";
    /**
     * The readers assume fixed column positions in these tables, so reordering columns in the
     * asset database silently shifts which values land in which setter.
     */
    private static final String TABLE_WORDS = "newwords";
    private static final String TABLE_LINES = "lines";
    private static final String TABLE_LEVEL3 = "level3";
    private static final String TABLE_GRAMMAR = "grammar";
    private static final String TABLE_CHSCRIPT = "chscript";
    private static final String TABLE_MCQS = "mcqs";
    private static final String TABLE_SCORE = "words_score";
    private static final String TABLE_IDIOMS = "idioms";
    private static final String TABLE_GRAMMARLINES = "grammarlines";
    private static final String TABLE_NATIVE = "nativechapters";
    private static final String TABLE_USERS = "userdata";
    public static final String TABLE_REWARDS="rewards";
    private String url;

    // Table Columns names for chapters

    private static final String KEY_ID = "chno";
    /**
     * KEY_ID is the same chno column, so every lookup, update and delete by KEY_ID filters by
     * chapter number.
     */
    private static final String KEY_CHNO = "chno";
    private static final String KEY_NAME = "username";
    private static final String KEY_GCHNAME = "gchname";
    private static final String KEY_SCORE = "score";
    private static final String KEY_PTRIED = "ptried";
    private static final String KEY_LWORDS = "lwords";
    private static final String KEY_TWORDS = "twords";
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_JLINE = "jlines";
    private static final String KEY_LINETEXT = "linetext";
    private static final String KEY_CONVLINES = "convlines";
    private static final String KEY_LLINE = "llines";
    private static final String KEY_TLINE = "tlines";
    private static final String KEY_SHOWSCORE = "showscore";
    private static final String KEY_VERSION = "versionx";
    private static final String KEY_VERSIONX = "versionx";
    private static final String KEY_GLINES = "glines";
    private static final String KEY_GJUMBLE = "gjumble";
    private static final String KEY_L3JUMBLE = "l3jumble";
    private static final String KEY_L3LJUMBLE = "l3ljumble";
    private static final String KEY_IDIOM = "idiom";
    private static final String KEY_LISTENTEST = "listentest";


    // Table Columns names for words
    private static final String KEY_EWORD = "eword";
    private static final String KEY_GWORD = "gword";
    private static final String KEY_HWORD = "hword";

    // Table Columns names for lines
    private static final String KEY_ELINE = "eline";
    private static final String KEY_GLINE = "gline";
    private static final String KEY_HLINE = "hline";

    //Table Columns for users
    private static final String KEY_EMAIL = "email";
    private static final String KEY_IDQ = "ID";
    private static final String KEY_USERIMAGE = "userimage";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PAID = "paid";

    private static final String KEY_INSTALLDATE = "installdate";
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_EXPL = "expl";
    private static final String KEY_LASTQNO = "lastqno";

    private static final String KEY_GSENTENCE = "gsentence";
    private static final String KEY_QUEST = "quest";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_OPTD = "optd";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_QNO = "qno";
    private static final String KEY_ENGTOGUJ = "engtoguj";
    private static final String KEY_GUJTOENG = "gujtoeng";
    private static final String KEY_ISREGISTERED = "isRegistered";
    private static final String KEY_ECHNAME = "echname";
    private static final String KEY_REWARDS = "reward";
    private static final String KEY_IDIOMS = "idioms";
    private static final String KEY_WORDS = "words";
    private static final String KEY_CHARX = "charx";

    private static final String KEY_PICURL = "picurl";
    private static final String KEY_COINS = "coins";
    private static final String KEY_PREVSCORE = "prevscore";

    private static final String KEY_EMEANING = "emeaning";
    private static final String KEY_GMEANING = "gmeaning";
    private static final String KEY_ESENTENCE = "esentence";

    private static final String KEY_CLINE = "cline";
    private static final String KEY_HCHNAME = "hchname";


    /**
     * Calls the helper constructor with the fixed name and version; nothing is opened until a
     * getReadable/getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {

        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
        TotalSpace = 0;
    }
    /**
     * Synchronized so concurrent first callers share one helper; the DB_PATH logged here is still
     * null if checkDataBase has not run yet.
     */
    public static synchronized DatabaseHandler getInstance(Context context) {

        if (instance == null) {

            Log.d("anmolldatax","DB_PATH = "+DB_PATH);
            instance = new DatabaseHandler(context);
        }
        return instance;
    }

    /**
     * Runs only when the helper creates a new empty file, which happens inside createOpenDataBase;
     * it stores the Globals reference and builds no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        globalVariable = (Globals) context.getApplicationContext();
    }

    /*
        Creates a empty database on the system and rewrites it with your own database.
       */
    public void createOpenDataBase() throws IOException {

        // Also fills DB_PATH and KEY as a side effect, which the copy and encrypt steps below
        // need.
        boolean dbExist = checkDataBase();

        // Key used for encryption of database file

        KEY = "abcxyz";

        if(!dbExist){

            // The helper call makes the database file and its directory exist, the copy then
            // overwrites that file with the asset, and encryptDB rewrites it keyed. Failures of
            // any step are logged and swallowed here, so this method returns normally even when
            // setup fails.
            try {

                this.getReadableDatabase();
                this.copyDataBase();
                encryptDB();
            } catch (IOException e) {

                Log.d("createOpenDatabase", e.getMessage());
            } catch (Exception e) {

                Log.d("createOpenDB", e.getMessage());
            }

        }

    }
    /*
     Check if the database already exist to avoid re-copying the file each time you open the application.
    @return true if it exists, false if it doesn't
   */
    public boolean checkDataBase(){

        // Opening read-write fails with SQLiteException when no file exists at DB_PATH, leaving
        // checkDB null and the method returning false; on success the probe connection is closed
        // at once.
        SQLiteDatabase checkDB = null;


        try{


            KEY="abcxyz";
            // The path comes from the app's standard database directory for the fixed name, so it
            // stays stable across runs.
            DB_PATH = context.getApplicationContext().getDatabasePath(DB_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);

        } catch(SQLiteException e){
            Log.d("checkDataBase", e.getMessage());


        }

        if(checkDB != null){

            checkDB.close();

        }

        return checkDB != null ? true : false;
    }


    /*
         Copies your database file from the assets folder to the created Database
  */
    public void copyDataBase() throws IOException{

        // Copies the asset in 1024-byte chunks until read returns no more data; for example a
        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
        try {

            KEY="abcxyz";
            InputStream myInput = context.getAssets().open(DB_NAME);
            String outFileName = DB_PATH;
            Log.d("copyDatbase","inside CopyDatabase" + outFileName);
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while((length = myInput.read(buffer))>0){

                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();

        }

        catch (Exception e) {

            // Any exception during the copy is logged, the incomplete database file is removed so
            // the next start copies again, and the error is passed on. The streams are not closed
            // on that path.
            Log.d("copyDatabase", e.getMessage() + "CopyDatabase"+ DB_PATH);
            close();
            context.deleteDatabase(DB_NAME);
            throw new IOException(e);
        }

    }

    //Open the database

    public void openDataBase() throws SQLException {

        // Opens a second connection straight from DB_PATH; it throws if DB_PATH is null or the
        // file is missing, so checkDataBase must have run first.
        KEY="abcxyz";

        String path = DB_PATH;

        myDB = SQLiteDatabase.openDatabase(
                path, null,SQLiteDatabase.OPEN_READWRITE);
    }

    //Get the database class object.

    public SQLiteDatabase getMYDB() {

        // Returns null until openDataBase has succeeded.
        return this.myDB;
    }

    /**
     * Only logs, so the copied schema and data stay as they are when DATABASE_VERSION rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.d("Database","On create");

    }

    /**
     * Rewrites the plain copied database into a keyed one: attach an empty temp file in the cache
     * directory with KEY, export every table into it with sqlcipher_export, detach and close, then
     * delete the original file and rename the temp file into its place.
     */
    private void encryptDB() throws IOException{

        final String dbNamex = DB_PATH;
        KEY="abcxyz";

        final File originalFile = context.getDatabasePath(dbNamex);

        Log.d("EncryptDB","Original file ="+originalFile.getName());


        File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());

        // The export needs the source opened read-write at DB_PATH, and this connection must be
        // closed before the original file is deleted.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbNamex, null, SQLiteDatabase.OPEN_READWRITE);
        KEY="abcxyz";
        db.execSQL("ATTACH DATABASE '" + newFile.getPath() + "' AS encrypted KEY '" + KEY + "';");
        db.execSQL("SELECT sqlcipher_export('encrypted');");
        db.execSQL("DETACH DATABASE encrypted;");
        db.close();


        originalFile.delete();
        newFile.renameTo(context.getDatabasePath(dbNamex));

        Log.d("EncryptDB", "New file =" + newFile.getName());

    }

    /**
     * Closes the directly opened myDB first, then the helper's cached connection; copyDataBase
     * also calls this before deleting a failed copy.
     */
    @Override
    public synchronized void close() {

        if(myDB != null)
            myDB.close();

        super.close();
    }


    // Adding new chapter
    void addChapters(Chapters chapters) {
        // Each insert opens the helper's writable connection and closes it after one row, so bulk
        // loading pays an open per row.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, chapters.getID());
        values.put(KEY_ECHNAME, chapters.getName());
        values.put(KEY_GCHNAME, chapters.getGName());
        values.put(KEY_SCORE, chapters.getScore());

        db.insert(TABLE_CHAPTERS, null, values);
        db.close(); // Closing database connection
    }

    // Adding new word
    void addWords(Wordx words) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, words.getID());
        values.put(KEY_EWORD, words.getEWord());
        values.put(KEY_GWORD, words.getGWord());
        values.put(KEY_HWORD, words.getHWord());

        db.insert(TABLE_WORDS, null, values);
        db.close(); // Closing database connection
    }

    //Adding new line.

    void addLines(Linex lines) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, lines.getID());
        values.put(KEY_ELINE, lines.getELine());
        values.put(KEY_GLINE, lines.getGLine());
        values.put(KEY_HLINE,lines.getHLine());

        db.insert(TABLE_LINES, null, values);
        db.close(); // Closing database connection

    }

    // Getting a single chapter
    Chapters getChapters(String chno) {

        // Looks up the chapter row by chno and builds a Chapters from columns 0 to 4 and 18, then
        // sets the score again from column 3.
        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor cursor = db1.query(TABLE_CHAPTERS, null, KEY_ID + "=?",
                new String[]{chno}, null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();

        // Column 18 of the chapters table is the same column getLevelOneChapters uses for the
        // Hindi name.
        Chapters chapters = new Chapters(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                cursor.getInt(3), cursor.getInt(4), cursor.getString(18));
        chapters.setScore(cursor.getInt(3));

        cursor.close();
        db1.close();

        return chapters;
    }

    /**
     * Returns every row of the words table whose chno matches, with only the id, English and
     * Gujarati fields filled; an unknown chapter gives an empty list.
     */
    public List<Wordx> getAllWordsFromChapter(String chno) {
        List<Wordx> wordsList = new ArrayList<Wordx>();

        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor cursor = db1.query(TABLE_WORDS,new String[]{KEY_ID, KEY_EWORD,KEY_GWORD},KEY_ID + "=?",
                new String[]{String.valueOf(chno)},null,null,null,null);

        if(cursor.moveToFirst()) {
            do {
                Wordx words=new Wordx();
                words.setID(cursor.getInt(0));
                words.setEWord(cursor.getString(1));
                words.setGWord(cursor.getString(2));

                wordsList.add(words);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db1.close();

        return wordsList;
    }
    /**
     * Opens the helper's writable connection so it is cached; the helper returns that same
     * connection to later calls.
     */
    public void open() throws SQLException {

        SQLiteDatabase db = getWritableDatabase();
    }

    /**
     * Returns the chapter's lines with only id, English and Gujarati text set; an unknown chapter
     * gives an empty list.
     */
    public List<Linex> getAllLinesFromChapter(String chno) {

        List<Linex> linesList = new ArrayList<Linex>();

        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor cursor = db1.query(TABLE_LINES,new String[]{KEY_ID, KEY_ELINE,KEY_GLINE},KEY_ID + "=?",
                new String[]{String.valueOf(chno)},null,null,null,null);

        if(cursor.moveToFirst()) {

            do {

                Linex lines=new Linex();
                lines.setID(cursor.getInt(0));
                lines.setELine(cursor.getString(1));
                lines.setGLine(cursor.getString(2));

                linesList.add(lines);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db1.close();

        return linesList;

    }

    // Lists the chapters, taking the translated name that matches the chosen language

    public List<Chapters> getLevelOneChapters() {
        // The language is read again on each call, so a change in Globals affects the next
        // listing.
        globalVariable = (Globals) context.getApplicationContext();

        dbr = this.getReadableDatabase();
        langX = globalVariable.getLangx();

        List<Chapters> chaptersList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM "+TABLE_CHAPTERS;
        Cursor cursor = dbr.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {

            do {
                Chapters chapters = new Chapters();
                chapters.setID(cursor.getString(0));
                chapters.setName(cursor.getString(1));
                // For Hindi, column 18 replaces column 2 as the translated name; any other
                // language, in any letter case, keeps column 2.
                if (langX.equalsIgnoreCase("Hindi"))
                    chapters.setGName(cursor.getString(18));
                else
                    chapters.setGName(cursor.getString(2));

                chapters.setScore(cursor.getInt(3));
                chapters.setCompleted(cursor.getInt(4));
                chapters.setLwords(cursor.getInt(5));
                chapters.setTwords(cursor.getInt(6));
                chapters.setLlines(cursor.getInt(7));
                chapters.setTlines(cursor.getInt(8));
                chapters.setJlines(cursor.getInt(9));
                chapters.setConvLines(cursor.getInt(10));
                chapters.setShowScore(cursor.getInt(11));
                chapters.setGlines(cursor.getInt(12));
                chapters.setGjumble(cursor.getInt(13));

                // Adding chapter to list
                chaptersList.add(chapters);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // return chapters list
        return chaptersList;
    }

    /**
     * Lists chapters numbered above 10, at most 60 rows and in table order since there is no ORDER
     * BY, with the translated name always taken from column 2.
     */
    public List<Chapters> getLevelTwoChapters() {

        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectQuery;

        List<Chapters> chaptersList = new ArrayList<Chapters>();

        // With chapters numbered 1 to 80, for example, this returns chapters 11 to 70.
        selectQuery = "SELECT  * FROM "+TABLE_CHAPTERS+" WHERE "+ KEY_ID + ">10 LIMIT 60";

        Cursor cursor = dbw.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {

            do {
                Chapters chapters = new Chapters();
                chapters.setID(cursor.getString(0));
                chapters.setName(cursor.getString(1));
                chapters.setGName(cursor.getString(2));
                chapters.setScore(cursor.getInt(3));

                chapters.setCompleted(cursor.getInt(4));
                chapters.setLwords(cursor.getInt(5));
                chapters.setTwords(cursor.getInt(6));
                chapters.setLlines(cursor.getInt(7));
                chapters.setTlines(cursor.getInt(8));
                chapters.setJlines(cursor.getInt(9));
                chapters.setConvLines(cursor.getInt(10));
                chapters.setShowScore(cursor.getInt(11));
                chapters.setGlines(cursor.getInt(12));
                chapters.setGjumble(cursor.getInt(13));

                // Adding chapter to list
                chaptersList.add(chapters);
            } while (cursor.moveToNext());
        }

        cursor.close();
        dbw.close();

        // return chapters list
        return chaptersList;
    }

    /**
     * Reads the wordindex table into Chapters objects, using only their id and three name fields
     * from columns 0 to 3.
     */
    public List<Chapters> getWordIndex() {

        dbr = this.getReadableDatabase();

        List<Chapters> wordIndexList = new ArrayList<Chapters>();

        String selectQuery = "select * from  wordindex";

        Cursor cursor = dbr.rawQuery(selectQuery,null);

        if (cursor.moveToFirst()) {

            do {
                Chapters indexList = new Chapters();
                indexList.setID(cursor.getString(0));
                indexList.setName(cursor.getString(1));
                indexList.setGName(cursor.getString(2));
                indexList.setHName(cursor.getString(3));

                wordIndexList.add(indexList);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return wordIndexList;
    }

    /**
     * Returns every chapter sorted by chno with the same column mapping as getLevelTwoChapters.
     */
    public List<Chapters> getAllChapters() {

        List<Chapters> chaptersList = new ArrayList<Chapters>();

        SQLiteDatabase dbr = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM "+TABLE_CHAPTERS +" ORDER BY chno";

        Cursor cursor = dbr.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {

            do {
                Chapters chapters = new Chapters();
                chapters.setID(cursor.getString(0));
                chapters.setName(cursor.getString(1));
                chapters.setGName(cursor.getString(2));
                chapters.setScore(cursor.getInt(3));
                chapters.setCompleted(cursor.getInt(4));
                chapters.setLwords(cursor.getInt(5));
                chapters.setTwords(cursor.getInt(6));
                chapters.setLlines(cursor.getInt(7));
                chapters.setTlines(cursor.getInt(8));
                chapters.setJlines(cursor.getInt(9));
                chapters.setConvLines(cursor.getInt(10));
                chapters.setShowScore(cursor.getInt(11));
                chapters.setGlines(cursor.getInt(12));
                chapters.setGjumble(cursor.getInt(13));


                // Adding chapter to list
                chaptersList.add(chapters);
            } while (cursor.moveToNext());
        }

        cursor.close();
        dbr.close();

        // return chapters list
        return chaptersList;
    }

    /**
     * The level3 table has a different layout: the id is in column 1 and the counters sit at other
     * positions, so this mapping cannot be copied from the chapters readers.
     */
    public List<Chapters> getLevel3Chapters() {

        List<Chapters> chaptersList = new ArrayList<Chapters>();
        // Only the first 45 level3 rows by chno are returned.
        String selectQuery = "SELECT  * FROM "+ TABLE_LEVEL3 +" ORDER BY chno"+" LIMIT 45";
        SQLiteDatabase dbw = this.getWritableDatabase();
        Cursor cursor = dbw.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {

            do {
                Chapters chapters = new Chapters();
                // Column 0 of level3 is skipped; column 1 becomes the id and column 2 the name.
                chapters.setID(cursor.getString(1));
                chapters.setName(cursor.getString(2));

                globalVariable = (Globals) context.getApplicationContext();
                langX = globalVariable.getLangx();

                // For Hindi the name comes from column 17, otherwise from column 3.
                if (langX.equalsIgnoreCase("Hindi"))
                    chapters.setGName(cursor.getString(17));
                else
                    chapters.setGName(cursor.getString(3));

                // Score is column 6, completed column 4 and jumble-lines column 5, so the order
                // differs from the chapters table.
                chapters.setScore(cursor.getInt(6));
                chapters.setCompleted(cursor.getInt(4));
                chapters.setLlines(cursor.getInt(12));
                chapters.setTlines(cursor.getInt(13));
                chapters.setJlines(cursor.getInt(5));
                chapters.setConvLines(cursor.getInt(8));
                chapters.setShowScore(cursor.getInt(7));
                chapters.setGlines(cursor.getInt(14));
                chapters.setGjumble(cursor.getInt(15));

                // Adding chapter to list
                chaptersList.add(chapters);
            } while (cursor.moveToNext());
        }

        cursor.close();
        dbw.close();

        // return chapters list
        return chaptersList;
    }

    /**
     * Reads every grammar row with its score, completed flag and the two grammar counters from
     * columns 3 to 6.
     */
    public List<Chapters> getGrammarScore() {

        List<Chapters> chaptersList = new ArrayList<Chapters>();
        String selectQuery = "SELECT  * FROM "+TABLE_GRAMMAR;
        SQLiteDatabase dbw = this.getWritableDatabase();

        Cursor cursor = dbw.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {

            do {
                Chapters chapters = new Chapters();
                chapters.setID(cursor.getString(0));
                chapters.setName(cursor.getString(1));
                chapters.setGName(cursor.getString(2));
                chapters.setScore(cursor.getInt(3));
                chapters.setCompleted(cursor.getInt(4));
                chapters.setGlines(cursor.getInt(5));
                chapters.setGjumble(cursor.getInt(6));


                // Adding chapter to list
                chaptersList.add(chapters);
            } while (cursor.moveToNext());
        }

        cursor.close();
        dbw.close();
        // return chapters list
        return chaptersList;
    }


    /**
     * Maps idiom rows into Chapters: column 0 to idiom, 2 to the translated name, 3 to the name
     * and 5 to the word; columns 1 and 4 are not read.
     */
    public List<Chapters> getAllLinesFromIdioms() {

        List<Chapters> linesList = new ArrayList<Chapters>();

        SQLiteDatabase db2 = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM "+TABLE_IDIOMS;

        Cursor cursor = db2.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {

            do {
                Chapters lines=new Chapters();
                lines.setIdiom(cursor.getString(0));
                lines.setGName(cursor.getString(2));
                lines.setName(cursor.getString(3));
                lines.setWord(cursor.getString(5));

                linesList.add(lines);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db2.close();

        return linesList;

    }


    // Updating words
    public int updateWords(Wordx words) {

        // Writes every word column back to the rows whose chno equals the word's id and returns
        // how many rows were changed, 0 when none match.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Putting the id into the values rewrites chno with the value the WHERE clause already
        // matched.
        values.put(KEY_ID,words.getID());
        values.put(KEY_EWORD, words.getEWord());
        values.put(KEY_GWORD, words.getGWord());
        values.put(KEY_HWORD, words.getHWord());

        return db.update(TABLE_WORDS,values,KEY_ID + " = ?",
                new String[]{String.valueOf(words.getID())});
    }



    // Updating Chapters
    public int updateChapters(Chapters chapters) {

        // Saves only score and completed for the chapter, keyed by chno; the return value is the
        // count of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID,chapters.getID());
        values.put(KEY_SCORE, chapters.getScore());
        values.put(KEY_COMPLETED, chapters.getCompleted() );

        return db.update(TABLE_CHAPTERS,values,KEY_ID + " = ?",
                new String[]{String.valueOf(chapters.getID())});
    }

    /**
     * The Hindi column is also fetched so the language choice can be made per row without a second
     * query.
     */
    public List<Linex> getAllLinesFromGrammar(String chno) {

        List<Linex> linesList = new ArrayList<Linex>();

        SQLiteDatabase db1 = this.getReadableDatabase();

        Cursor cursor = db1.query(TABLE_GRAMMARLINES,new String[]{KEY_ID, KEY_ELINE,KEY_GLINE,KEY_HLINE},KEY_ID + "=?",
                new String[]{String.valueOf(chno)},null,null,null,null);

        globalVariable = (Globals) context.getApplicationContext();
        langX = globalVariable.getLangx();

        if(cursor.moveToFirst()) {

            do {
                Linex lines=new Linex();
                lines.setID(cursor.getInt(0));
                lines.setELine(cursor.getString(1));
                // Only one translation field is filled: HLine for Hindi, otherwise GLine, so
                // callers must read the field that fits the chosen language.
                if (langX.equalsIgnoreCase("Hindi"))
                    lines.setHLine(cursor.getString(3));//hindi
                else
                    lines.setGLine(cursor.getString(2));
                linesList.add(lines);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db1.close();

        return linesList;

    }

    //Update Chapters
    public int updateLwords(Chapters chapters) {

        // Saves the chapter's score together with its learned-word count in one update.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID,chapters.getID());
        values.put(KEY_SCORE, chapters.getScore());
        values.put(KEY_LWORDS, chapters.getLwords() );

        return db.update(TABLE_CHAPTERS,values,KEY_ID + " = ?",
                new String[]{String.valueOf(chapters.getID())});
    }

    /**
     * Saves score together with the word-test count, keyed by chno.
     */
    public int updateTwords(Chapters chapters) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID,chapters.getID());
        values.put(KEY_SCORE, chapters.getScore());
        values.put(KEY_TWORDS, chapters.getTwords() );

        return db.update(TABLE_CHAPTERS,values,KEY_ID + " = ?",
                new String[]{String.valueOf(chapters.getID())});
    }
    /**
     * Saves score together with the jumble-lines count, keyed by chno.
     */
    public int updateJlines(Chapters chapters) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID,chapters.getID());
        values.put(KEY_SCORE, chapters.getScore());
        values.put(KEY_JLINE, chapters.getJlines() );

        return db.update(TABLE_CHAPTERS,values,KEY_ID + " = ?",
                new String[]{String.valueOf(chapters.getID())});
    }

    //Deleting Chapters
    public void deleteChapters(Chapters chapters) {

        // Deletes every chapters row with this chapter's chno; nothing happens when none matches.
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_CHAPTERS,KEY_ID + " = ?",
                new String[]{String.valueOf(chapters.getID())});

        db.close();
    }

    //Getting chapters Count
    public int getChaptersCount() {

        // Counts by loading all rows and reading the cursor's row count, so an empty table gives
        // 0.
        SQLiteDatabase db = this.getReadableDatabase();

        String countQuery = "SELECT * FROM "+ TABLE_CHAPTERS;
        Cursor cursor=db.rawQuery(countQuery,null );
        int count = cursor.getCount();
        cursor.close();
        db.close();

        return count;
    }

    /**
     * Plain holder for a URL string that other classes can set and read.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Reads the nativechapters table with the same fourteen-column mapping as the chapters
     * readers.
     */
    public List<Chapters> getNativeChapters() {
        
        SQLiteDatabase dbw = this.getWritableDatabase();

        List<Chapters> chaptersList = new ArrayList<Chapters>();
        String selectQuery = "SELECT  * FROM "+ TABLE_NATIVE;

        Cursor cursor= dbw.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {

            do {
                Chapters chapters = new Chapters();
                chapters.setID(cursor.getString(0));
                chapters.setName(cursor.getString(1));
                chapters.setGName(cursor.getString(2));
                chapters.setScore(cursor.getInt(3));
                chapters.setCompleted(cursor.getInt(4));
                chapters.setLwords(cursor.getInt(5));
                chapters.setTwords(cursor.getInt(6));
                chapters.setLlines(cursor.getInt(7));
                chapters.setTlines(cursor.getInt(8));
                chapters.setJlines(cursor.getInt(9));
                chapters.setConvLines(cursor.getInt(10));
                chapters.setShowScore(cursor.getInt(11));
                chapters.setGlines(cursor.getInt(12));
                chapters.setGjumble(cursor.getInt(13));

                // Adding chapter to list
                chaptersList.add(chapters);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // return chapters list
        return chaptersList;
    }

    /**
     * Builds a grammar index with id, name, translated name and completed flag, skipping score and
     * the counters.
     */
    public List<Chapters> getGrammarIndex() {

        List<Chapters> chaptersList = new ArrayList<Chapters>();

        SQLiteDatabase dbw = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM "+TABLE_GRAMMAR;

        Cursor cursor = dbw.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if(cursor.moveToFirst()) {

            do {
                Chapters gindex = new Chapters();
                gindex.setID(cursor.getString(0));
                gindex.setName(cursor.getString(1));
                globalVariable = (Globals) context.getApplicationContext();
                langX = globalVariable.getLangx();

                // In the grammar table the Hindi name is column 7, not column 18 as in chapters.
                if (langX.equalsIgnoreCase("Hindi"))
                    gindex.setGName((cursor.getString(7)));
                else
                    gindex.setGName(cursor.getString(2));
                gindex.setCompleted(cursor.getInt(4));
                chaptersList.add(gindex);
            } while (cursor.moveToNext());
        }

        cursor.close();
        dbw.close();

        // return chapters list
        return chaptersList;
    }
}
