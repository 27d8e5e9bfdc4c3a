/*
 * Empty implementation; its interface declares nothing, so this class adds no behavior.
 */
package com.xh.student.mine.model.impl;

import com.xh.student.mine.model.IMineModel;

public class MineModel implements IMineModel {
}
