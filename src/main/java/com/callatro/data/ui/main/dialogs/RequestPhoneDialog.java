/*
 * Asks for READ_PHONE_STATE in a non-cancelable dialog, and each further OK tap escalates the
 * request. The requested flag records whether the first request has been made, so later taps
 * choose between asking again and opening the app's system settings page. The dialog dismisses
 * itself when the permission is present on resume or a grant for request code 2 arrives.
 */
package com.callatro.data.ui.main.dialogs;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.callatro.data.R;
import com.callatro.data.databinding.DialogRequestPhoneBinding;
import com.callatro.data.util.PermissionUtil;

public class RequestPhoneDialog extends DialogFragment {
    /**
     * This is false until the first OK tap and stays true for the life of this fragment instance.
     */
    private boolean requested;

    public RequestPhoneDialog() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);
        DialogRequestPhoneBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_request_phone, container, false);
        binding.setHandlers(this);
        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        if(PermissionUtil.checkReadPhoneState(getContext())) {
            this.dismiss();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onOkClicked(View view) {
        if(!this.requested) {
            this.requested = true;
            // The request is made on the activity, so the activity's onRequestPermissionsResult
            // receives the result rather than this fragment's.
            this.getActivity().requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 2);
        } else if(this.getActivity().shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
            this.getActivity().requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 2);
        } else {
            // Otherwise the prompt may no longer appear, so if the permission is still missing,
            // the app details settings screen opens where it can be granted by hand; a request is
            // then made anyway.
            if(!PermissionUtil.checkReadPhoneState(this.getContext())) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", this.getContext().getPackageName(), null));
                this.startActivityForResult(intent, 2);
            }
            this.getActivity().requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 2);
        }

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog closes only when the first result for request code 2 is a grant.
        if(requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.dismiss();
        }

    }
}
