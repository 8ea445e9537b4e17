/*
 * Folders of a room's recordings and snapshots in the app's cache. getCacheDir holds the claw
 * recordings (one folder of numbered JPEGs per record id, zipped for upload). The push-room
 * snapshots live apart: the periodic ones (index 0, 1, 2 ...) in one folder, where only the
 * newest MAX_PUSH_RECORD are kept, and the one taken for a repair or game-over report (index -1)
 * in a "fix" folder. getAllImagePath lists the fix picture first, then the periodic ones oldest
 * first.
 */
package caltetra.com.coinparty.common.screenRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;

public class RecordUtils {
    public static final int MAX_PUSH_RECORD = 6;

    public static String getCacheDir() {
        return ApplicationEntrance.getInstance().getCacheDir() + File.separator + "record";
    }

    private static File getPushDir() {
        return new File(ApplicationEntrance.getInstance().getCacheDir(), "push_record");
    }

    /**
     * Folder of a push snapshot (created if missing): the fix folder for a negative index, the
     * periodic folder otherwise.
     */
    public static String getSavePath(long lastPressTime) {
        File dir = lastPressTime < 0 ? new File(getPushDir(), "fix") : new File(getPushDir(), "game");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static int getFileChildSize(File dir) {
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }

    /**
     * Deletes the oldest snapshots beyond MAX_PUSH_RECORD (or all of them when deleteAll is true);
     * true when something was deleted.
     */
    public static boolean checkDeleteOldRecord(File dir, boolean deleteAll) {
        List<File> files = listImages(dir);
        int keep = deleteAll ? 0 : MAX_PUSH_RECORD;
        boolean deleted = false;
        for (int i = 0; i < files.size() - keep; i++) {
            deleted |= files.get(i).delete();
        }
        return deleted;
    }

    public static List<String> getAllImagePath() {
        List<String> paths = getFixImagePath();
        for (File file : listImages(new File(getSavePath(0)))) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static List<String> getFixImagePath() {
        List<String> paths = new ArrayList<>();
        for (File file : listImages(new File(getSavePath(-1)))) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static void deleteAllRecordPushImgs() {
        checkDeleteOldRecord(new File(getSavePath(0)), true);
        checkDeleteOldRecord(new File(getSavePath(-1)), true);
    }

    /**
     * The JPEGs of a folder in the order of their numeric names.
     */
    private static List<File> listImages(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files, Comparator.comparingLong(f -> Long.parseLong(f.getName().replace(".jpg", ""))));
        return new ArrayList<>(Arrays.asList(files));
    }
}
