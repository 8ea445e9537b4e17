/*
 * Test support for the walk on a 360 x 740 dp phone: prints each shown view's place and size,
 * and with -Dscreens=DIR also a PNG of the window (native graphics); check fails on a control
 * that is 0 px or off the screen, and touch sends a real touch to the control's centre through
 * its window and fails when another view takes it.
 */
package caltetra.com.coinparty.support;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class ScreenCheck {

    /** Prints the window's shown views (and saves its picture when -Dscreens is set). */
    public static void report(String name, View root) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        print(root, "");
        String dir = System.getProperty("screens");
        if (dir != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File(dir).mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = place(view);
        System.out.println(indent + name(view) + " " + r.left + "," + r.top
                + " " + r.width() + "x" + r.height());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException generated) {
                id = "#" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + " " + id;
    }

    /** The view's box on the screen, turned, scaled and moved as it is drawn. */
    private static Rect place(View view) {
        RectF box = new RectF(0, 0, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(box);
        box.offset(view.getLeft(), view.getTop());
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            Rect at = place(parent);
            box.offset(at.left - parent.getScrollX(), at.top - parent.getScrollY());
        }
        return new Rect(Math.round(box.left), Math.round(box.top), Math.round(box.right), Math.round(box.bottom));
    }

    /** Fails unless the view is shown, has a size and lies wholly on the screen. */
    public static void check(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        Rect r = place(view);
        assertTrue(name + " is 0 px: " + r, r.width() > 0 && r.height() > 0);
        View screen = view.getRootView();
        Rect window = place(screen);
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        assertTrue(name + " is off the screen: " + r, r.left >= 0 && r.top >= 0
                && r.right <= Math.max(screenWidth, window.right) && r.bottom <= Math.max(screenHeight, window.bottom));
    }

    /** Checks the view, touches its centre through its window and fails if another view takes the touch. */
    public static void touch(View view) {
        check(view);
        View root = view.getRootView();
        Rect r = place(view);
        float x = r.centerX();
        float y = r.centerY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        View taker = taker(root);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(name(view) + " is covered: the touch went to " + name(taker));
    }

    /** Follows each group's first touch target down to the view that took the last touch down. */
    private static View taker(View root) {
        View view = root;
        try {
            Field target = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            target.setAccessible(true);
            while (view instanceof ViewGroup) {
                Object first = target.get(view);
                if (first == null) {
                    break;
                }
                Field child = first.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(first);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return view;
    }
}
