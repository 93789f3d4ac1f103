/*
 * Logging tree that appends each message as one timestamped line to a text file in external
 * storage.
 */
package com.callatro.data.log;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileLoggingTree extends BaseTree {

    /**
     * SimpleDateFormat is not thread-safe, so the synchronized log method keeps format calls and
     * file appends from interleaving.
     */
    private SimpleDateFormat sdf;

    public FileLoggingTree(int priority){
        super(priority);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {

        String time = sdf.format(new Date());
        // IO and security failures are swallowed, so a failed write drops the line and never
        // throws to the caller.
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/franklin-log.txt";
            File logFile = new File(path);
            if (!logFile.exists()) logFile.createNewFile();

            try (FileWriter writer = new FileWriter(path, true)) {
                // The line holds the time, then the tag with a colon, left-aligned and padded to
                // 20 characters, then the message; tag Net becomes "Net:" followed by 16 spaces.
                writer.write(time + " " + String.format("%-20s", tag + ":") + message + "\n");
            }
        } catch (IOException | SecurityException ignored) {

        }
    }

}
