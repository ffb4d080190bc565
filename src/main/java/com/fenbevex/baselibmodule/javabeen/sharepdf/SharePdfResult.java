/*
 * Result bean for a PDF share: BaseResult plus an InfoBean holding need_share and pdf, both kept
 * as strings, so a check on need_share compares text rather than a boolean.
 */
package com.fenbevex.baselibmodule.javabeen.sharepdf;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.io.Serializable;

/**
 * PDF分享
 */
public class SharePdfResult extends BaseResult {

    /**
     * Null until setInfo is called.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String need_share;
        private String pdf;

        public String getNeed_share() {
            return need_share;
        }

        public void setNeed_share(String need_share) {
            this.need_share = need_share;
        }

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }
    }
}
