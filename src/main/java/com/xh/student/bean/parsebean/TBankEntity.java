/*
 * Holds one bank account entry: bank code, icon, bank name, place of opening, card number and
 * holder, all as strings. It has a full constructor, an empty constructor and plain accessors, and
 * no value is checked or formatted.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

public class TBankEntity implements Serializable{
	
private static final long serialVersionUID = -6228693797624420518L;

/**
 * Boxed Long, so it is null until set.
 */
private Long id;
    /**开户行代码*/
    private String bl_code;
    /**图标*/
    private String bl_icon;
    /**开户行名称*/
    private String bl_name;
    /**帐号开户地*/
    private String bl_open;
    /**帐号*/
    private String bl_card_no;
    /**持卡人*/
    private String bl_receiver;

/**
 * Six String parameters follow one another, so two swapped arguments compile without complaint.
 * Keep the call sites in declaration order.
 */
public TBankEntity(Long id, String bl_code, String bl_icon, String bl_name, String bl_open, String bl_card_no, String bl_receiver) {
this.id = id;
this.bl_code = bl_code;
this.bl_icon = bl_icon;
this.bl_name = bl_name;
this.bl_open = bl_open;
this.bl_card_no = bl_card_no;
this.bl_receiver = bl_receiver;
}

public TBankEntity() {
} 

public Long getId() {
return id;
}

public void setId(Long id) {
this.id = id;
} 

public String getBl_code() {
return bl_code;
}

public void setBl_code(String bl_code) {
this.bl_code = bl_code;
} 

public String getBl_icon() {
return bl_icon;
}

public void setBl_icon(String bl_icon) {
this.bl_icon = bl_icon;
} 

public String getBl_name() {
return bl_name;
}

public void setBl_name(String bl_name) {
this.bl_name = bl_name;
} 

public String getBl_open() {
return bl_open;
}

public void setBl_open(String bl_open) {
this.bl_open = bl_open;
} 

public String getBl_card_no() {
return bl_card_no;
}

/**
 * Kept as a String, so leading zeros and separators survive exactly as supplied, which a numeric
 * type would drop.
 */
public void setBl_card_no(String bl_card_no) {
this.bl_card_no = bl_card_no;
} 

public String getBl_receiver() {
return bl_receiver;
}

public void setBl_receiver(String bl_receiver) {
this.bl_receiver = bl_receiver;
} 

 }
