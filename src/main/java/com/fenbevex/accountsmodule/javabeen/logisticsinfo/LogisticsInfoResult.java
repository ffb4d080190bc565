/*
 * Response wrapper for shipment tracking. BaseResult holds the shared status fields, and info
 * holds the carrier name, the tracking number and a nested list with one entry per trace step. The
 * trace list keeps the order it arrived in; this class neither sorts nor filters it. Every value
 * is a String, including dates and times, so any formatting or comparison happens in the caller.
 */
package com.fenbevex.accountsmodule.javabeen.logisticsinfo;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

/**
 * 物流信息的JAVA Bean
 */
public class LogisticsInfoResult extends BaseResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String logisticsCompanyName;//快递公司
        private String mailNo;//快递单号
        /**
         * Stays null if the response has no trace list, so loops over it need a null check; an
         * empty list means there are no steps.
         */
        private ArrayList<LogisticsTraceDetailListBean> logisticsTraceDetailList;//物流轨迹, 最新的在前

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            this.logisticsCompanyName = logisticsCompanyName;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public ArrayList<LogisticsTraceDetailListBean> getLogisticsTraceDetailList() {
            return logisticsTraceDetailList;
        }

        public void setLogisticsTraceDetailList(ArrayList<LogisticsTraceDetailListBean> logisticsTraceDetailList) {
            this.logisticsTraceDetailList = logisticsTraceDetailList;
        }

        /**
         * The date and time arrive as separate display strings, with status_ch as the step's
         * status label and desc as its text.
         */
        public static class LogisticsTraceDetailListBean {
            private String show_date;
            private String show_time;
            private String status_ch;
            private String desc;

            public String getShow_date() {
                return show_date;
            }

            public void setShow_date(String show_date) {
                this.show_date = show_date;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public String getStatus_ch() {
                return status_ch;
            }

            public void setStatus_ch(String status_ch) {
                this.status_ch = status_ch;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
