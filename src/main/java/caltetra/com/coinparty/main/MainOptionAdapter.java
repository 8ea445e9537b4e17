/*
 * Binds the home-screen option icons and keeps their red dots and extra entries in step with a
 * MainPageInfoEntity.DataBean. setData sets dots by fixed position (0 and 1, and later 5) and
 * toggles an invite look for the type-3 item. It also adds or removes the sign-in bean passed to
 * the constructor, depending on whether the user can sign in.
 */
package caltetra.com.coinparty.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.MainOptionBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.databinding.ItemMainOptionBinding;
import caltetra.com.coinparty.main.home.HomeDialogUtils;

public class MainOptionAdapter extends BaseAdapter<ItemMainOptionBinding, MainOptionBean> {

    private boolean showInvite;

    /**
     * The same instance is kept so that contains can find it and remove can take it out later.
     */
    private MainOptionBean mMainOptionBeanSignIn;

    public MainOptionAdapter(MainOptionBean mainOptionBeanSignIn) {
        super();

        mMainOptionBeanSignIn = mainOptionBeanSignIn;
    }


    @Override
    protected ItemMainOptionBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return ItemMainOptionBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void bindViewHolder(int position, @Nullable BaseAdapter<ItemMainOptionBinding, MainOptionBean>.ViewHolder viewHolder, MainOptionBean mainOptionBean) {
        // When showInvite is set, a type-3 item ignores its own image and text and shows the
        // invite icon and label instead.
        if (mainOptionBean.type == 3 && showInvite) {
            viewHolder.binding.iv.setImageResource(R.drawable.main_opt_invite);
            viewHolder.binding.tv.setText(context.getString(R.string.invite));
        } else {
            viewHolder.binding.iv.setImageResource(mainOptionBean.imageRes);
            viewHolder.binding.tv.setText(mainOptionBean.textRes);
        }
        viewHolder.binding.ivRedDot.setVisibility(mainOptionBean.showRedDot ? View.VISIBLE : View.GONE);

    }

    public void setRedDot(int position, boolean showRedDot) {
        MainOptionBean bean = data.get(position);
        // The row is rebound only when the flag actually changes, so repeated setData calls with
        // the same counts do not redraw it.
        if (bean.showRedDot != showRedDot) {
            bean.showRedDot = showRedDot;
            notifyItemChanged(position);
        }
    }

    public void setData(MainPageInfoEntity.DataBean dataBean, HomeDialogUtils utils) {
        setRedDot(0, dataBean.getStatusShow == 1);
        setRedDot(1, dataBean.msgUnreadCount > 0 || dataBean.msgUnGetCount > 0);
        showInvite = dataBean.invitationAddressSwitch == 1;
        // Rebinds position 3 so that a change to showInvite shows on that row.
        notifyItemChanged(3);


        SignInfoEntity.DataBean signInfo = dataBean.userSignModel;
        if (signInfo != null && signInfo.canSignIn()) {
            // The sign-in bean is appended and announced at position 5, and its dot is then set at
            // that same index.
            if (!data.contains(mMainOptionBeanSignIn)) {
                data.add(mMainOptionBeanSignIn);
                notifyItemInserted(5);
            }
            setRedDot(5, utils.canSignIn());
        } else if (data.contains(mMainOptionBeanSignIn)) {
            data.remove(mMainOptionBeanSignIn);
            notifyItemRemoved(5);
        }

    }
}
