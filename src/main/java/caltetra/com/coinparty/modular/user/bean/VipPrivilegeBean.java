/*
 * One row of a VIP privilege page: name, description, the icon for unlocked and for locked, and
 * whether the viewer's level unlocks it.
 */
package caltetra.com.coinparty.modular.user.bean;

public class VipPrivilegeBean {
    public String name;
    public String desc;
    public int icon;
    public int iconUnable;
    public boolean enable;

    public VipPrivilegeBean(String name, String desc, int icon, int iconUnable, boolean enable) {
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.iconUnable = iconUnable;
        this.enable = enable;
    }
}
