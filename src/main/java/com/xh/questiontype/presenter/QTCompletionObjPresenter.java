/*
 * Presenter for the completion-object question type. It extends the base scene handling with
 * handwriting and image layers, records typed replies per blank during doing mode, grades them by
 * exact string comparison, and builds an expandable list of answer statistics. Statistic rows
 * carry numeric tags, and clicks go through onClick to handleResult. handleResult stores the
 * chosen row in the shared question content and rebuilds the list, so that row shows its detail
 * groups. The detail lists the correct answer first, then a limited number of wrong answers, with
 * a load-more row that appends the rest.
 */
package com.xh.questiontype.presenter;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTImageViewFactor;
import com.xh.questiontype.factor.QTSingleQuestionCheckFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.inteface.inner.QTIProofreadAble;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckAllChec;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckAllCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckCorrectAll;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckCorrectAllCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjDoing;
import com.xh.questiontype.utils.QTQuestionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 完成对象题目的UI显示及交互
 */
public class QTCompletionObjPresenter extends QTBasePresenter implements QTIProofreadAble, QTICompletionObjDoing,
        QTICompletionObjCorrect, QTICompletionObjCheckAllChec, QTICompletionObjCheckAllCorrect,
        QTICompletionObjCheckCorrectAll, QTICompletionObjCheckCorrectAllCorrect, View.OnClickListener {

    /**
     * These IDs are matched against the numeric view tags parsed in onClick: 1 shows a toast, 2
     * expands a statistics row and 3 collapses it.
     */
    private final int ID_CHECK_ALL_CORRECT = 1;
    private final int ID_OPEN_RESULT = 2;
    private final int ID_CLOSE_RESULT = 3;

    public QTCompletionObjPresenter(QTQuestionView view) {
        super(view);
    }


    @Override
    public void initViewStatus(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initViewStatus(questionContent, callBackImpl);
    }

    @Override
    public void initShowView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initShowView(questionContent, callBackImpl);
    }

    @Override
    public void initAssignView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initAssignView(questionContent, callBackImpl);

        //设置书写内容
        if (mView.mQuestion.getTopicWriting() != null) {
            // The student's stored reply is used as the handwriting layer; without topic writing
            // the layer is set to null.
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getStuReply());
        } else {
            mView.setTopicChirography(null);
        }
    }

    @Override
    public void initDoingView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initDoingView(questionContent, callBackImpl);

        // When the topic writing carries a label URL, it is drawn as an image in the question
        // frame before the handwriting layer is set.
        if ((mView.mQuestion.getTopicWriting()!=null)&&(mView.mQuestion.getTopicWriting().getQuestionLabel()!=null)){
            String imgUrl = mView.mQuestion.getTopicWriting().getQuestionLabel();
            //添加图片
            QTImageViewFactor.addImageView(mView.getContext(),imgUrl,mView.mQuestionFl);
        }

        if (mView.mQuestion.getTopicWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getStuReply());
        } else {
            mView.setTopicChirography(null);
        }

        // The base doing init only sets the callback, so loading happens here, after the image and
        // the handwriting have been added.
        mView.loadWebViewData(questionContent);

    }

    @Override
    public void initProofreadView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {

        // The base method is not called, so in this scene no callback is set and no content is
        // loaded; only a text notice goes into the answer area.
        QTTextViewFactor.addTextView(mView.mAnswerLl, mView.getContext(), "该场景不应该出现,请检查代码中的题目状态");
    }

    @Override
    public void initCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initCorrectView(questionContent, callBackImpl);

        //添加当前所有内容到题干中
        //添加题目内容
        if (!TextUtils.isEmpty(mView.mQuestion.getTopicWriting().getStuReply()))
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());

        //添加老师批改痕迹
        String teacherWriting = mView.mQuestion.getTopicWriting().getTeacherWriting();
        if (!TextUtils.isEmpty(teacherWriting)) {
            mView.addQuestionImageView(teacherWriting);
        }

        //创建答案区
        FrameLayout frameLayout = new FrameLayout(mView.getContext());
        //创建答案显示区
        mView.addAnswerImageView(frameLayout, "");
        mView.mAnswerLl.addView(frameLayout);

        //创建批改书写区域
        String correctStore = mView.mQuestion.getCorrectWriting().getStuReply();
        // A missing correction store starts the handwriting view empty.
        if (correctStore == null) {
            correctStore = "";
        }
        mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, correctStore);
    }


    @Override
    public void initSubmitView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initSubmitView(questionContent, callBackImpl);

        //添加当前所有内容到题干中
        //添加题目内容
        if (!TextUtils.isEmpty(mView.mQuestion.getTopicWriting().getStuReply()))
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());

        //创建批改书写区域
        String correct = mView.mQuestion.getCorrectWriting().getStuReply();
        // The stored correction writing is shown as an image directly in the answer area, with no
        // handwriting view.
        mView.addAnswerImageView(mView.mAnswerLl, correct);

    }


    @Override
    public void initCheckView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initCheckView(questionContent, callBackImpl);

        //设置老师书写内容
        String teacherWriting = mView.mQuestion.getTopicWriting().getTeacherWriting();
        // An empty or null teacher writing is set as an empty string.
        if (TextUtils.isEmpty(teacherWriting)) {
            mView.setTopicChirography("");
        } else {
            mView.setTopicChirography(teacherWriting);
        }


        //设置学生答案内容
        mView.setPenColor(QTConstants.PenColor.RED);
        String stuReplay = mView.mQuestion.getTopicWriting().getStuReply();
        if (!TextUtils.isEmpty(stuReplay)) {
            QTImageViewFactor.addImageView(mView.getContext(), stuReplay, mView.mQuestionFl);
        }


    }

    @Override
    public void initCheckAllView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initCheckAllView(questionContent, callBackImpl);

        // Only the teacher writing becomes the layer here, or null when there is no topic writing;
        // the student reply is not drawn.
        mView.setPenColor(QTConstants.PenColor.RED);
        //设置老师书写内容
        if (mView.mQuestion.getTopicWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
        } else {
            mView.setTopicChirography(null);
        }
    }

    @Override
    public void initFinishView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initFinishView(questionContent, callBackImpl);
        QTResultEntity handleResultEntity = mView.mQuestion.getTopicWriting();
        // Both the student reply and the teacher writing are stacked as images in the question
        // frame, student first; nothing is added without topic writing.
        if (handleResultEntity != null) {
            //设置学生答案内容
            QTImageViewFactor.addImageView(mView.getContext(), handleResultEntity.getStuReply(), mView.mQuestionFl);

            //设置老师书写内容
            QTImageViewFactor.addImageView(mView.getContext(), handleResultEntity.getTeacherWriting(), mView.mQuestionFl);
        }
    }

    @Override
    public void initCheckCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initCheckCorrectView(questionContent, callBackImpl);
    }

    @Override
    public void initCheckCorrectAllView(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initCheckCorrectAllView(questionContent, callBackImpl);
    }

    @Override
    public void initSingleQuestionCorrect(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        super.initSingleQuestionCorrect(questionContent, callBackImpl);
    }

    @Override
    public void initSingleQuestionCheck(QTQuestionContent questionContent, QTJavaScriptImpl callBackImpl) {
        // Replaces the base behaviour: a fragment is added instead of setting the callback and
        // loading content.
        mView.addCheckSingleFragment();
    }


    @Override
    public void completionObjCheckAllCheck(int i) {
        // The toast shows the 1-based position: for example, i 0 shows
        // completionObjCheckAllCheck1.
        Toast.makeText(mView.getContext(), "completionObjCheckAllCheck" + (i + 1), Toast.LENGTH_LONG).show();
    }

    @Override
    public void completionObjCheckAllCorrect(int i) {
        Toast.makeText(mView.getContext(), "completionObjCheckAllCorrect" + (i + 1), Toast.LENGTH_LONG).show();
    }

    @Override
    public void completionObjCheckCorrectAllCheck(int i) {
        Toast.makeText(mView.getContext(), "completionObjCheckCorrectAllCheck" + (i + 1), Toast.LENGTH_LONG).show();
    }

    @Override
    public void completionObjCheckCorrectAllCorrect(int i) {
        Toast.makeText(mView.getContext(), "completionObjCheckCorrectAllCorrect" + (i + 1), Toast.LENGTH_LONG).show();
    }

    /**
     * 做题模式时保存完成对象的字符串
     *
     * @param index  当前填空编号
     * @param answer 答案
     */
    @Override
    public void completionObjDoing(int index, String answer) {
        //1.通过QuestionEntity对象拿到存放结果的集合
        if (mView.mQuestion.getResultArray() != null) {

            // Without a result array the reply is dropped. Example: " x\ny " is trimmed to "x\ny"
            // and then becomes "xy"; every newline is removed and inner spaces stay.
            answer = answer.trim().replaceAll("\n", "");
            //2.通过SparseArray集合拿到已有的结果对象，没有的话则新建一个，有的话，直接赋值学生答案
            QTResultEntity resultEntity = mView.mQuestion.getResultArray().get(index);

            // A new entity gets the reference answer and is put into the result array, so the
            // reply is kept for every index.
            if (resultEntity == null) {
                //创建结果类
                resultEntity = new QTResultEntity();

                //设置参考答案
                resultEntity.setQuestionAnswer(mView.mQuestion.getQuestionEntity().getAnswerContent());

                mView.mQuestion.getResultArray().put(index, resultEntity);
            }
            //3.赋值学生答案
            resultEntity.setStuReply(answer);
        }
    }

    /**
     * 自动批改完成对象
     *
     * @return success 1000 || 10000 匹配异常
     */
    @Override
    public short proofread() {

        //1.通过QuestionEntity对象拿到存放结果的集合
        SparseArray<QTResultEntity> resultArray = mView.mQuestion.getResultArray();

        // 10000 signals that there is no result array; nothing is graded.
        if (resultArray == null) {
            return 10000;
        }

        // The loop looks up keys 0 through size - 1 with get, so the entries graded are those
        // stored under those keys.
        int size = resultArray.size();

        //2.通过集合中的每个结果对象判断正确性
        for (int i = 0; i < size; i++) {
            //2.1 拿到结果对象
            QTResultEntity resultEntity = resultArray.get(i);

            if (resultEntity != null) {

                //2.2 比较学生答案与参考答案
                String stuAnswer = resultEntity.getStuReply();

                String rightAnswer = resultEntity.getQuestionAnswer();

                // Blank or null replies are skipped and keep whatever result they already had.
                if (TextUtils.isEmpty(stuAnswer)) {
                    continue;
                }

                // The comparison is exact and case-sensitive: with reference abc, the reply abc
                // gives 1 and the reply ABC gives 2.
                if (TextUtils.equals(rightAnswer, stuAnswer)){
                    resultEntity.setResult((byte) 1);
                } else {
                    resultEntity.setResult((byte) 2);
                }

                //3.向集合中添加已经设置了判断正确性的结果
                resultArray.put(i, resultEntity);
            }

        }

        //4.更新Question对象中的集合
        mView.mQuestion.setResultArray(resultArray);

        // 1000 is returned whenever the array exists, even if every reply was blank.
        return 1000;
    }

    /**
     * 批改老师订正当前题目
     *
     * @param index 当前题目编号
     */
    @Override
    public void completionObjCorrect(int index) {
        Toast.makeText(mView.getContext(), "completionObjCorrect" + (index + 1), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {

        // A view without a tag is ignored. A tag that is not a number fails parsing, leaves id at
        // -1 and is ignored too.
        if (v.getTag() == null) {
            return;
        }

        int id = -1;
        try {
            id = Integer.parseInt(v.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (id == -1) return;

        switch (id) {

            case ID_CHECK_ALL_CORRECT:
                Toast.makeText(mView.getContext(), "批改总订正", Toast.LENGTH_LONG).show();
                break;

            case ID_OPEN_RESULT:
                handleResult(v, true);
                break;

            case ID_CLOSE_RESULT:
                handleResult(v, false);
                break;

        }
    }

    /**
     * 处理检查结果
     *
     * @param v    被点击的统计项，R.id.qt_tv_sort 标签为其编号
     * @param open true 展开详情，false 收起
     */
    private void handleResult(View v, boolean open) {
        // The row index comes from the secondary tag set in createStatisticsView.
        int index = Integer.parseInt(v.getTag(R.id.qt_tv_sort).toString());
        if (open) {
            // Opening stores the chosen row in the shared question content, clears the answer area
            // and rebuilds all rows, so the detail appears under that row.
            mQuestionContent.setCompletionObjChoiceIndex(index);
            mView.mAnswerLl.removeAllViews();

            createStatisticsView();
        } else {
            // Closing only resets the stored choice to -1; no views are rebuilt in this branch.
            mQuestionContent.setCompletionObjChoiceIndex(-1);
        }
    }

    //创建统计块
    private void createStatisticsView() {

        SparseArray<QTStatisticsEntity> answers = mView.mQuestion.getStatisticsArray();

        // With no statistics, nothing is drawn.
        if (answers == null || answers.size() == 0) {
            return;
        }

        int length = answers.size();

        for (int i = 0; i < length; i++) {

            QTStatisticsEntity topicInfoEntity = answers.get(i);
            if (topicInfoEntity != null) {
                LinearLayout layout = QTSingleQuestionCheckFactor.addSingleQuestionCheckView(mView.mAnswerLl, topicInfoEntity, mView.getContext(), i);
                // Tag 2 routes a click back through onClick to handleResult with open true; the
                // second tag carries the row index.
                layout.setTag(ID_OPEN_RESULT);
                layout.setTag(R.id.qt_tv_sort, i);
                layout.setOnClickListener(this);

                // Only the row matching the stored choice gets its detail groups. They are built
                // from the students' answers and names for that row and added right after it.
                if (mQuestionContent.getCompletionObjChoiceIndex() == i) {
                    Map<String, List<String>> topicDetailInfo = QTQuestionUtils.getStuAnswerAndNames(mView.mQuestion, i);
                    if (topicDetailInfo != null) {
                        createStatisticsDetailView(topicDetailInfo);
                    }
                }
                // A gray divider one pixel high follows each row.
                if (i < answers.size()) {
                    View view = new View(mView.getContext());
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(mView.getResources().getColor(R.color.gray));
                    mView.mAnswerLl.addView(view);
                }

            }

        }
    }

    //创建统计详情
    private void createStatisticsDetailView(@NonNull final Map<String, List<String>> topicDetailInfo) {

        // The chosen row's reference answer is read from the result array under the same index,
        // converted from HTML to plain text and trimmed, then used as a map key.
        String questionAnswer = mView.mQuestion.getResultArray().get(mQuestionContent.getCompletionObjChoiceIndex()).getQuestionAnswer();
        questionAnswer = Html.fromHtml(questionAnswer).toString().trim();
        // Removing that key takes the correct group out of the map, so the loop below sees only
        // wrong answers. This also changes the caller's map.
        List<String> rightList = topicDetailInfo.remove(questionAnswer);

        boolean hasRightAnswer = false;


        // ==================== 正确答案=====================
        if (rightList != null && (rightList.size() > 0)) {
            LinearLayout rightLayout = QTSingleQuestionCheckFactor.addSingleQuestionCheckDetailView(mView.mAnswerLl, mView.getContext());
            TextView tvRightAnswer = (TextView) rightLayout.findViewById(R.id.qt_tv_answer);
            TextView tvRightStuList = (TextView) rightLayout.findViewById(R.id.qt_tv_stu_list);
            TextView mRightPersonNumTv = (TextView) rightLayout.findViewById(R.id.person_num_tv);
            tvRightAnswer.setTextColor(mView.getResources().getColor(R.color.app_primary));
            tvRightStuList.setTextColor(mView.getResources().getColor(R.color.app_primary));
            mRightPersonNumTv.setTextColor(mView.getResources().getColor(R.color.app_primary));

            mRightPersonNumTv.setText(rightList.size() + "");
            tvRightAnswer.setText(questionAnswer);
            // The list's text form with brackets stripped gives names joined by commas: for
            // example, [A, B] becomes A, B.
            tvRightStuList.setText(rightList.toString().replace("[", "")
                    .replace("]", ""));
            hasRightAnswer = true;
        }

        // ==================== 错误答案=====================
        Iterator<String> iterator = topicDetailInfo.keySet().iterator();


        int recordNum = 0;
        // This is counted after the correct group was removed, so it is the number of wrong-answer
        // groups.
        int recordCount = topicDetailInfo.size();

        while (iterator.hasNext()) {
            StringBuilder stuList = new StringBuilder();
            String item = iterator.next();
            List<String> stu = topicDetailInfo.get(item);

            //名单拼接
            if (stu != null) {
                // Each name is prefixed with 、 and the first mark is removed afterwards, so the
                // names A and B become A、B.
                for (int i = 0; i < stu.size(); i++) {
                    stuList.append("、");
                    stuList.append(stu.get(i));
                }

                stuList.deleteCharAt(0);
            }


            final LinearLayout layout = QTSingleQuestionCheckFactor.addSingleQuestionCheckDetailView(mView.mAnswerLl, mView.getContext());
            recordNum++;
            // Each shown group is removed from the map, so when the loop stops the map holds only
            // the groups not yet shown, which is what load-more later draws.
            iterator.remove();

            TextView tvAnswer = (TextView) layout.findViewById(R.id.qt_tv_answer);
            TextView tvStuList = (TextView) layout.findViewById(R.id.qt_tv_stu_list);
            TextView mPersonNumTv = (TextView) layout.findViewById(R.id.person_num_tv);

            mPersonNumTv.setText(stu.size() + "");
            tvAnswer.setText(item);
            tvStuList.setText(stuList.toString());

            int i;
            // With a correct row the limit is 3 wrong rows, otherwise 4, so at most four rows show
            // at first.
            if (hasRightAnswer) {
                i = 3;
            } else {
                i = 4;
            }

            // Example: with 6 wrong groups and a correct row, a load-more row offering 6 - 3 = 3
            // more is attached inside the third wrong row, and the loop stops. With 3 or fewer
            // groups no load-more row appears.
            if ((recordCount > i) && (recordNum == i)) {
                final LinearLayout loadMoreView = QTSingleQuestionCheckFactor.addLoadMoreView(layout, mView.getContext());
                final TextView loadTv = (TextView) loadMoreView.findViewById(R.id.load_more_tv);
                loadTv.setText(mView.getContext().getResources().getString(R.string.load_more_tip_record, recordCount - recordNum));
                loadMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remaining groups are added inside that row's layout, then the
                        // load-more row is removed, so it works only once.
                        loadMoreRecordView(topicDetailInfo, layout);
                        layout.removeView(loadMoreView);
                    }
                });
                break;
            }

        }


    }


    private void loadMoreRecordView(@NonNull final Map<String, List<String>> topicDetailInfo, ViewGroup viewGroup) {
        // Unlike the first pass, this loop removes no entries, so the map still holds the groups
        // drawn here.
        Iterator<String> iterator = topicDetailInfo.keySet().iterator();

        while (iterator.hasNext()) {
            StringBuilder stuList = new StringBuilder();
            String item = iterator.next();
            List<String> stu = topicDetailInfo.get(item);

            //名单拼接
            if (stu != null) {
                for (int i = 0; i < stu.size(); i++) {
                    stuList.append("、");
                    stuList.append(stu.get(i));
                }

                stuList.deleteCharAt(0);
            }

            // Rows go into the given group, which is the layout that held the load-more row,
            // rather than into the answer area.
            final LinearLayout layout = QTSingleQuestionCheckFactor.addSingleQuestionCheckDetailView(viewGroup, mView.getContext());


            TextView tvAnswer = (TextView) layout.findViewById(R.id.qt_tv_answer);
            TextView tvStuList = (TextView) layout.findViewById(R.id.qt_tv_stu_list);
            TextView mPersonNumTv = (TextView) layout.findViewById(R.id.person_num_tv);
            mPersonNumTv.setText(stu.size() + "");
            tvAnswer.setText(item);
            tvStuList.setText(stuList.toString()
            );
        }

    }


}
