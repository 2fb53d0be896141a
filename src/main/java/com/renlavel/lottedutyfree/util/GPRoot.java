/*
 * Decides whether the device looks rooted by combining independent probes: build tags, known
 * root-tool files, a shell check through GPExecShell, a filesystem search for su, and installed
 * root-management packages. isDeviceRooted runs the probes one after another and returns true at
 * the first positive. isDevicePackageRooted runs only the package probe. The path and package
 * lists are instance arrays, so each check reads them from the object it runs on.
 */
package com.renlavel.lottedutyfree.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Rooting 여부 확인 Class.
 */
class GPRoot {
    private static String LOG_TAG = "com.renlavel.lottedutyfree.util.GPRoot";

    public static String ROOTING_PATH_1 = "/system/bin/su";
    public static String ROOTING_PATH_2 = "/system/xbin/su";
    public static String ROOTING_PATH_3 = "/system/app/SuperUser.apk";
    public static String ROOTING_PATH_4 = "/data/data/com.noshufou.android.su";
    public static String ROOTING_PATH_5 = "/system/bin/.user/.su";
    public static String ROOTING_PATH_6 = "/dev/com.noshufou.android.su";
    public static String ROOTING_PATH_7 = "/data/data/com.tegrak.lagfix";
    public static String ROOTING_PATH_8 = "/data/data/eu.chainfire.supersu";
    public static String ROOTING_PATH_9 = "/data/data/com.jrummy.root.browserfree";
    public static String ROOTING_PATH_10 = "/data/app/com.tegrak.lagfix.apk";
    public static String ROOTING_PATH_11 = "/data/app/eu.chainfire.supersu.apk";
    public static String ROOTING_PATH_12 = "/data/app/com.noshufou.android.su.apk";
    public static String ROOTING_PATH_13 = "/data/app/com.jrummy.root.browserfree.apk";
    public static String ROOTING_PATH_14 = "/sbin/su";
    public static String ROOTING_PATH_15 = "/system/su";
    public static String ROOTING_PATH_16 = "/system/sbin/su";
    public static String ROOTING_PATH_17 = "/system/bin/.ext";
    public static String ROOTING_PATH_18 = "/system/xbin/.ext";

    /**
     * Filled from the static path strings when the instance is created, so later changes to those
     * statics do not affect an existing instance.
     */
    public String[] RootFilesPath = {
            ROOTING_PATH_1
            , ROOTING_PATH_2
            , ROOTING_PATH_3
            , ROOTING_PATH_4
            , ROOTING_PATH_5
            , ROOTING_PATH_6
            , ROOTING_PATH_7
            , ROOTING_PATH_8
            , ROOTING_PATH_9
            , ROOTING_PATH_10
            , ROOTING_PATH_11
            , ROOTING_PATH_12
            , ROOTING_PATH_13
            , ROOTING_PATH_14
            , ROOTING_PATH_15
            , ROOTING_PATH_16
            , ROOTING_PATH_17
            , ROOTING_PATH_18
    };
    /**
     * Each name is looked up with isAppInstalled by checkRootingPackage.
     */
    public String[] RootPackageName = {
            "com.tegrak.lagfix"
            , "eu.chainfire.supersu"
            , "com.noshufou.android.su"
            , "com.jrummy.root.browserfree"
            , "com.jrummy.busybox.installer"
            , "me.blog.markan.UnRooting"
            , "com.formyhm.hideroot"
    };

    /**
     * Rooting 여부 확인
     *
     * @param context
     * @return Rooting 여부
     */
    public boolean isDeviceRooted(Context context) {
        // The order matters only for speed and side effects: probes after the first positive never
        // run, so the find process in checkRootingDevice starts only when every earlier probe is
        // negative.
        if (checkRootMethod1()) {
            return true;
        } else if (checkRootMethod2()) {
            return true;
        } else if (checkRootMethod3()) {
            return true;
        } else if (checkRootingFiles(createFiles(RootFilesPath))) {
            return true;
        } else if (checkRootingDevice()) {
            return true;
        } else if (checkRootingPackage(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rooting 여부 확인
     *
     * @param context
     * @return Rooting 여부
     */
    public boolean isDevicePackageRooted(Context context) {
        // Avoids the file probes and the process-spawning probes entirely.
        if (checkRootingPackage(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rooting 여부 확인 de Build
     *
     * @return Rooting 여부
     */
    protected boolean checkRootMethod1() {
        // Build.TAGS contains "test-keys" on builds signed with test keys instead of release keys.
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Superuser 확인
     *
     * @return Rooting 여부
     */
    protected boolean checkRootMethod2() {
        try {
            // Differs only in letter case from ROOTING_PATH_3, so both spellings get probed on a
            // case-sensitive filesystem.
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    protected boolean checkRootMethod3() {
        GPExecShell execShell = new GPExecShell();
        // Any non-null return from executeCommand counts as rooted.
        if (execShell.executeCommand(GPExecShell.GPSHELL_CMD.check_su_binary) != null) {
            return true;
        }

        return false;
    }

    /**
     * ROOT_FILE_LIST 파일 List 만들기
     *
     * @param rootFilePaths
     * @return
     */
    private File[] createFiles(String[] rootFilePaths) {
        // One File per path, in the same order; no file is touched until checkRootingFiles runs.
        File[] file = new File[rootFilePaths.length];

        for (int i = 0; i < rootFilePaths.length; i++) {
            file[i] = new File(rootFilePaths[i]);
        }
        return file;
    }

    /**
     * ROOT_FILE_LIST 에 있는 파일 중 하나라도 존재하는지 확인
     *
     * @return Rootting 여부
     */
    private boolean checkRootingFiles(File... files) {
        boolean result = false;

        for (File file : files) {
            // Only regular files count, so a listed path that exists as a directory does not mark
            // the device rooted.
            if (file != null && file.exists() && file.isFile()) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Exec 실행 file 존재유무
     *
     * @return Rootting 여부
     */
    private static boolean checkRootingDevice() {
        boolean result = false;
        String line;

        Process p = null;
        try {
            // Searches the whole filesystem for entries named su.
            p = Runtime.getRuntime().exec("find / -name su");
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            // Only the first line is read, and only if output is already buffered at the moment of
            // the check. A null line throws, and the catch below turns that into false.
            if (in.ready()) {
                line = in.readLine();
                if (line.contains("/su")) {
                    result = true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (p != null) {
                // Ends the search whether or not it has finished, so the probe never waits for the
                // whole filesystem walk.
                p.destroy();
            }
        }

        return result;
    }


    /**
     * @param context
     * @return Rootting 여부
     */
    private boolean checkRootingPackage(Context context) throws NullPointerException {
        // Returns true at the first installed package; an empty list would return false.
        for (String packageName : RootPackageName) {
            if (isAppInstalled(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 애플리케이션이 설치되어 있는 지 설치 상태를 알려준다.
     *
     * @param context
     * @return state 설치되어 있을 경우 True 아니면 False
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            // A package that is not installed throws NameNotFoundException, which the catch below
            // maps to false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (info.packageName.equals(packageName)) {
                return true;
            }

            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
