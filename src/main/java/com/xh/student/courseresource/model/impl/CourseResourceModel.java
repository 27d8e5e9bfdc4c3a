/*
 * Fetches the student course list over HTTP, parses it into a CourseListParser and reports it
 * through GetNetCourseResourceCallBack. It also reads cached courses and classification rows from
 * the local database. The two unfiltered fetches write the received items to the course DAO before
 * calling back, so queryLocalCourseList reflects the last successful fetch, while the two search
 * fetches leave the cache untouched. The static helpers need no instance: they turn classification
 * rows of a given type into name arrays with a leading all option, or into comma-joined keys.
 */
package com.xh.student.courseresource.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.common.util.StringUtil;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseListParser;
import com.xh.student.bean.requestbean.CourseReqBean;
import com.xh.student.courseresource.model.ICourseResourceModel;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

public class CourseResourceModel implements ICourseResourceModel {

    private static final String TAG = "CourseResourceModel";

    @Override
    public void getNetCourseResourceList(final GetNetCourseResourceCallBack courseResourceCallBack) {
        CourseReqBean courseReqBean = new CourseReqBean();
        HttpBaseReq<CourseReqBean> httpBaseReq = new HttpBaseReq<CourseReqBean>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/list", courseReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                // Parsing and the database write share one try block, so an exception from either
                // reaches the caller as the fixed parse-error message rather than the exception
                // itself; a null callback is allowed, and the result is then only cached.
                try {
                    JsonObject jsonObject = new JsonObject(parse);
                    CourseListParser courseListParser = new CourseListParser(jsonObject);
                    // The whole received list goes to insertAllAfterDelete before the caller is
                    // told of success, so the cache write finishes first.
                    DBUtil.getCourseResourceItemDao().insertAllAfterDelete(courseListParser.getDatas());
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListSuccess(courseListParser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // Network failures pass the error text through unchanged, unlike parse failures,
                // which use the fixed message.
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (courseResourceCallBack != null) {
                    courseResourceCallBack.getCourseListFailed(errorStr);
                }
            }
        });
    }

    @Override
    public void getNetCourseResourceListByPage(int page, final GetNetCourseResourceCallBack courseResourceCallBack) {
        CourseReqBean courseReqBean = new CourseReqBean();
        courseReqBean.setPage(page);
        HttpBaseReq<CourseReqBean> httpBaseReq = new HttpBaseReq<CourseReqBean>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/list", courseReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    JsonObject jsonObject = new JsonObject(parse);
                    CourseListParser courseListParser = new CourseListParser(jsonObject);
                    DBUtil.getCourseResourceItemDao().insertOrUpdateAll(courseListParser.getDatas());
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListSuccess(courseListParser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (courseResourceCallBack != null) {
                    courseResourceCallBack.getCourseListFailed(errorStr);
                }
            }
        });
    }

    @Override
    public void getCourseListBySearch(String outCourseId, String keyword, String disciplineId, String gradeId, String semesterId, final GetNetCourseResourceCallBack courseResourceCallBack) {
        CourseReqBean courseReqBean = new CourseReqBean();
        courseReqBean.setDisciplineId(disciplineId);
        courseReqBean.setGradeId(gradeId);
        courseReqBean.setsOutCourseId(outCourseId);
        courseReqBean.setKeyword(keyword);
        courseReqBean.setSemesterId(semesterId);
        HttpBaseReq<CourseReqBean> courseReqBeanHttpBaseReq = new HttpBaseReq<CourseReqBean>();
        courseReqBeanHttpBaseReq.requestWithXHKZ("SA102002", "/student/course/list", courseReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    JsonObject jsonObject = new JsonObject(parse);
                    CourseListParser courseListParser = new CourseListParser(jsonObject);
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListSuccess(courseListParser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListFailed("数据解析错误！");
                    }
                }

            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (courseResourceCallBack != null) {
                    courseResourceCallBack.getCourseListFailed(errorStr);
                }
            }
        });
    }


    @Override
    public void getCourseListBySearchPage(String outCourseId, String keyword, String disciplineId, String gradeId, String semesterId, int page, final GetNetCourseResourceCallBack courseResourceCallBack) {
        CommonReqUtils.getCourseListBySearchPage(outCourseId, keyword, disciplineId, gradeId, semesterId, page, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    JsonObject jsonObject = new JsonObject(parse);
                    CourseListParser courseListParser = new CourseListParser(jsonObject);
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListSuccess(courseListParser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (courseResourceCallBack != null) {
                        courseResourceCallBack.getCourseListFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (courseResourceCallBack != null) {
                    courseResourceCallBack.getCourseListFailed(errorStr);
                }
            }
        });
    }

    @Override
    public List<CourseItemEntity> queryLocalCourseList() {
        return DBUtil.getCourseResourceItemDao().queryBuilder().limit(20).list();
    }

    /**
     * Returns classification rows of the given type; the name-array helpers below make the same
     * DAO call with types 1, 2 and 4.
     */
    public static List<CourseClassifyEntity> getLocalGradeAndDiscipline(int type) {
        return DBUtil.getCourseClassifyItemDao().queryByType(type);
    }

    /**
     * Builds an array one longer than the type-1 rows, with "全部" in slot 0 and the row names after
     * it. Two rows named A and B give ["全部", A, B], and no rows give just ["全部"], so UI index i
     * maps to row i - 1.
     */
    public static String[] getGradeNameArray() {
        List<CourseClassifyEntity> list = DBUtil.getCourseClassifyItemDao().queryByType(1);
        String[] strings = new String[list.size() + 1];
        strings[0] = "全部";
        for (int i = 0; i < list.size(); i++) {
            strings[i + 1] = list.get(i).getCc_name();
        }
        return strings;

    }

    /**
     * Same construction as getGradeNameArray, over type-2 rows.
     */
    public static String[] getSubjectNameArray() {
        List<CourseClassifyEntity> list = DBUtil.getCourseClassifyItemDao().queryByType(2);
        String[] strings = new String[list.size() + 1];
        strings[0] = "全部";
        for (int i = 0; i < list.size(); i++) {
            strings[i + 1] = list.get(i).getCc_name();
        }
        return strings;

    }
    /**
     * Same construction, over type-4 rows.
     */
    public static String[] getSessionNameArray(){
        List<CourseClassifyEntity> list = DBUtil.getCourseClassifyItemDao().queryByType(4);
        String[] strings = new String[list.size() + 1];
        strings[0] = "全部";
        for (int i = 0; i < list.size(); i++) {
            strings[i + 1] = list.get(i).getCc_name();
        }
        return strings;
    }

    /**
     * Looks up every classification row whose name matches and joins their cc_key values with
     * commas; keys 3 and 7 build "3,7," and return "3,7" once the trailing comma is cut.
     */
    public static String getIdByName(String cName) {
        String sName = "";
        // A null or empty name skips the query and yields an empty string.
        if (!StringUtil.stringIsNull(cName)) {
            List<CourseClassifyEntity> list = DBUtil.getCourseClassifyItemDao().queryIdByName(cName);
            if (list != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (CourseClassifyEntity entity : list) {
                    stringBuffer.append(entity.getCc_key() + ",");
                }
                // This check guards the substring: with no matching rows the buffer is empty, and
                // cutting one character from it would throw.
                if (!StringUtil.stringIsNull(stringBuffer.toString())) {
                    sName = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                }
            }
        }
        return sName;
    }


}
