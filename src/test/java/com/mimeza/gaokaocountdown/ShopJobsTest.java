/*
 * Robolectric tests drive the shop tab, shop screen, goods detail, cart, payment, VIP purchase,
 * wallet, withdrawal and points screens against a local stub server, checking what each screen
 * shows and what the server-side user record holds afterwards. Each test first creates the stub
 * server and either logs in the seed account or only initialises DataManager, then opens
 * MainActivity on a tab. Robolectric does not start a requested activity by itself. The helper
 * next() builds each started screen from the intent the previous screen sent, and receiveResult
 * hands a finished screen's result back to its caller. Server replies arrive asynchronously, so
 * the tests poll with AppTestSupport.waitFor or settle. After each test, finishRequests runs.
 */
package com.mimeza.gaokaocountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.againstsky.verificationcode.VerificationCodeView;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyPoint;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceActivity;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceDetailActivity;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceTakeOutActivity;
import com.mimeza.gaokaocountdown.TabMe.MyPointRecordActivity;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.TabMe.SmsCheckActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.shop.GoodsBean;
import com.mimeza.gaokaocountdown.shop.GoodsManager;
import com.mimeza.gaokaocountdown.shop.ShopWebActivity;
import com.mimeza.gaokaocountdown.shop.ShoppingAdapter;
import com.mimeza.gaokaocountdown.shop.ShoppingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;

import stubserver.StubServer;

