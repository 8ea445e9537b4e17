/*
 * Callback of a request that answers its raw body on success, or only that it failed.
 */
package caltetra.com.coinparty.common.callback;

public interface StringCallBack2 {
    void onSuccess(String jsonString);

    void onFailed();
}
