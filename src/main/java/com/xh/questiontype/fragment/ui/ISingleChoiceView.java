package com.xh.questiontype.fragment.ui;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.inteface.inner.QTISingleChoiceView;
import com.xh.xhcore.common.base.IBaseView;

/**
 * desc   : 单选题的view
 */
public interface ISingleChoiceView extends IBaseView{
    // webView 初始化
    void initWebView();

    // 加载数据
    void loadWebView(String content);

    // doing场景
    void initDoingView();

    // doing场景的数据加载
    void initDoingViewData(QTQuestion mQTQuestion, int i, QTISingleChoiceView callBack);

}
