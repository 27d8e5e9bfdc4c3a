/*
 * Shows a proofreading question and records the student's right-or-wrong verdict on it. initView
 * inflates either a photo-stem or a text-stem layout from a ViewStub, chosen by topic kind.
 * initOperation then fills in the stem, the stored handwriting, the answer image and the saved
 * verdict, so it needs the views that initView looks up. The verdict is kept in the result entity
 * at index 0, which the radio group listener creates when absent and updates on each change. A
 * countdown helper shows the correct answer for about ten seconds only when every result is still
 * 0, and onDestroy cancels its timer.
 */
package com.xh.questiontype.fragment.ui.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.fragment.QTBaseFragment;
import com.xh.questiontype.utils.QTStringUtils;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * <p>
 * 功能:习题项目
 * <p>
 */

public class QTProofFragment extends QTBaseFragment {
    private ImageView mRightAnswerIv;
    private ImageView mMyAnswerIv;
    private ImageView mPhotoStemIv;
    private ImageView mQuestionLabelIv;
    private TextView mCountDownTv;
    private RadioGroup mProofRadioGroup;

    private int mCurrentIndex = 0;
    /**
     * Kept so onDestroy can cancel it; stays null when the countdown helper returns early.
     */
    private CountDownTimer countDownTimer;

    public QTProofFragment() {
    }

    /**
     * Sets the inherited question fields directly, without a Bundle, unlike getInstance.
     */
    public QTProofFragment(QTQuestion qtQuestion, QTQuestionContent mQTQuestionEntity) {
        this.mQTQuestion = qtQuestion;
        this.mQTQuestionContent = mQTQuestionEntity;
    }

    /**
     * Puts both objects into the arguments under the keys "Question" and "QTQuestionContent", so
     * both must be Serializable.
     */
    public static QTProofFragment getInstance(QTQuestion qtQuestion, QTQuestionContent mQuestionEntity) {
        QTProofFragment proofFragment = new QTProofFragment();
        Bundle args = new Bundle();
        args.putSerializable("Question", qtQuestion);
        args.putSerializable("QTQuestionContent", mQuestionEntity);
        proofFragment.setArguments(args);
        return proofFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_proof;
    }

