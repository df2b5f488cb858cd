/*
 * Implements the head-to-head DAO on a Room database with three statement helpers created once in
 * the constructor. Writes run inside a transaction that is marked successful only after the
 * statement completes, so a thrown exception rolls it back in endTransaction. Insert converts the
 * list and map fields to JSON text through the shared converters. Reads go through
 * HeadToHeadQuery, which decodes them with the same converters.
 */
package app.headtohead.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.json.adapters.ModelJsonAdapters;

public final class HeadToHeadDaoImpl implements HeadToHeadDao {

    /**
     * Shared with HeadToHeadQuery through the dao reference, so encoding on insert and decoding on
     * read use the same adapters.
     */
    public final ModelJsonAdapters converters = new ModelJsonAdapters();
    public final ClearStatement clearStatement;
    public final RoomDatabase database;
    public final DeleteStatement deleteStatement;
    public final InsertStatement insertStatement;

    /**
     * Non-static so bind can reach the enclosing converters; the other two statements need no
     * outer state and are static.
     */
    public final class InsertStatement extends androidx.room.EntityInsertionAdapter {
        public InsertStatement(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            // OR REPLACE means a record that conflicts with an existing row's unique key
            // overwrites that row instead of failing.
            return "INSERT OR REPLACE INTO `headtohead` (`id`,`rule`,`title`,`ownerTeamId`,`description`,`partnersTeamIds`,`opponentLeaderId`,`opponentsTeamIds`,`createDate`,`teamStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }

        @Override // androidx.room.EntityInsertionAdapter
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            HeadToHeadDTO headToHeadDTO = (HeadToHeadDTO) obj;
            statement.bindLong(1, headToHeadDTO.id);
            statement.bindLong(2, headToHeadDTO.rule);
            String title = headToHeadDTO.title;
            if (title == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, title);
            }
            statement.bindLong(4, headToHeadDTO.ownerTeamId);
            String description = headToHeadDTO.description;
            if (description == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, description);
            }
            HeadToHeadDaoImpl headToHeadDaoImpl = HeadToHeadDaoImpl.this;
            statement.bindString(6, headToHeadDaoImpl.converters.intListAdapter.toJson(headToHeadDTO.partnersTeamIds));
            Integer opponentLeaderId = headToHeadDTO.opponentLeaderId;
            if (opponentLeaderId == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, opponentLeaderId.intValue());
            }
            ModelJsonAdapters modelJsonAdapters = headToHeadDaoImpl.converters;
            statement.bindString(8, modelJsonAdapters.intListAdapter.toJson(headToHeadDTO.opponentsTeamIds));
            String createDate = headToHeadDTO.createDate;
            if (createDate == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, createDate);
            }
            statement.bindString(10, modelJsonAdapters.intStringMapAdapter.toJson(headToHeadDTO.teamStatus));
        }
    }

    public static final class ClearStatement extends SharedSQLiteStatement {
        public ClearStatement(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            return "DELETE FROM headtohead";
        }
    }

    public static final class DeleteStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
        public DeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            return "DELETE FROM `headtohead` WHERE `id` = ?";
        }

        @Override // androidx.room.EntityDeletionOrUpdateAdapter
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            // Only the id is bound, so any object with a matching id deletes the stored row,
            // whatever its other fields hold.
            statement.bindLong(1, ((HeadToHeadDTO) obj).id);
        }
    }

    public HeadToHeadDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertStatement = new InsertStatement(roomDatabase);
        this.deleteStatement = new DeleteStatement(roomDatabase);
        this.clearStatement = new ClearStatement(roomDatabase);
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final void clear() {
        RoomDatabase roomDatabase = this.database;
        // Room check that fails fast if this blocking call is made while a suspending transaction
        // is active.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = this.clearStatement;
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back for reuse even if the delete throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final void delete(HeadToHeadDTO headToHeadDTO) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // handle binds the DTO's id and runs the delete; a DTO with no stored row changes
            // nothing.
            this.deleteStatement.handle(headToHeadDTO);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final void insert(HeadToHeadDTO headToHeadDTO) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertStatement.insert(headToHeadDTO);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final LiveData getById(int id) {
        // The returned LiveData runs HeadToHeadQuery when observed and again whenever the
        // headtohead table is invalidated, emitting the row or null. The acquired query stays
        // bound for those re-runs and is released in HeadToHeadQuery.finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from headtohead where id == ?", 1);
        query.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"headtohead"}, new HeadToHeadQuery(this, query));
    }
}
