/*
 * The app update on offer, copied from the system info's version model: version, download and
 * market addresses, notes, and whether updating is offered or forced.
 */
package caltetra.com.coinparty.bean.home;

public class UpdateBean {
    public String version;
    public String url;
    public String market;
    public String content;
    public boolean force;
    public boolean update;
}
