package com.valrerel.haoniucookingoilbusiness.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Small helpers for form fields.
 */
public class EditTextUtils {

    /**
     * The field's text without surrounding spaces.
     */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
