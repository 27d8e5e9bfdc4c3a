/*
 * Maps the integer codes of the drawing tools to enum constants and back; toDrawType scans
 * values() for a matching code.
 */
package com.pelnotor.xh_handwriting;

public enum DrawType{
	/**
     * 橡皮擦(-1)
     */
	RUBBER(-1),
	/**
     * 曲线(0)
     */
	CURVE(0),
    /**
     * 直线(1)
     */
    LINE(1),
    /**
     * 实心矩形(2)
     */
    DASH(2),
    /**
     * 箭头(3)
     */
    ARROW(3),
    /**
     * 空心矩形(4)
     */
    DASHLINE(4);
    
	private int code = 0;
	private DrawType(int code){
		this.code = code;
	}
	public int getCode(){
		return code;
	}
	/**
	 * An unmatched code, such as 7, falls back to CURVE instead of returning null.
	 */
	public static DrawType toDrawType(int code){
		DrawType res = CURVE;
		for(DrawType item : DrawType.values()){
			if(item.getCode()==code){
				res = item;
				break;
			}
		}
		return res;
	}
}
