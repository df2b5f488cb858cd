/*
 * Binds an AliasEntity to the four placeholders of an insert-or-replace statement for the aliases
 * table, in the column order tag, name, priority, expiry.
 */
package app.aliases;

import J0.f_2;

import app.alias.AliasEntity;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

public final class AliasInsertAdapter extends k_2 {
	@Override
	public final void bind(f_2 statement, Object entity) {
		AliasEntity alias = (AliasEntity) entity;
		String tag = ((AliasEntity) alias).tag;
		if (tag == null) {
			statement.o1(1);
		} else {
			statement.C0(1, tag);
		}

		String name = ((AliasEntity) alias).name;
		if (name == null) {
			statement.o1(2);
		} else {
			statement.C0(2, name);
		}


		Integer priority = ((AliasEntity) alias).priority;
		if (priority == null) {
			statement.o1(3);
		} else {
			statement.S0(3, (long) priority);
		}
		// expiry is converted before binding; the converted value is the one checked for null and
		// written as a long.
		Long expiry = com.welredor.android.common.room.converters.a_2.a(((AliasEntity) alias).expiry);
		if (expiry == null) {
			statement.o1(4);
		} else {
			statement.S0(4, (long) expiry);
		}
	}

	@Override
	public final String createQuery() {
		// OR REPLACE makes a row that conflicts with an existing one overwrite it instead of
		// failing the insert.
		return "INSERT OR REPLACE INTO `aliases` (`tag`,`name`,`priority`,`expiry`) VALUES (?,?,?,?)";
	}

	public AliasInsertAdapter(RoomDatabase database) {
		super(database);
	}
}
