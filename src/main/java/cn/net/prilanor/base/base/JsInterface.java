/*
 * Marker type for objects exposed to page JavaScript by the web activity.
 */
package cn.net.prilanor.base.base;

public interface JsInterface {
}
