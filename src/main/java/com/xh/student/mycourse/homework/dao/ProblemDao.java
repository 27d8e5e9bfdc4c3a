/*
 * Reads homework problems from the local "hw.db" database and turns each result row into a
 * ProblemEntity wrapper for the different homework views. Each query method builds its SQL, walks
 * a raw cursor, and maps every row with getProblemEntity. Queries that join the difficulty table
 * also hand the same cursor row to the difficulty DAO, so the wrapper carries both parts. Two
 * queries then run a nested child query per row to attach sub-problems. Errors are caught and
 * printed, so callers get a list rather than an exception.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.Context;
import android.database.Cursor;

import com.xh.common.util.Utils;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.i.impl.TProblemDifficultyEntity;
import com.xh.student.mycourse.homework.i.impl.TProblemEntity;
import com.xh.student.mycourse.model.db.ProblemHelper;
import com.velrotro.unpack.Cs1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProblemDao extends BaseDao {


    /**
     * Shares the database path with this DAO; here it only maps difficulty columns from cursors
     * this class opened and runs no queries of its own.
     */
    private ProblemDifficultyDao difficultyDao;

    public ProblemDao(Context context, String dbPath) {
        super(context, "hw.db", dbPath, ProblemHelper.DB_TYPE);
        difficultyDao = new ProblemDifficultyDao(context, dbPath);
    }

    /**
     * 查询上机作业的作业题目
     */
    public List<ProblemEntity> queryAfterHomework() {
        // Joins problems to their difficulty rows on WorkId; grouping by WorkId returns one row
        // per problem even when it has several difficulty rows, so the difficulty columns come
        // from just one of them.
        String sql = String.format(Locale.getDefault(), "select * from %s,%s where %s.WorkId = %s.WorkId group by %s.WorkId " +
                        "order by Type asc,WorkId asc", TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE,
                TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE, TProblemEntity.TABLE);
        List<ProblemEntity> problemEntities = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                return new ArrayList<>();
            }
            problemEntities = new ArrayList<>(cursor.getCount());
            // If an exception is thrown partway through, the rows read so far stay in the list and
            // are returned, so a failure can give a partial result rather than an empty one.
            while (cursor.moveToNext()) {
                ProblemEntity problemEntity = new ProblemEntity();
                problemEntity.setProblemEntity(getProblemEntity(cursor));
                problemEntity.setProblemDifficultyEntity(difficultyDao.getProblemDifficultyEntity(cursor));
                problemEntities.add(problemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
        // Only null when rawQuery threw before the list was created; callers always receive a
        // non-null list.
        if (null == problemEntities) {
            problemEntities = new ArrayList<>();
        }

        return problemEntities;
    }

    /**
     * 查询随堂作业的作业题目
     */
    public List<ProblemEntity> querySeatwork(int nodeId) {
        // Reads the problem table alone, so the wrappers built below carry no difficulty entity.
        String sql = String.format(Locale.getDefault(), "select * from %s where NodeId" +
                "= %d order by Type asc,WorkId asc", TProblemEntity.TABLE, nodeId);
        List<ProblemEntity> problemEntities = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                return new ArrayList<>();
            }
            problemEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProblemEntity problemEntity = new ProblemEntity();
                problemEntity.setProblemEntity(getProblemEntity(cursor));
                problemEntities.add(problemEntity);
            }
        } catch (Exception e) {
            // Besides printing, appends a one-line record with the method name, nodeId and
            // exception message to the local log through Utils.writeLog2Local.
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("  ").append("ProblemDao").append("查询数据库失败：").append(" methed: ")
                    .append("querySeatwork()").append(" ").append("nodeId：").append(nodeId)
                    .append("  ");
            sb.append("errorMsg:").append(e.getMessage())
                    .append("    ").append(";\n");
            Utils.writeLog2Local(sb.toString());
        } finally {
            if (null != cursor)
                cursor.close();
        }
        if (null == problemEntities) {
            problemEntities = new ArrayList<>();
        }

        return problemEntities;
    }


    /**
     * 查询课外作业的作业题目
     */
    public List<ProblemEntity> queryOutHomeWork(int difficulType) {
        // Keeps only rows with Kind 1 and the requested DifficultyId; with difficulType 2, only
        // problems joined to a difficulty row whose DifficultyId is 2 are returned.
        String sql = String.format(Locale.getDefault(), "select * from %s,%s where %s.WorkId = %s.WorkId and %s.Kind =1 " +
                        "and %s.DifficultyId= %d order by Type asc,WorkId asc", TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE,
                TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE, TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE, difficulType);
        List<ProblemEntity> problemEntities = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                return new ArrayList<>();
            }
            problemEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProblemEntity problemEntity = new ProblemEntity();
                problemEntity.setProblemEntity(getProblemEntity(cursor));
                problemEntity.setProblemDifficultyEntity(difficultyDao.getProblemDifficultyEntity(cursor));
                // Runs a second query for the children whose ParentId equals this problem's id
                // while the outer cursor is still open; the result may be null if that query
                // failed.
                problemEntity.setSubProblems(querySonOutHomeWork(problemEntity.getProblemEntity().getHwId()));
                problemEntities.add(problemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("   ").append("ProblemDao").append("查询数据库失败：").append(" methed: ")
                    .append("queryOutHomeWork()").append(" ").append(" difficulType：").append(difficulType).append(" ");
            sb.append("errorMsg:").append(e.getMessage())
                    .append("    ").append(";\n");
            Utils.writeLog2Local(sb.toString());
        } finally {
            if (null != cursor)
                cursor.close();
        }
        if (null == problemEntities) {
            problemEntities = new ArrayList<>();
        }

        return problemEntities;
    }


    /**
     * 查询课外作业的子作业题目，查询未能执行时返回 null
     */
    public ArrayList<TProblemEntity> querySonOutHomeWork(int parentid) {
        // Children are matched by ParentId only, so a problem with no children yields an empty
        // list, not null.
        String sql = String.format(Locale.getDefault(), "select * from %s where ParentId = %d " +
                "order by Type asc,WorkId asc", TProblemEntity.TABLE, parentid);
        ArrayList<TProblemEntity> TProblemEntitys = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                // Returns null here, unlike the other list queries, so callers such as
                // setSubProblems may receive null.
                return TProblemEntitys;
            }
            TProblemEntitys = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TProblemEntity TProblemEntity = getProblemEntity(cursor);
                TProblemEntitys.add(TProblemEntity);
            }
        } catch (Exception e) {
            // If the failure happens before the list is created the method returns null; after
            // that, it returns the children read so far.
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }

        return TProblemEntitys;
    }

    /**
     * 查询当前小节内的所有题目
     */
    public List<ProblemEntity> queryCurrentNodeProblems(int nodeId) {
        // Same filter and ordering as querySeatwork, but failures are only printed and not written
        // to the local log.
        String sql = String.format(Locale.getDefault(), "select * from %s where NodeId =%d " +
                "order by Type asc,WorkId asc", TProblemEntity.TABLE, nodeId);
        List<ProblemEntity> problemEntities = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                return new ArrayList<>();
            }
            problemEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProblemEntity problemEntity = new ProblemEntity();
                problemEntity.setProblemEntity(getProblemEntity(cursor));
                problemEntities.add(problemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
        if (null == problemEntities) {
            problemEntities = new ArrayList<>();
        }

        return problemEntities;
    }

    /**
     * Maps the cursor's current row without moving it, so the caller must have positioned it on a
     * row; every column named below has to be in the result set.
     */
    public TProblemEntity getProblemEntity(Cursor cursor) {
        TProblemEntity problemEntity = new TProblemEntity();
        problemEntity.setHwId(cursor.getInt(cursor.getColumnIndex(TProblemEntity.HW_ID)));
        problemEntity.setHwNodeId(cursor.getInt(cursor.getColumnIndex(TProblemEntity.HW_NODEID)));
        problemEntity.setHwSonWork(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_SONWORK)));
        problemEntity.setHwParentId(cursor.getInt(cursor.getColumnIndex(TProblemEntity.HW_PARENTID)));
        problemEntity.setHwType(cursor.getInt(cursor.getColumnIndex(TProblemEntity.HW_TYPE)));
        problemEntity.setHwSubjoin(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_SUBJOIN)));
        problemEntity.setHwAnswerFile(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_ANSWERFILE)));
        problemEntity.setHwExplainFile(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_EXPLAINFILE)));
        problemEntity.setHwHearingFile(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_HEARINGFILE)));
        problemEntity.setHwWorkPicFile(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_WORKPICFILE)));
        problemEntity.setHwAssistAnswer(cursor.getString(cursor.getColumnIndex(TProblemEntity.HW_ASSISTANSWER)));
        byte[] contentBytes = cursor.getBlob(cursor.getColumnIndex(TProblemEntity.HW_CONTENT));
        // 题目内容在库中是加密存储的，就地解密
        Cs1.crypt(contentBytes);
        // Builds the text from the decrypted bytes using the platform default charset.
        problemEntity.setHwContent(new String(contentBytes));
        problemEntity.setHwInputMode(cursor.getInt(cursor.getColumnIndex(TProblemEntity.HW_INPUTMODEL)));
        problemEntity.setHwKind(cursor.getInt(cursor.getColumnIndex(TProblemEntity.HW_KIND)));
        return problemEntity;
    }


    /**
     * 根据作业id查询作业
     */
    public ProblemEntity querProblemByWorkId(int workId) {
        // WorkId may match more than one row; the loop below keeps only the last row in Type,
        // WorkId order.
        String sql = String.format(Locale.getDefault(), "select * from %s where WorkId =%d " +
                "order by Type asc,WorkId asc", TProblemEntity.TABLE, workId);
        ProblemEntity problemEntity = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                // Null when the cursor is null, when no row matches, or when the query throws.
                return problemEntity;
            }
            while (cursor.moveToNext()) {
                problemEntity = new ProblemEntity();
                problemEntity.setProblemEntity(getProblemEntity(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }

        return problemEntity;
    }


    /**
     * 查询主观题目
     */
    public List<ProblemEntity> querySubjectivity(int nodeId, int difficulType) {
        // Selects Kind 1 problems of one difficulty within one node, excluding problem types 1 and
        // 2, and joins the difficulty table to fill both parts of each wrapper.
        String sql = String.format(Locale.getDefault(), "select * from %s,%s where %s.WorkId" +
                        " = %s.WorkId and %s.Kind = 1 and %s.type != 1 and %s.type != 2 and %s.DifficultyId= %d " +
                        "and %s.NodeId = %d " +
                        "order by Type asc,WorkId asc", TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE,
                TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE, TProblemEntity.TABLE, TProblemEntity.TABLE, TProblemEntity.TABLE, TProblemDifficultyEntity.TABLE, difficulType, TProblemEntity.TABLE, nodeId);
        List<ProblemEntity> problemEntities = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor == null) {
                return new ArrayList<>();
            }
            problemEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProblemEntity problemEntity = new ProblemEntity();
                problemEntity.setProblemEntity(getProblemEntity(cursor));
                problemEntity.setProblemDifficultyEntity(difficultyDao.getProblemDifficultyEntity(cursor));
                // Attaches each problem's children with a nested query, as queryOutHomeWork does.
                problemEntity.setSubProblems(querySonOutHomeWork(problemEntity.getProblemEntity().getHwId()));
                problemEntities.add(problemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The log line records both filter values, difficulType and nodeId, with the exception
            // message.
            StringBuilder sb = new StringBuilder();
            sb.append("  ").append("ProblemDao").append("查询数据库失败：").append(" methed: ")
                    .append("querySubjectivity()").append("  ").append(" difficulType：").append(difficulType)
                    .append(" nodeId:").append(nodeId).append(" ");
            sb.append("errorMsg:").append(e.getMessage())
                    .append("    ").append(";\n");
            Utils.writeLog2Local(sb.toString());
        } finally {
            if (null != cursor)
                cursor.close();
        }
        if (null == problemEntities) {
            problemEntities = new ArrayList<>();
        }

        return problemEntities;
    }
}
