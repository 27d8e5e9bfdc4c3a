/*
 * Turns a system-message response into a list of SystemMessageEntity objects and a total count.
 * The constructor reads "count" into total_num, then parserArray appends one entity per element of
 * "data", carrying the student id, content and creation time. The count comes straight from the
 * response and is never compared with the list, so getTotal_num and getDatas().size() may differ.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class GetSystemMsgParser {

	// system message

	private static final String SYSMSG_DATA = "data";
	private static final String SYSMSG_STU_ID = "iStudentId";
	private static final String SYSMSG_COUNT = "count";
	private static final String SYSMSG_CONTENT = "sContent";
	private static final String SYSMSG_CREAT_TIME = "tCreateTime";

	private ArrayList<SystemMessageEntity> datas;
	private int total_num;

	public GetSystemMsgParser(ObjectParse objectJson) {
		datas = new ArrayList<SystemMessageEntity>();
		total_num = objectJson.optInt(SYSMSG_COUNT);
		
		ArrayParse arrayParse = objectJson.optJSONArray(SYSMSG_DATA);
		parserArray(arrayParse, datas);
	}

	private void parserArray(ArrayParse arrayJson,
			ArrayList<SystemMessageEntity> datas) {
		if (arrayJson == null) {
			return;
		}

		for (int index = 0; index < arrayJson.length(); index++) {
			ObjectParse receiverArrayItem = arrayJson.optJSONObject(index);

			int stu_id = receiverArrayItem
					.optInt(SYSMSG_STU_ID);

			String msg_content = receiverArrayItem
					.optString(SYSMSG_CONTENT);
			
			String create_time = receiverArrayItem
					.optString(SYSMSG_CREAT_TIME);
			// Converted with TimeUtil.getDaySecondFromStr, as in the other list parsers here.
			Date create_time_date = TimeUtil.getDaySecondFromStr(create_time);

			SystemMessageEntity msgItem = new SystemMessageEntity();
			msgItem.setSmc_student_id(stu_id);
			msgItem.setSmc_content(msg_content);
			msgItem.setSmc_create_time(create_time_date);
			datas.add(msgItem);
		}

	}

	public ArrayList<SystemMessageEntity> getDatas() {
		return datas;
	}
	
	public int getTotal_num() {
		return total_num;
	}
}
