/*
 * Adds a network presenter to BaseFragment. It is created in onCreate before super.onCreate and
 * added as an observer of this fragment's lifecycle. A null presenter is not registered.
 */
package net.xk.douya.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.net.NetContract;

public abstract class BaseNetFragment<T extends ViewBinding> extends BaseFragment<T> {
    public NetContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
        super.onCreate(savedInstanceState);
    }

    public abstract NetContract.Presenter createPresenter();
}
