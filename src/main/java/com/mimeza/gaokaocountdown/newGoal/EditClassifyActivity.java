/*
 * Lets the user pick a countdown category or, in edit mode, add, rename and delete their own
 * categories. getClassify fetches the user's categories from the server and rebuilds beanList:
 * five built-in entries first, then the server ones. The adapter renders beanList. Clicks either
 * move the single selected flag or, in edit mode, open add, rename or delete dialogs; these send
 * requests through addClassify or deleteOrModifyClassify and then reload through getClassify. The
 * chosen name is kept in CLASSIFY_KEY and written into the static HomeAddCountDownActivity.cotage
 * on save. isEdit is shared state: showEdit toggles it and every bean built afterwards copies it.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ContentEditClassifyBinding;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EditClassifyActivity extends BaseActivity {
    /**
     * Holds only the five built-in category names; the add and rename dialogs check new names
     * against this list alone, so names of server categories are not compared here.
     */
    private List<String> stringList=new ArrayList<>();
    private SelectClassifyAdapter selectClassifyAdapter;
    /**
     * Model behind the list: indices 0 to 4 are the built-in categories with 全部 first, and later
     * entries come from the server with their ids. The adapter holds these same bean objects, so
     * changing a flag here and calling notifyDataSetChanged is enough to redraw.
     */
    private List<ClassifyBean.RetDataBean> beanList = new ArrayList<>();
    private ContentEditClassifyBinding _binding;
    /**
     * False means selection mode and true means edit mode; it decides what a tap on selected_item
     * does and is copied into each bean as its edit flag.
     */
    private boolean isEdit=false;
    /**
     * Category name of the last item tapped in selection mode; it starts empty and is the value
     * saved on exit.
     */
    private String  CLASSIFY_KEY="";
    /**
     * Category name passed in through the "cotage" extra; getClassify preselects the matching
     * entry after each load.
     */
    public String cotagery;


    @Override
    protected void initView(Bundle bundle) {
        this._binding = DataBindingUtil.setContentView(this, R.layout.content_edit_classify);
        this.cotagery="";
         // The extra is used only when Tool.isStrOk accepts it, and it is then removed from the
         // intent.
         if (Tool.isStrOk(getIntent().getStringExtra("cotage"))){
             cotagery =getIntent().getStringExtra("cotage");
             getIntent().removeExtra("cotage");

         }
        stringList.clear();
        stringList.add("全部");
        stringList.add("纪念日");
        stringList.add("考试");
        stringList.add("放假");
        stringList.add("生日");
        // Starts with no data; getClassify fills it once the server answers.
        selectClassifyAdapter = new SelectClassifyAdapter(R.layout.item_select_classify,null);
        // Direction 1 is the vertical orientation constant, so with the one-span grid from
        // initRecyclerView the categories form a single column.
        initRecyclerView(_binding.recyclerview3,selectClassifyAdapter,1);
        _binding.backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();

            }
        });
        // Row taps change the selection only in selection mode and are ignored in edit mode.
        // Example: tapping position 2 clears every click flag, sets it on 考试, refills the adapter
        // from beanList and stores 考试 in CLASSIFY_KEY.
        selectClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isEdit){
                    for (int i=0;i<beanList.size();i++){
                        beanList.get(i).setClick(false);
                    }
                    beanList.get(position).setClick(true);
                    selectClassifyAdapter.getData().clear();
                    selectClassifyAdapter.addData(beanList);
                    selectClassifyAdapter.notifyDataSetChanged();
                    CLASSIFY_KEY = beanList.get(position).getCategory();
                }
            }
        });
        // Child views route by id: selected_item selects as a row tap does, or asks for deletion
        // in edit mode; edit_item opens the rename dialog in either mode.
        selectClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.selected_item:
                        if (!isEdit){
                            for (int i=0;i<beanList.size();i++){
                                beanList.get(i).setClick(false);
                            }
                            beanList.get(position).setClick(true);
                            selectClassifyAdapter.getData().clear();
                            selectClassifyAdapter.addData(beanList);
                            selectClassifyAdapter.notifyDataSetChanged();
                            CLASSIFY_KEY = beanList.get(position).getCategory();
                        }else {
                            //删除
                            clickDeleteClassify(beanList.get(position).getCategory(), beanList.get(position).getId());
                        }
                        break;
                    case R.id.edit_item:
                        //修改
                        clickModifyClassify(beanList.get(position).getCategory(), beanList.get(position).getId());
                        break;
                }
            }
        });
      //编辑分类
        _binding.rlEditSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEdit();
            }
        });
   //编辑时添加分类，否则保存所选分类
        _binding.addClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the button opens the add dialog. Otherwise it saves CLASSIFY_KEY
                // into the static field and closes without setting a result, unlike the save path
                // in back().
                if (isEdit){
                    clickAddClassify();
                }else {
                    HomeAddCountDownActivity.cotage =CLASSIFY_KEY;
                    finish();
                }
            }
        });
        // beanList stays empty until this first request answers.
        getClassify();

    }
  //分类显示隐藏编辑
    private void showEdit() {
        // Toggles isEdit and swaps the header texts and icons. It then rewrites every bean's edit
        // flag, clears all selections and selects 全部 at index 0. beanList must hold at least the
        // five built-in entries, which getClassify always adds first.
        if(isEdit){
            isEdit=false;
            _binding.editText.setVisibility(View.GONE);
            _binding.editIcon.setVisibility(View.VISIBLE);
            _binding.btLeft.setText("选择分类");
            _binding.addClassify.setText("保存");
        }else {
            isEdit=true;
            _binding.editText.setVisibility(View.VISIBLE);
            _binding.editIcon.setVisibility(View.GONE);
            _binding.btLeft.setText("编辑分类");
            _binding.addClassify.setText("添加新分类");
        }
        //重新设置编辑状态
        for (int i=0;i<beanList.size();i++){
            beanList.get(i).setEdit(isEdit);
            beanList.get(i).setClick(false);
        }
        // Entering edit mode clears the background flag on the five built-in entries only; server
        // entries keep their own setbg value.
        if (isEdit){
            for (int i=0;i<5;i++){
                beanList.get(i).setSetbg(false);
            }
        }
        beanList.get(0).setClick(true);
        selectClassifyAdapter.notifyDataSetChanged();
    }

    /**
     * 设置获取焦点
     * @param ctx
     * @param v
     */
    public static void showSoftInputFromWindow(Activity ctx, EditText v) {
        // Focus is made possible in touch mode and requested before asking the input method to
        // show, so the soft keyboard opens for this field; flag 0 passes no extra options.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager im = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(v, 0);
    }

    /**
     * 添加分类
     */
    private void clickAddClassify(){
        // Inflated with a null parent so the dialog hosts it; color 0 is fully transparent, and
        // zero view spacing lets the custom layout fill the dialog.
        View content = LayoutInflater.from(this).inflate(R.layout.add_classify_dlg, null);
        content.setBackgroundColor(0);
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setView(content, 0,0,0,0);
        dlg.show();
        final EditText nickInput = content.findViewById(R.id.inputNick);

        TextView btSave = content.findViewById(R.id.btSave);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = nickInput.getText().toString();
                // An empty name leaves the dialog open and does nothing. A non-empty name closes
                // the dialog before the duplicate check, so a refused name must be typed again.
                if (value.length()>0) {
                    dlg.dismiss();
                    if (stringList.contains(value)){
                        Tool.Tip("已存在该分类", EditClassifyActivity.this);
                        return;
                    }
                    Net.Req.ReqAddClass rac =new Net.Req.ReqAddClass();
                    rac.category=value;
                    // The uid is sent as a string; appending an empty string converts it.
                    rac.uid= DataManager.getInstance().getUserInfo().uid+"";
                    addClassify(rac);
                }
            }
        });
    }
    /**
     * 修改分类
     */
    private void clickModifyClassify(String orgin, int id){
        // Same dialog layout as the add flow, prefilled with the current name.
        View content = LayoutInflater.from(this).inflate(R.layout.add_classify_dlg, null);
        content.setBackgroundColor(0);
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setView(content, 0,0,0,0);
        dlg.show();
        final EditText nickInput = content.findViewById(R.id.inputNick);
        nickInput.setText(orgin);

        TextView btSave = content.findViewById(R.id.btSave);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = nickInput.getText().toString();
                // Unlike the add flow, the dialog closes before the empty check, so saving an
                // empty name simply closes it.
                dlg.dismiss();
                if (value.length()>0) {
                    // Only the five built-in names are refused here.
                    if (stringList.contains(value)){
                        Tool.Tip("已存在该分类", EditClassifyActivity.this);
                        return;
                    }
                    Net.Req.ReqModifyClass rmc = new Net.Req.ReqModifyClass();
                    //0是修改 1是删除
                    rmc.del=0;
                    rmc.id=id;
                    rmc.category=value;
                    deleteOrModifyClassify(rmc);
                }
            }
        });
    }
    /**
     * 删除分类
     */
    private void clickDeleteClassify(String nick, int id){
        // Confirmation uses the shared three-button dialog layout: the left button deletes, the
        // center one is hidden and the right one cancels.
        View content = LayoutInflater.from(this).inflate(R.layout.dlg_common2, null);
        content.setBackgroundColor(0);
        AlertDialog dlg = new AlertDialog.Builder(this).setView(content).show();
        ((TextView)content.findViewById(R.id.title)).setText(nick);
        ((TextView)content.findViewById(R.id.content)).setText("确定删除该分类？");
        TextView btLeft = content.findViewById(R.id.btLeft);
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText("删除");
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                Net.Req.ReqModifyClass rmc = new Net.Req.ReqModifyClass();
                // A del value of 1 with only the id asks the server to delete; no category name is
                // sent.
                rmc.del=1;
                //0是修改 1是删除
                rmc.id=id;
                deleteOrModifyClassify(rmc);
            }
        });
        TextView btCenter = content.findViewById(R.id.btCenter);
        btCenter.setVisibility(View.GONE);
        TextView btRight = content.findViewById(R.id.btRight);
        btRight.setVisibility(View.VISIBLE);
        btRight.setText("取消");
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        // Tapping outside or pressing back closes the dialog without deleting.
        dlg.setCancelable(true);
    }
    /**
     * 设置列表
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, int direction) {
        // A one-span GridLayoutManager behaves as a single-column or single-row list, depending on
        // the direction passed to setOrientation.
        recyclerView.setHasFixedSize(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
    }
  //添加分类接口
    private void addClassify(Net.Req.ReqAddClass rac ){
        // Both outcomes hide the loading dialog. On success getClassify reloads the list and shows
        // its own loading dialog again.
        showLoading();
        NetManager.getInstance().create(Net.Req.class).AddCountDownCategory(Net.java2Map(rac)).enqueue(new NetManager.CallbackEx<AddClassBean>() {
            @Override
            public void onOk(Call<AddClassBean> call, Response<AddClassBean> response) {
                AddClassBean bean =response.body();
                // The server's message is shown to the user as is.
                Tool.Tip(bean.getRet_msg(), EditClassifyActivity.this);
                hideLoading();
                getClassify();
            }
            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }
  //从服务器获取所有分类数据
    private void getClassify(){
        Net.Req.ReqClass req = new Net.Req.ReqClass();
        req.uid=DataManager.getInstance().getUserInfo().uid+"";
        showLoading();
        NetManager.getInstance().create(Net.Req.class).classifyCountDown(Net.java2Map(req)).enqueue(new NetManager.CallbackEx<ClassifyBean>() {
            @Override
            public void onOk(Call<ClassifyBean> call, Response<ClassifyBean> response) {
                // On success the list is rebuilt from scratch. The adapter and beanList are
                // cleared, the five built-ins are recreated with 全部 selected, and one bean per
                // server category is appended with its id. Every bean takes the current isEdit.
                ClassifyBean bean =response.body();
                if (bean.isRet_success()){
                    selectClassifyAdapter.getData().clear();
                    beanList.clear();
                    selectClassifyAdapter.notifyDataSetChanged();
                    // The switch creates the five built-ins in fixed order, so each bean's index
                    // in beanList equals i.
                    for (int i=0;i<5;i++){
                        switch (i){
                            case 0:
                                ClassifyBean.RetDataBean retDataBean = new ClassifyBean.RetDataBean();
                                retDataBean.setClick(true);
                                retDataBean.setCategory("全部");
                                retDataBean.setEdit(isEdit);
                                retDataBean.setSetbg(false);
                                beanList.add(retDataBean);
                                break;
                            case 1:
                                ClassifyBean.RetDataBean retDataBean1 = new ClassifyBean.RetDataBean();
                                retDataBean1.setClick(false);
                                retDataBean1.setCategory("纪念日");
                                retDataBean1.setEdit(isEdit);
                                retDataBean1.setSetbg(false);
                                beanList.add(retDataBean1);
                                break;
                            case 2:
                                ClassifyBean.RetDataBean retDataBean2 = new ClassifyBean.RetDataBean();
                                retDataBean2.setClick(false);
                                retDataBean2.setCategory("考试");
                                retDataBean2.setEdit(isEdit);
                                retDataBean2.setSetbg(false);
                                beanList.add(retDataBean2);
                                break;
                            case 3:
                                ClassifyBean.RetDataBean retDataBean3 = new ClassifyBean.RetDataBean();
                                retDataBean3.setClick(false);
                                retDataBean3.setCategory("放假");
                                retDataBean3.setEdit(isEdit);
                                retDataBean3.setSetbg(false);
                                beanList.add(retDataBean3);
                                break;
                            case 4:
                                ClassifyBean.RetDataBean retDataBean4 = new ClassifyBean.RetDataBean();
                                retDataBean4.setClick(false);
                                retDataBean4.setCategory("生日");
                                retDataBean4.setEdit(isEdit);
                                retDataBean4.setSetbg(false);
                                beanList.add(retDataBean4);
                                break;

                        }
                    }
                    if (bean.getRet_data().size()==0){
                        _binding.rlEditSelect.setVisibility(View.VISIBLE);
                    }else {
                        _binding.rlEditSelect.setVisibility(View.VISIBLE);
                    }
                    // Server beans get no setbg call, so their background flag keeps the bean's
                    // default.
                    for (int i=0;i<bean.getRet_data().size();i++){
                        ClassifyBean.RetDataBean retDataBean5 = new ClassifyBean.RetDataBean();
                        retDataBean5.setClick(false);
                        retDataBean5.setEdit(isEdit);
                        retDataBean5.setId(bean.getRet_data().get(i).getId());
                        retDataBean5.setCategory(bean.getRet_data().get(i).getCategory());
                        beanList.add(retDataBean5);
                    }
                    // Each match clears all flags and marks itself, so if names repeat the last
                    // match wins. Example: cotagery 考试 leaves only index 2 selected. CLASSIFY_KEY
                    // is not set here and keeps its value until an item is tapped.
                    if (Tool.isStrOk(cotagery)){
                        for (int i=0;i<beanList.size();i++){
                            if (cotagery.equals(beanList.get(i).getCategory())){
                                for (int j=0;j<beanList.size();j++) {
                                    beanList.get(j).setClick(false);
                                }
                                beanList.get(i).setClick(true);
                            }
                        }
                    }
                    // Appends beanList to the adapter data cleared above.
                    selectClassifyAdapter.addData(beanList);
                    selectClassifyAdapter.notifyDataSetChanged();
                    hideLoading();
                }else {
                    // A response marked unsuccessful leaves the current list unchanged.
                    hideLoading();
                }
            }
            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }
  //删除或修改分类
    private void deleteOrModifyClassify(Net.Req.ReqModifyClass rmc){
        // Shared by rename (del 0) and delete (del 1); the uid is filled in here for both.
        rmc.uid=DataManager.getInstance().getUserInfo().uid+"";
        showLoading();
        NetManager.getInstance().create(Net.Req.class).ModifyCountDownCategory(Net.java2Map(rmc)).enqueue(new NetManager.CallbackEx<AddClassBean>() {
            @Override
            public void onOk(Call<AddClassBean> call, Response<AddClassBean> response) {
                AddClassBean bean =response.body();
                Tool.Tip(bean.getRet_msg(), EditClassifyActivity.this);
                hideLoading();
                // getClassify only starts the request, so showEdit runs first on the current beans
                // and flips isEdit, and the reloaded beans then copy the new mode. Example: a
                // delete made in edit mode sets isEdit to false, and the new list arrives in
                // selection mode with 全部 selected unless cotagery matches.
                getClassify();
                showEdit();
            }
            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }
    /**
     * 切换分类
     * 回退
     */
    private void back(){
        // Exit confirmation: 取消 finishes without saving, while 保存 stores CLASSIFY_KEY in
        // HomeAddCountDownActivity.cotage and finishes with result code 1.
        View content = LayoutInflater.from(this).inflate(R.layout.dlg_common2, null);
        content.setBackgroundColor(0);
        AlertDialog dlg = new AlertDialog.Builder(this).setView(content).show();
        ((TextView)content.findViewById(R.id.title)).setText(R.string.app_name);
        ((TextView)content.findViewById(R.id.content)).setText("将此次编辑保存？");
        TextView btLeft = content.findViewById(R.id.btLeft);
        btLeft.setVisibility(View.VISIBLE);
        btLeft.setText("取消");
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                finish();
            }
        });
        TextView btCenter = content.findViewById(R.id.btCenter);
        btCenter.setVisibility(View.GONE);
        TextView btRight = content.findViewById(R.id.btRight);
        btRight.setVisibility(View.VISIBLE);
        btRight.setText("保存");
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                HomeAddCountDownActivity.cotage =CLASSIFY_KEY;
                setResult(1);
                finish();
            }
        });
        dlg.setCancelable(true);
    }
    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation instead of finishing directly.
        back();
    }
}
