/*
 * Records uncaught exceptions in preferences through SPUtil and uploads them later as one batch.
 * After init installs this object as the process-wide handler, each crash appends its class name
 * and a truncated stack trace to two parallel stored lists. A "millis,count" pair tracks how many
 * crashes happened inside a rolling window, and the exception is then passed on to the previously
 * installed handler. checkUploadCrashInfo reads the same keys and sends the lists through
 * recordSystemCrash once the count reaches 3 or at app start. It clears the keys only in the
 * count-triggered case.
 */
package caltetra.com.coinparty.common.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String KEY_CRASH_CHECK = "KEY_CRASH_CHECK";
    private static final String KEY_CRASH_INFO_TYPE = "KEY_CRASH_INFO_TYPE";
    private static final String KEY_CRASH_INFO_CONTENT = "KEY_CRASH_INFO_CONTENT";
    /**
     * 4*60*60*1000 = 14,400,000 ms.
     */
    private static final long CRASH_DURATION_CHECK = 4 * 60 * 60 * 1000L; //4H

    /**
     * 系统默认的 UncaughtException 处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        ApplicationEntrance context = ApplicationEntrance.getInstance();
        String crashTime = SPUtil.getString(context, KEY_CRASH_CHECK);
        //这个时候只保存异常信息,之后再上报
        String crashType = throwable.getClass().getName();
        String crashContent = Log.getStackTraceString(throwable);
        // Stored stack traces are capped at their first 800 characters, which keeps each saved
        // entry bounded.
        if (!TextUtils.isEmpty(crashContent) && crashContent.length() > 800) {
            crashContent = crashContent.substring(0, 800);
        }
        //这里拿到的crashTime的格式类似为1498193984,1,第一个为时间,第二个为当前4个小时内崩溃的个数,要判断当前是不是已经超过4个小时内崩溃
        if (!TextUtils.isEmpty(crashTime)) {
            String[] split = crashTime.split(",");
            long now = System.currentTimeMillis();
            // The stored value has the form "millis,count". The time is rewritten with now on
            // every crash, so the window is measured from the previous crash rather than the
            // first. For example, crashes at hours 0, 3 and 6 reach count 3, because each gap is
            // under 4 hours.
            long saveTime = Long.parseLong(split[0]);
            long duration = now - saveTime;
            //如果小于4个小时,就累加记录,如果超过4个小时,那么就要重置1
            if (duration < CRASH_DURATION_CHECK) {
                int count = Integer.parseInt(split[1]) + 1;
                String typeList = SPUtil.getString(context, KEY_CRASH_INFO_TYPE);
                String contentList = SPUtil.getString(context, KEY_CRASH_INFO_CONTENT);
                // Both lists are joined with the same separator and appended together, so the i-th
                // type always matches the i-th content.
                typeList += Constans.BARRAGE_SPLITE_REGEX + crashType;
                contentList += Constans.BARRAGE_SPLITE_REGEX + crashContent;
                SPUtil.setString(context, KEY_CRASH_INFO_TYPE, typeList);
                SPUtil.setString(context, KEY_CRASH_INFO_CONTENT, contentList);
                Log.e("checkUploadCrashInfo   ", "count save " + count);
                SPUtil.setString(context, KEY_CRASH_CHECK, now + "," + count);
            } else {
                //如果已经超过4小时了,那么重置为1
                SPUtil.setString(context, KEY_CRASH_CHECK, now + "," + "1");
                SPUtil.setString(context,KEY_CRASH_INFO_TYPE,crashType );
                SPUtil.setString(context,KEY_CRASH_INFO_CONTENT,crashContent );
            }
        } else {
            //如果从来都没有保存过一个
            long now = System.currentTimeMillis();
            SPUtil.setString(context, KEY_CRASH_CHECK, now + "," + "1");
            SPUtil.setString(context,KEY_CRASH_INFO_TYPE,crashType );
            SPUtil.setString(context,KEY_CRASH_INFO_CONTENT,crashContent );
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //如果系统提供了默认的异常处理器，则交给系统处理
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Call this only once; a second call would capture this same instance as the previous handler.
     */
    public void init() {
        //获取系统默认的 UncaughtException 处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该 CrashHandler 为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Reads the crash state written by uncaughtException. When isAppStart is true, it uploads even
     * a single stored entry but keeps storage, so those entries can be sent again on a later call.
     */
    public static void checkUploadCrashInfo(boolean isAppStart) {
        //首先检查是否有保存下来的异常信息
        ApplicationEntrance context = ApplicationEntrance.getInstance();
        String crashTime = SPUtil.getString(context, KEY_CRASH_CHECK);
        //只有从本地拿到了,才会去上传到服务器
        if (!TextUtils.isEmpty(crashTime)) {
            String typeList = SPUtil.getString(context, KEY_CRASH_INFO_TYPE);
            String contentList = SPUtil.getString(context, KEY_CRASH_INFO_CONTENT);
            String[] split = crashTime.split(",");
            int count = Integer.parseInt(split[1]);
            //数据达到3条或者isAppStart为true时上报
            if (count >= 3 || isAppStart) {
                // The request runs on the IO scheduler. The result is never checked, errors are
                // only logged, and the clearing below does not wait for it.
                HttpFactory.getHttpApi()
                        .recordSystemCrash(ApiConfig.getCommParamMap(context, "errorType", typeList, "errorInfo", contentList))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(result -> {
                        }, error -> Log.e("checkUploadCrashInfo   ", "upload error", error));

                //isAppStart为false时才会清空
                if(!isAppStart) {
                    // Emptying all three keys means the next crash takes the "never saved" path
                    // and starts again at count 1.
                    SPUtil.setString(context, KEY_CRASH_INFO_TYPE,"");
                    SPUtil.setString(context, KEY_CRASH_INFO_CONTENT,"");
                    SPUtil.setString(context, KEY_CRASH_CHECK, "");
                }
            }
        }
    }

}
