/*
 * Manages a row of picture slots (image views paired with delete buttons) where the user adds,
 * previews and removes local images, and later resizes, compresses and uploads them. init fills
 * the slots from parallel big and small path lists and puts an add button in the next free slot.
 * onAddImg and onChosePic let the user bring in more pictures. send() makes resized copies on a
 * worker thread and compresses them with Luban, big pass then small pass, and then uploads them.
 * The upload optionally runs each picture through commitPic's check first, then sendPic for big
 * and sendMin for small, all moving one shared cursor, nowSendIndex. _isSending blocks a second
 * run, and the ISendPicOk callback receives the outcome.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.baidu.Sample;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Slots are filled by index, so _array, _arrayDel, _picPath and _picPathMin must stay aligned
 * position by position.
 */
public class SignPic {
    /**
     * Local paths of the big pictures in slot order; during send() this reference is swapped for
     * resized, then compressed, copies.
     */
    private List<String> _picPath = new ArrayList<>();
    /**
     * Small versions of the pictures, at the same indices as _picPath.
     */
    private List<String> _picPathMin = new ArrayList<>();
    private List<ImageView> _array;
    private List<View> _arrayDel;
    private TakePhoto _takePhoto;
    private Activity _context;
    /**
     * Index of the next free slot; after init it equals the number of pictures shown.
     */
    private int _nowIndex = 0;
    private PromptDialog promptDialog;
    /**
     * Type 2 skips the per-picture check in commitPic and lets non-VIP users add pictures in
     * onAddImg; other values enable both.
     */
    private int type = 2;
    /**
     * Result of checking one picture; a false result's message is passed on to onSendFaile and
     * ends the send.
     */
    public interface ICheckPicOk{
        void onCheckOk(boolean isOk, String errMessage);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Walks the big pictures with nowSendIndex when the config's checkPic is above zero, otherwise
     * uploads at once. Type 2 just advances the cursor by recursion. Other types wait for the
     * Sample check of each picture before advancing. For example, with three pictures and type 2,
     * the cursor reaches 3, is reset to 0, and sendPic begins.
     */
    protected void commitPic(){
        if(DataManager.getInstance().getConfig().getSystemBean().getRet_object().getCheckPic() > 0)
        {
            Tool.showLoading(_context);
            if(getSendIndex() < getAllPic().size() ) {
                if(getType() ==2){
                    addCheckPic();
                    if( getSendIndex() >= getAllPic().size() )
                    {
                        clearSendIndex();
                        sendPic();
                    }else{
                        commitPic();
                    }
                }else{
                    // The check is asynchronous, so the next picture is only examined from inside
                    // this callback.
                    Sample.getInstance().sample(getAllPic().get(getSendIndex()), new ICheckPicOk() {
                        @Override
                        public void onCheckOk(boolean isOk, String errMessage)
                        {
                            if(isOk)
                            {
                                addCheckPic();
                                if( getSendIndex() >= getAllPic().size() )
                                {
                                    clearSendIndex();
                                    sendPic();
                                }else{
                                    commitPic();
                                }
                            }else{
                                // Clearing the flag lets a later send() start a new run after a
                                // rejected picture.
                                _isSending = false;
                                _callBack.onSendFaile(errMessage);
                            }
                        }
                    });
                }
            }
        }
        else{
            sendPic();
        }
    }
    /**
     * Uploads the big pictures one at a time, starting each request from the previous response.
     * addSendPic stores the returned src URL and advances the cursor; after the last one the
     * cursor is reset and sendMin takes over.
     */
    protected void sendPic()
    {
        Tool.showLoading(_context);
        if(getSendIndex() < getAllPic().size() ) {
            NetManager.getInstance().sendAskSignPic(getAllPic().get(getSendIndex()), new Callback<Net.ackHead>() {
                @Override
                public void onResponse(Call<Net.ackHead> call, Response<Net.ackHead> response) {
                    // Only HTTP 200 with a body and data counts as success; any other code, a
                    // missing body or a network failure ends the chain through onSendError.
                    if(response.code() == 200)
                    {
                        Net.ackHead head = response.body();
                        if(null == head || null == head.data)
                        {
                            onSendError("上传图片失败");
                        }else{
                            String data = head.data.src;
                            addSendPic(data);
                            // With two pictures, the second successful upload moves the cursor to
                            // 2, which ends this phase.
                            if(getSendIndex() >= getAllPic().size())
                            {
                                clearSendIndex(  );
                                sendMin();
                            }else{
                                sendPic(  );
                            }
                        }
                    }else{
                        onSendError("上传图片失败");
                    }
                }

                @Override
                public void onFailure(Call<Net.ackHead> call, Throwable t) {
                    // A failed request ends the send and reports the failure to the callback.
                    onSendError("上传图片失败");
                }
            });
        }
    }

