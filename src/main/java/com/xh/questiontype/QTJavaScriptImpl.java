/*
 * Bridges a WebView's JavaScript to Java for answering, proofreading and correcting questions.
 * Java code first registers listeners through the add methods, and each one is stored in one slot
 * of a shared QTJavaScriptCallBackBox. The page then calls the methods marked
 * @JavascriptInterface. All but the two getters post their work to baseView.mHandler, where the
 * matching slot is invoked if it is set. Several of these methods also write the received index
 * into baseView.mPresenter.mQuestionContent before the listener runs. The two string getters
 * answer synchronously on the bridge thread and return an empty string when no provider is
 * registered.
 */
package com.xh.questiontype;

import android.webkit.JavascriptInterface;

import com.xh.questiontype.inteface.jscallback.QTIGetHtmlData;
import com.xh.questiontype.inteface.jscallback.QTIGetHtmlJsonData;
import com.xh.questiontype.inteface.jscallback.QTJavaScriptCallBackBox;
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

public class QTJavaScriptImpl {

    /**
     * Supplies mHandler to post to, mPresenter whose mQuestionContent holds the chosen index, and
     * loadWebViewData for reloading. It is set once in the constructor and used by every bridge
     * method that posts work.
     */
    private QTBaseView baseView;
    /**
     * Created with the instance and never reassigned, so the bridge methods can read its slots
     * without checking the box for null. Each slot holds one listener, and an unset slot makes the
     * matching JavaScript call do nothing.
     */
    private QTJavaScriptCallBackBox callBack = new QTJavaScriptCallBackBox();

    public QTJavaScriptImpl(QTBaseView baseView) {
        this.baseView = baseView;
    }

/****************************************java外部调用addCallBack开始************************************/

    /**
     * 单项选择作答链接
     *
     * @param callBack
     */
    public void addSubjectDoingCallBack(QTISubjectDoing callBack) {
        // Each add method overwrites its slot, so registering again replaces the earlier listener
        // rather than adding a second one. Passing null turns that JavaScript event into a no-op.
        this.callBack.subjectDoing = callBack;
    }

    /**
     * 单项选择校对链接
     *
     * @param callBack
     */
    public void addSubjectProofreadCallBack(QTISubjectProofread callBack) {
        this.callBack.subjectProofread = callBack;
    }

    /**
     * 单项选择校对，关闭校对框
     *
     * @param callBack
     */
    public void addSubjectCheckCallBack(QTISubjectCheck callBack) {
        this.callBack.subjectCheck = callBack;
    }

    /**
     * 单项选择校对-校对之后-重做回调
     *
     * @param callBack
     */
    public void addSubjectCorrectAllCallBack(QTISubjectCheckCorrectAll callBack) {
        this.callBack.subjectCheckCorrectAll = callBack;
    }

    /**
     * 单向选择校对关闭校对框
     * 本题目订正调用
     *
     * @param callBack
     */
    public void addSubjectCorrectCallBack(QTISubjectCorrect callBack) {
        this.callBack.subjectCorrect = callBack;
    }

    /**
     * 单项选择校对哦关闭校对框(订正之后)
     *
     * @param callBack
     */
    public void addSubjectCheckCorrectCallBack(QTISubjectCheckCorrect callBack) {
        this.callBack.subjectCheckCorrect = callBack;
    }

    /**
     * 填空题填空题目作答后，保存填空答案
     *
     * @param callBack
     */
    public void addCompletionObjDoingCallBack(QTICompletionObjDoing callBack) {
        this.callBack.completionObjDoing = callBack;
    }

    /**
     * 填空题-填空题目校对-本题目订正调用
     *
     * @param callBack
     */
    public void addCompletionObjCorrectCallBack(QTICompletionObjCorrect callBack) {
        this.callBack.completionObjCorrect = callBack;
    }

