/*
 * Wraps a shared title bar so screens can set its title, text or image actions and a numbered
 * badge through chained calls that each return the same HeaderView. A constructor binds the bar's
 * views from an Activity or from a View. Only the Activity form stores the activity, so back()
 * finishes it, while the View form only runs the registered pre-back callback. Each setter touches
 * the bound views directly.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xh.aoscstu.R;
import com.xh.common.util.CallBack;
import com.xh.common.util.ViewUtils;

import java.util.Locale;

/**
 * Android标题
 */
public final class HeaderView {

    @Bind(R.id.toolbar_back)
    ImageButton back;// 返回键

    @Bind(R.id.toolbar_title)
    TextView title;// 标题

    @Bind(R.id.toolbar_action_1)
    TextView action1;

    @Bind(R.id.toolbar_action_2)
    TextView action2;

    @Bind(R.id.toolbar_action_3)
    ImageButton action3;

    @Bind(R.id.toolbar_action_4)
    ImageButton action4;

    @Bind(R.id.toolbar_news)
    ImageButton actionLeftImg;

    @Bind(R.id.toolbar_news_num)
    TextView actionLeftNum;

    @Bind(R.id.toolbar_news_frame)
    FrameLayout toolbar_news_frame;

    private boolean needStart;
    private final Activity currentActivity;

    /**
     * The activity's content view, containing the toolbar ids, must already be set; otherwise
     * binding fails on the first missing view.
     */
    public HeaderView(Activity actity) {
        ButterKnife.bind(this, actity);
        this.currentActivity = actity;
    }

    public HeaderView(View view) {
        ButterKnife.bind(this, view);
        this.currentActivity = null;
    }


    public HeaderView hideHome() {
        ViewUtils.setGone(back, true);
        return this;
    }

    public HeaderView setBack(){
         needStart = true;
        return this;
    }

    public HeaderView setTitle(int resId) {
        title.setText(resId);
        return this;
    }

    public HeaderView setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    /**
     * Reads the text currently shown, so after setTitle(int) it is the resolved string, not the
     * id.
     */
    public String getTitle() {
        return title.getText().toString();
    }

    public HeaderView setTitleBackgroud(int bid) {
        title.setBackgroundResource(bid);
        return this;
    }

    /**
     * Hides one of action1 to action3 by its view id; action4, the left image or any other id
     * falls through and changes nothing.
     */
    public HeaderView gone(int resid) {
        switch (resid) {
            case R.id.toolbar_action_1:
                ViewUtils.setGone(action1, true);
                break;
            case R.id.toolbar_action_2:
                ViewUtils.setGone(action2, true);
                break;
            case R.id.toolbar_action_3:
                ViewUtils.setGone(action3, true);
                break;
        }
        return this;
    }

    public HeaderView setAction1(int resId) {
        ViewUtils.setGone(action1, false);
        action1.setText(resId);
        return this;
    }

    /**
     * Passing false for clickable leaves the text visible but stops the view from taking clicks.
     */
    public HeaderView setAction1(int resId, boolean clickable) {
        ViewUtils.setGone(action1, false);
        action1.setText(resId);
        action1.setClickable(clickable);
        return this;
    }

    public HeaderView setAction1(String text, boolean clickable) {
        ViewUtils.setGone(action1, false);
        action1.setText(text);
        action1.setClickable(clickable);
        return this;
    }

    public HeaderView setAction2(int resId) {
        ViewUtils.setGone(action2, false);
        action2.setText(resId);
        return this;
    }

    public HeaderView setAction3(int resId) {
        ViewUtils.setGone(action3, false);
        action3.setImageResource(resId);
        return this;
    }

    public HeaderView setAction4(int resId) {
        ViewUtils.setGone(action4, false);
        action4.setImageResource(resId);
        return this;
    }

    public void setNeedStart(boolean needStart) {
        this.needStart = needStart;
    }

    /**
     * Un-hides toolbar_news_frame rather than the image itself before setting the image resource.
     */
    public HeaderView setActionLeftImg(int resid) {
        ViewUtils.setGone(toolbar_news_frame, false);
        actionLeftImg.setImageResource(resid);
        return this;
    }

    public HeaderView setActionLeftNumGone() {
        ViewUtils.setGone(actionLeftNum, true);
        return this;
    }

    /**
     * Both the frame and the number are un-hidden on each call. Formatting uses the default
     * locale, e.g. 12 becomes "12" under an English locale.
     */
    public HeaderView setActionLeftNum(int num) {
        ViewUtils.setGone(toolbar_news_frame, false);
        ViewUtils.setGone(actionLeftNum, false);
        actionLeftNum.setText(String.format(Locale.getDefault(), "%d", num));
        return this;
    }

    private CallBack beforBackBtnCallback;

    public HeaderView setBeforBackBtnCallback(CallBack callBack) {
        this.beforBackBtnCallback = callBack;
        return this;
    }

    /**
     * Runs the pre-back callback with (0, null) first, then finishes the activity when built from
     * one. With the View constructor, a tap only runs the callback.
     */
    @OnClick(R.id.toolbar_back)
    public void back() {
        if (beforBackBtnCallback != null) {
            beforBackBtnCallback.back(0, null);
        }
        if(currentActivity!=null){
            currentActivity.finish();
        }
    }

    /**
     * Replaces the binder's back listener, so back() and its callback no longer run on tap. A null
     * listener is ignored and keeps the current one.
     */
    public HeaderView setLeftBackOnClickListener(android.view.View.OnClickListener l) {
        if (l != null)
            back.setOnClickListener(l);
        return this;
    }
}
