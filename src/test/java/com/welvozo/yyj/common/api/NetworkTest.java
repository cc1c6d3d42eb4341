package com.welvozo.yyj.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvozo.stub.ApiStub;
import com.welvozo.yyj.StubApi;
import com.welvozo.yyj.bean.resp.BaseResponse;
import com.welvozo.yyj.bean.resp.IdNameListResponse;
import com.welvozo.yyj.bean.resp.LoginResponse;
import com.welvozo.yyj.bean.resp.UserInfoResponse;
import com.welvozo.yyj.bean.resp.VersionResponse;
import com.welvozo.yyj.common.service.ApiService;
import com.welvozo.yyj.common.util.RequestHelper;

import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's RetrofitServiceFactory, OkHttpClientHolder and RequestHelper against the API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private ApiStub stub;
    private ApiService api;

    /**
     * Records whichever callback fires; done flips on both paths so the wait ends on success and
     * on error alike, and resp stays null after an error.
     */
    static class Result<T> implements RequestHelper.RequestCallback<T> {
        T resp;
        String msg;
        int code;
        boolean done;

        @Override
        public void onSuccess(T resp) {
            this.resp = resp;
            done = true;
        }

        @Override
        public void onError(Throwable error, String msg, int code) {
            this.msg = msg;
            this.code = code;
            done = true;
        }
    }

    private static <T extends BaseResponse> Result<T> call(Single<T> single) {
        Result<T> result = new Result<>();
        RequestHelper.request(single, result);
        // RequestHelper answers asynchronously, so without this wait for a callback the assertions
        // would race it.
        StubApi.await(() -> result.done);
        return result;
    }

    @Before
    public void setUp() {
        stub = StubApi.fresh();
        api = RetrofitServiceFactory.getService();
    }

    @Test
    public void refusalsReachOnErrorWithTheServersMessageAndCode() {
        call(api.sendVCode("13800000002", "1700000000", "sign"));
        // Appending a digit to the real code guarantees a mismatch.
        Result<LoginResponse> wrongCode = call(api.codeLogin("13800000002", StubApi.smsCode("13800000002") + "0"));
        assertNull(wrongCode.resp);
        assertEquals("验证码错误", wrongCode.msg);
        assertEquals(400, wrongCode.code);

        Result<UserInfoResponse> badToken = call(api.qryMineInfo("10001", "not-the-token"));
        assertNull(badToken.resp);
        assertEquals("登录已失效，请重新登录", badToken.msg);
        assertEquals(401, badToken.code);
    }

    @Test
    public void offlineAnswersComeFromTheCacheOnly() {
        assertEquals("新房", call(api.qryHouseTabs()).resp.getData().getList().get(0).getName());
        stub.db.getAsJsonArray("house_tabs").get(0).getAsJsonObject().addProperty("name", "改名");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();

        shadowOf(cm).setActiveNetworkInfo(null);
        Result<IdNameListResponse> cached = call(api.qryHouseTabs());
        assertEquals("新房", cached.resp.getData().getList().get(0).getName());
        Result<VersionResponse> neverFetched = call(api.qryVersion("ios"));
        assertNull(neverFetched.resp);
        assertEquals(504, neverFetched.code);

        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals("改名", call(api.qryHouseTabs()).resp.getData().getList().get(0).getName());
    }
}
