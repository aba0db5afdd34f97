/*
 * Shows the signed-in user's profile and lets each field be edited through its own dialog, the
 * grade spinner or an avatar picker. Nickname, sex, grade, province, stream and score edits share
 * one path: DataManager.parseToReq builds a request from the stored profile, one field is
 * overwritten, and sendModifyInfo posts it; on success the returned record is merged into
 * DataManager, saved, and refresh repaints the views. The phone number goes through a separate
 * BindTel call. The avatar runs from changeHead through the TakePhoto callbacks into takeSuccess,
 * which compresses a large and a small copy on a worker thread and then has onSendHeadUrl upload
 * both in sequence. EventBus is registered in onCreate and unregistered in onDestroy, and
 * MsgChangeInfo events from elsewhere trigger the same refresh.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.WheelView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Extending TakePhotoActivity is what routes the results of getTakePhoto() back into takeSuccess,
 * takeFail and takeCancel below; all bound views are filled by ButterKnife.bind in onCreate and
 * must not be touched before it.
 */
public class ActivityMyInfo extends TakePhotoActivity {
    /**
     * Bound to the btClearAll row; its click handler in onCreate opens ActivityLogout.
     */
    @BindView(R.id.btClearAll)RelativeLayout btLockScreen;
    @BindView(R.id.btnChangeNick) TextView _btnChangeNick;
    @BindView(R.id.btnHead) ImageView _btnHead;
    @BindView(R.id.btnChangeTel) TextView _btnChangeTel;
    @BindView(R.id.btnChangeSex) TextView _btnChangeSex;
    @BindView(R.id.btnChangeGrade) Spinner _btnChangeGrade;
    @BindView(R.id.btnChangeLocation) TextView _btnChangeLocation;
    @BindView(R.id.btnChangeWenLi) TextView _btnChangeWenLi;
    @BindView(R.id.wenli) View wenli;
    @BindView(R.id.wenliLine) View wenliLine;
    @BindView(R.id.btnChangeScore) TextView _btnChangeScore;
    @BindView(R.id.btLoginOut) View _btnLoginOut;
    @BindView(R.id.btSure) View _btnSure;
    /**
     * Set to true by refresh whenever a stored grade is pushed into the grade spinner.
     */
    boolean first = false;
    /**
     * The three avatar paths: _headUrlMin is the small copy made on the worker thread, _headUrlMax
     * starts as TakePhoto's compressed file and is replaced by Luban's output, and _headUrl keeps
     * the original capture path. They are written from both the main thread and the compression
     * thread.
     */
    private String _headUrlMin = "";
    private String _headUrlMax = "";
    private String _headUrl = "";

