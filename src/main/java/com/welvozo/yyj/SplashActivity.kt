/*
 * Launch screen that draws under the status bar and display cutout, then asks for camera, storage
 * and fine location permissions through PermissionX. A reason dialog is shown before the request,
 * and a settings dialog when a denied permission has to be granted from system settings. If all
 * four are granted, MainActivity opens after a half-second delay and the splash closes; otherwise
 * the splash just finishes.
 */
package com.welvozo.yyj

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.jaeger.library.StatusBarUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback

class SplashActivity : AppCompatActivity() {

    //权限解释
    private val explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
        val message = "需要您同意以下权限才能正常使用"
        // The dialog lists only the permissions that are still denied.
        scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
    }

    //二次申请权限
    private val forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
        val message = "为了保证功能正常，请同意后续权限申请"
        scope.showForwardToSettingsDialog(deniedList, message, "我已明白")
    }

    private fun requestPermissions() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // 申请权限前先说明理由
            .explainReasonBeforeRequest()
            .onExplainRequestReason(explainReasonCallback)
            // 需要去设置里打开权限时会回调
            .onForwardToSettings(forwardToSettingsCallback)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    //跳转主页
                    navigateToMain()
                } else {
                    //退出app
                    finish()
                }
            }
    }

    /**
     * Starting MainActivity before finishing removes the splash from the back stack, so back from
     * the main screen does not return here.
     */
    private fun navigateToMain(){
        val intent = Intent(this, MainActivity::class.java)
        Handler().postDelayed({
            startActivity(intent)
            finish()
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // 设置状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // The cutout mode field exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back to the window applies the changed cutout mode.
            window.attributes = lp
        }
        // 申请权限
        requestPermissions()
    }
}
