package cn.net.prilanor.base.statusbar

import org.junit.Assert.assertEquals
import org.junit.Test

class Md5UtilTest {
    @Test
    fun givesLowercaseHexWithLeadingZeros() {
        // the digest's second byte is 0x01, written "01"
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.getMD5("abc"))
    }
}
