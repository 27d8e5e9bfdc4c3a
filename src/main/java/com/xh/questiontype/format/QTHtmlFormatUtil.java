/*
 * Builds the HTML string a question page loads: the open HEAD, STYLE and SCRIPT, then the stem
 * inside div#questionData. For the two fill-in types and the two subjective types,
 * getQuestionContent gives the question's result array one entry per answer slot and has the
 * type's format class render each slot. Each area goes into the next blank of a fill-in stem or
 * into a div after the stem, while other types get the stem alone. The SCRIPT functions call a
 * page global named getJavaScriptImpl, so that object must exist for clicks to reach Java.
 */
package com.xh.questiontype.format;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.utils.QTStringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 生成题目网页：按题型和场景排出每个空（小题）的作答区。填空题的作答区依次填进题干中的空（三个以上连续的下划线），
 * 没有对应空的作答区和主观题的作答区排在题干之后。
 * 页面脚本把点击、输入转给 getJavaScriptImpl，并提供Java端调用的 resetClass、updateButtonColor、
 * updateBackgroundImage、setTime、resetProofreadBtn。
 */
public class QTHtmlFormatUtil {

    /**
     * Assets URL prefix; SCRIPT's doingImage builds its background image URLs from it as well.
     */
    public static final String IMG_TAG = "file:///android_asset/";
    public static final String IMG_RIGHT = "ic_right.png";
    public static final String IMG_WRONG = "ic_wrong.png";
    public static final String IMG_MODIFY_FOCUS = "ic_modify_focus.png";

    /**
     * resetClass and resetProofreadBtn in SCRIPT assign the visited and undone classes, so
     * renaming them on either side breaks button highlighting. The font color 'qt_blue' is not a
     * real color and is turned blue by a rule here.
     */
    private static final String STYLE = "<style>"
            + "body{margin:0;padding:8px;font-size:20px;color:#333333;word-wrap:break-word;}"
            + "img{max-width:100%;vertical-align:middle;}"
            + "font[color='qt_blue']{color:#2e9be6;}"
            + ".completionObjectivesInput{display:inline-block;min-width:80px;padding:0 4px;color:#2e9be6;"
            + "border-bottom:1px solid #333333;outline:none;}"
            + ".subjectInput{min-height:80px;margin:4px 0;padding:4px;color:#2e9be6;border:1px solid #cecece;outline:none;}"
            + "button{margin:2px;min-width:32px;font-size:18px;color:#333333;background:#eaebec;border:0;border-radius:4px;}"
            + "button.visited{color:#ffffff;background:#2e9be6;}"
            + "button.undone{color:#ffffff;background:#ff9933;}"
            + "</style>";

