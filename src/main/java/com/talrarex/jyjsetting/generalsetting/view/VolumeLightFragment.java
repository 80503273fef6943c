package com.talrarex.jyjsetting.generalsetting.view;

/**
 * All behaviour comes from BaseVolumeLightFragment; this subclass adds nothing.
 */
public class VolumeLightFragment extends BaseVolumeLightFragment {
}
