/*
 * The server's reply to a phone login: the logged-in user under data.
 */
package caltetra.com.coinparty.common.bean;

public class LoginEntity {
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public String userId;
        public String uid;
        public String token;
        public String nickName;
        public String portrait;
        public String role;
        public String tencentUid;
        public int balance;
        public int level;
        public boolean firstLogin;
    }
}
