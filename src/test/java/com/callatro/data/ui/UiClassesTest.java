package com.callatro.data.ui;

import android.app.Activity;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.callatro.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The binding layouts that no job test inflates: they bind, with their binding fields on their views. */
@RunWith(RobolectricTestRunner.class)
public class UiClassesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * fragment_map_nu (a layout-land layout) and fragment_mock (MockFragment's), which no screen shows; the job
     * tests inflate the other 31 layouts that DataBinderMapperImpl maps.
     */
    @Test
    @Config(qualifiers = "land")
    public void everyMappedLayoutInflatesWithItsBindingFieldsOnItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
        for (int layout : new int[]{R.layout.fragment_map_nu, R.layout.fragment_mock}) {
            String name = app.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(app), false);
            assertNotNull(name, binding);
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    assertTrue(name + "." + field.getName(), isWithin(view, binding.getRoot()));
                }
            }
        }
    }

    private static boolean isWithin(View view, View root) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) return true;
        }
        return false;
    }
}
