/*
 * One page of the game record screen: the user's records of one game type (3 claw, 5 coin pusher,
 * 6 ghost egg, 8 magic cube, 9 gem, 10 coin cow) as the server lists them, newest first, each with
 * its prize, the coins it cost and its time. The list is requested when the page is first shown.
 */
package caltetra.com.coinparty.modular.user.game.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.game.record.GameRecordListEntity;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseLazyMVPFragment;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;

import okhttp3.ResponseBody;

public class GameRecordFragment extends BaseLazyMVPFragment<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * Made once with the fragment, so it keeps its rows while the view is rebuilt; each response
     * replaces its whole list.
     */
    private final RecordAdapter mAdapter = new RecordAdapter();
    /**
     * Stays 0 until initView reads it from the arguments.
     */
    private int mGameType;

    /**
     * The game type is kept in the arguments Bundle, which Android restores when it re-creates the
     * fragment, and not in a field.
     */
    public static GameRecordFragment newInstance(int gameType) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_type", gameType);
        GameRecordFragment fragment = new GameRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateViewResId() {
        return R.layout.fragment_game_record;
    }

    @Override
    public void initView(View rootView) {
        // getArguments is set only when the fragment comes from newInstance; a fragment built any
        // other way would fail here.
        mGameType = getArguments().getInt("game_type");
        RecyclerView rcv = rootView.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // Only one request is made, with no paging or refresh, so the list shows whatever one
        // response returns.
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("gameType", String.valueOf(mGameType));
        // Only success is handled here, so after a failure the adapter keeps the data it already
        // had, which starts as an empty list.
        HttpFactory.getHttpApi().gameRecordList(ApiConfig.getParamMap(mContext, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        GameRecordListEntity entity = new Gson().fromJson(json, GameRecordListEntity.class);
                        // A missing data array becomes an empty list, so getItemCount never reads
                        // a null; the list is replaced, not appended to.
                        mAdapter.mData = entity.data == null ? new ArrayList<>() : entity.data;
                        // The whole list is redrawn, since any number of rows may have changed.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns 0 if called before initView has read the arguments.
     */
    public int getGameType() {
        return mGameType;
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }

    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        /**
         * Package-private so the fragment can swap the list in directly; it must never be null,
         * because getItemCount reads its size.
         */
        List<GameRecordListEntity.DataBean> mData = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GameRecordListEntity.DataBean bean = mData.get(position);
            // placeholder_map_avatar is handed to ViewHelper.display as the fallback image for the
            // thumbnail.
            ViewHelper.display(bean.thumb, holder.mImgThumb, R.drawable.placeholder_map_avatar);
            holder.mTxtName.setText(bean.giftName);
            // The coin amount is put into the game_record_amount string instead of being shown
            // bare.
            holder.mTxtAmount.setText(holder.itemView.getContext().getString(R.string.game_record_amount, bean.amount));
            holder.mTxtTime.setText(DateUtils.getDateToString(bean.createTime, "yyyy-MM-dd HH:mm"));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView mImgThumb;
            final TextView mTxtName;
            final TextView mTxtAmount;
            final TextView mTxtTime;

            Holder(View itemView) {
                super(itemView);
                mImgThumb = itemView.findViewById(R.id.img_thumb);
                mTxtName = itemView.findViewById(R.id.txt_name);
                mTxtAmount = itemView.findViewById(R.id.txt_amount);
                mTxtTime = itemView.findViewById(R.id.txt_time);
            }
        }
    }
}
