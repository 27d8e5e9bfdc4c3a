/*
 * Bridges JavaScript events from a question page in a WebView to native listeners. The page calls
 * the @JavascriptInterface methods, and most of them post their work to the fragment's mHandler
 * instead of running it on the calling bridge thread. Listeners sit in one shared
 * QTJavaScriptCallBackBox, filled through the add…CallBack setters. Several events also write the
 * chosen index into the fragment's mQTQuestionContent or re-render through loadWebViewData. The
 * two getters return strings to the page right away from the registered data providers.
 */
package com.xh.questiontype;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.xh.questiontype.fragment.QTBaseFragment;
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

/**
 * Register this with the WebView's addJavascriptInterface so the page can call the annotated
 * methods. Set the listeners before the page fires events, because an event whose slot is still
 * null is silently dropped.
 */
public class QTJavaScriptImplNew {
    /**
     * Holds one slot per event kind. Each setter below overwrites its slot, so a second
     * registration replaces the first, and passing null turns that event off.
     */
    private QTJavaScriptCallBackBox callBack = new QTJavaScriptCallBackBox();
    /**
     * Supplies the handler used to switch threads, the question content that is updated, and the
     * reload routine. Every event handler dereferences it.
     */
    private QTBaseFragment baseFragment;

    public QTJavaScriptImplNew(QTBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Like every add…CallBack setter here, this only stores the listener in the shared box.
     * Nothing is called until the page raises the matching event.
     */
    public void addSubjectDoingCallBack(QTISubjectDoing callBack) {
        this.callBack.subjectDoing = callBack;
    }

    public void addSubjectProofreadCallBack(QTISubjectProofread callBack) {
        this.callBack.subjectProofread = callBack;
    }

    public void addSubjectCheckCallBack(QTISubjectCheck callBack) {
        this.callBack.subjectCheck = callBack;
    }

    public void addSubjectCorrectAllCallBack(QTISubjectCheckCorrectAll callBack) {
        this.callBack.subjectCheckCorrectAll = callBack;
    }

    public void addSubjectCorrectCallBack(QTISubjectCorrect callBack) {
        this.callBack.subjectCorrect = callBack;
    }

    public void addSubjectCheckCorrectCallBack(QTISubjectCheckCorrect callBack) {
        this.callBack.subjectCheckCorrect = callBack;
    }

    public void addCompletionObjDoingCallBack(QTICompletionObjDoing callBack) {
        this.callBack.completionObjDoing = callBack;
    }

    public void addCompletionObjCorrectCallBack(QTICompletionObjCorrect callBack) {
        this.callBack.completionObjCorrect = callBack;
    }

    public void addCompletionObjCheckAllCheckCallBack(QTICompletionObjCheckAllChec callBack) {
        this.callBack.completionObjCheckAllCheck = callBack;
    }

    public void addCompletionObCheckAllCorrectCallBack(QTICompletionObjCheckAllCorrect callBack){
        this.callBack.completionObjCheckAllCorrect = callBack;
    }

    public void addCompletionObjCheckCorrectAllCheckCallBack(QTICompletionObjCheckCorrectAll callBack){
        this.callBack.completionObjCheckCorrectAllCheck = callBack;
    }

    public void addCompletionObjCheckCorrectAllCorrectCallBack(QTICompletionObjCheckCorrectAllCorrect callBack){
        this.callBack.completionObjCheckCorrectAllCorrect = callBack;
    }

    public void addCompletionSubjKeyborkDoingCallBack(QTICompletionSubjKeyboardDoing callBack) {
        this.callBack.completionSubjKeybordDoing = callBack;
    }

    public void addCompletionSubjWriteDoingCallBack(QTICompletionSubjWriteDoing callBack) {
        this.callBack.completionSubjWriteDoing = callBack;
    }

    public void addCompletionSubjProofreadCallBack(QTICompletionSubjProofread callBack) {
        this.callBack.completionSubjProofread = callBack;
    }

    public void addCompletionSubjSubmitCallBack(QTICompletionSubjSubmit callBack) {
        this.callBack.completionSubjSubmit = callBack;
    }

    public void addCompletionSubjCorrectCallBack(QTICompletionSubjWriteCorrect callBack) {
        this.callBack.completionSubjWriteCorrect = callBack;
    }

    /**
     * Both subjectProofreadDown and subjectProofreadNext are delivered to the listener stored
     * here.
     */
    public void addSubjectProofreadDownCallBack(QTISubjectProofreadDown callBack) {
        this.callBack.subjectProofreadDown = callBack;
    }

    /**
     * Provides the string that getHtmlData hands back to the page. getQuestionJsonData is the
     * non-deprecated path for the question's JSON.
     */
    @Deprecated
    public void addGetHtmlDataCallBack(QTIGetHtmlData callBack) {
        this.callBack.mGetHtmlData = callBack;
    }

    /**
     * 获取题型当前的json数据
     */
    public void addGetHtmlJsonDataCallBack(QTIGetHtmlJsonData callBack) {
        this.callBack.mQTIGetHtmlJsonData = callBack;
    }

    /**
     * This is the listener for completionSubjSingleQuestionCheck. It receives the new index
     * through changeIndex.
     */
    public void addCompletionSubjSingleQuestionCheck(QTICompletionSubjSingleQuestionCheck qtiCompletionSubjSingleQuestionCheck){
        callBack.mSingleQuestionCheck = qtiCompletionSubjSingleQuestionCheck;
    }

    /**
     * This is the listener for subjectSingleQuestionCheck. It is kept separate from the
     * completion-type slot even though both use changeIndex.
     */
    public void addSubjectSingleQuestionCheck(QTISubjectSingleQuestionCheck subjectSingleQuestionCheck){
        callBack.mSubjectSingleQuestionCheck = subjectSingleQuestionCheck;
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectDoing(final int index) {
        // WebView calls bridge methods on its own background thread. Posting here makes the
        // content update, the listener and the reload run in order on the handler's thread.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The index is stored before the listener runs, so the listener and the reload
                // that follows both see the new choice.
                baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.subjectDoing != null)
                    callBack.subjectDoing.subjectDoing(index);
                // Re-renders the page from the updated content, so the reload must come after the
                // index is set.
                baseFragment.loadWebViewData(baseFragment.mQTQuestionContent);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectProofread(final int index) {
        // This follows the same order as subjectDoing: store the index, notify the proofread
        // listener, then reload the page.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.subjectProofread != null)
                    callBack.subjectProofread.subjectProofread(index);
                baseFragment.loadWebViewData(baseFragment.mQTQuestionContent);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectCheck(final int index) {
        // This only forwards the index. It neither changes mQTQuestionContent nor reloads, so the
        // page keeps its current state.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCheck != null)
                    callBack.subjectCheck.subjectCheck(index);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectCheckCorrectAll(final int index) {
        // Like subjectCheck, this only notifies the listener and leaves the content and page
        // untouched.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCheckCorrectAll != null)
                    callBack.subjectCheckCorrectAll.subjectCheckCorrectAll(index);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectCorrect(final int index) {
        // Here the index is written at once on the calling thread. Only the listener call and the
        // reload are posted to the handler.
        baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCorrect != null)
                    callBack.subjectCorrect.subjectCorrect(index);
                baseFragment.loadWebViewData(baseFragment.mQTQuestionContent);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectCheckCorrect(final int index) {
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectCheckCorrect != null)
                    callBack.subjectCheckCorrect.subjectCheckCorrect(index);
            }
        });
    }

    /**
     * 客观填空
     **/
    @JavascriptInterface
    public void completionObjDoing(final int index, final String value) {
        // The listener receives every keystroke value unchanged, including blank ones.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjDoing != null)
                    callBack.completionObjDoing.completionObjDoing(index, value);
            }
        });
        // The reload is posted only when the value is blank after trimming and removing newlines.
        // For example, "  " or "\n" triggers a reload, while " a " does not. Both runnables go to
        // the same handler, so the listener always runs before this reload.
        if (TextUtils.isEmpty(value.trim().replace("\n",""))) {
            baseFragment.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-renders from mQTQuestionContent, which this method itself never changes.
                    baseFragment.loadWebViewData(baseFragment.mQTQuestionContent);
                }
            });
        }
    }

    /**
     * 客观填空
     **/
    @JavascriptInterface
    public void completionObjCorrect(final int index) {
        // This only forwards the blank's index to the correct-mode listener. Nothing on the page
        // is reloaded.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjCorrect != null)
                    callBack.completionObjCorrect.completionObjCorrect(index);
            }
        });
    }

    /**
     * 客观填空
     **/
    @JavascriptInterface
    public void completionObjCheckAllCheck(final int index){
        // This forwards to the check-all listener, whose interface type is
        // QTICompletionObjCheckAllChec.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjCheckAllCheck != null)
                    callBack.completionObjCheckAllCheck.completionObjCheckAllCheck(index);
            }
        });
    }

    /**
     * 客观填空
     **/
    @JavascriptInterface
    public void completionObjCheckAllCorrect(final int index){
        // This is delivered through the slot set by addCompletionObCheckAllCorrectCallBack. Only
        // the listener is told.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionObjCheckAllCorrect != null)
                    callBack.completionObjCheckAllCorrect.completionObjCheckAllCorrect(index);
            }
        });
    }

    /**
     * 客观填空
     **/
    @JavascriptInterface
    public void completionObjCheckCorrectAllCheck(final int index){
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This routes to the listener registered through
                // addCompletionObjCheckCorrectAllCheckCallBack.
                if (callBack.completionObjCheckCorrectAllCheck != null)
                    callBack.completionObjCheckCorrectAllCheck.completionObjCheckCorrectAllCheck(index);
            }
        });
    }

    /**
     * 客观填空
     **/
    @JavascriptInterface
    public void completionObjCheckCorrectAllCorrect(final int index){
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This routes to the listener registered through
                // addCompletionObjCheckCorrectAllCorrectCallBack.
                if (callBack.completionObjCheckCorrectAllCorrect != null)
                    callBack.completionObjCheckCorrectAllCorrect.completionObjCheckCorrectAllCorrect(index);
            }
        });
    }



    /**
     * 主观断怕键盘事件
     **/
    @JavascriptInterface
    public void completionSubjKeybordDoing(final int index, final String value) {
        // This mirrors completionObjDoing for subjective blanks. The listener gets the raw value,
        // and a reload is queued after it.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionSubjKeybordDoing != null)
                    callBack.completionSubjKeybordDoing.completionSubjKeyboardDoing(index, value);
            }
        });
        // The test is the same as in completionObjDoing: whitespace-only or newline-only input
        // such as "\n " causes a reload, and any visible character skips it.
        if (TextUtils.isEmpty(value.trim().replace("\n",""))) {
            baseFragment.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    baseFragment.loadWebViewData(baseFragment.mQTQuestionContent);
                }
            });
        }
    }

    @JavascriptInterface
    public void completionSubjDoing(final int index) {
        // The page's completionSubjDoing call reaches the listener stored by
        // addCompletionSubjWriteDoingCallBack. The page is reloaded every time, whether or not a
        // listener is set.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.completionSubjWriteDoing != null)
                    callBack.completionSubjWriteDoing.completionSubjWriteDoing(index);
                // The reload runs even when no listener is registered.
                baseFragment.loadWebViewData(baseFragment.mQTQuestionContent);
            }
        });
    }

    @JavascriptInterface
    public void completionSubjProofread(final int index) {
        // The index is saved in the question content before the listener runs, but the page is not
        // reloaded here.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.completionSubjProofread != null)
                    callBack.completionSubjProofread.completionSubjProofread(index);
            }
        });
    }

    @JavascriptInterface
    public void completionSubjSubmit(final int index) {
        // This uses the same sequence as proofread: set the index, then notify the submit
        // listener, with no reload.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.completionSubjSubmit != null)
                    callBack.completionSubjSubmit.completionSubjSubmit(index);
            }
        });
    }

    @JavascriptInterface
    public void completionSubjWriteCorrect(final int index) {
        // The page's completionSubjWriteCorrect call reaches the slot set by
        // addCompletionSubjCorrectCallBack, after the index has been stored.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.completionSubjWriteCorrect != null)
                    callBack.completionSubjWriteCorrect.completionSubjWriteCorrect(index);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectCountdown() {
        //此方法不在实现
        baseFragment.mHandler.post(new Runnable() {
            // The runnable's body is empty, so this call leaves content, listeners and page
            // unchanged.
            @Override
            public void run() {
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectProofreadDown(final int index) {
        // The index is stored first, and then the listener's subjectProofreadDown is called. The
        // page is not reloaded.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                baseFragment.mQTQuestionContent.setSubjectChoiceIndex(index);
                if (callBack.subjectProofreadDown != null)
                    callBack.subjectProofreadDown.subjectProofreadDown(index);
            }
        });
    }

    /**
     * 选择题事件
     **/
    @JavascriptInterface
    public void subjectProofreadNext(final int countTime,final int index) {
        // The countdown value and the index go to the same listener as subjectProofreadDown,
        // through its subjectProofreadNext method, in the order countTime then index. The stored
        // content is not touched.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.subjectProofreadDown != null)
                    callBack.subjectProofreadDown.subjectProofreadNext(countTime,index);
            }
        });
    }

    /**
     * 句子变更index
     */
    @JavascriptInterface
    public void completionSubjSingleQuestionCheck(final int index){
        // This passes the page's new index to changeIndex on the completion-type listener. Nothing
        // else is updated.
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.mSingleQuestionCheck != null)
                    callBack.mSingleQuestionCheck.changeIndex(index);
            }
        });
    }

    /**
     * This has the same shape as completionSubjSingleQuestionCheck but uses the choice-question
     * listener slot.
     */
    @JavascriptInterface
    public void subjectSingleQuestionCheck(final int index){
        baseFragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack.mSubjectSingleQuestionCheck != null)
                    callBack.mSubjectSingleQuestionCheck.changeIndex(index);
            }
        });
    }

    /**
     * This runs directly on the bridge thread without posting, because the page receives the
     * returned string as the call's result. The provider must be able to answer off the handler's
     * thread.
     */
    @JavascriptInterface
    public String getHtmlData() {
        if (callBack.mGetHtmlData != null) {
            return callBack.mGetHtmlData.getHtmlData();
        } else {
            // With no provider registered, the page gets an empty string rather than null.
            return "";
        }
    }

    /**
     * This is also answered synchronously on the bridge thread. It returns whatever the registered
     * JSON provider produces for the current question.
     */
    @JavascriptInterface
    public String getQuestionJsonData() {
        if (callBack.mQTIGetHtmlJsonData != null) {
            return callBack.mQTIGetHtmlJsonData.getHtmlJsonData();
        } else {
            // As with getHtmlData, the page gets an empty string when no JSON provider is
            // registered.
            return "";
        }
    }

}
