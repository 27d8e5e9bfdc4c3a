/*
 * Serves as the single access point to the local greenDAO tables. For each table, a helper takes
 * the generated DAO from DBCore.getDaoSession(), and a public getter wraps that DAO in one of this
 * package's wrapper classes and stores it in a static field. The first getter call creates the
 * wrapper; later calls return that same instance, so all callers share one wrapper per table. The
 * helpers go to the session on every call, but a getter calls its helper only while its field is
 * null. getUnZipDao is the exception: it caches nothing and opens a database by path and name
 * through DBCore.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.DBCore;
import com.xh.common.db.greendao.UnZipDao;
import com.xh.greendao.AskInfoEntityDao;
import com.xh.greendao.AskListEntityDao;
import com.xh.greendao.CourseClassifyEntityDao;
import com.xh.greendao.CourseItemEntityDao;
import com.xh.greendao.CourseTestEntityDao;
import com.xh.greendao.DaoSession;
import com.xh.greendao.HistoryCourseEntityDao;
import com.xh.greendao.HistoryCourseItemEntityDao;
import com.xh.greendao.HistoryCourseSayDetailEntityDao;
import com.xh.greendao.MyCourseDetailEntityDao;
import com.xh.greendao.MyCourseDetailItemEntityDao;
import com.xh.greendao.MyCourseItemEntityDao;
import com.xh.greendao.PayInfoEntityDao;
import com.xh.greendao.ScoreDetailEntityDao;
import com.xh.greendao.StudyRealizeEntityDao;
import com.xh.greendao.SystemMessageEntityDao;
import com.xh.greendao.TBankEntityDao;
import com.xh.greendao.TFileDownloadEntityDao;
import com.xh.greendao.TLastTopicEntityDao;
import com.xh.greendao.TPayCodeEntityDao;
import com.xh.greendao.TeacherResponseEntityDao;
import com.xh.greendao.TimeTableEntityDao;
import com.xh.greendao.WrongTopicAnswerDataDao;

/**
 * 本地数据库操作工具
 */
public class DBUtil {

    /**
     * Like every static wrapper field below, this is null until its getter's first call. After
     * that it holds the shared instance, and nothing in this class sets it back to null. The
     * wrapper therefore keeps the DAO taken from the session at that first call.
     */
    private static CourseTestDao sCourseTestDao;

    private static StudyRealizeDao sStudyRealizeDao;

    private static HistoryCourseDao sHistoryCourseDao;

    private static HistoryCourseDetailDao sHistoryCourseDetailDao;

    private static HistoryCourseDetailItemDao sHistoryCourseDetailItemDao;

    private static CourseClassifyItemDao sCourseClassifyItemDao;

    private static CourseResourceItemDao sCourseResourceItemDao;

    private static MyCourseItemDao sMyCourseItemDao;

    private static TimeTableDao sTimeTableDao;

    private static MyCourseDetailItemDao sMyCourseDetailItemDao;

    private static MyCourseDetailDao sMyCourseDetailDao;

    private static TFileDownloadDao sTFileDownloadDao;

    private static TPayCodeDao sTPayCodeDao;

    /**
     * Wraps WrongTopicAnswerDataDao; it is reached only through getWrongTopicAnswerEntityDao.
     */
    private static WrongTopicAnswerEntityDao sWrongTopicAnswerEntityDao;

    private static TeacherResponseDao sTeacherRespDao;

    private static LastTopicDao sLastTopicDao;

    private static PayInfoDao sPayInfoDao;

    private static BankInfoDao sBankInfoDao;

    private static SystemMsgDao sSystemMsgDao;

    private static AskListDao sAskListDao;

    private static AskInfoDao sAskInfoDao;

    private static ScoreDetailDao sScoreDetailDao;


    /**
     * Reads the session each time it is called, but only getWrongTopicAnswerEntityDao calls it,
     * and only while its field is still null.
     */
    private static WrongTopicAnswerDataDao getWrongTopicDao(){

        return DBCore.getDaoSession().getWrongTopicAnswerDataDao();
    }

