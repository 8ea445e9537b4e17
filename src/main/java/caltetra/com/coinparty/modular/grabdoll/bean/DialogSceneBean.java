/*
 * Scene of a push-coin notice for DialogUtils.showCommonNoticeDialog: the scene code, the message
 * and the two button texts.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

public class DialogSceneBean {
    public int sceneEnum;
    public String noticeContent;
    public String positiveText;
    public String negativeText;
}
