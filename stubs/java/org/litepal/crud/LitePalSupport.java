package org.litepal.crud;

// Part of the LitePal stand-in: the base of stored models; save() inserts, a later save updates.

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        try {
            SQLiteDatabase db = Tables.open(getClass());
            ContentValues values = Tables.values(this);
            String table = getClass().getSimpleName();
            if (baseObjId > 0 && db.update(table, values, "baseObjId=?", new String[]{"" + baseObjId}) > 0) {
                return true;
            }
            baseObjId = db.insert(table, null, values);
            return baseObjId > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
