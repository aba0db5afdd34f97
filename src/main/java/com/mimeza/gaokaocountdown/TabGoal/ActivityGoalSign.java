/*
 * Runs the screen where a user records a daily check-in for a goal: text, one of five mood levels,
 * a motto and optional photos. onCreate wires the views, fetches the motto list, and, when the
 * intent asks for it, loads an existing check-in after storage permission is granted;
 * sendGetDetailInfo fills the text and mood and downloads its pictures into _sigImages. submit()
 * makes a large and a small copy of each chosen picture on a worker thread and compresses both
 * sets with Luban. It then chains sendPic, sendMin and sign: each picture is uploaded in turn, and
 * the check-in is posted with the returned server paths. _isSendIng blocks a second submit while a
 * chain is running, and xinqin and GeYan are static, so they outlive a single instance.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.LoadingDlg;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.GeYanTool;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Extends TakePhotoActivity so picker results come back through takeSuccess, takeFail and
 * takeCancel at the bottom.
 */
public class ActivityGoalSign extends TakePhotoActivity {

    /**
     * Check-in text; submit refuses to start while it is empty, and sign sends it as the request's
     * context.
     */
    EditText content;
    TextView _tip;
    TextView tab1;
    View line1;
    TextView tab2;
    View line2;

    /**
     * Set to true by submit; cleared by every upload failure branch and by both sign callbacks, so
     * a failed step lets the user submit again.
     */
    private boolean _isSendIng = false;

    /**
     * Written only by showTabWithIndex; sign sends nowPage + 1 as type, so tab 0 gives type 1 and
     * tab 1 gives type 2.
     */
    private int nowPage = 0;
    /**
     * Read from the "aid" extra (default -1) and used for the detail request, the sign request and
     * the share screen.
     */
    private int aid = 0;
    private boolean isHome = false;
    /**
     * Static, so a motto picked here is still set the next time the screen opens in the same
     * process; replaced by a random server entry or by the bottom-sheet choice.
     */
    private static String GeYan = "如果你的面前有阴影，那是因为你的背后有阳光。";

