/*
 * Fragment page with a presenter that builds lazily: onCreateView inflates onCreateViewResId,
 * then the presenter is created and attached, and initView and initEvent run on the new view.
 * The first time the page is shown, onFragmentFirstVisible runs, which loads the data (initData).
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;

public abstract class BaseLazyMVPFragment<V extends IBaseView, P extends WrapMvpBasePresenter<V>> extends Fragment {
    protected Context mContext;
    protected P presenter;
    private boolean mFirstVisible = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(onCreateViewResId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        // screens without a view contract (typed IBaseView, e.g. GameRecordActivity) have nothing to attach
        if (this instanceof IBaseView) {
            presenter.attachView((V) this);
        }
        initView(view);
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFirstVisible) {
            mFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    public void onFragmentFirstVisible() {
        initData();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        mFirstVisible = true;
        super.onDestroyView();
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected abstract int onCreateViewResId();

    @NonNull
    public abstract P createPresenter();

    public abstract void initView(View rootView);

    public abstract void initEvent();

    public abstract void initData();
}
