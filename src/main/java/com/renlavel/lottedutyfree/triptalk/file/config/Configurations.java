package com.renlavel.lottedutyfree.triptalk.file.config;

import java.util.List;
import java.util.regex.Matcher;

/**
 * What the media loader leaves out: empty files, hidden folders, folders holding a .nomedia file
 * and paths matching the ignore matchers (none by default); and the size of the picker's grid.
 */
public class Configurations {

    private boolean skipZeroSizeFiles = true;
    private boolean ignoreHiddenFile = true;
    private boolean ignoreNoMediaDir = true;
    private List<Matcher> ignorePathMatchers;
    /** Width of one grid cell in px; 0 leaves it to the screen width divided by the column count. */
    private int cellSize = 0;
    private int columnCount = 4;

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    public void setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
        this.skipZeroSizeFiles = skipZeroSizeFiles;
    }

    public boolean isIgnoreHiddenFile() {
        return ignoreHiddenFile;
    }

    public void setIgnoreHiddenFile(boolean ignoreHiddenFile) {
        this.ignoreHiddenFile = ignoreHiddenFile;
    }

    public boolean isIgnoreNoMediaDir() {
        return ignoreNoMediaDir;
    }

    public void setIgnoreNoMediaDir(boolean ignoreNoMediaDir) {
        this.ignoreNoMediaDir = ignoreNoMediaDir;
    }

    public List<Matcher> getIgnorePathMatchers() {
        return ignorePathMatchers;
    }

    public void setIgnorePathMatchers(List<Matcher> ignorePathMatchers) {
        this.ignorePathMatchers = ignorePathMatchers;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
