package com.melritec.core.uitls;

import java.util.regex.Pattern;

/** Checks of what a member types. */
public final class ValidationUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,20}$");

    private ValidationUtils() {
    }

    /** An email address: name@domain.tld. */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** A login password's base format: 8 to 20 characters, with a letter and a digit. */
    public static boolean isPasswordFormatValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
