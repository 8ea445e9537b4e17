/*
 * Gson model of the update check's reply: the success flag, error fields and the update on offer.
 */
package caltetra.com.coinparty.modular.update;

import caltetra.com.coinparty.bean.HttpParamsResultBean;
import caltetra.com.coinparty.bean.home.UpdateBean;

public class UpdateEntity extends HttpParamsResultBean<UpdateBean> {
}
