/*
 * Builds the "me" tab: a header showing login state and profile counts, point and balance figures,
 * reward-task rows, and shortcuts to other screens. On view creation it requests server config,
 * which decides which reward rows are shown and fills their reward text. When the user is logged
 * in, onResume and pull-to-refresh log in again with stored credentials and redraw through
 * refresh(). getNewMsg adds up unread counts into the header badge. EventBus login and logout
 * events also trigger refresh(), and a successful login can open a phone-number dialog that
 * reopens itself until binding succeeds. Each asynchronous result writes into the fields and views
 * that refresh() and the dialogs read.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.Bean.ConfigDataBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabAsk.ActivityAskMy;
import com.mimeza.gaokaocountdown.TabCountDown.ActivityCountDownGeYan;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKa;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityEarlyRise;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityStudyCenterMy;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreateIndex;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalHowToUse;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercity;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogin;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyInfo;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyPoint;
import com.mimeza.gaokaocountdown.TabMe.ActivityScoreManagement;
import com.mimeza.gaokaocountdown.TabMe.ActivitySetting;
import com.mimeza.gaokaocountdown.TabMe.FragmentMe;
import com.mimeza.gaokaocountdown.TabMe.MyBalanceActivity;
import com.mimeza.gaokaocountdown.TabMe.NewBuyVipActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.FragmentMeNewBinding;
import com.mimeza.gaokaocountdown.test.NewTestActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment behind the "me" tab. The host Activity must implement
 * FragmentMe.OnFragmentInteractionListener, or onAttach throws.
 */
public class NewMeFragment extends BaseFragment {
    /**
     * Data-binding handle for fragment_me_new. It is assigned in onCreateView before initView
     * runs, and every listener and network callback below reads views through it.
     */
    protected FragmentMeNewBinding _binding;

    private View view;

    /**
     * Host Activity captured in onAttach. It is passed to DataManager.onUserLoginOk after each
     * silent re-login.
     */
    private Activity mActivity;

    private FragmentMe.OnFragmentInteractionListener mListener;

    /**
     * Running total of unread messages. getNewMsg resets it and onAddNewMsg adds to it, and
     * refresh() copies it into the header as num3.
     */
    private int _newMsgNum = 0;

    /**
     * Shared by onResume and pull-to-refresh. Each login result reports success or failure to it
     * together with the refresh layout.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();

    /**
     * Optional host hook run when the guanzhuTask row is tapped. It stays null unless
     * setOnButtonClick is called, and the tap handler checks for that.
     */
    private OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Reward settings copied from the SystemConfig response. Until that response arrives they keep
     * these defaults, so goodsCommentToast shows 0 beans and its "yes" button does nothing while
     * showGoodApp is false.
     */
    private boolean showGoodApp = false;
    private int goodAppGain = 0;
    private int earlyGain = 0;
    private int mottoGain = 0;
    private String studyFriendShareGain = "";

