/*
 * Carries a BaseResult with one nested info object holding three strings, user_agreement,
 * priv_agreement and canc_agreement, read as getInfo() followed by the matching InfoBean getter.
 */
package com.fenbevex.baselibmodule.javabeen.agreement;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

public class AgreementResult extends BaseResult{

    /**
     * Null until setInfo is called, so a caller must check it before reading any of the three
     * strings.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so it can be built without an outer AgreementResult instance; each getter
     * returns null for a value that was never set.
     */
    public static class InfoBean {

        private String user_agreement;
        private String priv_agreement;
        private String canc_agreement;

        public String getUser_agreement() {
            return user_agreement;
        }

        public void setUser_agreement(String user_agreement) {
            this.user_agreement = user_agreement;
        }

        public String getPriv_agreement() {
            return priv_agreement;
        }

        public void setPriv_agreement(String priv_agreement) {
            this.priv_agreement = priv_agreement;
        }

        public String getCanc_agreement() {
            return canc_agreement;
        }

        public void setCanc_agreement(String canc_agreement) {
            this.canc_agreement = canc_agreement;
        }
    }
}
