/*
 * Builds a teacher's check-all view of one question: the stem is shown as a photo or as text, red
 * strokes can be drawn over it, and the class's answers are listed. initView inflates one of two
 * view stubs depending on the topic kind and looks up the views that initOperation then fills.
 * initOperation restores or creates the handwriting view, fills the photo or text area, and builds
 * either per-option statistics for choice and judge questions or a single clickable area for other
 * types. Strokes are copied back into the question's topic writing when the stem view detaches and
 * whenever getQuestion is called. Option counts and student name lists are recomputed from the
 * student answer array on each option click.
 */
package com.xh.questiontype.scene;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.xh.questiontype.QTConstants;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.inteface.outer.QTIStatisticsClickListener;
import com.xh.questiontype.utils.QTStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question types 1 and 9 are handled as option questions: type 1 uses letter options A, B, …, and
 * type 9 uses the two judge options N and Y.
 */
public class QTCheckAllScene extends QTBaseScene {

    private ImageView mPhotoStemIv;
    private ImageView mPhotoAnswerIv;
    private ImageView mPhotoDetailIv;
    private TextView mStandardAnswerTv;
    private LinearLayout mPhotoDetailLl;
    private TextView mWrongCountTv;
    /**
     * Option image views keyed by option index 0..OptionNum-1, rebuilt on each showOptionItemView
     * call; its size bounds the loop that hides the markers.
     */
    private SparseArray<ImageView> mOptionArray;
    /**
     * Triangle markers keyed by the same index as mOptionArray; a click hides all of them and then
     * shows only the clicked option's marker.
     */
    private SparseArray<ImageView> mMarkArray;

    /**
     * Drawables for options A to H in order, so index i matches the letter 'A' + i; kindItems[i]
     * requires OptionNum of at most eight for a choice question.
     */
    private int[] mChoiceItems = {R.drawable.qt_choice_a_selector, R.drawable.qt_choice_b_selector
            , R.drawable.qt_choice_c_selector, R.drawable.qt_choice_d_selector
            , R.drawable.qt_choice_e_selector, R.drawable.qt_choice_f_selector
            , R.drawable.qt_choice_g_selector, R.drawable.qt_choice_h_selector};
    /**
     * Index 0 is the wrong drawable and index 1 the right drawable, matching the tags "N" for
     * index 0 and "Y" for index 1 set in showOptionItemView.
     */
    private int[] mJudgeItems = {R.drawable.qt_judge_wrong_selector, R.drawable.qt_judge_right_selector};

    /**
     * Read at click time by every handler, so it can be set after initOperation; while it is null,
     * clicks do nothing.
     */
    private QTIStatisticsClickListener mQTIStatisticsClickListener;
    /**
     * Container that receives the statistics rows built by showOptionItemView and
     * showSubjectiveItemView.
     */
    private LinearLayout mStatisticsLl;

    /**
     * Only stores the question data; the views are looked up and filled later by initView and
     * initOperation.
     */
    public QTCheckAllScene(QTQuestion question, QTQuestionContent questionContent) {
        mQTQuestion = question;
        mQTQuestionContent = questionContent;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_check_all;
    }

