/*
 * Shows a dismissible dialog with a title and a content text. newInstance puts both into the
 * arguments bundle, and onCreateDialog builds the window with the DialogStyle theme. onCreateView
 * strips the window title and inflates the layout, and onViewCreated fills the two text views from
 * the arguments. The fragment is set as the layout's handlers, so onOkClicked closes it.
 */
package com.callatro.data.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.callatro.data.R;
import com.callatro.data.databinding.DialogStatusBinding;

public class StatusDialog extends DialogFragment {

    private static final String KEY_CONTENT = "content";
    public static final String KEY_TITLE = "title";

    private DialogStatusBinding binding;

    public static StatusDialog newInstance(CharSequence content, String title) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_CONTENT, content);
        bundle.putString(KEY_TITLE, title);

        StatusDialog dialog = new StatusDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested on the window before its content is set, and
        // DialogFragment sets that content only after onCreateView returns, so this call has to
        // stay here or earlier.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_status, container, false);
        binding.setHandlers(this);

        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(new ContextThemeWrapper(getActivity(), R.style.DialogStyle),
                getTheme());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.content.setText(getArguments().getCharSequence(KEY_CONTENT));
        binding.title.setText(getArguments().getString(KEY_TITLE));
    }

    public void onOkClicked(View v) {
        dismiss();
    }
}
