/*
 * Groups exam results by exam name and subject and turns them into aligned score lists.
 * ScoreHistory.push splits a list of MyHistoryScore.RetDataBean by grade, giving one ScoreDif per
 * grade. ScoreDif.push files each bean under its exam name in a ScoreDifItem that maps subject
 * name to an int score. get and getWithGoal then read one exam's scores in the order of the
 * subject names seen across the grade, or of the goal subjects set by parseGoalSubjectNames,
 * filling in 0 where a subject is missing.
 */
package com.mimeza.gaokaocountdown.Bean;

import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreDif {

    /**
     * Maps each exam name to its ScoreDifItem, with one item per distinct name.
     */
    private Map<String, ScoreDifItem> _mAllExam = new HashMap<>();
    private  ArrayList<String> _mAllSubjectNames = new ArrayList<>(); // 所有考试中出现过的科目名称
    private  ArrayList<String> _mAllGoalScoreSubjectNames = new ArrayList<>(); // 目标成绩的科目名称
    /**
     * Exam names in order of first push, with no duplicates. getAllExamNames returns this list
     * itself, not a copy.
     */
    private ArrayList<String> _mAllExamNames = new ArrayList<>();

    public List<String> getAllExamNames() {
        return _mAllExamNames;
    }

    /**
     * A second bean with an existing exam name reuses the same item: setInfo replaces its info
     * with the newer bean, and each subject score overwrites the earlier one. For example, pushing
     * exam A with math 90, then A with math 95 and english 80, leaves A holding math 95 and
     * english 80.
     */
    public void push(MyHistoryScore.RetDataBean bean) {
        String examName = bean.getExamName();
        ScoreDifItem item;
        if (_mAllExam.containsKey(examName)) {
            item = _mAllExam.get(examName);
        } else {
            item = new ScoreDifItem();
            _mAllExam.put(examName, item);
        }

        if(false == _mAllExamNames.contains(examName)) {
            _mAllExamNames.add(examName);
        }

        item.setInfo(bean);
        List<MyNowScore.RetDataBean.ScoreBean> list = bean.getSub_score();
        if (null != list)
        for (int i = 0; i < list.size(); i++) {
            MyNowScore.RetDataBean.ScoreBean scoreBean = list.get(i);
            String sub = scoreBean.getSubName();
            item.push(sub, scoreBean.getScore());

            if(false == _mAllSubjectNames.contains(sub)) {
                _mAllSubjectNames.add(sub);
            }
        }
    }

    /**
     * Returns one int for each subject name that passes Tool.isStrOk, in _mAllSubjectNames order,
     * so the lists for different exams line up position by position. With subjects [math, english]
     * and exam B holding only math 88, the result is [88, 0]; an unknown exam gives all zeros.
     */
    public List<Integer> get(String examName) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < _mAllSubjectNames.size(); i++) {
            String name = _mAllSubjectNames.get(i);
            if (Tool.isStrOk(name)) {
                ScoreDifItem item = _mAllExam.containsKey(examName) ? _mAllExam.get(examName) : null;
                int point = item != null ? item.get(name) : 0;
                list.add(point);
            }

        }

        return list;
    }
    /**
     * Works like get but follows the order of the goal subject names, and returns an empty list
     * until parseGoalSubjectNames has filled them.
     */
    public List<Integer> getWithGoal(String examName) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < _mAllGoalScoreSubjectNames.size(); i++) {
            String name = _mAllGoalScoreSubjectNames.get(i);
            if (Tool.isStrOk(name)) {
                ScoreDifItem item = _mAllExam.containsKey(examName) ? _mAllExam.get(examName) : null;
                int point = item != null ? item.get(name) : 0;
                list.add(point);
            }

        }

        return list;
    }

    public ScoreDifItem getScoreItem(String examName) {
        ScoreDifItem item = null;
        if(Tool.isStrOk(examName) && _mAllExam.containsKey(examName)) {
            item =  _mAllExam.get(examName);
        }

       return item;
    }

    public List<String> getSubjectNames() {
        return _mAllSubjectNames;
    }

    /**
     * Returns a copy, unlike getSubjectNames, so callers can change it without touching this
     * object.
     */
    public List<String> getGoalSubjectNames() {

        List<String> list = new ArrayList<>();
        for (int i = 0; i < _mAllGoalScoreSubjectNames.size(); i++) {
            list.add(_mAllGoalScoreSubjectNames.get(i));
        }
        return list;
    }

    /**
     * Clears the list first, so each call replaces the previous goal subjects. A null goalInfo or
     * a null score list leaves it empty, and a repeated subject name is kept only once.
     */
    public void parseGoalSubjectNames(MyHistoryScore.RetDataBean goalInfo) {
        _mAllGoalScoreSubjectNames.clear();
        List<MyNowScore.RetDataBean.ScoreBean> list = goalInfo != null ? goalInfo.getSub_score() : null;
        if (null != list)
            for (int i = 0; i < list.size(); i++) {
                MyNowScore.RetDataBean.ScoreBean scoreBean = list.get(i);
                String sub = scoreBean.getSubName();

                if(false == _mAllGoalScoreSubjectNames.contains(sub)) {
                    _mAllGoalScoreSubjectNames.add(sub);
                }
            }
    }

    public static int getTotalPoint(List<Integer> pointList) {
        int point = 0;
        for (int i = 0; i < pointList.size(); i++) {
            point += pointList.get(i);
        }
        return point;
    }

    public static class ScoreHistory {
        private Map<String, ScoreDif> _mAllExam = new HashMap<>();
        private List<String> _allGradeName = new ArrayList<>();

        public void push(List<MyHistoryScore.RetDataBean> list) {
            // Both collections are cleared first, so each push replaces all earlier data; beans
            // whose grade fails Tool.isStrOk are skipped.
            _mAllExam.clear();
            _allGradeName.clear();
            for (int i = 0; i < list.size(); i++) {
                MyHistoryScore.RetDataBean bean = list.get(i);
                String grade = bean.getGrade();
                if (Tool.isStrOk(grade)) {
                    if (false == _mAllExam.containsKey(grade)) {
                        ScoreDif s = new ScoreDif();
                        _mAllExam.put(grade, s);
                    }
                    ScoreDif s = _mAllExam.get(grade);
                    s.push(bean);

                    if(false == _allGradeName.contains(grade)) {
                        _allGradeName.add(grade);
                    }
                }
            }

            sortByGrade();
        }

        public ScoreDif getScore(String grade) {
            ScoreDif d = null;
            if (_mAllExam.containsKey(grade)) {
                d = _mAllExam.get(grade);
            }
            return d;
        }

        public int getSize() {
            return _mAllExam.size();
        }

        /**
         * Rebuilds the grade list in the fixed order of the six literal labels, first label first.
         * A grade not in that table is left out of the list, though its ScoreDif stays in the map,
         * is still reachable through getScore and is still counted by getSize.
         */
        public void sortByGrade() {
            List<String> list = new ArrayList<>();
            String[] namelist = new String[]{
                    "高三",
                    "高二",
                    "高一",
                    "初三",
                    "初二",
                    "初一"
            };
            for (int i = 0; i < namelist.length; i++) {
                if(_allGradeName.contains(namelist[i])) {
                    list.add(namelist[i]);
                }
            }

            _allGradeName = list;
        }

        /**
         * After sortByGrade, this is the earliest listed label present, or the empty string when
         * no grade was pushed.
         */
        public String getHighGradeName() {
            return null != _allGradeName && _allGradeName.size() > 0 ? _allGradeName.get(0) : "";
        }

        public List<String> getAllGradeName() {
            return _allGradeName;
        }
    }

    public static class ScoreDifItem {
        private Map<String, Integer> _mAllSubject = new HashMap<>();
        private MyHistoryScore.RetDataBean _info  = null;

        /**
         * Names that fail Tool.isStrOk are ignored. The text score becomes an int through
         * Tool.getOkInt, with 0 as its fallback argument.
         */
        public void push(String subjectName, String point) {
            if (Tool.isStrOk(subjectName)) {
                int p = Tool.getOkInt(point, 0);
                _mAllSubject.put(subjectName, p);
            }
        }

        /**
         * An absent subject and a stored 0 both return 0.
         */
        public int get(String name) {
            int p = 0;
            if (_mAllSubject.containsKey(name)) {
                p = _mAllSubject.get(name);
            }
            return p;
        }

        public int getTotal() {
            int total = 0;
            for(int p: _mAllSubject.values()) {
               total += p;
            }
            return total;
        }

        /**
         * Adds get for each listed name, so a name the exam lacks adds 0. With math 90, english 80
         * and physics 70 and goals [math, english], this gives 170, while getTotal gives 240.
         */
        public int getGoalTotal(List<String> goalNames) {
            int total = 0;
            if(goalNames != null) {
                for (int i = 0; i < goalNames.size(); i++) {
                    total += get(goalNames.get(i));
                }
            }
            return total;
        }

        public MyHistoryScore.RetDataBean getInfo() {
            return _info;
        }

        public void setInfo(MyHistoryScore.RetDataBean info) {
            this._info = info;
        }
    }
}
