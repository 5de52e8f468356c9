/*
 * Adds a network presenter, created in the initPresenter hook and added as a lifecycle observer,
 * so it exists before initView and initData run.
 */
package net.xk.douya.activity;

import androidx.viewbinding.ViewBinding;

import net.xk.douya.net.NetContract;

public abstract class BaseNetActivity<T extends ViewBinding> extends BaseActivity<T> {

    public NetContract.Presenter presenter;

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = createPresenter();
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
    }

    public abstract NetContract.Presenter createPresenter();

}
