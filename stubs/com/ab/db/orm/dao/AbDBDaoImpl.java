// Stand-in for andbase's AbDBDaoImpl (andbase is not served by any registry): reads and writes rows of an annotated model class; values always go as parameters.
package com.ab.db.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ab.db.orm.AbDBHelper;
import com.ab.db.orm.annotation.Id;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AbDBDaoImpl<T> {
    private static final Gson GSON = new Gson();
    private final AbDBHelper helper;
    private final Class<T> type;
    private final String table;
    private final List<Field> fields;
    private Field idField;
    private SQLiteDatabase db;

    public AbDBDaoImpl(AbDBHelper helper, Class<T> type) {
        this.helper = helper;
        this.type = type;
        table = AbDBHelper.tableName(type);
        fields = AbDBHelper.columns(type);
        for (Field f : fields) if (f.isAnnotationPresent(Id.class)) idField = f;
    }

    public void startReadableDatabase(boolean transaction) {
        db = helper.getReadableDatabase();
        if (transaction) db.beginTransaction();
    }

    public void startWritableDatabase(boolean transaction) {
        db = helper.getWritableDatabase();
        if (transaction) db.beginTransaction();
    }

    public void closeDatabase(boolean transaction) {
        if (db == null) return;
        if (transaction) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        db.close();
        db = null;
    }

    public long insert(T entity) {
        return db.insert(table, null, values(entity));
    }

    public void insertList(List<T> entities) {
        for (T e : entities) insert(e);
    }

    public int update(T entity) {
        return db.update(table, values(entity), "\"" + AbDBHelper.columnName(idField) + "\"=?", new String[]{String.valueOf(get(idField, entity))});
    }

    public void updateList(List<T> entities) {
        for (T e : entities) update(e);
    }

    public int delete(int id) {
        return delete("\"" + AbDBHelper.columnName(idField) + "\"=?", new String[]{String.valueOf(id)});
    }

    public int delete(String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public int deleteAll() {
        return db.delete(table, null, null);
    }

    public boolean isExist(String sql, String[] selectionArgs) {
        try (Cursor c = db.rawQuery(sql, selectionArgs)) {
            return c.moveToFirst();
        }
    }

    public List<T> queryList(String selection, String[] selectionArgs) {
        return queryList(null, selection, selectionArgs, null, null, null, null);
    }

    public List<T> queryList(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        List<T> out = new ArrayList<>();
        try (Cursor c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)) {
            while (c.moveToNext()) {
                T e = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(AbDBHelper.columnName(f));
                    if (i >= 0 && !c.isNull(i)) f.set(e, read(c, i, f));
                }
                out.add(e);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot build " + type.getName(), ex);
        }
        return out;
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == String.class) return c.getString(i);
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }

    // The key is left out while unset (0 or null) so that SQLite numbers the row.
    private ContentValues values(T entity) {
        ContentValues v = new ContentValues();
        for (Field f : fields) {
            String col = AbDBHelper.columnName(f);
            Object o = get(f, entity);
            if (f == idField && (o == null || ((Number) o).longValue() == 0)) continue;
            if (o == null) v.putNull(col);
            else if (o instanceof Float || o instanceof Double) v.put(col, ((Number) o).doubleValue());
            else if (o instanceof Number) v.put(col, ((Number) o).longValue());
            else if (o instanceof Boolean) v.put(col, (Boolean) o ? 1 : 0);
            else if (o instanceof Date) v.put(col, ((Date) o).getTime());
            else if (o instanceof String) v.put(col, (String) o);
            else v.put(col, GSON.toJson(o));
        }
        return v;
    }
}
