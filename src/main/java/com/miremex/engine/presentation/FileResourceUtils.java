/*
 * Builds resource URI text by plain joining. Only backslashes in the archive path and dots in the
 * package name are rewritten; other characters pass through as given.
 */
package com.miremex.engine.presentation;

public final class FileResourceUtils {

    private FileResourceUtils() {
    }

    /**
     * URI of a resource inside a library archive: "jar:file:/" + archive path + "!/" + package
     * folders + "/" + path; for example "jar:file:/C:/libs/lib.jar!/pkg/img.png". The text between
     * "jar:file:/" and "!/" is the archive path as given, with forward slashes.
     */
    public static String formatJarPathUri(String archivePath, String packageName, String path) {
        return "jar:file:/" + archivePath.replace('\\', '/') + "!/" + packageName.replace('.', '/') + "/" + path;
    }
}
