/*
 * Builds the view for a single question as a scene that subclasses specialise through a layout id,
 * `initView` and `initOperation`. `getSceneView` inflates the layout and runs `initView`. When the
 * question's topic kind is 1, it then builds a WebView inside the handwriting frame and loads the
 * question HTML, before running `initOperation`. A handwriting layer is added over the WebView on
 * its first non-zero size change, but only if the subclass opts in and the question has no saved
 * writing. The answer helpers join the choice answers with commas.
 */
package com.xh.questiontype.scene;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTWebView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTSingleChoiceViewFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.format.QTHtmlFormatUtil;
import com.xh.questiontype.inteface.inner.QTIWebViewSizeChanged;
import com.xh.questiontype.utils.QTStringUtils;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.List;

/*
 * 文 件 名:  QTBaseScene.java
 * 描    述:  题类视图场景基类,题型比较多，所以每个题型当一个小场景对待
 */
public abstract class QTBaseScene {

    protected View mRootView;
    
    protected QTQuestion mQTQuestion;
    
    protected QTQuestionContent mQTQuestionContent;
    
    protected QTWebView mWebView;
    
    /**
     * Hosts the WebView at index 0 and the lazily created handwriting layer above it; the answer
     * text is added to its parent.
     */
    protected FrameLayout mHWVFrameLayout;
    
    protected HandWritingView mQuestionHandWritingView;
    
    protected Context mContext;


    public View getSceneView(final ViewGroup root) {
        mContext = root.getContext();
        // Inflating with a non-null root attaches the layout to `root`, so the returned view is
        // `root` itself rather than the layout's own top view.
        mRootView = LayoutInflater.from(root.getContext()).inflate(layoutId(),
                root);
        initView();
        // For any other topic kind no WebView is made, so `mWebView` stays null and later
        // `loadWebViewData` calls do nothing.
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 1) {
            initWebView();
            loadWebViewData(mQTQuestionContent);
        }
        initOperation();
        return mRootView;
    }

    /**
     * 获取题目
     */
    public QTQuestion getQuestion() {
        return mQTQuestion;
    }

    /**
     * 恢复HandWriteView的画笔或橡皮擦
     */
    public void resetHandWriteViewPaintOrEraser() {
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mQuestionHandWritingView);
    }

    /**
     * 恢复HandWriteView的撤销或恢复
     */
    public void resetHandWriteViewDrawType() {
        QTHandWriteViewFactor.resetHandWriteViewDrawType(mQuestionHandWritingView);
    }

    /**
     * 获取XML布局文件ID
     */
    protected abstract int layoutId();

    /**
     * 视图初始化
     */
    protected abstract void initView();

    /**
     * 操作初始化
     */
    protected abstract void initOperation();

    /**
     * 合并答案为字符串
     */
    protected String showAnswer() {
        List<String> mAnswerList = QTSingleChoiceViewFactor.getChoiceAnswerList(mQTQuestion);
        StringBuilder mAnswers = new StringBuilder();
        for (int i = 0; i < mAnswerList.size(); i++) {
            // Every answer gets a leading comma and the first is stripped below, e.g. ["A","C"]
            // gives ",A,C" and then "A,C"; an empty list gives "".
            mAnswers.append(",");
            mAnswers.append(mAnswerList.get(i));
        }
        if (mAnswers.length() > 0 && mAnswers.charAt(0) == ',') {
            mAnswers.deleteCharAt(0);
        }
        return mAnswers.toString();
    }

    /**
     * 合并答案为字符串，并显示在手写区域下方
     */
    public String showTextAnswer() {
        List<String> mAnswerList = QTSingleChoiceViewFactor.getChoiceAnswerList(mQTQuestion);
        StringBuilder mAnswers = new StringBuilder();
        for (int i = 0; i < mAnswerList.size(); i++) {
            mAnswers.append(",");
            mAnswers.append(mAnswerList.get(i));
        }
        if (mAnswers.length() > 0 && mAnswers.charAt(0) == ',') {
            mAnswers.deleteCharAt(0);
        }
        // Requires the frame's parent to be a LinearLayout, or the cast throws; the label is added
        // there, below the handwriting area.
        TextView text = QTTextViewFactor.addTextView((LinearLayout) mHWVFrameLayout.getParent(), mContext, "答案：" + mAnswers);
        text.setTextColor(mContext.getResources().getColor(R.color.app_primary));
        text.setTextSize(22);
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) text.getLayoutParams());
        // Margins are in pixels: 10 on the left and 10 at the bottom.
        params.setMargins(10, 0, 0, 10);
        params.gravity = Gravity.BOTTOM;
        return mAnswers.toString();
    }

    protected void initWebView() {
        // Nothing is created unless the subclass assigned the frame in `initView`.
        if (mHWVFrameLayout != null) {
            mWebView = new QTWebView(mContext);
            // Inserting at index 0 keeps the WebView beneath the handwriting layer, which is added
            // later with no index and so sits on top.
            mHWVFrameLayout.addView(mWebView, 0);
            //WebView的一些设置属性
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
            mWebView.setVerticalScrollBarEnabled(true); //垂直显示

            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setDefaultTextEncodingName("utf-8");
            mWebSettings.setJavaScriptEnabled(true);

            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebSettings.setTextZoom(100);
            mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            mWebView.setQTIWebViewSizeChanged(new QTIWebViewSizeChanged() {
                @Override
                public void onSizeChange(int width, int height) {
                    // Size changes can repeat; the zero-height check skips layout before content
                    // is measured, and the null check makes the layer be created at most once.
                    if (height != 0 &&
                            mQuestionHandWritingView == null &&
                            needHandWritingView()) {
                        String chirography;
                        // Scene type 10 reads the question label, scene type 1 the student's
                        // reply, and any other type the teacher's writing.
                        if (mQTQuestion.getSceneType() == 10) {
                            chirography = mQTQuestion.getTopicWriting().getQuestionLabel();
                        } else if (mQTQuestion.getSceneType() == 1) {
                            chirography = mQTQuestion.getTopicWriting().getStuReply();
                        } else {
                            chirography = mQTQuestion.getTopicWriting().getTeacherWriting();
                        }
                        // 没有已有笔迹时，按WebView高度创建手写层
                        if (TextUtils.isEmpty(QTStringUtils.replaceNull(chirography).trim())) {
                            mQuestionHandWritingView = QTHandWriteViewFactor.createHandWriteViewWithHeight(mContext, height, getPenColor());
                            mHWVFrameLayout.addView(mQuestionHandWritingView);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the HTML from both `mQTQuestion` and the given content, so the question must already
     * be set.
     */
    public void loadWebViewData(@NonNull QTQuestionContent content) {
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, QTHtmlFormatUtil.getQuestionContent(mQTQuestion, content)
                    , "text/html", "utf-8", null);
        }
    }

    /**
     * Hook that subclasses override; the default keeps the handwriting layer from ever being
     * created.
     */
    protected boolean needHandWritingView() {
        return false;
    }

    /**
     * Default pen colour passed to the handwriting layer; subclasses may override it.
     */
    protected int getPenColor(){
        return QTConstants.PenColor.BLUE;
    }
}
