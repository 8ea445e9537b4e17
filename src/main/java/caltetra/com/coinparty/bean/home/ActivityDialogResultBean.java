/*
 * The server's content of the home activity dialog: the returning user's bonus, the new user's
 * gift egg and big gift pack, the limited-time activities and the sign-in state. currentStep is
 * the dialog id asked for (9: opened from the sign-in option); newUserFlow marks a new user's
 * guided run.
 */
package caltetra.com.coinparty.bean.home;

import java.io.Serializable;
import java.util.List;

import caltetra.com.coinparty.common.bean.BannerBean;

public class ActivityDialogResultBean {
    public int returnBonus;
    public String newUserGiftPic;
    public int newUserGiftAmount;
    public List<BannerBean> activityModels;
    public SignInfoEntity.DataBean userSignModel;
    public NewUserGiftPacksBean newUserGiftPacks;
    public boolean newUserFlow;
    public int currentStep;

    /** The new user's big gift pack: its coins, claimable while receiveStatus is 0. */
    public static class NewUserGiftPacksBean implements Serializable {
        public int amount;
        public int receiveStatus;

        public boolean canGetReward() {
            return receiveStatus == 0;
        }
    }
}
