// Stand-in for SQLCipher for Android, whose native library cannot load on the JVM. It hands every
// call on to android.database.sqlite, without encryption.

package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {

    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
