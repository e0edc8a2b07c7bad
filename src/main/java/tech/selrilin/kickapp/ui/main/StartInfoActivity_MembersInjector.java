/*
 * Gives StartInfoActivity its DataManager: create wraps one Provider, and injectMembers reads it
 * and passes the value to the static injectDataManager, which writes the package-visible field.
 */
package tech.selrilin.kickapp.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.DataManager;

/**
 * Sets StartInfoActivity.dataManager from the provider, which is asked again on every
 * injectMembers call.
 */
public final class StartInfoActivity_MembersInjector implements MembersInjector<StartInfoActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public StartInfoActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<StartInfoActivity> create(Provider<DataManager> dataManagerProvider) {
    return new StartInfoActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(StartInfoActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; a null argument is stored
   * unchanged.
   */
  public static void injectDataManager(StartInfoActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
