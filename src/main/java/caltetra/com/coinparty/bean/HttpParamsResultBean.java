/*
 * Generic response wrapper: a typed payload with an error code, error text and success flag.
 */
package caltetra.com.coinparty.bean;

public class HttpParamsResultBean<T> {

    public T data;
    public String errorCode;
    public String errorInfo;
    public boolean success;

    public boolean isSuccessFul() {
        return success;
    }
}
