/*
 * Binds layout_global_win by inflating it straight into a required parent and then looking up
 * eight child views beneath that parent, so the binding's root is the parent rather than a view of
 * its own. bind checks the IDs one at a time and throws, naming the first one it cannot find;
 * otherwise the private constructor stores every view in a final field.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;

/**
 * 
 * ViewBinding implementation for layout_global_win.xml
 *
 */
public final class LayoutGlobalWinBinding implements ViewBinding {
    @NonNull
    public final TextView contentLucky;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivGo;

    @NonNull
    public final LinearLayout llGiftContent;

    @NonNull
    public final LinearLayout llRoot;

    /**
     * Plain View rather than a specific layout type, since after inflate it is the caller's
     * parent, whatever kind of ViewGroup that is.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private LayoutGlobalWinBinding(@NonNull View rootView, @NonNull TextView contentLucky,
            @NonNull AppCompatImageView giftIcon, @NonNull ImageView icon, @NonNull ImageView ivGo,
            @NonNull LinearLayout llGiftContent, @NonNull LinearLayout llRoot,
            @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.contentLucky = contentLucky;
        this.giftIcon = giftIcon;
        this.icon = icon;
        this.ivGo = ivGo;
        this.llGiftContent = llGiftContent;
        this.llRoot = llRoot;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag and no parent-less overload, because the views are always
     * added to parent. Parent is therefore checked explicitly despite its NonNull annotation, and
     * a null throws NullPointerException with the message parent.
     */
    @NonNull
    public static LayoutGlobalWinBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent and returns parent, so binding
        // starts from parent. If parent already holds a view with one of these IDs, findViewById
        // may return that earlier match instead of the new one.
        inflater.inflate(R.layout.layout_global_win, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutGlobalWinBinding bind(@NonNull View rootView) {
        int id;
        // A flat sequence of checks: each null breaks out with id still set to the failed lookup.
        // For example, a missing iv_go leaves id at R.id.iv_go for the message below.
        missingId: {
            id = R.id.content_lucky;
            TextView contentLucky = rootView.findViewById(id);
            if (contentLucky == null) {
                break missingId;
            }

            id = R.id.giftIcon;
            AppCompatImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_go;
            ImageView ivGo = rootView.findViewById(id);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.ll_gift_content;
            LinearLayout llGiftContent = rootView.findViewById(id);
            if (llGiftContent == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            return new LayoutGlobalWinBinding(rootView, contentLucky, giftIcon, icon, ivGo,
                    llGiftContent, llRoot, tv1, tv2);
        }
        // The readable resource name, not the raw number, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
