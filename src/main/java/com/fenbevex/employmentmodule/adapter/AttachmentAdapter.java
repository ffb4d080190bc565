/*
 * Binds attachment records into rows of the list_item_attachment layout, showing each name and
 * turning taps on the download text into a callback. The host registers one OnItemClickCallBack
 * through the setter, and each row forwards only its item and bound position, leaving the download
 * itself to the callback.
 */
package com.fenbevex.employmentmodule.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.employmentmodule.R;
import com.fenbevex.employmentmodule.javabeen.AttachmentInfo;

public class AttachmentAdapter extends BaseQuickAdapter<AttachmentInfo, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;

    public AttachmentAdapter(Context context) {
        super(R.layout.list_item_attachment);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttachmentInfo info, int position) {
        if (info != null) {
            AppCompatTextView nameTextView = holder.findView(R.id.nameTextView);

            if (!TextUtils.isEmpty(info.getName())) {
                nameTextView.setText(info.getName());
            } else {
                nameTextView.setText("");
            }

            AppCompatTextView downloadTextView = holder.findView(R.id.downloadTextView);
            // The field is read at tap time, so a callback set after binding still gets taps; with
            // none set, taps do nothing.
            downloadTextView.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClickDownload(info, position);
                }
            });
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClickDownload(AttachmentInfo info, int position);
    }
}
