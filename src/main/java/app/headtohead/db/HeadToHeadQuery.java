/*
 * Reads at most one head-to-head row from a prepared Room query and rebuilds it into a
 * HeadToHeadDTO, or returns null when no row matches. It serves as the compute callable of the
 * LiveData built in HeadToHeadDaoImpl.getById, so call may run many times against the same bound
 * statement. The JSON-encoded list and map columns are decoded with the DAO's shared converters,
 * and the cursor is closed after every call.
 */
package app.headtohead.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.json.adapters.ModelJsonAdapters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class HeadToHeadQuery implements Callable {
    public final RoomSQLiteQuery _statement;
    public final HeadToHeadDaoImpl dao;

    public HeadToHeadQuery(HeadToHeadDaoImpl headToHeadDaoImpl, RoomSQLiteQuery statement) {
        this.dao = headToHeadDaoImpl;
        this._statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        HeadToHeadDTO headToHeadDTO;
        // A fresh cursor on each call; the finally block closes it even when decoding throws.
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false);
        try {
            // Indexes are resolved by name and throw if the result lacks a column, so the table's
            // column names must match these strings.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int ruleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rule");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int ownerTeamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerTeamId");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int partnersTeamIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnersTeamIds");
            int opponentLeaderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opponentLeaderId");
            int opponentsTeamIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opponentsTeamIds");
            int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
            int teamStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teamStatus");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                int rule = cursor.getInt(ruleIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                int ownerTeamId = cursor.getInt(ownerTeamIdIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String partnersJson = cursor.isNull(partnersTeamIdsIndex) ? null : cursor.getString(partnersTeamIdsIndex);
                ModelJsonAdapters modelJsonAdapters = this.dao.converters;
                List partnersTeamIds;
                // A NULL column stays a null list, but stored text that the adapter decodes to
                // null becomes an empty list; text such as [3,7] yields a two-element list.
                if (partnersJson == null) {
                    partnersTeamIds = null;
                } else {
                    List<Integer> parsedPartners = modelJsonAdapters.intListAdapter.fromJson(partnersJson);
                    partnersTeamIds = parsedPartners == null ? CollectionsKt.emptyList() : parsedPartners;
                }
                Integer opponentLeaderId = cursor.isNull(opponentLeaderIdIndex) ? null : Integer.valueOf(cursor.getInt(opponentLeaderIdIndex));
                String opponentsJson = cursor.isNull(opponentsTeamIdsIndex) ? null : cursor.getString(opponentsTeamIdsIndex);
                List opponentsTeamIds;
                if (opponentsJson == null) {
                    opponentsTeamIds = null;
                } else {
                    List<Integer> parsedOpponents = modelJsonAdapters.intListAdapter.fromJson(opponentsJson);
                    opponentsTeamIds = parsedOpponents == null ? CollectionsKt.emptyList() : parsedOpponents;
                }
                String createDate = cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex);
                String teamStatusJson = cursor.isNull(teamStatusIndex) ? null : cursor.getString(teamStatusIndex);
                // Unlike the lists, the map adapter is called even when the column is NULL, and
                // any null result becomes an empty map, so teamStatus is never null in the DTO.
                Map<Integer, String> parsedTeamStatus = modelJsonAdapters.intStringMapAdapter.fromJson(teamStatusJson);
                Map teamStatus = parsedTeamStatus == null ? MapsKt.emptyMap() : parsedTeamStatus;
                headToHeadDTO = new HeadToHeadDTO(id, rule, title, ownerTeamId, description, partnersTeamIds, opponentLeaderId, opponentsTeamIds, createDate, teamStatus);
            } else {
                headToHeadDTO = null;
            }
            return headToHeadDTO;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Released only when this callable is collected, because the LiveData keeps re-running it;
        // releasing earlier could hand the pooled query to another caller while it is still
        // needed.
        this._statement.release();
    }
}
