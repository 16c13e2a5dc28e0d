// Stand-in for SQLCipher for Android, whose native library cannot load on the JVM. It hands every
// call on to android.database.sqlite, without encryption.

package net.sqlcipher.database;

import android.content.Context;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    // Wraps an open android database, e.g. one from DatabaseHandler.
    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    // There is no native library to load here.
    public static void loadLibs(Context context) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return new Cursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }
}
