/*
 * Shows one question for the student to answer and collects the answer: initView inflates the stem
 * and answer stubs according to the question's topic kind, type and input mode. initOperation then
 * fills those views and builds the answer area, so it relies on the references initView found.
 * Choice buttons and the answer handwriting view both write into result entry 0 of mQTQuestion's
 * result array. getQuestion copies the stem and answer strokes into the question and grades the
 * objective types before returning it.
 */
package com.xh.questiontype.fragment.ui.impl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.xh.questiontype.fragment.QTBaseFragment;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.widget.ScrollLinearLayout;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QTDoingFragment extends QTBaseFragment {

    /**
     * Container for the answer handwriting view. It is found only when the write stub is inflated
     * (type 4, or type 3 with input mode 2) and stays null for every other type.
     */
    private FrameLayout mAnswerFl;


    /**
     * Set only for types 1 and 9; initSingleChoiceView or initJudgeView adds the option buttons to
     * it.
     */
    private RadioGroup mDoingRadioGroup;

    /**
     * Created by initSubjectiveWriteView and null for every other type, which is why getQuestion,
     * the reset overrides and the height methods check it first.
     */
    private HandWritingView mAnswerHandWritingView;


    /**
     * Enlarge and shrink buttons for the answer area; found only together with the write stub.
     */
    private ImageView add_content_iv;
    private ImageView reduce_content_iv;

    /**
     * Last chosen height level, kept between 1 and 3; each change first re-reads the level from
     * the view's real height instead of trusting this value.
     */
    private int mDoingHandWritingViewHeightLevel = 1;

    /**
     * Exists only in the text-stem layout, and is hidden for type 2.
     */
    private ScrollLinearLayout scrollLinearLayout;

    /**
     * Found only in the photo-stem layout (topic kind 2); initPhotoShow puts the loaded stem image
     * into it.
     */
    private ImageView mPhotoStemIv;
    private ImageView mQuestionLabelIv;

    /**
     * Used by getInstance, which passes the question only through the arguments bundle; initView
     * dereferences mQTQuestion, so it has to be filled from there before the view is built.
     */
    public QTDoingFragment() {
    }

    /**
     * Lint flags a fragment constructor with arguments because the system re-creates fragments
     * through the no-argument constructor, and fields set here would then be lost.
     */
    @SuppressLint("ValidFragment")
    public QTDoingFragment(QTQuestion question, QTQuestionContent questionContent) {
        mQTQuestion = question;
        mQTQuestionContent = questionContent;
    }

    /**
     * The question and content travel under the keys "Question" and "QTQuestionContent", so
     * anything reading the arguments must use the same keys.
     */
    public static QTDoingFragment getInstance(QTQuestion mQtQuestion, QTQuestionContent questionContent) {
        QTDoingFragment fragment = new QTDoingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Question", mQtQuestion);
        bundle.putSerializable("QTQuestionContent", questionContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_doing;
    }

    @Override
    protected void initView() {

        // Topic kind 2 uses a photo stem and every other kind uses a text stem. Both branches set
        // mHWVFrameLayout and mQuestionLabelIv, so later code can use them whatever the kind.
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            viewStub.setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            mQuestionLabelIv = (ImageView) mRootView.findViewById(R.id.question_photo_lable_imageView);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_photo_stem_fl);

        } else {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            viewStub.setVisibility(View.VISIBLE);

            mQuestionLabelIv = (ImageView) mRootView.findViewById(R.id.question_lable_imageView);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
            scrollLinearLayout = (ScrollLinearLayout) mRootView.findViewById(R.id.question_ScrollLinearLayout);
            // For type 2 the scrolling part of the text stem is hidden.
            if (mQTQuestion.getQuestionEntity().getType() == 2) {
                scrollLinearLayout.setVisibility(View.GONE);
            }
        }

        // Types 1 and 9 share the choice stub and one radio group.
        if (mQTQuestion.getQuestionEntity().getType() == 1
                || mQTQuestion.getQuestionEntity().getType() == 9) {//选择题
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_choice);
            viewStub.setVisibility(View.VISIBLE);
            mDoingRadioGroup = (RadioGroup) mRootView.findViewById(R.id.choice_item_radio_group);
        } else if (mQTQuestion.getQuestionEntity().getType() == 4) {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_write);
            viewStub.setVisibility(View.VISIBLE);
            add_content_iv = (ImageView) mRootView.findViewById(R.id.add_content_iv);
            reduce_content_iv = (ImageView) mRootView.findViewById(R.id.reduce_content_iv);
            mAnswerFl = (FrameLayout) mRootView.findViewById(R.id.answer_hand_write_layout);
        } else if (mQTQuestion.getQuestionEntity().getType() == 3) {
            if (mQTQuestion.getQuestionEntity().getInputMode() == 2) {//手写填空
                ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_write);
                viewStub.setVisibility(View.VISIBLE);
                add_content_iv = (ImageView) mRootView.findViewById(R.id.add_content_iv);
                reduce_content_iv = (ImageView) mRootView.findViewById(R.id.reduce_content_iv);
                mAnswerFl = (FrameLayout) mRootView.findViewById(R.id.answer_hand_write_layout);
            }

        }
    }

    @Override
    public QTQuestion getQuestion() {

        // Null strokes are saved as an empty string, so the stored stroke is never null.
        if (mQuestionHandWritingView != null) {
            saveStroke(mQTQuestion.getTopicWriting(), mQuestionHandWritingView.getStrokes() != null ? mQuestionHandWritingView.getStrokes() : "");
        }

        // Answer strokes go into result entry 0, the same entry initSubjectiveWriteView created
        // and read its earlier strokes from.
        if (mAnswerHandWritingView != null && mQTQuestion.getResultArray() != null) {//主观题解题区
            saveStroke(mQTQuestion.getResultArray().get(0), mAnswerHandWritingView.getStrokes() == null ? "" : mAnswerHandWritingView.getStrokes());
        }

        // Grading runs after the strokes are saved, and for choice types the reply was already
        // written by the button listeners.
        autoProofread();


        return mQTQuestion;
    }

    @Override
    protected void initOperation() {
        // The label is drawn only when the client type is 0 and topic writing exists; its stored
        // stroke string is rendered into a bitmap, and an empty string hides the label.
        if (mQTQuestion.getAppClientType() == 0 && mQTQuestion.getTopicWriting() != null) {
            String chirography = mQTQuestion.getTopicWriting().getQuestionLabel();
            if (TextUtils.isEmpty(chirography)) {
                mQuestionLabelIv.setVisibility(View.GONE);
            } else {
                mQuestionLabelIv.setVisibility(View.VISIBLE);
                Bitmap bitmap = HandWritingViewHelper.getHandWriteViewByStroke(getContext(), chirography).getBitmap();
                mQuestionLabelIv.setImageBitmap(bitmap);
            }
        }

        // 图片
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            initPhotoShow();
        }

        // Runs for every topic kind, after the stem setup.
        initDoingView();

    }

    private void initPhotoShow() {

        // Glide loads the stem photo asynchronously. The stem handwriting view is made only when
        // the bitmap arrives, sized to the bitmap's height so strokes sit over the image. If
        // getQuestion runs before then and no stem view exists, its null check skips saving stem
        // strokes.
        Glide.with(this).load(mQTQuestion.getQuestionEntity().getStemPhoto())
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mPhotoStemIv.setImageBitmap(resource);

                        // Earlier stem strokes are restored from the topic writing's reply, drawn
                        // with a blue pen.
                        mQuestionHandWritingView = QTHandWriteViewFactor.getTopicHandWriteView(getContext(), resource.getHeight(), mQTQuestion.getTopicWriting().getStuReply(), QTConstants.PenColor.BLUE);
                        mHWVFrameLayout.addView(mQuestionHandWritingView);
                    }
                });

    }

    /**
     * Only types 1, 9 and 4, and type 3 with input mode 2, build an answer view here; other types
     * keep just the stem.
     */
    private void initDoingView() {

        // Each case must match a stub inflated in initView, because the builders below use the
        // views found there.
        switch (mQTQuestion.getQuestionEntity().getType()) {
            case 1:
            case 9://判断题
                initObjectiveView();
                break;
            case 4:// 主观题
                initSubjectiveWriteView();
                break;
            case 3:
                if (mQTQuestion.getQuestionEntity().getInputMode() == 2) {//手写填空
                    initSubjectiveWriteView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expects JSON such as {"OptionNum":4,"Answers":[...]}. If parsing fails, optionNum stays 0,
     * so a type 1 question gets no buttons, while type 9 always gets its two buttons.
     */
    private void initObjectiveView() {
        int optionNum = 0;
        String answerContent;
        List<String> mAnswerList = new ArrayList<>();
        try {
            answerContent = mQTQuestion.getQuestionEntity().getAnswerContent();
            JSONObject jsonObject = new JSONObject(answerContent);
            optionNum = jsonObject.getInt("OptionNum");
            JSONArray mAnswerArray = jsonObject.getJSONArray("Answers");
            // Passes the parsed answer array, together with the question, to
            // QTSingleChoiceViewFactor.saveAnswer.
            QTSingleChoiceViewFactor.saveAnswer(mQTQuestion, mAnswerArray);
            for (int i = 0; i < mAnswerArray.length(); i++) {
                mAnswerList.add(mAnswerArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mQTQuestion.getQuestionEntity().getType() == 1) {
            initSingleChoiceView(optionNum);
        } else if (mQTQuestion.getQuestionEntity().getType() == 9) {
            initJudgeView(2);
        }
    }

    /**
     * One button per option, created from its index; the listener later reads the button's tag
     * back as the student's reply.
     */
    private void initSingleChoiceView(int optionNum) {
        for (int i = 0; i < optionNum; i++) {
            RadioButton radioBtn = QTSingleChoiceViewFactor.createRadioBtn(getContext(), i);
            radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mDoingRadioGroup.clearCheck();
                    if (isChecked) {
                        String result = buttonView.getTag().toString();
                        SparseArray<QTResultEntity> resultArray = mQTQuestion.getResultArray();
                        if (resultArray == null) {
                            resultArray = new SparseArray<>();
                        }
                        // get with a default creates entry 0 when it is missing, and put plus
                        // setResultArray store both a new entry and a newly created array on the
                        // question.
                        QTResultEntity resultEntity = resultArray.get(0, new QTResultEntity());
                        resultEntity.setStuReply(result);
                        resultArray.put(0, resultEntity);
                        mQTQuestion.setResultArray(resultArray);
                    }
                }
            });
            mDoingRadioGroup.addView(radioBtn);
            // Restores an earlier answer. For example, a saved reply "b" meets i = 1, which gives
            // 'B', and the case-insensitive match checks that button.
            if (mQTQuestion.getResultArray() != null && mQTQuestion.getResultArray().get(0) != null
                    && mQTQuestion.getResultArray().get(0).getStuReply() != null) {
                // option letter: 0 -> 'A', 1 -> 'B', ...
                int index = i + 65;
                String option = String.valueOf((char) index);
                if (option.equalsIgnoreCase(mQTQuestion.getResultArray().get(0).getStuReply())) {
                    mDoingRadioGroup.check(radioBtn.getId());
                }
            }
        }
    }

    /**
     * Always called with 2: index 0 is labelled "Y" and index 1 "N", and each label is passed to
     * the factory.
     */
    private void initJudgeView(int optionNum) {
        for (int i = 0; i < optionNum; i++) {
            String optionLabel;
            if (i == 0) {
                optionLabel = "Y";
            } else {
                optionLabel = "N";
            }
            RadioButton radioBtn = QTSingleChoiceViewFactor.createRadioBtn(getContext(), optionLabel);
            radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mDoingRadioGroup.clearCheck();
                    if (isChecked) {
                        String result = buttonView.getTag().toString();
                        SparseArray<QTResultEntity> resultArray = mQTQuestion.getResultArray();
                        if (resultArray == null) {
                            resultArray = new SparseArray<>();
                        }
                        QTResultEntity resultEntity = resultArray.get(0, new QTResultEntity());
                        resultEntity.setStuReply(result);
                        resultArray.put(0, resultEntity);
                        mQTQuestion.setResultArray(resultArray);
                    }
                }
            });
            mDoingRadioGroup.addView(radioBtn);
            if (mQTQuestion.getResultArray() != null && mQTQuestion.getResultArray().get(0) != null
                    && mQTQuestion.getResultArray().get(0).getStuReply() != null) {
                // Restores a saved "y" or "n" reply, ignoring case, the same way the choice view
                // does.
                if (optionLabel.equalsIgnoreCase(mQTQuestion.getResultArray().get(0).getStuReply())) {
                    mDoingRadioGroup.check(radioBtn.getId());
                }
            }
        }
    }

    /**
     * Uses only entry 0. initResultEntity guarantees the entry exists, so reading its reply cannot
     * fail on a missing entry, and those earlier strokes are redrawn in the new view.
     */
    private void initSubjectiveWriteView() {
        int index = 0;
        initResultEntity(index);
        String stuReply = mQTQuestion.getResultArray().get(index).getStuReply();
        mAnswerHandWritingView = QTHandWriteViewFactor.addHandWriteView(mAnswerFl, stuReply);
        add_content_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDoTopicArea();
            }
        });
        reduce_content_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reduceDoTopicArea();
            }
        });
    }

    /**
     * Keeps any existing entry. It creates the array and the entry only when they are absent, then
     * stores both back on the question.
     */
    private void initResultEntity(int index) {
        SparseArray<QTResultEntity> resultArray = mQTQuestion.getResultArray();
        if (resultArray == null) {
            resultArray = new SparseArray<>();
        }
        QTResultEntity resultEntity = resultArray.get(index, new QTResultEntity());
        resultArray.put(index, resultEntity);
        mQTQuestion.setResultArray(resultArray);
    }

    /**
     * Ensures an entry exists at currentIndex.
     */
    private void initSubjectiveKeyboardView() {
        initResultEntity(currentIndex);

    }

    /**
     * Read only by initSubjectiveKeyboardView and never changed in this class, so it stays 0.
     */
    private int currentIndex = 0;

    /**
     * After the base reset, the answer view is reset as well.
     */
    @Override
    protected void resetHandWriteViewDrawType() {
        super.resetHandWriteViewDrawType();
        QTHandWriteViewFactor.resetHandWriteViewDrawType(mAnswerHandWritingView);
    }

    /**
     * Applies the base paint or eraser reset, then the same reset to the answer view.
     */
    @Override
    protected void resetHandWriteViewPaintOrEraser() {
        super.resetHandWriteViewPaintOrEraser();
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mAnswerHandWritingView);
    }

    /**
     * For example, a view read as level 2 becomes level 3, and a view already at 3 stays at 3.
     */
    public void addDoTopicArea() {
        if (mAnswerHandWritingView != null) {
            mDoingHandWritingViewHeightLevel = getCurrentHeightLevel();
            mDoingHandWritingViewHeightLevel = mDoingHandWritingViewHeightLevel + 1;
            if (mDoingHandWritingViewHeightLevel > 3) {
                mDoingHandWritingViewHeightLevel = 3;
            }
            setDoingHandWriteViewHeightLevel(mDoingHandWritingViewHeightLevel);
        }
    }

    /**
     * For example, level 1 would drop to 0 and is clamped back to 1.
     */
    public void reduceDoTopicArea() {
        if (mAnswerHandWritingView != null) {
            mDoingHandWritingViewHeightLevel = getCurrentHeightLevel();
            mDoingHandWritingViewHeightLevel = mDoingHandWritingViewHeightLevel - 1;
            if (mDoingHandWritingViewHeightLevel < 1) {
                mDoingHandWritingViewHeightLevel = 1;
            }
            setDoingHandWriteViewHeightLevel(mDoingHandWritingViewHeightLevel);
        }
    }

    // Maps the answer view's current height to a level from 1 to 3
    private int getCurrentHeightLevel() {
        // The level is read from the view's actual height, not from the stored field, with 10 px
        // of slack so rounding does not bump it up a level. For example, if DEFAULT_HEIGHT is
        // 300 px, a height up to 310 gives 1, 311 to 610 gives 2, and anything taller gives 3.
        // A null view counts as level 1.
        return mAnswerHandWritingView != null && mAnswerHandWritingView.getmHeight() > QTHandWriteViewFactor.DEFAULT_HEIGHT + 10
                ? mAnswerHandWritingView.getmHeight() <= QTHandWriteViewFactor.DEFAULT_HEIGHT * 2 + 10
                ? 2
                : 3
                : 1;
    }

    /**
     * Rubber mode and draw type are read before the resize and set again after it. A CURVE draw
     * type is not set again. The clamp repeats the callers' bounds for any other caller.
     */
    private void setDoingHandWriteViewHeightLevel(int heightLevel) {
        if (mQTQuestion == null || mAnswerHandWritingView == null) {
            return;
        }
        mAnswerHandWritingView.getStrokes();
        boolean isRubber = mAnswerHandWritingView.isRubber();
        DrawType drawType = mAnswerHandWritingView.getDrawType();
        heightLevel = heightLevel < 1 ? 1 : heightLevel;
        heightLevel = heightLevel > 3 ? 3 : heightLevel;
        ViewGroup.LayoutParams layoutParams = mAnswerHandWritingView.getLayoutParams();
        // The height is DEFAULT_HEIGHT times the level, so level 2 gives twice DEFAULT_HEIGHT.
        // DEFAULT_HEIGHT is already in pixels, as are the thresholds in getCurrentHeightLevel.
        layoutParams.height = QTHandWriteViewFactor.DEFAULT_HEIGHT * heightLevel;
        mAnswerHandWritingView.setLayoutParams(layoutParams);
        if (isRubber) {
            mAnswerHandWritingView.setToRubber();
        }
        if (drawType != DrawType.CURVE) {
            mAnswerHandWritingView.setDrawType(drawType);
        }
    }

    /**
     * Grades types 1, 2 and 9. The key is parsed as HTML to plain text, and both sides are trimmed
     * and passed through QTStringUtils.removeBlank before comparing. A match sets the result to 1.
     * A mismatch, or a missing key or reply, sets it to 2. For example, key "B" and reply " B "
     * give 1. Because the comparison uses equals, case must match, unlike the case-insensitive
     * restore in the choice views.
     */
    private void autoProofread() {
        switch (mQTQuestion.getQuestionEntity().getType()) {
            case 1:
            case 2:
            case 9:
                // Only objective types reach this loop, so the entries checked hold choice replies
                // rather than strokes.
                for (int i = 0; i < mQTQuestion.getResultArray().size(); i++) {
                    if (mQTQuestion.getResultArray().get(i).getQuestionAnswer() != null
                            && mQTQuestion.getResultArray().get(i).getStuReply() != null) {
                        if (QTStringUtils.removeBlank(Html.fromHtml(mQTQuestion.getResultArray().get(i).getQuestionAnswer().trim()).toString())
                                .equals(QTStringUtils.removeBlank(mQTQuestion.getResultArray().get(i).getStuReply().trim()))) {
                            mQTQuestion.getResultArray().get(i).setResult((byte) 1);
                        } else {
                            mQTQuestion.getResultArray().get(i).setResult((byte) 2);
                        }
                    } else {
                        mQTQuestion.getResultArray().get(i).setResult((byte) 2);
                    }
                }
                break;
            default:
                break;
        }
    }
}