    /**
     * 填空题-填空队多个空的小题校对-每次点击校对题目，关闭校对框
     *
     * @param callBack
     */
    public void addCompletionObjCheckAllCheckCallBack(QTICompletionObjCheckAllChec callBack) {
        this.callBack.completionObjCheckAllCheck = callBack;
    }

    /**
     * 填空题-填空队多个空的小题校对-分开订正
     *
     * @param callBack
     */
    public void addCompletionObCheckAllCorrectCallBack(QTICompletionObjCheckAllCorrect callBack) {
        this.callBack.completionObjCheckAllCorrect = callBack;
    }

    /**
     * 填空题-填空队多个空的小题校对-所有框一起校对
     *
     * @param callBack
     */
    public void addCompletionObjCheckCorrectAllCheckCallBack(QTICompletionObjCheckCorrectAll callBack) {
        this.callBack.completionObjCheckCorrectAllCheck = callBack;
    }

    /**
     * 填空题-填空队多个空的小题校对-在多点订正后，本订正全部完成-可以进行下一题
     *
     * @param callBack
     */
    public void addCompletionObjCheckCorrectAllCorrectCallBack(QTICompletionObjCheckCorrectAllCorrect callBack) {
        this.callBack.completionObjCheckCorrectAllCorrect = callBack;
    }

    /**
     * ->填空大题键盘输出作答
     *
     * @param callBack
     */
    public void addCompletionSubjKeyborkDoingCallBack(QTICompletionSubjKeyboardDoing callBack) {
        this.callBack.completionSubjKeybordDoing = callBack;
    }

    /**
     * ->填空大题手写完成作答
     *
     * @param callBack
     */
    public void addCompletionSubjWriteDoingCallBack(QTICompletionSubjWriteDoing callBack) {
        this.callBack.completionSubjWriteDoing = callBack;
    }

    /**
     * ->填空大题 ->校对-》打开
     *
     * @param callBack
     */
    public void addCompletionSubjProofreadCallBack(QTICompletionSubjProofread callBack) {
        this.callBack.completionSubjProofread = callBack;
    }

    /**
     * ->填空大题 ->校对-》提交
     *
     * @param callBack
     */
    public void addCompletionSubjSubmitCallBack(QTICompletionSubjSubmit callBack) {
        this.callBack.completionSubjSubmit = callBack;
    }

    /**
     * ->填空大题 ->校对-》订正
     *
     * @param callBack
     */
    public void addCompletionSubjCorrectCallBack(QTICompletionSubjWriteCorrect callBack) {
        this.callBack.completionSubjWriteCorrect = callBack;
    }

    /****************************************单项选择点击答案开始**********************************/
    public void addSubjectProofreadDownCallBack(QTISubjectProofreadDown callBack) {
        // This slot serves both subjectProofreadDown and subjectProofreadNext, so one registration
        // receives both events.
        this.callBack.subjectProofreadDown = callBack;
    }

    @Deprecated
    public void addGetHtmlDataCallBack(QTIGetHtmlData callBack) {
        // Read only by getHtmlData. Without it, that call returns an empty string to the page.
        this.callBack.mGetHtmlData = callBack;
    }

    public void addGetHtmlJsonDataCallBack(QTIGetHtmlJsonData callBack) {
        // Read only by getQuestionJsonData. Without it, the page receives an empty string instead
        // of the question JSON.
        this.callBack.mQTIGetHtmlJsonData = callBack;
    }

    /**
     * T填空题单个题目的选择回调
     *
     * @param qtiCompletionSubjSingleQuestionCheck
     */
    public void addCompletionSubjSingleQuestionCheck(QTICompletionSubjSingleQuestionCheck qtiCompletionSubjSingleQuestionCheck) {
        // Receives changeIndex from completionSubjSingleQuestionCheck. It is kept apart from the
        // slot used by subjectSingleQuestionCheck, so the two question types can have different
        // listeners.
        this.callBack.mSingleQuestionCheck = qtiCompletionSubjSingleQuestionCheck;
    }

