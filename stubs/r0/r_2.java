// Stand-in for the Play Billing purchases-updated receiver (the library's BroadcastManager receiver).
package r0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver registered for the Play Store's purchase broadcasts. b says whether it is registered; c is
 * the holder it sits in. Only the Play Store sends those broadcasts and none exists here, so it
 * reports nothing.
 */
public final class r_2 extends BroadcastReceiver {
    public boolean b;
    public final i.l_2 c;

    public r_2(i.l_2 c) {
        this.c = c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
