package com.xh.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.db.dao.ScoreDetailDao;
import com.xh.common.db.dao.SystemMsgDao;
import com.xh.common.db.dao.TFileDownloadDao;
import com.xh.common.db.dao.TPayCodeDao;
import com.xh.common.db.dao.TeacherResponseDao;
import com.xh.common.db.greendao.DBCore;
import com.xh.common.util.TimeUtil;
import com.xh.greendao.DaoMaster;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.ScoreDetailEntity;
import com.xh.student.bean.parsebean.StudyRealizeEntity;
import com.xh.student.bean.parsebean.SystemMessageEntity;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.student.bean.parsebean.TPayCodeEntity;
import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {

    @Before
    public void setUp() {
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        DBCore.init(XhBaseApplication.mContext);
        // DBCore keeps its session across tests: start each one from empty tables
        Database db = DBCore.getDaoSession().getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        DBCore.getDaoSession().clear();
    }

    @Test
    public void systemMessagesListNewestFirstAndDeleteAllOnlyHidesThem() {
        SystemMsgDao dao = DBUtil.getsSystemMsgDao();
        dao.insertAll(Arrays.asList(message("旧", "2019-03-01 08:00:00"), message("新", "2019-03-02 09:30:00"),
                message("中", "2019-03-01 20:00:00")));

        List<String> contents = new ArrayList<>();
        for (SystemMessageEntity item : dao.queryAll()) {
            contents.add(item.getSmc_content());
        }
        assertEquals(Arrays.asList("新", "中", "旧"), contents);
        assertEquals("2019-03-02 09:30:00", dao.getLastTime());

        dao.deleteAll();
        assertTrue(dao.queryAll().isEmpty());
        assertEquals(3, dao.queryBuilder().count());
        assertEquals("2019-03-02 09:30:00", dao.getLastTime());
    }

    @Test
    public void scoresArePagedByTwentyNewestFirst() {
        ScoreDetailDao dao = DBUtil.getsScoreDetailDao();
        List<ScoreDetailEntity> scores = new ArrayList<>();
        for (int day = 1; day <= 21; day++) {
            scores.add(new ScoreDetailEntity(null, "+" + day, "签到", TimeUtil.getDaySecondFromStr(
                    String.format("2019-05-%02d 10:00:00", day))));
        }
        dao.insertAll(scores);

        List<ScoreDetailEntity> first = dao.queryByPage(0);
        assertEquals(20, first.size());
        assertEquals("+21", first.get(0).getSd_score());
        assertEquals("+2", first.get(19).getSd_score());
        List<ScoreDetailEntity> second = dao.queryByPage(1);
        assertEquals(1, second.size());
        assertEquals("+1", second.get(0).getSd_score());
        assertEquals("2019-05-21 10:00:00", dao.getLastTime());
    }

    @Test
    public void teacherRepliesAreListedPerStudentAndLocalOnesDoNotSetTheLastTime() {
        TeacherResponseDao dao = DBUtil.getsTeacherRespDao();
        dao.insertAll(Arrays.asList(
                new TeacherResponseEntity(null, 5, "s1", 9, 5, "第一条", TimeUtil.getDaySecondFromStr("2019-04-01 10:00:00"), null),
                new TeacherResponseEntity(null, 6, "s2", 9, 6, "别人的", TimeUtil.getDaySecondFromStr("2019-04-02 10:00:00"), 6),
                new TeacherResponseEntity(null, 5, "local", 5, 9, "我的回复", TimeUtil.getDaySecondFromStr("2019-04-03 10:00:00"), 5)));

        List<TeacherResponseEntity> mine = dao.queryAllByDestUsId(5);
        assertEquals(2, mine.size());
        assertEquals("第一条", mine.get(0).getXy_content());
        assertNull(mine.get(0).getXy_stu_id());
        assertEquals(Integer.valueOf(5), mine.get(1).getXy_stu_id());
        assertEquals(String.valueOf(TimeUtil.getDaySecondFromStr("2019-04-02 10:00:00").getTime()), dao.getLastTime());
    }

    @Test
    public void studyNotesAreListedNewestFirst() {
        StudyRealizeEntity first = new StudyRealizeEntity();
        first.setTime("2019-06-01");
        first.setContent("第一次感受");
        DBUtil.getStudyRealizeDao().insert(first);
        DBUtil.getStudyRealizeDao().insert(new StudyRealizeEntity(null, "2019-06-02", "第二次感受"));

        List<StudyRealizeEntity> list = DBUtil.getStudyRealizeDao().queryAllData();
        assertEquals(2, list.size());
        assertEquals("第二次感受", list.get(0).getContent());
        assertEquals("2019-06-01", list.get(1).getTime());
    }

    @Test
    public void checkedPayStatusReachesOrderAndPayCode() {
        PayInfoEntity order = new PayInfoEntity();
        order.setPi_order_no("P100");
        order.setPi_order_name("数学提高");
        DBUtil.getPayInfoDao().insertAllAfterDeleteAll(order);
        TPayCodeDao payCodeDao = DBUtil.getTPayCodeDao();
        payCodeDao.insertAllAfterDeleteAll(new TPayCodeEntity(null, "P100", 0, "http://pay/qr"));

        payCodeDao.updateStateAfterCheck(1, "P100");
        assertEquals(1, DBUtil.getPayInfoDao().queryByOrderId("P100").getPi_status());
        assertEquals(1, payCodeDao.queryPayCodeByOrderId("P100").getPc_status());

        payCodeDao.updateStateAfterCheck(2, "P200");
        assertEquals(2, payCodeDao.queryPayCodeByOrderId("P200").getPc_status());
    }

    @Test
    public void rowsAreFoundByDownloadKeyAndClassifyNames() {
        TFileDownloadDao downloads = DBUtil.getTFileDownloadDao();
        TFileDownloadEntity file = downloads.getFileDownByKey("lesson-3");
        assertNull(file.getId());
        file.setFd_status(2);
        downloads.insertFileDownload(file);
        assertEquals(2, downloads.getFileDownByKey("lesson-3").getFd_status());

        ArrayList<CourseClassifyEntity> classify = new ArrayList<>(Arrays.asList(
                new CourseClassifyEntity(null, 1, 11, "数学"), new CourseClassifyEntity(null, 1, 12, "语文"),
                new CourseClassifyEntity(null, 0, 21, "五年级")));
        DBUtil.getCourseClassifyItemDao().insertAll(classify);
        assertEquals(2, DBUtil.getCourseClassifyItemDao().queryByType(1).size());
        List<CourseClassifyEntity> named = DBUtil.getCourseClassifyItemDao().queryIdByName("五年级,语文");
        assertEquals(2, named.size());
    }

    @Test
    public void unZipDaoReadsTheUnpackedDatabase() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "book.db"), null);
        db.execSQL("CREATE TABLE tblDesc (key TEXT, val TEXT)");
        db.execSQL("INSERT INTO tblDesc VALUES ('sQBVersion', '3.2')");
        db.close();

        assertEquals("3.2", DBUtil.getUnZipDao(dir.getPath(), "book.db").getDBVersion());
    }

    private static SystemMessageEntity message(String content, String time) {
        return new SystemMessageEntity(null, 7, content, TimeUtil.getDaySecondFromStr(time), 0);
    }
}
