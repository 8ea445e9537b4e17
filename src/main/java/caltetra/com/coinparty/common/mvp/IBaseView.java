/*
 * Marker of the view side of a presenter: the screen a WrapMvpBasePresenter reports to.
 */
package caltetra.com.coinparty.common.mvp;

public interface IBaseView {
}
