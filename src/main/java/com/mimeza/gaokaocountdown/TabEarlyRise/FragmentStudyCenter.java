/*
 * Shows three study-centre product sections in a fragment, each a LinearLayout filled with rows of
 * two StudyCenterItem views. Each time the view is created, getList sends three asynchronous
 * requests: a top list for the first section and two category lists for the second and third. Each
 * successful reply goes through refresh into its own section. The second reply is also kept in
 * _infoSzzw, so the second "more" click can pass it on to ActivityStudyCenterMore. The section
 * fields and click handlers are wired by FragmentStudyCenter_ViewBinding through ButterKnife.bind.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.StudyCenterItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentStudyCenter extends BaseFragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Section containers filled by refresh: _good1 from the top list, _good2 and _good3 from the
     * two category lists. They are set and cleared by the binding class.
     */
    LinearLayout _good1;
    LinearLayout _good2;
    LinearLayout _good3;

    public FragmentStudyCenter() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static FragmentStudyCenter newInstance() {
        FragmentStudyCenter fragment = new FragmentStudyCenter();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is cached across view recreation, so inflation and binding happen only
        // once per fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.activity_study_center, container,
                    false);

            ButterKnife.bind(this, rootView);

        }

        // A reused rootView may still be attached to the container from an earlier onCreateView,
        // and Android allows one parent per view, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        // This runs on every onCreateView, so returning to the fragment reloads all three sections
        // even though the view is cached.
        getList();


        return rootView;
    }

    public  void getList()
    {
        // The loading indicator is shown once for all three requests. It is hidden by the third
        // request's response or by a failure of the second or third; the first request's callbacks
        // never hide it.
        Tool.showLoading(getMyActivity());
        NetManager.getInstance().getStudyCenterGoodsListTop(new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {

                if(200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    // max 1 keeps a single row, so at most the first two top items appear.
                    refresh(_good1, info, 1);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {

            }
        });


        Net.ReqStudyCenter.ReqStudyCenterList req = new Net.ReqStudyCenter.ReqStudyCenterList();
        // The category value selects which list the server returns. limit 200 on page 1 asks for
        // up to 200 items in one page.
        req.category="塑造自我";
        req.limit = 200;
        req.page = 1;
        NetManager.getInstance().getStudyCenterGoodsList(req, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {

                if(200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    // Kept for onClickMore2; it stays null until this request succeeds.
                    _infoSzzw = info;
                    refresh(_good2, info, 1);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                Tool.hideLoading();
            }
        });

        Net.ReqStudyCenter.ReqStudyCenterList req1 = new Net.ReqStudyCenter.ReqStudyCenterList();
        req1.category="学习计划";
        req1.limit = 200;
        req1.page = 1;
        NetManager.getInstance().getStudyCenterGoodsList(req1, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {

                Tool.hideLoading();

                if(200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    // With the 200-item limit, max 1000 never cuts the list: 200 items make only
                    // 100 rows.
                    refresh(_good3, info, 1000);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {

                Tool.hideLoading();
            }
        });
    }

    /**
     * Fills the layout with rows of two items, at most max rows.
     */
    private void refresh(LinearLayout good, Net.ReqStudyCenter.BackStudyCenterList info, int max) {
        // Earlier rows are cleared first, so repeated getList calls replace the section instead of
        // appending to it.
        good.removeAllViews();

        List<StudyCenterItem.StudyCenterItemInfo> list = StudyCenterItem.StudyCenterItemInfo.parse(info.ret_data);

        // id walks the list in steps of two, and count counts the rows added. Example: 5 items
        // with max 1000 give rows [0,1], [2,3], [4]; with max 1 only [0,1] is shown. An empty list
        // adds no rows.
        int id = 0, count = 0;
        while(id < list.size()) {
            List<StudyCenterItem.StudyCenterItemInfo> temp = new ArrayList<>();
            // Takes up to two items; the bounds check leaves a last row of one item when the size
            // is odd.
            for(int i = 0; i < 2; i++) {
                if(i + id >= list.size())
                    break;

                StudyCenterItem.StudyCenterItemInfo cur = list.get(i + id);
                temp.add(cur);
            }
            StudyCenterItem studyCenterItem = new StudyCenterItem(getMyActivity());
            studyCenterItem.refresh(temp);
            good.addView(studyCenterItem);

            id += 2;

            if(++count >= max) {
                break;
            }
        }

    }

    Net.ReqStudyCenter.BackStudyCenterList _infoSzzw = null;

    void onClickMore1() {
    }

    /**
     * If _infoSzzw is still null or parsing throws, the exception is swallowed and the activity
     * starts without the "data" extra. Otherwise the parsed list is wrapped in StudyCenterData and
     * sent as JSON.
     */
    void onClickMore2() {
        Intent intent = new Intent(getMyActivity(), ActivityStudyCenterMore.class);
        try {
            StudyCenterItem.StudyCenterData info = new StudyCenterItem.StudyCenterData();
            info.data = StudyCenterItem.StudyCenterItemInfo.parse(_infoSzzw.ret_data);
            intent.putExtra("data", new Gson().toJson(info));
        } catch (Exception e) {

        }
        startActivity(intent);
    }

    void onClickMore3() {
    }

    void onMy() {
        Intent intent = new Intent(getMyActivity(), ActivityStudyCenterMy.class);
        startActivity(intent);
    }
}
