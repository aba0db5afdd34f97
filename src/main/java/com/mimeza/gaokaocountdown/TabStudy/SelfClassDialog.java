/*
 * Shows a dialog with the MyDialog style and the dialog_modify_class layout, and a touch outside
 * the dialog closes it. onCreate sets the content view before initView looks up sureKnow, because
 * findViewById only finds views once the layout is set. A tap on sureKnow is handed straight to
 * the onNoOnclickListener given through setNoOnclickListener, so that listener must be set before
 * the user can tap.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;

public class SelfClassDialog extends Dialog {
    private onNoOnclickListener noOnclickListener;
    private onSelectOnclickListener SelectOnclickListener;
    final LayoutInflater mInflater = LayoutInflater.from(getContext());
    private TextView sureKnow;
    public SelfClassDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }
    public void setMessage(String message){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_class);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        sureKnow = (TextView)findViewById(R.id.sureKnow);
        sureKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the stored listener with no check, which is the precondition named above.
                noOnclickListener.onNoClick();
            }
        });
    }

    public interface onSelectOnclickListener{
        void onSelectClick(int type,String className);
    }
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
