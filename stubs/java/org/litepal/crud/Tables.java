package org.litepal.crud;

// Part of the LitePal stand-in: the SQLite side, a column per field (numbers, text, Object as text).

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Tables {
    private static SQLiteOpenHelper helper;

    public static void init(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        Cursor cursor = open(modelClass).query(modelClass.getSimpleName(), null, where(conditions), args(conditions),
                null, null, "baseObjId");
        try {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("baseObjId"));
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (!cursor.isNull(i)) {
                        field.set(row, read(cursor, i, field.getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        return open(modelClass).delete(modelClass.getSimpleName(), where(conditions), args(conditions));
    }

    static SQLiteDatabase open(Class<?> modelClass) {
        // The table is made on first use and never altered. A field added to a model later gets no
        // column, whereas LitePal adds columns when the version in litepal.xml is raised.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (baseObjId INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(column(field.getType()));
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    static ContentValues values(LitePalSupport model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(model.getClass())) {
            Object value = field.get(model);
            if (value instanceof Boolean) {
                value = (Boolean) value ? 1 : 0;
            }
            // Text in a numeric column is stored as a number by SQLite's column affinity.
            values.put(field.getName(), value == null ? null : value.toString());
        }
        return values;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && column(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String column(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Fields of any other type get no column and are skipped. LitePal also stores types such
        // as Date, short and char.
        return type == String.class || type == Object.class ? "TEXT" : null;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        }
        return cursor.getString(i);
    }

    private static String where(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }
}
