/*
 * Builds and updates the subjective-question screen of a QTQuestionView for each stage: doing,
 * assigning, showing, proofreading, correcting, submitting, checking and finishing. For topic kind
 * 2 most init methods hand the work to a fragment on the view. Otherwise they call the base
 * implementation, then stack reply images, answer images and handwriting pads into the view's
 * question and answer containers. The web-page callbacks react to sub-question taps in three ways:
 * they save the new index, swap views at the same child position, and post javascript: URLs back
 * through mView.load. Shared state includes currentIndex and preIndex, the per-index countdown
 * flags, and the paging counters and stroke views behind the teacher's per-student list, which
 * changeIndex writes back before switching sub-question.
 */
package com.xh.questiontype.presenter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTImageViewFactor;
import com.xh.questiontype.factor.QTProofreadResultViewFactor;
import com.xh.questiontype.factor.QTReCheckFactor;
import com.xh.questiontype.factor.QTSingleQuestionCheckFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.inteface.inner.QTIProofreadView;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjKeyboardDoing;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheck;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheckCorrect;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheckCorrectAll;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCorrect;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectDoing;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectProofread;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectProofreadDown;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectSingleQuestionCheck;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * Class description:批阅，订正
 */
public class QTSubjectPresenter extends QTBasePresenter implements QTISubjectDoing, QTICompletionSubjKeyboardDoing
        , QTISubjectProofread, QTISubjectCheck, QTISubjectCheckCorrectAll, QTISubjectCorrect
        , QTISubjectCheckCorrect, QTISubjectProofreadDown, QTISubjectSingleQuestionCheck {

    /**
     * Number of student answers added to the current page by addStuAnswersWithWrite; it is reset
     * to 0 when the page reaches 10 or a new list starts.
     */
    private int pageNum = 0;
    /**
     * Position in the student answer array where the next "load more" page resumes.
     */
    private int currentItem = 0;
    /**
     * Proofread click handler that records resultType on the entry at currentIndex and redraws the
     * page. If a countdown is showing, it then pushes the remaining time to the page.
     */
    private QTIProofreadView mIProofreadView = new QTIProofreadView() {
        @Override
        public void onClick(int index, byte resultType) {
            if (mView.mQuestion.getResultArray() != null) {
                mView.mQuestion.getResultArray().get(currentIndex).setResult(resultType);
            }
            mView.loadWebViewData(mQuestionContent);

            if (mQuestionContent.isShowProofreadCountDown()) {
                // The 200 ms delay lets loadWebViewData render before setTime runs. With a stored
                // count time of 10, the page receives setTime('count_down',9,index).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String url = "javascript:setTime('count_down'," + (mQuestionContent.getShowCountDownTime() - 1) + "," + index + ")";
                        mView.load(url);
                    }
                }, 200);
            }
        }
    };
    /**
     * Per-result-index flag read by startCountDownTimer: a true entry skips the countdown and
     * shows the answer at once.
     */
    private SparseBooleanArray mProofreadCountDown = new SparseBooleanArray();
    /**
     * Proofread result row built in initProofreadView; subjectProofread replaces it in place when
     * the sub-question changes.
     */
    private LinearLayout mProofreadLayout;
    /**
     * Reference answer text view for the current sub-question; subjectProofread removes and
     * rebuilds it on each index change.
     */
    private View mProofreadAnswerView;
    /**
     * Text reply view; it is set only when the first result uses input mode 1. Whether it is null
     * decides how subjectProofread refreshes the reply.
     */
    private View mStuReplyLayout;
    /**
     * Image reply view used in proofreading when the first result is not input mode 1.
     */
    private ImageView mProofreadAnswerImg;
    /**
     * Reply image shown in correcting; subjectCorrect swaps its source when the index changes.
     */
    private ImageView mCorrectAnswerImg;
    /**
     * Input mode copied from the last entry of the result array in the constructor. initSubmitView
     * and initFinishView apply it to every entry.
     */
    private int mCurrentInputMode;

    /**
     * Reads the result array without a null check, so the question must already carry a result
     * array when the presenter is built.
     */
    public QTSubjectPresenter(QTQuestionView view) {
        super(view);
        for (int i = 0; i < mView.mQuestion.getResultArray().size(); i++) {
            QTResultEntity entity = mView.mQuestion.getResultArray().get(i);
            mCurrentInputMode = entity.getInputMode();
            if (entity.getResult() != 0) {
                mProofreadCountDown.put(i, true);
            }
            // This put runs on every pass, so every index from 0 to size-1 ends up flagged true
            // whatever its result.
            mProofreadCountDown.put(i, true);
        }
    }

    private CountDownTimer mCountDownTimer;

    @Override
    public void initViewStatus(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initViewStatus(questionContent, javaScriptImpl);
    }

    @Override
    public void initShowView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        // Topic kind 2 is rendered by a fragment the view adds, and the base layout is skipped;
        // most init methods below make the same split.
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addShowFragment();
        } else {
            super.initShowView(questionContent, javaScriptImpl);
        }
    }

    @Override
    public void initAssignView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addAssignFragment();
        } else {
            super.initAssignView(questionContent, javaScriptImpl);
            if (mView.mQuestion.getTopicWriting() != null) {
                mView.setTopicChirography(mView.mQuestion.getTopicWriting().getQuestionLabel());
            } else {
                mView.setTopicChirography(null);
            }
        }
    }

    @Override
    public void initDoingView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addDoingFragment();
        } else {
            super.initDoingView(questionContent, javaScriptImpl);
            // type = 0 代表移动端
            if (mView.mQuestion.getAppClientType() == 0 &&
                    mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getQuestionLabel() != null) {
                // The question label image of the topic writing is laid over the question frame,
                // only for client type 0.
                String str = mView.mQuestion.getTopicWriting().getQuestionLabel();
                QTImageViewFactor.addImageView(mView.getContext(), str, mView.mQuestionFl);
            }
            if (mView.mQuestion.getTopicWriting() != null) {
                mView.setTopicChirography(mView.mQuestion.getTopicWriting().getStuReply());
            } else {
                mView.setTopicChirography(null);
            }

            // The page is loaded before the early return below, so the web content appears even
            // when no handwriting pad is built.
            mView.loadWebViewData(questionContent);

            // Input mode 1 replies are shown as text elsewhere in this class, so no pad is made
            // for them; a missing result array also stops here.
            if (mView.mQuestion.getResultArray() == null || mView.mQuestion.getQuestionEntity().getInputMode() == 1) {
                return;
            }
            // The frame stacks, bottom to top, the repeating background, the optional answer image
            // and the handwriting pad; later children draw over earlier ones.
            FrameLayout frameLayout = new FrameLayout(mView.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(params);
            // The pad opens with the strokes already saved for the sub-question at currentIndex.
            String answer = mView.mQuestion.getResultArray().get(currentIndex).getStuReply();
            QTImageViewFactor.addImageViewWithBackground(mView.getContext(),
                    R.drawable.qt_zuoti_handwriting_repeat_bg, frameLayout);
            String liImg = mView.mQuestion.getQuestionEntity().getAnswerImage();
            if (!TextUtils.isEmpty(liImg)) {
                ImageView answerImgView = new ImageView(mView.getContext());
                // 需要设置图片高度
                answerImgView.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                // The answer image is capped at half the screen width, for example 540 px on a
                // 1080 px screen, and at the pad's default height. Adjusted bounds keep its aspect
                // ratio.
                answerImgView.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
                answerImgView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams answerImageParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // 需要设置偏移量，从边线开始
                answerImageParams.leftMargin = XHDensityUtil.dp2px(10.0F);
                answerImageParams.gravity = Gravity.LEFT | Gravity.TOP;
                Glide.with(mView.getContext()).load(liImg).into(answerImgView);
                frameLayout.addView(answerImgView, answerImageParams);
            }
            // The pad is added last so it sits over the answer image. It is stored on the view
            // because subjectDoing reads its strokes and replaces it.
            mView.mAnswerHandWritingView = QTHandWriteViewFactor.addHandWriteView(
                    frameLayout, answer);
            mView.mAnswerLl.addView(frameLayout);
        }
    }

    @Override
    public void initProofreadView(final QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addProofFragment();
        } else {
            // The topic's own student drawing is overlaid on the question frame when present.
            super.initProofreadView(questionContent, javaScriptImpl);

            QTResultEntity mQTResultEntity = mView.mQuestion.getTopicWriting();
            if (mQTResultEntity != null) {
                QTImageViewFactor.addImageView(mView.getContext(),
                        mQTResultEntity.getStuReply(), mView.mQuestionFl);
            }

            // A 10-thick divider in one colour separates the question from the proofread row; a
            // 2-thick divider in another colour follows the row.
            mView.mAnswerLl.addView(QTTextViewFactor.addLineView(
                    mView.getContext(), R.color.color_cecece, 10));

            // The row is built for the content's current choice index and kept in mProofreadLayout
            // so subjectProofread can swap it at the same position. Its clicks go through
            // resetProofreadResult.
            mProofreadLayout = QTProofreadResultViewFactor.addProofreadResultView(
                    mView.mAnswerLl,
                    mView.getContext(),
                    mView.mQuestion,
                    questionContent.getSubjectChoiceIndex(),
                    new QTIProofreadView() {
                        @Override
                        public void onClick(int index, byte resultType) {
                            resetProofreadResult(index, resultType);
                        }
                    });

            mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(),
                    R.color.color_e4d5d5, 2));

            QTResultEntity mQTResultEntity2 = null;
            // Only the entry at key 0 is shown at first; subjectProofread replaces it as the user
            // moves between sub-questions.
            SparseArray<QTResultEntity> list = mView.mQuestion.getResultArray();
            if (list != null) {
                mQTResultEntity2 = list.get(0);
            }
            if (mQTResultEntity2 != null) {
                // Input mode 1 stores a text view in mStuReplyLayout. Other modes store an image
                // in mProofreadAnswerImg over the background and answer image.
                if (mQTResultEntity2.getInputMode() == 1) {
                    mStuReplyLayout = QTTextViewFactor.addStuReplyView(
                            mView.mAnswerLl, mView.getContext(), mQTResultEntity2.getStuReply());
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, XHDensityUtil.dp2px(5.0F), 0, 0);
                    FrameLayout frameLayout = new FrameLayout(mView.getContext());
                    frameLayout.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);
                    String liImg = mView.mQuestion.getQuestionEntity().getAnswerImage();
                    if (!TextUtils.isEmpty(liImg)) {
                        ImageView answerImgView = new ImageView(mView.getContext());
                        // 需要设置图片高度
                        answerImgView.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                        answerImgView.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
                        answerImgView.setAdjustViewBounds(true);
                        FrameLayout.LayoutParams answerImageParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // 需要设置偏移量，从边线开始
                        answerImageParams.leftMargin = XHDensityUtil.dp2px(10.0F);
                        answerImageParams.gravity = Gravity.LEFT | Gravity.TOP;
                        Glide.with(mView.getContext()).load(liImg).into(answerImgView);
                        frameLayout.addView(answerImgView, answerImageParams);
                    }
                    mProofreadAnswerImg = QTImageViewFactor.addImageView(mView.getContext(),
                            mQTResultEntity2.getStuReply());
                    frameLayout.addView(mProofreadAnswerImg);
                    mView.mAnswerLl.addView(frameLayout, params);
                }
            }

            // Resetting the choice index and calling subjectProofread(0) after the layouts exist
            // lets it find and refresh them. If currentIndex is already 0, it only resumes the
            // countdown.
            mQuestionContent.setSubjectChoiceIndex(0);
            subjectProofread(0);
            mQuestionContent.setShowProofreadAnswer(true);
            mView.loadWebViewData(mQuestionContent);
        }
    }

    /**
     * Records the chosen result for the given sub-question, then tells the page to redraw its
     * proofread buttons. The native row and the web buttons therefore show the same mark.
     */
    private void resetProofreadResult(final int index, final byte resultType) {
        if (mView.mQuestion.getResultArray() != null) {
            mView.mQuestion.getResultArray().get(index).setResult(resultType);
        }
        // A zero delay still posts the load to the end of the message queue, after the current
        // click handling finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both values are passed as quoted strings, for example resetProofreadBtn('2','1')
                // for index 2 and result 1.
                String url = "javascript:resetProofreadBtn('" + index + "','" + resultType + "')";
                mView.load(url);
            }
        }, 0);
    }

    @Override
    public void initCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initCorrectView(questionContent, javaScriptImpl);
        // Correcting shows the reply of the first entry (key 0) only; subjectCorrect changes its
        // source later.
        if (mView.mQuestion.getResultArray() != null)
            mCorrectAnswerImg = mView.addAnswerImageView(mView.mAnswerLl, mView.mQuestion.getResultArray().get(0).getStuReply());
        // The teacher pad opens with the existing correction strokes, or empty when there is no
        // correction writing or no teacher writing.
        if (mView.mQuestion.getCorrectWriting() != null) {
            if (mView.mQuestion.getCorrectWriting().getTeacherWriting() != null)
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, mView.mQuestion.getCorrectWriting().getTeacherWriting());
            else
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, null);
        } else {
            mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, null);
        }
    }

    @Override
    public void initSubmitView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initSubmitView(questionContent, javaScriptImpl);
        mView.addTextView(mView.getContext().getString(R.string.student_answer));
        SparseArray<QTResultEntity> resultList = mView.mQuestion.getResultArray();
        // Each entry gets its proofread result row followed by its reply, as text for input mode 1
        // and as an image otherwise. Entries are read by keys 0 to size-1.
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(), mView.mQuestion, i, null);
                QTResultEntity mQTResultEntity = resultList.get(i);
                if (mQTResultEntity != null) {
                    switch (mCurrentInputMode) {
                        case 1:
                            QTTextViewFactor.addStuReplyView(mView.mAnswerLl, mView.getContext(), mQTResultEntity.getStuReply());
                            break;
                        default:
                            mView.addAnswerImageView(mView.mAnswerLl, mQTResultEntity.getStuReply());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Requires getTopicWriting() to be non-null. Each result's teacher writing is layered over its
     * own reply frame.
     */
    @Override
    public void initCheckView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckView(questionContent, javaScriptImpl);
        // The topic reply goes into the question frame, and the teacher's marks on it are shown as
        // the topic chirography.
        QTImageViewFactor.addImageView(mView.getContext(), mView.mQuestion.getTopicWriting().getStuReply(),
                mView.mQuestionFl);
        mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
        mView.addTextView(mView.getContext().getString(R.string.student_answer));
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().size() > 0) {
            for (int i = 0; i < mView.mQuestion.getResultArray().size(); i++) {
                // The reply and the teacher writing are added to the same frame in that order, so
                // the marks draw on top.
                if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(i) != null) {
                    FrameLayout frameLayout = new FrameLayout(mView.getContext());
                    QTImageViewFactor.addImageView(mView.getContext(), mView.mQuestion.getResultArray().get(i).getStuReply(),
                            frameLayout);
                    String teacherChirography = mView.mQuestion.getResultArray().get(i).getTeacherWriting();
                    QTImageViewFactor.addImageView(mView.getContext(), teacherChirography, frameLayout);
                    mView.mAnswerLl.addView(frameLayout);
                }
            }
        }
    }

    @Override
    public void initCheckAllView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addCheckAllFragment();
        } else {
            super.initCheckAllView(questionContent, javaScriptImpl);
            // Checking uses the red pen. The topic writing is read without a null check, so it
            // must be present for non-fragment topics.
            mView.setPenColor(QTConstants.PenColor.RED);
            if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
                mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
            } else {
                mView.setTopicChirography(null);
            }

        }
    }

    /**
     * Adds one statistics row per sub-question to the answer list, each followed by a 1 px gray
     * divider. A tap reports the row position with the question's hoId and type to the view's
     * statistics listener.
     */
    private void createStatisticsViews() {
        SparseArray<QTStatisticsEntity> answers = mView.mQuestion.getStatisticsArray();
        if (answers == null || answers.size() == 0)
            return;
        final int statisticsCount = answers.size();
        for (int i = 0; i < statisticsCount; i++) {
            QTStatisticsEntity mQTStatisticsEntity = answers.get(i);
            final LinearLayout layout = QTSingleQuestionCheckFactor.addSingleQuestionCheckView(mView.mAnswerLl, mQTStatisticsEntity,
                    mView.getContext(), i);
            // The position is stored as a tag so the click handler reads the row's own index back.
            layout.setTag(R.id.qt_tv_sort, i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = (Integer) layout.getTag(R.id.qt_tv_sort);
                    if (mView.mQTIStatisticsClickListener != null) {
                        mView.mQTIStatisticsClickListener.onClick(view, i, mView.mQuestion.getQuestionEntity().getHoId(), mView.mQuestion.getQuestionEntity().getType());
                    }
                }
            });
            // The test holds on each pass of the loop, so a divider follows every row, the last
            // included.
            if (i < answers.size()) {
                View view = new View(mView.getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(mView.getResources().getColor(R.color.gray));
                mView.mAnswerLl.addView(view);
            }
        }
    }

    /**
     * Switches the teacher's per-student list to sub-question i: keeps the strokes drawn so far,
     * then rebuilds the list from its first page.
     */
    @Override
    public void changeIndex(int i) {
        // Saving must come before setSelectedIndex; otherwise the strokes drawn for the old
        // sub-question would be stored under the new one.
        saveDataBeforeChangeIndex();
        mView.mQuestion.setSelectedIndex(i);
        mView.mAnswerLl.removeAllViews();
        // The list opens with the statistics row of the newly selected sub-question.
        QTSingleQuestionCheckFactor.addSingleQuestionCheckView(mView.mAnswerLl, mView.mQuestion.getStatisticsArray().get(
                mView.mQuestion.getSelectedIndex()), mView.getContext());
        // pageNum is cleared so the first page again holds up to 10 answers.
        pageNum = 0;
        addStuAnswersWithWrite(0);
    }

    /**
     * Copies each pad's strokes into the matching student's teacher writing for the selected
     * sub-question. It does nothing when no pads were built.
     */
    private void saveDataBeforeChangeIndex() {
        if (mView.mCheckHWList == null)
            return;
        // mCheckHWList is keyed by position in the student answer array, the same positions
        // addStuAnswersWithWrite uses, so keyAt maps each position back to the student's key.
        for (int i = 0; i < mView.mQuestion.getStudentAnswerArray().size(); i++) {
            if (mView.mCheckHWList.get(i) != null) {
                int key = mView.mQuestion.getStudentAnswerArray().keyAt(i);
                mView.mQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray()
                        .get(mView.mQuestion.getSelectedIndex()).setTeacherWriting(mView.mCheckHWList.get(i).getStrokes());
            }
        }
    }

    @Override
    public void initFinishView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        if (mView.mQuestion.getQuestionEntity().getTopicKind() == 2) {
            mView.addFinishedFragment();
        } else {
            super.initFinishView(questionContent, javaScriptImpl);

            // 添加本题图比，包含学生涂画与老师批改
            QTResultEntity result = mView.mQuestion.getTopicWriting();
            // The topic reply and then the teacher's marks are overlaid on the question frame,
            // marks on top.
            if (result != null) {
                QTImageViewFactor.addImageView(mView.getContext(), result.getStuReply(),
                        mView.mQuestionFl);
                QTImageViewFactor.addImageView(mView.getContext(), result.getTeacherWriting(),
                        mView.mQuestionFl);
            }

            // 添加本题答案
            SparseArray<QTResultEntity> answerResultList = mView.getQuestion().getResultArray();

            // For each entry, in order: a thick divider, the proofread result row, a thin divider
            // and a frame holding the answer image, the reply and the teacher's marks.
            if (answerResultList != null && answerResultList.size() > 0) {
                for (int i = 0; i < answerResultList.size(); i++) {
                    QTResultEntity answerResultEntity = answerResultList.get(i);
                    if (answerResultEntity != null) {
                        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(
                                mView.getContext(), R.color.color_cecece, 10));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, XHDensityUtil.dp2px(5.0F), 0, 0);
                        QTProofreadResultViewFactor.addProofreadResultView(
                                mView.mAnswerLl, mView.getContext(), mView.getQuestion(), i, null);
                        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(),
                                R.color.color_e4d5d5, 2));
                        FrameLayout answerFl = new FrameLayout(mView.getContext());
                        answerFl.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);
                        // 设置答案比画
                        String liImg = mView.mQuestion.getQuestionEntity().getAnswerImage();
                        if (!TextUtils.isEmpty(liImg)) {
                            ImageView answerImgView = new ImageView(mView.getContext());
                            // 需要设置图片高度
                            answerImgView.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                            answerImgView.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
                            answerImgView.setAdjustViewBounds(true);
                            FrameLayout.LayoutParams answerImageParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // 需要设置偏移量，从边线开始
                            answerImageParams.leftMargin = XHDensityUtil.dp2px(10.0F);
                            answerImageParams.gravity = Gravity.LEFT | Gravity.TOP;
                            Glide.with(mView.getContext()).load(liImg).into(answerImgView);
                            answerFl.addView(answerImgView, answerImageParams);
                        }

                        // The reply is shown as text for input mode 1 and as an image otherwise.
                        // The mode is the one captured in the constructor, not the entry's own.
                        switch (mCurrentInputMode) {
                            case 1:
                                QTTextViewFactor.addStuReplyView(answerFl, mView.getContext(),
                                        answerResultEntity.getStuReply());
                                break;
                            default:
                                QTImageViewFactor.addImageView(mView.getContext(),
                                        answerResultEntity.getStuReply(), answerFl);
                                break;
                        }
                        // Teacher writing is added after the reply so it is drawn over it.
                        QTImageViewFactor.addImageView(mView.getContext(),
                                answerResultEntity.getTeacherWriting(), answerFl);
                        mView.mAnswerLl.addView(answerFl, params);
                    }
                }
            }
        }
    }

    @Override
    public void initCheckCorrectView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckCorrectView(questionContent, javaScriptImpl);
        mView.addTextView(mView.getContext().getString(R.string.student_answer));
        // The first entry's reply image goes above a blank pad in mAnswerLl. The correction reply
        // and its teacher pad go into mAnswerFl.
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(0).getStuReply() != null) {
            mView.addAnswerImageView(mView.mAnswerLl, mView.mQuestion.getResultArray().get(0).getStuReply());
        }
        // This blank pad is not stored; only the correction pad below is kept in
        // mCorrectHandWritingView.
        mView.addAnswerHandWriteView(mView.mAnswerLl, "");

        mView.addTextView(mView.getContext().getString(R.string.student_correct));
        if (mView.mQuestion.getCorrectWriting() != null && mView.mQuestion.getCorrectWriting().getStuReply() != null) {
            mView.addAnswerImageView(mView.mAnswerFl, mView.mQuestion.getCorrectWriting().getStuReply());
        }
        if (mView.mQuestion.getCorrectWriting() != null) {
            if (mView.mQuestion.getCorrectWriting().getTeacherWriting() != null)
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, mView.mQuestion.getCorrectWriting().getTeacherWriting());
            else
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, null);
        } else {
            mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, null);
        }
    }

    @Override
    public void initCheckCorrectAllView(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckCorrectAllView(questionContent, javaScriptImpl);
        // The correction's teacher writing becomes the topic chirography, or null when there is no
        // correction writing.
        mView.setTopicChirography(mView.mQuestion.getCorrectWriting() == null ? null : mView
                .mQuestion.getCorrectWriting().getTeacherWriting());
    }


    @Override
    public void initSingleQuestionCorrect(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        super.initSingleQuestionCorrect(questionContent, javaScriptImpl);
    }

    @Override
    public void initSingleQuestionCheck(QTQuestionContent questionContent, QTJavaScriptImpl javaScriptImpl) {
        // Single-question checking always uses the fragment and does not call the base
        // implementation.
        mView.addCheckSingleFragment();
    }

    /**
     * Appends student answers from position j in pages of 10 shown answers; after the 10th a "load
     * more" row resumes the list. For example, with 25 answers and no filter, the pages are 0–9,
     * 10–19 and 20–24. If the last page is exactly full, no "load more" row appears, because the
     * loop ends first.
     */
    private void addStuAnswersWithWrite(int j) {

        // Only a fresh list (j is 0) drops the old pads; later pages add to the same map.
        if (j == 0)
            mView.mCheckHWList.clear();
        for (int i = j; i < mView.mQuestion.getStudentAnswerArray().size(); i++) {
            // pageNum counts only shown answers, so with a filter a page may span more than 10
            // positions.
            if (pageNum != 10) {
                int key = mView.mQuestion.getStudentAnswerArray().keyAt(i);
                QTStudentAnswerEntity mQTStudentAnswerEntity = mView.mQuestion.getStudentAnswerArray().get(key);
                final QTResultEntity mQTResultEntity = mQTStudentAnswerEntity.getResultEntitySparseArray().get(mView.mQuestion.getSelectedIndex());
                // Filter 1 keeps answers whose result is not 2, filter 2 keeps those whose result
                // is not 1, and any other filter value keeps all.
                if ((mView.mFilterStudentAnswer != 1 && mView.mFilterStudentAnswer != 2)
                        //只显示正确的
                        || (mView.mFilterStudentAnswer == 1 && mQTResultEntity.getResult() != 2)
                        //只显示错误
                        || (mView.mFilterStudentAnswer == 2 && mQTResultEntity.getResult() != 1)) {
                    pageNum++;
                    View child = QTTextViewFactor.addTextView(mView.getContext(), mQTStudentAnswerEntity.getStuName());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    layoutParams.setMargins(XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F));
                    mView.mAnswerLl.addView(child, layoutParams);

                    FrameLayout mFrameLayout = new FrameLayout(mView.getContext());
                    mFrameLayout.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);
                    mFrameLayout.setPadding(XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F));
                    // 设置答案比画
                    String liImg = mView.mQuestion.getQuestionEntity().getAnswerImage();
                    if (!TextUtils.isEmpty(liImg)) {
                        ImageView answerImgView = new ImageView(mView.getContext());
                        // 需要设置图片高度
                        answerImgView.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                        answerImgView.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
                        answerImgView.setAdjustViewBounds(true);
                        FrameLayout.LayoutParams answerImageParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // 需要设置偏移量，从边线开始
                        answerImageParams.leftMargin = XHDensityUtil.dp2px(10.0F);
                        answerImageParams.gravity = Gravity.LEFT | Gravity.TOP;
                        Glide.with(mView.getContext()).load(liImg).into(answerImgView);
                        mFrameLayout.addView(answerImgView, answerImageParams);
                    }

                    QTImageViewFactor.addImageView(mView.getContext(), mQTResultEntity.getStuReply(),
                            mFrameLayout);
                    final HandWritingView mCheckHandWritingView = QTHandWriteViewFactor.addHandWriteView(mFrameLayout,
                            mQTResultEntity.getTeacherWriting(), QTConstants.PenColor.RED);

                    // The pad is stored under the answer's position so saveDataBeforeChangeIndex
                    // can write its strokes back.
                    mView.mCheckHWList.put(i, mCheckHandWritingView);

                    // The recheck icon starts from the stored result and toggles it on tap,
                    // updating the icon and the statistics of the selected sub-question.
                    final ImageView recheckView = QTReCheckFactor.addReCheckView(mView.getContext(), mQTResultEntity.getResult());

                    // 对答案进行标记
                    recheckView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Statistics are looked up at tap time, by the sub-question selected
                            // then.
                            QTStatisticsEntity mQTStatisticsEntity = mView.mQuestion.getStatisticsArray().get(mView.mQuestion.getSelectedIndex());
                            if (mQTStatisticsEntity != null) {
                                int newRightCount = mQTStatisticsEntity.getRightAnswerCount();
                                int newErrorCount = mQTStatisticsEntity.getWrongAnswerCount();
                                // Toggling moves one answer between the right and wrong totals of
                                // the selected sub-question's statistics. The two counters always
                                // change in opposite directions by one, so their sum stays the
                                // same. For example, right 7 / wrong 3 becomes 8 / 2 when a wrong
                                // mark (2) is flipped to right (1). Any result other than 2 is
                                // flipped to wrong; the right total drops only for a result of 1.
                                if (mQTResultEntity.getResult() == 2) {
                                    mQTResultEntity.setResult((byte) 1);
                                    recheckView.setImageResource(R.mipmap.btn_right_small);
                                    newRightCount++;
                                    // 设置新的正确数
                                    mQTStatisticsEntity.setRightAnswerCount(newRightCount);
                                    newErrorCount--;
                                    // 设置新的错误数
                                    mQTStatisticsEntity.setWrongAnswerCount(newErrorCount);
                                } else {
                                    if (mQTResultEntity.getResult() == 1) {
                                        newRightCount--;
                                    }
                                    mQTResultEntity.setResult((byte) 2);
                                    recheckView.setImageResource(R.mipmap.btn_wrong_small);
                                    // 设置新的正确数
                                    mQTStatisticsEntity.setRightAnswerCount(newRightCount);
                                    newErrorCount++;
                                    // 设置新的错误数
                                    mQTStatisticsEntity.setWrongAnswerCount(newErrorCount);
                                }
                            }
                        }
                    });
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.RIGHT | Gravity.TOP;
                    params.setMargins(XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F), XHDensityUtil.dp2px(5.0F));

                    mFrameLayout.addView(recheckView, params);
                    mView.mAnswerLl.addView(mFrameLayout);

                }
            } else {
                // This position is reached only after 10 answers were shown, so the row resumes
                // exactly here. pageNum is cleared for the next page.
                currentItem = i;
                pageNum = 0;
                final LinearLayout moreView = QTSingleQuestionCheckFactor.addLoadMoreView(mView.mAnswerLl, mView.getContext());
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.mAnswerLl.removeView(moreView);
                        addStuAnswersWithWrite(currentItem);
                    }
                });
                // The loop stops so the remaining answers wait for the "load more" tap.
                break;
            }
        }
    }

    /**
     * Moves proofreading to sub-question index. On a change it resets the page's buttons, then
     * rebuilds the result row, the reference answer and the reply for the new index. Tapping the
     * current index again only resumes the countdown.
     */
    @Override
    public void subjectProofread(final int index) {
        if (currentIndex != index) {
            // The rebuilt row and the image reply below read currentIndex after this call, while
            // the answer text and the text reply read index directly.
            saveQuestionIndex(index);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A fresh entity is the fallback when the index has no result, so a missing
                    // entry still yields a value for the page.
                    byte result = mView.mQuestion.getResultArray().get(index, new QTResultEntity()).getResult();
                    String url = "javascript:resetProofreadBtn('" + index + "','" + result + "')";
                    mView.load(url);
                }
            }, 0);

            if (mView.mQuestion.getResultArray() != null) {
                if (mProofreadLayout != null) {
                    int indexInLayout = 0;
                    // Remove-and-reinsert at the same child position keeps the row's place among
                    // the dividers and replies in mAnswerLl.
                    ViewGroup parent = (ViewGroup) mProofreadLayout.getParent();
                    if (parent != null) {
                        indexInLayout = parent.indexOfChild(mProofreadLayout);
                        parent.removeViewAt(indexInLayout);
                    }
                    // A null parent builds the row detached, so it can be inserted at the saved
                    // position instead of appended.
                    mProofreadLayout = QTProofreadResultViewFactor.addProofreadResultView(
                            null,
                            mView.getContext(),
                            mView.mQuestion,
                            currentIndex,
                            new QTIProofreadView() {
                                @Override
                                public void onClick(int index, byte resultType) {
                                    resetProofreadResult(index, resultType);
                                }
                            });
                    if (parent != null) {
                        parent.addView(mProofreadLayout, indexInLayout);
                    }
                }

                QTResultEntity mQTResultEntity = mView.mQuestion.getResultArray().get(index);
                String answer = mQTResultEntity.getQuestionAnswer();
                // The old answer view is removed, and the new one is built against mAnswerLl
                // rather than put back at its old position.
                if (mProofreadAnswerView != null) {
                    ViewGroup parent = (ViewGroup) mProofreadAnswerView.getParent();
                    if (parent != null) {
                        int indexInLayout = parent.indexOfChild(mProofreadAnswerView);
                        parent.removeViewAt(indexInLayout);
                    }
                }
                mProofreadAnswerView = QTTextViewFactor.addProofreadAnswerLayout(mView.mAnswerLl, mView.getContext(), answer);

                // A text reply is rebuilt at the same position. Otherwise the proofreading used an
                // image, so only its source is reloaded.
                if (mStuReplyLayout != null) {
                    ViewGroup parent = (ViewGroup) mStuReplyLayout.getParent();
                    int indexInLayout = 0;
                    if (parent != null) {
                        indexInLayout = parent.indexOfChild(mStuReplyLayout);
                        parent.removeViewAt(indexInLayout);
                    }
                    mStuReplyLayout = QTTextViewFactor.addStuReplyView(null,
                            mView.getContext(), mQTResultEntity.getStuReply());
                    if (parent != null) {
                        parent.addView(mStuReplyLayout, indexInLayout);
                    }
                } else {
                    QTResultEntity proofreadResultEntity = mView.mQuestion
                            .getResultArray().get(currentIndex);
                    mProofreadAnswerImg = mView.resetImageViewSrc(mProofreadAnswerImg,
                            mView.getContext(), proofreadResultEntity.getStuReply());
                }
            }
        } else {
            // The delay lets any pending page load finish before the countdown is pushed; the
            // value sent is the stored time minus one.
            if (mQuestionContent.isShowProofreadCountDown()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String url = "javascript:setTime('count_down'," + (mQuestionContent.getShowCountDownTime() - 1) + "," + index + ")";
                        mView.load(url);
                    }
                }, 200);
            }
        }
    }

    /**
     * Moves the doing stage to sub-question index. It saves the current pad's strokes, tells the
     * page which background to update, and swaps in a pad holding the new sub-question's saved
     * strokes. It needs mView.mAnswerHandWritingView attached to a parent, as initDoingView leaves
     * it.
     */
    @Override
    public void subjectDoing(final int index) {
        if (currentIndex != index) {
            saveQuestionIndex(index);
            // Strokes are read before the pad is removed and replaced below; after the swap they
            // would be lost.
            savePreAnswer(preIndex, mView.mAnswerHandWritingView.getStrokes());
            // Clamping keeps the posted lookup from using a negative key.
            preIndex = preIndex < 0 ? 0 : preIndex;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // hasNextAnswer is index when the reply stored under preIndex is non-empty,
                    // and -1 otherwise. For example, moving to 3 with saved strokes at 1 sends
                    // updateBackgroundImage(3,1,3).
                    int hasNextAnswer = -1;
                    String stuReply = mView.mQuestion.getResultArray().get(preIndex).getStuReply();
                    if (!TextUtils.isEmpty(stuReply)) {
                        hasNextAnswer = index;
                    }
                    String url = "javascript:updateBackgroundImage(" + index + "," + preIndex + "," + hasNextAnswer + ")";
                    mView.load(url);
                }
            });

            // The new pad takes the old one's position in the same parent, so the answer image and
            // background under it stay in place.
            ViewGroup parent = (ViewGroup) mView.mAnswerHandWritingView.getParent();

            int indexInLayout = parent.indexOfChild(mView.mAnswerHandWritingView);
            parent.removeViewAt(indexInLayout);
            // A null or whitespace-only reply gives an empty pad.
            if (mView.mQuestion.getResultArray() != null
                    && mView.mQuestion.getResultArray().get(currentIndex).getStuReply() != null
                    && !mView.mQuestion.getResultArray().get(currentIndex).getStuReply().trim().equals("")) {
                mView.mAnswerHandWritingView = QTHandWriteViewFactor.getAnswerHandWriteView(parent,
                        mView.mQuestion.getResultArray().get(currentIndex).getStuReply());
            } else {
                mView.mAnswerHandWritingView = QTHandWriteViewFactor.getAnswerHandWriteView(parent, "");
            }
            parent.addView(mView.mAnswerHandWritingView, indexInLayout);

            // Pen and draw settings are reset so the new pad starts in its default drawing state.
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mView.mAnswerHandWritingView);
            QTHandWriteViewFactor.resetHandWriteViewDrawType(mView.mAnswerHandWritingView);
        }
    }

    /**
     * Stores keyboard input for a sub-question. Spaces at the ends and all newlines are dropped,
     * so " 3.14\n" becomes "3.14" and "a\nb" becomes "ab".
     */
    @Override
    public void completionSubjKeyboardDoing(int index, String value) {
        if (mView.mQuestion.getResultArray() != null) {
            value = value.trim().replaceAll("\n", "");
            QTResultEntity result = mView.mQuestion.getResultArray().get(index);
            // A missing entry is created with the question's answer content as its reference
            // answer and put under the given index.
            if (result == null) {
                result = new QTResultEntity();
                result.setQuestionAnswer(mView.mQuestion.getQuestionEntity().getAnswerContent());
                mView.mQuestion.getResultArray().put(index, result);
            }
            result.setStuReply(value);
        }
    }

    @Override
    public void subjectCheck(int index) {
        // Only scene type 9 reacts; the message shows the 1-based sub-question number, so index 0
        // shows 第1.
        switch (mView.mQuestion.getSceneType()) {
            case 9:
                Toast.makeText(mView.getContext(), "跳转第" + (index + 1) + "小题单批", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void subjectCheckCorrectAll(int index) {
        switch (mView.mQuestion.getSceneType()) {
            case 9:
                Toast.makeText(mView.getContext(), "跳转第" + (index + 1) + "小题批订(总)", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void subjectCorrect(int index) {
        // The message is shown on every tap; the reply image changes only when the index differs
        // from the current one.
        Toast.makeText(mView.getContext(), "订正中,点击了第" + (index + 1) + "个", Toast.LENGTH_LONG).show();
        if (currentIndex != index) {
            saveQuestionIndex(index);
            if (mView.mQuestion.getResultArray() != null) {
                mCorrectAnswerImg = mView.resetImageViewSrc(mCorrectAnswerImg,
                        mView.getContext(), mView.mQuestion.getResultArray()
                                .get(currentIndex).getStuReply());
            }
        }
    }

    @Override
    public void subjectCheckCorrect(int index) {
        // Shows the 1-based sub-question number only; no state changes.
        Toast.makeText(mView.getContext(), "跳转第" + (index + 1) + "小题批订(单)", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the proofread answer for an index. Indices already flagged skip the countdown; others
     * start a 10-second countdown on the page and send 9 after one second. Either way the index is
     * flagged afterwards, so a second call shows the answer directly.
     */
    private void startCountDownTimer(final int index) {
        if (mProofreadCountDown.get(index)) {
            mQuestionContent.setShowProofreadCountDown(false);
            mQuestionContent.setShowProofreadAnswer(true);
            mView.loadWebViewData(mQuestionContent);
        } else {
            mQuestionContent.setShowCountDownIndex(index);
            mQuestionContent.setShowProofreadCountDown(true);
            mQuestionContent.setShowProofreadAnswer(true);
            // The count time stored here is what the proofread click handlers later reduce by one
            // before sending it to the page.
            mQuestionContent.setShowCountDownTime(10);
            mView.loadWebViewData(mQuestionContent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:setTime('count_down',9," + index + ")";
                    mView.load(url);
                }
            }, 1000);
        }
        // Flags the index so the next call for it takes the no-countdown branch.
        mProofreadCountDown.append(index, true);
    }

    /**
     * Called when a countdown ends: after one second it flags the index, hides both the countdown
     * and the answer, and redraws the page.
     */
    @Override
    public void subjectProofreadDown(int index) {
        try {
            // The sleep blocks whichever thread delivers this callback for the full second.
            Thread.sleep(1000);
            mProofreadCountDown.append(index, true);
            mQuestionContent.setShowProofreadCountDown(false);
            mQuestionContent.setShowProofreadAnswer(false);
            mView.loadWebViewData(mQuestionContent);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subjectProofreadNext(int countTime, int index) {
        // Only stores the page's remaining time; later setTime pushes send this value minus one.
        mQuestionContent.setShowCountDownTime(countTime);
    }
}
