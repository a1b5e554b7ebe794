/*
 * Binds the chat screen layout to typed fields: it inflates layout_chat_message or takes an
 * already inflated tree, then looks up each required child by ID. Both inflate overloads end in
 * bind. bind walks the IDs in a fixed order and either returns a fully populated instance through
 * the private constructor or throws, naming the first ID it could not find. The root
 * RelativeLayout is held privately and returned by getRoot, while msgRoot exposes the same object
 * publicly. One entry, callRequestLayout, is not a view but a nested binding built from an
 * included subtree.
 */
package com.evtaza.connectworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.utils.preview.LivePreviewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 
 * ViewBinding implementation for layout_chat_message.xml
 *
 */
public final class LayoutChatMessageBinding implements ViewBinding {
    /**
     * Not a view but a binding object that LiveCallRequestLayoutBinding.bind builds from the view
     * found under the callRequestLayout ID, so that subtree's children are reached through its own
     * fields.
     */
    @NonNull
    public final LiveCallRequestLayoutBinding callRequestLayout;

    /**
     * A custom view type from the app's utils.preview package; bind requires it to be found, so a
     * layout without this ID makes binding throw.
     */
    @NonNull
    public final LivePreviewLayout chatLivePreview;

    @NonNull
    public final AppCompatImageView chatMenu;

    @NonNull
    public final ConstraintLayout clBottomView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView downArrow;

    @NonNull
    public final AppCompatEditText edtMessage;

    /**
     * Guidelines are ConstraintLayout helpers that position other views and draw nothing, yet bind
     * still requires both to exist.
     */
    @NonNull
    public final Guideline guidLeft;

    @NonNull
    public final Guideline guidRight;

    /**
     * A CircleImageView from the circleimageview library, an ImageView subclass; its ID comes from
     * the com.figure.livefriends R class.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCallIcon;

    @NonNull
    public final AppCompatImageView ivCamera;

    @NonNull
    public final AppCompatImageView ivEmoji;

    @NonNull
    public final AppCompatImageView ivRecording;

    @NonNull
    public final AppCompatImageView ivSend;

    @NonNull
    public final LinearLayout llActionMenu;

    @NonNull
    public final LinearLayout llCallView;

    @NonNull
    public final LinearLayout llGiftView;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llUserProfile;

    @NonNull
    public final LinearLayout llreport;

    /**
     * Private, so only getRoot exposes it; it is the exact view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView: bind assigns it from the root itself rather than from a
     * findViewById lookup, so it can never be reported missing.
     */
    @NonNull
    public final RelativeLayout msgRoot;

    @NonNull
    public final RecyclerView recyclerviewChat;

    @NonNull
    public final AppCompatTextView tvLastSeen;

