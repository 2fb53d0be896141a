package com.renlavel.lottedutyfree.triptalk.file.loader;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the media picker: its name and path and the files listed in it. Two folders are the
 * same when their paths are equal, so files of one parent path gather in one entry.
 */
public class Directory<T> {

    private String name;
    private String path;
    private final List<T> files = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Directory)) {
            return false;
        }
        String other = ((Directory<?>) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
