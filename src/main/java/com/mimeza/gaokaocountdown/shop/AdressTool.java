/*
 * A LinearLayout that shows a consignee form (name, phone, address, extra message), prefilled from
 * the logged-in user's cached info, and sends it to the server as an address update. The confirm
 * button checks the three required fields and then calls modify. modify builds a ReqModifyAddress
 * from the user's uid, the stored oid and the form text. On HTTP 200 it shows the server message,
 * calls DataManager.reLogin, and closes the dialog. It then optionally opens
 * ActivityGoalCreateIndex and finishes the activity. The dialog and the activity must both be set
 * before a 200 reply arrives, since that path dereferences both.
 */
package com.mimeza.gaokaocountdown.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreateIndex;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.AdressToolViewBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdressTool extends LinearLayout {

    protected AdressToolViewBinding _binding;
    /**
     * Read by cancelDialog, which checks for null, and by the success path of modify, which does
     * not.
     */
    private BottomSheetDialog _dlg = null;  // 使用时指定赋值

    private Activity _activity = null;
    private ClickCall clickCall;
    /**
     * Sent as the record id in modify; only the four-argument constructor sets it, so views built
     * from XML send 0.
     */
    private int oid;
    /**
     * Post-save navigation target: only the exact value "ActivityGoalCreateIndex" opens that
     * screen, and null or any other value just finishes the activity.
     */
    private String to;

    private View view;
    public AdressTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    /**
     * For building the form in code: tag becomes the navigation target, type becomes the id sent
     * with the update, and clickCall is stored.
     */
    public AdressTool(String tag,Activity context, ClickCall clickCall, int type) {
        super(context);
        to=tag;
        initView(context);
        this._activity = context;
        this.clickCall = clickCall;
        oid=type;
    }


    public AdressTool(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }

    public void setActivity(Activity activity) {
        this._activity = activity;
    }

    private void initView(final Context context) {

        // Passing this as root attaches the layout to this view; the tag set next lets
        // DataBindingUtil.bind map the view to AdressToolViewBinding.
        view = inflate(context, R.layout.adress_tool_view, this);
        view.setTag("layout/adress_tool_view_0");
        _binding = DataBindingUtil.bind(view);
        // The form is prefilled once here; call refreshAddress again if the cached user info
        // changes later.
        refreshAddress();

        _binding.sure.setOnClickListener(v -> {
            // Name, phone and address must be non-empty; the extra message may be blank, and
            // whitespace-only text counts as filled.
            if (_binding.etName.getText().toString().length()==0||_binding.etTel.getText().toString().length()==0||_binding.etAddress.getText().toString().length()==0){
                Tool.Tip("请填写完整的个人信息。",context);
            }else {
              modify(oid);
            }
        });

    }




    private void modify(int oid) {
        Net.reqUser.ReqModifyAddress req=new Net.reqUser.ReqModifyAddress();

        // The uid comes from the cached user info, so this assumes a logged-in user whose info is
        // loaded.
        req.uid= DataManager.getInstance().getUserInfo().uid;
        req.id=oid;
        req.address=_binding.etAddress.getText().toString();
        req.consignee=_binding.etName.getText().toString();
        req.tel=_binding.etTel.getText().toString();
        req.msg=_binding.moreInfo.getText().toString();

        // Retrofit delivers these callbacks on the Android main thread, so the views and the
        // activity can be touched directly.
        NetManager.getInstance().modifyAddress(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                // Only status 200 is handled. Other codes and onFailure leave the dialog open and
                // change nothing; onFailure only shows a tip.
                if (200==response.code()){
                    Tool.Tip(response.body().ret_msg,_activity);
                    DataManager.getInstance().reLogin(_activity);
                    // Requires setDialog to have been called beforehand, or this line throws
                    // NullPointerException.
                    _dlg.dismiss();
                    if (Tool.isStrOk(to)){
                        // Example: with to = "ActivityGoalCreateIndex" the goal screen starts, and
                        // the current activity still finishes below, so the new screen replaces
                        // it.
                        if (to.equals("ActivityGoalCreateIndex")){
                           Intent intent=new Intent(_activity, ActivityGoalCreateIndex.class);
                           _activity.startActivity(intent);
                        }
                    }

                    _activity.finish();
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                // Uses getContext() rather than _activity, so the tip shows even when no activity
                // was set.
                Tool.Tip("网络请求失败，请稍后重试。",getContext());
            }
        });
    }

    /**
     * Each field is overwritten only when Tool.isStrOk accepts its cached value, so blank cached
     * values leave the user's typing intact; nothing happens when the user is logged out.
     */
    public void refreshAddress(){
        if (DataManager.getInstance().isLogin()){
            String consigner= DataManager.getInstance().getUserInfo().Consignee;
            if (Tool.isStrOk(consigner)){
                _binding.etName.setText(consigner);
            }
            String tel=DataManager.getInstance().getUserInfo().Tel;
            if (Tool.isStrOk(tel)){
                _binding.etTel.setText(tel);
            }
            String address=DataManager.getInstance().getUserInfo().Address;
            if (Tool.isStrOk(address)){
                _binding.etAddress.setText(address);
            }
        }

    }


    /**
     * Closes the dialog if one was set; it is a no-op otherwise.
     */
    public void cancelDialog() {
        if ( null != _dlg )
            _dlg.dismiss();
    }


    public interface ClickCall{
        public void sureCall();
    }
}
