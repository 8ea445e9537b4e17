/*
 * One snapshot waiting for upload: its local file and position, whether its upload has finished
 * (successfully or not), how many of its uploads failed and, after a success, its address on the
 * server.
 */
package caltetra.com.coinparty.modular.grabdoll.bean;

public class WaitUpLoadBean {
    public String urlLocal;
    public int index;
    public boolean upload;
    public String urlHttp;
    public int failures;

    public WaitUpLoadBean(String urlLocal, int index) {
        this.urlLocal = urlLocal;
        this.index = index;
    }
}
