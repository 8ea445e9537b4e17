/*
 * Lists the user's deal records of one kind (type 1: points, as opened from the points exchange)
 * as the server pages them, 20 a page: what each deal was, the amount it added or took and its
 * time. Pull to refresh reloads page 1, scrolling to the end loads the next page.
 */
package caltetra.com.coinparty.modular.user.dealdetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseBindingMvpActivity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.databinding.ActivityDealDetailsBinding;

import okhttp3.ResponseBody;

public class DealDetailsActivity extends BaseBindingMvpActivity<ActivityDealDetailsBinding, IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * Sent as the "type" request parameter on every page; it is 1 when the starting intent has no
     * "type" extra.
     */
    private int mType;
    /**
     * Takes every response through fillData or fillDataError, and asks for further pages through
     * the (manager, page) callback given in initView.
     */
    private RcvLoadManager<DealBean> mLoadManager;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, DealDetailsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * One deal: its description, the signed amount and when it happened.
     */
    static class DealBean {
        /**
         * Gson fills these fields by matching JSON field names; amount stays a server-formatted
         * string and is shown unchanged.
         */
        String title;
        String amount;
        long createTime;
    }

    /**
     * Only the "data" array of the response is read; it stays null when the response has no such
     * field.
     */
    static class DealListBean {
        List<DealBean> data;
    }

    @Override
    public ActivityDealDetailsBinding getViewBinding() {
        return ActivityDealDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // loadPage reads mType, so it must be set before initData sends the first request.
        mType = getIntent().getIntExtra("type", 1);
        DealAdapter adapter = new DealAdapter();
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rcv.setAdapter(adapter);
        mBinding.loadStatusLayout.setEmptyTipText(R.string.deal_details_empty);
        // Must exist before any response comes back, because both callbacks in loadPage call into
        // it.
        mLoadManager = new RcvLoadManager<>(mBinding.smartRefreshLayout, adapter, mBinding.loadStatusLayout,
                (manager, page) -> loadPage(page));
    }

    @Override
    protected void initData() {
        // Paging starts at 1, not 0; later page numbers come from mLoadManager through its
        // callback.
        loadPage(1);
    }

    @Override
    protected void initEvent() {
    }

    private void loadPage(int page) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("type", String.valueOf(mType));
        params.put("pageNum", String.valueOf(page));
        // Fixed at 20 records per request, whichever page is being asked for.
        params.put("pageSize", "20");
        HttpFactory.getHttpApi().dealDetailsList(ApiConfig.getParamMap(mContext, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // The parsed data list, which may be null, goes to the manager unchanged;
                        // a new Gson is built for each response.
                        mLoadManager.fillData(new Gson().fromJson(json, DealListBean.class).data);
                    }

                    @Override
                    public void onFailed(String s) {
                        // The base handling runs first, and then the manager is told that this
                        // request ended without data.
                        super.onFailed(s);
                        mLoadManager.fillDataError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error ends the same way as a refusal, so the manager hears
                        // about every request that does not succeed.
                        mLoadManager.fillDataError();
                    }
                });
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }

    /**
     * Static, so the adapter holds no reference to the activity.
     */
    static class DealAdapter extends BaseRecycleViewHolderAdapter<DealBean, DealAdapter.ViewHolder> {
        @Override
        protected ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void bindViewHolder(int position, ViewHolder holder, DealBean bean) {
            holder.mTxtTitle.setText(bean.title);
            holder.mTxtAmount.setText(bean.amount);
            // Shown to the minute, with the year first.
            holder.mTxtTime.setText(DateUtils.getDateToString(bean.createTime, "yyyy-MM-dd HH:mm"));
        }

        @Override
        protected int getLayout() {
            return R.layout.item_deal_details;
        }

        class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
            final TextView mTxtTitle, mTxtAmount, mTxtTime;

            ViewHolder(View itemView) {
                super(itemView);
                mTxtTitle = itemView.findViewById(R.id.txt_title);
                mTxtAmount = itemView.findViewById(R.id.txt_amount);
                mTxtTime = itemView.findViewById(R.id.txt_time);
            }
        }
    }
}
