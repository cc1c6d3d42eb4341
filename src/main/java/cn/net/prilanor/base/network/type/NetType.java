package cn.net.prilanor.base.network.type;

/**
 * Network types reported by NetworkUtils2. AUTO is only a subscription filter meaning any type.
 */
public enum NetType {
    AUTO,
    WIFI,
    CMNET,
    CMWAP,
    NONE
}
