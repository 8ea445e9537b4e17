/*
 * The WeChat user that a third-party sign-in returned (ThirdLoginEvent state 3), which
 * UserServerAPI.loginThirdSucBack exchanges with the server for the app's own login.
 */
package caltetra.com.coinparty.modular.user.bean;

public class WeChatBean {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
}
