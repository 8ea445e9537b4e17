/*
 * Buried points (usage counters) of the app's screens and buttons, recorded locally: each point
 * is a named counter in the "buried_point" preferences, raised by one per event. The named
 * methods each raise the counter of their own name.
 */
package caltetra.com.coinparty.common.utils;

import android.content.SharedPreferences;

import caltetra.com.coinparty.ApplicationEntrance;

/**
 * Every public method ends in addBuriedPointCount, so all points share one read-add-write step on
 * the same preferences file. The wrappers differ only in the key they pass: most pass a fixed
 * string, addUserLogin passes the caller's string unchanged, and the two guide-map overloads build
 * theirs from a bucket number plus, for the second, a "_go" or "_close" suffix. Nothing in this
 * class resets or reads back a counter, so counts keep growing across app runs.
 */
public class BuriedPointUtils {

    private static final String SP_NAME = "buried_point";

    /**
     * Synchronized on the class because getInt followed by putInt is a read-modify-write; two
     * threads interleaving here could both read the same old value, and one event would be lost.
     */
    public static synchronized void addBuriedPointCount(String point) {
        // Mode 0 is Context.MODE_PRIVATE, so the counters are readable only by this app.
        SharedPreferences sp = ApplicationEntrance.getInstance().getSharedPreferences(SP_NAME, 0);
        // A key never seen before reads as 0, so its first event stores 1. apply() updates the
        // in-memory preferences at once and writes to disk later, so the next call's getInt
        // already sees this increment.
        sp.edit().putInt(point, sp.getInt(point, 0) + 1).apply();
    }

    /** One more app start. */
    public static void addUserStart() {
        addBuriedPointCount("user_start");
    }

    /** One more sign-in through the given channel point (e.g. "LogonChanne_X" for WeChat). */
    public static void addUserLogin(String channelPoint) {
        // The key is the given string itself, with no prefix, so two channels share a counter only
        // when their strings are equal.
        addBuriedPointCount(channelPoint);
    }

    /** The push-coin guide map was opened; bucket 1 for guide type 3, 0 otherwise. */
    public static void index_dozerguideMap(int bucket) {
        // Bucket 1 gives the key "index_dozerguideMap1", bucket 0 gives "index_dozerguideMap0".
        addBuriedPointCount("index_dozerguideMap" + bucket);
    }

    /** The push-coin guide map was left through go (true) or close (false). */
    public static void index_dozerguideMap(int bucket, boolean go) {
        // Bucket 0 with go false gives "index_dozerguideMap0_close", a key kept apart from the
        // open count of the same bucket.
        addBuriedPointCount("index_dozerguideMap" + bucket + (go ? "_go" : "_close"));
    }

    public static void DozerGuide_Pop() {
        addBuriedPointCount("DozerGuide_Pop");
    }

    public static void DozerGuide_Pop_Close() {
        addBuriedPointCount("DozerGuide_Pop_Close");
    }

    public static void DozerGuide_Pop_Go() {
        addBuriedPointCount("DozerGuide_Pop_Go");
    }

    public static void claw() {
        addBuriedPointCount("claw");
    }

    public static void claw_banner() {
        addBuriedPointCount("claw_banner");
    }

    public static void claw_catch() {
        addBuriedPointCount("claw_catch");
    }

    public static void claw_details() {
        addBuriedPointCount("claw_details");
    }

    public static void claw_record() {
        addBuriedPointCount("claw_record");
    }

    public static void claw_room() {
        addBuriedPointCount("claw_room");
    }

    public static void claw_start() {
        addBuriedPointCount("claw_start");
    }

    /**
     * Unlike the guide-map overloads, these wrappers take no argument, so every event of one kind
     * adds to a single fixed key.
     */
    public static void dozer() {
        addBuriedPointCount("dozer");
    }

    public static void dozer_allbook_close() {
        addBuriedPointCount("dozer_allbook_close");
    }

    public static void dozer_allbook_go() {
        addBuriedPointCount("dozer_allbook_go");
    }

    public static void dozer_banner() {
        addBuriedPointCount("dozer_banner");
    }

    public static void dozer_guide() {
        addBuriedPointCount("dozer_guide");
    }

    public static void dozer_guide_skip() {
        addBuriedPointCount("dozer_guide_skip");
    }

    public static void dozer_guide_video_gamestart() {
        addBuriedPointCount("dozer_guide_video_gamestart");
    }

    public static void dozer_mathod() {
        addBuriedPointCount("dozer_mathod");
    }

    public static void dozer_mathod_video_gamestart() {
        addBuriedPointCount("dozer_mathod_video_gamestart");
    }

    public static void dozer_one() {
        addBuriedPointCount("dozer_one");
    }

    public static void dozer_record() {
        addBuriedPointCount("dozer_record");
    }

    public static void dozer_room() {
        addBuriedPointCount("dozer_room");
    }

    public static void dozer_start() {
        addBuriedPointCount("dozer_start");
    }

    public static void dozer_ten() {
        addBuriedPointCount("dozer_ten");
    }

    public static void dozer_wipe() {
        addBuriedPointCount("dozer_wipe");
    }

    public static void index() {
        addBuriedPointCount("index");
    }

    public static void index_doll() {
        addBuriedPointCount("index_doll");
    }

    public static void index_polycoinbeast() {
        addBuriedPointCount("index_polycoinbeast");
    }

    public static void index_pushcoin() {
        addBuriedPointCount("index_pushcoin");
    }

    public static void index_tab_help() {
        addBuriedPointCount("index_tab_help");
    }

    public static void index_tab_recharge() {
        addBuriedPointCount("index_tab_recharge");
    }

    public static void index_tab_task() {
        addBuriedPointCount("index_tab_task");
    }

    public static void index_user() {
        addBuriedPointCount("index_user");
    }

    public static void user_invite() {
        addBuriedPointCount("user_invite");
    }

    public static void user_record_claw() {
        addBuriedPointCount("user_record_claw");
    }

    public static void user_record_dozer() {
        addBuriedPointCount("user_record_dozer");
    }

    public static void user_score() {
        addBuriedPointCount("user_score");
    }
}
