/*
 * Holds the outcome of an ID-photo request: a boolean status, the image as base64 text in a
 * standard and an HD form, and a local error code as text. Unlike the other result types here, it
 * does not extend BaseResult.
 */
package com.fenbevex.baselibmodule.javabeen.idphoto;

public class IdPhotoResult {
    private boolean status;
    /**
     * Both images are kept as base64 strings; decoding them into image data is left to the caller.
     */
    private String image_base64_standard;
    private String image_base64_hd;
    private String errorCodeLocal;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getImage_base64_standard() {
        return image_base64_standard;
    }

    public void setImage_base64_standard(String image_base64_standard) {
        this.image_base64_standard = image_base64_standard;
    }

    public String getImage_base64_hd() {
        return image_base64_hd;
    }

    public void setImage_base64_hd(String image_base64_hd) {
        this.image_base64_hd = image_base64_hd;
    }

    public String getErrorCodeLocal() {
        return errorCodeLocal;
    }

    public void setErrorCodeLocal(String errorCodeLocal) {
        this.errorCodeLocal = errorCodeLocal;
    }
}
