package cn.net.prilanor.base.network;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.net.prilanor.base.utils.network.plan1.NetStateReceiver;

/**
 * Holds the application NetworkUtils2 asks for network state, and the one NetStateReceiver that
 * init registers for connectivity broadcasts.
 */
public class NetStateManager1 {

    private static volatile NetStateManager1 instance;
    private Application application;
    private final NetStateReceiver receiver = new NetStateReceiver();

    private NetStateManager1() {
    }

    public static NetStateManager1 getDefault() {
        if (instance == null) {
            synchronized (NetStateManager1.class) {
                if (instance == null) {
                    instance = new NetStateManager1();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Hands the object's NetSubscribe methods to the receiver.
     */
    public void register(Object object) {
        receiver.register(object);
    }

    /**
     * Drops the object, e.g. a screen being destroyed, so it is neither called nor kept.
     */
    public void unregister(Object object) {
        receiver.unregister(object);
    }
}
