/*
 * Source-retained int constants naming four default dialog kinds: warning, success, error and
 * edit.
 */
package com.vellato.smiledialog.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 默认情况下的 SmileDialog 的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SmileDialogType {

    int WARNING = 0;
    int SUCCESS = 1;
    int ERROR = 2;
    int EDIT = 3;
}