    /**
     * Replaced as a whole by the server list in getSignTipList; the motto sheet reads it to show
     * choices and find the current one.
     */
    private List<GeYanListBean.RetDataBean> geYanList = new ArrayList<>();
    /**
     * Refilled in onCreate with the five mood icons in order icon1 to icon5.
     */
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Fetches the saved check-in for aid and copies its first entry's text, mood and pictures into
     * the screen; called only from the storage-permission grant callbacks in onCreate.
     */
    public void sendGetDetailInfo() {
        final Net.ReqGoal.ReqGoalDetailInfo req = new Net.ReqGoal.ReqGoalDetailInfo();
        req.aid = aid;
        Tool.showLoading(this);
        NetManager.getInstance().sendGetGoalDetail(req, new Callback<Net.ReqGoal.BackGoalDetailInfo>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackGoalDetailInfo> call, Response<Net.ReqGoal.BackGoalDetailInfo> response) {
                Tool.hideLoading();
                // Non-200 replies are ignored apart from hiding the loading dialog.
                if (200 == response.code()) {
                    Net.ReqGoal.BackGoalDetailInfo backGoalDetailInfo = response.body();
                    // Every list in the chain must be non-empty, and only the first detail entry
                    // and its first sign entry are used; if any check fails, the screen keeps its
                    // current state.
                    if (backGoalDetailInfo.ret_success && backGoalDetailInfo.ret_data != null && backGoalDetailInfo.ret_data.size() > 0 && backGoalDetailInfo.ret_data.get(0).signInfo != null && backGoalDetailInfo.ret_data.get(0).signInfo.size() > 0) {
                        String c = Tool.getOkStr(backGoalDetailInfo.ret_data.get(0).signInfo.get(0).Content);
                        // An empty saved text leaves the field unchanged; setSelection moves the
                        // cursor after the restored text.
                        if (c.length() > 0) {
                            content.setText(c);
                            content.setSelection(c.length());
                        }
                        // Feel is stored into the static xinqin as received; values 1 to 5
                        // highlight the matching icon, and any other value changes no highlight.
                        xinqin = backGoalDetailInfo.ret_data.get(0).signInfo.get(0).Feel;
                        switch (xinqin) {
                            case 1:
                                selectXinQ(icon1);
                                break;
                            case 2:
                                selectXinQ(icon2);
                                break;
                            case 3:
                                selectXinQ(icon3);
                                break;
                            case 4:
                                selectXinQ(icon4);
                                break;
                            case 5:
                                selectXinQ(icon5);
                                break;
                        }
                        if (backGoalDetailInfo.ret_data.get(0).signInfo.size() > 0) {
                           final Net.ReqGoal.SignSimpleInfo signInfo = backGoalDetailInfo.ret_data.get(0).signInfo.get(0);
                            // The downloads run on a new thread so they stay off the main thread;
                            // the finished lists are posted back with runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<String> picMin = new ArrayList<>();
                                    // SrcMin holds '&'-separated relative paths; each part that
                                    // Tool.isStrOk accepts is turned into a full URL and
                                    // downloaded, and empty local results are dropped. For
                                    // example, "a.jpg&b.jpg" splits into two parts and gives up to
                                    // two local files.
                                    for (int i = 0; i < signInfo.SrcMin.split("&").length; i++) {
                                        if (Tool.isStrOk(signInfo.SrcMin.split("&")[i])) {
                                            String s = Tool.downloadPicture(NetManager.getInstance().getFullUrl(signInfo.SrcMin.split("&")[i]) ,ActivityGoalSign.this);
                                            if (s.length() > 0) {
                                                picMin.add(s);
                                            }
                                        }
                                    }
                                    // Same walk over Src for the full-size pictures, kept in a
                                    // separate list.
                                    List<String> pic = new ArrayList<>();
                                    for (int i = 0; i < signInfo.Src.split("&").length; i++) {
                                        if (Tool.isStrOk(signInfo.Src.split("&")[i])) {
                                            String s = Tool.downloadPicture(NetManager.getInstance().getFullUrl(signInfo.Src.split("&")[i]) ,ActivityGoalSign.this);
                                            if (s.length() > 0) {
                                                pic.add(s);
                                            }
                                        }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Full-size list first, thumbnails second, as
                                            // SignPic.init takes them.
                                            _sigImages.init(pic, picMin);
                                        }
                                    });
                                }
                            }).start();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackGoalDetailInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Created in onCreate from the photo picker and the image and delete views; holds the chosen
     * paths, the thumbnail paths, one shared upload index and the server paths returned by
     * uploads.
     */
    private SignPic _sigImages;

    // 上传图片;
    private void sendPic() {
        Tool.showLoading(this);
        // When the index is not below the list size, no request is made.
        if (_sigImages.getSendIndex() < _sigImages.getAllPic().size()) {
            NetManager.getInstance().sendGoalSignPic(_sigImages.getAllPic().get(_sigImages.getSendIndex()), new Callback<Net.ackHead>() {
                @Override
                public void onResponse(Call<Net.ackHead> call, Response<Net.ackHead> response) {
                    if (response.code() == 200) {
                        Net.ackHead ackHead = response.body();
                        // A 200 reply still counts as failure unless data is present; data.src is
                        // the stored server path.
                        if (ackHead.data != null) {
                            String picturePath = ackHead.data.src;
                            _sigImages.addSendPic(picturePath);
                            if (_sigImages.getSendIndex() < _sigImages.getAllPic().size()) {
                                sendPic();
                            } else {
                                // Large pictures and thumbnails share one send index, so it must
                                // be reset before sendMin walks the thumbnail list from the start.
                                _sigImages.clearSendIndex();
                                //进行小图传输
                                sendMin();
                            }
                        } else {
                            Tool.hideLoading();
                            _isSendIng = false;
                        }
                    } else {
                        Tool.hideLoading();
                        _isSendIng = false;
                    }
                }

                @Override
                public void onFailure(Call<Net.ackHead> call, Throwable t) {
                    Tool.hideLoading();
                    _isSendIng = false;
                }
            });
        }
    }

