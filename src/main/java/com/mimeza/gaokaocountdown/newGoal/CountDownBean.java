/*
 * Models one countdown target and turns its stored time into the moment actually counted toward.
 * setEndTime stores the raw time and runs parseRepeat, which uses the lunar and repeat fields to
 * compute realEndTime. getEndTime and every display method go through getRealLeftTime, which runs
 * the computation again once realEndTime has passed, so repeating targets move forward when read.
 * parse builds instances from a MyCountDownListBean and sets the time last, after the fields that
 * the time computation depends on.
 */
package com.mimeza.gaokaocountdown.newGoal;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.newGoal.lunar.LunarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 倒计时基础类
 */

public class CountDownBean {

    protected String title = "";
    @Override
    public String toString(){
        return "CountDownBean{" +
                "title='" + title + '\'' +
                ", endTime=" + endTime +
                ", isTop=" + isTop +
                ", id=" + id +
                ", repeatType=" + repeatType +
                ", eachDays=" + eachDays +
                ", eachType=" + eachType +
                ", category='" + category + '\'' +
                ", isLunar=" + isLunar +
                ", realEndTime=" + realEndTime +
                ", isParsed=" + isParsed +
                '}';
    }

    /**
     * 目标时间， 毫秒数
     */
    protected long endTime = 0;
    /**
     * 是否置顶
     */
    protected boolean isTop = false;
    protected int id = 0;
    /**
     * 重复倒计时类型   0代表不重复  1代表重复
     */
    public int repeatType ;
    /**每隔多少时间*/
    public int eachDays ;
    /**0代表无 1代表天 2代表周 3代表月 4代表年*/
    public int eachType;
    /**倒计时分类*/
    public String category = "";
    /**是否是农历*/
    public boolean isLunar = false;
    /**是否是闰月*/
    public boolean isLeapMonth = false;

    private boolean isShowed = false;
    /**真实时间*/
    private long realEndTime = 0L;
    /**
     * False until parseRepeat first runs. The setters for isLunar, repeatType, eachDays and
     * eachType do not clear it, so their changes take effect only on the next setEndTime or after
     * realEndTime falls behind the clock.
     */
    private boolean isParsed = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the computed realEndTime, not the raw endTime field, so lunar conversion and repeat
     * rolling are already applied.
     */
    public long getEndTime() {
        return getRealLeftTime();
    }

    public long getLeftTime() {
        // Adds one day (86,400,000 ms) to the computed target time.
        return getEndTime() + 24 * 60 * 60 * 1000;
    }

    public String getEndTimeStr(){
        // Remaining whole seconds, clamped at zero once the target has passed; the int cast limits
        // the range to about 24,855 days. Example: 90,061 s gives 1 day, 1 hour, 1 minute and 1
        // second.
        int leftTime = (int) ((getEndTime() - System.currentTimeMillis()) / 1000);
        if(leftTime < 0)
            leftTime = 0;
        int timeDay = leftTime / (24 * 3600);
        int timeHour = leftTime % (24 * 3600) / 3600;
        int timeMinute = leftTime % 3600 / 60;
        int timeSecond = leftTime % 60;
        return String.format("%d天%02d小时%02d分%02d秒",
                timeDay, timeHour, timeMinute, timeSecond);
    }

    public String getWidgetTimeStr(){
        int leftTime = (int) ((getEndTime() - System.currentTimeMillis()) / 1000);
        if(leftTime < 0)
            leftTime = 0;
        int timeDay = leftTime / (24 * 3600);
        // Only whole days, rounded down, returned as a plain number string.
        return "" + timeDay;
    }

    public void setEndTime(long endTime) {
        // Storing the time recomputes realEndTime at once, so the lunar and repeat fields must
        // already be set for this result to use them.
        this.endTime = endTime;
        parseRepeat();
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLeftDays() {
        int intervalSecond = (int) ((getEndTime() - System.currentTimeMillis()) / 1000);
        if(intervalSecond < 0)
            intervalSecond = 0;
        return intervalSecond / (24 * 3600);
    }


    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }

    public boolean isLeapMonth() {
        return isLeapMonth;
    }

    public void setLeapMonth(boolean leapMonth) {
        isLeapMonth = leapMonth;
    }

