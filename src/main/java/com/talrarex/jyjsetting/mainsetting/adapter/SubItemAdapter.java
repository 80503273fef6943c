/*
 * Shows a list of SubItemBean rows, each drawn in one SettingItemView, and keeps a single selected
 * position that is drawn as selected. setDatas fills the adapter's own list, and binding copies
 * each bean's icon, title, new-version flag and optional switch state onto the view. Row clicks
 * and switch toggles are forwarded to the two optional listeners. The update methods look rows up
 * by their key string, change the bean's check or enable state or the selected position, and then
 * refresh the list.
 */
package com.talrarex.jyjsetting.mainsetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.common.widget.SettingItemView;

import java.util.ArrayList;
import java.util.List;

public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.ViewHolder> {
    /**
     * Adapter-owned list: setDatas copies entries into it, so later changes to the caller's list
     * object do not reach the adapter.
     */
    private List<SubItemBean> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted. setDatas does not reset it, and if it lies
     * beyond a shorter new list, no row matches it.
     */
    private int mSelectedPos = 0;
    private OnSwitchChangeListener onSwitchChangeListener;

    public SubItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<SubItemBean> datas) {
        // A null argument leaves the list empty rather than failing.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.public_sub_setting_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured here so the switch callback reports the key of the row it was bound for.
        String key = mDatas.get(position).getKey();
        holder.systemSettingRvItem.setSelected(mSelectedPos == position);
        boolean showCheckBtn = mDatas.get(position).isShowCheckBtn();
        holder.systemSettingRvItem.setSwitchable(showCheckBtn);
        holder.systemSettingRvItem.setIcon(mDatas.get(position).getResId());
        int titleStr = mDatas.get(position).getTitleString();
        holder.systemSettingRvItem.setTitle(mContext.getString(titleStr));
        holder.systemSettingRvItem.setHasNewVersion(mDatas.get(position).isHasNewVersion());
        // The switch state, switch callback and switch enable flag are applied only to rows whose
        // bean asks for a switch.
        if (showCheckBtn) {
            holder.systemSettingRvItem.setSwitchStatus(mDatas.get(position).isCheckStatus());
            holder.systemSettingRvItem.setOnSwitchChangeListener(isChecked -> {
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onChecked(isChecked, key);
                }
            });
            holder.systemSettingRvItem.setSwitchEnable(mDatas.get(position).isEnable());
        }

        // The bound position is captured. The listener sees the old selection, then mSelectedPos
        // moves and a full refresh redraws both rows. For example, clicking row 2 while row 0 is
        // selected sets mSelectedPos from 0 to 2.
        holder.systemSettingRvItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(mDatas, position);
            }
            mSelectedPos = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Moves the highlight back to the first row without calling the click listener.
     */
    public void updateDefaultStatus() {
        mSelectedPos = 0;
        notifyDataSetChanged();
    }

    /**
     * Selects the first row whose key equals the argument and calls the click listener as if it
     * were clicked; an unknown key changes nothing. Every bean key must be non-null or equals
     * throws.
     */
    public void setCurrentSelectItem(String key) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getKey().equals(key)) {
                mSelectedPos = i;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(mDatas, mSelectedPos);
                }
                return;
            }
        }
    }

    /**
     * break only leaves the switch, so every row keyed "network_wlan" is updated, and each one is
     * redrawn on its own.
     */
    public void updateCurrentWifiStatus(boolean isOpen) {
        for (int i = 0; i < mDatas.size(); i++) {
            switch (mDatas.get(i).getKey()) {
                case "network_wlan":
                    mDatas.get(i).setCheckStatus(isOpen);
                    notifyItemChanged(i);
                    break;
                default:
            }
        }
    }

    /**
     * Same pattern as the Wi-Fi update, for rows keyed "network_ethernet".
     */
    public void updateCurrentEthernetStatus(boolean isOpen) {
        for (int i = 0; i < mDatas.size(); i++) {
            switch (mDatas.get(i).getKey()) {
                case "network_ethernet":
                    mDatas.get(i).setCheckStatus(isOpen);
                    notifyItemChanged(i);
                    break;
                default:
            }
        }
    }

    /**
     * Updates the check state of every row keyed "network_hotspot".
     */
    public void updateCurrentHotSpotStatus(boolean isOpen) {
        for (int i = 0; i < mDatas.size(); i++) {
            switch (mDatas.get(i).getKey()) {
                case "network_hotspot":
                    mDatas.get(i).setCheckStatus(isOpen);
                    notifyItemChanged(i);
                    break;
                default:
            }
        }
    }

    /**
     * Changes the enable flag, not the check state, which onBindViewHolder passes to
     * setSwitchEnable.
     */
    public void enableCurrentHotSpotStatus(boolean isStatus) {
        for (int i = 0; i < mDatas.size(); i++) {
            switch (mDatas.get(i).getKey()) {
                case "network_hotspot":
                    mDatas.get(i).setEnable(isStatus);
                    notifyItemChanged(i);
                    break;
                default:
            }
        }
    }

    /**
     * Unlike the network updates, return stops at the first "advance_bluetooth" row. The log line
     * runs once for each row examined before that.
     */
    public void updateCurrentBluetoothStatus(boolean isOpen) {
        for (int i = 0; i < mDatas.size(); i++) {
            String s = mDatas.get(i).getKey();
            Log.d(getClass().getCanonicalName(), "updateCurrentBluetoothStatus: 蓝牙 bluetooth = " + isOpen);
            switch (s) {
                case "advance_bluetooth":
                    mDatas.get(i).setCheckStatus(isOpen);
                    notifyItemChanged(i);
                    return;
                default:
            }
        }
    }

    /**
     * Stops at the first "general_ball" row, as the Bluetooth update does.
     */
    public void updateCurrentBallStatus(boolean isOpen) {
        for (int i = 0; i < mDatas.size(); i++) {
            String s = mDatas.get(i).getKey();
            Log.d(getClass().getCanonicalName(), "updateCurrentBallStatus: 罗盘 isOpen = " + isOpen);
            switch (s) {
                case "general_ball":
                    mDatas.get(i).setCheckStatus(isOpen);
                    notifyItemChanged(i);
                    return;
                default:
            }
        }
    }

    /**
     * Sets the check state of every row with the given key. Selection moves only when isStatus is
     * true, so a match at index 3 with true makes mSelectedPos 3, while false leaves it where it
     * was.
     */
    public void updateSelectPos(String key, boolean isStatus) {
        for (int i = 0; i < mDatas.size(); i++) {
            SubItemBean item = mDatas.get(i);
            if (item.getKey().equals(key)) {
                if (isStatus) {
                    mSelectedPos = i;
                }
                item.setCheckStatus(isStatus);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Selects the first "advance_bluetooth" row whatever isStatus is, and sets its check state.
     */
    public void updateBluetoothSelectPos(boolean isStatus){
        for(int i = 0; i < mDatas.size(); i++){
            switch (mDatas.get(i).getKey()){
                case "advance_bluetooth":
                    mSelectedPos = i;
                    mDatas.get(i).setCheckStatus(isStatus);
                    notifyDataSetChanged();
                    return;
            }
        }
    }

    /**
     * The field is filled by the generated binding that ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.system_setting_rv_item)
        SettingItemView systemSettingRvItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the whole adapter list together with the clicked or programmatically selected
     * position.
     */
    public interface OnItemClickListener {
        void onClick(List<SubItemBean> datas, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    /**
     * Receives the new switch state and the key of the row that was bound.
     */
    public interface OnSwitchChangeListener {
        void onChecked(boolean isChecked, String key);
    }
}
