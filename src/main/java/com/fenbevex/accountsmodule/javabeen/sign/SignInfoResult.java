/*
 * Models a sign-in result as nested beans: the outer BaseResult holds an InfoBean, which carries a
 * total day count, today's entry and a list of entries, each an AllSigninBean. All values, counts,
 * points and dates alike, are kept as strings, so any arithmetic, parsing or date handling is left
 * to the caller. Every field starts null until its setter runs, including the list.
 */
package com.fenbevex.accountsmodule.javabeen.sign;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class SignInfoResult extends BaseResult {

    /**
     * Null until setInfo runs; callers reach the entries through getInfo first.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String total_day;
        /**
         * Today's entry shares the AllSigninBean type with the all_signin items, so it can be read
         * the same way as any listed day.
         */
        private AllSigninBean today_signin;
        /**
         * Has no default value, unlike the list fields of the other result beans, so it may be
         * null.
         */
        private ArrayList<AllSigninBean> all_signin;

        public String getTotal_day() {
            return total_day;
        }

        public void setTotal_day(String total_day) {
            this.total_day = total_day;
        }

        public AllSigninBean getToday_signin() {
            return today_signin;
        }

        public void setToday_signin(AllSigninBean today_signin) {
            this.today_signin = today_signin;
        }

        public ArrayList<AllSigninBean> getAll_signin() {
            return all_signin;
        }

        public void setAll_signin(ArrayList<AllSigninBean> all_signin) {
            this.all_signin = all_signin;
        }

        /**
         * Point and date each come as a raw field and a show_ field, set independently; nothing
         * here derives one from the other.
         */
        public static class AllSigninBean {

            private String point;
            private String show_point;
            private String date;
            private String show_date;
            /**
             * Held as a String rather than a boolean, so any yes or no reading of it is up to the
             * caller.
             */
            private String signin;

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getShow_point() {
                return show_point;
            }

            public void setShow_point(String show_point) {
                this.show_point = show_point;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getShow_date() {
                return show_date;
            }

            public void setShow_date(String show_date) {
                this.show_date = show_date;
            }

            public String getSignin() {
                return signin;
            }

            public void setSignin(String signin) {
                this.signin = signin;
            }
        }
    }
}
