/*
 * Stores followed friends in the followingfriends table and reads them back. Each write method
 * wraps its statement in a database transaction that commits only if the statement returns
 * normally. observe returns a LiveData whose list is recomputed whenever the invalidation tracker
 * reports a change to that table, so a write from save, saveAll, delete or deleteAll triggers a
 * fresh read for active observers. The isPro flag travels as an integer column, and the four text
 * fields may be NULL.
 */
package com.selvoro.cartolafc.room.friends;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FollowingFriendsDAO_Impl implements FollowingFriendsDAO {
  private final RoomDatabase __db;

  /**
   * Binds one FollowingFriendsDTO into the insert statement; the column order in createQuery must
   * match the bind indexes 1 to 6.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFollowingFriendsDTO;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFollowingFriendsDTO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FollowingFriendsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingFriendsDTO = new EntityInsertionAdapter<FollowingFriendsDTO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that breaks a unique constraint delete the clashing row and
        // write this one, so the insert does not fail with an error in that case.
        return "INSERT OR REPLACE INTO `followingfriends`(`id`,`friendName`,`friendPhoto`,`teamName`,`teamCrest`,`isPro`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingFriendsDTO value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound with bindNull when absent, so a missing value is stored as
        // NULL.
        if (value.getFriendName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFriendName());
        }
        if (value.getFriendPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendPhoto());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeamName());
        }
        if (value.getTeamCrest() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamCrest());
        }
        final int _tmp;
        // SQLite has no boolean type, so isPro is stored as 1 or 0; observe turns it back with !=
        // 0.
        _tmp = value.isPro() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfFollowingFriendsDTO = new EntityDeletionOrUpdateAdapter<FollowingFriendsDTO>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; the other fields of the passed object play no part.
        return "DELETE FROM `followingfriends` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingFriendsDTO value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name differs in case from followingfriends, but SQLite identifiers are
        // case-insensitive, so this clears the same table.
        final String _query = "Delete from followingFriends";
        return _query;
      }
    };
  }

  @Override
  public void save(final FollowingFriendsDTO data) {
    // setTransactionSuccessful is reached only if insert returns normally; endTransaction in
    // finally then commits, or rolls back if an exception was thrown.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingFriendsDTO.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<FollowingFriendsDTO> data) {
    // The whole list is inserted in one transaction, so either every element is written or, on an
    // exception, none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingFriendsDTO.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowingFriendsDTO data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowingFriendsDTO.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FollowingFriendsDTO>> observe() {
    final String _sql = "Select * from followingfriends";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database query executor, and the returned LiveData delivers each
    // computed list; the query object is kept for the LiveData's lifetime and released in
    // finalize.
    return new ComputableLiveData<List<FollowingFriendsDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<FollowingFriendsDTO> compute() {
        // The observer is registered on the first compute only; addWeakObserver lets the tracker
        // drop it once this LiveData is no longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("followingfriends") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so compute runs again and observers get the current table
              // contents.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFriendName = _cursor.getColumnIndexOrThrow("friendName");
          final int _cursorIndexOfFriendPhoto = _cursor.getColumnIndexOrThrow("friendPhoto");
          final int _cursorIndexOfTeamName = _cursor.getColumnIndexOrThrow("teamName");
          final int _cursorIndexOfTeamCrest = _cursor.getColumnIndexOrThrow("teamCrest");
          final int _cursorIndexOfIsPro = _cursor.getColumnIndexOrThrow("isPro");
          // An empty table yields an empty list, not null.
          final List<FollowingFriendsDTO> _result = new ArrayList<FollowingFriendsDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowingFriendsDTO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFriendName;
            if (_cursor.isNull(_cursorIndexOfFriendName)) {
              _tmpFriendName = null;
            } else {
              _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            }
            final String _tmpFriendPhoto;
            if (_cursor.isNull(_cursorIndexOfFriendPhoto)) {
              _tmpFriendPhoto = null;
            } else {
              _tmpFriendPhoto = _cursor.getString(_cursorIndexOfFriendPhoto);
            }
            final String _tmpTeamName;
            if (_cursor.isNull(_cursorIndexOfTeamName)) {
              _tmpTeamName = null;
            } else {
              _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
            }
            final String _tmpTeamCrest;
            if (_cursor.isNull(_cursorIndexOfTeamCrest)) {
              _tmpTeamCrest = null;
            } else {
              _tmpTeamCrest = _cursor.getString(_cursorIndexOfTeamCrest);
            }
            final boolean _tmpIsPro;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPro);
            // Any non-zero value reads as true, e.g. 1 gives true and 0 gives false.
            _tmpIsPro = _tmp != 0;
            _item = new FollowingFriendsDTO(_tmpId,_tmpFriendName,_tmpFriendPhoto,_tmpTeamName,_tmpTeamCrest,_tmpIsPro);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
