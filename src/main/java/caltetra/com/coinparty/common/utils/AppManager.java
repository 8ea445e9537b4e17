/*
 * Keeps a static stack of activities, filled by addActivity, and uses it to find, list or finish
 * activities by exact class. It also gives the top (last added) activity for progress dialogs, and
 * can close everything or everything but one class. The stack is created lazily on the first
 * addActivity, so the lookup helpers check it for null, while finishActivity, removeActivity and
 * the bulk finishes assume it exists.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;

/**
 * activity管理类
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Entries are in add order, and the last one is what getTopActivity treats as current.
     */
    private static Stack<Activity> activityStack;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Returns the first (oldest) exact-class match; subclasses never match.
     */
    public static Activity getActivity(Class<?> clss) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(clss)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static <T> List<T> getActivityList(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(clazz)) {
                    result.add((T) activity);
                }
            }
        }
        return result;
    }

    /**
     * Finishes only the oldest instance of cls and does not remove it from the stack.
     */
    public static void finishOneActivity(Class<? extends Activity> cls) {
        Activity activity = getActivity(cls);
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity getTopActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    public static void showProgressDialog() {
        Activity baseActivity = getTopActivity();
        if (baseActivity instanceof BaseActivity) {
            ((BaseActivity) baseActivity).showProgressDialog();
        }
    }

    public static void hideProgressDialog() {
        Activity baseActivity = getTopActivity();
        if (baseActivity instanceof BaseActivity) {
            ((BaseActivity) baseActivity).hideProgressDialog();
        }
    }


    /**
     * 获取当前Activity（堆栈中第二个）
     */
    public static Activity getTopSecondActivity() {
        // For a stack of [A, B, C] this returns B; fewer than two entries gives null.
        if (activityStack == null || activityStack.size() <= 1) {
            return null;
        }
        return activityStack.get(activityStack.size() - 2);
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = getTopActivity();
        finishActivity(activity);
    }

    /**
     * Walks upward from the oldest entry, finishing each activity without animation and removing
     * it, up to and including oneActivity. If oneActivity is not in the stack, everything is
     * finished and the stack ends empty. Removing through the iterator keeps the loop valid while
     * the stack shrinks.
     */
    public void finishOneAndLastActivity(Activity oneActivity) {
        if (oneActivity == null) return;
        if (activityStack != null) {
            Iterator<Activity> iteratorSub = activityStack.iterator();
            while (iteratorSub.hasNext()) {
                Activity activity = iteratorSub.next();
                activity.overridePendingTransition(0, 0);
                activity.finish();
                iteratorSub.remove();
                if (activity == oneActivity) {
                    break;
                }

            }
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Needs addActivity to have run once, because activityStack stays null until then.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 从堆栈中移除，但是不finish
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Finishes only the first match; the break also stops iteration over a stack that
        // finishActivity has just changed.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 堆栈中是否包含当前某个Activity
     *
     * @param cls
     * @return
     */
    public static boolean containsActivity(Class<? extends Activity> cls) {
        if (activityStack == null) {
            return false;
        }
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束所有的Activity
     */
    private void finishAllActivity() {
        // Every entry is finished with its exit animation suppressed, and the stack is then
        // cleared in one step, so indices stay valid during the loop.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
                activityStack.get(i).overridePendingTransition(0, 0);
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit() {
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void luanchCurrentApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        // Starts SplashActivity by explicit component in the named package; FLAG_ACTIVITY_NEW_TASK
        // allows a non-Activity context to start it.
        intent.setComponent(new ComponentName("com.luocheng.ddvideogame", SplashActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 从后台模式转成前台模式
     *
     * @param context
     */
    public static void setTopApp(Context context) {

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 running tasks and moves the first task whose top activity belongs to
        // this package to the front.
        List<ActivityManager.RunningTaskInfo> rs = mActivityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : rs) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                mActivityManager.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }


    /**
     * Same Context-unwrapping walk as ActivityUtils.getActivityFromView.
     */
    public static Activity getActivityFromView(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 关闭所有Activity，排除指定的Activity
     */
    public void finishAllActivityWithOutOneActivity(Class clazz) {
        // Matches by class name, and every match found is kept in order. For example, with [A1, B,
        // A2] and clazz A, B is finished and the stack becomes [A1, A2].
        String name = clazz.getName();
        int size = activityStack.size();
        List<Activity> activitiesNeedReserved = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                if (TextUtils.equals(activityStack.get(i).getClass().getName(), name)) {
                    activitiesNeedReserved.add(activityStack.get(i));
                } else {
                    activityStack.get(i).finish();
                    activityStack.get(i).overridePendingTransition(0, 0);
                }
            }
        }
        activityStack.clear();
        activityStack.addAll(activitiesNeedReserved);
    }

    /**
     * Calls exitRoom(false) on every live GrabDollDetailActivity in the stack other than the given
     * activity.
     */
    public static void checkFinishNotCurrentGame(Activity activity) {
        List<GrabDollDetailActivity> gameActivities = AppManager.getActivityList(GrabDollDetailActivity.class);
        for (GrabDollDetailActivity gameActivity : gameActivities) {
            if (gameActivity == null || gameActivity.isDestroyed()) continue;

            if (gameActivity != activity) {
                gameActivity.exitRoom(false);
            }
        }
    }

    /**
     * Finishes every live instance of clss except activity, with no transition; none of them is
     * removed from the stack here.
     */
    public static <T extends Activity> void checkFinishOneActivityWithOutSelf(Class<T> clss, T activity) {
        List<T> actList = AppManager.getActivityList(clss);
        for (T act : actList) {
            if (act == null || act.isDestroyed()) continue;

            if (act != activity) {
                act.overridePendingTransition(0, 0);
                act.finish();
            }
        }
    }
}
