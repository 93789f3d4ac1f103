/*
 * Base for screens paired with a presenter: it lazily builds a per-activity dependency component,
 * ties the injected presenter to the activity lifecycle, and offers toast, popup and permission
 * helpers. Subclasses must inject themselves through getComponent() before onStart, because
 * onStart hands this view to the presenter. The presenter is attached in onStart, told of each
 * stop in onStop, and detached only in onDestroy, so it keeps its view across stop and start
 * cycles.
 */
package com.callatro.data.ui.base;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.Toast;

import com.callatro.data.FranklinApplication;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.mvp.MvpView;
import com.callatro.data.ui.DaggerMvpViewComponent;
import com.callatro.data.ui.MvpViewComponent;
import com.callatro.data.ui.MvpViewModule;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements MvpView {

    /**
     * The one toast on screen, kept so that a new message cancels and replaces it instead of
     * queueing behind it.
     */
    private Toast toast;
    /**
     * Built on the first call and reused afterwards, so every injection for this activity uses the
     * same component.
     */
    private MvpViewComponent component;

    @Inject protected T presenter;

    public MvpViewComponent getComponent() {
        if (component == null)
            component = DaggerMvpViewComponent.builder()
                    .mvpViewModule(new MvpViewModule(this))
                    .applicationComponent(FranklinApplication.get(this).getComponent())
                    .build();

        return component;
    }

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so vector
        // drawables referenced from resources can be used on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override protected void onStop() {
        presenter.onViewStopped();
        super.onStop();
    }

    @Override protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public T getPresenter() {
        return presenter;
    }

    protected void requestPermission(PermissionRequest request) {
        ActivityCompat.requestPermissions(this, request.getPermissions(), request.getRequestCode());
    }

    protected void showLongToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    protected void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Returns the popup after showing it so callers can still change its menu, as MainActivity
     * does to highlight the active filter.
     */
    protected PopupMenu showPopup(View anchor, int menuRes, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);
        popup.show();
        return popup;
    }

    private void showToast(String message, int length) {
        if (toast != null)
            toast.cancel();
        // Uses the application context, so the toast holds no reference to this activity.
        toast = Toast.makeText(getApplicationContext(), message, length);
        toast.show();
    }

}
