/*
 * One SQLiteOpenHelper, built on the application context, owns the database and creates the
 * mediation table on first open. Writes turn each non-static, non-synthetic declared field of a
 * row into a text column of the same name, so field names must match the table's columns. Reads
 * build rows by reflection and set those fields from the text columns. queryAndDeleteAll drains
 * the table in _id order within one transaction.
 */
package com.dralelix.database.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores rows whose columns are the row class's fields, such as MediationEvent's.
 */
public class TableOperate extends SQLiteOpenHelper {
    private static final String DB_NAME = "hippo_sdk.db";
    /**
     * onUpgrade does nothing, so raising this number alone leaves existing tables as they are.
     */
    private static final int DB_VERSION = 1;
    /**
     * Every column but _id is TEXT, matching toValues, which stores each field as its toString.
     */
    private static final String CREATE_MEDIATION = "CREATE TABLE IF NOT EXISTS mediation ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, platform TEXT, ad_type TEXT, ad_id TEXT, "
            + "hippo_ad_id TEXT, type TEXT, time TEXT, ad_scene TEXT)";

    private static TableOperate sInstance;

    private TableOperate(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized TableOperate getInstance(Context context) {
        if (sInstance == null) {
            // The first caller's context decides the helper, and only its application context is
            // kept, never an Activity.
            sInstance = new TableOperate(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_MEDIATION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String table, Object row) {
        getWritableDatabase().insert(table, null, toValues(row));
    }

    public void insertAll(String table, List<?> rows) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction for the batch: if toValues throws on any row, endTransaction without
        // success rolls back the whole batch.
        db.beginTransaction();
        try {
            for (Object row : rows) {
                db.insert(table, null, toValues(row));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every row of the table into new objects of rowClass and deletes them, in one
     * transaction.
     */
    public <T> List<T> queryAndDeleteAll(String table, Class<T> rowClass) {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // Ordered by the autoincrement _id, so rows come back in insertion order.
        try (Cursor cursor = db.query(table, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                // Needs a no-argument constructor the code can reach; a failure becomes
                // IllegalStateException and rolls back, leaving every row in the table.
                T row = rowClass.newInstance();
                for (Field field : columns(rowClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A field with no matching column is skipped and keeps its default value.
                    if (index >= 0) {
                        // Each field is set from getString, so row fields must be String.
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
            // The delete shares the read's transaction, so a failure before the commit keeps every
            // row.
            db.delete(table, null, null);
            db.setTransactionSuccessful();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    private static ContentValues toValues(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                // Null stays SQL NULL; other values are stored as their toString, e.g. an Integer
                // 5 becomes "5".
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static List<Field> columns(Class<?> rowClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : rowClass.getDeclaredFields()) {
            // Static and synthetic fields are not columns; getDeclaredFields also leaves out
            // inherited fields.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
