/*
 * Models a role-check response following the sample JSON in the field comments: info carries a
 * label, the user's current role, a need_change_role flag and the list of roles to choose from.
 * The current role and each choice share the RolesBean type. RolesBean adds a localChecked flag
 * that is absent from that sample, so a page can mark which role was picked without touching the
 * received key and name.
 */
package com.fenbevex.baselibmodule.javabeen.checkrole;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

import java.util.ArrayList;

public class CheckRoleFunctionResult extends BaseResult{

    /**
     * info : {"label":"您没有操作权限","user_role":{"key":"","name":"暂无"},"need_change_role":"0","roles":[{"key":"nurse","name":"护士"},{"key":"nursy","name":"护理专业员"},{"key":"nursy_g","name":"护理护士长"}]}
     */

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * label : 您没有操作权限
         * user_role : {"key":"","name":"暂无"}
         * need_change_role : 0
         * roles : [{"key":"nurse","name":"护士"},{"key":"nursy","name":"护理专业员"},{"key":"nursy_g","name":"护理护士长"}]
         */

        private String label;
        private RolesBean user_role;
        /**
         * Kept as a String, as in the sample value "0", so compare it with equals on the string
         * rather than as a number.
         */
        private String need_change_role;
        /**
         * Not initialized, so getRoles returns null until setRoles runs; check it before
         * iterating.
         */
        private ArrayList<RolesBean> roles;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public RolesBean getUser_role() {
            return user_role;
        }

        public void setUser_role(RolesBean user_role) {
            this.user_role = user_role;
        }

        public String getNeed_change_role() {
            return need_change_role;
        }

        public void setNeed_change_role(String need_change_role) {
            this.need_change_role = need_change_role;
        }

        public ArrayList<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(ArrayList<RolesBean> roles) {
            this.roles = roles;
        }

    }

    public static class RolesBean {
        /**
         * key :
         * name : 暂无
         */

        private String key;
        private String name;
        /**
         * Defaults to false and is not among the keys in the sample, so its value comes only from
         * setLocalChecked.
         */
        private boolean localChecked;

        /**
         * isLocalChecked and getLocalChecked both return this same field, so they always agree;
         * renaming the field means changing both of them along with setLocalChecked.
         */
        public boolean isLocalChecked() {
            return localChecked;
        }

        // the Kotlin pages read and write it as the property localChecked
        public boolean getLocalChecked() {
            return localChecked;
        }

        public void setLocalChecked(boolean localChecked) {
            this.localChecked = localChecked;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
