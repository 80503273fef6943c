package com.talrarex.jyjsetting.systemsetting.view;

/**
 * project : JyjSetting
 * describe : 关于本机视图
 */
public class AboutFragment extends BaseAboutFragment{
}
