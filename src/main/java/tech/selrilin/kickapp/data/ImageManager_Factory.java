/*
 * Builds an ImageManager from the DataManager provider on each get(); it keeps no instance itself,
 * so sharing one ImageManager depends on how the injector scopes it.
 */
package tech.selrilin.kickapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageManager_Factory implements Factory<ImageManager> {
  private final Provider<DataManager> dataManagerProvider;

  public ImageManager_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ImageManager get() {
    return new ImageManager(dataManagerProvider.get());
  }

  public static ImageManager_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ImageManager_Factory(dataManagerProvider);
  }
}
