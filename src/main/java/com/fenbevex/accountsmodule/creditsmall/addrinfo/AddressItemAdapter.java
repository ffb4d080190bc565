/*
 * Binds each address entry to a list_item_addrlist row, filling in the name, phone and full
 * address text and showing or hiding a default tag. Row taps and edit-icon taps both go to one
 * OnAddressItemClick listener. That listener is held in a field and read only when a tap happens,
 * so it can be set before or after the list is shown. With no listener set, taps do nothing. Each
 * callback receives the item and the index that were passed to convert when the row was bound.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListItem;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

/**
 * 地址适配器
 */
public class AddressItemAdapter extends BaseQuickAdapter<AddressInfoListItem, BaseViewHolder> {

    /**
     * Kept from the constructor; convert does not read it.
     */
    private Context usedContext;

    /**
     * One listener is shared by every row; null means taps are ignored.
     */
    private OnAddressItemClick onAddressItemClick;//回调监听点击

    public AddressItemAdapter(Context context) {
        super(R.layout.list_item_addrlist);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressInfoListItem addressInfoBean, int index) {
        //显示地址列表
        if (null != addressInfoBean) {
            // These final copies let the click lambdas capture this bind's item and index.
            // Listeners are replaced on every bind, so a reused row never reports the item it
            // showed before.
            final AddressInfoListItem addressInfoList = addressInfoBean;
            final int position = index;
            LinearLayout addressItemLayout = baseViewHolder.findView(R.id.addressItemLayout);
            addressItemLayout.setOnClickListener(view -> {
                if (null != onAddressItemClick) {
                    onAddressItemClick.onItemClick(addressInfoList, position);
                }
            });
            // Empty or null values are written as "" rather than skipped, so a reused row does not
            // keep text from an earlier item.
            if (!TextUtils.isEmpty(addressInfoList.getName())) {
                baseViewHolder.setText(R.id.nameTextView, addressInfoList.getName());
            } else {
                baseViewHolder.setText(R.id.nameTextView, "");
            }
            if (!TextUtils.isEmpty(addressInfoList.getPhone())) {
                baseViewHolder.setText(R.id.phoneTextView, addressInfoList.getPhone());
            } else {
                baseViewHolder.setText(R.id.phoneTextView, "");
            }
            AppCompatTextView defaultTagTextView = baseViewHolder.findView(R.id.defaultTagTextView);
            // Only the exact string "1" marks the default address. Null, "0" or any other value
            // hides the tag with GONE, so it takes no space in the row.
            if ("1".equals(addressInfoList.getIs_def())) {
                defaultTagTextView.setVisibility(View.VISIBLE);
            } else {
                defaultTagTextView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addressInfoList.getComplete_addr())) {
                baseViewHolder.setText(R.id.completeAddressTextView, addressInfoList.getComplete_addr());
            } else {
                baseViewHolder.setText(R.id.completeAddressTextView, "");
            }
            AppCompatImageView modifyAddImageView = baseViewHolder.findView(R.id.modifyAddImageView);
            // The edit icon goes through OnMultiClickListener and its onMultiClick, while the
            // whole row uses a plain click listener.
            modifyAddImageView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (null != onAddressItemClick) {
                        onAddressItemClick.onModifyAddressClick(addressInfoList, position);
                    }
                }
            });
        }

    }

    /**
     * 地址列表点击回调监听
     */
    public interface OnAddressItemClick {

        //点击地址列表回调监听
        void onItemClick(AddressInfoListItem addressInfoList, int position);

        //点击地址列表修改按钮回调监听
        void onModifyAddressClick(AddressInfoListItem addressInfoList, int position);
    }

    public OnAddressItemClick getOnAddressItemClick() {
        return onAddressItemClick;
    }

    /**
     * A new listener also applies to rows already on screen, because the click handlers read this
     * field at tap time.
     */
    public void setOnAddressItemClick(OnAddressItemClick onAddressItemClick) {
        this.onAddressItemClick = onAddressItemClick;
    }
}
