/*
 * Carries the two listen-again counts from a listen-again request: times already used and times
 * still left. It is a plain bean whose setters store any int without checks.
 */
package com.xh.student.mycourse.homework.http.responsebean;

/**
 * 再听一遍请求回来的数据实体类
 * 
 */
public class HWListenAgainResult {
	// 当前已听取的次数
	private int iAlreadyRelistenNum;
	// 还可以听取的次数
	private int iRemainRelistenNum;
	public int getiAlreadyRelistenNum() {
		return iAlreadyRelistenNum;
	}
	public void setiAlreadyRelistenNum(int iAlreadyRelistenNum) {
		this.iAlreadyRelistenNum = iAlreadyRelistenNum;
	}
	public int getiRemainRelistenNum() {
		return iRemainRelistenNum;
	}
	public void setiRemainRelistenNum(int iRemainRelistenNum) {
		this.iRemainRelistenNum = iRemainRelistenNum;
	}

	
}
