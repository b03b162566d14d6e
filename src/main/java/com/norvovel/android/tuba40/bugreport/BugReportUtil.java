/*
 * Builds a timestamped text report in one pass: a header with the app version, device and time,
 * then the output of a one-shot logcat dump limited to this process's pid, copied in chunks. A
 * failure to run or read logcat is written into the file instead of thrown, so once the file is
 * open the report always ends up on disk. Errors while opening the file or writing the header
 * still reach the caller.
 */
package com.norvovel.android.tuba40.bugreport;

import android.os.Build;
import android.os.Process;

import com.jiarui.base.utils.TUtil;
import com.norvovel.android.tuba40.appContext.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a bug report: the app's version, the device, and the app's own log (logcat of this
 * process), to a file in the app's external files folder "bugreport".
 */
public class BugReportUtil {

    /** The path of the written report. */
    public static String dump() throws Exception {
        // The same stamp names the file and fills the time line; the 14-digit yyyyMMddHHmmss form
        // makes the file names sort in time order.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        File dir = MyApp.INSTANCE.getExternalFilesDir("bugreport");
        File file = new File(dir, "bugreport-" + time + ".txt");
        try (OutputStream out = new FileOutputStream(file)) {
            String head = "version: " + TUtil.getLocalVersionName(MyApp.INSTANCE) + "\ndevice: "
                    + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\ntime: " + time + "\n\n";
            out.write(head.getBytes(StandardCharsets.UTF_8));
            try {
                // -d dumps the current buffer and exits, so the read loop reaches end of stream;
                // stderr is merged in so logcat's own errors land in the report.
                java.lang.Process logcat = new ProcessBuilder("logcat", "-d", "-v", "time", "--pid=" + Process.myPid())
                        .redirectErrorStream(true).start();
                try (InputStream in = logcat.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                out.write(("log unavailable: " + e).getBytes(StandardCharsets.UTF_8));
            }
        }
        return file.getAbsolutePath();
    }
}
