/*
 * Callback that hands a DataUsage to the implementer through onTempDataUsage.
 */
package com.callatro.data.listeners;

import com.callatro.data.model.DataUsage;

public interface TrafficCollectingCallbacks {

    @SuppressWarnings("unused")
    void onTempDataUsage(DataUsage dataUsage);

}
