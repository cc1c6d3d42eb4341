/*
 * Receives the compressed image file from ImageCompressor when compression succeeds.
 */
package com.welvozo.yyj.common.util

import java.io.File

interface CompressCallback {
    fun onSuccess(file: File)
}
