package com.talrarex.jyjsetting.systemsetting.view;

/**
 * 描述; 电源状态
 */
public class PowerStatusFragment extends BasePowerStatusFragment {

}
