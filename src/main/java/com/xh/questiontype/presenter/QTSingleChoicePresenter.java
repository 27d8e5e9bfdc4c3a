/*
 * Builds the views of a single-choice question for each display state the base presenter
 * dispatches to: show, assign, doing, submitted, correcting, checking and finished. Most init
 * methods call the superclass version first and then add handwriting images, the correct-answer
 * line, or option buttons to the question view's layouts. In the doing state the radio group from
 * the choice factory is kept, so singleClick can store the chosen option as result 0 and keep the
 * buttons checked to match. In the check-all state a row of options shows per-option student
 * counts, and tapping one lists the students who chose the right option or any wrong one.
 */
package com.xh.questiontype.presenter;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTImageViewFactor;
import com.xh.questiontype.factor.QTResultViewFactor;
import com.xh.questiontype.factor.QTSingleChoiceViewFactor;
import com.xh.questiontype.factor.QTSingleQuestionCheckFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.inteface.inner.QTISingleChoiceView;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：单项选择题逻辑处理过程
 * 1该类主要用于控制单项选择题型中显示的基本内容<br>
 * 主要方法是由父类共同继承按照显示的状态进行控制<br>
 * 2在显示Layout导入选项{@link QTSingleChoiceViewFactor}<br>
 * </p>
 */

public class QTSingleChoicePresenter extends QTBasePresenter implements QTISingleChoiceView {

    /**
     * Set only by initDoingView. In any other state it stays null, and singleClick then only
     * stores the result without touching buttons.
     */
    private RadioGroup radioGroup = null;

    /**
     * The base presenter keeps the question view as mView, which every method here reads its
     * question data and layouts from.
     */
    public QTSingleChoicePresenter(QTQuestionView questionView) {
        super(questionView);
    }

