// Stand-in for the Play Billing service connection (BillingServiceConnection).
package r0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection handed to bindService. No Play Store billing service exists here, so should a bind
 * ever connect, setup still ends BILLING_UNAVAILABLE and the client stays disconnected.
 */
public final class m_2 implements ServiceConnection {
    public final b_2 a;
    public final c b;

    public m_2(b_2 client, c listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.b = 0;
        b.a(o_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
