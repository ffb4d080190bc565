/*
 * Shows a dialog with a captcha image and a code input box for one phone number. On create it
 * inflates the layout, wires the refresh icon and fetches the first image; each fetch downloads
 * the image to a cache file and loads it into the image view on the main thread. When the input
 * box reports a complete code, the phone number and that code go to the registered
 * VerifyCodeCompleteListener. onStart posts a delayed keyboard request through a main-looper
 * Handler, whose pending posts are cleared when the dialog leaves the window.
 */
package com.fenbevex.accountsmodule.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.inputbox.VerifyEditText;
import com.fenbevex.baseresmodule.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Random;

import rxhttp.RxHttp;

/**
 * @ClassName: {@link DialogAuthCode }
 * @Description: 文字图形验证码 dialog
 */
public class DialogAuthCode extends BaseLibDialog {

    /**
     * Kept after construction for the layout inflater, the cache directory and the image loader.
     */
    private Context context;
    /**
     * Null until onCreate inflates the layout.
     */
    public View dialogView;

    /**
     * Sent on every fetch, both appended to the captcha URL and as the phone form field, and
     * passed back to the listener with the code.
     */
    private String phoneNumber;

    private ImageView imageViewVerifyCode;
    private VerifyEditText viewVerifyCode;

    /**
     * Created lazily in onStart on the main looper; removeHandler clears its pending posts.
     */
    private Handler handler;

    private String modulename;

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public DialogAuthCode(@NonNull Context context, String phoneNumber) {
        // Applies the CustomDialog style from the base resource module.
        super(context, R.style.CustomDialog);
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater l_LayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = l_LayoutInflater.inflate(com.fenbevex.accountsmodule.R.layout.dialog_login, null);
        imageViewVerifyCode = dialogView.findViewById(com.fenbevex.accountsmodule.R.id.image_view_verify_code);

        viewVerifyCode = dialogView.findViewById(com.fenbevex.accountsmodule.R.id.view_verify_code);
        // A tap on the refresh icon fetches a new image for the same phone number.
        dialogView.findViewById(com.fenbevex.accountsmodule.R.id.image_view_refresh_verify_code).setOnClickListener(view -> getImageVerifyCode(phoneNumber));
        setContentView(dialogView);
        // Fetches the first captcha as soon as the dialog is created, without waiting for a tap.
        getImageVerifyCode(phoneNumber);
        viewVerifyCode.setOnCompleteListener(verifyCode -> {
            // With no listener set, a completed code is simply dropped.
            if (getVerifyCodeCompleteListener() != null) {
                getVerifyCodeCompleteListener().verifyCodeComplete(phoneNumber, verifyCode);
            }
        });
    }

    /**
     * 重置验证码的输入框
     */
    public void resetInputBox() {
        // Any exception, such as viewVerifyCode still being null before onCreate, is printed and
        // swallowed.
        try {
            viewVerifyCode.resetInputBox();
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    /**
     * 获取第一个输入的的EditText
     */
    public EditText getFirstEditText() {
        EditText firstEditText = null;
        try {
            firstEditText = viewVerifyCode.getFirstEditText();
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
        // Null if the dialog has not been created yet or the lookup threw.
        return firstEditText;
    }

    /**
     * 请求图形验证码
     */
    @SuppressLint("CheckResult")
    private void getImageVerifyCode(String phoneNumber) {
        try {
            String saveImagePath;
            // getRandom100 returns an empty string only when it caught an exception; then the file
            // name is the timestamp alone.
            if (!TextUtils.isEmpty(getRandom100())) {
                // Path has the form cacheDir/imageCache/<number><millis>.png; since the number is
                // the same on each call, names differ only by the millisecond timestamp.
                saveImagePath = context.getCacheDir() + File.separator + "imageCache" + File.separator + getRandom100() + System.currentTimeMillis() + ".png";
            } else {
                saveImagePath = context.getCacheDir() + File.separator + "imageCache" + File.separator + System.currentTimeMillis() + ".png";
            }
            // Posts the phone as a form field and streams the response body to saveImagePath; the
            // subscriber receives that saved path.
            RxHttp.postForm(NetworkUrl.URL_COMMON_CAPTCHA + phoneNumber)
                    .add("phone", phoneNumber)
                    .toDownloadObservable(saveImagePath)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imagePath -> {
                        // Loads only when a path came back; the error callback does nothing, so
                        // the previous image stays shown.
                        if (!TextUtils.isEmpty(imagePath)) {
                            ImageLoaderUtils.loadAuthImage(imagePath, null, context, imageViewVerifyCode);
                        }
                    }, throwable -> {
                    });
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    public static String getRandom100() {
        String l_RandomNumber = "";
        try {
            // Seeded with the constant 100, so nextInt yields the same value on every call.
            Random l_Random = new Random(100);
            l_RandomNumber = l_Random.nextInt() + "";
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
        return l_RandomNumber;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Created once and reused across repeated onStart calls.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The 200 ms delay gives the dialog time to show before the keyboard is requested.
            handler.postDelayed(() -> {
                if (viewVerifyCode != null) {
                    viewVerifyCode.showKeyboard();
                }
            }, 200);
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    public void showKeyboardAction() {
        try {
            // Posts through the input view rather than handler, so removeHandler does not cancel
            // this request.
            viewVerifyCode.postDelayed(() -> {
                if (viewVerifyCode != null) {
                    viewVerifyCode.showKeyboard();
                }
            }, 200);
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Clears pending keyboard posts so none runs after the dialog leaves the window, then
            // dismisses it.
            removeHandler();
            dismiss();
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    private void removeHandler() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        } catch (Exception l_Exception) {
            l_Exception.printStackTrace();
        }
    }

    /**
     * Set by the caller and read only when the input box reports a complete code.
     */
    private VerifyCodeCompleteListener verifyCodeCompleteListener;

    public VerifyCodeCompleteListener getVerifyCodeCompleteListener() {
        return verifyCodeCompleteListener;
    }

    public void setVerifyCodeCompleteListener(VerifyCodeCompleteListener verifyCodeCompleteListener) {
        this.verifyCodeCompleteListener = verifyCodeCompleteListener;
    }

    public void getVerifyCode(String verifyCode) {
    }

    /**
     * Receives the phone number the dialog was built with and the full code typed in the box.
     */
    public interface VerifyCodeCompleteListener {
        void verifyCodeComplete(String phoneNumber, String verifyCode);
    }
}