    @Override
    public void initShowView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        // A topic kind of 2 hands the whole state to a fragment and skips the inline views. The
        // assign, doing, check-all and finish states make the same check.
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addShowFragment();
        } else {
            super.initShowView(questionContent, javaScript);
            // The answer line is appended only when the client type is 1.
            if (mView.mQuestion.getAppClientType() == 1) {
                showAnswer();
            }
        }
    }

    @Override
    public void initAssignView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addAssignFragment();
        } else {
            super.initAssignView(questionContent, javaScript);
            // The handwriting layer shows the topic writing's question label. Passing null clears
            // it when there is no topic writing.
            if (mView.mQuestion.getTopicWriting() != null) {
                mView.setTopicChirography(mView.mQuestion.getTopicWriting().getQuestionLabel());
            } else {
                mView.setTopicChirography(null);
            }
            showAnswer();
        }
    }

    @Override
    public void initDoingView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addDoingFragment();
        } else {
            super.initDoingView(questionContent, javaScript);
            // With client type 0, the question label is also drawn as an image into the question
            // frame, before the student's own handwriting is restored on the layer below.
            if (mView.mQuestion.getAppClientType() == 0 && mView.mQuestion.getTopicWriting() != null) {
                String chirography = mView.mQuestion.getTopicWriting().getQuestionLabel();
                QTImageViewFactor.addImageView(mView.getContext(), chirography, mView.mQuestionFl);
            }
            if (mView.mQuestion.getTopicWriting() != null) {
                mView.setTopicChirography(mView.mQuestion.getTopicWriting().getStuReply());
            } else {
                mView.setTopicChirography(null);
            }
            // The web content is loaded before the option buttons are built. This presenter is
            // passed as the listener, so each tap reaches singleClick.
            mView.loadWebViewData(questionContent);
            radioGroup = QTSingleChoiceViewFactor.showChoiceView(mView.mAnswerLl, mView.mQuestion, mView.getContext(), this);
        }
    }

    @Override
    public void initSubmitView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        super.initSubmitView(questionContent, javaScript);
        // The submitted state shows the student's handwriting as a static image. The answer view
        // then gets false, where the finished state passes the content's show-finish-answer
        // setting.
        if (mView.mQuestion.getTopicWriting() != null) {
            String chirography = mView.mQuestion.getTopicWriting().getStuReply();
            QTImageViewFactor.addImageView(mView.getContext(), chirography, mView.mQuestionFl);
        }
        QTResultViewFactor.addAnswerView(mView.mAnswerLl, mView.mQuestion, mView.getContext(), false);
    }

    @Override
    public void initCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        super.initCorrectView(questionContent, javaScript);
        // The student's handwriting on the question goes above the correction area. Null is passed
        // when there is none.
        if (mView.mQuestion.getTopicWriting() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        } else {
            mView.addQuestionImageView(null);
        }

        mView.addTextView(mView.getResources().getString(R.string.student_correct));
        if(mView.mQuestion.getCorrectWriting() != null) {
            // The frame is created only when the teacher writing is non-blank. The student's
            // correction handwriting is then stacked on top of the teacher's image inside it.
            FrameLayout viewGroup = null;
            if (mView.mQuestion.getCorrectWriting().getTeacherWriting() != null
                    && !mView.mQuestion.getCorrectWriting().getTeacherWriting().trim().equals("")) {
                viewGroup = new FrameLayout(mView.getContext());
                ImageView img = mView.addAnswerImageView(viewGroup ,mView.mQuestion.getCorrectWriting().getTeacherWriting());
                viewGroup.addView(img);
            }
            if (mView.mQuestion.getCorrectWriting().getStuReply() != null
                    && !mView.mQuestion.getCorrectWriting().getStuReply().trim().equals("")) {
                // The correction handwrite view is always stored in mCorrectHandWritingView. It is
                // put into the frame only when the frame exists.
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, mView.mQuestion.getCorrectWriting().getStuReply());
                if (viewGroup != null) {
                    viewGroup.addView(mView.mCorrectHandWritingView);
                }
            } else {
                // A blank or missing correction reply still creates a handwrite view, seeded with
                // an empty string.
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, "");
            }
            if (viewGroup != null) {
                mView.addViewIntoAnswerLayout(viewGroup);
            }
        } else {
            // With no correction writing at all, the handwrite view is seeded with null instead.
            mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, null);
        }
    }

    @Override
    public void initProofreadView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        // This state makes no superclass call. It only adds a text saying this scene should not
        // occur and that the question state in the code should be checked.
        QTTextViewFactor.addTextView(mView.mAnswerLl, mView.getContext(), "该场景不应该出现,请检查代码中的题目状态");
    }

    @Override
    public void initCheckView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        super.initCheckView(questionContent, javaScript);
        // The checking state puts the teacher's writing on the handwriting layer, then the
        // student's answer view, then the correct answer line.
        if (mView.mQuestion.getTopicWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
        } else {
            mView.setTopicChirography(null);
        }
        QTResultViewFactor.addAnswerView(mView.mAnswerLl, mView.mQuestion, mView.getContext(), false);
        showAnswer();
    }

    @Override
    public void initCheckAllView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addCheckAllFragment();
        } else {
            super.initCheckAllView(questionContent, javaScript);
            // The check-all state switches the pen to red before the handwriting layer is set.
            mView.setPenColor(QTConstants.PenColor.RED);
            if (mView.mQuestion.getTopicWriting() != null) {
                mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
            } else {
                mView.setTopicChirography(null);
            }
            if (mView.mQuestion.getAppClientType() == 1) {
                showAnswer();
            }
            // The option tally is built after the answer line, so it appears below it in the
            // answer layout.
            showOptionItemView();
        }
    }

    private void showOptionItemView() {
        // No tally is built without statistics. The counts themselves come from the student answer
        // array, not from the statistics.
        if (mView.mQuestion.getStatisticsArray() == null) {
            return ;
        }
        // The option count is read from the "OptionNum" field of the answer content JSON. If
        // parsing fails it stays 0: the empty container is still added, but no option rows are.
        int optionNum = 0;
        try {
            String answerContent = mView.mQuestion.getQuestionEntity().getAnswerContent();
            JSONObject jsonObject = new JSONObject(answerContent);
            optionNum = jsonObject.getInt("OptionNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LinearLayout choiceView = (LinearLayout) View.inflate(XhBaseApplication.mContext , R.layout.qt_item_checkall_choice , null);
        LinearLayout optionGroup = (LinearLayout) choiceView.findViewById(R.id.qt_choice_group);
        TextView percentageTv = (TextView) choiceView.findViewById(R.id.qt_percentage_tv);
        LinearLayout detailLinearLayout = (LinearLayout) choiceView.findViewById(R.id.qt_student_names_ll);
        final TextView stuNamesTv = (TextView) choiceView.findViewById(R.id.qt_student_names_tv);
        final ImageView showMoreImg = (ImageView) choiceView.findViewById(R.id.qt_show_student_names_img);
        // The percentage text and the show-more arrow are hidden, so each row shows only its
        // option icon and count.
        percentageTv.setVisibility(View.GONE);
        showMoreImg.setVisibility(View.GONE);
        mView.mAnswerLl.addView(choiceView);
        // Icons and marks are stored by option index, so a click can hide every mark before
        // showing its own.
        final SparseArray<ImageView> mOptionArray = new SparseArray<>();
        final SparseArray<ImageView> mMarkArray = new SparseArray<>();
        // There are eight selector drawables, for options A to H, and they are indexed by option
        // position.
        int[] kindItems = new int[]{R.drawable.qt_choice_a_selector, R.drawable.qt_choice_b_selector, R.drawable.qt_choice_c_selector, R.drawable.qt_choice_d_selector, R.drawable.qt_choice_e_selector, R.drawable.qt_choice_f_selector,
                R.drawable.qt_choice_g_selector, R.drawable.qt_choice_h_selector };
        for (int i = 0; i < optionNum; i++) {
            LinearLayout optionView = (LinearLayout) View.inflate(XhBaseApplication.mContext , R.layout.qt_item_choice_style , null);
            final ImageView itemImg = (ImageView) optionView.findViewById(R.id.qt_item_answer_img);
            TextView countTv = (TextView) optionView.findViewById(R.id.qt_item_answer_count_tv);
            final ImageView markImg = (ImageView) optionView.findViewById(R.id.mark_triangle_img);
            final String s;
            // Type 1 uses letters starting at 'A' (65), so i = 2 gives "C". Any other type is
            // treated as true/false: index 0 is "N" and index 1 is "Y".
            if (mView.mQuestion.getQuestionEntity().getType() == 1) {
                int index = i + 65;
                s = String.valueOf((char) index);
            } else {
                if (i == 0) {
                    s = "N";
                } else {
                    s = "Y";
                }
            }
            optionView.setTag(s);
            // The icon is highlighted when its option equals the joined correct answer, ignoring
            // case. For a correct answer of "B", only the B row is selected.
            itemImg.setSelected(s.equalsIgnoreCase(getRightOption()));
            // Shows how many students replied with this option. If the student answer array is
            // null this shows -1.
            countTv.setText(String.valueOf(getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray() , s)));
            mOptionArray.put(i , itemImg);
            mMarkArray.put(i , markImg);
            // optionNum is reassigned inside the try block, so a final copy is needed for the
            // click listener to capture.
            final int finalOptionNum = optionNum;
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides every mark triangle so that only the tapped option shows one.
                    for (int j = 0; j < mOptionArray.size(); j++) {
                        mMarkArray.get(j).setVisibility(View.GONE);
                    }
                    showMoreImg.setSelected(false);
                    markImg.setVisibility(View.VISIBLE);
                    // This comparison with the correct answer is case-sensitive, unlike the
                    // ignore-case check that highlights the icons.
                    boolean isRight = ((String) v.getTag()).equals(getRightOption());
                    addChoiceDetailItem(detailLinearLayout , stuNamesTv , finalOptionNum , isRight);
                }
            });
            itemImg.setImageResource(kindItems[i]);
            optionGroup.addView(optionView);
        }
    }

    /**
     * Rebuilds the student detail area on every tap. For the right option it shows one row of
     * students who chose it. For a wrong option it shows a wrong-count header followed by one row
     * per wrong option and one for unanswered students.
     */
    private void addChoiceDetailItem(LinearLayout layout , TextView textView , int num , boolean isRight) {
        layout.removeAllViews();
        if (isRight) {
            textView.setVisibility(View.GONE);
            LinearLayout view = (LinearLayout) View.inflate(XhBaseApplication.mContext, R.layout.qt_item__check_all_text, null);
            TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
            TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
            TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
            ImageView judgeIv = (ImageView) view.findViewById(R.id.qt_judge_img);
            // True/false answers show a tick or cross icon in place of the option letter.
            if (getRightOption().equals("Y")) {
                judgeIv.setVisibility(View.VISIBLE);
                judgeIv.setImageResource(R.mipmap.qt_judge_right);
                optionTv.setVisibility(View.GONE);
            } else if (getRightOption().equals("N")) {
                judgeIv.setVisibility(View.VISIBLE);
                judgeIv.setImageResource(R.mipmap.qt_judge_wrong);
                optionTv.setVisibility(View.GONE);
            }
            optionTv.setText(getRightOption());
            namesTv.setText(getStuNames(mView.mQuestion.getStudentAnswerArray(), getRightOption()));
            countTv.setText("" + getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), getRightOption()));
            // The row is added only when at least one student chose the correct option. Otherwise
            // the layout stays empty, and its visibility is left as it was.
            if (getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), getRightOption()) > 0) {
                layout.addView(view);
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            // removeAllViews also took the header text out, so it is re-added first to stay above
            // the rows.
            layout.addView(textView);
            textView.setVisibility(View.VISIBLE);
            int wrongCount = 0;
            // A true/false question has a single wrong option, the opposite of the correct one, so
            // it gets one row.
            if (getRightOption().equals("Y") || getRightOption().equals("N")) {
                LinearLayout view = (LinearLayout) View.inflate(XhBaseApplication.mContext, R.layout.qt_item__check_all_text, null);
                TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
                TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
                TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
                ImageView judgeIv = (ImageView) view.findViewById(R.id.qt_judge_img);
                String option;
                if (getRightOption().equals("Y")) {
                    option = "N";
                    judgeIv.setVisibility(View.VISIBLE);
                    judgeIv.setImageResource(R.mipmap.qt_judge_wrong);
                    optionTv.setVisibility(View.GONE);
                } else {
                    option = "Y";
                    judgeIv.setVisibility(View.VISIBLE);
                    judgeIv.setImageResource(R.mipmap.qt_judge_right);
                    optionTv.setVisibility(View.GONE);
                }
                namesTv.setText(getStuNames(mView.mQuestion.getStudentAnswerArray(), option));
                countTv.setText("" + getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), option));
                wrongCount += getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), option);
                if (getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), option) > 0) {
                    layout.addView(view);
                }
            } else {
                // For letter options every letter from A up to the option count is listed except
                // the correct one. For example, with 4 options and answer "B", rows may appear for
                // A, C and D, each only if its count is above 0.
                for (int i = 0; i < num; i++) {
                    int index = i + 65;
                    String option = String.valueOf((char) index);
                    if (option.equalsIgnoreCase(getRightOption())) {
                        continue;
                    }
                    LinearLayout view = (LinearLayout) View.inflate(XhBaseApplication.mContext, R.layout.qt_item__check_all_text, null);
                    TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
                    TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
                    TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
                    optionTv.setText(option);
                    namesTv.setText(getStuNames(mView.mQuestion.getStudentAnswerArray(), option));
                    countTv.setText("" + getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), option));
                    wrongCount += getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), option);
                    if (getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), option) > 0) {
                        layout.addView(view);
                    }
                }
            }
            // Students whose reply is the empty string after replaceNull count as not done. They
            // get a row labelled "未做" and are added to the wrong count. For example, 2 choosing A
            // plus 1 blank reply gives a header of "做错3人".
            if (getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), "") > 0) {
                LinearLayout view = (LinearLayout) View.inflate(XhBaseApplication.mContext, R.layout.qt_item__check_all_text, null);
                TextView optionTv = (TextView) view.findViewById(R.id.qt_tv_answer);
                TextView countTv = (TextView) view.findViewById(R.id.person_num_tv);
                TextView namesTv = (TextView) view.findViewById(R.id.qt_tv_stu_list);
                optionTv.setText("未做");
                namesTv.setText(getStuNames(mView.mQuestion.getStudentAnswerArray(), ""));
                countTv.setText("" + getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), ""));
                wrongCount += getSpecifyOptionCount(mView.mQuestion.getStudentAnswerArray(), "");
                layout.addView(view);
            }
            textView.setText("做错" + wrongCount + "人");
            // When nobody was wrong, the whole detail area is hidden, header included.
            if (wrongCount <= 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Joins the correct answers with commas by prepending a comma before each one and then
     * dropping the first. For example, [A, C] gives "A,C", and an empty list gives "".
     */
    private String getRightOption() {
        List<String> mAnswerList = QTSingleChoiceViewFactor.getChoiceAnswerList(mView.mQuestion);
        StringBuilder mAnswers = new StringBuilder();
        for (int i = 0; i < mAnswerList.size(); i++) {
            mAnswers.append(",");
            mAnswers.append(mAnswerList.get(i));
        }
        if (mAnswers.length() > 0 && mAnswers.charAt(0) == ',') {
            mAnswers.deleteCharAt(0);
        }
        return mAnswers.toString();
    }

    /**
     * Counts the students whose result at key 0 has a reply equal to the option, ignoring case.
     * keyAt is used, so any student keys work. Entries with no result 0 are skipped. A null array
     * returns -1, and callers that test for a count above 0 then treat it as none.
     */
    private int getSpecifyOptionCount(SparseArray<QTStudentAnswerEntity> sparseArray , String option) {
        if (sparseArray == null) {
            return -1;
        }
        int count = 0;
        for (int i = 0; i < sparseArray.size(); i++) {
            QTResultEntity resultEntity = sparseArray.get(sparseArray.keyAt(i)).getResultEntitySparseArray().get(0);
            if (resultEntity != null && QTStringUtils.replaceNull(resultEntity.getStuReply()).equalsIgnoreCase(option)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Collects the matching students' names, joined with "、". The same matching rule as the
     * counter is used, and the leading separator is dropped. A null array gives an empty string.
     */
    private String getStuNames(SparseArray<QTStudentAnswerEntity> sparseArray , String option) {
        if (sparseArray == null) {
            return "";
        }
        StringBuilder stuList = new StringBuilder();
        for (int i = 0; i < sparseArray.size(); i++) {
            QTResultEntity resultEntity = sparseArray.get(sparseArray.keyAt(i)).getResultEntitySparseArray().get(0);
            if (resultEntity != null && QTStringUtils.replaceNull(resultEntity.getStuReply()).equalsIgnoreCase(option)) {
                stuList.append("、");
                stuList.append(sparseArray.get(sparseArray.keyAt(i)).getStuName());
            }
        }
        if (stuList.length() > 0) {
            stuList.deleteCharAt(0);
        }
        return stuList.toString();
    }

    /**
     * Adds one clickable statistics block. A click forwards index 0, the question's hoId and its
     * type to the view's statistics listener, if one is set.
     */
    private void createStatisticsView() {
        SparseArray<QTStatisticsEntity> answers = mView.mQuestion.getStatisticsArray();
        if (answers == null || answers.size() == 0) {
            return;
        }

        int statisticsCount = answers.size();
        /**
         * 单项选择题只有一个统计信息
         */
        if (statisticsCount > 0) {
            // The entry is fetched by key 0, not by position, so a single statistic stored under
            // another key gives null and nothing is added.
            QTStatisticsEntity topicInfoEntity = answers.get(0);
            if (topicInfoEntity != null) {
                LinearLayout layout = QTSingleQuestionCheckFactor.addSingleQuestionCheckView(mView.mAnswerLl, topicInfoEntity, mView.getContext());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mView.mQTIStatisticsClickListener != null) {
                            mView.mQTIStatisticsClickListener.onClick(v, 0, mView.mQuestion.getQuestionEntity().getHoId(), mView.mQuestion.getQuestionEntity().getType());
                        }
                    }
                });
            }
        }

    }

    @Override
    public void initCheckCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        super.initCheckCorrectView(questionContent, javaScript);
        // The question image is added only for a non-blank student reply on the topic writing.
        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getStuReply() != null
                && !mView.mQuestion.getTopicWriting().getStuReply().trim().equals("")) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        }
        showAnswer();
        mView.addTextView(mView.getContext().getString(R.string.student_correct));
        // The student's correction is shown as an image in the answer frame. The handwrite view on
        // the same frame is seeded with the teacher writing, or with null when either is missing.
        if(mView.mQuestion.getCorrectWriting() != null && mView.mQuestion.getCorrectWriting().getStuReply() != null) {
            mView.addAnswerImageView(mView.mAnswerFl, mView.mQuestion.getCorrectWriting().getStuReply());
        }
        if (mView.mQuestion.getCorrectWriting() != null) {
            if (mView.mQuestion.getCorrectWriting().getTeacherWriting() != null) {
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, mView.mQuestion.getCorrectWriting().getTeacherWriting());
            } else {
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, null);
            }
        } else {
            mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, null);
        }
    }

    @Override
    public void initCheckCorrectAllView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        // Both blocks build a fresh result entity whose reply is "" and add a label plus a
        // handwrite view. Client type 0 seeds the view with that empty reply, client type 1 with
        // the fresh entity's teacher writing, and any other type adds no view. The second
        // assignment replaces the first, so mCorrectHandWritingView ends up holding the later
        // view.
        super.initCheckCorrectAllView(questionContent, javaScript);
        /**显示答案*/
        mView.addCheckAllView();
        mView.addTextView(mView.getResources().getString(R.string.student_correct));
        QTResultEntity resultEntity = new QTResultEntity();
        resultEntity.setQuestionAnswer(mView.mQuestion.getQuestionEntity().getAnswerContent());
        resultEntity.setStuReply("");
        switch (mView.mQuestion.getAppClientType()) {
            case 0:
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, resultEntity.getStuReply());
                break;
            case 1:
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, resultEntity.getTeacherWriting());
                break;
        }
        /**显示订正批语*/
        mView.addTextView(mView.getResources().getString(R.string.student_correct));
        QTResultEntity resultEntity2 = new QTResultEntity();
        resultEntity2.setQuestionAnswer(mView.mQuestion.getQuestionEntity().getAnswerContent());
        resultEntity2.setStuReply("");
        switch (mView.mQuestion.getAppClientType()) {
            case 0:
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, resultEntity2.getStuReply());
                break;
            case 1:
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, resultEntity2.getTeacherWriting());
                break;
        }
    }

    @Override
    public void initFinishView(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addFinishedFragment();
        } else {
            super.initFinishView(questionContent, javaScript);
            // The student's writing image is added to the question frame before the teacher's, so
            // the teacher's lies on top.
            QTResultEntity handResult = mView.mQuestion.getTopicWriting();
            if (handResult != null) {
                QTImageViewFactor.addImageView(mView.getContext(), handResult.getStuReply(), mView.mQuestionFl);
                QTImageViewFactor.addImageView(mView.getContext(), handResult.getTeacherWriting(), mView.mQuestionFl);
            }

            // In the finished state, whether the answer is shown follows the content's
            // show-finish-answer setting.
            QTResultViewFactor.addAnswerView(mView.mAnswerLl, mView.mQuestion, mView.getContext(), questionContent.isShowFinishAnswer());
        }
    }

    @Override
    public void initSingleQuestionCorrect(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        // Adds nothing to the base behaviour.
        super.initSingleQuestionCorrect(questionContent, javaScript);
    }

    @Override
    public void initSingleQuestionCheck(QTQuestionContent questionContent, QTJavaScriptImpl javaScript) {
        // Adds nothing to the base behaviour.
        super.initSingleQuestionCheck(questionContent, javaScript);
    }

    @Override
    public void singleClick(String result) {
        // Called by the choice view when an option is tapped. The existing result array is reused,
        // or a new one is made if there is none. Entry 0 defaults to a new result entity.
        SparseArray<QTResultEntity> resultArray = mView.mQuestion.getResultArray();
        if (resultArray == null) {
            resultArray = new SparseArray<>();
        }
        QTResultEntity resultEntity = resultArray.get(0, new QTResultEntity());
        resultEntity.setStuReply(result);
        // Putting the entity back is needed when entry 0 was newly created, since the default from
        // get is not stored on its own.
        resultArray.put(0, resultEntity);
        /**resultArray不为空**/
        mView.mQuestion.setResultArray(resultArray);
        /**结果已更改,同步fragment选中*/
        if (radioGroup != null) {
            // Turns the option letter into a child index: "C" minus 65 gives 2, so the third child
            // is checked and every other radio button is unchecked. The index counts all children,
            // not only radio buttons.
            int answer_ASCII_Code = result.charAt(0) - 65;
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View view = radioGroup.getChildAt(i);
                if (view instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) view;
                    radioButton.setChecked(i == answer_ASCII_Code);
                }
            }
        }
    }

    /**
     * Joins the correct answers with commas, the same way as getRightOption, and appends them as a
     * large red "答案：" line, for example "答案：A,C".
     */
    private void showAnswer() {
        /**显示答案*/
        List<String> mAnswerList = QTSingleChoiceViewFactor.getChoiceAnswerList(mView.mQuestion);
        StringBuffer mAnswers = new StringBuffer();
        for (int i = 0; i < mAnswerList.size(); i++) {
            mAnswers.append(",");
            mAnswers.append(mAnswerList.get(i));
        }
        if (mAnswers.length() > 0 && mAnswers.charAt(0) == ',') {
            mAnswers.deleteCharAt(0);
        }
        TextView answerText = QTTextViewFactor.addTextView(mView.mAnswerLl, mView.getContext(), "答案：" + mAnswers.toString());
        answerText.setTextColor(mView.getContext().getResources().getColor(R.color.color_fe6462));
        answerText.setTextSize(22);
        // Changes the margins on the layout params of the text view that was already added: 10 on
        // the left and 10 at the bottom.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) answerText.getLayoutParams();
        params.setMargins(10, 0, 0, 10);
    }
}