    /**
     * Same recursive upload for the thumbnails; after the last one succeeds it calls sign(), which
     * then has both lists of server paths.
     */
    public void sendMin() {
        Tool.showLoading(this);
        if (_sigImages.getSendIndex() < _sigImages.getAllPicMin().size()) {
            NetManager.getInstance().sendGoalSignPic(_sigImages.getAllPicMin().get(_sigImages.getSendIndex()), new Callback<Net.ackHead>() {
                @Override
                public void onResponse(Call<Net.ackHead> call, Response<Net.ackHead> response) {
                    if (response.code() == 200) {
                        Net.ackHead ackHead = response.body();
                        if (ackHead.data != null) {
                            String picturePath = ackHead.data.src;
                            _sigImages.addSendPicMin(picturePath);

                            if (_sigImages.getSendIndex() < _sigImages.getAllPicMin().size()) {
                                sendMin();
                            } else {
                                //传完了
                                Log.d("", "传完了");
                                Tool.hideLoading();
                                sign();
                            }
                        } else {
                            Tool.hideLoading();
                            _isSendIng = false;
                        }
                    } else {
                        Tool.hideLoading();
                        _isSendIng = false;
                    }
                }

                @Override
                public void onFailure(Call<Net.ackHead> call, Throwable t) {
                    Tool.hideLoading();
                    _isSendIng = false;
                }
            });
        }
    }

