/*
 * Reads the device's connections through ConnectivityManager, using the application object from
 * NetStateManager1.getDefault() as the context, and either maps the active one to a NetType or
 * tests whether any network is connected.
 */
package cn.net.prilanor.base.utils.network.plan1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.net.prilanor.base.network.NetStateManager1;
import cn.net.prilanor.base.network.type.NetType;

public class NetworkUtils2 {

    /**
     * 获取当前网络类型
     */
    public static NetType getNetType(){

        ConnectivityManager manager = (ConnectivityManager) NetStateManager1.getDefault().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if( manager == null ){
            return NetType.NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if( info == null ){
            return NetType.NONE;
        }
        int nType = info.getType();
        // A mobile network whose extra info is "cmnet" in any letter case maps to CMNET; any other
        // mobile network, including one with empty extra info, maps to CMWAP.
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            if( !TextUtils.isEmpty(info.getExtraInfo()) && "cmnet".equals(info.getExtraInfo().toLowerCase()) )
                return NetType.CMNET;
            else
                return NetType.CMWAP;
        }else if (nType == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        // Connection types other than mobile and Wi-Fi, such as Ethernet, also report NONE.
        return NetType.NONE;
    }

    public static boolean isNetworkAvailable(){
        ConnectivityManager manager = (ConnectivityManager) NetStateManager1.getDefault().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if( manager == null )
            return false;

        // Checks every network the manager reports, not just the active one, so any single
        // connected network gives true.
        NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
        if( networkInfos != null ){
            for( NetworkInfo networkInfo: networkInfos ){
                if( networkInfo.getState() == NetworkInfo.State.CONNECTED ){
                    return true;
                }
            }
        }

        return false;
    }

}
