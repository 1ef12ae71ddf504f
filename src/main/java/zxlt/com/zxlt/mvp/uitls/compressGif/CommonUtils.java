/*
 * Small path helpers that split a path into folder and name and find an output name that no
 * existing file uses.
 */
package zxlt.com.zxlt.mvp.uitls.compressGif;

import java.io.File;

/**
 * File name helpers for GIF compression output.
 */
public class CommonUtils {

    public static String parentPath(String path) {
        String parent = new File(path).getParent();
        // A bare name such as "a.gif" has no parent, so "" is returned instead of null.
        return parent == null ? "" : parent;
    }

    public static String fileName(String path) {
        return new File(path).getName();
    }

    /**
     * A path in parent for name that no file uses yet, e.g. "a.gif", then "a_1.gif", "a_2.gif".
     */
    public static String createUniqueFileName(String parent, String name) {
        int dot = name.lastIndexOf('.');
        // The dot > 0 test keeps a leading-dot name like ".gif" whole, giving ".gif_1", ".gif_2";
        // "a.b.gif" splits at its last dot into "a.b" and ".gif".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(parent, name);
        for (int i = 1; file.exists(); i++) {
            file = new File(parent, base + "_" + i + ext);
        }
        return file.getAbsolutePath();
    }
}
