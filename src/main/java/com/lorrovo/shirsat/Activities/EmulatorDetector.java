/*
 * Returns true when any of several build properties contains a string used by emulator images.
 * Each test is a case-sensitive substring match, so a device whose properties contain none of them
 * counts as a phone.
 */
package com.lorrovo.shirsat.Activities;

import android.os.Build;

/**
 * Tells an emulator from a phone by the build's hardware and names.
 */
public class EmulatorDetector {

    public static boolean isEmulator() {
        return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.FINGERPRINT.contains("emulator") || Build.MODEL.contains("Emulator")
                || Build.PRODUCT.contains("emulator") || Build.MANUFACTURER.contains("Genymotion");
    }
}
