/*
 * Renders a question for display without any student results, showing only its stem and standard
 * answer. initView uses topic kind 2 to choose between the photo stub and the text stub, inflates
 * it and binds the views it needs. initOperation makes the same topic-kind choice and calls
 * initPhotoShow or initTextShow, so it relies on initView having run first. Photo questions load
 * the stem, the answer and an optional detail image with Glide. Text questions of types 1, 9 and
 * 10 go to showTextAnswer, and other types add nothing here.
 */
package com.xh.questiontype.scene;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.utils.QTStringUtils;

public class QTShowScene extends QTBaseScene {

    /**
     * These views are bound only for photo questions and stay null for text questions, which never
     * read them.
     */
    private ImageView mPhotoStemIv;
    private ImageView mPhotoAnswerIv;
    private ImageView mPhotoDetailIv;
    private TextView mStandardAnswerTv;
    private LinearLayout mPhotoDetailLl;

    public QTShowScene(QTQuestion question, QTQuestionContent content) {
        mQTQuestion = question;
        mQTQuestionContent = content;
    }

    @Override
    protected void initOperation() {
        // topic kind 2 is a photo question, everything else is shown as text
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            initPhotoShow();
        } else {
            initTextShow();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_show;
    }

    @Override
    protected void initView() {
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            // Making the stub visible inflates it, so the lookups below must come after this call.
            ViewStub import_photo = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            import_photo.setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            mPhotoAnswerIv = (ImageView) mRootView.findViewById(R.id.question_photo_answer_imageView);
            mPhotoDetailIv = (ImageView) mRootView.findViewById(R.id.question_photo_detailed_imageView);
            mStandardAnswerTv = (TextView) mRootView.findViewById(R.id.standard_answer_tv);
            mPhotoDetailLl = (LinearLayout) mRootView.findViewById(R.id.question_photo_detailed_ll);
            // Only the standard answer container is revealed; unlike the finished scene, no proof
            // section is shown.
            mRootView.findViewById(R.id.question_photo_standard_answer_ll).setVisibility(View.VISIBLE);
        } else {
            ViewStub import_text = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            import_text.setVisibility(View.VISIBLE);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
        }
    }

    private void initPhotoShow() {
        // Glide sets the stem bitmap later in the callback, center-cropped, once the load
        // completes.
        Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getStemPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mPhotoStemIv.setImageBitmap(resource);
            }
        });
        // Types 1 and 9 show the standard answer as text, while other types load the answer photo.
        if (mQTQuestion.getQuestionEntity().getType() == 1 ||
                mQTQuestion.getQuestionEntity().getType() == 9) {
            mPhotoAnswerIv.setVisibility(View.GONE);
            mStandardAnswerTv.setText(QTStringUtils.replaceSign(showAnswer()));
            // setTextSize with a float argument is in scaled pixels, so this text follows the
            // user's font scale.
            mStandardAnswerTv.setTextSize(18f);
        } else {
            Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getAnswerPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoAnswerIv.setImageBitmap(resource);
                }
            });
            mPhotoAnswerIv.setVisibility(View.VISIBLE);
        }
        // The detail section is hidden when there is no detail photo URL, and shown once a load
        // has been started.
        if (TextUtils.isEmpty(mQTQuestion.getQuestionEntity().getDetailPhoto())) {
            mPhotoDetailLl.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getDetailPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoDetailIv.setImageBitmap(resource);
                }
            });
            mPhotoDetailLl.setVisibility(View.VISIBLE);
        }
    }

    private void initTextShow() {
        // Only types 1, 9 and 10 get an answer in text mode; for every other type this method does
        // nothing.
        if (mQTQuestion.getQuestionEntity().getType() == 1
                || mQTQuestion.getQuestionEntity().getType() == 10
                || mQTQuestion.getQuestionEntity().getType() == 9) {
            showTextAnswer();
        }
    }

}
