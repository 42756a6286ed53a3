/*
 * Copies the fx580vnx model files from the app's assets into the app's external files directory,
 * where they can be read from disk. install finds and creates the model directory, then calls
 * installFile once for each of four file names. Each file is streamed to a temporary name, synced,
 * then renamed over its target. If any step fails, the temporary file is deleted, and an existing
 * ram.dmp is never overwritten.
 */
package com.jalvevia.u8emulator;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BundledModel {
    private static void installFile(Context context, File directory, String name)
            throws IOException {
        File target = new File(directory, name);
        // An existing ram.dmp is kept; the other files are always rewritten.
        if (target.isFile() && "ram.dmp".equals(name))
            return;
        File temporary = new File(directory, name + ".installing");
        InputStream input = null;
        FileOutputStream output = null;
        try {
            input = context.getAssets().open("bundled-model/fx580vnx/" + name);
            output = new FileOutputStream(temporary);
            byte[] buffer = new byte[16 * 1024];
            for (int count; (count = input.read(buffer)) >= 0;)
                output.write(buffer, 0, count);
            // Syncing before the rename makes the data reach storage before the file appears under
            // its real name.
            output.getFD().sync();
            output.close();
            // Clearing the reference tells the catch block that this stream is already closed, so
            // it is not closed a second time.
            output = null;
            input.close();
            input = null;
            if (!temporary.renameTo(target))
                throw new IOException("Cannot commit bundled model file");
        } catch (Throwable error) {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable ignored) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Throwable ignored) {
                }
            }
            temporary.delete();
            // The original failure is rethrown after cleanup, so install stops at the first file
            // that fails.
            throw error;
        }
    }

    public static void install(Context context) throws IOException {
        File root = context.getExternalFilesDir(null);
        if (root == null)
            throw new IOException("App storage is unavailable");
        File models = new File(root, "models/fx580vnx");
        // The result of mkdirs is not checked; the isDirectory test below covers both a directory
        // that already exists and one that could not be created.
        models.mkdirs();
        if (!models.isDirectory())
            throw new IOException("Cannot create model directory");
        String[] files = { "config.bin", "interface.png", "rom.bin", "ram.dmp" };
        for (int i = 0; i < files.length; ++i)
            installFile(context, models, files[i]);
    }
}
