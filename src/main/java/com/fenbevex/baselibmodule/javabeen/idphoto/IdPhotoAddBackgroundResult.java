/*
 * A BaseResult response holding the recoloured photo as a base64 string together with a status
 * flag.
 */
package com.fenbevex.baselibmodule.javabeen.idphoto;

import com.fenbevex.baselibmodule.javabeen.BaseResult;

/**
 * 证件照换底色
 */
public class IdPhotoAddBackgroundResult extends BaseResult {

    private String image_base64;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean status;

    public String getImage_base64() {
        return image_base64;
    }

    public void setImage_base64(String image_base64) {
        this.image_base64 = image_base64;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
