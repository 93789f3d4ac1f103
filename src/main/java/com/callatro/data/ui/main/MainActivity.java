/*
 * Main screen: a four-page view pager (home, savings, apps, location) with icon tabs, a menu
 * button and a filter button, all driven through MainPresenter. The activity passes user actions,
 * page changes, permission results and activity results to the presenter. In turn it carries out
 * the presenter's requests: popups, dialogs, permission prompts, screen launches and the
 * savings-tab dot. A boolean intent extra asks for the home page's status dialog. It is read in
 * onCreate or onNewIntent, acted on in the next onResume, and then cleared so it fires once.
 */
package com.callatro.data.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.databinding.ActivityMainBinding;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.ui.base.BaseActivity;
import com.callatro.data.ui.base.BasePagerAdapter;
import com.callatro.data.ui.main.apps.AppsFragment;
import com.callatro.data.ui.main.dialogs.RequestPhoneDialog;
import com.callatro.data.ui.main.dialogs.RequestStatsDialog;
import com.callatro.data.ui.main.home.HomeFragment;
import com.callatro.data.ui.main.location.LocationFragment;
import com.callatro.data.ui.main.savings.SavingsFragment;
import com.callatro.data.widget.ToolbarTab;

public class MainActivity extends BaseActivity<MainPresenter>
        implements MainContract.View{

    /**
     * Intent extra key, also used as the argument key handed to the home fragment.
     */
    public static final String SHOW_STATUS_DIALOG = "show_status_dialog";

    private ActivityMainBinding binding;

    /**
     * Pending request to show the status dialog; checkIfShowStatusDialog consumes it.
     */
    private boolean showStatusDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setupViewPager, which passes the flag on to the home fragment.
        showStatusDialog = getIntent().getBooleanExtra(SHOW_STATUS_DIALOG, false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Injection must happen here, before onStart, where the base class attaches the presenter.
        getComponent().inject(this);

        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);
        setupTabIcons(binding.tabs);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance gets a new intent, only the flag is stored here; the onResume
        // that follows acts on it.
        this.showStatusDialog = intent.getBooleanExtra(SHOW_STATUS_DIALOG, false);
    }

    /**
     * Clears the flag and removes the extra first, so a later resume does not show the dialog
     * again. Then it switches to the home page, telling the presenter before moving the pager, and
     * opens the status dialog through the home fragment.
     */
    private void checkIfShowStatusDialog() {
        if (showStatusDialog) {
            showStatusDialog = false;
            getIntent().removeExtra(SHOW_STATUS_DIALOG);

            if (binding.viewpager.getCurrentItem() != MainPresenter.PAGE_HOME) {
                presenter.onPageChanged(MainPresenter.PAGE_HOME);
                binding.viewpager.setCurrentItem(MainPresenter.PAGE_HOME);
            }
            // Looks up the home fragment in the pager adapter by its page index.
            HomeFragment homeFragment = (HomeFragment)
                    ((BasePagerAdapter)binding.viewpager.getAdapter()).getItem(MainPresenter.PAGE_HOME);
            homeFragment.onStatusClicked(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkIfShowStatusDialog();

        // Added in onResume and removed in onPause, so page changes reach the presenter only while
        // the screen is in the foreground.
        binding.viewpager.addOnPageChangeListener(pagerScrollListener);
    }

    @Override
    protected void onPause() {
        super.onPause();

        binding.viewpager.removeOnPageChangeListener(pagerScrollListener);
    }

    /**
     * Only page selection is passed on. The presenter uses it to choose between the filter popup
     * and dialog and to clear the savings dot.
     */
    ViewPager.OnPageChangeListener pagerScrollListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            presenter.onPageChanged(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore the pager may be on a page other than home, while a new presenter starts
        // at PAGE_HOME; this brings them back in step.
        presenter.onPageChanged(binding.viewpager.getCurrentItem());
    }

    public void onMenuBtnClick(View v) {
        showPopup(v, R.menu.menu_main, new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Passes the item's order in the menu, not its id; the presenter maps orders 1 to
                // 3 to screens.
                presenter.onMenuItemSelected(item.getOrder());
                return true;
            }
        });
    }

    public void onFilterBtnClick(View v) {
        presenter.onFilterPressed();
    }

    @Override
    public void showFilterPopup(int currentFilter) {
        PopupMenu popup = showPopup(binding.btnFilter, R.menu.menu_filter, new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                presenter.onFilterItemSelected(item.getOrder());
                return true;
            }
        });

        // currentFilter is used as a menu index, so it must be within the filter menu's item
        // count. The active item is tinted with the accent colour across its whole title.
        MenuItem item = popup.getMenu().getItem(currentFilter);
        SpannableString spanString = new SpannableString(item.getTitle().toString());
        spanString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.colorAccent)), 0, spanString.length(), 0);
        item.setTitle(spanString);
    }

    @Override
    public void showFilterDialog(int dataType, int period, boolean withCycle) {
        FragmentManager fm = getSupportFragmentManager();
        FilterDialog filterDialog = FilterDialog.newInstance(dataType, period, withCycle);
        filterDialog.show(fm, "");
    }

    @Override
    public void openScreen(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void requestPermission(PermissionRequest request) {
        super.requestPermission(request);
    }

    @Override
    public void requestUsageStatsPermission() {
        FragmentManager fm = getSupportFragmentManager();
        RequestStatsDialog statsDialog = new RequestStatsDialog();
        statsDialog.show(fm, "");
    }

    @Override
    public void requestReadPhoneStatePermission() {
        FragmentManager fm = getSupportFragmentManager();
        RequestPhoneDialog phoneDialog = new RequestPhoneDialog();
        phoneDialog.show(fm, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the code and grant results to the presenter, which decides on follow-up requests
        // and posts the result on the bus.
        presenter.onPermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 5 are passed on; the presenter then checks usage access
        // itself.
        if (requestCode == 5) {
            presenter.onUsageAccessResult();
        }
    }

    @Override
    public void setHasNewSavings(boolean hasNewSavings) {
        // Relies on setupTabIcons having already set a ToolbarTab as the savings tab's custom
        // view.
        ToolbarTab savingsTabHasNew = (ToolbarTab)binding.tabs.getTabAt(MainPresenter.PAGE_SAVINGS)
                .getCustomView();
        savingsTabHasNew.setImageResource(hasNewSavings ? R.drawable.selector_tab_savings_dot :
                R.drawable.selector_tab_savings);
    }

    /**
     * Each icon is placed by a PAGE_ index, so these must match the page order in setupViewPager.
     * The content descriptions give each icon-only tab a readable label.
     */
    private void setupTabIcons(TabLayout tabLayout) {
        ToolbarTab home = new ToolbarTab(this);
        ToolbarTab savings = new ToolbarTab(this);
        ToolbarTab chart = new ToolbarTab(this);
        ToolbarTab location = new ToolbarTab(this);

        home.setImageResource(R.drawable.selector_tab_home);
        home.setContentDescription(getString(R.string.title_home));
        tabLayout.getTabAt(MainPresenter.PAGE_HOME).setCustomView(home);

        savings.setImageResource(R.drawable.selector_tab_savings);
        savings.setContentDescription(getString(R.string.title_savings));
        tabLayout.getTabAt(MainPresenter.PAGE_SAVINGS).setCustomView(savings);

        chart.setImageResource(R.drawable.selector_tab_chart);
        chart.setContentDescription(getString(R.string.title_app_usage));
        tabLayout.getTabAt(MainPresenter.PAGE_APPS).setCustomView(chart);

        location.setImageResource(R.drawable.selector_tab_location);
        location.setContentDescription(getString(R.string.title_location));
        tabLayout.getTabAt(MainPresenter.PAGE_LOCATION).setCustomView(location);
    }

    /**
     * Pages are added in PAGE_ order: home 0, savings 1, apps 2, location 3.
     */
    private void setupViewPager(ViewPager viewPager) {
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());

        HomeFragment homeFragment = new HomeFragment();
        // The home fragment gets the status-dialog argument only when the extra was set.
        if (showStatusDialog) {
            Bundle args = new Bundle();
            args.putBoolean(SHOW_STATUS_DIALOG, showStatusDialog);
            homeFragment.setArguments(args);
        }
        adapter.addFragment(homeFragment);
        adapter.addFragment(new SavingsFragment());
        adapter.addFragment(new AppsFragment());
        adapter.addFragment(new LocationFragment());

        viewPager.setAdapter(adapter);

        // The limit equals the page count (4 here), so all pages stay alive when the user swipes
        // away from them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

}
