/*
 * Item click callback passing the clicked view and its position.
 */
package com.xh.questiontype.inteface.outer;

import android.view.View;

/**
 * item点击监听器
 */
public interface QTItemOnClickListener {

  void onClick(View view, int position);
}
