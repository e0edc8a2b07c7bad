/*
 * Dagger members injector that fills IntroActivityV2's dataManager field. injectMembers takes one
 * value from the provider per call and passes it to the static setter, which writes the
 * package-private field directly. Because of that direct write, this class must stay in the
 * activity's package.
 */
package tech.selrilin.kickapp.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.DataManager;

public final class IntroActivityV2_MembersInjector implements MembersInjector<IntroActivityV2> {
  private final Provider<DataManager> dataManagerProvider;

  public IntroActivityV2_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<IntroActivityV2> create(Provider<DataManager> dataManagerProvider) {
    return new IntroActivityV2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(IntroActivityV2 instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(IntroActivityV2 instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
