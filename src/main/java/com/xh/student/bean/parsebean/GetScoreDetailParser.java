/*
 * Turns a score-history response into a list of ScoreDetailEntity rows, one per element of its
 * "data" array, each holding an explanation, a creation time and a score. The constructor also
 * reads "total" into total_num before it parses the array.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class GetScoreDetailParser {

	//score detail
	private static final String SCORE_DATA = "data";
	private static final String SCORE_TOTAL = "total";
	private static final String SCORE_EXPLAIN = "sExplain";
	private static final String SCORE_CREAT_TIME = "tCreateTime";
	private static final String SCORE = "iScore";
	
	private ArrayList<ScoreDetailEntity> datas;
	private int total_num;

	public GetScoreDetailParser(ObjectParse objectJson) {
		datas = new ArrayList<ScoreDetailEntity>();
		total_num = objectJson.optInt(SCORE_TOTAL);
		
		ArrayParse arrayParse = objectJson.optJSONArray(SCORE_DATA);
		parserArray(arrayParse, datas);
	}
	
	private void parserArray(ArrayParse arrayJson,
			ArrayList<ScoreDetailEntity> datas) {
		// Without a "data" array the list stays empty.
		if (arrayJson == null) {
			return;
		}

		for (int index = 0; index < arrayJson.length(); index++) {
			ObjectParse receiverArrayItem = arrayJson.optJSONObject(index);

			String explain = receiverArrayItem
					.optString(SCORE_EXPLAIN);
			
			String create_time = receiverArrayItem
					.optString(SCORE_CREAT_TIME);
			Date create_time_date = TimeUtil.getDaySecondFromStr(create_time);
			
			// The score is kept as a string and never converted to a number; the creation time
			// above goes through TimeUtil with no empty check.
			String score =receiverArrayItem
					.optString(SCORE);

			ScoreDetailEntity scoreItem = new ScoreDetailEntity();
			scoreItem.setSd_create_time(create_time_date);
			scoreItem.setSd_explain(explain);
			scoreItem.setSd_score(score);
			datas.add(scoreItem);
		}

	}

	public ArrayList<ScoreDetailEntity> getDatas() {
		return datas;
	}
}
