/*
 * Grid of one VIP level's privileges: icon, name and description, the icon in its locked form and
 * the row dimmed when the viewer's level does not unlock it. The static tables give, per level
 * 0..11, how many privileges (in the fragment's order) that level has; VipPrivilegeFragment picks
 * the table with or without the onlooker privilege into VIP_Privilege.
 */
package caltetra.com.coinparty.modular.user.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.bean.VipPrivilegeBean;

public class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.Holder> {
    public static final int[] VIP_Privilege_ALL = new int[]{1, 4, 5, 6, 7, 8, 9, 10, 10, 11, 11, 11};
    public static final int[] VIP_Privilege_NO_ONLOOKER = new int[]{1, 4, 5, 6, 7, 8, 9, 9, 9, 10, 10, 10};
    public static int[] VIP_Privilege = VIP_Privilege_ALL;

    private List<VipPrivilegeBean> mData = new ArrayList<>();

    public void setData(List<VipPrivilegeBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<VipPrivilegeBean> getData() {
        return mData;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VipPrivilegeBean bean = mData.get(position);
        holder.mImgIcon.setImageResource(bean.enable ? bean.icon : bean.iconUnable);
        holder.mTxtName.setText(bean.name);
        holder.mTxtDesc.setText(bean.desc);
        holder.itemView.setAlpha(bean.enable ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mImgIcon;
        final TextView mTxtName;
        final TextView mTxtDesc;

        Holder(View itemView) {
            super(itemView);
            mImgIcon = itemView.findViewById(R.id.img_icon);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtDesc = itemView.findViewById(R.id.txt_desc);
        }
    }
}