    /**
     * callJava drops calls whose index is undefined. Each of the nine listed names becomes a
     * window function that forwards the index to the Java method of the same name, and
     * completionSubjWriteDoing goes to completionSubjDoing. The two keyboard handlers also pass
     * the text of span answerSpan+i, with non-breaking spaces made plain. buttons(key) picks the
     * buttons whose onclick contains key, so indexes follow document order. updateBackgroundImage
     * marks button pre as not done (res -1, blank label) or finished (label pre+1) and marks
     * button i as doing. setTime shows sec, reports each tick, calls subjectProofreadDown at 0 and
     * cancels any earlier countdown.
     */
    private static final String SCRIPT = "<script>"
            + "function callJava(name,i){if(i!==undefined){getJavaScriptImpl[name](i);}}"
            + "['subjectDoing','subjectProofread','subjectCorrect','subjectSingleQuestionCheck',"
            + "'completionSubjSingleQuestionCheck','completionObjCorrect','completionObjCheckCorrectAllCheck',"
            + "'completionObjCheckCorrectAllCorrect','completionSubjWriteCorrect'].forEach(function(name){"
            + "window[name]=function(i){callJava(name,i);};});"
            + "function completionSubjWriteDoing(i){callJava('completionSubjDoing',i);}"
            + "function inputText(i){var e=document.getElementById('answerSpan'+i);"
            + "return e?e.innerText.replace(/\\u00a0/g,' '):'';}"
            + "function completionObjDoing(i){if(i!==undefined){getJavaScriptImpl.completionObjDoing(i,inputText(i));}}"
            + "function completionSubjKeybordDoing(i){if(i!==undefined){getJavaScriptImpl.completionSubjKeybordDoing(i,inputText(i));}}"
            + "function buttons(key){var r=[],b=document.getElementsByTagName('button');"
            + "for(var k=0;k<b.length;k++){var c=b[k].getAttribute('onclick');if(c&&c.indexOf(key)>=0){r.push(b[k]);}}return r;}"
            + "function resetClass(page){var b=buttons('SingleQuestionCheck(');"
            + "for(var k=0;k<b.length;k++){b[k].className=(k==page)?'visited':'';}}"
            + "function updateButtonColor(id){var e=document.getElementById(id);if(e){e.style.background='#cccccc';}}"
            + "function doingImage(e,img,text){if(e){e.style.background='url(" + IMG_TAG + "'+img+') no-repeat';e.innerHTML=text;}}"
            + "function updateBackgroundImage(i,pre,res){var b=buttons('Doing(');"
            + "doingImage(b[pre],res==-1?'ic_not_doing.png':'ic_finished_doing.png',res==-1?'':pre+1);"
            + "doingImage(b[i],'ic_doing.png','');}"
            + "var countDown;"
            + "function setTime(id,sec,i){clearTimeout(countDown);var e=document.getElementById(id);if(!e){return;}"
            + "e.innerHTML=sec;getJavaScriptImpl.subjectProofreadNext(sec,i);"
            + "if(sec<=0){getJavaScriptImpl.subjectProofreadDown(i);return;}"
            + "countDown=setTimeout(function(){setTime(id,sec-1,i);},1000);}"
            + "function resetProofreadBtn(i,res){var b=buttons('subjectProofread(');if(b[i]){b[i].setAttribute('result',res);}"
            + "for(var k=0;k<b.length;k++){b[k].className=b[k].getAttribute('result')=='0'?(k==i?'visited':'undone'):'';}}"
            + "</script>";

    /**
     * A run of six underscores counts as one blank; two underscores stay plain text.
     */
    private static final Pattern BLANK = Pattern.compile("_{3,}");

    private static final String HEAD = "<html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width,initial-scale=1.0,user-scalable=no'>";

    private QTHtmlFormatUtil() {
    }

    /**
     * 题目页面。填空题、主观题按标准答案（答案JSON的 Answers）补齐结果集，每项的作答区由对应题型的格式类按场景生成
     */
    public static String getQuestionContent(QTQuestion question, QTQuestionContent content) {
        QTQuestionEntity entity = question.getQuestionEntity();
        StringBuilder buff = new StringBuilder(HEAD);
        buff.append(STYLE).append(SCRIPT).append("</head><body><div id='questionData'>");
        String stem = QTStringUtils.replaceNull(entity.getContent());
        int type = entity.getType();
        // Only these four types get answer areas; any other type keeps its stem unchanged.
        if (type == QTConstants.QuestionType.COMPLETION_OBJ || type == QTConstants.QuestionType.COMPLETION_SUB
                || type == QTConstants.QuestionType.SUBJECT || type == QTConstants.QuestionType.SUBJECT_SCIENCE) {
            boolean fillIn = type == QTConstants.QuestionType.COMPLETION_OBJ || type == QTConstants.QuestionType.COMPLETION_SUB;
            Matcher blank = BLANK.matcher(stem);
            StringBuffer inline = new StringBuffer();
            StringBuilder areas = new StringBuilder("<div>");
            SparseArray<QTResultEntity> resultArray = question.getResultArray();
            // The new array is stored back on the question, so entries created below persist for
            // later renders.
            if (resultArray == null) {
                resultArray = new SparseArray<>();
                question.setResultArray(resultArray);
            }
            List<String> answers = getAnswers(entity.getAnswerContent());
            // The count is the larger of the answer count (at least 1) and the highest existing
            // key plus one, since keyAt on the last index is the largest key. For example, 2
            // answers and keys {0, 4} give 5 slots, and new entries fill keys 1 to 3.
            int count = Math.max(1, answers.size());
            if (resultArray.size() > 0) {
                count = Math.max(count, resultArray.keyAt(resultArray.size() - 1) + 1);
            }
            for (int i = 0; i < count; i++) {
                QTResultEntity resultEntity = resultArray.get(i);
                if (resultEntity == null) {
                    resultEntity = new QTResultEntity();
                    resultArray.put(i, resultEntity);
                }
                // Only an unset answer is seeded, so an answer already on the entry wins; slots
                // past the answer list keep null.
                if (resultEntity.getQuestionAnswer() == null && i < answers.size()) {
                    resultEntity.setQuestionAnswer(answers.get(i));
                }
                if (resultEntity.getInputMode() == QTConstants.InputModel.MODE_MONITOR) {
                    resultEntity.setInputMode(entity.getInputMode());
                }
                String area = formatView(type, question.getSceneType(), i, resultEntity, content, question);
                // One blank per slot, in order: with 3 slots and 2 blanks, slots 0 and 1 fill the
                // blanks and slot 2 follows the stem. Subjective types skip find, so their blanks
                // stay as text. quoteReplacement keeps $ and backslashes in the markup literal.
                if (fillIn && blank.find()) {
                    blank.appendReplacement(inline, Matcher.quoteReplacement(area));
                } else {
                    areas.append(area).append("&nbsp;&nbsp;");
                }
            }
            // appendTail adds the stem after the last replaced blank (all of it if none was
            // replaced), leftover blanks included, then the trailing div, which is present even
            // when empty.
            stem = blank.appendTail(inline).append(areas).append("</div>").toString();
        }
        buff.append(stem).append("</div></body></html>");
        return buff.toString();
    }

