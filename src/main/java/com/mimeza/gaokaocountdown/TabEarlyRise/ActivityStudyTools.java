/*
 * Shows one purchased study-center item and lets the user fill in or change its delivery details.
 * initView reads the class id from "id" and the item id from "id2", shows an optional title, wires
 * the back and confirm buttons, then calls getInfo. getInfo fetches the item, and refresh copies
 * the first returned record into the views. The confirm button checks that name, phone and address
 * are filled. modify then posts them for the item id, shows the server message and calls
 * DataManager.reLogin.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.StudyCenterToolItemBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyToolsBinding;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudyTools extends BaseActivity {
    private int _classId = 0;
    private int _id = 0;

    private void getInfo(){
        Tool.showLoading(this);

        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        req.ClassId = _classId;
        req.uid =  DataManager.getInstance().getUserInfo().uid;
        req.id = _id;

        NetManager.getInstance().getStudyCenterBuyItemInfoEx(req, new Callback<StudyCenterToolItemBean>() {
            @Override
            public void onResponse(Call<StudyCenterToolItemBean> call, Response<StudyCenterToolItemBean> response) {
                Tool.hideLoading();

                // A non-200 reply, like a failure, only hides the loading indicator; the views
                // keep what initView put there.
                if(HttpURLConnection.HTTP_OK == response.code()){
                    StudyCenterToolItemBean data = response.body();
                    refresh(data);
                }
            }

            @Override
            public void onFailure(Call<StudyCenterToolItemBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }


    protected ActivityStudyToolsBinding _binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses data binding rather than ButterKnife; every view below is reached through _binding.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_study_tools);

        _classId = getIntent().getIntExtra("id", 0);
        _id = getIntent().getIntExtra("id2", 0);

        String title = getIntent().getStringExtra("title");
        if(Tool.isStrOk(title)){
            _binding.itemTitle.setText(title);
        }

        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        _binding.btSure2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks raw text lengths, so a field holding only spaces passes; the note field
                // moreInfo1 may be left empty.
                if(_binding.name1.getText().toString().length()==0||
                        _binding.tel1.getText().toString().length()==0||_binding.address1.getText().toString().length()==0){
                    Tool.Tip("请填写完整的个人信息。", ActivityStudyTools.this);
                }
                else{
                    modify(_id);
                }
            }
        });

        getInfo();
    }

    protected void refresh(StudyCenterToolItemBean data){
        // A null body, a null list or an empty list leaves the screen as initView set it;
        // otherwise only the first record is used.
        if(data == null) return;
        if(data.getRet_data() == null) return;
        if(data.getRet_data().size() <= 0) return;

        StudyCenterToolItemBean.RetDataBean item = data.getRet_data().get(0);
        // The picture path from the reply is turned into a full URL by NetManager before Glide
        // loads it into itemPic.
        Glide.with(this).load(NetManager.getInstance().getFullUrl(item.getGoodType().getSrc())).into(_binding.itemPic);

        _binding.itemTitle.setText(item.getGoodType().getTitle());
        _binding.itemPrice.setText(item.getPayCash() + "元");

        _binding.name1.setText(item.getConsignee());
        _binding.tel1.setText(item.getTel());
        _binding.address1.setText(item.getAddress());
        _binding.moreInfo1.setText(item.getMsg());
        // Once a shipping number exists, the tracking row is shown and the confirm button hidden,
        // so the details can only be resubmitted before shipment.
        if(Tool.isStrOk(item.getShipNum())) {
            _binding.dhlNode.setVisibility(View.VISIBLE);
            _binding.btSure2.setVisibility(View.GONE);

            _binding.dhl1.setText(item.getShipNum());
        }
        else{
            _binding.dhlNode.setVisibility(View.GONE);
            _binding.btSure2.setVisibility(View.VISIBLE);
        }
        // payNum is turned into text by concatenating it with an empty string before it fills
        // buyNum1.
        Tool.setEditText(_binding.buyNum1, item.getPayNum()+"");

    }

    /**
     * Sends the current field texts as typed, without trimming, for the given item id.
     */
    private void modify(int id) {
        Net.reqUser.ReqModifyAddress req = new Net.reqUser.ReqModifyAddress();

        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.id = id;
        req.address=_binding.address1.getText().toString();
        req.consignee=_binding.name1.getText().toString();
        req.tel=_binding.tel1.getText().toString();
        req.msg=_binding.moreInfo1.getText().toString();

        Tool.showLoading(this);
        NetManager.getInstance().modifyAddress(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();

                if (HttpURLConnection.HTTP_OK == response.code()) {
                    Net.back data = response.body();
                    Tool.Tip(data.ret_msg, ActivityStudyTools.this);
                    // reLogin runs on every 200 reply, whether or not the server reports success,
                    // and this screen itself stays open.
                    DataManager.getInstance().reLogin(ActivityStudyTools.this);

                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();

            }
        });

    }
}
