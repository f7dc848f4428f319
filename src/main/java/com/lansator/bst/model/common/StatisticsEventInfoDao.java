/*
 * Maps StatisticsEventInfo objects to rows of one table through greenDAO. createTable and
 * dropTable run the DDL, the two bindValues methods fill insert statements, and the readEntity
 * methods turn cursor rows back into objects. Properties holds the column positions 0 to 10 that
 * every other method relies on, so the DDL, the bind indexes and the cursor offsets must change
 * together. After an insert the generated row id is written back into the entity, which lets later
 * updates and deletes find it by key.
 */
package com.lansator.bst.model.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STATISTICS_EVENT_INFO", in the form greenDAO generates for an entity.
 */
public class StatisticsEventInfoDao extends AbstractDao<StatisticsEventInfo, Long> {

    public static final String TABLENAME = "STATISTICS_EVENT_INFO";

    /**
     * Properties of entity StatisticsEventInfo, for QueryBuilder.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id; several Java field names differ from their
         * column names, for example productId maps to product_id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "product_id");
        public final static Property Type = new Property(2, String.class, "type", false, "type");
        /**
         * desc is an SQL keyword, so this column name only works because the DDL quotes it.
         */
        public final static Property Desc = new Property(3, String.class, "desc", false, "desc");
        public final static Property Source = new Property(4, String.class, "source", false, "source");
        public final static Property VersionCode = new Property(5, String.class, "versionCode", false, "version_code");
        public final static Property VersionName = new Property(6, String.class, "versionName", false, "version_name");
        public final static Property Time = new Property(7, String.class, "time", false, "time");
        public final static Property Timestamp = new Property(8, String.class, "timestamp", false, "timestamp");
        public final static Property Uid = new Property(9, String.class, "uid", false, "uid");
        public final static Property UserId = new Property(10, String.class, "userId", false, "user_id");
    }

    public StatisticsEventInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes in its own cloned configuration.
     */
    public StatisticsEventInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is, so a changed column list is not
        // applied to it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse the key of a deleted row; every column except _id
        // is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_EVENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"product_id\" TEXT," +
                "\"type\" TEXT," +
                "\"desc\" TEXT," +
                "\"source\" TEXT," +
                "\"version_code\" TEXT," +
                "\"version_name\" TEXT," +
                "\"time\" TEXT," +
                "\"timestamp\" TEXT," +
                "\"uid\" TEXT," +
                "\"user_id\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_EVENT_INFO\"");
    }

    /**
     * Bind positions are 1-based, so property ordinal n binds at position n plus 1; productId,
     * ordinal 1, goes to position 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsEventInfo entity) {
        // Clearing first matters because statements are reused: a null field is skipped rather
        // than bound, and without the clear it would keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves position 1 unbound, that is NULL, so the database picks the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(6, versionCode);
        }
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(7, versionName);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(9, timestamp);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement form, for the platform statement type; the two must
     * be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsEventInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        String versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindString(6, versionCode);
        }
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(7, versionName);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(9, timestamp);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider row, and the key is the first
        // of them.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public StatisticsEventInfo readEntity(Cursor cursor, int offset) {
        // Column offset plus k fills the k-th constructor argument. With offset 0, column 4
        // becomes source and column 10 becomes userId. NULL columns become null, not empty
        // strings.
        return new StatisticsEventInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsEventInfo entity, int offset) {
        // Refills an existing object in place and sets every field, so no stale value from its
        // previous contents survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersionName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimestamp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticsEventInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsEventInfo entity) {
        // A null entity yields a null key here; hasKey instead requires a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StatisticsEventInfo entity) {
        // An entity not yet inserted has a null id and so reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
