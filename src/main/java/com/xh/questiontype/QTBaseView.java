/*
 * Hosts one question as a WebView stem with a handwriting overlay above it and a lower area filled
 * by either a support-library fragment or a scene object. The caller sets mQuestion and
 * questionContent, picks one add…Fragment method for the area below the stem, and calls
 * loadWebViewData to render the stem. When the page reaches full progress, the chrome client asks
 * the page for its content height through XhApi.resize. resize then sizes the WebView and creates
 * or rebuilds the topic overlay at that height, using the width from the most recent onSizeChange
 * callback.
 */
package com.xh.questiontype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTCheckAllFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTImageViewFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.format.QTHtmlFormatUtil;
import com.xh.questiontype.fragment.QTBaseFragment;
import com.xh.questiontype.fragment.ui.impl.QTCheckSingleFragment;
import com.xh.questiontype.fragment.ui.impl.QTDoingFragment;
import com.xh.questiontype.fragment.ui.impl.QTProofFragment;
import com.xh.questiontype.inteface.inner.QTIWebViewSizeChanged;
import com.xh.questiontype.inteface.jscallback.QTIGetHtmlData;
import com.xh.questiontype.inteface.jscallback.QTIGetHtmlJsonData;
import com.xh.questiontype.inteface.outer.QTIStatisticsClickListener;
import com.xh.questiontype.inteface.outer.QTItemOnClickListener;
import com.xh.questiontype.presenter.QTBasePresenter;
import com.xh.questiontype.scene.QTAssignScene;
import com.xh.questiontype.scene.QTBaseScene;
import com.xh.questiontype.scene.QTCheckAllScene;
import com.xh.questiontype.scene.QTFinishedScene;
import com.xh.questiontype.scene.QTShowScene;
import com.xh.xhcore.common.util.JsonUtil;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.HandWritingView;

public abstract class QTBaseView extends RelativeLayout implements QTIGetHtmlData, QTIGetHtmlJsonData {
  public QTQuestion mQuestion = null;
  public QTBaseScene mBaseScene;
  public QTBaseFragment mBaseFragment;
  public SparseArray<HandWritingView> mCheckHWList = new SparseArray<>();
  public HandWritingView mCorrectHandWritingView = null;
  public SparseArray<HandWritingView> mCorrectHandWritingViewArray = null;
  public HandWritingView mAnswerHandWritingView = null, mQuestionHandWritingView = null;
  public EditText mEditText = null;
  public  int mWebViewHandWriteViewState = QTConstants.WebViewHandWriteViewState.HIDE;
  public  int mWebViewImageState = QTConstants.WebViewImageState.HIDE;
  /**
   * isNeedShowTopicHWV is set by setTopicChirography and makes later resize callbacks rebuild the
   * overlay; hasTopicHWVShown decides between the first create and later replacements.
   */
  private boolean isNeedShowTopicHWV = false, isWebViewPageFinished = false;
  protected boolean hasTopicHWVShown = false;
  public QTQuestionContent questionContent;
  private String handChirography, mHtmlData = "";
  /**
   * mWebViewWidth and mWebViewHeight stay 0 until QTWebView reports a size through
   * mQTIWebViewSizeChanged.
   */
  private int mPenColor = QTConstants.PenColor.BLUE, mWebViewWidth, mWebViewHeight;
  public byte mFilterStudentAnswer;
  public QTWebView mWebView;
  protected LinearLayout mBaseLl;
  public FrameLayout mQuestionFl;
  public QTIStatisticsClickListener mQTIStatisticsClickListener;
  public LinearLayout mAnswerLl;
  @Deprecated
  public FrameLayout mAnswerFl;
  private IWebViewListener mWebViewListener;
  private QTJavaScriptImpl javaScript;
  protected Handler mHandler;
  protected QTBasePresenter mPresenter;

  public QTBaseView(Context context) {
    super(context);
    initView(context);
  }

