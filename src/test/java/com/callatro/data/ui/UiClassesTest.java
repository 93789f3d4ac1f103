package com.callatro.data.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callatro.data.DataBinderMapperImpl;
import com.callatro.data.FranklinApplication;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.databinding.DialogFilterBinding;
import com.callatro.data.databinding.ItemAppBinding;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.service.BackgroundFixture;
import com.callatro.data.ui.main.FilterDialog;
import com.callatro.data.ui.main.MainActivity;
import com.callatro.data.ui.onboarding.OnboardingActivity;
import com.callatro.data.ui.settings.alerts.AlertsActivity;
import com.callatro.data.ui.settings.place.PlaceActivity;
import com.callatro.data.ui.settings.plan.PlanActivity;
import com.callatro.data.ui.settings.settings.SettingsActivity;
import com.callatro.data.ui.splash.SplashActivity;
import com.callatro.data.widget.ToolbarTab;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The UI classes the view component names: screens open, binding layouts bind, bindings reach views and handlers. */
@RunWith(RobolectricTestRunner.class)
public class UiClassesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // the usage comes from the app's SQLite (the pre-Marshmallow source): Robolectric serves no NetworkStatsManager
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        DataSource source = FranklinApplication.get(app).getComponent().dataManager();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        BackgroundFixture.registerUser(source, "jane@example.com");
        idle();
    }

    @After
    public void tearDown() {
        BackgroundFixture.reset();
    }

    @Test
    public void everyActivityOpensFromItsManifestEntry() throws Exception {
        Class<?>[] screens = {MainActivity.class, SplashActivity.class, OnboardingActivity.class, AlertsActivity.class,
                PlanActivity.class, SettingsActivity.class, PlaceActivity.class};
        for (Class<?> screen : screens) {
            Class<? extends Activity> type = screen.asSubclass(Activity.class);
            assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0));
            Activity activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
            idle();
            // the splash shows nothing: it opens the next screen
            assertTrue(screen.getSimpleName(), activity instanceof SplashActivity
                    ? shadowOf(activity).getNextStartedActivity() != null
                    : ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
            if (activity instanceof MainActivity) {
                TabLayout tabs = activity.findViewById(R.id.tabs);
                ViewPager pager = activity.findViewById(R.id.viewpager);
                assertEquals(4, pager.getAdapter().getCount());
                assertEquals(4, tabs.getTabCount());
                for (int i = 0; i < 4; i++) {
                    assertTrue(tabs.getTabAt(i).getCustomView() instanceof ToolbarTab);
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "land")   // fragment_map_nu is a layout-land layout
    public void everyMappedLayoutInflatesWithItsBindingFieldsOnItsViews() throws Exception {
        SparseIntArray layouts = ReflectionHelpers.getStaticField(DataBinderMapperImpl.class, "INTERNAL_LAYOUT_ID_LOOKUP");
        assertEquals(33, layouts.size());
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
        for (int i = 0; i < layouts.size(); i++) {
            String name = app.getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), new FrameLayout(app), false);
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

    @Test
    public void boundItemShowsItsModel() {
        ItemAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.item_app, null, false);
        AppDataUsage usage = new AppDataUsage("Browser", "org.example.browser");
        usage.setDataMobile(3L << 20);
        binding.setUsage(usage);
        binding.setTotal(12L << 20);
        binding.setIsWifi(false);
        binding.executePendingBindings();

        assertEquals("Browser", binding.tvName.getText().toString());
        assertEquals("3 MB (25%)", binding.tvDescription.getText().toString());
        assertEquals(3, (int) ReflectionHelpers.getField(binding.spBar, "progress"));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void filterDialogSaveReachesTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FilterDialog.newInstance(0, 0, true).show(activity.getSupportFragmentManager(), "filter");
        idle();
        Bus bus = FranklinApplication.get(app).getComponent().bus();
        final FilterChange[] posted = new FilterChange[1];
        Object listener = new Object() {
            @Subscribe
            public void filter(FilterChange change) {
                posted[0] = change;
            }
        };
        bus.register(listener);
        FilterDialog dialog = (FilterDialog) activity.getSupportFragmentManager().findFragmentByTag("filter");
        View root = dialog.getView();
        root.findViewById(R.id.rb_wifi).performClick();
        root.findViewById(R.id.btn_save).performClick();
        idle();
        bus.unregister(listener);

        assertEquals(1, posted[0].getDataType());
        assertFalse(dialog.isAdded());
    }

    private static boolean isWithin(View view, View root) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) return true;
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
