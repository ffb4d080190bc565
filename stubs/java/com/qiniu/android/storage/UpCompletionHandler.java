// Stand-in for the Qiniu Android SDK's upload callback (com.qiniu.android.storage.UpCompletionHandler; 8.x is not
// served here): called on the main thread with the key, the outcome and the upload server's JSON reply.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
