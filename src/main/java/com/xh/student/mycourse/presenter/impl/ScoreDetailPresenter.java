/*
 * Drives the score-detail screen. It asks the model to sync score records newer than the latest
 * time held by the local score DAO. Whether that sync succeeds or fails, the view is given one
 * page read back from the DAO, never the list the network returned. It also takes the total score
 * from the launching Intent and opens the level-summary screen.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;

import com.xh.common.db.dao.DBUtil;
import com.xh.student.bean.parsebean.ScoreDetailEntity;
import com.xh.student.mycourse.model.IScoreDetailModel;
import com.xh.student.mycourse.model.impl.ScoreDetailModel;
import com.xh.student.mycourse.presenter.IScoreDetailPresenter;
import com.xh.student.mycourse.ui.IScoreDetailView;
import com.xh.student.mycourse.ui.impl.ScoreDetailActivity;
import com.xh.student.mycourse.ui.impl.ScoreLevelSummaryActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class ScoreDetailPresenter extends XhBasePresenter<IScoreDetailView> implements IScoreDetailPresenter{

    private IScoreDetailModel iScoreDetailModel = new ScoreDetailModel();
    private String totalScore;

    public ScoreDetailPresenter() {
    }

    @Override
    public void getScoreDetailList(final int page) {
        int studentId = XHSPUtil.getInt("us_id");
        // The stored last time bounds the request. The list handed to success is not used, because
        // the shown page always comes from queryByPage.
        iScoreDetailModel.getNetScoreDetailList(studentId, getLastTime(), new IScoreDetailModel.ScoreDetailCallBack() {
            @Override
            public void success(List<ScoreDetailEntity> list) {
                mView.loadData(getLocalDataList(page));
            }

            @Override
            public void failed(int code, String error) {
                // A failed sync still shows the local page, unless the view has left.
                if (mView != null) {
                    mView.loadData(getLocalDataList(page));
                }
            }
        });
    }

    @Override
    public void jumpToScoreLevelActivity() {
        // This cast only works while the attached view is a ScoreDetailActivity; any other view
        // type throws ClassCastException here.
        XHActivityUtil.startActivity((ScoreDetailActivity)mView, ScoreLevelSummaryActivity.class);
    }

    @Override
    public void getIntentFromMyClass(Intent intent) {
        if(intent != null){
            // If the extra is absent, getStringExtra returns null, and that null is what
            // setTotalScore receives.
            totalScore = intent.getStringExtra("totalScore");
            mView.setTotalScore(totalScore);
        }
    }


    private List<ScoreDetailEntity> getLocalDataList(int page){
        return DBUtil.getsScoreDetailDao().queryByPage(page);
    }

    private String getLastTime() {
        return DBUtil.getsScoreDetailDao().getLastTime();
    }
}