/** Parts H and M: shop, cart, payment, VIP, wallet and points (issue 15). */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * The application context Robolectric provides; it is used for intents, login and DataManager
     * initialisation.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by shopTab and meTab, and read by the VIP test to build a notify URL from its base
     * URL; browseTheGoodsShop leaves it unset.
     */
    private StubServer server;

    /** MainActivity as the launcher starts it, on the shop tab; logged in as the seed user when asked. */
    private MainActivity shopTab(boolean login) throws Exception {
        // A fresh stub server per test, so the seed account starts again with a balance of 50 and
        // 300 points.
        server = AppTestSupport.server();
        GoodsManager.getInstance().reset(); // the cart lives in memory: empty when the program starts
        if (login) {
            AppTestSupport.login(app, "13800000002", "123456");
        } else {
            // Without a login, DataManager still needs the context before the tab can read user
            // data.
            DataManager.getInstance().init(app);
        }
        return tab(R.id.tab4Node);
    }

    /** Starts MainActivity as the launcher does and clicks a tab button. */
    private MainActivity tab(int button) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a screen the manifest lacks fails to start
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Lets pending startup work and server replies finish before the tab button is clicked.
        AppTestSupport.settle();
        main.findViewById(button).performClick();
        AppTestSupport.settle();
        return main;
    }

    /**
     * Casts the found view to TextView, so it works only for ids that name a TextView or a
     * subclass.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The goods names the grid holds, in order (the rows below the fold are shown by scrolling). */
    private static String shown(Activity a) {
        StringBuilder b = new StringBuilder();
        // Reads the adapter's list rather than the laid-out child views, so every loaded item
        // counts, not only visible ones.
        for (GoodsBean.RetDataBean g : ((ShoppingAdapter) ((RecyclerView) a.findViewById(R.id.rvShopList)).getAdapter()).getData()) {
            b.append(b.length() == 0 ? "" : ",").append(g.getShopName());
        }
        return b.toString();
    }

    private static View dialogView() {
        // The most recently created dialog is the one the last click opened; a test that expects
        // none open would fail here.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** A click on a ButterKnife-bound view, then the looper runs (ButterKnife drops a second click until it has). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the main looper so the queued work that re-enables clicks has run before the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first line of the cart sheet, once laid out. */
    private static View line(View cart) {
        // Runs the looper first, so the RecyclerView has laid out its rows and getChildAt(0)
        // returns a row.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) cart.findViewById(R.id.rvShopCart)).getChildAt(0);
    }

    /** Starts the screen the activity asked for, with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the activity's started queue, so a second call sees the next one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Checks that the screen the code asked for is the one the test expects before building
        // it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets requests still in flight finish, so one test's server traffic cannot reach the next.
     */
    @After
    public void finishRequests() throws Exception {
        AppTestSupport.finishRequests();
    }

    @Test
    public void browseTheShopTabByCategory() throws Exception {
        MainActivity main = shopTab(false);
        // The shop tab's default category lists only one of the three stub goods.
        AppTestSupport.waitFor(() -> "错题本".equals(shown(main)));
        main.findViewById(R.id.llShopTest).performClick();
        AppTestSupport.waitFor(() -> "2B铅笔套装".equals(shown(main)));
        // The first row's price is read from the laid-out view, so the list has to be on screen.
        assertEquals("8.0", text(((RecyclerView) main.findViewById(R.id.rvShopList)).getChildAt(0), R.id.shopPrice));
        main.findViewById(R.id.llShopPlay).performClick();
        AppTestSupport.waitFor(() -> "解压魔方".equals(shown(main)));
        // Without a login and with the cart reset, the cart bar shows its empty text.
        assertEquals("购物车是空的", text(main.getWindow().getDecorView(), R.id.noGoodText));
    }

    @Test
    public void addToCartCheckOutAndPayFromTheBalance() throws Exception {
        MainActivity main = shopTab(true);
        AppTestSupport.waitFor(() -> "错题本".equals(shown(main)));
        ((RecyclerView) main.findViewById(R.id.rvShopList)).getChildAt(0).findViewById(R.id.addToCar).performClick();
        // The spec sheet opens only after its options arrive from the server.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = dialogView();
        // The first spec is preselected when the sheet opens.
        assertEquals("已选择:A5 三本装", text(sheet, R.id.selectNow));
        // Raises the quantity from 1 to 2; btBuy then puts the line in the cart.
        sheet.findViewById(R.id.btAdd).performClick();
        sheet.findViewById(R.id.btBuy).performClick();
        // Two at 12 each: 2 × 12 = 24.0 in the cart bar.
        assertEquals("24.0", text(main.getWindow().getDecorView(), R.id.goodsPrice));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.goodsNum));

        // Opens the cart sheet; its own pay button checks the consignee fields filled in below.
        main.findViewById(R.id.toPayBill).performClick();
        View cart = dialogView();
        ((EditText) cart.findViewById(R.id.etName)).setText("小明");
        ((EditText) cart.findViewById(R.id.etTel)).setText("13800000002");
        ((EditText) cart.findViewById(R.id.etAddress)).setText("杭州市西湖区1号");
        cart.findViewById(R.id.toPayBill).performClick();
        PayActivity pay = next(main, PayActivity.class);
        // The pay screen receives the cart total as an integer amount, here 24.
        assertEquals(24, pay.getIntent().getIntExtra("num", 0));
        assertEquals("余额(￥50.00)", text(pay.getWindow().getDecorView(), R.id.yue));
        // Paying from the balance completes at once and finishes the pay screen with a result.
        pay.findViewById(R.id.type4).performClick();
        assertTrue(pay.isFinishing());
        // Hands the pay screen's result back to MainActivity, which then places the order on the
        // server.
        shadowOf(main).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        // 50 − 24 = 26 once the order and the refreshed user record come back.
        AppTestSupport.waitFor(() -> DataManager.getInstance().getUserInfo().Overage == 26f);
        assertNotNull(AppTestSupport.findText(dialogView(), "恭喜你购买成功，可在我的购买中查看详情 "));
        // The consignee address typed in the cart is saved to the user record.
        assertEquals("杭州市西湖区1号", DataManager.getInstance().getUserInfo().Address);
        // A paid order empties the cart.
        assertEquals("购物车是空的", text(main.getWindow().getDecorView(), R.id.noGoodText));
    }
    @Test
    public void browseTheGoodsShop() throws Exception {
        // Only the server is needed here; no login, and the server field is not kept.
        AppTestSupport.server();
        DataManager.getInstance().init(app);
        MainActivity main = tab(R.id.tab1Node);
        main.findViewById(R.id.btToOld).performClick(); // to the new home, whose banner leads to the shop
        AppTestSupport.settle();
        cn.bingoogolapple.bgabanner.BGABanner banner = main.findViewById(R.id.banner);
        // The new home's banner is filled from the server and has four pages.
        AppTestSupport.waitFor(() -> banner.getItemCount() == 4);
        // The fourth banner page's button opens ShoppingActivity.
        banner.getItemView(3).findViewById(R.id.rlBtn).performClick();
        ShoppingActivity shop = next(main, ShoppingActivity.class);
        // Unlike the tab's default category, the shop screen's first list holds all three stub
        // goods.
        AppTestSupport.waitFor(() -> "错题本,2B铅笔套装,解压魔方".equals(shown(shop)));
        shop.findViewById(R.id.llShopStudy).performClick();
        AppTestSupport.waitFor(() -> "错题本".equals(shown(shop)));
        shop.findViewById(R.id.llShopsushe).performClick();
        // This category has no goods, so the list ends up empty.
        AppTestSupport.waitFor(() -> "".equals(shown(shop)));
    }

    @Test
    public void openGoodsDetailsAndAddThemToTheCart() throws Exception {
        MainActivity main = shopTab(true);
        AppTestSupport.waitFor(() -> "错题本".equals(shown(main)));
        ((RecyclerView) main.findViewById(R.id.rvShopList)).getChildAt(0).performClick();
        ShopWebActivity web = next(main, ShopWebActivity.class);
        // The detail title is loaded from the server, so the test polls for it.
        AppTestSupport.waitFor(() -> "错题本".equals(text(web.getWindow().getDecorView(), R.id.title)));
        web.findViewById(R.id.addToCart).performClick();
        View sheet = dialogView();
        // Picking the B5 spec changes the shown price to 14.00.
        AppTestSupport.findText(sheet, "B5 三本装").performClick();
        assertEquals("14.00", text(sheet, R.id.priseNow));
        sheet.findViewById(R.id.btBuy).performClick();
        // Buying from the detail page finishes it and returns to MainActivity, which adds the
        // chosen spec to the cart.
        assertTrue(web.isFinishing());
        // Only the result code is passed on; the selection travels through the in-memory cart, not
        // through result data.
        shadowOf(main).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), null);
        // One item of the 14.00 spec: total 14.0, count 1.
        assertEquals("14.0", text(main.getWindow().getDecorView(), R.id.goodsPrice));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.goodsNum));
    }

    /** MainActivity as the launcher starts it, logged in, on the Me tab. */
    private MainActivity meTab() throws Exception {
        // meTab starts from a fresh server too, so each wallet test sees a balance of 50 and 300
        // points.
        server = AppTestSupport.server();
        AppTestSupport.login(app, "13800000002", "123456");
        return tab(R.id.tab5Node);
    }

    @Test
    public void alipayAndWechatPayAnswerUnpaid() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabBalance).performClick();
        MyBalanceActivity wallet = next(main, MyBalanceActivity.class);
        // Chooses the recharge option whose amount reaches the pay screen as 20.
        click(wallet, R.id.bt2);
        click(wallet, R.id.btChongZhi);
        PayActivity pay = next(wallet, PayActivity.class);
        assertEquals(20, pay.getIntent().getIntExtra("num", 0));
        pay.findViewById(R.id.type1).performClick();
        // The Alipay option ends with the failure toast and does not finish the screen.
        AppTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.type2).performClick();
        // The WeChat option reports that the client is missing, and the pay screen stays open.
        AppTestSupport.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());
        pay.findViewById(R.id.type3).performClick();
        // The third option closes the pay screen without paying.
        assertTrue(pay.isFinishing());
        // Fetches the user record again from the server, to show that none of the three attempts
        // changed the balance.
        DataManager.getInstance().reLogin(app);
        AppTestSupport.settle();
        assertEquals(50f, DataManager.getInstance().getUserInfo().Overage, 0.001);
    }

    @Test
    public void buyVipStopsAtPayment() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabBuyVip).performClick();
        NewBuyVipActivity vip = next(main, NewBuyVipActivity.class);
        // Plan prices come from the server, so the test waits for the first one.
        AppTestSupport.waitFor(() -> "每月12元".equals(text(vip.getWindow().getDecorView(), R.id.text1)));
        assertEquals("约9.7元/月", text(vip.getWindow().getDecorView(), R.id.text2));
        vip.findViewById(R.id.ll2).performClick();
        vip.findViewById(R.id.btBuyVip).performClick();
        PayActivity pay = next(vip, PayActivity.class);
        // The second plan is sent to the pay screen as 58.
        assertEquals(58, pay.getIntent().getIntExtra("num", 0));
        // A VIP purchase does not offer the balance as a way to pay.
        assertEquals(View.GONE, pay.findViewById(R.id.rlT4).getVisibility());
        pay.findViewById(R.id.type1).performClick();
        AppTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());
        DataManager.getInstance().reLogin(app);
        AppTestSupport.settle();
        // After a failed payment, the refreshed record is still not VIP.
        assertTrue(!Tool.isVip(DataManager.getInstance().getUserInfo().userType));
    }

    @Test
    public void walletAndPointsHomeScreens() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabBalance).performClick();
        MyBalanceActivity wallet = next(main, MyBalanceActivity.class);
        AppTestSupport.settle();
        // The seed balance and points, shown on the wallet screen.
        assertEquals("50.00", text(wallet.getWindow().getDecorView(), R.id.pointNum));
        assertEquals("升学豆：300", text(wallet.getWindow().getDecorView(), R.id.leftNum));
        click(wallet, R.id.btPoint);
        ActivityMyPoint points = next(wallet, ActivityMyPoint.class);
        // The points screen shows the same 300 points.
        assertEquals("300", text(points.getWindow().getDecorView(), R.id.pointNum));
    }

    @Test
    public void pointsRecords() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabPoint).performClick();
        ActivityMyPoint points = next(main, ActivityMyPoint.class);
        AppTestSupport.settle();
        points.findViewById(R.id.goodComment).performClick();
        // Confirms the review prompt; the server then credits 20 points, 300 + 20 = 320.
        AppTestSupport.findText(dialogView(), "是").performClick();
        AppTestSupport.waitFor(() -> "320".equals(text(points.getWindow().getDecorView(), R.id.pointNum)));
        // Takes the market page's intent off the queue, so next() below finds the record screen
        // instead.
        shadowOf(points).getNextStartedActivity(); // the market page
        points.findViewById(R.id.pointRecord).performClick();
        MyPointRecordActivity record = next(points, MyPointRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        // The single record is the review credit, shown as +20.00.
        assertEquals("五星好评", text(list.getChildAt(0), R.id.tip));
        assertEquals("+20.00", text(list.getChildAt(0), R.id.num));
    }
    @Test
    public void withdrawToAlipayThenSeeItInTheRecords() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabBalance).performClick();
        MyBalanceActivity wallet = next(main, MyBalanceActivity.class);
        click(wallet, R.id.btCash);
        MyBalanceTakeOutActivity out = next(wallet, MyBalanceTakeOutActivity.class);
        ((EditText) out.findViewById(R.id.inputNum)).setText("20");
        click(out, R.id.btTiXian);
        // Chooses withdrawal to Alipay in the dialog that opens after the amount is accepted.
        dialogView().findViewById(R.id.type1).performClick();
        // No account is bound and no safe phone is set: the phone first, then the SMS check.
        ((EditText) dialogView().findViewById(R.id.inputNick)).setText("13800000002");
        dialogView().findViewById(R.id.btSave).performClick();
        // Saving the phone goes through the server before the SMS check screen starts, so the test
        // polls for the started intent.
        AppTestSupport.waitFor(() -> shadowOf(out).peekNextStartedActivity() != null);
        SmsCheckActivity sms = next(out, SmsCheckActivity.class);
        ((EditText) sms.findViewById(R.id.inputCode1)).setText(((VerificationCodeView) sms.findViewById(R.id.code)).getVerificationCode());
        click(sms, R.id.btGetSms);
        // The stub server records the SMS code it sent, and the test reads it back.
        AppTestSupport.waitFor(() -> StubServer.lastSmsCode("13800000002") != null);
        ((EditText) sms.findViewById(R.id.inputCode2)).setText(StubServer.lastSmsCode("13800000002"));
        click(sms, R.id.btSubmit);
        // Returns the SMS check result to the withdrawal screen, which then shows the account
        // dialog again.
        shadowOf(out).receiveResult(sms.getIntent(), shadowOf(sms).getResultCode(), null);
        ((EditText) dialogView().findViewById(R.id.inputNick)).setText("王小明");
        ((EditText) dialogView().findViewById(R.id.inputZfb)).setText("xiaoming@example.com");
        Thread.sleep(2000); // the withdrawal ignores a second request within 2 s (wall clock) of the last click
        dialogView().findViewById(R.id.btSave).performClick();
        AppTestSupport.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 50 − 20 leaves 30.00 available after the request is accepted.
        assertEquals("可用提现余额30.00元", text(out.getWindow().getDecorView(), R.id.leftNumTip));

        click(out, R.id.btRight);
        MyBalanceDetailActivity records = next(out, MyBalanceDetailActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The first records tab lists the withdrawal as under review, with an amount of 20.00.
        AppTestSupport.waitFor(() -> list.getChildCount() == 1 && "审核中".equals(text(list.getChildAt(0), R.id.tip)));
        assertEquals("20.00", text(list.getChildAt(0), R.id.num));
        click(records, R.id.title2);
        // The second tab lists the same money as a balance movement, so it shows −20.00.
        AppTestSupport.waitFor(() -> list.getChildCount() == 1 && "提现".equals(text(list.getChildAt(0), R.id.tip)));
        assertEquals("-20.00", text(list.getChildAt(0), R.id.num));
    }
    @Test
    public void cartRules_pointDeductionQuantitiesConsigneeAndAShortBalance() throws Exception {
        MainActivity main = shopTab(true);
        AppTestSupport.waitFor(() -> "错题本".equals(shown(main)));
        ((RecyclerView) main.findViewById(R.id.rvShopList)).getChildAt(0).findViewById(R.id.addToCar).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = dialogView();
        DataManager.getInstance().getUserInfo().IntegralCount = 20; // fewer points than the 30 the goods take
        // With 20 points and 30 needed, ticking the deduction box is refused and the box stays
        // unticked.
        sheet.findViewById(R.id.cbDiKou).performClick();
        assertEquals("升学豆不足", ShadowToast.getTextOfLatestToast());
        assertTrue(!((CheckBox) sheet.findViewById(R.id.cbDiKou)).isChecked());
        DataManager.getInstance().getUserInfo().IntegralCount = 300;
        sheet.findViewById(R.id.cbDiKou).performClick();
        // 30 points deduct 0.30 yuan.
        assertEquals("(升学豆抵扣0.30元)", text(sheet, R.id.tvDiKou));
        sheet.findViewById(R.id.btBuy).performClick();
        // 12 − 0.30 = 11.7 for one item with the deduction.
        assertEquals("11.7", text(main.getWindow().getDecorView(), R.id.goodsPrice));

        main.findViewById(R.id.toPayBill).performClick();
        View cart = dialogView();
        cart.findViewById(R.id.toPayBill).performClick();
        // An empty consignee blocks payment with a toast, and no pay screen starts.
        assertEquals("请填写完整的个人信息。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        for (int i = 0; i < 4; i++) {
            // Four more of the same line make five: 5 × 12 − 0.30 = 59.7.
            line(cart).findViewById(R.id.btAdd).performClick();
        }
        assertEquals("59.7", text((View) cart.findViewById(R.id.toPayBill).getParent(), R.id.goodsPrice)); // the sheet's total
        ((EditText) cart.findViewById(R.id.etName)).setText("小明");
        ((EditText) cart.findViewById(R.id.etTel)).setText("13800000002");
        ((EditText) cart.findViewById(R.id.etAddress)).setText("杭州市西湖区1号");
        cart.findViewById(R.id.toPayBill).performClick();
        // The pay screen receives the total rounded up to 60.
        PayActivity tooDear = next(main, PayActivity.class);
        assertEquals(View.GONE, tooDear.findViewById(R.id.rlT4).getVisibility()); // 60 > 50: no paying from the balance
        // Closing the unpaid pay screen leaves the cart sheet open, so its quantities can still be
        // changed.
        tooDear.findViewById(R.id.type3).performClick();

        for (int i = 0; i < 4; i++) {
            // Back to one item, so the total is 11.7 again.
            line(cart).findViewById(R.id.btDec).performClick();
        }
        cart.findViewById(R.id.toPayBill).performClick();
        PayActivity pay = next(main, PayActivity.class);
        // The integer amount sent to the pay screen is 12, but the balance is charged the exact
        // 11.7.
        assertEquals(12, pay.getIntent().getIntExtra("num", 0));
        pay.findViewById(R.id.type4).performClick();
        shadowOf(main).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Points fall by the 30 used, 300 − 30 = 270, once the order completes.
        AppTestSupport.waitFor(() -> DataManager.getInstance().getUserInfo().IntegralCount == 270);
        // 50 − 11.7 = 38.3.
        assertEquals(38.3f, DataManager.getInstance().getUserInfo().Overage, 0.001);
    }

    @Test
    public void withdrawRules_tooLittleOrMoreThanTheBalanceIsRefused() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabBalance).performClick();
        MyBalanceActivity wallet = next(main, MyBalanceActivity.class);
        click(wallet, R.id.btCash);
        MyBalanceTakeOutActivity out = next(wallet, MyBalanceTakeOutActivity.class);
        // An empty amount gets the same refusal as one that is too small.
        click(out, R.id.btTiXian); // no amount typed
        assertEquals("请输入正确的提现金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) out.findViewById(R.id.inputNum)).setText("9");
        // 9 is below the accepted withdrawal amount.
        click(out, R.id.btTiXian);
        assertEquals("请输入正确的提现金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) out.findViewById(R.id.inputNum)).setText("51");
        click(out, R.id.btTiXian);
        // 51 is more than the balance of 50, which gives a separate message.
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipOpensOnlyOnceTheTestMarksTheOrderPaid() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.tabBuyVip).performClick();
        NewBuyVipActivity vip = next(main, NewBuyVipActivity.class);
        AppTestSupport.waitFor(() -> "约9.7元/月".equals(text(vip.getWindow().getDecorView(), R.id.text2)));
        vip.findViewById(R.id.ll2).performClick();
        vip.findViewById(R.id.btBuyVip).performClick();
        PayActivity pay = next(vip, PayActivity.class);
        pay.findViewById(R.id.type2).performClick();
        AppTestSupport.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // Test code alone marks the order paid: the provider's notice to the server, then the event WeChat's pay entry posts.
        String oid = ReflectionHelpers.getField(pay, "oid");
        // Fetching this URL and discarding the reply is enough for the stub server to record the
        // order as paid.
        new URL(server.baseUrl() + "Ajax/CurstormHandler.ashx?cmd=Notify&oid=" + oid).openStream().close();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnWxPayOk));
        // The event makes the pay screen check the order and finish with a success result.
        AppTestSupport.waitFor(pay::isFinishing);
        shadowOf(vip).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        // After a successful purchase, the VIP screen opens a gift dialog that asks for a delivery
        // address.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
        View gift = dialogView();
        gift.findViewById(R.id.sure).performClick();
        // The gift dialog refuses empty consignee fields, in the same way the cart does.
        assertEquals("请填写完整的个人信息。", ShadowToast.getTextOfLatestToast());
        ((EditText) gift.findViewById(R.id.etName)).setText("小明");
        ((EditText) gift.findViewById(R.id.etTel)).setText("13800000002");
        ((EditText) gift.findViewById(R.id.etAddress)).setText("杭州市西湖区1号");
        gift.findViewById(R.id.sure).performClick();
        // Confirming the address finishes the VIP screen.
        AppTestSupport.waitFor(vip::isFinishing);
        AppTestSupport.waitFor(() -> "杭州市西湖区1号".equals(DataManager.getInstance().getUserInfo().Address));
        // The user record now carries a VIP user type.
        assertTrue(Tool.isVip(DataManager.getInstance().getUserInfo().userType));
    }
}
