/*
 * Backs the course detail screen: renaming a course cover, clearing a packaged course's class
 * adjustment, and reading cover items and say lists either from the database or from the network.
 * Server-side changes go through CommonReqUtils.deleteOrRenameMyCourse with an action string. The
 * local entity and the database are updated only after the server reports success. The network
 * detail fetch parses one response into both cover items and says, reports both, and then rewrites
 * the related tables.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.common.util.manager.ScheduleClassSaver;
import com.xh.student.bean.parsebean.GetMyCourseDetailParser;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.mycourse.model.IMyClassInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情MVP的M，负责处理数据和操作
 */

public class MyClassInfoModel implements IMyClassInfoModel {
    /**
     * 修改封面名
     * @param myCourseItemEntity
     * @param newTitleName
     * @param listener
     */
    @Override
    public void doRenameMyCourseItemName(final MyCourseItemEntity myCourseItemEntity,
                                         final String newTitleName, final IMyClassInfoModelListener listener) {
        // The order number is read when the request is built, so the entity must not be null here;
        // on failure neither the entity nor the database is changed.
        CommonReqUtils.deleteOrRenameMyCourse(myCourseItemEntity.getMc_order_no(), "rename", newTitleName, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                //更新封面的数据
                myCourseItemEntity.setMc_title(newTitleName);
                // The in-memory entity already carries the new title, so the caller's object and
                // the stored row match after this.
                DBUtil.getMyCourseItemDao().update(myCourseItemEntity);
                if(listener != null){
                    listener.onRenameMyCourseItemNameSuccess(newTitleName);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    listener.onRenameMyCourseItemNameFailed(errorStr);
                }
            }
        });
    }

    /**
     * 获取数据库数据
     * @param myClassId
     * @param listener
     */
    @Override
    public void getLocalCourseCoverData(int myClassId, IMyClassInfoModelListener listener) {
        if(listener != null){
            // Unlike getLocalCourseDetailList, the DAO result is passed through without a null
            // check, and nothing is queried when the listener is null.
            listener.onGetLocalCourseCoverData(DBUtil.getMyCourseDetailItemDao().queryItemByMyCourseId(myClassId));
        }
    }

    /**
     * 班级详情打包课清除调班请求到自己服务器
     * @param myCourseItem
     * @param myClassInfoModelListener
     */
    @Override
    public void doClearAllotMyCourse(final MyCourseItemEntity myCourseItem, final IMyClassInfoModelListener myClassInfoModelListener) {
        // Same request as a rename but with the clearAllot action and no title.
        CommonReqUtils.deleteOrRenameMyCourse(myCourseItem.getMc_order_no(), "clearAllot", null, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                if(myCourseItem != null){
                    //打包课调班清除数据库的记录
                    myCourseItem.setMc_allot_state(0);
                    // The entity is changed in memory and then written, so the caller's object
                    // reflects the cleared state too.
                    DBUtil.getMyCourseItemDao().updateCourseItem(myCourseItem);
                    //清除闹钟记录
                    ScheduleClassSaver.clear(myCourseItem.getId().intValue());
                }
                if(myClassInfoModelListener != null){
                    myClassInfoModelListener.onClearAllotMyCourseSuccess();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if(myClassInfoModelListener != null){
                    myClassInfoModelListener.onClearAllotMyCourseFailed(errorStr);
                }
            }
        });
    }

    /**
     * 获取数据库课程列表
     * @param myClassId
     * @param listener
     */
    @Override
    public void getLocalCourseDetailList(int myClassId,IMyClassInfoModelListener listener) {
        // The query runs even with a null listener; a null result is replaced by an empty list.
        List<MyCourseDetailEntity> lists = DBUtil.getMyCourseDetailDao().queryByMyCourseId(myClassId);
        if(lists == null){
            lists = new ArrayList<>();
        }
        if(listener != null){
            listener.onGetLocalCourseDetailList(lists);
        }
    }

    /**
     * 从网络上获取数据
     * @param myClassId
     * @param listener
     */
    @Override
    public void getNetCourseDetailData(final String myClassId,
                                       final IMyClassInfoModelListener listener) {
        CommonReqUtils.getMyCourseDetail(myClassId, 1, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                try {
                    // A non-numeric id, or any other failure of the parsing, is reported as a parse
                    // error; nothing is written in that case.
                    int mcIdOrHcId = Integer.parseInt(myClassId);
                    GetMyCourseDetailParser myClassParser = new GetMyCourseDetailParser(new JsonObject(parse),mcIdOrHcId);
                    // Both callbacks fire before any database write, covers first, then says.
                    if(listener != null){
                        listener.onGetNetCourseCoverDataSuccess(myClassParser.getMyCourseItems());
                        listener.onGetNetCourseDetailListSuccess(myClassParser.getMyCourseSays());
                    }

                    //插入详情解析
                    DBUtil.getMyCourseDetailItemDao().insertAfterDeleteMyCourseItemByMyCourseId(myClassParser.getMyCourseItems(),mcIdOrHcId);
                    DBUtil.getMyCourseDetailDao().insertAfterDeleteMyCourseDetailByMyCourseId(myClassParser.getMyCourseSays(),mcIdOrHcId);
                    //更改　详情解析item表观察的数据表(MyCourseTable)的调班， 重听次数
                    DBUtil.getMyCourseItemDao().updateAdjustNumberByMcId(mcIdOrHcId, myClassParser.getRemain_adjust_num(),
                            myClassParser.getAlready_adjust_num(), myClassParser.getRemain_replay_num(), myClassParser.getAlready_replay_num());
                    //数据库存的是详情的数据
                    DBUtil.getMyCourseDetailItemDao().insertAllAfterDelete(myClassParser.getMyCourseItems());

                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener != null){
                        listener.onGetNetCourseDetailDataFailed("数据解析错误！");
                    }
                }
            }
            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    // Only the message is passed on; the error code is dropped.
                    listener.onGetNetCourseDetailDataFailed(errorStr);
                }
            }
        });
    }
}
