/*
 * Source-retained int constants numbering dialog widgets 0 to 4: title, content, CONFORM, cancel,
 * edit input.
 */
package com.vellato.smiledialog.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WidgetTypes {
    int TITLE = 0;
    int CONTENT = 1;
    int CONFORM = 2;
    int CANCEL = 3;
    int EDITINPUT = 4;
}
