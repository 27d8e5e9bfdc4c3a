/*
 * Builds one greenDAO session over a single Database. The constructor takes a map of template
 * DaoConfig objects keyed by DAO class and clones each one. It gives each clone an identity scope
 * of the requested type, wraps the clone in its DAO, and registers that DAO with the
 * AbstractDaoSession base under its entity class. The clones are the state shared by the
 * constructor, clear() and the DAOs, so clear() drops cached entities for every DAO at once. Every
 * DAO is a final field set in the constructor, so the getters only ever hand out those same
 * instances.
 */
package com.xh.greendao;

import com.xh.student.bean.parsebean.AskInfoEntity;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseTestEntity;
import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.ScoreDetailEntity;
import com.xh.student.bean.parsebean.StudyRealizeEntity;
import com.xh.student.bean.parsebean.SystemMessageEntity;
import com.xh.student.bean.parsebean.TBankEntity;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.student.bean.parsebean.TPayCodeEntity;
import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.student.bean.parsebean.TimeTableEntity;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicEntity;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession so the base class's generic operations, which take an entity object
 * rather than a DAO, can find the right DAO through the registrations made at the end of the
 * constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs, each holding table metadata and this session's
     * identity scope. They are kept as fields so that clear() can still reach their scopes after
     * the DAOs are built.
     */
    private final DaoConfig myCourseItemEntityDaoConfig;
    private final DaoConfig teacherResponseEntityDaoConfig;
    private final DaoConfig tPayCodeEntityDaoConfig;
    private final DaoConfig myCourseDetailEntityDaoConfig;
    private final DaoConfig studyRealizeEntityDaoConfig;
    private final DaoConfig askInfoEntityDaoConfig;
    private final DaoConfig myCourseDetailItemEntityDaoConfig;
    private final DaoConfig payInfoEntityDaoConfig;
    private final DaoConfig timeTableEntityDaoConfig;
    private final DaoConfig historyCourseSayDetailEntityDaoConfig;
    private final DaoConfig historyCourseItemEntityDaoConfig;
    private final DaoConfig scoreDetailEntityDaoConfig;
    private final DaoConfig systemMessageEntityDaoConfig;
    private final DaoConfig courseTestEntityDaoConfig;
    private final DaoConfig courseClassifyEntityDaoConfig;
    private final DaoConfig tFileDownloadEntityDaoConfig;
    private final DaoConfig historyCourseEntityDaoConfig;
    private final DaoConfig wrongTopicEntityDaoConfig;
    private final DaoConfig tBankEntityDaoConfig;
    private final DaoConfig wrongTopicAnswerDataDaoConfig;
    private final DaoConfig courseItemEntityDaoConfig;
    private final DaoConfig tLastTopicEntityDaoConfig;
    private final DaoConfig askListEntityDaoConfig;

    /**
     * One DAO per entity type, each built on the matching clone above. The getters return these
     * same instances, so every caller of a given getter shares one DAO and one identity scope.
     */
    private final MyCourseItemEntityDao myCourseItemEntityDao;
    private final TeacherResponseEntityDao teacherResponseEntityDao;
    private final TPayCodeEntityDao tPayCodeEntityDao;
    private final MyCourseDetailEntityDao myCourseDetailEntityDao;
    private final StudyRealizeEntityDao studyRealizeEntityDao;
    private final AskInfoEntityDao askInfoEntityDao;
    private final MyCourseDetailItemEntityDao myCourseDetailItemEntityDao;
    private final PayInfoEntityDao payInfoEntityDao;
    private final TimeTableEntityDao timeTableEntityDao;
    private final HistoryCourseSayDetailEntityDao historyCourseSayDetailEntityDao;
    private final HistoryCourseItemEntityDao historyCourseItemEntityDao;
    private final ScoreDetailEntityDao scoreDetailEntityDao;
    private final SystemMessageEntityDao systemMessageEntityDao;
    private final CourseTestEntityDao courseTestEntityDao;
    private final CourseClassifyEntityDao courseClassifyEntityDao;
    private final TFileDownloadEntityDao tFileDownloadEntityDao;
    private final HistoryCourseEntityDao historyCourseEntityDao;
    private final WrongTopicEntityDao wrongTopicEntityDao;
    private final TBankEntityDao tBankEntityDao;
    private final WrongTopicAnswerDataDao wrongTopicAnswerDataDao;
    private final CourseItemEntityDao courseItemEntityDao;
    private final TLastTopicEntityDao tLastTopicEntityDao;
    private final AskListEntityDao askListEntityDao;

    /**
     * The map's value type is raw DaoConfig, hence the suppression. Each DAO class must be a key:
     * a missing one makes get() return null, and the clone() call then throws a
     * NullPointerException, aborting construction of the whole session.
     */
    @SuppressWarnings("unchecked")
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database; Java requires this call before any field is
        // assigned.
        super(db);

        // Cloning leaves the shared template in the map untouched. Two sessions built from the
        // same map therefore each get their own config and, once initIdentityScope runs, their own
        // cache of loaded entities.
        myCourseItemEntityDaoConfig = daoConfigMap.get(MyCourseItemEntityDao.class).clone();
        // With IdentityScopeType.None no cache is made. With Session, loading the same key twice
        // through this DAO returns the same object until the scope is cleared.
        myCourseItemEntityDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every entity. All pairs use the one type
        // argument, so caching is on or off for the whole session, never per entity.
        teacherResponseEntityDaoConfig = daoConfigMap.get(TeacherResponseEntityDao.class).clone();
        teacherResponseEntityDaoConfig.initIdentityScope(type);

        tPayCodeEntityDaoConfig = daoConfigMap.get(TPayCodeEntityDao.class).clone();
        tPayCodeEntityDaoConfig.initIdentityScope(type);

        myCourseDetailEntityDaoConfig = daoConfigMap.get(MyCourseDetailEntityDao.class).clone();
        myCourseDetailEntityDaoConfig.initIdentityScope(type);

        studyRealizeEntityDaoConfig = daoConfigMap.get(StudyRealizeEntityDao.class).clone();
        studyRealizeEntityDaoConfig.initIdentityScope(type);

        askInfoEntityDaoConfig = daoConfigMap.get(AskInfoEntityDao.class).clone();
        askInfoEntityDaoConfig.initIdentityScope(type);

        myCourseDetailItemEntityDaoConfig = daoConfigMap.get(MyCourseDetailItemEntityDao.class).clone();
        myCourseDetailItemEntityDaoConfig.initIdentityScope(type);

        payInfoEntityDaoConfig = daoConfigMap.get(PayInfoEntityDao.class).clone();
        payInfoEntityDaoConfig.initIdentityScope(type);

        timeTableEntityDaoConfig = daoConfigMap.get(TimeTableEntityDao.class).clone();
        timeTableEntityDaoConfig.initIdentityScope(type);

        historyCourseSayDetailEntityDaoConfig = daoConfigMap.get(HistoryCourseSayDetailEntityDao.class).clone();
        historyCourseSayDetailEntityDaoConfig.initIdentityScope(type);

        historyCourseItemEntityDaoConfig = daoConfigMap.get(HistoryCourseItemEntityDao.class).clone();
        historyCourseItemEntityDaoConfig.initIdentityScope(type);

        scoreDetailEntityDaoConfig = daoConfigMap.get(ScoreDetailEntityDao.class).clone();
        scoreDetailEntityDaoConfig.initIdentityScope(type);

        systemMessageEntityDaoConfig = daoConfigMap.get(SystemMessageEntityDao.class).clone();
        systemMessageEntityDaoConfig.initIdentityScope(type);

        courseTestEntityDaoConfig = daoConfigMap.get(CourseTestEntityDao.class).clone();
        courseTestEntityDaoConfig.initIdentityScope(type);

        courseClassifyEntityDaoConfig = daoConfigMap.get(CourseClassifyEntityDao.class).clone();
        courseClassifyEntityDaoConfig.initIdentityScope(type);

        tFileDownloadEntityDaoConfig = daoConfigMap.get(TFileDownloadEntityDao.class).clone();
        tFileDownloadEntityDaoConfig.initIdentityScope(type);

        historyCourseEntityDaoConfig = daoConfigMap.get(HistoryCourseEntityDao.class).clone();
        historyCourseEntityDaoConfig.initIdentityScope(type);

        wrongTopicEntityDaoConfig = daoConfigMap.get(WrongTopicEntityDao.class).clone();
        wrongTopicEntityDaoConfig.initIdentityScope(type);

        tBankEntityDaoConfig = daoConfigMap.get(TBankEntityDao.class).clone();
        tBankEntityDaoConfig.initIdentityScope(type);

        wrongTopicAnswerDataDaoConfig = daoConfigMap.get(WrongTopicAnswerDataDao.class).clone();
        wrongTopicAnswerDataDaoConfig.initIdentityScope(type);

        courseItemEntityDaoConfig = daoConfigMap.get(CourseItemEntityDao.class).clone();
        courseItemEntityDaoConfig.initIdentityScope(type);

        tLastTopicEntityDaoConfig = daoConfigMap.get(TLastTopicEntityDao.class).clone();
        tLastTopicEntityDaoConfig.initIdentityScope(type);

        // This is the last of the twenty-three pairs. A new entity needs a config field, a pair
        // here, a DAO field and constructor call, a registration, a clear line and a getter, or it
        // is only partly wired into the session.
        askListEntityDaoConfig = daoConfigMap.get(AskListEntityDao.class).clone();
        askListEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO takes its config in
        // its constructor. Passing this gives each DAO a link back to this session, which is why
        // they cannot be built before super(db) has run.
        myCourseItemEntityDao = new MyCourseItemEntityDao(myCourseItemEntityDaoConfig, this);
        teacherResponseEntityDao = new TeacherResponseEntityDao(teacherResponseEntityDaoConfig, this);
        tPayCodeEntityDao = new TPayCodeEntityDao(tPayCodeEntityDaoConfig, this);
        myCourseDetailEntityDao = new MyCourseDetailEntityDao(myCourseDetailEntityDaoConfig, this);
        studyRealizeEntityDao = new StudyRealizeEntityDao(studyRealizeEntityDaoConfig, this);
        askInfoEntityDao = new AskInfoEntityDao(askInfoEntityDaoConfig, this);
        myCourseDetailItemEntityDao = new MyCourseDetailItemEntityDao(myCourseDetailItemEntityDaoConfig, this);
        payInfoEntityDao = new PayInfoEntityDao(payInfoEntityDaoConfig, this);
        timeTableEntityDao = new TimeTableEntityDao(timeTableEntityDaoConfig, this);
        historyCourseSayDetailEntityDao = new HistoryCourseSayDetailEntityDao(historyCourseSayDetailEntityDaoConfig, this);
        historyCourseItemEntityDao = new HistoryCourseItemEntityDao(historyCourseItemEntityDaoConfig, this);
        scoreDetailEntityDao = new ScoreDetailEntityDao(scoreDetailEntityDaoConfig, this);
        systemMessageEntityDao = new SystemMessageEntityDao(systemMessageEntityDaoConfig, this);
        courseTestEntityDao = new CourseTestEntityDao(courseTestEntityDaoConfig, this);
        courseClassifyEntityDao = new CourseClassifyEntityDao(courseClassifyEntityDaoConfig, this);
        tFileDownloadEntityDao = new TFileDownloadEntityDao(tFileDownloadEntityDaoConfig, this);
        historyCourseEntityDao = new HistoryCourseEntityDao(historyCourseEntityDaoConfig, this);
        wrongTopicEntityDao = new WrongTopicEntityDao(wrongTopicEntityDaoConfig, this);
        tBankEntityDao = new TBankEntityDao(tBankEntityDaoConfig, this);
        wrongTopicAnswerDataDao = new WrongTopicAnswerDataDao(wrongTopicAnswerDataDaoConfig, this);
        courseItemEntityDao = new CourseItemEntityDao(courseItemEntityDaoConfig, this);
        tLastTopicEntityDao = new TLastTopicEntityDao(tLastTopicEntityDaoConfig, this);
        askListEntityDao = new AskListEntityDao(askListEntityDaoConfig, this);

        // Each entity class is mapped to its DAO in the base session, which is how session-level
        // calls given an entity object pick a DAO. An entity type left out here has no DAO for
        // those calls to find, even though its getter still works.
        registerDao(MyCourseItemEntity.class, myCourseItemEntityDao);
        registerDao(TeacherResponseEntity.class, teacherResponseEntityDao);
        registerDao(TPayCodeEntity.class, tPayCodeEntityDao);
        registerDao(MyCourseDetailEntity.class, myCourseDetailEntityDao);
        registerDao(StudyRealizeEntity.class, studyRealizeEntityDao);
        registerDao(AskInfoEntity.class, askInfoEntityDao);
        registerDao(MyCourseDetailItemEntity.class, myCourseDetailItemEntityDao);
        registerDao(PayInfoEntity.class, payInfoEntityDao);
        registerDao(TimeTableEntity.class, timeTableEntityDao);
        registerDao(HistoryCourseSayDetailEntity.class, historyCourseSayDetailEntityDao);
        registerDao(HistoryCourseItemEntity.class, historyCourseItemEntityDao);
        registerDao(ScoreDetailEntity.class, scoreDetailEntityDao);
        registerDao(SystemMessageEntity.class, systemMessageEntityDao);
        registerDao(CourseTestEntity.class, courseTestEntityDao);
        registerDao(CourseClassifyEntity.class, courseClassifyEntityDao);
        registerDao(TFileDownloadEntity.class, tFileDownloadEntityDao);
        registerDao(HistoryCourseEntity.class, historyCourseEntityDao);
        registerDao(WrongTopicEntity.class, wrongTopicEntityDao);
        registerDao(TBankEntity.class, tBankEntityDao);
        registerDao(WrongTopicAnswerData.class, wrongTopicAnswerDataDao);
        registerDao(CourseItemEntity.class, courseItemEntityDao);
        registerDao(TLastTopicEntity.class, tLastTopicEntityDao);
        registerDao(AskListEntity.class, askListEntityDao);
    }
    
    /**
     * Empties the cache in each of the twenty-three identity scopes without touching the database.
     * Afterwards a load builds a freshly read object instead of returning the instance held
     * before, so earlier references stay valid but are no longer the ones later loads return.
     */
    public void clear() {
        // Goes through the configs rather than the DAOs because the configs own the scopes. An
        // entity added to the session needs its own line here, or its cache survives clear().
        myCourseItemEntityDaoConfig.clearIdentityScope();
        teacherResponseEntityDaoConfig.clearIdentityScope();
        tPayCodeEntityDaoConfig.clearIdentityScope();
        myCourseDetailEntityDaoConfig.clearIdentityScope();
        studyRealizeEntityDaoConfig.clearIdentityScope();
        askInfoEntityDaoConfig.clearIdentityScope();
        myCourseDetailItemEntityDaoConfig.clearIdentityScope();
        payInfoEntityDaoConfig.clearIdentityScope();
        timeTableEntityDaoConfig.clearIdentityScope();
        historyCourseSayDetailEntityDaoConfig.clearIdentityScope();
        historyCourseItemEntityDaoConfig.clearIdentityScope();
        scoreDetailEntityDaoConfig.clearIdentityScope();
        systemMessageEntityDaoConfig.clearIdentityScope();
        courseTestEntityDaoConfig.clearIdentityScope();
        courseClassifyEntityDaoConfig.clearIdentityScope();
        tFileDownloadEntityDaoConfig.clearIdentityScope();
        historyCourseEntityDaoConfig.clearIdentityScope();
        wrongTopicEntityDaoConfig.clearIdentityScope();
        tBankEntityDaoConfig.clearIdentityScope();
        wrongTopicAnswerDataDaoConfig.clearIdentityScope();
        courseItemEntityDaoConfig.clearIdentityScope();
        tLastTopicEntityDaoConfig.clearIdentityScope();
        askListEntityDaoConfig.clearIdentityScope();
    }

    /**
     * The getters do no lookup; each returns a final field assigned with new in the constructor,
     * so none of them can return null once the session exists.
     */
    public MyCourseItemEntityDao getMyCourseItemEntityDao() {
        return myCourseItemEntityDao;
    }

    public TeacherResponseEntityDao getTeacherResponseEntityDao() {
        return teacherResponseEntityDao;
    }

    public TPayCodeEntityDao getTPayCodeEntityDao() {
        return tPayCodeEntityDao;
    }

    public MyCourseDetailEntityDao getMyCourseDetailEntityDao() {
        return myCourseDetailEntityDao;
    }

    public StudyRealizeEntityDao getStudyRealizeEntityDao() {
        return studyRealizeEntityDao;
    }

    public AskInfoEntityDao getAskInfoEntityDao() {
        return askInfoEntityDao;
    }

    public MyCourseDetailItemEntityDao getMyCourseDetailItemEntityDao() {
        return myCourseDetailItemEntityDao;
    }

    public PayInfoEntityDao getPayInfoEntityDao() {
        return payInfoEntityDao;
    }

    public TimeTableEntityDao getTimeTableEntityDao() {
        return timeTableEntityDao;
    }

    public HistoryCourseSayDetailEntityDao getHistoryCourseSayDetailEntityDao() {
        return historyCourseSayDetailEntityDao;
    }

    public HistoryCourseItemEntityDao getHistoryCourseItemEntityDao() {
        return historyCourseItemEntityDao;
    }

    public ScoreDetailEntityDao getScoreDetailEntityDao() {
        return scoreDetailEntityDao;
    }

    public SystemMessageEntityDao getSystemMessageEntityDao() {
        return systemMessageEntityDao;
    }

    public CourseTestEntityDao getCourseTestEntityDao() {
        return courseTestEntityDao;
    }

    public CourseClassifyEntityDao getCourseClassifyEntityDao() {
        return courseClassifyEntityDao;
    }

    public TFileDownloadEntityDao getTFileDownloadEntityDao() {
        return tFileDownloadEntityDao;
    }

    public HistoryCourseEntityDao getHistoryCourseEntityDao() {
        return historyCourseEntityDao;
    }

    public WrongTopicEntityDao getWrongTopicEntityDao() {
        return wrongTopicEntityDao;
    }

    public TBankEntityDao getTBankEntityDao() {
        return tBankEntityDao;
    }

    public WrongTopicAnswerDataDao getWrongTopicAnswerDataDao() {
        return wrongTopicAnswerDataDao;
    }

    public CourseItemEntityDao getCourseItemEntityDao() {
        return courseItemEntityDao;
    }

    public TLastTopicEntityDao getTLastTopicEntityDao() {
        return tLastTopicEntityDao;
    }

    /**
     * Like the others, this DAO stays tied to this session's database and scope. A DAO taken from
     * one session keeps using that session's cache even after another session is created from the
     * same map.
     */
    public AskListEntityDao getAskListEntityDao() {
        return askListEntityDao;
    }

}
