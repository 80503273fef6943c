/*
 * Turns the vendor Ethernet broadcasts for physical link up/down and Ethernet open/close into
 * GlobalEvent codes and posts them as sticky EventBus events. The constructor registers the
 * receiver at once on the context it is given. unregisterEthernetReceiver later removes it from
 * that same context. Link up/down broadcasts also record the latest action in the static
 * ETHERNET_TYPE.
 */
package com.talrarex.jyjsetting.networksetting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class EthernetReceiver extends BroadcastReceiver {
    private static final String TAG = "EthernetReceiver";
    public static final String EVENT_PHY_LINK_UP = "com.talrarex.intent.EVENT_LINK_UP";
    public static final String EVENT_PHY_LINK_DOWN = "com.talrarex.intent.EVENT_LINK_DOWN";
    public static final String EVENT_ETHERNET_OPEN = "com.talrarex.intent.EVENT_ETHERNET_OPEN";
    public static final String EVENT_ETHERNET_CLOSE = "com.talrarex.intent.EVENT_ETHERNET_CLOSE";
    /**
     * Last physical link action seen by any instance, either EVENT_PHY_LINK_UP or
     * EVENT_PHY_LINK_DOWN; it is null until the first such broadcast, and open/close broadcasts
     * leave it unchanged.
     */
    public static String ETHERNET_TYPE;
    private Context mContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        GlobalEvent globalEvent = null;
        String action = intent.getAction();
        LogUtils.d(TAG, "onReceive action=" + action);
        if (action == null){
            return;
        }
        switch (action) {
            case EVENT_PHY_LINK_UP:
                ETHERNET_TYPE = EVENT_PHY_LINK_UP;
                globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_PHY_LINK_UP);
                break;
            case EVENT_PHY_LINK_DOWN:
                ETHERNET_TYPE = EVENT_PHY_LINK_DOWN;
                globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_PHY_LINK_DOWN);
                break;
            case EVENT_ETHERNET_OPEN:
                globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_ETHERNET_OPEN);
                break;
            case EVENT_ETHERNET_CLOSE:
                globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_ETHERNET_CLOSE);
                break;
        }
        if (globalEvent != null) {
            // Any action outside the four cases leaves globalEvent null, so nothing is posted.
            EventBus.getDefault().postSticky(globalEvent);
        }
    }

    public EthernetReceiver(Context context) {
        this.mContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(EVENT_PHY_LINK_UP);
        filter.addAction(EVENT_PHY_LINK_DOWN);
        filter.addAction(EVENT_ETHERNET_OPEN);
        filter.addAction(EVENT_ETHERNET_CLOSE);
        // Registration happens inside the constructor, so each new instance needs exactly one
        // unregisterEthernetReceiver call, and two live instances post every event twice.
        context.registerReceiver(this, filter);

    }

    public void unregisterEthernetReceiver() {
        // Android throws IllegalArgumentException if this receiver is no longer registered, for
        // example on a second call.
        mContext.unregisterReceiver(this);
    }
}
