/*
 * Replacement for Transformer of com.stx.xhb.xbanner, which no registry here serves: how XBanner's
 * pages move. Default is the plain slide.
 */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
