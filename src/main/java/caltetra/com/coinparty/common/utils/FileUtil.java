/*
 * File helpers: append text to a file (creating its folder), delete a folder's contents (and the
 * folder itself when asked), and zip a folder's files into one archive.
 */
package caltetra.com.coinparty.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {

    /** Appends content to dirPath/fileName; a failure is logged and the text dropped. */
    public static void input2File(String content, String dirPath, String fileName) {
        File dir = new File(dirPath);
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(content);
        } catch (IOException e) {
            Log.e("FileUtil", "write " + fileName + ": " + e);
        }
    }

    /** Deletes everything inside folder, keeping the folder itself. */
    public static void deleteFolderFile(File folder) {
        deleteFolderFile(folder, false);
    }

    public static void deleteFolderFile(File file, boolean deleteThisPath) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child, true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /** Packs the files directly inside srcFolder into zipPath, each under its own name. */
    public static void zipFolder(String srcFolder, String zipPath) throws IOException {
        File[] files = new File(srcFolder).listFiles();
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath))) {
            if (files == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                zos.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zos.write(buffer, 0, n);
                    }
                }
                zos.closeEntry();
            }
        }
    }
}