    public long getRealEndTime() {
        return realEndTime;
    }

    public void setRealEndTime(long realEndTime) {
        this.realEndTime = realEndTime;
    }

    public boolean isParsed() {
        return isParsed;
    }

    public void setParsed(boolean parsed) {
        isParsed = parsed;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getEachDays() {
        return eachDays;
    }

    public void setEachDays(int eachDays) {
        this.eachDays = eachDays;
    }

    public int getEachType() {
        return eachType;
    }

    public void setEachType(int eachType) {
        this.eachType = eachType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    /**
     * Copies only id, title, endTime and isTop. The copy keeps the default lunar and repeat
     * fields, so its setEndTime leaves realEndTime equal to endTime.
     */
    public CountDownBean getCopy() {
        CountDownBean bean = new CountDownBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setEndTime(endTime);
        bean.setTop(isTop);
        return bean;
    }

    public static ArrayList<CountDownBean> parse(MyCountDownListBean src) {
        ArrayList<CountDownBean> ret = new ArrayList<>();
        // A null source or a null ret_data gives an empty list, not null.
        if (src != null && src.getRet_data() != null) {
            for (int i = 0; i < src.getRet_data().size(); i++) {
                MyCountDownListBean.RetDataBean srcItem = src.getRet_data().get(i);
                CountDownBean item = new CountDownBean();
                item.setId(srcItem.getID());
                item.setTitle(srcItem.getTitle());
                item.setTop(srcItem.isIsTop());
                item.setCategory(src.getRet_data().get(i).getCategory());
                item.setLunar(src.getRet_data().get(i).isIsLunar());
                item.setRepeatType(src.getRet_data().get(i).getRepeatType());
                item.setEachDays(src.getRet_data().get(i).getEachDays());
                item.setEachType(src.getRet_data().get(i).getEachType());
                item.setLeapMonth(src.getRet_data().get(i).isIsLeapMonth());
                // Set last because setEndTime runs parseRepeat, which needs the lunar, leap-month
                // and repeat fields already in place.
                item.setEndTime(DataManager.parseServerTime(srcItem.getTargetTime()).getTime());
                ret.add(item);
            }
        }
        return ret;
    }


    public void parseRepeat(){
        // The raw time is split into local calendar fields; the 2020-01-01 00:00 values are kept
        // only if that step throws.
        long endTimeNew = endTime;
        int year = 2020;
        int month = 1;
        int day = 1;
        int hour = 0;
        int minute = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(endTimeNew));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH)+1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }catch (Exception e){

        }

        realEndTime = endTimeNew;

        //如果是农历，需要转换
        if(isLunar() && endTime > 0){
            isParsedLunar = true;
            int[] dateyyyyMMdd = LunarUtil.lunarToSolar(year, month, day, isLeapMonth);
            if(dateyyyyMMdd.length >= 3) {
                int timeYear = dateyyyyMMdd[0];
                int timeMonth = dateyyyyMMdd[1];
                int timeDay = dateyyyyMMdd[2];
                try {
                    // Hour and minute are not padded; parsing with HH:mm still accepts
                    // single-digit values.
                    String timeStr = String.format("%d-%02d-%02d %d:%d", timeYear, timeMonth, timeDay, hour, minute);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = format.parse(timeStr);
                    realEndTime = date.getTime();
                } catch (Exception e) {
                }
            }
        }

        //如果是循环事件

