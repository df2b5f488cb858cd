package app.headtohead.db;

import android.database.Cursor;

import androidx.room.I_2;

import app.json.adapters.ModelJsonAdapters;

import I0.b_2;
import I0.c_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Reads at most one headtohead row and maps it to a HeadToHeadDTO, or returns null when there is
 * no row.
 */
public final class HeadToHeadQuery implements Callable {
    public final I_2 _statement;
    public final HeadToHeadDaoImpl dao;

    public HeadToHeadQuery(HeadToHeadDaoImpl headToHeadDaoImpl, I_2 statement) {
        this.dao = headToHeadDaoImpl;
        this._statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        HeadToHeadDTO headToHeadDTO;
        Cursor cursor = c_2.b(this.dao.database, this._statement, false);
        try {
            // Columns are resolved by name, so the mapping does not depend on SELECT * column
            // order.
            int idIndex = b_2.b(cursor, "id");
            int ruleIndex = b_2.b(cursor, "rule");
            int titleIndex = b_2.b(cursor, "title");
            int ownerTeamIdIndex = b_2.b(cursor, "ownerTeamId");
            int descriptionIndex = b_2.b(cursor, "description");
            int partnersTeamIdsIndex = b_2.b(cursor, "partnersTeamIds");
            int opponentLeaderIdIndex = b_2.b(cursor, "opponentLeaderId");
            int opponentsTeamIdsIndex = b_2.b(cursor, "opponentsTeamIds");
            int createDateIndex = b_2.b(cursor, "createDate");
            int teamStatusIndex = b_2.b(cursor, "teamStatus");
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                int rule = cursor.getInt(ruleIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                int ownerTeamId = cursor.getInt(ownerTeamIdIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String partnersJson = cursor.isNull(partnersTeamIdsIndex) ? null : cursor.getString(partnersTeamIdsIndex);
                ModelJsonAdapters modelJsonAdapters = this.dao.converters;
                List partnersTeamIds;
                // A NULL column stays null, but a non-null text the adapter parses to null becomes
                // an empty list.
                if (partnersJson == null) {
                    partnersTeamIds = null;
                } else {
                    List<Integer> parsedPartners = modelJsonAdapters.intListAdapter.b(partnersJson);
                    partnersTeamIds = parsedPartners == null ? CollectionsKt.emptyList() : parsedPartners;
                }
                Integer opponentLeaderId = cursor.isNull(opponentLeaderIdIndex) ? null : Integer.valueOf(cursor.getInt(opponentLeaderIdIndex));
                String opponentsJson = cursor.isNull(opponentsTeamIdsIndex) ? null : cursor.getString(opponentsTeamIdsIndex);
                List opponentsTeamIds;
                if (opponentsJson == null) {
                    opponentsTeamIds = null;
                } else {
                    List<Integer> parsedOpponents = modelJsonAdapters.intListAdapter.b(opponentsJson);
                    opponentsTeamIds = parsedOpponents == null ? CollectionsKt.emptyList() : parsedOpponents;
                }
                String createDate = cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex);
                String teamStatusJson = cursor.isNull(teamStatusIndex) ? null : cursor.getString(teamStatusIndex);
                // Unlike the lists, the adapter is called even for a NULL column, and a null
                // result becomes an empty map, so teamStatus is never null.
                Map<Integer, String> parsedTeamStatus = modelJsonAdapters.intStringMapAdapter.b(teamStatusJson);
                Map teamStatus = parsedTeamStatus == null ? MapsKt.emptyMap() : parsedTeamStatus;
                headToHeadDTO = new HeadToHeadDTO(id, rule, title, ownerTeamId, description, partnersTeamIds, opponentLeaderId, opponentsTeamIds, createDate, teamStatus);
            } else {
                headToHeadDTO = null;
            }
            return headToHeadDTO;
        } finally {
            // Closed in finally, so the cursor is freed on both the no-row path and a mapping
            // exception.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this._statement.release();
    }
}
