/*
 * Creates an SQLite file under the cache directory that holds a tblDesc key/value table, then
 * checks that the DAO from DBUtil.getUnZipDao on that directory and file name returns the
 * sQBVersion value as the database version.
 */
package com.xh.common.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.db.greendao.DBCore;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {

    @Before
    public void setUp() {
        // mContext is assigned before DBCore.init because code in this app reads the static
        // XhBaseApplication.mContext; XHSPUtil, for example, opens its preferences through it.
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        DBCore.init(XhBaseApplication.mContext);
    }

    @Test
    public void unZipDaoReadsTheUnpackedDatabase() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "book.db"), null);
        db.execSQL("CREATE TABLE tblDesc (key TEXT, val TEXT)");
        db.execSQL("INSERT INTO tblDesc VALUES ('sQBVersion', '3.2')");
        // The handle is closed before the DAO is asked for the version, so the DAO reads the
        // committed file through its own connection.
        db.close();

        assertEquals("3.2", DBUtil.getUnZipDao(dir.getPath(), "book.db").getDBVersion());
    }
}
