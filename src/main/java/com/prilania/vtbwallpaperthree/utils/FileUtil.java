/*
 * Copies a file byte for byte from one path to another, returning true on success and false
 * instead of throwing on any I/O error.
 */
package com.prilania.vtbwallpaperthree.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static boolean copyFile(Context context, String from, String to) {
        // Both streams close when the block ends, even on error, and an existing destination file
        // is overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of file. Until then, chunks of up to 8192 bytes are written
            // as they arrive.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
