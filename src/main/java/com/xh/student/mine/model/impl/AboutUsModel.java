/*
 * Empty implementation; its interface declares nothing, so this class adds no behavior.
 */
package com.xh.student.mine.model.impl;

import com.xh.student.mine.model.IAboutUsModel;

public class AboutUsModel implements IAboutUsModel {
}