    /**
     * Found under R.id.tv_msgCount, whose resource name is spelled differently from this field
     * name.
     */
    @NonNull
    public final AppCompatTextView tvMsgCount;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final LinearLayout uploadingLayout;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, which is why
     * each field can be final and annotated NonNull.
     */
    private LayoutChatMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull LiveCallRequestLayoutBinding callRequestLayout,
            @NonNull LivePreviewLayout chatLivePreview, @NonNull AppCompatImageView chatMenu,
            @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView downArrow, @NonNull AppCompatEditText edtMessage,
            @NonNull Guideline guidLeft, @NonNull Guideline guidRight,
            @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCallIcon, @NonNull AppCompatImageView ivCamera,
            @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivRecording,
            @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llActionMenu,
            @NonNull LinearLayout llCallView, @NonNull LinearLayout llGiftView,
            @NonNull LinearLayout llName, @NonNull LinearLayout llUserProfile,
            @NonNull LinearLayout llreport, @NonNull RelativeLayout msgRoot,
            @NonNull RecyclerView recyclerviewChat, @NonNull AppCompatTextView tvLastSeen,
            @NonNull AppCompatTextView tvMsgCount, @NonNull AppCompatTextView tvName,
            @NonNull LinearLayout uploadingLayout) {
        // The order of these assignments carries no meaning. The argument order in bind's call
        // must still match the parameter list, because many parameters share a type and a swapped
        // pair would still compile.
        this.rootView = rootView;
        this.callRequestLayout = callRequestLayout;
        this.chatLivePreview = chatLivePreview;
        this.chatMenu = chatMenu;
        this.clBottomView = clBottomView;
        this.clToolBar = clToolBar;
        this.downArrow = downArrow;
        this.edtMessage = edtMessage;
        this.guidLeft = guidLeft;
        this.guidRight = guidRight;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivCallIcon = ivCallIcon;
        this.ivCamera = ivCamera;
        this.ivEmoji = ivEmoji;
        this.ivRecording = ivRecording;
        this.ivSend = ivSend;
        this.llActionMenu = llActionMenu;
        this.llCallView = llCallView;
        this.llGiftView = llGiftView;
        this.llName = llName;
        this.llUserProfile = llUserProfile;
        this.llreport = llreport;
        this.msgRoot = msgRoot;
        this.recyclerviewChat = recyclerviewChat;
        this.tvLastSeen = tvLastSeen;
        this.tvMsgCount = tvMsgCount;
        this.tvName = tvName;
        this.uploadingLayout = uploadingLayout;
    }

    /**
     * Satisfies ViewBinding; the narrower RelativeLayout return type spares callers a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent-less form: the root gets no LayoutParams from a parent and is left detached, so
     * the caller must attach it.
     */
    @NonNull
    public static LayoutChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static LayoutChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies LayoutParams. With true, LayoutInflater would return the parent instead of the
        // layout's own root, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.layout_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's own top view is passed on whether or not it was attached, so bind always
        // starts from that root.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds every required ID; the root itself must be a
     * RelativeLayout or the casts below throw ClassCastException.
     */
    @NonNull
    public static LayoutChatMessageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a failed lookup it still names that ID
        // when control leaves the labeled block, and the error message is built from it.
        int id;
        // Each lookup nests inside the previous success, so a null at any depth skips every inner
        // block and falls out of the labeled block to the throw below. For example, if chatMenu is
        // absent, id still equals the chatMenu ID and the message names it.
        missingId: {
            // IDs come from two R classes, this package's R.id and
            // com.figure.livefriends.R.id. Each view must exist under the ID its own line names.
            id = com.figure.livefriends.R.id.callRequestLayout;
            // findViewById searches the root and all its descendants and returns the first view
            // carrying the ID.
            View callRequestLayout = rootView.findViewById(id);
            if (callRequestLayout != null) {
                // The included subtree is bound right here, before any later ID is checked, so
                // whatever that bind does about its own children happens first.
                LiveCallRequestLayoutBinding binding_callRequestLayout = LiveCallRequestLayoutBinding.bind(callRequestLayout);
                id = com.figure.livefriends.R.id.chatLivePreview;
                LivePreviewLayout chatLivePreview = rootView.findViewById(id);
                if (chatLivePreview != null) {
                    id = com.figure.livefriends.R.id.chatMenu;
                    AppCompatImageView chatMenu = rootView.findViewById(id);
                    if (chatMenu != null) {
                        id = R.id.clBottomView;
                        ConstraintLayout clBottomView = rootView.findViewById(id);
                        if (clBottomView != null) {
                            id = R.id.clToolBar;
                            ConstraintLayout clToolBar = rootView.findViewById(id);
                            if (clToolBar != null) {
                                id = com.figure.livefriends.R.id.downArrow;
                                AppCompatImageView downArrow = rootView.findViewById(id);
                                if (downArrow != null) {
                                    id = R.id.edtMessage;
                                    AppCompatEditText edtMessage = rootView.findViewById(id);
                                    if (edtMessage != null) {
                                        id = R.id.guidLeft;
                                        Guideline guidLeft = rootView.findViewById(id);
                                        if (guidLeft != null) {
                                            id = R.id.guidRight;
                                            Guideline guidRight = rootView.findViewById(id);
                                            if (guidRight != null) {
                                                id = com.figure.livefriends.R.id.ivAvatar;
                                                CircleImageView ivAvatar = rootView.findViewById(id);
                                                if (ivAvatar != null) {
                                                    id = com.figure.livefriends.R.id.ivBack;
                                                    AppCompatImageView ivBack = rootView.findViewById(id);
                                                    if (ivBack != null) {
                                                        id = R.id.ivCallIcon;
                                                        AppCompatImageView ivCallIcon = rootView.findViewById(id);
                                                        if (ivCallIcon != null) {
                                                            id = R.id.ivCamera;
                                                            AppCompatImageView ivCamera = rootView.findViewById(id);
                                                            if (ivCamera != null) {
                                                                id = R.id.ivEmoji;
                                                                AppCompatImageView ivEmoji = rootView.findViewById(id);
                                                                if (ivEmoji != null) {
                                                                    id = R.id.ivRecording;
                                                                    AppCompatImageView ivRecording = rootView.findViewById(id);
                                                                    if (ivRecording != null) {
                                                                        id = R.id.ivSend;
                                                                        AppCompatImageView ivSend = rootView.findViewById(id);
                                                                        if (ivSend != null) {
                                                                            id = R.id.llActionMenu;
                                                                            LinearLayout llActionMenu = rootView.findViewById(id);
                                                                            if (llActionMenu != null) {
                                                                                id = com.figure.livefriends.R.id.llCallView;
                                                                                LinearLayout llCallView = rootView.findViewById(id);
                                                                                if (llCallView != null) {
                                                                                    id = R.id.llGiftView;
                                                                                    LinearLayout llGiftView = rootView.findViewById(id);
                                                                                    if (llGiftView != null) {
                                                                                        id = com.figure.livefriends.R.id.llName;
                                                                                        LinearLayout llName = rootView.findViewById(id);
                                                                                        if (llName != null) {
                                                                                            id = R.id.llUserProfile;
                                                                                            LinearLayout llUserProfile = rootView.findViewById(id);
                                                                                            if (llUserProfile != null) {
                                                                                                id = com.figure.livefriends.R.id.llreport;
                                                                                                LinearLayout llreport = rootView.findViewById(id);
                                                                                                if (llreport != null) {
                                                                                                    // Taken from the root with no lookup, so id is not
                                                                                                    // reassigned and this step cannot fail; the cast
                                                                                                    // requires the root to be a RelativeLayout.
                                                                                                    RelativeLayout msgRoot = (RelativeLayout) rootView;
                                                                                                    id = com.figure.livefriends.R.id.recyclerviewChat;
                                                                                                    RecyclerView recyclerviewChat = rootView.findViewById(id);
                                                                                                    if (recyclerviewChat != null) {
                                                                                                        id = R.id.tvLastSeen;
                                                                                                        AppCompatTextView tvLastSeen = rootView.findViewById(id);
                                                                                                        if (tvLastSeen != null) {
                                                                                                            // The resource name is tv_msgCount while the field
                                                                                                            // is tvMsgCount; renaming the ID in the layout means
                                                                                                            // changing this line too.
                                                                                                            id = R.id.tv_msgCount;
                                                                                                            AppCompatTextView tvMsgCount = rootView.findViewById(id);
                                                                                                            if (tvMsgCount != null) {
                                                                                                                id = com.figure.livefriends.R.id.tvName;
                                                                                                                AppCompatTextView tvName = rootView.findViewById(id);
                                                                                                                if (tvName != null) {
                                                                                                                    id = com.figure.livefriends.R.id.uploadingLayout;
                                                                                                                    LinearLayout uploadingLayout = rootView.findViewById(id);
                                                                                                                    if (uploadingLayout != null) {
                                                                                                                        // Reached only when every lookup has succeeded;
                                                                                                                        // rootView is cast again here, and msgRoot passes
                                                                                                                        // the same object a second time.
                                                                                                                        return new LayoutChatMessageBinding((RelativeLayout) rootView,
                                                                                                                                binding_callRequestLayout, chatLivePreview,
                                                                                                                                chatMenu, clBottomView, clToolBar, downArrow,
                                                                                                                                edtMessage, guidLeft, guidRight, ivAvatar, ivBack,
                                                                                                                                ivCallIcon, ivCamera, ivEmoji, ivRecording, ivSend,
                                                                                                                                llActionMenu, llCallView, llGiftView, llName,
                                                                                                                                llUserProfile, llreport, msgRoot, recyclerviewChat,
                                                                                                                                tvLastSeen, tvMsgCount, tvName, uploadingLayout);
                                                                                                                    }
                                                                                                                    // Only the innermost null check has an explicit
                                                                                                                    // break. Every other failure leaves the block by
                                                                                                                    // falling past the end of its if, with the same
                                                                                                                    // result.
                                                                                                                    break missingId;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name, and throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A plain NullPointerException rather than a dedicated type, so a caller that wants to
        // catch missing views must catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
