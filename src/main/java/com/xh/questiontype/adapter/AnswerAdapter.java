/*
 * Binds one question's per-student answers into a RecyclerView so a teacher can mark them.
 * Position 0 is a header with the total, right and wrong counts for the selected sub-question and
 * two filter buttons. Each later position maps by order to one entry of the student answer
 * SparseArray. Each row shows the reference image, the student's reply as text or as a bitmap
 * drawn from strokes, a red handwriting overlay holding the teacher's saved writing, and a
 * right/wrong icon that can be toggled. mFilterType hides rows whose result does not match the
 * filter, and mCheckHWList tracks overlays only while they are attached to the window.
 */
package com.xh.questiontype.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xh.questiontype.QTConstants;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {
    /**
     * View type for the header row; the large value keeps it apart from the type 0 that
     * super.getItemViewType returns for every other row.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private QTQuestion mQTQuestion  ;
    private Context context;
    /**
     * Keyed by student-answer key, not by adapter position; holds only overlays that are currently
     * attached, since the attach listener adds them and the detach listener removes them.
     */
    private SparseArray<HandWritingView> mCheckHWList = new SparseArray<>();
    /**
     * Starts at 2, so on the first bind rows whose result is 1 are hidden; it also decides which
     * header filter button shows as selected.
     */
    private byte mFilterType = 2;
    private  QTIRefreshCallBack mCallBack;

    /**
     * Receives the selected sub-question index whenever a header filter button is clicked, just
     * before the adapter refreshes.
     */
    public interface QTIRefreshCallBack{
        void onRefresh(int position);
    }

    public  AnswerAdapter(Context context, QTQuestion qtQuestion, QTIRefreshCallBack callBack){
        this.context = context;
        this.mQTQuestion = qtQuestion;
        this.mCallBack = callBack;
    }

    /**
     * 是否是loadMore
     * @return
     */
    private boolean isShowLoadMore(int position){
        // Only position 0 is the header, whatever the data size; getItemCount adds one to make
        // room for it.
        if(position == 0){
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowLoadMore(position) ? ITEM_TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        if(viewType == ITEM_TYPE_LOAD_MORE){
            view = LayoutInflater.from(context).inflate(R.layout.qt_layout_checkall_head, parent, false);
            holder = new  ViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.qt_item_answer_photo, parent, false);
            holder = new  ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final  ViewHolder holder, int position) {
        if(isShowLoadMore(position)){
            final TextView mPhotoTvTotal =  holder.itemView.findViewById(R.id.qt_item_photo_tv_total);
            final TextView mPhotoTvRight =  holder.itemView.findViewById(R.id.qt_item_photo_tv_right);
            final TextView mPhotoTvWrong =  holder.itemView.findViewById(R.id.qt_item_photo_tv_wrong);
            final TextView mFilterRightTv = holder.itemView.findViewById(R.id.qt_item_filter_right_tv);
            final TextView mFilterWrongTv = holder.itemView.findViewById(R.id.qt_item_filter_wrong_tv);

            // Selection mirrors mFilterType, so after notifyDataSetChanged the rebound header
            // shows the filter just chosen.
            mFilterWrongTv.setSelected(mFilterType == 2);
            mFilterRightTv.setSelected(mFilterType == 1);

            // All three counts come from the statistics entry keyed by the selected index, the
            // same entry the result icon click edits.
            mPhotoTvTotal.setText(String.valueOf(mQTQuestion.getStatisticsArray().get(mQTQuestion.getSelectedIndex()).getTotalAnswerCount()));
            mPhotoTvRight.setText(String.valueOf(mQTQuestion.getStatisticsArray().get(mQTQuestion.getSelectedIndex()).getRightAnswerCount()));
            mPhotoTvWrong.setText(String.valueOf(mQTQuestion.getStatisticsArray().get(mQTQuestion.getSelectedIndex()).getWrongAnswerCount()));

            mFilterRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the filter, tells the callback, then refreshes every row so each one is
                    // rebound against the new filter.
                    mFilterType = 1;

                    if(mCallBack != null){
                        mCallBack.onRefresh(mQTQuestion.getSelectedIndex());
                    }
                    notifyDataSetChanged();
                }
            });

            mFilterWrongTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFilterType = 2;
                    if(mCallBack != null){
                        mCallBack.onRefresh(mQTQuestion.getSelectedIndex());
                    }
                    notifyDataSetChanged();
                }
            });
            // Returns so the header never falls into the student row binding below.
            return;
        }



        // Subtracts the header row; the result is an order index into the SparseArray, turned into
        // a key by keyAt, e.g. position 3 gives index 2, the key of the third entry.
        final int index = position - 1;
        // Holders are recycled and each bind adds a fresh overlay, so the old one is removed
        // first.
        holder.zuotiHandScrollView.removeAllViews();

        final int key = mQTQuestion.getStudentAnswerArray().keyAt(index);
        QTStudentAnswerEntity mAnswerEntity = mQTQuestion.getStudentAnswerArray().get(key);
        final QTResultEntity mQTResultEntity = mAnswerEntity.getResultEntitySparseArray().get(mQTQuestion.getSelectedIndex());

        // A recycled holder may still be GONE from a filtered bind, so the row is made visible
        // before the filter is checked again.
        holder.mItemLl.setVisibility(View.VISIBLE);

        XHLog.e("answerAdapter", "name=" + mAnswerEntity.getStuName());
        holder.mPhotoTvName.setText(mAnswerEntity.getStuName());

        XHLog.e("answerAdapter", "holder.mPhotoTvName=" + holder.mPhotoTvName.getText().toString());

        // 1: show only right answers, 2: show only wrong answers
        if (mFilterType == 1) {
            // A filtered row keeps its adapter position; only its content layout is hidden, and
            // the early return skips all content binding.
            if (mQTResultEntity.getResult() == 2) {
                holder.mItemLl.setVisibility(View.GONE);
                return;
            }
        } else if(mFilterType == 2) {
            if (mQTResultEntity.getResult() == 1) {
                holder.mItemLl.setVisibility(View.GONE);
                return;
            }
        }

        // The reference image is capped at the overlay's default height and half the screen width,
        // and adjustViewBounds keeps its aspect ratio inside those limits.
        String answerImage = mQTQuestion.getQuestionEntity().getAnswerImage();
        if (!TextUtils.isEmpty(answerImage)) {
            holder.mAnswerImg.setVisibility(View.VISIBLE);
            holder.mAnswerImg.setMaxHeight(QTHandWriteViewFactor.DEFAULT_HEIGHT);
            holder.mAnswerImg.setMaxWidth(XHScreenUtil.getScreenWidth() / 2);
            holder.mAnswerImg.setAdjustViewBounds(true);
            Glide.with(context).load(answerImage).into(holder.mAnswerImg);
        } else {
            holder.mAnswerImg.setVisibility(View.GONE);
        }


        // Height sizes the teacher overlay to the student's reply: line height times line count
        // for text input, or the bitmap's height for handwriting.
        int height = 0;
        if (mQTQuestion.getQuestionEntity().getInputMode() == 1) {
            holder.mStuAnswerTv.setText(mQTResultEntity.getStuReply());
            holder.mStuAnswerTv.setVisibility(View.VISIBLE);
            height = holder.mStuAnswerTv.getLineHeight() * holder.mStuAnswerTv.getLineCount();
        } else {
            holder.mPhotoIvStu.setVisibility(View.VISIBLE);

            String chirography = mQTResultEntity.getStuReply();
            // The student's stroke string is rendered into a bitmap through the helper, with
            // replaceNull applied to the stored reply first.
            Bitmap bitmap = HandWritingViewHelper.getHandWriteViewByStroke(XhBaseApplication.mContext, QTStringUtils.replaceNull(chirography)).getBitmap();
            holder.mPhotoIvStu.setImageBitmap(bitmap);
            height = bitmap.getHeight();
        }

        // The new overlay is filled with the teacher's saved writing and drawn in red.
        final HandWritingView handWritingView = QTHandWriteViewFactor.addHandWriteView(holder.zuotiHandScrollView, height, mQTResultEntity.getTeacherWriting(), QTConstants.PenColor.RED);
        // The tag stores the sub-question index at bind time, so both listeners later write to
        // that sub-question even if the selection changes.
        handWritingView.setTag(mQTQuestion.getSelectedIndex());

        // On detach the overlay's strokes are saved into the result entity for the tagged
        // sub-question and the overlay leaves mCheckHWList, so marks survive scrolling a row off
        // screen.
        handWritingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mCheckHWList.put(key, handWritingView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                int tag = (int) handWritingView.getTag();
                mQTQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray().get(tag).setTeacherWriting(QTStringUtils.replaceNull(handWritingView.getStrokes()));
                mCheckHWList.delete(key);
            }
        });

        // Only a stylus on the first pointer flags the result as changed; returning false leaves
        // the event to the handwriting view, so drawing still works.
        handWritingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int toolType = event.getToolType(0);
                if(toolType == MotionEvent.TOOL_TYPE_STYLUS){
                    int tag = (int) handWritingView.getTag();
                    mQTQuestion.getStudentAnswerArray().get(key).getResultEntitySparseArray().get(tag).setStrokeChanged(true);
                }
                return false;
            }
        });


        // Draw type and the paint/eraser mode are reset on each new overlay.
        QTHandWriteViewFactor.resetHandWriteViewDrawType(handWritingView);
        QTHandWriteViewFactor.resetHandWriteViewPaintOrEraser(handWritingView);

        // Any result other than 1 shows the wrong icon.
        if (mQTResultEntity.getResult() == 1) {
            holder.mPhotoIvResult.setImageResource(R.mipmap.btn_right_small);
        } else {
            holder.mPhotoIvResult.setImageResource(R.mipmap.btn_wrong_small);
        }

        holder.mPhotoIvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between result 1 and 2 and moves one count across, so the total stays the
                // same. For example, right 5 and wrong 3 become right 6 and wrong 2. Any result
                // other than 2 becomes 2; the right count drops only for a result of 1. The header
                // row is not refreshed here.
                QTStatisticsEntity statisticsEntity = mQTQuestion.getStatisticsArray().get(mQTQuestion.getSelectedIndex());
                // With no statistics entry for the selected index, the click changes neither the
                // counts nor the result or icon.
                if (statisticsEntity != null) {
                    int rightCount = statisticsEntity.getRightAnswerCount();
                    int errorCount = statisticsEntity.getWrongAnswerCount();

                    if (mQTResultEntity.getResult() == 2) {
                        mQTResultEntity.setResult((byte) 1);
                        holder.mPhotoIvResult.setImageResource(R.mipmap.btn_right_small);

                        rightCount++;
                        statisticsEntity.setRightAnswerCount(rightCount);
                        errorCount--;
                        statisticsEntity.setWrongAnswerCount(errorCount);
                    } else {
                        if (mQTResultEntity.getResult() == 1) {
                            rightCount--;
                        }
                        mQTResultEntity.setResult((byte) 2);
                        holder.mPhotoIvResult.setImageResource(R.mipmap.btn_wrong_small);

                        statisticsEntity.setRightAnswerCount(rightCount);
                        errorCount++;
                        statisticsEntity.setWrongAnswerCount(errorCount);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item for the header; rows hidden by the filter are still counted.
        return mQTQuestion.getStudentAnswerArray().size() + 1;
    }

    /**
     * Returns the field itself, which holds only attached overlays keyed by student-answer key.
     */
    public SparseArray<HandWritingView> getCheckHWList() {
        return mCheckHWList;
    }


    /*
    * viewHolder类
    * */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout zuotiHandScrollView;        //批改手写区域
        private LinearLayout mItemLl;
        FrameLayout mAnswerFl;
        TextView mStuAnswerTv;
        TextView mPhotoTvName;
        ImageView mPhotoIvStu;                   //学生手写区域
        ImageView mPhotoIvResult;
        ImageView mAnswerImg;

        /**
         * Looks up each child view once per holder so binds don't search the layout again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mItemLl = itemView.findViewById(R.id.qt_item_content_ll);
            zuotiHandScrollView = itemView.findViewById(R.id.hand_writing_fl);
            mAnswerFl = itemView.findViewById(R.id.answer_fl);
            mStuAnswerTv = itemView.findViewById(R.id.qt_item_photo_textView_stu);
            mPhotoTvName = itemView.findViewById(R.id.qt_item_photo_name);
            mPhotoIvStu = itemView.findViewById(R.id.qt_item_photo_imageview_stu);
            mPhotoIvResult = itemView.findViewById(R.id.qt_item_photo_imageview_result);
            mAnswerImg = itemView.findViewById(R.id.qt_item_photo_imageview_answer);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
