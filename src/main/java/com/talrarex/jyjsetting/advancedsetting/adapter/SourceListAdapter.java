/*
 * Shows a list of SourceBean rows as radio buttons and lets exactly one be selected. setDatas
 * supplies the list, and each bind sets a row's label and checked state from its bean. A row click
 * updates the selected flags on all beans, then redraws every row from those flags. After that it
 * reports the click to an optional listener, using a different callback for the first row, the
 * last row and any row in between.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;

import java.util.ArrayList;
import java.util.List;

public class SourceListAdapter extends RecyclerView.Adapter<SourceListAdapter.ViewHolder>{
    private Context mContext;
    private OnItemClickLister mOnItemClickLister;

    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is drawn before setDatas is
     * called.
     */
    private List<SourceBean> mDatas = new ArrayList();

    public SourceListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<SourceBean> getmDatas() {
        return mDatas;
    }

    /**
     * Keeps the caller's list object itself, so the selection flags set on click are written into
     * that same list.
     */
    public void setDatas(List<SourceBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( mContext).inflate(R.layout.setting_common_radio_button_rv_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SourceBean bean = mDatas.get(position);
        holder.commonRadioBtn.setText(bean.getName());
        holder.commonRadioBtn.setChecked(bean.isSelected());
        // The listener is created on each bind, and it closes over the position and holder of that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares beans by reference, so only the clicked bean becomes selected and every
                // other bean is cleared, even beans that are equal by value.
                for(int i = 0;i < mDatas.size();i++){
                    SourceBean bean = mDatas.get(i);
                    if(bean == mDatas.get(position)){
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }

                // Redraws every row, not just the clicked one, so the previously checked button is
                // unchecked from its bean's flag.
                notifyDataSetChanged();
                if(mOnItemClickLister != null){
                    // With a single-item list, position 0 is also the last position, but the
                    // first-row callback is checked first and wins.
                    if(position == 0){
                        mOnItemClickLister.onClickFistPos(holder.commonRadioBtn,mDatas,position);
                    } else if(position == mDatas.size() - 1){
                        mOnItemClickLister.onClickLastPos(holder.commonRadioBtn,mDatas,position);
                    } else {
                        mOnItemClickLister.onClick(holder.commonRadioBtn,mDatas,position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickLister(OnItemClickLister mOnItemClickLister) {
        this.mOnItemClickLister = mOnItemClickLister;
    }

    /**
     * The three callbacks each receive the row's radio button, the whole data list and the clicked
     * position.
     */
    public interface OnItemClickLister{
        void onClickFistPos(View v,List<SourceBean> mDatas, int position);
        void onClickLastPos(View v,List<SourceBean> mDatas, int position);
        void onClick(View v, List<SourceBean> mDatas, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.common_radio_btn)
        RadioButton commonRadioBtn;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
