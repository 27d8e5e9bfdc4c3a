package com.xh.student.mycourse.model.impl;

import com.xh.student.mycourse.model.IDoHwContentModel;

/**
 * 课后作业MVP的M
 */
public class DoHwContentModel implements IDoHwContentModel {

}
