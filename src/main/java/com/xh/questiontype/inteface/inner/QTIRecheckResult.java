package com.xh.questiontype.inteface.inner;

import android.view.View;

/**
 * 重新检查
 */
public interface QTIRecheckResult {
    /**
     * 重新检查抽象方法
     * @param view 自身视图对象
     * @param position 位置
     */
    public void onRecheckResultClick(View view,int position);
}
