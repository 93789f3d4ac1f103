package com.callatro.data.ui.onboarding;

import com.callatro.data.mvp.MvpView;

/**
 * View of an onboarding step, shown by {@link OnboardingActivity}
 */
public interface OnboardingMvpView extends MvpView {
}
