/*
 * Static logging entry points at four levels, each in a plain and a tagged form, all guarded by
 * one shared flag.
 */
package cn.net.prilanor.base.statusbar;

// Logging facade; all output is currently suppressed.
public class Logger {
    /**
     * Public and static, so any code can switch every logging method on or off at once.
     */
    public static boolean enabled = true;

    public static void d(String message) {
        if (enabled) {
        }
    }

    public static void e(String message) {
        if (enabled) {
        }
    }

    public static void i(String message) {
        if (enabled) {
        }
    }

    public static void v(String message) {
        if (enabled) {
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
        }
    }

    public static void e(String tag, String message) {
        if (enabled) {
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
        }
    }

    public static void v(String tag, String message) {
        if (enabled) {
        }
    }
}
