/*
 * Shows a name followed by at most one role flag icon, with an optional fixed suffix text. init
 * inflates name_and_flag, finds the child views, and applies the name, text size, bold style,
 * colour and suffix from the XML attributes; the one-argument constructor skips init and leaves
 * the children null. setJob picks the flag and name colour for a role code. hideAllFlag returns to
 * the base state: no flags, the colour read from XML, normal weight.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

public class NameAndFlag extends RelativeLayout {

    TextView _name;
    ImageView _flagVip;
    View _flagNode;
    TextView _addFlag;
    ImageView _flagKeFu;
    ImageView _flagTeacher;
    ImageView _flagXueBan;
    /**
     * Base name colour read in init; hideAllFlag restores it each time the flags are reset.
     */
    int _textColor = 0;

    public NameAndFlag(Context context) {
        super(context);
    }

    public NameAndFlag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NameAndFlag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( attrs);
    }

    protected void init(AttributeSet attrs){

        View.inflate(getContext(), R.layout.name_and_flag, this);

        _name = (TextView) findViewById(R.id.myName);
        _flagVip = (ImageView) findViewById(R.id.flagVip);
        _flagNode = (View) findViewById(R.id.flagNode);
        _addFlag = (TextView) findViewById(R.id.addFlag);
        _flagKeFu = (ImageView) findViewById(R.id.flagKeFu);
        _flagTeacher = (ImageView) findViewById(R.id.flagTeacher);
        _flagXueBan = (ImageView) findViewById(R.id.flagXueBan);

        // attribute indices within R.styleable.nameAndFlag
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.nameAndFlag);
        String name = a.getString(1);
        if (Tool.isStrOk(name)){
            _name.setText(name);
        }
        // Falls back to the x30 dimension. The value is truncated to whole pixels and applied in
        // raw px, so it is not scaled again.
        int size = (int) a.getDimension(4,getContext().getResources().getDimension(R.dimen.x30));
        if (size > 0){
            _name.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        }
        boolean bTextBold = a.getBoolean(2, false);
        setTextBold(bTextBold);

        int color = a.getColor(3, getContext().getResources().getColor(R.color.fontColorTitle2));
        _name.setTextColor(color);
        _textColor = color;
        String addFlag = a.getString(0);
        if (Tool.isStrOk(addFlag)){
            // The suffix shares the name's pixel size and colour, so both stay matched when the
            // attributes change.
            _addFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
            _addFlag.setTextColor(color);
            _addFlag.setText(addFlag);
        }else {
            _addFlag.setText("");
        }

        // hideAllFlag forces normal weight, so the bold attribute has to be applied again
        // afterwards.
        hideAllFlag();
        setTextBold(bTextBold);
        a.recycle();
    }
    /**
     * A name rejected by Tool.isStrOk leaves the current text unchanged; an accepted one is shown
     * through Tool.getOkNick.
     */
    public void setName(String name){
        if (Tool.isStrOk(name)){
            _name.setText(Tool.getOkNick(name));

        }
    }
    /**
     * Checks VIP, customer service, teacher and XueBan in that order, and the first match wins.
     * VIP uses vipNickColor and the other three use kefuNickColor. Because hideAllFlag runs first,
     * the name always ends non-bold, and a code matching none of the checks shows no flag and the
     * base colour.
     */
    public void setJob(int job){
        hideAllFlag();
        if (Tool.isVip(job)){
            _flagVip.setVisibility(VISIBLE);
            _name.setTextColor(getResources().getColor(R.color.vipNickColor));
        }else if (Tool.isKeFu(job)){
            _flagKeFu.setVisibility(VISIBLE);
            _name.setTextColor(getResources().getColor(R.color.kefuNickColor));
        }else if (Tool.isTeacher(job)){
            _flagTeacher.setVisibility(VISIBLE);
            _name.setTextColor(getResources().getColor(R.color.kefuNickColor));
        }else if (Tool.isXueBan(job)){
            _flagXueBan.setVisibility(VISIBLE);
            _name.setTextColor(getResources().getColor(R.color.kefuNickColor));
        }
    }
    void hideAllFlag(){
        _flagVip.setVisibility(GONE);
        _flagKeFu.setVisibility(GONE);
        _flagTeacher.setVisibility(GONE);
        _flagXueBan.setVisibility(GONE);
        _name.setTextColor(_textColor);
        setTextBold(false);
    }

    void setTextBold(boolean bBold){
        if (bBold){
            _name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            _name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
    public void refresh(String name,int job){
        setName(name);
        setJob(job);
    }
}
