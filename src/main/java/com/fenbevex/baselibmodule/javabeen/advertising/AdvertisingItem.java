/*
 * Holds one advertising entry: an id, a name, an image URL, a jump type and a nested JumpExtraBean
 * with the details for that jump. Every value is a String, so any mapping from jump_type to
 * behaviour happens outside this class. All accessors are plain, except JumpExtraBean.getId. It
 * returns data_id whenever id is empty, so either key can identify the jump target.
 */
package com.fenbevex.baselibmodule.javabeen.advertising;

import android.text.TextUtils;

public class AdvertisingItem {

    /**
     * Plain value with no fallback, unlike the id inside JumpExtraBean.
     */
    private String id;
    private String name;
    private String image_url;
    /**
     * Kept as a raw String; nothing here checks it or turns it into a type.
     */
    private String jump_type;
    /**
     * Null when absent; callers must check before reading the jump details.
     */
    private JumpExtraBean jump_extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public JumpExtraBean getJump_extra() {
        return jump_extra;
    }

    public void setJump_extra(JumpExtraBean jump_extra) {
        this.jump_extra = jump_extra;
    }

    /**
     * Flat bag of optional jump parameters. Each is a String that may be null, and only getId
     * derives its result from two fields.
     */
    public static class JumpExtraBean {

        /**
         * Read directly by getData_id, and also used by getId as the fallback when id is empty.
         */
        private String data_id;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        private String role;
        private String id;
        private String name;
        private String union_id;
        private String union_name;
        /**
         * The five jump_applet_* fields are stored and returned unchanged, with no check that they
         * are filled together.
         */
        private String jump_applet_imgurl;
        private String jump_applet_ogid;
        private String jump_applet_appid;
        private String jump_applet_name;
        private String jump_applet_path;
        private String jump_url;
        /**
         * invite_id, invite_source and share_uid are independent strings, and any of them may be
         * missing.
         */
        private String invite_id;
        private String invite_source;
        private String share_uid;
        private String jump_local_path;

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        // Falls back to data_id when no id is set
        public String getId() {
            // TextUtils.isEmpty treats null and "" the same. With id null and data_id "7" the
            // result is "7"; with id "" it is also data_id; with id "3" it is "3". If both are
            // empty, data_id is returned as it is, null or "".
            if (TextUtils.isEmpty(id)) {
                return data_id;
            }
            return id;
        }

        /**
         * Setting id to null or "" brings back the data_id fallback in getId.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnion_id() {
            return union_id;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public String getUnion_name() {
            return union_name;
        }

        public void setUnion_name(String union_name) {
            this.union_name = union_name;
        }

        public String getJump_applet_imgurl() {
            return jump_applet_imgurl;
        }

        public void setJump_applet_imgurl(String jump_applet_imgurl) {
            this.jump_applet_imgurl = jump_applet_imgurl;
        }

        public String getJump_applet_ogid() {
            return jump_applet_ogid;
        }

        public void setJump_applet_ogid(String jump_applet_ogid) {
            this.jump_applet_ogid = jump_applet_ogid;
        }

        public String getInvite_id() {
            return invite_id;
        }

        public void setInvite_id(String invite_id) {
            this.invite_id = invite_id;
        }

        public String getInvite_source() {
            return invite_source;
        }

        public void setInvite_source(String invite_source) {
            this.invite_source = invite_source;
        }

        public String getShare_uid() {
            return share_uid;
        }

        public void setShare_uid(String share_uid) {
            this.share_uid = share_uid;
        }

        public String getJump_local_path() {
            return jump_local_path;
        }

        public void setJump_local_path(String jump_local_path) {
            this.jump_local_path = jump_local_path;
        }

        public String getJump_applet_appid() {
            return jump_applet_appid;
        }

        public void setJump_applet_appid(String jump_applet_appid) {
            this.jump_applet_appid = jump_applet_appid;
        }

        public String getJump_applet_name() {
            return jump_applet_name;
        }

        public void setJump_applet_name(String jump_applet_name) {
            this.jump_applet_name = jump_applet_name;
        }

        public String getJump_applet_path() {
            return jump_applet_path;
        }

        public void setJump_applet_path(String jump_applet_path) {
            this.jump_applet_path = jump_applet_path;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }
}