    @Override
    protected void initView() {
        //加载不同样式
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            // Topic kind 2 inflates the photo layout, so mPhotoStemIv is set only on this branch;
            // the text branch leaves it null and hosts the inherited web view instead.
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            viewStub.setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            mQuestionLabelIv = (ImageView) mRootView.findViewById(R.id.question_photo_lable_imageView);
        } else {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            viewStub.setVisibility(View.VISIBLE);
            mQuestionLabelIv = (ImageView) mRootView.findViewById(R.id.question_lable_imageView);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
            // Index 0 places the web view beneath any children already in the frame.
            mHWVFrameLayout.addView(mWebView, 0);
        }
        mCountDownTv = (TextView) mRootView.findViewById(R.id.count_down_tv);
        mRightAnswerIv = (ImageView) mRootView.findViewById(R.id.right_answer_iv);
        mMyAnswerIv = (ImageView) mRootView.findViewById(R.id.my_answer_iv);
        mProofRadioGroup = (RadioGroup) mRootView.findViewById(R.id.qt_proofread_rg);
    }

    @Override
    public QTQuestion getQuestion() {
        return mQTQuestion;
    }

    @Override
    protected void initOperation() {
        // Draws the stored stroke data as a bitmap in the label image. The label is hidden when
        // the reply is empty and left as inflated when there is no writing object.
        if (mQTQuestion.getTopicWriting() != null && mQTQuestion.getTopicWriting().getStuReply() != null) {
            String questionStem = mQTQuestion.getTopicWriting().getStuReply();
            if (TextUtils.isEmpty(questionStem)) {
                mQuestionLabelIv.setVisibility(View.GONE);
            } else {
                mQuestionLabelIv.setVisibility(View.VISIBLE);
                Bitmap bitmap = HandWritingViewHelper.getHandWriteViewByStroke(getContext(), questionStem).getBitmap();
                mQuestionLabelIv.setImageBitmap(bitmap);
            }
        }
        //题干初始化
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            // Loaded asynchronously, so the stem bitmap is set only when Glide delivers it, after
            // initOperation has returned.
            Glide.with(this).load(mQTQuestion.getQuestionEntity().getStemPhoto())
                    .asBitmap()
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mPhotoStemIv.setImageBitmap(resource);
                        }
                    });
        }
        // With an answer URL the image view is made visible at once, before the bitmap arrives;
        // without one it is hidden.
        if (TextUtils.isEmpty(mQTQuestion.getQuestionEntity().getAnswerPhoto())) {
            mRightAnswerIv.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(mQTQuestion.getQuestionEntity().getAnswerPhoto())
                    .asBitmap()
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mRightAnswerIv.setImageBitmap(resource);
                        }
                    });
            mRightAnswerIv.setVisibility(View.VISIBLE);
        }
        //初始化自己选择的规则是比较烦的，首先获取每个界面操作的结果entity
        String stuReply = mQTQuestion.getResultArray().get(0, new QTResultEntity()).getStuReply();

        // Only index 0 of the result array is read, because the listener below writes the verdict
        // only there; a fresh entity stands in when that index is absent.
        mMyAnswerIv.setImageBitmap(HandWritingViewHelper.getHandWriteViewByStroke(getContext(), QTStringUtils.replaceNull(stuReply)).getBitmap());
        // Restores the saved verdict: 1 checks the right button, 2 checks the wrong one, and any
        // other value leaves both unchecked. This runs before the listener is attached, so
        // restoring writes nothing back.
        if (mQTQuestion.getResultArray().get(0, new QTResultEntity()).getResult() == 1) {  //当这张问题的结果为1时
            mProofRadioGroup.check(R.id.qt_right_rb);
        } else if (mQTQuestion.getResultArray().get(0, new QTResultEntity()).getResult() == 2) { //当这张问题的结果为2时
            mProofRadioGroup.check(R.id.qt_wrong_rb);
        }
        mProofRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When index 0 is missing, a new entity is stored there so the result is kept.
                QTResultEntity resultEntity = mQTQuestion.getResultArray().get(0);
                if (resultEntity == null) {
                    resultEntity = new QTResultEntity();
                    mQTQuestion.getResultArray().put(0, resultEntity);
                }
                // Any id other than the right button counts as wrong and stores 2.
                if (checkedId == R.id.qt_right_rb) {  //当这张问题选择为1时
                    resultEntity.setResult((byte) 1);
                } else {
                    resultEntity.setResult((byte) 2);
                }
            }
        });
    }

    /**
     * 如果题目的结果都未批改，则开启倒计时器展示正确答案；只要有一个已批改则不展示
     */
    private void getProofreadCountDownTimer() {
        // Returns without creating a timer as soon as one result is non-zero, so countDownTimer
        // stays null.
        for (int i = 0; i < mQTQuestion.getResultArray().size(); i++) {
            QTResultEntity resultEntity = mQTQuestion.getResultArray().get(i);
            if (resultEntity.getResult() != 0) { //当这个题目有正确错误或是主观题时一定会有一个result，为0表示未批改
                return;
            }
        }
        // Runs for ten seconds, with a tick every 500 ms.
        countDownTimer = new CountDownTimer(10000l, 500l) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, giving whole seconds left: 9500 ms gives
                // 9, while 10000 ms gives 10, which the check below skips.
                int count = (int) millisUntilFinished / 1000;
                if (count <= 9) {
                    if (mCountDownTv != null)
                        mCountDownTv.setText(getActivity().getResources().getString(R.string.count_down, count));
                    // The shared flag makes the reveal happen once, on the first tick at nine
                    // seconds or below; later ticks only refresh the text.
                    if (!mQTQuestionContent.isShowProofreadAnswer()) {
                        mQTQuestionContent.setShowProofreadAnswer(true);
                        mCountDownTv.setVisibility(View.VISIBLE);
                        mRightAnswerIv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, clears the shared flag and hides both the countdown text and
                // the answer image.
                mQTQuestionContent.setShowProofreadAnswer(false);
                mCountDownTv.setVisibility(View.GONE);
                mRightAnswerIv.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
