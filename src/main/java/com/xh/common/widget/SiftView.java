/*
 * Builds a filter panel of three tappable rows (grade, subject, session) from name arrays supplied
 * by CourseResourceModel, and tracks the chosen names for each row as a comma-joined string. A tap
 * goes through onClick, which reads the row type and value tagged on the TextView and toggles that
 * value in the matching choice string. It then posts a SiftEvent carrying the new string on the
 * default EventBus and rebuilds the row so the highlight colours match. Callers set the row flags,
 * then call add() to build the rows and attach the inflated panel to a parent;
 * changeVisibilityStatus or setVisibilityStatus then shows or hides it, and reset() clears all
 * choices.
 */
package com.xh.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.aoscstu.R;
import com.xh.common.util.ScreenUtils;
import com.xh.student.bean.eventbusbean.SiftEvent;
import com.xh.student.courseresource.model.impl.CourseResourceModel;

import org.greenrobot.eventbus.EventBus;

public class SiftView implements View.OnClickListener {
	/**
	 * Tag keys reuse layout view ids so they are valid resource ids for View.setTag(int, Object);
	 * KEY_TYPE holds one of the TYPE_ constants and KEY_VALUE holds the item's text.
	 */
	public static final int KEY_TYPE = R.id.ll_sift_grade;
	public static final int KEY_VALUE = R.id.ll_sift_content;
	public static final int TYPE_GRADE = 0;
	public static final int TYPE_SUBJECT = 1;
	public static final int TYPE_SESSION = 2;
	private Context context;

	private int height;
	private float textSize;
	private int gradeWidth;
	private int subjectWidth;
	private int sessionWidth;
	/**
	 * Layout for the first item of each row, fixed at dp_60 wide by dp_80 high instead of the
	 * row's own item width and height.
	 */
	private LinearLayout.LayoutParams allParams;
	
	private LinearLayout mSiftContent;
	private LinearLayout mSiftGrade;
	private LinearLayout mSiftSubject;
	private LinearLayout mSiftSession;
	private View view;

	/**
	 * Each choice string is empty when nothing is picked, which the row builders show as the first
	 * entry selected; otherwise it holds the picked names joined by commas, e.g. "A,B".
	 */
	private String chooseGrade = "";
	private String chooseSubject = "";
	private String chooseSession = "";

	private static final String ALL = "全部";
	private final String[] arrayGrade;
	private final String[] arraySubject;
	private final String[] arraySession;

	/**
	 * The panel starts hidden, and add() applies this flag, so the panel stays GONE until a
	 * visibility toggle.
	 */
	private boolean siftViewVisibility = false;
	private boolean gradeVisibility = true;
	private boolean subjectVisibility = true;
	private boolean sessionVisibility = true;

