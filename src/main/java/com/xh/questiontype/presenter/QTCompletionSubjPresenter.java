/*
 * Builds the answer area of a QTQuestionView for a question that keeps one result entry per blank,
 * once for each display stage: doing, proofreading, correcting, submitting, checking and
 * finishing. It also answers the per-blank callbacks raised by the question's web page. Most init
 * methods first call the base-class initialiser and then add views to mView.mAnswerLl or
 * mView.mQuestionFl according to inputMode, where 1 shows keyboard replies as text and 2 shows
 * handwriting as stroke images over a lined background. Per-blank data lives in the question's
 * result array, keyed by blank index, and the inherited currentIndex and preIndex track which
 * blank is active. The teacher's single-question check list pages student answers ten at a time
 * and keeps each shown red-pen pad in mView.mCheckHWList, so its strokes can be saved before the
 * selected blank changes.
 */
package com.xh.questiontype.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.xh.questiontype.factor.QTEditTextViewFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTImageViewFactor;
import com.xh.questiontype.factor.QTProofreadResultViewFactor;
import com.xh.questiontype.factor.QTProofreadViewFactor;
import com.xh.questiontype.factor.QTReCheckFactor;
import com.xh.questiontype.factor.QTSingleQuestionCheckFactor;
import com.xh.questiontype.factor.QTTextViewFactor;
import com.xh.questiontype.inteface.inner.QTIProofreadView;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjKeyboardDoing;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjProofread;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSingleQuestionCheck;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSubmit;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjWriteCorrect;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjWriteDoing;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * Implements all six completion callback interfaces, so this one object handles keyboard input,
 * handwriting blank switches, proofreading taps, submit and correction callbacks, each for a given
 * blank index.
 */
