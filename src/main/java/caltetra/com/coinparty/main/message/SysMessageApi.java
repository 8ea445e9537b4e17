/*
 * Server calls of the mailbox: systemMsgList loads one page (pageSize messages) and answers the
 * raw reply, or that it failed.
 */
package caltetra.com.coinparty.main.message;

import android.content.Context;

import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.callback.StringCallBack2;
import caltetra.com.coinparty.common.config.ApiConfig;

import okhttp3.ResponseBody;

public class SysMessageApi {

    /**
     * Any failure, whether reported by the server or a transport error, reaches callBack.onFailed
     * with no detail.
     */
    public static void systemMsgList(Context context, int pageSize, int page, StringCallBack2 callBack) {
        // Page and page size go to the server as strings in the shared authenticated parameter
        // map.
        HttpFactory.getHttpApi().systemMsgList(ApiConfig.getCommParamAuthMap(context,
                        "pageSize", String.valueOf(pageSize), "page", String.valueOf(page)))
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onFailed(String s) {
                        callBack.onFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the caller hears of the failure.
                        super.onError(e);
                        callBack.onFailed();
                    }
                });
    }
}
