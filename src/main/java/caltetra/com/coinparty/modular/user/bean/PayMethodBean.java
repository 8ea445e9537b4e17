/*
 * One payment method offered by the server in the home page info (payType 3 Alipay, 4 WeChat
 * pay), with its display name.
 */
package caltetra.com.coinparty.modular.user.bean;

public class PayMethodBean {
    public int payType;
    public String payName;
}