public class QTCompletionSubjPresenter extends QTBasePresenter implements QTICompletionSubjKeyboardDoing,
        QTICompletionSubjWriteDoing, QTICompletionSubjProofread, QTICompletionSubjSubmit, QTICompletionSubjWriteCorrect,
        QTICompletionSubjSingleQuestionCheck {

    /**
     * Countdown label that the proofreading timer rewrites on each tick and removes from
     * mView.mAnswerLl when time runs out.
     */
    private TextView proofreadCountDownTv;
    /**
     * Result icon of each blank, keyed by blank index. It is created on the first put while the
     * proofreading rows are built, and saveProofreadResult changes the icons later; until then it
     * stays null.
     */
    private SparseArray<ImageView> proofreadViewArray;

    /* 当前作答方式（1：键盘，2：手写） */
    private int inputMode;
    /* 当前页码 */
    private int pageNum = 0;
    /* 当前item */
    private int currentItem = 0;

    /**
     * Input mode is read once here from the question entity. The init methods branch on this copy,
     * while changeIndex and completionSubjWriteDoing read the entity again each time.
     */
    public QTCompletionSubjPresenter(QTQuestionView view) {
        super(view);
        inputMode = mView.mQuestion.getQuestionEntity().getInputMode();
    }

    /* 初始化展示试题 */
    @Override
    public void initShowView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        // Show mode adds nothing beyond what the base class builds.
        super.initShowView(dataForShow, javaScriptImpl);
    }

    /* 初始化布置试题 */
    @Override
    public void initAssignView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initAssignView(dataForShow, javaScriptImpl);
        // While assigning, the topic pad shows the question label's strokes, and it is cleared
        // with null when there is no label.
        if (mView.mQuestion.getTopicWriting().getQuestionLabel() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getQuestionLabel());
        } else {
            mView.setTopicChirography(null);
        }
    }

    /* 初始化作答试题 */
    @Override
    public void initDoingView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initDoingView(dataForShow, javaScriptImpl);

        // The question label, when present, is drawn as an image into the question frame; the
        // student's own topic strokes go onto the topic pad just below.
        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getQuestionLabel() != null) {
            String chirography = mView.mQuestion.getTopicWriting().getQuestionLabel();
            QTImageViewFactor.addImageView(mView.getContext(), chirography, mView.mQuestionFl);
        }

        // The topic pad is seeded with the student's earlier topic strokes, or cleared with null
        // when the question has no topic writing entity.
        if (mView.mQuestion.getTopicWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getStuReply());
        } else {
            mView.setTopicChirography(null);
        }
        // The web page is loaded only after the topic layers are in place.
        mView.loadWebViewData(dataForShow);

        // Only handwriting mode (2) adds an answer area here; any other mode leaves mAnswerLl as
        // the base class built it.
        switch (inputMode) {
            case 2://手写输入法
                writeDoing();
                break;

            default://键盘输入法或其他
                break;
        }

    }

    /* 手写输入法进行作答 */
    private void writeDoing() {
        // Builds, top to bottom: a grey separator of size 7, a frame with the lined background, an
        // optional reference image and the student's pad, then a closing separator of the same
        // size.
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 7));

        FrameLayout answerFl = new FrameLayout(mView.getContext());
        answerFl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The background goes into the frame first, so later children such as the reference image
        // and the pad draw over it.
        QTImageViewFactor.addImageViewWithBackground(mView.getContext(), R.drawable.qt_zuoti_handwriting_repeat_bg,
                answerFl);

        String answerImage = mView.mQuestion.getQuestionEntity().getAnswerImage();
        // A reference image, when the question has one, is capped at DEFAULT_HEIGHT tall and half
        // the screen wide (540 px on a 1080 px wide screen). setAdjustViewBounds keeps its aspect
        // ratio within those caps, and it is pinned top-left, 10 dp in.
        if (!TextUtils.isEmpty(answerImage)) {
            ImageView answerImg = new ImageView(mView.getContext());
            answerImg.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
            answerImg.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
            answerImg.setAdjustViewBounds(true);
            // Glide fills the view asynchronously, so the frame is laid out before the picture
            // arrives.
            Glide.with(mView.getContext()).load(answerImage).into(answerImg);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = XHDensityUtil.dp2px(10);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            answerFl.addView(answerImg, params);
        }

        // The get with a default entity keeps this check from failing on a missing currentIndex
        // key; the line below reads the real entry only once a stored reply is known to exist.
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(currentIndex,
                new QTResultEntity()).getStuReply() != null) {
            String stuReply = mView.mQuestion.getResultArray().get(currentIndex).getStuReply();
            // The pad is kept in mView.mAnswerHandWritingView, which completionSubjWriteDoing
            // later removes and replaces at the same position when the blank changes.
            mView.mAnswerHandWritingView = QTHandWriteViewFactor.addHandWriteView(answerFl, stuReply);
        } else {
            mView.mAnswerHandWritingView = QTHandWriteViewFactor.addHandWriteView(answerFl, null);
        }

        mView.mAnswerLl.addView(answerFl);
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 7));
    }

    /* 键盘进行作答 */
    private void keyboardDoing() {
        // Keyboard counterpart of writeDoing: an edit text between two separators, prefilled with
        // the current blank's stored reply.
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 7));

        String stuReply = mView.mQuestion.getResultArray().get(currentIndex).getStuReply();
        // A null or empty reply gives an empty field rather than null text.
        if (mView.mQuestion.getResultArray() != null && !TextUtils.isEmpty(stuReply)) {
            //答案不为空，将答案回显到输入框
            mView.mEditText = QTEditTextViewFactor.addEditTextView(mView.mAnswerLl, mView.getContext(), stuReply);
        } else {
            mView.mEditText = QTEditTextViewFactor.addEditTextView(mView.mAnswerLl, mView.getContext(), "");
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins and the padding below are raw pixels, unlike the dp2px values used
        // elsewhere in this file.
        params.topMargin = 15;
        params.bottomMargin = 15;
        mView.mEditText.setLayoutParams(params);
        mView.mEditText.setPadding(20, 10, 0, 10);

        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 7));
    }

    /* 初始化展示批改 */
    @Override
    public void initProofreadView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        // With no blank selected (-1), proofreading starts at blank 0, and the content is given
        // the same index so the two agree.
        if (currentIndex == -1) {
            currentIndex = 0;
            dataForShow.setSubjectChoiceIndex(0);
        }
        // While proofreading, the answers are to be shown; the flag is set before the base
        // initialisation runs.
        mQuestionContent.setShowProofreadAnswer(true);
        super.initProofreadView(dataForShow, javaScriptImpl);
        // The student's topic strokes are drawn as an image over the question frame.
        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getStuReply() != null) {
            String chirography = mView.mQuestion.getTopicWriting().getStuReply();
            QTImageViewFactor.addImageView(mView.getContext(), chirography, mView.mQuestionFl);
        }
        // Mode 1 lists text replies and mode 2 lists stroke images; any other mode adds no answer
        // rows.
        switch (inputMode) {
            case 1://键盘
                keyboardProofread();
                break;
            case 2://手写
                writeProofread();
                break;
            default://选择
                break;
        }
    }

    /* 手写作答批改展示 */
    private void writeProofread() {
        // For each blank, in this order: a result row with mark buttons, a thin separator, a lined
        // frame with the reference image and the student's strokes, then the correct answer.
        mView.mAnswerLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A single thicker separator heads the whole list.
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 10));

        // Keys are read as positions 0 to size-1, so blank i must be the entry stored under key i.
        for (int i = 0; i < mView.getQuestion().getResultArray().size(); i++) {
            LinearLayout proofreadLl = QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl,
                    mView.getContext(), mView.mQuestion, i, new QTIProofreadView() {
                        @Override
                        public void onClick(int index, byte resultType) {
                            if (mView.mQuestion.getResultArray() != null) {
                                mView.mQuestion.getResultArray().get(index).setResult(resultType);
                                mView.load("javascript:updateButtonColor('button" + (index + 1) + "')");
                            }
                        }
                    });

            mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_e4d5d5, 2));


            // The array is created on first use. It then holds each row's result icon under its
            // blank index, so saveProofreadResult can change the icon later.
            if (proofreadViewArray == null) {
                proofreadViewArray = new SparseArray<>();
            }
            proofreadViewArray.put(i, (ImageView) proofreadLl.findViewById(R.id.qt_proofread_result_iv));

            FrameLayout frameLayout = new FrameLayout(mView.getContext());
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);

            // Full width and height with a 5 dp top gap. Because these params are passed to
            // addView below, they replace the layoutParams set on the frame above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, XHDensityUtil.dp2px(5), 0, 0);
            params.gravity = Gravity.TOP | Gravity.LEFT;

            String answerImage = mView.mQuestion.getQuestionEntity().getAnswerImage();
            if (!TextUtils.isEmpty(answerImage)) {
                ImageView answerImg = new ImageView(mView.getContext());
                answerImg.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                answerImg.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
                answerImg.setAdjustViewBounds(true);
                Glide.with(mView.getContext()).load(answerImage).into(answerImg);
                FrameLayout.LayoutParams answerParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                answerParams.leftMargin = XHDensityUtil.dp2px(10);
                answerParams.gravity = Gravity.TOP | Gravity.LEFT;
                frameLayout.addView(answerImg, answerParams);
            }
            // The student's strokes are drawn as an image, not an editable pad, so proofreading
            // only shows them.
            QTResultEntity qtResultEntity = mView.mQuestion.getResultArray().get(i);
            String chirography = qtResultEntity.getStuReply();
            QTImageViewFactor.addImageView(mView.getContext(), chirography, frameLayout);
            // Here the lined background is the frame's own background, whereas writeDoing adds it
            // as an image child.
            frameLayout.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);
            mView.mAnswerLl.addView(frameLayout, params);
            // The blank's correct answer is listed under its frame.
            QTTextViewFactor.addProofreadAnswerLayout(mView.mAnswerLl, mView.getContext(),
                    qtResultEntity.getQuestionAnswer());
        }
    }

    /* 键盘作答批改展示 */
    private void keyboardProofread() {
        // For each blank, the result row is appended to mAnswerLl first and the frame holding the
        // reply and correct answer follows it.
        mView.mAnswerLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 10));
        for (int i = 0; i < mView.getQuestion().getResultArray().size(); i++) {
            FrameLayout frameLayout = new FrameLayout(mView.getContext());
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);

            SparseArray<QTResultEntity> resultArray = mView.mQuestion.getResultArray();

            QTResultEntity qtResultEntity = null;
            // A missing entity leaves the frame empty, but the row and frame are still added, so
            // the rows stay aligned with blank positions.
            if (resultArray != null) {
                qtResultEntity = resultArray.get(i);
            }
            if (qtResultEntity != null) {

                String stuReply = qtResultEntity.getStuReply();


                QTTextViewFactor.addProofreadStuReplyAndAnswerLayout(frameLayout, mView.getContext(), stuReply,
                        qtResultEntity.getQuestionAnswer());
            }
            // Taps are handled exactly as in the handwriting rows: the mark is stored and button
            // index+1 is recoloured.
            QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(), mView.mQuestion, i,
                    new QTIProofreadView() {
                        @Override
                        public void onClick(int index, byte resultType) {
                            if (mView.mQuestion.getResultArray() != null) {
                                mView.mQuestion.getResultArray().get(index).setResult(resultType);
                                mView.load("javascript:updateButtonColor('button" + (index + 1) + "')");
                            }
                        }
                    });
            if (proofreadViewArray == null) {
                proofreadViewArray = new SparseArray<>();
            }
            proofreadViewArray.put(i, (ImageView) frameLayout.findViewById(R.id.qt_proofread_result_iv));

            mView.mAnswerLl.addView(frameLayout);
        }
    }

    /* 保存批改结果 */
    private void saveProofreadResult(int index, byte resultType) {
        // Stores the mark on the blank, then swaps its cached icon: 1 shows the right mark, 2 the
        // wrong mark, and any other value keeps the current icon.
        if (mView.mQuestion.getResultArray() != null) {
            mView.mQuestion.getResultArray().get(index).setResult(resultType);
        }

        // Icons exist only after a proofreading list has been built; before that, only the data is
        // updated.
        if (proofreadViewArray != null && proofreadViewArray.get(index) != null) {
            switch (resultType) {
                case 1://全对
                    proofreadViewArray.get(index).setImageResource(R.mipmap.btn_right_small);
                    break;
                case 2://全错
                    proofreadViewArray.get(index).setImageResource(R.mipmap.btn_wrong_small);
                    break;
                default://未批改
                    break;
            }
        }
    }

    /* 初始化展示纠错内容 */
    @Override
    public void initCorrectView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initCorrectView(dataForShow, javaScriptImpl);
        // Correction always starts at blank 0.
        currentIndex = 0;
        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getStuReply() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        }
        // One params object with a 16 dp left margin is reused for both section labels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(XHDensityUtil.dp2px(16), 0, 0, 0);
        QTTextViewFactor.addTextView(mView.mAnswerLl, mView.getContext(),
                mView.getContext().getString(R.string.student_answer), params);
        // Only blanks with a reply get a result row and a reply frame, and no tap listener is
        // passed to the row. A blank without a reply is skipped entirely.
        for (int i = 0; i < mView.getQuestion().getResultArray().size(); i++) {
            if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(i).getStuReply() != null) {
                QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(), mView.mQuestion, i, null);

                FrameLayout frameLayout = new FrameLayout(mView.getContext());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                frameLayout.setLayoutParams(layoutParams);

                // mAnswerLl is reset to full width and wrap-content height on each pass, so its
                // size follows however many rows are added.
                mView.mAnswerLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                switch (inputMode) {
                    case 1://键盘
                        addStuKeyboardAnswer(i, frameLayout);
                        break;
                    case 2://手写
                        addStuWriteAnswer(i, frameLayout);
                        break;
                    default://选择
                        break;
                }

                mView.mAnswerLl.addView(frameLayout);
            }
        }

        QTTextViewFactor.addTextView(mView.mAnswerLl, mView.getContext(),
                mView.getContext().getString(R.string.student_correct), params);
        // A null correction becomes "", so the correction pad starts blank; the pad is kept in
        // mCorrectHandWritingView.
        String correctStore = mView.mQuestion.getCorrectWriting().getStuReply();
        if (correctStore == null) {
            correctStore = "";
        }
        mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerLl, correctStore);
    }

    /* 初始化提交作答内容 */
    @Override
    public void initSubmitView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initSubmitView(dataForShow, javaScriptImpl);
        // Submit view always starts at blank 0.
        currentIndex = 0;

        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getStuReply() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        }
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 10));
        // The whole list is skipped when the result array is null or empty.
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().size() > 0) {
            for (int i = 0; i < mView.mQuestion.getResultArray().size(); i++) {
                FrameLayout frameLayout = new FrameLayout(mView.getContext());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                frameLayout.setLayoutParams(layoutParams);
                QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(), mView.mQuestion, i, null);

                // 判断该学生的结果的作答方式，然后设置不同的背景
                if (mView.mQuestion.getResultArray().get(i).getInputMode() == 2) {
                    frameLayout.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);
                }

                mView.mAnswerLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Reply rendering follows the presenter's input mode, while the background above
                // and the trailing separator below follow each result's own mode. A result stored
                // as handwriting therefore gets the lined background even when the presenter is in
                // keyboard mode.
                switch (inputMode) {
                    case 1://键盘
                        addStuKeyboardAnswer(i, frameLayout);
                        break;
                    case 2://手写
                        // In handwriting mode a thin separator sits between the result row and the
                        // frame.
                        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_e4d5d5,
                                2));
                        addStuWriteAnswer(i, frameLayout);
                        break;
                    default://选择
                        break;
                }

                mView.mAnswerLl.addView(frameLayout);
                // 如果这个学生结果是键盘作答，需要在学生作答下面添加分割线
                if (mView.mQuestion.getResultArray().get(i).getInputMode() == 1) {
                    mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_e4d5d5, 2));
                }
            }
        }
    }

    /* 添加学生键盘输入的作答 */
    private void addStuKeyboardAnswer(int i, ViewGroup frameLayout) {
        // Adds blank i's reply as a text view into the given container; nothing is added when the
        // array or the entry is missing.
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(i) != null) {
            String stuAnswer = mView.mQuestion.getResultArray().get(i).getStuReply();
            QTTextViewFactor.addStuReplyView(frameLayout, mView.getContext(), stuAnswer);
        }
    }

    /* 添加学生手写输入的作答 */
    private void addStuWriteAnswer(int i, ViewGroup frameLayout) {
        // Adds blank i's strokes as an image into the given container, with the same null checks
        // as the keyboard version.
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(i) != null) {
            String stuAnswer = mView.mQuestion.getResultArray().get(i).getStuReply();
            mView.addAnswerImageView(frameLayout, stuAnswer);
        }
    }

    /* 初始化检查题目 */
    @Override
    public void initCheckView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        // Runs the base submit initialisation, then starts at blank 0.
        super.initSubmitView(dataForShow, javaScriptImpl);
        currentIndex = 0;
        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getStuReply() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        }
        // The teacher's topic strokes are loaded onto the topic pad; without them the pad is
        // cleared with null.
        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
        } else {
            mView.setTopicChirography(null);
        }
        mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 10));
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().size() > 0) {
            for (int i = 0; i < mView.mQuestion.getResultArray().size(); i++) {
                FrameLayout frameLayout = new FrameLayout(mView.getContext());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                frameLayout.setLayoutParams(layoutParams);
                // Every frame gets the lined background, whatever the mode.
                frameLayout.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);

                mView.mAnswerLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // Unlike the submit view, the result row is placed inside each frame, so the
                // teacher's red pad added later stacks over both the row and the reply.
                QTProofreadResultViewFactor.addProofreadResultView(frameLayout, mView.getContext(), mView.mQuestion, i,
                        null);

                switch (inputMode) {
                    case 1://键盘
                        addStuKeyboardAnswer(i, frameLayout);
                        break;
                    case 2://手写
                        addStuWriteAnswer(i, frameLayout);
                        break;
                    default://选择
                        break;
                }
                mView.mAnswerLl.addView(frameLayout);
                // Each frame gets a red pad seeded with that blank's teacher strokes.
                // mAnswerHandWritingView is overwritten on each pass and ends up pointing at the
                // last blank's pad.
                if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(i).getTeacherWriting() != null) {
                    mView.mAnswerHandWritingView = mView.addAnswerHandWriteView(frameLayout,
                            mView.mQuestion.getResultArray().get(i).getTeacherWriting(), QTConstants.PenColor.RED);
                } else {
                    mView.mAnswerHandWritingView = mView.addAnswerHandWriteView(frameLayout, null,
                            QTConstants.PenColor.RED);
                }
            }
        }
    }

    /* 初始化检查所有题目 */
    @Override
    public void initCheckAllView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckAllView(dataForShow, javaScriptImpl);
        // The red pen is set before the teacher's topic strokes are loaded onto the topic pad.
        mView.setPenColor(QTConstants.PenColor.RED);
        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getTeacherWriting());
        } else {
            mView.setTopicChirography(null);
        }
    }

    /* 初始化检查单个 */
    @Override
    public void initCheckSingleView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckSingleView(dataForShow, javaScriptImpl);
    }

    /** 创建统计数据的Layout */
    private void createStatisticsViews() {
        //答案列表
        SparseArray<QTStatisticsEntity> answers = mView.mQuestion.getStatisticsArray();
        // Nothing is drawn for a null or empty statistics array.
        if (answers == null || answers.size() == 0) {
            return;
        }

        // Positions 0 to size-1 are read as keys, as elsewhere in this file.
        int statisticsCount = answers.size();
        for (int i = 0; i < statisticsCount; i++) {
            final int index = i;
            QTStatisticsEntity topicInfoEntity = answers.get(i);
            final LinearLayout layout =
                    QTSingleQuestionCheckFactor.addSingleQuestionCheckView(mView.mAnswerLl, topicInfoEntity,
                            mView.getContext(), index);
            // The row's position is stored as a tag and read back when the row is clicked.
            layout.setTag(R.id.qt_tv_sort, index);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) layout.getTag(R.id.qt_tv_sort);
                    // A click passes the clicked view, the row position, the entity's getHoId
                    // value and the question type to the view's statistics listener. It does
                    // nothing while no listener is set.
                    if(mView.mQTIStatisticsClickListener!=null){
                        mView.mQTIStatisticsClickListener.onClick(v,index,mView.mQuestion.getQuestionEntity().getHoId(),mView.mQuestion.getQuestionEntity().getType());
                    }

                }
            });
            // Every row, the last one included, is followed by a 1 px gray line.
            if (i < answers.size()) {
                View view = new View(mView.getContext());
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(mView.getResources().getColor(R.color.gray));
                mView.mAnswerLl.addView(view);
            }
        }
    }

    /* 初始化完成内容 */
    @Override
    public void initFinishView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initFinishView(dataForShow, javaScriptImpl);
        // 添加总题
        QTResultEntity handleResultEntity = mView.mQuestion.getTopicWriting();
        // Both the student's and the teacher's topic strokes are layered as images in the question
        // frame, student first, so the teacher's strokes draw on top.
        if (handleResultEntity != null) {
            QTImageViewFactor.addImageView(mView.getContext(), handleResultEntity.getStuReply(), mView.mQuestionFl);
            QTImageViewFactor.addImageView(mView.getContext(), handleResultEntity.getTeacherWriting(), mView.mQuestionFl);
        }

        SparseArray<QTResultEntity> answerResultList = mView.getQuestion().getResultArray();
        // Mode 1 lists text replies and mode 2 lists stroke images; any other mode adds no answer
        // rows.
        switch (inputMode) {
            case 1://键盘
                keyboardFinish(answerResultList);
                break;
            case 2://手写
                writeFinish(answerResultList);
                break;
            default://选择
                break;
        }
    }

    /* 手写 */
    private void writeFinish(SparseArray<QTResultEntity> answerResultList) {
        // For each non-null result: a separator, the result row, a thin separator, then a lined
        // frame that stacks the reference image, the student's strokes and the teacher's strokes
        // in that order.
        if (answerResultList != null && answerResultList.size() > 0) {
            for (int i = 0; i < answerResultList.size(); i++) {
                QTResultEntity answerResultEntity = answerResultList.get(i);
                if (answerResultEntity != null) {

                    mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 10));
                    // Full width and height with a 5 dp top gap, applied when the frame is added
                    // below.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, XHDensityUtil.dp2px(5), 0, 0);

                    QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(),
                            mView.mQuestion, i, null);

                    mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_e4d5d5, 2));

                    FrameLayout answerFl = new FrameLayout(mView.getContext());
                    answerFl.setBackgroundResource(R.drawable.qt_zuoti_handwriting_repeat_bg);
                    String answerImage = mView.mQuestion.getQuestionEntity().getAnswerImage();
                    if (!TextUtils.isEmpty(answerImage)) {
                        ImageView answerImg = new ImageView(mView.getContext());
                        answerImg.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
                        answerImg.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
                        answerImg.setAdjustViewBounds(true);
                        FrameLayout.LayoutParams answerImageParams =
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT);
                        answerImageParams.leftMargin = XHDensityUtil.dp2px(10);
                        answerImageParams.gravity = Gravity.TOP | Gravity.LEFT;
                        Glide.with(mView.getContext()).load(answerImage).into(answerImg);
                        answerFl.addView(answerImg, answerImageParams);
                    }
                    QTImageViewFactor.addImageView(mView.getContext(), answerResultEntity.getStuReply(), answerFl);
                    QTImageViewFactor.addImageView(mView.getContext(), answerResultEntity.getTeacherWriting(),
                            answerFl);
                    mView.mAnswerLl.addView(answerFl, params);
                }
            }
        }
    }

    /* 键盘 */
    private void keyboardFinish(SparseArray<QTResultEntity> answerResultList) {
        // Text replies are listed under their result rows; the teacher's strokes go in a separate
        // frame below each reply.
        if (answerResultList != null && answerResultList.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mView.mAnswerLl.setLayoutParams(params);
            mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_cecece, 10));
            for (int i = 0; i < answerResultList.size(); i++) {
                QTResultEntity answerResultEntity = answerResultList.get(i);
                if (answerResultEntity != null) {

                    FrameLayout answerFl = new FrameLayout(mView.getContext());
                    QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(),
                            mView.mQuestion, i, null);
                    QTTextViewFactor.addStuReplyView(mView.mAnswerLl, mView.getContext(),
                            answerResultEntity.getStuReply());
                    QTImageViewFactor.addImageView(mView.getContext(), answerResultEntity.getTeacherWriting(),
                            answerFl);
                    mView.mAnswerLl.addView(answerFl);
                }
                // The thin separator is added for every position, including one whose entity is
                // null.
                mView.mAnswerLl.addView(QTTextViewFactor.addLineView(mView.getContext(), R.color.color_e4d5d5, 2));
            }
        }
    }

    /* 初始化检查纠错内容 */
    @Override
    public void initCheckCorrectView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckCorrectView(dataForShow, javaScriptImpl);
        // The student's topic strokes come first and the teacher's are added after them, so the
        // teacher's draw over them.
        if (mView.mQuestion.getTopicWriting() != null && mView.mQuestion.getTopicWriting().getStuReply() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        }

        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getTeacherWriting());
        }

        // Only blanks with a reply are listed under the student-answer label, as in
        // initCorrectView.
        mView.addTextView(mView.getContext().getString(R.string.student_answer));
        if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().size() > 0) {
            for (int i = 0; i < mView.mQuestion.getResultArray().size(); i++) {
                if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(i).getStuReply() != null) {
                    QTProofreadResultViewFactor.addProofreadResultView(mView.mAnswerLl, mView.getContext(), mView.mQuestion, i, null);

                    FrameLayout frameLayout = new FrameLayout(mView.getContext());
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                    frameLayout.setLayoutParams(layoutParams);

                    mView.mAnswerLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    switch (inputMode) {
                        case 1://键盘
                            addStuKeyboardAnswer(i, frameLayout);
                            break;
                        case 2://手写
                            addStuWriteAnswer(i, frameLayout);
                            break;
                        default://选择
                            break;
                    }

                    mView.mAnswerLl.addView(frameLayout);
                }
            }
        }

        mView.addTextView(mView.getContext().getString(R.string.student_correct));
        // The student's correction is drawn as an image into mAnswerFl, and a pad for the
        // teacher's strokes is then added to the same frame. The pad is seeded with existing
        // teacher strokes, or null when there are none or the correction entity is missing.
        if (mView.mQuestion.getCorrectWriting() != null && mView.mQuestion.getCorrectWriting().getStuReply() != null) {
            mView.addAnswerImageView(mView.mAnswerFl, mView.mQuestion.getCorrectWriting().getStuReply());
        }

        if (mView.mQuestion.getCorrectWriting() != null) {
            if (mView.mQuestion.getCorrectWriting().getTeacherWriting() != null) {
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl,
                        mView.mQuestion.getCorrectWriting().getTeacherWriting());
            } else {
                mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, null);
            }
        } else {
            mView.mCorrectHandWritingView = mView.addAnswerHandWriteView(mView.mAnswerFl, null);
        }
    }

    /* 初始化纠错所有 */
    @Override
    public void initCheckCorrectAllView(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initCheckCorrectAllView(dataForShow, javaScriptImpl);
        // Beyond the base view, only the teacher's topic strokes are added.
        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getTeacherWriting());
        }

    }

    /* 初始化单个纠错 */
    @Override
    public void initSingleQuestionCorrect(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        super.initSingleQuestionCorrect(dataForShow, javaScriptImpl);
    }

    /* 初始化单个检查 */
    @Override
    public void initSingleQuestionCheck(QTQuestionContent dataForShow, QTJavaScriptImpl javaScriptImpl) {
        // Skips the base initialiser and only asks the view to add its single-question check
        // fragment.
        mView.addCheckSingleFragment();
    }


    /** 试题改变的时候 */
    @Override
    public void changeIndex(int position) {
        // The order matters. Teacher strokes from the visible pads are saved under the old
        // selected index before setSelectedIndex moves it; the list is then rebuilt for the new
        // blank from its first student, with a fresh page count.
        saveDataBeforeChangeIndex();
        mView.mQuestion.setSelectedIndex(position);
        mView.mAnswerLl.removeAllViews();
        // The statistics header for the newly selected blank is the first child of the rebuilt
        // list.
        QTSingleQuestionCheckFactor.addSingleQuestionCheckView(mView.mAnswerLl,
                mView.mQuestion.getStatisticsArray().get(mView.mQuestion.getSelectedIndex()),
                mView.getContext());
        pageNum = 0;
        // Input mode is read again from the entity: 1 lists typed replies, and any other value
        // lists handwriting.
        if (mView.mQuestion.getQuestionEntity().getInputMode() == 1) {
            addStuAnswersWithKeyboard(0);
        } else {
            addStuAnswersWithWrite(0);
        }
    }


    /** 点击左右切换保存选中的数据 */
    private void saveDataBeforeChangeIndex() {
        //老师批改时，即使老师不改卷，也要把之前的数据存起来，不然切换的时候就会造成老师批改消失的情况
        if (mView.mCheckHWList != null) {
            // Pad i pairs with student position i because both list builders store each pad under
            // its loop position, and keyAt(i) then finds that student. Positions that were
            // filtered out or not yet paged in have no pad and keep their stored strokes.
            for (int i = 0; i < mView.mQuestion.getStudentAnswerArray().size(); i++) {
                if (mView.mCheckHWList.get(i) != null) {
                    int key = mView.mQuestion.getStudentAnswerArray().keyAt(i);
                    mView.mQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray()
                            .get(mView.mQuestion.getSelectedIndex())
                            .setTeacherWriting(mView.mCheckHWList.get(i).getStrokes());
                }
            }
        }
    }

    /** 添加学生作答(手写) */
    private void addStuAnswersWithWrite(final int position) {
        // Position 0 starts a fresh list, so pads from the previous blank are dropped; later pages
        // add to the same list.
        if (position == 0) {
            mView.mCheckHWList.clear();
        }
        // A page holds ten shown answers. With 25 unfiltered students, the first call shows
        // positions 0-9; at position 10 the count is 10, so it records 10, resets the count and
        // adds a load-more row. Taps then show 10-19 and 20-24. With exactly 10 students the loop
        // ends before the check, so no load-more row appears.
        for (int i = position; i < mView.mQuestion.getStudentAnswerArray().size(); i++) {
            if (pageNum != 10) {
                final int key = mView.mQuestion.getStudentAnswerArray().keyAt(i);
                QTStudentAnswerEntity qtStudentAnswerEntity = mView.mQuestion.getStudentAnswerArray().get(key);
                final QTResultEntity mQTResultEntity = qtStudentAnswerEntity.getResultEntitySparseArray()
                        .get(mView.mQuestion.getSelectedIndex());
                // Filter 1 hides answers marked 2 and filter 2 hides answers marked 1, so unmarked
                // answers show under both. Hidden answers do not count towards the page of ten.
                if (mView.mFilterStudentAnswer == 1) {
                    if (mQTResultEntity.getResult() == 2) {
                        continue;
                    }
                } else if (mView.mFilterStudentAnswer == 2) {
                    if (mQTResultEntity.getResult() == 1) {
                        continue;
                    }
                }
                pageNum++;
                // The student's name sits above the frame, aligned right, with 5 dp margins.
                View nameView =
                        QTTextViewFactor.addTextView(mView.getContext(), qtStudentAnswerEntity.getStuName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.RIGHT;
                layoutParams.setMargins(XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5),
                        XHDensityUtil.dp2px(5));
                mView.mAnswerLl.addView(nameView, layoutParams);

                FrameLayout frameLayout = new FrameLayout(mView.getContext());

                // The frame's layers, bottom to top: the lined background, the student's strokes
                // as an image, the teacher's red pad, and the re-check icon pinned top-right.
                QTImageViewFactor.addImageViewWithBackground(mView.getContext(),
                        R.drawable.qt_zuoti_handwriting_repeat_bg, frameLayout);
                QTImageViewFactor.addImageView(mView.getContext(), mQTResultEntity.getStuReply(), frameLayout);


                HandWritingView checkHandWritingView = QTHandWriteViewFactor.addHandWriteView(frameLayout,
                        mQTResultEntity.getTeacherWriting(),
                        QTConstants.PenColor.RED);
                // Stored under loop position i so saveDataBeforeChangeIndex can pair the pad with
                // keyAt(i).
                mView.mCheckHWList.put(i, checkHandWritingView);

                final ImageView recheckView =
                        QTReCheckFactor.addReCheckView(mView.getContext(), mQTResultEntity.getResult());
                recheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statistics entry is looked up when the icon is tapped, so it belongs
                        // to the blank selected at that moment.
                        QTStatisticsEntity statisticsEntity =
                                mView.mQuestion.getStatisticsArray().get(mView.mQuestion.getSelectedIndex());
                        if (statisticsEntity != null) {
                            int rightCount = statisticsEntity.getRightAnswerCount();
                            int wrongCount = statisticsEntity.getWrongAnswerCount();
                            // Toggles the mark. A 2 becomes 1, and anything else, including an
                            // unmarked 0, becomes 2. The statistics follow the new mark, e.g.
                            // right 5 / wrong 3 becomes 6 / 2 when a wrong answer is flipped.
                            if (mQTResultEntity.getResult() == 2) {
                                mQTResultEntity.setResult((byte) 1);
                                recheckView.setImageResource(R.mipmap.btn_right_small);
                                rightCount++;
                                statisticsEntity.setRightAnswerCount(rightCount);
                                wrongCount--;
                                statisticsEntity.setWrongAnswerCount(wrongCount);
                            } else {
                                if (mQTResultEntity.getResult() == 1) {
                                    rightCount--;
                                }
                                mQTResultEntity.setResult((byte) 2);
                                recheckView.setImageResource(R.mipmap.btn_wrong_small);
                                statisticsEntity.setRightAnswerCount(rightCount);
                                wrongCount++;
                                statisticsEntity.setWrongAnswerCount(wrongCount);
                            }
                        }
                    }
                });
                FrameLayout.LayoutParams recheckParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                recheckParams.gravity = Gravity.TOP | Gravity.RIGHT;
                recheckParams.setMargins(XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5),
                        XHDensityUtil.dp2px(5));
                frameLayout.addView(recheckView,recheckParams);
                mView.mAnswerLl.addView(frameLayout);
            } else {
                // There is only one load-more row at a time, because each tap removes its own row.
                // currentItem therefore still holds this resume point when the row is tapped.
                currentItem = i;
                pageNum = 0;
                final LinearLayout moreView =
                        QTSingleQuestionCheckFactor.addLoadMoreView(mView.mAnswerLl, mView.getContext());
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resumes from the first position not yet shown, then removes this row.
                        // Any load-more row for the next page has already been appended below by
                        // then.
                        addStuAnswersWithWrite(currentItem);
                        mView.mAnswerLl.removeView(moreView);
                    }
                });
                break;
            }
        }
    }

    /** 添加学生作答(键盘) */
    private void addStuAnswersWithKeyboard(final int position) {
        // Position 0 starts a fresh pad list, as in the handwriting builder.
        if (position == 0) {
            mView.mCheckHWList.clear();
        }
        for (int i = position; i < mView.mQuestion.getStudentAnswerArray().size(); i++) {
            // Paging and filtering work exactly as in addStuAnswersWithWrite: ten shown answers
            // per page, with filtered ones not counted.
            if (pageNum != 10) {
                final int key = mView.mQuestion.getStudentAnswerArray().keyAt(i);
                QTStudentAnswerEntity qtStudentAnswerEntity = mView.mQuestion.getStudentAnswerArray().get(key);
                final QTResultEntity mQTResultEntity = qtStudentAnswerEntity.getResultEntitySparseArray()
                        .get(mView.mQuestion.getSelectedIndex());
                if (mView.mFilterStudentAnswer == 1) {
                    if (mQTResultEntity.getResult() == 2) {
                        //错误
                        continue;
                    }
                } else if (mView.mFilterStudentAnswer == 2) {
                    if (mQTResultEntity.getResult() == 1) {
                        //正确
                        continue;
                    }
                }
                pageNum++;
                View nameView =
                        QTTextViewFactor.addTextView(mView.getContext(), qtStudentAnswerEntity.getStuName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.RIGHT;
                layoutParams.setMargins(XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5),
                        XHDensityUtil.dp2px(5));
                mView.mAnswerLl.addView(nameView, layoutParams);

                // Unlike the handwriting list, each answer here is framed by thin lines above and
                // below.
                TextView nameLineTv = QTTextViewFactor.addLineView(mView.getContext(), R.color.color_eaebec, 1);
                mView.mAnswerLl.addView(nameLineTv);

                FrameLayout frameLayout = new FrameLayout(mView.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // The frame's layers, bottom to top: the lined background, the teacher's red pad,
                // and the re-check icon pinned top-right.
                QTImageViewFactor.addImageViewWithBackground(mView.getContext(),
                        R.drawable.qt_zuoti_handwriting_repeat_bg,
                        frameLayout);
                params.setMargins(XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5),
                        XHDensityUtil.dp2px(5));
                HandWritingView checkHandWritingView = QTHandWriteViewFactor.addHandWriteView(frameLayout,
                        mQTResultEntity.getTeacherWriting(),
                        QTConstants.PenColor.RED);
                // Stored under loop position i so saveDataBeforeChangeIndex can pair the pad with
                // keyAt(i).
                mView.mCheckHWList.put(i, checkHandWritingView);

                final ImageView recheckView =
                        QTReCheckFactor.addReCheckView(mView.getContext(), mQTResultEntity.getResult());
                recheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QTStatisticsEntity statisticsEntity =
                                mView.mQuestion.getStatisticsArray().get(mView.mQuestion.getSelectedIndex());
                        if (statisticsEntity != null) {
                            int rightCount = statisticsEntity.getRightAnswerCount();
                            int wrongCount = statisticsEntity.getWrongAnswerCount();
                            // This is the same toggle as in the handwriting list. Flipping a right
                            // mark turns right 5 / wrong 3 into 4 / 4, and marking an unmarked
                            // answer turns 5 / 3 into 5 / 4.
                            if (mQTResultEntity.getResult() == 2) {
                                mQTResultEntity.setResult((byte) 1);
                                recheckView.setImageResource(R.mipmap.btn_right_small);
                                rightCount++;
                                statisticsEntity.setRightAnswerCount(rightCount);
                                wrongCount--;
                                statisticsEntity.setWrongAnswerCount(wrongCount);
                            } else {
                                if (mQTResultEntity.getResult() == 1) {
                                    rightCount--;
                                }
                                mQTResultEntity.setResult((byte) 2);
                                recheckView.setImageResource(R.mipmap.btn_wrong_small);
                                statisticsEntity.setRightAnswerCount(rightCount);
                                wrongCount++;
                                statisticsEntity.setWrongAnswerCount(wrongCount);
                            }
                        }
                    }
                });
                FrameLayout.LayoutParams recheckParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                recheckParams.gravity = Gravity.TOP | Gravity.RIGHT;
                recheckParams.setMargins(XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(5),
                        XHDensityUtil.dp2px(5));
                frameLayout.addView(recheckView,recheckParams);
                mView.mAnswerLl.addView(frameLayout);

                TextView lineTv = QTTextViewFactor.addLineView(mView.getContext(), R.color.color_eaebec, 1);
                mView.mAnswerLl.addView(lineTv);
            } else {
                // The resume point and load-more row work as in the handwriting list.
                currentItem = i;
                pageNum = 0;
                final LinearLayout moreView =
                        QTSingleQuestionCheckFactor.addLoadMoreView(mView.mAnswerLl, mView.getContext());
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addStuAnswersWithKeyboard(currentItem);
                        mView.mAnswerLl.removeView(moreView);
                    }
                });
                break;
            }
        }
    }

    /* 键盘作答试题 */
    @Override
    public void completionSubjKeyboardDoing(int index, String answer) {
        // Ignored when there is no result array.
        if (mView.mQuestion.getResultArray() != null) {
            // Trims first, then drops every newline: a space, 3, a newline, 4 and a space become
            // 34.
            String s = answer.trim().replaceAll("\n", "");
            QTResultEntity resultEntity = mView.mQuestion.getResultArray().get(index);
            // The first reply for a blank creates its entity and copies in the question's answer
            // content, so the correct answer is stored with the reply.
            if (resultEntity == null) {
                resultEntity = new QTResultEntity();
                resultEntity.setQuestionAnswer(mView.mQuestion.getQuestionEntity().getAnswerContent());
                mView.mQuestion.getResultArray().put(index, resultEntity);
            }
            resultEntity.setStuReply(s);
        }
    }

    /* 手写输入法作答试题 */
    @Override
    public void completionSubjWriteDoing(int index) {
        // The content's selected blank is updated on every call, even when the blank does not
        // change.
        mQuestionContent.setSubjectChoiceIndex(index);

        if (mView.mQuestion.getQuestionEntity().getInputMode() == 2) {//手写输入法作答
            // Nothing else happens when the tapped blank is already current.
            if (currentIndex != index) {

                // Both reads below happen after saveQuestionIndex(index): the pad's strokes are
                // saved under preIndex, and the new pad is built from currentIndex's reply.
                saveQuestionIndex(index);

                savePreAnswer(preIndex, mView.mAnswerHandWritingView.getStrokes());
                // A negative preIndex is raised to 0 before the posted task reads it.
                preIndex = preIndex < 0 ? 0 : preIndex;
                // Posting defers the page update to a later pass of this thread's message queue,
                // and preIndex is read only when the task runs. result is -1 when the blank just
                // left has no reply, otherwise the new index. Leaving a filled blank 0 for blank 2
                // loads updateBackgroundImage(2,0,2); leaving an empty one loads (2,0,-1).
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        int result = -1;
                        if (!TextUtils.isEmpty(mView.mQuestion.getResultArray().get(preIndex).getStuReply())) {
                            result = index;
                        }
                        String call =
                                "javascript:updateBackgroundImage(" + index + "," + preIndex + "," + result + ")";
                        mView.load(call);
                    }
                });

                // The pad is replaced at the same child position in its parent, so the frame's
                // layer order stays the same.
                ViewGroup viewGroup = (ViewGroup) mView.mAnswerHandWritingView.getParent();
                int indexOfChild = viewGroup.indexOfChild(mView.mAnswerHandWritingView);
                viewGroup.removeViewAt(indexOfChild);

                // A blank with a non-blank stored reply gets a pad seeded with it; a null or
                // whitespace-only reply gives an empty pad.
                if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(currentIndex).getStuReply() != null && !mView.mQuestion.getResultArray().get(currentIndex).getStuReply().trim().equals("")) {
                    mView.mAnswerHandWritingView =
                            QTHandWriteViewFactor.getAnswerHandWriteView(viewGroup,
                                    mView.mQuestion.getResultArray().get(currentIndex).getStuReply());
                } else {
                    mView.mAnswerHandWritingView = QTHandWriteViewFactor.getAnswerHandWriteView(viewGroup, "");
                }
                viewGroup.addView(mView.mAnswerHandWritingView, indexOfChild);

                // The new pad's pen/eraser state and draw type are reset.
                QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(mView.mAnswerHandWritingView);
                QTHandWriteViewFactor.resetHandWriteViewDrawType(mView.mAnswerHandWritingView);
            }

        } else if (mView.mQuestion.getQuestionEntity().getInputMode() == 1) {//键盘输入法作答试题
            // Keyboard mode saves the trimmed text of the blank being left, clears the field, and
            // refills it only when the new blank has a non-blank reply.
            if (currentIndex != index) {
                saveQuestionIndex(index);

                savePreAnswer(preIndex, mView.mEditText.getText().toString().trim());

                mView.mEditText.setText("");

                if (mView.mQuestion.getResultArray() != null && mView.mQuestion.getResultArray().get(currentIndex).getStuReply() != null && !mView.mQuestion.getResultArray().get(currentIndex).getStuReply().trim().equals("")) {
                    mView.mEditText.setText(mView.mQuestion.getResultArray().get(currentIndex).getStuReply());
                    // The caret moves to the end of the restored text.
                    mView.mEditText.setSelection(mView.mEditText.getText().length());
                }
                // Focus is forced before toggleSoftInput, which shows the keyboard when hidden but
                // hides it when it is already showing.
                mView.mEditText.setFocusable(true);
                mView.mEditText.setFocusableInTouchMode(true);
                mView.mEditText.requestFocus();
                //InputMethodManager接口来管理输入法
                InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                //强制开启软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /* 批改作答试题 */
    @Override
    public void completionSubjProofread(int index) {

        // Switching blanks refreshes the proofreading panel with the new blank's stored mark;
        // tapping the current blank does nothing.
        if (currentIndex != index) {

            saveQuestionIndex(index);

            if (mView.mQuestion.getResultArray() != null) {
                mProofreadRl = QTProofreadViewFactor.refreshProofreadView(mProofreadRl,
                        mView.mQuestion.getResultArray().get(currentIndex).getResult());
            }
        }
    }

    /* 提交作答试题 */
    @Override
    public void completionSubjSubmit(int index) {
        // Shows the one-based blank number, so index 0 gives completionSubjSubmit1.
        Toast.makeText(mView.getContext(), "completionSubjSubmit" + (index + 1), Toast.LENGTH_LONG).show();
    }

    /* 纠错作答试题 */
    @Override
    public void completionSubjWriteCorrect(int index) {
        // Shows the one-based blank number, so index 0 gives completionSubjWriteCorrect1.
        Toast.makeText(mView.getContext(), "completionSubjWriteCorrect" + (index + 1), Toast.LENGTH_LONG).show();
    }

    /** 获取批改倒计时的任务进程 */
    private void getProofreadCountDownTimer() {
        // The countdown starts only when no blank has a mark yet, since any non-zero result
        // returns early. An empty result array skips the loop and starts it as well.
        for (int i = 0; i < mView.mQuestion.getResultArray().size(); i++) {
            QTResultEntity resultEntity = mView.mQuestion.getResultArray().get(i);
            if (resultEntity.getResult() != 0) {
                return;
            }
        }
        // Ten seconds in total, ticking every half second.
        CountDownTimer countDownTimer = new CountDownTimer(10000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast happens before the division, so 9500 ms gives 9, while a value of 10000
                // gives 10, which the check below skips.
                int time = (int) millisUntilFinished / 1000;
                if (time <= 9) {
                    if (proofreadCountDownTv != null) {
                        SpannableStringBuilder builder = new SpannableStringBuilder("答案倒计时:");
                        builder.append("  ")
                                .append(String.valueOf(time));
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                        // The prefix plus two spaces is 8 characters, so the span starting at
                        // index 7 colours the second space and the digits red.
                        builder.setSpan(span, 7, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        proofreadCountDownTv.setText(builder);
                    }
                    // On the first counted tick the answers are switched on and the page is
                    // reloaded; later ticks skip this because the flag is already set.
                    if (!mQuestionContent.isShowProofreadAnswer()) {
                        mQuestionContent.setShowProofreadAnswer(true);
                        mView.loadWebViewData(mQuestionContent);
                        proofreadCountDownTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the answers are hidden again, the page is reloaded, and the
                // countdown label is removed.
                mQuestionContent.setShowProofreadAnswer(false);
                mView.loadWebViewData(mQuestionContent);
                mView.mAnswerLl.removeView(proofreadCountDownTv);

            }
        };
        countDownTimer.start();

    }


}
