/*
 * The task center opened from the home screen: the user's daily tasks from the server, each with
 * its progress and reward. A finished task's button claims its reward on the server, which then
 * marks it claimed and the list reloads.
 */
package caltetra.com.coinparty.main.task.center;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;

import okhttp3.ResponseBody;

public class TaskCenterActivity extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    /**
     * The same adapter instance stays attached, and every reload replaces its whole list.
     */
    private final TaskAdapter mAdapter = new TaskAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initView() {
        RecyclerView rcv = findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Loads the task list for the current user. A reply with no data gives an empty list, so
        // the screen shows nothing rather than failing. The method runs again after every claim.
        HttpFactory.getHttpApi().taskList(ApiConfig.getParamMap(mContext, ParamsUtils.getUserIDParams()))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // Gson maps the reply onto TaskListBean by field name, so data, taskId,
                        // name, progress, target, reward and status must match the server's keys.
                        TaskListBean bean = new Gson().fromJson(json, TaskListBean.class);
                        mAdapter.mData = bean.data == null ? new ArrayList<>() : bean.data;
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Sends the task's id along with the user ID parameters; on success it shows the task's reward
     * and reloads the whole list so the new status comes from the server.
     */
    private void claimTask(TaskListBean.TaskBean task) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("taskId", String.valueOf(task.taskId));
        HttpFactory.getHttpApi().claimTask(ApiConfig.getParamMap(mContext, params))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String json) {
                        // The reward shown is the one in the list, not a figure from the claim
                        // reply.
                        Toaster.toast(getString(R.string.task_claimed, task.reward));
                        initData();
                    }
                });
    }

    @NonNull
    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }

    /**
     * The task list: status 0 running, 1 finished and claimable, 2 claimed.
     */
    static class TaskListBean {
        /**
         * Tasks in the order the server sends them; null when the reply has no data.
         */
        List<TaskBean> data;

        static class TaskBean {
            int taskId;
            String name;
            int progress;
            int target;
            int reward;
            int status;
        }
    }

    class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {
        List<TaskListBean.TaskBean> mData = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_center, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TaskListBean.TaskBean task = mData.get(position);
            holder.mTxtName.setText(task.name);
            // The text gets progress, target and reward in that order; for example 3, 5 and 100
            // for three of five steps done with a reward of 100.
            holder.mTxtProgress.setText(getString(R.string.task_progress, task.progress, task.target, task.reward));
            // Status 2 reads claimed, while 0 and 1 both read claim.
            holder.mTxtClaim.setText(task.status == 2 ? R.string.task_status_claimed : R.string.task_status_claim);
            // Only status 1 is enabled, so a running task shows claim but cannot be tapped.
            holder.mTxtClaim.setEnabled(task.status == 1);
            // The listener is set on every bind because rows are reused, so each tap claims the
            // task now bound to that row.
            holder.mTxtClaim.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    claimTask(task);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Looks the three text views up once per row view, so binds do not search the layout
         * again.
         */
        class Holder extends RecyclerView.ViewHolder {
            final TextView mTxtName;
            final TextView mTxtProgress;
            final TextView mTxtClaim;

            Holder(View itemView) {
                super(itemView);
                mTxtName = itemView.findViewById(R.id.txt_name);
                mTxtProgress = itemView.findViewById(R.id.txt_progress);
                mTxtClaim = itemView.findViewById(R.id.txt_claim);
            }
        }
    }
}
