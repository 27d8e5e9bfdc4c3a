/*
 * Groups students' replies to one sub-question by reply text and orders the groups so that those
 * given by more students come first. Both methods read the question's student answer array and
 * turn a null reply or name into an empty string. They collect names per reply in a TreeMap, then
 * invert it into a TreeMap sorted by descending name count. getStuAnswerAndNames returns that
 * order as a reply-to-names map. getProofedResult splits the groups by marking result and returns
 * QTSortedResult items, with correct groups before wrong ones.
 */
package com.xh.questiontype.utils;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStudentAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QTQuestionUtils {

    /**
     * 获取同学们的回答及同学们的姓名
     *
     * @param qtQuestion  题目对象
     * @param topicNumber 小题序号
     * @return 同学们的回答及对应的姓名列表,无回答时返回null
     */
    public static Map<String, List<String>> getStuAnswerAndNames(@NonNull QTQuestion qtQuestion, int topicNumber) {
        SparseArray<QTStudentAnswerEntity> stuAnswerArray = qtQuestion.getStudentAnswerArray();//所有同学的答案
        if (null == stuAnswerArray || 0 == stuAnswerArray.size()) return null;
        //索引键,答案;值,姓名列表
        TreeMap<String, List<String>> oldResult = new TreeMap<>();
        //索引键,答案;值,姓名列表。排序后的集合
        LinkedHashMap<String, List<String>> result = new LinkedHashMap<>();
        // Name lists are ordered by size, largest first, with ties broken by the lists' toString
        // text; a 3-name o1 against a 1-name o2 gives i = -2 and returns -1, so the 3-name list
        // sorts ahead.
        TreeMap<List<String>, String> copy = new TreeMap<>(new Comparator<List<String>>() {
            @Override
            public int compare(List<String> o1, List<String> o2) {
                int i = o2.size() - o1.size();
                return i > 0 ? 1 : (i < 0 ? -1 : o1.toString().compareTo(o2.toString()));//降序
            }
        });//存储已经排序的答案

        int size = stuAnswerArray.size();

        int key;
        QTStudentAnswerEntity studentAnswerEntity;
        for (int i = 0; i < size; i++) {
            key = stuAnswerArray.keyAt(i);//学生编码
            studentAnswerEntity = stuAnswerArray.get(key);
            if (studentAnswerEntity == null) continue;

            try {
                // A student with no entry for topicNumber has the reply read from a fresh
                // QTResultEntity; an exception for one student is printed and only that student is
                // skipped.
                String stuReply = studentAnswerEntity.getResultEntitySparseArray().get(topicNumber, new QTResultEntity()).getStuReply();
                String stuName = studentAnswerEntity.getStuName();
                // One pass turns each double space into a single space, working left to right
                // without overlap, so four spaces become two.
                stuReply = QTStringUtils.replaceNull(stuReply).replace("  ", " ");
                stuName = QTStringUtils.replaceNull(stuName);

                // Names of students with equal replies go into one list keyed by the reply, with
                // keys in natural string order.
                List<String> nameList = oldResult.get(stuReply);
                if (null == nameList) {
                    nameList = new ArrayList<>();
                }
                nameList.add(stuName);
                oldResult.put(stuReply, nameList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Inverting into copy re-sorts the groups by name count; replies A from 3 students and B
        // from 1 come out as A, then B.
        for (Map.Entry<String, List<String>> entry : oldResult.entrySet()) {
            copy.put(entry.getValue(), entry.getKey());
        }

        // The LinkedHashMap keeps the count order while restoring lookup by reply.
        for (Map.Entry<List<String>, String> entry : copy.entrySet()) {
            result.put(entry.getValue(), entry.getKey());
        }

        return result;
    }

    /**
     * 获取批改后的已排序的同学们答案的结果集
     *
     * @param qtQuestion  试题
     * @param topicNumber 小题序号
     * @return 排序后的结果集,无回答时返回null
     */
    public static List<QTSortedResult> getProofedResult(@NonNull QTQuestion qtQuestion, int topicNumber) {
        SparseArray<QTStudentAnswerEntity> stuAnswerArray = qtQuestion.getStudentAnswerArray();//所有同学的答案
        if (null == stuAnswerArray || 0 == stuAnswerArray.size()) return null;

        TreeMap<String, List<String>> rightResult = new TreeMap<>();//索引键,答案;值,姓名列表
        TreeMap<String, List<String>> wrongResult = new TreeMap<>();//索引键,答案;值,姓名列表
        List<QTSortedResult> result = new ArrayList<>();
        //已经排序好的集合
        TreeMap<List<String>, String> copy = new TreeMap<>(new Comparator<List<String>>() {
            @Override
            public int compare(List<String> o1, List<String> o2) {
                int i = o2.size() - o1.size();
                return i > 0 ? 1 : (i < 0 ? -1 : o1.toString().compareTo(o2.toString()));//降序
            }
        });//存储已经排序的答案

        int key;
        QTStudentAnswerEntity studentAnswerEntity;
        QTResultEntity studentResultEntity;
        for (int i = 0; i < stuAnswerArray.size(); i++) {
            key = stuAnswerArray.keyAt(i);//学生编码
            studentAnswerEntity = stuAnswerArray.get(key, new QTStudentAnswerEntity());
            studentResultEntity = studentAnswerEntity.getResultEntitySparseArray().get(topicNumber, new QTResultEntity());

            // Only a result of 1 counts as correct; every other value goes to the wrong groups.
            byte mResult = studentResultEntity.getResult();//批改结果,1为正确
            String stuReply = studentResultEntity.getStuReply();
            String stuName = studentAnswerEntity.getStuName();
            stuReply = QTStringUtils.replaceNull(stuReply).replace("  ", " ");
            stuName = QTStringUtils.replaceNull(stuName);

            //保存至缓存集,正确和错误的回答集
            TreeMap<String, List<String>> tempResult = (1 == mResult) ? rightResult : wrongResult;

            List<String> nameList = tempResult.get(stuReply);
            if (null == nameList) nameList = new ArrayList<>();

            // The suffix is the student's index in the sparse array, so the second entry becomes
            // name$1 and equal names stay distinct.
            nameList.add(stuName + "$" + i);//姓名后附加学生序号
            tempResult.put(stuReply, nameList);
        }

        for (Map.Entry<String, List<String>> entry : rightResult.entrySet()) {
            copy.put(entry.getValue(), entry.getKey());
        }

        QTSortedResult sortedResult;
        for (Map.Entry<List<String>, String> entry : copy.entrySet()) {
            sortedResult = new QTSortedResult();
            // For question type 2 a correct group is marked with setRight(true); other types store
            // the byte result 1.
            if (qtQuestion.getQuestionEntity().getType() == 2) {
                sortedResult.setRight(true);
            } else {
                sortedResult.setResult(((byte) 1));
            }
            sortedResult.setAnswer(entry.getValue());
            sortedResult.setNames(entry.getKey());
            result.add(sortedResult);
        }

        //将错误的加至结果集
        copy.clear();
        //放空回答集,并放入第一位
        List<String> list = wrongResult.remove("");
        // Wrong replies that are empty after normalisation form one group, placed after all
        // correct groups and before the other wrong ones; for type 2 it gets no result flag.
        if (null != list) {
            sortedResult = new QTSortedResult();
            if (qtQuestion.getQuestionEntity().getType() != 2) {
                sortedResult.setResult(((byte) 2));
            }
            sortedResult.setAnswer("");
            sortedResult.setNames(list);
            result.add(sortedResult);
        }

        // copy was cleared above, so it now sorts only the remaining wrong groups by descending
        // name count.
        for (Map.Entry<String, List<String>> entry : wrongResult.entrySet()) {
            copy.put(entry.getValue(), entry.getKey());
        }

        for (Map.Entry<List<String>, String> entry : copy.entrySet()) {
            sortedResult = new QTSortedResult();
            if (qtQuestion.getQuestionEntity().getType() != 2) {
                sortedResult.setResult(((byte) 2));
            }
            sortedResult.setAnswer(entry.getValue());
            sortedResult.setNames(entry.getKey());
            result.add(sortedResult);
        }

        return result;
    }
}
