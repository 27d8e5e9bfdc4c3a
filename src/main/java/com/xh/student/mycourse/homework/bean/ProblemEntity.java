/*
 * Wraps one TProblemEntity with its difficulty entity, an optional parent wrapper, content text
 * and a list of sub-problem entities, and turns them on demand into a ZuotiProblem tree.
 * getZuotiProblem builds the ZuotiProblem once by copying fields from the wrapped entity and
 * converting each sub-problem into a child ZuotiProblem, then caches it. The entity and the
 * sub-problem list must therefore be set before the first call.
 */
package com.xh.student.mycourse.homework.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.common.util.Utils;
import com.xh.student.mycourse.homework.i.impl.TProblemDifficultyEntity;
import com.xh.student.mycourse.homework.i.impl.TProblemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProblemEntity {
    private TProblemEntity problemEntity;
    private ProblemEntity parentProblemEntity;
    private TProblemDifficultyEntity problemDifficultyEntity;
    /**
     * Starts as an empty string, so getProblemContent returns non-null unless a caller sets null.
     */
    private String problemContent = "";
    private List<TProblemEntity> subProblems;
    private ZuotiProblem zuotiProblem;


    public List<TProblemEntity> getSubProblems() {
        return subProblems;
    }

    public void setSubProblems(List<TProblemEntity> subProblems) {
        this.subProblems = subProblems;
    }

    public TProblemEntity getProblemEntity() {
        return problemEntity;
    }

    public ProblemEntity setProblemEntity(TProblemEntity problemEntity) {
        this.problemEntity = problemEntity;
        return this;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public ProblemEntity getParentProblemEntity() {
        return parentProblemEntity;
    }

    public void setParentProblemEntity(ProblemEntity parentProblemEntity) {
        this.parentProblemEntity = parentProblemEntity;
    }

    public TProblemDifficultyEntity getProblemDifficultyEntity() {
        return problemDifficultyEntity;
    }

    public ProblemEntity setProblemDifficultyEntity(TProblemDifficultyEntity problemDifficultyEntity) {
        this.problemDifficultyEntity = problemDifficultyEntity;
        return this;
    }

    /**
     * Builds lazily and caches the result, so changes to problemEntity or subProblems after the
     * first call are not reflected. Throws NullPointerException if problemEntity is still null on
     * the first call.
     */
    public ZuotiProblem getZuotiProblem() {
        if (zuotiProblem == null) {
            Gson gson = new Gson();

            zuotiProblem = new ZuotiProblem();
            // A non-zero parent id marks a child entry, so the parent id is copied too; with zero,
            // hoParentId keeps its default of 0. Both branches copy the same hoId.
            if (problemEntity.getHwParentId() != 0) {
                zuotiProblem.setHoParentId(problemEntity.getHwParentId());
                zuotiProblem.setHoId(problemEntity.getHwId());
            } else {
                zuotiProblem.setHoId(problemEntity.getHwId());
            }

            zuotiProblem.setType(problemEntity.getHwType());
            zuotiProblem.setZyInputMode(problemEntity.getInputModel());
            zuotiProblem.setContent(problemEntity.getHwContent());
            // The raw assist-answer string is stored unchanged here, whereas sub-problems parse it
            // as JSON.
            zuotiProblem.setDaoContent(problemEntity.getHwAssistAnswer());
            zuotiProblem.setAnswerImage(problemEntity.getHwWorkPicFile());
            zuotiProblem.setCourseWareFile(problemEntity.getHwExplainFile());
            zuotiProblem.setLevel(problemEntity.getHwLevel());

            zuotiProblem.setSubContents(getSubContents(gson));
        }
        return zuotiProblem;
    }

    /**
     * Returns null rather than an empty list when Utils.listIsEmpty reports subProblems as empty.
     * Each sub entry copies its parent id directly, whatever its value, and gets no answer image.
     */
    private ArrayList<ZuotiProblem> getSubContents(Gson gson) {
        ArrayList<ZuotiProblem> subContents;
        if (Utils.listIsEmpty(subProblems)) {
            subContents = null;
        } else {
            subContents = new ArrayList<>(subProblems.size());
            for (TProblemEntity pe : subProblems) {
                ZuotiProblem tmp = new ZuotiProblem();
                tmp.setHoId(pe.getHwId());
                tmp.setHoParentId(pe.getHwParentId());

                tmp.setType(pe.getHwType());
                tmp.setZyInputMode(pe.getInputModel());
                tmp.setContent(pe.getHwContent());
                // Only a non-empty assist answer is parsed, and Gson throws JsonSyntaxException on
                // malformed JSON. Example: JSON whose Answers array is ["A","C"] gives dao content
                // "A,C".
                if ( ! TextUtils.isEmpty(pe.getHwAssistAnswer())) {
                    WrongTopicAssistAnswer2 assistAnswer = gson.fromJson(pe.getHwAssistAnswer(), WrongTopicAssistAnswer2.class);
                    tmp.setDaoContent(assistAnswer.getAnswerString());
                }
                tmp.setCourseWareFile(pe.getHwExplainFile());
                tmp.setLevel(pe.getHwLevel());
                subContents.add(tmp);
            }
        }

        return subContents;
    }
}
