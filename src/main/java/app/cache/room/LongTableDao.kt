/*
 * Implements ClubDao over Room by hand: insert runs a prepared INSERT OR REPLACE, get reads one
 * row by id through a pooled query, and deleteAll empties long_table with raw SQL.
 */
package app.cache.room

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

class LongTableDao(private val database: RoomDatabase) : ClubDao {

    private val insertAdapter = object : EntityInsertionAdapter<LongDTO>(database) {
        // OR REPLACE makes a second insert with an existing id overwrite that row's value instead
        // of failing.
        override fun createQuery() = "INSERT OR REPLACE INTO `long_table` (`id`,`value`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LongDTO) {
            statement.bindString(1, entity.id)
            statement.bindLong(2, entity.value)
        }
    }

    override fun insert(longRow: LongDTO) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { insertAdapter.insert(longRow) }
    }

    override fun get(id: String): LongDTO? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM long_table WHERE id == ?", 1)
        query.bindString(1, id)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Only the first matching row is read; no match gives null.
            return if (cursor.moveToFirst()) {
                LongDTO(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("value"))
                )
            } else null
        } finally {
            // Runs on both paths, so the cursor is closed and the pooled query released even when
            // a column lookup throws.
            cursor.close()
            query.release()
        }
    }

    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        database.openHelper.writableDatabase.execSQL("DELETE FROM long_table")
    }
}
