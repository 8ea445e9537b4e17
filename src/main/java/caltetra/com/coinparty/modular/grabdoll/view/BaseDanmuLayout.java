/*
 * Base of a room's barrage overlay (claw/pusher, coin cow, magic ball). A subclass inflates its
 * layout into this view and then calls initListener, which finds the shared views: the chat list
 * (danmu_recyclerview), the comment entry (tv_game_comment, which opens the chat dialog through
 * onHideSpeakClick) and the hide/show toggle (tv_hide_danmu). Chat barrages arrive as one string
 * "name@#avatar@#level@#message@#admin" (Constans.BARRAGE_SPLITE_REGEX); getLastDanmu loads a
 * room's latest ones from the server once the video shows. While hidden (isHideDanmu), the list
 * is invisible but keeps collecting messages.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public abstract class BaseDanmuLayout extends FrameLayout {
    /** Messages the chat list keeps; older ones drop off the top. */
    public static final int MAX_CHAT = 50;

    protected boolean isVideoComplete;
    protected boolean isHideDanmu;
    protected View tv_hide_danmu;
    protected View tv_game_comment;
    protected RecyclerView mChatList;
    private final ChatAdapter mChatAdapter = new ChatAdapter();

    public BaseDanmuLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Opens the chat dialog of the subclass's room.
     */
    public abstract void onHideSpeakClick();

    protected void initListener() {
        tv_hide_danmu = findViewById(R.id.tv_hide_danmu);
        tv_game_comment = findViewById(R.id.tv_game_comment);
        mChatList = findViewById(R.id.danmu_recyclerview);
        mChatList.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatList.setAdapter(mChatAdapter);
        tv_game_comment.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onHideSpeakClick();
            }
        });
        tv_hide_danmu.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                setShowInRoomMsg(isHideDanmu);
            }
        });
    }

    public void setShowInRoomMsg(boolean canSee) {
        isHideDanmu = !canSee;
        setCommentViewState();
    }

    /**
     * The comment entry and the toggle show once the video plays; the list follows the hide state.
     */
    protected void setCommentViewState() {
        tv_game_comment.setVisibility(isVideoComplete ? VISIBLE : GONE);
        tv_hide_danmu.setVisibility(isVideoComplete ? VISIBLE : GONE);
        ((TextView) tv_hide_danmu).setText(isHideDanmu ? R.string.shell_danmu_show : R.string.shell_danmu_hide);
        mChatList.setVisibility(isHideDanmu ? INVISIBLE : VISIBLE);
    }

    /**
     * Loads the room's latest chat barrages (oldest first) into the list.
     */
    protected void getLastDanmu(int roomId, int roomType) {
        GrabDollApi.getLastBarrage(getContext(), roomId, roomType, data -> {
            try {
                JSONArray list = new JSONObject(data).optJSONArray("data");
                for (int i = 0; list != null && i < list.length(); i++) {
                    showChatBarrage(list.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A chat barrage from the machine channel.
     */
    public void chatBarrage(String name) {
        showChatBarrage(name);
    }

    private void showChatBarrage(String barrage) {
        String[] s = spliteChatDanmu(barrage);
        if (s != null && s.length > 4) {
            chatDanmu(s[0], s[1], s[3], 0, NumberUtils.getIntValue(s[2]), NumberUtils.getIntValue(s[4]));
        }
    }

    protected String[] spliteChatDanmu(String barrage) {
        return TextUtils.isEmpty(barrage) ? null : barrage.split(Constans.BARRAGE_SPLITE_REGEX);
    }

    /**
     * Adds one chat line ("name: message", admins tagged) at the bottom of the list.
     */
    protected void chatDanmu(String userName, String headUrl, String msg, int type, int roomLevel, int isAdmin) {
        String name = (isAdmin == 1 ? getContext().getString(R.string.shell_chat_admin) : "") + UserUtils.getShowUserName(userName, 6);
        mChatAdapter.add(name + ": " + msg);
        mChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    public List<String> getChatMessages() {
        return mChatAdapter.mItems;
    }

    /**
     * A bottom dialog to type a chat message; a sent message shows at once in the list.
     */
    protected void showChatContentDialog(int roomId, int roomType, String mac) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_room_chat);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText content = dialog.findViewById(R.id.et_chat_content);
        dialog.findViewById(R.id.tv_chat_send).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String msg = content.getText().toString().trim();
                if (msg.isEmpty()) {
                    Toaster.toast(R.string.shell_chat_empty);
                    return;
                }
                GrabDollApi.sendBarrage(getContext(), roomId, roomType, mac, msg, data -> {
                    Context context = getContext();
                    chatDanmu(UserUtils.getNickName(context), UserUtils.getPortrait(context), msg, 0,
                            UserUtils.getUserLevel(context), UserUtils.isAdmin(context) ? 1 : 0);
                    dialog.dismiss();
                });
            }
        });
        dialog.show();
    }

    private static class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> mItems = new ArrayList<>();

        void add(String line) {
            mItems.add(line);
            if (mItems.size() > MAX_CHAT) {
                mItems.remove(0);
                notifyItemRemoved(0);
            }
            notifyItemInserted(mItems.size() - 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextColor(Color.WHITE);
            tv.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
