package com.renlavel.lottedutyfree.common.define;

import org.jetbrains.annotations.NotNull;

public enum ServerEnv {
    /**
     * Every constant uses "corner.json". The PRJ entries point both debug prefixes at "dev.",
     * except PRJ11, which uses "test.".
     */
    RELEASE("", "corner.json", "", ""), STAGE("stg.", "corner.json", "stg.", "stg."),TEST("test.", "corner.json", "test.", "test."),TEST2("test2.", "corner.json", "test2.", "test2."), DEV("dev.", "corner.json", "dev.", "dev."), PRJ("prj.", "corner.json", "dev.", "dev."), PRJ2("prj2.", "corner.json", "dev.", "dev."), PRJ3("prj3.", "corner.json", "dev.", "dev."), PRJ4("prj4.", "corner.json", "dev.", "dev."), PRJ5("prj5.", "corner.json", "dev.", "dev."), PRJ6("prj6.", "corner.json", "dev.", "dev."), PRJ7("prj7.", "corner.json", "dev.", "dev."), PRJ8("prj8.", "corner.json", "dev.", "dev."), PRJ9("prj9.", "corner.json", "dev.", "dev."), PRJ10("prj10.", "corner.json", "dev.", "dev."), PRJ11("prj11.", "corner.json", "test.", "test."), PRJ12("prj12.", "corner.json", "dev.", "dev."), PRJ13("prj13.", "corner.json", "dev.", "dev."), PRJ14("prj14.", "corner.json", "dev.", "dev.");

    @NotNull
    private String preFix;

    @NotNull
    private final String fileName;

    @NotNull
    private final String debugHostPrefix;

    public final String getDebugHostPrefix() {
        return this.debugHostPrefix;
    }

    @NotNull
    private final String debugNotiHostPrefix;

    public final String getDebugNotiHostPrefix() {
        return this.debugNotiHostPrefix;
    }

    public final String getFileName() {
        return this.fileName;
    }

    /**
     * Arguments are stored in declaration order: host prefix, file name, debug host prefix, debug
     * notification host prefix.
     */
    ServerEnv(String preFix, String fileName, String debugHostPrefix, String debugNotiHostPrefix) {
        this.preFix = preFix;
        this.fileName = fileName;
        this.debugHostPrefix = debugHostPrefix;
        this.debugNotiHostPrefix = debugNotiHostPrefix;

    }

    /**
     * True only for RELEASE and STAGE; TEST, TEST2, DEV and every PRJ entry count as not live.
     */
    public final boolean isLive() {
        return (this == RELEASE || this == STAGE);
    }

    public final String getPrefix() {
        return this.preFix;
    }
}
