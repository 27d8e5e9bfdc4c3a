/*
 * Turns an array of teacher replies into TeacherResponseEntity objects, one per element, in order.
 * Each entity gets its server id, content, sender and receiver ids and send time from the element.
 * It also gets a destination id read through XHSPUtil. The constructor parses straight into a new
 * list, which getData returns.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetTeacherRespParser {
	// teacher responses
	private static final String SYSMSG_DATA = "data";
	private static final String S_CONTENT = "sContent";
	private static final String I_RECEIVER_ID = "iReceiverId";
	private static final String I_SENDER_ID = "iSenderId";
	private static final String I_STUDENT_ID = "iStudentId";
	private static final String S_SEND_TIME = "fSendTime";
	private static final String S_ID = "id";

	private ArrayList<TeacherResponseEntity> datas;

	public GetTeacherRespParser(ArrayParse arrayParse) {
		datas = new ArrayList<TeacherResponseEntity>();
		parserArray(arrayParse, datas);
	}

	/**
	 * Public, and it appends to whatever list it is given, so a second call adds to that list
	 * rather than replacing it.
	 */
	public void parserArray(ArrayParse arrayParse,
			ArrayList<TeacherResponseEntity> datas) {
		if (arrayParse == null) {
			return;
		}
		for (int index = 0; index < arrayParse.length(); index++) {
			ObjectParse receiverArrayItem = arrayParse.optJSONObject(index);

			String xyServerId = receiverArrayItem.optString(S_ID);

			String sContent = receiverArrayItem.optString(S_CONTENT);

			int iReceiverId = receiverArrayItem.optInt(I_RECEIVER_ID);
			int xySenderId = receiverArrayItem.optInt(I_SENDER_ID);

			String time = receiverArrayItem.optString(S_SEND_TIME);
			int xyStuId = receiverArrayItem.optInt(I_STUDENT_ID);

			TeacherResponseEntity teacherResp = new TeacherResponseEntity();
			// The destination id comes from XHSPUtil under "tea_us_id", not from the JSON, and the
			// same stored value goes to every entity.
			int iTargetId = XHSPUtil.getInt("tea_us_id");
			teacherResp.setXy_dest_us_id(iTargetId);
			teacherResp.setXy_server_id(xyServerId);
			teacherResp.setXy_content(sContent);
			teacherResp.setXy_receiver_id(iReceiverId);
			teacherResp.setXy_sender_id(xySenderId);

			// fSendTime must be a whole number of milliseconds since the epoch; otherwise
			// Long.parseLong throws NumberFormatException, which ends the whole parse.
			long l = Long.parseLong(time);
			teacherResp.setXy_time(new Date(l));
			// The student id is set only when the key is present; otherwise the entity keeps its
			// default.
			if (receiverArrayItem.has(I_STUDENT_ID)) {
				teacherResp.setXy_stu_id(xyStuId);
			}
			datas.add(teacherResp);
		}
	}

	public List<TeacherResponseEntity> getData() {
		return datas;
	}
}
