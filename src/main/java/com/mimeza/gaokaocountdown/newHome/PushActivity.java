/*
 * Lets a user write and submit a post of one of three kinds, held in type: 1 for study sharing,
 * which needs a title, 2 for questions and 3 for campus life. The three tab handlers set type,
 * reset the picture slots through initBgList and rebuild the tag list from tagsBean, which getTags
 * loads once at start. Tapping tags fills selectList, getBgList and listTopicIds, which
 * selectDataChange shows and getTopicIds sends. Submission runs as a chain: a text check in
 * checkMsg, then a picture upload through SignPic, then sendCreateStudy or sendCreateAsk by type.
 * ClickLocation and loadLocation fill location, which is sent with the post.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.SignPic;
import com.mimeza.gaokaocountdown.TabStudy.SelfClassDialog;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.ActivityPushBinding;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.mimeza.gaokaocountdown.tags.FlowLayout;
import com.mimeza.gaokaocountdown.tags.TagAdapter;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushActivity extends TakePhotoActivity {
    /**
     * Index-aligned with _delArray: slot i's picture view and its delete button are both at
     * position i, six of each.
     */
    private List<ImageView> _imgArray = new ArrayList<>();
    private List<View> _delArray = new ArrayList<>();
    /**
     * Replaced on every initBgList call, so it is the SignPic of the tab last chosen; takeSuccess,
     * checkMsg and the send methods all use this current instance.
     */
    private SignPic _sigImages;
    protected ActivityPushBinding _binding;

    private List<String> mlist = new ArrayList<>();//标签标题list
    private List<String> selectList = new ArrayList<>();//选中标签list
    private List<Integer> bgList;//标签背景list
    private TagsBean tagsBean;//标签本地
    private List<Integer> getBgList = new ArrayList<>();//选中标签颜色
    private TagAdapter tagAdapter;//标签适配器默认
    private TagFlowLayout tfFlowlayout;
    private TagAdapter setTagAdapter;//选中标签适配器
    private String _currentType = "学伴分享语文";
    private List<Integer> listTopicIds = new ArrayList<>();
    private PromptDialog promptDialog;
    private List<TagsBean.RetDataBean> list1 = new ArrayList<>();//根据type(1.2.3)确定问题，数据
    /**
     * Starts at 2 to match onCreate, which prepares the picture slots with type 0 and leaves the
     * tag list to be built for type 2 once getTags returns.
     */
    private int type = 2;//问答type
    private LayoutInflater mInflater;
    private String topicName = "";
    /**
     * Empty until loadLocation finishes; posts made before that send an empty location.
     */
    private String location = "";

    /**
     * Starts on the question tab and fetches tags asynchronously, so the tag area stays empty
     * until getTags succeeds. Each tab handler first calls setTabBg to reset all three tabs, then
     * highlights its own, so the order of these calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_push);
        mInflater = LayoutInflater.from(this);
        initBgList(0);
        _binding.llPoint.setVisibility(View.VISIBLE);

        _binding.llShopStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                // The selection is cleared only when the user actually switches from another kind;
                // tapping the study tab again keeps the chosen tags.
                if (type != 1) {
                    selectList.clear();
                    listTopicIds.clear();
                    selectDataChange();
                }
                type = 1;
                // Type 2 is handed to SignPic for the study tab, and 0 for the other two tabs.
                initBgList(2);
                initTab();

                _binding.editAnswerReplay.setHint("写下你的各科学习方法、解题技巧、归纳知识点...");
                _binding.llPoint.setVisibility(View.VISIBLE);
                _binding.tvpoint.setVisibility(View.VISIBLE);
                _binding.llAskTitle.setVisibility(View.VISIBLE);
                _binding.ivPushStudy.setBackgroundResource(R.drawable.push_study2);

                _binding.tvShopTest.setTextColor(ContextCompat.getColor(PushActivity.this, R.color.green));

            }
        });
        _binding.llShopAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                if (type != 2) {
                    selectList.clear();
                    selectDataChange();
                }
                type = 2;
                initBgList(0);
                initTab();

                selectList.clear();
                listTopicIds.clear();
                selectDataChange();
                _binding.llAskTitle.setVisibility(View.GONE);
                _binding.ivPushAsk.setBackgroundResource(R.drawable.push_ask2);
                _binding.tvShopsushe.setTextColor(ContextCompat.getColor(PushActivity.this, R.color.green));
            }
        });

        _binding.llShopLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabBg();
                if (type != 3) {
                    selectList.clear();
                    selectDataChange();
                }
                type = 3;
                initBgList(0);
                initTab();

                selectList.clear();
                listTopicIds.clear();
                selectDataChange();
                _binding.llAskTitle.setVisibility(View.GONE);
                _binding.ivPushLife.setBackgroundResource(R.drawable.push_life2);
                _binding.tvShopPlay.setTextColor(ContextCompat.getColor(PushActivity.this, R.color.green));

            }
        });

        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        _binding.toWriter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page URL ends with the tag response's ret_count, so the button does
                // nothing until tags have loaded successfully.
                if (tagsBean != null && tagsBean.isRet_success()) {
                    Intent intent = new Intent(PushActivity.this, WebActivity.class);
                    intent.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "/Help/UseHelp/" + tagsBean.getRet_count());
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            }
        });


        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Tool.closeKeyboard(PushActivity.this);

                // This rejects a body that is empty or holds only whitespace.
                if (_binding.editAnswerReplay.getText().toString().trim().length() < 1) {
                    Tool.Tip("字数不足！", PushActivity.this);
                    return;
                }

                // Only study posts need a title. Its length is checked untrimmed, so a title made
                // only of spaces passes this check.
                if (type == 1) {
                    if (_binding.editAnswerTitle.getText().toString().length() < 1) {
                        Tool.Tip("请输入标题！", PushActivity.this);
                        return;
                    } else {
                        if (!DataManager.isFastDoubleClick(5000)) {
                            if (DataManager.getInstance().isLogin()) {
                                // Body and title are joined into one string so a single text check
                                // covers both; for types 2 and 3 the hidden title field is
                                // normally empty.
                                checkMsg(_binding.editAnswerReplay.getText().toString().trim() + _binding.editAnswerTitle.getText().toString().trim());
                            } else {
                                Tool.wantUserToRegist(PushActivity.this);
                            }
                        }
                    }

                } else {
                    if (!DataManager.isFastDoubleClick(5000)) {
                        if (DataManager.getInstance().isLogin()) {
                            checkMsg(_binding.editAnswerReplay.getText().toString().trim() + _binding.editAnswerTitle.getText().toString().trim());
                        } else {
                            Tool.wantUserToRegist(PushActivity.this);
                        }
                    }
                }
            }
        });


        // This runs after the tab listeners are set, so a tab tapped before the response arrives
        // builds an empty tag list because parseData returns null.
        getTags();

        _binding.btLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickLocation();
            }
        });

    }



    // 根据type查出标签
    public List<TagsBean.RetDataBean> parseData() {
        // Clears the shared list1 and refills it with the beans whose getType equals the current
        // type. The list returned is list1 itself, so each call replaces what an earlier call
        // returned. For example, with type 3 and beans of types 1, 3 and 3, it returns the two
        // type-3 beans in server order. It returns null only while tagsBean is unloaded.
        list1.clear();

        if (tagsBean == null) {
            return null;
        }

        for (TagsBean.RetDataBean bean : tagsBean.getRet_data()) {
            if ((type == 1 && bean.getType() == 1)) {
                list1.add(bean);
            } else if (type == 2 && bean.getType() == 2) {
                list1.add(bean);
            } else {
                if (type == 3 && bean.getType() == 3) {
                    list1.add(bean);
                }
            }
        }
        return list1;
    }


    /**
     * 标签内容初始化
     */
    private void initTab() {
        // parseData is called twice here and again in onSelected; each call filters the same
        // tagsBean the same way, so position i in mlist and in parseData() always name the same
        // tag.
        if (parseData() != null) {
            mlist.clear();
            for (TagsBean.RetDataBean bean : parseData()) {
                mlist.add(bean.getTitle());
            }
            tagAdapter = new TagAdapter<String>(mlist) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_push_tag, tfFlowlayout, false);
                    tv.setText("#" + s);
                    // Backgrounds cycle through the first eight drawables by position, e.g.
                    // position 10 gives 10 % 8 = 2, tag_bg3.
                    tv.setBackgroundResource(bgList.get(position % 8));
                    return tv;
                }
            };
            _binding.tfFlowlayout.setAdapter(tagAdapter);
            _binding.tfFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The set passed in holds every selected position, not just the latest tap, so
                    // the three lists are rebuilt from scratch each time.
                    selectList.clear();
                    getBgList.clear();
                    listTopicIds.clear();
                    for (Integer index : selectPosSet) {
                        selectList.add(mlist.get(index));
                        // The position in the full list is kept so the selected copy of a tag
                        // keeps the same background colour it has in the full list.
                        getBgList.add(index);
                        listTopicIds.add(parseData().get(index).getTid());
                    }
                    selectDataChange();
                }
            });
        }
    }

    /**
     * 标签设置初始化
     */
    private void selectDataChange() {
        // Builds a fresh adapter over selectList on every call, so the selected-tags row always
        // mirrors the list's current contents. getBgList must still hold one entry per selected
        // tag.
        if (selectList.size() > 0) {
            _binding.llSelectView.setVisibility(View.VISIBLE);
        } else {
            _binding.llSelectView.setVisibility(View.GONE);
        }
        setTagAdapter = new TagAdapter<String>(selectList) {
            @Override
            public View getView(FlowLayout parent, int position, String selectString) {
                TextView selectTv = (TextView) mInflater.inflate(R.layout.item_push_tag, tfFlowlayout, false);
                selectTv.setText("#" + selectString);
                // Maps the selected item back to its original position before taking the modulo,
                // e.g. a tag at position 9 gets bgList.get(1), tag_bg2, in both views.
                selectTv.setBackgroundResource(bgList.get(getBgList.get(position) % 8));
                return selectTv;
            }
        };
        _binding.tfSelectFlowlayout.setAdapter(setTagAdapter);

    }


    /**
     * 图片控件与标签背景颜色初始化
     */
    private void initBgList(int PicType) {

        // Clears and refills both lists so repeated tab switches don't append duplicate views.
        _imgArray.clear();
        _delArray.clear();
        _imgArray.add(_binding.pic1);
        _imgArray.add(_binding.pic2);
        _imgArray.add(_binding.pic3);
        _imgArray.add(_binding.pic4);
        _imgArray.add(_binding.pic5);
        _imgArray.add(_binding.pic6);

        _delArray.add(_binding.btDel1);
        _delArray.add(_binding.btDel2);
        _delArray.add(_binding.btDel3);
        _delArray.add(_binding.btDel4);
        _delArray.add(_binding.btDel5);
        _delArray.add(_binding.btDel6);


        // A new SignPic is built over the same six slots with empty starting lists each time this
        // runs.
        _sigImages = new SignPic(getTakePhoto(), this);

        _sigImages.init(_imgArray, _delArray, new ArrayList(), new ArrayList());
        _sigImages.setType(PicType);


        // Rebuilt on every call. The adapters read it when a tag view is created, so it must be
        // filled before initTab or selectDataChange first runs.
        bgList = new ArrayList<>();
        bgList.add(R.drawable.tag_bg1);
        bgList.add(R.drawable.tag_bg2);
        bgList.add(R.drawable.tag_bg3);
        bgList.add(R.drawable.tag_bg4);
        bgList.add(R.drawable.tag_bg5);
        bgList.add(R.drawable.tag_bg6);
        bgList.add(R.drawable.tag_bg7);
        bgList.add(R.drawable.tag_bg8);
        bgList.add(R.drawable.tag_bg_0);

    }


    @Override
    public void takeSuccess(TResult result) {

        ArrayList<String> showImagePaths = new ArrayList<String>();
        ArrayList<String> showImageMinPaths = new ArrayList<String>();
        for (int i = 0; i < result.getImages().size(); ++i) {

            if (result.getImages().get(i).isCompressed()) {
                showImageMinPaths.add(result.getImages().get(i).getCompressPath());
                showImagePaths.add(result.getImages().get(i).getOriginalPath());
            } else {
                showImagePaths.add(result.getImages().get(i).getOriginalPath());
            }

        }

        _sigImages.onChosePic(showImagePaths, showImageMinPaths);


    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Nothing is uploaded or posted unless Tool.baiDuCheckStr's callback reports success; on
     * failure this method does nothing further. On success the pictures are sent first and the
     * post request is built only in onSendOk, so the request can include the uploaded picture
     * sources.
     */
    public void checkMsg(String str) {

        //百度的验证代码
        Tool.baiDuCheckStr(str, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean success) {
                if (success) {
                    _sigImages.send(new SignPic.ISendPicOk() {
                        @Override
                        public void onSendOk() {
                            if (type == 1) {
                                sendCreateStudy();
                            } else if (type == 2) {
                                sendCreateAsk();
                            } else if (type == 3) {
                                // Campus-life posts share the question request; sendCreateAsk
                                // tells them apart by type.
                                sendCreateAsk();
                            }


                        }

                        @Override
                        public void onSendFaile(String msg) {
                            Tool.hideLoading();

                            // Network and compression failures only show msg; any other failure
                            // shows the "content not allowed" dialog.
                            if ("上传图片失败".equals(msg) || "图片压缩失败".equals(msg)) {
                                Tool.Tip(msg, PushActivity.this);
                                return;
                            }
                            final CreateTimerDialog createTimerDialog = new CreateTimerDialog(PushActivity.this);
                            createTimerDialog.show();
                            createTimerDialog.setData(false, true, null, 0);
                            createTimerDialog.setOneBtnTip("图片涉及违规内容，不可上传哦");
                            createTimerDialog.setGray();
                            createTimerDialog.setTipOnClick(new CreateTimerDialog.TipOnClick() {
                                @Override
                                public View.OnClickListener OneBtn() {
                                    return new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            createTimerDialog.dismiss();
                                        }
                                    };
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a study-sharing post with title, uid, the chosen topic ids and location, then shows
     * the loading view until the server answers.
     */
    public void sendCreateStudy() {
        Net.ReqAsk.ReqAakCreate reqAakCreate = new Net.ReqAsk.ReqAakCreate();
        reqAakCreate.question = _binding.editAnswerReplay.getText().toString().trim();
        topicName = "学伴分享";
        reqAakCreate.topic = topicName;
        // Pictures are read from _sigImages after upload, both the full and the small copies.
        reqAakCreate.src = Tool.createSignPicSrc(_sigImages.getSendPic());
        reqAakCreate.srcmin = Tool.createSignPicSrc(_sigImages.getSendPicMin());
        reqAakCreate.title = _binding.editAnswerTitle.getText().toString().trim();
        reqAakCreate.uid = DataManager.getInstance().getUserInfo().uid;
        reqAakCreate.location = location;
        reqAakCreate.topicIds = getTopicIds();
        reqAakCreate.type = 1;
        reqAakCreate.isPublic = 1;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tool.Tip("正在提交中...", PushActivity.this);
            }
        });
        Tool.showLoading(PushActivity.this);
        NetManager.getInstance().sendCreateAsk(reqAakCreate, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                Tool.hideLoading();

                // Any other HTTP code, or onFailure, only hides the loading view and leaves the
                // page open so the user can try again.
                if (200 == response.code()) {
                    final Net.back b = response.body();

                    final SelfClassDialog selfClassDialog = new SelfClassDialog(PushActivity.this);
                    selfClassDialog.show();
                    // The response is handled only when the dialog's no button is pressed: it
                    // closes the dialog and, if the server reports success, stores ret_count as
                    // the user's new integral count and closes this page.
                    selfClassDialog.setNoOnclickListener(new SelfClassDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfClassDialog.dismiss();
                            if (b.ret_success) {
                                DataManager.getInstance().getUserInfo().IntegralCount = b.ret_count;
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();

            }
        });
    }


    /**
     * Sends question and campus-life posts without a title or uid, with integral 0. The topic name
     * "问答" is swapped for "校园生活" when type is 3.
     */
    private void sendCreateAsk() {

        Net.ReqAsk.ReqAakCreate reqAakCreate = new Net.ReqAsk.ReqAakCreate();
        reqAakCreate.question = _binding.editAnswerReplay.getText().toString().trim();
        topicName = "问答";
        if (type == 3) {
            topicName = "校园生活";
        }
        reqAakCreate.topic = topicName;
        reqAakCreate.src = Tool.createSignPicSrc(_sigImages.getSendPic());
        reqAakCreate.srcmin = Tool.createSignPicSrc(_sigImages.getSendPicMin());
        reqAakCreate.integral = 0;
        reqAakCreate.type = 1;
        reqAakCreate.location = location;
        reqAakCreate.topicIds = getTopicIds();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tool.Tip("正在提交中...", PushActivity.this);
            }
        });
        Tool.showLoading(PushActivity.this);
        NetManager.getInstance().sendCreateAsk(reqAakCreate, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                Tool.hideLoading();

                if (200 == response.code()) {
                    Net.back b = response.body();
                    // The server's message is shown whether or not the post succeeded.
                    Tool.Tip(b.ret_msg, PushActivity.this.getBaseContext());
                    if (b.ret_success) {

                        DataManager.getInstance().getUserInfo().IntegralCount = b.ret_count;
                        // The topic name of the post just made is kept in DataManager for code
                        // outside this activity to read after this page closes.
                        DataManager.getInstance()._createAskPageStr = topicName;

                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();

            }
        });
    }


    //list转String
    private String getTopicIds() {

        // Joins the selected tag ids with commas, e.g. [3, 7, 12] gives "3,7,12"; with no tags
        // selected it gives an empty string.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < listTopicIds.size(); i++) {

            if (i != 0) {
                sb.append(",");
            }
            sb.append(listTopicIds.get(i));
        }
        return sb.toString();
    }

    //标签
    private void getTags() {
        NetManager.getInstance().GetQuestionTag(new Callback<TagsBean>() {
            @Override
            public void onResponse(Call<TagsBean> call, Response<TagsBean> response) {
                // The body is stored even when ret_success is false, but tags are shown only on
                // success. A failed request leaves tagsBean null, so the help button and tag list
                // stay inactive.
                tagsBean = response.body();
                if (tagsBean != null && tagsBean.isRet_success()) {
                    initTab();
                }
            }

            @Override
            public void onFailure(Call<TagsBean> call, Throwable t) {

            }
        });

    }


    //点击标签颜色变化
    private void setTabBg() {
        // Puts all three tabs back to their plain state; each tab's click handler then sets only
        // its own tab to the highlighted icon and green text.
        _binding.ivPushStudy.setBackgroundResource(R.drawable.push_study1);
        _binding.ivPushLife.setBackgroundResource(R.drawable.push_life1);
        _binding.ivPushAsk.setBackgroundResource(R.drawable.push_ask1);

        _binding.llPoint.setVisibility(View.VISIBLE);
        _binding.tvpoint.setVisibility(View.VISIBLE);

        _binding.editAnswerReplay.setHint("写内容...");

        _binding.tvShopTest.setTextColor(ContextCompat.getColor(PushActivity.this, R.color.black));
        _binding.tvShopsushe.setTextColor(ContextCompat.getColor(PushActivity.this, R.color.black));
        _binding.tvShopPlay.setTextColor(ContextCompat.getColor(PushActivity.this, R.color.black));


    }

    //定位
    private void ClickLocation() {


        // A new dialog is made on every tap, and loadLocation uses it to show progress. If
        // permission is refused, or only part of the location group is granted, nothing happens.
        promptDialog = new PromptDialog(this);
        if (XXPermissions.isHasPermission(this, Permission.Group.LOCATION)) {
            loadLocation();

        } else {
            XXPermissions.with(this)
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                loadLocation();
                            }

                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {


                        }
                    });
        }


    }

    private void loadLocation() {
        // The location is asked for once right away, then read again after 2000 ms while the
        // loading dialog shows. The second result is what is stored in location and displayed.
        final LocationUtil mLocationMag = new LocationUtil(getApplicationContext());
        mLocationMag.getLocation();
        promptDialog.showLoading("正在获取定位...");
        // The Handler is created on the thread that handled the click or permission result, the
        // main thread here, so the delayed runnable also runs there.
        Handler hander = new Handler();

        hander.postDelayed(new Runnable() {

            @Override
            public void run() {
                location = mLocationMag.getLocation();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _binding.tvLocation.setText(location);

                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                    }
                });

            }
        }, 2000);
    }
}
