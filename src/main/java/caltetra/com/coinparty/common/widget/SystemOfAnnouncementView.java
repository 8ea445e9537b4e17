/*
 * Shows a system announcement banner over an activity's content area. fillAnnouncement reads a
 * JSON config saved under SP_SYSTEM_NOTICE, builds a SystemNoticeBean for screen index 0, 1 or 2,
 * and passes it to setSystemOfAnnouncement. That method attaches the view on first use, compares
 * the bean with the last one applied, and returns early when nothing relevant has changed. Closed
 * or not closed is kept per screen index in a static array from SystemOfAnnouncementUtils, so
 * closing the banner on one screen applies to every instance with that index. A forced notice
 * cannot be closed and blocks touches to the content beneath it.
 */
package caltetra.com.coinparty.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.SystemOfAnnouncementConfigBean;
import caltetra.com.coinparty.bean.notice.SystemNoticeBean;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.SystemOfAnnouncementUtils;

public class SystemOfAnnouncementView extends FrameLayout {
    private View iv;
    private TextView tv;
    /**
     * Last bean applied; null until the first call gets past the unchanged check.
     */
    private SystemNoticeBean bean;
    public static final String SP_SYSTEM_NOTICE = "SP_SYSTEM_NOTICE";
    /**
     * Screen index of the last applied bean; it also indexes the shared close record.
     */
    private int type;

    public SystemOfAnnouncementView(@NonNull Context context) {
        this(context, null);
    }

