/*
 * Robolectric tests of the login screen and of ApiClient, run against the backend started before
 * each test. loginToken logs in through the JSON endpoint and pulls the token out with fastjson.
 * Tests use that token either to authenticate direct calls or to seed SharedPrefsUtil under
 * fcmtoken before the main screen loads. getAsync turns ApiClient's callback into a string
 * prefixed with success or failure, so assertions can compare it directly. The islogin and
 * fcmtoken preference keys are the state the app reads to decide whether a user is logged in.
 */
package com.tellelio.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tellelio.shore.model.entity.CoinContributeStatisticsVo;
import com.tellelio.shore.model.entity.IncomeListEntity;
import com.tellelio.shore.model.entity.LoginEntity;
import com.tellelio.shore.view.activity.main.MainActivity;
import com.tellelio.shore.view.activity.main.UnloginActivity;
import com.tellelio.shore.view.activity.main.UserProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ApiClient;
import app.net.SharedPrefsUtil;
import wzapi.WzApiServer;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Base URL joined to each endpoint path in direct ApiClient calls; getAsync is called with
     * bare paths instead.
     */
    private static final String API = "http://api.example:8080/wz-api";

    @Before
    public void backend() throws Exception {
        WzApiServer.start();
    }

    private static String loginToken() throws Exception {
        String body = ApiClient.getInstance().postJson(API + "/app/member/loginByWxTmp",
                "{\"inviteCode\":\"12\",\"wxCode\":\"123\"}").body().string();
        // If the response has no data, getData returns null and this line throws
        // NullPointerException, failing whichever test called it.
        return JSON.parseObject(body, LoginEntity.class).getData().getLoginToken();
    }

    @Test
    public void loginStoresTokenAndClosesAndALoggedInUserIsSentBack() throws Exception {
        UnloginActivity activity = Launch.activity(UnloginActivity.class);
        assertEquals("微信登陆", ((TextView) activity.findViewById(R.id.base_mine_title)).getText().toString());
        activity.findViewById(R.id.user).performClick();
        // Launch.started is compared with the class name of the agreement screen that the user
        // link should open.
        assertEquals(UserProtocolActivity.class.getName(), Launch.started(activity));
        activity.findViewById(R.id.login).performClick();
        // The login round trip completes after the click returns, so the stored flags are checked
        // only once isFinishing holds.
        Launch.until(activity::isFinishing);
        assertTrue(SharedPrefsUtil.getBoolean("islogin", false));
        String token = SharedPrefsUtil.getString("fcmtoken", "");
        // Only the token's length, 36, is asserted, not its content.
        assertEquals(36, token.length());
        // A new login screen opened while islogin is true finishes itself at once.
        assertTrue(Launch.activity(UnloginActivity.class).isFinishing());
    }

    @Test
    public void backClosesTheLoginScreen() {
        UnloginActivity activity = Launch.activity(UnloginActivity.class);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.base_mine_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void masterPageShowsTheLoggedInMembersStatistics() throws Exception {
        // Seeding the token and the islogin flag before launch makes the master page ask for this
        // member's statistics.
        SharedPrefsUtil.putString("fcmtoken", loginToken());
        SharedPrefsUtil.putBoolean("islogin", true);
        MainActivity activity = Launch.main();
        TextView sum = activity.findViewById(R.id.master_sumCoin);
        // 115 and the four values below are what the backend returns for the member from
        // loginToken.
        Launch.until(() -> sum.getText().toString().equals("115"));
        int[] ids = {R.id.master_countLevelOne, R.id.master_shareCoinByLevelOne, R.id.master_todayCoin, R.id.master_yesterdayCoin};
        String[] expected = {"2", "102", "47", "28"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void masterPageAsksNothingWhenNotLoggedIn() throws Exception {
        SharedPrefsUtil.putString("fcmtoken", loginToken());
        MainActivity activity = Launch.main();
        // With islogin unset, sleeping and then idling the main looper gives any stray request
        // time to land; the sum must stay at its initial 0.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((TextView) activity.findViewById(R.id.master_sumCoin)).getText().toString());
    }

    @Test
    public void tokenGoesInItsHeaderAndAnUnknownOneReachesOnFailure() throws Exception {
        String body = ApiClient.getInstance().postJsonWithToken(API + "/app/coin/contribute/record/statistics", "{}",
                loginToken()).body().string();
        assertEquals(115, JSON.parseObject(body, CoinContributeStatisticsVo.class).getData().getSumCoin());

        // getAsync takes no token argument, so the stored fcmtoken set here is the one the request
        // is expected to send, and it is answered Unauthorized.
        SharedPrefsUtil.putString("fcmtoken", "expired");
        assertEquals("failure: Unauthorized", getAsync("/app/coin/contribute/record/statistics", null));
    }

    /** What getAsync hands its callback, marked success or failure. */
    private static String getAsync(String url, Map<String, Object> params) throws Exception {
        // Written inside the callback and read by the test once Launch.until sees it non-null.
        AtomicReference<String> result = new AtomicReference<>();
        ApiClient.getInstance().getAsync(url, params, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                result.set("success: " + response);
            }

            @Override
            public void onFailure(String flag) {
                result.set("failure: " + flag);
            }
        });
        Launch.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void asyncGetSendsItsParametersAndABrokenConnectionReachesOnFailure() throws Exception {
        String videos = getAsync("/app/article/findPage", Map.of("type", "shipin"));
        // Only the payload after the success prefix is parsed, and four entries are expected for
        // the video type.
        assertEquals(4, JSON.parseObject(videos.substring("success: ".length()), IncomeListEntity.class).getData().getList().size());
        // The backend drops the connection on a page size it can't take.
        assertTrue(getAsync("/app/article/findPage", Map.of("pageSize", -1)).startsWith("failure: "));
    }
}