    public static WrongTopicAnswerEntityDao getWrongTopicAnswerEntityDao(){
        // Same lazy pattern as the other getters: the wrapper is built once from the raw DAO, then
        // returned unchanged on every later call.
        if(sWrongTopicAnswerEntityDao==null){
            sWrongTopicAnswerEntityDao=new WrongTopicAnswerEntityDao(getWrongTopicDao());
        }
        return sWrongTopicAnswerEntityDao;
    }


    private static CourseTestEntityDao getCourseTestEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        CourseTestEntityDao session = daoSession.getCourseTestEntityDao();
        return session;
    }

    /**
     * On first use, wraps the session's CourseTestEntityDao; afterwards returns the cached
     * CourseTestDao.
     */
    public static CourseTestDao getCourseTestDao(){
        if(sCourseTestDao== null){
            sCourseTestDao = new CourseTestDao(getCourseTestEntityDao());
        }
        return sCourseTestDao;
    }

    private static StudyRealizeEntityDao studyRealizeEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        StudyRealizeEntityDao session = daoSession.getStudyRealizeEntityDao();
        return session;
    }

    /**
     * Wraps StudyRealizeEntityDao on the first call only.
     */
    public static  StudyRealizeDao getStudyRealizeDao(){
        if (sStudyRealizeDao == null){
            sStudyRealizeDao = new StudyRealizeDao(studyRealizeEntityDao());
        }
        return sStudyRealizeDao;
    }

    private static HistoryCourseSayDetailEntityDao historyCourseSayDetailEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        HistoryCourseSayDetailEntityDao session = daoSession.getHistoryCourseSayDetailEntityDao();
        return session;
    }

    /**
     * Returns the wrapper over HistoryCourseSayDetailEntityDao. Its rows carry Hcd_hc_id, and the
     * wrapper deletes and reads them per history-course id.
     */
    public static HistoryCourseDetailItemDao getHistoryCourseDetialItemDao(){
        if (sHistoryCourseDetailItemDao == null){
            sHistoryCourseDetailItemDao = new HistoryCourseDetailItemDao(historyCourseSayDetailEntityDao());
        }
        return sHistoryCourseDetailItemDao;
    }

    /**
     * Returns the session's HistoryCourseItemEntityDao, the table with Hci_hc_id that
     * getHistoryCourseDetailDao wraps.
     */
    private static HistoryCourseItemEntityDao historyCourseDetailDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        HistoryCourseItemEntityDao session = daoSession.getHistoryCourseItemEntityDao();
        return session;
    }

    public static HistoryCourseDetailDao getHistoryCourseDetailDao(){
        if (sHistoryCourseDetailDao == null ){
            sHistoryCourseDetailDao = new HistoryCourseDetailDao(historyCourseDetailDao());
        }
        return sHistoryCourseDetailDao;
    }

    /**
     * Private raw-DAO helper returning HistoryCourseEntityDao. The cached HistoryCourseDao wrapper
     * comes from getHistoryCourseItemDao, not from this method.
     */
    private static HistoryCourseEntityDao getHistoryCourseDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        HistoryCourseEntityDao session = daoSession.getHistoryCourseEntityDao();
        return session;
    }

    /**
     * Builds HistoryCourseDao over HistoryCourseEntityDao. Its insertAfterDelete clears that whole
     * table before inserting.
     */
    public static HistoryCourseDao getHistoryCourseItemDao(){
        if (sHistoryCourseDao == null ){
            sHistoryCourseDao = new HistoryCourseDao(getHistoryCourseDao());
        }
        return sHistoryCourseDao;
    }

    private static CourseClassifyEntityDao courseClassifyDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        CourseClassifyEntityDao session = daoSession.getCourseClassifyEntityDao();
        return session;
    }

    /**
     * Wraps CourseClassifyEntityDao. The shared instance's insertAll wipes the whole
     * classification table on every call.
     */
    public static CourseClassifyItemDao getCourseClassifyItemDao(){
        if (sCourseClassifyItemDao == null ){
            sCourseClassifyItemDao = new CourseClassifyItemDao(courseClassifyDao());
        }
        return sCourseClassifyItemDao;
    }


    private static CourseItemEntityDao courseDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        CourseItemEntityDao session = daoSession.getCourseItemEntityDao();
        return session;
    }

    /**
     * Wraps CourseItemEntityDao, the table that CourseResourceItemDao clears, inserts into or
     * upserts.
     */
    public static CourseResourceItemDao getCourseResourceItemDao(){
        if (sCourseResourceItemDao == null ){
            sCourseResourceItemDao = new CourseResourceItemDao(courseDao());
        }
        return sCourseResourceItemDao;
    }


    /**
     * This raw-DAO helper is public, like the ones for time tables, course details, file
     * downloads, pay codes, pay info, banks, ask lists, ask info and last topics. Callers can
     * therefore reach the greenDAO DAO directly and bypass the wrapper's methods.
     */
    public static MyCourseItemEntityDao myCourseItemDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        MyCourseItemEntityDao session = daoSession.getMyCourseItemEntityDao();
        return session;
    }

    /**
     * Wraps MyCourseItemEntityDao once and returns the same MyCourseItemDao after that.
     */
    public static MyCourseItemDao getMyCourseItemDao(){
        if (sMyCourseItemDao == null ){
            sMyCourseItemDao = new MyCourseItemDao(myCourseItemDao());
        }
        return sMyCourseItemDao;
    }


    public static TimeTableEntityDao timeTableEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        TimeTableEntityDao session = daoSession.getTimeTableEntityDao();
        return session;
    }

    /**
     * Wraps TimeTableEntityDao on first call.
     */
    public static TimeTableDao getTimeTableDao(){
        if (sTimeTableDao == null) {
            sTimeTableDao = new TimeTableDao(timeTableEntityDao());
        }
        return sTimeTableDao;
    }


    public static MyCourseDetailItemEntityDao myCourseDetailItemEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        MyCourseDetailItemEntityDao session = daoSession.getMyCourseDetailItemEntityDao();
        return session;
    }

    /**
     * Wraps MyCourseDetailItemEntityDao on first call.
     */
    public static MyCourseDetailItemDao getMyCourseDetailItemDao(){
        if (sMyCourseDetailItemDao == null) {
            sMyCourseDetailItemDao = new  MyCourseDetailItemDao(myCourseDetailItemEntityDao());
        }
        return sMyCourseDetailItemDao;
    }


    public static TFileDownloadEntityDao tFileDownloadEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        TFileDownloadEntityDao session = daoSession.getTFileDownloadEntityDao();
        return session;
    }

    /**
     * Wraps TFileDownloadEntityDao on first call.
     */
    public static TFileDownloadDao getTFileDownloadDao(){
        if (sTFileDownloadDao == null) {
            sTFileDownloadDao = new TFileDownloadDao(tFileDownloadEntityDao());
        }
        return sTFileDownloadDao;
    }


    public static MyCourseDetailEntityDao myCourseDetailEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        MyCourseDetailEntityDao session = daoSession.getMyCourseDetailEntityDao();
        return session;
    }

    /**
     * Wraps MyCourseDetailEntityDao on first call.
     */
    public static MyCourseDetailDao getMyCourseDetailDao(){
        if (sMyCourseDetailDao == null ){
            sMyCourseDetailDao = new MyCourseDetailDao(myCourseDetailEntityDao());
        }
        return sMyCourseDetailDao;
    }

    public static TPayCodeEntityDao tPayCodeEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        TPayCodeEntityDao session = daoSession.getTPayCodeEntityDao();
        return session;
    }

    /**
     * Wraps TPayCodeEntityDao on first call.
     */
    public static TPayCodeDao getTPayCodeDao() {
        if (sTPayCodeDao==null){
            sTPayCodeDao = new TPayCodeDao(tPayCodeEntityDao());
        }
        return sTPayCodeDao;
    }

    /**
     * Calls payInfoEntityDao, which is declared after it; declaration order in the class does not
     * matter.
     */
    public static PayInfoDao getPayInfoDao() {
        if (sPayInfoDao==null){
            sPayInfoDao = new PayInfoDao(payInfoEntityDao());
        }
        return sPayInfoDao;
    }

    public static PayInfoEntityDao payInfoEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        PayInfoEntityDao session = daoSession.getPayInfoEntityDao();
        return session;
    }

    /**
     * Caches BankInfoDao over TBankEntityDao. Its insertAllAfterDelete empties the bank table
     * before inserting.
     */
    public static BankInfoDao getsBankInfoDao() {
        if (sBankInfoDao==null){
            sBankInfoDao = new BankInfoDao(tBankEntityDao());
        }
        return sBankInfoDao;
    }

    public static TBankEntityDao tBankEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        TBankEntityDao session = daoSession.getTBankEntityDao();
        return session;
    }

    /**
     * Builds SystemMsgDao from sSystemMessageEntityDao. Despite its field-like name, that is a
     * method that reads the session on each call.
     */
    public static SystemMsgDao getsSystemMsgDao() {
        if (sSystemMsgDao==null){
            sSystemMsgDao = new SystemMsgDao(sSystemMessageEntityDao());
        }
        return sSystemMsgDao;
    }

    private static SystemMessageEntityDao sSystemMessageEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        SystemMessageEntityDao session = daoSession.getSystemMessageEntityDao();
        return session;
    }

    /**
     * Wraps TeacherResponseEntityDao on first call.
     */
    public static TeacherResponseDao getsTeacherRespDao() {
        if (sTeacherRespDao==null){
            sTeacherRespDao = new TeacherResponseDao(teacherResponseEntityDao());
        }
        return sTeacherRespDao;
    }

    private static TeacherResponseEntityDao teacherResponseEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        TeacherResponseEntityDao session = daoSession.getTeacherResponseEntityDao();
        return session;
    }

    /**
     * Wraps ScoreDetailEntityDao on first call.
     */
    public static ScoreDetailDao getsScoreDetailDao() {
        if (sScoreDetailDao==null){
            sScoreDetailDao = new ScoreDetailDao(scoreDetailEntityDao());
        }
        return sScoreDetailDao;
    }

    private static ScoreDetailEntityDao scoreDetailEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        ScoreDetailEntityDao session = daoSession.getScoreDetailEntityDao();
        return session;
    }

    /**
     * Wraps AskListEntityDao on first call.
     */
    public static AskListDao getAskListDao() {
        if (sAskListDao==null){
            sAskListDao = new AskListDao(askListEntityDao());
        }
        return sAskListDao;
    }

    public static AskListEntityDao askListEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        AskListEntityDao session = daoSession.getAskListEntityDao();
        return session;
    }

    /**
     * Builds AskInfoDao from askInfoListEntityDao, which returns the session's AskInfoEntityDao.
     */
    public static AskInfoDao getAskInfoDao() {
        if (sAskInfoDao==null){
            sAskInfoDao = new AskInfoDao(askInfoListEntityDao());
        }
        return sAskInfoDao;
    }

    public static AskInfoEntityDao askInfoListEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        AskInfoEntityDao session = daoSession.getAskInfoEntityDao();
        return session;
    }

    /**
     * Builds LastTopicDao over TLastTopicEntityDao on first call.
     */
    public static LastTopicDao getLastTopicDao() {
        if (sLastTopicDao==null){
            sLastTopicDao = new LastTopicDao(lastTopicEntityDao());
        }
        return sLastTopicDao;
    }

    public static TLastTopicEntityDao lastTopicEntityDao() {
        DaoSession daoSession = DBCore.getDaoSession();
        TLastTopicEntityDao session = daoSession.getTLastTopicEntityDao();
        return session;
    }

    public static UnZipDao getUnZipDao(String dbFilePath,String dbName) {
        // Nothing is cached here, so each call asks DBCore.getBaseDao again, passing the literal
        // "tempDb", the name and the path, and casts the result. A ClassCastException is thrown if
        // the returned object is not an UnZipDao.
        return (UnZipDao) DBCore.getBaseDao("tempDb", dbName, dbFilePath);
    }
}
