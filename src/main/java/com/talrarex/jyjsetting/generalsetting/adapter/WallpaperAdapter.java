/*
 * Displays wallpaper thumbnails in a RecyclerView, marks the selected one and persists the
 * selection in Settings.System, either as an image code or, with the code at -1, as an image file
 * path. In edit mode a trailing add-item placeholder is appended and a footer is shown. Rows other
 * than the first then get a trash control, and deletions are collected for the caller to read and
 * clear. Taps go to the add, click or delete listeners, which receive the live list and the row's
 * position.
 */
package com.talrarex.jyjsetting.generalsetting.adapter;

import android.content.Context;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.adapter.BaseRecyclerAdapter;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.common.widget.ShadowImageView;
import com.talrarex.jyjsetting.generalsetting.bean.WallpaperItemBean;
import com.talrarex.jyjsetting.generalsetting.view.WallpaperFragment;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends BaseRecyclerAdapter<WallpaperItemBean> {

    private static final String TAG = "WallpaperAdapter";
    private OnDeleteClickListener onDeleteClickListener;
    private OnAddClickListener onAddClickListener;
    private OnClickListener onClickListener;
    /**
     * -1 means the selection is by the path in selectedImageAbsolutePath rather than by image
     * code.
     */
    private int mCurrentImageCode = -1;
    private String selectedImageAbsolutePath = "";
    public final static String IMAGE_CODE = "imageCode";
    public final static String IAMGE_ABSOLUTE_PATH = "imageAbsolutePath";

    /**
     * While the add placeholder is present, a delete is accepted only if the list has more than
     * two entries, that is, at least two wallpapers plus the placeholder.
     */
    private int minOfHasAddItem = 2;
    private boolean isEditMode = false;
    private Context mContext;
    private List<WallpaperItemBean> mNeedDeleteItems = new ArrayList<>();
    private boolean autoPlay = false;

    public WallpaperAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Strips a trailing add placeholder from the adapter's own list before returning it, and the
     * removal stays in that list.
     */
    public List<WallpaperItemBean> getDatas() {
        if (lastItemIsAddItem()) {
            mDatas.remove(mDatas.size() - 1);
        }
        return mDatas;
    }

    public void setDatas(List<WallpaperItemBean> mDatas, boolean isEditMode) {
        this.mDatas = mDatas;

        // A stored code above -1 wins and clears the path. Otherwise the stored path is used, and
        // when neither is set the first item is selected and written back.
        int imageCode = Settings.System.getInt(mContext.getContentResolver(), IMAGE_CODE, -1);
        if (imageCode > -1) {
            mCurrentImageCode = imageCode;
            selectedImageAbsolutePath = "";
        } else {
            mCurrentImageCode = -1;
            selectedImageAbsolutePath = Settings.System.getString(mContext.getContentResolver(), IAMGE_ABSOLUTE_PATH);
        }

        this.isEditMode = isEditMode;
        if (mCurrentImageCode == -1 && TextUtils.isEmpty(selectedImageAbsolutePath)) {
            selectedChanged(mDatas.get(0));
        }
        // Called after the selection is resolved, so in edit mode the placeholder is appended to
        // the new list before it is bound.
        setEditMode(isEditMode);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.public_general_wallpaper_rv_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, WallpaperItemBean item) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final WallpaperItemBean wallpaperItem = mDatas.get(position);

        final ShadowImageView shadowImageView = holder.shadowImageView;

        // Entries with an absolute path show their custom bitmap, and the others show their
        // thumbnail bitmap.
        if (!TextUtils.isEmpty(wallpaperItem.getImageAbsolutePath())) {
            shadowImageView.setImageBitmap(wallpaperItem.getCustomImageBitmap());
        } else {
            shadowImageView.setImageBitmap(wallpaperItem.getThumbBitmap());
        }

        // Row 0 and the add placeholder never show the trash control, so the first wallpaper
        // cannot be deleted from here.
        if (!mDatas.get(position).isAddItem()) {
            if (position == 0) {
                shadowImageView.setEditMode(false);
            } else {
                shadowImageView.setEditMode(isEditMode);
            }
        } else {
            shadowImageView.setEditMode(false);
        }

        // Selection by code comes first, and the path is compared only when the code is -1; with
        // neither set, every row is transparent.
        if (mCurrentImageCode != -1) {
            if (wallpaperItem.getImageCode() == mCurrentImageCode) {
                shadowImageView.setBackgroundResource(R.mipmap.wallpaper_selected);
            } else {
                shadowImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
        } else if (!TextUtils.equals(selectedImageAbsolutePath, "")) {
            if (TextUtils.equals(wallpaperItem.getImageAbsolutePath(), selectedImageAbsolutePath)) {
                shadowImageView.setBackgroundResource(R.mipmap.wallpaper_selected);
            } else {
                shadowImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
        } else {
            shadowImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }

        // The item is recorded in mNeedDeleteItems before the listener is told, so
        // getNeedDeleteItems includes it even if the listener removes the row.
        shadowImageView.setOnTrashClickListener(() -> {
            if (onDeleteClickListener != null) {
                if (lastItemIsAddItem()) {
                    if (mDatas.size() > minOfHasAddItem) {
                        mNeedDeleteItems.add(mDatas.get(position));

                        onDeleteClickListener.onClick(mDatas, position);
                    } else {
                        ToastUtil.showToast(R.string.general_wallpaper_del_tips, false);
                    }
                } else {
                    // Without a placeholder, a delete goes through only when the list holds
                    // exactly 11 entries. Edit mode is then applied again, which appends a
                    // placeholder once the list is under 11.
                    if (mDatas.size() == 11) {
                        mNeedDeleteItems.add(mDatas.get(position));
                        onDeleteClickListener.onClick(mDatas, position);
                        setEditMode(true);
                    }
                }
            }
        });
        // The add placeholder always goes to the add listener. Other rows reach the click listener
        // only outside edit mode and auto-play, and only while WallpaperFragment.isCheck is false;
        // during auto-play the tap only shows a toast.
        shadowImageView.setOnClickListener(v -> {
            if (mDatas.get(position).isAddItem()) {
                if (onAddClickListener != null) {
                    onAddClickListener.onClick(mDatas, position);
                }
            } else if (!isEditMode && !autoPlay) {
                if (WallpaperFragment.isCheck) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onClick(mDatas, position);
                }
            } else if (autoPlay) {
                ToastUtil.showToast(mContext.getString(R.string.please_shutdown_autoplay), false);
            }
        });
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // A placeholder is appended on each edit-mode call while the list has fewer than 11
        // entries. Leaving edit mode only drops the footer, and the placeholder stays in the list.
        if (this.isEditMode && mDatas.size() < 11) {
            mDatas.add(new WallpaperItemBean(true));
        }

        if (this.isEditMode) {
            setFooterView(LayoutInflater.from(mContext).inflate(R.layout.public_general_wallpaper_rv_footer, null, false));
        } else {
            setFooterView(null);
        }

        notifyDataSetChanged();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public List<WallpaperItemBean> getNeedDeleteItems() {
        return mNeedDeleteItems;
    }

    public void clearNeedDeleteItems() {
        mNeedDeleteItems.clear();
    }

    private boolean lastItemIsAddItem() {
        WallpaperItemBean item = mDatas.get(mDatas.size() - 1);
        return item.isAddItem();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * An item with no absolute path stores its code and blanks the stored path. An item with a
     * path stores the path and a code of -1, which matches how setDatas reads the two back.
     */
    public void selectedChanged(WallpaperItemBean item) {
        mCurrentImageCode = item.getImageCode();
        selectedImageAbsolutePath = item.getImageAbsolutePath();

        if (TextUtils.isEmpty(selectedImageAbsolutePath)) {
            Settings.System.putInt(mContext.getContentResolver(), IMAGE_CODE, item.getImageCode());
            Settings.System.putString(mContext.getContentResolver(), IAMGE_ABSOLUTE_PATH, "");
        } else {
            Settings.System.putInt(mContext.getContentResolver(), IMAGE_CODE, -1);
            Settings.System.putString(mContext.getContentResolver(), IAMGE_ABSOLUTE_PATH, item.getImageAbsolutePath());
        }

        notifyDataSetChanged();
    }

    /**
     * Only the in-memory code changes, and for a code other than -1 the stored path is blanked;
     * the stored code itself is not written.
     */
    public void selectedChanged(int imageCode) {
        mCurrentImageCode = imageCode;
        if (mCurrentImageCode != -1) {
            Settings.System.putString(mContext.getContentResolver(), IAMGE_ABSOLUTE_PATH, "");
        }
        notifyDataSetChanged();
    }

    /**
     * Each item whose duplicate path matches becomes selected by its absolute path, with the code
     * set to -1. An empty absolute path is kept in memory but not written to Settings.
     */
    public void selectedChanged(String duplicatePath) {
        for (WallpaperItemBean item : mDatas) {
            if (TextUtils.equals(item.getDuplicatePath(), duplicatePath)) {
                String imageAbsolutePath = item.getImageAbsolutePath();

                mCurrentImageCode = -1;
                selectedImageAbsolutePath = imageAbsolutePath;

                if (!TextUtils.isEmpty(imageAbsolutePath)) {
                    Settings.System.putInt(mContext.getContentResolver(), IMAGE_CODE, -1);
                    Settings.System.putString(mContext.getContentResolver(), IAMGE_ABSOLUTE_PATH, imageAbsolutePath);
                }

                notifyDataSetChanged();
            }
        }
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseHolder {
        @BindView(R.id.ShadowImageView)
        ShadowImageView shadowImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        void onClick(List<WallpaperItemBean> datas, int position);
    }

    public interface OnAddClickListener {
        void onClick(List<WallpaperItemBean> datas, int position);
    }

    public interface OnDeleteClickListener {
        void onClick(List<WallpaperItemBean> datas, int position);
    }
}
