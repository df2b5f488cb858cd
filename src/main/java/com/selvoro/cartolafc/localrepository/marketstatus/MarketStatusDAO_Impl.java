/*
 * Stores and reads market status rows in the `marketstatus` table of a Room database. `save`
 * writes a `MarketStatusDTO` with insert-or-replace inside a transaction. It flattens the nested
 * `RaffleProDTO` into five trailing columns and stores the three boolean flags as 0/1 integers.
 * `get(id)` returns a `LiveData` that re-runs its query whenever the table is invalidated. It
 * rebuilds the DTO, turning the five raffle columns back into a nested object or null. The column
 * order used by the insert's `bind` and the reads in `compute` must stay in step with the table's
 * columns.
 */
package com.selvoro.cartolafc.localrepository.marketstatus;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.Set;

@SuppressWarnings("unchecked")
public class MarketStatusDAO_Impl implements MarketStatusDAO {
  /**
   * Shared by the insertion adapter and the queries; its invalidation tracker is what makes the
   * `LiveData` from `get` refresh after writes.
   */
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and reused by every `save`, so the insert statement is prepared
   * only by the adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMarketStatusDTO;
  public MarketStatusDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketStatusDTO = new EntityInsertionAdapter<MarketStatusDTO>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any existing row with the same `id`, so saving the same id
        // twice leaves one row holding the latest values; the 19 placeholders map to `bind`
        // indexes 1 to 19 in this column order.
        return "INSERT OR REPLACE INTO `marketstatus`(`id`,`currentRound`,`marketStatus`,`scaledTeams`,`maxClassicLeaguesFree`,`maxClassicLeaguesPro`,`maxKnockoutLeaguesFree`,`maxKnockoutLeaguesPro`,`mineLia`,`seasonYear`,`closedTimeStamp`,`reactivate`,`canShowRafflePro`,`warning`,`title`,`text`,`imageUrl`,`linkText`,`linkUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketStatusDTO value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCurrentRound());
        stmt.bindLong(3, value.getMarketStatus());
        stmt.bindLong(4, value.getScaledTeams());
        stmt.bindLong(5, value.getMaxClassicLeaguesFree());
        stmt.bindLong(6, value.getMaxClassicLeaguesPro());
        stmt.bindLong(7, value.getMaxKnockoutLeaguesFree());
        stmt.bindLong(8, value.getMaxKnockoutLeaguesPro());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; `compute` decodes any
        // non-zero value back to true.
        _tmp = value.getMineLia() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getSeasonYear());
        stmt.bindLong(11, value.getClosedTimeStamp());
        final int _tmp_1;
        _tmp_1 = value.getReactivate() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCanShowRafflePro() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // Null strings go through `bindNull` so the column holds SQL NULL, which `getString` later
        // returns as null.
        if (value.getWarning() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWarning());
        }
        // The nested raffle object has no table of its own; its five fields occupy columns 15 to
        // 19 of the same row.
        final RaffleProDTO _raffleProDTO;
        _raffleProDTO = value.getRafflePro();
        if (_raffleProDTO != null) {
          if (_raffleProDTO.getTitle() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _raffleProDTO.getTitle());
          }
          if (_raffleProDTO.getText() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _raffleProDTO.getText());
          }
          if (_raffleProDTO.getImageUrl() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _raffleProDTO.getImageUrl());
          }
          if (_raffleProDTO.getLinkText() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _raffleProDTO.getLinkText());
          }
          if (_raffleProDTO.getLinkUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _raffleProDTO.getLinkUrl());
          }
        } else  {
          // A missing raffle object is stored as five NULLs, which `compute` turns back into a
          // null `RaffleProDTO`.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
  }

  @Override
  public void save(MarketStatusDTO marketStatusDTO) {
    // The insert runs in a transaction; if it throws, `setTransactionSuccessful` is skipped and
    // `endTransaction` in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarketStatusDTO.insert(marketStatusDTO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MarketStatusDTO> get(int id) {
    final String _sql = "Select * from marketstatus where id == ?";
    // Takes a query object with one argument slot; it is bound once here and reused on every
    // recompute, then released in `finalize`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // `ComputableLiveData` runs `compute` off the main thread when first observed and again after
    // each `invalidate`, posting the result to the returned `LiveData`.
    return new ComputableLiveData<MarketStatusDTO>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected MarketStatusDTO compute() {
        // The observer is created on the first compute only, so repeated recomputes do not
        // register duplicates; a weak registration lets the tracker drop it once this object is
        // collected.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("marketstatus") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to `marketstatus`, such as `save`, triggers this and schedules a fresh
              // `compute`.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each lookup throws `IllegalArgumentException` if the column is absent, so a table
          // missing a column fails here instead of reading wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCurrentRound = _cursor.getColumnIndexOrThrow("currentRound");
          final int _cursorIndexOfMarketStatus = _cursor.getColumnIndexOrThrow("marketStatus");
          final int _cursorIndexOfScaledTeams = _cursor.getColumnIndexOrThrow("scaledTeams");
          final int _cursorIndexOfMaxClassicLeaguesFree = _cursor.getColumnIndexOrThrow("maxClassicLeaguesFree");
          final int _cursorIndexOfMaxClassicLeaguesPro = _cursor.getColumnIndexOrThrow("maxClassicLeaguesPro");
          final int _cursorIndexOfMaxKnockoutLeaguesFree = _cursor.getColumnIndexOrThrow("maxKnockoutLeaguesFree");
          final int _cursorIndexOfMaxKnockoutLeaguesPro = _cursor.getColumnIndexOrThrow("maxKnockoutLeaguesPro");
          final int _cursorIndexOfMineLia = _cursor.getColumnIndexOrThrow("mineLia");
          final int _cursorIndexOfSeasonYear = _cursor.getColumnIndexOrThrow("seasonYear");
          final int _cursorIndexOfClosedTimeStamp = _cursor.getColumnIndexOrThrow("closedTimeStamp");
          final int _cursorIndexOfReactivate = _cursor.getColumnIndexOrThrow("reactivate");
          final int _cursorIndexOfCanShowRafflePro = _cursor.getColumnIndexOrThrow("canShowRafflePro");
          final int _cursorIndexOfWarning = _cursor.getColumnIndexOrThrow("warning");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfLinkText = _cursor.getColumnIndexOrThrow("linkText");
          final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
          final MarketStatusDTO _result;
          // Only the first matching row is read; when no row has this id, the `LiveData` value
          // becomes null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCurrentRound;
            _tmpCurrentRound = _cursor.getInt(_cursorIndexOfCurrentRound);
            final int _tmpMarketStatus;
            _tmpMarketStatus = _cursor.getInt(_cursorIndexOfMarketStatus);
            final int _tmpScaledTeams;
            _tmpScaledTeams = _cursor.getInt(_cursorIndexOfScaledTeams);
            final int _tmpMaxClassicLeaguesFree;
            _tmpMaxClassicLeaguesFree = _cursor.getInt(_cursorIndexOfMaxClassicLeaguesFree);
            final int _tmpMaxClassicLeaguesPro;
            _tmpMaxClassicLeaguesPro = _cursor.getInt(_cursorIndexOfMaxClassicLeaguesPro);
            final int _tmpMaxKnockoutLeaguesFree;
            _tmpMaxKnockoutLeaguesFree = _cursor.getInt(_cursorIndexOfMaxKnockoutLeaguesFree);
            final int _tmpMaxKnockoutLeaguesPro;
            _tmpMaxKnockoutLeaguesPro = _cursor.getInt(_cursorIndexOfMaxKnockoutLeaguesPro);
            final boolean _tmpMineLia;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMineLia);
            _tmpMineLia = _tmp != 0;
            final int _tmpSeasonYear;
            _tmpSeasonYear = _cursor.getInt(_cursorIndexOfSeasonYear);
            final int _tmpClosedTimeStamp;
            _tmpClosedTimeStamp = _cursor.getInt(_cursorIndexOfClosedTimeStamp);
            final boolean _tmpReactivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReactivate);
            _tmpReactivate = _tmp_1 != 0;
            final boolean _tmpCanShowRafflePro;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanShowRafflePro);
            _tmpCanShowRafflePro = _tmp_2 != 0;
            final String _tmpWarning;
            _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            final RaffleProDTO _tmpRafflePro;
            // A raffle object is built unless all five columns are NULL. For example, title "A"
            // with the other four NULL gives a `RaffleProDTO` with title "A" and four null fields.
            // A raffle object saved with all five fields null comes back as null, not as an empty
            // object.
            if (! (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfLinkText) && _cursor.isNull(_cursorIndexOfLinkUrl)) ) {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpLinkText;
              _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
              final String _tmpLinkUrl;
              _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
              _tmpRafflePro = new RaffleProDTO(_tmpTitle,_tmpText,_tmpImageUrl,_tmpLinkText,_tmpLinkUrl);
            }  else  {
              _tmpRafflePro = null;
            }
            // The constructor takes the raffle object second, not in column order, so arguments
            // must follow the constructor's signature.
            _result = new MarketStatusDTO(_tmpId,_tmpRafflePro,_tmpCurrentRound,_tmpMarketStatus,_tmpScaledTeams,_tmpMaxClassicLeaguesFree,_tmpMaxClassicLeaguesPro,_tmpMaxKnockoutLeaguesFree,_tmpMaxKnockoutLeaguesPro,_tmpMineLia,_tmpSeasonYear,_tmpClosedTimeStamp,_tmpReactivate,_tmpCanShowRafflePro,_tmpWarning);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the acquired query object to its pool once the `ComputableLiveData` is garbage
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
