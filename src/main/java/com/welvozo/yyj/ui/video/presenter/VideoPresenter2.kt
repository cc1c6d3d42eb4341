/*
 * Runs the video tab's two requests through RequestHelper and hands the answers to the attached
 * VideoFragment. view is null while no fragment is attached, so an answer that arrives then is
 * dropped.
 */
package com.welvozo.yyj.ui.video.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.MyCollectResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.video.VideoFragment

/**
 * Requests of the video tab: the labels (the house categories) and the first page of a label's
 * videos.
 */
class VideoPresenter2 : MvpBasePresenter<VideoFragment>() {

    /**
     * 查询视频分类
     */
    fun qryHouseMenu() {
        RequestHelper.request(RetrofitServiceFactory.getService().qryHouseTabs(), object : RequestHelper.RequestCallback<IdNameListResponse> {
            // A failed label request changes nothing on screen.
            override fun onError(error: Throwable, msg: String, code: Int) {

            }

            override fun onSuccess(resp: IdNameListResponse) {
                view?.qryHouseMenuSuccess(resp.data.list)
            }
        })
    }

    /**
     * 查询视频列表（第一页）
     * @param type_id 分类id
     */
    fun qryVideoList(type_id: String) {
        // Only onError dismisses this dialog and stops the refresh spinner; onSuccess passes the
        // list to qryVideoListSuccess and touches neither.
        view?.loadDialog?.show()
        // Always asks for page "1" with 20 items, sent as strings together with the stored user id
        // and token.
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryVideoList(UserPrefs.getUserId(), UserPrefs.getToken(), type_id, "1", "20"),
            object : RequestHelper.RequestCallback<MyCollectResponse> {
                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                    view?.b?.refresh?.isRefreshing = false
                }

                override fun onSuccess(resp: MyCollectResponse) {
                    view?.qryVideoListSuccess(resp.data.list)
                }
            }
        )
    }
}
