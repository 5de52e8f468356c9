/*
 * Deletes a file or a directory tree depth-first, children before their parent.
 */
package util;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 删除目录及其中所有文件；路径不存在时返回 true
     */
    public static boolean deleteDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        return deleteFile(new File(dirPath));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }
        // listFiles returns null for a plain file or an unreadable directory, which is then
        // deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are dropped; a child left behind makes the parent's delete, and so
                // the result, false.
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
