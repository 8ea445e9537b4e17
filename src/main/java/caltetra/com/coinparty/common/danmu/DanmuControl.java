/*
 * Sends a room's operation barrages across its DanmakuView: each Danmu scrolls from right to left,
 * coloured by its type (failures red, hideable notices yellow, the rest white). Barrages added
 * before the view is set are dropped; destroy releases the view.
 */
package caltetra.com.coinparty.common.danmu;

import android.content.Context;
import android.graphics.Color;

import caltetra.com.coinparty.common.utils.DensityUtils;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuControl {
    private final Context mContext;
    private DanmakuView mDanmakuView;

    public DanmuControl(Context context) {
        mContext = context;
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        mDanmakuView.start();
    }

    public void addDanmu(Danmu danmu) {
        if (mDanmakuView == null) {
            return;
        }
        BaseDanmaku item = new BaseDanmaku();
        item.text = danmu.content;
        item.textSize = DensityUtils.dp2px(14);
        item.textColor = "2".equals(danmu.type) ? Color.RED : "12".equals(danmu.type) ? Color.YELLOW : Color.WHITE;
        item.time = mDanmakuView.getCurrentTime();
        mDanmakuView.addDanmaku(item);
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
