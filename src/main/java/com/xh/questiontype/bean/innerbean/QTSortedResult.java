/*
 * Plain data holder for one answer group, filled and read only through its setters and getters;
 * nothing here checks the documented ranges.
 */
package com.xh.questiontype.bean.innerbean;

import java.util.List;

/**
 * 同一答案的一组学生（QTQuestionUtils.getProofedResult 排序后的结果）
 */
public class QTSortedResult {

    /**
     * 学生姓名，每项为 "姓名$序号"
     */
    private List<String> names;

    /**
     * The answer shared by every student in names.
     */
    private String answer;

    /**
     * 批改结果：1 正确，2 错误
     */
    private byte result;

    /**
     * Stored apart from result; the class keeps no link between the two.
     */
    private boolean right;

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public byte getResult() {
        return result;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
