/*
 * Lists tests in a grouped, expandable list and sends a tap on a test to a web page, a detail
 * screen or registration. At start it fetches the catalogue, regroups it through
 * TestCategoryManager and shows it with only the first group open. When the user is logged in it
 * also fetches their purchases into listId, at creation and again on each resume, and the tap
 * handler reads that list to mark a paid test as bought. wantBuyTest shows a purchase dialog that
 * opens the payment screen under request code 9927, and a successful result reports the purchase
 * of dataBean in two chained server calls.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.ActivityTestMeBinding;
import com.mimeza.gaokaocountdown.test.PutResultBean;
import com.mimeza.gaokaocountdown.wx.MD5;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTest extends BaseActivity {

    protected ActivityTestMeBinding _binding;
    private EvaluationAdapter evaluationAdapter;


    private int testId=0;
    /**
     * The test whose purchase onActivityResult and senReq report; that flow is skipped while this
     * is null.
     */
    private EvaluationBean.RetDataBean dataBean;

    private List<BuyResultBean.RetDataBean> dataList = new ArrayList<>();
    /**
     * Test ids the user has bought, rebuilt from dataList after each successful purchase-list
     * response; the tap handler compares them with getTid of the tapped test.
     */
    private List<Integer> listId = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_test_me);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Purchases are per user, so they are fetched only with a login; otherwise listId stays
        // empty and no test is marked bought.
        if (DataManager.getInstance().isLogin()){
            getListBuy();
        }
        // The adapter starts with no items; getData adds them once the catalogue arrives.
        evaluationAdapter = new EvaluationAdapter(null, new RecyclerViewClick() {
            @Override
            public void click(EvaluationBean.RetDataBean retDataBean) {
                // The hashed text is "testTitleId=" plus the id, then "&" and a fixed suffix, so
                // for id 7 it begins "testTitleId=7&"; the uppercased digest goes to the web page
                // or the detail screen as sign.
                String sign=MD5.getMessageDigest(("testTitleId="+retDataBean.getTestTitleId()+"&SIGN_SALT_PLACEHOLDER").getBytes()).toUpperCase();
                if(DataManager.getInstance().isLogin()){
                    // A free test opens in WebActivity as a POST whose "url" extra holds only the
                    // query string; a paid test goes to TestDetailActivity with its price details.
                    if(retDataBean.isFree()){
                        Intent _toWeb = new Intent(ActivityTest.this, WebActivity.class);
                        _toWeb.putExtra("title", retDataBean.getTitle());
                        _toWeb.putExtra("isPost", 1);
                        _toWeb.putExtra("url", "testTitleId="+retDataBean.getTestTitleId() + "&hide=1&sign="+sign);
                        startActivity(_toWeb);
                    }else {
                        Intent intent=new Intent(ActivityTest.this, TestDetailActivity.class);
                        // The price is rounded up to a whole number, so 9.2 becomes 10.
                        intent.putExtra("PriceNow",(int)Math.ceil(retDataBean.getPriceNow()));
                        intent.putExtra("Title",retDataBean.getTitle());
                        intent.putExtra("TestTitleId",retDataBean.getTestTitleId());
                        intent.putExtra("sign",sign);
                        intent.putExtra("PriceOld",retDataBean.getPriceOld());
                        intent.putExtra("Tid",retDataBean.getTid());
                        intent.putExtra("Tips",retDataBean.getTips());
                        intent.putExtra("PriceDec",retDataBean.getPriceDec());
                        // isBuy is added only for a bought test, so the detail screen otherwise
                        // sees its default; if getListBuy has not answered yet, a bought test
                        // still shows as unbought.
                        if (listId.contains(retDataBean.getTid())){
                            intent.putExtra("isBuy",true);
                        }
                        startActivity(intent);

                    }
                }else {
                    // Without a login, a tap on any test only prompts the user to register.
                    Tool.wantUserToRegist(ActivityTest.this);
                }
            }
        });
        initRecyclerView(_binding.rvCePin, evaluationAdapter);

        getData();
    }

    private void getData(){
        // The loading indicator is hidden in both callbacks, so a failed request does not leave it
        // showing.
        Tool.showLoading(this);
        NetManager.getInstance().getList("", new Callback<EvaluationBean>() {
            @Override
            public void onResponse(Call<EvaluationBean> call, Response<EvaluationBean> response) {
                EvaluationBean _bean = response.body();
                Tool.hideLoading();
                // A missing body or an unsuccessful result leaves the list empty.
                if(_bean != null && _bean.isRet_success()){
                    // Regroups the flat catalogue into the adapter's multi-type items before they
                    // are added.
                    TestCategoryManager manager = new TestCategoryManager(_bean.getRet_data());
                    evaluationAdapter.addData(manager.getData());

                    // collapse every group, then open only the first one
                    for (int i = 0; i < evaluationAdapter.getData().size(); i++) {
                        evaluationAdapter.collapse(i);
                    }
                    evaluationAdapter.expand(0);
                    evaluationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EvaluationBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }


    /**
     * Sets up a vertical linear list. setHasFixedSize(false) is used because expanding or
     * collapsing groups changes the item count, and swapAdapter with true discards the views
     * already shown.
     */
    private void initRecyclerView(RecyclerView rv, BaseMultiItemQuickAdapter adapter){
        rv.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.swapAdapter(adapter, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a dialog with the title and both prices followed by ￥; the left button only dismisses
     * it, and the right one dismisses it and opens PayActivity for the current price under request
     * code 9927.
     */
    public void wantBuyTest(String title, int nowPrice, int oldPrice){
        View contentView = LayoutInflater.from(ActivityTest.this).inflate(R.layout.dialog_buy_test, null);
        // Color 0 is fully transparent, so the layout's own background shows through the dialog
        // window.
        contentView.setBackgroundColor(0);
        ((TextView)contentView.findViewById(R.id.title)).setText(R.string.app_name);
        TextView contentTv = (TextView)contentView.findViewById(R.id.content);
        TextView btLeft = (TextView)contentView.findViewById(R.id.btLeft);
        TextView btRight = (TextView)contentView.findViewById(R.id.btRight);
        TextView nowPriceTv = (TextView)contentView.findViewById(R.id.nowPrice);
        TextView oldPriceTv = (TextView)contentView.findViewById(R.id.oldPrice);
        nowPriceTv.setText("现价："+nowPrice+"￥");
        oldPriceTv.setText("原价："+oldPrice+"￥");
        btLeft.setText("取消");
        btRight.setText("购买");
        contentTv.setText(title);
        // The button listeners are attached after show, through the same contentView, so they
        // still reach the views on screen.
        final AlertDialog _dialog = new AlertDialog.Builder(this).setView(contentView).create();
        _dialog.show();
        contentView.findViewById(R.id.btLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.btRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
                Intent activity = new Intent(ActivityTest.this, PayActivity.class);
                activity.putExtra("num", (int)Math.ceil(nowPrice));
                activity.putExtra("goodName", "金额");
                activity.putExtra("orderType", 1);
                activity.putExtra("orderReason", 1004);
                // This request code must match the check in onActivityResult, or the purchase is
                // never reported.
                startActivityForResult(activity, 9927);

            }
        });
        _dialog.setCancelable(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen counts; a cancelled payment reports
        // nothing.
        if(requestCode == 9927 && resultCode == RESULT_OK){
            if (dataBean!=null){
                senReq(dataBean.getTid(),dataBean.getTitle());
            }

        }
    }


    /**
     * Two steps run in order. First BuyTest is sent for the test; on success the returned balance
     * is stored and saved. Then buy is sent with dataBean's prices, and the server's message is
     * shown. A failure in either call is ignored without notice.
     */
    private void senReq(int tid,String title){
        NetManager.getInstance().BuyTest(tid, title, 0, new Callback<CommonRetBean>() {
            @Override
            public void onResponse(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                CommonRetBean bean=response.body();
                if (bean.isRet_success()){
                    // ret_object must be a Float here, or the cast throws ClassCastException.
                    DataManager.getInstance().getUserInfo().Overage=(Float)bean.getRet_object();
                    DataManager.getInstance().saveUserInfo(ActivityTest.this);
                    Net.reqUser.ReqBuyTest reqBuyTest=new Net.reqUser.ReqBuyTest();
                    reqBuyTest.priceDec=dataBean.getPriceDec();
                    reqBuyTest.priceBuy=dataBean.getPriceNow();
                    reqBuyTest.testId=dataBean.getTid();
                    NetManager.getInstance().buy(reqBuyTest, new Callback<PutResultBean>() {
                        @Override
                        public void onResponse(Call<PutResultBean> call, Response<PutResultBean> response) {
                            PutResultBean bean=response.body();
                            Tool.Tip(bean.getRet_msg(),ActivityTest.this);
                        }

                        @Override
                        public void onFailure(Call<PutResultBean> call, Throwable t) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<CommonRetBean> call, Throwable t) {

            }
        });


    }


    /**
     * Replaces dataList with the server's purchase list and rebuilds listId from each entry's test
     * id.
     */
    private void getListBuy(){
        NetManager.getInstance().GetUserTestBuyList(new Callback<BuyResultBean>() {
            @Override
            public void onResponse(Call<BuyResultBean> call, Response<BuyResultBean> response) {
                BuyResultBean bean =response.body();
                if (bean.isRet_success()){
                    dataList=bean.getRet_data();
                    // Cleared before refilling, so repeated calls on every resume do not add
                    // duplicate ids.
                    listId.clear();
                    for (int i=0;i<dataList.size();i++){
                        listId.add(dataList.get(i).getTestId());
                    }

                }
            }

            @Override
            public void onFailure(Call<BuyResultBean> call, Throwable t) {

            }


        });
    }

    /**
     * Refreshes purchases when the user returns, for example from payment or the detail screen, so
     * a test bought there is marked bought on the next tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DataManager.getInstance().isLogin()) {
            getListBuy();
        }
    }
}
