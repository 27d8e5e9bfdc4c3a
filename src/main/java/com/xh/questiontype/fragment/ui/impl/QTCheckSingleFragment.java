/*
 * Shows one question for checking, with a layout that depends on topic kind: kind 2 shows stem,
 * standard-answer and detail photos with a teacher handwriting overlay, and other kinds use a text
 * frame. Student answers are listed in a RecyclerView through either a TextAnswerAdapter of
 * proofed results or an AnswerAdapter that holds per-student handwriting views. The web page
 * reaches the fragment through a registered JavaScript interface, and changeIndex keeps the
 * selected index, the page, the list and the stem height in step. getQuestion and the two pen-mode
 * resets copy strokes drawn in the handwriting views back into the question.
 */
package com.xh.questiontype.fragment.ui.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTJavaScriptImplNew;
import com.xh.questiontype.R;
import com.xh.questiontype.adapter.AnswerAdapter;
import com.xh.questiontype.adapter.TextAnswerAdapter;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.bean.innerbean.QTSortedResult;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTSingleChoiceViewFactor;
import com.xh.questiontype.fragment.QTBaseFragment;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSingleQuestionCheck;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectSingleQuestionCheck;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.widget.RecyclerViewExt;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class QTCheckSingleFragment extends QTBaseFragment implements QTISubjectSingleQuestionCheck,QTICompletionSubjSingleQuestionCheck {

    private RecyclerViewExt mAnswerRv;
    private LinearLayoutManager mLinearLayoutManager;
    private FrameLayout mStemFrameLayout;
    /**
     * initCheckSingleView creates only one of these two adapters and the other stays null, so
     * every use checks both for null.
     */
    private AnswerAdapter mAnswerAdapter;
    private TextAnswerAdapter mTextAnswerAdapter;
    private int pageNum = 0;
    private ImageView mPhotoStemIv;
    private ImageView mPhotoAnswerIv;
    private ImageView mPhotoDetailIv;
    private TextView mWrongCountTv;
    private TextView mStandardAnswerTv;
    private LinearLayout mPhotoDetailLl;

    public QTCheckSingleFragment() {
    }

    /**
     * Sets the question fields directly; this constructor puts nothing into the arguments Bundle.
     */
    public QTCheckSingleFragment(QTQuestion qtQuestion, QTQuestionContent mQTQuestionContent) {
        mQTQuestion = qtQuestion;
        this.mQTQuestionContent = mQTQuestionContent;
    }

    /**
     * Passes the question and its content as Serializable arguments under the keys Question and
     * QTQuestionContent; the instance fields are not set here.
     */
    public static QTCheckSingleFragment getInstance(QTQuestion mQtQuestion, QTQuestionContent mQTQuestionContent) {

        QTCheckSingleFragment subjectFragment = new QTCheckSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Question", mQtQuestion);
        bundle.putSerializable("QTQuestionContent", mQTQuestionContent);
        subjectFragment.setArguments(bundle);
        return subjectFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_check_single;
    }

    @Override
    protected void initView() {
        mAnswerRv = (RecyclerViewExt) mRootView.findViewById(R.id.reading_recyclerview);
        mStemFrameLayout = (FrameLayout) mRootView.findViewById(R.id.reading_head_frame);

        // Topic kind 2 inflates the photo stub, and its views are looked up only after
        // setVisibility has inflated it, so for other kinds the photo fields stay null.
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2){
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            viewStub.setVisibility(View.VISIBLE);
            mPhotoAnswerIv = (ImageView) mRootView.findViewById(R.id.question_photo_answer_imageView);
            mPhotoDetailIv = (ImageView) mRootView.findViewById(R.id.question_photo_detailed_imageView);
            mStandardAnswerTv = (TextView) mRootView.findViewById(R.id.standard_answer_tv);
            mPhotoDetailLl = (LinearLayout) mRootView.findViewById(R.id.question_photo_detailed_ll);
            mRootView.findViewById(R.id.question_photo_standard_answer_ll).setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            // The handwriting frame points at the photo stem area here and at the text frame in
            // the other branch, so later overlays go into whichever layout was inflated.
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_photo_stem_fl);
            mWrongCountTv = (TextView) mRootView.findViewById(R.id.qt_wrong_stu_tv);

        }else{
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            viewStub.setVisibility(View.VISIBLE);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initWebView() {
        super.initWebView();
        if (mWebView!=null) {
            QTJavaScriptImplNew javaScriptImp = new QTJavaScriptImplNew(this);
            javaScriptImp.addSubjectSingleQuestionCheck(this);
            javaScriptImp.addCompletionSubjSingleQuestionCheck(this);
            // Page scripts call into this fragment through the object named getJavaScriptImpl,
            // which carries the two check callbacks registered above.
            mWebView.addJavascriptInterface(javaScriptImp, "getJavaScriptImpl");
        }
    }

    @Override
    public QTQuestion getQuestion() {
        // Copies the current strokes back before returning the question: first the topic overlay,
        // then each student's view, so the caller gets the latest drawings.
        if (null != mQuestionHandWritingView){
            saveStroke(mQTQuestion.getTopicWriting(), (mQuestionHandWritingView.getStrokes() != null) ? mQuestionHandWritingView.getStrokes() : "");
        }
        if (mAnswerAdapter != null && mAnswerAdapter.getCheckHWList() != null) {
            for (int i = 0; i < mQTQuestion.getStudentAnswerArray().size(); i++) {
                int key = mQTQuestion.getStudentAnswerArray().keyAt(i);
                // Students without a handwriting view in the adapter are skipped. Strokes go into
                // that student's result entity at the currently selected index and are first
                // passed through replaceNull.
                if (mAnswerAdapter.getCheckHWList().get(key) != null) {
                    saveStroke(mQTQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray().get(
                            mQTQuestion.getSelectedIndex()), QTStringUtils.replaceNull(mAnswerAdapter.getCheckHWList().get(key).getStrokes()));
                }
            }

        }
        return mQTQuestion;
    }

    @Override
    protected void initOperation() {
        resetStemHeight();
        initCheckSingleView();
    }

    public void initCheckSingleView() {
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2){
            initPhotoShow();
        }
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // Input mode 1 or type 2 lists proofed results as text; every other case uses
        // AnswerAdapter, whose refresh callback resets the stem height.
        if (mQTQuestion.getQuestionEntity().getInputMode() == 1 || mQTQuestion.getQuestionEntity().getType() == 2) {
            mTextAnswerAdapter = new TextAnswerAdapter(getActivity(), mQTQuestion, createData());
            mAnswerRv.setAdapter(mTextAnswerAdapter);
        } else {
            mAnswerAdapter = new AnswerAdapter(getActivity(), mQTQuestion, new AnswerAdapter.QTIRefreshCallBack() {
                @Override
                public void onRefresh(int page) {
                    resetStemHeight();
                }
            });
            mAnswerRv.setAdapter(mAnswerAdapter);
        }
        mAnswerRv.setLayoutManager(mLinearLayoutManager);
    }

    private void initPhotoShow() {
        // The stem image loads asynchronously. The teacher handwriting overlay is created only
        // once the bitmap arrives, sized by the bitmap height and drawn in red, and is then added
        // to the handwriting frame.
        Glide.with(this).load(mQTQuestion.getQuestionEntity().getStemPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mPhotoStemIv.setImageBitmap(resource);
                mQuestionHandWritingView = QTHandWriteViewFactor.getTopicHandWriteView(getContext(),
                        resource.getHeight(), mQTQuestion.getTopicWriting().getTeacherWriting(), QTConstants.PenColor.RED);
                mHWVFrameLayout.addView(mQuestionHandWritingView);
            }
        });
        // With no answer photo the standard answer is shown as text; e.g. choices A and C appear
        // as A,C.
        if (TextUtils.isEmpty(mQTQuestion.getQuestionEntity().getAnswerPhoto())){
            mPhotoAnswerIv.setVisibility(View.GONE);
            mStandardAnswerTv.setText(QTStringUtils.replaceSign(showAnswer()));
            mStandardAnswerTv.setTextSize(18);
        }else {
            Glide.with(this).load(mQTQuestion.getQuestionEntity().getAnswerPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoAnswerIv.setImageBitmap(resource);
                }
            });
            mWrongCountTv.setVisibility(View.VISIBLE);
            // The wrong count comes from the statistics entry at key 0, or from a new entity when
            // that entry is absent.
            mWrongCountTv.setText("错" +mQTQuestion.getStatisticsArray().get(0, new QTStatisticsEntity()).getWrongAnswerCount() + "人");
            mWrongCountTv.setBackgroundResource(R.drawable.qt_btn_shape_selected);
            mPhotoAnswerIv.setVisibility(View.VISIBLE);
        }
        // The whole detail section is hidden when there is no detail photo.
        if (TextUtils.isEmpty(mQTQuestion.getQuestionEntity().getDetailPhoto())){
            mPhotoDetailLl.setVisibility(View.GONE);
        }else {
            Glide.with(this).load(mQTQuestion.getQuestionEntity().getDetailPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoDetailIv.setImageBitmap(resource);
                }
            });
            mPhotoDetailLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeIndex(int page) {
        mQTQuestion.setSelectedIndex(page);
        // Passes the new index to the page's resetClass function; e.g. page 2 gives
        // javascript:resetClass('2').
        String call = "javascript:resetClass('" + page + "')";
        mWebView.loadUrl(call);
        // Whichever adapter exists is refreshed. The text adapter gets a fresh list because its
        // data depends on the selected index set above.
        if (mAnswerAdapter != null){
            mAnswerAdapter.notifyDataSetChanged();
        }
        if (mTextAnswerAdapter != null){
            mTextAnswerAdapter.setData(createData());
        }
        resetStemHeight();
        // Scrolls the list back to the top only when it is not already showing the first item.
        if (mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
            mLinearLayoutManager.scrollToPosition(0);
        }
    }

    private void resetStemHeight() {
        RelativeLayout.LayoutParams mLayoutParam = (RelativeLayout.LayoutParams) mStemFrameLayout.getLayoutParams();
        // Half the screen height is passed through px2dp and the result becomes the stem frame
        // height; e.g. a 1920 screen gives 960 as the input to px2dp.
        mLayoutParam.height = (int) XHDensityUtil.px2dp(XHScreenUtil.getScreenHeight() / 2);
        mStemFrameLayout.setLayoutParams(mLayoutParam);
    }

    private List<QTSortedResult> createData() {
        List<QTSortedResult> list = new ArrayList<>();
        // Copies the proofed results for the selected index into a new list, so the adapter holds
        // a list of its own.
        list.addAll(QTQuestionUtils.getProofedResult(mQTQuestion, mQTQuestion.getSelectedIndex()));
        return list;
    }

    @Override
    protected void resetHandWriteViewPaintOrEraser() {
        super.resetHandWriteViewPaintOrEraser();
        //保存子问题笔迹信息
        if (mAnswerAdapter != null && mAnswerAdapter.getCheckHWList() != null) {
            for (int i = 0; i < mQTQuestion.getStudentAnswerArray().size(); i++) {
                int key = mQTQuestion.getStudentAnswerArray().keyAt(i);
                if (mAnswerAdapter.getCheckHWList().get(key) != null) {
                    saveStroke(mQTQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray().get(
                            mQTQuestion.getSelectedIndex()), QTStringUtils.replaceNull(mAnswerAdapter.getCheckHWList().get(key).getStrokes()));
                }
            }
        }
        if (mAnswerAdapter != null) {
            mAnswerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void resetHandWriteViewDrawType() {
        super.resetHandWriteViewDrawType();
        //保存子问题笔迹信息
        if (mAnswerAdapter != null && mAnswerAdapter.getCheckHWList() != null) {
            for (int i = 0; i < mQTQuestion.getStudentAnswerArray().size(); i++) {
                int key = mQTQuestion.getStudentAnswerArray().keyAt(i);
                if (mAnswerAdapter.getCheckHWList().get(key) != null) {
                    saveStroke(mQTQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray().get(
                            mQTQuestion.getSelectedIndex()), QTStringUtils.replaceNull(mAnswerAdapter.getCheckHWList().get(key).getStrokes()));
                }
            }
        }
        if (mAnswerAdapter != null) {
            mAnswerAdapter.notifyDataSetChanged();
        }
    }

    public void setStemVisibility(boolean visibility) {
        // Returns early when initView has not yet set the handwriting frame.
        if (mHWVFrameLayout == null) {
            return;
        }
        if (visibility) {
            mHWVFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mHWVFrameLayout.setVisibility(View.GONE);
        }
    }
    
    private String showAnswer() {
        List<String> mAnswerList = QTSingleChoiceViewFactor.getChoiceAnswerList(mQTQuestion);
        StringBuilder mAnswers = new StringBuilder();
        for (int i = 0; i < mAnswerList.size(); ++i) {
            // Each item gets a leading comma and the first comma is removed afterwards; e.g. [A,
            // C] builds ,A,C and returns A,C, and an empty list returns an empty string.
            mAnswers.append(",");
            mAnswers.append(mAnswerList.get(i));
        }
        if (mAnswers.length() > 0 && mAnswers.charAt(0) == ',') {
            mAnswers.deleteCharAt(0);
        }
        return mAnswers.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the per-student handwriting list, then removes the web view's children and
        // destroys it.
        if (mAnswerAdapter != null) {
            mAnswerAdapter.getCheckHWList().clear();
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Only asks the VM to collect garbage; the VM may ignore the request.
        System.gc();
    }
}
