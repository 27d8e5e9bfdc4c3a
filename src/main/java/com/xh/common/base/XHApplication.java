/*
 * Application subclass that, on process start, prepares the X5 web engine, a main-thread handler,
 * the DBCore and Paper stores, and the map from service id to server root URL. mEnvironment picks
 * which root set goes into mUrlRootMap: 3 is development, 2 is test, and any other value is
 * production; setEnvironment rebuilds the map at once. The low-memory callbacks append a line with
 * the user id and memory figures to a local log. getPaperCacheDir builds the per-school, per-user
 * folder that AppConfig uses for its Paper book.
 */
package com.xh.common.base;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.tencent.smtt.sdk.QbSdk;
import com.xh.common.constants.Constants;
import com.xh.common.constants.UrlConstants;
import com.xh.common.db.greendao.DBCore;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHAppUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import io.paperdb.Paper;

import java.io.File;
import java.util.HashMap;

public class XHApplication extends XhBaseApplication {
    /**
     * Handler bound to the main looper, created in onCreate; it is null before then.
     */
    public static Handler mMainHandler;
    public static int sSchool_id;
    public int mEnvironment = 1;//主应用记得修改  默认1：线上环境   3:开发环境   2:测试环境
    /**
     * Set in onCreate, so getXHApplication returns null before that.
     */
    public static XHApplication sXHApplication;


    public static XHApplication getXHApplication() {
        return sXHApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                XHLog.d("app", " onViewInitFinished is " + b);
            }
        };
        // Starts X5 initialisation with cb; the callback only logs whether the view layer finished
        // loading and does nothing when the core is ready.
        QbSdk.initX5Environment(getApplicationContext(), cb);

        XHLog.e("XHApplication", "XHApplication onCreate");
        mMainHandler = new Handler(Looper.getMainLooper());
        sXHApplication = this;

        // DBCore and Paper are initialised here, and AppConfig.book() cannot be used before
        // Paper.init has run.
        DBCore.init(mContext);
        Paper.init(mContext);
        // Runs after the stores are set up; with the default mEnvironment of 1 it fills the map
        // with the production roots.
        initRootUrlMap();
    }

    @Override
    public String getM() {
        return sUserId;
    }

    @Override
    public String getS() {
        return sSessionId;
    }

    @Override
    public String getC() {
        return "1400";
    }

    /**
     * 按当前环境设置各服务ID对应的根地址
     */
    @Override
    public void initRootUrlMap() {
        if (mEnvironment == 3) {
            // Each branch builds an anonymous HashMap subclass filled by an instance initializer,
            // and as a Serializable subclass it declares its own serialVersionUID. Only
            // APP_SERVICE_ID and PUBLICK_SERVICE_ID are mapped, so FILE_SERVICE_ID has no entry.
            mUrlRootMap = new HashMap<String, String>(2) {
                private static final long serialVersionUID = -4831727642359702458L;

                {
                    put(Constants.APP_SERVICE_ID, UrlConstants.DEVELOP_BASE_COURSE_ROOT_URL);
                    put(Constants.PUBLICK_SERVICE_ID, UrlConstants.DEVELOP_ROOT_OVERT_URL);
                }
            };
        } else if (mEnvironment == 2) {
            mUrlRootMap = new HashMap<String, String>(2) {
                private static final long serialVersionUID = -2525664775561179795L;

                {
                    put(Constants.APP_SERVICE_ID, UrlConstants.TEST_BASE_COURSE_ROOT_URL);
                    put(Constants.PUBLICK_SERVICE_ID, UrlConstants.TEST_ROOT_OVERT_URL);
                }
            };
        } else {
            // Any value other than 2 or 3, including the default 1, lands here and selects
            // production.
            mUrlRootMap = new HashMap<String, String>(2) {

                private static final long serialVersionUID = -7024872706869601632L;

                {
                    put(Constants.APP_SERVICE_ID, UrlConstants.PRODUCTION_BASE_COURSE_ROOT_URL);
                    put(Constants.PUBLICK_SERVICE_ID, UrlConstants.PRODUCTION_ROOT_OVERT_URL);
                }
            };
        }
    }

    @Override
    public void onLowMemory() {
        try {
            String content = "   com.xh.aoscstu:" + "   userId: " + XHSPUtil.getInt("us_id") + " 总内存： " + Utils.getTotalMemory() + "  可用内存: " + Utils.getAvailMemory(this) + "    " + ";" + "\n";
            Utils.writeLog2Local(content);
            XHLog.e("com.xh.aoscstu", "onLowMemory");
            super.onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        try {
            // Example line for user 7 at level 15: "  com.xh.aoscstu:   userId: 7 总内存： ...
            // 当前level = 15    ;" ending in a newline, one per callback.
            String content = "  com.xh.aoscstu:" + "   userId: " + XHSPUtil.getInt("us_id") + " 总内存： " + Utils.getTotalMemory() + "  可用内存: " + Utils.getAvailMemory(this) + "   当前level = " + level + "    " + ";" + "\n";
            Utils.writeLog2Local(content);
            XHLog.e("com.xh.aoscstu", "onTrimMemory");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try, so the base handling runs even when building or writing the log
        // line throws.
        super.onTrimMemory(level);
    }

    public void setEnvironment(int environment) {
        // Rebuilding the map right away means requests made after this call use the new
        // environment's roots.
        this.mEnvironment = environment;
        initRootUrlMap();
    }

    @Override
    public boolean isNeedInitLogManager() {
        return true;
    }

    public static String getPaperCacheDir() {
        // With school id 12 and user id 345 the result is the external storage root followed by
        // /zalnerex/12/filebases/<package name>/paperdb/345, so each school and user pair gets its
        // own Paper folder. Both ids are read from XHSPUtil on every call, not from AppConfig's
        // static fields.
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        rootDir = rootDir + File.separator + "zalnerex"
                + File.separator
                + XHSPUtil.getInt(AppConfig.KEY_SCHOOL_ID)
                + File.separator + "filebases"
                + File.separator + XHAppUtil.getPackageName()
                + File.separator + "paperdb"
                + File.separator + XHSPUtil.getInt(AppConfig.KEY_US_ID);
        // Logs the path at error level on every call, and AppConfig.book() calls this for each
        // store operation.
        XHLog.e("rootDir", "rootDir: " + rootDir);
        return rootDir;
    }
}