    public void addSubjectSingleQuestionCheck(QTISubjectSingleQuestionCheck subjectSingleQuestionCheck) {
        this.callBack.mSubjectSingleQuestionCheck = subjectSingleQuestionCheck;
    }

    /********************************** 单选题 **************************************/

    @JavascriptInterface
    public void subjectDoing(final int index) {
        // Android calls JavaScript-interface methods on a thread other than the UI thread, so the
        // work is posted to baseView.mHandler and runs on that handler's thread. JavaScript gets
        // control back before the listener runs.
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The chosen index is stored before the listener is called, so a listener that
                // reads mQuestionContent already sees the new choice. For example, subjectDoing(2)
                // stores 2 and then calls subjectDoing(2).
                baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.subjectDoing != null) {
                    callBack.subjectDoing.subjectDoing(index);
                }
            }
        });

    }

    @JavascriptInterface
    public void subjectProofread(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.subjectProofread != null) {
                    callBack.subjectProofread.subjectProofread(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void subjectCheck(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike subjectDoing and subjectProofread, this path leaves the stored choice
                // index unchanged and only forwards the index.
                if (callBack.subjectCheck != null) {
                    callBack.subjectCheck.subjectCheck(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void subjectCheckCorrectAll(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCheckCorrectAll != null) {
                    callBack.subjectCheckCorrectAll.subjectCheckCorrectAll(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void subjectCorrect(final int index) {
        // This runs on the calling bridge thread before the task is posted, unlike the other index
        // writes. The index is therefore already in mQuestionContent when the task later runs.
        baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCorrect != null) {
                    callBack.subjectCorrect.subjectCorrect(index);
                }
                // The page is reloaded from mQuestionContent after the listener returns. Any
                // change the listener makes to that content is included in the reload, and the
                // page shows the newly stored choice.
                baseView.loadWebViewData(baseView.mPresenter.mQuestionContent);
            }
        });
    }

    @JavascriptInterface
    public void subjectCheckCorrect(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCheckCorrect != null) {
                    callBack.subjectCheckCorrect.subjectCheckCorrect(index);
                }
            }
        });
    }

    /*****************************************************填空题************************************************/
    @JavascriptInterface
    public void completionObjDoing(final int index, final String value) {
        // The typed value is passed on unchanged and is not written into mQuestionContent. A
        // listener that wants to keep the answer must store it itself.
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjDoing != null) {
                    callBack.completionObjDoing.completionObjDoing(index, value);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionObjCorrect(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjCorrect != null) {
                    callBack.completionObjCorrect.completionObjCorrect(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionObjCheckAllCheck(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjCheckAllCheck != null) {
                    callBack.completionObjCheckAllCheck.completionObjCheckAllCheck(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionObjCheckAllCorrect(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjCheckAllCorrect != null) {
                    callBack.completionObjCheckAllCorrect.completionObjCheckAllCorrect(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionObjCheckCorrectAllCheck(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This method reads the completionObjCheckCorrectAllCheck slot, which is set
                // through addCompletionObjCheckCorrectAllCheckCallBack.
                if (callBack.completionObjCheckCorrectAllCheck != null) {
                    callBack.completionObjCheckCorrectAllCheck.completionObjCheckCorrectAllCheck(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionObjCheckCorrectAllCorrect(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This method reads the completionObjCheckCorrectAllCorrect slot, which is set
                // through addCompletionObjCheckCorrectAllCorrectCallBack.
                if (callBack.completionObjCheckCorrectAllCorrect != null) {
                    callBack.completionObjCheckCorrectAllCorrect.completionObjCheckCorrectAllCorrect(index);
                }
            }
        });
    }


    /*********************************************** 填空大题 ****************************************************/
    @JavascriptInterface
    public void completionSubjKeybordDoing(final int index, final String value) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The slot is named completionSubjKeybordDoing, but the method it calls is
                // completionSubjKeyboardDoing. Both spellings are needed to match the box field
                // and the interface.
                if (callBack.completionSubjKeybordDoing != null) {
                    callBack.completionSubjKeybordDoing.completionSubjKeyboardDoing(index, value);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionSubjDoing(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The JavaScript name completionSubjDoing maps to the handwriting slot,
                // completionSubjWriteDoing. A rename on either side must keep this pairing.
                if (callBack.completionSubjWriteDoing != null) {
                    callBack.completionSubjWriteDoing.completionSubjWriteDoing(index);
                }
            }
        });
    }

    /*************************************** 填空大题-看校对版本 **************************************/
    @JavascriptInterface
    public void completionSubjProofread(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Fill-in questions reuse setSubjectChoiceIndex here, so the index means the same
                // thing in mQuestionContent for both the proofread and the submit paths.
                baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.completionSubjProofread != null) {
                    callBack.completionSubjProofread.completionSubjProofread(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionSubjSubmit(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The index is stored before the submit listener runs, so the listener sees the
                // same index that the page submitted.
                baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.completionSubjSubmit != null) {
                    callBack.completionSubjSubmit.completionSubjSubmit(index);
                }
            }
        });
    }

    /*************************************** 填空大题-看订正版本 **************************************/
    @JavascriptInterface
    public void completionSubjWriteCorrect(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // As with proofread and submit, the stored index is updated first so the
                // correction listener reads current state.
                baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.completionSubjWriteCorrect != null) {
                    callBack.completionSubjWriteCorrect.completionSubjWriteCorrect(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void subjectCountdown() {
        // A task is posted, but its body is empty, so calling subjectCountdown from the page has
        // no effect on the Java side.
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @JavascriptInterface
    public void subjectProofreadDown(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The index is stored before the listener runs, but subjectProofreadNext below
                // does not store one. Only this entry point changes mQuestionContent.
                baseView.mPresenter.mQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.subjectProofreadDown != null) {
                    callBack.subjectProofreadDown.subjectProofreadDown(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void subjectProofreadNext(final int countTime, final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This calls a second method on the same subjectProofreadDown listener. countTime
                // and index are forwarded unchanged in that order, and nothing is stored.
                if (callBack.subjectProofreadDown != null) {
                    callBack.subjectProofreadDown.subjectProofreadNext(countTime, index);
                }
            }
        });
    }

    @JavascriptInterface
    public void completionSubjSingleQuestionCheck(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the index is forwarded, through changeIndex. Unlike the other index paths,
                // mQuestionContent is not updated here.
                if (callBack.mSingleQuestionCheck != null) {
                    callBack.mSingleQuestionCheck.changeIndex(index);
                }
            }
        });
    }

    @JavascriptInterface
    public void subjectSingleQuestionCheck(final int index) {
        baseView.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.mSubjectSingleQuestionCheck != null) {
                    // Mirrors completionSubjSingleQuestionCheck but reads the
                    // mSubjectSingleQuestionCheck slot, set through addSubjectSingleQuestionCheck.
                    callBack.mSubjectSingleQuestionCheck.changeIndex(index);
                }
            }
        });
    }

    @JavascriptInterface
    public String getHtmlData() {
        // Runs directly on the bridge thread and is not posted, because the page needs the
        // returned string at once. The provider's getHtmlData therefore runs off the handler's
        // thread and should not rely on it.
        return (callBack.mGetHtmlData != null) ? callBack.mGetHtmlData.getHtmlData() : "";
    }

    /**
     * 获取html的json串的方法
     * @return
     */
    @JavascriptInterface
    public String getQuestionJsonData() {
        // Answers synchronously like getHtmlData, so the registered getHtmlJsonData runs on the
        // bridge thread. An empty string means no provider is registered, which the page cannot
        // tell apart from a provider that returned empty data.
        return (callBack.mQTIGetHtmlJsonData != null) ? callBack.mQTIGetHtmlJsonData.getHtmlJsonData() : "";
    }

}
