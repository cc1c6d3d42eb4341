/*
 * Checks that a connectivity broadcast reaches the @NetSubscribe methods of a subscriber
 * registered with NetStateManager1, with the network type read from ConnectivityManager. It also
 * checks that unregistering stops these calls. Each connect call sets the reported network and
 * delivers the broadcast before the asserts run.
 */
package cn.net.prilanor.base.utils.network.plan1

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import cn.net.prilanor.base.network.NetStateManager1
import cn.net.prilanor.base.network.subscribe.NetSubscribe
import cn.net.prilanor.base.network.type.NetType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetStateReceiverTest {
    /**
     * Records each call it receives: onAny has no netType filter, while onWifi takes only
     * NetType.WIFI.
     */
    class Subscriber {
        val any = mutableListOf<NetType>()
        val wifi = mutableListOf<NetType>()

        @NetSubscribe
        fun onAny(type: NetType) { any += type }

        @NetSubscribe(netType = NetType.WIFI)
        fun onWifi(type: NetType) { wifi += type }
    }

    private fun connect(app: Application, type: Int) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The shadow reports this network as the active, connected one; type is a
        // ConnectivityManager TYPE_ constant.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast is delivered on the paused main looper, so idling it runs the receiver
        // before the caller's asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectivityBroadcastCallsSubscribersWithTheReportedType() {
        val app = RuntimeEnvironment.getApplication()
        val subscriber = Subscriber()
        NetStateManager1.getDefault().register(subscriber)

        connect(app, ConnectivityManager.TYPE_MOBILE)
        // A mobile connection is reported as NetType.CMWAP, and the WIFI-only method is not
        // called.
        assertEquals(listOf(NetType.CMWAP), subscriber.any)
        assertEquals(emptyList<NetType>(), subscriber.wifi)

        connect(app, ConnectivityManager.TYPE_WIFI)
        assertEquals(listOf(NetType.CMWAP, NetType.WIFI), subscriber.any)
        assertEquals(listOf(NetType.WIFI), subscriber.wifi)

        // once unregistered, e.g. at its screen's end, it hears nothing more
        NetStateManager1.getDefault().unregister(subscriber)
        connect(app, ConnectivityManager.TYPE_MOBILE)
        // Still only the two earlier types: the mobile broadcast sent after unregister reached
        // neither method.
        assertEquals(listOf(NetType.CMWAP, NetType.WIFI), subscriber.any)
    }
}
