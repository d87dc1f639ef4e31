/*
 * Base activity that keeps a static reference to the current screen, runs an optional Play billing
 * connection through the lifecycle, and on every resume checks the stored database config and
 * fetches remote config. Both onCreate and onResume set instance, so static helpers such as
 * showMessage reach the activity in front. Billing stays off until connectBilling creates the
 * manager; after that, onResume, onPause and onConfigurationChanged pass events to it. In onResume
 * the signature check runs before RemoteConfig.values is loaded, so values never come from a
 * config whose signature failed.
 */
package app.billing.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import b1.k_2;

import c3.j_2;
import c3.n;

import com.fenribex.tool.Activities.ActivityMain;

import d2.l_2;

import app.cache.BoundedCache;
import app.dialogs.BillingManager;
import app.dialogs.BillingSetupListener;
import app.dialogs.PrefsWriter;
import app.dialogs.SignatureUtils;
import app.support.StoragePermissions;
import translation.TranslationManager;
import settings.AppSettings;
import app.model.RemoteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import r0.m_2;
import r0.o_2;
import r0.r_2;

public class AppActivity extends Activity {

    /**
     * Shared by showMessage and other static callers; it is replaced by whichever subclass was
     * created or resumed last.
     */
    public static AppActivity instance;
    /**
     * Null until connectBilling runs, and every lifecycle hook checks for null, so subclasses that
     * never connect skip billing entirely.
     */
    public BillingManager billing;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (billing != null) billing.onConfigurationChanged();
    }

    public AppActivity() {
        billing = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    /**
     * Common views setup, right after setContentView: the screen's texts are shown translated into
     * the saved app language, as ActivityMain and the dialogs do for theirs.
     */
    public final void initViews() {
        TranslationManager.translateView(getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        // Points the manager's static activity at this screen before querying purchases, so the
        // query runs against the activity now in front.
        if (billing != null) {
            BillingManager.activity = this;
            billing.queryPurchases();
        }

        // Drop the stored database config when its signature doesn't match
        final HashMap config = PrefsWriter.parse(AppSettings.getPrefs(this, "database_config"));
        // Both stored values default to an empty string, and Objects.equals also accepts null from
        // SignatureUtils; a mismatch in either value clears the whole database_config store and
        // both signature keys.
        final String signature_date = AppSettings.getPref(this, "_signature_date", "");
        final String signature = AppSettings.getPref(this, "_signature", "");
        if (!Objects.equals(signature_date, SignatureUtils.signatureDate()) || !Objects.equals(signature, SignatureUtils.signatureOf(config))) {
            AppSettings.getPrefs(this, "database_config").edit().clear().commit();
            AppSettings.getDefaultPrefs(this).edit().remove("_signature").commit();
            AppSettings.getDefaultPrefs(this).edit().remove("_signature_date").commit();
        }

        // Parsed again after the possible clear, so values match what is stored now rather than
        // the config read above.
        RemoteConfig.values = PrefsWriter.parse(AppSettings.getPrefs(this, "database_config"));

        e2.e_2 firebaseApp = e2.e_2.b();
        firebaseApp.a();
        c3.e_2 remoteConfig = ((n) firebaseApp.d.a(n.class)).c();

        j_2.a_2 settingsBuilder = new j_2.a_2();
        long fetchInterval;
        // A test period uses an interval of 10 and any other case uses 1000; the value goes into
        // the settings builder and is applied on the remote config's executor.
        if (BillingManager.isTestPeriod()) {
            fetchInterval = 10L;
        } else {
            fetchInterval = 1000L;
        }
        if (fetchInterval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchInterval
                    + " is an invalid argument");
        }
        settingsBuilder.a = fetchInterval;
        j_2 configSettings = new j_2(settingsBuilder);
        z2.j_2 applySettings = new z2.j_2(remoteConfig, 1, configSettings);
        Executor executor = remoteConfig.b;
        l_2.c(executor, applySettings);

        // Fetch and activate the remote config
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig.e;
        com.google.firebase.remoteconfig.internal.c metadata = fetchHandler.g;
        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
        long minimumInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copied so the fetch-type header is added only to this request's headers and not to the
        // handler's own map.
        HashMap headers = new HashMap<>(fetchHandler.h);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        d2.i_2 cachedConfigs = fetchHandler.e.b();
        k_2 fetchContinuation = new k_2(fetchHandler, minimumInterval, headers);
        // The chain starts from the cached configs and runs the fetch continuation, then two more
        // continuations, the second on the remote config's executor, and finally a listener
        // registered with this activity.
        cachedConfigs.f(fetchHandler.c_3, fetchContinuation).m(k2.h_2.INSTANCE, new BoundedCache(19)).m(executor, new c3.d_2(remoteConfig)).b(this, new b1.j_2(remoteConfig, 9, this));
    }

    /**
     * Creates a new BillingManager and billing client, then either reports an immediate setup
     * result or binds to the Play Store billing service; throws IllegalArgumentException if
     * BillingManager.activity is null, after the manager has already been replaced.
     */
    public final void connectBilling() {
        billing = new BillingManager(this);
        BillingManager.debugEnabled = false;
        Activity activity = BillingManager.activity;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        r0.b_2 client = new r0.b_2(true, activity, billing);
        BillingManager.billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(billing);
        r0.e_2 result;
        // Client state 1 means connecting and 3 means closed; a valid connection, a connection in
        // progress or a closed client each return a status code without binding again.
        if (client.g()) {
            x1.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = o_2.i;
        } else if (client.b == 1) {
            x1.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            result = o_2.d;
        } else if (client.b == 3) {
            x1.i_2.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            result = o_2.j;
        } else {
            // Start the connection to the Play billing service
            client.b = 1;
            i.l_2 broadcastManager = client.e;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            r_2 receiver = (r_2) broadcastManager.b;
            Context context = (Context) broadcastManager.a;
            // The flag keeps the purchase-update receiver from being registered twice when setup
            // is retried on the same client.
            if (!receiver.b) {
                context.registerReceiver((r_2) receiver.c.b, filter);
                receiver.b = true;
            }
            x1.i_2.e("BillingClient", "Starting in-app billing setup.");
            client.h = new m_2(client, setupListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(intent, 0);
            // Only the first resolved service is used, and it is bound only when it belongs to
            // com.android.vending and names a class.
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent explicitIntent = new Intent(intent);
                        explicitIntent.setComponent(component);
                        explicitIntent.putExtra("playBillingLibraryVersion", client.c);
                        // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns
                        // without calling the setup listener, which was passed to the connection
                        // object in client.h.
                        if (client.f.bindService(explicitIntent, client.h, 1)) {
                            x1.i_2.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    x1.i_2.f("BillingClient", message);
                }
            }
            // If the service can't be found or bound, the state goes from 1 back to 0 so a later
            // call can retry, and the unavailable status is reported.
            client.b = 0;
            x1.i_2.e("BillingClient", "Billing service unavailable on device.");
            result = o_2.c;
        }
        setupListener.a(result);
    }

    /**
     * Posts a toast on the UI thread of the current instance, so background threads may call it;
     * errors get the long duration. Requires instance to be non-null.
     */
    public static void showMessage(final String msg, final boolean error) {
        AppActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(AppActivity.instance, msg, error ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only ActivityMain clears instance; other subclasses leave it pointing at themselves
        // until another activity's onCreate or onResume replaces it.
        if (this instanceof ActivityMain) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (billing != null) {
            billing.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 10480, permissions count as granted only when at least one result came back
        // and every result is PERMISSION_GRANTED; an empty array shows the warning.
        if (requestCode == 10480) {
            boolean hasPermissions = (grantResults.length > 0);
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }
            if (!hasPermissions) {
                Toast.makeText(this, "Permissions not granted!", Toast.LENGTH_LONG).show();
            }
        }
        // Runs for any request code, so ActivityMain moves on to storage access after every
        // permission result, granted or not.
        if (this instanceof ActivityMain) {
            StoragePermissions.requestStorageAccess(this);
        }
    }
}