    /**
     * 把答案片段包成页面
     */
    public static String getProofreadAnswerData(String data) {
        // Carries STYLE but no SCRIPT, so this page cannot call back into Java.
        return HEAD + STYLE + "</head><body>" + QTStringUtils.replaceNull(data) + "</body></html>";
    }

    /**
     * 追加 onclick，点击时调用页面的 jsFunc(index)；jsFunc 为空时不追加
     */
    public static void addOnClick(StringBuilder buff, int index, String jsFunc) {
        if (TextUtils.isEmpty(jsFunc)) {
            return;
        }
        // Gives e.g. onclick='subjectDoing(3)'. jsFunc goes in unescaped, so it must hold no
        // single quote.
        buff.append(" onclick='").append(jsFunc).append('(').append(index).append(")' ");
    }

    /**
     * 以红字显示答案
     */
    public static void showAnswer(StringBuilder buff, String answer) {
        buff.append("<font color='#fe6462'>&nbsp;&nbsp;");
        buff.append(QTStringUtils.replaceNull(answer));
        buff.append("&nbsp;&nbsp;</font>");
    }

    private static String formatView(int type, int sceneState, int index, QTResultEntity resultEntity,
                                     QTQuestionContent content, QTQuestion question) {
        // SUBJECT, SUBJECT_SCIENCE and any other type fall through to QTSubjectFormat.
        switch (type) {
            case QTConstants.QuestionType.COMPLETION_OBJ:
                return QTCompletionObjFormat.formatView(sceneState, index, resultEntity, content, question);
            case QTConstants.QuestionType.COMPLETION_SUB:
                return QTCompletionSubjFormat.formatView(sceneState, index, resultEntity, content, question);
            default:
                return QTSubjectFormat.formatView(sceneState, index, resultEntity, content, question);
        }
    }

    /**
     * 答案JSON中的 Answers；不是JSON时整段作为一个答案
     */
    private static List<String> getAnswers(String answerContent) {
        List<String> answers = new ArrayList<>();
        // Null or empty content gives no answers, and the caller then still renders one slot.
        if (TextUtils.isEmpty(answerContent)) {
            return answers;
        }
        try {
            // A JSON object without Answers also gives an empty list. Text that is not a JSON
            // object, e.g. a plain A or a bare array, throws and becomes the single answer.
            JSONArray array = new JSONObject(answerContent).optJSONArray("Answers");
            for (int i = 0; array != null && i < array.length(); i++) {
                answers.add(array.optString(i));
            }
        } catch (JSONException e) {
            answers.add(answerContent);
        }
        return answers;
    }
}
