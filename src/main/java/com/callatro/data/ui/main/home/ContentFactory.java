/*
 * Turns cycle and daily usage models into display strings and progress values for the home
 * screen's header and body. A dataType of 0 selects mobile figures and any other value selects
 * Wi-Fi. Remaining-data text is produced only for mobile on limited plans. HomeHeader and HomeBody
 * are read-only holders whose fields are filled only by produceHeader and produceBody.
 */
package com.callatro.data.ui.main.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.callatro.data.R;
import com.callatro.data.model.UsageByCycle;
import com.callatro.data.model.UsageByDay;
import com.callatro.data.util.FormatUtil;

import java.text.SimpleDateFormat;

public class ContentFactory {
    private Context context;

    public ContentFactory(Context context) {
        this.context = context;
    }

    public ContentFactory.HomeHeader produceHeader(int dataType, UsageByCycle usageByCycle) {
        // Renewal dates use a pattern like "Mar. 5" in the default locale.
        SimpleDateFormat monthDayDateFormat = new SimpleDateFormat("MMM. d");
        HomeHeader homeHeader = new HomeHeader();
        homeHeader.dataUsed = dataType != 0?FormatUtil.getStringFromBytes(usageByCycle.getUsedWifi(1)):FormatUtil.getStringFromBytes(usageByCycle.getUsedMobile(1));
        // When the plan is over, this shows the over-limit mobile amount; otherwise it shows what
        // remains.
        String remain = FormatUtil.getStringFromBytes(usageByCycle.isOver()?usageByCycle.getUsedMobileOver(1):usageByCycle.getRemain(1));
        // The remaining mobile percentage is appended in brackets; for example, 40 adds " (40%) ".
        remain = remain.concat(" (").concat(String.valueOf(usageByCycle.getRemainMobilePercent())).concat("%) ");
        // The over label is passed through FormatUtil.getColoredString with the danger color, and
        // HomeFragment later renders dataRemain through Html.fromHtml.
        remain = !usageByCycle.isOver()?remain.concat(this.context.getString(R.string.text_remain)):remain.concat(FormatUtil.getColoredString(this.context.getString(R.string.text_over), ContextCompat.getColor(this.context, R.color.status_danger)));
        // The text is empty for Wi-Fi or for unlimited plans, so that line shows nothing.
        homeHeader.dataRemain = dataType == 0 && !usageByCycle.isUnlimited()?remain:"";
        // Daily plans count hours and other plans count days. The plural form is used only when
        // timeLeft is above 1, so both 0 and 1 take the singular.
        String daysLeft = usageByCycle.isDaily()?(usageByCycle.getTimeLeft() > 1?this.context.getString(R.string.text_hours):this.context.getString(R.string.text_hour)):(usageByCycle.getTimeLeft() > 1?this.context.getString(R.string.text_deys):this.context.getString(R.string.text_dey));
        // For example, a timeLeft of 3 on a daily plan gives "3" followed by the hours string.
        homeHeader.daysLeft = String.valueOf(usageByCycle.getTimeLeft()).concat(daysLeft);
        homeHeader.renews = this.context.getString(R.string.text_plan_renews).concat(monthDayDateFormat.format(usageByCycle.getPlanRenewal()));
        return homeHeader;
    }

    public ContentFactory.HomeBody produceBody(int dataType, UsageByDay usageByDay) {
        HomeBody homeBody = new HomeBody();
        String remainToday = FormatUtil.getStringFromBytes(usageByDay.getUsedMobile(1));
        remainToday = remainToday.concat(this.context.getString(R.string.text_used_today));
        // The subtitle applies only to mobile on a limited plan; the empty string makes
        // hideSubTitle return true.
        homeBody.subTitle = dataType == 0 && !usageByDay.isUnlimited()?remainToday:"";
        // The title is Wi-Fi used for dataType other than 0. For mobile, it is today's usage on
        // unlimited plans and today's remaining amount on limited ones.
        homeBody.title = dataType != 0?FormatUtil.getStringFromBytes(usageByDay.getUsedWifi(1)):(usageByDay.isUnlimited()?FormatUtil.getStringFromBytes(usageByDay.getUsedMobile(1)):FormatUtil.getStringFromBytes(usageByDay.getRemain(1)));
        homeBody.hint = dataType == 0 && !usageByDay.isUnlimited()?this.context.getString(R.string.hint_remaining_today):this.context.getString(R.string.hint_used_today);
        // Both progress values come from getters called with 1048576 instead of 1 and are narrowed
        // to int; the maximum is the day's allowance.
        homeBody.progressMax = (int)usageByDay.getUsageForDay(1048576);
        // The current progress stays 0 for Wi-Fi or unlimited plans, so the bar shows empty.
        homeBody.progressCur = dataType == 0 && !usageByDay.isUnlimited()?(int)usageByDay.getUsedMobile(1048576):0;
        return homeBody;
    }

    public static class HomeHeader {
        private String dataUsed;
        private String daysLeft;
        private String renews;
        private String dataRemain;

        public HomeHeader() {
        }

        public String getDataUsed() {
            return this.dataUsed;
        }

        public String getDaysLeft() {
            return this.daysLeft;
        }

        public String getRenews() {
            return this.renews;
        }

        public String getDataRemain() {
            return this.dataRemain;
        }
    }

    public static class HomeBody {
        private String title;
        private String subTitle;
        private String hint;
        private int progressMax;
        private int progressCur;

        public HomeBody() {
        }

        public String getTitle() {
            return this.title;
        }

        public String getSubTitle() {
            return this.subTitle;
        }

        public String getHint() {
            return this.hint;
        }

        public int getProgressMax() {
            return this.progressMax;
        }

        public int getProgressCur() {
            return this.progressCur;
        }

        /**
         * Returns true for both null and empty; produceBody stores "" whenever the subtitle does
         * not apply.
         */
        public boolean hideSubTitle() {
            return this.subTitle == null || this.subTitle.isEmpty();
        }
    }
}
