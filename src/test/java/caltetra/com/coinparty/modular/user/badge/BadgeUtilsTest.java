/*
 * Checks BadgeUtils dialogs on a bare AppCompatActivity, with no server involved. The unlock
 * dialog's name line joins the badge's name and level. The details dialog pages through a list of
 * badges and refreshes header views it shares across pages: a badge with flag 1 shows its date,
 * and one with flag 0 shows progress and a go button.
 */
package caltetra.com.coinparty.modular.user.badge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;

@RunWith(RobolectricTestRunner.class)
public class BadgeUtilsTest {

    @Test
    public void unlockDialogShowsOneBadgeAndDetailsPagesUpdateTheHeader() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The first badge has flag 1 and a receive time; the second has flag 0, progress of 3 out
        // of 10 and a jump link. These are the fields the header reads for each page.
        BadgeItemBean got = badge("推币达人", 2, 1);
        got.receiveTime = 1767225600000L;
        BadgeItemBean notGot = badge("抓娃娃高手", 0, 0);
        notGot.have = 3;
        notGot.rule = 10;
        notGot.jumpUrl = "https://example.com/go";

        Dialog unlock = BadgeUtils.showUnlockBadgeDialog(activity, got);
        // The name line is "<name> Lv<level>", so level 2 gives "... Lv2".
        assertEquals("推币达人 Lv2", ((TextView) unlock.findViewById(R.id.txt_name)).getText().toString());
        unlock.dismiss();

        // The list starts on index 0, the badge with flag 1, so its date is shown first.
        BadgeUtils.showBadgeDialog(activity, Arrays.asList(got, notGot), 0, 1);
        Dialog details = ShadowDialog.getLatestDialog();
        // The header views are looked up once and checked again after paging, because they belong
        // to the dialog, not to a page.
        View date = details.findViewById(R.id.txt_date);
        View progress = details.findViewById(R.id.badge_progress);
        View go = details.findViewById(R.id.view_go);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        ((ViewPager2) details.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Idling the looper lets the pager's page-change callback run, which updates the header
        // for the new page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, date.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, go.getVisibility());
    }

    /**
     * Builds a badge with only the fields the dialogs read for the header's name and state; the
     * test fills in the rest.
     */
    private static BadgeItemBean badge(String name, int level, int flag) {
        BadgeItemBean bean = new BadgeItemBean();
        bean.name = name;
        bean.level = level;
        bean.flag = flag;
        return bean;
    }
}
