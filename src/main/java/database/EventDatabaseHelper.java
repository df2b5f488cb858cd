/*
 * Opens a SQLite database holding one Event table, created the first time the database file is
 * opened. Version changes in either direction run empty handlers, so an existing schema and its
 * rows stay as they were.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        // offline_id must be given on every insert, while SQLite assigns uid.
        sqLiteDatabase.execSQL(
                "CREATE TABLE `Event` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json_events` TEXT, `date_update` INTEGER, `offline_id` INTEGER NOT NULL)"
        );
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    }

    /**
     * The empty override replaces SQLiteOpenHelper's default downgrade handling, which throws.
     */
    @Override
    public void onDowngrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    }

    public EventDatabaseHelper(final Context context, final String s, final SQLiteDatabase.CursorFactory cursorFactory, final int n) {
        super(context, s, cursorFactory, n);
    }
}