    public SystemOfAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemOfAnnouncementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.weight_system_of_announcement, this);
        iv = findViewById(R.id.iv);
        tv = (TextView) findViewById(R.id.tv);
    }

    /**
     * 设置
     *
     * @param systemNoticeBean {@link SystemNoticeBean}
     */
    public void setSystemOfAnnouncement(Activity activity, SystemNoticeBean systemNoticeBean) {

        // Attaches the view first, so the visibility calls below act on a view that is already in
        // the window.
        show(activity);
        String systemNotice = systemNoticeBean.systemNotice;
        boolean force = systemNoticeBean.force;
        // Blocking follows the new bean's force flag even when the method returns early below.
        setBlockClick(force);
        boolean newSystemNotice = false;
        boolean sameData = true;
        // A new notice counts as a change unless it is empty while the banner is closed. The
        // show-status check reads the config again and compares it with what is on screen and with
        // the close record, so a config change or a reopened screen still leads to a refresh.
        if (bean != null) {
            String systemNotice1 = bean.systemNotice;
            boolean force1 = bean.force;
            if (!TextUtils.equals(systemNotice, systemNotice1)
                    && (!getCloseRecord()[type] || !TextUtils.isEmpty(systemNotice))) {//公告内容有变化
                newSystemNotice = true;
                sameData = false;
            }
            // A change in the force flag alone is also enough to reapply the bean.
            if (sameData && force != force1) sameData = false;
            if (sameData) {
                // Uses the previous type here, because type is replaced only after this
                // comparison.
                if (getShowStatusWithIndex(type)) {//应显示
                    if (getVisibility() != View.VISIBLE && !getCloseRecord()[type]) {//但没显示且未被关闭
                        sameData = false;
                    }
                } else {
                    if (getVisibility() == View.VISIBLE || getCloseRecord()[type]) {//不应显示却显示中或已被关闭
                        sameData = false;
                    }
                }
            }
            // Returns without any change except hiding the banner when the stored notice is empty.
            if (sameData) {//如果数据相同直接返回
                if (TextUtils.isEmpty(systemNotice1))//原公告为空直接隐藏
                    setVisibility(View.GONE);
                return;
            }
        }
        // Either this is the first bean, or sameData is false at this point.
        this.bean = systemNoticeBean;
        type = bean.type;
        if (!TextUtils.isEmpty(systemNotice)) {
            tv.setText(systemNotice);
            // On the very first call sameData is still true, so an earlier close of this screen
            // index still holds; later changes clear it so the new notice is shown again.
            if (newSystemNotice || !sameData) getCloseRecord()[type] = false;
            // For type -1 the visibility is not touched, so a freshly attached view stays GONE.
            if (type != -1) {
                boolean caseToShow = (force || !getCloseRecord()[type]) && bean.show;
                setVisibility(caseToShow ? View.VISIBLE : View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
        // A forced notice hides the close icon, and the click handler checks force again as well.
        iv.setVisibility(bean.force ? View.GONE : View.VISIBLE);
        // Reads the bean field when clicked, so it always acts on the latest bean and not on the
        // one seen when the listener was set.
        iv.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (!bean.force) {
                    setVisibility(GONE);
                    if (type != -1)
                        getCloseRecord()[type] = true;
                }
            }
        });
    }

    /**
     * Adds the view to the activity's content frame at full size, only once and only when it has
     * no parent yet. If no activity is passed, it is looked up from this view.
     */
    public void show(Activity activity) {
        if (activity == null) activity = ActivityUtils.getActivity(this);
        if (activity != null && getParent() == null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup viewGroup = decorView.findViewById(android.R.id.content);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setLayoutParams(layoutParams);
            viewGroup.addView(this);
            // Starts hidden until setSystemOfAnnouncement decides whether to show it.
            setVisibility(GONE);
        }
    }

    /**
     * Shared array indexed by screen type; true means the user closed the banner for that type.
     */
    private static Boolean[] getCloseRecord() {
        return SystemOfAnnouncementUtils.getCloseRecord();
    }

    public void setMainActivity(Activity activity) {
        fillAnnouncement(activity, 0);
    }

    public void setRechargeInterfaceActivity(Activity activity) {
        fillAnnouncement(activity, 1);
    }

    public void setMachineActivity(Activity activity) {
        fillAnnouncement(activity, 2);
    }

    /**
     * Does nothing when no config is stored. noticeSwitch becomes the force flag, and the show
     * flag comes from the config field for this index.
     */
    public void fillAnnouncement(Activity activity, int index) {
        SystemOfAnnouncementConfigBean systemOfAnnouncementConfigBean = getSystemOfAnnouncementConfigBean();
        if (systemOfAnnouncementConfigBean != null) {
            SystemNoticeBean systemNoticeBean = new SystemNoticeBean();
            systemNoticeBean.force = systemOfAnnouncementConfigBean.noticeSwitch;
            systemNoticeBean.systemNotice = systemOfAnnouncementConfigBean.noticeText;
            systemNoticeBean.type = index;
            systemNoticeBean.show = getShowStatusWithIndex(index);
            setSystemOfAnnouncement(activity, systemNoticeBean);
        }
    }

    private SystemOfAnnouncementConfigBean getSystemOfAnnouncementConfigBean() {
        String systemNotice = SPUtil.getString(ApplicationEntrance.getInstance(), SP_SYSTEM_NOTICE);
        // An empty or missing stored string means no config, so nothing is shown.
        if (TextUtils.isEmpty(systemNotice)) return null;
        return ApplicationEntrance.getInstance().getGson().fromJson(systemNotice, SystemOfAnnouncementConfigBean.class);
    }

    /**
     * Parses the stored config again on each call. Indexes 0, 1 and 2 map to indexNotice,
     * rechargeNotice and wawaRoom, and any other index or a missing config gives false.
     */
    private boolean getShowStatusWithIndex(int index) {
        boolean show = false;
        SystemOfAnnouncementConfigBean systemOfAnnouncementConfigBean = getSystemOfAnnouncementConfigBean();
        if (systemOfAnnouncementConfigBean != null) {
            if (index == 0) {
                show = systemOfAnnouncementConfigBean.indexNotice;
            } else if (index == 1) {
                show = systemOfAnnouncementConfigBean.rechargeNotice;
            } else if (index == 2) {
                show = systemOfAnnouncementConfigBean.wawaRoom;
            }
        }
        return show;
    }

    /**
     * Because the view fills the whole content area, being clickable lets it take taps so the
     * content below does not get them.
     */
    public void setBlockClick(boolean blockClick) {
        setFocusable(blockClick);
        setClickable(blockClick);
    }
}
