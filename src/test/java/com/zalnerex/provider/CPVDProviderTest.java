/*
 * Tests the CPVD content provider and the helpers that go through it, under Robolectric with the
 * provider registered for CPVDConstants.AUTHORITY. A user row inserted through the content
 * resolver must come back from CPVDUserData.getUser. Saving one cache key twice must leave a
 * single row holding the later value. CPVDProcess.sessionFailed must show its toast without
 * starting an activity, and setUp empties the user and cache tables so every test starts with no
 * rows.
 */
package com.zalnerex.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zalnerex.provider.constants.CPVDConstants;
import com.zalnerex.provider.core.CPVDProcess;
import com.zalnerex.provider.core.CPVDProvider;
import com.zalnerex.provider.core.db.CPVDCacheData;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CPVDProviderTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Registers the provider so resolver calls on its URIs reach it; the deletes below depend
        // on this.
        Robolectric.setupContentProvider(CPVDProvider.class, CPVDConstants.AUTHORITY);
        // the provider's database helper is a singleton that outlives a test
        mContext.getContentResolver().delete(CPVDConstants.URI_USER, null, null);
        mContext.getContentResolver().delete(CPVDConstants.URI_CACHE, null, null);
    }

    @Test
    public void userWrittenByTheLauncherIsTheUserRead() {
        // The user table was emptied in setUp, so there is no user yet.
        assertNull(CPVDUserData.getUser(mContext));

        ContentValues values = new ContentValues();
        values.put("user_id", 1001L);
        values.put("user_name", "张小明");
        values.put("device_num", "XH-0042");
        values.put("session_id", "abc123");
        values.put("school_id", 7L);
        mContext.getContentResolver().insert(CPVDConstants.URI_USER, values);

        CPVDUser user = CPVDUserData.getUser(mContext);
        assertEquals(1001L, user.getUserId());
        assertEquals("XH-0042", user.getDeviceNum());
    }

    @Test
    public void savingACacheKeyAgainReplacesItsValue() {
        CPVDCacheData.saveCache(mContext, "app_com.xh.student_1001", "v1");
        CPVDCacheData.saveCache(mContext, "app_com.xh.student_1001", "v2");
        CPVDCacheData.saveCache(mContext, "other", "x");

        assertEquals("v2", CPVDCacheData.getCacheValue(mContext, "app_com.xh.student_1001"));
        Cursor cursor = mContext.getContentResolver().query(CPVDConstants.URI_CACHE, null, null, null, null);
        // Two rows: the repeated key kept only one, plus the row for other.
        assertEquals(2, cursor.getCount());
        cursor.close();
    }

    @Test
    public void failedSessionWithoutTheLauncherSaysSoAndStartsNothing() {
        CPVDProcess.sessionFailed(mContext);

        assertEquals("找不到直通云登陆窗口!!", ShadowToast.getTextOfLatestToast());
        // Null means no startActivity call was recorded on the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
