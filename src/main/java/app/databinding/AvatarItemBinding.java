/*
 * Binds the avatar_item layout: a FrameLayout root and its ImageView iv_avatar. inflate builds the
 * tree and hands it to bind, which looks the image up and throws when it is absent, so every
 * binding it returns holds both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.car.sound.engines.simulator.driving.R;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    public AvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // parameters; the addView that follows needs a parent.
        View root = inflater.inflate(R.layout.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that, after a break out of this labelled block, it names
        // the view that was not found.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            return new AvatarItemBinding((FrameLayout) rootView, ivAvatar);
        }
        // getResourceName gives the full package:type/name form of the id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
