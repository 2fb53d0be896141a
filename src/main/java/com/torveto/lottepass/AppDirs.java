package com.torveto.lottepass;

import android.content.Context;

import java.io.File;

public abstract
class AppDirs {

    /**
     * Creates one level with mkdir and returns the path whether or not creation succeeded.
     */
    public static
    String getMaruBotDir(Context context) {
        // 디렉토리 경로 정의
        String sDirPath = context.getFilesDir() + "/maru_bot";

        // 디렉토리 유무 확인하고 없을 경우 생성
        if (!new File(sDirPath).exists()) {
            new File(sDirPath).mkdir();
        }
        return sDirPath;
    }

    /**
     * Same as getMaruBotDir, for the lottePass folder that SaveImageTask writes captures to.
     */
    public static
    String getCaptureDir(Context context) {
        // 디렉토리 경로 정의
        String sDirPath = context.getFilesDir() + "/lottePass";

        // 디렉토리 유무 확인하고 없을 경우 생성
        if (!new File(sDirPath).exists()) {
            new File(sDirPath).mkdir();
        }
        return sDirPath;
    }
}
