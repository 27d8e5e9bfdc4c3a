/*
 * Gives the listening screen problem data in two ways: local queries through a ProblemDao bound to
 * one course and say, and a network fetch of the out-of-class homework topic list that is cached
 * in the database. initProblemDao must be called before the query methods return anything; until
 * then they return fresh empty lists. The network fetch does not use that DAO and reports through
 * its own listener.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.dao.DaoFactory;
import com.xh.student.mycourse.homework.dao.ProblemDao;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;
import com.xh.student.mycourse.homework.http.requestbean.CheckStuHomeworkRequestBean;
import com.xh.student.mycourse.homework.http.responsebean.GetOutHomeworkTopicParser;
import com.xh.student.mycourse.model.IListenCommentModel;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 听课界面MVP的M, 所有的获取数据和保存数据
 */

public class ListenCommentModel implements IListenCommentModel {
    /**
     * Null until initProblemDao runs; each later call replaces it, so queries use the most recent
     * mcId and sayId.
     */
    private ProblemDao mProblemDao;

    /**
     * 初始化ProblemDao
     * @param mcId
     * @param sayId
     */
    @Override
    public void initProblemDao(int mcId, int sayId) {
        mProblemDao = DaoFactory.getProblemDao(mcId,sayId);
    }

    @Override
    public List<ProblemEntity> queryCurrentNodeProblems(int parentId) {
        // Returns a new empty list rather than null when no DAO is set, so callers can iterate the
        // result directly.
        return mProblemDao != null? mProblemDao.queryCurrentNodeProblems(parentId):new ArrayList<ProblemEntity>();
    }

    @Override
    public List<ProblemEntity> queryOutHomeWork(int level) {
        return mProblemDao != null? mProblemDao.queryOutHomeWork(level):new ArrayList<ProblemEntity>();
    }

    /**
     * 获取网络课后作业数据
     * @param mcId
     * @param courseId
     * @param sayId
     * @param schoolTime
     * @param page
     * @param listener
     */
    @Override
    public void doGetNetOutHomeworkTopicList(int mcId, int courseId, int sayId, String schoolTime, int page, final IListenCommentModelListener listener) {
        // Student and teacher ids come from shared preferences, not from the arguments, so they
        // reflect whichever user is currently stored.
        int studentId = XHSPUtil.getInt("us_id");
        int tea_id = XHSPUtil.getInt("tea_us_id");

        CheckStuHomeworkRequestBean requestBean = new CheckStuHomeworkRequestBean();
        requestBean.setiStudentId(studentId);
        requestBean.setiInstructorId(tea_id);
        requestBean.setiMyCourseId(mcId);
        requestBean.setiCourseId(courseId);
        requestBean.setiSayId(sayId);
        requestBean.settSchoolTime(schoolTime);
        requestBean.setPage(page);

        HttpBaseReq<CheckStuHomeworkRequestBean> req = new HttpBaseReq<>();
        // The service code and path are sent as given; the response body arrives as a string in
        // success.
        req.requestWithXHKZ("SA102002", "/student/homework/work-view", requestBean, new RequestCallBack.XHHttpBaseCallBack() {

            @Override
            public void success(String parse) {
                try {
                    GetOutHomeworkTopicParser parser = new GetOutHomeworkTopicParser(new JsonObject(parse));
                    ArrayList<TLastTopicEntity> lastTopics = parser.getLastTopics();
                    // The cache is written before the listener is told; if the write throws, the
                    // listener receives the parse-error message even though parsing itself
                    // succeeded.
                    DBUtil.getLastTopicDao().insertAllAfterDeleteAll(lastTopics);
                    if(listener != null){
                        listener.onGetNetOutHomeworkTopicListSuccess(lastTopics);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener != null){
                        listener.onGetNetOutHomeworkTopicListFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    listener.onGetNetOutHomeworkTopicListFailed(errorStr);
                }
            }
        });
    }
}
