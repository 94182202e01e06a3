/*
 * Deletes single files and whole directory trees. deleteDirectory first empties a directory
 * through deleteDirectoryContents and then removes the directory itself. deleteDirectoryContents
 * deletes each plain file with deleteFile and passes every other entry back to deleteDirectory, so
 * the two methods recurse into each other down the tree. Each method returns true only when every
 * deletion it attempted succeeded.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import java.io.File;

public class FileDeleter {
    public FileDeleter() {
        super();
    }

    public static boolean deleteDirectory(String path) {
        // If emptying fails, the short-circuit means the directory's own delete is never tried and
        // the result is false.
        boolean deleted = !FileDeleter.deleteDirectoryContents(path) || !new File(path).delete() ? false : true;

        return deleted;
    }

    // Recursively deletes everything inside the directory, stopping at the first failure.
    public static boolean deleteDirectoryContents(String directoryPath) {
        // A trailing separator is added before the File is built; a missing path, or one that
        // names a plain file, falls through to return false.
        if(!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }

        File directory = new File(directoryPath);
        boolean deleted = false;
        if(directory.exists()) {
            if(!directory.isDirectory()) {
            }
            else {
                // An empty directory yields true, because the loop body never runs.
                deleted = true;
                File[] files = directory.listFiles();
                // A null listing is treated as failure rather than as an empty directory.
                if(files == null) {
                    return false;
                }
                int index = 0;
                while(index < files.length) {
                    if(files[index].isFile()) {
                        deleted = FileDeleter.deleteFile(files[index].getAbsolutePath());
                        if(!deleted) {
                            break;
                        }
                    }
                    else {
                        deleted = FileDeleter.deleteDirectory(files[index].getAbsolutePath());
                        if(!deleted) {
                            break;
                        }
                    }

                    ++index;
                }

                return deleted;
            }
        }

        return false;
    }

    /**
     * Returns false for a directory or a missing path, so only plain files are removed here.
     */
    public static boolean deleteFile(String path) {
        boolean deleted = false;
        File file = new File(path);
        if(file.isFile()) {
            if(!file.exists()) {
                return deleted;
            }

            deleted = file.delete();
        }

        return deleted;
    }
}
