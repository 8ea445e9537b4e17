/*
 * Screen with a presenter: onCreate sets the layout of getContentView (its title bar, if any, is
 * mCommonTitle), creates the presenter and attaches this screen as its view, then runs initView, initData and initEvent. The presenter is
 * detached when the screen is destroyed.
 */
package caltetra.com.coinparty.common.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public abstract class BaseMvpActivity<V extends IBaseView, P extends WrapMvpBasePresenter<V>> extends BaseActivity {
    protected P presenter;
    protected CommonAppTitle mCommonTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        mCommonTitle = findViewById(R.id.com_title);
        presenter = createPresenter();
        // screens without a view contract (typed IBaseView, e.g. GameRecordActivity) have nothing to attach
        if (this instanceof IBaseView) {
            presenter.attachView((V) this);
        }
        initView();
        initData();
        initEvent();
    }

    protected void setContentLayout() {
        setContentView(getContentView());
    }

    @NonNull
    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
