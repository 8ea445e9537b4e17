/*
 * Drives each DialogUtils builder from a filled bean on a real AppCompatActivity and checks how
 * the dialog renders its parts. It also checks which parts are hidden when bean fields are left
 * unset, and that clicks reach the bean's listeners. One list, taps, collects every button press
 * across all dialogs, so the final order check covers the sparkling, center-inside and close
 * callbacks together. updateDlgTime is exercised on the center-inside dialog, since that dialog
 * owns a tv_time view.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.CommonDialogNormalBean;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.grabdoll.bean.CenterInsideDialogBean;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * Casts the found view to TextView, so it only suits ids that name text views; a wrong id
     * fails with a null or cast error rather than a clean assertion.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void showsEachDialogFromItsBeanHidingUnsetPartsAndRewritesTheTime() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Shared by every listener below; the whole test asserts its order once at the end.
        List<String> taps = new ArrayList<>();

        SparklingDialogBean sparkling = new SparklingDialogBean();
        sparkling.resTitle = R.drawable.push_success_title;
        // The font markup is parsed as HTML, so the rendered text keeps only "获得50金币" and drops
        // the tags.
        sparkling.textCenter = "获得<font color='#FEE202'>50</font>金币";
        sparkling.rightBtnStr = "再来一局";
        sparkling.showSparking = false;
        sparkling.rightClickListener = v -> taps.add("right");
        // No left button text is set, so tv_left is GONE; showSparking false leaves img_base_bg
        // INVISIBLE rather than GONE.
        Dialog dialog = DialogUtils.showSparklingDialog(activity, sparkling);
        assertEquals("获得50金币", text(dialog, R.id.txt_base_center));
        assertEquals("再来一局", text(dialog, R.id.tv_right));
        assertEquals(View.GONE, visibility(dialog, R.id.tv_left));
        assertEquals(View.INVISIBLE, visibility(dialog, R.id.img_base_bg));
        // The right button both records "right" and dismisses the dialog.
        dialog.findViewById(R.id.tv_right).performClick();
        assertFalse(dialog.isShowing());

        // Reusing the bean with a custom view swaps the centre text and image out (both
        // INVISIBLE), and that one view becomes the only child of fl_base_content.
        sparkling.viewContent = new TextView(activity);
        dialog = DialogUtils.showSparklingDialog(activity, sparkling);
        assertEquals(View.INVISIBLE, visibility(dialog, R.id.txt_base_center));
        assertEquals(View.INVISIBLE, visibility(dialog, R.id.img_base_center));
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_base_content)).getChildCount());

        CenterInsideDialogBean inside = new CenterInsideDialogBean(true);
        inside.title = "邮件";
        inside.titleTime = "30";
        inside.centerBottomText = "全部领取";
        inside.moreLayerTextStyle = 1;
        // A custom view makes the dialog show the centre-button card with the view inside it, and
        // hides the normal card.
        inside.viewInside = new TextView(activity);
        inside.dialogNoticeCallback = new DialogUtils.DialogNoticeCallbackWithView() {
            @Override
            public void negative(Dialog d, View view) {
                taps.add("close");
            }

            @Override
            public void positive(Dialog d, View view) {
                taps.add("accept");
            }
        };
        dialog = DialogUtils.showCommCenterInsideDialog(activity, inside);
        assertEquals("邮件", text(dialog, R.id.txt_title_base));
        assertEquals("30", text(dialog, R.id.tv_time));
        assertEquals(View.GONE, visibility(dialog, R.id.iv_sub_title));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.card_center_btn_base));
        assertEquals(View.GONE, visibility(dialog, R.id.card_normal_base));
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fyt_center_btn_base)).getChildCount());
        MoreLayerTextView accept = dialog.findViewById(R.id.more_layer_center_txt_base);
        assertEquals("全部领取", accept.getTextView().getText().toString());

        // The remaining seconds are formatted as traced here: 75 becomes minutes and seconds
        // "01:15", 5 is shown as two-digit seconds "05", and 0 hides the time entirely.
        DialogUtils.updateDlgTime(dialog, 75);
        assertEquals("01:15", text(dialog, R.id.tv_time));
        DialogUtils.updateDlgTime(dialog, 5);
        assertEquals("05", text(dialog, R.id.tv_time));
        DialogUtils.updateDlgTime(dialog, 0);
        assertEquals(View.GONE, visibility(dialog, R.id.tv_time));

        accept.performClick();
        // Runs any work the accept click posted on the main looper, so "accept" is recorded before
        // close is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.img_close_base).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("right", "accept", "close"), taps);

        CommonDialogNormalBean normal = new CommonDialogNormalBean();
        normal.title = "规则";
        // Only the title and showClose are set, so the bottom button row, the close icon and the
        // time label all stay GONE.
        normal.showClose = false;
        dialog = DialogUtils.showNormalDialog(activity, normal);
        assertEquals("规则", text(dialog, R.id.tv_title));
        assertEquals(View.GONE, visibility(dialog, R.id.linearBottom));
        assertEquals(View.GONE, visibility(dialog, R.id.iv_close));
        assertEquals(View.GONE, visibility(dialog, R.id.textView_time));
    }
}
