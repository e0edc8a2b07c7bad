/*
 * Dagger members injector for SessionCookieJar. It fills the package-private dataManager field
 * from a Provider, so the field must stay non-private for this assignment to compile.
 */
package tech.selrilin.kickapp.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.selrilin.kickapp.data.DataManager;

public final class SessionCookieJar_MembersInjector implements MembersInjector<SessionCookieJar> {
  private final Provider<DataManager> dataManagerProvider;

  public SessionCookieJar_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SessionCookieJar> create(
      Provider<DataManager> dataManagerProvider) {
    return new SessionCookieJar_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SessionCookieJar instance) {
    // A fresh get() is made on each injection. Whether it returns a shared instance depends on the
    // provider's scope.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(SessionCookieJar instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