        if(repeatType == 1 && realEndTime > 0){
            long sub = System.currentTimeMillis() - realEndTime;
            if(sub > 0){
                if(eachDays >= 1 && eachType >= 1 && eachType <= 4) {
                    if (2 == eachType) { //周
                        // Jumps forward by whole periods of eachDays weeks in one step. Example:
                        // eachDays 2 and a target 10 days past give a 14-day unit and ceil(10/14)
                        // = 1, so the new target is 4 days ahead.
                        long unit = eachDays * (1000L * 60 * 60 * 24) * 7;
                        int count = (int) Math.ceil((double) sub / (double) unit);
                        realEndTime += unit * count;
                    } else if (3 == eachType) { //月
                        if(isLunar()){
                            int offset = 1;
                            long temp;
                            while (true){
                                // Each try starts from the original lunar year, month and day and
                                // adds eachDays × offset months, stopping at the first result
                                // after now. The month can go above 12 and is passed on as is. The
                                // loop also stops once offset passes 1000, even if the result is
                                // still in the past.
                                temp = toSolar(realEndTime, year, month + eachDays * offset, day, hour, minute, isLeapMonth);
                                if(temp > System.currentTimeMillis() || offset > 1000)
                                    break;
                                offset++;
                            }
                            realEndTime = temp;
                        }else{
                            int offset = 1;
                            long temp;
                            while (true){
                                // Each try adds eachDays × offset months to the same base, not to
                                // the last result, so day overflow from lenient parsing does not
                                // build up across steps.
                                temp = timeDdd(realEndTime, 0, eachDays * offset);
                                if(temp > System.currentTimeMillis() || offset > 1000)
                                    break;
                                offset++;
                            }
                            realEndTime = temp;
                        }
                    } else if (4 == eachType) { //年
                        if(isLunar()){
                            int offset = 1;
                            long temp;
                            while (true){
                                // Like the lunar month case but adds eachDays × offset years, and
                                // stops once offset passes 100.
                                temp = toSolar(realEndTime, year + eachDays * offset, month, day, hour, minute, isLeapMonth);
                                if(temp > System.currentTimeMillis() || offset > 100)
                                    break;
                                offset++;
                            }
                            realEndTime = temp;
                        }else {
                            int offset = 1;
                            long temp;
                            while (true){
                                temp = timeDdd(realEndTime, eachDays * offset, 0);
                                if(temp > System.currentTimeMillis() || offset > 100)
                                    break;
                                offset++;
                            }
                            realEndTime = temp;
                        }
                    } else { //天
                        // Same ceiling jump as the week case with a one-day unit. Example:
                        // eachDays 3 and a target 7 days past give ceil(7/3) = 3, so 9 days are
                        // added and the target lands 2 days ahead.
                        long unit = eachDays * (1000L * 60 * 60 * 24);
                        int count = (int) Math.ceil((double) sub / (double)unit);
                        realEndTime += unit * count;
                    }
                }
            }
        }
        isParsed = true;
    }

    public long getRealLeftTime(){
        // Parses on the first read, then again whenever realEndTime is behind the clock. A past
        // target that does not repeat is therefore parsed on every call and keeps returning its
        // past time.
        if(!isParsed)
            parseRepeat();
        else{
           if(realEndTime < System.currentTimeMillis()){
               parseRepeat();
           }
        }
        return realEndTime;
    }

    private  boolean isParsedLunar = false;

    public static long timeDdd(long time, int addY, int addM){
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(time));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH); //0代表1月
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // month is zero-based, so the sum carries whole years into the year and the remainder
            // becomes a one-based month. Example: November (10) plus 3 gives 13, so the year rises
            // by 1 and the month is 2. The day is kept; SimpleDateFormat is lenient by default, so
            // 31 in a 30-day month rolls into the next month.
            String timeStr = String.format("%d-%02d-%02d %d:%d", year + addY + (month + addM) / 12
                    , (month + addM) % 12 + 1, day, hour, minute);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = format.parse(timeStr);
            time = date.getTime();
        }catch (Exception e){

        }
        // If anything throws, the input time is returned unchanged.
        return  time;
    }


    public static long toSolar( long time, int lunarYear, int lunarMonth, int lunarDay,
                                int hour, int minute, boolean isLeapMonth){
        // Builds epoch millis from the first three values of lunarToSolar plus the hour and
        // minute. If fewer than three values come back, or parsing fails, the given time is
        // returned.
        int[] dateyyyyMMdd = LunarUtil.lunarToSolar(lunarYear, lunarMonth, lunarDay, isLeapMonth);
        if(dateyyyyMMdd.length >= 3) {
            int timeYear = dateyyyyMMdd[0];
            int timeMonth = dateyyyyMMdd[1];
            int timeDay = dateyyyyMMdd[2];
            try {
                String timeStr = String.format("%d-%02d-%02d %d:%d", timeYear, timeMonth, timeDay, hour, minute);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format.parse(timeStr);
                time = date.getTime();
            } catch (Exception e) {
            }
        }
        return time;
    }

}
