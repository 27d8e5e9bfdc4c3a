package com.xh.student.mycourse.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Helper for DBType.hwcontent databases: hw.db comes unpacked from the lesson archive, so it is only
 * opened, never created or altered.
 */
public class ProblemHelper extends BaseDBHelper {

    // dbType 主要用来区分dbHelper
    public static final DBType DB_TYPE = DBType.hwcontent;

    public ProblemHelper(Context context, String name, String path) {
        super(context, name, path);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }
}
