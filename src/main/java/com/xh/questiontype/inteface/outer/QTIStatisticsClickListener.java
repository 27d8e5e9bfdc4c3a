/*
 * Click callback carrying the clicked view plus answer, row and column indexes.
 */
package com.xh.questiontype.inteface.outer;

import android.view.View;

public interface QTIStatisticsClickListener {

    void onClick(View view,int answerIndex,int rowIndex,int columnIndex);
}
