package com.xh.inputmethod.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that names a keyboard type (sent as the input extra "InputKeyboardType").
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InputKeyboardType {
}
