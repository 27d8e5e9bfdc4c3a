/*
 * Builds the assignment screen for one question, choosing a photo layout when the question
 * entity's topic kind is 2 and a text layout otherwise. initView inflates the chosen ViewStub and
 * binds that layout's views, and initOperation fills only those views. The photo path loads stem,
 * answer and detail images with Glide. For types 1 and 9 it also turns the answer JSON into radio
 * buttons whose selection is written back through QTSingleChoiceViewFactor. The text path shows
 * the question label as blue handwriting and copies the strokes back to the question when the web
 * view detaches. Photo clicks are forwarded to an external listener with an index.
 */
package com.xh.questiontype.scene;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.xh.questiontype.QTConstants;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTSingleChoiceViewFactor;
import com.xh.questiontype.inteface.outer.QTItemOnClickListener;
import com.xh.questiontype.utils.QTStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 布置
 */
public class QTAssignScene extends QTBaseScene {
    /**
     * Bound only in the photo layout (topic kind 2), together with the fields down to
     * mChoiceAnswerRadioGroup; they stay null in the text layout.
     */
    private ImageView mPhotoStemIv;
    private ImageView mPhotoAnswerIv;
    private ImageView mPhotoDetailIv;
    private TextView mStandardAnswerTv;
    private LinearLayout mPhotoDetailLl;
    private RadioGroup mChoiceAnswerRadioGroup;
    /**
     * Bound only in the text layout; addDetailView appends to it.
     */
    private LinearLayout mTextLl;
    /**
     * Receives image clicks with an index; while it is null, clicks on the images do nothing.
     */
    private QTItemOnClickListener mQTImageViewClickListener;


    /**
     * Stores the question and its content in inherited fields, which initView and initOperation
     * read.
     */
    public QTAssignScene(QTQuestion question, QTQuestionContent questionContent) {
        this.mQTQuestion = question;
        this.mQTQuestionContent = questionContent;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_assgin;
    }

