package com.welnozo.hosplatform.util;

import android.util.Patterns;

import java.util.regex.Pattern;

/** Form field checks. A null value counts as empty. */
public class InputValidate {

    private static final Pattern NUMBER_ONLY = Pattern.compile("^[0-9]+$");
    private static final Pattern SPECIAL_CHARACTER = Pattern.compile("[^A-Za-z0-9]");
    private static final Pattern WHITE_SPACE = Pattern.compile("\\s");
    /** At least 8 characters with at least one letter and one digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,}$");

    public boolean isEmptyInput(String value) {
        return value == null || value.trim().isEmpty();
    }

    public boolean isNumberOnly(String value) {
        return value != null && NUMBER_ONLY.matcher(value).matches();
    }

    /** True when the value contains whitespace (an error for usernames). */
    public boolean isWhiteSpace(String value) {
        return value != null && WHITE_SPACE.matcher(value).find();
    }

    /** True when the value contains a character other than a letter or digit (an error for usernames). */
    public boolean isNonSpecialCharacter(String value) {
        return value != null && SPECIAL_CHARACTER.matcher(value).find();
    }

    public boolean isEmailValid(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    public boolean isPasswordPatternValid(String value) {
        return value != null && PASSWORD.matcher(value).matches();
    }

    public boolean isWebUrl(String value) {
        return value != null && Patterns.WEB_URL.matcher(value).matches();
    }
}
