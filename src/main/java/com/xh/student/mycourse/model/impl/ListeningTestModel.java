/*
 * Handles the child's test courses. It fetches the list from the network, records the completion
 * flag in shared preferences, replaces the cached list in the database and reports it, and it can
 * read that cache back on demand. It also looks up file-download records by key, yielding a new
 * unsaved record when none exists, which the caller can then store through insertFileDownload.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.greendao.TFileDownloadEntityDao;
import com.xh.student.bean.parsebean.CourseTestEntity;
import com.xh.student.bean.parsebean.GetCourseTestParser;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.student.bean.requestbean.MyCourseListReqBean;
import com.xh.student.mycourse.model.IListeningTestModel;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

/**
 * 孩子考试MVP的M, 所有数据处理，获取数据和保存数据。
 */

public class ListeningTestModel implements IListeningTestModel {
    /**
     * 从网络上获取测试课程列表
     * @param callBack
     */
    @Override
    public void getTestCourseList(final GetTestCourseCallBack callBack) {
        // The stored int id is turned into a string because the request bean takes the student id
        // as a string.
        final String us_id = String.valueOf(XHSPUtil.getInt("us_id"));
        MyCourseListReqBean courseListReqBean = new MyCourseListReqBean();
        courseListReqBean.setiStudentId(us_id);
        HttpBaseReq<MyCourseListReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/test-course", courseListReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                try {
                    GetCourseTestParser courseTestParser = new GetCourseTestParser(new JsonObject(parse));
                    //保存考试完成状态
                    XHSPUtil.put("complete_test",courseTestParser.getCompleteTest());

                    List<CourseTestEntity> courseTestList = courseTestParser.getCourseTestList();
                    DBUtil.getCourseTestDao().insertAllAfterDeleteAll(courseTestList);
                    if (callBack != null) {
                        callBack.getTestCourseSuccess(courseTestList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.getTestCourseFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.getTestCourseFailed(errorStr);
                }
            }
        });
    }

    /**
     * 从数据库中获取测试课程列表
     * @return
     */
    @Override
    public List<CourseTestEntity> getTestCourseFromDB() {
        // Reads whatever is in the course-test table, which the last successful getTestCourseList
        // replaced.
        return DBUtil.getCourseTestDao().queryAllTestCoure();
    }

    @Override
    public TFileDownloadEntity getFileDownByKey(String fdKey) {
        TFileDownloadEntity entity;
        List<TFileDownloadEntity> fileDownloads = DBUtil.getTFileDownloadDao()
                .queryBuilder().where(TFileDownloadEntityDao.Properties.Fd_key.eq(fdKey)).limit(1).list();
        if(fileDownloads.size() <= 0){
            // With no matching row, a new entity carrying only the key is returned, never null; it
            // is not saved here.
            entity = new TFileDownloadEntity();
            entity.setFd_key(fdKey);
        }else {
            entity = fileDownloads.get(0);
        }
        return entity;
    }

    @Override
    public void insertFileDownload(TFileDownloadEntity fileDown) {
        DBUtil.getTFileDownloadDao().insertFileDownload(fileDown);
    }
}
