/*
 * The system announcement banner of a game room: SystemOfAnnouncementView for the room's screen
 * index, narrowed to a share of the screen width and centred at the top.
 */
package caltetra.com.coinparty.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import caltetra.com.coinparty.common.utils.SystemOfAnnouncementUtils;

public class SystemNoticeView extends SystemOfAnnouncementView {
    private float mWidthPercent = 1f;

    public SystemNoticeView(Context context) {
        super(context);
    }

    public void setWidthPercent(float widthPercent) {
        mWidthPercent = widthPercent;
    }

    public void fillRoom(Context context) {
        fillAnnouncement((Activity) context, SystemOfAnnouncementUtils.TYPE_ROOM);
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp != null && mWidthPercent < 1f) {
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * mWidthPercent);
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            setLayoutParams(lp);
        }
    }
}
