package org.litepal;

// Stand-in for the LitePal ORM: models kept in Android's SQLite, one table per model class.

import android.content.Context;

import org.litepal.crud.Tables;

public class LitePal {

    public static void initialize(Context context) {
        Tables.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.delete(modelClass, conditions);
    }
}
