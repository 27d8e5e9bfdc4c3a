/*
 * Keeps answers used when reviewing wrong topics, one row per pair of topic id and assist topic
 * id. The whole list is replaced in one step. A single row is found by that pair, and either the
 * student's answer string or the teacher's correction string is replaced.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.WrongTopicAnswerDataDao;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.mycourse.homework.bean.StudentStrokePackage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 错题解析时候的答案
 */
public class WrongTopicAnswerEntityDao extends BaseFunction<WrongTopicAnswerData, Long> {
    public WrongTopicAnswerEntityDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 删除全部后插入答案集合
     */
    public void insertAfterDeleteAll(List<WrongTopicAnswerData> answerDataList) {
        // The table is cleared first, then the new list goes in within one transaction.
        mDao.deleteAll();
        mDao.insertInTx(answerDataList);
    }

    public void updateWrongTopicData(StudentStrokePackage studentStrokePackage, boolean isStudentStroke) {
        // Precondition: exactly one row must exist for the package's topic id and assist id.
        // unique() returns null when none matches, and the setter call below would then throw.
        WrongTopicAnswerData wrongTopicAnswerData = mDao.queryBuilder().where(WrongTopicAnswerDataDao.Properties.ITopicId.eq(studentStrokePackage.getCa_topic_id()),
                WrongTopicAnswerDataDao.Properties.IAssistTopicId.eq(studentStrokePackage.getCa_assist_id())).unique();
        // The flag picks which string is replaced; the other string in the row stays as stored.
        if (isStudentStroke) {
            wrongTopicAnswerData.setStuAnswerString(studentStrokePackage.getStudentAnswerStr());
        } else {
            wrongTopicAnswerData.setTeaCorrectString(studentStrokePackage.getTeacherStrokeStr());
        }
        mDao.update(wrongTopicAnswerData);
    }

    public WrongTopicAnswerData queryByTopicIdAndIndex(int topicId, int assistTopicId) {
        // Returns null when no row has this pair.
        WrongTopicAnswerData wrongTopicAnswerData = mDao.queryBuilder().where(WrongTopicAnswerDataDao.Properties.ITopicId.eq(topicId),
                WrongTopicAnswerDataDao.Properties.IAssistTopicId.eq(assistTopicId)).unique();
        return wrongTopicAnswerData;
    }
}
