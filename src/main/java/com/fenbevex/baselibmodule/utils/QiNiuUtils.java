/*
 * Uploads local image URIs to Qiniu cloud storage one at a time and reports their public HTTPS
 * URLs through a callback. Each upload runs synchronously on an RxJava IO thread, and results are
 * collected on the main thread in input order. The callback fires once, with either the full list
 * or the first error.
 */
package com.fenbevex.baselibmodule.utils;

import android.content.ContentResolver;
import android.net.Uri;

import com.fenbevex.baselibmodule.utils.file.FileUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QiNiuUtils {


    /**
     * 上传本地图片
     *
     * @param localUrisList    图片本地uri
     * @param qiNiuCallback    返回
     * @param resolver         内容解析器
     * @param uploadManager    七牛上传Manager
     * @param token            token
     * @param qiNiuCommonUrl   七牛云上传文件夹公共路径
     * @param qiNiuCommonHttps 七牛云访问公共Https
     */
    public static void uploadImageList(List<Uri> localUrisList, QiNiuCallback qiNiuCallback, ContentResolver resolver,
                                       UploadManager uploadManager,
                                       String token, String qiNiuCommonUrl, String qiNiuCommonHttps) {

        List<String> hasUplaodHttpsUrl = new ArrayList<>();

        Observable.fromIterable(localUrisList)




                .concatMap(k -> Observable.create((ObservableEmitter<String> emitter) -> {

                    // The object key is a random part, the current millis and another random part
                    // with an "a.png" suffix; the stored path is qiNiuCommonUrl plus that key.
                    String key = FileUtil.getRandom100() + System.currentTimeMillis() + FileUtil.getRandom100() + "a.png";
                    String fileUrl = qiNiuCommonUrl + key;

                    ResponseInfo res = uploadManager.syncPut(k, resolver, fileUrl, token, null);
                    if (res.isOK()) {
                        emitter.onNext(qiNiuCommonHttps + fileUrl);
                        emitter.onComplete();
                    } else {
                        // A failed upload ends the whole stream: later URIs are not uploaded and
                        // onSuccess is never reached.
                        emitter.onError(new IOException(res.error));
                    }

                }).subscribeOn(Schedulers.io()))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ms) -> {
                            hasUplaodHttpsUrl.add(ms);
                            // Success is reported only when every URI has produced a URL; an empty
                            // input list completes without calling either callback.
                            if (hasUplaodHttpsUrl.size() == localUrisList.size()) {
                                qiNiuCallback.onSuccess(hasUplaodHttpsUrl);
                            }
                        },
                        (e) -> qiNiuCallback.onError(e.getMessage()));


    }




    public interface QiNiuCallback {
        void onError(String msg);

        void onSuccess(List<String> resultList);
    }



}
