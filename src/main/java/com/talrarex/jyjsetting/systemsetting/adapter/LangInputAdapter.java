/*
 * Shows LanguageBean or InputMethodBean items as radio-button rows, each taking its name and
 * checked state from its item, and reports row clicks to an OnItemClickLister. The list arrives
 * through setDatas, which redraws every row. ButterKnife binds the radio button inside ViewHolder.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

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
import com.talrarex.jyjsetting.systemsetting.common.bean.InputMethodBean;
import com.talrarex.jyjsetting.systemsetting.common.bean.LanguageBean;

import java.util.List;

public class LangInputAdapter<T> extends RecyclerView.Adapter<LangInputAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself, as given, so outside changes to it appear only when rows are
     * rebound.
     */
    private List<T> mDatas;
    private OnItemClickLister<T> mOnItemClickLister;

    public LangInputAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<T> datas){
        this.mDatas = datas;
        // notifyDataSetChanged rebinds every visible row, because the old and new lists are not
        // compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setting_common_radio_button_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T data = mDatas.get(position);
        // An item of any other type keeps the text and check state left on the recycled button by
        // its previous row.
        if (data instanceof LanguageBean){
            holder.commonRadioBtn.setText(((LanguageBean) data).getLanguageName());
            holder.commonRadioBtn.setChecked(((LanguageBean) data).isSelected());
        }else if (data instanceof InputMethodBean){
            holder.commonRadioBtn.setText(((InputMethodBean) data).getInputMethodName());
            holder.commonRadioBtn.setChecked(((InputMethodBean) data).isSelected());
        }
        // A new listener replaces the old one on each bind. It passes the radio button rather than
        // the clicked row view, together with the whole list and this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLister!=null){
                    mOnItemClickLister.onClick(holder.commonRadioBtn, mDatas, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.common_radio_btn)
        RadioButton commonRadioBtn;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills commonRadioBtn from the row view through
            // LangInputAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the radio button, the adapter's current list and the bound position of the clicked
     * row.
     */
    public interface OnItemClickLister<T> {
        void onClick(View v, List<T> datas, int position);
    }

    public void setOnItemClickLister(OnItemClickLister<T> onItemClickLister) {
        mOnItemClickLister = onItemClickLister;
    }
}
