/*
 * Extends BaseResult with an InfoBean holding express_point, a ReportBean of the user's own
 * figures, and a rank list of DailyPracticeTeamRankInfo entries. ReportBean keeps every figure as
 * a string, counts and rates included. Display code can show them as received but must parse them
 * for arithmetic. rank is the only field created non-null; info, express_point and report start
 * null and must be checked.
 */
package com.fenbevex.answerpracticemodule.javabeen.dailypractice;

import com.fenbevex.answerpracticemodule.javabeen.dailypractice.team.DailyPracticeTeamRankInfo;
import com.fenbevex.baselibmodule.javabeen.BaseResult;
import java.util.ArrayList;

/**
 * 每日一练：答题报告（个人成绩与小组排名）
 */
public class DailyPracticeReport extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String express_point;
        private ReportBean report;
        /**
         * Starts as an empty list, so a new InfoBean gives a non-null getRank result until setRank
         * replaces it. After setRank(null), getRank returns null.
         */
        private ArrayList<DailyPracticeTeamRankInfo> rank = new ArrayList<>();

        public String getExpress_point() {
            return express_point;
        }

        public void setExpress_point(String express_point) {
            this.express_point = express_point;
        }

        public ReportBean getReport() {
            return report;
        }

        public void setReport(ReportBean report) {
            this.report = report;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries changes this
         * bean.
         */
        public ArrayList<DailyPracticeTeamRankInfo> getRank() {
            return rank;
        }

        /**
         * Keeps the passed reference and drops the initial empty list.
         */
        public void setRank(ArrayList<DailyPracticeTeamRankInfo> rank) {
            this.rank = rank;
        }

        /**
         * Every field is a string with no default. right_number, total_number, right_rate and
         * right_rate_number are stored independently, and nothing here keeps them consistent with
         * each other.
         */
        public static class ReportBean {
            private String nickname;
            private String headimage;
            private String words;
            private String right_number;
            private String total_number;
            private String right_rate;
            private String right_rate_number;
            /**
             * use_time and done_time are both plain strings; this class does not convert between
             * them or check their format.
             */
            private String use_time;
            private String done_time;
            private String advise;
            /**
             * self_rank is text, so compare ranks only after parsing them.
             */
            private String self_rank;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimage() {
                return headimage;
            }

            public void setHeadimage(String headimage) {
                this.headimage = headimage;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getRight_number() {
                return right_number;
            }

            public void setRight_number(String right_number) {
                this.right_number = right_number;
            }

            public String getTotal_number() {
                return total_number;
            }

            public void setTotal_number(String total_number) {
                this.total_number = total_number;
            }

            public String getRight_rate() {
                return right_rate;
            }

            public void setRight_rate(String right_rate) {
                this.right_rate = right_rate;
            }

            public String getRight_rate_number() {
                return right_rate_number;
            }

            public void setRight_rate_number(String right_rate_number) {
                this.right_rate_number = right_rate_number;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
            }

            public String getDone_time() {
                return done_time;
            }

            public void setDone_time(String done_time) {
                this.done_time = done_time;
            }

            public String getAdvise() {
                return advise;
            }

            public void setAdvise(String advise) {
                this.advise = advise;
            }

            public String getSelf_rank() {
                return self_rank;
            }

            public void setSelf_rank(String self_rank) {
                this.self_rank = self_rank;
            }
        }

        /**
         * Holds per-member rank fields as strings. All four are null until set, and total_time and
         * total_topic need parsing before any arithmetic.
         */
        public static class RankBean {
            private String nickname;
            private String total_time;
            private String total_topic;
            private String right_rate;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTotal_time() {
                return total_time;
            }

            public void setTotal_time(String total_time) {
                this.total_time = total_time;
            }

            public String getTotal_topic() {
                return total_topic;
            }

            public void setTotal_topic(String total_topic) {
                this.total_topic = total_topic;
            }

            public String getRight_rate() {
                return right_rate;
            }

            public void setRight_rate(String right_rate) {
                this.right_rate = right_rate;
            }
        }
    }
}
