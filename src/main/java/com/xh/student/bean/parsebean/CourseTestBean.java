/*
 * Pairs a CourseTestEntity with a TFileDownloadEntity in one holder; both start null and are set
 * and read only through the matching setter and getter, with no checks.
 */
package com.xh.student.bean.parsebean;

/**
 * 已修完课程中的下载信息
 * 
 * @Package com.xh.student.bean.parsebean
 */
public class CourseTestBean {
	private CourseTestEntity mCourseTestEntity;
	private TFileDownloadEntity mTFileDownloadEntity;

	public CourseTestEntity getCourseTestEntity() {
		return mCourseTestEntity;
	}

	public void setCourseTestEntity(CourseTestEntity courseTestEntity) {
		mCourseTestEntity = courseTestEntity;
	}

	public TFileDownloadEntity getTFileDownloadEntity() {
		return mTFileDownloadEntity;
	}

	public void setTFileDownloadEntity(TFileDownloadEntity tFileDownloadEntity) {
		mTFileDownloadEntity = tFileDownloadEntity;
	}
}
