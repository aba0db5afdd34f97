/*
 * Lets the user edit a motto and a signature over a background image, then save that card as a
 * picture or share it. `onCreate` binds the views with ButterKnife and fills the two `EditText`s
 * from the "content" and "user" intent extras. `onResume` loads the configured background into
 * `bg`. `onViewClicked` switches on the clicked view's id: it opens the wallpaper chooser,
 * finishes, saves a snapshot of `shareAll` to the gallery, or passes `shareAll` to
 * `Tool.wxShareWithType`. `setShareState` swaps the editing controls for the share layout while a
 * picture is captured. QQ and QZone share results come back through `onActivityResult`.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ChoseWallPaperActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class GeYanShareActivity extends AppCompatActivity {

    /**
     * These fields are filled by `ButterKnife.bind` in `onCreate` and stay null before that call.
     */
    ImageView bg;
    EditText content;
    EditText name;
    RelativeLayout shareNode;
    LinearLayout unshareNode;
    LinearLayout shareAll;
    /**
     * Handed to `Tencent.handleResultData`; all three callbacks are empty, so the share outcome is
     * not acted on.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Every clickable view bound in the view binding routes here, and the branch is chosen only by
     * view id.
     */
    public void onViewClicked(View view) {
        // Registered with `Tool` for the four share buttons, so `Tool` can switch to the share
        // layout before capturing the card and back afterwards.
        Tool.OnCreateSharePic onCreateSharePic = new Tool.OnCreateSharePic() {
            @Override
            public void begain() {
                setShareState(true);
            }

            @Override
            public void end() {
                setShareState(false);
            }
        };
        switch (view.getId()) {
            // Tapping the background and the right button both open the chooser with type 3.
            case R.id.bg:
            case R.id.btRight:
                Intent intent = new Intent(this,ChoseWallPaperActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.btBack:
                finish();
                break;
            case R.id.btDownLoad:
                // The share layout is shown first so the snapshot contains it; the 500 ms delay
                // lets that change draw before capture, and editing is restored 400 ms after
                // saving.
                setShareState(true);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                shareAll.setDrawingCacheEnabled(false);
                                // `buildDrawingCache` renders `shareAll` into a bitmap explicitly,
                                // since the cache is disabled; `destroyDrawingCache` then frees
                                // that bitmap once it has been saved.
                                shareAll.buildDrawingCache();
                                Tool.saveImageToGallery(GeYanShareActivity.this, shareAll.getDrawingCache());
                                shareAll.setDrawingCacheEnabled(false);
                                shareAll.destroyDrawingCache();
                                new android.os.Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                setShareState(false);
                                            }
                                        },
                                        400);
                            }
                        },
                        500);
                break;

            // The four share buttons differ only in the two booleans passed: (false,false),
            // (true,false), (false,true) and (true,true).
            case R.id.btShareType1:
                // The share type and the callback are put on shared state before each
                // `wxShareWithType` call, and `setWxShareAddPic(false)` is reset every time.
                DataManager.getInstance()._currentShareType = "SendHimMotto";
                Tool.setWxShareAddPic(false);
                Tool.setShareCallBack(onCreateSharePic);
                Tool.wxShareWithType(this, shareAll, false, false,new NewMeFragment.OnMe() {
                    @Override
                    public void onBack() {

                    }
                });
                break;
            case R.id.btShareType2:
                DataManager.getInstance()._currentShareType = "SendHimMotto";
                Tool.setWxShareAddPic(false);
                Tool.setShareCallBack(onCreateSharePic);
                Tool.wxShareWithType(this, shareAll, true, false,  new NewMeFragment.OnMe() {
                    @Override
                    public void onBack() {

                    }
                });
                break;
            case R.id.btShareType3:
                DataManager.getInstance()._currentShareType = "SendHimMotto";
                Tool.setWxShareAddPic(false);
                Tool.setShareCallBack(onCreateSharePic);
                Tool.wxShareWithType(this, shareAll, false, true,new NewMeFragment.OnMe() {
                    @Override
                    public void onBack() {

                    }
                });
                break;
            case R.id.btShareType4:
                DataManager.getInstance()._currentShareType = "SendHimMotto";
                Tool.setWxShareAddPic(false);
                Tool.setShareCallBack(onCreateSharePic);
                Tool.wxShareWithType(this, shareAll, true, true, new NewMeFragment.OnMe() {
                    @Override
                    public void onBack() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * `true` hides the editing row, shows the share layout and locks both `EditText`s; `false`
     * reverses all three.
     */
    protected void setShareState(boolean state) {
        if (state) {
            unshareNode.setVisibility(View.GONE);
            shareNode.setVisibility(View.VISIBLE);
            content.setEnabled(false);
            name.setEnabled(false);
        } else {
            unshareNode.setVisibility(View.VISIBLE);
            shareNode.setVisibility(View.GONE);
            content.setEnabled(true);
            name.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ge_yan_share_activity);
        // Must precede any use of `content` or `name`, which are null until bound.
        ButterKnife.bind(this);

        String  c = getIntent().getStringExtra("content");
        if(Tool.isStrOk(c)){
            Tool.setEditText(content,c);
        }
        // Puts the caret at the end of the text; with no usable extra, it uses the length of
        // whatever the field already holds.
        content.setSelection(content.getText().toString().length());
        String  user = getIntent().getStringExtra("user");
        if(Tool.isStrOk(user)){
            // The nickname is normalised by `getOkNick` before `addOwnerFlag` decorates it.
            Tool.setEditText(name,Tool.addOwnerFlag(Tool.getOkNick(user)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the background is reloaded whenever the screen returns to the
        // front, for example after the wallpaper chooser.
        if (Tool.isStrOk(DataManager.getInstance().getConfig().motoShareBg)) {
            try {
                // Any exception from the load is swallowed, and `bg` keeps its previous image.
                Glide.with(this).load(NetManager.getInstance().getFullUrl(DataManager.getInstance().getConfig().motoShareBg)).into(bg);
            } catch (Exception err) {

            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ and QZone request codes are handled, and data is forwarded only on
        // `RESULT_OK`.
        if (requestCode == Constants.REQUEST_QQ_SHARE || requestCode==Constants.REQUEST_QZONE_SHARE) {
            //qq分享成功后
            if (resultCode == Activity.RESULT_OK) {

                Tencent.handleResultData(data, qqShareListener);
            }
            return;
        }

    }
}
