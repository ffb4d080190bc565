package com.fenbevex.baselibmodule.pay.commodity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.base.BaseLibFragment;
import com.fenbevex.baselibmodule.databinding.FragmentMixedCommodityWebviewFullBinding;

/**
 * description : 商品介绍页Fragment（商品详情的HTML内容）
 */
public class MixedCommodityWebViewFragmentFull extends BaseLibFragment {

    private FragmentMixedCommodityWebviewFullBinding mDataBinding;

    /**
     * The HTML fragment of the goods description; set before the fragment's view is created.
     */
    private String showContent;

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_mixed_commodity_webview_full, container, false);
        showDetailContent();
        return mDataBinding != null ? mDataBinding.getRoot() : null;
    }

    private void showDetailContent() {
        if (mDataBinding == null || TextUtils.isEmpty(showContent)) {
            return;
        }
        // Images are scaled down to the WebView width, and the viewport is the device width with
        // no user zoom, as on the goods detail page.
        String htmlBody = showContent.replace("<img", "<img style=max-width:100%;height:auto");
        String headStr = "<html><head><meta charset=\"utf-8\" />"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" /></head><body>";
        String footStr = "</body></html>";
        mDataBinding.webView.getSettings().setTextZoom(100);
        mDataBinding.webView.loadDataWithBaseURL(null, headStr + htmlBody + footStr, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDataBinding != null) {
            mDataBinding.webView.destroy();
        }
    }
}
