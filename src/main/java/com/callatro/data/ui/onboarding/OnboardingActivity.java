package com.callatro.data.ui.onboarding;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.callatro.data.R;
import com.callatro.data.databinding.ActivityOnboardingBinding;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.ui.base.BaseActivity;
import com.callatro.data.ui.base.BasePagerAdapter;
import com.callatro.data.ui.onboarding.email.EmailFragment;
import com.callatro.data.ui.onboarding.plandetails.PlanDetailsFragment;

public class OnboardingActivity extends BaseActivity<OnboardingPresenter>
    implements OnboardingContract.View {

  public static final int PAGE_PLAN_DETAILS = 0;
  public static final int PAGE_EMAIL = 1;

  private ActivityOnboardingBinding binding;

  private boolean inProgress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
    getComponent().inject(this);

    BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
    adapter.addFragment(new PlanDetailsFragment());
    adapter.addFragment(new EmailFragment());
    binding.viewpager.setAdapter(adapter);

    binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        binding.btnNext.setVisibility(position == PAGE_PLAN_DETAILS ? View.VISIBLE : View.GONE);
      }
    });
  }

  public void onNextClick(View v) {
    binding.viewpager.setCurrentItem(PAGE_EMAIL);
  }

  @Override
  public void onBackPressed() {
    if (inProgress) return;

    if (binding.viewpager.getCurrentItem() == PAGE_EMAIL) {
      binding.viewpager.setCurrentItem(PAGE_PLAN_DETAILS);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void requestPermission(PermissionRequest request) {
    super.requestPermission(request);
  }

  @Override
  public void setInProgress(boolean inProgress) {
    this.inProgress = inProgress;
  }
}
