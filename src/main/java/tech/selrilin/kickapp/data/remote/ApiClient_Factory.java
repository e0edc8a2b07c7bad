/*
 * Dagger factory that builds a new ApiClient on every get(), while create() returns the one shared
 * factory instance.
 */
package tech.selrilin.kickapp.data.remote;

import dagger.internal.Factory;

public final class ApiClient_Factory implements Factory<ApiClient> {
  private static final ApiClient_Factory INSTANCE = new ApiClient_Factory();

  @Override
  public ApiClient get() {
    return new ApiClient();
  }

  public static ApiClient_Factory create() {
    return INSTANCE;
  }
}
