/*
 * Hosts the app's five bottom tabs and swaps one fragment at a time into the content frame when a
 * tab is tapped. onCreate binds views, sets the sharing ids, builds the fragment list and opens
 * the tab named by the intent. It also logs in again with stored credentials if the session has
 * lapsed, reads the channel from manifest metadata, checks the server version and starts
 * background services. Fragments call back into changeFragment, goToGoal and goToMyWatch. A flag
 * set by goToMyWatch makes the next Back key return to the last tab instead of going home.
 */
package com.mimeza.gaokaocountdown;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.Bean.SystemBean;
import com.mimeza.gaokaocountdown.TabAsk.FragmentAsk;
import com.mimeza.gaokaocountdown.TabCountDown.FragmentCountDown;
import com.mimeza.gaokaocountdown.TabCountDown.LockScreenService;
import com.mimeza.gaokaocountdown.TabGoal.FragmentGoal;
import com.mimeza.gaokaocountdown.TabMe.FragmentMe;
import com.mimeza.gaokaocountdown.TabMe.MyNewMsgService;
import com.mimeza.gaokaocountdown.TabStudy.FragmentStudy;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.home.HomeFragment;
import com.mimeza.gaokaocountdown.newGoal.home.Share;
import com.mimeza.gaokaocountdown.newHome.FragmentShop;
import com.mimeza.gaokaocountdown.newHome.NewAskFragment;
import com.mimeza.gaokaocountdown.newHome.NewHomeFragment;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.newHome.ShareFormalData;
import com.mimeza.gaokaocountdown.widget.UpdateService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends FragmentActivity
    implements FragmentAsk.OnFragmentInteractionListener
    , FragmentCountDown.OnFragmentInteractionListener
    , FragmentStudy.OnFragmentInteractionListener
    , FragmentGoal.OnFragmentInteractionListener
    , FragmentMe.OnFragmentInteractionListener, HomeFragment.OnFragmentInteractionListener, NewMeFragment.OnFragmentInteractionListener
{
    /**
     * Fragments indexed by tab position 0–4. changeFragment indexes this list directly, so
     * initFragment must fill it before any switch.
     */
    private ArrayList<Fragment> _fragmentList = new ArrayList<>();
    private FragmentManager supportFragmentManager;
    /**
     * Set by goToMyWatch so that one Back press returns to tab 4 instead of sending the app home;
     * that press clears it.
     */
    private boolean _isFromMyGoToMyWatch = false;
    @BindView(R.id.content)
    FrameLayout _content;
    /**
     * Tab buttons in the same 0–4 order as _fragmentList; changeFragment marks only the button at
     * pos as selected.
     */
    @BindViews({ R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5 })
    List<ImageButton> _listBt;
    /**
     * Passed to Tencent.handleResultData for share results; each callback body is empty, so
     * nothing follows a completed, cancelled or failed share.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object arg0) {

        }

        @Override
        public void onError(UiError arg0) {

        }
    };

    private NewHomeFragment newHomeFragment;
    private HomeFragment homeFragment;
    private NewMeFragment newMeFragment;
    private FragmentShop fragmentShop;

    /**
     * Maps each tab node to its position. A tap is dropped when DataManager.isFastDoubleClick(300)
     * reports a fast repeat.
     */
    @OnClick({ R.id.tab1Node, R.id.tab2Node, R.id.tab3Node, R.id.tab4Node, R.id.tab5Node })
    void onClickTab(View view) {
        if (DataManager.isFastDoubleClick(300)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tab1Node:
                changeFragment(0);
                break;
            case R.id.tab2Node:
                changeFragment(1);
                break;
            case R.id.tab3Node:
                changeFragment(2);
                break;
            case R.id.tab4Node:
                changeFragment(3);
                break;
            case R.id.tab5Node:
                changeFragment(4);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Both volume keys adjust the music stream and show the system volume UI.
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                break;
            // Back either returns from the watch view to tab 4 or fires a home intent, which sends
            // the task to the background without finishing this activity.
            case KeyEvent.KEYCODE_BACK:
                if (_isFromMyGoToMyWatch) {
                    _isFromMyGoToMyWatch = false;
                    changeFragment(4);
                    return false;
                }
                else {
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    home.addCategory(Intent.CATEGORY_HOME);
                    startActivity(home);
                }

                return true;
        }
        // Every other key also returns true, so this method consumes it and it gets no default
        // handling.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stores this activity in a field of the DataManager singleton.
        DataManager.getInstance()._mainActivity = this;
        supportFragmentManager = getSupportFragmentManager();
        // Binding must come before initFragment, because changeFragment reads _listBt to set the
        // selected button.
        ButterKnife.bind(this);
        ConfigManager.getInstance().setAppVersion(3);
        Share.setQQId(ConfigManager.getInstance().getQQid());
        Share.setWxId(ConfigManager.getInstance().getWxAppId());
        DataManager.getInstance().init(this);
        initFragment();
        // initFragment already shows tab 0; the POS extra, defaulting to 0, then picks the opening
        // tab.
        changeFragment(getIntent().getIntExtra("POS",0));

        // An isOut extra equal to "100" overrides the opening tab with tab 2, and the extra is
        // removed from the intent after use.
        if (getIntent().getStringExtra("isOut")!=null&&getIntent().getStringExtra("isOut").equals("100")){
            getIntent().removeExtra("isOut");
            changeFragment(2);
        }

        // Logs in again with the saved name and password when a login exists but its session is no
        // longer valid. On HTTP 200 with a ret_code other than 4, the server message is shown as a
        // toast. A successful reply with a non-empty ret_data stores its first user together with
        // the ticket.
        if (DataManager.getInstance().isLogin() && DataManager.getInstance().isLoginSessionOk() == false) {
            Net.reqLogin reqLogin = new Net.reqLogin();
            reqLogin.username = DataManager.getInstance().getConfig().userName;
            reqLogin.password = DataManager.getInstance().getConfig().userPass;
            NetManager.getInstance().sendLogin(this, reqLogin, new Callback<Net.ackLogin>() {
                @Override
                public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                    if (response.code() == 200) {
                        Net.ackLogin drs = response.body();
                        String info = drs.ret_msg;
                        Log.d("", "info=" + drs.toString());
                        if (drs.ret_code != 4) {
                            Toast.makeText(MainActivity.this, drs.ret_msg, Toast.LENGTH_SHORT).show();
                            if (drs.ret_success && drs.ret_data.size() > 0) {
                                DataManager.getInstance().onUserLoginOk(drs.ret_data.get(0), drs.ret_ticket, MainActivity.this);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                    Log.d("", "err");
                }
            });
        }
        // Reads the CHANNEL value from the manifest metadata into DataManager; a failed package
        // lookup is only printed.
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("CHANNEL");
            DataManager.getInstance()._channel = msg;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        getServerVersion();
        startService(new Intent(this, MyNewMsgService.class));
        startService(new Intent(this, UpdateService.class));
        checkLockScreen();
    }
    private Intent _lockScreenIntent;
    /**
     * Starts LockScreenService when the saved setting is on. When the setting is off, the service
     * is stopped only if this instance started it earlier, because _lockScreenIntent is otherwise
     * null.
     */
    public void checkLockScreen() {
        if (DataManager.getInstance().getConfig().bUserLockScreen) {
            _lockScreenIntent = new Intent(this, LockScreenService.class);
            startService(_lockScreenIntent);
        }
        else {
            if (_lockScreenIntent != null) {
                stopService(_lockScreenIntent);
            }
        }
    }
    /**
     * Builds all five tab fragments from scratch and shows tab 0. Both home fragments call back
     * into this method on their button click, so the isOldHome setting is read again and the list
     * is rebuilt.
     */
    private void initFragment() {
        _fragmentList.clear();

        fragmentShop = FragmentShop.newInstance();
        newMeFragment = NewMeFragment.newInstance();
        newHomeFragment = NewHomeFragment.newInstance();
        homeFragment = HomeFragment.newInstance();

        homeFragment.setOnButtonClick(new HomeFragment.OnButtonClick() {
            @Override
            public void onClick() {
                initFragment();
            }
        });

        newHomeFragment.setOnButtonClick(new NewHomeFragment.OnButtonClick() {
            @Override
            public void onClick() {
                initFragment();
            }
        });

        // The me fragment's button jumps straight to tab 2.
        newMeFragment.setOnButtonClick(new NewMeFragment.OnButtonClick() {
            @Override
            public void onClick() {
                changeFragment(2);
            }
        });

        // Slot 0 holds the old home fragment when the stored isOldHome value is "true", which is
        // also the default when it is unset; otherwise it holds the new home fragment.
        if ("true".equals(ShareFormalData.getData(this,"isOldHome","true").toString())){
            _fragmentList.add(homeFragment);
        }
        else{
            _fragmentList.add(newHomeFragment);
        }
        // NewAskFragment and FragmentGoal are created fresh on each rebuild and are not kept in
        // fields, unlike the other three.
        _fragmentList.add(NewAskFragment.newInstance());
        _fragmentList.add(FragmentGoal.newInstance());
        _fragmentList.add(fragmentShop);
        _fragmentList.add(newMeFragment);
        changeFragment(0);
    }
    /**
     * Replaces the content frame with the fragment at pos and commits. pos must be 0–4, or the
     * list lookup throws IndexOutOfBoundsException. For example, pos 3 shows fragmentShop and
     * selects only the fourth button.
     */
    public void changeFragment(int pos) {
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content, _fragmentList.get(pos));
        transaction.commit();

        for (int i = 0; i < _listBt.size(); i++) {
            if (i == pos) {
                _listBt.get(i).setSelected(true);
            }
            else {
                _listBt.get(i).setSelected(false);
            }
        }
    }
    /**
     * Sets the goal entry index to 2 before showing tab 2, and arms the Back flag so that Back
     * returns to tab 4.
     */
    public void goToMyWatch() {
        DataManager.getInstance()._goalEnterIndex = 2;
        _isFromMyGoToMyWatch = true;
        changeFragment(2);
    }
    /**
     * Shows the same tab as goToMyWatch, but with entry index 0 and without arming the Back flag.
     */
    public void goToGoal() {
        DataManager.getInstance()._goalEnterIndex = 0;
        changeFragment(2);
    }

    /**
     * Request codes 10103 or 10104 with result -1 (RESULT_OK) go to the Tencent SDK. Code 9928
     * with OK, and code 10 with result 10011, are forwarded to fragmentShop, which initFragment
     * has already created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10103 || requestCode == 10104) {
            if (resultCode == -1) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
        if (requestCode==9928&&resultCode==RESULT_OK){
            fragmentShop.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode ==10&&resultCode ==10011){
            fragmentShop.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Fetches the server's version info, where ret_msg carries the version number as text. The
     * new-version dialog appears only if the server number exceeds both the installed code and the
     * last saved server version. For example, installed 36, saved 36 and server 37 shows the
     * dialog and saves 37; a later launch with server 37 shows nothing.
     */
    private void getServerVersion() {
        NetManager.getInstance().getAppVersion(new Callback<SystemBean>() {
            @Override
            public void onResponse(Call<SystemBean> call, Response<SystemBean> response) {
                if (HttpURLConnection.HTTP_OK == response.code()) {
                    SystemBean ret = response.body();
                    if (Tool.isStrOk(ret.getRet_msg())) {
                        int nCurVer = Tool.getVerCode(MainActivity.this);
                        // A ret_msg that is not a number falls back to 0, which cannot exceed a
                        // positive installed code.
                        int nServerVer = Tool.getOkInt(ret.getRet_msg(), 0);

                        // shareGetPoint is overwritten from ret_count on every reply that carries
                        // a ret_msg.
                        DataManager.getInstance().getConfig().shareGetPoint = ret.getRet_count();
                        if (nCurVer < nServerVer && DataManager.getInstance().getConfig()._serverVersion < nServerVer) {
                            Tool.showGetNewVersionAppDlg(MainActivity.this);
                        }
                        // proportionPoint is replaced only when ret_object is present and pointPer
                        // is positive.
                        if (ret.getRet_object() != null && Tool.isStrOk(ret.getRet_object().getPointPer()+"") && ret.getRet_object().getPointPer() > 0) {
                            DataManager.getInstance().getConfig().proportionPoint = ret.getRet_object().getPointPer();
                        }
                        // The saved server version takes the reply's number even when it is lower;
                        // saveConfig then persists every config change made above.
                        DataManager.getInstance().getConfig()._serverVersion = nServerVer;
                        if (ret.getRet_object() != null) {
                            DataManager.getInstance().getConfig().setSystemBean(ret);
                        }
                        DataManager.getInstance().saveConfig(MainActivity.this);
                    }
                }

            }

            @Override
            public void onFailure(Call<SystemBean> call, Throwable t) {

            }
        });
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
        // Closes the activity whenever the system calls onBackPressed.
        finish();
    }
}
