package com.xh.questiontype.fragment.presenter;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.xhcore.common.base.IBasePresenter;

/**
 * desc   : 展示单选题的presenter
 */
public interface ISingleChoicePresenter extends IBasePresenter{
    /**
     * 初始化预览视图
     * @param mQtQuestion
     * @param mQTQuestionContent
     */
    void initView(QTQuestion mQtQuestion, QTQuestionContent mQTQuestionContent);

}
