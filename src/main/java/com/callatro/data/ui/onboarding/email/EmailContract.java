/*
 * Defines both sides of the email onboarding screen. The view exposes the widgets the presenter
 * drives: title, input, error text, progress, navigation and the permission prompt. The presenter
 * only receives submitted text.
 */
package com.callatro.data.ui.onboarding.email;

import android.support.annotation.StringRes;

import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.ui.onboarding.OnboardingMvpView;

public interface EmailContract {

    interface View extends OnboardingMvpView {

        void setTitleText(String text);

        void setInputText(String text);

        void setInputHint(String hint);

        void clearInput();

        void enableInput(boolean enable);

        void setFragmentName(String name);

        void toggleErrorMessage(boolean visible, String message);

        void toggleProgress(boolean isShow);

        void openMainScreen();

        void showErrorMessage(@StringRes int messageId);

        void requestReadPhoneStatePermission();
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * Receives the input exactly as typed. The same call carries an email or a code, depending
         * on the presenter's step.
         */
        void onInputSubmitted(String value);
    }
}
