/*
 * Shows a sliding banner that announces other players' wins, one at a time. fillWinningMessage
 * splits a room notification into fields and builds a bean with avatar, styled text and target
 * room, then addWinningList puts it in a queue. Once the view is attached through showInActivity,
 * a 7-second timer takes one bean per tick. Each bean slides in from the right, stays for 3
 * seconds, slides out to the left and hides, and the timer stops when the queue is empty. Tapping
 * the banner opens the room of the win on screen. onDestroy must be called to clear the queue, the
 * animators and the timer.
 */
package caltetra.com.coinparty.common.widget.winninganimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.WinningAnimationBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DataUtils;
import caltetra.com.coinparty.common.utils.DecimalUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.HardWareAnimatorListenerAdapter;
import caltetra.com.coinparty.common.utils.IMachineDialogBack;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.utils.ThreadUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WinningAnimationView extends FrameLayout {

    /**
     * Slide-in animator, run for each banner. startAnimator resets its start and end values before
     * every run.
     */
    private ObjectAnimator animator;
    private ImageView mIv;
    private TextView mTv;
    private ObjectAnimator animatorHide;
    /**
     * Active 7-second timer, or null when no banner is being cycled. A null value is what lets
     * showWinningAnimation start a new timer.
     */
    private Subscription subscription;
    private int width;
    /**
     * Banners waiting to be shown, oldest first. Items added while the view has no parent stay
     * here until showInActivity attaches it.
     */
    private List<WinningAnimationBean> data;
    /**
     * Bean currently on screen. It is cleared at each tick before the next one is taken and is
     * passed along as the view tag on click.
     */
    private WinningAnimationBean curAnimBean;
    private GifImageView mGifBG;
    private GifImageView mGifBonus;
    private Context context;
    private boolean isMachineSkipping;

    public WinningAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public WinningAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinningAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private IMachineDialogBack machineDialogBack;

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weight_winning_animation, this);
        mTv = findViewById(R.id.tv);
        mIv = findViewById(R.id.iv);
        mGifBG = findViewById(R.id.gif_bg);
        mGifBonus = findViewById(R.id.gif_integral);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        width = context.getResources().getDimensionPixelOffset(R.dimen.winning_animation_width);

        // Slide-out runs from the resting 6dp offset to a full screen width off the left edge,
        // over 2.5s. When it ends, the view becomes GONE.
        animatorHide = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, DensityUtils.dp2px(6), -screenWidth);
        animatorHide.setDuration(2500);
        animatorHide.addListener(new HardWareAnimatorListenerAdapter(this));
        animatorHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        });

        // Slide-in runs from one screen width off the right edge to a 6dp offset, over 1s. Its end
        // schedules the slide-out after 3s, but only if the hosting activity can still be used.
        animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, screenWidth, DensityUtils.dp2px(6));
        animator.setDuration(1000);
        animator.addListener(new HardWareAnimatorListenerAdapter(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 1s in, 3s hold and 2.5s out come to 6.5s, which fits inside the 7s timer period,
                // so a banner usually leaves before the next tick.
                postDelayed(() -> {
                    Activity activity = ActivityUtils.getActivity(WinningAnimationView.this);
                    if (activity != null&& ActivityUtils.checkCanUse(activity)) {
                        animatorHide.start();
                    }
                }, 3000);
            }
        });
        data = new ArrayList<>();
        // One click listener serves every banner. It reads the room id and type that setData
        // stored for the current bean.
        setOnClickListener(machineClickListener);
    }

    public void setMachineDialogBack(IMachineDialogBack machineDialogBack) {
        this.machineDialogBack = machineDialogBack;
    }

    private OnSingleClickListener machineClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // Clicks do nothing unless the current banner carries a room id. If a dialog callback
            // is set, it takes the click with code 112 and the view tagged with the current bean;
            // otherwise the app navigates itself.
            if (!TextUtils.isEmpty(skipMachineRoomId)) {
                if (machineDialogBack != null) {
                    v.setTag(curAnimBean);
                    machineDialogBack.onMachineDialogBack(null, v, 112);
                } else if(!isMachineSkipping){
                    //本人在游戏中直接返回
                    if (context instanceof GrabDollDetailActivity&&GrabDollDetailActivity.isSelfGaming) {
                        return;
                    }
                    if (context instanceof GrabDollDetailActivity) {
                        // Onlooker permission is checked with 0 for type-1 (crane) rooms and 3
                        // otherwise. Navigation happens only if entry is allowed.
                        OnLookersUtils.checkBanOnLookerWithRunnable(skipMachineTypeWWj ? 0 : 3, skipMachineRoomId, canEnter -> {
                            if (!canEnter) return;
                            UserServerAPI.intoRoomWay = 5;
                            ((GrabDollDetailActivity) context).jumpToRoom(NumberUtils.getIntValue(skipMachineRoomId), false, skipMachineTypeWWj ? 3: 5);
                        });
                    } else {
                        OnLookersUtils.checkBanOnLookerWithRunnable(skipMachineTypeWWj ? 0 : 3, skipMachineRoomId, canEnter -> {
                            if (!canEnter) return;
                            UserServerAPI.intoRoomWay = 4;
                            // Elsewhere, record entry way 4, fetch the room detail (mode 5 for
                            // non-crane rooms, 3 for crane rooms) and open the detail screen if an
                            // intent can be built from it.
                            GrabDollApi.roomDetail(context, skipMachineRoomId, !skipMachineTypeWWj ? 5 : 3,
                                    new GrabDollApi.GrabDollCallback() {
                                        @Override
                                        public void onSuccess(String data) {
                                            RoomDetailEntity roomDetailEntity = new Gson().fromJson(data,
                                                    RoomDetailEntity.class);
                                            Intent intent = CommUtils.grabDollDetailIntent(context, roomDetailEntity.data);
                                            if (intent != null) {
                                                context.startActivity(intent);
                                            }
                                        }
                                    });
                        });
                    }
                }
            }
        }
    };

    /**
     * 获取到数据再显示
     */
    public void showInActivity(Activity activity, int curPromoRl) {
        // Sets wrap-content size with the given top offset, then adds the view to the activity's
        // content view. The view stays INVISIBLE until the slide-in start listener shows it.
        MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = curPromoRl;
        setLayoutParams(layoutParams);
        ActivityUtils.addViewInContentView(activity, this);
        setVisibility(INVISIBLE);
        // Banners queued before attachment start cycling right away, unless a timer is already
        // running.
        if (subscription == null&&data.size()>0) {
            showWinningAnimation();
        }
    }

    private void showWinningAnimation() {
        if (subscription == null) {
            int intervalSec = 7;
            // The interval has no initial delay, so the first banner shows at once and each later
            // one 7 seconds apart. Ticks arrive on the main thread through io2Main because they
            // touch views. Errors and completion are ignored.
            subscription = Observable.interval(0, intervalSec, TimeUnit.SECONDS).compose(ThreadUtils.io2Main()).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // The room id is cleared before the queue is checked, so once the queue is
                    // empty the last banner stops responding to clicks.
                    skipMachineRoomId = "";
                    if (data.size() > 0) {
                        curAnimBean = null;
                        WinningAnimationBean winningAnimationBean = data.remove(0);
                        setData(winningAnimationBean);
                        startAnimator();
                    } else {
                        // When the queue is empty, the timer is stopped and nulled, so the next
                        // addWinningList starts a fresh timer that fires immediately.
                        cancelSubscribe();
                    }
                }
            });
        }
    }

    private String skipMachineRoomId;
    private boolean skipMachineTypeWWj;

    private void setData(WinningAnimationBean winningAnimationBean) {
        skipMachineRoomId = winningAnimationBean.skipMachineRoomId;
        // Type 1 marks a crane-machine win. That flag picks the onlooker, room-detail and jump
        // codes used on click.
        skipMachineTypeWWj = winningAnimationBean.type == 1;
        curAnimBean = winningAnimationBean;
        ViewHelper.display(winningAnimationBean.avatar, mIv, R.drawable.placeholder_map_avatar);
        mTv.setText(winningAnimationBean.content);
    }

    /**
     * Appends the separator after every element, including the last, so {"a","b"} gives a, sep, b,
     * sep. An empty array gives an empty string.
     */
    private String array2String(String[] array) {
        StringBuilder builder = new StringBuilder();
        for (String s : array) {
            builder.append(s);
            builder.append(Constans.BARRAGE_SPLITE_REGEX);
        }
        return builder.toString();
    }

    public static final int COIN_PUSHER_JP1 = 1;
    public static final int COIN_PUSHER_JP2 = 2;
    public static final int COIN_PUSHER_JP3 = 3;
    public static final int COIN_PUSHER_ALL = 4;

    /**
     * Messages with no text are dropped. The others are split on the separator, and the field
     * indexes used below depend on the message type.
     */
    public void fillWinningMessage(RoomNotifyEntity entity) {
        if (TextUtils.isEmpty(entity.getMessage())) {
            return;
        }
        String[] split = entity.getMessage().split(Constans.BARRAGE_SPLITE_REGEX);
        boolean pass;
        byte messTp = entity.getType();
        // minimum field count depends on the message type
        if (messTp == 22) {
            pass = split.length >= 10;
        } else if (messTp == 39) {
            pass = split.length >= 11;
        } else {
            pass = messTp == 104 && split.length >= 9;
        }
        if (!pass) return;
        // Default field positions, which case 104 overrides for avatar and room id.
        String showNick = split[3];
        String avatar = split[2];
        String jp = split[5];
        String roomId = split[6];
        int value;
        WinningAnimationBean winningAnimationBean = null;

        switch(messTp) {
            case 22:
                // Only crane wins swap the two GIF backgrounds. The other cases keep whatever GIFs
                // were set last.
                mGifBG.setImageResource(R.drawable.winning_animation_splash_gif);
                mGifBonus.setImageResource(R.drawable.winning_animation_coin_gif);
                winningAnimationBean = new WinningAnimationBean(1);
                showNick = UserUtils.getShowNick(split[9], 8);
                value = DecimalUtils.getInt(split[3]);
                winningAnimationBean.content = getContentStr(context.getString(R.string.winning_animation_crane_machine), new String[]{showNick, jp}, value);
                break;
            case 39:
                // The user can switch these coin-pusher notices off. Jackpot indexes outside 1..4
                // are dropped, and getWinningJPName turns 1..3 into "JP1".."JP3" and 4 into "ALL".
                if (UserUtils.isDismissPush(context)) return;
                int jpIndex = DataUtils.str2Int(jp);
                if (jpIndex < 1 || jpIndex > 4) return;
                String winningDollName = split[7];
                showNick = UserUtils.getShowNick(split[10],8);
                value = DecimalUtils.getInt(split[3]);
                winningAnimationBean = new WinningAnimationBean(0);
                String jpName = getWinningJPName(jpIndex);
                winningAnimationBean.content = getContentStr(context.getString(R.string.winning_animation_coin_pusher), new String[]{showNick, jpName, winningDollName}, value);
                break;
            case 104:
                if (UserUtils.isDismissPush(context)) return;
                showNick = UserUtils.getShowNick(split[8], 8);
                roomId = split[0];
                avatar = split[4];
                String coinpusher=split[6];
                value = DecimalUtils.getInt(split[5]);
                winningAnimationBean = new WinningAnimationBean(2);
                winningAnimationBean.content = getContentStr(context.getString(R.string.winning_animation_coin_pusher_pool), new String[]{showNick, coinpusher}, value);
                break;
        }


        // Message types outside the switch leave the bean null, so nothing is queued. A bean whose
        // nickname is empty is dropped as well.
        if (winningAnimationBean != null) {
            //没有昵称不显示
            if (TextUtils.isEmpty(showNick)) return;
            winningAnimationBean.skipMachineRoomId = roomId;
            winningAnimationBean.avatar = avatar;
            addWinningList(winningAnimationBean);
        }
    }


    /**
     * Builds a sample notification with room type 39 and a fixed message and passes it through the
     * normal parsing path.
     */
    public void testPushCoinAnim() {
        RoomNotifyEntity entity = new RoomNotifyEntity();
        entity.setRoomType(39);
        entity.setType((byte) 39);
        entity.setMessage("tester@#976851@#https://avatars.example/avatar/132@#1@#0@#1@#100234@#509@#tester@#0@#tester@#tester@#0@#0@#images/user/portrait/default_user_in.png");
        fillWinningMessage(entity);
    }

    private String getWinningJPName(int jp) {
        if (jp < 4)
            return "JP" + jp;
        else return "ALL";
    }

    /**
     * @param originStr origin text
     * @param args      text content
     */
    private CharSequence getContentStr(String originStr, String[] args, int vipLevel) {
        // Length of one placeholder: the separator plus one index digit. This only holds for
        // indexes 0..9.
        int length = Constans.BARRAGE_SPLITE_REGEX.length() + 1;
        int[] keyIndexArr = new int[args.length];
        for (int i = 0; i < args.length; i++) {
            // Positions are found in the unreplaced template and are corrected later, because each
            // replacement moves the text that follows it.
            keyIndexArr[i] = originStr.indexOf(Constans.BARRAGE_SPLITE_REGEX + i);
        }
        for (int i = 0; i < args.length; i++) {
            originStr = originStr.replace(Constans.BARRAGE_SPLITE_REGEX + i, args[i]);
        }
        SpannableString spannableString = new SpannableString(originStr);
        for (int i = 0; i < args.length; i++) {
            if (i != 0) {
                for (int j = i; j < args.length; j++) {
                    // Each later position shifts by how much the previous argument grew or shrank
                    // against its placeholder, and these shifts add up. For example, with a
                    // 3-character placeholder, placeholder 1 at index 10 and a 5-character
                    // argument 0, index 1 becomes 10 + 5 - 3 = 12. This assumes the placeholders
                    // appear in index order.
                    keyIndexArr[j] = (keyIndexArr[j] + args[i - 1].length() - length);
                }
            }
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_FFE954)), keyIndexArr[i], keyIndexArr[i] + args[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The level marker is looked up in the text after replacement, so its position already
        // takes the substituted arguments into account. The image span replaces the 4 characters
        // starting there.
        int lastKeyIndex = originStr.indexOf(Constans.BARRAGE_SPLITE_REGEX + "lv");
        spannableString.setSpan(new CenterImageSpan(context, UserUtils.getUserImgLv(vipLevel)), lastKeyIndex, lastKeyIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void addWinningList(WinningAnimationBean winningAnimationBean) {
        data.add(winningAnimationBean);
        // A detached view only collects banners. showInActivity starts the cycle later.
        if (getParent() == null)
            return;
        showWinningAnimation();
    }

    private void startAnimator() {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The view is put off-screen on the left before the slide-in starts. Without this, the
        // previous banner's final position could show for a frame. Screen width is read again, so
        // a rotation since init is picked up.
        WinningAnimationView.this.setTranslationX(-screenWidth);
        animator.setFloatValues(screenWidth, DensityUtils.dp2px(6));
        animator.start();
    }

    private void cancelSubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void onDestroy() {
        // Empties the queue and stops both animators and the timer, so no further tick dequeues or
        // animates after the host is torn down.
        data.clear();
        animator.cancel();
        animatorHide.cancel();
        cancelSubscribe();
    }

}
