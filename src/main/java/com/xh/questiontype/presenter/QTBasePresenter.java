/*
 * Base presenter for question views: initViewStatus stores the question content, clears the view's
 * answer area and picks one init method from the question's scene type. Each default init method
 * hands the JavaScript callback to the view and then loads the content into it, except in doing
 * mode, where only the callback is set. Subclasses override single init methods to add images,
 * handwriting or answer areas. currentIndex and preIndex track the current and previous
 * sub-question: saveQuestionIndex shifts them, and savePreAnswer writes a reply into the
 * question's result array under the previous index.
 */
package com.xh.questiontype.presenter;

import android.widget.RadioGroup;

import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.inteface.inner.QTIPresenter;

import java.util.Locale;

/**
 * 实现Presenter的基类
 * 抽象类
 */
public abstract class QTBasePresenter implements QTIPresenter {

    protected RadioGroup mProofreadRl;
    /**
     * -1 means no sub-question is selected yet; initDoingView moves it to 0 and saveQuestionIndex
     * updates it later.
     */
    protected int currentIndex = -1;
    /**
     * Index of the question shown before the current one. It stays -1 until saveQuestionIndex has
     * run, so savePreAnswer saves nothing for the first question.
     */
    protected int preIndex = -1;

    /**
     * Set on every initViewStatus call and read later by subclass click handlers, so
     * initViewStatus must run before any of those handlers fire.
     */
    public QTQuestionContent mQuestionContent;//用于存储某些状态的类
    QTQuestionView mView;//View的引用

    QTBasePresenter(QTQuestionView view) {
        mView = view;
        preIndex = currentIndex = -1;
    }

    public void initViewStatus(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        mQuestionContent = questionContent;

        // The answer container is emptied before any mode builds its views, so running this again
        // on the same view does not stack old answer areas.
        mView.mAnswerLl.removeAllViews();

        // A scene type with no case leaves only the cleared answer area; no callback is set and
        // nothing is loaded.
        switch (mView.mQuestion.getSceneType()) {

            case 1:
                //做题模式
                initDoingView(questionContent, callBackImpl);
                break;

            case 2:
                //批改模式
                initProofreadView(questionContent, callBackImpl);
                break;

            case 10:
                //查看
                initAssignView(questionContent, callBackImpl);
                break;

            case 0:
                //老师布置作业
                initShowView(questionContent, callBackImpl);
                break;

            case 3:
                //老师作业完成后批改模式
                initCorrectView(questionContent, callBackImpl);
                break;

            case 4:
                //老师作业完成后查看模式
                initCheckView(questionContent, callBackImpl);
                break;

            case 11:
                //老师作业完成后查看模式-单题反馈
                initSingleQuestionCheck(questionContent, callBackImpl);
                break;

            case 12:
                //老师作业完成后批改模式-单题反馈
                initSingleQuestionCorrect(questionContent, callBackImpl);
                break;

            case 9:
                //老师作业中查看模式
                initCheckAllView(questionContent, callBackImpl);
                break;

            case 8:
                //老师作业完成后批改统计模式
                initCheckCorrectAllView(questionContent, callBackImpl);
                break;

            case 7:
                //老师作业完成后批改总反馈模式
                initCheckCorrectView(questionContent, callBackImpl);
                break;

            case 5:
                //老师作业完成后查看题目模式
                initFinishView(questionContent, callBackImpl);
                break;

            case 6:
                //老师批改作业时批改模式
                initSubmitView(questionContent, callBackImpl);
                break;

            default:
                break;
        }
    }

    /**
     * Like most defaults below, it sets the callback before loading the content, so the callback
     * is in place when the page loads.
     */
    @Override
    public void initShowView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initAssignView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {


        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initDoingView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        // Doing mode starts at the first sub-question. Unlike the other defaults it loads no
        // content, so a subclass has to load it after adding its own views.
        currentIndex = 0;

        mView.setJavaScriptImpl(callBackImpl);
    }


    @Override
    public void initProofreadView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);

    }

    @Override
    public void initSubmitView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }


    @Override
    public void initCheckView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initCheckAllView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initCheckSingleView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initFinishView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //是否显示标准答案
        questionContent.setShowFinishAnswer(mView.mQuestion.isShowStandardAnswer());

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initCheckCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    @Override
    public void initCheckCorrectAllView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    /**
     * Not declared as an interface override; initViewStatus reaches it for scene 11, and the next
     * method for scene 12.
     */
    public void initSingleQuestionCheck(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    public void initSingleQuestionCorrect(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        //设置页面跳转接口回调
        mView.setJavaScriptImpl(callBackImpl);

        //加载网页数据
        mView.loadWebViewData(questionContent);
    }

    /**
     * 保存上一个题目的答案
     *
     * @param preIndex 上一个题目编号
     */
    protected void savePreAnswer(int preIndex, String answer) {
        // Nothing is saved before any question has been left (preIndex -1), or when the question
        // has no result array.
        if ((preIndex >= 0) && mView.mQuestion.getResultArray() != null) {
            QTResultEntity resultEntity = mView.mQuestion.getResultArray().get(preIndex);
            // Only an existing entry is updated; an index without an entry gets no new one. A null
            // answer is stored as an empty string.
            if (resultEntity != null) {
                resultEntity.setStuReply(answer==null?"":answer);
                mView.mQuestion.getResultArray().put(preIndex, resultEntity);
            }
        }
    }

    /**
     * 保存题目对应的布局
     *
     * @param currentIndex 要跳转的题目
     */
    protected void saveQuestionIndex(int currentIndex) {
        // Example: with currentIndex 2, a call with 5 leaves preIndex 2 and currentIndex 5, ready
        // for savePreAnswer(preIndex, ...).
        preIndex = this.currentIndex;
        this.currentIndex = currentIndex;
    }


    /**
     * 获取当前题目的对应布局
     *
     * @return 当前题目编号
     */
    public int getCurrentIndex() {
        return currentIndex;
    }
    /**
     * 根据人数生成订正文案
     *
     * @param personNumber 人数
     * @return 订正文案
     */
    static String getCorrectCount(int personNumber){
        // Example: 3 gives 订正3; the default locale decides how the digits are written.
        return String.format(Locale.getDefault(),"订正%d",personNumber);
    }

}
