/*
 * What the paged activity dialog shows: the server's content and, per page kind, whether it is
 * shown; each page clears its flag once done. hasUnreadDialog tells whether a page still waits
 * for the user (a bonus or egg to claim, today's sign-in, an unclaimed big gift).
 */
package caltetra.com.coinparty.main.home.dialog;

import caltetra.com.coinparty.bean.home.ActivityDialogResultBean;

public class ActivityDialogParamsBean {
    public ActivityDialogResultBean contentBean;
    public boolean canShowBackDialog;
    public boolean canShowUserGiftEgg;
    public boolean canShowLimitActivities;
    public boolean canShowSignDialog;
    public boolean canShowUserBigGift;

    public boolean hasUnreadDialog() {
        return canShowBackDialog || canShowUserGiftEgg
                || (canShowSignDialog && contentBean.userSignModel.isSignStatus == 0)
                || (canShowUserBigGift && contentBean.newUserGiftPacks.canGetReward());
    }
}
