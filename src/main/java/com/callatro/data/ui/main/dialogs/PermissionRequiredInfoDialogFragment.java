/*
 * A non-cancelable dialog with no title tells the user that the phone-state permission is needed.
 * It closes itself when that permission is found on resume or a matching grant result arrives. Its
 * OK button hands control back to a parent EmailFragment and then dismisses. Layout clicks reach
 * onOkClicked because this fragment is set as the binding's handlers object.
 */
package com.callatro.data.ui.main.dialogs;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.callatro.data.R;
import com.callatro.data.databinding.DialogPermissionRequiredInfoBinding;
import com.callatro.data.ui.onboarding.email.EmailFragment;
import com.callatro.data.util.PermissionUtil;

public class PermissionRequiredInfoDialogFragment extends DialogFragment {
    public PermissionRequiredInfoDialogFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Since back and outside taps cannot cancel it, the dialog only closes through the dismiss
        // calls in this class.
        this.setCancelable(false);
        DialogPermissionRequiredInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission_required_info, container, false);
        binding.setHandlers(this);
        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        // This covers a user who grants the permission elsewhere, such as in system settings, and
        // then returns here.
        if(PermissionUtil.checkReadPhoneState(getContext())) {
            this.dismiss();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onOkClicked(View view) {
        // If there is no parent or it is not an EmailFragment, the exception is only printed, and
        // the dialog still dismisses below.
        try {
           ((EmailFragment)getParentFragment()).onPermissionRequestFragmentFinish();
        } catch (ClassCastException | NullPointerException ex) {
            ex.printStackTrace();
        }
        this.dismiss();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes 2 and 6 are accepted, and only the first grant result is checked.
        if ((requestCode == 2 || requestCode == 6) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.dismiss();
        }

    }
}
