/*
 * The user a login answers (LoginPhoneContract.loginSuccess); the login screen takes nothing from it.
 */
package caltetra.com.coinparty.bean;

public class LoginUserInfoBean {
    public String userId;
    public String token;
}
