package cn.net.prilanor.base.config;

/**
 * Debug switch; off by default, so release behaviour (no request logging) applies.
 */
public class DebugConfig {

    public static boolean isDebug = false;
}