    /**
     * Gets the server config and sets the visibility and text of the reward rows from it. A
     * non-200 code or an unsuccessful body leaves the fields and views unchanged. Both callbacks
     * hide the loading indicator that was shown first.
     */
    private void getConfigData() {
        Tool.showLoading(getMyActivity());
        NetManager.getInstance().SystemConfig(new Callback<ConfigDataBean>() {
            @Override
            public void onResponse(Call<ConfigDataBean> call, Response<ConfigDataBean> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
					ConfigDataBean bean = response.body();
					if (bean.isRet_success()) {
					    showGoodApp = bean.getRet_object().isShowGoodApp();
					    goodAppGain = bean.getRet_object().getGoodAppGain();
					    earlyGain = bean.getRet_object().getEarlyGain();
					    mottoGain = bean.getRet_object().getMottoGain();
					    // Concatenating with an empty string turns the value into text for the tv2
					    // label.
					    studyFriendShareGain = bean.getRet_object().getStudyFriendShareGain() + "";

                        // Each gain switches its row and divider line together. For example,
                        // earlyGain 0 hides both lldaKa and daKaLine.
                        if(earlyGain>0){
                            _binding.daKaLine.setVisibility(View.VISIBLE);
                            _binding.lldaKa.setVisibility(View.VISIBLE);
                        }else{
                            _binding.daKaLine.setVisibility(View.GONE);
                            _binding.lldaKa.setVisibility(View.GONE);
                        }

                        if(mottoGain>0){
                            _binding.llMotto.setVisibility(View.VISIBLE);
                            _binding.mottoLine.setVisibility(View.VISIBLE);
                        }else{
                            _binding.llMotto.setVisibility(View.GONE);
                            _binding.mottoLine.setVisibility(View.GONE);
                        }

                        if(goodAppGain>0){
                            _binding.llComment.setVisibility(View.VISIBLE);
                            _binding.commentLine.setVisibility(View.VISIBLE);
                        }else{
                            _binding.llComment.setVisibility(View.GONE);
                            _binding.commentLine.setVisibility(View.GONE);
                        }

                        // Runs after the goodAppGain check, so it can override it. With
                        // goodAppGain 5 and showGoodApp false, llComment ends up GONE while
                        // commentLine stays VISIBLE.
                        if (!showGoodApp) {
                            _binding.llComment.setVisibility(View.GONE);
                        }


                        // The share reward is read from the locally cached DataManager config, not
                        // from this response.
                        int shareGetPoint = DataManager.getInstance().getConfig().shareGetPoint;
                        _binding.tv2.setText("参与学习分享投稿，发布成功后可获得"+studyFriendShareGain+"升学豆");
                        _binding.tv4.setText("给个好评鼓励，可获得"+goodAppGain+"升学豆");
					    // tv3, tv5 and tv6 are only rewritten when their reward is positive;
					    // otherwise they keep their layout text. tv2 and tv4 are always rewritten.
					    if(shareGetPoint>0){
                            _binding.tv3.setText("每日首次分享到QQ空间或微信朋友圈，可获得"+shareGetPoint+"升学豆");
                        }
					    if(earlyGain>0){
                            _binding.tv5.setText("每日早起打卡，可获得"+earlyGain+"个升学豆");
                        }
					    if(mottoGain>0){
                            _binding.tv6.setText("每日首次发布格言，可获得"+mottoGain+"个升学豆");
                        }
					}
				}
            }

            @Override
            public void onFailure(Call<ConfigDataBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Creates the fragment with no arguments bundle. All of its state comes from DataManager and
     * the network.
     */
    public static NewMeFragment newInstance() {
        NewMeFragment fragment = new NewMeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_new, container, false);
        view = _binding.getRoot();
        initView();
        return view;
    }

    /**
     * The config request is only started here, so the showGoodApp check below still sees the
     * field's current value, which is false on the first run. The comment row stays hidden until
     * the response, if any, changes it.
     */
    private void initView() {
        getConfigData();
        initClick();
        initComponent();

        if (showGoodApp) {
            _binding.llComment.setVisibility(View.VISIBLE);
            _binding.commentLine.setVisibility(View.VISIBLE);
        } else {
            _binding.llComment.setVisibility(View.GONE);
            _binding.commentLine.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a click handler to every shortcut and task row. Most of them just start an
     * Activity.
     */
    private void initClick() {
        _binding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header goes to profile editing for a logged-in user and to login otherwise.
                // The state is checked at tap time, not when the handler is set.
                if (DataManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getMyActivity(), ActivityMyInfo.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getMyActivity(), ActivityLogin.class);
                    startActivity(intent);
                }
            }
        });

        _binding.tabBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyBalanceActivity.class);
                startActivity(intent);
            }
        });

        _binding.tabPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityMyPoint.class);
                startActivity(intent);
            }
        });

        _binding.tabPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityAskMy.class);
                startActivity(intent);
            }
        });

        _binding.tabTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewTestActivity.class);
                startActivity(intent);
            }
        });
        _binding.tabShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityStudyCenterMy.class);
                startActivity(intent);
            }
        });
        _binding.tabGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityGoalCreateIndex.class);
                startActivity(intent);
            }
        });
        _binding.tabCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityEarlyRise.class);
                startActivity(intent);
            }
        });
        _binding.tabGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityScoreManagement.class);
                startActivity(intent);
            }
        });
        _binding.tabSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityNiceUnivercity.class);
                startActivity(intent);
            }
        });
        _binding.tabHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityGoalHowToUse.class);
                startActivity(intent);
            }
        });

        _binding.tabBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewBuyVipActivity.class);
                startActivity(intent);
            }
        });
        _binding.goodMotto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), ActivityCountDownGeYan.class);
                startActivity(intent);
            }
        });

        _binding.guanzhuTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick!=null){
                    onButtonClick.onClick();
                }
            }
        });
        _binding.studyFriendTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), PushActivity.class);
                startActivity(intent);
            }
        });
        _binding.shareTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "MyShare" in the shared DataManager state before Tool.share runs, so any
                // code that reads _currentShareType during this share sees it.
                DataManager.getInstance()._currentShareType = "MyShare";
                Tool.share(getContext(), new OnMe() {
                    @Override
                    public void onBack() {
                        // After the share callback, refresh() redraws the header and the point and
                        // balance figures from DataManager.
                        refresh();
                    }
                });
            }
        });
        _binding.goodComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);

                // The confirmation dialog is scheduled for 5 * 1000 = 5000 ms later. It is posted
                // before the store launch is tried, so it appears whether or not a store opened.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goodsCommentToast(getContext());
                    }
                }, 5 * 1000);

                //检查是否有应用市场
                try {
                    getContext().startActivity(intent);
                }catch (Exception e){ }
            }
        });
        _binding.gooddaKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityDaKa.class);
                startActivity(intent);
            }
        });
        _binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), ActivitySetting.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks whether the five-star review was posted. "是" (yes) on the left claims the reward, and
     * "否" (no) on the right only closes the dialog. A null context returns without doing anything.
     */
    private void goodsCommentToast(Context act){
        if (act == null) {
            return;
        }

        View myview = LayoutInflater.from(act).inflate(R.layout.dlg_common2, null);
        myview.setBackgroundColor(Color.TRANSPARENT);
        TextView title = (TextView) myview.findViewById(R.id.title);
        title.setText(R.string.app_name);
        TextView content = (TextView) myview.findViewById(R.id.content);
        content.setText("五星好评后可获得"+goodAppGain+"个升学豆，您是否好评成功？");
        TextView left = (TextView) myview.findViewById(R.id.btLeft);
        left.setText("是");
        final TextView right = (TextView) myview.findViewById(R.id.btRight);
        right.setText("否");

        final AlertDialog dlg2 = new AlertDialog.Builder(act).setView(myview).create();
        // For an Activity context, the dialog is shown only while that Activity has not been
        // destroyed, which covers the delayed call arriving after it is gone. Any other context
        // shows it unconditionally.
        if(act instanceof Activity){
            if(!((Activity)act).isDestroyed()){
                dlg2.show();
            }
        }
        else {
            dlg2.show();
        }

        myview.findViewById(R.id.btLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg2.dismiss();
                // If config disabled the good-review feature, or has not loaded yet, "yes" only
                // closes the dialog. A user who is not logged in also gets no request.
                if (!showGoodApp) {
                    return;
                }
                if(DataManager.getInstance().isLogin()) {
                    Tool.showLoading(getMyActivity());
                    NetManager.getInstance().GoodAppTalk("" + DataManager.getInstance().getUserInfo().uid, new Callback<ConfigDataBean>() {
                        @Override
                        public void onResponse(Call<ConfigDataBean> call, Response<ConfigDataBean> response) {
                            Tool.hideLoading();
                            if (response.code() == 200) {
                                ConfigDataBean bean = response.body();
                                if (bean.isRet_success()) {
                                    Toast.makeText(getContext(), bean.getRet_msg(), Toast.LENGTH_LONG).show();
                                    // On success the server's ret_count becomes the displayed
                                    // point total. It is also written to the cached user info and
                                    // saved, so refresh() later shows the same number.
                                    _binding.pointNumOld.setText(bean.getRet_count()+"");

                                    DataManager.getInstance().getUserInfo().IntegralCount = bean.getRet_count();
                                    DataManager.getInstance().saveUserInfo(getContext());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ConfigDataBean> call, Throwable t) {
                            Tool.hideLoading();
                        }
                    });
                }
            }
        });

        myview.findViewById(R.id.btRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg2.dismiss();
            }
        });

        // The dialog cannot be cancelled with back or an outside tap, so only the two buttons
        // close it.
        dlg2.setCancelable(false);

    }


     /**
      * Callback handed to Tool.share. The share handler above implements onBack by calling
      * refresh().
      */
     public interface OnMe{
        void onBack();
    }

        /**
         * Runs on the main thread for EventBus MessageEvents. Only the login-ok and logout op
         * types are handled; any other opType is ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if (event.opType.equals(MessageEvent.MsgOnLoginOk)) {
            // refresh() also calls getNewMsg when logged in, so a successful login starts two
            // unread-count requests.
            getNewMsg();
            refresh();
            // If Tool.isStrOk rejects the stored SafeTel, the user is asked for a phone number
            // right after login.
            if (!Tool.isStrOk(DataManager.getInstance().getUserInfo().SafeTel)){
                modifyTel();
            }
        }
        else if (event.opType.equals(MessageEvent.MsgOnLoginOut)) {
            refresh();
        }
    }

    /**
     * Dialog that binds a phone number for the current user, reusing the nickname-change layout
     * with a numeric keyboard. Empty input is ignored and the dialog stays open. A null body, a
     * failed request or ret_success false each call modifyTel again, so the prompt returns until
     * the server accepts a number.
     */
    private void modifyTel() {
        View myview = LayoutInflater.from(getMyActivity()).inflate(R.layout.dlg_user_info_change_nick, null);
        myview.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog dlg2 = new AlertDialog.Builder(getMyActivity()).create();
        dlg2.setView(myview, 0, 0, 0, 0);
        final EditText nickInput = (EditText) myview.findViewById(R.id.inputNick);
        nickInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        nickInput.setHint("请输入常用手机号");

        myview.findViewById(R.id.btSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = nickInput.getText().toString();
                // The dialog is dismissed before the request, and a failure reopens a fresh one.
                // This keeps only one prompt on screen at a time.
                if (tel.length() > 0) {
                    dlg2.dismiss();

                    Net.reqLoginModify req = new Net.reqLoginModify();
                    req.authChannel = DataManager.getInstance().getUserInfo().AuthChannel;
                    // username is the account's login tel; the newly typed number goes into
                    // safetel.
                    req.username = DataManager.getInstance().getUserInfo().tel;
                    req.safetel = tel;
                    req.uid = DataManager.getInstance().getUserInfo().uid;

                    Tool.showLoading(getActivity());
                    NetManager.getInstance().BindTel(req, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            Tool.hideLoading();
                            Net.back ret = response.body();
                            if (ret == null) {
                                modifyTel();
                                return;
                            }
                            if (ret.ret_success) {
                                // The cached SafeTel comes from the server's ret_msg, not from the
                                // typed text, and is then saved.
                                DataManager.getInstance().getUserInfo().SafeTel = ret.ret_msg;
                                DataManager.getInstance().saveUserInfo(getMyActivity());
                            }
                            else {
                                Tool.Tip(ret.ret_msg, getMyActivity());
                                modifyTel();
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {
                            Tool.hideLoading();
                            modifyTel();
                        }
                    });
                }
            }
        });

        // Once the dialog is on screen, the soft keyboard is requested for the input field.
        // showSoftInput has no effect on a view that cannot take focus yet, which is why it is
        // deferred to onShow.
        dlg2.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(nickInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        dlg2.show();
    }

    /**
     * Redraws the header and figures from DataManager, which the login and config flows have
     * already updated. It reads only cached state; the only network call it starts is getNewMsg.
     */
    private void refresh() {
        // On a new user's first logged-in refresh, profile editing opens with showSureBt.
        // isNewUser is cleared and saved before the Activity starts, so this happens only once.
        if (DataManager.getInstance().getConfig().isNewUser && DataManager.getInstance().getConfig().isLogin) {
            //首次登录时先打开个人资料页
            DataManager.getInstance().getConfig().isNewUser = false;
            DataManager.getInstance().saveConfig(getMyActivity());
            Intent intent = new Intent(getMyActivity(), ActivityMyInfo.class);
            intent.putExtra("showSureBt", true);
            startActivity(intent);
        }
        boolean bLogin = DataManager.getInstance().isLogin();
        _binding.btLogin.setLogin(bLogin);
        if (bLogin) {
            getNewMsg();
            // num3 reads the counter that getNewMsg has just reset. The asynchronous result then
            // updates the badge separately through onAddNewMsg.
            NewMyInfoHead.UserSimpleInfo userGrow = new NewMyInfoHead.UserSimpleInfo();
            userGrow.name = DataManager.getInstance().getUserInfo().getName();
            userGrow.headUrl = DataManager.getInstance().getUserInfo().hearUrl;
            userGrow.location = DataManager.getInstance().getUserInfo().location;
            userGrow.haveNum3 = true;
            userGrow.uid = DataManager.getInstance().getUserInfo().uid;
            userGrow.num1 = DataManager.getInstance().getUserInfo().Fans;
            userGrow.num2 = DataManager.getInstance().getUserInfo().Attentions;
            userGrow.num3 = _newMsgNum;
            userGrow.goalSchool = DataManager.getInstance().getUserInfo().AimsSchool;
            userGrow.sex = DataManager.getInstance().getUserInfo().male;
            userGrow.gaokaoYear = DataManager.getInstance().getConfig().gaoKaoYear+"";
            userGrow.grade = DataManager.getInstance().getUserInfo().grade;
            userGrow.type = DataManager.getInstance().getUserInfo().userType;
            _binding.btLogin.refresh(userGrow, getMyActivity());

            _binding.pointNumOld.setText("" + DataManager.getInstance().getUserInfo().IntegralCount);
            _binding.tvAreaNum.setText("" +  DataManager.getInstance().getUserInfo().Overage);
        }
        else {
            // When logged out, the point and balance labels are cleared rather than keeping the
            // previous user's numbers.
            _binding.pointNumOld.setText("");
            _binding.tvAreaNum.setText("");
        }
    }

    /**
     * Starts a request for unread counts when logged in. The counter is reset to 0 right away,
     * whether or not a request is made. An empty body, a failure or ret_success false leaves it at
     * 0 until the next call.
     */
    private void getNewMsg() {
        _newMsgNum = 0;
        if (DataManager.getInstance().isLogin()) {
            NetManager.getInstance().GetMainMsg(new Callback<InfomationBean>() {
                @Override
                public void onResponse(Call<InfomationBean> call, Response<InfomationBean> response) {
                    InfomationBean data = response.body();
                    if (data != null && data.isRet_success()) {
                        // Reset again before summing, so a response summed into a counter that
                        // another path has changed since still starts from 0. For counts 2 and 3,
                        // onAddNewMsg sends 2 and then 5 to the badge.
                        _newMsgNum = 0;
                        for (int i = 0; i < data.getRet_object().size(); ++i) {
                            onAddNewMsg(data.getRet_object().get(i).getCount());
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfomationBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Adds one item's count to the total and pushes the new total to the header badge each time,
     * so the badge steps through the partial sums.
     */
    private void onAddNewMsg(int newMsg) {
        _newMsgNum += newMsg;
        _binding.btLogin.refreshNewMsgNum(_newMsgNum);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentMe's interface, not the nested one declared below. Any
        // other context makes attaching throw a RuntimeException.
        if (context instanceof FragmentMe.OnFragmentInteractionListener) {
            mListener = (FragmentMe.OnFragmentInteractionListener) context;
            mActivity = (Activity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume while logged in logs in again with the stored userName and userPass to get
        // fresh user data. A logged-out resume only redraws.
        if(DataManager.getInstance().isLogin()) {
            getNewMsg();
            Net.reqLogin req = new Net.reqLogin();
            req.username = DataManager.getInstance().getConfig().userName;
            req.password = DataManager.getInstance().getConfig().userPass;
            NetManager.getInstance().sendLogin(getContext(), req, new Callback<Net.ackLogin>() {

                @Override
                public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                    // loadOver is called on every response, whatever its code, before the body is
                    // checked.
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                    if (response.code() == 200) {
                        Net.ackLogin ret = response.body();
                        // A 200 response with an empty body would make ret null here, and reading
                        // ret_msg would then throw.
                        String msg = ret.ret_msg;

                        // ret_code 4 leaves the cached login and the views unchanged; no refresh()
                        // follows.
                        if (ret.ret_code == 4)
                        {
                        }
                        else {
                            if (ret.ret_success) {
                                // Only the first entry of ret_data is used as the logged-in user.
                                // It is passed with the ticket and host Activity to DataManager
                                // before the view is redrawn.
                                if (ret.ret_data.size() > 0) {
                                    DataManager.getInstance().onUserLoginOk(ret.ret_data.get(0), ret.ret_ticket, mActivity);
                                    refresh();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                    _refreshCount.loadOver(false, _binding.refreshLayout);
                    Log.d("", "err");
                }
            });
        }
        else {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nested listener type that onAttach does not check; it requires FragmentMe's interface of the
     * same name instead.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Wires pull-to-refresh to the same re-login flow as onResume and disables load-more. A
     * logged-out pull ends immediately with a success result.
     */
    private void initComponent(){
        _binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (DataManager.getInstance().isLogin()){
                    getNewMsg();
                    Net.reqLogin req = new Net.reqLogin();
                    req.username = DataManager.getInstance().getConfig().userName;
                    req.password = DataManager.getInstance().getConfig().userPass;
                    NetManager.getInstance().sendLogin(getContext(), req, new Callback<Net.ackLogin>() {

                        @Override
                        public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                            _refreshCount.loadOver(true, _binding.refreshLayout);
                            if (response.code() == 200) {
                                Net.ackLogin ret = response.body();
                                String msg = ret.ret_msg;

                                if (ret.ret_code == 4)
                                {
                                } else {
                                    if (ret.ret_success) {
                                        if (ret.ret_data.size() > 0) {
                                            DataManager.getInstance().onUserLoginOk(ret.ret_data.get(0), ret.ret_ticket, mActivity);
                                            refresh();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                            _refreshCount.loadOver(false, _binding.refreshLayout);
                            Log.d("", "err");
                        }
                    });

                }else {
                    // Reports success at once so the refresh gesture finishes even though no
                    // request was made.
                    _refreshCount.loadOver(true, _binding.refreshLayout);
                }
            }
        });
        // Only pull-down refresh is used; load-more at the bottom is turned off.
        _binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Implemented by the host and set through setOnButtonClick. It is invoked without arguments
     * when the guanzhuTask row is tapped.
     */
    public interface OnButtonClick{
        void onClick();
    }
}
