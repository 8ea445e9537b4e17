/*
 * Checks four dialog styles of CommonDialogUtils on a bare AppCompatActivity: each bean's texts,
 * picture and content view appear in the dialog, and its buttons call back with action codes.
 * Every callback appends to mCodes, so the final list records the taps of all the dialogs in
 * order. Tracing the expected list gives positive 112, negative 113 and close 114: success pos and
 * close, normal pos, neg and close, then fail pos.
 */
package caltetra.com.coinparty.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.CommonTopDialogBean;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogBean;
import caltetra.com.coinparty.bean.CommonDialogNormalBean;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogUtilsTest {
    /**
     * Shared by the machineDialogBack lambdas of the success, normal and fail beans, so its order
     * spans all three dialogs.
     */
    private final List<Integer> mCodes = new ArrayList<>();
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The buttons drop taps within 700 ms of the last one, as a user's taps are further apart. */
    private static void tap(Dialog dialog, int id) {
        // One second clears the 700 ms window even when two taps come back to back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(id).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachStyleShowsItsBeanAndCallsBackWithItsButtonCodes() {
        CommonDialogBean success = new CommonDialogBean();
        success.title = "恭喜";
        success.content = "获得<b>50</b>金币";
        success.button = "收下";
        success.res = R.drawable.dialog_success_coin;
        success.showClose = true;
        success.machineDialogBack = (dialog, view, action) -> mCodes.add(action);
        Dialog dialog = CommonDialogUtils.showSuccessDialog(mActivity, success, "88");
        assertTrue(dialog.isShowing());
        assertEquals("恭喜", text(dialog, R.id.tv_title));
        // The b tags in content are rendered as markup, so only the plain text 获得50金币 remains.
        assertEquals("获得50金币", text(dialog, R.id.tv_content));
        assertEquals("收下", text(dialog, R.id.tv_pos));
        // The third argument, 88, is shown in txt_casino_coin. The two-argument overload used
        // further down hides lyt_casino_coin instead.
        assertEquals("88", text(dialog, R.id.txt_casino_coin));
        assertEquals(R.drawable.dialog_success_coin,
                shadowOf(((ImageView) dialog.findViewById(R.id.iv_center)).getDrawable()).getCreatedFromResId());
        tap(dialog, R.id.view_pos);
        assertFalse(dialog.isShowing());
        dialog = CommonDialogUtils.showSuccessDialog(mActivity, success);
        assertEquals(View.GONE, dialog.findViewById(R.id.lyt_casino_coin).getVisibility());
        tap(dialog, R.id.imageViewClose);

        CommonDialogNormalBean normal = new CommonDialogNormalBean();
        normal.title = "离开房间";
        normal.titleTime = "05";
        normal.pos = "离开";
        normal.negStr = "再玩会";
        // With autoDismiss false, the dialog is still showing after all three button taps, as the
        // assert after them shows.
        normal.autoDismiss = false;
        TextView content = new TextView(mActivity);
        normal.viewContent = content;
        normal.machineDialogBack = (d, view, action) -> mCodes.add(action);
        dialog = CommonDialogUtils.showNormalDialog(mActivity, normal);
        assertEquals("离开房间", text(dialog, R.id.tv_title));
        assertEquals("05", text(dialog, R.id.textView_time));
        assertEquals("再玩会", text(dialog, R.id.tvNeg));
        // The bean's own TextView is added to fl_content rather than copied.
        assertEquals(content.getParent(), dialog.findViewById(R.id.fl_content));
        tap(dialog, R.id.view_pos);
        tap(dialog, R.id.viewNeg);
        tap(dialog, R.id.iv_close);
        assertTrue(dialog.isShowing());

        CommonDialogBean fail = new CommonDialogBean();
        fail.title = "很遗憾";
        fail.content = "<b>没抓到</b>";
        fail.button = "再来一次";
        fail.machineDialogBack = (d, view, action) -> mCodes.add(action);
        dialog = CommonDialogUtils.showMachineFailDlg(mActivity, fail);
        // Here the content string is shown as it is, tags included, unlike in the success dialog.
        assertEquals("<b>没抓到</b>", text(dialog, R.id.tv_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.imageViewClose).getVisibility());
        tap(dialog, R.id.view_pos);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(112, 114, 112, 113, 114, 112), mCodes);

        CommonTopDialogBean top = new CommonTopDialogBean();
        top.title = "活动";
        top.res = R.drawable.push_guide_complete;
        top.cancelAble = false;
        top.viewContent = new TextView(mActivity);
        boolean[] closed = {false};
        top.negClickListener = d -> closed[0] = true;
        dialog = CommonDialogUtils.showTopImageDialog(mActivity, top);
        assertEquals("活动", text(dialog, R.id.tv_title));
        // With cancelAble false, iv_close is gone. A performClick on it still runs
        // negClickListener and dismisses the dialog, as the asserts below show.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.ll_content)).getChildCount());
        tap(dialog, R.id.iv_close);
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