    /**
     * Chooses the layout by topic kind: 2 inflates the photo stub, any other value inflates the
     * text stub, and only that layout's fields get bound.
     */
    @Override
    protected void initView() {
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            // Making a ViewStub visible inflates its layout into the tree, which is why the
            // lookups below come after this line.
            viewStub.setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            mPhotoAnswerIv = (ImageView) mRootView.findViewById(R.id.question_photo_answer_imageView);
            mPhotoDetailIv = (ImageView) mRootView.findViewById(R.id.question_photo_detailed_imageView);
            mStandardAnswerTv = (TextView) mRootView.findViewById(R.id.standard_answer_tv);
            mPhotoDetailLl = (LinearLayout) mRootView.findViewById(R.id.question_photo_detailed_ll);
            mChoiceAnswerRadioGroup = (RadioGroup) mRootView.findViewById(R.id.assign_radio_group);
            // The standard-answer area belongs to the photo layout and is made visible explicitly
            // here.
            mRootView.findViewById(R.id.question_photo_standard_answer_ll).setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            viewStub.setVisibility(View.VISIBLE);
            // mHWVFrameLayout is inherited; initTextShow adds the handwriting view to it.
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
            mTextLl = (LinearLayout) mRootView.findViewById(R.id.question_text_ll);
        }
    }

    @Override
    protected void initOperation() {
        // Uses the same topic-kind test as initView, so each branch touches only the views that
        // were bound.
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            initPhotoShow();
        } else {
            initTextShow();
        }
    }


    /**
     * Adds the handwriting view only once, and only if the question label is not empty after
     * QTStringUtils.replaceNull and trim. The view is drawn with the blue pen.
     */
    private void initTextShow() {

        if (this.mQuestionHandWritingView == null) {
            String chirography = this.mQTQuestion.getTopicWriting().getQuestionLabel();
            if (!TextUtils.isEmpty(QTStringUtils.replaceNull(chirography).trim())) {//手写内容
                this.mQuestionHandWritingView = QTHandWriteViewFactor.createHandWriteViewWithChirography(mContext, chirography, QTConstants.PenColor.BLUE);
                mHWVFrameLayout.addView(this.mQuestionHandWritingView);
            }
        }
        if (this.mQTQuestion.getQuestionEntity().getType() == 1 || this.mQTQuestion.getQuestionEntity().getType() == 10 || this.mQTQuestion.getQuestionEntity().getType() == 9) {//单选题、判断题等显示答案
                showTextAnswer();
        }

        // When the web view leaves the window, the handwriting view's strokes are written back as
        // the question label, so edits are kept on the question. Nothing is saved if no
        // handwriting view was created.
        mWebView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (QTAssignScene.this.mQuestionHandWritingView != null) {
                    mQTQuestion.getTopicWriting().setQuestionLabel(QTAssignScene.this.mQuestionHandWritingView.getStrokes());
                }
            }
        });
    }
    /**
     * Builds a centered "详解" label (18sp, white text on qt_bg_detail, pixel margins of 30 on the
     * left and 10 elsewhere) inside a horizontal row. The row is appended to mTextLl, which exists
     * only in the text layout.
     */
    private void addDetailView(){
        TextView detailTv = new TextView(mContext);
        detailTv.setText("详解");
        detailTv.setTextSize(18);
        detailTv.setGravity(Gravity.CENTER);
        detailTv.setTextColor(mContext.getResources().getColor(R.color.white));
        detailTv.setBackgroundResource(R.drawable.qt_bg_detail);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        params.setMargins(30,10,10,10);
        detailTv.setLayoutParams(params);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(detailTv);
        mTextLl.addView(linearLayout);
    }

    @Override
    protected boolean needHandWritingView() {
        return true;
    }

    /**
     * Glide loads each photo asynchronously with centerCrop into a SimpleTarget, so the bitmaps
     * are set on the ImageViews after this method returns. The stem photo is always requested.
     * Whether the answer and detail areas appear depends on the question type and on whether a
     * detail photo exists.
     */
    private void initPhotoShow() {
        //题干题
        Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getStemPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mPhotoStemIv.setImageBitmap(resource);
            }
        });

        //答案
        if (mQTQuestion.getQuestionEntity().getType() == 1 || mQTQuestion.getQuestionEntity().getType() == 9) {


            // Types 1 and 9 show the answer as radio buttons instead of an answer photo.
            mPhotoAnswerIv.setVisibility(View.GONE);
            mRootView.findViewById(R.id.standard_answer_no_choice_ll).setVisibility(View.GONE);
            mRootView.findViewById(R.id.standard_answer_choice_ll).setVisibility(View.VISIBLE);

            initObjectiveView();
        } else {
            Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getAnswerPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoAnswerIv.setImageBitmap(resource);
                }
            });
            mPhotoAnswerIv.setVisibility(View.VISIBLE);

        }
        //详解
        if (TextUtils.isEmpty(mQTQuestion.getQuestionEntity().getDetailPhoto())) {
            // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
            // detail area.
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

        // Click listeners are attached only here, so only the photo layout reports image clicks.
        mPhotoStemIv.setOnClickListener(onClickListener);
        mPhotoAnswerIv.setOnClickListener(onClickListener);
        mPhotoDetailIv.setOnClickListener(onClickListener);
    }

    //选择题和判断题处理
    private void initObjectiveView() {
        // Expects an object with an integer OptionNum and an Answers array. The array is handed to
        // QTSingleChoiceViewFactor.saveAnswer before the buttons are built.
        List<String> mAnswerList = new ArrayList<>();
        JSONArray mAnswerArray;
        // Stays 0 if parsing fails before OptionNum is read. A type 1 question then gets no
        // buttons, while the judge branch always builds two.
        int optionNum = 0;
        try {
            String answerContent = mQTQuestion.getQuestionEntity().getAnswerContent();
            JSONObject jsonObject = new JSONObject(answerContent);
            optionNum = jsonObject.getInt("OptionNum");

            mAnswerArray = jsonObject.getJSONArray("Answers");
            QTSingleChoiceViewFactor.saveAnswer(mQTQuestion, mAnswerArray);
            for (int i = 0; i < mAnswerArray.length(); i++) {
                mAnswerList.add(mAnswerArray.get(i).toString());
            }

        } catch (JSONException e) {
            // A parse error is only logged; the buttons below are still built.
            e.printStackTrace();
        }
        if (mQTQuestion.getQuestionEntity().getType() == 1) {
            initSingleChoiceView(optionNum);
        } else if (mQTQuestion.getQuestionEntity().getType() == 9) {
            initJudgeView(2);
        }

    }


    //选择题处理方式
    private void initSingleChoiceView(int optionNum) {
        // Creates one button per option index and records the checked button's tag through
        // QTSingleChoiceViewFactor.updateAnswer.
        for (int i = 0; i < optionNum; i++) {
            RadioButton radioBtn = QTSingleChoiceViewFactor.createRadioBtn(mContext, i);
            radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mChoiceAnswerRadioGroup.clearCheck();
                    if (isChecked) {
                        String result = buttonView.getTag().toString();
                        QTSingleChoiceViewFactor.updateAnswer(mQTQuestion, result);
                    }
                }
            });
            mChoiceAnswerRadioGroup.addView(radioBtn);
            // Preselection is skipped when there is no result array or its first entry is null.
            if (mQTQuestion.getResultArray() == null || mQTQuestion.getResultArray().get(0) == null) {
                continue;
            }
            // Maps the index to a letter: 65 is 'A', so i = 0 gives "A" and i = 2 gives "C". The
            // button is checked when this letter matches the first result's answer, ignoring case.
            int index = 65 + i;
            String option = String.valueOf((char) index);
            if (option.equalsIgnoreCase(((QTResultEntity) mQTQuestion.getResultArray().get(0)).getQuestionAnswer())) {
                mChoiceAnswerRadioGroup.check(radioBtn.getId());
            }
        }
    }

    //判断题处理方式
    private void initJudgeView(int optionNum) {
        // Always called with 2: index 0 becomes "Y" and index 1 becomes "N". That string is passed
        // to the factory and compared, ignoring case, with the first result's answer for
        // preselection.
        for (int i = 0; i < optionNum; i++) {
            String s;
            if (i == 0) {
                s = "Y";
            } else {
                s = "N";
            }
            RadioButton radioBtn = QTSingleChoiceViewFactor.createRadioBtn(mContext, s);
            radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mChoiceAnswerRadioGroup.clearCheck();
                    if (isChecked) {
                        String result = buttonView.getTag().toString();
                        QTSingleChoiceViewFactor.updateAnswer(mQTQuestion, result);
                    }
                }
            });
            mChoiceAnswerRadioGroup.addView(radioBtn);
            if (mQTQuestion.getResultArray() == null || mQTQuestion.getResultArray().get(0) == null) {
                continue;
            }
            if (s.equalsIgnoreCase(((QTResultEntity) mQTQuestion.getResultArray().get(0)).getQuestionAnswer())) {
                mChoiceAnswerRadioGroup.check(radioBtn.getId());
            }
        }

    }

    /**
     * Sets the receiver for image clicks. It can be set at any time, since onClickListener reads
     * the field on each click.
     */
    public void setQTImageViewClickListener(QTItemOnClickListener imageViewClickListener) {
        this.mQTImageViewClickListener = imageViewClickListener;
    }

    /**
     * Maps the clicked view to 0 for the stem, 1 for the answer and 2 for the detail photo, or -1
     * for any other view, and forwards it together with the view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mQTImageViewClickListener == null) {
                return;
            }
            int index = -1;
            if (v == mPhotoStemIv) {
                index = 0;
            } else if (v == mPhotoAnswerIv) {
                index = 1;
            } else if (v == mPhotoDetailIv) {
                index = 2;
            }
            mQTImageViewClickListener.onClick(v, index);
        }
    };

}
