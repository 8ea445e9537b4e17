/*
 * Binds the home-screen game tiles. A tile whose type is -1 shows the "more" panel; any other type
 * gets a background style, a go-arrow, an animated background and a player count, all picked by
 * that type. setData copies per-type counts from a MainPageInfoEntity response onto the beans and
 * redraws every row. pauseGif and startGif flip a playGif flag on every bean and rebind all rows,
 * and bindViewHolder then starts or stops the background GifDrawable to match, so the animation
 * state lives on the beans rather than on the views.
 */
package caltetra.com.coinparty.main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainGameBean;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.common.utils.TextFontUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.databinding.ItemMainGameBinding;

import pl.droidsonroids.gif.GifDrawable;

public class MainGameAdapter extends BaseAdapter<ItemMainGameBinding, MainGameBean> {

    @Override
    protected ItemMainGameBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return ItemMainGameBinding.inflate(layoutInflater, viewGroup, false);
    }

    public void pauseGif() {
        for (MainGameBean bean : data) {
            bean.playGif = false;
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    public void startGif() {
        for (MainGameBean bean : data) {
            bean.playGif = true;
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    protected void bindViewHolder(int position, BaseAdapter<ItemMainGameBinding, MainGameBean>.ViewHolder viewHolder, MainGameBean mainGameBean) {

        // This view is looked up by id instead of through the binding, and it is hidden in both
        // branches below.
        ImageView imgCasinoTitle = viewHolder.itemView.findViewById(R.id.img_casino_title);
        boolean isNormal;
        // Type -1 marks the "more" tile. Its background view is only INVISIBLE, so it keeps its
        // space, and flMore is shown.
        if (mainGameBean.type == -1) {
            //更多
            viewHolder.binding.groupCasino.setVisibility(View.GONE);
            imgCasinoTitle.setVisibility(View.GONE);
            viewHolder.binding.groupNormal.setVisibility(View.VISIBLE);
            viewHolder.binding.commBgView.setVisibility(View.INVISIBLE);
            viewHolder.binding.flMore.setVisibility(View.VISIBLE);
            isNormal = false;
        } else {
            //正常
            imgCasinoTitle.setVisibility(View.GONE);
            viewHolder.binding.groupCasino.setVisibility(View.GONE);
            viewHolder.binding.groupNormal.setVisibility(View.VISIBLE);
            viewHolder.binding.flMore.setVisibility(View.GONE);

            viewHolder.binding.commBgView.setStyle(getStyle(mainGameBean.type));
            viewHolder.binding.ivGo.setImageResource(getResGo(mainGameBean.type));
            // A bean-specific animation wins. A value of 0 means none was set, so the per-type
            // default from getResGif is used.
            if (mainGameBean.gifRes != 0) {
                viewHolder.binding.gifBg.setImageResource(mainGameBean.gifRes);
            } else {
                viewHolder.binding.gifBg.setImageResource(getResGif(mainGameBean.type));
            }

            ViewHelper.display(mainGameBean.icon, viewHolder.binding.ivTitle, Color.WHITE);
            viewHolder.binding.tvUserNumbers.setText(String.valueOf(mainGameBean.userNumbers));
            isNormal = true;
        }

        // The drawables are read after the image resources are set above, so they reflect this
        // bind. Only GifDrawable instances can be started or stopped; plain images are left alone.
        Drawable drawableNormal = viewHolder.binding.gifBg.getDrawable();
        Drawable drawableOther = viewHolder.binding.imgCasinoGif.getDrawable();
        if (drawableNormal instanceof GifDrawable) {
            // Example: after pauseGif, playGif is false on every bean, so each normal tile's
            // animation stops. The "more" tile, where isNormal is false, always stops its
            // background animation.
            if (mainGameBean.playGif && isNormal && viewHolder.binding.gifBg.getVisibility() == View.VISIBLE) {
                ((GifDrawable) drawableNormal).start();
            }  else {
                ((GifDrawable) drawableNormal).stop();
            }
        }
        if (drawableOther instanceof GifDrawable) {
            if (mainGameBean.playGif && !isNormal) {
                ((GifDrawable) drawableOther).stop();
            }  else {
                ((GifDrawable) drawableOther).stop();
            }
        }

    }

    @Override
    protected void onViewHolderConstruct(BaseAdapter<ItemMainGameBinding, MainGameBean>.ViewHolder viewHolder) {
        super.onViewHolderConstruct(viewHolder);

        // The typeface and the fixed "more" text image are set once per holder, because they never
        // depend on the bound item.
        TextFontUtils.setTypeFace(viewHolder.binding.tvUserNumbers);

        viewHolder.binding.imgOther.setImageResource(R.drawable.main_game_more_text);
    }

    /**
     * Only types 3, 5, 6 and 7 receive a count; other beans, such as the -1 "more" tile, keep
     * their current value. Every row is redrawn afterwards.
     */
    public void setData(MainPageInfoEntity response) {
        List<MainGameBean> data = getData();
        for (MainGameBean mainGameBean : data) {
            switch (mainGameBean.type) {
                case 3:
                    mainGameBean.userNumbers = response.data.activeUserCount;
                    break;
                case 5:
                    mainGameBean.userNumbers = response.data.pushActiveUserCount;
                    break;
                case 6:
                    mainGameBean.userNumbers = response.data.devilActiveUserCount;
                    break;
                case 7:
                    mainGameBean.userNumbers = response.data.otherActiveUserCount;
                    break;
            }
        }

        notifyDataSetChanged();
    }

    public void refreshCoin() {
    }

    /**
     * Returns the index of the first bean with the given type, or -1 if none matches.
     */
    public int getItemWithType(int type) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a game type to a commBgView style: 5→3, 3→5, 6→4 and 7→21. Any other type falls back to
     * 3.
     */
    private int getStyle(int type) {
        int style = 3;
        switch (type) {
            case 5:
                style = 3;
                break;
            case 3:
                style = 5;
                break;
            case 6:
                style = 4;
                break;
            case 7:
                style = 21;
                break;
        }
        return style;
    }

    /**
     * Gives the default background animation for each type. Unknown types get the coin-pusher
     * animation, the same one type 5 uses.
     */
    @DrawableRes
    public int getResGif(int type) {
        int res = R.drawable.main_game_coin_puser_gif;
        switch (type) {
            case 5:
                res = R.drawable.main_game_coin_puser_gif;
                break;
            case 3:
                res = R.drawable.main_game_crane_machine_gif;
                break;
            case 6:
                res = R.drawable.main_game_halloween_gif;
                break;
            case 7:
                res = R.drawable.main_game_arcade_gif;
                break;
        }
        return res;
    }

    /**
     * Gives the go-arrow for each type. Unknown types get the casino arrow, which none of the
     * listed types uses.
     */
    @DrawableRes
    public int getResGo(int type) {
        int res = R.drawable.main_game_casino_go;
        switch (type) {
            case 5:
                res = R.drawable.main_game_coin_puser_go;
                break;
            case 3:
                res = R.drawable.main_game_crane_machine_go;
                break;
            case 6:
                res = R.drawable.main_game_halloween_go;
                break;
            case 7:
                res = R.drawable.main_game_arcade_go;
                break;
        }
        return res;
    }


}
