/*
 * Lets the user send a feedback message with a contact field and shows earlier feedback threads.
 * initView binds the views and then requests the history, and refeshHistory draws the reply into
 * _historyList. The submit button calls onSubmit, which checks both fields before sendFeedBack
 * posts them through NetManager. A 200 reply shows the server message and closes the screen; a
 * network failure shows a toast.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.FeedBackInfo;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFeedBack extends BaseActivity {

    @BindView(R.id.content)
    EditText _content;
    @BindView(R.id.qq)
    EditText _qq;
    /**
     * Container that refeshHistory empties and refills, with one child row per past feedback
     * record.
     */
    @BindView(R.id.historyList)
    LinearLayout _historyList;

    void onBack() {
        finish();
    }

    /**
     * Wired to the btRight button by the binding class. Both fields must be non-empty:
     * getText().toString() gives "" for an empty field, which takes the toast branch and sends
     * nothing.
     */
    void onSubmit() {
        String content = _content.getText().toString();
        String qq = _qq.getText().toString();
        if (content == null || content.length() <= 0 || qq == null || qq.length() <= 0) {
            Toast.makeText(ActivityFeedBack.this, "反馈内容或联系方式不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            sendFeedBack(content, qq);
        }
    }

    public void getFeedBackHistory() {
        // Only an HTTP 200 reply redraws the list; other codes and network failures leave it as it
        // is, with no message to the user.
        NetManager.getInstance().getFeedBackHistory(new Callback<Net.BackFeedBackHistory>() {
            @Override
            public void onResponse(Call<Net.BackFeedBackHistory> call, Response<Net.BackFeedBackHistory> response) {
                if (HttpURLConnection.HTTP_OK == response.code()) {
                    Net.BackFeedBackHistory backInfo = response.body();
                    refeshHistory(backInfo);
                }

            }

            @Override
            public void onFailure(Call<Net.BackFeedBackHistory> call, Throwable t) {

            }

        });
    }

    public void sendFeedBack(String content, String qq) {
        NetManager.getInstance().sendFeedBack(content, qq, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                // Any other status code ends the call silently and keeps the screen open with the
                // typed text.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    Net.back backInfo = response.body();
                    Toast.makeText(getBaseContext(), backInfo.ret_msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Toast.makeText(getBaseContext(), "反馈发送失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_feed_back);
        ButterKnife.bind(this);
        // Called after bind so that _historyList is set before the reply arrives.
        getFeedBackHistory();
    }

    private void refeshHistory(Net.BackFeedBackHistory infos) {
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        _historyList.removeAllViews();
        if (infos.ret_data != null) {
            for (int i = 0; i < infos.ret_data.size(); i++) {
                FeedBackInfo fbiNode = infos.ret_data.get(i);
                // Each record gets one row. Inside the row's content container the user's text
                // comes first, labelled as the user, followed by every reply in list order,
                // labelled as the system. For example, two records, the first with one reply and
                // the second with none, give two rows holding two and one message views.
                View lineView = LayoutInflater.from(this).inflate(R.layout.item_feed_back_line, null);
                _historyList.addView(lineView);
                LinearLayout llContent = (LinearLayout) lineView.findViewById(R.id.content);

                List<FeedBackInfo.FbaItemListBean> sysInfos = fbiNode.getFbaItemList();
                View userInfoView = LayoutInflater.from(this).inflate(R.layout.item_feed_back_info, null);
                TextView userNameView = (TextView) userInfoView.findViewById(R.id.name);
                TextView userInfoContendView = (TextView) userInfoView.findViewById(R.id.content);
                userNameView.setText("我：");
                userInfoContendView.setText(fbiNode.getContent());
                llContent.addView(userInfoView);

                for (int k = 0; k < sysInfos.size(); k++) {
                    View sysInfoView = LayoutInflater.from(this).inflate(R.layout.item_feed_back_info, null);
                    TextView sysNameView = (TextView) sysInfoView.findViewById(R.id.name);
                    TextView sysInfoContendView = (TextView) sysInfoView.findViewById(R.id.content);
                    sysNameView.setText("系统：");
                    sysInfoContendView.setText(sysInfos.get(k).getContent());
                    llContent.addView(sysInfoView);
                }

            }
        }
    }
}
