/*
 * Posts a feedback text to the server and reports only whether the request succeeded; the reply
 * body is logged but never parsed. The call is asynchronous, and a null callback is tolerated on
 * both paths.
 */
package com.xh.student.mine.model.impl;

import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.student.bean.requestbean.SendFeedBackReqBean;
import com.xh.student.mine.model.IFeedBackModel;
import com.xh.xhcore.common.util.XHLog;

public class FeedBackModel implements IFeedBackModel {
    private static final String TAG = "FeedBackModel";
    @Override
    public void sendFeedBackContent(String content, final SendFeedBackCallBack backCallBack) {
        SendFeedBackReqBean backReqBean = new SendFeedBackReqBean();
        backReqBean.setContent(content);
        HttpBaseReq<SendFeedBackReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102004", "/main/feedback", backReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                // Success needs no parsing, so this flow has no parse-error branch, unlike the
                // models here that build a parser from the reply.
                if(backCallBack != null){
                    backCallBack.sendContentSuccess();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // The error code is only logged; the callback receives just the message text.
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(backCallBack != null){
                    backCallBack.sendContentFailed(errorStr);
                }
            }
        });
    }
}
