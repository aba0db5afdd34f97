/*
 * Subject-list editor: it shows the names in a three-column grid backed by
 * AdapterCreateScoreSubject, with an ItemTouchHelper built on SimpleItemTouchHelperCallback. It
 * starts from the "&"-joined "list" extra, and the add button appends one name at a time.
 * Confirming joins the names back, stores them under "list" in the "scoreList" preferences, and
 * returns them in the "str" extra with RESULT_OK; back finishes without a result.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class ActivityCreateScoreSubject extends BaseActivity {


    RecyclerView recyclerView;
    EditText subjectName;
    protected com.mimeza.gaokaocountdown.TabMe.AdapterCreateScoreSubject mAdapter;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                finish();
                break;
            case R.id.btAdd:
                // "&" is stripped because it is the list separator; for example "A&B" is added as
                // "AB".
                String str = subjectName.getText().toString().replace("&", "");
                if (Tool.isStrOk(str))
                {
                    List<String> list = new ArrayList<String>();
                    list.add(str);
                    this.mAdapter.add(list);
                    this.subjectName.setText("");
                    // Scrolls to the last position, where the new name was appended.
                    this.recyclerView.smoothScrollToPosition(this.mAdapter.getItemCount() - 1);
                    Tool.Tip("添加科目成功！" , this);
                }
                else
                {
                    Tool.Tip("请输入科目名称！" , this);
                }
                break;
            case R.id.btRight:
                // Returns the launching intent as the result. The preference write makes this list
                // the default subject list the next time ActivityCreateScore opens without a
                // record, and commit writes synchronously before the screen closes.
                Intent i = getIntent();
                String str2 = getSubjectNames();
                i.putExtra("str" , str2);
                SharedPreferences sp =  getSharedPreferences("scoreList" , 0);
                SharedPreferences.Editor e = sp.edit();
                e.putString("list" , str2);
                e.commit();
                setResult(RESULT_OK , i);
                finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_score_subject);
        ButterKnife.bind(this);

        mAdapter = new com.mimeza.gaokaocountdown.TabMe.AdapterCreateScoreSubject(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);

        itemTouchHelper.attachToRecyclerView(recyclerView);

        // An absent or empty extra leaves the adapter as it was constructed.
        String str = getIntent().getStringExtra("list");
        if (Tool.isStrOk(str))
        {
            List<String> subjectName = new ArrayList<String>();
            String[] as = str.split("&");

            for (int i = 0; i < as.length; ++ i)
            {
                if (Tool.isStrOk(as[i]))
                    subjectName.add(as[i]);
            }
            mAdapter.refresh(subjectName);
        }
    }

    /**
     * Joins the adapter's names with a trailing "&"; an empty list gives "".
     */
    private String getSubjectNames()
    {
        List<String> data = this.mAdapter.getData();
        String str = "";
        for (int i = 0; i < data.size(); ++ i)
        {
            str += data.get(i) + "&";
        }
        return str;
    }
}
