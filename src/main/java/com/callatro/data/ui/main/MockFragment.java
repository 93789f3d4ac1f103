/*
 * Shows a single name in a placeholder fragment: getInstance stores the name in the fragment's
 * arguments bundle, and onCreateView inflates the layout and copies that name into its text view.
 */
package com.callatro.data.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.FragmentMockBinding;

public class MockFragment extends Fragment {

    public static final String KEY_NAME = "name";
    private FragmentMockBinding binding;

    public static MockFragment getInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);

        MockFragment mockFragment = new MockFragment();
        mockFragment.setArguments(bundle);

        return mockFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mock, container, false);

        // The fragment must be created through getInstance, because one built with the bare
        // constructor has no arguments and getArguments() returns null here.
        binding.name.setText(getArguments().getString(KEY_NAME));

        return binding.getRoot();
    }
}