    @Override
    protected void initView() {
        mStatisticsLl = (LinearLayout) mRootView.findViewById(R.id.check_all_statistics_ll);
        // Topic kind 2 selects the photo layout and every other value the text layout; the
        // photo-only fields stay null otherwise, so initPhotoShow is reached only for kind 2.
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_photo);
            viewStub.setVisibility(View.VISIBLE);
            mPhotoStemIv = (ImageView) mRootView.findViewById(R.id.question_photo_stem_imageView);
            mPhotoAnswerIv = (ImageView) mRootView.findViewById(R.id.question_photo_answer_imageView);
            mPhotoDetailIv = (ImageView) mRootView.findViewById(R.id.question_photo_detailed_imageView);
            mStandardAnswerTv = (TextView) mRootView.findViewById(R.id.standard_answer_tv);
            mPhotoDetailLl = (LinearLayout) mRootView.findViewById(R.id.question_photo_detailed_ll);
            mRootView.findViewById(R.id.question_photo_standard_answer_ll).setVisibility(View.VISIBLE);
            // In both branches mHWVFrameLayout is the handwriting container, so initOperation can
            // add the stroke view without checking the topic kind.
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_photo_stem_fl);
            mWrongCountTv = (TextView) mRootView.findViewById(R.id.qt_wrong_stu_tv);
        } else {
            ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.stub_import_text);
            viewStub.setVisibility(View.VISIBLE);
            mHWVFrameLayout = (FrameLayout) mRootView.findViewById(R.id.question_text_frameLayout);
        }
    }

    @Override
    protected void initOperation() {
        // An existing handwriting view is reused; otherwise one is built from the teacher's saved
        // strokes, but only when they are non-blank after trimming. For photo topics with no saved
        // strokes, initPhotoShow creates the view once the stem bitmap height is known.
        if (mQuestionHandWritingView == null) {
            String chirography = mQTQuestion.getTopicWriting().getTeacherWriting();
            if (!TextUtils.isEmpty(QTStringUtils.replaceNull(chirography).trim())) {
                mQuestionHandWritingView = QTHandWriteViewFactor.createHandWriteViewWithChirography(mContext, chirography, QTConstants.PenColor.RED);
                mHWVFrameLayout.addView(mQuestionHandWritingView);
            }
        }
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
            initPhotoShow();
        } else {
            initTextShow();
        }
        // Choice and judge questions get an option bar; for any other type the parent of the
        // handwriting frame becomes one click target reporting index 0.
        if (mQTQuestion.getQuestionEntity().getType() == 1 || mQTQuestion.getQuestionEntity().getType() == 9) {
            showOptionItemView();
        } else {
            ViewGroup parentView = (ViewGroup) mHWVFrameLayout.getParent();
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mQTIStatisticsClickListener != null) {
                        mQTIStatisticsClickListener.onClick(v, 0, mQTQuestion.getQuestionEntity().getHoId(), mQTQuestion.getQuestionEntity().getType());
                    }

                }
            });
        }
    }

    private void initTextShow() {
        // Saving on detach keeps strokes drawn over the text stem in the question's topic writing
        // even if getQuestion is not called after the view leaves the window.
        mWebView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mQuestionHandWritingView != null) {
                    mQTQuestion.getTopicWriting().setTeacherWriting(mQuestionHandWritingView.getStrokes());
                }
            }
        });
        if (mQTQuestion.getQuestionEntity().getType() == 1 || mQTQuestion.getQuestionEntity().getType() == 9) {
            showTextAnswer();
        }

    }

    @Override
    public QTQuestion getQuestion() {
        // Copies the current strokes in before returning, so callers get the latest drawing rather
        // than only what was saved on detach.
        if (mQuestionHandWritingView != null) {
            mQTQuestion.getTopicWriting().setTeacherWriting(mQuestionHandWritingView.getStrokes());
        }
        return mQTQuestion;
    }

    /**
     * 主观题展示student Item
     */
    private void showSubjectiveItemView() {
        // Entries are read with get(i, default), that is by key i from 0 to size-1, so a missing
        // key yields a fresh QTStatisticsEntity instead of null.
        SparseArray<QTStatisticsEntity> answers = mQTQuestion.getStatisticsArray();
        if (answers == null || answers.size() == 0) {
            return;
        }
        for (int i = 0; i < answers.size(); i++) {
            // Captured so each row's click reports its own zero-based position.
            final int finalI = i;
            QTStatisticsEntity statisticsEntity = answers.get(i, new QTStatisticsEntity());
            LinearLayout itemView = (LinearLayout) View.inflate(mContext, R.layout.qt_item_checkall_choice, null);
            TextView rightCountTv = (TextView) itemView.findViewById(R.id.qt_right_count_tv);
            TextView indexTv = (TextView) itemView.findViewById(R.id.qt_index_tv);
            TextView percentageTv = (TextView) itemView.findViewById(R.id.qt_percentage_tv);
            // Subjective rows show only the right/wrong count text; the not-done block and the
            // percentage are hidden.
            itemView.findViewById(R.id.qt_no_doing_ll).setVisibility(View.GONE);
            percentageTv.setVisibility(View.GONE);
            rightCountTv.setVisibility(View.VISIBLE);
            indexTv.setText("" + (i + 1));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mQTIStatisticsClickListener != null) {
                        mQTIStatisticsClickListener.onClick(v, finalI, mQTQuestion.getQuestionEntity().getHoId(), mQTQuestion.getQuestionEntity().getType());
                    }

                }
            });
            // The text gives the right count, then the wrong count; for example, 12 right and 3
            // wrong gives "对12 , 错3".
            rightCountTv.setText(QTStringUtils.format("对%d , 错%d", statisticsEntity.getRightAnswerCount(), statisticsEntity.getWrongAnswerCount()));
            mStatisticsLl.addView(itemView);
        }
    }

    /**
     * 选择题，判断题展示student Item
     */
    private void showOptionItemView() {
        // Without statistics nothing is drawn, even if student answers exist.
        if (mQTQuestion.getStatisticsArray() == null) {
            return;
        }
        // OptionNum comes from the JSON answer content; if the key is missing or the content is
        // not valid JSON, the trace is printed, optionNum stays 0, and the option bar is added
        // empty.
        int optionNum = 0;
        try {
            String answerContent = mQTQuestion.getQuestionEntity().getAnswerContent();
            JSONObject jsonObject = new JSONObject(answerContent);
            optionNum = jsonObject.getInt("OptionNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One shared row holds the option group and the detail area, and every option's click
        // refills the same detailLinearLayout.
        final LinearLayout choiceView = (LinearLayout) View.inflate(mContext, R.layout.qt_item_checkall_choice, null);
        LinearLayout optionGroup = (LinearLayout) choiceView.findViewById(R.id.qt_choice_group);
        final LinearLayout detailLinearLayout = (LinearLayout) choiceView.findViewById(R.id.qt_student_names_ll);
        TextView percentageTv = (TextView) choiceView.findViewById(R.id.qt_percentage_tv);
        final TextView stuNamesTv = (TextView) choiceView.findViewById(R.id.qt_student_names_tv);
        final ImageView showMoreImg = (ImageView) choiceView.findViewById(R.id.qt_show_student_names_img);
        percentageTv.setVisibility(View.GONE);
        showMoreImg.setVisibility(View.GONE);
        mStatisticsLl.addView(choiceView);

        mOptionArray = new SparseArray<>();
        mMarkArray = new SparseArray<>();
        int[] kindItems;
        if (mQTQuestion.getQuestionEntity().getType() == 1) {
            kindItems = mChoiceItems;
        } else {
            kindItems = mJudgeItems;
        }
        // Each option view is tagged with its answer text; for example, OptionNum 4 on a choice
        // question gives tags A, B, C, D, and a judge question with OptionNum 2 gives N, then Y.
        for (int i = 0; i < optionNum; i++) {
            final int finalOptionNum = optionNum;
            final LinearLayout optionView = (LinearLayout) View.inflate(mContext, R.layout.qt_item_choice_style, null);
            ImageView itemImg = (ImageView) optionView.findViewById(R.id.qt_item_answer_img);
            TextView countTv = (TextView) optionView.findViewById(R.id.qt_item_answer_count_tv);
            final ImageView markImg = (ImageView) optionView.findViewById(R.id.mark_triangle_img);
            String s;
            if (mQTQuestion.getQuestionEntity().getType() == 1) {
                s = String.valueOf((char) ('A' + i));
            } else {
                s = i == 0 ? "N" : "Y";
            }
            optionView.setTag(s);

            // The selected state highlights the standard answer, compared without regard to case.
            itemImg.setSelected(s.equalsIgnoreCase(showAnswer()));
            // Shows how many students picked this option; when the student answer array is null,
            // getSpecifyOptionCount returns -1 and that value is displayed.
            countTv.setText(String.valueOf(getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), s)));
            mOptionArray.put(i, itemImg);
            mMarkArray.put(i, markImg);

            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every marker first so that only one option is marked at a time.
                    for (int i = 0; i < mOptionArray.size(); i++) {
                        mMarkArray.get(i).setVisibility(View.GONE);
                    }
                    showMoreImg.setSelected(false);
                    markImg.setVisibility(View.VISIBLE);
                    // Clicking the correct option lists only the students who chose it; any other
                    // option shows all wrong answers together, not just the clicked one.
                    boolean isRight = ((String) v.getTag()).equals(showAnswer());
                    addChoiceDetailItem(detailLinearLayout, stuNamesTv, finalOptionNum, isRight);
                }
            });
            itemImg.setImageResource(kindItems[i]);
            optionGroup.addView(optionView);
        }

    }

    /**
     * Rebuilds the detail area from scratch on each call. num is the option count used to
     * enumerate letters from A, and isRight picks between one row for the correct answer and a
     * summary of every wrong and unanswered reply.
     */
    private void addChoiceDetailItem(LinearLayout layout, TextView textView, int num, boolean isRight) {
        layout.removeAllViews();
        if (isRight) {//展示正确答案
            textView.setVisibility(View.GONE);
            // An answer of Y or N marks a judge question, so the letter is hidden and a right or
            // wrong icon is shown instead; any other answer keeps the letter text.
            LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.qt_item__check_all_text, null);
            TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
            TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
            TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
            ImageView judgeIv = (ImageView) view.findViewById(R.id.qt_judge_img);
            //判断题
            if (showAnswer().equals("Y")) {//正确
                judgeIv.setVisibility(View.VISIBLE);
                judgeIv.setImageResource(R.mipmap.qt_judge_right);
                optionTv.setVisibility(View.GONE);
            } else if (showAnswer().equals("N")) {//错误
                judgeIv.setVisibility(View.VISIBLE);
                judgeIv.setImageResource(R.mipmap.qt_judge_wrong);
                optionTv.setVisibility(View.GONE);
            }
            optionTv.setText(showAnswer());
            namesTv.setText(getStuNames(mQTQuestion.getStudentAnswerArray(), showAnswer()));
            countTv.setText("" + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), showAnswer()));
            // The row is added only when at least one student chose the correct answer; otherwise
            // the area stays empty.
            if (getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), showAnswer()) > 0) {
                layout.addView(view);
                layout.setVisibility(View.VISIBLE);
            }
        } else {//展示错误答案
            // The summary text view is added first so that it heads the list of wrong rows;
            // whether the area shows at all is decided by the check at the end.
            layout.addView(textView);
            textView.setVisibility(View.VISIBLE);
            // Sums the students across every wrong option plus those with no reply; for answer B
            // with four options, counts A 2, C 0, D 1 and no reply 1 give rows A, D and not done,
            // and wrongCount 4.
            int wrongCount = 0;
            // A judge answer has exactly one wrong option, the opposite letter, shown with its
            // icon rather than as text.
            if (showAnswer().equals("Y") || showAnswer().equals("N")) {
                LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.qt_item__check_all_text, null);
                TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
                TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
                TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
                ImageView judgeIv = (ImageView) view.findViewById(R.id.qt_judge_img);
                String option;
                if (showAnswer().equals("Y")) {//正确
                    option = "N";
                    judgeIv.setVisibility(View.VISIBLE);
                    judgeIv.setImageResource(R.mipmap.qt_judge_wrong);
                    optionTv.setVisibility(View.GONE);
                } else {//错误
                    option = "Y";
                    judgeIv.setVisibility(View.VISIBLE);
                    judgeIv.setImageResource(R.mipmap.qt_judge_right);
                    optionTv.setVisibility(View.GONE);
                }
                namesTv.setText(getStuNames(mQTQuestion.getStudentAnswerArray(), option));
                countTv.setText("" + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), option));
                wrongCount = wrongCount + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), option);
                if (getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), option) > 0) {
                    layout.addView(view);
                }
            } else {
                // 65 + i is the code for 'A', so the loop covers A up to the num-th letter and
                // skips the correct one, ignoring case.
                for (int i = 0; i < num; i++) {
                    String option = String.valueOf((char) (65 + i));
                    if (!option.equalsIgnoreCase(showAnswer())) {
                        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.qt_item__check_all_text, null);
                        TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
                        TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
                        TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
                        optionTv.setText(option);
                        namesTv.setText(getStuNames(mQTQuestion.getStudentAnswerArray(), option));
                        countTv.setText("" + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), option));
                        wrongCount = wrongCount + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), option);
                        if (getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), option) > 0) {
                            layout.addView(view);
                        }
                    }
                }
            }
            // An empty option matches students whose reply is empty after
            // QTStringUtils.replaceNull; they count as wrong and get a "未做" (not done) row.
            if (getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), "") > 0) {
                LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.qt_item__check_all_text, null);
                TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
                TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
                TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
                optionTv.setText("未做");
                namesTv.setText(getStuNames(mQTQuestion.getStudentAnswerArray(), ""));
                countTv.setText("" + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), ""));
                wrongCount = wrongCount + getSpecifyOptionCount(mQTQuestion.getStudentAnswerArray(), "");
                layout.addView(view);
            }
            // The summary reads "做错N人", where N is the number of students who answered wrongly or
            // did not answer.
            textView.setText("做错" + wrongCount + "人");
            // The whole area is hidden when the total is zero or below; a null answer array, where
            // each count is -1, also ends up here.
            if (wrongCount <= 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initPhotoShow() {
        // Glide loads the stem image as a center-cropped bitmap in the background, so the callback
        // runs after initOperation has returned.
        Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getStemPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mPhotoStemIv.setImageBitmap(resource);
                // The new handwriting view takes the bitmap's height so that the strokes cover the
                // stem image; it is created only when initOperation found no saved strokes.
                int height = resource.getHeight();
                if (mQuestionHandWritingView == null) {
                    mQuestionHandWritingView = QTHandWriteViewFactor.createHandWriteViewWithHeight(mContext, height, QTConstants.PenColor.RED);
                    mHWVFrameLayout.addView(mQuestionHandWritingView);
                }
            }
        });
        // The same save-on-detach as the text layout, hooked to the stem image view.
        mPhotoStemIv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mQuestionHandWritingView != null) {
                    mQTQuestion.getTopicWriting().setTeacherWriting(mQuestionHandWritingView.getStrokes());
                }
            }
        });

        // Choice and judge questions show the answer as text, from showAnswer passed through
        // QTStringUtils.replaceSign; other types show an answer photo and a wrong-count label.
        if (mQTQuestion.getQuestionEntity().getType() == 1 || mQTQuestion.getQuestionEntity().getType() == 9) {
            mPhotoAnswerIv.setVisibility(View.GONE);
            mStandardAnswerTv.setText(QTStringUtils.replaceSign(showAnswer()));
        } else {
            Glide.with(mContext).load(mQTQuestion.getQuestionEntity().getAnswerPhoto()).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mPhotoAnswerIv.setImageBitmap(resource);
                }
            });
            mWrongCountTv.setVisibility(View.VISIBLE);
            // The wrong count comes from the statistics entry with key 0, with a new
            // QTStatisticsEntity as fallback; the text reads "错N人", meaning N students wrong.
            mWrongCountTv.setText("错" + mQTQuestion.getStatisticsArray().get(0, new QTStatisticsEntity()).getWrongAnswerCount() + "人");
            mPhotoAnswerIv.setVisibility(View.VISIBLE);
        }
        // The detail section is hidden when the question has no detail photo.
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

    @Override
    protected boolean needHandWritingView() {
        return true;
    }

    @Override
    protected int getPenColor() {
        return QTConstants.PenColor.RED;
    }

    //统计所选项答案个数
    private int getSpecifyOptionCount(SparseArray<QTStudentAnswerEntity> sparseArray, String option) {
        // Returns -1, not 0, when there is no answer array; callers display and sum this value
        // unchanged.
        if (sparseArray == null) {
            return -1;
        } else {
            int count = 0;
            for (int i = 0; i < sparseArray.size(); i++) {
                // Only each student's result entity with key 0 is compared; the outer array is
                // walked with keyAt, so gaps between student keys do no harm.
                QTResultEntity resultEntity = sparseArray.get(sparseArray.keyAt(i)).getResultEntitySparseArray().get(0);
                // The comparison ignores case after null replacement, so option "a" matches the
                // reply "A".
                if (QTStringUtils.replaceNull(resultEntity.getStuReply()).equalsIgnoreCase(option)) {
                    count++;
                }
            }
            return count;
        }
    }

    private String getStuNames(SparseArray<QTStudentAnswerEntity> sparseArray, String option) {
        if (sparseArray == null) {
            return "";
        } else {
            StringBuilder stuList = new StringBuilder();
            for (int i = 0; i < sparseArray.size(); i++) {
                QTResultEntity resultEntity = sparseArray.get(sparseArray.keyAt(i)).getResultEntitySparseArray().get(0);
                if (QTStringUtils.replaceNull(resultEntity.getStuReply()).equalsIgnoreCase(option)) {
                    // Each match adds the separator before the name, and the leading one is
                    // removed afterwards; two matching students n1 and n2 build "、n1、n2", which is
                    // returned as "n1、n2", and no match returns an empty string.
                    stuList.append("、");
                    stuList.append(sparseArray.get(sparseArray.keyAt(i)).getStuName());
                }
            }
            if (stuList.length() > 0) {
                stuList.deleteCharAt(0);
            }
            return stuList.toString();
        }
    }

    /**
     * Stored for the click handlers created in initOperation, showOptionItemView and
     * showSubjectiveItemView.
     */
    public void setQTIStatisticsClickListener(QTIStatisticsClickListener listener) {
        this.mQTIStatisticsClickListener = listener;
    }

}
