/*
 * Reports root in two separate ways that share no state. checkRootPathSU looks for an existing
 * file at each fixed su location. checkRootWhichSU runs /system/xbin/which su and counts any
 * output as found.
 */
package com.zendetor.job.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Whether the device is rooted: an su binary in Android's usual places, or found by the device's
 * own "which".
 */
public class RootCheckUtils {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/system/bin/failsafe/su", "/system/sd/xbin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    public static boolean checkRootPathSU() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkRootWhichSU() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first line is read: which prints a path when su is on its search path and
            // nothing otherwise, so any line means found.
            return in.readLine() != null;
        } catch (Exception e) {
            // A device without /system/xbin/which makes exec throw, and that counts as not rooted.
            return false;
        } finally {
            // Ends the child process on every path, whether or not its output was read.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
