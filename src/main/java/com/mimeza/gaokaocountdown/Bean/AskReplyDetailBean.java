/*
 * Holds one response as plain mutable fields: a status envelope (code, success flag, count,
 * message and two Object slots) plus a list of question records in ret_data. Each RetDataBean
 * carries one question's text, author and counter fields and a Reply list. Each ReplyBeanX in that
 * list pairs one ReplyBean with a list of ListBean rows, so the data runs response, then question,
 * then reply group, then one reply with many rows. No method computes anything: each getter
 * returns its field as stored and each setter overwrites it. Unset ints therefore read 0, booleans
 * false, and strings, objects and lists null.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class AskReplyDetailBean {
    /**
     * ret_code and ret_success are separate fields and nothing in this class keeps them in
     * agreement, so a caller must choose which one to test.
     */
    private int ret_code;
    private String ret_msg;
    private int ret_count;
    /**
     * ret_ticket and ret_object are typed Object, so they accept any value; callers must check for
     * null and test the runtime type before using one.
     */
    private Object ret_ticket;
    private Object ret_object;
    private boolean ret_success;
    /**
     * Null until set rather than an empty list, so a caller must check for null before iterating.
     */
    private List<RetDataBean> ret_data;

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    /**
     * The boolean getter uses the is prefix, so under the JavaBean naming rule its property name
     * is ret_success, the same name the setter implies.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's data.
     */
    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    /**
     * One question entry: identity ints (qid, Uid), text fields (Title, Question, Topic, Html),
     * author display fields, int counters and codes, a double Balance, and the Reply list of
     * answer groups. Every field has a plain getter and setter, so the order in which they are set
     * does not matter.
     */
    public static class RetDataBean {
        private String NikeName;
        private String Avator;
        private int PayReplyCount;
        private int IsPublic;
        private String Year;
        private String Grade;
        /**
         * qid starts lowercase while the fields around it start with a capital. getQid and setQid
         * hide the difference, but any code that matches field names directly must use the exact
         * spelling.
         */
        private int qid;
        private int QANum;
        private String Title;
        private String Question;
        private String Topic;
        private int Uid;
        private int Type;
        private int State;
        private int Likes;
        private String CreateTime;
        /**
         * Balance is a double, and binary floating point cannot hold most decimal fractions
         * exactly; 0.1, for example, is stored as 0.1000000000000000055..., so round when
         * formatting it for display.
         */
        private double Balance;
        private String Html;
        private int Integral;
        private String SrcMin;
        private String Src;
        /**
         * Null until set. Each element is a ReplyBeanX bundling one reply with its ListBean rows.
         */
        private List<ReplyBeanX> Reply;

        public String getTitle() {
            return Title;
        }

        /**
         * The field Title and the parameter title differ only in case, which is why the assignment
         * works without this. Renaming the parameter to Title would make the line assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setTitle(String title) {
            Title = title;
        }

        public String getHtml() {
            return Html;
        }

        public void setHtml(String html) {
            Html = html;
        }

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public String getTopic() {
            return Topic;
        }

        public void setTopic(String topic) {
            Topic = topic;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }

        public String getNikeName() {
            return NikeName;
        }

        /**
         * Here the parameter has exactly the field's name, so the this. prefix is what reaches the
         * field; without it the assignment would only change the parameter.
         */
        public void setNikeName(String NikeName) {
            this.NikeName = NikeName;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int uid) {
            Uid = uid;
        }

        public int getLikes() {
            return Likes;
        }

        public void setLikes(int likes) {
            Likes = likes;
        }

        public int getQANum() {
            return QANum;
        }

        /**
         * Parameter qANum and field QANum differ only in the case of the first letter, so the bare
         * assignment targets the field.
         */
        public void setQANum(int qANum) {
            QANum = qANum;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int integral) {
            Integral = integral;
        }

        public int getPayReplyCount() {
            return PayReplyCount;
        }

        public void setPayReplyCount(int payReplyCount) {
            PayReplyCount = payReplyCount;
        }

        public int getIsPublic() {
            return IsPublic;
        }

        public void setIsPublic(int isPublic) {
            IsPublic = isPublic;
        }

        /**
         * Returns the raw double with no rounding applied.
         */
        public double getBalance() {
            return Balance;
        }

        public void setBalance(double balance) {
            Balance = balance;
        }

        public String getSrcMin() {
            return SrcMin;
        }

        public void setSrcMin(String srcMin) {
            SrcMin = srcMin;
        }

        public String getSrc() {
            return Src;
        }

        public void setSrc(String src) {
            Src = src;
        }

        /**
         * Returns the stored list of ReplyBeanX, not a copy. ReplyBeanX also has a getReply, but
         * that one returns a single ReplyBean, so the same method name yields different types on
         * the two classes.
         */
        public List<ReplyBeanX> getReply() {
            return Reply;
        }

        public void setReply(List<ReplyBeanX> Reply) {
            this.Reply = Reply;
        }

        /**
         * Pairs one ReplyBean in field reply with a list of ListBean rows in field list. Either
         * may be null when unset, and nothing here ties the qid or qrid values in the rows to
         * those of the reply.
         */
        public static class ReplyBeanX {
            private ReplyBean reply;
            private List<ListBean> list;

            /**
             * Returns a single ReplyBean, unlike RetDataBean.getReply, which returns a list.
             */
            public ReplyBean getReply() {
                return reply;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            /**
             * Returns the stored list reference, or null if setList was never called.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * ListBean declares the same fifteen fields, with the same names and types, as the
             * first fifteen of ReplyBean, but lacks topic, Src, SrcMin and Integral. The two
             * classes share no supertype, so one cannot be passed where the other is expected, and
             * a change to one is not mirrored in the other.
             */
            public static class ListBean {
                private int Uid;
                private String NikeName;
                private String Avator;
                private String Year;
                private String Grade;
                private int UserType;
                /**
                 * qrid, qid and Rqrid are three separate int ids. Each defaults to 0 when unset,
                 * so a value of 0 cannot be told apart from a missing one.
                 */
                private int qrid;
                private int qid;
                private int Rqrid;
                private String Content;
                private int Likes;
                private String CreateTime;
                private int Type;
                private int State;
                /**
                 * LikeId is an int, so an unset value reads 0 rather than null.
                 */
                private int LikeId;

                public String getAvator() {
                    return Avator;
                }

                public void setAvator(String avator) {
                    Avator = avator;
                }

                public String getNikeName() {
                    return NikeName;
                }

                /**
                 * The parameter shadows the field of the same name, so this. is required for the
                 * assignment to reach the field.
                 */
                public void setNikeName(String NikeName) {
                    this.NikeName = NikeName;
                }

                public String getYear() {
                    return Year;
                }

                public void setYear(String year) {
                    Year = year;
                }

                public String getGrade() {
                    return Grade;
                }

                public void setGrade(String grade) {
                    Grade = grade;
                }

                public int getUserType() {
                    return UserType;
                }

                public void setUserType(int UserType) {
                    this.UserType = UserType;
                }

                public int getUid() {
                    return Uid;
                }

                public void setUid(int Uid) {
                    this.Uid = Uid;
                }

                public int getQrid() {
                    return qrid;
                }

                public void setQrid(int qrid) {
                    this.qrid = qrid;
                }

                public int getQid() {
                    return qid;
                }

                public void setQid(int qid) {
                    this.qid = qid;
                }

                public int getRqrid() {
                    return Rqrid;
                }

                public void setRqrid(int Rqrid) {
                    this.Rqrid = Rqrid;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public int getLikes() {
                    return Likes;
                }

                public void setLikes(int Likes) {
                    this.Likes = Likes;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public int getLikeId() {
                    return LikeId;
                }

                public void setLikeId(int LikeId) {
                    this.LikeId = LikeId;
                }
            }

            /**
             * ReplyBean is the single reply inside a ReplyBeanX. It adds topic, Src, SrcMin and
             * Integral to the fields ListBean also has.
             */
            public static class ReplyBean {
                private int Uid;
                private String NikeName;
                private String Avator;
                private String Year;
                private String Grade;
                private int UserType;
                private int qrid;
                private int qid;
                private int Rqrid;
                private String Content;
                private int Likes;
                private String CreateTime;
                private int Type;
                private int State;
                private int LikeId;
                /**
                 * topic starts lowercase here while RetDataBean spells it Topic. Both classes
                 * expose getTopic and setTopic, so accessor calls look alike even though the field
                 * names differ.
                 */
                private String topic;
                private String Src;
                private String SrcMin;
                private int Integral;

                public String getSrcMin() {
                    return SrcMin;
                }

                /**
                 * Field SrcMin and parameter srcMin differ only in case, so the bare assignment
                 * targets the field; the same holds for setSrc and setIntegral below.
                 */
                public void setSrcMin(String srcMin) {
                    SrcMin = srcMin;
                }

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String src) {
                    Src = src;
                }

                public int getIntegral() {
                    return Integral;
                }

                public void setIntegral(int integral) {
                    Integral = integral;
                }

                public String getTopic() {
                    return topic;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public String getAvator() {
                    return Avator;
                }

                public void setAvator(String avator) {
                    Avator = avator;
                }

                public String getNikeName() {
                    return NikeName;
                }

                public void setNikeName(String NikeName) {
                    this.NikeName = NikeName;
                }

                public String getYear() {
                    return Year;
                }

                public void setYear(String year) {
                    Year = year;
                }

                public String getGrade() {
                    return Grade;
                }

                public void setGrade(String grade) {
                    Grade = grade;
                }

                public int getUserType() {
                    return UserType;
                }

                public void setUserType(int UserType) {
                    this.UserType = UserType;
                }

                public int getUid() {
                    return Uid;
                }

                public void setUid(int Uid) {
                    this.Uid = Uid;
                }

                public int getQrid() {
                    return qrid;
                }

                public void setQrid(int qrid) {
                    this.qrid = qrid;
                }

                public int getQid() {
                    return qid;
                }

                public void setQid(int qid) {
                    this.qid = qid;
                }

                public int getRqrid() {
                    return Rqrid;
                }

                public void setRqrid(int Rqrid) {
                    this.Rqrid = Rqrid;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public int getLikes() {
                    return Likes;
                }

                public void setLikes(int Likes) {
                    this.Likes = Likes;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public int getLikeId() {
                    return LikeId;
                }

                public void setLikeId(int LikeId) {
                    this.LikeId = LikeId;
                }
            }
        }
    }
}
