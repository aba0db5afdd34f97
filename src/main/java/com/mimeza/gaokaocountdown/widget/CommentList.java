/*
 * Shows the replies of one comment as coloured text lines, collapsed to three with a toggle that
 * shows them all. init must be called before anything else: it inflates the layout, finds the
 * container and the button, and draws the first view. The button's listener then calls setLookSize
 * again, which rebuilds the container from the reply list each time. The button's text serves as
 * the expand/collapse state.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.Bean.AskReplyDetailBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.Locale;

public class CommentList extends LinearLayout {

    LinearLayout llPrient;
    TextView btnExpand;
    /**
     * This context is the one passed to init, and setLookSize builds its TextViews with it. It is
     * null until init runs.
     */
    private Context context;

    public CommentList(Context context) {
        super(context);

    }

    public CommentList(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CommentList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(AskReplyDetailBean.RetDataBean.ReplyBeanX replyBeanX, final Context context) {
        this.context = context;
        View.inflate(getContext(), R.layout.comment_list_layout, this);
        llPrient = (LinearLayout) findViewById(R.id.llPrient);
        btnExpand = (TextView) findViewById(R.id.expandBtn);

        // Only lists longer than three get the toggle. A list of exactly three shows all its lines
        // and hides the button.
        if (replyBeanX.getList().size() > 3) {
            setLookSize(replyBeanX, 3);//回复内容超过3条“展开”按钮显示
            btnExpand.setVisibility(View.VISIBLE);
        } else {
            setLookSize(replyBeanX, replyBeanX.getList().size());
            btnExpand.setVisibility(View.GONE);
        }

        btnExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the button text. If it shows "展开", the click expands to
                // the full list and relabels the button "收起". Any other text collapses back to
                // three lines.
                if ("展开".equals(btnExpand.getText().toString())) {
                    setLookSize(replyBeanX, replyBeanX.getList().size());
                    btnExpand.setText("收起");
                } else {
                    setLookSize(replyBeanX, 3);
                    btnExpand.setText("展开");
                }
            }
        });

    }


    /**
     * @param replyBeanX
     * @param size       先移除所有子view，然后根据size的大小重新添加
     */
    private void setLookSize(AskReplyDetailBean.RetDataBean.ReplyBeanX replyBeanX, int size) {
        // Removing all children first stops repeated toggles from stacking duplicate lines. size
        // must not exceed the list length, or get(i) throws.
        llPrient.removeAllViews();
        for (int i = 0; i < size; i++) {
            final AskReplyDetailBean.RetDataBean.ReplyBeanX.ListBean child = replyBeanX.getList().get(i);
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x24));
            textView.setLineSpacing(0, 1.15f);//控制行与行之间的距离
            // Each line shows the nickname, filtered through Tool.getOkNick, in green with a
            // colon, followed by the content in grey. Both are rendered from HTML.
            textView.setText(Html.fromHtml(String.format(Locale.SIMPLIFIED_CHINESE,
                    "<font color='#4dc75c'>%s:</font> <font  color='#616161'>%s</font>", Tool.getOkNick(child.getNikeName()), child.getContent())));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            llPrient.addView(textView);
            if (i != 0) {  //控制每个Comment TextView之间的间隔
                // The margin is set after addView because the container assigns the layout params
                // when the view is added. Before that, getLayoutParams has none to cast. The first
                // line gets no top gap, and each later line is spaced y20 from the one above.
                LayoutParams params = (LayoutParams) textView.getLayoutParams();
                params.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.y20), 0, 0);
                textView.setLayoutParams(params);
            }
        }
    }
}
