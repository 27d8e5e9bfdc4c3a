/*
 * Contract for listening tests: the course list arrives through a callback or comes straight from
 * the database. Download records are read by paper id and inserted.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.CourseTestEntity;
import com.xh.student.bean.parsebean.TFileDownloadEntity;

import java.util.List;

public interface IListeningTestModel {

    void getTestCourseList(GetTestCourseCallBack getTestCourseCallBack);

    List<CourseTestEntity> getTestCourseFromDB();

    interface GetTestCourseCallBack {
        void getTestCourseSuccess(List<CourseTestEntity> courseTestList);

        void getTestCourseFailed(String message);
    }

    TFileDownloadEntity getFileDownByKey(String paperId);

    void insertFileDownload(TFileDownloadEntity tFileDownloadEntity);

}
