/*
 * Holds one payment order record for a student as a plain serializable bean. The full constructor
 * fills all fifteen fields at once, and the no-argument constructor plus setters let callers fill
 * it one field at a time. No method checks or converts a value: amounts stay as text, and status,
 * type and delete flag stay raw ints whose meaning lives only in the field comments. The Date
 * fields keep the reference they are given, so changing that Date object later also changes this
 * record.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class PayInfoEntity implements Serializable{
	
/**
 * Fixed serialization version; changing it makes previously serialized instances fail to
 * deserialize with InvalidClassException.
 */
private static final long serialVersionUID = 7396607378296330437L;

/**
 * Boxed Long, so it is null until assigned, unlike the int fields, which start at 0.
 */
private Long id;
    /**学生id*/
    private int pi_student_id;
    /**支付订单号*/
    private String pi_order_no;
    /**支付对象名称*/
    private String pi_order_name;
    /**订单创建时间*/
    private Date pi_create_time;
    /**支付对象类型*/
    private int pi_type;
    /**删除标志0未删除1已删除*/
    private int pi_delete_flag;
    /**总金额*/
    private String pi_total_price;
    /**已支付金额*/
    private String pi_pay_price;
    /**支付状态0正常1已转帐2确定支付*/
    private int pi_status;
    /**开户人姓名*/
    private String pi_account_name;
    /**开户银行*/
    private String pi_speak_number;
    /**支付方式*/
    private String pi_pay_way;
    /**流水号*/
    private String pi_pay_notes;
    /**支付时间*/
    private Date pi_pay_time;

/**
 * Parameters follow field declaration order; runs of same-typed neighbours (the int type, flag and
 * status, or the String amounts and account fields) mean swapped arguments still compile.
 */
public PayInfoEntity(Long id, int pi_student_id, String pi_order_no, String pi_order_name, Date pi_create_time,
                     int pi_type, int pi_delete_flag, String pi_total_price, String pi_pay_price, int pi_status,
                     String pi_account_name, String pi_speak_number, String pi_pay_way, String pi_pay_notes, Date pi_pay_time) {
this.id = id;
this.pi_student_id = pi_student_id;
this.pi_order_no = pi_order_no;
this.pi_order_name = pi_order_name;
this.pi_create_time = pi_create_time;
this.pi_type = pi_type;
this.pi_delete_flag = pi_delete_flag;
// Amounts are stored as given, with no numeric parsing; compared as text, "100" sorts before "20".
this.pi_total_price = pi_total_price;
this.pi_pay_price = pi_pay_price;
this.pi_status = pi_status;
this.pi_account_name = pi_account_name;
this.pi_speak_number = pi_speak_number;
this.pi_pay_way = pi_pay_way;
this.pi_pay_notes = pi_pay_notes;
this.pi_pay_time = pi_pay_time;
}

/**
 * Leaves every int at 0 and every reference null, so a fresh object reads as status 0 and delete
 * flag 0 until the setters run.
 */
public PayInfoEntity() {
} 

public Long getId() {
return id;
}

public void setId(Long id) {
this.id = id;
} 

public int getPi_student_id() {
return pi_student_id;
}

public void setPi_student_id(int pi_student_id) {
this.pi_student_id = pi_student_id;
} 

public String getPi_order_no() {
return pi_order_no;
}

public void setPi_order_no(String pi_order_no) {
this.pi_order_no = pi_order_no;
} 

public String getPi_order_name() {
return pi_order_name;
}

public void setPi_order_name(String pi_order_name) {
this.pi_order_name = pi_order_name;
} 

public Date getPi_create_time() {
return pi_create_time;
}

public void setPi_create_time(Date pi_create_time) {
this.pi_create_time = pi_create_time;
} 

public int getPi_type() {
return pi_type;
}

public void setPi_type(int pi_type) {
this.pi_type = pi_type;
} 

public int getPi_delete_flag() {
return pi_delete_flag;
}

public void setPi_delete_flag(int pi_delete_flag) {
this.pi_delete_flag = pi_delete_flag;
} 

public String getPi_total_price() {
return pi_total_price;
}

public void setPi_total_price(String pi_total_price) {
this.pi_total_price = pi_total_price;
} 

public String getPi_pay_price() {
return pi_pay_price;
}

public void setPi_pay_price(String pi_pay_price) {
this.pi_pay_price = pi_pay_price;
} 

public int getPi_status() {
return pi_status;
}

public void setPi_status(int pi_status) {
this.pi_status = pi_status;
} 

public String getPi_account_name() {
return pi_account_name;
}

public void setPi_account_name(String pi_account_name) {
this.pi_account_name = pi_account_name;
} 

public String getPi_speak_number() {
return pi_speak_number;
}

public void setPi_speak_number(String pi_speak_number) {
this.pi_speak_number = pi_speak_number;
} 

public String getPi_pay_way() {
return pi_pay_way;
}

public void setPi_pay_way(String pi_pay_way) {
this.pi_pay_way = pi_pay_way;
} 

public String getPi_pay_notes() {
return pi_pay_notes;
}

public void setPi_pay_notes(String pi_pay_notes) {
this.pi_pay_notes = pi_pay_notes;
} 

/**
 * Returns the stored Date reference itself, or null if it was never set.
 */
public Date getPi_pay_time() {
return pi_pay_time;
}

public void setPi_pay_time(Date pi_pay_time) {
this.pi_pay_time = pi_pay_time;
} 

 }
