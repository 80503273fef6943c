/*
 * Inherits all About data behaviour from BaseAboutDataSourceImpl without overriding anything.
 */
package com.talrarex.jyjsetting.systemsetting.model;

public class AboutDataSourceImpl extends BaseAboutDataSourceImpl {
}
