/*
 * Lists child questions, each row showing one QTQuestion in a QTQuestionView, and keeps every view
 * it binds in a SparseArray keyed by row position. When the user moves between questions on a
 * page, saveStroke2DataWhenChanged reads each question back from the stored views and passes it to
 * DoHwContentPresenter to save the student's answer. setPresenter must be called before that
 * method runs.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.student.R;
import com.xh.student.mycourse.presenter.impl.DoHwContentPresenter;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

public class ChildrenQuestionAdapter extends QuickAdapter<QTQuestion>{

    /**
     * A later convert at the same position replaces the earlier view, so at most one view is kept
     * per position.
     */
    private SparseArray<QTQuestionView> mQuestionViewSparseArray;
    private DoHwContentPresenter mDoHwContentPresenter;
    private int index ;

    public ChildrenQuestionAdapter(Context context){
        this(context, null);
    }

    public ChildrenQuestionAdapter(Context context, List<QTQuestion> data){
        super(context, R.layout.item_listview_children_topic, data);
        index = 0;
        mQuestionViewSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, QTQuestion item){
        // Rows may be recycled, so the view is rebound to the current item on every convert.
        QTQuestionView questionView = (QTQuestionView) helper.getView(R.id.qt_question_view);
        questionView.setQuestion(item);
        int position = helper.getPosition();
        XHLog.d("test","position: "+position);
        index++;
        XHLog.d("test","index: "+index);
        mQuestionViewSparseArray.put(position,questionView);
    }

    /**
     * 当页内题之间切换时，此时保存每一道题的笔迹
     * @param startPosition  开始的下标
     * @param endPosition 结束的下标
     */
    public void saveStroke2DataWhenChanged(int startPosition, int endPosition) {
        // Nothing is saved before any row has been bound.
        if (mQuestionViewSparseArray.size() != 0) {
            // i runs over indices into the sparse array, including endPosition, and keyAt turns
            // each index into a stored row position; both bounds must stay below the array's size.
            for (int i = startPosition; i <= endPosition; i++) {
                int position = mQuestionViewSparseArray.keyAt(i);
                QTQuestionView QTQuestionView = mQuestionViewSparseArray.get(position);

                // A null entry is skipped, so only bound views have their answers saved.
                if(QTQuestionView!=null){
                    QTQuestion qtQuestion = QTQuestionView.getQuestion();
                    mDoHwContentPresenter.saveStuAnswer(qtQuestion);
                }
            }
        }
    }

    /**
     * 给适配器设置Presenter
     * @param presenter
     */
    public void setPresenter(DoHwContentPresenter presenter) {
        mDoHwContentPresenter = presenter;
    }


}
