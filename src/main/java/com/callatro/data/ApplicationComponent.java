package com.callatro.data;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.hwangjr.rxbus.Bus;
import com.callatro.data.data.DataSource;
import com.callatro.data.data.DataSourceModule;
import com.callatro.data.receiver.HotspotStatusReceiver;
import com.callatro.data.service.marshmallow.LocationUsageCollectingService;
import com.callatro.data.worker.AppsDataProcessingWorker;
import com.callatro.data.worker.CitySetupWorker;
import com.callatro.data.worker.SavingsUploadingWorker;
import com.callatro.data.worker.SettingsUploadingWorker;
import com.callatro.data.worker.NotificationsCheckWorker;
import com.callatro.data.worker.PersistentNotificationWorker;
import com.callatro.data.worker.NonPersistentNotificationWorker;
import com.callatro.data.receiver.OnBootReceiver;
import com.callatro.data.service.legacy.LegacyLocationUsageCollectingService;
import com.callatro.data.service.UsageCollectingService;
import com.callatro.data.service.DataUploadingService;
import com.callatro.data.service.LegacyDataUploadingService;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = DataSourceModule.class)
public interface ApplicationComponent {
  Bus bus();

  @ApplicationContext
  Context context();

  AmplitudeClient amplitude();

  DataSource dataManager();

  void inject(HotspotStatusReceiver receiver);

  void inject(LocationUsageCollectingService service);

  void inject(AppsDataProcessingWorker worker);

  void inject(CitySetupWorker worker);

  void inject(SavingsUploadingWorker worker);

  void inject(SettingsUploadingWorker worker);

  void inject(OnBootReceiver receiver);

  void inject(LegacyLocationUsageCollectingService service);

  void inject(UsageCollectingService service);

  void inject(DataUploadingService service);

  void inject(LegacyDataUploadingService service);

  void inject(NotificationsCheckWorker worker);

  void inject(PersistentNotificationWorker worker);

  void inject(NonPersistentNotificationWorker worker);
}
