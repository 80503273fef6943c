/*
 * An image with an edit mode: in edit mode a trash icon appears and the image is tinted with a
 * grey color filter. A tap on the trash icon is forwarded to OnTrashClickListener. The image comes
 * from an XML attribute and can be replaced through setImageId or setImageBitmap.
 */
package com.talrarex.jyjsetting.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrarex.jyjsetting.R;

public class ShadowImageView extends FrameLayout {
    private ImageView mContentImage;
    private ImageView mTrashIcon;
    private boolean isEditMode = false;
    private Context mContext;
    private int mImageId;

    public ShadowImageView(@NonNull Context context) {
        this(context, null);
    }

    public ShadowImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowImageView);
        // Index 0 of R.styleable.ShadowImageView holds the image resource. It falls back to 0 when
        // the attribute is missing.
        mImageId = typedArray.getResourceId(0
                , 0);
        typedArray.recycle();

        initView();
    }

    public void initView() {
        // Inflated without a parent and added to this FrameLayout as a single child at the end of
        // initView.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.public_shadow_image_view_layout, null, false);
        mContentImage = rootView.findViewById(R.id.content_image);
        mContentImage.setImageResource(mImageId);

        mTrashIcon = rootView.findViewById(R.id.trash_icon);
        mTrashIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTrashClickListener != null) {
                    mOnTrashClickListener.onTrashClick();
                }
            }
        });

        // Applies the starting state, false, so the trash icon begins hidden and the image
        // untinted.
        updateEditMode(isEditMode);

        addView(rootView);
    }

    private void updateEditMode(boolean editMode) {
        if (editMode) {
            mTrashIcon.setVisibility(VISIBLE);
            // Resolves the grey color resource and applies it as a color filter over the image.
            mContentImage.setColorFilter(mContext.getResources().getColor(R.color.main_title_grey));
        } else {
            mTrashIcon.setVisibility(GONE);
            mContentImage.setColorFilter(null);
        }
    }

    public void setImageId(int id) {
        // The id is kept in mImageId as well as displayed, while setImageBitmap changes only what
        // is displayed.
        mImageId = id;
        mContentImage.setImageResource(mImageId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mContentImage.setImageBitmap(bitmap);
    }

    /**
     * The flag is stored before the visuals are updated, so isEditMode always matches what is
     * shown.
     */
    public void setEditMode(boolean isEdit) {
        isEditMode = isEdit;
        updateEditMode(isEditMode);
    }


    private OnTrashClickListener mOnTrashClickListener;
    public void setOnTrashClickListener(OnTrashClickListener listener) {
        mOnTrashClickListener = listener;
    }

    public interface OnTrashClickListener {
        void onTrashClick();
    }
}
