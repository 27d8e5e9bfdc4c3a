/*
 * Shows one question of several types and manages the handwriting and text views used to answer,
 * correct and annotate it. setQuestion clears the three containers, resets state and stores the
 * question. It then fills null fields and picks a presenter from the entity's type code. That
 * presenter is registered on a shared QTJavaScriptImpl bridge for each JavaScript callback
 * interface it implements, and is then asked to build the view. getQuestion hands back the
 * question from an attached fragment or scene, or else writes the local views' strokes and text
 * into the question's result entities and auto-marks types 1, 2 and 9. Pen, eraser and draw-type
 * changes go through the QTOperateConstant instance and are then broadcast to a fragment or pushed
 * to each handwriting view.
 */
package com.xh.questiontype;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTOperateConstant;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.fragment.ui.impl.QTDoingFragment;
import com.xh.questiontype.inteface.inner.QTIProofreadAble;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckAllChec;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckAllCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckCorrectAll;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckCorrectAllCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjDoing;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjKeyboardDoing;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjProofread;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSingleQuestionCheck;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSubmit;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjWriteCorrect;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjWriteDoing;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheck;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheckCorrect;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheckCorrectAll;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCorrect;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectDoing;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectProofread;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectProofreadDown;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectSingleQuestionCheck;
import com.xh.questiontype.presenter.QTCompletionObjPresenter;
import com.xh.questiontype.presenter.QTCompletionSubjPresenter;
import com.xh.questiontype.presenter.QTJudgePresenter;
import com.xh.questiontype.presenter.QTReadingPresenter;
import com.xh.questiontype.presenter.QTSingleChoicePresenter;
import com.xh.questiontype.presenter.QTSubjectPresenter;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.DrawType;

import java.util.regex.Pattern;

/**
 * 七种题型的题目视图
 */
public class QTQuestionView extends QTBaseView implements QTIProofreadAble {

    /**
     * Created lazily in initView on the first question that has an entity, then kept across later
     * setQuestion calls, so each new presenter registers on this same bridge instance.
     */
    private QTJavaScriptImpl javaScript;
    // 做题时答题区高度级别
    private int mDoingHandWritingViewHeightLevel = 1;


    /**
     * Every constructor resets the shared QTOperateConstant tool state, so creating a view also
     * resets the pen mode and draw type seen by anything else reading that instance.
     */
    public QTQuestionView(Context context) {
        super(context);
        initStates();
    }

