/*
 * Contract for paging teacher responses and sending a reply for a course and paper. Both methods
 * share one callback type that returns a list or an error code.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.TeacherResponseEntity;

import java.util.List;

public interface ITeacherResponseModel {
    void getNetResponseMessage(int currentPageNum ,String teacherNoteId, ResponseCallBack callBack);

    void sendResponse(int myCourseId ,String paperId, String content, ResponseCallBack callBack);

    interface ResponseCallBack {
        void success(List<TeacherResponseEntity> teacherResponseEntityArrayList);

        void failed(int code, String errMsg);
    }
}
