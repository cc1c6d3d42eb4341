/*
 * Tracks network changes and forwards them to subscriber objects by reflection. register scans an
 * object's class once for NetSubscribe methods and stores them in a map; on each connectivity
 * broadcast onReceive reads the new NetType, and dispatchNetState calls every stored method whose
 * parameter type and subscribed type accept it. unregister removes the object, after which it gets
 * no calls.
 */
package cn.net.prilanor.base.utils.network.plan1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.net.prilanor.base.network.subscribe.NetSubscribe;
import cn.net.prilanor.base.network.info.NetMethodInfo;
import cn.net.prilanor.base.network.type.NetType;

public class NetStateReceiver extends BroadcastReceiver {

    private NetType currentNetType = NetType.NONE;
    /**
     * Keyed by the registered object itself, so its equals and hashCode decide what counts as the
     * same subscriber. Holds each object strongly until unregister drops it.
     */
    private Map<Object, List<NetMethodInfo>> methodManagers = new HashMap<>();

    /**
     * 查找  Object 对象中所有带有 NetSubscribe 注解的方法
     */
    private List<NetMethodInfo> findAnnotatedMethods(Object object){
        List<NetMethodInfo> methodInfos = new ArrayList<>();
        // getDeclaredMethods covers only the object's own class, so annotated methods declared in
        // a superclass are not found.
        Method[] methods = object.getClass().getDeclaredMethods();
        for( Method method: methods ){
            NetSubscribe subscribe = method.getAnnotation(NetSubscribe.class);
            if( subscribe == null ){
                continue;
            }
            //判断传参个数
            Class<?>[] parameterTypes = method.getParameterTypes();
            if( parameterTypes.length != 1 ){
                // Thrown during register before anything is stored, so a bad signature fails at
                // registration rather than at dispatch.
                throw new RuntimeException(method.getName()+" 方法的参数有且只有一个");
            }
            NetMethodInfo methodInfo = new NetMethodInfo(parameterTypes[0], subscribe.netType(), method);
            methodInfos.add(methodInfo);
        }
        return methodInfos;
    }

    private void invokeMethod(NetMethodInfo methodInfo, Object object, NetType netType){
        try {
            // Errors from the call or from the subscriber's own code are printed and swallowed, so
            // one failing method does not stop dispatch to the rest.
            methodInfo.getMethod().invoke(object, netType);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private void dispatchNetState(NetType netType){
        if( methodManagers.isEmpty() ){
            return;
        }
        Set<Object> keys = methodManagers.keySet();
        for( Object key:keys ){
            List<NetMethodInfo> methodInfos = methodManagers.get(key);
            if( methodInfos != null ){
                for( NetMethodInfo methodInfo: methodInfos ){
                    // The parameter type must accept a NetType, such as NetType or Object; a
                    // method taking any other type is skipped without a call.
                    if( methodInfo.getType().isAssignableFrom(netType.getClass())){
                        //判断 网络类型
                        switch ( methodInfo.getNetType() ){
                            case AUTO:
                                invokeMethod(methodInfo, key, netType);
                                break;
                            case WIFI:
                                if( netType == NetType.WIFI || netType == NetType.NONE ){
                                    invokeMethod(methodInfo, key, netType);
                                }
                                break;
                            case CMNET:
                            case CMWAP:
                                if( netType == NetType.CMNET || netType == NetType.CMWAP || netType == NetType.NONE ){
                                    invokeMethod(methodInfo, key, netType);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if( intent != null && intent.getAction() != null ){
            // Only connectivity broadcasts update currentNetType; any other action delivered here
            // is ignored.
            if( intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION) ){
                currentNetType = NetworkUtils2.getNetType();
                dispatchNetState(currentNetType);
            }
        }
    }

    public void register(Object object){
        List<NetMethodInfo> methodInfos = methodManagers.get(object);
        // Registering an equal object again keeps its first scan and adds nothing.
        if( methodInfos == null ){
            methodInfos = findAnnotatedMethods(object);
            methodManagers.put(object, methodInfos);
        }
    }

    public void unregister(Object object){
        methodManagers.remove(object);
    }

}