  public QTBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public QTBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    removeAllViews();
    // With attachToRoot true the returned view is this layout itself, so the lookups below find
    // the inflated children; removeAllViews first drops any children that were already attached.
    View view = LayoutInflater.from(context).inflate(R.layout.qt_layout_base, this, true);
    mBaseLl = view.findViewById(R.id.base_ll);
    mWebView = view.findViewById(R.id.content_webView);
    mQuestionFl = view.findViewById(R.id.question_fl);
    mAnswerLl = view.findViewById(R.id.answer_ll);
    mAnswerFl = view.findViewById(R.id.answer_fl);
    // The Handler binds to the looper of the thread that constructs the view.
    mHandler = new Handler();
    initWebView();
  }

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  @SuppressWarnings("deprecation")
  private void initWebView() {
    mWebView.setWebViewClient(new MyWebViewClient());
    mWebView.setWebChromeClient(new MyWebChromeClient());

    mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
    mWebView.setVerticalScrollBarEnabled(true); //垂直显示

    // WebView exposes Java objects only to pages loaded after registration; setJavaScriptImpl
    // registers the same name again once an implementation is supplied.
    mWebView.addJavascriptInterface(javaScript, "getJavaScriptImpl");
    mWebView.addJavascriptInterface(new XhApi(), "XhApi");
    final WebSettings mWebSettings = mWebView.getSettings();
    mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    mWebSettings.setDefaultTextEncodingName("utf-8");
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    mWebSettings.setLoadWithOverviewMode(true);
    mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    mWebSettings.setTextZoom(100);
    mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // mQTIWebViewSizeChanged is a field initializer, so it already exists here because
    // initializers run before the constructor body calls initView.
    mWebView.setQTIWebViewSizeChanged(mQTIWebViewSizeChanged);
  }

  public void addDoingFragment() {
    mBaseLl.removeAllViews();
    // Throws ClassCastException unless the view's context is a FragmentActivity; mQuestion and
    // questionContent must be set first because they go into the fragment.
    FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    mBaseFragment = new QTDoingFragment(mQuestion, questionContent);
    fragmentTransaction.replace(R.id.base_ll, mBaseFragment);
    // commitAllowingStateLoss lets the replace go through even after the activity has saved state,
    // at the cost of not restoring it.
    fragmentTransaction.commitAllowingStateLoss();
  }

  public void addShowFragment() {
    // Scene variants fill mBaseLl directly through getSceneView instead of a fragment transaction;
    // mBaseFragment keeps whatever it held before.
    mBaseLl.removeAllViews();
    mBaseScene = new QTShowScene(mQuestion, questionContent);
    mBaseScene.getSceneView(mBaseLl);
  }

  public void addAssignFragment() {
    mBaseLl.removeAllViews();
    mBaseScene = new QTAssignScene(mQuestion, questionContent);
    mBaseScene.getSceneView(mBaseLl);
  }

  public void addCheckSingleFragment() {
    mBaseLl.removeAllViews();
    FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    mBaseFragment = new QTCheckSingleFragment(mQuestion, questionContent);
    fragmentTransaction.replace(R.id.base_ll, mBaseFragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  public void addProofFragment() {
    mBaseLl.removeAllViews();
    FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    mBaseFragment = new QTProofFragment(mQuestion, questionContent);
    fragmentTransaction.replace(R.id.base_ll, mBaseFragment);
    fragmentTransaction.commitAllowingStateLoss();
  }

  public void addFinishedFragment() {
    mBaseLl.removeAllViews();
    mBaseScene = new QTFinishedScene(mQuestion, questionContent);
    mBaseScene.getSceneView(mBaseLl);
  }

  public void addCheckAllFragment() {
    mBaseLl.removeAllViews();
    mBaseScene = new QTCheckAllScene(mQuestion, questionContent);
    mBaseScene.getSceneView(mBaseLl);
  }

  public void loadWebViewData(@NonNull QTQuestionContent contentBean) {
    // A null base URL means relative resources in the generated HTML have no origin to resolve
    // against.
    mWebView.loadDataWithBaseURL(null, QTHtmlFormatUtil.getQuestionContent(mQuestion, contentBean), "text/html", "utf-8", null);
  }

  public void setStemVisibility(boolean isVisibility) {
    if (isVisibility) {
      mWebView.setVisibility(VISIBLE);
      mQuestionFl.setVisibility(VISIBLE);
    } else {
      mWebView.setVisibility(GONE);
      mQuestionFl.setVisibility(GONE);
    }
    // GONE hides the stem and the overlay frame together; only a QTCheckSingleFragment is told
    // about the change.
    if (mBaseFragment != null && mBaseFragment instanceof QTCheckSingleFragment) {
      ((QTCheckSingleFragment) mBaseFragment).setStemVisibility(isVisibility);
    }
  }

  public void load(String jsMethod) {
    // A "javascript:" string passed here runs in the current page, the same way the chrome client
    // calls XhApi.resize.
    mWebView.loadUrl(jsMethod);
  }

  /**
   * Uses the last height reported by onSizeChange, which is 0 before any report; the first call
   * creates the overlay and later calls replace it in place.
   */
  public void setTopicChirography(String chirography) {
    handChirography = chirography;
    isNeedShowTopicHWV = true;
    if (hasTopicHWVShown) {
      replaceTopicHandWriteView(mWebViewHeight);
    } else {
      hasTopicHWVShown = true;
      showHandWriteView(mWebViewHeight);
    }
  }

  @SuppressLint("AddJavascriptInterface")
  public void setJavaScriptImpl(QTJavaScriptImpl javaScriptImpl) {
    // Only the first non-null implementation is kept and registered; later calls are ignored.
    if (javaScript == null && javaScriptImpl != null) {
      javaScript = javaScriptImpl;
      mWebView.addJavascriptInterface(javaScript, "getJavaScriptImpl");
    }
  }

  @Deprecated
  public HandWritingView addAnswerHandWriteView(ViewGroup answerLl, String chirography) {
    return QTHandWriteViewFactor.addHandWriteView(answerLl, chirography);
  }

  @Deprecated
  public HandWritingView addAnswerHandWriteView(ViewGroup answerLl, String chirography, int penColor) {
    return QTHandWriteViewFactor.addHandWriteView(answerLl, chirography, penColor);
  }

  private void showHandWriteView(int height) {
    // The overlay is added on top of the existing children of mQuestionFl; the pen color is read
    // now, so setPenColor affects only overlays built afterwards.
    mQuestionHandWritingView = QTHandWriteViewFactor.getTopicHandWriteView(getContext(), mWebViewWidth, height, handChirography, mPenColor);
    mQuestionFl.addView(mQuestionHandWritingView);
  }

  private void replaceTopicHandWriteView(int height) {
    // Needs an overlay already attached to a parent. Its index is reused so the replacement keeps
    // the same stacking position.
    ViewGroup parentView = (ViewGroup) mQuestionHandWritingView.getParent();
    String chirography = mQuestionHandWritingView.getStrokes();
    int index = parentView.indexOfChild(mQuestionHandWritingView);
    parentView.removeViewAt(index);
    // Strokes the user drew on the old overlay are carried over when they are non-blank; otherwise
    // the strokes last passed to setTopicChirography are used.
    if (chirography != null && !chirography.trim().equals("")) {
      mQuestionHandWritingView = QTHandWriteViewFactor.getTopicHandWriteView(getContext(), mWebViewWidth, height, chirography == handChirography ? handChirography : chirography, mPenColor);
    } else {
      mQuestionHandWritingView = QTHandWriteViewFactor.getTopicHandWriteView(getContext(), mWebViewWidth, height, handChirography, mPenColor);
    }
    parentView.addView(mQuestionHandWritingView, index);
  }

  @Deprecated
  public ImageView addQuestionImageView(String imageFile) {
    return QTImageViewFactor.addImageView(getContext(), imageFile, mQuestionFl);
  }

  public void addViewIntoAnswerLayout(View view) {
    mAnswerLl.addView(view);
  }

  @Deprecated
  public ImageView addAnswerImageView(ViewGroup parentView, String imageFile) {
    return QTImageViewFactor.addImageView(getContext(), imageFile, parentView);
  }

  public ImageView resetImageViewSrc(ImageView imageView, Context context, String path) {
    return QTImageViewFactor.resetImageViewSrc(imageView, context, path);
  }

  public void addCheckAllView() {
    QTCheckAllFactor.addCheckAllView(mAnswerLl, getContext());
  }

  @Deprecated
  public void addTextView(String answer) {
    QTTextViewFactor.addTextView(mAnswerLl, getContext(), answer);
  }

  private class MyWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(final WebView view, int newProgress) {
      // The 300 ms delay gives layout time to settle before the page reports the height of its
      // 'questionData' element to XhApi.resize; the listener below is notified at once, before
      // that height arrives.
      if (newProgress == 100) {
        // 延迟执行获取内容高度的js代码
        view.postDelayed(new Runnable() {
          @Override
          public void run() {
            String resize = "javascript:XhApi.resize(document.getElementById('questionData').offsetHeight)";
            view.loadUrl(resize);
          }
        }, 300);
        // 页面完全加载后的回调
        if (mWebViewListener!=null){
          mWebViewListener.onWebViewLoadFinished();
        }
      }
    }
  }

  private class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
      super.onPageFinished(view, url);
    }
  }

  private QTIWebViewSizeChanged mQTIWebViewSizeChanged = new QTIWebViewSizeChanged() {
    @Override
    public void onSizeChange(int w, int h) {
      // Width and height are stored for later overlay creation, and isWebViewPageFinished is set
      // on the first report.
      mWebViewWidth = w;
      mWebViewHeight = h;
      isWebViewPageFinished = true;
    }
  };

  public void setWebViewListener(IWebViewListener listener) {
    this.mWebViewListener = listener;
  }

  public interface IWebViewListener {
    void onWebViewLoadFinished();
  }

  @Override
  public String getHtmlData() {
    return mHtmlData;
  }

  @Override
  public String getHtmlJsonData() {
    // The stem JSON is the whole mQuestion serialized by JsonUtil.
    return JsonUtil.toJsonString(mQuestion);
  }

  public void setPenColor(int penColor) {
    this.mPenColor = penColor;
  }

  public void setQTIStatisticsClickListener(QTIStatisticsClickListener QTIStatisticsClickListener) {
    this.mQTIStatisticsClickListener = QTIStatisticsClickListener;
    // The listener is stored for later use but forwarded only when the current scene is a
    // QTCheckAllScene, so call this after addCheckAllFragment for it to reach the scene.
    if (mBaseScene != null && mBaseScene instanceof QTCheckAllScene) {
      ((QTCheckAllScene) mBaseScene).setQTIStatisticsClickListener(QTIStatisticsClickListener);
    }
  }

  public void setQTImageViewClickListener(QTItemOnClickListener imageViewClickListener) {
    // The listener is not stored, so it takes effect only if addAssignFragment ran first.
    if (mBaseScene != null && mBaseScene instanceof QTAssignScene) {
      ((QTAssignScene) mBaseScene).setQTImageViewClickListener(imageViewClickListener);
    }
  }
  /**
   * Registered under the name "XhApi"; the page calls resize with a CSS pixel height.
   */
  final class XhApi {
    @JavascriptInterface
    public void resize(final int height) {
      //使用post的方式保证在UI线程中执行代码
      mWebView.post(new Runnable() {
        @Override
        public void run() {
          XHLog.e("BaseView", "webView高度：" + XHDensityUtil.dp2px(height + 29));
          // Adds 29 before converting, so a reported 200 becomes dp2px(229). DOING and PROOFREAD
          // keep their existing layout height, and mQuestion must be non-null here.
          if (mQuestion.getSceneType() != QTConstants.SceneType.PROOFREAD && mQuestion.getSceneType() != QTConstants.SceneType.DOING) {
            mWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, XHDensityUtil.dp2px(height + 29)));
          }

          // The overlay takes the same converted height as the stem, so strokes line up with the
          // content.
          if (isNeedShowTopicHWV) {
            if (hasTopicHWVShown) {
              replaceTopicHandWriteView(XHDensityUtil.dp2px(height + 29));
            } else {
              hasTopicHWVShown = true;
              showHandWriteView(XHDensityUtil.dp2px(height + 29));
            }
          }
        }
      });
    }
  }
}
