/*
 * Asks for storage permissions and, in the same call, starts a download of an APK into the
 * activity's external cache, shown through a custom prompt dialog. The companion keeps one
 * instance, built on first use, and later context arguments are ignored. showDownloadDialog wires
 * PermissionX callbacks for the reason and settings dialogs and a result listener, then configures
 * the AllenVersionChecker builder and runs it. When forceUpdate is true, a denied permission or
 * the checker's force-update signal finishes the passed activity.
 */
package com.welvozo.yyj.common.util

import android.Manifest
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener
import java.io.File

class AppUpdater private constructor(context: Context) {
    companion object {
        private var instance: AppUpdater? = null
        fun getInstance(context: Context): AppUpdater {
            if (instance == null) {
                instance = AppUpdater(context)
            }
            return instance!!
        }
    }

    private val applicationContext = context.applicationContext
    private val apkName = "shopping"
    fun showDownloadDialog(activity: FragmentActivity, url: String?, version: String, content: String, forceUpdate: Boolean) {
        com.permissionx.guolindev.PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason(ExplainReasonListener)
            .onForwardToSettings(ForwardToSettingsListener)
            .request(PermissionResultListener(forceUpdate, activity))
        // The UIData carries the URL, title and content; the same content string is also handed to
        // the custom dialog below.
        val builder = AllenVersionChecker
            .getInstance()
            .downloadOnly(
                UIData.create()
                    .setDownloadUrl(url) //设置下载地址
                    .setTitle("更新提示")//设置标题
                    .setContent(content)//设置内容
            )
        // Throws if externalCacheDir is null; the APK is written to that directory, with a
        // trailing separator, under the name held in apkName, and setForceRedownload(true)
        // downloads it again even if a file is already there.
        builder.setDownloadAPKPath("${activity.externalCacheDir!!.absolutePath}${File.separator}")
            .setApkName(apkName)
            .setSilentDownload(false)
            .setDirectDownload(false)
            .setShowNotification(true)
            .setShowDownloadingDialog(true)
            .setShowDownloadFailDialog(true)
            .setForceRedownload(true)
        // Only forced updates get this listener, and it finishes the activity passed in, not the
        // stored application context.
        if (forceUpdate){
            builder.setForceUpdateListener(ForceUpdateExitListener(activity))
        }
        builder.setCustomVersionDialogListener(CustomDialogProvider(version,content,forceUpdate))
        // Runs straight after the permission request is issued and does not wait for its result.
        builder.executeMission(activity)
    }

    private object ExplainReasonListener : com.permissionx.guolindev.callback.ExplainReasonCallback {
        override fun onExplainReason(
            scope: com.permissionx.guolindev.request.ExplainScope,
            deniedList: List<String>
        ) {
            scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
        }
    }

    private object ForwardToSettingsListener : com.permissionx.guolindev.callback.ForwardToSettingsCallback {
        override fun onForwardToSettings(
            forwardScope: com.permissionx.guolindev.request.ForwardScope,
            deniedList: List<String>
        ) {
            forwardScope.showForwardToSettingsDialog(
                deniedList,
                "为了保证功能正常，请同意后续权限申请",
                "我已明白"
            )
        }
    }

    private class ForceUpdateExitListener(private val activity: FragmentActivity): ForceUpdateListener {
        override fun onShouldForceUpdate() {
            activity.finish()
        }

    }

    private class CustomDialogProvider(
        private val version: String,
        private val content: String,
        private val forceUpdate: Boolean,
    ): CustomVersionDialogListener {
        override fun getCustomVersionDialog(
            context: Context?,
            versionBundle: UIData?,
        ): Dialog {
            // Throws if the library passes a null context; the dialog is built from the values
            // given to showDownloadDialog, and versionBundle is not read.
            return TipDialog(context!!, version, content,forceUpdate)
        }

    }

    private class PermissionResultListener(
        private val isForceUpdate: Boolean,
        private val activity: FragmentActivity
    ) :
        com.permissionx.guolindev.callback.RequestCallback {
        override fun onResult(
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // A partial grant counts as a denial, and for an optional update the result is ignored
            // while the download flow goes on.
            if (!allGranted && isForceUpdate) {
                activity.finish()
            }
        }
    }
}
