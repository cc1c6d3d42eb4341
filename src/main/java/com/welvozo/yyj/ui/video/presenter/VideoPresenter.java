/*
 * Sends the player screen's video requests. Each builds a Retrofit call with the user id and token
 * from UserPrefs and runs it through RequestHelper. Collect and watch results are ignored; only
 * the list query reports back to the attached TikTok3Activity.
 */
package com.welvozo.yyj.ui.video.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.welvozo.yyj.bean.resp.MyCollectResponse;
import com.welvozo.yyj.bean.resp.BaseResponse;
import com.welvozo.yyj.common.api.RetrofitServiceFactory;
import com.welvozo.yyj.common.util.RequestHelper;
import com.welvozo.yyj.common.util.UserPrefs;
import com.welvozo.yyj.ui.video.TikTok3Activity;

public class VideoPresenter extends MvpBasePresenter<TikTok3Activity> {

    /**
     * Success and failure are both dropped, so the caller learns nothing of the outcome.
     */
    public void postVideoCollect(String id) {
        RequestHelper.request(RetrofitServiceFactory.getService().postVideoCollect(UserPrefs.getUserId(), UserPrefs.getToken(), id), new RequestHelper.RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }

            @Override
            public void onError(Throwable e, String errorMessage, int errorCode) {
            }
        });
    }

    /**
     * The activity calls this once per selected page; errors are not retried.
     */
    public void postVideoWatch(String videoId) {
        RequestHelper.request(RetrofitServiceFactory.getService().postVideoWatch(UserPrefs.getUserId(), UserPrefs.getToken(), videoId), new RequestHelper.RequestCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }

            @Override
            public void onError(Throwable e, String errorMessage, int errorCode) {
            }
        });
    }

    public void qryVideoList(String typeId, int pageNum) {
        // The page number is sent as text, with the page size fixed at 20.
        RequestHelper.request(RetrofitServiceFactory.getService().qryVideoList(UserPrefs.getUserId(), UserPrefs.getToken(),typeId,String.valueOf(pageNum),"20"), new RequestHelper.RequestCallback<MyCollectResponse>() {
            @Override
            public void onSuccess(MyCollectResponse response) {
                // The result is dropped if the view has detached. On error the view gives the page
                // number back.
                if (getView() != null) getView().qryVideoListSuccess(response.getData().getList());
            }

            @Override
            public void onError(Throwable e, String errorMessage, int errorCode) {
                if (getView() != null) getView().qryVideoListFail();
            }
        });
    }
}
