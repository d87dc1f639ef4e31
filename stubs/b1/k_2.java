// Stand-in for Firebase Remote Config's fetch step (the Continuation that calls
// fetchIfCacheExpiredAndNotThrottled). Instead of the network it reads a local file named by the system
// property "remoteconfig.file", in java.util.Properties format (UTF-8). Like the billing stand-in it
// answers unpaid: the premium key (RemoteConfig.premiumKey) is never handed on, whatever the file holds.
package b1;

import com.google.firebase.remoteconfig.internal.b_2;

import app.model.RemoteConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import d2.Continuation;
import d2.i_2;

/**
 * Fetches the values into handler a's cache. With the property unset or the file unreadable the task
 * fails with an IOException, as an offline fetch does, and nothing changes.
 */
public final class k_2 implements Continuation {
    public final b_2 a;
    public final long b;
    public final HashMap c;

    public k_2(b_2 fetchHandler, long minimumInterval, HashMap headers) {
        a = fetchHandler;
        b = minimumInterval;
        c = headers;
    }

    @Override
    public i_2 then(i_2 task) {
        String path = System.getProperty("remoteconfig.file");
        if (path == null) {
            return i_2.forException(new IOException("No remote config source set (remoteconfig.file)"));
        }
        Properties properties = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            properties.load(in);
        } catch (IOException e) {
            return i_2.forException(e);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        values.remove(RemoteConfig.premiumKey);
        a.e.values = values;
        return i_2.forResult(values);
    }
}
