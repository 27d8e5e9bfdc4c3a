/*
 * Base fragment that shows one question. onCreate reads the question and its content from the
 * arguments. onCreateView inflates the subclass layout, registers a local broadcast receiver and
 * runs initView. For topic kind 1 it then builds and loads the WebView, and finally it runs
 * initOperation. initView must set mHWVFrameLayout first, because the WebView is only created when
 * that container exists. When the page finishes loading, MyWebChromeClient asks the page for its
 * content height through the XhApi bridge, and resize lays a HandWritingView of that height over
 * the WebView. Broadcasts reset that view's pen or draw type, and saveStroke stores a stroke
 * string in the field picked by client type and scene.
 */
package com.xh.questiontype.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTWebView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.format.QTHtmlFormatUtil;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.pelnotor.xh_handwriting.HandWritingView;

public abstract class QTBaseFragment extends Fragment {

    /**
     * Extra key naming which reset a broadcast asks for; its value is compared, ignoring case,
     * with the two constants below.
     */
    public static final String BROADCAST_TYPE = "BROADCAST_TYPE";
    public static final String HWV_PAINT_OR_ERASER = "PAINT_OR_ERASER";
    public static final String HWV_DRAW_TYPE = "DRAW_TYPE";
    public QTQuestionContent mQTQuestionContent;
    public Handler mHandler = new Handler();
    protected FrameLayout mHWVFrameLayout;
    protected QTQuestion mQTQuestion;
    protected QTWebView mWebView;
    protected HandWritingView mQuestionHandWritingView;
    LocalBroadcastManager mLocalBroadcastManager;
    BroadcastReceiver mReceiver;
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(layoutId(), container, false);
        mRootView = view;
        initBroadcast();
        initView();
        // mQTQuestion must be set by now, from the arguments or by the subclass. Only topic kind 1
        // gets a WebView; other kinds go straight to initOperation.
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 1) {
            initWebView();
            loadWebViewData(mQTQuestionContent);
        }
        initOperation();
        return view;
    }

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPDATE_FRAGMENT");
        // onCreateView can run again for the same fragment when its view is rebuilt, so the old
        // receiver is unregistered first. Otherwise both receivers would stay registered and each
        // broadcast would be handled twice.
        if (mReceiver != null && mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("ACTION_UPDATE_FRAGMENT")) {
                    String type = intent.getStringExtra(BROADCAST_TYPE);
                    // Any other type value, or a missing one, is ignored.
                    if (HWV_PAINT_OR_ERASER.equalsIgnoreCase(type)) {
                        resetHandWriteViewPaintOrEraser();
                    } else if (HWV_DRAW_TYPE.equalsIgnoreCase(type)) {
                        resetHandWriteViewDrawType();
                    }
                }
            }
        };
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);
    }

    protected void resetHandWriteViewPaintOrEraser() {
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mQuestionHandWritingView);
    }

    protected void resetHandWriteViewDrawType() {
        QTHandWriteViewFactor.resetHandWriteViewDrawType(mQuestionHandWritingView);
    }

    protected abstract void initView();

    protected abstract void initOperation();

    protected abstract int layoutId();

    /**
     * Reads the question and its content from the arguments that the fragments' getInstance
     * methods write; a fragment built through its constructor has none and keeps its fields.
     */
    protected void getBundleData() {
        Bundle args = getArguments();
        if (args != null) {
            mQTQuestion = (QTQuestion) args.getSerializable("Question");
            mQTQuestionContent = (QTQuestionContent) args.getSerializable("QTQuestionContent");
        }
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        if (mHWVFrameLayout != null) {
            // Created with the application context and inserted at index 0, so views added later
            // to the container, such as the handwriting view from resize, are drawn above it.
            mWebView = new QTWebView(XhBaseApplication.mContext);
            mHWVFrameLayout.addView(mWebView,0);
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            // 去掉水平滚动条，前提是父控件能够制定好宽高
            mWebView.setHorizontalScrollBarEnabled(false);// true表示滚动条会显示，反之不显示
            mWebView.setVerticalScrollBarEnabled(true);// true表示滚动条会显示，反之不显示

            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setDefaultTextEncodingName("utf-8");//设置默认为utf-8

            mWebSettings.setJavaScriptEnabled(true);        //打开js支持
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
            mWebSettings.setTextZoom(100);//文字大小保持正常，不受系统字体大小的影响
            mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            // The name XhApi must match the object that the page script in MyWebChromeClient
            // calls.
            mWebView.addJavascriptInterface(new XhApi(), "XhApi");
            // Set last, so it replaces the plain WebChromeClient set above; its progress callback
            // starts the height request.
            mWebView.setWebChromeClient(new MyWebChromeClient());
        }
    }

    /**
     * 加载html内容
     *
     * @param content 要显示的html内容
     */
    public void loadWebViewData(@NonNull QTQuestionContent content) {
        if (mWebView != null) {
            // Does nothing when initWebView found no container. The HTML is built from the
            // question and the given content and loaded with no base URL.
            mWebView.loadDataWithBaseURL(null, QTHtmlFormatUtil.getQuestionContent(mQTQuestion, content), "text/html", "utf-8", null);
        }
    }

    /**
     * A null entity is replaced by a new one, so callers must use the return value, not the
     * argument. Client type 0 stores the stroke as the student reply. Type 1 stores it as the
     * question label in scene 10 and as teacher writing in any other scene. Other client types
     * return the entity unchanged.
     */
    public QTResultEntity saveStroke(QTResultEntity resultEntity, String strokeStr) {
        if (resultEntity == null) {
            resultEntity = new QTResultEntity();
        }
        switch (mQTQuestion.getAppClientType()) {
            case 0:
                resultEntity.setStuReply(strokeStr);
                break;
            case 1:
                switch (mQTQuestion.getSceneType()) {
                    case 10:
                        resultEntity.setQuestionLabel(strokeStr);
                        break;
                    default:
                        resultEntity.setTeacherWriting(strokeStr);
                        break;
                }
        }
        return resultEntity;
    }

    public abstract QTQuestion getQuestion();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        mLocalBroadcastManager.unregisterReceiver(mReceiver);
    }

    /**
     * 供页面 js 调用的接口
     */
    final class XhApi {

        // 按页面高度添加手写视图
        @JavascriptInterface
        public void resize(final int height) {
            // Methods on a JavaScript interface run on a WebView background thread, not the UI
            // thread, so the view work is posted to the container.
            if (mHWVFrameLayout != null) {
                mHWVFrameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The page height in dp plus 29 is converted to pixels, so a height of
                            // 300 gives dp2px(329). The view is seeded with the question's teacher
                            // writing and a red pen, and any exception here is only printed.
                            mQuestionHandWritingView = QTHandWriteViewFactor.getTopicHandWriteView(getContext(), XHDensityUtil.dp2px(height + 29), mQTQuestion.getTopicWriting().getTeacherWriting(), QTConstants.PenColor.RED);
                            mHWVFrameLayout.addView(mQuestionHandWritingView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Makes the height request run once for this client, even if progress reports 100 again.
         */
        private boolean isDone = false;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100 && !isDone) {
                // Reads the scroll height of the element with id questionData and passes it to
                // XhApi.resize.
                String resize = "javascript:XhApi.resize(document.getElementById('questionData').scrollHeight)";
                view.loadUrl(resize);
                isDone = true;
            }
        }
    }
}
