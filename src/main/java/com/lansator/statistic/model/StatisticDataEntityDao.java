/*
 * Maps StatisticDataEntity to the table STATISTIC_DATA_ENTITY for greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into an insert or update
 * statement in column order, and the read methods rebuild entities from a cursor starting at a
 * given column offset. After an insert, the new row id is written back into the entity, so the
 * same object can then be updated or deleted by key.
 */
package com.lansator.statistic.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the table STATISTIC_DATA_ENTITY.
 */
public class StatisticDataEntityDao extends AbstractDao<StatisticDataEntity, Long> {
    public static final String TABLENAME = "STATISTIC_DATA_ENTITY";

    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions that the bind and read methods use. Id maps to
         * the _id column and is the primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Data = new Property(1, String.class, "data", false, "DATA");
        public static final Property SubmitTime = new Property(2, long.class, "submitTime", false, "SUBMIT_TIME");
    }

    public StatisticDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id autoincrements, so the ids of deleted rows are not handed out again. SUBMIT_TIME is
        // NOT NULL, while DATA may hold NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DATA\" TEXT,\"SUBMIT_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, StatisticDataEntity entity) {
        // The statement is reused, so its bindings are cleared first; otherwise a null id or null
        // data would keep the previous entity's value instead of staying NULL.
        stmt.clearBindings();
        // A null id is left unbound, so SQLite assigns the next rowid on insert.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getData() != null) stmt.bindString(2, entity.getData());
        stmt.bindLong(3, entity.getSubmitTime());
    }

    /**
     * Same binding as the overload above, for the plain Android statement type.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, StatisticDataEntity entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getData() != null) stmt.bindString(2, entity.getData());
        stmt.bindLong(3, entity.getSubmitTime());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset itself. A NULL there reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected StatisticDataEntity readEntity(Cursor cursor, int offset) {
        // Columns follow offset in Properties order: offset+1 holds data and offset+2 holds the
        // submit time.
        return new StatisticDataEntity(readKey(cursor, offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getLong(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, StatisticDataEntity entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubmitTime(cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(StatisticDataEntity entity, long rowId) {
        // Stores the rowid SQLite gave the insert (for example 42) as the entity's id, so hasKey
        // is true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(StatisticDataEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(StatisticDataEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO update rows in place by key.
        return true;
    }
}
