/*
 * Base type for the yes/no question card. It holds the bound question and interactor, exposes the
 * menu button, and offers static inflate and bind helpers that all resolve to the
 * item_question_yesno layout. The subclass supplies the setters and the view updates. The getters
 * here return the last value stored, which may be null.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.main.savings.SavingsAdapter;

public abstract class ItemQuestionYesnoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SavingsResponse.Question mQuestion;
    @Bindable
    protected SavingsAdapter.AdapterInteractor mAdapterInteractor;

    /**
     * The caller supplies the menu view already located, and _localFieldCount is the number of
     * observable fields watched; the subclass passes 0.
     */
    protected ItemQuestionYesnoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnMenu
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
    }

    public abstract void setQuestion(@Nullable SavingsResponse.Question question);

    public abstract void setAdapterInteractor(@Nullable SavingsAdapter.AdapterInteractor adapterInteractor);

    @Nullable
    public SavingsResponse.Question getQuestion() {
        return mQuestion;
    }

    @Nullable
    public SavingsAdapter.AdapterInteractor getAdapterInteractor() {
        return mAdapterInteractor;
    }

    // views
    @NonNull
    public final android.widget.ImageView btnMenu;
    @NonNull
    public static ItemQuestionYesnoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload, like the others that take no component, falls back to DataBindingUtil's
        // default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionYesnoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters, and with attachToRoot true the new view is also added
        // to it.
        return (ItemQuestionYesnoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_question_yesno, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQuestionYesnoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionYesnoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (ItemQuestionYesnoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_question_yesno, null, false, bindingComponent);
    }
    public static ItemQuestionYesnoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemQuestionYesnoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes it came from
        // item_question_yesno.
        return (ItemQuestionYesnoBinding)bind(bindingComponent, view, R.layout.item_question_yesno);
    }
}
