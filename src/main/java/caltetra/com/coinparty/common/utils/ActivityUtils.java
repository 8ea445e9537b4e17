/*
 * Helpers that guard Activity and View operations against finished or destroyed hosts. They cover
 * lifecycle checks, walking a View's Context wrappers up to its Activity, deferred view removal,
 * adding a view to the content frame, and building an Intent from alternating key/value strings.
 * Every safeRemoveViewInAnim overload funnels into the three-argument form, which calls
 * getActivityFromView to choose how the removal runs.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.JvmStatic;

/**
 * Activity相关处理
 */
public class ActivityUtils {

    /**
     * Returns false for a null, finishing or destroyed activity, which is the same result as
     * checkNoFinish(Activity).
     */
    @JvmStatic
    public static boolean checkCanUse(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    public static Activity getActivity(View v) {
        Context context = v.getContext();
        // Unwraps ContextWrapper layers until an Activity appears, and returns null once the chain
        // reaches a Context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void safeRemoveViewInAnim(final View view) {
        // Views with no ViewGroup parent are ignored.
        if (view == null || !(view.getParent() instanceof ViewGroup)) return;
        ViewGroup parentView = (ViewGroup) view.getParent();
        safeRemoveViewInAnim(view, parentView, null);
    }

    public static void safeRemoveViewInAnim(final View view, final ViewGroup parentView) {
        safeRemoveViewInAnim(view, parentView, null);
    }

    public static void safeRemoveViewInAnim(final View view, final ViewGroup parentView, Runnable run) {
        if (view == null || parentView == null) return;

        // Removal is deferred through view.post, and run executes only after removeView succeeds;
        // any exception from either step is swallowed.
        view.post(() -> {
            Activity activity = getActivityFromView(view);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    try {
                        parentView.removeView(view);
                        if (run != null) {
                            run.run();
                        }
                    } catch (Exception e) {
                    }
                });
            } else {
                try {
                    parentView.removeView(view);
                    if (run != null) {
                        run.run();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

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
     * A non-Activity context, including null, counts as usable and returns true; only an Activity
     * is checked.
     */
    public static boolean checkNoFinish(Context context) {
        if (context instanceof Activity) {
            return checkNoFinish((Activity) context);
        }
        return true;
    }

    public static boolean checkNoFinish(Activity activity) {
        if (activity == null) {
            return false;
        } else if (activity.isDestroyed()) {
            return false;
        } else if (activity.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * 添加View到activity布局
     *
     * @param activity
     * @param view
     */
    public static void addViewInContentView(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Assumes the decor view is a FrameLayout. A view already in the content frame is left
        // alone, but a view attached to any other parent must be detached first, because addView
        // rejects a child that already has a parent.
        FrameLayout activityView = (FrameLayout) activity.getWindow().getDecorView();
        FrameLayout content = (FrameLayout) activityView.findViewById(android.R.id.content);
        if ((view.getParent() instanceof ViewGroup) && content == (ViewGroup) view.getParent()) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view);
    }

    public static Intent getActivityIntent(String... params) {
        Intent intent = new Intent();

        // Arguments are read as key, value pairs. An odd count, such as ("a","1","b"), adds no
        // extras and returns an empty Intent.
        if (params != null && params.length > 0 && params.length % 2 == 0) {
            for (int i = 0; i < params.length; i += 2) {
                String key = params[i];
                String value = params[i + 1];
                intent.putExtra(key, value);
            }
        }
        return intent;
    }
}
