/*
 * The app's logger: v/d/e go to Android's log, and a day's log files live under
 * files/log/<yyyyMMdd>/ (GemGameAct appends its time-out records there). checkUploadCmdLog sends
 * the files of earlier days to the server through SystemAPI.uploadLog and then deletes them.
 */
package caltetra.com.coinparty.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class Log {

    /** The module number under which uploaded log files reach the server. */
    private static final int LOG_MODULE_FILE = 8;

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    private static File getLogRoot() {
        return new File(ApplicationEntrance.getInstance().getFilesDir(), "log");
    }

    /** The folder of one day's logs ("yyyyMMdd"; null means today), created when missing. */
    public static String getLogDirDay(String day) {
        File dir = new File(getLogRoot(), day == null ? DateUtils.getCurrentYYMMDD() : day);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The name of a log file: "cmd_" for machine-command logs, else "app_", then the user id
     * (null means the signed-in user), with ".zip" for a packed file and ".log" otherwise.
     */
    public static String getLogFileName(boolean isZip, boolean isCmd, String userId) {
        String id = userId == null ? UserUtils.getUserId(ApplicationEntrance.getInstance()) : userId;
        return (isCmd ? "cmd_" : "app_") + id + (isZip ? ".zip" : ".log");
    }

    /** Uploads, on a background thread, every log file of the days before today, then deletes it. */
    public static void checkUploadCmdLog() {
        final File[] days = getLogRoot().listFiles();
        if (days == null) {
            return;
        }
        final String today = DateUtils.getCurrentYYMMDD();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (File day : days) {
                    if (day.isDirectory() && day.getName().compareTo(today) < 0) {
                        uploadDay(day);
                    }
                }
            }
        }).start();
    }

    private static void uploadDay(File day) {
        File[] files = day.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    SystemAPI.uploadLog(ApplicationEntrance.getInstance(), LOG_MODULE_FILE, day.getName(),
                            DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            file.getName(), text);
                } catch (IOException e) {
                    e(Log.class.getSimpleName(), "read " + file + ": " + e);
                }
            }
        }
        FileUtil.deleteFolderFile(day, true);
    }
}
