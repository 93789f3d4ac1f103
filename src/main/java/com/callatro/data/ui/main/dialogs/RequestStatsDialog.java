/*
 * A non-cancelable dialog sends the user to the usage access settings screen and then polls until
 * usage-stats access is granted. Once access is granted, it restarts MainActivity as a fresh task.
 * Polling starts one second after the tap and then repeats every 200 ms through a Handler on the
 * calling thread. onResume also dismisses the dialog whenever access is already present.
 */
package com.callatro.data.ui.main.dialogs;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.callatro.data.R;
import com.callatro.data.databinding.DialogRequestStatsBinding;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.util.PermissionUtil;

public class RequestStatsDialog extends DialogFragment {
    public RequestStatsDialog() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);
        DialogRequestStatsBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_request_stats, container, false);
        binding.setHandlers(this);
        return binding.getRoot();
    }

    public void onResume() {
        super.onResume();
        if(PermissionUtil.hasUsageStats(this.getContext())) {
            this.dismiss();
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onSettingsClicked(View view) {
        // The Handler is bound to the looper of the thread handling the click, so each poll runs
        // there.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Polling stops as soon as the fragment is no longer added, so getContext is not
                // used after removal.
                if(!RequestStatsDialog.this.isAdded()) {
                    return;
                }
                if(PermissionUtil.hasUsageStats(RequestStatsDialog.this.getContext())) {
                    Intent intent = new Intent(RequestStatsDialog.this.getContext(), MainActivity.class);
                    // Combined with NEW_TASK, CLEAR_TASK wipes the current task so MainActivity
                    // starts as its only root.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RequestStatsDialog.this.startActivity(intent);
                } else {
                    // The runnable re-posts itself, so polling continues every 200 ms for as long
                    // as access is missing and the fragment stays added.
                    handler.postDelayed(this, 200L);
                }

            }
        }, 1000L);
        Intent usage = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        // The settings screen is launched from the activity with request code 5, so any result
        // goes to the activity rather than to this dialog.
        this.getActivity().startActivityForResult(usage, 5);
    }
}
