package com.callatro.data.util;

import java.util.regex.Pattern;

public final class UserEmailUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private UserEmailUtil() {
    }

    public static boolean validate(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
