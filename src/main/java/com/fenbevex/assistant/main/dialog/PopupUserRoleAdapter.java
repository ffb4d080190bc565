/*
 * Binds UserRole.InfoBean items into popup role rows. Each row shows the name, a blue filled or
 * white stroked style chosen by the bean's isSelected flag, and an optional small icon loaded
 * through ImageLoaderUtils with the shared options. Taps on the row's root layout are forwarded
 * with the bean and position to OnItemClickCallBack. The adapter itself never changes isSelected,
 * so the caller must update the beans and rebind for the highlight to move.
 */
package com.fenbevex.assistant.main.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenbevex.baselibmodule.javabeen.UserRole;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;
import com.fenbevex.baseresmodule.R;

public class PopupUserRoleAdapter extends CommonRecyclerViewBaseAdapter<UserRole.InfoBean> {
    private Context context;



    private OnItemClickCallBack onItemClickCallBack;


    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public PopupUserRoleAdapter(Context context) {
        super(context, com.fenbevex.assistant.R.layout.list_item_user_role_popup);
        this.context = context;
    }


    /**
     * Image options shared by every row: the image fits inside the view, a transparent colour
     * shows while loading and on error so a failed load leaves empty space, and the disk cache
     * strategy is left for Glide to choose.
     */
    RequestOptions options = new RequestOptions()
            .centerInside()
            .placeholder(R.color.transparentColour)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.color.transparentColour);


    @Override
    public void bindData(CommonRecyclerViewHolder holder, UserRole.InfoBean bean, int position) {
        // A null bean leaves the recycled row exactly as it was last bound, including its old
        // click listener.
        if (bean != null) {
            LinearLayout roleRootLayout = holder.findViewById(com.fenbevex.assistant.R.id.roleRootLayout);
            // A new listener is set on each bind, replacing the one left on a recycled view, and
            // it captures the bean and position as they were at bind time.
            roleRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null)
                    onItemClickCallBack.onClick(bean, position);
            });
            AppCompatTextView userRoleNameTextView = holder.findViewById(com.fenbevex.assistant.R.id.userRoleNameTextView);
            // An empty or null name is set to "" explicitly so a recycled row does not keep the
            // previous item's name.
            if (!TextUtils.isEmpty(bean.getName()))
                userRoleNameTextView.setText(bean.getName());
            else
                userRoleNameTextView.setText("");

            // Both branches set background and text colour together; setting only one would let a
            // recycled row mix styles from two items.
            if (bean.isSelected()) {
                userRoleNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_16_blue478eff));
                userRoleNameTextView.setTextColor(ContextCompat.getColor(context, R.color.whiteColour));
            } else {
                userRoleNameTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_16_solid_white_stroke0_5_dddddd));
                userRoleNameTextView.setTextColor(ContextCompat.getColor(context, R.color.blackColor333333));

            }
            AppCompatImageView topIconImageView = holder.findViewById(com.fenbevex.assistant.R.id.topIconImageView);
            // The icon view is made visible again when a URL exists because a recycled row may
            // have been set to GONE; GONE, not INVISIBLE, makes it take no space.
            if (!TextUtils.isEmpty(bean.getSmall_icon())) {
                topIconImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(bean.getSmall_icon(), options, context, topIconImageView);
            }else {
                topIconImageView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Called with the tapped bean and the adapter position captured when the row was bound.
     */
    public interface OnItemClickCallBack {
        public void onClick(UserRole.InfoBean result, int position);
    }
}
