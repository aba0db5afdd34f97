/*
 * Drives the account screens end to end under Robolectric against a stub server: each test starts
 * MainActivity or a single screen, types into fields, taps through the real click handlers and
 * checks toasts, dialogs, started activities and the DataManager singleton. Robolectric only
 * records started activities, so next pulls each one from the start queue and builds it, and
 * results are handed back with receiveResult. Server replies arrive asynchronously, so outcomes
 * are awaited with waitFor, and the After hook hands open requests to AppTestSupport before the
 * next test.
 */
package com.mimeza.gaokaocountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.againstsky.verificationcode.VerificationCodeView;
import com.mimeza.gaokaocountdown.TabMe.ActivityForget;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogin;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogout;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogoutTwo;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyInfo;
import com.mimeza.gaokaocountdown.TabMe.ActivityRegist;
import com.mimeza.gaokaocountdown.TabMe.ActivitySetting;
import com.mimeza.gaokaocountdown.TabMe.SmsCheckActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Phone of an account the stub server already has; with password 123456 it logs in, and the
     * tests expect its nickname and 300 points on the Me tab.
     */
    private static final String SEEDED = "13800000002";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh server and MainActivity started on the Me tab, logged in as the seeded user or logged out. */
    private static MainActivity meTab(boolean loggedIn) throws Exception {
        AppTestSupport.server();
        // DataManager is one singleton for every test, so it is reinitialised and logged out here
        // to drop any login left by the previous test.
        DataManager.getInstance().init(app());
        DataManager.getInstance().onLoginOut(app());
        if (loggedIn) AppTestSupport.login(app(), SEEDED, "123456");
        // setup runs create, start and resume, so the views exist and performClick reaches their
        // handlers.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        AppTestSupport.settle();
        main.findViewById(R.id.tab5Node).performClick();
        AppTestSupport.settle();
        return main;
    }

    /** The next started activity of this class (others started meanwhile are skipped), built from its intent. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent;
        // getNextStartedActivity consumes the queue, so skipped intents are gone for later calls;
        // an empty queue fails the assertion instead of looping.
        do {
            intent = shadowOf(app()).getNextStartedActivity();
            assertNotNull("no start of " + type.getSimpleName(), intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // Building from the recorded intent passes its extras, such as the tel phone number, to
        // the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view as the user does, a while after any earlier tap (DataManager's quick-repeat guard reads the wall clock). */
    private static void tap(View v) throws Exception {
        // Zeroing the static lastClickTime through reflection makes each tap count as the first in
        // a long while, so the guard never swallows a quick second tap.
        Field last = DataManager.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Idling the main looper before and after runs posted work, so whatever the click queued
        // has happened by the time the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, so a tap on the wrong
        // view fails here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) throws Exception {
        AppTestSupport.waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The latest dialog still on screen (the loading dialog comes and goes), or null. */
    private static Dialog shownDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dismissed dialogs stay in the shown list, so the scan runs newest to oldest and returns
        // the first one still showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The view showing this text in the dialog on screen, or null. */
    private static View inDialog(String text) {
        return shownDialog() == null ? null : AppTestSupport.findText(shownDialog().getWindow().getDecorView(), text);
    }

    /** Types into the dialog's input (dlg_user_info_change_nick) and saves. */
    private static void answerInputDialog(String text) throws Exception {
        View root = shownDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.inputNick)).setText(text);
        tap(root.findViewById(R.id.btSave));
    }

    /** The Me tab's login button opens ActivityLogin; phone, password, agreement ticked. */
    private static ActivityLogin loginScreen(MainActivity main, String phone, String pass) throws Exception {
        tap(main.findViewById(R.id.btLogin));
        ActivityLogin login = next(ActivityLogin.class);
        type(login, R.id.phone, phone);
        type(login, R.id.pass, pass);
        // Ticks the agreement box; a second tap unticks it, which the login refusal test relies
        // on.
        tap(login.findViewById(R.id.checkNode));
        return login;
    }

    /**
     * Runs after every test, failed or not, so AppTestSupport can finish requests this test left
     * open before the next one starts.
     */
    @After
    public void finishRequests() throws Exception {
        AppTestSupport.finishRequests();
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        MainActivity main = meTab(false);
        String phone = "13900000011";
        // Only the phone is typed, because the registration screen must take it over from the
        // login screen, as the equality check below confirms.
        ActivityLogin login = loginScreen(main, phone, "");
        tap(login.findViewById(R.id.btRegist));
        ActivityRegist regist = next(ActivityRegist.class);
        assertEquals(phone, ((EditText) regist.findViewById(R.id.phone)).getText().toString());
        type(regist, R.id.pass, "secret88");
        tap(regist.findViewById(R.id.checkNode));
        tap(regist.findViewById(R.id.btLogin));

        // The SMS screen is started only after an asynchronous reply, so the test waits for it and
        // keeps the intent to return the result to ActivityRegist later.
        AppTestSupport.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent smsIntent = shadowOf(app()).peekNextStartedActivity();
        SmsCheckActivity sms = next(SmsCheckActivity.class);
        // The picture code is read from the VerificationCodeView itself, so it always matches the
        // drawn code.
        type(sms, R.id.inputCode1, ((VerificationCodeView) sms.findViewById(R.id.code)).getVerificationCode());
        tap(sms.findViewById(R.id.btGetSms));
        // The stub server records each SMS code it sends; the test waits until one exists for this
        // phone.
        AppTestSupport.waitFor(() -> StubServer.lastSmsCode(phone) != null);
        type(sms, R.id.inputCode2, StubServer.lastSmsCode(phone));
        tap(sms.findViewById(R.id.btSubmit));
        assertTrue(sms.isFinishing());
        // Robolectric does not deliver results by itself, so the SMS screen's result code is fed
        // to ActivityRegist along with the intent that started it.
        shadowOf(regist).receiveResult(smsIntent, shadowOf(sms).getResultCode(), null);

        AppTestSupport.waitFor(() -> inDialog("注册成功！") != null);
        tap(inDialog("确定"));
        assertTrue(regist.isFinishing());

        // The same login screen stayed alive under registration, so the new account is tried on
        // it.
        type(login, R.id.phone, phone);
        type(login, R.id.pass, "secret88");
        tap(login.findViewById(R.id.btLogin));
        waitToast("登录成功");
        assertTrue(DataManager.getInstance().isLogin());
        assertEquals(phone, DataManager.getInstance().getUserInfo().tel);
        // A new user is first shown the profile page, with a confirm button.
        ActivityMyInfo info = next(ActivityMyInfo.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnSure).getVisibility());
    }

    @Test
    public void registrationRefusesBadInputATakenNumberAndWrongCodes() throws Exception {
        AppTestSupport.server();
        DataManager.getInstance().init(app());
        // The screen is built directly with a seven-digit tel extra, which fails the phone format
        // check first.
        ActivityRegist regist = Robolectric.buildActivity(ActivityRegist.class,
                new Intent(app(), ActivityRegist.class).putExtra("tel", "1390000")).setup().get();
        type(regist, R.id.pass, "secret88");
        // Each local check is hit in turn, bad phone, then a five-character password, then the
        // unticked agreement; these toasts come synchronously, so the latest toast is read right
        // after the tap.
        tap(regist.findViewById(R.id.btLogin));
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.phone, SEEDED);
        type(regist, R.id.pass, "12345");
        tap(regist.findViewById(R.id.btLogin));
        assertEquals("密码长度至少6位", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.pass, "123456");
        tap(regist.findViewById(R.id.btLogin));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(regist.findViewById(R.id.checkNode));
        tap(regist.findViewById(R.id.btLogin));
        waitToast("该手机号已注册，请直接登录");
        // The seeded number is already registered, so the server refuses it and no SMS screen is
        // started.
        assertNull(shadowOf(regist).getNextStartedActivity());

        SmsCheckActivity sms = Robolectric.buildActivity(SmsCheckActivity.class,
                new Intent(app(), SmsCheckActivity.class).putExtra("tel", "13900000012")).setup().get();
        String picture = ((VerificationCodeView) sms.findViewById(R.id.code)).getVerificationCode();
        // Appending X makes the picture code wrong whatever it is.
        type(sms, R.id.inputCode1, picture + "X");
        tap(sms.findViewById(R.id.btGetSms));
        assertEquals("图形验证码不正确！", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.inputCode1, picture);
        tap(sms.findViewById(R.id.btGetSms));
        AppTestSupport.waitFor(() -> StubServer.lastSmsCode("13900000012") != null);
        // Picks a six-digit code that differs from the one sent: 000000, or 111111 when 000000 is
        // the real code.
        String wrong = StubServer.lastSmsCode("13900000012").equals("000000") ? "111111" : "000000";
        type(sms, R.id.inputCode2, wrong);
        tap(sms.findViewById(R.id.btSubmit));
        assertEquals("手机验证码错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.isFinishing());
        // Within the minute a second tap sends no new code, so the first one still passes.
        String sent = StubServer.lastSmsCode("13900000012");
        tap(sms.findViewById(R.id.btGetSms));
        type(sms, R.id.inputCode2, sent);
        tap(sms.findViewById(R.id.btSubmit));
        assertTrue(sms.isFinishing());
    }

    @Test
    public void logInWithPhoneAndPasswordShowsTheUserOnTheMeTab() throws Exception {
        MainActivity main = meTab(false);
        ActivityLogin login = loginScreen(main, SEEDED, "123456");
        tap(login.findViewById(R.id.btLogin));
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(DataManager.getInstance().isLogin());
        assertEquals(SEEDED, DataManager.getInstance().getConfig().userName);
        // The nickname arrives from the server after login, so the button text is awaited rather
        // than read at once.
        AppTestSupport.waitFor(() -> AppTestSupport.findText(main.findViewById(R.id.btLogin), "学霸小明") != null);
        assertEquals("300", ((TextView) main.findViewById(R.id.pointNumOld)).getText().toString());
    }

    @Test
    public void loginRefusesBadInputAnUntickedAgreementAndAWrongPassword() throws Exception {
        MainActivity main = meTab(false);
        // Phone 138 is too short; each following step fixes one field so the next check is
        // reached.
        ActivityLogin login = loginScreen(main, "138", "123456");
        tap(login.findViewById(R.id.btLogin));
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, SEEDED);
        type(login, R.id.pass, "123");
        tap(login.findViewById(R.id.btLogin));
        assertEquals("密码长度至少6位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pass, "654321");
        // With the password now valid, this tap unticks the box loginScreen ticked, reaching the
        // agreement check.
        tap(login.findViewById(R.id.checkNode));
        tap(login.findViewById(R.id.btLogin));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Ticked again, the request reaches the server, which turns down 654321 for this account.
        tap(login.findViewById(R.id.checkNode));
        tap(login.findViewById(R.id.btLogin));
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(DataManager.getInstance().isLogin());
    }

    @Test
    public void qqSignInSaysQqIsNotInstalled() throws Exception {
        MainActivity main = meTab(false);
        ActivityLogin login = loginScreen(main, "", "");
        // No QQ client is installed in the test environment, so only the not-installed toast is
        // expected and the login screen stays open.
        tap(login.findViewById(R.id.btLoginQQ));
        assertEquals("您还未安装QQ客户端，无法使用QQ登录", ShadowToast.getTextOfLatestToast());
        assertFalse(DataManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatSignInSaysWeChatIsNotInstalled() throws Exception {
        MainActivity main = meTab(false);
        ActivityLogin login = loginScreen(main, "", "");
        tap(login.findViewById(R.id.btLoginWx));
        assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());
        assertFalse(DataManager.getInstance().isLogin());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() throws Exception {
        MainActivity main = meTab(false);
        ActivityLogin login = loginScreen(main, SEEDED, "");
        tap(login.findViewById(R.id.btForget));
        ActivityForget forget = next(ActivityForget.class);
        type(forget, R.id.pass, "newpass9");
        tap(forget.findViewById(R.id.btLogin));
        AppTestSupport.waitFor(() -> inDialog("修改密码成功！") != null);
        tap(inDialog("确定"));
        assertTrue(forget.isFinishing());

        type(login, R.id.phone, SEEDED);
        // The old password must now be refused before the new one works, showing the server stored
        // the change.
        type(login, R.id.pass, "123456");
        tap(login.findViewById(R.id.btLogin));
        waitToast("账号或密码错误");
        type(login, R.id.pass, "newpass9");
        tap(login.findViewById(R.id.btLogin));
        waitToast("登录成功");
        assertTrue(DataManager.getInstance().isLogin());
    }

    @Test
    public void passwordResetRefusesAnUnknownNumberAndAShortPassword() throws Exception {
        AppTestSupport.server();
        DataManager.getInstance().init(app());
        ActivityForget forget = Robolectric.buildActivity(ActivityForget.class,
                new Intent(app(), ActivityForget.class).putExtra("tel", "13900000013")).setup().get();
        // The password length is checked locally, before the unknown number 13900000013 ever
        // reaches the server.
        type(forget, R.id.pass, "12345");
        tap(forget.findViewById(R.id.btLogin));
        assertEquals("密码长度至少6位", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.pass, "newpass9");
        tap(forget.findViewById(R.id.btLogin));
        waitToast("该手机号未注册");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void afterLoggingInTheMeTabAsksForAContactPhoneAndBindsIt() throws Exception {
        MainActivity main = meTab(false);
        tap(loginScreen(main, SEEDED, "123456").findViewById(R.id.btLogin));
        // After login the Me tab opens an input dialog for a contact phone; its inputNick field is
        // shared with the nickname and score prompts, so the hint tells which prompt this is.
        AppTestSupport.waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.inputNick) != null);
        assertEquals("请输入常用手机号", ((EditText) shownDialog().findViewById(R.id.inputNick)).getHint().toString());
        // 123 fails the phone check, and the dialog is shown again instead of the binding going
        // ahead.
        answerInputDialog("123");
        waitToast("手机号格式错误");
        // The dialog asks again.
        AppTestSupport.waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.inputNick) != null);
        answerInputDialog("13911112222");
        AppTestSupport.waitFor(() -> "13911112222".equals(DataManager.getInstance().getUserInfo().SafeTel));

        // Logging in again reloads the user from the server, so the matching SafeTel shows the
        // binding was stored there, not only set locally.
        AppTestSupport.login(app(), SEEDED, "123456");
        assertEquals("13911112222", DataManager.getInstance().getUserInfo().SafeTel);
    }

    @Test
    public void editMyProfileAndSeeItKeptAfterLoggingInAgain() throws Exception {
        MainActivity main = meTab(true);
        tap(main.findViewById(R.id.btLogin));
        ActivityMyInfo info = next(ActivityMyInfo.class);
        assertEquals("学霸小明", ((TextView) info.findViewById(R.id.btnChangeNick)).getText().toString());

        tap(info.findViewById(R.id.nick));
        answerInputDialog("小红");
        AppTestSupport.waitFor(() -> "小红".equals(((TextView) info.findViewById(R.id.btnChangeNick)).getText().toString()));
        tap(info.findViewById(R.id.sex));
        // bt2 in the sex chooser and bt3 in the track chooser are the choices the awaited texts
        // confirm.
        tap(shownDialog().findViewById(R.id.bt2));
        AppTestSupport.waitFor(() -> "女".equals(((TextView) info.findViewById(R.id.btnChangeSex)).getText().toString()));
        tap(info.findViewById(R.id.wenli));
        tap(shownDialog().findViewById(R.id.bt3));
        AppTestSupport.waitFor(() -> "新高考".equals(((TextView) info.findViewById(R.id.btnChangeWenLi)).getText().toString()));
        tap(info.findViewById(R.id.score));
        answerInputDialog("99999999999"); // too big for a score: the dialog stays open
        answerInputDialog("620");
        AppTestSupport.waitFor(() -> "620".equals(((TextView) info.findViewById(R.id.btnChangeScore)).getText().toString()));

        // Logging out and in again reloads the profile from the server, so each value below proves
        // its change was saved there.
        DataManager.getInstance().onLoginOut(app());
        AppTestSupport.login(app(), SEEDED, "123456");
        DataManager.UserInfo me = DataManager.getInstance().getUserInfo();
        assertEquals("小红", me.getName());
        assertEquals("女", me.getUserSex());
        assertEquals("新高考", me.wenLi);
        assertEquals(620, me.score);
    }

    @Test
    public void aNicknameInUseIsRefused() throws Exception {
        MainActivity main = meTab(true);
        tap(main.findViewById(R.id.btLogin));
        ActivityMyInfo info = next(ActivityMyInfo.class);
        tap(info.findViewById(R.id.nick));
        // This nickname is already taken on the stub server, so the change is refused and the
        // stored name stays.
        answerInputDialog("高考倒计时");
        waitToast("该昵称已被使用");
        assertEquals("学霸小明", DataManager.getInstance().getUserInfo().getName());
    }

    @Test
    public void changeMyAvatarFromAPictureUploadsIt() throws Exception {
        MainActivity main = meTab(true);
        // Granting storage permissions up front keeps the picker from waiting on a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.btLogin));
        ActivityMyInfo info = next(ActivityMyInfo.class);
        tap(info.findViewById(R.id.changeHead));
        tap(shownDialog().findViewById(R.id.type2));
        // type2 starts an ACTION_PICK chooser; its intent is kept so a result can be returned to
        // it.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 300×200 PNG is written to the cache directory and returned as the picked Uri, so
        // the upload has actual image bytes.
        File picture = new File(app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Once the server takes the upload the avatar path starts with uploads/avator/, and a
        // later login must return the same path.
        AppTestSupport.waitFor(() -> DataManager.getInstance().getUserInfo().hearUrl.startsWith("uploads/avator/"));
        String url = DataManager.getInstance().getUserInfo().hearUrl;

        AppTestSupport.login(app(), SEEDED, "123456");
        assertEquals(url, DataManager.getInstance().getUserInfo().hearUrl);
    }

    @Test
    public void logOutFromMyProfile() throws Exception {
        MainActivity main = meTab(true);
        tap(main.findViewById(R.id.btLogin));
        ActivityMyInfo info = next(ActivityMyInfo.class);
        tap(info.findViewById(R.id.btnLoginOut));
        assertTrue(info.isFinishing());
        assertFalse(DataManager.getInstance().isLogin());
        // After settling, the points field is empty and the login button leads to the login screen
        // again, as for a guest.
        AppTestSupport.settle();
        assertEquals("", ((TextView) main.findViewById(R.id.pointNumOld)).getText().toString());
        tap(main.findViewById(R.id.btLogin));
        next(ActivityLogin.class);
    }

    @Test
    public void deleteMyAccountAfterTwoConfirmations() throws Exception {
        MainActivity main = meTab(true);
        tap(main.findViewById(R.id.btLogin));
        ActivityMyInfo info = next(ActivityMyInfo.class);
        // btLockScreen on the profile page opens the first deletion screen; its btSure leads to
        // the second, which shows the nickname.
        tap(info.findViewById(R.id.btLockScreen));
        ActivityLogout one = next(ActivityLogout.class);
        tap(one.findViewById(R.id.btSure));
        ActivityLogoutTwo two = next(ActivityLogoutTwo.class);
        AppTestSupport.settle();
        assertEquals("学霸小明", ((TextView) two.findViewById(R.id.nickName)).getText().toString());
        tap(two.findViewById(R.id.btSure));
        // The last confirmation; after deletion the app returns to MainActivity logged out.
        tap(inDialog("确认"));
        waitToast("账号已注销");
        next(MainActivity.class);
        assertFalse(DataManager.getInstance().isLogin());

        // The original MainActivity is reused, and the old credentials are now refused as
        // unregistered.
        ActivityLogin login = loginScreen(main, SEEDED, "123456");
        tap(login.findViewById(R.id.btLogin));
        waitToast("该账号未注册");
    }

    @Test
    public void settingsFollowTheAccountAndTheLoginIsRenewedAtStart() throws Exception {
        MainActivity main = meTab(true);
        tap(main.findViewById(R.id.llSetting));
        ActivitySetting setting = next(ActivitySetting.class);
        tap(setting.findViewById(R.id.tab1_5));
        tap(shownDialog().findViewById(R.id.btDayChange));
        assertEquals("更改成功！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();

        // The setting changed above is kept on the account: logging out clears mainGeYanFixed, and
        // logging in again brings it back from the server.
        DataManager.getInstance().onLoginOut(app());
        assertFalse(DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);
        AppTestSupport.login(app(), SEEDED, "123456");
        AppTestSupport.waitFor(() -> DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed);

        // Seven days later the next start logs in again with the kept phone and password.
        long old = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        // Moving lastLoginTime a week back makes the kept session old enough that building a new
        // MainActivity logs in again.
        DataManager.getInstance().getConfig().lastLoginTime = old;
        Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        waitToast("登录成功");
        // A later lastLoginTime and a valid session show the renewal happened.
        assertTrue(DataManager.getInstance().getConfig().lastLoginTime > old);
        assertTrue(DataManager.getInstance().isLoginSessionOk());
    }
}