    /**
     * Same chain as sendPic, but for the small list, collecting URLs into signPicsMin. After the
     * last small upload, callers can read getSendPic and getSendPicMin for the server URLs before
     * onSendOk is reported.
     */
    public void sendMin(){
        Tool.showLoading(_context);
        if(getSendIndex() < getAllPicMin().size() ) {
            NetManager.getInstance().sendAskSignPic(getAllPicMin().get(getSendIndex()), new Callback<Net.ackHead>() {
                @Override
                public void onResponse(Call<Net.ackHead> call, Response<Net.ackHead> response) {
                    if(response.code() == 200)
                    {
                        Net.ackHead head = response.body();
                        if(null == head || null == head.data)
                        {
                            onSendError("上传图片失败");
                        }else{
                            String data = head.data.src;
                            addSendPicMin(data);
                            if(getSendIndex() >= getAllPicMin().size())
                            {
                                Log.d("", "传完了");
                                Tool.hideLoading();
                                _isSending = false;
                                _callBack.onSendOk();
                            }else{
                                sendMin(  );
                            }
                        }
                    }else{
                        onSendError("上传图片失败");
                    }
                }

                @Override
                public void onFailure(Call<Net.ackHead> call, Throwable t) {
                    onSendError("上传图片失败");
                }
            });
        }
    }
    /**
     * Final outcome of send(): onSendOk once every upload is done, onSendFaile with a message when
     * a step fails.
     */
    public interface ISendPicOk{
        void onSendOk();
        void onSendFaile(String msg);
    }
    /**
     * One cursor is shared in turn by commitPic, sendPic and sendMin, and is reset to 0 between
     * phases.
     */
    private int nowSendIndex = 0;
    /**
     * Server URLs of uploaded big pictures, in upload order.
     */
    private List<String> signPics = new ArrayList<String>();
    /**
     * Server URLs of uploaded small pictures, in upload order.
     */
    private List<String> signPicsMin = new ArrayList<String>();
    /**
     * Set by send() and cleared on success or on error; while it is true, send() only replaces the
     * callback.
     */
    private boolean _isSending = false;
    private ISendPicOk _callBack = null;
    /**
     * Common failure exit: hides the loading view and clears the flag before reporting, so a retry
     * can start.
     */
    private void onSendError(String msg){
        Tool.hideLoading();
        _isSending = false;
        _callBack.onSendFaile(msg);
    }
    /**
     * The callback is stored before the busy check, so a call made during a running send redirects
     * that send's result to the new callback. The work runs on a worker thread: results are
     * cleared, each picture is resized into big (800 by 1024) and small copies, both sets are
     * compressed, and then uploading begins.
     */
    public void send(ISendPicOk callBack)
    {
        _callBack = callBack;
        if(_isSending)
        {
            return;
        }
        _isSending = true;
        Tool.showLoading(_context);
        if( getAllPic().size() > 0) {
            Tool.Tip("正在上传图片...", _context);
            new Thread(new Runnable() {
                public void run() {
                    // Results from an earlier run are cleared so signPics holds only this run's
                    // URLs.
                    resetSend();
                    if( getAllPic().size() > 0) {
                        Tool.CreateFile(_context, "temp");
                        // Writes an 800 by 1024 copy of each original picture into the temp
                        // folder.
                        final List<String> bigPics = changePicSize(getAllPic(), 800, 1024, "big");
                        int fsize = 240;
                        int minSize = 240;
                        // One, two or four pictures get 320 for the small size; any other count
                        // gets 240, then both are scaled by proportion. For example, three
                        // pictures with proportion 1.5 give 360.
                        if( 2 == getAllPic().size()  || 4 == getAllPic().size()  || 1 == getAllPic().size() ){
                            fsize = 320;
                            minSize = 320;
                        }
                        minSize = (int) (minSize * proportion);
                        fsize = (int) (fsize * proportion);
                        // Small copies are also made from the originals, because setAllPic only
                        // replaces the list on the next lines.
                        final List<String> smallPics = changePicSize(getAllPic(), fsize, minSize, "small");
                        setAllPicMini( smallPics );
                        setAllPic(bigPics);
                        final List<String> nowPic = new ArrayList<>(  );
                        // A one-element array lets the anonymous listener set the flag, so the
                        // big-pass error branch runs only once even if several files fail.
                        final boolean[] errDone = {false};
                        String tempPath = Tool.GetPath(_context, "temp");
                        // First Luban pass over the big copies, ignoring files up to 100 KB; empty
                        // paths and GIFs are filtered out of compression.
                        Luban.with(_context)
                                .load( getAllPic() )
                                .ignoreBy(100)
                                .setTargetDir(tempPath)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        try {
                                            String picFile = file.getCanonicalPath();
                                            // Outputs are counted as they arrive; once the count
                                            // reaches the number of big pictures, they replace the
                                            // big list and the small pass begins.
                                            nowPic.add(picFile);
                                            // once every big picture is compressed, compress the small ones
                                            if( nowPic.size() >= getAllPic().size() ){
                                                setAllPic(nowPic);
                                                int ffs2 = 40;
                                                if( 2 == getAllPicMin().size()  || 4 == getAllPicMin().size() ){
                                                    ffs2 = 40;
                                                }
                                                String tempPath = Tool.GetPath(_context, "temp");
                                                final List<String> nowPicMini = new ArrayList<>(  );
                                                // Second Luban pass over the small copies, with a 30
                                                // KB ignore threshold.
                                                Luban.with(_context)
                                                        .load( getAllPicMin() )
                                                        .ignoreBy(30)
                                                        .setTargetDir(tempPath)
                                                        .filter(new CompressionPredicate() {
                                                            @Override
                                                            public boolean apply(String path) {
                                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                            }
                                                        })
                                                        .setCompressListener(new OnCompressListener() {
                                                            @Override
                                                            public void onStart() {
                                                            }

                                                            @Override
                                                            public void onSuccess(File file) {
                                                                try {
                                                                    String picFile = file.getCanonicalPath();
                                                                    nowPicMini.add(picFile);
                                                                    if( nowPicMini.size() >= getAllPicMin().size() ){
                                                                        setAllPicMini(nowPicMini);
                                                                        // Customer-service users, as judged by Tool.isKeFu,
                                                                        // go straight to upload without the check. Everyone
                                                                        // else goes through commitPic. An empty list reports
                                                                        // success.
                                                                        if( getAllPic().size() > 0 ) {
                                                                            if(Tool.isKeFu(DataManager.getInstance().getUserInfo().userType))
                                                                            {
                                                                                sendPic();
                                                                            }else{
                                                                                commitPic();
                                                                            }
                                                                        }else{
                                                                            _callBack.onSendOk();
                                                                            _isSending = false;
                                                                        }
                                                                    }
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }


                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                Log.d("", "ff");
                                                                // Errors are only reported while a send is still
                                                                // running, so a later error after the run has ended
                                                                // does not call the callback again.
                                                                if (_isSending) {
                                                                    onSendError("图片压缩失败");
                                                                }
                                                            }
                                                        }).launch();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // A failure in the big pass does not abort the send: it
                                    // uploads the lists as they stand, which are already the
                                    // resized copies.
                                    @Override
                                    public void onError(Throwable e) {
                                        if (errDone[0]) {
                                            return;
                                        }
                                        errDone[0] = true;
                                        if( getAllPic().size() > 0 ) {
                                            if(Tool.isKeFu(DataManager.getInstance().getUserInfo().userType))
                                            {
                                                sendPic();
                                            }else{
                                                commitPic();
                                            }
                                        }else{
                                            _isSending = false;
                                            _callBack.onSendOk();
                                        }
                                    }
                                }).launch();
                    }else{
                        _callBack.onSendOk();
                    }
                }
            }).start();
        }else{
            // With no pictures, nothing is uploaded and success is reported at once.
            _isSending = false;
            _callBack.onSendOk();
        }
    }
    /**
     * Scale factor for the small copies, 1.0 by default; other classes in the same package can set
     * it before send().
     */
    double proportion = 1.0;
    /**
     * Resizes each path into the temp folder using a name built from the current milliseconds plus
     * the tag and ".png". Returns the new paths in input order.
     */
    private List<String> changePicSize(List<String> paths, int width, int height, String tempInFile){
        List<String> ret = new ArrayList(  );
        for(int i = 0; i < paths.size(); i++){
            String minFile = Tool.GetPath( _context, "temp") + "/" + System.currentTimeMillis() + tempInFile +".png";
            String nowFileName = paths.get(i);

            Tool.compressPicToFile(nowFileName, minFile, width, height);
            ret.add(minFile);
        }
        return ret;
    }
    public void resetSend()
    {
        nowSendIndex = 0;
        signPics.clear();
        signPicsMin.clear();
    }
    /**
     * Advances the cursor without recording a URL; it is used by the check phase.
     */
    public void addCheckPic(){
        nowSendIndex++;
    }
    /**
     * Records one big upload's URL and advances the shared cursor, which drives sendPic's end
     * test.
     */
    public void addSendPic(String url){
        nowSendIndex++;
        signPics.add(url);
    }
    /**
     * Records one small upload's URL and advances the cursor that sendMin tests.
     */
    public void addSendPicMin(String url){
        nowSendIndex++;
        signPicsMin.add(url);
    }
    public void clearSendIndex(){
        nowSendIndex = 0;
    }
    public int getSendIndex(){
        return nowSendIndex;
    }
    public List<String> getSendPic()
    {
        return signPics;
    }
    public List<String> getSendPicMin()
    {
        return signPicsMin;
    }

