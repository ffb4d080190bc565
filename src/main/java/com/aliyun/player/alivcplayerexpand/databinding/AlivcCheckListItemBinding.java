/*
 * Binds the alivc_check_list_item layout, a LinearLayout row with a type label and a value label.
 * Both inflate overloads route through bind, which casts the root and resolves the two TextViews
 * by id. If either TextView is absent, bind throws instead of returning a partly filled binding.
 * The finished object only holds the view references; it sets no text or listeners of its own.
 */
package com.aliyun.player.alivcplayerexpand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.R;

public final class AlivcCheckListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, exposed under its own field name.
     */
    @NonNull
    public final LinearLayout bottomDialogListItem;

    @NonNull
    public final TextView bottomDialogListItemType;

    @NonNull
    public final TextView bottomDialogListItemValue;

    private AlivcCheckListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomDialogListItem,
            @NonNull TextView bottomDialogListItemType,
            @NonNull TextView bottomDialogListItemValue) {
        this.rootView = rootView;
        this.bottomDialogListItem = bottomDialogListItem;
        this.bottomDialogListItemType = bottomDialogListItemType;
        this.bottomDialogListItemValue = bottomDialogListItemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlivcCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row stays detached, and the root's layout_ attributes are not turned
        // into LayoutParams, because LayoutInflater needs a parent to build them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlivcCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alivc_check_list_item, parent, false);
        // Attaching is done here rather than by the inflater, so a true attachToParent needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlivcCheckListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a view that is not a LinearLayout fails with
            // ClassCastException before a missing child could be reported.
            LinearLayout bottomDialogListItem = (LinearLayout) rootView;

            // id is updated before every lookup so that a break leaves it pointing at the view
            // that was not found; for example, a missing value label leaves id equal to
            // bottom_dialog_list_item_value.
            id = R.id.bottom_dialog_list_item_type;
            TextView bottomDialogListItemType = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogListItemType == null) {
                break missingId;
            }

            id = R.id.bottom_dialog_list_item_value;
            TextView bottomDialogListItemValue = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogListItemValue == null) {
                break missingId;
            }

            return new AlivcCheckListItemBinding((LinearLayout) rootView, bottomDialogListItem,
                    bottomDialogListItemType, bottomDialogListItemValue);
        }
        // Reached only through a break; getResourceName turns the integer id into its readable
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
