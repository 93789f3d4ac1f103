// Stand-in for Google Play services' com.google.android.gms.gcm.PeriodicTask (play-services-gcm, not served;
// the Google Play services host is not on these machines): a task run every period seconds by its service.
package com.google.android.gms.gcm;

public class PeriodicTask {
    private final String serviceName;
    private final String tag;
    private final long period;

    private PeriodicTask(Builder builder) {
        serviceName = builder.serviceName;
        tag = builder.tag;
        period = builder.period;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    /** Seconds between runs. */
    public long getPeriod() {
        return period;
    }

    public static class Builder {
        private String serviceName;
        private String tag;
        private long period;

        public Builder setService(Class<? extends GcmTaskService> service) {
            serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPeriod(long seconds) {
            period = seconds;
            return this;
        }

        public PeriodicTask build() {
            return new PeriodicTask(this);
        }
    }
}
