/*
 * Holds a payment QR code record: order info text, a paid status and the code's URL. It is a plain
 * bean with a full constructor, an empty constructor and accessors.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

/**付款二维码
*/
public class TPayCodeEntity implements Serializable{
	
	private static final long serialVersionUID = -5422611690968604031L;

	private Long id;
    /**订单信息*/
    private String pc_order_info;
    /**状态0未支付1已支付*/
    private int pc_status;
    /**二维码URL*/
    private String pc_url;

/**
 * Assigns in declaration order, storing the URL and order info as given without validation.
 */
public TPayCodeEntity(Long id, String pc_order_info, int pc_status, String pc_url) {
this.id = id;
this.pc_order_info = pc_order_info;
this.pc_status = pc_status;
this.pc_url = pc_url;
}

public TPayCodeEntity() {
} 

public Long getId() {
return id;
}

public void setId(Long id) {
this.id = id;
} 

public String getPc_order_info() {
return pc_order_info;
}

public void setPc_order_info(String pc_order_info) {
this.pc_order_info = pc_order_info;
} 

public int getPc_status() {
return pc_status;
}

/**
 * Any int is stored; the empty constructor starts the status at 0, the unpaid value in the field
 * comment.
 */
public void setPc_status(int pc_status) {
this.pc_status = pc_status;
} 

public String getPc_url() {
return pc_url;
}

public void setPc_url(String pc_url) {
this.pc_url = pc_url;
} 

 }
