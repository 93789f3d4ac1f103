package com.callatro.data.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Byte amounts as the screens and notifications show them. */
@RunWith(RobolectricTestRunner.class)
public class UsageTextTest {

    @Test
    public void amountsInTheLargestUnitTheyReach() {
        Context context = RuntimeEnvironment.getApplication();
        PlanDetails.Renewal renewal = new PlanDetails.Renewal();
        renewal.setDataLimit(1536L * 1024 * 1024);
        assertEquals("1.5 GB", renewal.getDataLimitString(context));
        renewal.setDataLimit(0);
        assertEquals("Unlimited", renewal.getDataLimitString(context));

        AppDataUsage app = new AppDataUsage("Browser", "org.example.browser");
        app.setDataMobile(512 * 1024);
        app.setDataWifi(3407872);   // 3.25 MB
        assertEquals("512 KB (50%)", app.getUsageFormattedText(1024 * 1024, false));
        assertEquals("3.25 MB (25%)", app.getUsageFormattedText(13631488, true));
        app.setDataMobile(1000);
        assertEquals("1000 B (100%)", app.getUsageFormattedText(1000, false));
    }
}
