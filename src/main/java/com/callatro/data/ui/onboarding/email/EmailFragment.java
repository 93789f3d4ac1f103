/*
 * Hosts the email and code entry screen. It inflates a data-bound layout, passes typed text to the
 * injected presenter, and renders whatever the presenter pushes back. Submitting goes through
 * onOkClicked, and onPermissionRequestFragmentFinish resumes the submit after the permission info
 * dialog. Both read the current input. Showing progress also locks the input, so nothing can be
 * edited while a request runs.
 */
package com.callatro.data.ui.onboarding.email;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.FragmentEmailBinding;
import com.callatro.data.listeners.OnTextChangeListener;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.main.dialogs.PermissionRequiredInfoDialogFragment;
import com.callatro.data.ui.onboarding.OnboardingFragment;

public class EmailFragment extends OnboardingFragment<EmailPresenter> implements EmailContract.View {

    private FragmentEmailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false);
        // Registers this fragment as the layout's handler object, so the layout's bound click
        // handlers call methods on it.
        binding.setHandlers(this);

        // The listener field is already set here, even though it is declared further down, because
        // field initializers run before any method.
        binding.etInput.addTextChangedListener(listener);

        // Fills the presenter field. It must run before any click, since onOkClicked uses the
        // presenter without a check.
        getComponent().inject(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets links inside the HTML title set by setTitleText respond to taps.
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hides the error on any edit. INVISIBLE keeps the error's space in the layout, whereas
     * toggleErrorMessage(false) uses GONE.
     */
    OnTextChangeListener listener = new OnTextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.tvError.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void requestReadPhoneStatePermission() {
        // Added as a child fragment with a back stack entry, so pressing back pops the dialog.
        PermissionRequiredInfoDialogFragment fragment = new PermissionRequiredInfoDialogFragment();
        getChildFragmentManager().beginTransaction()
                .add(fragment, "PermissionRequiredInfoDialogFragment")
                .addToBackStack("PermissionRequiredInfoDialogFragment")
                .commit();
    }

    public void onOkClicked(final View v) {
        String value = binding.etInput.getText().toString();
        presenter.onInputSubmitted(value);
    }

    /**
     * Resubmits the current input through onPermissionRequiredInfoClosed, which skips the
     * permission check in onInputSubmitted.
     */
    public void onPermissionRequestFragmentFinish() {
        String value = binding.etInput.getText().toString();
        presenter.onPermissionRequiredInfoClosed(value);
    }

    @Override
    public void setTitleText(String text) {
        // The text is parsed as HTML, so markup in it, such as in an API message, is rendered
        // rather than shown literally.
        binding.tvTitle.setText(Html.fromHtml(text));
    }

    @Override
    public void setInputText(String text) {
        binding.etInput.setText(text);
    }

    @Override
    public void setInputHint(String hint) {
        binding.etInput.setHint(hint);
    }

    @Override
    public void clearInput() {
        binding.etInput.setText("");
    }

    @Override
    public void enableInput(boolean enable) {
        binding.etInput.setEnabled(enable);
    }

    @Override
    public void setFragmentName(String name) {
        binding.tvFragmentName.setText(name);
    }

    @Override
    public void toggleErrorMessage(boolean visible, String message) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.tvError.setVisibility(visibility);
        binding.tvError.setText(message);
    }

    @Override
    public void toggleProgress(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        binding.indProgress.setVisibility(visibility);

        if (isShow) {
            binding.indProgress.show();
        } else {
            binding.indProgress.hide();
        }

        // The input stays disabled while progress is visible. Hiding progress re-enables it even
        // if enableInput(false) was called earlier.
        binding.etInput.setEnabled(!isShow);
    }

    @Override
    public void openMainScreen() {
        Intent mainIntent = new Intent(getContext(), MainActivity.class);
        startActivity(mainIntent);
        // Finishing the hosting activity keeps back from returning to onboarding once the main
        // screen is open.
        getActivity().finish();
    }

    @Override
    public void showErrorMessage(@StringRes int messageId) {
        showLongToast(getString(messageId));
    }
}