    /**
     * Hides the loading indicator on every response and failure. A non-200 status ends silently. A
     * 200 response shows ret_msg, and only ret_code 1 with a non-empty ret_data merges the first
     * record into the stored user info, persists it, optionally updates the exam year in the
     * config, and repaints.
     */
    public void sendModifyInfo(Net.reqModifyUserInfo req) {
        Tool.showLoading(this);
        NetManager.getInstance().sendModifyUserInfo(req, new Callback<Net.ackLogin>() {
            @Override
            public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                Tool.hideLoading();
                int nCode = response.code();
                // The indicator is already hidden at this point, so a non-200 status leaves the
                // screen unchanged with no tip.
                if(nCode != 200) {
                    return;
                }
                Net.ackLogin res = response.body();
                // The tip is shown before the success test, so server rejection messages reach the
                // user as well as confirmations.
                Tool.Tip(res.ret_msg, ActivityMyInfo.this);
                if(res.ret_code == 1 && res.ret_data != null && res.ret_data.size() > 0){
                    DataManager.getInstance().getUserInfo().parse(res.ret_data.get(0), false);
                    DataManager.getInstance().saveUserInfo(ActivityMyInfo.this);
                    // The exam year in the config is replaced only when the response carries a
                    // non-empty Year; a response without it keeps the saved year. Year is parsed
                    // as an int, so a Year of "7" stores 7 in gaoKaoYear.
                    if (res.ret_data.get(0).Year!=null&&res.ret_data.get(0).Year.length()>0){
                        DataManager.getInstance().getConfig().gaoKaoYear=Integer.parseInt(res.ret_data.get(0).Year);
                        DataManager.getInstance().saveConfig(ActivityMyInfo.this);
                    }

                    // Repaints every field from DataManager, which now holds the merged record.
                    refresh();
                }

            }

            @Override
            public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                // Network failure shows nothing beyond removing the loading indicator; the profile
                // stays as it was.
                Tool.hideLoading();
            }
        });
    }

    void onBack(){finish();}
    /**
     * Configures TakePhoto before offering the choice, so either pick path uses the same settings:
     * output to a fresh "temp" file, compression capped at 400 pixels, TakePhoto's own gallery,
     * and a square crop to 200 by 200 with its own crop tool. A bottom sheet then offers camera
     * (type1), gallery (type2) or cancel (type3).
     */
    void changeHead(){
        final TakePhoto takePhoto = getTakePhoto();
        // The "temp" file is deleted and then recreated, and its Uri is the single output target
        // shared by the camera and gallery paths.
        Tool.DeleteTempFile(this, "temp");
        final Uri imageUri = Uri.fromFile(Tool.CreateFile(this, "temp"));
        CompressConfig config = new CompressConfig.Builder().setMaxPixel(400).create();
        takePhoto.onEnableCompress(config,true);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
        final CropOptions cropOptions=new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(200).setOutputY(200).setWithOwnCrop(true).create();

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_show_chose_pic_type, null);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dialog is already shown at this point, so an exception here only leaves the sheet's
        // default background in place.
        try {
            // Make the sheet's container transparent
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.setBackgroundResource(android.R.color.transparent);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The camera path needs both the storage group and the camera permission. If either is
        // missing, an explanation dialog using reason text 4 appears instead, and the capture is
        // started from the permission callback.
        view.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!XXPermissions.isHasPermission(ActivityMyInfo.this, Permission.Group.STORAGE) ||
                        !XXPermissions.isHasPermission(ActivityMyInfo.this, Permission.CAMERA)) {
                    // Each button's tag holds the AlertDialog that the helper created, which is
                    // why both handlers cast v.getTag() to dismiss it.
                    Tool.createCommonDlgTwoButton(true, ActivityMyInfo.this, DataManager.getInstance().getPermissionReasonText(4), "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((AlertDialog)v.getTag()).dismiss();
                                }
                            }, "同意", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((AlertDialog)v.getTag()).dismiss();
                                    // Both permissions are requested together, so the result
                                    // arrives in a single hasPermission call.
                                    XXPermissions.with(ActivityMyInfo.this)
                                            .permission(Permission.Group.STORAGE)
                                            .permission(Permission.CAMERA)
                                            .request(new OnPermission() {
                                                @Override
                                                public void hasPermission(List<String> granted, boolean isAll) {
                                                    // A partial grant returns without capturing, and the
                                                    // bottom sheet stays open so the user can choose
                                                    // again.
                                                    if (!isAll) {
                                                        return;
                                                    }
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    dialog.cancel();
                                                }

                                                @Override
                                                public void noPermission(List<String> denied, boolean quick) {
                                                }
                                            });
                                }
                            }, "权限申请").setCanceledOnTouchOutside(false);
                    // Returning here keeps the capture from starting before permission is granted;
                    // it runs later from the request callback.
                    return;
                }
                // With permissions already held, the capture starts straight away and the sheet is
                // closed.
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                dialog.cancel();
            }
        });
        // The gallery path asks only for the storage group and uses reason text 3. It otherwise
        // mirrors the camera path, with the pick started from hasPermission.
        view.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!XXPermissions.isHasPermission(ActivityMyInfo.this, Permission.Group.STORAGE)) {
                    Tool.createCommonDlgTwoButton(true, ActivityMyInfo.this, DataManager.getInstance().getPermissionReasonText(3), "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((AlertDialog)v.getTag()).dismiss();
                                }
                            }, "同意", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((AlertDialog)v.getTag()).dismiss();
                                    XXPermissions.with(ActivityMyInfo.this)
                                            .permission(Permission.Group.STORAGE)
                                            .request(new OnPermission() {
                                                @Override
                                                public void hasPermission(List<String> granted, boolean isAll) {
                                                    takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                                                    dialog.cancel();
                                                }

                                                @Override
                                                public void noPermission(List<String> denied, boolean quick) {
                                                }
                                            });
                                }
                            }, "权限申请").setCanceledOnTouchOutside(false);
                    return;
                }
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                dialog.cancel();
            }
        });
        // Closes the sheet without starting any pick, so no TakePhoto callback follows.
        view.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * The nickname is sent only when Tool.baiDuCheckStr reports true through its callback. A false
     * result sends nothing and gives no feedback here. isChangeNick marks the request as a
     * nickname change alongside the new nikename.
     */
    public void checkMsg(final String strSend){
        Tool.baiDuCheckStr(strSend, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean b) {
                if(b){
                    Net.reqModifyUserInfo req = DataManager.getInstance().parseToReq();
                    req.nikename = strSend;
                    req.isChangeNick = true;
                    sendModifyInfo(req);
                }
            }
        });
    }

    void btnChangeTel(){
        modifyTel();
    }
    /**
     * Reuses the nickname dialog layout with numeric input. An empty entry is ignored and the
     * dialog stays open. Otherwise it calls BindTel with the auth channel, the stored tel as
     * username, the typed number as safetel, and the uid.
     */
    private void modifyTel() {
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_nick, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText nickInput = (EditText) view.findViewById(R.id.inputNick);
        nickInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        nickInput.setHint("请输入手机号");
        TextView life = (TextView) view.findViewById(R.id.btSave);
        life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String strSend = nickInput.getText().toString();
                if(strSend.length() <= 0) {
                    return;
                }
                // The dialog closes before the request goes out; a rejected request opens a fresh
                // one through modifyTel.
                dialog.dismiss();
                Net.reqLoginModify reqLogin=new Net.reqLoginModify();
                reqLogin.authChannel = DataManager.getInstance().getUserInfo().AuthChannel;
                reqLogin.username =DataManager.getInstance().getUserInfo().tel;
                reqLogin.safetel =strSend;
                reqLogin.uid=DataManager.getInstance().getUserInfo().uid;
                Tool.showLoading(ActivityMyInfo.this);
                NetManager.getInstance().BindTel(reqLogin, new Callback<Net.back>() {
                    @Override
                    public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                        Tool.hideLoading();

                        // A null body, for example from a non-200 status, ends the callback with
                        // nothing shown.
                        Net.back res = response.body();
                        if (res == null) {
                            return;
                        }
                        if (res.ret_success){
                            // The stored and displayed safe number is taken from ret_msg in the
                            // response, not from the text the user typed.
                            DataManager.getInstance().getUserInfo().SafeTel=res.ret_msg;
                            DataManager.getInstance().saveUserInfo(ActivityMyInfo.this);
                            _btnChangeTel.setText(res.ret_msg);
                        }else {
                            Tool.Tip(res.ret_msg,ActivityMyInfo.this);
                            // Each rejection shows the server message and builds a new dialog, so
                            // the user can retry until a request succeeds or they back out.
                            modifyTel();
                        }

                    }

                    @Override
                    public void onFailure(Call<Net.back> call, Throwable t) {
                        Tool.hideLoading();
                    }
                });

            }
        });

        // The keyboard is requested only once the dialog is showing, because the EditText has no
        // window to attach to before then.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.showSoftInput(nickInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        dialog.show();
    }
    /**
     * Empty input keeps the dialog open. Otherwise the text goes to checkMsg and the dialog closes
     * right away, whatever the check later decides.
     */
    void changeNick(){
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_nick, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setView(view, 0, 0, 0, 0);
        final EditText nickInput = (EditText) view.findViewById(R.id.inputNick);
        TextView life = (TextView) view.findViewById(R.id.btSave);
        life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String strSend = nickInput.getText().toString();
                if(strSend.length() <= 0) {
                    return;
                }
                checkMsg(strSend);
                dialog.dismiss();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.showSoftInput(nickInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        dialog.show();
    }
    /**
     * Each radio button carries its label as a tag, and the bt1 and bt2 rows check child 0 or 1 so
     * that tapping a row works like tapping its button. Checking a button fires the group
     * listener.
     */
    void changeSex(){
        final View view = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_sex, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setView(view).show();
        final RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.sexRadio);
        view.findViewById(R.id.radio1).setTag("男");
        view.findViewById(R.id.radio2).setTag("女");
        view.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton btMale = (RadioButton)radioGroup.getChildAt(0);
                btMale.setChecked(true);
            }
        });
        view.findViewById(R.id.bt2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton btFeMale = (RadioButton)radioGroup.getChildAt(1);
                btFeMale.setChecked(true);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag is compared with the stored sex; choosing the value
                // already stored sends nothing and leaves the dialog open.
                String newS = view.findViewById(checkedId).getTag().toString();
                if(!newS.equals(DataManager.getInstance().getUserInfo().getUserSex())) {
                    // Maps the tag to the numeric sex code sent to the server: 女 becomes 2 and 男,
                    // like any other tag, becomes 1.
                    int newSex = 1;
                    if(newS.equals("女")) {
                        newSex = 2;
                    }
                    Net.reqModifyUserInfo req = DataManager.getInstance().parseToReq();
                    req.male = newSex;
                    sendModifyInfo(req);
                    dialog.dismiss();
                }
            }
        });
        // A stored 女 preselects the second button and 男 the first; any other value preselects
        // nothing. Preselection runs after the listener is attached, so it passes through the same
        // compare-then-send check.
        int nLast = 0;
        String strSex = DataManager.getInstance().getUserInfo().getUserSex();
        if(!strSex.equals("男")) {
            nLast++;
        }
        // Because the preselected value equals the stored one, opening the dialog fires the
        // listener but sends no request.
        if(strSex.equals("男") || strSex.equals("女")) {
            RadioButton btLast = (RadioButton)radioGroup.getChildAt(nLast);
            btLast.setChecked(true);
        }
    }
    void changeGrade(){

    }
    /**
     * Offers a province wheel filled from R.array.allProvince1 with an offset of 2. The current
     * location is preselected when it appears in the list. Confirming sends province only when the
     * chosen item differs from the stored location; an unchanged choice leaves the dialog open.
     */
    void changeLocation(){
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_location, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setView(view).show();

        final WheelView wheelView = (WheelView)view.findViewById(R.id.location);
        wheelView.setOffset(2);
        List<String> items = Tool.getStringListFromArray(getResources(), R.array.allProvince1);
        wheelView.setItems(items);
        String strCurr = DataManager.getInstance().getUserInfo().location;
        int n = items.indexOf(strCurr);
        // indexOf returns -1 for a location that is not in the list, and the wheel then stays at
        // its default position.
        if(n >= 0 && n < items.size()) {
            wheelView.setSeletion(n);
        }
        view.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNew = wheelView.getSeletedItem().toString();
                if(!strNew.equals(DataManager.getInstance().getUserInfo().location)) {
                    Net.reqModifyUserInfo req = DataManager.getInstance().parseToReq();
                    req.province = strNew;
                    sendModifyInfo(req);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Three choices sit at radio indexes 0, 1 and 2. A stored 新高考 preselects 2, 理科 preselects 1,
     * an empty value preselects nothing, and anything else preselects 0. Preselection goes through
     * the listener's compare-then-send check.
     */
    void changeWenLi(){
        final View view = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_wen_li, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setView(view).show();
        // The stream choices use a RadioGroup whose id in this layout is sexRadio; the tag strings
        // are what get compared and sent.
        final RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.sexRadio);
        view.findViewById(R.id.radio1).setTag("文科");
        view.findViewById(R.id.radio2).setTag("理科");
        view.findViewById(R.id.radio3).setTag("新高考");
        view.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton btMale = (RadioButton)radioGroup.getChildAt(0);
                btMale.setChecked(true);
            }
        });
        view.findViewById(R.id.bt2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton btFeMale = (RadioButton)radioGroup.getChildAt(1);
                btFeMale.setChecked(true);
            }
        });
        view.findViewById(R.id.bt3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton btFeMale = (RadioButton)radioGroup.getChildAt(2);
                btFeMale.setChecked(true);
            }
        });
        // Sends the checked tag as wenli only when it differs from the stored wenLi; re-choosing
        // the current stream keeps the dialog open and sends nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String newS = view.findViewById(checkedId).getTag().toString();
                if(!newS.equals(DataManager.getInstance().getUserInfo().wenLi)) {
                    Net.reqModifyUserInfo req = DataManager.getInstance().parseToReq();
                    req.wenli = newS;
                    sendModifyInfo(req);
                    dialog.dismiss();
                }
            }
        });
        int nLast = 0;
        String strWenLi = DataManager.getInstance().getUserInfo().wenLi;
        if(TextUtils.isEmpty(strWenLi)) {
            return;
        }
        if(strWenLi.equals("新高考")) {
            nLast = 2;
        }else
            if(strWenLi.equals("理科")) {
                nLast = 1;
            }
        RadioButton btLast = (RadioButton)radioGroup.getChildAt(nLast);
        btLast.setChecked(true);
    }
    /**
     * Reuses the nickname layout as a numeric score entry. Empty input does nothing. Text that
     * Integer.parseInt rejects, such as "99999999999", which is too large for an int, also returns
     * with the dialog left open. A valid number is sent as score and the dialog is dismissed.
     */
    void changeScore(){
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_nick, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setView(view).show();
        final EditText scoreInput = (EditText) view.findViewById(R.id.inputNick);
        scoreInput.setHint("请输入分数");
        scoreInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        TextView btSave = (TextView) view.findViewById(R.id.btSave);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strScore = scoreInput.getText().toString();
                if(strScore.length() > 0) {
                    Log.d("111","score="+strScore);
                    Net.reqModifyUserInfo req = DataManager.getInstance().parseToReq();
                    try {
                        // The request from parseToReq already carries every stored field, so only
                        // score changes in what gets sent.
                        req.score = Integer.parseInt(strScore);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    sendModifyInfo(req);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Clears the login through DataManager, closes this screen, then posts MsgOnLoginOut so that
     * other EventBus subscribers can react to the sign-out.
     */
    void exitLogin(){
        DataManager.getInstance().onLoginOut(this);
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOut));
    }
    /**
     * Bound to the confirm button that onCreate shows only when the showSureBt extra is true; it
     * just closes the screen.
     */
    void sure(){
        finish();
    }

    /**
     * Binds the views before anything uses them, builds the grade list from the app type, fills
     * the spinner, and then calls refresh so the spinner shows the stored grade. It then picks the
     * confirm or sign-out button from the intent extra and registers with EventBus last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);

         if (DataManager.getInstance().getConfig().getSystemBean().getRet_object().getShowClearBt()>0
                 &&DataManager.getInstance().isLogin()
         ){
             btLockScreen.setVisibility(View.VISIBLE);
         }else {
             btLockScreen.setVisibility(View.VISIBLE);
         }
          // Opens ActivityLogout on top of this screen.
          btLockScreen.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  startActivity(new Intent(ActivityMyInfo.this, ActivityLogout.class));
              }
          });

        // The grade list depends on ConfigManager's app type. Type 2 yields six entries, 初一 to 高三.
        // Type 1 yields 高一 to 高三. Type 3 yields 大一 to 大五. Any other type leaves the spinner empty.
        List<String> grads = new ArrayList<>();
        if (ConfigManager.getInstance().getAppType() == 2) {
            grads.add("初一");
            grads.add("初二");
            grads.add("初三");
        }if (ConfigManager.getInstance().getAppType() == 2 || ConfigManager.getInstance().getAppType() == 1) {
            grads.add("高一");
            grads.add("高二");
            grads.add("高三");
        }
        if (ConfigManager.getInstance().getAppType() == 3){
            grads.add("大一");
            grads.add("大二");
            grads.add("大三");
            grads.add("大四");
            grads.add("大五");
            // App type 3 hides both the stream row and its value, so changeWenLi cannot be reached
            // from the screen.
            wenli.setVisibility(View.GONE);
            _btnChangeWenLi.setVisibility(View.GONE);
        }


        // Grade edits are handled here rather than in a dialog. A selection whose text differs
        // from the stored grade sends a modify request. TextUtils.equals treats a null stored
        // grade as different from any text and two nulls as equal.
        Tool.initSpinner(this, _btnChangeGrade, grads, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String strNew = _btnChangeGrade.getSelectedItem().toString();
                if(!TextUtils.equals(strNew, DataManager.getInstance().getUserInfo().grade)) {
                    Net.reqModifyUserInfo req = DataManager.getInstance().parseToReq();
                    req.grade = strNew;
                    sendModifyInfo(req);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // refresh sets the spinner to the stored grade, so the selection event it causes matches
        // the stored value and sends nothing.
        refresh();
        // Callers that pass showSureBt=true get a confirm button in place of the sign-out button;
        // without the extra, sign-out is shown.
        boolean bShowSure = getIntent().getBooleanExtra("showSureBt" , false);
        if(bShowSure) {
            _btnSure.setVisibility(View.VISIBLE);
            _btnLoginOut.setVisibility(View.GONE);
        } else {
            _btnLoginOut.setVisibility(View.VISIBLE);
            _btnSure.setVisibility(View.GONE);
        }

        // Registration is paired with the unregister call in onDestroy; keeping registration
        // without it would leave this activity as a subscriber after it is gone.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so refresh can touch views directly; every other opType is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if(event.opType.equals(MessageEvent.MsgChangeInfo)) {
            refresh();
        }
    }

    /**
     * Called from network callbacks and events that can arrive after the activity is finishing,
     * and Tool.checkActivityIsOk gates all view updates in that case. Each field is read fresh
     * from DataManager's user info.
     */
    private void refresh() {
        if(!Tool.checkActivityIsOk(this)) {
            return;
        }

        DataManager.getInstance().refreshHead(this, _btnHead, DataManager.getInstance().getUserInfo().hearUrl);
        _btnChangeNick.setText(DataManager.getInstance().getUserInfo().getName());
        _btnChangeTel.setText(DataManager.getInstance().getUserInfo().SafeTel);
        _btnChangeSex.setText(DataManager.getInstance().getUserInfo().getUserSex());
        // The spinner is touched only when the stored grade passes Tool.isStrOk, so a blank grade
        // leaves the current selection alone.
        if(Tool.isStrOk(DataManager.getInstance().getUserInfo().grade)) {
            first = true;
            Tool.setSpinnerChosedStringEx(_btnChangeGrade, DataManager.getInstance().getUserInfo().grade);
        }

        _btnChangeLocation.setText(DataManager.getInstance().getUserInfo().location);
        _btnChangeWenLi.setText(DataManager.getInstance().getUserInfo().wenLi);
        // Any score of zero or less shows the 未填写 placeholder, so 0 displays as 未填写 while 560
        // displays as "560".
        int score = DataManager.getInstance().getUserInfo().score;
        if (score>0){
            _btnChangeScore.setText(score+"");
        }else
        _btnChangeScore.setText("未填写");
    }

    /**
     * Receives the cropped and compressed image from TakePhoto. The loading indicator stays up
     * across the whole chain below and is hidden either by a compression error or inside
     * onSendHeadUrl's callbacks. Heavy file work runs on a new thread so it stays off the UI
     * thread.
     */
    @Override
    public void takeSuccess(TResult result) {
        Tool.showLoading(this);
        Log.d("success", "" + result.getImage().getOriginalPath().toString());
        _headUrlMax = result.getImage().getCompressPath().toString();
        _headUrl = result.getImage().getOriginalPath().toString();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The small file is named with the current time plus DataManager.minPicFlag in the
                // "temp" directory, and Tool.compressPicToFile writes an 80 by 80 version of the
                // large image there.
                _headUrlMin = Tool.GetPath(ActivityMyInfo.this, "temp") + "/" + System.currentTimeMillis() + DataManager.minPicFlag + ".jpeg";
                Tool.compressPicToFile(_headUrlMax, _headUrlMin, 80, 80);
                final String filePath = Tool.GetPath(ActivityMyInfo.this, "temp");
                // Luban skips files smaller than about 100 KB (ignoreBy), and the filter excludes
                // empty paths and any name ending in .gif from compression.
                Luban.with(ActivityMyInfo.this).load(_headUrlMax).ignoreBy(100).setTargetDir(filePath).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            String newPath = file.getCanonicalPath().toString();
                            if(Tool.isStrOk(newPath)) {
                                // _headUrlMax is replaced only by a usable canonical path;
                                // otherwise the earlier path is kept for upload.
                                _headUrlMax = newPath;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The small copy is compressed inside the large copy's success callback,
                        // so both paths are final before any upload starts; its threshold is 30
                        // KB.
                        Luban.with(ActivityMyInfo.this).load(_headUrlMin).ignoreBy(30).setTargetDir(filePath).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                try {
                                    String newPath = file.getCanonicalPath().toString();
                                    if(Tool.isStrOk(newPath)) {
                                        _headUrlMin = newPath;
                                        // The upload begins only after both compressions succeed
                                        // and the small copy has a usable canonical path.
                                        onSendHeadUrl();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Tool.hideLoading();
                            }
                        }).launch();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Tool.hideLoading();
                    }
                }).launch();
            }
        }).start();

    }

    /**
     * Keeps the directory and replaces the file name with uid + flag + ".jpg". For example,
     * "/d/temp/a.jpeg" with uid 42 and flag "_123" becomes "/d/temp/42_123.jpg". Without a slash,
     * the whole path is kept and "/name" is appended. The new path is returned whatever renameTo
     * reports.
     */
    private String renameFile(String strPath, String strFlag) {
        File picNew = new File(strPath);
        int nIndex = strPath.lastIndexOf("/");
        String newpath = strPath;
        if(nIndex >= 0 && nIndex < strPath.length()) {
            newpath = strPath.substring(0, nIndex);
        }
        newpath += "/" + DataManager.getInstance().getUserInfo().uid +strFlag+".jpg";
        picNew.renameTo(new File(newpath));
        return  newpath;
    }

    /**
     * Both files get the same timestamp flag, and the small one also gets minPicFlag, so the pair
     * share a base name. The large file uploads first; only after it succeeds with ret_code 1 does
     * the small one follow through sendPicMini.
     */
    private void onSendHeadUrl() {
        String strFlag = "_" + System.currentTimeMillis();
        _headUrlMax = renameFile(_headUrlMax, strFlag);
        _headUrlMin = renameFile(_headUrlMin, strFlag + DataManager.minPicFlag);

        NetManager.getInstance().sendPic(_headUrlMax, DataManager.getInstance().getUserInfo().uid, new Callback<Net.ackHead>() {
            @Override
            public void onResponse(Call<Net.ackHead> call, Response<Net.ackHead> response) {
                // A non-200 status stops the chain here, so the small copy is never sent.
                if(response.code() != 200) {
                    Tool.hideLoading();
                    return;
                }
                Net.ackHead res = response.body();
                if(res.ret_code == 1 && res.ret_data != null && res.ret_data.size() > 0) {
                    String url = res.ret_data.get(0).src;
                    // The new avatar URL is stored and saved before the small upload starts, so it
                    // is kept even if that second upload fails.
                    DataManager.getInstance().getUserInfo().hearUrl = url;
                    DataManager.getInstance().saveUserInfo(getBaseContext());

                    NetManager.getInstance().sendPicMini(_headUrlMin, DataManager.getInstance().getUserInfo().uid, new Callback<Net.ackHead>() {
                        @Override
                        public void onResponse(Call<Net.ackHead> call, Response<Net.ackHead> response) {
                            Tool.hideLoading();
                            if(response.code() != 200)
                                return;
                            Net.ackHead res = response.body();
                            if(res.ret_code == 1 && res.ret_data != null && res.ret_data.size() > 0) {
                                String url = res.ret_data.get(0).src;
                                // refresh reloads the avatar from the hearUrl saved after the
                                // first upload; the URL in this response is not stored.
                                refresh();
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.ackHead> call, Throwable t) {
                            Tool.hideLoading();
                        }
                    });
                } else {
                    Tool.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<Net.ackHead> call, Throwable t) {
                Tool.hideLoading();
                Log.d("", "上传图片失败！");
            }
        });
    }

    /**
     * Failure and cancel from TakePhoto are only logged, and the profile and the temp file are
     * left as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        Log.d("takeFail", "" + result.getImage().getOriginalPath().toString());
    }

    @Override
    public void takeCancel() {
        Log.d("takeCancel", "");
    }
}
