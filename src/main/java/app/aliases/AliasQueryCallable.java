/*
 * Reads every alias row into AliasEntity objects each time it is called, serving the observable
 * query that AliasDaoImpl sets up. It uses the owner DAO's database and keeps one statement for
 * its whole life, releasing it only when the callable is finalized. Each call runs inside a
 * transaction and closes its cursor before the transaction ends.
 */
package app.aliases;

import android.database.Cursor;

import androidx.room.I_2;
import androidx.room.RoomDatabase;

import app.alias.AliasEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public final class AliasQueryCallable implements Callable<List<? extends AliasEntity>> {
	public final AliasDaoImpl owner;
	public final I_2 statement;

	@Override
	public final void finalize() {
		this.statement.release();
	}

	@Override
	@NotNull
	public final List<AliasEntity> call() {
		RoomDatabase database = this.owner.database;
		// The transaction is marked successful only after all rows have been read; an exception
		// while reading skips that step, and the transaction ends without success.
		database.beginTransaction();
		ArrayList<AliasEntity> aliases;

		try {
			Cursor query = I0.c_2.b(database, statement, false);
			try {
				// Columns are looked up by name once per call, so the loop does not depend on the
				// column order that SELECT * returns.
				int columnIndexOrThrow = I0.b_2.b(query, "tag");
				int columnIndexOrThrow2 = I0.b_2.b(query, "name");
				int columnIndexOrThrow3 = I0.b_2.b(query, "priority");
				int columnIndexOrThrow4 = I0.b_2.b(query, "expiry");
				aliases = new ArrayList<>(query.getCount());

				while (query.moveToNext()) {
					String tag;
					// Each column is checked for NULL first, so a NULL priority or expiry reaches
					// the entity as null instead of as a number.
					if (query.isNull(columnIndexOrThrow)) {
						tag = null;
					} else {
						tag = query.getString(columnIndexOrThrow);
					}

					String name;
					if (query.isNull(columnIndexOrThrow2)) {
						name = null;
					} else {
						name = query.getString(columnIndexOrThrow2);
					}

					Integer priority;
					if (query.isNull(columnIndexOrThrow3)) {
						priority = null;
					} else {
						priority = query.getInt(columnIndexOrThrow3);
					}

					Long expiryMillis;
					if (query.isNull(columnIndexOrThrow4)) {
						expiryMillis = null;
					} else {
						expiryMillis = query.getLong(columnIndexOrThrow4);
					}

					// The stored long is converted to a Date before the entity is built; a null
					// long is passed to the converter unchanged.
					Date expiry = com.welredor.android.common.room.converters.a_2.b(expiryMillis);
					aliases.add(new AliasEntity(tag, name, priority, expiry));
				}

				this.owner.database.setTransactionSuccessful();
			} finally {
				query.close();
			}
		} finally {
			database.endTransaction();
		}


		return aliases;
	}

	public AliasQueryCallable(AliasDaoImpl owner, I_2 statement) {
		this.owner = owner;
		this.statement = statement;
	}
}
