/*
 * Keeps drawing-mode state in one lazily created instance shared by every caller of getInstance.
 * The state is a paint-or-erase int (0 until set) and a DrawType that is null until setDrawType is
 * called.
 */
package com.xh.questiontype.bean.innerbean;

import com.pelnotor.xh_handwriting.DrawType;

/**
 * 单例模式。
 */
public class QTOperateConstant {

    private static QTOperateConstant instance = null;

    private QTOperateConstant() {
    }

    /**
     * The method is synchronized and also locks the class around the null check. The first call
     * creates the instance, and every later call returns that same object.
     */
    public static synchronized QTOperateConstant getInstance() {
        if (instance == null) {
            synchronized (QTOperateConstant.class) {
                if (instance == null)
                    instance = new QTOperateConstant();
            }
        }
        return instance;
    }

    private int paintOrErase;

    private DrawType mDrawType;

    public int getPaintOrErase() {
        return paintOrErase;
    }

    public void setPaintOrErase(int paintOrErase) {
        this.paintOrErase = paintOrErase;
    }

    public DrawType getDrawType() {
        return mDrawType;
    }

    public void setDrawType(DrawType mDrawType) {
        this.mDrawType = mDrawType;
    }
}
