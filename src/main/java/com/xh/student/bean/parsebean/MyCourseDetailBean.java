/*
 * Groups a course detail, a file download record, an all-finished flag and a lesson status code.
 * Its setters return this, so values can be chained after construction.
 */
package com.xh.student.bean.parsebean;

/**
 * 说明：获取课程详细返回的实体
 */
public class MyCourseDetailBean {
    /**
     * Lesson status codes for sayStatus. A fresh bean's sayStatus is 0, which matches none of
     * them.
     */
    public static final int SAY_STATUS_UN_REACH = 1;//课程未到达
    public static final int SAY_STATUS_NEARLY_REACH = 2;//快要到了
    public static final int SAY_STATUS_HAVE_CLASS = 3;//正在上课
    public static final int SAY_STATUS_AFTER_CLASS = 4;//课后
    public static final int SAY_STATUS_ABSENT = 5;//错过课程
    private MyCourseDetailEntity myCourseDetail;//课程详情
    private TFileDownloadEntity fileDownload;
    private boolean isFinishAll;
    private int sayStatus;

    public MyCourseDetailEntity getMyCourseDetail() {
        return myCourseDetail;
    }

    public MyCourseDetailBean setMyCourseDetail(MyCourseDetailEntity myCourseDetail) {
        this.myCourseDetail = myCourseDetail;
        return this;
    }

    public TFileDownloadEntity getFileDownload() {
        return fileDownload;
    }

    public MyCourseDetailBean setFileDownload(TFileDownloadEntity fileDownload) {
        this.fileDownload = fileDownload;
        return this;
    }

    public boolean getIsFinishAll() {
        return isFinishAll;
    }

    public MyCourseDetailBean setIsFinishAll(boolean isFinishAll) {
        this.isFinishAll = isFinishAll;
        return this;
    }

    public int getSayStatus() {
        return sayStatus;
    }

    /**
     * Unlike the other setters, this one returns void, so it must be called on its own rather than
     * inside a chain.
     */
    public void setSayStatus(int sayStatus) {
        this.sayStatus = sayStatus;
    }
}
