// Stand-in for SQLCipher for Android, whose native library cannot load on the JVM. It hands every
// call on to android.database.sqlite, without encryption.

package net.sqlcipher.database;

import android.content.Context;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {

    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    // The password has nothing to unlock here: the file is plain SQLite.
    public static SQLiteDatabase openDatabase(String path, String password,
                                              android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
        // A wrong password never fails here, unlike SQLCipher, which throws on opening.
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
    }

    // There is no native library to load here.
    public static void loadLibs(Context context) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return new Cursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }
}
