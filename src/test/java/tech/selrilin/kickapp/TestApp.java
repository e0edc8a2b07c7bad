package tech.selrilin.kickapp;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import stubs.server.StubServer;

/**
 * The application under Robolectric (tests and the start command): points the app at the
 * stand-in server in stubs/ instead of the operator's server, before App builds its Retrofit
 * client. The server is the JVM's shared one (StubServer.shared()); a test reaches it the same way.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // This must be set before super.onCreate, where App builds its Retrofit client from
        // APP_SERVER.
        APP_SERVER = StubServer.shared().url();
        // This must come before super.onCreate: Platform is set up once per class loader, and
        // Retrofit's first use would otherwise fix the JVM choice.
        useMainThreadCallbacks();
        // This runs before super.onCreate, so any FileProvider use builds its roots from this
        // test's folders.
        forgetFileProviderRoots();
        super.onCreate();
    }

    /**
     * FileProvider keeps the folders of its roots in a static cache, which would outlive this
     * application into the next test, whose storage folders are new; a device's new process starts
     * with an empty cache.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On a device Retrofit sees java.vm.name "Dalvik" and calls back on the main thread, where the
     * repositories' LiveData.setValue must run; on Robolectric's JVM it would call back on OkHttp's
     * threads. Retrofit is shown what a device shows while its Platform class is initialised.
     */
    private static void useMainThreadCallbacks() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true forces static initialisation now, while the property still says Dalvik.
            Class.forName("retrofit2.Platform", true, TestApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored even on failure, so everything after sees the real VM name.
            System.setProperty("java.vm.name", vmName);
        }
    }
}
