/*
 * Single-method callback that hands one untyped object to its implementer.
 */
package com.xh.common.util;

public interface ActivityJumpCallBack {
    public void jump(Object obj);
}
