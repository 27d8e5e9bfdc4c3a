/*
 * Declares no constants, only the lone semicolon, so the constructor never runs and no value
 * exists to read.
 */
package com.xh.inputmethod.constant;

/**
 * On/off settings of the keyboard; value is the key under which a setting is stored in the input extras and in
 * the config file. The app sets none of them yet.
 */
public enum BooleanExtras {
    ;

    public final String value;

    BooleanExtras(String value) {
        this.value = value;
    }
}
