/*
 * Shows and manages the user's countdown categories in a one-column list: four built-in names
 * always come first, followed by the categories the server returns for the current user. The add
 * button opens an input dialog that sends AddCountDownCategory. Each row's edit and delete
 * controls open a rename or confirm dialog; both send ModifyCountDownCategory and are told apart
 * by the del field (0 to rename, 1 to delete). Each successful add, rename or delete shows the
 * server's message and calls getClassify again, which rebuilds beanList and the adapter data
 * together. The rows are always redrawn from a fresh server reply rather than patched in place.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.CountdownManagerActivityBinding;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CountDownClassifyManagerActivity extends BaseActivity {

    /**
     * Holds only the four built-in names; the add and rename dialogs check new names against this
     * list alone, not against categories loaded from the server.
     */
    private List<String> stringList = new ArrayList<>();
    CountdownManagerActivityBinding _binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this,R.layout.countdown_manager_activity);
        // Cleared first so that running initView again does not leave each built-in name in the
        // list twice.
        stringList.clear();
        stringList.add("纪念日");
        stringList.add("考试");
        stringList.add("放假");
        stringList.add("生日");
        // The adapter starts with no rows; getClassify fills it once the server replies.
        selectClassifyAdapter = new SelectClassifyAdapter(R.layout.item_select_classify, null);
        // Orientation 1 is RecyclerView's vertical value, and with a span count of 1 the grid
        // becomes a single vertical column.
        initRecyclerView(_binding.recyclerview3, selectClassifyAdapter, 1);
        getClassify();

        _binding.addClassify.setOnClickListener(v -> {
            clickAddClassify();
        });

        _binding.backHome.setOnClickListener(v -> {
            finish();
        });

        // Position indexes beanList, which stays in step with the adapter because getClassify
        // fills both in the same order. Built-in rows are made without setId, so they carry
        // whatever id the bean defaults to.
        selectClassifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.edit_item:
                    clickModifyClassify(beanList.get(position).getCategory(),beanList.get(position).getId());
                    break;
                case R.id.selected_item:
                    clickDeleteClassify(beanList.get(position).getCategory(),beanList.get(position).getId());
                    break;
            }
        });
    }

    private SelectClassifyAdapter selectClassifyAdapter;
    /**
     * Row data mirrored into the adapter; only getClassify's success callback clears and refills
     * it.
     */
    private List<ClassifyBean.RetDataBean> beanList = new ArrayList<>();

    /**
     * GridLayoutManager with one span acts as a plain list; orientation is passed straight to
     * setOrientation.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        GridLayoutManager command_gridLayoutManager = new GridLayoutManager(this, 1);
        command_gridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(command_gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the shared name dialog with the current name filled in; saving sends a rename request
     * for classifyId.
     */
    private void clickModifyClassify(String classify,int classifyId){
        View dlgView = LayoutInflater.from(this).inflate(R.layout.add_classify_dlg,null);
        dlgView.setBackgroundColor(Color.TRANSPARENT);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Zero spacing on every side plus the transparent background lets the inflated layout draw
        // the whole dialog.
        dialog.setView(dlgView,0,0,0,0);
        dialog.show();
        EditText classifyInput = dlgView.findViewById(R.id.inputNick);
        classifyInput.setText(classify);
        TextView tvSave = dlgView.findViewById(R.id.btSave);
        tvSave.setOnClickListener(v->{
            String newClassify = classifyInput.getText().toString();
            // The dialog closes before the input is checked, so an empty name closes it without
            // sending anything.
            dialog.dismiss();
            if(newClassify.length() > 0){
                if(stringList.contains(newClassify)){
                    Tool.Tip("已存在该分类",this);
                }else{
                    Net.Req.ReqModifyClass reqModifyClass = new Net.Req.ReqModifyClass();
                    // del = 0 marks the request as a rename rather than a delete.
                    reqModifyClass.del = 0;
                    reqModifyClass.id = classifyId;
                    reqModifyClass.category = newClassify;
                    deleteOrModifyClassify(reqModifyClass);
                }
            }
        });
    }

    /**
     * Confirmation dialog built from a three-button layout: the left button deletes, the right
     * cancels, and the centre one is hidden.
     */
    private void clickDeleteClassify(String classify,int classifyId){
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dlg_common2,null);
        dlgView.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dlgView).show();
        //标题
        TextView tvTitle = dlgView.findViewById(R.id.title);
        tvTitle.setText(classify);
        //内容
        TextView tvContent = dlgView.findViewById(R.id.content);
        tvContent.setText("确定删除该分类？");
        //按钮1
        TextView bt1 = dlgView.findViewById(R.id.btLeft);
        bt1.setVisibility(View.VISIBLE);
        bt1.setText("删除");
        bt1.setOnClickListener(v -> {
            dialog.dismiss();
            Net.Req.ReqModifyClass reqModifyClass = new Net.Req.ReqModifyClass();
            // del = 1 asks the server to delete the category by id; no category name is sent.
            reqModifyClass.del = 1;
            reqModifyClass.id = classifyId;
            deleteOrModifyClassify(reqModifyClass);
        });
        //按钮2
        TextView bt2 = dlgView.findViewById(R.id.btCenter);
        bt2.setVisibility(View.GONE);
        //按钮3
        TextView bt3 = dlgView.findViewById(R.id.btRight);
        bt3.setVisibility(View.VISIBLE);
        bt3.setText("取消");
        bt3.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Back or a tap outside closes the dialog with no request sent.
        dialog.setCancelable(true);
    }

    /**
     * Opens the name dialog empty; a non-empty name that is not a built-in one is sent as a new
     * category for the current user.
     */
    private void clickAddClassify(){
        View dlgView = LayoutInflater.from(this).inflate(R.layout.add_classify_dlg,null);
        dlgView.setBackgroundColor(Color.TRANSPARENT);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dlgView,0,0,0,0);
        dialog.show();
        EditText classifyInput = dlgView.findViewById(R.id.inputNick);
        TextView tvSave = dlgView.findViewById(R.id.btSave);
        tvSave.setOnClickListener(v->{
            String classify = classifyInput.getText().toString();
            // Unlike the rename dialog, an empty name keeps this dialog open, because dismiss is
            // only reached inside this check.
            if(classify.length() > 0){
                dialog.dismiss();
                if(stringList.contains(classify)){
                    Tool.Tip("已存在该分类",this);
                }else{
                    Net.Req.ReqAddClass reqAddClass = new Net.Req.ReqAddClass();
                    reqAddClass.category = classify;
                    // The numeric uid is turned into a String by concatenation, as in every
                    // request this screen sends.
                    reqAddClass.uid = DataManager.getInstance().getUserInfo().uid +"";
                    addClassify(reqAddClass);
                }
            }
        });
    }

    /**
     * The request object is passed through Net.java2Map and sent asynchronously with enqueue; the
     * loading indicator shown here is hidden in both callbacks.
     */
    private void addClassify(Net.Req.ReqAddClass reqAddClass){
        showLoading();
        NetManager
                .getInstance()
                .create(Net.Req.class)
                .AddCountDownCategory(Net.java2Map(reqAddClass)).enqueue(new NetManager.CallbackEx<AddClassBean>() {
                    @Override
                    public void onOk(Call<AddClassBean> call, Response<AddClassBean> response) {
                        AddClassBean bean = response.body();
                        Tool.Tip(bean.getRet_msg(),CountDownClassifyManagerActivity.this);
                        hideLoading();
                        // Reloads the whole list so the new category appears in server order after
                        // the built-ins.
                        getClassify();
                    }

                    @Override
                    public void onFailed() {
                        hideLoading();
                    }
                });
    }

    /**
     * Shared by rename and delete; uid is filled here, so callers only set del, id and, for a
     * rename, category.
     */
    private void deleteOrModifyClassify(Net.Req.ReqModifyClass reqModifyClass){
        reqModifyClass.uid = DataManager.getInstance().getUserInfo().uid +"";
        showLoading();
        NetManager
                .getInstance()
                .create(Net.Req.class)
                .ModifyCountDownCategory(Net.java2Map(reqModifyClass)).enqueue(new NetManager.CallbackEx<AddClassBean>() {
                    @Override
                    public void onOk(Call<AddClassBean> call, Response<AddClassBean> response) {
                        AddClassBean bean = response.body();
                        Tool.Tip(bean.getRet_msg(),CountDownClassifyManagerActivity.this);
                        hideLoading();
                        // A full reload follows a rename or delete, because neither changes
                        // beanList or the adapter in place.
                        getClassify();
                    }

                    @Override
                    public void onFailed() {
                        hideLoading();
                    }
                });
    }

    /**
     * Fetches the user's categories and, on success, replaces every row: the four built-ins first,
     * then the server entries.
     */
    private void getClassify(){
        Net.Req.ReqClass reqClass = new Net.Req.ReqClass();
        reqClass.uid = DataManager.getInstance().getUserInfo().uid +"";
        showLoading();
        NetManager
                .getInstance()
                .create(Net.Req.class)
                .classifyCountDown(Net.java2Map(reqClass)).enqueue(new NetManager.CallbackEx<ClassifyBean>() {
                    @Override
                    public void onOk(Call<ClassifyBean> call, Response<ClassifyBean> response) {
                        ClassifyBean retClass = response.body();
                        // The adapter data and beanList are emptied together so that the addData
                        // call further down starts both from zero and their indexes line up.
                        selectClassifyAdapter.getData().clear();
                        beanList.clear();
                        selectClassifyAdapter.notifyDataSetChanged();
                        //添加默认支持的类型
                        for (int i = 1; i < 5; i++) {
                            switch (i) {
                                case 1:
                                    ClassifyBean.RetDataBean bean0 = new ClassifyBean.RetDataBean();
                                    bean0.setClick(false);
                                    bean0.setCategory("纪念日");
                                    bean0.setEdit(true);
                                    bean0.setSetbg(false);
                                    beanList.add(bean0);
                                    break;
                                case 2:
                                    ClassifyBean.RetDataBean bean = new ClassifyBean.RetDataBean();
                                    bean.setClick(false);
                                    bean.setCategory("考试");
                                    bean.setEdit(true);
                                    bean.setSetbg(false);
                                    beanList.add(bean);
                                    break;
                                case 3:
                                    ClassifyBean.RetDataBean bean1 = new ClassifyBean.RetDataBean();
                                    bean1.setClick(false);
                                    bean1.setCategory("放假");
                                    bean1.setEdit(true);
                                    bean1.setSetbg(false);
                                    beanList.add(bean1);
                                    break;
                                case 4:
                                    ClassifyBean.RetDataBean bean2 = new ClassifyBean.RetDataBean();
                                    bean2.setClick(false);
                                    bean2.setCategory("生日");
                                    bean2.setEdit(true);
                                    bean2.setSetbg(false);
                                    beanList.add(bean2);
                                    break;
                            }
                        }
                        //加入后台数据
                        for (int i = 0; i < retClass.getRet_data().size(); i++) {
                            ClassifyBean.RetDataBean bean3 = new ClassifyBean.RetDataBean();
                            bean3.setClick(false);
                            bean3.setEdit(true);
                            bean3.setId(retClass.getRet_data().get(i).getId());
                            bean3.setCategory(retClass.getRet_data().get(i).getCategory());
                            beanList.add(bean3);
                        }
                        // Appends the rebuilt rows to the adapter's just-cleared data, so adapter
                        // position n shows beanList element n.
                        selectClassifyAdapter.addData(beanList);
                        selectClassifyAdapter.notifyDataSetChanged();
                        hideLoading();
                    }

                    @Override
                    public void onFailed() {
                        // Clearing only happens in onOk, so a failed request leaves the previous
                        // rows on screen.
                        hideLoading();
                    }
                });
    }

}
