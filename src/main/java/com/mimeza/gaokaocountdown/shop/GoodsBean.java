/*
 * Holds a server reply that lists shop goods: status fields (code, success flag, count, message,
 * and untyped ticket and object values) around a list of item records. Each RetDataBean carries
 * one item's ids, names, descriptive text, price, sales count, enabled flag, creation time as
 * text, and two path strings. The fields map one-to-one to getters and setters, with no validation
 * or logic.
 */
package com.mimeza.gaokaocountdown.shop;

import java.util.List;

public class GoodsBean {

  /**
   * The status fields are stored as given; nothing here ties ret_success to ret_code.
   */
  private int ret_code;
  private boolean ret_success;
  private int ret_count;
  private String ret_msg;
  /**
   * ret_ticket and ret_object are typed Object, so callers must inspect or cast them.
   */
  private Object ret_ticket;
  private Object ret_object;
  /**
   * There is no empty-list default, so this stays null until set; check it before iterating.
   */
  private List<RetDataBean> ret_data;

  public int getRet_code() {
    return ret_code;
  }

  public void setRet_code(int ret_code) {
    this.ret_code = ret_code;
  }

  /**
   * Boolean accessors use the is prefix: isRet_success here and isIsEnabled below.
   */
  public boolean isRet_success() {
    return ret_success;
  }

  public void setRet_success(boolean ret_success) {
    this.ret_success = ret_success;
  }

  public int getRet_count() {
    return ret_count;
  }

  public void setRet_count(int ret_count) {
    this.ret_count = ret_count;
  }

  public String getRet_msg() {
    return ret_msg;
  }

  public void setRet_msg(String ret_msg) {
    this.ret_msg = ret_msg;
  }

  public Object getRet_ticket() {
    return ret_ticket;
  }

  public void setRet_ticket(Object ret_ticket) {
    this.ret_ticket = ret_ticket;
  }

  public Object getRet_object() {
    return ret_object;
  }

  public void setRet_object(Object ret_object) {
    this.ret_object = ret_object;
  }

  public List<RetDataBean> getRet_data() {
    return ret_data;
  }

  public void setRet_data(List<RetDataBean> ret_data) {
    this.ret_data = ret_data;
  }

  /**
   * Static nested class, so entries can be created without an enclosing GoodsBean; each entry
   * describes one item.
   */
  public static class RetDataBean {

    private int ClassId;
    private String ShopName;
    private String StageName;
    private String Intro;
    private String Schedule;
    private String Category;
    /**
     * A double, so values such as 0.1 are not exact; format it for display rather than comparing
     * it for equality.
     */
    private double Price;
    private int PayCount;
    private boolean IsEnabled;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String CreateTime;
    /**
     * Src and SrcThumb are stored exactly as given; no URL is built from them here.
     */
    private String Src;
    private String SrcThumb;
    private int Type;
    private int Oid;

    public int getClassId() {
      return ClassId;
    }

    public void setClassId(int ClassId) {
      this.ClassId = ClassId;
    }

    public String getShopName() {
      return ShopName;
    }

    public void setShopName(String ShopName) {
      this.ShopName = ShopName;
    }

    public String getStageName() {
      return StageName;
    }

    public void setStageName(String StageName) {
      this.StageName = StageName;
    }

    public String getIntro() {
      return Intro;
    }

    public void setIntro(String Intro) {
      this.Intro = Intro;
    }

    public String getSchedule() {
      return Schedule;
    }

    public void setSchedule(String Schedule) {
      this.Schedule = Schedule;
    }

    public String getCategory() {
      return Category;
    }

    public void setCategory(String Category) {
      this.Category = Category;
    }

    public double getPrice() {
      return Price;
    }

    public void setPrice(double Price) {
      this.Price = Price;
    }

    public int getPayCount() {
      return PayCount;
    }

    public void setPayCount(int PayCount) {
      this.PayCount = PayCount;
    }

    /**
     * The prefix is doubled because the field itself is named IsEnabled.
     */
    public boolean isIsEnabled() {
      return IsEnabled;
    }

    public void setIsEnabled(boolean IsEnabled) {
      this.IsEnabled = IsEnabled;
    }

    public String getCreateTime() {
      return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
      this.CreateTime = CreateTime;
    }

    public String getSrc() {
      return Src;
    }

    public void setSrc(String Src) {
      this.Src = Src;
    }

    public String getSrcThumb() {
      return SrcThumb;
    }

    public void setSrcThumb(String SrcThumb) {
      this.SrcThumb = SrcThumb;
    }

    public int getType() {
      return Type;
    }

    public void setType(int Type) {
      this.Type = Type;
    }

    public int getOid() {
      return Oid;
    }

    public void setOid(int Oid) {
      this.Oid = Oid;
    }
  }
}