    // 签到;
    public void sign() {
        Tool.showLoading(this);
        Net.ReqGoal.ReqSign req = new Net.ReqGoal.ReqSign();
        req.aid = aid;
        req.type = nowPage + 1;
        req.context = content.getText().toString();
        req.src = Tool.createSignPicSrc(_sigImages.getSendPic());
        req.srcmin = Tool.createSignPicSrc(_sigImages.getSendPicMin());
        // _allDone comes from the "allDone" extra and is sent as IsEnd.
        req.IsEnd = _allDone;
        req.Feel = xinqin;
        req.Motto = GeYan;
        NetManager.getInstance().goalSign(req, new Callback<Net.ReqGoal.BackSign>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackSign> call, Response<Net.ReqGoal.BackSign> response) {
                Tool.hideLoading();
                // The guard flag is cleared as soon as any reply arrives, whatever its content.
                _isSendIng = false;
                if (response.code() == 200) {
                    final Net.ReqGoal.BackSign b = response.body();
                    // Success needs ret_success and at least one entry in ret_data; otherwise the
                    // server's ret_msg is shown as a tip.
                    if (b.ret_success && b.ret_data != null && b.ret_data.size() > 0) {
                        // A ret_count of 1 shows the completion dialog with two actions; any other
                        // count goes straight to the share screen.
                        if(b.ret_count==1){
                            final CreateTimerDialog   createTimerDialog = new CreateTimerDialog(ActivityGoalSign.this);
                            createTimerDialog.show();
                            createTimerDialog.setData(false,false,null,0);

                            createTimerDialog.setFinishToast("目标挑战已成功，挑战金（如有感谢金，则已减去感谢金）已退回“我的余额”里面，您可在“我的余额”查看哦。", "去查看", "去分享");

                            // Only the two save callbacks return listeners: OnSaveOk opens the
                            // balance screen and keeps this one open, and OnSaveCancel opens the
                            // share screen and closes this one.
                            createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {
                                @Override
                                public View.OnClickListener OnTimerOk() {
                                    return null;
                                }

                                @Override
                                public View.OnClickListener OnTimerCancel() {
                                    return null;
                                }

                                @Override
                                public View.OnClickListener OnModifyOk() {
                                    return null;
                                }

                                @Override
                                public View.OnClickListener OnSaveOk() {
                                    return new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            createTimerDialog.dismiss();
                                            //点击弹出自己的余额
                                            Intent intent = new Intent(ActivityGoalSign.this, MyBalanceActivity.class);
                                            startActivity(intent);
                                        }
                                    };
                                }

                                @Override
                                public View.OnClickListener OnSaveCancel() {
                                    return new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            createTimerDialog.dismiss();
                                            // The share screen gets the first entry's SignDay,
                                            // Onlooks and Title, plus aid.
                                            Net.ReqGoal.SignItem item = b.ret_data.get(0);
                                            if (item != null) { // ActivityGoalSignShare
                                                Intent intent = new Intent(ActivityGoalSign.this, ActivityGoalSignShare.class);
                                                intent.putExtra("day", item.SignDay);
                                                intent.putExtra("num", item.Onlooks);
                                                intent.putExtra("title", item.Title);
                                                intent.putExtra("aid", aid);

                                                startActivity(intent);
                                            }
                                            // The activity finishes even when the entry is null
                                            // and no share screen is opened.
                                            finish();
                                        }
                                    };
                                }
                            });


                        }else{
                            // Same hand-off as the dialog's share action, run without asking.
                            Net.ReqGoal.SignItem item = b.ret_data.get(0);
                            if (item != null) { // ActivityGoalSignShare
                                Intent intent = new Intent(ActivityGoalSign.this, ActivityGoalSignShare.class);
                                intent.putExtra("day", item.SignDay);
                                intent.putExtra("num", item.Onlooks);
                                intent.putExtra("title", item.Title);
                                intent.putExtra("aid", aid);

                                startActivity(intent);
                            }
                            finish();
                        }

                    } else {
                        Tool.Tip(b.ret_msg, getBaseContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackSign> call, Throwable t) {
                Tool.hideLoading();
                _isSendIng = false;
            }
        });
    }

    /**
     * Set in onCreate from the intent; read only by sign.
     */
    private boolean _allDone = false;

    void onBack() {
        finish();
    }

    /**
     * Writes a resized copy of each path into the temp folder, named from the current time in
     * milliseconds plus reName, and returns the new paths in input order.
     */
    private List<String> changePicSize(List<String> arr, int w, int h, String reName) {
        List<String> newArr = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            String picPath = Tool.GetPath(this, "temp") + "/" + System.currentTimeMillis() + reName + ".jpeg";
            Tool.compressPicToFile(arr.get(i), picPath, w, h);
            newArr.add(picPath);
        }
        return newArr;
    }

    /**
     * Starts the submission chain. Pictures are resized and compressed off the main thread before
     * sendPic runs; with no pictures it goes straight to sign.
     */
    void submit() {
        // Empty text only shows a tip; nothing is sent.
        if (content.getText().toString().length() > 0) {
            // Guards against double taps. The flag is cleared in sign()'s callbacks and when an
            // upload fails.
            if (_isSendIng) {
                return;
            }
            Tool.showLoading(this);
            _isSendIng = true;
            if (_sigImages.getAllPic().size() > 0) {
                Tool.Tip("正在上传图片...", this);
            }

            // The resize and compression work runs on a new thread because it reads and writes
            // files.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Upload state from any earlier attempt is reset, so the index and server path
                    // lists start fresh.
                    _sigImages.resetSend();
                    if (_sigImages.getAllPic().size() > 0) {
                        // The temp folder must exist before changePicSize writes into it.
                        Tool.CreateFile(ActivityGoalSign.this, "temp");
                        // Large copies are bounded by 800 by 1024.
                        final List<String> bigImage = changePicSize(_sigImages.getAllPic(), 800, 1024, "big");

                        // Thumbnail size depends on the picture count: 1, 2 or 4 pictures get 320
                        // by 320, and any other count gets 240 by 240. For example, 3 pictures
                        // give 240 by 240 thumbnails.
                        int w = 240;
                        int h = 240;
                        if (2 == _sigImages.getAllPic().size() || 4 == _sigImages.getAllPic().size() || 1 == _sigImages.getAllPic().size()) {
                            w = 320;
                            h = 320;
                        }
                        // Thumbnails are made from the originals before setAllPic replaces the
                        // list with the large copies, so this order matters.
                        _sigImages.setAllPicMini(changePicSize(_sigImages.getAllPic(), w, h, "small"));
                        _sigImages.setAllPic(bigImage);

                        final List nowPic = new ArrayList<>();
                        // A one-element array lets the anonymous listeners share a flag, so the
                        // error paths start the upload at most once even if several files fail.
                        final boolean[] sendStarted = {false};
                        final String path = Tool.GetPath(ActivityGoalSign.this, "temp");
                        Luban.with(ActivityGoalSign.this)
                                .load(_sigImages.getAllPic())
                                .ignoreBy(100)
                                .setTargetDir(path)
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
                                    public void onSuccess(File f) {
                                        try {
                                            String picPath = f.getCanonicalPath().toString();
                                            nowPic.add(picPath);
                                            // Compressed paths are collected as each file
                                            // finishes; once the count reaches the list size, they
                                            // replace the large list and compression of the
                                            // thumbnails begins.
                                            if (nowPic.size() >= _sigImages.getAllPic().size()) {
                                                _sigImages.setAllPic(nowPic);

                                                final List nowPicMini = new ArrayList<>();
                                                String path = Tool.GetPath(ActivityGoalSign.this, "temp");
                                                Luban.with(ActivityGoalSign.this)
                                                        .load(_sigImages.getAllPicMin())
                                                        .ignoreBy(30)
                                                        .setTargetDir(path)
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
                                                                    String s = file.getCanonicalPath().toString();
                                                                    nowPicMini.add(s);
                                                                    // Once every thumbnail is compressed, the list is
                                                                    // swapped in and the upload chain starts; sign is
                                                                    // called directly only if the large list is empty.
                                                                    if (nowPicMini.size() >= _sigImages.getAllPicMin().size()) {
                                                                        _sigImages.setAllPicMini(nowPicMini);
                                                                        if (_sigImages.getAllPic().size() > 0) {
                                                                            sendPic();
                                                                        } else {
                                                                            sign();
                                                                        }
                                                                    }

                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                Log.d("", "ff");
                                                                if (sendStarted[0]) {
                                                                    return;
                                                                }
                                                                sendStarted[0] = true;
                                                                sendPic();
                                                            }
                                                        }).launch();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (sendStarted[0]) {
                                            return;
                                        }
                                        sendStarted[0] = true;
                                        if (_sigImages.getAllPic().size() > 0) {
                                            sendPic();
                                        } else {
                                            sign();
                                        }
                                    }
                                }).launch();

                    } else {
                        sign();
                    }
                }
            }).start();

        } else {
            Tool.Tip("请输入签到内容！", this);
        }
    }

    void onClickTab1() {
        showTabWithIndex(0);
    }

    void onClickTab2() {
        showTabWithIndex(1);
    }

    /**
     * getSignTipList runs before setContentView, but Retrofit delivers its reply on the main
     * thread after onCreate returns, so tvGeYanContent is already found by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSignTipList();
        setContentView(R.layout.activity_goal_sign);

        ButterKnife.bind(this);
        llSelect1 = findViewById(R.id.llSelect1);
        llSelect2 = findViewById(R.id.llSelect2);
        llSelect3 = findViewById(R.id.llSelect3);
        llSelect4 = findViewById(R.id.llSelect4);
        llSelect5 = findViewById(R.id.llSelect5);
        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);
        icon4 = findViewById(R.id.icon4);
        icon5 = findViewById(R.id.icon5);
        show1 = findViewById(R.id.show1);
        // Cleared first so the list holds exactly the five icons even if onCreate runs again on
        // this instance.
        textViews.clear();
        textViews.add(icon1);
        textViews.add(icon2);
        textViews.add(icon3);
        textViews.add(icon4);
        textViews.add(icon5);
        selectGeYan = findViewById(R.id.selectGeYan);
        tvGeYanContent = findViewById(R.id.tvGeYanContent);
        show1.setText("图文并茂的签到，可使您的目标在广场页更靠前，从而收获更多人的关注和监督哦。");
        _tip.setText("希望同学们对自己负责，有个好的签到习惯。给大家一个签到案例，签到之后可以获得更多的评论和鼓励。\n" +
                "厚积薄发且任重道远。\n" +
                "如：\n" +
                "我今天学习状态不好。只有晚自习认真，上午和下午都把时间浪费了。\n" +
                "不好的地方：早自习感觉很困，单词一个都没有记住；中午上课和同桌说悄悄话，课都没有听进去；下午拿手机查资料，结果看微博浪费了不少时间。\n" +
                "好的地方：晚自习老师让做生物卷子，认真做了所有的题。还把不会的知识点，抄在了生物知识本上。\n" +
                "为了避免早自习犯困，晚上要休息好，第二天才能有精神；在课间和同桌聊聊，以后上课不能说闲话；要把微博卸载了，不能再浪费时间了。\n" +
                "继续保持做笔记的好习惯，不会的知识点都记录并掌握。\n" +
                "加油!我可以的！");

        // Each of the five rows highlights its icon and sets xinqin to its level, 1 to 5 from top
        // to bottom.
        llSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectXinQ(icon1);
                xinqin = 1;
            }
        });
        llSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectXinQ(icon2);
                xinqin = 2;
            }
        });
        llSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectXinQ(icon3);
                xinqin = 3;
            }
        });
        llSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectXinQ(icon4);
                xinqin = 4;
            }
        });
        llSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectXinQ(icon5);
                xinqin = 5;
            }
        });

        // Opens a bottom sheet of mottos; the callback writes the choice into the static GeYan and
        // its label.
        selectGeYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BottomSheetDialog dialog = new BottomSheetDialog(ActivityGoalSign.this,R.style.BottomSheetDialog);
                GeYanTool geyan=new GeYanTool(ActivityGoalSign.this);
                geyan.setData(GeYan, geYanList, new GeYanTool.MottoCallBack() {
                    @Override
                    public void onCall(String str) {
                        GeYan=str;
                        tvGeYanContent.setText(GeYan);
                    }
                });
                // Scrolls to the entry matching the current motto; if the title appears more than
                // once, the last match wins.
                for (int i = 0; i < geYanList.size(); i++) {
                    if(GeYan.equals(geYanList.get(i).getTitle())){
                        geyan.scollTo(i);
                    }
                }
                geyan.setDialog(dialog);
                dialog.setContentView(geyan);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // Makes the sheet's container transparent; the try covers a parent that is null or
                // not a ViewGroup.
                try {
                    View parent = ((ViewGroup) geyan.getParent());
                    parent.setBackgroundResource(android.R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Clears resized files left in the temp folder by earlier visits.
        Tool.DeleteTempFile(this, "temp");
        aid = getIntent().getIntExtra("aid", -1);
        // With bSign set, the saved check-in is loaded, but only once storage permission is
        // granted; a denial leaves the screen empty.
        boolean bSign = getIntent().getBooleanExtra("bSign", false);
        if (bSign) {
            // Without permission, an explanation dialog comes first, and the real request is made
            // only from its second button.
            if(!XXPermissions.isHasPermission(this,Permission.Group.STORAGE)){
                Tool.createCommonDlgTwoButton(true,this, DataManager.getInstance().getPermissionReasonText(1),  "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AlertDialog) v.getTag()).dismiss();
                    }
                }, "同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((AlertDialog) v.getTag()).dismiss();
                        XXPermissions.with(ActivityGoalSign.this).permission(Permission.Group.STORAGE).request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                sendGetDetailInfo();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                            }

                        });
                    }
                },"权限申请").setCanceledOnTouchOutside(false);
            }else{
                // Permission is already held, but the request still goes through XXPermissions,
                // and its grant callback loads the details.
                XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        sendGetDetailInfo();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }

                });
            }

        } else {
            getIntent().getIntExtra("pid", -1);
        }

        // SignPic gets the photo picker plus the image and delete views, and starts with empty
        // picture and thumbnail lists.
        _sigImages = new SignPic(getTakePhoto(), this);
        _sigImages.init(_imgArray, _delArray, new ArrayList<String>(), new ArrayList<String>());
        // Defaults to the first tab, so a check-in sent without switching tabs has type 1.
        showTabWithIndex(0);

        _allDone = getIntent().getBooleanExtra("allDone", false);
        // A non-empty "content" extra pre-fills the text field.
        String strContent = getIntent().getStringExtra("content");
        if (Tool.isStrOk(strContent)) {
            Tool.setEditText(content, strContent);
        }
    }

    /**
     * Index 0 shows the first underline, and any other index shows the second; nowPage records the
     * choice for sign.
     */
    void showTabWithIndex(int index) {
        nowPage = index;
        if (index == 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }
    }

    // 请求格言列表，并随机显示其中一条
    protected void getSignTipList() {
        LoadingDlg.showLoading(this);
        NetManager.getInstance().AimsSignShareList(new Callback<GeYanListBean>() {
            @Override
            public void onResponse(Call<GeYanListBean> call, Response<GeYanListBean> response) {
                LoadingDlg.hideLoading();
                // Retrofit gives a null body for non-success HTTP codes, which the null check
                // covers.
                GeYanListBean bean = response.body();
                if (bean != null && bean.isRet_success()) {
                    geYanList = bean.getRet_data();
                    if (geYanList.size() > 0) {
                        GeYan = geYanList.get(new Random().nextInt(bean.getRet_data().size())).getTitle();
                        tvGeYanContent.setText(GeYan);
                    }
                }
            }

            @Override
            public void onFailure(Call<GeYanListBean> call, Throwable t) {
                LoadingDlg.hideLoading();
            }
        });
    }

    /**
     * Clears all five highlights and then highlights tv; it does not change xinqin, which callers
     * set themselves.
     */
    private void selectXinQ(TextView tv) {
        icon1.setBackgroundResource(R.drawable.biaoqing_unselect);
        icon2.setBackgroundResource(R.drawable.biaoqing_unselect);
        icon3.setBackgroundResource(R.drawable.biaoqing_unselect);
        icon4.setBackgroundResource(R.drawable.biaoqing_unselect);
        icon5.setBackgroundResource(R.drawable.biaoqing_unselect);
        tv.setBackgroundResource(R.drawable.biaoqing_select);
    }

    /**
     * Static mood level, default 2, written by the row clicks and by the loaded detail and sent as
     * Feel.
     */
    public static int xinqin = 2;
    private LinearLayout llSelect1;
    private LinearLayout llSelect2;
    private LinearLayout llSelect3;
    private LinearLayout llSelect4;
    private LinearLayout llSelect5;
    private TextView icon1;
    private TextView icon2;
    private TextView icon3;
    private TextView icon4;
    private TextView icon5;
    private TextView show1;
    private TextView selectGeYan;
    private TextView tvGeYanContent;

    /**
     * Handed to SignPic in onCreate as the picture slots and their delete buttons.
     */
    List<ImageView> _imgArray;
    List<View> _delArray;

    /**
     * Every image adds its original path, and only compressed images add a compressed path, so the
     * two lists can differ in length. For example, 3 images with 1 compressed give 3 originals and
     * 1 compressed path.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<String> pics = new ArrayList<>();
        ArrayList<String> compre = new ArrayList<>();
        for (int i = 0; i < result.getImages().size(); i++) {
            if (result.getImages().get(i).isCompressed()) {
                compre.add(result.getImages().get(i).getCompressPath());
                pics.add(result.getImages().get(i).getOriginalPath());
            } else {
                pics.add(result.getImages().get(i).getOriginalPath());
            }
        }
        _sigImages.onChosePic(pics, compre);
    }

    /**
     * Picker failures and cancels leave the current pictures unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
