/*
 * Lists the answers to the selected sub-question grouped by reply text, one row per QTSortedResult
 * with the answer, the names of the students who gave it, their count and a right/wrong icon. Each
 * name entry carries a position in the student answer array after a "$"; the display strips that
 * suffix, and the icon click parses it to reach each student's result entity. A click flips the
 * result for every student in the group and for the group row itself.
 */
package com.xh.questiontype.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;

import java.util.ArrayList;
import java.util.List;

public class TextAnswerAdapter extends RecyclerView.Adapter<TextAnswerAdapter.ViewHolder> {
    /**
     * The adapter's own list; the constructor and setData copy the caller's entries into it, so
     * later changes to the caller's list are not seen.
     */
    private List<QTSortedResult> mResults = new ArrayList<>();

    private QTQuestion mQuestion;

    private Context context;

    public TextAnswerAdapter(Context context, QTQuestion qtQuestion, List<QTSortedResult> data) {
        this.context = context;
        mQuestion = qtQuestion;

        mResults.clear();
        mResults.addAll(data);
    }

    /**
     * Replaces all rows and redraws the whole list.
     */
    public void setData(List<QTSortedResult> data) {
        mResults.clear();
        mResults.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        view = LayoutInflater.from(context).inflate(R.layout.qt_item_single_question_check_text, parent, false);
        holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final QTSortedResult sortedResult = mResults.get(position);

        // An empty or null answer shows the "not done" label instead.
        if (TextUtils.isEmpty(sortedResult.getAnswer())) {
            holder.answerTv.setText("未做");

        } else {
            holder.answerTv.setText(sortedResult.getAnswer());
        }
        // each entry is "name$index"
        final List<String> stuList = sortedResult.getNames();

        StringBuilder stringBuilder = new StringBuilder();
        // Each name is prefixed with the separator "、" and the first character is then deleted,
        // e.g. ["A$0", "B$3"] builds "、A、B" and ends as "A、B" with a count of 2; the views are set
        // only when the list has entries.
        if (stuList != null && stuList.size() > 0) {
            for (int i =0;i<stuList.size();i++) {
                stringBuilder.append("、");
                // An entry without "$" is shown whole.
                if(stuList.get(i).indexOf("$") != -1) {
                    stringBuilder.append(stuList.get(i).substring(0, stuList.get(i).indexOf("$")));
                } else {
                    stringBuilder.append(stuList.get(i));
                }
            }
            stringBuilder.deleteCharAt(0);
            holder.stuListTv.setText(stringBuilder.toString());
            holder.personNumTv.setText(String.valueOf(stuList.size()));
        }


        holder.proofImg.setVisibility(View.VISIBLE);
        // Result 1 shows the right icon with the answer in red, and result 2 the wrong icon in
        // dark grey; any other value hides the icon and picks the colour from isRight.
        if (sortedResult.getResult() == 1) {
            holder.proofImg.setImageResource(R.mipmap.btn_right_small);
            holder.answerTv.setTextColor(context.getResources().getColor(R.color.qt_red));
        } else if (sortedResult.getResult() == 2) {
            holder.proofImg.setImageResource(R.mipmap.btn_wrong_small);
            holder.answerTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            // This hides the icon; it is set back to VISIBLE before the branches on every bind.
            holder.proofImg.setVisibility(View.GONE);
            holder.answerTv.setTextColor(context.getResources().getColor(sortedResult.isRight() ? R.color.qt_red : R.color.color_333333));
        }

        holder.proofImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先获取数组
                List<Integer> indexList = new ArrayList<>();
                // The text after "$" is parsed as the student's position in the answer array.
                for(int i =0;i<stuList.size();i++) {
                    indexList.add(Integer.valueOf(stuList.get(i).substring(stuList.get(i).indexOf("$") + 1)));
                }

                SparseArray<QTStudentAnswerEntity> entitySparseArray = mQuestion.getStudentAnswerArray();
                for(int i =0;i<indexList.size();i++) {
                    // The position is turned into a key with keyAt, then the result for the
                    // selected sub-question is read from that student.
                    int key = entitySparseArray.keyAt(indexList.get(i));
                    final QTResultEntity resultEntity = entitySparseArray.get(key).getResultEntitySparseArray().get(mQuestion.getSelectedIndex());
                    // A result of 1 becomes 2 and any other value becomes 1; the group row below
                    // follows the same rule, so the icon matches the students' new results.
                    if (sortedResult.getResult() == 1) {
                        resultEntity.setResult((byte) 2);
                    } else  {
                        resultEntity.setResult((byte) 1);
                    }
                }
                //修改UI
                if (sortedResult.getResult() == 1) {
                    holder.proofImg.setImageResource(R.mipmap.btn_wrong_small);
                    sortedResult.setResult((byte) 2);

                } else {
                    holder.proofImg.setImageResource(R.mipmap.btn_right_small);
                    sortedResult.setResult((byte) 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per grouped answer.
        return mResults.size();
    }

    /*
    * viewHolder类
    * */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout detailedRecordLl;
        TextView stuListTv;
        TextView personNumTv;
        TextView answerTv;
        ImageView proofImg;

        /**
         * Looks up each child view once per holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            detailedRecordLl =  itemView.findViewById(R.id.detailed_record_ll);
            stuListTv =  itemView.findViewById(R.id.qt_tv_stu_list);
            personNumTv = itemView.findViewById(R.id.person_num_tv);
            answerTv = itemView.findViewById(R.id.qt_tv_answer);
            proofImg = itemView.findViewById(R.id.qt_proofed_img);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
