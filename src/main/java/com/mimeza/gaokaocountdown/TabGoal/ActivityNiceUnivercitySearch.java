/*
 * Runs a school-name search screen that switches between a history panel and a paged result list.
 * Search terms are saved to shared preferences, and the history panel is rebuilt from them newest
 * first. A search can start from the right button, from tapping a history row, or from
 * pull-to-refresh or load-more. Each of these calls searchSchool with a page number. The response
 * either replaces or extends the adapter's list. Clearing the input field returns to the history
 * panel.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityDaKaRank;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNiceUnivercitySearch extends BaseActivity {
    EditText _input;

    LinearLayout _historyContent;
    ScrollView _tip;

    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    /**
     * Tracks the page size and current page across requests, and tells the refresh layout when
     * loading ends.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    private AdapterNiceUnivercitySet _adapter;

    void back() {
        finish();
    }

    /**
     * Does nothing on empty input. Otherwise it records the term, shows the result list and
     * requests page 1.
     */
    void onRight() {
        if(_input.getText().length()>0){
            addHistoryWord(_input.getText().toString());
            showContent(true);
            searchSchool(1);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // The layout must be set and bound before any field is used, because ButterKnife.bind
        // fills _input, _tip and the other view fields.
        setContentView(R.layout.activity_nice_univercity_search);
        ButterKnife.bind(this);

        addHistoryTip(getHistoryWords());
        showContent(false);
        _input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String subes=s.toString();
                Tool.getOkStr(subes);
                // When the field becomes empty, the history panel is rebuilt so it shows terms
                // added since it was last drawn.
                if(s.length()<=0){
                    addHistoryTip(getHistoryWords());
                    showContent(false);
                }
            }
        });

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                searchSchool(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the page after the one already loaded, for example page 3
                // when page 2 is current.
                searchSchool(_refreshCount.getCurrentPage() + 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(linearLayoutManager);
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y20)));
        _adapter = new AdapterNiceUnivercitySet(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

    }

    // The search history is stored as one '&'-separated string.
    private String[] getHistoryWords() {
        String[] result = new String[0];
        String history = getSharedPreferences("userConfig", Context.MODE_PRIVATE).getString("searchHistory", "");
        // A missing or empty value yields an empty array. Because split drops trailing empty
        // strings, "a&b" gives two words.
        if (history != null && history.length() > 0) {
            result = history.split("&");
        }
        return result;
    }

    /**
     * The two panels are exclusive. Passing true shows the results and hides the history panel,
     * and false does the opposite.
     */
    private void showContent(boolean isSearch) {
        if(isSearch){
            _refreshLayout.setVisibility(View.VISIBLE);
            _tip.setVisibility(View.GONE);
        }
        else{
            _tip.setVisibility(View.VISIBLE);
            _refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores an empty string rather than removing the key, which getHistoryWords reads as no
     * history.
     */
    private void cleanAllHistory() {
        SharedPreferences preferences = getSharedPreferences("userConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("searchHistory", "");
        editor.commit();
    }

    private void addHistoryWord(String word) {
        List<String> tmpHis = new ArrayList<>();
        String[] his = getHistoryWords();
        // Empty entries are skipped so they are not written back.
        for (int i = 0; i < his.length; i++) {
            if (his[i].length() > 0) {
                tmpHis.add(his[i]);
            }
        }
        // A term already in the history is left where it is, and nothing is written.
        if (!tmpHis.contains(word)) {
            tmpHis.add(word);
            // Keeps at most 15 terms by dropping the oldest one, which is the first in the list.
            if(tmpHis.size()>15){
                tmpHis=tmpHis.subList(1,tmpHis.size());
            }
            String text = "";
            for (int i = 0; i < tmpHis.size(); i++) {
                // Joins the terms with '&' and then cuts the trailing separator. For example, [a,
                // b, c] becomes "a&b&c".
                text = text + tmpHis.get(i) + "&";
            }
            text = text.substring(0, text.length() - 1);
            SharedPreferences preferences = getSharedPreferences("userConfig", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("searchHistory", text);
            editor.commit();
        }
    }

    private void addHistoryTip(String[] his) {
        List<String> tmpHis = new ArrayList<>();
        for (int i = 0; i < his.length; i++) {
            tmpHis.add(his[i]);
        }
        // Stored order is oldest first, so reversing the list puts the newest term at the top.
        Collections.reverse(tmpHis);
        String[] tmp1=tmpHis.toArray(new String[tmpHis.size()]);

        // Rebuilds the panel from scratch each time. It adds a header row, up to 12 term rows and
        // a final clear-history row.
        _historyContent.removeAllViews();
        RelativeLayout item_tip = (RelativeLayout) LayoutInflater.from(getBaseContext())
                .inflate(R.layout.item_univercity_search, null);
        TextView title = (TextView) item_tip.findViewById(R.id.title);
        title.setText("历史记录");
        title.setTextColor(getResources().getColor(R.color.fontTitle1));
        _historyContent.addView(item_tip);
        for (int i = 0; i < tmp1.length; i++) {
            // Only the 12 newest terms are shown, even though up to 15 are stored.
            if (i < 12) {
                RelativeLayout item_tip2 = (RelativeLayout) LayoutInflater.from(getBaseContext())
                        .inflate(R.layout.item_univercity_search, null);
                TextView tv = (TextView) item_tip2.findViewById(R.id.title);
                tv.setText(tmp1[i]);
                View btn = item_tip2.findViewById(R.id.btn);
                // The term is kept in the button's tag so the shared click handler knows which
                // term to search.
                btn.setTag(tmp1[i]);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = v.getTag().toString();
                        _input.setText(text);
                        _input.setSelection(text.length());
                        showContent(true);
                        searchSchool(1);
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                });
                _historyContent.addView(item_tip2);

            } else {
                break;
            }

        }
        // The last row reuses the same item layout with its searchText view made visible, and
        // serves as the clear-history control.
        RelativeLayout Last = (RelativeLayout) LayoutInflater.from(getBaseContext())
                .inflate(R.layout.item_univercity_search, null);
        TextView clickClean = (TextView) Last.findViewById(R.id.title);
        View searchText = Last.findViewById(R.id.searchText);
        searchText.setVisibility(View.VISIBLE);
        View btn = Last.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanAllHistory();
                // Redraws right away so the panel drops to just the header and the clear row.
                addHistoryTip(getHistoryWords());
            }
        });



        clickClean.setTextColor(getResources().getColor(R.color.fontColorBrown2));
        _historyContent.addView(Last);


    }

    private void searchSchool(final int page) {
        // Hides the soft keyboard before every request, whichever way the request was started.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(_input.getWindowToken(), 0);
        }
        Net.reqUser.ReqSeachSchoolWithName reqData =new Net.reqUser.ReqSeachSchoolWithName();
        // The page size comes from _refreshCount, and the school name is read from the input field
        // at call time.
        reqData.limit=_refreshCount.getPageSize();
        reqData.page=page;
        reqData.schoolname=_input.getText().toString();

        Tool.showLoading(this);
        NetManager.getInstance().searchSchoolWithName(reqData, new Callback<Net.reqUser.BackSearchSchoolWithConditon>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackSearchSchoolWithConditon> call, Response<Net.reqUser.BackSearchSchoolWithConditon> response) {
                Tool.hideLoading();
                // Only a 200 response's body is read. Any other code hides the loading indicator
                // and ends the refresh or load-more as failed.
                if(response.code()!=200){
                    // page 1 comes from a refresh or a new search, and any other page comes from
                    // load-more. The matching spinner is finished with failure.
                    if(page == 1){ _refreshLayout.finishRefresh(false); }else{ _refreshLayout.finishLoadMore(false); }
                }
                if(response.code()==200){
                    Net.reqUser.BackSearchSchoolWithConditon backData=response.body();
                    // Passes the server's total count to _refreshCount together with the layout,
                    // then marks the load as successful.
                    _refreshCount.setMaxCount(backData.ret_count,_refreshLayout);
                    _refreshCount.loadOver(true,_refreshLayout);
                    if(backData.ret_data != null){
                        // If the current page is 1, the adapter's list is replaced. Otherwise the
                        // new results are appended.
                        if(_refreshCount.getCurrentPage() == 1){
                            _adapter.reresh(backData.ret_data);
                        }else{
                            _adapter.add(backData.ret_data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSearchSchoolWithConditon> call, Throwable t) {
                Tool.hideLoading();
                // A network failure only hides the loading indicator and marks the load as failed.
                // The list is left unchanged.
                _refreshCount.loadOver(false,_refreshLayout);

            }
        });
    }

}
