/*
 * Renders a question in its finished state, showing the stem, the standard answer, the student's
 * reply and the teacher's marks. initView inflates one of two view stubs and binds that branch's
 * views, and initOperation then fills them, so initOperation relies on initView having run first
 * for the same topic kind. initOperation draws the handwritten labels, then hands off to
 * initPhotoShow or initTextShow. The text path appends a row and a separator per result to
 * mTextLl, choosing the builder by question type and input mode. The photo path loads the images
 * with Glide and marks the first result as right or wrong.
 */
package com.xh.questiontype.scene;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTImageViewFactor;
import com.xh.questiontype.factor.QTProofreadResultViewFactor;
import com.xh.questiontype.factor.QTResultViewFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.utils.QTStringUtils;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class QTFinishedScene extends QTBaseScene {

    /**
     * Bound only in the text branch of initView, so it stays null for photo questions, and only
     * the text path uses it.
     */
    private LinearLayout mTextLl;
    /**
     * Bound only in the photo branch, which is why initOperation checks it for null before drawing
     * teacher writing.
     */
    private ImageView mTeacherLabelIv;
    private ImageView mQuestionLabelIv;
    /**
     * Fields from here to mLine, apart from mQuestionLabelIv, are bound only for photo questions
     * and are null otherwise.
     */
    private ImageView mPhotoStemIv;
    private ImageView mPhotoAnswerIv;
    private ImageView mPhotoDetailIv;
    private TextView mStandardAnswerTv;
    private LinearLayout mPhotoDetailLl;
    private ImageView mPhotoProofResultIv;
    private TextView mPhotoProofResultTv;
    private ImageView mPhotoMyAnswerIv;
    private ImageView mPhotoTeacherCheckIv;
    private TextView mPhotoStandardOrRightTv;
    private TextView mPhotoProofIndexTv;
    private View mLine;

    public QTFinishedScene(QTQuestion question, QTQuestionContent content) {
        mQTQuestion = question;
        mQTQuestionContent = content;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_finish;
    }

    @Override
    protected void initView() {
        // topic kind 2 is a photo question, everything else is shown as text
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            // Setting a ViewStub visible inflates its layout, so the findViewById calls after it
            // can only find these views once this line has run.
            ViewStub import_photo = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            import_photo.setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            mPhotoAnswerIv = (ImageView) mRootView.findViewById(R.id.question_photo_answer_imageView);
            mPhotoDetailIv = (ImageView) mRootView.findViewById(R.id.question_photo_detailed_imageView);
            mQuestionLabelIv = (ImageView) mRootView.findViewById(R.id.question_photo_lable_imageView);
            mTeacherLabelIv = (ImageView) mRootView.findViewById(R.id.question_photo_teacher_lable_imageView);

            mStandardAnswerTv = (TextView) mRootView.findViewById(R.id.standard_answer_tv);
            mPhotoDetailLl = (LinearLayout) mRootView.findViewById(R.id.question_photo_detailed_ll);
            mPhotoProofResultIv = (ImageView) mRootView.findViewById(R.id.proof_result_iv);
            mPhotoProofResultTv = (TextView) mRootView.findViewById(R.id.proof_result_tv);
            mPhotoProofIndexTv = (TextView) mRootView.findViewById(R.id.proof_index_tv);
            mLine = mRootView.findViewById(R.id.line_v);
            mPhotoMyAnswerIv = (ImageView) mRootView.findViewById(R.id.proof_answer_iv);
            mPhotoTeacherCheckIv = (ImageView) mRootView.findViewById(R.id.proof_teacher_check_iv);
            mPhotoStandardOrRightTv = (TextView) mRootView.findViewById(R.id.standard_or_right_tv);
            // These two containers are shown only in the finished scene; the show scene makes
            // visible only the standard answer container.
            mRootView.findViewById(R.id.question_photo_standard_answer_ll).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.question_photo_proof_ll).setVisibility(View.VISIBLE);
        } else {
            ViewStub import_text = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            import_text.setVisibility(View.VISIBLE);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
            mQuestionLabelIv = (ImageView) mRootView.findViewById(R.id.question_lable_imageView);
            mTextLl = (LinearLayout) mRootView.findViewById(R.id.question_text_ll);

        }
    }

    @Override
    protected void initOperation() {
        // The top-level handwriting labels are drawn before the per-kind content. mTeacherLabelIv
        // is only bound in the photo branch, so the teacher writing is drawn only when that view
        // exists.
        QTResultEntity handResult = mQTQuestion.getTopicWriting();
        // With no topic writing, both label images keep their layout visibility and nothing is
        // drawn.
        if (handResult != null) {
            if (!TextUtils.isEmpty(handResult.getStuReply())) {
                // mQuestionLabelIv is bound in both branches of initView, so this label works for
                // text and photo questions alike.
                mQuestionLabelIv.setVisibility(View.VISIBLE);
                Bitmap bitmap = HandWritingViewHelper.getHandWriteViewByStroke(mContext,
                        QTStringUtils.replaceNull(handResult.getStuReply())).getBitmap();
                mQuestionLabelIv.setImageBitmap(bitmap);
            }
            if (mTeacherLabelIv != null && !TextUtils.isEmpty(handResult.getTeacherWriting())) {
                mTeacherLabelIv.setVisibility(View.VISIBLE);
                Bitmap bitmap = HandWritingViewHelper.getHandWriteViewByStroke(mContext,
                        QTStringUtils.replaceNull(handResult.getTeacherWriting())).getBitmap();
                mTeacherLabelIv.setImageBitmap(bitmap);
            }
        }
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            initPhotoShow();
        } else {
            initTextShow();
        }
    }

    private void initTextShow() {
        if (mQTQuestion.getQuestionEntity().getType() == 1
                || mQTQuestion.getQuestionEntity().getType() == 10
                || mQTQuestion.getQuestionEntity().getType() == 9) {
            // The last argument passes the content's show-finish-answer flag, so whether the
            // answer appears is decided by the question content.
            QTResultViewFactor.addAnswerView(mTextLl, mQTQuestion, mContext, mQTQuestionContent.isShowFinishAnswer());
        } else if (mQTQuestion.getQuestionEntity().getType() == 3 ||
                mQTQuestion.getQuestionEntity().getType() == 4) {
            SparseArray<QTResultEntity> answerResultList = mQTQuestion.getResultArray();
            int inputMode = mQTQuestion.getQuestionEntity().getInputMode();
            // input mode 1: keyboard, 2: handwriting
            switch (inputMode) {
                case 1:
                    keyboardFinish(answerResultList);
                    break;
                case 2:
                    writeFinish(answerResultList);
                    break;
                default:
            }
        } else if (mQTQuestion.getQuestionEntity().getType() == 2
                || mQTQuestion.getQuestionEntity().getType() == 7) {
            // Types 2 and 7 always use keyboard rows whatever their input mode; types not listed
            // in any branch add nothing.
            SparseArray<QTResultEntity> answerResultList = mQTQuestion.getResultArray();
            keyboardFinish(answerResultList);
        }
    }

    /**
     * Builds one stacked frame per result for handwritten answers, layering the background, the
     * proofread view, the answer image, the student's strokes and the teacher's strokes in that
     * order.
     */
    private void writeFinish(SparseArray<QTResultEntity> answerResultList) {
        if (answerResultList != null && answerResultList.size() > 0) {
            for (int i = 0; i < answerResultList.size(); i++) {
                // Entries are fetched by key i for i from 0 to size-1, so a key missing from that
                // range yields null. For example, keys 0, 1 and 2 give three frames, each followed
                // by a separator, which is six children in all.
                QTResultEntity answerResultEntity = answerResultList.get(i);
                if (answerResultEntity != null) {
                    FrameLayout answerFl = new FrameLayout(mContext);
                    // A FrameLayout draws later children on top, so the background must be added
                    // first to stay underneath everything else.
                    QTImageViewFactor.addImageViewWithBackground(mContext, R.drawable.qt_zuoti_handwriting_repeat_bg, answerFl);
                    LinearLayout linearLayout = QTProofreadResultViewFactor.addLeftProofreadResultView(mContext, mQTQuestion, i);
                    // Children at positions 2 and 3 of the factory's view are hidden in this mode,
                    // so that view must have at least four children.
                    linearLayout.getChildAt(2).setVisibility(View.GONE);
                    linearLayout.getChildAt(3).setVisibility(View.GONE);
                    answerFl.addView(linearLayout);

                    // The answer image comes from the question entity, not from the result, so the
                    // same image is loaded into every row.
                    String answerImage = mQTQuestion.getQuestionEntity().getAnswerImage();
                    if (!TextUtils.isEmpty(answerImage)) {
                        final ImageView answerImg = new ImageView(mContext);
                        // setMaxHeight only takes effect when adjustViewBounds is true, which the
                        // next line sets.
                        answerImg.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                        answerImg.setAdjustViewBounds(true);
                        FrameLayout.LayoutParams answerImageParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        answerImageParams.gravity = Gravity.LEFT | Gravity.TOP;
                        // Loads at the source's full size. The view is added right away and only
                        // gets its bitmap when the load finishes, so the row can first appear
                        // without it.
                        Glide.with(mContext).load(answerImage).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                answerImg.setImageBitmap(resource);
                            }
                        });
                        answerFl.addView(answerImg, answerImageParams);
                    }
                    // The student's reply is added before the teacher's writing, so the teacher's
                    // marks are drawn over it.
                    QTImageViewFactor.addImageView(mContext, answerResultEntity.getStuReply(),answerFl);
                    QTImageViewFactor.addImageView(mContext, answerResultEntity.getTeacherWriting(), answerFl);
                    mTextLl.addView(answerFl);
                }
                // The separator is added for every key, even when its entry is null.
                mTextLl.addView(QTTextViewFactor.addLineView(mContext, R.color.color_cecece, 7));
            }
        }
    }


    /**
     * Keyboard answers need only the proofread view per result, with a thinner, differently
     * colored separator than the handwriting rows.
     */
    private void keyboardFinish(SparseArray<QTResultEntity> answerResultList) {
        if (answerResultList != null && answerResultList.size() > 0) {
            for (int i = 0; i < answerResultList.size(); i++) {
                QTResultEntity answerResultEntity = answerResultList.get(i);
                if (answerResultEntity != null) {
                    LinearLayout linearLayout = QTProofreadResultViewFactor.addLeftProofreadResultView(mContext, mQTQuestion, i);
                    mTextLl.addView(linearLayout);
                }
                mTextLl.addView(QTTextViewFactor.addLineView(mContext, R.color.color_e4d5d5, 2));
            }
        }
    }

    private void initPhotoShow() {
        // The stem image is set asynchronously when Glide delivers it, after this method has
        // returned.
        Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getStemPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mPhotoStemIv.setImageBitmap(resource);
            }
        });
        // The index text is always hidden here, because a photo question shows a single proofread
        // result.
        mPhotoProofIndexTv.setVisibility(View.GONE);
        // Types 1 and 9 show the standard answer as text and hide the answer photo; every other
        // type shows the answer photo instead.
        if (mQTQuestion.getQuestionEntity().getType() == 1 ||
                mQTQuestion.getQuestionEntity().getType() == 9) {
            mPhotoAnswerIv.setVisibility(View.GONE);
            mStandardAnswerTv.setText(QTStringUtils.replaceSign(showAnswer()));
        } else {
            Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getAnswerPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoAnswerIv.setImageBitmap(resource);
                }
            });
            mPhotoAnswerIv.setVisibility(View.VISIBLE);
        }
        // An empty or null detail photo hides the whole detail section instead of leaving an empty
        // image.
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

        // The second argument supplies a new entity when key 0 is absent, so a question with no
        // results still reaches the icon choice below.
        QTResultEntity resultEntity = mQTQuestion.getResultArray().get(0, new QTResultEntity());
        // Only a result of exactly 1 shows the right icon; every other value shows the wrong icon.
        if (resultEntity.getResult() == 1) {
            mPhotoProofResultIv.setImageResource(R.mipmap.btn_right_small);
        } else {
            mPhotoProofResultIv.setImageResource(R.mipmap.btn_wrong_small);
        }
        // Types 1 and 9 show the reply as text; for other types the reply is stroke data drawn
        // into a bitmap.
        if (mQTQuestion.getQuestionEntity().getType() == 1 || mQTQuestion.getQuestionEntity().getType
                () == 9) {
            mLine.setVisibility(View.VISIBLE);
            mPhotoMyAnswerIv.setVisibility(View.GONE);
            mPhotoProofResultTv.setVisibility(View.VISIBLE);
            mPhotoProofResultTv.setText(QTStringUtils.replaceSign(resultEntity.getStuReply()));
            mPhotoTeacherCheckIv.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.GONE);
            mPhotoMyAnswerIv.setVisibility(View.VISIBLE);
            mPhotoProofResultTv.setVisibility(View.GONE);
            String chirography = resultEntity.getStuReply();

            // Unlike the teacher writing below, the student's strokes are drawn without an
            // emptiness check.
            Bitmap bitmap = HandWritingViewHelper.getHandWriteViewByStroke(mContext,
                    QTStringUtils.replaceNull(chirography)).getBitmap();
            mPhotoMyAnswerIv.setImageBitmap(bitmap);
            // The teacher check image is made visible only here, when there is teacher writing;
            // otherwise it keeps its layout visibility.
            if (!TextUtils.isEmpty(resultEntity.getTeacherWriting())) {
                Bitmap bm = HandWritingViewHelper.getHandWriteViewByStroke(mContext,
                        QTStringUtils.replaceNull(resultEntity.getTeacherWriting())).getBitmap();
                mPhotoTeacherCheckIv.setImageBitmap(bm);
                mPhotoTeacherCheckIv.setVisibility(View.VISIBLE);
            }
        }
    }

}
