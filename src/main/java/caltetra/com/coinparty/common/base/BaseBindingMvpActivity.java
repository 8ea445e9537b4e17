/*
 * Screen with a presenter whose layout comes from a view binding: mBinding holds the binding of
 * getViewBinding, and its root is the content view.
 */
package caltetra.com.coinparty.common.base;

import androidx.viewbinding.ViewBinding;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

public abstract class BaseBindingMvpActivity<VB extends ViewBinding, V extends IBaseView, P extends WrapMvpBasePresenter<V>>
        extends BaseMvpActivity<V, P> {
    protected VB mBinding;

    public abstract VB getViewBinding();

    @Override
    protected void setContentLayout() {
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
    }

    @Override
    protected int getContentView() {
        return 0;
    }
}
