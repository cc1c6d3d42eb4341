package cn.net.prilanor.base.network.info;

import java.lang.reflect.Method;

import cn.net.prilanor.base.network.type.NetType;

/**
 * One NetSubscribe method: its parameter type, the network type it listens for and the method.
 */
public class NetMethodInfo {

    private Class<?> type;
    private NetType netType;
    private Method method;

    public NetMethodInfo(Class<?> type, NetType netType, Method method) {
        this.type = type;
        this.netType = netType;
        this.method = method;
    }

    public Class<?> getType() {
        return type;
    }

    public NetType getNetType() {
        return netType;
    }

    public Method getMethod() {
        return method;
    }
}
