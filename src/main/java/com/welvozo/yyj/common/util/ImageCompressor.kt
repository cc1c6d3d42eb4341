/*
 * Compresses one image path with Luban into the external cache directory, passes paths through the
 * filter below first, and hands each compressed file to a CompressCallback.
 */
package com.welvozo.yyj.common.util

import android.content.Context
import android.text.TextUtils
import java.io.File
import java.util.Locale
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object ImageCompressor {

    fun compress(context: Context, path: String?, file: File? = null, listener: CompressCallback) {
        // ignoreBy(200) leaves images smaller than 200 KB uncompressed.
        val builder = Luban.with(context).load(path).ignoreBy(200)
        builder.setTargetDir(context.externalCacheDir?.absolutePath).filter(CompressFilter)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(index: Int, compressedFile: File) {
                    listener.onSuccess(compressedFile)
                }

                // Errors are swallowed, so on failure the callback is never called.
                override fun onError(index: Int, e: Throwable) {}
            }).launch()
    }

    // Skips empty paths, GIFs and MP4 videos
    private object CompressFilter : CompressionPredicate {
        /**
         * Extensions are compared in lowercase, so "IMG.GIF" becomes "img.gif" and is skipped.
         */
        override fun apply(path: String?): Boolean =
            !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault()).endsWith(".gif") && !path.lowercase(Locale.getDefault())
                .endsWith(".mp4")
    }
}
