/*
 * Builds list rows for timer entries. Each row shows whether the timer powers the machine on or
 * off, its time as HH:MM, its weekdays, an enable switch and a close button. getView reuses rows
 * through a ViewHolder kept in the view tag. It picks the label and week list from isPowerOff,
 * then turns the days into text with getTimeWeekStringBuffer, which uses appTimesWeek for range
 * ends and appTimes for single days. Callers fill the list from getTimerSwitchBeanList and hear
 * about close taps and switch changes through OnCloseListener.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimerSwitchAdapter extends BaseAdapter {

    private final Context context;
    /**
     * getCount and getItem read this list directly; it is filled from outside through
     * getTimerSwitchBeanList.
     */
    private final ArrayList<TimerSwitchBean> timerSwitchBeanList=new ArrayList<>();
    private OnCloseListener onCloseListener;

    public TimerSwitchAdapter(Context context) {
        this.context=context;
    }

    /**
     * Returns the live list, not a copy. Changes made through it redraw only after
     * notifyDataSetChanged.
     */
    public ArrayList<TimerSwitchBean> getTimerSwitchBeanList() {
        return timerSwitchBeanList;
    }

    @Override
    public int getCount() {
        return timerSwitchBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return timerSwitchBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever an item is inserted or removed before
        // it.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // With no view to reuse, a row is inflated and its ViewHolder stored as the tag; a reused
        // row gets its holder back from the tag without new findViewById calls.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_system_timer_switch_display_item, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Removing the old listener before setChecked keeps a reused row from firing the previous
        // row's listener, with a stale bean and position, when its state is restored.
        holder.mSwitch.setOnCheckedChangeListener(null);
        TimerSwitchBean timerSwitchBean = timerSwitchBeanList.get(position);

        // A null entry leaves the recycled row's texts and listeners as they were; only the close
        // button tag is refreshed.
        if (timerSwitchBean!=null) {
            List<Integer> onWeeks = null;
            List<Integer> offWeeks = null;

            // Both variables come from the same getWeeks list; the branch below reads whichever
            // one matches isPowerOff.
            if (timerSwitchBean.isPowerOff()) {
                offWeeks = timerSwitchBean.getWeeks();
            }else{
                onWeeks = timerSwitchBean.getWeeks();
            }


            int timeOpenClose = 0;
            int timeOpenCloseMinute = 0;
            StringBuffer timeWeekStringBuffer = null;
            if (!timerSwitchBean.isPowerOff()) {
                timeOpenClose = timerSwitchBean.getHour();
                timeOpenCloseMinute = timerSwitchBean.getMinute();
                // The copy lets the Sunday remap and the sort work without changing the bean's own
                // list.
                List<Integer> newWeeks = new ArrayList<>(onWeeks);
                // Sunday is stored as 0; show it as 7 so it sorts last
                if (onWeeks.contains(0)){
                    newWeeks.remove(Integer.valueOf(0));
                    newWeeks.add(7);
                }
                // Example: stored days [0, 2, 1] become [2, 1, 7], which sorts to [1, 2, 7] and is
                // listed as Monday, Tuesday, Sunday because it is not a run.
                Collections.sort(newWeeks);
                timeWeekStringBuffer = getTimeWeekStringBuffer(newWeeks);
                holder.tvOpenClose.setText(context.getResources().getString(R.string.system_timer_open_machine));

            }else{
                timeOpenClose = timerSwitchBean.getHour();
                timeOpenCloseMinute =  timerSwitchBean.getMinute();
                List<Integer> newWeeks = new ArrayList<>(offWeeks);
                if (offWeeks.contains(0)){
                    newWeeks.remove(Integer.valueOf(0));
                    newWeeks.add(7);
                }
                Collections.sort(newWeeks);
                timeWeekStringBuffer = getTimeWeekStringBuffer(newWeeks);
                holder.tvOpenClose.setText(context.getResources().getString(R.string.system_timer_off_machine));
            }
            // Single digits get a leading zero: hour 9 and minute 5 give 09:05, while 14 and 30
            // give 14:30.
            holder.tvTimeOpenClose.setText(((timeOpenClose >= 10) ? timeOpenClose : ("0" + timeOpenClose)) + ":" +
                    ((timeOpenCloseMinute >= 10) ? timeOpenCloseMinute : ("0" + timeOpenCloseMinute)));
            holder.tvWeekOpenClose.setText(timeWeekStringBuffer.toString());
            // The position is read from the button's tag when it is clicked, not taken from this
            // getView call.
            holder.ivCloseButton.setOnClickListener(v -> {
                if (onCloseListener!=null){
                    onCloseListener.onClose(timerSwitchBean, (int) v.getTag());
                }
            });

            // Switch and text enabled state are set from the bean before the new listener is
            // attached, so restoring them reports no change.
            holder.mSwitch.setChecked(timerSwitchBean.isEnable());
            refresnTvEnable(holder, timerSwitchBean.isEnable());

            // A user toggle updates the three texts at once and passes the bean, this call's
            // position and the new state to onSwitch; the bean's enable flag is not changed here.
            holder.mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                refresnTvEnable(holder, isChecked);
                if (onCloseListener != null) {
                    onCloseListener.onSwitch(timerSwitchBean, position, isChecked);
                }
            });
        }
        // Set on every getView, even for a null entry, so a recycled close button carries the
        // position it was last bound to.
        holder.ivCloseButton.setTag(position);
        return convertView;
    }

    /**
     * Enables or disables the label, time and day texts together; the boolean is the state to
     * apply.
     */
    private void refresnTvEnable(ViewHolder holder, boolean timerSwitchBean) {
        holder.tvOpenClose.setEnabled(timerSwitchBean);
        holder.tvTimeOpenClose.setEnabled(timerSwitchBean);
        holder.tvWeekOpenClose.setEnabled(timerSwitchBean);
    }


    /**
     * Caches the row's child views once per inflated row, so reused rows skip the lookups.
     */
    class ViewHolder {
            ImageView ivCloseButton;
            LinearLayout linerOpenClose;
            TextView tvOpenClose;
            TextView tvTimeOpenClose;
            TextView tvWeekOpenClose;
            SwitchCompat mSwitch;

            ViewHolder(View convertView) {
                ivCloseButton = convertView.findViewById(R.id.iv_close_button);
                linerOpenClose = convertView.findViewById(R.id.liner_open_close);
                tvOpenClose = convertView.findViewById(R.id.tv_open_close);
                tvTimeOpenClose = convertView.findViewById(R.id.tv_time_open_close);
                tvWeekOpenClose = convertView.findViewById(R.id.tv_week_open_close);
                mSwitch = convertView.findViewById(R.id.off_switch_btn);
            }
        }

    @NonNull
    private StringBuffer getTimeWeekStringBuffer(List<Integer> weeks) {
        StringBuffer timeWeekStringBuffer;
        timeWeekStringBuffer = new StringBuffer();
        if (weeks != null) {
            // A full week uses its first and last elements, so it depends on the caller's sort;
            // after the Sunday remap that is 1 to 7.
            if (weeks.size() == 7) {
                Integer startTimes = weeks.get(0);
                Integer endTimes = weeks.get(weeks.size() - 1);
                appTimesWeek(timeWeekStringBuffer, startTimes);
                timeWeekStringBuffer.append(context.getString(R.string.timer_to));
                timeWeekStringBuffer.append(" ");
                appTimesWeek(timeWeekStringBuffer, endTimes);
            } else {
                // Two days never form a range, so [1, 2] lists both days.
                if (weeks.size() > 2) {
                    // consecutive days are shown as a range
                    int week = weeks.get(0);
                    boolean isContinuous = true;
                    for (Integer allDay : weeks) {
                        // Because && short-circuits, week advances only when the day differs from
                        // it, so the first element passes without advancing. Trace [1, 2, 4]: 2
                        // equals ++week (2), then 4 is compared with 3 and the loop breaks.
                        if ((week != allDay) && (allDay != ++week)) {
                            isContinuous = false;
                            break;
                        }
                    }
                    if (isContinuous) {
                        Integer startTimes = weeks.get(0);
                        Integer endTimes = weeks.get(weeks.size() - 1);
                        appTimesWeek(timeWeekStringBuffer, startTimes);
                        timeWeekStringBuffer.append(context.getString(R.string.timer_to));
                        timeWeekStringBuffer.append(" ");
                        appTimesWeek(timeWeekStringBuffer, endTimes);
                    } else {
                        for (Integer days : weeks) {
                            appTimes(timeWeekStringBuffer, days);
                        }
                    }
                } else {
                    {
                        for (Integer days : weeks) {
                            appTimes(timeWeekStringBuffer, days);
                        }
                    }
                }
            }
        }
        return timeWeekStringBuffer;
    }

    /**
     * Appends the text for day 1 to 6 followed by a space, or day 7 with no space after it; any
     * other number appends nothing.
     */
    private void appTimes(StringBuffer timeWeekStringBuffer, Integer days) {
        switch (days) {
            case 1: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_monday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 2: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_tuesday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 3: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_wednesday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 4: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_thursday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 5: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_friday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 6: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_saturday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 7: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_sunday));
            }
            break;
        }
    }

    /**
     * Uses the same mapping as appTimes and is called for the two ends of a range.
     */
    private void appTimesWeek(StringBuffer timeWeekStringBuffer, Integer days) {
        switch (days) {
            case 1: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_monday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 2: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_tuesday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 3: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_wednesday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 4: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_thursday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 5: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_friday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 6: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_saturday));
                timeWeekStringBuffer.append(" ");
            }
            break;
            case 7: {
                timeWeekStringBuffer.append(context.getString(R.string.timer_sunday));
            }
            break;
        }
    }

    public void setOnCloseListener(OnCloseListener onCloseListener){
        this.onCloseListener = onCloseListener;
    }

    /**
     * onClose gets the bean and the position stored in the close button's tag; onSwitch gets the
     * bean, the position and the new switch state.
     */
    public interface OnCloseListener{
        void onClose(TimerSwitchBean timerSwitchBean, int position);
        void onSwitch(TimerSwitchBean timerSwitchBean, int position, boolean isChecked);
    }
}
