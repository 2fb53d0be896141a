/*
 * Decides whether the device looks rooted or hooked by running a chain of independent checks in a
 * fixed order and stopping at the first one that reports true. The checks cover build tags, a
 * Superuser.apk file, a CommandRunner check, known su and root-tool file paths, a shell find and a
 * which for su, installed root-tool packages, and hook library names in this process's memory map.
 * Each check turns its own failures into false, so an error never marks the device as rooted. The
 * shell checks start child processes and destroy them in finally.
 */
package com.renlavel.lottedutyfree.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Class to detect root
 */
class RootDetector {
    /**
     * Candidate su binaries and root-tool paths, all absolute.
     */
    private String[] suPaths;
    /**
     * Package names checked through PackageManager in hasRootPackage; several also appear as
     * /data/data and /data/app entries in suPaths.
     */
    private String[] rootPackages;

    /**
     * Both arrays are filled per instance and are not changed afterwards.
     */
    RootDetector() {
        suPaths = new String[]{
                "/system/bin/su",
                "/system/xbin/su",
                "/system/app/SuperUser.apk",
                "/data/data/com.noshufou.android.su",
                "/system/bin/.user/.su",
                "/dev/com.noshufou.android.su",
                "/data/data/com.tegrak.lagfix",
                "/data/data/eu.chainfire.supersu",
                "/data/data/com.jrummy.root.browserfree",
                "/data/app/com.tegrak.lagfix.apk",
                "/data/app/eu.chainfire.supersu.apk",
                "/data/app/com.noshufou.android.su.apk",
                "/data/app/com.jrummy.root.browserfree.apk",
                "/sbin/su", "/system/su", "/system/sbin/su", "/system/bin/.ext", "/system/xbin/.ext"
        };

        rootPackages = new String[]{
                "com.tegrak.lagfix",
                "eu.chainfire.supersu",
                "com.noshufou.android.su",
                "com.jrummy.root.browserfree",
                "com.jrummy.busybox.installer",
                "me.blog.markan.UnRooting",
                "com.formyhm.hideroot"
        };
    }

    /**
     * Runs "find / -name su" and reads at most its first line. ready() is polled once, right after
     * exec, with no wait, so the result is true only if output is already buffered and that first
     * line contains "/su". Any exception gives false.
     */
    private static boolean findSuViaShell() {
        boolean su = false;
        Process process = null;
        try {
            String command = "find / -name su";
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (reader.ready()) {
                String line = reader.readLine();
                if (line.contains("/su")) {
                    su = true;
                }
            }
        } catch (Exception e) {
            su = false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return su;
    }

    /**
     * A path counts only if it exists and is a regular file, so a directory such as
     * /data/data/eu.chainfire.supersu does not match. Null entries are skipped, the loop stops at
     * the first hit, and an empty array gives false.
     */
    private boolean anyFileExists(File... files) {
        boolean foundFile = false;
        for (File file : files) {
            if (file != null && file.exists() && file.isFile()) {
                foundFile = true;
                break;
            }
        }
        return foundFile;
    }

    private boolean hasTestKeys() {
        // Build.TAGS can be null, and that case counts as no test keys.
        final String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    /**
     * An absolute path, separate from the SuperUser.apk entry in suPaths. exists() is also true
     * for a directory.
     */
    private boolean hasSuperuserApk() {
        boolean result = false;
        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                result = true;
            }
        } catch (Exception e) {
            // Ignore error then
        }
        return result;
    }

    /**
     * True whenever CommandRunner returns any non-null result for check_su_binary, whatever its
     * content.
     */
    private boolean hasSuBinaryProperty() {
        CommandRunner cr = new CommandRunner();
        return cr.runCommand(CommandRunner.Command.check_su_binary) != null;
    }

    private boolean hasRootPackage(Context context) {
        boolean result = false;
        // Stops at the first installed package; no packages found gives false.
        for (String packagiName : rootPackages) {
            if (isPackageInstalled(context, packagiName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Only wraps each path in a File, in the same order; nothing touches the disk here.
     */
    private File[] toFiles(String[] paths) {
        File[] files = new File[paths.length];
        for (int i = 0; i < paths.length; ++i) {
            files[i] = new File(paths[i]);
        }
        return files;
    }

    /**
     * Uses the array form of exec so "which" and "su" go in as separate arguments. Any first
     * output line counts as found, and waitFor runs only after that line is read. IOException or
     * InterruptedException gives false.
     */
    private boolean hasWhichSu() {
        boolean result = false;
        Process process = null;
        try {
            String[] cmd = {"which", "su"};
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            process.waitFor();
            if (null != line) {
                result = true;
            }
        } catch (IOException | InterruptedException e) {
            // ignored
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Reads /proc/<pid>/maps for the first process returned by getRunningAppProcesses. It
     * lowercases every line and joins them with no separator, then looks for "frida-agent",
     * "substra" or "xpose". Because there is no separator, a match can span two lines. A null or
     * empty process list, or an unreadable file, ends in the catch and gives false.
     */
    private boolean hasFridaOrXposed(Context context) {
        boolean result = false;
        FileReader fileReader = null;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String mapsFileName = "/proc/" + manager.getRunningAppProcesses().get(0).pid + "/maps";
            File mapsFile = new File(mapsFileName);
            fileReader = new FileReader(mapsFile);
            BufferedReader reader = new BufferedReader(fileReader);
            StringBuilder contents = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                contents.append(line.toLowerCase());
            }
            int index = contents.indexOf("frida-agent");
            int index_substra = contents.indexOf("substra");
            int index_xpose = contents.indexOf("xpose");
            if (index >= 0 || index_substra >= 0 || index_xpose >= 0) {
                result = true;
            }
        } catch (Exception e) {
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Only NameNotFoundException is caught; it means the package is not installed.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        boolean result = false;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo.packageName.equals(packageName)) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

    /**
     * The order matters because the first true check ends the chain. A test-keys build, for
     * example, returns true without starting a process or reading any file, while a clean device
     * runs all eight checks, including the two shell commands.
     */
    public boolean isDeviceRooted(Context context) {
        boolean rooted = false;

        if (hasTestKeys()) {
            rooted = true;
        } else if (hasSuperuserApk()) {
            rooted = true;
        } else if (hasSuBinaryProperty()) {
            rooted = true;
        } else if (anyFileExists(toFiles(suPaths))) {
            rooted = true;
        } else if (findSuViaShell()) {
            rooted = true;
        } else if (hasRootPackage(context)) {
            rooted = true;
        } else if (hasFridaOrXposed(context)) {
            rooted = true;
        } else if (hasWhichSu()) {
            rooted = true;
        }

        return rooted;
    }
}
