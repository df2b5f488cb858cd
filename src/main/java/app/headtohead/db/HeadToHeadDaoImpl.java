package app.headtohead.db;

import androidx.room.I_2;
import androidx.room.M_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.json.adapters.ModelJsonAdapters;

public final class HeadToHeadDaoImpl implements HeadToHeadDao {

    /**
     * One converter instance serves both binding here and reading in HeadToHeadQuery, so stored
     * JSON and parsed JSON use the same adapters.
     */
    public final ModelJsonAdapters converters = new ModelJsonAdapters();
    public final ClearStatement clearStatement;
    public final RoomDatabase database;
    public final DeleteStatement deleteStatement;
    public final InsertStatement insertStatement;

    public final class InsertStatement extends androidx.room.k_2 {
        public InsertStatement(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            // OR REPLACE means a row that conflicts with the insert is replaced rather than
            // raising an error. Column order fixes the placeholder numbers used in bind.
            return "INSERT OR REPLACE INTO `headtohead` (`id`,`rule`,`title`,`ownerTeamId`,`description`,`partnersTeamIds`,`opponentLeaderId`,`opponentsTeamIds`,`createDate`,`teamStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }

        @Override // androidx.room.k_2
        public final void bind(J0.f_2 statement, Object obj) {
            HeadToHeadDTO headToHeadDTO = (HeadToHeadDTO) obj;
            statement.S0(1, headToHeadDTO.id);
            statement.S0(2, headToHeadDTO.rule);
            String title = headToHeadDTO.title;
            // Nullable fields take a separate null branch instead of binding a string.
            if (title == null) {
                statement.o1(3);
            } else {
                statement.C0(3, title);
            }
            statement.S0(4, headToHeadDTO.ownerTeamId);
            String description = headToHeadDTO.description;
            if (description == null) {
                statement.o1(5);
            } else {
                statement.C0(5, description);
            }
            HeadToHeadDaoImpl headToHeadDaoImpl = HeadToHeadDaoImpl.this;
            // List and map fields are stored as converter-produced text and have no null branch
            // here.
            statement.C0(6, headToHeadDaoImpl.converters.intListAdapter.f(headToHeadDTO.partnersTeamIds));
            Integer opponentLeaderId = headToHeadDTO.opponentLeaderId;
            if (opponentLeaderId == null) {
                statement.o1(7);
            } else {
                statement.S0(7, opponentLeaderId.intValue());
            }
            ModelJsonAdapters modelJsonAdapters = headToHeadDaoImpl.converters;
            statement.C0(8, modelJsonAdapters.intListAdapter.f(headToHeadDTO.opponentsTeamIds));
            String createDate = headToHeadDTO.createDate;
            if (createDate == null) {
                statement.o1(9);
            } else {
                statement.C0(9, createDate);
            }
            statement.C0(10, modelJsonAdapters.intStringMapAdapter.f(headToHeadDTO.teamStatus));
        }
    }

    public static final class ClearStatement extends SharedSQLiteStatement {
        public ClearStatement(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            return "DELETE FROM boolean_table";
        }
    }

    /**
     * Only the id is bound, so deletion matches on id alone and other fields are ignored.
     */
    public static final class DeleteStatement extends androidx.room.j_2 {
        public DeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            return "DELETE FROM `headtohead` WHERE `id` = ?";
        }

        @Override // androidx.room.j_2
        public final void bind(J0.f_2 statement, Object obj) {
            statement.S0(1, ((HeadToHeadDTO) obj).id);
        }
    }

    /**
     * All three statements are built against the same database they run on.
     */
    public HeadToHeadDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertStatement = new InsertStatement(roomDatabase);
        this.deleteStatement = new DeleteStatement(roomDatabase);
        this.clearStatement = new ClearStatement(roomDatabase);
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final void clear() {
        RoomDatabase roomDatabase = this.database;
        // A blocking write must not run inside a suspending transaction; Room asserts this first.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = this.clearStatement;
        J0.f_2 statement = clearStatement.acquire();
        roomDatabase.beginTransaction();
        // setTransactionSuccessful is reached only if execution did not throw; otherwise
        // endTransaction rolls back.
        try {
            statement.y();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Released after the transaction ends, in finally, so the shared statement is returned
            // even on failure.
            clearStatement.release(statement);
        }
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final void delete(HeadToHeadDTO headToHeadDTO) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteStatement.a(headToHeadDTO);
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
            // If the insert throws, the commit flag is never set and the finally rolls back.
            this.insertStatement.insert(headToHeadDTO);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.headtohead.db.HeadToHeadDao
    public final M_2 getById(int id) {
        // One bound argument: the requested id.
        I_2 query = I_2.l(1, "Select * from headtohead where id == ?");
        query.S0(1, id);
        // Ties the read to the headtohead table through the invalidation tracker; HeadToHeadQuery
        // performs the actual read.
        return this.database.getInvalidationTracker().b(new String[]{"headtohead"}, new HeadToHeadQuery(this, query));
    }
}
