/*
 * Stand-in for FileUtils of the project's modified uCrop (com.yalantis.ucrop.util), which the served
 * PictureSelector's uCrop lacks: deletes a file.
 */
package com.yalantis.ucrop.util;

import java.io.File;

public class FileUtils {

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
