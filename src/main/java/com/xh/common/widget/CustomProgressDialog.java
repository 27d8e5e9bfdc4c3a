/*
 * Loading dialog that shows a full-screen frame animation from the layout's image and runs it only
 * while visible. onCreate and later show() calls start it through a post on the image view, and
 * dismiss() stops it before hiding.
 */
package com.xh.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.xh.aoscstu.R;

/**
 * 带图片的加载框
 */
public class CustomProgressDialog extends ProgressDialog {

    private ImageView mImageView;
    private AnimationDrawable animationDrawable;

    public CustomProgressDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_loading_dialog);
        mImageView = (ImageView) findViewById(R.id.loadingIv);
        // The image's drawable must be an AnimationDrawable in the layout, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) mImageView.getDrawable();
        // Starting is posted to the view so it runs after the view is attached. On the first
        // show() this is the only start, because mImageView is still null there until onCreate
        // runs inside super.show().
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
    }

    @Override
    public void dismiss() {
        if (animationDrawable != null)
            animationDrawable.stop();
        super.dismiss();
    }

    @Override
    public void show() {
        if (mImageView != null)
            mImageView.post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            });
        super.show();
    }

    /**
     * Null-guarded start (true) or stop (false) of the same animation, safe to call before
     * onCreate has loaded it.
     */
    private void handlerAnim(boolean start_stop) {
        if (animationDrawable != null) {
            if (start_stop)
                animationDrawable.start();
            else
                animationDrawable.stop();
        }
    }
}