	@SuppressLint("InflateParams")
	public SiftView(Context context) {
		this.arrayGrade = CourseResourceModel.getGradeNameArray();
		this.arraySubject = CourseResourceModel.getSubjectNameArray();
		this.arraySession = CourseResourceModel.getSessionNameArray();
		this.context = context;
		// Inflated with no parent; the root is attached later in add().
		this.view = LayoutInflater.from(context).inflate(R.layout.layout_sift,
				null);
		mSiftGrade = (LinearLayout) view.findViewById(R.id.ll_sift_grade);
		mSiftSubject = (LinearLayout) view.findViewById(R.id.ll_sift_subject);
		mSiftSession = (LinearLayout) view.findViewById(R.id.ll_sift_session);
		mSiftContent = (LinearLayout) view.findViewById(R.id.ll_sift_content);

		int width = ScreenUtils.getScreenWidth(context);
		height = context.getResources().getDimensionPixelSize(R.dimen.dp_60);
		textSize = context.getResources().getDimension(R.dimen.sp_18);
		// Each grade item after the first takes a seventh of the screen width, e.g. 1080 px gives
		// 154 px.
		gradeWidth = width / 7;
		subjectWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_120);
		sessionWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_120);
		allParams = new LinearLayout.LayoutParams(
				context.getResources().getDimensionPixelSize(R.dimen.dp_60),
				context.getResources().getDimensionPixelSize(R.dimen.dp_80));
	}

	private void initGradeLayout(LinearLayout linearLayout) {
		linearLayout.removeAllViews();
		TextView tv;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gradeWidth, height);
		for (int i = 0; i < arrayGrade.length; i++) {
			tv = new TextView(context);
			tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_tertiary));
			// An item is highlighted when the choice string contains its name; with no choice only
			// the first item is highlighted, so each rebuild shows the current selection.
			if (!TextUtils.isEmpty(chooseGrade)) {
				if (chooseGrade.contains(arrayGrade[i])) {
					tv.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
				}
			} else {
				if (i == 0) {
					tv.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
				}
			}
			if (i == 0) {
				tv.setLayoutParams(allParams);
			} else {
				tv.setLayoutParams(params);
			}
			tv.setText(arrayGrade[i]);
			// Unit 0 is pixels (TypedValue.COMPLEX_UNIT_PX), so the size from getDimension, which
			// is already in pixels, is used without being scaled again.
			tv.setTextSize(0, textSize);
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine();
			// onClick reads these tags back to learn which row and value were tapped.
			tv.setTag(KEY_TYPE, TYPE_GRADE);
			tv.setTag(KEY_VALUE, arrayGrade[i]);
			tv.setOnClickListener(this);
			linearLayout.addView(tv);
		}
	}

	/**
	 * Built the same way as the grade row, but each item after the first is dp_120 wide and
	 * highlighting follows chooseSubject.
	 */
	private void initSubjectLayout(LinearLayout linearLayout) {
		linearLayout.removeAllViews();
		TextView tv;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(subjectWidth, height);
		for (int i = 0; i < arraySubject.length; i++) {
			tv = new TextView(context);
			tv.setText(arraySubject[i]);
			tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_tertiary));
			if (TextUtils.isEmpty(chooseSubject)) {
				if (i == 0) {
					tv.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
				}
			} else if (chooseSubject.contains(arraySubject[i])) {
				tv.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
			}
			tv.setTextSize(0, textSize);
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine();
			tv.setTag(KEY_TYPE, TYPE_SUBJECT);
			tv.setTag(KEY_VALUE, arraySubject[i]);
			tv.setOnClickListener(this);
			if (i == 0) {
				tv.setLayoutParams(allParams);
			} else {
				tv.setLayoutParams(params);
			}
			linearLayout.addView(tv);
		}
	}

	/**
	 * Built the same way again for sessions, with dp_120 items and highlighting from
	 * chooseSession.
	 */
	private void initSessionLayout(LinearLayout linearLayout) {
		linearLayout.removeAllViews();
		TextView tv;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sessionWidth, height);
		for (int i = 0; i < arraySession.length; i++) {
			tv = new TextView(context);
			tv.setText(arraySession[i]);
			tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_tertiary));
			if (TextUtils.isEmpty(chooseSession)) {
				if (i == 0) {
					tv.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
				}
			} else if (chooseSession.contains(arraySession[i])) {
				tv.setTextColor(ContextCompat.getColor(context, R.color.app_primary));
			}
			tv.setTextSize(0, textSize);
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine();
			tv.setTag(KEY_TYPE, TYPE_SESSION);
			tv.setTag(KEY_VALUE, arraySession[i]);
			tv.setOnClickListener(this);
			if (i == 0) {
				tv.setLayoutParams(allParams);
			} else {
				tv.setLayoutParams(params);
			}
			linearLayout.addView(tv);
		}
	}

	/**
	 * Toggles one grade in chooseGrade: ALL clears the choice, a name already present is removed,
	 * and a new name is appended after a comma, or stored alone if the string was empty.
	 */
	private void chooseGrade(String grade) {
		if (TextUtils.equals(grade, ALL)) {
			chooseGrade = "";
		} else if (chooseGrade.contains(grade)) {
			// Removal blanks the matching pieces, rejoins the rest with a leading comma before
			// each, then drops the first comma; e.g. "A,B" with grade "A" gives pieces ["", "B"],
			// builder ",B", result "B". Removing the only name leaves an empty string.
			String[] splits = chooseGrade.split(",");
			for (int i = 0; i < splits.length; i++) {
				if (TextUtils.equals(splits[i], grade)) {
					splits[i] = "";
				}
			}
			StringBuilder sb = new StringBuilder();
			for (String split : splits) {
				if (!TextUtils.isEmpty(split)) {
					sb.append(",");
					sb.append(split);
				}
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(0);
			}
			chooseGrade = sb.toString();
		} else if (TextUtils.isEmpty(chooseGrade)) {
			chooseGrade += grade;
		} else {
			chooseGrade += ",";
			chooseGrade += grade;
		}
	}

	/**
	 * Same toggle rule as chooseGrade, applied to chooseSubject.
	 */
	private void chooseSubject(String subject) {
		if (TextUtils.equals(subject, ALL)) {
			chooseSubject = "";
		} else if (chooseSubject.contains(subject)) {
			String[] splits = chooseSubject.split(",");
			for (int i = 0; i < splits.length; i++) {
				if (TextUtils.equals(splits[i], subject)) {
					splits[i] = "";
				}
			}
			StringBuilder sb = new StringBuilder();
			for (String split : splits) {
				if (!TextUtils.isEmpty(split)) {
					sb.append(",");
					sb.append(split);
				}
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(0);
			}
			chooseSubject = sb.toString();
		} else if (TextUtils.isEmpty(chooseSubject)) {
			chooseSubject += subject;
		} else {
			chooseSubject += ",";
			chooseSubject += subject;
		}
	}

	/**
	 * Same toggle rule, applied to chooseSession.
	 */
	private void chooseSession(String session) {
		if (TextUtils.equals(session, ALL)) {
			chooseSession = "";
		} else if (chooseSession.contains(session)) {
			String[] splits = chooseSession.split(",");
			for (int i = 0; i < splits.length; i++) {
				if (TextUtils.equals(splits[i], session)) {
					splits[i] = "";
				}
			}
			StringBuilder sb = new StringBuilder();
			for (String split : splits) {
				if (!TextUtils.isEmpty(split)) {
					sb.append(",");
					sb.append(split);
				}
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(0);
			}
			chooseSession = sb.toString();
		} else if (TextUtils.isEmpty(chooseSession)) {
			chooseSession += session;
		} else {
			chooseSession += ",";
			chooseSession += session;
		}
	}

	/**
	 * Row flags must be set before this call, because rows are built and shown only here; this
	 * method neither builds nor shows a row whose flag is false.
	 */
	public void add(ViewGroup parent) {
		if (gradeVisibility) {
			initGradeLayout(mSiftGrade);
			mSiftGrade.setVisibility(View.VISIBLE);
		}
		if (subjectVisibility) {
			initSubjectLayout(mSiftSubject);
			mSiftSubject.setVisibility(View.VISIBLE);
		}
		if (sessionVisibility) {
			initSessionLayout(mSiftSession);
			mSiftSession.setVisibility(View.VISIBLE);
		}
		setVisibility(siftViewVisibility);
		parent.addView(view);
	}

	/**
	 * Clears all three choices and rebuilds every row so that only the first item is highlighted;
	 * unlike onClick it posts no SiftEvent.
	 */
	public void reset(){
		chooseGrade(ALL);
		initGradeLayout(mSiftGrade);
		chooseSubject(ALL);
		initSubjectLayout(mSiftSubject);
		chooseSession(ALL);
		initSessionLayout(mSiftSession);
	}
	private void setVisibility(boolean visibility) {
		view.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * Flips the stored flag and then applies it, so the flag and the view's visibility stay in
	 * step.
	 */
	public void changeVisibilityStatus() {
		siftViewVisibility = !siftViewVisibility;
		setVisibility(siftViewVisibility);
	}

	public void setVisibilityStatus(boolean status) {
		// Toggles only when the requested status differs from the current flag, e.g. a current
		// value of false with status true calls changeVisibilityStatus once.
		if (! siftViewVisibility == status){
			changeVisibilityStatus();
		}
	}
	
	public boolean getSiftViewVisibility() {
		return siftViewVisibility;
	}

	/**
	 * Takes effect only on the next add(); rows that are already built are not changed.
	 */
	public void setGradeVisibility(boolean gradeVisibility) {
		this.gradeVisibility = gradeVisibility;
	}

	public void setSubjectVisibility(boolean subjectVisibility) {
		this.subjectVisibility = subjectVisibility;
	}

	@Override
	public void onClick(View v) {
		int type = -1;
		String value = "";
		// If a tag is missing or has the wrong type, the cast or unboxing throws and the exception
		// is printed; type then stays -1, so the switch falls to default and nothing changes.
		try {
			type = (Integer) v.getTag(KEY_TYPE);
			value = (String) v.getTag(KEY_VALUE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (type) {
		case TYPE_GRADE:
			// The choice is updated first so that the posted event carries the new comma-joined
			// string, and the row is rebuilt afterwards to recolour its items.
			chooseGrade(value);
			EventBus.getDefault().post(
					new SiftEvent(TYPE_GRADE, chooseGrade));
			initGradeLayout(mSiftGrade);
			break;

		case TYPE_SUBJECT:
			chooseSubject(value);
			EventBus.getDefault().post(
					new SiftEvent(TYPE_SUBJECT, chooseSubject));
			initSubjectLayout(mSiftSubject);
			break;
		case TYPE_SESSION:
			chooseSession(value);
			EventBus.getDefault().post(
					new SiftEvent(TYPE_SESSION, chooseSession));
			initSessionLayout(mSiftSession);
			break;
		default:
			break;
		}
	}
}
