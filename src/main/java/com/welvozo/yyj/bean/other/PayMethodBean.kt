/*
 * Data holder for one payment option: icon resource, display name, fee percentage.
 */
package com.welvozo.yyj.bean.other

data class PayMethodBean(var icon: Int, var name: String, var feePercent: Double)
