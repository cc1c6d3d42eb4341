/*
 * Drives MyInfoActivity's avatar change and profile load. postFile compresses the chosen image
 * with ImageCompressor, uploads the compressed file through FileTransferHelper and hands the
 * returned file_url to the view. postUpdateInfo sends a headimg value with the stored credentials,
 * and qryMineInfo reloads the profile. Within postFile, the loading dialog it opens is dismissed
 * only when the upload reports an error.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.blankj.utilcode.util.ToastUtils
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.bean.resp.FileUploadResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.FileTransferHelper
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.CompressCallback
import com.welvozo.yyj.common.util.ImageCompressor
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MyInfoActivity
import java.io.File

class MyInfoPresenter : MvpBasePresenter<MyInfoActivity>() {
    fun postFile(filePath: String?) {
        view?.loadDialog?.show()

        ImageCompressor.compress(view!!.applicationContext, filePath,
            listener = object : CompressCallback {
                override fun onSuccess(file: File) {
                    FileTransferHelper.uploadFile(file, object : FileTransferHelper.SuccessCallback {

                        override fun onSuccess(fileUploadResponse: FileUploadResponse) {
                            view?.postFileSuccess(fileUploadResponse.data.file_url)
                        }

                        override fun onError(message: String?) {
                            // The message is concatenated as it is, so a null message shows as the
                            // text null after the prefix.
                            ToastUtils.showShort("文件上传失败：" + message)
                            view?.loadDialog?.dismiss()
                        }
                    })
                }
            })
    }

    fun postUpdateInfo(headimg: String) {
        val single = RetrofitServiceFactory.getService().postUpdateInfo(
            UserPrefs.getUserId(),
            UserPrefs.getToken(), "", headimg
        )
        // UpdateInfoCallback is a nested class, not an inner one, so it holds no reference to this
        // presenter and cannot reach the view or the dialog.
        RequestHelper.request(single, UpdateInfoCallback())
    }


    /**
     * This follows the same flow as the other qryMineInfo methods: the dialog is shown, then
     * dismissed on either reply, and the profile is passed to the view only on success.
     */
    fun qryMineInfo() {
        view?.loadDialog?.show()
        RequestHelper.request(RetrofitServiceFactory.getService().qryMineInfo(
            UserPrefs.getUserId(),
            UserPrefs.getToken()
        ), object : RequestHelper.RequestCallback<UserInfoResponse> {
            override fun onSuccess(resp: UserInfoResponse) {
                view?.loadDialog?.dismiss()
                view?.qryMineInfoSuccess(resp.data)
            }

            override fun onError(error: Throwable, msg: String, errorCode: Int) {
                view?.loadDialog?.dismiss()
            }
        })
    }

    // The result of the profile update is ignored.
    private class UpdateInfoCallback : RequestHelper.RequestCallback<BaseResponse> {
        override fun onSuccess(resp: BaseResponse) {
        }

        override fun onError(error: Throwable, msg: String, errorCode: Int) {
        }
    }
}
