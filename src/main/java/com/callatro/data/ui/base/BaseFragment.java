package com.callatro.data.ui.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.mvp.MvpView;
import com.callatro.data.ui.MvpViewComponent;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements MvpView {

    private Toast toast;

    @Inject protected T presenter;

    public MvpViewComponent getComponent() {
        return ((BaseActivity) getActivity()).getComponent();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override public void onStop() {
        presenter.onViewStopped();
        super.onStop();
    }

    @Override public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    protected void showLongToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    protected void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void showToast(String message, int length) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(getContext().getApplicationContext(), message, length);
        toast.show();
    }

}
