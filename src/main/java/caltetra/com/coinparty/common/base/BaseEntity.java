/*
 * A server reply whose data is a list of items, with the success flag and error fields.
 */
package caltetra.com.coinparty.common.base;

import java.util.List;

import caltetra.com.coinparty.bean.HttpParamsResultBean;

public class BaseEntity<T> extends HttpParamsResultBean<List<T>> {
}
