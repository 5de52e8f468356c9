// Stands in for RxTool's file tool (com.tamsiree.rxkit.RxFileTool): read, write, copy, stream to file, delete.
package com.tamsiree.rxkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class RxFileTool {

    private RxFileTool() {
    }

    /** The file's text in the charset, or null when it is missing or can't be read. */
    public static String readFile2String(File file, String charset) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), Charset.forName(charset));
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes (or appends) the text as UTF-8, making parent folders; true on success. */
    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (file == null || content == null || !makeParent(file)) return false;
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the stream to the path (closing the stream), making parent folders; true on success. */
    public static boolean copyFile(InputStream in, String path) {
        if (in == null || path == null) return false;
        File file = new File(path);
        try (InputStream input = in) {
            if (!makeParent(file)) return false;
            try (OutputStream out = new FileOutputStream(file)) {
                copy(input, out);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file at the path; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return !file.exists() || (file.isFile() && file.delete());
    }

    /** Copies the file src to dst, making dst's parent folders; true on success. */
    public static boolean copyFile(String src, String dst) {
        if (src == null || dst == null || !new File(src).isFile()) return false;
        try (InputStream in = new FileInputStream(src)) {
            return copyFile(in, dst);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean makeParent(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }
}
