/*
 * Checks the app's secondary screens in Robolectric: article details, image viewer, withdrawal,
 * how-to-earn answers, contacts, settings, policy pages, titled screens and the WeChat login
 * response. Each test starts a screen through Launch or an explicit intent with extras, then
 * checks texts, visibilities, WebView loads, started activities, dialogs, the clipboard and
 * toasts. The WeChat test builds a response with the SDK's own send call and hands the resulting
 * intent to WXEntryActivity. A launcher activity started before it receives the login intent that
 * WXEntryActivity sends on success.
 */
package com.tellelio.shore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelio.shore.view.activity.main.IncomeDetailsActivity;
import com.tellelio.shore.view.activity.main.MainActivity;
import com.tellelio.shore.view.activity.main.ProtocolActivity;
import com.tellelio.shore.view.activity.main.ShowImgActivity;
import com.tellelio.shore.view.activity.main.UserProtocolActivity;
import com.tellelio.shore.view.activity.main.ZFBActivity;
import com.tellelio.shore.view.activity.mine.CallMeActivity;
import com.tellelio.shore.view.activity.mine.EarningsActivity;
import com.tellelio.shore.view.activity.mine.InviteActivity;
import com.tellelio.shore.view.activity.mine.MasterActivity;
import com.tellelio.shore.view.activity.mine.RecordActivity;
import com.tellelio.shore.view.activity.mine.SettingActivity;
import com.tellelio.shore.view.activity.mine.WithdrawActivity;
import com.tellelio.shore.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.net.SharedPrefsUtil;
import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read, and this throws if nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The view that the layout's android:onClick names, the first child of the screen's root. */
    private static View rootChild(Activity activity, int index) {
        // The path runs from the content frame to the inflated layout root, then to its child at
        // index.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    private static IncomeDetailsActivity details(Intent extras) {
        // setClass keeps the extras already set and adds only the target component.
        extras.setClass(RuntimeEnvironment.getApplication(), IncomeDetailsActivity.class);
        return Robolectric.buildActivity(IncomeDetailsActivity.class, extras).setup().get();
    }

    @Test
    public void articleWithContentShowsItAsHtmlAndBackCloses() {
        // With "content" set, the HTML goes into a body element of the loaded data and the player
        // stays hidden.
        IncomeDetailsActivity activity = details(new Intent().putExtra("content", "<p>正文</p>"));
        WebView web = activity.findViewById(R.id.income_details_webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<body><p>正文</p></body>"));
        assertEquals(View.GONE, activity.findViewById(R.id.income_details_ll_player).getVisibility());
        // The root's first child is the back view, and clicking it finishes the screen.
        rootChild(activity, 0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleWithoutContentShowsThePlayerAndTheBackKeyCloses() {
        // Without "content", the WebView is hidden and the player shows the title and video URL
        // from the extras.
        IncomeDetailsActivity activity = details(new Intent().putExtra("title", "视频").putExtra("pic", "http://img.example/1.jpg")
                .putExtra("videourl", "http://video.example/1.mp4"));
        assertEquals(View.GONE, activity.findViewById(R.id.income_details_webview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.income_details_ll_player).getVisibility());
        assertEquals("视频", text(activity, R.id.income_details_ll_player_title));
        JZVideoPlayerStandard player = activity.findViewById(R.id.income_details_ll_player_videoplayer);
        assertEquals("http://video.example/1.mp4", player.getCurrentUrl());
        assertEquals("视频", player.titleTextView.getText().toString());
        // The system back key also finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showImagesMarksOnlyTheTappedOneAndShowsItLarge() throws Exception {
        ShowImgActivity activity = Launch.activity(ShowImgActivity.class);
        RecyclerView strip = activity.findViewById(R.id.show_img_rv);
        // The strip scrolls horizontally and holds seven images.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) strip.getLayoutManager()).getOrientation());
        assertEquals(7, strip.getAdapter().getItemCount());
        ImageView large = activity.findViewById(R.id.show_image);
        // The large image arrives from another thread, so the test polls until a drawable is set.
        Launch.until(() -> large.getDrawable() != null);
        Drawable first = large.getDrawable();
        strip.getChildAt(2).performClick();
        // After tapping item 2, the test waits for a drawable other than the first one, so the
        // large image has really changed.
        Launch.until(() -> large.getDrawable() != null && large.getDrawable() != first);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Only the tapped item's mark is visible, and every other laid-out item hides it.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, strip.getChildAt(i).findViewById(R.id.item_show_img).getVisibility());
        }
        rootChild(activity, 0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawShowsSixAmountsInThreeColumnsAndJumpsToAlipay() {
        WithdrawActivity activity = Launch.activity(WithdrawActivity.class);
        RecyclerView amounts = activity.findViewById(R.id.withdraw_rv);
        // Six amounts in three columns make two rows, read here by child index.
        assertEquals(3, ((GridLayoutManager) amounts.getLayoutManager()).getSpanCount());
        String[] expected = {"10元", "20元", "50元", "100元", "200元", "500元"};
        assertEquals(6, amounts.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], ((TextView) amounts.getChildAt(i)).getText().toString());
        }
        // The rule text starts with its first numbered rule.
        assertTrue(text(activity, R.id.focuse_obj).startsWith("1、每人每天限提现一次"));
        // The root's child at index 3 opens ZFBActivity.
        rootChild(activity, 3).performClick();
        assertEquals(ZFBActivity.class.getName(), Launch.started(activity));
    }

    @Test
    public void howToEarnOpensAnswersForQuestionsOnlyAndCopiesTheServiceNumber() {
        InviteActivity activity = Launch.activity(InviteActivity.class);
        assertEquals("如何赚钱", text(activity, R.id.base_mine_title));
        RecyclerView questions = activity.findViewById(R.id.how_income_rv);
        // All 23 rows are laid out at once, so child indexes match adapter positions.
        assertEquals(23, questions.getChildCount());
        View heading = questions.getChildAt(0);
        View question = questions.getChildAt(1);
        // Row 0 is a heading, which shows its title and hides the question part, while row 1 is a
        // question with the reverse.
        assertEquals(View.VISIBLE, heading.findViewById(R.id.item_how_income_title).getVisibility());
        assertEquals(View.GONE, heading.findViewById(R.id.item_ll_how_income).getVisibility());
        assertEquals(View.GONE, question.findViewById(R.id.item_how_income_title).getVisibility());
        assertEquals(View.VISIBLE, question.findViewById(R.id.item_ll_how_income).getVisibility());

        heading.performClick();
        // A heading click creates no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        question.performClick();
        // A question opens a dialog with its title and answer, and the answer text takes no
        // clicks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("壁咚这个软件怎么赚钱？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().startsWith("壁咚是一款"));
        assertFalse(dialog.findViewById(R.id.dialog_content).hasOnClickListeners());
        // The clear button dismisses the dialog.
        dialog.findViewById(R.id.dialog_clear).performClick();
        assertFalse(dialog.isShowing());

        // The last row opens the contact dialog, where tapping the content copies the service
        // number and shows a toast.
        questions.getChildAt(questions.getChildCount() - 1).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("联系客服？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_content).performClick();
        assertEquals("123456789", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactRowsCopyTheirNumberAndShowTheVersion() {
        CallMeActivity activity = Launch.activity(CallMeActivity.class);
        // The version line shows the app's version after its label.
        assertEquals("当前版本: 1.0.0", text(activity, R.id.current_version));
        RecyclerView rows = activity.findViewById(R.id.callme_rv);
        // Two contact rows exist, and the copy button of the second copies its number.
        assertEquals(2, rows.getChildCount());
        assertEquals("商务经理: ", ((TextView) rows.getChildAt(1).findViewById(R.id.item_call_me_qqtitle)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.item_call_me_copy).performClick();
        assertEquals("123456789", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenPoliciesAndContactAndClearTheCache() throws Exception {
        SettingActivity activity = Launch.activity(SettingActivity.class);
        int[] rows = {R.id.setting_protocol, R.id.user, R.id.setting_callme};
        Class<?>[] screens = {ProtocolActivity.class, UserProtocolActivity.class, CallMeActivity.class};
        // The three rows open the privacy policy, the user agreement and the contact screen, in
        // that order.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), Launch.started(activity));
        }
        // A file placed in the Glide cache folder shows that clearing reaches into that folder.
        File cached = new File(new File(activity.getCacheDir(), "glide"), "image.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        // Clearing deletes the file and shows a success toast.
        activity.findViewById(R.id.setting_clear).performClick();
        assertFalse(cached.exists());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyScreensLoadThePolicyPageAndClose() {
        Class<?>[] screens = {ProtocolActivity.class, UserProtocolActivity.class};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            Activity activity = Launch.activity(screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], text(activity, R.id.base_mine_title));
            // Both policy screens load the same page URL and differ only in title.
            assertEquals("http://www.app-host.example/privacy.html", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
            activity.findViewById(R.id.base_mine_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void titledScreensShowTheirTitleAndClose() {
        Class<?>[] screens = {EarningsActivity.class, RecordActivity.class, MasterActivity.class, ZFBActivity.class};
        String[] titles = {"我的收益", "提现记录", "师徒关系", "绑定支付宝"};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Launch.activity(screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], text(activity, R.id.base_mine_title));
            // Only the earnings screen, index 0, shows the right-hand title view, and its label is
            // checked afterwards.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.base_mine_right).getVisibility());
            activity.findViewById(R.id.base_mine_back).performClick();
            assertTrue(activity.isFinishing());
        }
        assertEquals("收益明细", text(Launch.activity(EarningsActivity.class), R.id.base_mine_right));
    }

    /** A response as WeChat sends it back to the app, through the SDK's own channel. */
    private static WXEntryActivity weChatAnswers(int errCode, String errStr) {
        // The response carries only errCode and errStr, the two fields the login tests vary.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.tellelio.shore";
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // The response is written into the bundle that the SDK's send call puts into the intent it
        // starts.
        resp.toBundle(args.bundle);
        Activity weChat = Robolectric.buildActivity(Activity.class).setup().get();
        // The bare activity plays WeChat's part, and the intent that the send call starts is taken
        // from its shadow.
        MMessageActV2.send(weChat, args);
        // The token is added again under wx_token_key before the intent is handed to
        // WXEntryActivity.
        Intent intent = shadowOf(weChat).getNextStartedActivity().putExtra("wx_token_key", args.token);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatSuccessLogsInAndOpensMainAnythingElseChangesNothing() throws Exception {
        ActivityController<MainActivity> main = Launch.mainController();
        // The launcher's permission request is taken off the queue of started activities first, so
        // it cannot be read as one started later.
        shadowOf(main.get()).getNextStartedActivity(); // its permission request
        // errCode −2, and errCode 0 with an error text, both start nothing and finish the entry
        // screen.
        for (WXEntryActivity declined : new WXEntryActivity[]{weChatAnswers(-2, null), weChatAnswers(0, "denied")}) {
            assertNull(shadowOf(declined).getNextStartedActivity());
            assertTrue(declined.isFinishing());
        }
        // After those two answers, the login flag is still false.
        assertFalse(SharedPrefsUtil.getBoolean("islogin", false));
        // Only errCode 0 with no error text sets the flag, finishes the entry screen and starts
        // MainActivity.
        WXEntryActivity activity = weChatAnswers(0, null);
        assertTrue(SharedPrefsUtil.getBoolean("islogin", false));
        assertTrue(activity.isFinishing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // One MainActivity per task: the running one takes the intent and keeps its pages.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager()
                .getActivityInfo(open.getComponent(), 0).launchMode);
        // newIntent hands the login intent to the running launcher, and its master page must still
        // show its tabs afterwards.
        main.newIntent(open);
        main.get().setPager(2);
        assertTrue(main.get().findViewById(R.id.master_tab).isShown());
    }
}
