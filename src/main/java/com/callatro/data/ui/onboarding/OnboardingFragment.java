package com.callatro.data.ui.onboarding;

import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.base.BaseFragment;

/**
 * An onboarding step, shown by {@link OnboardingActivity}
 */
public abstract class OnboardingFragment<T extends BasePresenter> extends BaseFragment<T>
    implements OnboardingMvpView {
}
