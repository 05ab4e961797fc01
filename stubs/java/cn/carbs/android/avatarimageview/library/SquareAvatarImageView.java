package cn.carbs.android.avatarimageview.library;

// Part of the AvatarImageView stand-in: an avatar whose text background is a square.

import android.content.Context;
import android.util.AttributeSet;

public class SquareAvatarImageView extends AvatarImageView {

    public SquareAvatarImageView(Context context) {
        super(context);
        square = true;
    }

    public SquareAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        square = true;
    }
}
