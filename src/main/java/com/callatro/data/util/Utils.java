/*
 * Static helpers for device identity, text checks and a data-binding image loader. md5 hashes a
 * string to hex. The device, Android-id, carrier and phone-number readers query TelephonyManager
 * or Settings.Secure on each call. isNumeric tests a decimal pattern, and loadImage shows an image
 * resource on an ImageView.
 */
package com.callatro.data.util;

import android.Manifest;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.provider.Settings;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    public static String md5(final String plain) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(plain.getBytes(Charset.forName("US-ASCII")), 0, plain.length());
            byte[] magnitude = digest.digest();
            // Signum 1 reads the digest as a positive number. The format width is twice the byte
            // count, so a 16-byte MD5 digest prints as 32 lowercase hex digits with leading zeros
            // kept.
            BigInteger bi = new BigInteger(1, magnitude);
            return String.format("%0" + (magnitude.length << 1) + "x", bi);
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the caller gets an empty string instead of an exception.
            e.printStackTrace();
            return "";
        }
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getDeviceId(Context context) {
        return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCarrier(Context context) {
        String operator = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        // An empty operator name is replaced by the placeholder "NO OPERATOR", so callers never
        // receive an empty string.
        return operator.isEmpty() ? "NO OPERATOR" : operator;
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getPhoneNumber(Context context) {
        // The permission is also checked at run time, so callers without it get "nil" and
        // getLine1Number is not called.
        if (PermissionUtil.checkReadPhoneState(context)) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = telephonyManager.getLine1Number();
            // A null or empty line number also gives "nil".
            return phoneNumber == null || phoneNumber.isEmpty() ? "nil" : phoneNumber;
        } else {
            return "nil";
        }
    }

    public static boolean isNumeric(String str)  {
        // Accepts an optional sign, optional digits and an optional dot, followed by at least one
        // digit. So "-.5" and "12" pass, while "5.", "1e3" and "" fail.
        return str != null && str.matches("[-+]?\\d*\\.?\\d+");
    }

    @BindingAdapter({"bind:imageUrl"})
    public static void loadImage(ImageView view, int imageResId) {
        // Only positive resource ids are applied. For 0 or less, the view keeps its current image
        // and visibility.
        if (imageResId > 0) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(imageResId);
        }
    }
}