    /**
     * Returns the live list; init and addImg change this same object.
     */
    public List<String> getAllPic(){ return _picPath;}
    /**
     * Replaces the reference instead of copying, so the given list becomes the working list.
     */
    public void setAllPic(List<String> bigPath){ _picPath = bigPath; }
    public void setAllPicMini(List<String> smallPath){ _picPathMin = smallPath; }
    public List<String> getAllPicMin(){ return _picPathMin;}
    /**
     * The slot lists stay null until init(imgContainers, ...) is called, so that call must come
     * before any method that touches the slots.
     */
    public SignPic(TakePhoto takePhoto, Activity context)
    {
        _takePhoto = takePhoto;
        _context = context;
        promptDialog = new PromptDialog(context);
    }

    /**
     * Free slots are slot count minus pictures; with nine slots and four pictures the picker
     * allows five more.
     */
    private int getLeftCount()
    {
        int leftCount = _array.size() - _picPath.size();
        return leftCount;
    }
    /**
     * The argument is not used. All big paths are joined with a trailing "&" each, for example
     * "a.png&b.png&", and sent with isLocalPic set to true.
     */
    public void onShowImg(List<String> all)
    {
        Intent intent = new Intent(_context, ActivityShowBigPic.class);
        String data = "";
        for(int i = 0; i < _picPath.size(); i++)
        {
            data += _picPath.get(i) + "&";
        }
        intent.putExtra("data", data);
        intent.putExtra("isLocalPic", true);
        _context.startActivity(intent);
    }
    /**
     * A user who is not logged in gets the registration prompt. A logged-in non-VIP,
     * non-customer-service user with a type other than 2 gets the VIP dialog. Everyone else gets
     * TakePhoto compression (at most 150 KB and 400 px, raw kept) and a sheet offering capture,
     * multiple pick or cancel.
     */
    public void onAddImg()
    {
        if(DataManager.getInstance().isLogin()) {
            if(!Tool.isVip(DataManager.getInstance().getUserInfo().userType) && getType() != 2 && !Tool.isKeFu(DataManager.getInstance().getUserInfo().userType))
            {
                toVip();
            }else{
                //可选压缩配置，非必须
                CompressConfig config = new CompressConfig.Builder()
                        .setMaxSize(150 * 1024)
                        .setMaxPixel(400)
                        .enableReserveRaw(true)
                        .create();
                _takePhoto.onEnableCompress(config, true);
                final BottomSheetDialog dialog = new BottomSheetDialog(_context);
                View view = LayoutInflater.from(_context).inflate(R.layout.dlg_show_chose_pic_type, null);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                try {
                    ViewGroup parent = (ViewGroup) view.getParent();  // 将内容区域的背景色转成透明
                    parent.setBackgroundResource(android.R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With storage and camera permission capture starts at once. Otherwise a
                        // reason dialog is shown first, and after it only the camera is required.
                        if(XXPermissions.isHasPermission(_context, Permission.Group.STORAGE)
                                && XXPermissions.isHasPermission(_context,Manifest.permission.CAMERA)  ) {
                            dialog.cancel();
                            Uri imageUri = Uri.fromFile(Tool.CreateFile(_context, "temp"));
                            _takePhoto.onPickFromCapture(imageUri);
                        }else{
                            Tool.createCommonDlgTwoButton(true, _context, DataManager.getInstance().getPermissionReasonText(5),
                                    "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((AlertDialog)v.getTag()).dismiss();
                                        }
                                    }, "同意", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((AlertDialog)v.getTag()).dismiss();
                                            XXPermissions.with(_context)
                                                    .permission(Permission.Group.STORAGE)
                                                    .permission(Manifest.permission.CAMERA)
                                                    .request(new OnPermission() {
                                                        @Override
                                                        public void hasPermission(List<String> granted, boolean isAll) {
                                                            // Only the camera grant is needed to go on; if it is
                                                            // missing, or the request is denied, nothing happens
                                                            // and the sheet stays open.
                                                            if (!granted.contains(Manifest.permission.CAMERA)) {
                                                                return;
                                                            }
                                                            dialog.cancel();
                                                            Uri imageUri = Uri.fromFile(Tool.CreateFile(_context, "temp"));
                                                            _takePhoto.onPickFromCapture(imageUri);
                                                        }

                                                        @Override
                                                        public void noPermission(List<String> denied, boolean quick) {

                                                        }
                                                    });
                                        }
                                    }, "权限申请").setCanceledOnTouchOutside(false);
                        }

                    }
                });
                // Multiple pick is limited to the number of free slots, so the chosen pictures
                // always fit.
                view.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        int leftCount = getLeftCount();
                        _takePhoto.onPickMultiple(leftCount);
                    }
                });
                view.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        }else{
            Tool.wantUserToRegist(_context);
        }
    }
    /**
     * Shows an upgrade prompt whose confirm button opens NewBuyVipActivity and whose cancel button
     * only closes it; the other dialog hooks return null.
     */
    private void toVip(){
        final CreateTimerDialog createTimerDialog = new CreateTimerDialog(_context);
        createTimerDialog.show();
        createTimerDialog.setData(false, false, null, 0);
        createTimerDialog.setFinishToast("VIP用户才能上传图片,去开通VIP", "确定"  ,"不了");
        createTimerDialog.setGray();
        createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {
            @Override
            public View.OnClickListener OnSaveOk() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTimerDialog.dismiss();
                        Intent intent = new Intent(_context, NewBuyVipActivity.class);
                        _context.startActivity(intent);
                    }
                };
            }

            @Override
            public View.OnClickListener OnSaveCancel() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTimerDialog.dismiss();
                    }
                };
            }

            @Override
            public View.OnClickListener OnModifyOk() {
                return null;
            }

            @Override
            public View.OnClickListener OnTimerCancel() {
                return null;
            }

            @Override
            public View.OnClickListener OnTimerOk() {
                return null;
            }
        });
    }
    /**
     * Stores the slot and delete-button lists, which must have the same length because they are
     * read by the same index, then loads the pictures.
     */
    public void init(List<ImageView> imgContainers, List<View> mDelSignContainer, List<String> pic, List<String> picMin)
    {
        _array = imgContainers;
        _arrayDel = mDelSignContainer;
        init(pic, picMin);
    }
    /**
     * When a free slot remains, shows the add icon there with its delete button hidden, and
     * tapping it runs onAddImg; when all slots are full, no add button appears.
     */
    private void showAddFlag(){
        if(_nowIndex < _array.size() ){
            _array.get(_nowIndex).setVisibility(View.VISIBLE);
            _arrayDel.get(_nowIndex).setVisibility(View.GONE);
            Glide.with(_context).load(R.drawable.goal_add).into(_array.get(_nowIndex));
            _array.get(_nowIndex).setScaleType(ImageView.ScaleType.FIT_XY);
            _array.get(_nowIndex).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddImg();
                }
            });
        }
    }
    /**
     * Fills slot _nowIndex, so the caller must make sure it is below the slot count; both path
     * lists grow by one.
     */
    private void addImg(String filePath, String minFile)
    {
        _array.get(_nowIndex).setVisibility(View.VISIBLE);
        _arrayDel.get(_nowIndex).setVisibility(View.VISIBLE);
        _picPath.add(filePath);
        _picPathMin.add(minFile);
        Glide.with(_context).load(new File(filePath)).into(_array.get(_nowIndex));
        _array.get(_nowIndex).setScaleType(ImageView.ScaleType.FIT_XY);
        _array.get(_nowIndex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowImg(_picPath);
            }
        });
        // The tag holds the slot index read back on delete; because a delete reloads every slot
        // through init, the tags keep matching list positions.
        _arrayDel.get(_nowIndex).setTag(_nowIndex);
        _arrayDel.get(_nowIndex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Integer nowIndex = Integer.parseInt(v.getTag().toString());
                    if(null != nowIndex) {
                        delSignPicWithIndex(nowIndex);
                    }
                }catch (Exception e){

                }
            }
        });
        _nowIndex ++;
    }
    /**
     * Clears the lists and loads pairs up to the shorter list or nine, whichever comes first,
     * hides the remaining slots, then places the add button. For example, three pictures and six
     * slots give slots 0 to 2 filled, 3 to 5 hidden, and slot 3 shown again as the add button.
     */
    public void init(List<String> pic, List<String> picMin)
    {
        _picPath.clear();
        _picPathMin.clear();
        _nowIndex = 0;
        int index = 0;
        for(index = 0; index < pic.size() && index < picMin.size() && index < 9; index++ )
        {
            addImg(pic.get(index), picMin.get(index));
        }
        for(; index < _array.size(); index++ )
        {
            _array.get(index).setVisibility(View.GONE);
            _arrayDel.get(index).setVisibility(View.GONE);
        }
        _nowIndex = _picPath.size();
        showAddFlag();
    }

    /**
     * Removes the entry from both lists and reloads from copies, because init clears _picPath and
     * _picPathMin before reading the lists passed to it.
     */
    private void delSignPicWithIndex(int nowIndex) {
        _picPath.remove(nowIndex);
        List<String> newPic = new ArrayList<>(  );
        newPic.addAll(_picPath);
        _picPathMin.remove(nowIndex);
        List<String> newPicMin = new ArrayList<>(  );
        newPicMin.addAll(_picPathMin);
        init(newPic, newPicMin);
    }

    /**
     * Appends chosen pairs while free slots remain and ignores any extras, then moves the add
     * button to the next free slot.
     */
    public void onChosePic(List<String> files, List<String> filesMin) {
        for(int i = 0; i < files.size() && i < filesMin.size(); i++ )
        {
            if( _nowIndex < _array.size() )
            {
               addImg(files.get(i), filesMin.get(i));
            }
        }
        showAddFlag();
    }
}
