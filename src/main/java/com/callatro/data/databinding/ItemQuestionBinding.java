/*
 * Holds the handles and bindable state for the item_question row: a LinearLayout that contains
 * answers and a menu ImageView, plus a SavingsAdapter.AdapterInteractor and a
 * SavingsResponse.Question. Both setters are abstract so a subclass decides how the values reach
 * the views, and the getters return the protected fields unchanged. Every static factory ends in
 * ViewDataBinding with R.layout.item_question, with the default component used when none is given.
 */
package com.callatro.data.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callatro.data.R;
import com.callatro.data.data.remote.response.SavingsResponse;
import com.callatro.data.ui.main.savings.SavingsAdapter;

@SuppressWarnings("unchecked")
public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final ImageView btnMenu;

  /**
   * Nullable; holds the adapter's interactor so the row can reach it through getAdapterInteractor.
   */
  @Bindable
  protected SavingsAdapter.AdapterInteractor mAdapterInteractor;

  /**
   * Nullable question record; getQuestion returns whatever was last set, or null.
   */
  @Bindable
  protected SavingsResponse.Question mQuestion;

  /**
   * Both view handles are final and set once from the views the subclass resolves.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answersContainer, ImageView btnMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersContainer = answersContainer;
    this.btnMenu = btnMenu;
  }

  public abstract void setAdapterInteractor(@Nullable SavingsAdapter.AdapterInteractor AdapterInteractor);

  @Nullable
  public SavingsAdapter.AdapterInteractor getAdapterInteractor() {
    return mAdapterInteractor;
  }

  public abstract void setQuestion(@Nullable SavingsResponse.Question Question);

  @Nullable
  public SavingsResponse.Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to its list
    // or container.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting holds only for a view inflated from item_question.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
