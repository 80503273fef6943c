/*
 * Adds nothing of its own; every call is handled by BaseVolumeLightDataSourceImpl.
 */
package com.talrarex.jyjsetting.generalsetting.model;

public class VolumeLightDataSourceImpl extends BaseVolumeLightDataSourceImpl {

}
