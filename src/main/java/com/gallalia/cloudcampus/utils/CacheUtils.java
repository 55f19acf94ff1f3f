/*
 * Measures and clears a directory with recursive walks: sizes are summed file by file and shown in
 * binary units, and deletion empties subfolders depth-first before it may remove the root.
 */
package com.gallalia.cloudcampus.utils;

import java.io.File;
import java.util.Locale;

/**
 * 缓存目录的大小与清理
 */
public class CacheUtils {

    //目录下所有文件的大小, 如 "1.25MB"
    public static String getCacheSize(String path) {
        return formatSize(getFolderSize(new File(path)));
    }

    //删除目录下的文件; deleteThisPath为true时连同目录本身一起删除
    public static void setCache(String path, boolean deleteThisPath) {
        deleteFile(new File(path), deleteThisPath);
    }

    private static long getFolderSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteFile(File file, boolean deleteThis) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recursion passes true, so every nested file and folder is removed; deleteThis
                // governs only the starting path.
                deleteFile(child, true);
            }
        }
        if (deleteThis) {
            file.delete();
        }
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Divides by 1024 per step and stops at TB; for example, 1536 becomes 1.50KB, while 1023
        // returns earlier as 1023B.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
