/*
 * Inflates the check-all layout without a parent, appends it to the given container and returns it
 * so the caller can wire up its controls.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xh.questiontype.R;

/**
 * checkallview 生成工厂
 */

public class QTCheckAllFactor {


    /**
     *
     * @param layout   挂载勾选全部View的容器
     * @param mContext
     * @return  作为勾选全部的View挂载在子界面挂载在主界面
     *
     */
    public static LinearLayout addCheckAllView(ViewGroup layout,
                                               Context mContext)
    {
        // With a null root the inflated view is not yet on screen; the addView call below is what
        // attaches it.
        LinearLayout checkAllView = (LinearLayout)View.inflate(mContext, R.layout.qt_layout_checkall,null);
        layout.addView(checkAllView);
        return checkAllView;
    }

}