    public QTQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStates();
    }

    public QTQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStates();
    }

    public void setQuestion(QTQuestion question) {
        // Old sub-views are removed and state reset before mQuestion is replaced, so initView
        // builds the new question into empty containers.
        postInvalidate();
        removeAllSubView();
        resetState();
        mQuestion = question;
        initView();
    }

    /**
     * 这个方法必须放在setQuestion方法下面
     *
     * @param type 筛选类型，范围0~3，超出范围时按0处理
     */
    public void setFilterType(byte type) {
        // Out-of-range values collapse to 0, e.g. 5 or -1 become 0 and 2 stays 2.
        mFilterStudentAnswer = type < 0 || type > 3 ? 0 : type;
        // getQuestion runs before the rebuild, so with no fragment or scene attached the current
        // strokes are first saved into the question; mQuestion must already be set, as the Javadoc
        // requires.
        setQuestion(getQuestion());
    }

    /**
     * 重置部分状态，避免之前影响新题型加载
     */
    private void resetState() {
        // Clears the flag so a question-area handwriting view shown for the previous question does
        // not carry over to the new one.
        hasTopicHWVShown = false;
    }

    private void removeAllSubView() {
        // Empties the answer list, the question frame and the answer frame, so the presenter can
        // add fresh views to each.
        mAnswerLl.removeAllViews();
        mQuestionFl.removeAllViews();
        mAnswerFl.removeAllViews();
    }

    private void initView() {
        // With no question or no entity nothing is rebuilt, and mPresenter and javaScript keep
        // whatever they held before.
        if (mQuestion != null && mQuestion.getQuestionEntity() != null) {

            // 重要：对字段赋值
            initQuestionData();

            // 初始化JSBridge
            if (javaScript == null) {
                javaScript = new QTJavaScriptImpl(this);
                javaScript.addGetHtmlDataCallBack(this);
                javaScript.addGetHtmlJsonDataCallBack(this);
            }
            // Each question starts from the default content object that is passed to the presenter
            // below.
            questionContent = QTQuestionContent.getDefault();
            // 创建presenter
            switch (mQuestion.getQuestionEntity().getType()) {
                case 1:
                    mPresenter = new QTSingleChoicePresenter(this);
                    break;
                case 2:
                    // Each cast requires the presenter to implement that callback interface,
                    // otherwise a ClassCastException is thrown while the view is being built.
                    mPresenter = new QTCompletionObjPresenter(this);
                    javaScript.addCompletionObjDoingCallBack((QTICompletionObjDoing) mPresenter);
                    javaScript.addCompletionObjCorrectCallBack((QTICompletionObjCorrect) mPresenter);
                    javaScript.addCompletionObjCheckAllCheckCallBack((QTICompletionObjCheckAllChec) mPresenter);
                    javaScript.addCompletionObCheckAllCorrectCallBack((QTICompletionObjCheckAllCorrect) mPresenter);
                    javaScript.addCompletionObjCheckCorrectAllCheckCallBack((QTICompletionObjCheckCorrectAll) mPresenter);
                    javaScript.addCompletionObjCheckCorrectAllCorrectCallBack((QTICompletionObjCheckCorrectAllCorrect) mPresenter);
                    break;
                case 3:
                    mPresenter = new QTCompletionSubjPresenter(this);
                    javaScript.addCompletionSubjSingleQuestionCheck((QTICompletionSubjSingleQuestionCheck) mPresenter);
                    javaScript.addCompletionSubjKeyborkDoingCallBack((QTICompletionSubjKeyboardDoing) mPresenter);
                    javaScript.addCompletionSubjWriteDoingCallBack((QTICompletionSubjWriteDoing) mPresenter);
                    javaScript.addCompletionSubjProofreadCallBack((QTICompletionSubjProofread) mPresenter);
                    javaScript.addCompletionSubjSubmitCallBack((QTICompletionSubjSubmit) mPresenter);
                    javaScript.addCompletionSubjCorrectCallBack((QTICompletionSubjWriteCorrect) mPresenter);
                    break;
                case 4:
                case 7:
                    // Types 4 and 7 share one presenter, which also takes the keyboard-doing
                    // callback that type 3 registers.
                    mPresenter = new QTSubjectPresenter(this);
                    javaScript.addSubjectSingleQuestionCheck((QTISubjectSingleQuestionCheck) mPresenter);
                    javaScript.addSubjectDoingCallBack((QTISubjectDoing) mPresenter);
                    javaScript.addSubjectProofreadCallBack((QTISubjectProofread) mPresenter);
                    javaScript.addSubjectCheckCallBack((QTISubjectCheck) mPresenter);
                    javaScript.addSubjectCorrectAllCallBack((QTISubjectCheckCorrectAll) mPresenter);
                    javaScript.addSubjectCorrectCallBack((QTISubjectCorrect) mPresenter);
                    javaScript.addSubjectCheckCorrectCallBack((QTISubjectCheckCorrect) mPresenter);
                    javaScript.addSubjectProofreadDownCallBack((QTISubjectProofreadDown) mPresenter);
                    javaScript.addCompletionSubjKeyborkDoingCallBack((QTICompletionSubjKeyboardDoing) mPresenter);
                    break;
                case 5:
                    mPresenter = new QTReadingPresenter(this);
                    break;
                case 9:
                    mPresenter = new QTJudgePresenter(this);
                    break;
            }
            // Only scene type 9 touches the question frame; in other scenes its click listener and
            // enabled state are left as earlier code set them.
            if (mQuestion.getSceneType() == 9) {
                if (mQuestion.getQuestionEntity().getType() != 1) {// 非选择题整个题区域可点击
                    mQuestionFl.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Forwards the click with position 0 plus the entity's hoId and type;
                            // nothing happens if no statistics listener is set.
                            if (mQTIStatisticsClickListener != null)
                                mQTIStatisticsClickListener.onClick(v, 0, mQuestion.getQuestionEntity().getHoId(), mQuestion.getQuestionEntity().getType());
                        }
                    });
                    mQuestionFl.setEnabled(true);
                } else {// 选择题完全禁掉点击事件
                    mQuestionFl.setEnabled(false);
                }
            }
            if (mPresenter != null) {
                // The presenter receives the default content and the shared bridge and sets up the
                // views for the current state.
                mPresenter.initViewStatus(questionContent, javaScript);
            }
        }
    }

    private void initStates() {
        // Mode 0 and CURVE are the starting tool state that setPaintOrEraser and setDrawType later
        // change.
        QTOperateConstant.getInstance().setPaintOrErase(0);
        QTOperateConstant.getInstance().setDrawType(DrawType.CURVE);
    }

    /**
     * 需要给可能为空的字段赋值，防止保存的时候NullPoint
     */
    private void initQuestionData() {
        // Each of the four fields gets an empty object only when null, so existing data is kept.
        if (mQuestion.getCorrectWriting() == null) {
            mQuestion.setCorrectWriting(new QTResultEntity());
        }
        if (mQuestion.getResultArray() == null) {
            mQuestion.setResultArray(new SparseArray<QTResultEntity>());
        }
        if (mQuestion.getStudentAnswerArray() == null) {
            mQuestion.setStudentAnswerArray(new SparseArray<QTStudentAnswerEntity>());
        }
        if (mQuestion.getTopicWriting() == null) {
            mQuestion.setTopicWriting(new QTResultEntity());
        }
    }

    /**
     * 返回前获取设置的答案
     */
    public QTQuestion getQuestion() {
        // An attached fragment or scene owns the answer, so none of the local saving or
        // auto-marking below runs.
        if (mBaseFragment != null) {
            return mBaseFragment.getQuestion();
        }
        if (mBaseScene != null) {
            return mBaseScene.getQuestion();
        }

        // Answer strokes go into the result entity at the presenter's current index, with null
        // strokes stored as ""; mPresenter must be non-null here.
        if (mAnswerHandWritingView != null && mQuestion.getResultArray() != null) {
            saveStroke(mQuestion.getResultArray().get(mPresenter.getCurrentIndex()),
                    mAnswerHandWritingView.getStrokes() == null ? "" : mAnswerHandWritingView.getStrokes());
        }
        // Marks types 1, 2 and 9 from the stuReply values stored at this point.
        autoProofread();
        // On the student side this writes the same field of the same entity as the handwriting
        // save above, so when both views exist the typed text is what remains.
        if (mEditText != null && mEditText.getText() != null && mQuestion.getResultArray() != null) {
            saveStroke(mQuestion.getResultArray().get(mPresenter.getCurrentIndex()), mEditText.getText().toString());
        }
        if (mQuestionHandWritingView != null) {
            // Question-area writing is stored in the question-wide topic writing entity rather
            // than in a per-index result.
            saveStroke(mQuestion.getTopicWriting(),
                    mQuestionHandWritingView.getStrokes() != null ? mQuestionHandWritingView.getStrokes() : "");
        }

        if (mCorrectHandWritingView != null) {
            // Correction writing is likewise stored once per question in the correct-writing
            // entity.
            saveStroke(mQuestion.getCorrectWriting(),
                    mCorrectHandWritingView.getStrokes() != null ? mCorrectHandWritingView.getStrokes() : "");
        }
        // 保存各学生答案上的手写批注
        if ((mQuestion.getSceneType() == 9
                || mQuestion.getSceneType() == 11)) {
            if (mCheckHWList != null) {
                for (int i = 0; i < mQuestion.getStudentAnswerArray().size(); i++) {
                    if (mCheckHWList.get(i) != null) {
                        int hoid = mQuestion.getStudentAnswerArray().keyAt(i);
                        saveStroke(
                                mQuestion.getStudentAnswerArray().get(hoid).getResultEntitySparseArray().get(mQuestion.getSelectedIndex())
                                ,
                                mCheckHWList.get(i).getStrokes() != null ? mCheckHWList.get(i).getStrokes() : "");
                    }
                }
            }
        } else if (mCorrectHandWritingViewArray != null) {
            for (int i = 0; i < mCorrectHandWritingViewArray.size(); i++) {
            }
        }
        return mQuestion;
    }

    private String removeBlank(String json) {
        // Returns "" for null input.
        String dest = "";
        if (json != null) {
            // Removes all whitespace, including carriage returns and line feeds, e.g. " a b\n"
            // becomes "ab"; the pattern is compiled on each call.
            Pattern p = Pattern.compile("\\s*|\r|\n");
            dest = p.matcher(json).replaceAll("");
        }
        return dest;
    }

    /**
     * Marks each result entity 1 when the student reply matches the stored answer and 2 otherwise;
     * other type codes are not touched.
     */
    private void autoProofread() {
        if (mQuestion.getQuestionEntity() != null) {
            switch (mQuestion.getQuestionEntity().getType()) {
                case 2:
                case 1:
                case 9:
                    SparseArray<QTResultEntity> resultArray = mQuestion.getResultArray();
                    // No results means nothing to mark.
                    if (resultArray == null || resultArray.size() == 0) return;

                    for (int i = 0; i < resultArray.size(); i++) {
                        // Looks up key i, so only keys 0 to size-1 are visited and a missing key
                        // yields null.
                        QTResultEntity qtResultEntity = resultArray.get(i);

                        // 1.获取正确答案
                        String questionAnswer = null;
                        // 2.获取学生答案
                        String stuReply = null;
                        /**
                         * 客户端自判正误
                         * setResult(1)正确
                         * setResult(2)错误
                         */
                        if (qtResultEntity != null) {
                            questionAnswer = qtResultEntity.getQuestionAnswer();
                            stuReply = qtResultEntity.getStuReply();
                            // Every listed apostrophe variant is turned into "&#39;", which
                            // Html.fromHtml later decodes back to a plain apostrophe before the
                            // comparison.
                            String[] dictionaries = new String[]{"'", "’", "’", "'", "＇"};
                            // 将学生答案中的各种单引号统一替换为&#39;
                            if (!TextUtils.isEmpty(stuReply)) {
                                for (String dictionary : dictionaries) {
                                    if (stuReply.contains(dictionary)) {
                                        stuReply = stuReply.replaceAll(dictionary, "&#39;");
                                    }
                                }
                            }
                        }
                        // A missing answer or reply is marked wrong; a null entity is simply
                        // skipped.
                        if (questionAnswer == null || stuReply == null) {
                            if (qtResultEntity != null) {
                                qtResultEntity.setResult((byte) 2);
                            }
                            continue;
                        }
                        /**
                         * 题目答案可能有多个，以"/"分隔，任一匹配即为正确
                         */
                        String delims = "/";
                        // Any "/" splits the answer into alternatives, e.g. answer "colour/color"
                        // and reply "Color" match on the second token and give 1.
                        if (questionAnswer.contains(delims)) {
                            String[] tokens = questionAnswer.split(delims);//题目答案集合
                            boolean isRight = false;// 自动批注结果是否为正确
                            for (String token : tokens) {
                                // Both sides are trimmed, HTML-decoded and stripped of all
                                // whitespace before a case-insensitive compare, e.g. reply "don’t"
                                // became "don&#39;t" and decodes to "don't".
                                String currentQuestionReplay = removeBlank(Html.fromHtml(token.trim()).toString());//题目答案信息
                                String currentStuReply = removeBlank(Html.fromHtml(stuReply.trim()).toString());//学生作答信息
                                if (currentQuestionReplay.equalsIgnoreCase(currentStuReply)) {
                                    isRight = true;
                                    // qtResultEntity is non-null here, since stuReply is only set
                                    // when the entity exists.
                                    qtResultEntity.setResult((byte) 1);
                                    break;
                                }
                            }
                            if (!isRight)
                                qtResultEntity.setResult((byte) 2);
                            continue;
                        }
                        /**
                         * qtResultEntity.setResult((byte) ?);
                         * 1   对
                         * 2   错
                         */
                        String currentQuestionReplay = removeBlank(Html.fromHtml(questionAnswer.trim()).toString());// 题目答案信息
                        String currentStuReply = removeBlank(Html.fromHtml(stuReply.trim()).toString());// 学生作答信息
                        if (currentQuestionReplay.equalsIgnoreCase(currentStuReply)) {
                            qtResultEntity.setResult((byte) 1);
                        } else {
                            qtResultEntity.setResult((byte) 2);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 设置当前是橡皮还是画笔
     *
     * @param paintOrEraser 画笔或橡皮
     */
    public void setPaintOrEraser(int paintOrEraser) {
        // The shared value is set first, so the views refreshed below or by the fragment read the
        // new mode.
        QTOperateConstant.getInstance().setPaintOrErase(paintOrEraser);
        if (mBaseFragment != null) {
            // With a fragment attached, a local broadcast tells it to refresh its own views
            // instead of this view touching them.
            Intent localIntent = new Intent("ACTION_UPDATE_FRAGMENT");
            localIntent.putExtra("BROADCAST_TYPE", "PAINT_OR_ERASER");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(localIntent);
        } else {
            if (mBaseScene != null) {
                mBaseScene.resetHandWriteViewPaintOrEraser();
            }
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mAnswerHandWritingView);
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mCorrectHandWritingView);
            QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mQuestionHandWritingView);
            if (mCorrectHandWritingViewArray != null) {
                for (int i = 0; i < mCorrectHandWritingViewArray.size(); i++) {
                    QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mCorrectHandWritingViewArray.get(i));
                }
            }
            if (mCheckHWList != null) {
                // Loops over the student-answer count and skips null entries, so mQuestion must be
                // set whenever mCheckHWList is non-null.
                for (int i = 0; i < mQuestion.getStudentAnswerArray().size(); i++) {
                    if (mCheckHWList.get(i) != null) {
                        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mCheckHWList.get(i));
                    }
                }
            }
        }
    }

    /**
     * 设置手写的画笔画法
     */
    public void setDrawType(DrawType drawType) {
        // Same flow as setPaintOrEraser, with the broadcast type "DRAW_TYPE".
        QTOperateConstant.getInstance().setDrawType(drawType);
        if (mBaseFragment != null) {
            Intent localIntent = new Intent("ACTION_UPDATE_FRAGMENT");
            localIntent.putExtra("BROADCAST_TYPE", "DRAW_TYPE");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(localIntent);
        } else {
            if (mBaseScene != null) {
                mBaseScene.resetHandWriteViewDrawType();
            }
            QTHandWriteViewFactor.resetHandWriteViewDrawType(mAnswerHandWritingView);
            QTHandWriteViewFactor.resetHandWriteViewDrawType(mCorrectHandWritingView);
            QTHandWriteViewFactor.resetHandWriteViewDrawType(mQuestionHandWritingView);
            if (mCorrectHandWritingViewArray != null) {
                for (int i = 0; i < mCorrectHandWritingViewArray.size(); i++) {
                    QTHandWriteViewFactor.resetHandWriteViewDrawType(mCorrectHandWritingViewArray.get(i));
                }
            }

            if (mCheckHWList != null) {
                for (int i = 0; i < mQuestion.getStudentAnswerArray().size(); i++) {
                    if (mCheckHWList.get(i) != null) {
                        QTHandWriteViewFactor.resetHandWriteViewDrawType(mCheckHWList.get(i));
                    }
                }
            }
        }
    }

    /**
     * 增加做题区域高度
     */
    public void addDoTopicArea() {
        // Only a QTDoingFragment handles the resize itself; any other fragment falls through to
        // resizing the local answer view.
        if (mBaseFragment != null && mBaseFragment instanceof QTDoingFragment) {
            ((QTDoingFragment) mBaseFragment).addDoTopicArea();
        } else {
            if (mAnswerHandWritingView != null) {
                // Starts from the view's real height, so a height set elsewhere is respected, e.g.
                // level 2 becomes 3, and at 3 it stays 3.
                mDoingHandWritingViewHeightLevel = getCurrentHeightLevel();
                mDoingHandWritingViewHeightLevel += 1;
                if (mDoingHandWritingViewHeightLevel > 3) mDoingHandWritingViewHeightLevel = 3;
                setDoingHandWriteViewHeightLevel(mDoingHandWritingViewHeightLevel);
            }
        }
    }

    /**
     * 获取当前做题手写区域高度级别（1~3）
     */
    private int getCurrentHeightLevel() {
        // Above DEFAULT_HEIGHT+10 counts as 2 and above 2×DEFAULT_HEIGHT+10 as 3; e.g. if
        // DEFAULT_HEIGHT were 200, a height of 400 is above 210 but not above 410, so it gives 2.
        return mAnswerHandWritingView != null &&
                mAnswerHandWritingView.getmHeight() >
                        QTHandWriteViewFactor.DEFAULT_HEIGHT + 10 ?
                mAnswerHandWritingView.getmHeight() >
                        QTHandWriteViewFactor.DEFAULT_HEIGHT * 2 + 10 ?
                        3 : 2 : 1;
    }

    /**
     * 减少做题区域高度
     */
    public void reduceDoTopicArea() {
        if (mBaseFragment != null && mBaseFragment instanceof QTDoingFragment) {
            ((QTDoingFragment) mBaseFragment).reduceDoTopicArea();
        } else {
            if (mAnswerHandWritingView != null) {
                // Mirror of addDoTopicArea with a floor of 1, e.g. level 1 stays 1.
                mDoingHandWritingViewHeightLevel = getCurrentHeightLevel();
                mDoingHandWritingViewHeightLevel -= 1;
                if (mDoingHandWritingViewHeightLevel < 1) mDoingHandWritingViewHeightLevel = 1;
                setDoingHandWriteViewHeightLevel(mDoingHandWritingViewHeightLevel);
            }
        }
    }

    /**
     * 设置做题状态区域手写区域高度；高度=DEFAULT_HEIGHT*level
     *
     * @param level 范围1~3
     */
    private void setDoingHandWriteViewHeightLevel(int level) {
        // Resizing applies only in scene type 1 with both a question and an answer view; otherwise
        // it logs and returns.
        if (mQuestion == null || mAnswerHandWritingView == null ||
                1 != mQuestion.getSceneType()) {
            XHLog.e("设置做题区域高度", "设置做题区域高度失败,只有做题状态才能使用");
            return;
        }
        // 获取当前所有参数
        mAnswerHandWritingView.getStrokes();
        // Eraser mode and the draw type are read before the resize so they can be re-applied to
        // the view after it.
        boolean isRubber = mAnswerHandWritingView.isRubber();
        DrawType drawType = mAnswerHandWritingView.getDrawType();

        // 设定高度
        level = level < 1 ? 1 : level;
        level = level > 3 ? 3 : level;
        ViewGroup.LayoutParams layoutParams = mAnswerHandWritingView.getLayoutParams();
        // Height is a whole multiple of the default, e.g. level 2 gives 2×DEFAULT_HEIGHT.
        layoutParams.height = QTHandWriteViewFactor.DEFAULT_HEIGHT * level;
        mAnswerHandWritingView.setLayoutParams(layoutParams);

        if (isRubber) {
            mAnswerHandWritingView.setToRubber();
        }
        // CURVE is not re-applied; any other captured draw type is.
        if (drawType != DrawType.CURVE) {
            mAnswerHandWritingView.setDrawType(drawType);
        }
    }

    @Override
    public short proofread() {
        // Delegates to the presenter when it implements QTIProofreadAble, otherwise returns 10000.
        return mPresenter != null && mPresenter instanceof QTIProofreadAble ?
                ((QTIProofreadAble) mPresenter).proofread() : (short) 10000;
    }

    /**
     * 保存笔迹
     *
     * @param data     原先可能存在的笔迹参数
     * @param newData  要保存的新的笔迹、文字参数
     */
    private QTResultEntity saveStroke(QTResultEntity data, String newData) {
        // A null entity is replaced by a new one, which is filled and returned.
        if (data == null) {
            data = new QTResultEntity();
        }
        // Client type 0 writes stuReply; type 1 writes questionLabel in scene 10 and
        // teacherWriting in other scenes; any other client type leaves the entity unchanged.
        switch (mQuestion.getAppClientType()) {// 由发起端标识判断学生端/老师端
            // 学生端
            case 0:
                data.setStuReply(newData);
                break;
            // 老师端
            case 1:
                switch (mQuestion.getSceneType()) {// 由场景类型判断保存到哪个字段
                    case 10:
                        data.setQuestionLabel(newData);
                        break;
                    // 其他场景保存老师笔迹
                    default:
                        data.setTeacherWriting(newData);
                        break;
                }
                break;
        }
        return data;
    }
}
