/*
 * Supplies the SQL for a shared, reusable statement that deletes the alias rows whose tag equals
 * its one placeholder; AliasDaoImpl acquires and releases it for each delete.
 */
package app.aliases;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AliasDeleteQuery extends SharedSQLiteStatement {
	@Override
	public final String createQuery() {
		return
				"\n        DELETE FROM aliases\n        WHERE tag = ?\n        ";
	}

	public AliasDeleteQuery(RoomDatabase database) {
		super(database);
	}
}
