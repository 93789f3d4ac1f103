package com.callatro.data;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.callatro.data.databinding.ActivityAlertsBindingImpl;
import com.callatro.data.databinding.ActivityMainBindingImpl;
import com.callatro.data.databinding.ActivityOnboardingBindingImpl;
import com.callatro.data.databinding.ActivityPlaceBindingImpl;
import com.callatro.data.databinding.ActivityPlanBindingImpl;
import com.callatro.data.databinding.ActivitySettingsBindingImpl;
import com.callatro.data.databinding.DialogAlertBindingImpl;
import com.callatro.data.databinding.DialogFilterBindingImpl;
import com.callatro.data.databinding.DialogPermissionRequiredInfoBindingImpl;
import com.callatro.data.databinding.DialogPlanDetailsBindingImpl;
import com.callatro.data.databinding.DialogPlanTypeBindingImpl;
import com.callatro.data.databinding.DialogRenewalDateBindingImpl;
import com.callatro.data.databinding.DialogRequestPhoneBindingImpl;
import com.callatro.data.databinding.DialogRequestStatsBindingImpl;
import com.callatro.data.databinding.DialogResetUsageBindingImpl;
import com.callatro.data.databinding.DialogStatusBindingImpl;
import com.callatro.data.databinding.FragmentAppsBindingImpl;
import com.callatro.data.databinding.FragmentEmailBindingImpl;
import com.callatro.data.databinding.FragmentHomeBindingImpl;
import com.callatro.data.databinding.FragmentMapBindingImpl;
import com.callatro.data.databinding.FragmentMapNuBindingImpl;
import com.callatro.data.databinding.FragmentMockBindingImpl;
import com.callatro.data.databinding.FragmentPlanDetailsBindingImpl;
import com.callatro.data.databinding.FragmentSavingsBindingImpl;
import com.callatro.data.databinding.ItemAdviceBindingImpl;
import com.callatro.data.databinding.ItemAlertBindingImpl;
import com.callatro.data.databinding.ItemAppBindingImpl;
import com.callatro.data.databinding.ItemCityBindingImpl;
import com.callatro.data.databinding.ItemPlaceAddressBindingImpl;
import com.callatro.data.databinding.ItemQuestionBindingImpl;
import com.callatro.data.databinding.ItemQuestionYesnoBindingImpl;
import com.callatro.data.databinding.ItemRecommendationBindingImpl;
import com.callatro.data.databinding.ItemShowHiddenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYALERTS = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_ACTIVITYPLACE = 4;

  private static final int LAYOUT_ACTIVITYPLAN = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_DIALOGALERT = 7;

  private static final int LAYOUT_DIALOGFILTER = 8;

  private static final int LAYOUT_DIALOGPERMISSIONREQUIREDINFO = 9;

  private static final int LAYOUT_DIALOGPLANDETAILS = 10;

  private static final int LAYOUT_DIALOGPLANTYPE = 11;

  private static final int LAYOUT_DIALOGRENEWALDATE = 12;

  private static final int LAYOUT_DIALOGREQUESTPHONE = 13;

  private static final int LAYOUT_DIALOGREQUESTSTATS = 14;

  private static final int LAYOUT_DIALOGRESETUSAGE = 15;

  private static final int LAYOUT_DIALOGSTATUS = 16;

  private static final int LAYOUT_FRAGMENTAPPS = 17;

  private static final int LAYOUT_FRAGMENTEMAIL = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTMAP = 20;

  private static final int LAYOUT_FRAGMENTMAPNU = 21;

  private static final int LAYOUT_FRAGMENTMOCK = 22;

  private static final int LAYOUT_FRAGMENTPLANDETAILS = 23;

  private static final int LAYOUT_FRAGMENTSAVINGS = 24;

  private static final int LAYOUT_ITEMADVICE = 25;

  private static final int LAYOUT_ITEMALERT = 26;

  private static final int LAYOUT_ITEMAPP = 27;

  private static final int LAYOUT_ITEMCITY = 28;

  private static final int LAYOUT_ITEMPLACEADDRESS = 29;

  private static final int LAYOUT_ITEMQUESTION = 30;

  private static final int LAYOUT_ITEMQUESTIONYESNO = 31;

  private static final int LAYOUT_ITEMRECOMMENDATION = 32;

  private static final int LAYOUT_ITEMSHOWHIDDEN = 33;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alerts, LAYOUT_ACTIVITYALERTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place, LAYOUT_ACTIVITYPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan, LAYOUT_ACTIVITYPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_required_info, LAYOUT_DIALOGPERMISSIONREQUIREDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_details, LAYOUT_DIALOGPLANDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_type, LAYOUT_DIALOGPLANTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_renewal_date, LAYOUT_DIALOGRENEWALDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_phone, LAYOUT_DIALOGREQUESTPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_stats, LAYOUT_DIALOGREQUESTSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_usage, LAYOUT_DIALOGRESETUSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status, LAYOUT_DIALOGSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_nu, LAYOUT_FRAGMENTMAPNU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mock, LAYOUT_FRAGMENTMOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_details, LAYOUT_FRAGMENTPLANDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_savings, LAYOUT_FRAGMENTSAVINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advice, LAYOUT_ITEMADVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert, LAYOUT_ITEMALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_address, LAYOUT_ITEMPLACEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_yesno, LAYOUT_ITEMQUESTIONYESNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_hidden, LAYOUT_ITEMSHOWHIDDEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALERTS: {
          if ("layout/activity_alerts_0".equals(tag)) {
            return new ActivityAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACE: {
          if ("layout/activity_place_0".equals(tag)) {
            return new ActivityPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAN: {
          if ("layout/activity_plan_0".equals(tag)) {
            return new ActivityPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            return new DialogFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONREQUIREDINFO: {
          if ("layout/dialog_permission_required_info_0".equals(tag)) {
            return new DialogPermissionRequiredInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_required_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANDETAILS: {
          if ("layout/dialog_plan_details_0".equals(tag)) {
            return new DialogPlanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANTYPE: {
          if ("layout/dialog_plan_type_0".equals(tag)) {
            return new DialogPlanTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plan_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENEWALDATE: {
          if ("layout/dialog_renewal_date_0".equals(tag)) {
            return new DialogRenewalDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_renewal_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTPHONE: {
          if ("layout/dialog_request_phone_0".equals(tag)) {
            return new DialogRequestPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTSTATS: {
          if ("layout/dialog_request_stats_0".equals(tag)) {
            return new DialogRequestStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESETUSAGE: {
          if ("layout/dialog_reset_usage_0".equals(tag)) {
            return new DialogResetUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATUS: {
          if ("layout/dialog_status_0".equals(tag)) {
            return new DialogStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if ("layout/fragment_email_0".equals(tag)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPNU: {
          if ("layout-land/fragment_map_nu_0".equals(tag)) {
            return new FragmentMapNuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_nu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOCK: {
          if ("layout/fragment_mock_0".equals(tag)) {
            return new FragmentMockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANDETAILS: {
          if ("layout/fragment_plan_details_0".equals(tag)) {
            return new FragmentPlanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGS: {
          if ("layout/fragment_savings_0".equals(tag)) {
            return new FragmentSavingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVICE: {
          if ("layout/item_advice_0".equals(tag)) {
            return new ItemAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERT: {
          if ("layout/item_alert_0".equals(tag)) {
            return new ItemAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEADDRESS: {
          if ("layout/item_place_address_0".equals(tag)) {
            return new ItemPlaceAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONYESNO: {
          if ("layout/item_question_yesno_0".equals(tag)) {
            return new ItemQuestionYesnoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_yesno is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDATION: {
          if ("layout/item_recommendation_0".equals(tag)) {
            return new ItemRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWHIDDEN: {
          if ("layout/item_show_hidden_0".equals(tag)) {
            return new ItemShowHiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_hidden is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "Handlers");
      sKeys.put(2, "total");
      sKeys.put(3, "address");
      sKeys.put(4, "question");
      sKeys.put(5, "isWifi");
      sKeys.put(6, "handlers");
      sKeys.put(7, "advice");
      sKeys.put(8, "usage");
      sKeys.put(9, "recommendation");
      sKeys.put(10, "adapterInteractor");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      sKeys.put("layout/activity_alerts_0", R.layout.activity_alerts);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_place_0", R.layout.activity_place);
      sKeys.put("layout/activity_plan_0", R.layout.activity_plan);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_filter_0", R.layout.dialog_filter);
      sKeys.put("layout/dialog_permission_required_info_0", R.layout.dialog_permission_required_info);
      sKeys.put("layout/dialog_plan_details_0", R.layout.dialog_plan_details);
      sKeys.put("layout/dialog_plan_type_0", R.layout.dialog_plan_type);
      sKeys.put("layout/dialog_renewal_date_0", R.layout.dialog_renewal_date);
      sKeys.put("layout/dialog_request_phone_0", R.layout.dialog_request_phone);
      sKeys.put("layout/dialog_request_stats_0", R.layout.dialog_request_stats);
      sKeys.put("layout/dialog_reset_usage_0", R.layout.dialog_reset_usage);
      sKeys.put("layout/dialog_status_0", R.layout.dialog_status);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_email_0", R.layout.fragment_email);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout-land/fragment_map_nu_0", R.layout.fragment_map_nu);
      sKeys.put("layout/fragment_mock_0", R.layout.fragment_mock);
      sKeys.put("layout/fragment_plan_details_0", R.layout.fragment_plan_details);
      sKeys.put("layout/fragment_savings_0", R.layout.fragment_savings);
      sKeys.put("layout/item_advice_0", R.layout.item_advice);
      sKeys.put("layout/item_alert_0", R.layout.item_alert);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_place_address_0", R.layout.item_place_address);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_question_yesno_0", R.layout.item_question_yesno);
      sKeys.put("layout/item_recommendation_0", R.layout.item_recommendation);
      sKeys.put("layout/item_show_hidden_0", R.layout.item_show_hidden);
    }
  }
}
