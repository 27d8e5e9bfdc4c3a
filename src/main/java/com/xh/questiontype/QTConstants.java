/*
 * Groups the integer and byte codes the question views switch on, one nested interface per code
 * family, plus a few string and count constants.
 */
package com.xh.questiontype;

public class QTConstants {
  //题目选题类型
  public interface QuestionType {
    //单选
    int SINGLE_CHOICE = 1;
    //填空客观
    int COMPLETION_OBJ = 2;
    //填空主观
    int COMPLETION_SUB = 3;
    //主观
    int SUBJECT = 4;

    //阅读
    int READING = 5;

    //科学选题
    int SUBJECT_SCIENCE = 7;

    //判断题
    int TRUE_OR_FALSE = 9;

    int MULTI_CHOICE = 10;
  }

  //场景类型
  public interface SceneType {
    /**
     * The values are not listed in numeric order; SINGLE_QUESTION_CHECK and
     * SINGLE_QUESTION_CHECK_CORRECT use 11 and 12, after ASSIGN at 10.
     */
    int SHOW = 0;
    //答题界面
    int DOING = 1;
    //校对界面
    int PROOFREAD = 2;
    //纠错界面
    int CORRECT = 3;
    //查看界面
    int CHECK = 4;

    int SINGLE_QUESTION_CHECK = 11;
    int SINGLE_QUESTION_CHECK_CORRECT = 12;
    //完成界面
    int FINISH = 5;
    //收缴作答情况界面
    int SUBMIT = 6;
    //作业纠错界面
    int CHECK_CORRECT = 7;

    int CHECK_CORRECT_ALL = 8;

    int CHECK_ALL = 9;

    int ASSIGN = 10;

  }

  //客户端类型
  public interface ClientType {
    //学生
    int STUDENT = 0;
    //老师
    int TEACHER = 1;
  }

  //WebView图片的状态
  public interface WebViewImageState {
    /**
     * The initial value of QTBaseView.mWebViewImageState.
     */
    int HIDE = 0;
    int SHOW = 1;
  }

  //WebView手写View的状态
  public interface WebViewHandWriteViewState {
    /**
     * The initial value of QTBaseView.mWebViewHandWriteViewState.
     */
    int HIDE = 0;
    int SHOW_CAN_DRAW = 1;
    int SHOW_NOT_DRAW = 2;
  }

  //画笔和橡皮擦模式
  public interface PaintOrEraser {
    int PAINT = 0;
    int ERASER = 1;
  }

  //笔的颜色
  public interface PenColor {
    //蓝色笔迹
    int BLUE = R.color.qt_blue;
    //红色笔迹
    int RED = R.color.qt_red;
  }

  //答题结果类型（0 无结果，1 正确，2 错误，3 半对半错）
  public interface ResultType {
    /**
     * Stored as bytes, so compare against byte fields, not int literals of another family.
     */
    byte NO_RESULT = 0;
    byte RESULT_RIGHT = 1;
    byte RESULT_WRONG = 2;
    byte RESULT_HALF_RIGHT = 3;
  }

  //过滤选择题结果类型
  public interface FilterResultType {
    /**
     * FILTER_ALL (0) applies no filtering; QTBaseView.mFilterStudentAnswer is a byte field sized
     * for these codes.
     */
    byte FILTER_ALL = 0;
    //过滤正确
    byte FILTER_RIGHT = 1;
    //过滤错误
    byte FILTER_WRONG = 2;
  }

  public interface TopicKind {
    int KIND_TEXT = 1;
    int KIND_PHOTO = 2;
  }

  public interface InputModel {
    int MODE_MONITOR = 0;
    int MODE_KEYBOARD = 1;
    int MODE_WRITE = 2;
  }

  public interface ChoiceType {
    byte TYPE_SINGLE = 1;
    byte TYPE_MULTI = 2;
  }

  public interface HandWriteHeightLevel {
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;
  }

  /**
   * The two strings compared for judgement-style answers, Y for right and N for wrong.
   */
  public static final String RADIO_RIGHT = "Y";
  public static final String RADIO_WRONG = "N";
  public static final String ACTION_UPDATE_FRAGMENT = "ACTION_UPDATE_FRAGMENT";
  public static final int COUNT_TIME = 10;
  public static final int PAGE_SIZE = 10;
}
